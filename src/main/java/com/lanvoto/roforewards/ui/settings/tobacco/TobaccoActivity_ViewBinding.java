/*
 * Forwards every checked-state change of tobaccoSwitch, with the switch and its new state, to
 * tobaccoSwitchChanged on the activity, and detaches that listener on unbind.
 */
package com.lanvoto.roforewards.ui.settings.tobacco;

import android.view.View;
import android.widget.CompoundButton;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brasalor.LanvoTo4.R;

public final class TobaccoActivity_ViewBinding implements Unbinder {
  private TobaccoActivity target;

  private View view7f080172;

  @UiThread
  public TobaccoActivity_ViewBinding(TobaccoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TobaccoActivity_ViewBinding(final TobaccoActivity target, View source) {
    this.target = target;

    View view;
    // The view is cast to CompoundButton, so tobaccoSwitch must be one in the layout. No
    // debouncing is applied, so each toggle is delivered.
    view = Utils.findRequiredView(source, R.id.tobaccoSwitch, "method 'tobaccoSwitchChanged'");
    view7f080172 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.tobaccoSwitchChanged(p0, p1);
      }
    });
  }

  @Override
  public void unbind() {
    TobaccoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    ((CompoundButton) view7f080172).setOnCheckedChangeListener(null);
    view7f080172 = null;
  }
}

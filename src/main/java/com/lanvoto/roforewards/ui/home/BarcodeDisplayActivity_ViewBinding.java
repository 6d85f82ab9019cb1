/*
 * Connects the background of the barcode activity's layout to that activity's close handler
 * through a Butter Knife click listener, and disconnects it on unbind. The one-argument
 * constructor searches the activity's decor view, and unbind clears the target first so that a
 * second call throws.
 */
package com.lanvoto.roforewards.ui.home;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brasalor.LanvoTo4.R;

public final class BarcodeDisplayActivity_ViewBinding implements Unbinder {
  private BarcodeDisplayActivity target;

  private View viewBackgroundLayout;

  @UiThread
  public BarcodeDisplayActivity_ViewBinding(BarcodeDisplayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BarcodeDisplayActivity_ViewBinding(final BarcodeDisplayActivity target, View source) {
    this.target = target;

    View view;
    // Throws when backgroundLayout is absent from the layout; the quoted method name appears in
    // the error.
    view = Utils.findRequiredView(source, R.id.backgroundLayout, "method 'backgroundClicked'");
    viewBackgroundLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backgroundClicked();
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    viewBackgroundLayout.setOnClickListener(null);
    viewBackgroundLayout = null;
  }
}

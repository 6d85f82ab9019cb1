/*
 * Wires the reset-password screen's submitButton so each click calls
 * submitClicked$app_prodNormalRelease on the activity, and can undo that wiring later. The
 * one-argument constructor searches the window's decor view, and the two-argument one searches any
 * given root. unbind may be called only once, because a second call throws.
 */
package com.lanvoto.roforewards.ui.resetpassword;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brasalor.LanvoTo4.R;

public final class ResetPasswordActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind, which sets it to null and then treats null as the marker that bindings
   * are already cleared.
   */
  private ResetPasswordActivity target;

  private View view7f080158;

  @UiThread
  public ResetPasswordActivity_ViewBinding(ResetPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResetPasswordActivity_ViewBinding(final ResetPasswordActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.submitButton, "method 'submitClicked$app_prodNormalRelease'");
    view7f080158 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submitClicked$app_prodNormalRelease();
      }
    });
  }

  @Override
  public void unbind() {
    ResetPasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    view7f080158.setOnClickListener(null);
    view7f080158 = null;
  }
}

/*
 * Hooks the change-password screen's submitButton to clickedSubmit$app_prodNormalRelease on the
 * activity and removes that hook on unbind. Both constructors must run on the UI thread. The
 * single-argument form searches the whole decor view, so the button must already be in the content
 * view when it runs.
 */
package com.lanvoto.roforewards.ui.settings.changepassword;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brasalor.LanvoTo4.R;

public final class ChangePasswordActivity_ViewBinding implements Unbinder {
  private ChangePasswordActivity target;

  private View view7f080158;

  @UiThread
  public ChangePasswordActivity_ViewBinding(ChangePasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePasswordActivity_ViewBinding(final ChangePasswordActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.submitButton, "method 'clickedSubmit$app_prodNormalRelease'");
    view7f080158 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickedSubmit$app_prodNormalRelease();
      }
    });
  }

  @Override
  public void unbind() {
    ChangePasswordActivity target = this.target;
    // A null target means unbind already ran, and at that point view7f080158 is already null, so
    // throwing here stops the listener call below from failing with a NullPointerException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    view7f080158.setOnClickListener(null);
    view7f080158 = null;
  }
}

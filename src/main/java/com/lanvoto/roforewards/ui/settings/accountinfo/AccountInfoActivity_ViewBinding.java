/*
 * Binds the account-info screen's submitButton so each click calls saveButtonPressed on the
 * activity. The binding keeps the activity and the button until unbind, which clears the click
 * listener and then the references, so the object cannot be used afterwards.
 */
package com.lanvoto.roforewards.ui.settings.accountinfo;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brasalor.LanvoTo4.R;

public final class AccountInfoActivity_ViewBinding implements Unbinder {
  private AccountInfoActivity target;

  private View view7f080158;

  @UiThread
  public AccountInfoActivity_ViewBinding(AccountInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountInfoActivity_ViewBinding(final AccountInfoActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.submitButton, "method 'saveButtonPressed'");
    view7f080158 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.saveButtonPressed();
      }
    });
  }

  @Override
  public void unbind() {
    AccountInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    view7f080158.setOnClickListener(null);
    view7f080158 = null;
  }
}

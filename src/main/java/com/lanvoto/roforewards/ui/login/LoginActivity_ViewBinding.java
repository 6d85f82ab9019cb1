/*
 * Connects the login, guest, create-account, need-help and forgot-password views in the login
 * activity's layout to that activity's handlers through Butter Knife click listeners, and
 * disconnects them on unbind. The one-argument constructor searches the activity's decor view,
 * and unbind clears the target first so that a second call throws.
 */
package com.lanvoto.roforewards.ui.login;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brasalor.LanvoTo4.R;

public final class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View viewLoginButton;

  private View viewGuestText;

  private View viewCreateAccountButton;

  private View viewNeedHelpText;

  private View viewForgotPasswordText;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from the layout, and the quoted method name
    // appears in that error.
    view = Utils.findRequiredView(source, R.id.loginButton, "method 'loginClicked$app_prodNormalRelease'");
    viewLoginButton = view;
    // The debouncing listener ignores further clicks until the main thread has run again, so a
    // quick double tap starts one login.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loginClicked$app_prodNormalRelease();
      }
    });
    // The other four views are resolved and wired in the same way as the login button.
    view = Utils.findRequiredView(source, R.id.guestText, "method 'guestClicked$app_prodNormalRelease'");
    viewGuestText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.guestClicked$app_prodNormalRelease();
      }
    });
    view = Utils.findRequiredView(source, R.id.createAccountButton, "method 'createAccountClicked$app_prodNormalRelease'");
    viewCreateAccountButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.createAccountClicked$app_prodNormalRelease();
      }
    });
    view = Utils.findRequiredView(source, R.id.needHelpText, "method 'needHelpClicked$app_prodNormalRelease'");
    viewNeedHelpText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.needHelpClicked$app_prodNormalRelease();
      }
    });
    view = Utils.findRequiredView(source, R.id.forgotPasswordText, "method 'forgotPasswordClicked$app_prodNormalRelease'");
    viewForgotPasswordText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.forgotPasswordClicked$app_prodNormalRelease();
      }
    });
  }

  @Override
  public void unbind() {
    // A null target means unbind already ran, so this check makes a repeated call fail loudly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    viewLoginButton.setOnClickListener(null);
    viewLoginButton = null;
    viewGuestText.setOnClickListener(null);
    viewGuestText = null;
    viewCreateAccountButton.setOnClickListener(null);
    viewCreateAccountButton = null;
    viewNeedHelpText.setOnClickListener(null);
    viewNeedHelpText = null;
    viewForgotPasswordText.setOnClickListener(null);
    viewForgotPasswordText = null;
  }
}

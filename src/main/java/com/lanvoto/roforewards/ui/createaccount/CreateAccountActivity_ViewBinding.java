/*
 * Connects the info and submit buttons in the account-creation activity to that activity's
 * handlers through Butter Knife click listeners, and disconnects them on unbind. The one-argument
 * constructor searches the activity's decor view, and unbind clears the target first so a second
 * call throws.
 */
package com.lanvoto.roforewards.ui.createaccount;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brasalor.LanvoTo4.R;

public final class CreateAccountActivity_ViewBinding implements Unbinder {
  private CreateAccountActivity target;

  private View view2131230901;

  private View view2131231064;

  @UiThread
  public CreateAccountActivity_ViewBinding(CreateAccountActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateAccountActivity_ViewBinding(final CreateAccountActivity target, View source) {
    this.target = target;

    View view;
    // Throws when infoButton is absent from the layout; the quoted method name appears in the
    // error.
    view = Utils.findRequiredView(source, R.id.infoButton, "method 'clickedInfoButton$app_prodNormalRelease'");
    view2131230901 = view;
    // The debouncing listener ignores clicks repeated before the main thread runs again, so a
    // double tap runs each handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickedInfoButton$app_prodNormalRelease();
      }
    });
    // The submit button is resolved and wired in the same way as the info button.
    view = Utils.findRequiredView(source, R.id.submitButton, "method 'clickedSubmitButton$app_prodNormalRelease'");
    view2131231064 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickedSubmitButton$app_prodNormalRelease();
      }
    });
  }

  @Override
  public void unbind() {
    // A null target means the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing the listeners drops their references to the activity, so the views no longer call
    // into it.
    view2131230901.setOnClickListener(null);
    view2131230901 = null;
    view2131231064.setOnClickListener(null);
    view2131231064 = null;
  }
}

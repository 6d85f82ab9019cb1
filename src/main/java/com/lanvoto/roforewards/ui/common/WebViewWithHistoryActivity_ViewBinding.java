/*
 * Connects the history back and forward views in an activity's layout to that activity's handlers
 * through Butter Knife click listeners, and disconnects them on unbind. The one-argument
 * constructor searches the activity's decor view, and unbind clears the target first so that a
 * second call throws.
 */
package com.lanvoto.roforewards.ui.common;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brasalor.LanvoTo4.R;

public final class WebViewWithHistoryActivity_ViewBinding implements Unbinder {
  private WebViewWithHistoryActivity target;

  /**
   * Kept only so unbind can remove the listener from the back view.
   */
  private View view2131230885;

  private View view2131230886;

  @UiThread
  public WebViewWithHistoryActivity_ViewBinding(WebViewWithHistoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebViewWithHistoryActivity_ViewBinding(final WebViewWithHistoryActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from the layout, and the quoted method name
    // appears in that error.
    view = Utils.findRequiredView(source, R.id.history_back, "method 'historyBackClicked$app_prodNormalRelease'");
    view2131230885 = view;
    // The debouncing listener ignores further clicks until the main thread has run again, so a
    // quick double tap moves through history once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.historyBackClicked$app_prodNormalRelease();
      }
    });
    view = Utils.findRequiredView(source, R.id.history_forward, "method 'historyForwardClicked$app_prodNormalRelease'");
    view2131230886 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.historyForwardClicked$app_prodNormalRelease();
      }
    });
  }

  @Override
  public void unbind() {
    // A null target means unbind already ran, so this check makes a repeated call fail loudly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131230885.setOnClickListener(null);
    view2131230885 = null;
    view2131230886.setOnClickListener(null);
    view2131230886 = null;
  }
}

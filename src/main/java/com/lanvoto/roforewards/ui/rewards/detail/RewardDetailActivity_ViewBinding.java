/*
 * Connects the reward-detail screen's trackButton to trackButtonClicked$app_prodNormalRelease on
 * the activity through a debouncing listener, so a rapid double tap does not run the handler
 * twice. Binding happens as soon as the object is constructed. unbind detaches the listener and
 * drops both references.
 */
package com.lanvoto.roforewards.ui.rewards.detail;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brasalor.LanvoTo4.R;

public final class RewardDetailActivity_ViewBinding implements Unbinder {
  private RewardDetailActivity target;

  private View view7f080178;

  @UiThread
  public RewardDetailActivity_ViewBinding(RewardDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RewardDetailActivity_ViewBinding(final RewardDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if no trackButton exists under source; the quoted method name is
    // used only in that error message.
    view = Utils.findRequiredView(source, R.id.trackButton, "method 'trackButtonClicked$app_prodNormalRelease'");
    view7f080178 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.trackButtonClicked$app_prodNormalRelease();
      }
    });
  }

  @Override
  public void unbind() {
    RewardDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    view7f080178.setOnClickListener(null);
    view7f080178 = null;
  }
}

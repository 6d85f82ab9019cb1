/*
 * Connects the tobacco rewards banner and the survey button in a deals fragment's view to its
 * handlers through Butter Knife click listeners, and removes them on unbind. There is only the
 * two-argument constructor, so the caller passes the fragment's own root view.
 */
package com.lanvoto.roforewards.ui.deals;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brasalor.LanvoTo4.R;

public final class DealsFragment_ViewBinding implements Unbinder {
  private DealsFragment target;

  private View view2131231089;

  private View view2131231066;

  @UiThread
  public DealsFragment_ViewBinding(final DealsFragment target, View source) {
    this.target = target;

    View view;
    // Throws when tobaccoRewardsBanner is absent from the given view.
    view = Utils.findRequiredView(source, R.id.tobaccoRewardsBanner, "method 'tobaccoRewardsClicked'");
    view2131231089 = view;
    // Debounced, so repeated taps before the main thread runs again call the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tobaccoRewardsClicked();
      }
    });
    // The survey button is resolved and wired in the same way as the banner.
    view = Utils.findRequiredView(source, R.id.surveyImageButton, "method 'satisfactionSurveyClicked'");
    view2131231066 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.satisfactionSurveyClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // Clearing the target first makes a second unbind throw instead of touching null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131231089.setOnClickListener(null);
    view2131231089 = null;
    view2131231066.setOnClickListener(null);
    view2131231066 = null;
  }
}

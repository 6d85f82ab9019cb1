/*
 * Wires six buttons on the rewards-card settings screen to their own handlers on the activity:
 * physical card registration, lost-or-stolen reporting, the info button, digital card generation,
 * rofoPaySettingsButton and the wallet button. Every lookup goes through findRequiredView, so the
 * layout must contain all six ids, and construction stops at the first id that is missing. Each
 * field holds one button so that unbind can clear its listener and then its reference.
 */
package com.lanvoto.roforewards.ui.settings.rewards;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brasalor.LanvoTo4.R;

public final class RewardsCardInfoActivity_ViewBinding implements Unbinder {
  private RewardsCardInfoActivity target;

  private View view7f080118;

  private View view7f080119;

  private View view7f0800b5;

  private View view7f08009a;

  private View view7f080126;

  private View view7f08001e;

  @UiThread
  public RewardsCardInfoActivity_ViewBinding(RewardsCardInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RewardsCardInfoActivity_ViewBinding(final RewardsCardInfoActivity target, View source) {
    this.target = target;

    // The local view is reused for each lookup, and each result is stored in its own field before
    // the next lookup overwrites it.
    View view;
    view = Utils.findRequiredView(source, R.id.registerPhysicalButton, "method 'registerPhysicalCardClicked$app_prodNormalRelease'");
    view7f080118 = view;
    // All six DebouncingOnClickListener instances share one debounce state. A tap on one button
    // therefore briefly blocks taps on the other buttons, not only repeat taps on the same button.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.registerPhysicalCardClicked$app_prodNormalRelease();
      }
    });
    view = Utils.findRequiredView(source, R.id.reportButton, "method 'reportLostOrStolen$app_prodNormalRelease'");
    view7f080119 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.reportLostOrStolen$app_prodNormalRelease();
      }
    });
    view = Utils.findRequiredView(source, R.id.infoButton, "method 'clickedInfoButton$app_prodNormalRelease'");
    view7f0800b5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickedInfoButton$app_prodNormalRelease();
      }
    });
    view = Utils.findRequiredView(source, R.id.generateDigitalCardButton, "method 'generateDigitalCardClicked$app_prodNormalRelease'");
    view7f08009a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.generateDigitalCardClicked$app_prodNormalRelease();
      }
    });
    view = Utils.findRequiredView(source, R.id.rofoPaySettingsButton, "method 'rofoPaySettingsClicked$app_prodNormalRelease'");
    view7f080126 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rofoPaySettingsClicked$app_prodNormalRelease();
      }
    });
    // The id is spelled adddToWalletButton here and must match the layout's id exactly, or
    // findRequiredView throws.
    view = Utils.findRequiredView(source, R.id.adddToWalletButton, "method 'addToWalletClicked$app_prodNormalRelease'");
    view7f08001e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addToWalletClicked$app_prodNormalRelease();
      }
    });
  }

  @Override
  public void unbind() {
    RewardsCardInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each button is cleared on its own, so the order of these pairs does not matter. Each
    // listener is removed before its field is nulled, because the view is reached through that
    // field.
    view7f080118.setOnClickListener(null);
    view7f080118 = null;
    view7f080119.setOnClickListener(null);
    view7f080119 = null;
    view7f0800b5.setOnClickListener(null);
    view7f0800b5 = null;
    view7f08009a.setOnClickListener(null);
    view7f08009a = null;
    view7f080126.setOnClickListener(null);
    view7f080126 = null;
    view7f08001e.setOnClickListener(null);
    view7f08001e = null;
  }
}

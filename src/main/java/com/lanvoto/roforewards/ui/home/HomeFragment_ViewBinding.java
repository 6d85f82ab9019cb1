/*
 * Connects the buttons of the home fragment's view to its handlers through Butter Knife click
 * listeners, and removes them on unbind. Both included cards carry a view with the id
 * rewardsViewAll, so each is looked up inside its own card: the one in the rewards card
 * (rewardsLayout) opens rewards, the one in the punch card (punchLayout) opens punch cards. The
 * barcode area and its button both open the barcode screen. There is only the two-argument
 * constructor, so the caller passes the fragment's own root view.
 */
package com.lanvoto.roforewards.ui.home;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brasalor.LanvoTo4.R;

public final class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  private View viewRewardsViewAll;

  private View viewPunchCardsViewAll;

  private View viewLoginCreateAccountButton;

  private View viewShowBarcodeButton;

  private View viewBarcodeLayout;

  private View viewGenerateCardButton;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // Throws when the rewards card or its view-all link is absent from the given view.
    view = Utils.findRequiredView(Utils.findRequiredView(source, R.id.rewardsLayout, "method 'rewardsButtonClicked$app_prodNormalRelease'"), R.id.rewardsViewAll, "method 'rewardsButtonClicked$app_prodNormalRelease'");
    viewRewardsViewAll = view;
    // Debounced, so repeated taps before the main thread runs again call the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rewardsButtonClicked$app_prodNormalRelease();
      }
    });
    view = Utils.findRequiredView(Utils.findRequiredView(source, R.id.punchLayout, "method 'punchCardButtonClicked$app_prodNormalRelease'"), R.id.rewardsViewAll, "method 'punchCardButtonClicked$app_prodNormalRelease'");
    viewPunchCardsViewAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.punchCardButtonClicked$app_prodNormalRelease();
      }
    });
    // The remaining views are resolved and wired in the same way.
    view = Utils.findRequiredView(source, R.id.loginCreateAccountButton, "method 'loginCreateAccountButtonClicked$app_prodNormalRelease'");
    viewLoginCreateAccountButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loginCreateAccountButtonClicked$app_prodNormalRelease();
      }
    });
    view = Utils.findRequiredView(source, R.id.showBarcodeButton, "method 'showBarcodeDialog'");
    viewShowBarcodeButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showBarcodeDialog();
      }
    });
    view = Utils.findRequiredView(source, R.id.barcodeLayout, "method 'showBarcodeDialog'");
    viewBarcodeLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showBarcodeDialog();
      }
    });
    view = Utils.findRequiredView(source, R.id.generateCardButton, "method 'generateCardButtonClicked$app_prodNormalRelease'");
    viewGenerateCardButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.generateCardButtonClicked$app_prodNormalRelease();
      }
    });
  }

  @Override
  public void unbind() {
    // Clearing the target first makes a second unbind throw instead of touching null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    viewRewardsViewAll.setOnClickListener(null);
    viewRewardsViewAll = null;
    viewPunchCardsViewAll.setOnClickListener(null);
    viewPunchCardsViewAll = null;
    viewLoginCreateAccountButton.setOnClickListener(null);
    viewLoginCreateAccountButton = null;
    viewShowBarcodeButton.setOnClickListener(null);
    viewShowBarcodeButton = null;
    viewBarcodeLayout.setOnClickListener(null);
    viewBarcodeLayout = null;
    viewGenerateCardButton.setOnClickListener(null);
    viewGenerateCardButton = null;
  }
}

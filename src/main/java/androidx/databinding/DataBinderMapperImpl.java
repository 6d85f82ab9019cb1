/*
 * Turns a layout resource id and the root view inflated from that layout into the generated
 * binding object for it, and maps back from a root view's tag string to the layout id. The
 * single-view getDataBinder checks the root's tag against the one string expected for that layout
 * before building the binding, so a mismatched id and view fail with an exception rather than
 * yield a wrong binding. getLayoutId lets a caller holding only the tag find the id that
 * getDataBinder needs. convertBrIdToString names a numeric bindable-property id from a static
 * table built on first use. No method keeps instance state.
 */
package androidx.databinding;

import android.util.SparseArray;
import android.view.View;

import com.brasalor.LanvoTo4.R;
import com.brasalor.LanvoTo4.databinding.BarcodeDisplaySheetDialogBinding;
import com.brasalor.LanvoTo4.databinding.CreateAccountLayoutBinding;
import com.brasalor.LanvoTo4.databinding.DealsLayoutBinding;
import com.brasalor.LanvoTo4.databinding.DealsRecyclerItemBinding;
import com.brasalor.LanvoTo4.databinding.FuelRecyclerItemBinding;
import com.brasalor.LanvoTo4.databinding.GameLayoutBinding;
import com.brasalor.LanvoTo4.databinding.HomeLayoutBinding;
import com.brasalor.LanvoTo4.databinding.HomePunchcardsLayoutBinding;
import com.brasalor.LanvoTo4.databinding.HomeRewardsLayoutBinding;
import com.brasalor.LanvoTo4.databinding.LocationDetailLayoutBinding;
import com.brasalor.LanvoTo4.databinding.LocationFilterLayoutBinding;
import com.brasalor.LanvoTo4.databinding.LocationRecyclerItemBinding;
import com.brasalor.LanvoTo4.databinding.LoginLayoutBinding;
import com.brasalor.LanvoTo4.databinding.PunchcardsRecyclerItemBinding;
import com.brasalor.LanvoTo4.databinding.ResetPasswordLayoutBinding;
import com.brasalor.LanvoTo4.databinding.RewardCutLayoutBinding;
import com.brasalor.LanvoTo4.databinding.RewardDetailLayoutBinding;
import com.brasalor.LanvoTo4.databinding.RewardsLayoutBinding;
import com.brasalor.LanvoTo4.databinding.RewardsRecyclerItemBinding;
import com.brasalor.LanvoTo4.databinding.SettingItemSpacerBinding;
import com.brasalor.LanvoTo4.databinding.SettingsAccountInfoLayoutBinding;
import com.brasalor.LanvoTo4.databinding.SettingsChangePasswordLayoutBinding;
import com.brasalor.LanvoTo4.databinding.SettingsItemBinding;
import com.brasalor.LanvoTo4.databinding.SettingsNotificationLayoutBinding;
import com.brasalor.LanvoTo4.databinding.SettingsRewardsLayoutBinding;
import com.brasalor.LanvoTo4.databinding.SettingsTobaccoLayoutBinding;

/**
 * The class is package-private and declares no fields, so every instance answers every call
 * identically and a single instance can be shared.
 */
class DataBinderMapperImpl extends DataBinderMapper {
  public DataBinderMapperImpl() {
  }

  /**
   * The switch picks a case by layoutId. Each case reads the root's tag and requires it to equal
   * the literal "layout/<layout name>_0" for that same layout, and only then passes the component
   * and view to that binding's constructor. A layoutId that matches no case falls through to a
   * null return rather than an exception.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // Each case is wrapped in its own braces so every branch can declare its own final tag local
    // without clashing with the others.
    switch(layoutId) {
      case R.layout.barcode_display_sheet_dialog: {
        // The tag is read once per case, and the same three checks repeat in every case, so a
        // change to the tag rule has to be made in each of them to keep the layouts consistent.
        final Object tag = view.getTag();
        // A root with no tag cannot be compared with the expected string, so it is rejected with a
        // plain RuntimeException, distinct from the IllegalArgumentException that a wrong tag
        // gets.
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        // The literal is on the left of equals, so a tag of any type, including a non-String
        // object, is compared without a cast and simply fails. Example: layoutId home_layout with
        // tag "layout/home_layout_0" reaches HomeLayoutBinding, while the same id with tag
        // "layout/login_layout_0" skips the constructor.
        if ("layout/barcode_display_sheet_dialog_0".equals(tag)) {
          return new BarcodeDisplaySheetDialogBinding(bindingComponent, view);
        }
        // The message includes the tag actually found, so a view paired with the wrong id reports,
        // for example, "Received: layout/login_layout_0".
        throw new IllegalArgumentException("The tag for barcode_display_sheet_dialog is invalid. Received: " + tag);
      }
      case R.layout.create_account_layout: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/create_account_layout_0".equals(tag)) {
          return new CreateAccountLayoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for create_account_layout is invalid. Received: " + tag);
      }
      case R.layout.deals_layout: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/deals_layout_0".equals(tag)) {
          return new DealsLayoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for deals_layout is invalid. Received: " + tag);
      }
      case R.layout.deals_recycler_item: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/deals_recycler_item_0".equals(tag)) {
          return new DealsRecyclerItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for deals_recycler_item is invalid. Received: " + tag);
      }
      case R.layout.fuel_recycler_item: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/fuel_recycler_item_0".equals(tag)) {
          return new FuelRecyclerItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fuel_recycler_item is invalid. Received: " + tag);
      }
      case R.layout.game_layout: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/game_layout_0".equals(tag)) {
          return new GameLayoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for game_layout is invalid. Received: " + tag);
      }
      case R.layout.home_layout: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/home_layout_0".equals(tag)) {
          return new HomeLayoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for home_layout is invalid. Received: " + tag);
      }
      case R.layout.home_punchcards_layout: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/home_punchcards_layout_0".equals(tag)) {
          return new HomePunchcardsLayoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for home_punchcards_layout is invalid. Received: " + tag);
      }
      case R.layout.home_rewards_layout: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/home_rewards_layout_0".equals(tag)) {
          return new HomeRewardsLayoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for home_rewards_layout is invalid. Received: " + tag);
      }
      case R.layout.location_detail_layout: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/location_detail_layout_0".equals(tag)) {
          return new LocationDetailLayoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for location_detail_layout is invalid. Received: " + tag);
      }
      case R.layout.location_filter_layout: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/location_filter_layout_0".equals(tag)) {
          return new LocationFilterLayoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for location_filter_layout is invalid. Received: " + tag);
      }
      case R.layout.location_recycler_item: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/location_recycler_item_0".equals(tag)) {
          return new LocationRecyclerItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for location_recycler_item is invalid. Received: " + tag);
      }
      case R.layout.login_layout: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/login_layout_0".equals(tag)) {
          return new LoginLayoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for login_layout is invalid. Received: " + tag);
      }
      case R.layout.punchcards_recycler_item: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/punchcards_recycler_item_0".equals(tag)) {
          return new PunchcardsRecyclerItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for punchcards_recycler_item is invalid. Received: " + tag);
      }
      case R.layout.reset_password_layout: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/reset_password_layout_0".equals(tag)) {
          return new ResetPasswordLayoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for reset_password_layout is invalid. Received: " + tag);
      }
      case R.layout.reward_cut_layout: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/reward_cut_layout_0".equals(tag)) {
          return new RewardCutLayoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for reward_cut_layout is invalid. Received: " + tag);
      }
      case R.layout.reward_detail_layout: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/reward_detail_layout_0".equals(tag)) {
          return new RewardDetailLayoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for reward_detail_layout is invalid. Received: " + tag);
      }
      case R.layout.rewards_layout: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/rewards_layout_0".equals(tag)) {
          return new RewardsLayoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for rewards_layout is invalid. Received: " + tag);
      }
      case R.layout.rewards_recycler_item: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/rewards_recycler_item_0".equals(tag)) {
          return new RewardsRecyclerItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for rewards_recycler_item is invalid. Received: " + tag);
      }
      case R.layout.setting_item_spacer: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/setting_item_spacer_0".equals(tag)) {
          return new SettingItemSpacerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for setting_item_spacer is invalid. Received: " + tag);
      }
      case R.layout.settings_account_info_layout: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/settings_account_info_layout_0".equals(tag)) {
          return new SettingsAccountInfoLayoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for settings_account_info_layout is invalid. Received: " + tag);
      }
      case R.layout.settings_change_password_layout: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/settings_change_password_layout_0".equals(tag)) {
          return new SettingsChangePasswordLayoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for settings_change_password_layout is invalid. Received: " + tag);
      }
      // settings_item and setting_item_spacer are separate layouts with separate tags, so a view
      // from one passed with the other's id throws rather than binding.
      case R.layout.settings_item: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/settings_item_0".equals(tag)) {
          return new SettingsItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for settings_item is invalid. Received: " + tag);
      }
      case R.layout.settings_notification_layout: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/settings_notification_layout_0".equals(tag)) {
          return new SettingsNotificationLayoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for settings_notification_layout is invalid. Received: " + tag);
      }
      case R.layout.settings_rewards_layout: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/settings_rewards_layout_0".equals(tag)) {
          return new SettingsRewardsLayoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for settings_rewards_layout is invalid. Received: " + tag);
      }
      case R.layout.settings_tobacco_layout: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/settings_tobacco_layout_0".equals(tag)) {
          return new SettingsTobaccoLayoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for settings_tobacco_layout is invalid. Received: " + tag);
      }
    }
    // This is reached only when layoutId matches none of the cases above. No exception signals an
    // unknown layout, so callers must check for null.
    return null;
  }

  /**
   * The multi-root variant returns null for every layoutId and every views array, so none of the
   * layouts listed here can be bound through this path. All of them go through the single-view
   * method above.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    return null;
  }

  /**
   * This is the inverse of the tag test above. Each case returns the layout id whose getDataBinder
   * case expects exactly this tag, so getDataBinder(component, view, getLayoutId(tag)) builds a
   * binding whenever tag is that view's own tag.
   */
  @Override
  public int getLayoutId(String tag) {
    // Switching on a null String throws NullPointerException in Java, so null is screened out
    // first and reported as 0, just like an unknown tag.
    if (tag == null) {
      return 0;
    }
    // A String switch compares by hashCode and then equals, so the order of the cases doesn't
    // matter and only an exact match counts. Example: "layout/game_layout_0" returns
    // R.layout.game_layout, while "layout/game_layout_1" or "Layout/game_layout_0" falls to
    // default and yields 0.
    switch (tag) {
      case "layout/create_account_layout_0":
        return R.layout.create_account_layout;
      case "layout/home_layout_0":
        return R.layout.home_layout;
      case "layout/settings_notification_layout_0":
        return R.layout.settings_notification_layout;
      case "layout/location_detail_layout_0":
        return R.layout.location_detail_layout;
      case "layout/deals_layout_0":
        return R.layout.deals_layout;
      case "layout/login_layout_0":
        return R.layout.login_layout;
      case "layout/settings_item_0":
        return R.layout.settings_item;
      case "layout/deals_recycler_item_0":
        return R.layout.deals_recycler_item;
      case "layout/setting_item_spacer_0":
        return R.layout.setting_item_spacer;
      case "layout/rewards_layout_0":
        return R.layout.rewards_layout;
      case "layout/home_rewards_layout_0":
        return R.layout.home_rewards_layout;
      case "layout/punchcards_recycler_item_0":
        return R.layout.punchcards_recycler_item;
      case "layout/settings_account_info_layout_0":
        return R.layout.settings_account_info_layout;
      case "layout/home_punchcards_layout_0":
        return R.layout.home_punchcards_layout;
      case "layout/reward_detail_layout_0":
        return R.layout.reward_detail_layout;
      case "layout/fuel_recycler_item_0":
        return R.layout.fuel_recycler_item;
      case "layout/reward_cut_layout_0":
        return R.layout.reward_cut_layout;
      case "layout/reset_password_layout_0":
        return R.layout.reset_password_layout;
      case "layout/game_layout_0":
        return R.layout.game_layout;
      case "layout/barcode_display_sheet_dialog_0":
        return R.layout.barcode_display_sheet_dialog;
      case "layout/settings_tobacco_layout_0":
        return R.layout.settings_tobacco_layout;
      case "layout/location_recycler_item_0":
        return R.layout.location_recycler_item;
      case "layout/settings_change_password_layout_0":
        return R.layout.settings_change_password_layout;
      case "layout/location_filter_layout_0":
        return R.layout.location_filter_layout;
      case "layout/settings_rewards_layout_0":
        return R.layout.settings_rewards_layout;
      case "layout/rewards_recycler_item_0":
        return R.layout.rewards_recycler_item;
      default:
        break;
    }
    // 0 is the one "no match" result for both null and unrecognised tags. Android resource ids are
    // never 0, so passing it on to getDataBinder reaches no case and returns null there.
    return 0;
  }

  /**
   * Looks up the property name for a numeric id in the static table. SparseArray.get returns null
   * for a key it doesn't hold, so an id outside 0 to 64 gives null rather than throwing. Example:
   * 34 gives "viewModel", and 65 gives null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The first read of InnerBrLookup.sKeys triggers that class's static initialiser, so the table
    // is filled on the first call and reused by every later one.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * This is a holder class. The JVM runs its static block at most once, and every thread that
   * later reads sKeys sees the fully filled table.
   */
  private static class InnerBrLookup {
    /**
     * The table maps each bindable-property id to its name. final fixes the reference, not the
     * contents held inside the array.
     */
    static final SparseArray<String> sKeys;

    static {
      // SparseArray keeps its int keys sorted and finds them by binary search, which avoids the
      // boxed Integer keys a HashMap would need.
      sKeys = new SparseArray<String>();
      sKeys.put(0, "_all");
      sKeys.put(0, "_all");
      // The names are keyed by ids 1 through 64 in increasing order with no gaps, so each id in
      // that range resolves to exactly one name.
      sKeys.put(1, "showGenerateCardButton");
      sKeys.put(2, "loginButtonEnabled");
      sKeys.put(3, "showBarcode");
      sKeys.put(4, "endDate");
      sKeys.put(5, "open24Hours");
      sKeys.put(6, "dobString");
      sKeys.put(7, "password");
      sKeys.put(8, "passwordMatching");
      sKeys.put(9, "passwordConfirm");
      sKeys.put(10, "punch5Enabled");
      sKeys.put(11, "hasDiesel");
      sKeys.put(12, "hasElectric");
      sKeys.put(13, "punch4Enabled");
      sKeys.put(14, "punch6Enabled");
      sKeys.put(15, "percentEarned");
      sKeys.put(16, "rewardsCardNumberEntry");
      sKeys.put(17, "submitButtonEnabled");
      sKeys.put(18, "punch3Enabled");
      sKeys.put(19, "shouldReceiveEmailAlerts");
      sKeys.put(20, "numPoints");
      sKeys.put(21, "zip");
      sKeys.put(22, "hasChicken");
      sKeys.put(23, "punch1Enabled");
      sKeys.put(24, "newPassword");
      sKeys.put(25, "reportButtonShowing");
      sKeys.put(26, "rewardsPercentEarned");
      sKeys.put(27, "addCardToWalletButtonShowing");
      sKeys.put(28, "cardTextFieldShowing");
      sKeys.put(29, "firstName");
      sKeys.put(30, "phone");
      sKeys.put(31, "showCreateAccountButton");
      sKeys.put(32, "showTobaccoRewards");
      sKeys.put(33, "doesHaveDescriptionOrPrice");
      sKeys.put(34, "viewModel");
      sKeys.put(35, "generateDigitalCardButtonShowing");
      sKeys.put(36, "hasCarWash");
      sKeys.put(37, "cardNumber");
      sKeys.put(38, "startDate");
      sKeys.put(39, "lastName");
      sKeys.put(40, "priceString");
      sKeys.put(41, "rofoPayEnabled");
      sKeys.put(42, "tracked");
      sKeys.put(43, "hasRewardsCard");
      sKeys.put(44, "physicalNoteShowing");
      sKeys.put(45, "cardState");
      sKeys.put(46, "hasGas");
      sKeys.put(47, "rewardImageUrl");
      sKeys.put(48, "showingCardWithBarcode");
      sKeys.put(49, "email");
      sKeys.put(50, "cardValidationError");
      sKeys.put(51, "googlePayAvailable");
      sKeys.put(52, "punch2Enabled");
      sKeys.put(53, "punchCardImageUrl");
      sKeys.put(54, "rewardEndCircleFilledIn");
      sKeys.put(55, "promoImage");
      sKeys.put(56, "registerPhysicalCardShowing");
      sKeys.put(57, "rofoPaySettingsButtonShowing");
      sKeys.put(58, "googlePayReady");
      sKeys.put(59, "currentPassword");
      sKeys.put(60, "rewardsCardNumber");
      sKeys.put(61, "isTobaccoRewardsEnabled");
      sKeys.put(62, "passwordShouldShowLengthWarning");
      sKeys.put(63, "numPointsToEarn");
      // tobaccoCheckboxShowing closes the table at id 64. After this block, size() is 65, one
      // entry for each id from 0 upward.
      sKeys.put(64, "tobaccoCheckboxShowing");
    }
  }
}

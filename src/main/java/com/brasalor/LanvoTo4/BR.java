/*
 * Integer ids for data binding variables and observable properties, numbered 0 to 64 with no value
 * repeated. The binding classes compare these ids with == in two places: in setVariable, to choose
 * which variable is being set, and in onChangeViewModel, to turn a property-change notice into a
 * dirty flag. Two names sharing a value would therefore make a binding react to the wrong change.
 */
package com.brasalor.LanvoTo4;

public class BR {
  /**
   * Id 0 is the notice that every property changed; the bindings answer it by marking their whole
   * view model dirty rather than one property.
   */
  public static final int _all = 0;

  public static final int showGenerateCardButton = 1;

  public static final int loginButtonEnabled = 2;

  public static final int showBarcode = 3;

  public static final int endDate = 4;

  public static final int open24Hours = 5;

  public static final int dobString = 6;

  public static final int password = 7;

  public static final int passwordMatching = 8;

  public static final int passwordConfirm = 9;

  public static final int punch5Enabled = 10;

  public static final int hasDiesel = 11;

  public static final int hasElectric = 12;

  public static final int punch4Enabled = 13;

  public static final int punch6Enabled = 14;

  public static final int percentEarned = 15;

  public static final int rewardsCardNumberEntry = 16;

  public static final int submitButtonEnabled = 17;

  public static final int punch3Enabled = 18;

  public static final int shouldReceiveEmailAlerts = 19;

  public static final int numPoints = 20;

  public static final int zip = 21;

  public static final int hasChicken = 22;

  public static final int punch1Enabled = 23;

  public static final int newPassword = 24;

  public static final int reportButtonShowing = 25;

  public static final int rewardsPercentEarned = 26;

  public static final int addCardToWalletButtonShowing = 27;

  public static final int cardTextFieldShowing = 28;

  public static final int firstName = 29;

  public static final int phone = 30;

  public static final int showCreateAccountButton = 31;

  public static final int showTobaccoRewards = 32;

  public static final int doesHaveDescriptionOrPrice = 33;

  /**
   * The only variable id that setVariable accepts in each binding of this document; any other id
   * makes it return false without setting anything.
   */
  public static final int viewModel = 34;

  public static final int generateDigitalCardButtonShowing = 35;

  public static final int hasCarWash = 36;

  /**
   * The barcode sheet binding maps this id to its dirty flag 0x4, which rewrites only the card
   * number text.
   */
  public static final int cardNumber = 37;

  public static final int startDate = 38;

  public static final int lastName = 39;

  public static final int priceString = 40;

  public static final int rofoPayEnabled = 41;

  public static final int tracked = 42;

  public static final int hasRewardsCard = 43;

  public static final int physicalNoteShowing = 44;

  /**
   * The barcode sheet binding maps this id to flag 0x2, which rewrites only the card state label.
   */
  public static final int cardState = 45;

  public static final int hasGas = 46;

  public static final int rewardImageUrl = 47;

  public static final int showingCardWithBarcode = 48;

  public static final int email = 49;

  public static final int cardValidationError = 50;

  public static final int googlePayAvailable = 51;

  public static final int punch2Enabled = 52;

  public static final int punchCardImageUrl = 53;

  public static final int rewardEndCircleFilledIn = 54;

  public static final int promoImage = 55;

  public static final int registerPhysicalCardShowing = 56;

  public static final int rofoPaySettingsButtonShowing = 57;

  public static final int googlePayReady = 58;

  public static final int currentPassword = 59;

  public static final int rewardsCardNumber = 60;

  public static final int isTobaccoRewardsEnabled = 61;

  public static final int passwordShouldShowLengthWarning = 62;

  public static final int numPointsToEarn = 63;

  public static final int tobaccoCheckboxShowing = 64;
}

/*
 * Lists the navigation actions that can be started from the gift card screen. Every method
 * forwards its call to the WelcomeNavDirections method of the same name and returns the result
 * unchanged. Argument-taking methods pass their single argument through without checks or copying.
 * Callers use these in place of WelcomeNavDirections, so the gift card screen names only its own
 * directions class.
 */
package ca.lorsazo.customer.redeemable.giftcard.concrete.ui;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import ca.lorsazo.customer.cart.api.domain.model.TaxesAndFeesDetails;
import ca.lorsazo.customer.concrete.menuItem.ui.model.MenuScreenArguments;
import ca.lorsazo.customer.features.address.ui.savedaddress.SavedAddressesParams;
import ca.lorsazo.customer.features.checkout.ui.CheckoutParams;
import ca.lorsazo.customer.features.freeitems.ui.FreeItemParams;
import ca.lorsazo.customer.features.help.ui.HelpParams;
import ca.lorsazo.customer.features.home.ui.home.HomeViewArgs;
import ca.lorsazo.customer.features.invite.ui.InviteFriendsFragment;
import ca.lorsazo.customer.features.order.model.OrderTrackerData;
import ca.lorsazo.customer.features.order.ui.cancelled.OrderCancelledParams;
import ca.lorsazo.customer.features.order.ui.tracker.controller.OrderTrackerControllerParams;
import ca.lorsazo.customer.features.order.ui.tracker.navigation.OrderTrackerParams;
import ca.lorsazo.customer.features.partnerinformation.PartnerInformationModalParams;
import ca.lorsazo.customer.orderreview.api.data.model.deliveryimage.OrderDeliveredImageArgs;
import ca.lorsazo.customer.shim.profile.ProfileParams;
import ca.lorsazo.customer.shim.restaurant.RestaurantSummary;

import com.lorretor.lorsazo_android.WelcomeNavDirections;

public class GiftCardFragmentDirections {
  /**
   * The private constructor blocks instantiation, so the class is reached only through its static
   * methods.
   */
  private GiftCardFragmentDirections() {
  }

  @NonNull
  public static WelcomeNavDirections.ActionOpenCartFragment actionOpenCartFragment(@Nullable RestaurantSummary arg) {
    return WelcomeNavDirections.actionOpenCartFragment(arg);
  }

  @NonNull
  public static WelcomeNavDirections.ActionOpenTaxesFeesBottomSheet actionOpenTaxesFeesBottomSheet(
      @Nullable TaxesAndFeesDetails arg) {
    return WelcomeNavDirections.actionOpenTaxesFeesBottomSheet(arg);
  }

  @NonNull
  public static WelcomeNavDirections.ActionShowScoreDialog actionShowScoreDialog(
      @Nullable PartnerInformationModalParams arg) {
    return WelcomeNavDirections.actionShowScoreDialog(arg);
  }

  @NonNull
  public static WelcomeNavDirections.ActionToMenuV2Item actionToMenuV2Item(@NonNull MenuScreenArguments arg) {
    return WelcomeNavDirections.actionToMenuV2Item(arg);
  }

  @NonNull
  public static WelcomeNavDirections.OrderReviewToHelpView orderReviewToHelpView(@Nullable HelpParams arg) {
    return WelcomeNavDirections.orderReviewToHelpView(arg);
  }

  @NonNull
  public static NavDirections orderReviewToRewardsLevelUp() {
    return WelcomeNavDirections.orderReviewToRewardsLevelUp();
  }

  @NonNull
  public static WelcomeNavDirections.OrderReviewToSelfServe orderReviewToSelfServe(@Nullable HelpParams arg) {
    return WelcomeNavDirections.orderReviewToSelfServe(arg);
  }

  @NonNull
  public static WelcomeNavDirections.OrderReviewToTrackerDetail orderReviewToTrackerDetail(
      @NonNull OrderTrackerData arg) {
    return WelcomeNavDirections.orderReviewToTrackerDetail(arg);
  }

  @NonNull
  public static WelcomeNavDirections.ShowFreeItemBottomSheet showFreeItemBottomSheet(@NonNull FreeItemParams arg) {
    return WelcomeNavDirections.showFreeItemBottomSheet(arg);
  }

  @NonNull
  public static WelcomeNavDirections.ShowRestaurantOffersBottomSheet showRestaurantOffersBottomSheet(
      @NonNull String arg) {
    return WelcomeNavDirections.showRestaurantOffersBottomSheet(arg);
  }

  @NonNull
  public static NavDirections toAccountSettings() {
    return WelcomeNavDirections.toAccountSettings();
  }

  @NonNull
  public static WelcomeNavDirections.ToAddressSelection toAddressSelection() {
    return WelcomeNavDirections.toAddressSelection();
  }

  @NonNull
  public static WelcomeNavDirections.ToCheckout toCheckout(@NonNull CheckoutParams arg) {
    return WelcomeNavDirections.toCheckout(arg);
  }

  @NonNull
  public static NavDirections toDevOptions() {
    return WelcomeNavDirections.toDevOptions();
  }

  @NonNull
  public static NavDirections toFavouritesOnBoarding() {
    return WelcomeNavDirections.toFavouritesOnBoarding();
  }

  @NonNull
  public static WelcomeNavDirections.ToForgotPassword toForgotPassword(@Nullable String arg) {
    return WelcomeNavDirections.toForgotPassword(arg);
  }

  @NonNull
  public static NavDirections toGiftCards() {
    return WelcomeNavDirections.toGiftCards();
  }

  @NonNull
  public static WelcomeNavDirections.ToHelp toHelp(@Nullable HelpParams arg) {
    return WelcomeNavDirections.toHelp(arg);
  }

  @NonNull
  public static WelcomeNavDirections.ToHome toHome(@NonNull HomeViewArgs arg) {
    return WelcomeNavDirections.toHome(arg);
  }

  @NonNull
  public static WelcomeNavDirections.ToImageDelivered toImageDelivered(@NonNull OrderDeliveredImageArgs arg) {
    return WelcomeNavDirections.toImageDelivered(arg);
  }

  @NonNull
  public static WelcomeNavDirections.ToInviteFriends toInviteFriends(@Nullable InviteFriendsFragment.Source arg) {
    return WelcomeNavDirections.toInviteFriends(arg);
  }

  @NonNull
  public static WelcomeNavDirections.ToLogin toLogin() {
    return WelcomeNavDirections.toLogin();
  }

  @NonNull
  public static NavDirections toMaintenanceFragment() {
    return WelcomeNavDirections.toMaintenanceFragment();
  }

  @NonNull
  public static WelcomeNavDirections.ToOrderCancelled toOrderCancelled(@NonNull OrderCancelledParams arg) {
    return WelcomeNavDirections.toOrderCancelled(arg);
  }

  @NonNull
  public static WelcomeNavDirections.ToOrderTrackerController toOrderTrackerController(
      @NonNull OrderTrackerControllerParams arg) {
    return WelcomeNavDirections.toOrderTrackerController(arg);
  }

  @NonNull
  public static WelcomeNavDirections.ToOrderTrackerV2 toOrderTrackerV2(@NonNull OrderTrackerParams arg) {
    return WelcomeNavDirections.toOrderTrackerV2(arg);
  }

  @NonNull
  public static WelcomeNavDirections.ToPartnersOffers toPartnersOffers(@NonNull String arg) {
    return WelcomeNavDirections.toPartnersOffers(arg);
  }

  @NonNull
  public static WelcomeNavDirections.ToProfile toProfile(@Nullable ProfileParams arg) {
    return WelcomeNavDirections.toProfile(arg);
  }

  @NonNull
  public static WelcomeNavDirections.ToSavedAddresses toSavedAddresses(@Nullable SavedAddressesParams arg) {
    return WelcomeNavDirections.toSavedAddresses(arg);
  }

  @NonNull
  public static NavDirections toSelfServe() {
    return WelcomeNavDirections.toSelfServe();
  }

  @NonNull
  public static NavDirections toShareLocationOptIn() {
    return WelcomeNavDirections.toShareLocationOptIn();
  }

  @NonNull
  public static WelcomeNavDirections.ToStart toStart() {
    return WelcomeNavDirections.toStart();
  }
}

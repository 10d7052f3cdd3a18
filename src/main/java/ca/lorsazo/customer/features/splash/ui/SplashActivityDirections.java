/*
 * Builds the navigation actions available from the splash screen without adding any logic of its
 * own: each method passes its arguments unchanged to the same-named static method of
 * WelcomeNavDirections and returns that result. Callers get a NavDirections value here and hand it
 * to a navigation controller, while the destination and the packing of arguments are decided by
 * WelcomeNavDirections. Methods that take arguments, and a few that take none, return the specific
 * nested action type; the others return the plain NavDirections interface. The class holds no
 * state, so its methods can be called in any order.
 */
package ca.lorsazo.customer.features.splash.ui;

import androidx.annotation.NonNull;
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

public class SplashActivityDirections {
  /**
   * Private so the class is used only through its static methods and is never instantiated.
   */
  private SplashActivityDirections() {
  }

  @NonNull
  public static WelcomeNavDirections.ActionOpenCartFragment actionOpenCartFragment(
      @NonNull RestaurantSummary restaurantSummary) {
    return WelcomeNavDirections.actionOpenCartFragment(restaurantSummary);
  }

  /**
   * TaxesAndFeesBottomSheetDirections exposes the same call, so both factories build this action
   * through the same WelcomeNavDirections method.
   */
  @NonNull
  public static WelcomeNavDirections.ActionOpenTaxesFeesBottomSheet actionOpenTaxesFeesBottomSheet(
      @NonNull TaxesAndFeesDetails taxesFeesModel) {
    return WelcomeNavDirections.actionOpenTaxesFeesBottomSheet(taxesFeesModel);
  }

  @NonNull
  public static WelcomeNavDirections.ActionShowScoreDialog actionShowScoreDialog(
      @NonNull PartnerInformationModalParams params) {
    return WelcomeNavDirections.actionShowScoreDialog(params);
  }

  @NonNull
  public static WelcomeNavDirections.ActionToMenuV2Item actionToMenuV2Item(
      @NonNull MenuScreenArguments menuScreenArguments) {
    return WelcomeNavDirections.actionToMenuV2Item(menuScreenArguments);
  }

  /**
   * Both this method and toHelp take HelpParams but map to different WelcomeNavDirections actions,
   * so pick by the action name, not by the parameter type.
   */
  @NonNull
  public static WelcomeNavDirections.OrderReviewToHelpView orderReviewToHelpView(
      @NonNull HelpParams helpParams) {
    return WelcomeNavDirections.orderReviewToHelpView(helpParams);
  }

  /**
   * Takes no arguments and is typed as plain NavDirections, so callers see only the interface
   * methods.
   */
  @NonNull
  public static NavDirections orderReviewToRewardsLevelUp() {
    return WelcomeNavDirections.orderReviewToRewardsLevelUp();
  }

  @NonNull
  public static WelcomeNavDirections.OrderReviewToSelfServe orderReviewToSelfServe(
      @NonNull HelpParams params) {
    // Takes HelpParams, while toSelfServe further down takes nothing; the two reach separate
    // actions.
    return WelcomeNavDirections.orderReviewToSelfServe(params);
  }

  @NonNull
  public static WelcomeNavDirections.OrderReviewToTrackerDetail orderReviewToTrackerDetail(
      @NonNull OrderTrackerData data) {
    return WelcomeNavDirections.orderReviewToTrackerDetail(data);
  }

  @NonNull
  public static WelcomeNavDirections.ShowFreeItemBottomSheet showFreeItemBottomSheet(
      @NonNull FreeItemParams params) {
    return WelcomeNavDirections.showFreeItemBottomSheet(params);
  }

  /**
   * The restaurant id is forwarded as given, and an empty string is not checked here;
   * toPartnersOffers also takes only a restaurant id but returns a different action type.
   */
  @NonNull
  public static WelcomeNavDirections.ShowRestaurantOffersBottomSheet showRestaurantOffersBottomSheet(
      @NonNull String restaurantId) {
    return WelcomeNavDirections.showRestaurantOffersBottomSheet(restaurantId);
  }

  @NonNull
  public static NavDirections toAccountSettings() {
    return WelcomeNavDirections.toAccountSettings();
  }

  /**
   * Has no arguments yet returns the nested ToAddressSelection type, unlike toAccountSettings, so
   * callers keep that type without a cast.
   */
  @NonNull
  public static WelcomeNavDirections.ToAddressSelection toAddressSelection() {
    return WelcomeNavDirections.toAddressSelection();
  }

  @NonNull
  public static WelcomeNavDirections.ToCheckout toCheckout(@NonNull CheckoutParams params) {
    return WelcomeNavDirections.toCheckout(params);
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
  public static WelcomeNavDirections.ToForgotPassword toForgotPassword(@NonNull String email) {
    // The email is passed on unchecked, so any string, including an empty one, reaches the action.
    return WelcomeNavDirections.toForgotPassword(email);
  }

  @NonNull
  public static NavDirections toGiftCards() {
    return WelcomeNavDirections.toGiftCards();
  }

  @NonNull
  public static WelcomeNavDirections.ToHelp toHelp(@NonNull HelpParams helpParams) {
    return WelcomeNavDirections.toHelp(helpParams);
  }

  @NonNull
  public static WelcomeNavDirections.ToHome toHome(@NonNull HomeViewArgs homeArgs) {
    // Home cannot be reached through this class without a HomeViewArgs instance.
    return WelcomeNavDirections.toHome(homeArgs);
  }

  @NonNull
  public static WelcomeNavDirections.ToImageDelivered toImageDelivered(
      @NonNull OrderDeliveredImageArgs orderDeliveredImageArgs) {
    return WelcomeNavDirections.toImageDelivered(orderDeliveredImageArgs);
  }

  @NonNull
  public static WelcomeNavDirections.ToInviteFriends toInviteFriends(
      @NonNull InviteFriendsFragment.Source source) {
    return WelcomeNavDirections.toInviteFriends(source);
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
  public static WelcomeNavDirections.ToOrderCancelled toOrderCancelled(
      @NonNull OrderCancelledParams params) {
    return WelcomeNavDirections.toOrderCancelled(params);
  }

  @NonNull
  public static WelcomeNavDirections.ToOrderTrackerController toOrderTrackerController(
      @NonNull OrderTrackerControllerParams params) {
    // The tracker controller and toOrderTrackerV2 take different parameter types,
    // OrderTrackerControllerParams and OrderTrackerParams, so the two cannot be swapped.
    return WelcomeNavDirections.toOrderTrackerController(params);
  }

  @NonNull
  public static WelcomeNavDirections.ToOrderTrackerV2 toOrderTrackerV2(
      @NonNull OrderTrackerParams params) {
    return WelcomeNavDirections.toOrderTrackerV2(params);
  }

  @NonNull
  public static WelcomeNavDirections.ToPartnersOffers toPartnersOffers(
      @NonNull String restaurantId) {
    return WelcomeNavDirections.toPartnersOffers(restaurantId);
  }

  @NonNull
  public static WelcomeNavDirections.ToProfile toProfile(@NonNull ProfileParams params) {
    return WelcomeNavDirections.toProfile(params);
  }

  @NonNull
  public static WelcomeNavDirections.ToSavedAddresses toSavedAddresses(
      @NonNull SavedAddressesParams savedAddressesParams) {
    return WelcomeNavDirections.toSavedAddresses(savedAddressesParams);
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
    // Like toLogin, this returns its nested type even though it takes no arguments.
    return WelcomeNavDirections.toStart();
  }
}

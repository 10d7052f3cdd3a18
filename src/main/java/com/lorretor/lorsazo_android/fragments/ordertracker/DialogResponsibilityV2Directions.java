/*
 * Static factories build navigation actions for a dialog screen: each one hands its argument
 * straight to the `WelcomeNavDirections` method of the same name and returns that result
 * unchanged. The methods share no state and need no call order. Each `@Nullable` or `@NonNull`
 * marker repeats the contract of the delegate. Methods with no arguments either return a named
 * action type or the plain `NavDirections` interface, as the delegate declares. To add or change a
 * destination, edit the matching `WelcomeNavDirections` method and keep the signature here in step
 * with it.
 */
package com.lorretor.lorsazo_android.fragments.ordertracker;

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

public class DialogResponsibilityV2Directions {
  /**
   * The private constructor stops instances from being made, so callers reach the factories only
   * through the class name.
   */
  private DialogResponsibilityV2Directions() {
  }

  /**
   * A null restaurant is accepted and passed through as is; any default for the missing value
   * comes from the delegate.
   */
  public static WelcomeNavDirections.ActionOpenCartFragment actionOpenCartFragment(
      @Nullable RestaurantSummary restaurant) {
    return WelcomeNavDirections.actionOpenCartFragment(restaurant);
  }

  public static WelcomeNavDirections.ActionOpenTaxesFeesBottomSheet actionOpenTaxesFeesBottomSheet(
      @NonNull TaxesAndFeesDetails taxesAndFees) {
    return WelcomeNavDirections.actionOpenTaxesFeesBottomSheet(taxesAndFees);
  }

  public static WelcomeNavDirections.ActionShowScoreDialog actionShowScoreDialog(
      @NonNull PartnerInformationModalParams params) {
    return WelcomeNavDirections.actionShowScoreDialog(params);
  }

  public static WelcomeNavDirections.ActionToMenuV2Item actionToMenuV2Item(
      @NonNull MenuScreenArguments args) {
    return WelcomeNavDirections.actionToMenuV2Item(args);
  }

  public static WelcomeNavDirections.OrderReviewToHelpView orderReviewToHelpView(
      @NonNull HelpParams args) {
    return WelcomeNavDirections.orderReviewToHelpView(args);
  }

  /**
   * The plain `NavDirections` return type offers callers only the interface methods, because this
   * destination carries no typed arguments.
   */
  public static NavDirections orderReviewToRewardsLevelUp() {
    return WelcomeNavDirections.orderReviewToRewardsLevelUp();
  }

  public static WelcomeNavDirections.OrderReviewToSelfServe orderReviewToSelfServe(
      @NonNull HelpParams args) {
    return WelcomeNavDirections.orderReviewToSelfServe(args);
  }

  public static WelcomeNavDirections.OrderReviewToTrackerDetail orderReviewToTrackerDetail(
      @NonNull OrderTrackerData orderTrackerData) {
    return WelcomeNavDirections.orderReviewToTrackerDetail(orderTrackerData);
  }

  public static WelcomeNavDirections.ShowFreeItemBottomSheet showFreeItemBottomSheet(
      @NonNull FreeItemParams args) {
    return WelcomeNavDirections.showFreeItemBottomSheet(args);
  }

  /**
   * The restaurant id is a bare `String` and is not checked here, so an empty id reaches the
   * delegate unchanged.
   */
  public static WelcomeNavDirections.ShowRestaurantOffersBottomSheet showRestaurantOffersBottomSheet(
      @NonNull String restaurantId) {
    return WelcomeNavDirections.showRestaurantOffersBottomSheet(restaurantId);
  }

  public static NavDirections toAccountSettings() {
    return WelcomeNavDirections.toAccountSettings();
  }

  public static WelcomeNavDirections.ToAddressSelection toAddressSelection() {
    return WelcomeNavDirections.toAddressSelection();
  }

  public static WelcomeNavDirections.ToCheckout toCheckout(@Nullable CheckoutParams args) {
    return WelcomeNavDirections.toCheckout(args);
  }

  public static NavDirections toDevOptions() {
    return WelcomeNavDirections.toDevOptions();
  }

  public static NavDirections toFavouritesOnBoarding() {
    return WelcomeNavDirections.toFavouritesOnBoarding();
  }

  public static WelcomeNavDirections.ToForgotPassword toForgotPassword(@NonNull String accessToken) {
    return WelcomeNavDirections.toForgotPassword(accessToken);
  }

  public static NavDirections toGiftCards() {
    return WelcomeNavDirections.toGiftCards();
  }

  public static WelcomeNavDirections.ToHelp toHelp(@NonNull HelpParams args) {
    return WelcomeNavDirections.toHelp(args);
  }

  public static WelcomeNavDirections.ToHome toHome(@NonNull HomeViewArgs args) {
    return WelcomeNavDirections.toHome(args);
  }

  public static WelcomeNavDirections.ToImageDelivered toImageDelivered(
      @NonNull OrderDeliveredImageArgs params) {
    return WelcomeNavDirections.toImageDelivered(params);
  }

  public static WelcomeNavDirections.ToInviteFriends toInviteFriends(
      @NonNull InviteFriendsFragment.Source source) {
    return WelcomeNavDirections.toInviteFriends(source);
  }

  public static WelcomeNavDirections.ToLogin toLogin() {
    return WelcomeNavDirections.toLogin();
  }

  public static NavDirections toMaintenanceFragment() {
    return WelcomeNavDirections.toMaintenanceFragment();
  }

  public static WelcomeNavDirections.ToOrderCancelled toOrderCancelled(
      @NonNull OrderCancelledParams params) {
    return WelcomeNavDirections.toOrderCancelled(params);
  }

  public static WelcomeNavDirections.ToOrderTrackerController toOrderTrackerController(
      @NonNull OrderTrackerControllerParams args) {
    return WelcomeNavDirections.toOrderTrackerController(args);
  }

  public static WelcomeNavDirections.ToOrderTrackerV2 toOrderTrackerV2(
      @NonNull OrderTrackerParams directionsArgs) {
    return WelcomeNavDirections.toOrderTrackerV2(directionsArgs);
  }

  /**
   * The initial order id is optional, so both null and an id are valid inputs.
   */
  public static WelcomeNavDirections.ToPartnersOffers toPartnersOffers(
      @Nullable String initialOrderId) {
    return WelcomeNavDirections.toPartnersOffers(initialOrderId);
  }

  public static WelcomeNavDirections.ToProfile toProfile(@NonNull ProfileParams profileParams) {
    return WelcomeNavDirections.toProfile(profileParams);
  }

  public static WelcomeNavDirections.ToSavedAddresses toSavedAddresses(
      @NonNull SavedAddressesParams addressParams) {
    return WelcomeNavDirections.toSavedAddresses(addressParams);
  }

  public static NavDirections toSelfServe() {
    return WelcomeNavDirections.toSelfServe();
  }

  public static NavDirections toShareLocationOptIn() {
    return WelcomeNavDirections.toShareLocationOptIn();
  }

  /**
   * A call with no arguments still returns the specific `ToStart` type, so callers can use any
   * builder methods that type adds.
   */
  public static WelcomeNavDirections.ToStart toStart() {
    return WelcomeNavDirections.toStart();
  }
}

/*
 * Carries the navigation actions reachable from the notification settings screen, where each
 * static method hands its argument unchanged to the same-named method of WelcomeNavDirections and
 * returns that result. No state is kept, so argument checks and destination choice belong to
 * WelcomeNavDirections. Callers pass the returned directions to a NavController to navigate, and
 * methods with no parameters give a direction that needs no data.
 */
package com.lorretor.lorsazo_android.fragments;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import ca.lorsazo.customer.cart.api.domain.model.TaxesAndFeesDetails;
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
import ca.lorsazo.customer.features.restaurantdetails.model.MenuItemParams;
import ca.lorsazo.customer.features.rewards.ui.levelup.RewardsLevelUpData;
import ca.lorsazo.customer.orderreview.api.data.model.deliveryimage.OrderDeliveredImageArgs;
import ca.lorsazo.customer.shim.profile.ProfileParams;
import ca.lorsazo.customer.shim.restaurant.RestaurantSummary;

import com.lorretor.lorsazo_android.WelcomeNavDirections;

/**
 * Holds the notification settings screen's entry points into the shared Welcome graph actions, so
 * a caller can name the actions from this screen without referring to WelcomeNavDirections
 * directly.
 */
public class NotificationSettingsFragmentDirections {
  /**
   * The private constructor blocks instantiation, because every member is static.
   */
  private NotificationSettingsFragmentDirections() {
  }

  @NonNull
  public static WelcomeNavDirections.ActionOpenCartFragment actionOpenCartFragment(
      @Nullable RestaurantSummary restaurantSummary) {
    return WelcomeNavDirections.actionOpenCartFragment(restaurantSummary);
  }

  @NonNull
  public static WelcomeNavDirections.ActionOpenTaxesFeesBottomSheet actionOpenTaxesFeesBottomSheet(
      @NonNull TaxesAndFeesDetails taxesAndFees) {
    return WelcomeNavDirections.actionOpenTaxesFeesBottomSheet(taxesAndFees);
  }

  @NonNull
  public static WelcomeNavDirections.ActionShowScoreDialog actionShowScoreDialog(
      @NonNull PartnerInformationModalParams modalParams) {
    return WelcomeNavDirections.actionShowScoreDialog(modalParams);
  }

  @NonNull
  public static WelcomeNavDirections.ActionToMenuItemDetails actionToMenuItemDetails(
      @NonNull MenuItemParams item) {
    return WelcomeNavDirections.actionToMenuItemDetails(item);
  }

  /**
   * This and the other methods declared to return plain NavDirections give callers no typed action
   * to adjust afterwards, while the methods with a nested WelcomeNavDirections return type expose
   * that action class.
   */
  @NonNull
  public static NavDirections toFavouritesOnBoarding() {
    return WelcomeNavDirections.toFavouritesOnBoarding();
  }

  @NonNull
  public static NavDirections toDevOptions() {
    return WelcomeNavDirections.toDevOptions();
  }

  @NonNull
  public static NavDirections toSelfServe() {
    return WelcomeNavDirections.toSelfServe();
  }

  @NonNull
  public static NavDirections toMaintenanceFragment() {
    return WelcomeNavDirections.toMaintenanceFragment();
  }

  /**
   * The order tracker has two entry points that take different parameter types:
   * toOrderTrackerController takes OrderTrackerControllerParams and toOrderTrackerV2 takes
   * OrderTrackerParams. Choose the one whose parameter type you hold.
   */
  @NonNull
  public static WelcomeNavDirections.ToOrderTrackerController toOrderTrackerController(
      @NonNull OrderTrackerControllerParams params) {
    return WelcomeNavDirections.toOrderTrackerController(params);
  }

  @NonNull
  public static WelcomeNavDirections.ToOrderTrackerV2 toOrderTrackerV2(
      @NonNull OrderTrackerParams params) {
    return WelcomeNavDirections.toOrderTrackerV2(params);
  }

  @NonNull
  public static NavDirections toShareLocationOptIn() {
    return WelcomeNavDirections.toShareLocationOptIn();
  }

  @NonNull
  public static WelcomeNavDirections.ToInviteFriends toInviteFriends(
      @NonNull InviteFriendsFragment.Source source) {
    return WelcomeNavDirections.toInviteFriends(source);
  }

  @NonNull
  public static WelcomeNavDirections.ToOrderCancelled toOrderCancelled(
      @NonNull OrderCancelledParams params) {
    return WelcomeNavDirections.toOrderCancelled(params);
  }

  @NonNull
  public static WelcomeNavDirections.ToImageDelivered toImageDelivered(
      @NonNull OrderDeliveredImageArgs args) {
    return WelcomeNavDirections.toImageDelivered(args);
  }

  /**
   * HelpParams also feeds orderReviewToHelpView and orderReviewToSelfServe, so one HelpParams
   * value can open any of these three actions.
   */
  @NonNull
  public static WelcomeNavDirections.ToHelp toHelp(@NonNull HelpParams params) {
    return WelcomeNavDirections.toHelp(params);
  }

  @NonNull
  public static WelcomeNavDirections.ToStart toStart() {
    return WelcomeNavDirections.toStart();
  }

  @NonNull
  public static WelcomeNavDirections.ToAddressSelection toAddressSelection() {
    return WelcomeNavDirections.toAddressSelection();
  }

  /**
   * The email address is passed through as it is given. Checking whether it is empty or well
   * formed is left to the caller or to WelcomeNavDirections.
   */
  @NonNull
  public static WelcomeNavDirections.ToForgotPassword toForgotPassword(
      @NonNull String emailAddress) {
    return WelcomeNavDirections.toForgotPassword(emailAddress);
  }

  @NonNull
  public static WelcomeNavDirections.ToHome toHome(@NonNull HomeViewArgs homeViewArgs) {
    return WelcomeNavDirections.toHome(homeViewArgs);
  }

  @NonNull
  public static WelcomeNavDirections.ToLogin toLogin() {
    return WelcomeNavDirections.toLogin();
  }

  @NonNull
  public static WelcomeNavDirections.ShowRestaurantOffersBottomSheet showRestaurantOffersBottomSheet(
      @NonNull String restaurantName) {
    return WelcomeNavDirections.showRestaurantOffersBottomSheet(restaurantName);
  }

  @NonNull
  public static WelcomeNavDirections.ToProfile toProfile(@NonNull ProfileParams profileParameters) {
    return WelcomeNavDirections.toProfile(profileParameters);
  }

  @NonNull
  public static WelcomeNavDirections.ToSavedAddresses toSavedAddresses(
      @NonNull SavedAddressesParams savedAddressesParameters) {
    return WelcomeNavDirections.toSavedAddresses(savedAddressesParameters);
  }

  @NonNull
  public static WelcomeNavDirections.ToCheckout toCheckout(
      @NonNull CheckoutParams checkoutParameters) {
    return WelcomeNavDirections.toCheckout(checkoutParameters);
  }

  @NonNull
  public static WelcomeNavDirections.ShowFreeItemBottomSheet showFreeItemBottomSheet(
      @NonNull FreeItemParams freeItemParams) {
    return WelcomeNavDirections.showFreeItemBottomSheet(freeItemParams);
  }

  @NonNull
  public static NavDirections toGiftCards() {
    return WelcomeNavDirections.toGiftCards();
  }

  @NonNull
  public static NavDirections toAccountSettings() {
    return WelcomeNavDirections.toAccountSettings();
  }

  /**
   * The orderReviewTo* methods give the actions that start from order review. The OrderTrackerData
   * handed to orderReviewToTrackerDetail is the value OrderTrackerDetailFragmentArgs later reads
   * back under the "orderTracker" key.
   */
  @NonNull
  public static WelcomeNavDirections.OrderReviewToTrackerDetail orderReviewToTrackerDetail(
      @NonNull OrderTrackerData orderTracker) {
    return WelcomeNavDirections.orderReviewToTrackerDetail(orderTracker);
  }

  @NonNull
  public static WelcomeNavDirections.OrderReviewToHelpView orderReviewToHelpView(
      @NonNull HelpParams helpParams) {
    return WelcomeNavDirections.orderReviewToHelpView(helpParams);
  }

  @NonNull
  public static WelcomeNavDirections.OrderReviewToSelfServe orderReviewToSelfServe(
      @NonNull HelpParams helpParams) {
    return WelcomeNavDirections.orderReviewToSelfServe(helpParams);
  }

  @NonNull
  public static WelcomeNavDirections.OrderReviewToRewardsLevelUp orderReviewToRewardsLevelUp(
      @NonNull RewardsLevelUpData levelUpData) {
    return WelcomeNavDirections.orderReviewToRewardsLevelUp(levelUpData);
  }
}

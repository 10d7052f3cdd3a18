/*
 * Collects a set of navigation actions as static methods, each of which passes its argument
 * unchanged to the method of the same name on WelcomeNavDirections and returns that result. No
 * method here builds a NavDirections itself or keeps any state; the target destinations and any
 * argument checks come from WelcomeNavDirections. Actions that take an argument return a typed
 * nested class of WelcomeNavDirections. Eight of the eleven argument-less actions return the plain
 * NavDirections interface, and the other three return their own nested class.
 */
package com.lorretor.lorsazo_android.fragments.ordertracker;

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
import com.lorretor.lorsazo_android.WelcomeNavDirections.ActionOpenCartFragment;
import com.lorretor.lorsazo_android.WelcomeNavDirections.ActionOpenTaxesFeesBottomSheet;
import com.lorretor.lorsazo_android.WelcomeNavDirections.ActionShowScoreDialog;
import com.lorretor.lorsazo_android.WelcomeNavDirections.ActionToMenuV2Item;
import com.lorretor.lorsazo_android.WelcomeNavDirections.OrderReviewToHelpView;
import com.lorretor.lorsazo_android.WelcomeNavDirections.OrderReviewToSelfServe;
import com.lorretor.lorsazo_android.WelcomeNavDirections.OrderReviewToTrackerDetail;
import com.lorretor.lorsazo_android.WelcomeNavDirections.ShowFreeItemBottomSheet;
import com.lorretor.lorsazo_android.WelcomeNavDirections.ShowRestaurantOffersBottomSheet;
import com.lorretor.lorsazo_android.WelcomeNavDirections.ToAddressSelection;
import com.lorretor.lorsazo_android.WelcomeNavDirections.ToCheckout;
import com.lorretor.lorsazo_android.WelcomeNavDirections.ToForgotPassword;
import com.lorretor.lorsazo_android.WelcomeNavDirections.ToHelp;
import com.lorretor.lorsazo_android.WelcomeNavDirections.ToHome;
import com.lorretor.lorsazo_android.WelcomeNavDirections.ToImageDelivered;
import com.lorretor.lorsazo_android.WelcomeNavDirections.ToInviteFriends;
import com.lorretor.lorsazo_android.WelcomeNavDirections.ToLogin;
import com.lorretor.lorsazo_android.WelcomeNavDirections.ToOrderCancelled;
import com.lorretor.lorsazo_android.WelcomeNavDirections.ToOrderTrackerController;
import com.lorretor.lorsazo_android.WelcomeNavDirections.ToOrderTrackerV2;
import com.lorretor.lorsazo_android.WelcomeNavDirections.ToPartnersOffers;
import com.lorretor.lorsazo_android.WelcomeNavDirections.ToProfile;
import com.lorretor.lorsazo_android.WelcomeNavDirections.ToSavedAddresses;
import com.lorretor.lorsazo_android.WelcomeNavDirections.ToStart;

public class DialogCancelOrderV2Directions {
  /**
   * Private so the class is reached only through its static methods and is never instantiated.
   */
  private DialogCancelOrderV2Directions() {
  }

  @NonNull
  public static ActionOpenCartFragment actionOpenCartFragment(@NonNull RestaurantSummary restaurantSummary) {
    return WelcomeNavDirections.actionOpenCartFragment(restaurantSummary);
  }

  @NonNull
  public static ActionOpenTaxesFeesBottomSheet actionOpenTaxesFeesBottomSheet(@NonNull TaxesAndFeesDetails details) {
    return WelcomeNavDirections.actionOpenTaxesFeesBottomSheet(details);
  }

  @NonNull
  public static ActionShowScoreDialog actionShowScoreDialog(@NonNull PartnerInformationModalParams params) {
    return WelcomeNavDirections.actionShowScoreDialog(params);
  }

  @NonNull
  public static ActionToMenuV2Item actionToMenuV2Item(@NonNull MenuScreenArguments arguments) {
    return WelcomeNavDirections.actionToMenuV2Item(arguments);
  }

  /**
   * HelpParams is shared by this action, orderReviewToSelfServe and toHelp; the three differ only
   * in which WelcomeNavDirections method builds the action.
   */
  @NonNull
  public static OrderReviewToHelpView orderReviewToHelpView(@NonNull HelpParams params) {
    return WelcomeNavDirections.orderReviewToHelpView(params);
  }

  /**
   * Takes no argument, so the return type is the plain NavDirections rather than a dedicated
   * nested class.
   */
  @NonNull
  public static NavDirections orderReviewToRewardsLevelUp() {
    return WelcomeNavDirections.orderReviewToRewardsLevelUp();
  }

  @NonNull
  public static OrderReviewToSelfServe orderReviewToSelfServe(@NonNull HelpParams params) {
    return WelcomeNavDirections.orderReviewToSelfServe(params);
  }

  /**
   * Takes an OrderTrackerData model rather than a params type and forwards it unchanged.
   */
  @NonNull
  public static OrderReviewToTrackerDetail orderReviewToTrackerDetail(@NonNull OrderTrackerData data) {
    return WelcomeNavDirections.orderReviewToTrackerDetail(data);
  }

  @NonNull
  public static ShowFreeItemBottomSheet showFreeItemBottomSheet(@NonNull FreeItemParams params) {
    return WelcomeNavDirections.showFreeItemBottomSheet(params);
  }

  /**
   * Takes a bare String that this method neither inspects nor validates; toForgotPassword and
   * toPartnersOffers also take a raw String.
   */
  @NonNull
  public static ShowRestaurantOffersBottomSheet showRestaurantOffersBottomSheet(@NonNull String value) {
    return WelcomeNavDirections.showRestaurantOffersBottomSheet(value);
  }

  @NonNull
  public static NavDirections toAccountSettings() {
    return WelcomeNavDirections.toAccountSettings();
  }

  /**
   * Takes no argument yet returns the specific ToAddressSelection type, unlike the
   * NavDirections-returning actions; toLogin and toStart follow the same pattern.
   */
  @NonNull
  public static ToAddressSelection toAddressSelection() {
    return WelcomeNavDirections.toAddressSelection();
  }

  @NonNull
  public static ToCheckout toCheckout(@NonNull CheckoutParams params) {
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
  public static ToForgotPassword toForgotPassword(@NonNull String value) {
    return WelcomeNavDirections.toForgotPassword(value);
  }

  @NonNull
  public static NavDirections toGiftCards() {
    return WelcomeNavDirections.toGiftCards();
  }

  @NonNull
  public static ToHelp toHelp(@NonNull HelpParams params) {
    return WelcomeNavDirections.toHelp(params);
  }

  /**
   * Forwards the HomeViewArgs object as the single argument of the home action.
   */
  @NonNull
  public static ToHome toHome(@NonNull HomeViewArgs args) {
    return WelcomeNavDirections.toHome(args);
  }

  @NonNull
  public static ToImageDelivered toImageDelivered(@NonNull OrderDeliveredImageArgs args) {
    return WelcomeNavDirections.toImageDelivered(args);
  }

  /**
   * Takes the nested Source type declared inside InviteFriendsFragment and passes it through as
   * given.
   */
  @NonNull
  public static ToInviteFriends toInviteFriends(@NonNull InviteFriendsFragment.Source source) {
    return WelcomeNavDirections.toInviteFriends(source);
  }

  @NonNull
  public static ToLogin toLogin() {
    return WelcomeNavDirections.toLogin();
  }

  @NonNull
  public static NavDirections toMaintenanceFragment() {
    return WelcomeNavDirections.toMaintenanceFragment();
  }

  /**
   * Forwards OrderCancelledParams to the cancelled-order action without reading any field of it.
   */
  @NonNull
  public static ToOrderCancelled toOrderCancelled(@NonNull OrderCancelledParams params) {
    return WelcomeNavDirections.toOrderCancelled(params);
  }

  /**
   * The two order-tracker routes need distinct parameter types: this one takes
   * OrderTrackerControllerParams, while toOrderTrackerV2 takes OrderTrackerParams.
   */
  @NonNull
  public static ToOrderTrackerController toOrderTrackerController(@NonNull OrderTrackerControllerParams params) {
    return WelcomeNavDirections.toOrderTrackerController(params);
  }

  @NonNull
  public static ToOrderTrackerV2 toOrderTrackerV2(@NonNull OrderTrackerParams params) {
    return WelcomeNavDirections.toOrderTrackerV2(params);
  }

  @NonNull
  public static ToPartnersOffers toPartnersOffers(@NonNull String value) {
    return WelcomeNavDirections.toPartnersOffers(value);
  }

  /**
   * Forwards ProfileParams unchanged; toSavedAddresses does the same with SavedAddressesParams.
   */
  @NonNull
  public static ToProfile toProfile(@NonNull ProfileParams params) {
    return WelcomeNavDirections.toProfile(params);
  }

  @NonNull
  public static ToSavedAddresses toSavedAddresses(@NonNull SavedAddressesParams params) {
    return WelcomeNavDirections.toSavedAddresses(params);
  }

  /**
   * Takes no argument, unlike orderReviewToSelfServe, which requires HelpParams, and it returns
   * plain NavDirections.
   */
  @NonNull
  public static NavDirections toSelfServe() {
    return WelcomeNavDirections.toSelfServe();
  }

  @NonNull
  public static NavDirections toShareLocationOptIn() {
    return WelcomeNavDirections.toShareLocationOptIn();
  }

  /**
   * Returns the ToStart type from WelcomeNavDirections with no argument needed from the caller.
   */
  @NonNull
  public static ToStart toStart() {
    return WelcomeNavDirections.toStart();
  }
}

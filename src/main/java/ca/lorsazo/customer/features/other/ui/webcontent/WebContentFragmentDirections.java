/*
 * Offers the navigation actions available from the web content screen, each forwarding to the
 * same-named static method on WelcomeNavDirections and returning its result unchanged. The class
 * holds no state and adds no checks, so arguments, including the nullable ones, reach the delegate
 * exactly as given.
 */
package ca.lorsazo.customer.features.other.ui.webcontent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import ca.lorsazo.customer.features.address.ui.savedaddress.SavedAddressesParams;
import ca.lorsazo.customer.features.checkout.ui.CheckoutParams;
import ca.lorsazo.customer.features.help.ui.HelpParams;
import ca.lorsazo.customer.features.home.ui.home.HomeViewArgs;
import ca.lorsazo.customer.features.invite.ui.InviteFriendsFragment;
import ca.lorsazo.customer.features.order.ui.cancelled.OrderCancelledParams;
import ca.lorsazo.customer.features.order.ui.tracker.controller.OrderTrackerControllerParams;
import ca.lorsazo.customer.features.order.ui.tracker.navigation.OrderTrackerParams;
import ca.lorsazo.customer.shim.profile.ProfileParams;

import com.lorretor.lorsazo_android.WelcomeNavDirections;

public class WebContentFragmentDirections {
  /**
   * Private so the class cannot be instantiated; all of its members are static.
   */
  private WebContentFragmentDirections() {
  }

  /**
   * Some actions are declared as plain NavDirections and others as a nested WelcomeNavDirections
   * type. Each declared type must stay assignable from what the delegate returns.
   */
  @NonNull
  public static NavDirections toAccountSettings() {
    return WelcomeNavDirections.toAccountSettings();
  }

  @NonNull
  public static WelcomeNavDirections.ToAddressSelection toAddressSelection() {
    return WelcomeNavDirections.toAddressSelection();
  }

  /**
   * checkoutParams is marked non-null but is not checked here; it is passed straight to the
   * delegate.
   */
  @NonNull
  public static WelcomeNavDirections.ToCheckout toCheckout(@NonNull CheckoutParams checkoutParams) {
    return WelcomeNavDirections.toCheckout(checkoutParams);
  }

  @NonNull
  public static NavDirections toDevOptions() {
    return WelcomeNavDirections.toDevOptions();
  }

  @NonNull
  public static NavDirections toFavouritesOnBoarding() {
    return WelcomeNavDirections.toFavouritesOnBoarding();
  }

  /**
   * email may be null and is forwarded as is.
   */
  @NonNull
  public static WelcomeNavDirections.ToForgotPassword toForgotPassword(@Nullable String email) {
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
  public static WelcomeNavDirections.ToHome toHome(@NonNull HomeViewArgs homeViewArgs) {
    return WelcomeNavDirections.toHome(homeViewArgs);
  }

  /**
   * The source enum-like value from InviteFriendsFragment is forwarded unchanged.
   */
  @NonNull
  public static WelcomeNavDirections.ToInviteFriends toInviteFriends(@NonNull InviteFriendsFragment.Source source) {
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
      @NonNull OrderCancelledParams orderCancelledParams) {
    return WelcomeNavDirections.toOrderCancelled(orderCancelledParams);
  }

  /**
   * Accepts null and hands it on without substitution.
   */
  @NonNull
  public static WelcomeNavDirections.ToOrderTrackerController toOrderTrackerController(
      @Nullable OrderTrackerControllerParams orderTrackerControllerParams) {
    return WelcomeNavDirections.toOrderTrackerController(orderTrackerControllerParams);
  }

  /**
   * Despite the parameter name, the type is OrderTrackerParams from the tracker.navigation
   * package; it may be null and is forwarded unchanged.
   */
  @NonNull
  public static WelcomeNavDirections.ToOrderTrackerV2 toOrderTrackerV2(
      @Nullable OrderTrackerParams orderTrackerParamsV2) {
    return WelcomeNavDirections.toOrderTrackerV2(orderTrackerParamsV2);
  }

  @NonNull
  public static WelcomeNavDirections.ToProfile toProfile(@NonNull ProfileParams profileParams) {
    return WelcomeNavDirections.toProfile(profileParams);
  }

  /**
   * savedAddressesParams is annotated non-null but receives no check before delegation.
   */
  @NonNull
  public static WelcomeNavDirections.ToSavedAddresses toSavedAddresses(@NonNull SavedAddressesParams savedAddressesParams) {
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

  /**
   * Like every other method here, returns whatever WelcomeNavDirections.toStart returns, with
   * nothing added.
   */
  @NonNull
  public static WelcomeNavDirections.ToStart toStart() {
    return WelcomeNavDirections.toStart();
  }
}

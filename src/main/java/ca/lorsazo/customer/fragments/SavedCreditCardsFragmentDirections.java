/*
 * Static factories for the navigation actions available from the saved-credit-cards screen. None
 * of them builds an action class of its own. Most forward to WelcomeNavDirections, toYourAccount
 * and toOrderTracker forward to HomeFragmentDirections, and toChangePassword wraps a fixed action
 * id with no arguments, so each result carries the action id and arguments defined by its target.
 */
package ca.lorsazo.customer.fragments;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import ca.lorsazo.customer.model.OrderTrackerParams;
import ca.lorsazo.customer.features.help.ui.HelpParams;
import ca.lorsazo.customer.features.home.ui.home.HomeViewArgs;
import ca.lorsazo.customer.features.order.ui.cancelled.OrderCancelledParams;
import ca.lorsazo.customer.features.order.ui.tracker.controller.OrderTrackerControllerParams;
import ca.lorsazo.customer.features.address.ui.savedaddress.SavedAddressesParams;
import ca.lorsazo.customer.view.YourAccountParams;
import ca.lorsazo.customer.features.checkout.ui.CheckoutParams;

import com.lorretor.lorsazo_android.R;
import com.lorretor.lorsazo_android.WelcomeNavDirections;

public class SavedCreditCardsFragmentDirections {
  /**
   * The constructor is private because the class exposes only static methods.
   */
  private SavedCreditCardsFragmentDirections() {
  }

  @NonNull
  public static WelcomeNavDirections.ToHome toHome(@NonNull HomeViewArgs args) {
    return WelcomeNavDirections.toHome(args);
  }

  @NonNull
  public static WelcomeNavDirections.ToAddressSelection toAddressSelection() {
    return WelcomeNavDirections.toAddressSelection();
  }

  @NonNull
  public static NavDirections toForgotPassword(@NonNull String toolbarTitle) {
    return WelcomeNavDirections.toForgotPassword(toolbarTitle);
  }

  @NonNull
  public static WelcomeNavDirections.ToHelp toHelp(@NonNull HelpParams params) {
    return WelcomeNavDirections.toHelp(params);
  }

  @NonNull
  public static WelcomeNavDirections.ToLogin toLogin() {
    return WelcomeNavDirections.toLogin();
  }

  @NonNull
  public static WelcomeNavDirections.ToStart toStart() {
    return WelcomeNavDirections.toStart();
  }

  @NonNull
  public static NavDirections toChangePassword() {
    // Built directly rather than delegated, and carries only the action id with an empty argument
    // set.
    return new androidx.navigation.ActionOnlyNavDirections(R.id.your_account_to_change_password);
  }

  @NonNull
  public static HomeFragmentDirections.RestaurantListToYourAccount toYourAccount(
      @NonNull YourAccountParams args) {
    // Returns the home screen's action object, so this screen navigates with the same action id as
    // that screen.
    return HomeFragmentDirections.restaurantListToYourAccount(args);
  }

  @NonNull
  public static NavDirections toGiftCards() {
    return WelcomeNavDirections.toGiftCards();
  }

  @NonNull
  public static WelcomeNavDirections.ToInviteFriends toInviteFriends(
      @NonNull InviteFriendsFragment.Source args) {
    // Maps the enum passed in to the Source type WelcomeNavDirections expects by matching constant
    // names; valueOf throws IllegalArgumentException if that type has no constant with the given
    // name.
    return WelcomeNavDirections.toInviteFriends(
        ca.lorsazo.customer.features.invite.ui.InviteFriendsFragment.Source.valueOf(args.name()));
  }

  @NonNull
  public static WelcomeNavDirections.ToCheckout toCheckout(
      @NonNull CheckoutParams args) {
    return WelcomeNavDirections.toCheckout(args);
  }

  @NonNull
  public static WelcomeNavDirections.ToSavedAddresses toSavedAddresses(
      @NonNull SavedAddressesParams args) {
    return WelcomeNavDirections.toSavedAddresses(args);
  }

  @NonNull
  public static NavDirections toShareLocationOptIn() {
    return WelcomeNavDirections.toShareLocationOptIn();
  }

  @NonNull
  public static NavDirections toSelfServe() {
    return WelcomeNavDirections.toSelfServe();
  }

  @NonNull
  public static WelcomeNavDirections.ToOrderCancelled toOrderCancelled(
      @NonNull OrderCancelledParams args) {
    return WelcomeNavDirections.toOrderCancelled(args);
  }

  @NonNull
  public static HomeFragmentDirections.HomeToOrderTracker toOrderTracker(
      @NonNull OrderTrackerParams args) {
    // Delegates to HomeFragmentDirections instead of WelcomeNavDirections, reusing the home
    // screen's order-tracker action.
    return HomeFragmentDirections.homeToOrderTracker(args);
  }

  @NonNull
  public static WelcomeNavDirections.ToOrderTrackerController toOrderTrackerController(
      @NonNull OrderTrackerControllerParams args) {
    return WelcomeNavDirections.toOrderTrackerController(args);
  }

  @NonNull
  public static NavDirections toMaintenanceFragment() {
    return WelcomeNavDirections.toMaintenanceFragment();
  }
}

/*
 * Offers the score dialog static factories for leaving it toward home, sign-in, account, help,
 * checkout, saved addresses, order tracking and other screens. The class has no state and cannot
 * be instantiated, so callers use only the static methods, and each call returns a new directions
 * object that holds the action and any argument passed in.
 */
package ca.lorsazo.customer.fragments.restaurantdetails;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import ca.lorsazo.customer.fragments.InviteFriendsFragment;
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

/**
 * Actions reachable from the score dialog. Each method only forwards to the WelcomeNavDirections
 * factory of the same name (toYourAccount and toOrderTracker to the global actions in
 * HomeFragmentDirections), so destinations and arguments are defined there and a change there
 * shows up here too.
 */
public class SkipScoreDialogFragmentDirections {
  /**
   * Private so that the class serves only as a holder of static factories.
   */
  private SkipScoreDialogFragmentDirections() {
  }

  @NonNull
  public static WelcomeNavDirections.ToHome toHome(@NonNull HomeViewArgs homeViewArgs) {
    return WelcomeNavDirections.toHome(homeViewArgs);
  }

  @NonNull
  public static WelcomeNavDirections.ToAddressSelection toAddressSelection() {
    return WelcomeNavDirections.toAddressSelection();
  }

  @NonNull
  public static NavDirections toForgotPassword(@NonNull String toolbarTitle) {
    // The title string is passed through unchanged; this method returns the plain NavDirections
    // type rather than a specific action class.
    return WelcomeNavDirections.toForgotPassword(toolbarTitle);
  }

  @NonNull
  public static WelcomeNavDirections.ToHelp toHelp(@NonNull HelpParams help) {
    return WelcomeNavDirections.toHelp(help);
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
    // Unlike its neighbours, this builds the directions right here from the action id
    // R.id.your_account_to_change_password, with no arguments, so its argument bundle is empty.
    return new androidx.navigation.ActionOnlyNavDirections(R.id.your_account_to_change_password);
  }

  @NonNull
  public static ca.lorsazo.customer.fragments.HomeFragmentDirections.RestaurantListToYourAccount toYourAccount(
      @NonNull YourAccountParams yourAccountParams) {
    // Reuses the action defined for the restaurant list, so its destination and argument rules
    // come from HomeFragmentDirections and not from WelcomeNavDirections.
    return ca.lorsazo.customer.fragments.HomeFragmentDirections.restaurantListToYourAccount(yourAccountParams);
  }

  @NonNull
  public static NavDirections toGiftCards() {
    return WelcomeNavDirections.toGiftCards();
  }

  @NonNull
  public static WelcomeNavDirections.ToInviteFriends toInviteFriends(
      @NonNull InviteFriendsFragment.Source source) {
    // The caller's Source belongs to a different enum type than the one the target expects, so the
    // value is mapped by constant name; valueOf throws IllegalArgumentException if the target enum
    // has no constant of that name.
    return WelcomeNavDirections.toInviteFriends(
        ca.lorsazo.customer.features.invite.ui.InviteFriendsFragment.Source.valueOf(source.name()));
  }

  @NonNull
  public static WelcomeNavDirections.ToCheckout toCheckout(
      @NonNull CheckoutParams checkoutform) {
    return WelcomeNavDirections.toCheckout(checkoutform);
  }

  @NonNull
  public static WelcomeNavDirections.ToSavedAddresses toSavedAddresses(
      @NonNull SavedAddressesParams addressParams) {
    return WelcomeNavDirections.toSavedAddresses(addressParams);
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
      @NonNull OrderCancelledParams orderCancellationParams) {
    return WelcomeNavDirections.toOrderCancelled(orderCancellationParams);
  }

  @NonNull
  public static ca.lorsazo.customer.fragments.HomeFragmentDirections.HomeToOrderTracker toOrderTracker(
      @NonNull OrderTrackerParams trackerFormParams) {
    // Like toYourAccount, this borrows a HomeFragmentDirections action, here the one from home to
    // the order tracker.
    return ca.lorsazo.customer.fragments.HomeFragmentDirections.homeToOrderTracker(trackerFormParams);
  }

  @NonNull
  public static WelcomeNavDirections.ToOrderTrackerController toOrderTrackerController(
      @NonNull OrderTrackerControllerParams trackerControllerForm) {
    return WelcomeNavDirections.toOrderTrackerController(trackerControllerForm);
  }

  @NonNull
  public static NavDirections toMaintenanceFragment() {
    return WelcomeNavDirections.toMaintenanceFragment();
  }
}

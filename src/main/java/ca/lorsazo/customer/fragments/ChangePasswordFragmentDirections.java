/*
 * Supplies the navigation requests that the change password screen can issue. Only one action, to
 * forgot password, is specific to this screen, and it carries no arguments. The other methods
 * delegate to WelcomeNavDirections or HomeFragmentDirections, so shared destinations are reached
 * with those classes' own action ids and argument rules. The class holds no state and all its
 * methods are static.
 */
package ca.lorsazo.customer.fragments;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import ca.lorsazo.customer.fragments.InviteFriendsFragment.Source;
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
import com.lorretor.lorsazo_android.WelcomeNavDirections.ToAddressSelection;
import com.lorretor.lorsazo_android.WelcomeNavDirections.ToCheckout;
import com.lorretor.lorsazo_android.WelcomeNavDirections.ToHelp;
import com.lorretor.lorsazo_android.WelcomeNavDirections.ToHome;
import com.lorretor.lorsazo_android.WelcomeNavDirections.ToInviteFriends;
import com.lorretor.lorsazo_android.WelcomeNavDirections.ToLogin;
import com.lorretor.lorsazo_android.WelcomeNavDirections.ToOrderCancelled;
import com.lorretor.lorsazo_android.WelcomeNavDirections.ToOrderTrackerController;
import com.lorretor.lorsazo_android.WelcomeNavDirections.ToSavedAddresses;
import com.lorretor.lorsazo_android.WelcomeNavDirections.ToStart;

public class ChangePasswordFragmentDirections {
  private ChangePasswordFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionChangePasswordToForgotPassword() {
    // ActionOnlyNavDirections sends an empty Bundle, unlike toForgotPassword further down, which
    // passes a toolbar title through WelcomeNavDirections.
    return new ActionOnlyNavDirections(R.id.action_change_password_to_forgot_password);
  }

  @NonNull
  public static ToHome toHome(@NonNull HomeViewArgs argument) {
    return WelcomeNavDirections.toHome(argument);
  }

  @NonNull
  public static ToAddressSelection toAddressSelection() {
    return WelcomeNavDirections.toAddressSelection();
  }

  @NonNull
  public static NavDirections toForgotPassword(@NonNull String toolbarTitle) {
    return WelcomeNavDirections.toForgotPassword(toolbarTitle);
  }

  @NonNull
  public static ToHelp toHelp(@NonNull HelpParams argument) {
    return WelcomeNavDirections.toHelp(argument);
  }

  @NonNull
  public static ToLogin toLogin() {
    return WelcomeNavDirections.toLogin();
  }

  @NonNull
  public static ToStart toStart() {
    return WelcomeNavDirections.toStart();
  }

  @NonNull
  public static NavDirections toChangePassword() {
    // Uses the same action id that the account screen uses to reach this screen, and it carries no
    // arguments.
    return new ActionOnlyNavDirections(R.id.your_account_to_change_password);
  }

  @NonNull
  public static HomeFragmentDirections.RestaurantListToYourAccount toYourAccount(@NonNull YourAccountParams argument) {
    // The action comes from HomeFragmentDirections, so the returned type is that class's
    // RestaurantListToYourAccount.
    return HomeFragmentDirections.restaurantListToYourAccount(argument);
  }

  @NonNull
  public static NavDirections toGiftCards() {
    return WelcomeNavDirections.toGiftCards();
  }

  @NonNull
  public static ToInviteFriends toInviteFriends(@NonNull Source argument) {
    // Converts between two distinct Source enum types by constant name; Enum.valueOf throws
    // IllegalArgumentException when the invite feature's enum has no constant with the same name.
    return WelcomeNavDirections.toInviteFriends(
        ca.lorsazo.customer.features.invite.ui.InviteFriendsFragment.Source.valueOf(argument.name()));
  }

  @NonNull
  public static ToCheckout toCheckout(@NonNull CheckoutParams argument) {
    // This takes the CheckoutParams from features.checkout.ui, not the view.checkout type used by
    // the cart's own checkout action.
    return WelcomeNavDirections.toCheckout(argument);
  }

  @NonNull
  public static ToSavedAddresses toSavedAddresses(@NonNull SavedAddressesParams argument) {
    return WelcomeNavDirections.toSavedAddresses(argument);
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
  public static ToOrderCancelled toOrderCancelled(@NonNull OrderCancelledParams argument) {
    return WelcomeNavDirections.toOrderCancelled(argument);
  }

  @NonNull
  public static HomeFragmentDirections.HomeToOrderTracker toOrderTracker(@NonNull OrderTrackerParams argument) {
    // Reuses HomeFragmentDirections' order tracker action rather than one from
    // WelcomeNavDirections.
    return HomeFragmentDirections.homeToOrderTracker(argument);
  }

  @NonNull
  public static ToOrderTrackerController toOrderTrackerController(
      @NonNull OrderTrackerControllerParams argument) {
    return WelcomeNavDirections.toOrderTrackerController(argument);
  }

  @NonNull
  public static NavDirections toMaintenanceFragment() {
    return WelcomeNavDirections.toMaintenanceFragment();
  }
}

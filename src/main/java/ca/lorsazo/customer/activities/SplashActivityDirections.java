/*
 * Supplies navigation directions as static factories, each returning the NavDirections that a
 * NavController navigates with. Most calls forward straight to the matching global action in
 * WelcomeNavDirections, so the action id and argument bundle come from there. toYourAccount and
 * toOrderTracker use the actions in HomeFragmentDirections instead, and toChangePassword builds
 * its own argument-free directions from a fixed action id. The class holds no state, so the
 * factories may be called in any order.
 */
package ca.lorsazo.customer.activities;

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

public class SplashActivityDirections {
  /**
   * Private, as the class only offers static factories and nothing here creates an instance.
   */
  private SplashActivityDirections() {
  }

  @NonNull
  public static WelcomeNavDirections.ToHome toHome(@NonNull HomeViewArgs params) {
    return WelcomeNavDirections.toHome(params);
  }

  @NonNull
  public static WelcomeNavDirections.ToAddressSelection toAddressSelection() {
    return WelcomeNavDirections.toAddressSelection();
  }

  @NonNull
  public static NavDirections toForgotPassword(@NonNull String toolbarTitle) {
    // Plain NavDirections is returned; the toolbar title is the action's one argument.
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
    // ActionOnlyNavDirections carries just the action id with an empty argument bundle, so the
    // destination gets no arguments from this call.
    return new androidx.navigation.ActionOnlyNavDirections(R.id.your_account_to_change_password);
  }

  @NonNull
  public static ca.lorsazo.customer.fragments.HomeFragmentDirections.RestaurantListToYourAccount toYourAccount(@NonNull YourAccountParams params) {
    // Forwards to HomeFragmentDirections, so the action id and argument handling are those of its
    // restaurant-list action.
    return ca.lorsazo.customer.fragments.HomeFragmentDirections.restaurantListToYourAccount(params);
  }

  @NonNull
  public static NavDirections toGiftCards() {
    return WelcomeNavDirections.toGiftCards();
  }

  @NonNull
  public static WelcomeNavDirections.ToInviteFriends toInviteFriends(@NonNull InviteFriendsFragment.Source source) {
    // The two Source enums are bridged by constant name. valueOf throws IllegalArgumentException
    // if a name in the fragments enum has no match in the features.invite enum, so both enums must
    // keep the same constant names.
    return WelcomeNavDirections.toInviteFriends(
        ca.lorsazo.customer.features.invite.ui.InviteFriendsFragment.Source.valueOf(source.name()));
  }

  @NonNull
  public static WelcomeNavDirections.ToCheckout toCheckout(@NonNull CheckoutParams params) {
    return WelcomeNavDirections.toCheckout(params);
  }

  @NonNull
  public static WelcomeNavDirections.ToSavedAddresses toSavedAddresses(
      @NonNull SavedAddressesParams params) {
    return WelcomeNavDirections.toSavedAddresses(params);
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
      @NonNull OrderCancelledParams params) {
    return WelcomeNavDirections.toOrderCancelled(params);
  }

  @NonNull
  public static ca.lorsazo.customer.fragments.HomeFragmentDirections.HomeToOrderTracker toOrderTracker(
      @NonNull OrderTrackerParams params) {
    // Like toYourAccount, this uses the action defined in HomeFragmentDirections rather than a
    // WelcomeNavDirections global action.
    return ca.lorsazo.customer.fragments.HomeFragmentDirections.homeToOrderTracker(params);
  }

  @NonNull
  public static WelcomeNavDirections.ToOrderTrackerController toOrderTrackerController(
      @NonNull OrderTrackerControllerParams params) {
    return WelcomeNavDirections.toOrderTrackerController(params);
  }

  @NonNull
  public static NavDirections toMaintenanceFragment() {
    return WelcomeNavDirections.toMaintenanceFragment();
  }
}

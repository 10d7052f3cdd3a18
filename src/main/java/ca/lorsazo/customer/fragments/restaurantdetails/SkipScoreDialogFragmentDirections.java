package ca.lorsazo.customer.fragments.restaurantdetails;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import ca.lorsazo.customer.fragments.InviteFriendsFragment;
import ca.lorsazo.customer.model.OrderTrackerParams;
import ca.lorsazo.customer.view.HelpParams;
import ca.lorsazo.customer.view.HomeViewArgs;
import ca.lorsazo.customer.view.OrderCancelledParams;
import ca.lorsazo.customer.view.OrderTrackerControllerParams;
import ca.lorsazo.customer.view.SavedAddressesParams;
import ca.lorsazo.customer.view.YourAccountParams;
import ca.lorsazo.customer.view.checkout.CheckoutParams;

import com.lorretor.lorsazo_android.WelcomeNavDirections;

/**
 * Actions reachable from the score dialog. Each method only forwards to the WelcomeNavDirections
 * factory of the same name, so destinations and arguments are defined there and a change there
 * shows up here too.
 */
public class SkipScoreDialogFragmentDirections {
  /**
   * Only the static factories are meant to be used; the private constructor blocks instances.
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

  /**
   * Return types follow the delegated factory: plain NavDirections for some actions, nested
   * WelcomeNavDirections types for others. If one changes, this signature has to change with it.
   */
  @NonNull
  public static NavDirections toForgotPassword() {
    return WelcomeNavDirections.toForgotPassword();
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
    return WelcomeNavDirections.toChangePassword();
  }

  @NonNull
  public static WelcomeNavDirections.ToYourAccount toYourAccount(
      @NonNull YourAccountParams yourAccountParams) {
    return WelcomeNavDirections.toYourAccount(yourAccountParams);
  }

  @NonNull
  public static NavDirections toGiftCards() {
    return WelcomeNavDirections.toGiftCards();
  }

  /**
   * The invite-friends Source is forwarded unchanged to the delegated factory.
   */
  @NonNull
  public static WelcomeNavDirections.ToInviteFriends toInviteFriends(
      @NonNull InviteFriendsFragment.Source source) {
    return WelcomeNavDirections.toInviteFriends(source);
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
  public static WelcomeNavDirections.ToOrderTracker toOrderTracker(
      @NonNull OrderTrackerParams trackerFormParams) {
    return WelcomeNavDirections.toOrderTracker(trackerFormParams);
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

package ca.lorsazo.customer.fragments;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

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
 * Navigation actions from the forgot-password screen. Every method forwards to
 * WelcomeNavDirections with the same arguments and returns its result, so action ids and bundles
 * come from there.
 */
public class ForgotPasswordFragmentDirections {
  /**
   * Only static factories are used, so this class is never instantiated.
   */
  private ForgotPasswordFragmentDirections() {
  }

  @NonNull
  public static WelcomeNavDirections.ToHome toHome(@NonNull HomeViewArgs params) {
    return WelcomeNavDirections.toHome(params);
  }

  @NonNull
  public static WelcomeNavDirections.ToAddressSelection toAddressSelection() {
    return WelcomeNavDirections.toAddressSelection();
  }

  /**
   * The full shared set is offered here as on the other screens, including this action.
   */
  @NonNull
  public static NavDirections toForgotPassword() {
    return WelcomeNavDirections.toForgotPassword();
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
    return WelcomeNavDirections.toChangePassword();
  }

  @NonNull
  public static WelcomeNavDirections.ToYourAccount toYourAccount(@NonNull YourAccountParams params) {
    return WelcomeNavDirections.toYourAccount(params);
  }

  @NonNull
  public static NavDirections toGiftCards() {
    return WelcomeNavDirections.toGiftCards();
  }

  /**
   * The referral source is passed through unchanged.
   */
  @NonNull
  public static WelcomeNavDirections.ToInviteFriends toInviteFriends(
      @NonNull InviteFriendsFragment.Source referralCodeSource) {
    return WelcomeNavDirections.toInviteFriends(referralCodeSource);
  }

  @NonNull
  public static WelcomeNavDirections.ToCheckout toCheckout(@NonNull CheckoutParams checkoutParams) {
    return WelcomeNavDirections.toCheckout(checkoutParams);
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
  public static WelcomeNavDirections.ToOrderTracker toOrderTracker(
      @NonNull OrderTrackerParams params) {
    return WelcomeNavDirections.toOrderTracker(params);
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

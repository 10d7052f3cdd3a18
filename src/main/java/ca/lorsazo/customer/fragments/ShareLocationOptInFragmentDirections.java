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
 * Exit actions for the share-location opt-in screen. Every method delegates to
 * WelcomeNavDirections, so this list must stay in step with it. The private constructor means only
 * the static methods are used.
 */
public class ShareLocationOptInFragmentDirections {
  private ShareLocationOptInFragmentDirections() {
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
  public static WelcomeNavDirections.ToYourAccount toYourAccount(
      @NonNull YourAccountParams args) {
    return WelcomeNavDirections.toYourAccount(args);
  }

  @NonNull
  public static NavDirections toGiftCards() {
    return WelcomeNavDirections.toGiftCards();
  }

  @NonNull
  public static WelcomeNavDirections.ToInviteFriends toInviteFriends(
      @NonNull InviteFriendsFragment.Source args) {
    return WelcomeNavDirections.toInviteFriends(args);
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
  public static WelcomeNavDirections.ToOrderTracker toOrderTracker(
      @NonNull OrderTrackerParams args) {
    return WelcomeNavDirections.toOrderTracker(args);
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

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
 * Offers the same forwarding methods as StartFragmentDirections, without the two start-specific
 * actions. Each call returns exactly what the matching WelcomeNavDirections method returns, so
 * both classes give equal results for the same input.
 */
public class TrampolineFragmentDirections {
  /**
   * Holds no state and is never instantiated; use the static methods.
   */
  private TrampolineFragmentDirections() {
  }

  /**
   * The args object is passed through unchanged, and the non-null contract belongs to
   * WelcomeNavDirections.toHome.
   */
  @NonNull
  public static WelcomeNavDirections.ToHome toHome(@NonNull HomeViewArgs args) {
    return WelcomeNavDirections.toHome(args);
  }

  @NonNull
  public static WelcomeNavDirections.ToAddressSelection toAddressSelection() {
    return WelcomeNavDirections.toAddressSelection();
  }

  /**
   * Typed as plain NavDirections because the target takes no arguments to set.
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
  public static WelcomeNavDirections.ToYourAccount toYourAccount(
      @NonNull YourAccountParams params) {
    return WelcomeNavDirections.toYourAccount(params);
  }

  @NonNull
  public static NavDirections toGiftCards() {
    return WelcomeNavDirections.toGiftCards();
  }

  @NonNull
  public static WelcomeNavDirections.ToInviteFriends toInviteFriends(
      @NonNull InviteFriendsFragment.Source sourceParam) {
    return WelcomeNavDirections.toInviteFriends(sourceParam);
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

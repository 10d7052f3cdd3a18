/*
 * Builds the navigation actions that can be taken from the menu-item screen. Each static method
 * passes its arguments unchanged to the method of the same name on WelcomeNavDirections and
 * returns that result. So these actions are shared destinations, such as home, login, checkout,
 * help and order tracking, and not actions unique to this screen. Actions with no argument are
 * typed as plain NavDirections or as a WelcomeNavDirections type. Actions with an argument return
 * the typed WelcomeNavDirections class, whose own setters can then change that argument.
 */
package com.lorretor.lorsazo_android.fragments;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import ca.lorsazo.customer.features.invite.ui.InviteFriendsFragment;
import ca.lorsazo.customer.features.order.ui.tracker.navigation.OrderTrackerParams;
import ca.lorsazo.customer.features.help.ui.HelpParams;
import ca.lorsazo.customer.features.home.ui.home.HomeViewArgs;
import ca.lorsazo.customer.features.order.ui.cancelled.OrderCancelledParams;
import ca.lorsazo.customer.features.order.ui.tracker.controller.OrderTrackerControllerParams;
import ca.lorsazo.customer.features.address.ui.savedaddress.SavedAddressesParams;
import ca.lorsazo.customer.view.YourAccountParams;
import ca.lorsazo.customer.features.checkout.ui.CheckoutParams;

import com.lorretor.lorsazo_android.WelcomeNavDirections;

public class MenuItemFragmentDirections {
  /**
   * Private so the class serves only as a holder of static factory methods.
   */
  private MenuItemFragmentDirections() {
  }

  @NonNull
  public static WelcomeNavDirections.ToHome toHome(@NonNull HomeViewArgs args) {
    // Returns the same action object that WelcomeNavDirections builds, so a change there applies
    // to every screen that navigates through it.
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
      @NonNull YourAccountParams params) {
    return WelcomeNavDirections.toYourAccount(params);
  }

  @NonNull
  public static NavDirections toGiftCards() {
    return WelcomeNavDirections.toGiftCards();
  }

  @NonNull
  public static WelcomeNavDirections.ToInviteFriends toInviteFriends(
      @NonNull InviteFriendsFragment.Source source) {
    return WelcomeNavDirections.toInviteFriends(source);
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
    // This OrderTrackerParams comes from the tracker navigation package, a different type from the
    // model class of the same simple name that OrderTrackerFragmentArgs reads.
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

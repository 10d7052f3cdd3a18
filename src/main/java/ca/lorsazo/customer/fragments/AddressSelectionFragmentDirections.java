/*
 * Supplies the navigation directions used from the address selection destination as static
 * factories. Two actions are defined here: one to home with no arguments, and one to start. The
 * start action's ActionAddressSelectionToStart object records the animateImages and
 * redirectToReferScreen flags only as they are set, and fills in defaults when asked for its
 * Bundle. The remaining factories forward to global actions in WelcomeNavDirections or to actions
 * in HomeFragmentDirections, matching the set offered by SplashActivityDirections. Apart from the
 * directions objects themselves, no state is kept between calls.
 */
package ca.lorsazo.customer.fragments;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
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

import java.util.HashMap;

public class AddressSelectionFragmentDirections {
    /**
     * Private, as callers only use the static factories.
     */
    private AddressSelectionFragmentDirections() {
    }

    @NonNull
    public static NavDirections actionAddressSelectionToHome() {
        // Argument-free: ActionOnlyNavDirections pairs the action id with an empty Bundle.
        return new ActionOnlyNavDirections(R.id.action_address_selection_to_home);
    }

    @NonNull
    public static ActionAddressSelectionToStart actionAddressSelectionToStart() {
        // A new instance is returned on each call with no flags set. getArguments and the
        // getters fall back to the defaults for unset flags.
        return new ActionAddressSelectionToStart();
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
        // Reuses the change-password action id that SplashActivityDirections also uses, rather
        // than an address-selection action.
        return new ActionOnlyNavDirections(R.id.your_account_to_change_password);
    }

    @NonNull
    public static HomeFragmentDirections.RestaurantListToYourAccount toYourAccount(@NonNull YourAccountParams params) {
        // Forwards to HomeFragmentDirections, so the restaurant-list action's id and argument
        // handling apply.
        return HomeFragmentDirections.restaurantListToYourAccount(params);
    }

    @NonNull
    public static NavDirections toGiftCards() {
        return WelcomeNavDirections.toGiftCards();
    }

    @NonNull
    public static WelcomeNavDirections.ToInviteFriends toInviteFriends(@NonNull InviteFriendsFragment.Source source) {
        // Maps between the two Source enums by constant name. valueOf throws
        // IllegalArgumentException for a name missing from the features.invite enum.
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
    public static WelcomeNavDirections.ToOrderCancelled toOrderCancelled(@NonNull OrderCancelledParams params) {
        return WelcomeNavDirections.toOrderCancelled(params);
    }

  @NonNull
  public static HomeFragmentDirections.HomeToOrderTracker toOrderTracker(
      @NonNull OrderTrackerParams params) {
    // Also taken from HomeFragmentDirections rather than WelcomeNavDirections.
    return HomeFragmentDirections.homeToOrderTracker(params);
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

  /**
   * Mutable directions object. Setters write into the map and return this for chaining, so flags
   * can be set after the factory call and before navigating.
   */
  public static class ActionAddressSelectionToStart implements NavDirections {
    /**
     * Holds only the flags a setter has written; an absent key means the default applies.
     */
    private final HashMap arguments = new HashMap();

    /**
     * Private, so instances come only from actionAddressSelectionToStart.
     */
    private ActionAddressSelectionToStart() {
    }

    @NonNull
    public ActionAddressSelectionToStart setAnimateImages(boolean animateImages) {
      arguments.put("animateImages", animateImages);
      return this;
    }

    @NonNull
    public ActionAddressSelectionToStart setRedirectToReferScreen(boolean redirectToReferScreen) {
      arguments.put("redirectToReferScreen", redirectToReferScreen);
      return this;
    }

    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public Bundle getArguments() {
      // Both keys are always written, with unset flags taking their defaults. For example, after
      // only setRedirectToReferScreen(true), the bundle holds animateImages=true and
      // redirectToReferScreen=true.
      Bundle __result = new Bundle();
      if (arguments.containsKey("animateImages")) {
        boolean animateImages = (boolean) arguments.get("animateImages");
        __result.putBoolean("animateImages", animateImages);
      } else {
        // animateImages defaults to true, unlike the other flag.
        __result.putBoolean("animateImages", true);
      }
      if (arguments.containsKey("redirectToReferScreen")) {
        boolean redirectToReferScreen = (boolean) arguments.get("redirectToReferScreen");
        __result.putBoolean("redirectToReferScreen", redirectToReferScreen);
      } else {
        __result.putBoolean("redirectToReferScreen", false);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // The fixed action id also takes part in equals and hashCode.
      return R.id.action_address_selection_to_start;
    }

    @SuppressWarnings("unchecked")
    public boolean getAnimateImages() {
      // Reads the map, falling back to the default when setAnimateImages was not called.
      if (!arguments.containsKey("animateImages")) {
        return true;
      }
      return (boolean) arguments.get("animateImages");
    }

    @SuppressWarnings("unchecked")
    public boolean getRedirectToReferScreen() {
      // Defaults to false, matching what getArguments writes for an unset flag.
      if (!arguments.containsKey("redirectToReferScreen")) {
        return false;
      }
      return (boolean) arguments.get("redirectToReferScreen");
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      ActionAddressSelectionToStart that = (ActionAddressSelectionToStart) object;
      // Presence is compared as well as value. A fresh instance and one given
      // setAnimateImages(true) are therefore unequal, although both produce the same bundle and
      // hash.
      if (arguments.containsKey("animateImages") != that.arguments.containsKey("animateImages")) {
        return false;
      }
      if (getAnimateImages() != that.getAnimateImages()) {
        return false;
      }
      if (arguments.containsKey("redirectToReferScreen") != that.arguments.containsKey("redirectToReferScreen")) {
        return false;
      }
      if (getRedirectToReferScreen() != that.getRedirectToReferScreen()) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // With both flags at their defaults (true, false), the first two steps give 32 and then 992.
      // The last step adds the action id to 31 * 992 = 30752, and int arithmetic wraps on
      // overflow.
      result = 31 * result + (getAnimateImages() ? 1 : 0);
      result = 31 * result + (getRedirectToReferScreen() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionAddressSelectionToStart(actionId=" + getActionId() + "){"
          + "animateImages=" + getAnimateImages()
          + ", redirectToReferScreen=" + getRedirectToReferScreen()
          + "}";
    }
  }
}

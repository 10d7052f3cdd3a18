/*
 * Supplies the navigation actions available from the email sign-up screen as NavDirections
 * objects. Only the action to address selection is defined here, with two optional arguments.
 * Every other factory except toChangePassword passes straight through to WelcomeNavDirections or
 * HomeFragmentDirections, so code on this screen reaches those shared destinations through one
 * class. Navigation reads the action id and the Bundle from getArguments. Setters must run before
 * that Bundle is taken, because getArguments builds a fresh Bundle from the current map on each
 * call.
 */
package ca.lorsazo.customer.fragments;

import android.os.Bundle;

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

import java.util.HashMap;

/**
 * Static factories only; the private constructor blocks instances.
 */
public class SignUpWithEmailFragmentDirections {
  private SignUpWithEmailFragmentDirections() {
  }

  /**
   * Returns a new action with no arguments set, so its getters yield false and 0 until a setter is
   * called.
   */
  @NonNull
  public static ActionSignUpWithEmailToAddressSelection actionSignUpWithEmailToAddressSelection() {
    return new ActionSignUpWithEmailToAddressSelection();
  }

  /**
   * Each factory from here down hands its arguments unchanged to the matching WelcomeNavDirections
   * or HomeFragmentDirections factory and returns that result.
   */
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

  /**
   * Built inline from the your_account_to_change_password action id with no arguments, not through
   * another directions class.
   */
  @NonNull
  public static NavDirections toChangePassword() {
    return new androidx.navigation.ActionOnlyNavDirections(R.id.your_account_to_change_password);
  }

  /**
   * Uses the action that HomeFragmentDirections defines from the restaurant list to the account
   * screen.
   */
  @NonNull
  public static HomeFragmentDirections.RestaurantListToYourAccount toYourAccount(@NonNull YourAccountParams params) {
    return HomeFragmentDirections.restaurantListToYourAccount(params);
  }

  @NonNull
  public static NavDirections toGiftCards() {
    return WelcomeNavDirections.toGiftCards();
  }

  /**
   * Converts the same-package InviteFriendsFragment.Source to the invite feature's enum of the
   * same simple name by constant name. Enum.valueOf throws IllegalArgumentException if the target
   * enum has no constant with that name.
   */
  @NonNull
  public static WelcomeNavDirections.ToInviteFriends toInviteFriends(@NonNull InviteFriendsFragment.Source source) {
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

  /**
   * Order tracking goes through HomeFragmentDirections, while the tracker controller below goes
   * through WelcomeNavDirections.
   */
  @NonNull
  public static HomeFragmentDirections.HomeToOrderTracker toOrderTracker(
      @NonNull OrderTrackerParams params) {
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
   * Mutable NavDirections for the sign-up-to-address-selection action; its map starts empty and
   * only the two setters fill it.
   */
  public static class ActionSignUpWithEmailToAddressSelection implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionSignUpWithEmailToAddressSelection() {
    }

    /**
     * Setters return this so calls chain, e.g.
     * actionSignUpWithEmailToAddressSelection().setPopBackOnSuccess(true).setPopBackToDestinationId(id).
     */
    @NonNull
    public ActionSignUpWithEmailToAddressSelection setPopBackOnSuccess(boolean popBackOnSuccess) {
      this.arguments.put("popBackOnSuccess", popBackOnSuccess);
      return this;
    }

    @NonNull
    public ActionSignUpWithEmailToAddressSelection setPopBackToDestinationId(
        int popBackToDestinationId) {
      this.arguments.put("popBackToDestinationId", popBackToDestinationId);
      return this;
    }

    /**
     * Always writes both keys, using false and 0 for unset values, so the receiving screen sees
     * the same defaults the getters report.
     */
    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("popBackOnSuccess")) {
        boolean popBackOnSuccess = (boolean) arguments.get("popBackOnSuccess");
        __result.putBoolean("popBackOnSuccess", popBackOnSuccess);
      } else {
        __result.putBoolean("popBackOnSuccess", false);
      }
      if (arguments.containsKey("popBackToDestinationId")) {
        // The cast holds because within this class only setPopBackToDestinationId stores this key,
        // always as a boxed int.
        int popBackToDestinationId = (int) arguments.get("popBackToDestinationId");
        __result.putInt("popBackToDestinationId", popBackToDestinationId);
      } else {
        __result.putInt("popBackToDestinationId", 0);
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    public boolean getPopBackOnSuccess() {
      return arguments.containsKey("popBackOnSuccess") && (boolean) arguments.get("popBackOnSuccess");
    }

    @SuppressWarnings("unchecked")
    public int getPopBackToDestinationId() {
      // An unset value reads as 0, matching what getArguments writes.
      return arguments.containsKey("popBackToDestinationId") ? (int) arguments.get("popBackToDestinationId") : 0;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionSignUpWithEmailToAddressSelection that = (ActionSignUpWithEmailToAddressSelection) object;
      // A value set explicitly to its default differs from an unset one, so
      // setPopBackOnSuccess(false) makes the action unequal to a fresh one.
      if (arguments.containsKey("popBackOnSuccess") != that.arguments.containsKey("popBackOnSuccess")) {
        return false;
      }
      if (getPopBackOnSuccess() != that.getPopBackOnSuccess()) {
        return false;
      }
      if (arguments.containsKey("popBackToDestinationId") != that.arguments.containsKey("popBackToDestinationId")) {
        return false;
      }
      if (getPopBackToDestinationId() != that.getPopBackToDestinationId()) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    /**
     * Example: with popBackOnSuccess true and popBackToDestinationId 5 the running value goes 1,
     * 32, 997, then 30907 plus the action id. Int arithmetic wraps on overflow, which only alters
     * the hash.
     */
    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getPopBackOnSuccess() ? 1 : 0);
      result = 31 * result + getPopBackToDestinationId();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionSignUpWithEmailToAddressSelection(actionId=" + getActionId() + "){"
          + "popBackOnSuccess=" + getPopBackOnSuccess()
          + ", popBackToDestinationId=" + getPopBackToDestinationId()
          + "}";
    }

    /**
     * Fixed id of the graph action from email sign-up to address selection, taken from the app's R
     * class.
     */
    @Override
    public int getActionId() {
      return R.id.action_signUp_with_email_to_address_selection;
    }
  }
}

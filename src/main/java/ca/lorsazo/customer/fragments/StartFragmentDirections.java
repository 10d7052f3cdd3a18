/*
 * Builds Jetpack Navigation directions. Two nested action classes keep optional arguments in a
 * private map and copy them into a fresh Bundle, with defaults for unset keys, whenever the
 * navigation component asks for arguments. Their equality and hashing are also derived from that
 * map. The remaining static factories hold no state of their own. Most forward to
 * WelcomeNavDirections, two forward to HomeFragmentDirections, and toChangePassword builds an
 * argument-free action from an id. A caller gets a builder from a factory, chains setters, then
 * hands the result to a NavController.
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

public class StartFragmentDirections {
  /**
   * Private, so the class is only a holder of static factories and is never instantiated.
   */
  private StartFragmentDirections() {
  }

  @NonNull
  public static ActionStartToCreateAccount actionStartToCreateAccount() {
    // Returns a new builder whose map is empty; unset arguments later resolve to false in
    // getArguments and the getters, so the setter chain may stop at any point.
    return new ActionStartToCreateAccount();
  }

  @NonNull
  public static ActionStartToAddressSelection actionStartToAddressSelection() {
    return new ActionStartToAddressSelection();
  }

  @NonNull
  public static WelcomeNavDirections.ToHome toHome(@NonNull HomeViewArgs args) {
    // Forwards to WelcomeNavDirections; the returned type alone supplies the action id, arguments
    // and equality.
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

  @NonNull
  public static NavDirections toChangePassword() {
    // Unlike the other factories, builds an ActionOnlyNavDirections directly from the action id;
    // it carries no arguments, so its Bundle is empty.
    return new androidx.navigation.ActionOnlyNavDirections(R.id.your_account_to_change_password);
  }

  @NonNull
  public static HomeFragmentDirections.RestaurantListToYourAccount toYourAccount(
      @NonNull YourAccountParams params) {
    // Forwards to HomeFragmentDirections rather than WelcomeNavDirections, as toOrderTracker also
    // does.
    return HomeFragmentDirections.restaurantListToYourAccount(params);
  }

  @NonNull
  public static NavDirections toGiftCards() {
    return WelcomeNavDirections.toGiftCards();
  }

  @NonNull
  public static WelcomeNavDirections.ToInviteFriends toInviteFriends(
      @NonNull InviteFriendsFragment.Source sourceParam) {
    // Converts between two Source enums by constant name: the parameter type resolves within this
    // package, while the target is the one in the invite feature package. Enum.valueOf throws
    // IllegalArgumentException if the target has no constant with the same name.
    return WelcomeNavDirections.toInviteFriends(
        ca.lorsazo.customer.features.invite.ui.InviteFriendsFragment.Source.valueOf(sourceParam.name()));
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

  public static class ActionStartToCreateAccount implements NavDirections {
    /**
     * Raw map from argument key to boxed value; a key is present only after its setter has run,
     * and that presence, not just the value, affects equals.
     */
    private final HashMap arguments = new HashMap();

    private ActionStartToCreateAccount() {
    }

    @NonNull
    public ActionStartToCreateAccount setShowBackArrow(boolean showBackArrow) {
      // Autoboxes to Boolean; a second call replaces the earlier value, and returning this allows
      // chaining.
      this.arguments.put("showBackArrow", showBackArrow);
      return this;
    }

    @NonNull
    public ActionStartToCreateAccount setIsCheckout(boolean isCheckout) {
      this.arguments.put("isCheckout", isCheckout);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // A new Bundle is built on every call, so setter calls made after an earlier call show up in
      // the next result. Every key is always written, with false when unset.
      Bundle __result = new Bundle();
      if (arguments.containsKey("showBackArrow")) {
        // The cast unboxes the stored Boolean and relies on the setter being the only writer of
        // this key.
        boolean showBackArrow = (boolean) arguments.get("showBackArrow");
        __result.putBoolean("showBackArrow", showBackArrow);
      } else {
        __result.putBoolean("showBackArrow", false);
      }
      if (arguments.containsKey("isCheckout")) {
        boolean isCheckout = (boolean) arguments.get("isCheckout");
        __result.putBoolean("isCheckout", isCheckout);
      } else {
        __result.putBoolean("isCheckout", false);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // The id the NavController looks up in the navigation graph to find the destination.
      return R.id.action_start_to_create_account;
    }

    @SuppressWarnings("unchecked")
    public boolean getShowBackArrow() {
      // Unset arguments fall back to the same default that getArguments() uses
      if (!arguments.containsKey("showBackArrow")) {
        return false;
      }
      return (boolean) arguments.get("showBackArrow");
    }

    @SuppressWarnings("unchecked")
    public boolean getIsCheckout() {
      if (!arguments.containsKey("isCheckout")) {
        return false;
      }
      return (boolean) arguments.get("isCheckout");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object != null && getClass() == object.getClass()) {
        ActionStartToCreateAccount that = (ActionStartToCreateAccount) object;
        // Key presence is compared before values, so an instance whose showBackArrow was set to
        // false is not equal to one where it was never set, although both produce the same Bundle.
        if (arguments.containsKey("showBackArrow") != that.arguments.containsKey("showBackArrow")) {
          return false;
        }
        if (getShowBackArrow() != that.getShowBackArrow()) {
          return false;
        }
        if (arguments.containsKey("isCheckout") != that.arguments.containsKey("isCheckout")) {
          return false;
        }
        if (getIsCheckout() != that.getIsCheckout()) {
          return false;
        }
        if (getActionId() != that.getActionId()) {
          return false;
        }
        return true;
      }
      return false;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Uses the usual 31 multiplier over getter values: with showBackArrow true and isCheckout
      // false it is 31*1+1 = 32, then 31*32+0 = 992, then 992*31 plus the action id. It ignores
      // key presence, so instances that differ only in presence share a hash.
      result = 31 * result + (getShowBackArrow() ? 1 : 0);
      result = 31 * result + (getIsCheckout() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionStartToCreateAccount(actionId=" + getActionId() + "){"
          + "showBackArrow=" + getShowBackArrow()
          + ", isCheckout=" + getIsCheckout()
          + "}";
    }
  }

  public static class ActionStartToAddressSelection implements NavDirections {
    /**
     * Same keyed-map scheme as ActionStartToCreateAccount, here with one boolean and one int
     * argument.
     */
    private final HashMap arguments = new HashMap();

    private ActionStartToAddressSelection() {
    }

    @NonNull
    public ActionStartToAddressSelection setPopBackOnSuccess(boolean popBackOnSuccess) {
      this.arguments.put("popBackOnSuccess", popBackOnSuccess);
      return this;
    }

    @NonNull
    public ActionStartToAddressSelection setPopBackToDestinationId(int popBackToDestinationId) {
      this.arguments.put("popBackToDestinationId", popBackToDestinationId);
      return this;
    }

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
        // The cast unboxes the Integer put by setPopBackToDestinationId; when the key is unset,
        // the Bundle gets 0 instead.
        int popBackToDestinationId = (int) arguments.get("popBackToDestinationId");
        __result.putInt("popBackToDestinationId", popBackToDestinationId);
      } else {
        __result.putInt("popBackToDestinationId", 0);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_start_to_address_selection;
    }

    @SuppressWarnings("unchecked")
    public boolean getPopBackOnSuccess() {
      // Unset arguments fall back to the same default that getArguments() uses
      if (!arguments.containsKey("popBackOnSuccess")) {
        return false;
      }
      return (boolean) arguments.get("popBackOnSuccess");
    }

    @SuppressWarnings("unchecked")
    public int getPopBackToDestinationId() {
      if (!arguments.containsKey("popBackToDestinationId")) {
        return 0;
      }
      return (int) arguments.get("popBackToDestinationId");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object != null && getClass() == object.getClass()) {
        ActionStartToAddressSelection that = (ActionStartToAddressSelection) object;
        if (arguments.containsKey("popBackOnSuccess") != that.arguments.containsKey("popBackOnSuccess")) {
          return false;
        }
        if (getPopBackOnSuccess() != that.getPopBackOnSuccess()) {
          return false;
        }
        // As in the create-account action, key presence is compared, so an explicit 0 is not equal
        // to leaving the id unset.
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
      return false;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getPopBackOnSuccess() ? 1 : 0);
      // The int value enters the hash directly: popBackOnSuccess true and an id of 5 give 31*1+1 =
      // 32, then 31*32+5 = 997, then 997*31 plus the action id.
      result = 31 * result + getPopBackToDestinationId();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Prints resolved values, so an unset key shows its default and cannot be told apart from an
      // explicitly set one.
      return "ActionStartToAddressSelection(actionId=" + getActionId() + "){"
          + "popBackOnSuccess=" + getPopBackOnSuccess()
          + ", popBackToDestinationId=" + getPopBackToDestinationId()
          + "}";
    }
  }
}

/*
 * Static factories for the navigation actions that the saved-addresses screen can take. Only
 * savedAddressToAddressSelection creates an action defined in this class. toChangePassword builds
 * an argument-less ActionOnlyNavDirections directly, and every other factory delegates to
 * WelcomeNavDirections or HomeFragmentDirections and returns their objects.
 * SavedAddressToAddressSelection gathers two optional arguments through chained setters and turns
 * them into a Bundle, with defaults filled in, only when getArguments is called.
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

public class SavedAddressesFragmentDirections {
  /**
   * The private constructor keeps this class from being instantiated; it is used only through its
   * static methods.
   */
  private SavedAddressesFragmentDirections() {
  }

  @NonNull
  public static SavedAddressToAddressSelection savedAddressToAddressSelection() {
    // Returns a fresh action with no arguments set, so getArguments yields the defaults false and
    // 0 until the setters are called.
    return new SavedAddressToAddressSelection();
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
    // Unlike most of its neighbours, this does not delegate: it wraps the action id directly and
    // passes no arguments.
    return new androidx.navigation.ActionOnlyNavDirections(R.id.your_account_to_change_password);
  }

  @NonNull
  public static HomeFragmentDirections.RestaurantListToYourAccount toYourAccount(
      @NonNull YourAccountParams args) {
    // Reuses the home screen's action, so the action id and argument handling are those of
    // HomeFragmentDirections.
    return HomeFragmentDirections.restaurantListToYourAccount(args);
  }

  @NonNull
  public static NavDirections toGiftCards() {
    return WelcomeNavDirections.toGiftCards();
  }

  @NonNull
  public static WelcomeNavDirections.ToInviteFriends toInviteFriends(
      @NonNull InviteFriendsFragment.Source args) {
    // Converts between two enum types by constant name: valueOf looks up args.name() in the Source
    // type that WelcomeNavDirections expects, and throws IllegalArgumentException if it has no
    // constant of that name.
    return WelcomeNavDirections.toInviteFriends(
        ca.lorsazo.customer.features.invite.ui.InviteFriendsFragment.Source.valueOf(args.name()));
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
  public static HomeFragmentDirections.HomeToOrderTracker toOrderTracker(
      @NonNull OrderTrackerParams args) {
    // Built by HomeFragmentDirections rather than WelcomeNavDirections, so it carries the home
    // screen's order-tracker action.
    return HomeFragmentDirections.homeToOrderTracker(args);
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

  public static class SavedAddressToAddressSelection implements NavDirections {
    /**
     * Holds only the values given to the setters; getArguments fills in defaults for any key
     * missing here.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private SavedAddressToAddressSelection() {
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public SavedAddressToAddressSelection setPopBackOnSuccess(boolean popBackOnSuccess) {
      // The primitive is autoboxed to Boolean, which the getter and getArguments unbox again.
      this.arguments.put("popBackOnSuccess", popBackOnSuccess);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public SavedAddressToAddressSelection setPopBackToDestinationId(int popBackToDestinationId) {
      this.arguments.put("popBackToDestinationId", popBackToDestinationId);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // The Bundle always carries both keys: a value that was never set is written as false here,
      // and as 0 below.
      if (arguments.containsKey("popBackOnSuccess")) {
        boolean popBackOnSuccess = (boolean) arguments.get("popBackOnSuccess");
        __result.putBoolean("popBackOnSuccess", popBackOnSuccess);
      } else {
        __result.putBoolean("popBackOnSuccess", false);
      }
      if (arguments.containsKey("popBackToDestinationId")) {
        int popBackToDestinationId = (int) arguments.get("popBackToDestinationId");
        __result.putInt("popBackToDestinationId", popBackToDestinationId);
      } else {
        __result.putInt("popBackToDestinationId", 0);
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    public boolean getPopBackOnSuccess() {
      // Unboxes the stored value directly, so setPopBackOnSuccess must have been called first;
      // otherwise the map returns null and unboxing it throws NullPointerException.
      return (boolean) arguments.get("popBackOnSuccess");
    }

    @SuppressWarnings("unchecked")
    public int getPopBackToDestinationId() {
      // Same rule as the other getter: the value must have been set through
      // setPopBackToDestinationId, or unboxing the missing value throws NullPointerException.
      return (int) arguments.get("popBackToDestinationId");
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      SavedAddressToAddressSelection that = (SavedAddressToAddressSelection) object;
      // Key presence is compared before the values, so an action whose value was set never equals
      // one whose value was left unset.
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
      // The action id is a fixed constant for this class, so this comparison only matters as part
      // of the general pattern and always passes here.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    @SuppressWarnings("unchecked")
    public int hashCode() {
      int result = 1;
      // Folds the three fields in order, e.g. true, destination 5 and action id A give ((31 + 1) *
      // 31 + 5) * 31 + A = 30907 + A, with int overflow wrapping silently.
      result = 31 * result + (getPopBackOnSuccess() ? 1 : 0);
      result = 31 * result + getPopBackToDestinationId();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "SavedAddressToAddressSelection(actionId=" + getActionId() + "){"
          + "popBackOnSuccess=" + getPopBackOnSuccess()
          + ", popBackToDestinationId=" + getPopBackToDestinationId()
          + "}";
    }

    @Override
    public int getActionId() {
      // Every instance reports this one action id, whatever arguments it holds.
      return R.id.saved_address_to_address_selection;
    }
  }
}

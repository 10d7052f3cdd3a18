/*
 * Builds the navigation actions available from the order-cancelled screen: static factory methods
 * return NavDirections objects that a NavController can follow. Most factories forward to shared
 * action builders in WelcomeNavDirections or HomeFragmentDirections. Three actions (help, tracker
 * detail and tracker-controller-to-home) are built here by nested classes. Each nested class keeps
 * its one required argument in a private map and rejects null at construction and in its setter.
 * It turns the map into a Bundle only when getArguments is called.
 */
package ca.lorsazo.customer.fragments;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import ca.lorsazo.customer.model.OrderTrackerData;
import ca.lorsazo.customer.model.OrderTrackerParams;
import ca.lorsazo.customer.view.HelpParams;
import ca.lorsazo.customer.view.HomeViewArgs;
import ca.lorsazo.customer.features.order.ui.cancelled.OrderCancelledParams;
import ca.lorsazo.customer.features.order.ui.tracker.controller.OrderTrackerControllerParams;
import ca.lorsazo.customer.features.address.ui.savedaddress.SavedAddressesParams;
import ca.lorsazo.customer.view.YourAccountParams;
import ca.lorsazo.customer.features.checkout.ui.CheckoutParams;

import com.lorretor.lorsazo_android.R;
import com.lorretor.lorsazo_android.WelcomeNavDirections;

import java.io.Serializable;
import java.util.HashMap;

public class OrderCancelledFragmentDirections {
  /**
   * Private so the class is used only through its static methods.
   */
  private OrderCancelledFragmentDirections() {
  }

  /**
   * Takes the HelpParams from the view package, a different type from the one toHelp accepts, and
   * leads to the action_help id rather than the forwarded help action.
   */
  @NonNull
  public static ActionHelp actionHelp(@NonNull HelpParams params) {
    return new ActionHelp(params);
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
  public static WelcomeNavDirections.ToHelp toHelp(@NonNull ca.lorsazo.customer.features.help.ui.HelpParams params) {
    return WelcomeNavDirections.toHelp(params);
  }

  /**
   * Same result as trackerControllerToHome, so both names navigate with the
   * tracker_controller_to_home id and a viewArgs argument.
   */
  @NonNull
  public static TrackerControllerToHome toHome(@NonNull HomeViewArgs viewArgs) {
    return trackerControllerToHome(viewArgs);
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
   * This action carries no arguments, so an ActionOnlyNavDirections holding only the
   * your_account_to_change_password id is enough.
   */
  @NonNull
  public static NavDirections toChangePassword() {
    return new androidx.navigation.ActionOnlyNavDirections(R.id.your_account_to_change_password);
  }

  @NonNull
  public static HomeFragmentDirections.RestaurantListToYourAccount toYourAccount(@NonNull YourAccountParams params) {
    return HomeFragmentDirections.restaurantListToYourAccount(params);
  }

  @NonNull
  public static NavDirections toGiftCards() {
    return WelcomeNavDirections.toGiftCards();
  }

  /**
   * Converts between the two Source enums by constant name: a source named X becomes the invite
   * feature's Source.X. valueOf throws IllegalArgumentException if that enum has no constant with
   * the same name.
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
  public static WelcomeNavDirections.ToSavedAddresses toSavedAddresses(@NonNull SavedAddressesParams params) {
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
  public static HomeFragmentDirections.HomeToOrderTracker toOrderTracker(@NonNull OrderTrackerParams params) {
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
   * Unlike most factories here, this one and the two beside it build their action locally instead
   * of forwarding.
   */
  @NonNull
  public static CancelFragmentToTrackerDetail cancelFragmentToTrackerDetail(
      @NonNull OrderTrackerData orderTracker) {
    return new CancelFragmentToTrackerDetail(orderTracker);
  }

  @NonNull
  public static TrackerControllerToHome trackerControllerToHome(@NonNull HomeViewArgs viewArgs) {
    return new TrackerControllerToHome(viewArgs);
  }

  /**
   * Action with id action_help carrying one required HelpParams under the key "params". Instances
   * stay mutable through setParams, which returns this so calls can be chained.
   */
  public static class ActionHelp implements NavDirections {
    /**
     * Raw map from argument name to value. The same key is used as the Bundle key in getArguments,
     * so the destination reads the value under that name.
     */
    private final HashMap arguments = new HashMap();

    private ActionHelp(@NonNull HelpParams params) {
      // @NonNull is not enforced at run time, so this check turns a null into
      // IllegalArgumentException here rather than a failure when the destination reads its
      // arguments.
      if (params == null) {
        throw new IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("params", params);
    }

    @NonNull
    public ActionHelp setParams(@NonNull HelpParams params) {
      if (params == null) {
        throw new IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.");
      }
      // Overwrites the stored value. The key stays present, so equals still sees the argument as
      // set.
      this.arguments.put("params", params);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("params")) {
        HelpParams params = (HelpParams) arguments.get("params");
        // The test is on the declared class, not the runtime object, so every call takes the same
        // branch. A Parcelable type goes through putParcelable, and a null value also takes that
        // path.
        if (Parcelable.class.isAssignableFrom(HelpParams.class) || params == null) {
          __result.putParcelable("params", Parcelable.class.cast(params));
        } else {
          if (Serializable.class.isAssignableFrom(HelpParams.class)) {
            __result.putSerializable("params", Serializable.class.cast(params));
          } else {
            // Reached only when HelpParams is neither Parcelable nor Serializable, in which case
            // every call to getArguments throws.
            throw new UnsupportedOperationException(HelpParams.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
          }
        }
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public HelpParams getParams() {
      // Unchecked cast from the raw map. Only the constructor and setParams put this key, and both
      // take a HelpParams.
      return (HelpParams) arguments.get("params");
    }

    @Override
    public int getActionId() {
      return R.id.action_help;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionHelp that = (ActionHelp) object;
      // Two actions are equal only when both hold or both lack the argument, their values match by
      // HelpParams.equals or are both null, and their action ids match.
      if (arguments.containsKey("params") != that.arguments.containsKey("params")) {
        return false;
      }
      if (getParams() != null ? !getParams().equals(that.getParams()) : that.getParams() != null) {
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
      // Folds the params hash h and the action id as 31*(31+h)+actionId with int wrap-around; for
      // h = 0 that is 961 plus the id. It reads the same values as equals, so equal actions hash
      // alike.
      result = 31 * result + (getParams() != null ? getParams().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionHelp(actionId=" + getActionId() + "){"
          + "params=" + getParams()
          + "}";
    }
  }

  /**
   * Same pattern as ActionHelp for the cancel_fragment_to_tracker_detail action, with one required
   * OrderTrackerData under the key "orderTracker".
   */
  public static class CancelFragmentToTrackerDetail implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private CancelFragmentToTrackerDetail(@NonNull OrderTrackerData orderTracker) {
      if (orderTracker == null) {
        throw new IllegalArgumentException("Argument \"orderTracker\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("orderTracker", orderTracker);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public CancelFragmentToTrackerDetail setOrderTracker(@NonNull OrderTrackerData orderTracker) {
      if (orderTracker == null) {
        throw new IllegalArgumentException("Argument \"orderTracker\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("orderTracker", orderTracker);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("orderTracker")) {
        OrderTrackerData orderTracker = (OrderTrackerData) arguments.get("orderTracker");
        // As in ActionHelp, the branch depends only on whether OrderTrackerData is declared
        // Parcelable or Serializable. If it is neither, the call throws
        // UnsupportedOperationException.
        if (Parcelable.class.isAssignableFrom(OrderTrackerData.class) || orderTracker == null) {
          __result.putParcelable("orderTracker", Parcelable.class.cast(orderTracker));
        } else {
          if (Serializable.class.isAssignableFrom(OrderTrackerData.class)) {
            __result.putSerializable("orderTracker", Serializable.class.cast(orderTracker));
          } else {
            throw new UnsupportedOperationException(OrderTrackerData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
          }
        }
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public OrderTrackerData getOrderTracker() {
      return (OrderTrackerData) arguments.get("orderTracker");
    }

    @Override
    public int getActionId() {
      return R.id.cancel_fragment_to_tracker_detail;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      CancelFragmentToTrackerDetail that = (CancelFragmentToTrackerDetail) object;
      if (arguments.containsKey("orderTracker") != that.arguments.containsKey("orderTracker")) {
        return false;
      }
      // Values are compared with OrderTrackerData.equals, so two actions built from distinct but
      // equal tracker objects count as the same navigation.
      if (getOrderTracker() != null ? !getOrderTracker().equals(that.getOrderTracker()) : that.getOrderTracker() != null) {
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
      result = 31 * result + (getOrderTracker() != null ? getOrderTracker().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "CancelFragmentToTrackerDetail(actionId=" + getActionId() + "){"
          + "orderTracker=" + getOrderTracker()
          + "}";
    }
  }

  /**
   * Reached through both toHome and trackerControllerToHome. Carries one required HomeViewArgs
   * under "viewArgs" for the tracker_controller_to_home action.
   */
  public static class TrackerControllerToHome implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private TrackerControllerToHome(@NonNull HomeViewArgs viewArgs) {
      if (viewArgs == null) {
        throw new IllegalArgumentException("Argument \"viewArgs\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("viewArgs", viewArgs);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public TrackerControllerToHome setViewArgs(@NonNull HomeViewArgs viewArgs) {
      if (viewArgs == null) {
        throw new IllegalArgumentException("Argument \"viewArgs\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("viewArgs", viewArgs);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("viewArgs")) {
        HomeViewArgs viewArgs = (HomeViewArgs) arguments.get("viewArgs");
        // Chooses putParcelable or putSerializable from the declared HomeViewArgs type, the same
        // rule the other two actions use.
        if (Parcelable.class.isAssignableFrom(HomeViewArgs.class) || viewArgs == null) {
          __result.putParcelable("viewArgs", Parcelable.class.cast(viewArgs));
        } else {
          if (Serializable.class.isAssignableFrom(HomeViewArgs.class)) {
            __result.putSerializable("viewArgs", Serializable.class.cast(viewArgs));
          } else {
            throw new UnsupportedOperationException(HomeViewArgs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
          }
        }
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public HomeViewArgs getViewArgs() {
      return (HomeViewArgs) arguments.get("viewArgs");
    }

    @Override
    public int getActionId() {
      return R.id.tracker_controller_to_home;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      TrackerControllerToHome that = (TrackerControllerToHome) object;
      if (arguments.containsKey("viewArgs") != that.arguments.containsKey("viewArgs")) {
        return false;
      }
      if (getViewArgs() != null ? !getViewArgs().equals(that.getViewArgs()) : that.getViewArgs() != null) {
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
      // Same folding as in ActionHelp: 31*(31+h)+actionId, where h is the hash of viewArgs, or 0
      // when it is absent.
      result = 31 * result + (getViewArgs() != null ? getViewArgs().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "TrackerControllerToHome(actionId=" + getActionId() + "){"
          + "viewArgs=" + getViewArgs()
          + "}";
    }
  }
}

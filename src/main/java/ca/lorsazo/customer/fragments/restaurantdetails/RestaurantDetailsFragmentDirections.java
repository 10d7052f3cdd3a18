/*
 * Defines the navigation actions the restaurant details screen can start. Three actions belong to
 * this screen and are built here as NavDirections classes. Each holds its arguments in a
 * name-keyed map, turns them into a Bundle on request and reports a fixed action id from R. The
 * other factories reuse global actions, mostly from WelcomeNavDirections, with a few taken from
 * HomeFragmentDirections or built from an action id alone. Callers get a direction object, may
 * change it through its setters, then hand it to navigation, which reads getActionId and
 * getArguments.
 */
package ca.lorsazo.customer.fragments.restaurantdetails;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import ca.lorsazo.customer.fragments.InviteFriendsFragment;
import ca.lorsazo.customer.model.MenuItemParams;
import ca.lorsazo.customer.model.OrderTrackerParams;
import ca.lorsazo.customer.model.RestaurantSummary;
import ca.lorsazo.customer.features.help.ui.HelpParams;
import ca.lorsazo.customer.features.home.ui.home.HomeViewArgs;
import ca.lorsazo.customer.features.order.ui.cancelled.OrderCancelledParams;
import ca.lorsazo.customer.features.order.ui.tracker.controller.OrderTrackerControllerParams;
import ca.lorsazo.customer.features.address.ui.savedaddress.SavedAddressesParams;
import ca.lorsazo.customer.view.YourAccountParams;
import ca.lorsazo.customer.features.checkout.ui.CheckoutParams;
import ca.lorsazo.customer.view.restaurantdetails.SkipScoreDialogParams;

import com.lorretor.lorsazo_android.R;
import com.lorretor.lorsazo_android.WelcomeNavDirections;

import java.io.Serializable;
import java.util.HashMap;

public class RestaurantDetailsFragmentDirections {
  /**
   * Private so only the static factories are used.
   */
  private RestaurantDetailsFragmentDirections() {
  }

  /**
   * Both values are required here; the constructor rejects a null restaurant, and the flag is
   * stored as given.
   */
  @NonNull
  public static RestaurantDetailToCart restaurantDetailToCart(
      @NonNull RestaurantSummary params, boolean shouldRestartOnAddMore) {
    return new RestaurantDetailToCart(params, shouldRestartOnAddMore);
  }

  @NonNull
  public static RestaurantDetailToSkipScoreDialog restaurantDetailToSkipScoreDialog(
      @NonNull SkipScoreDialogParams params) {
    return new RestaurantDetailToSkipScoreDialog(params);
  }

  @NonNull
  public static RestaurantDetailToMenuItem restaurantDetailToMenuItem(
      @NonNull MenuItemParams params) {
    return new RestaurantDetailToMenuItem(params);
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
    // Built from an action id alone, so the result has an empty arguments bundle; the destination
    // is whatever R.id.your_account_to_change_password points to in the navigation graph.
    return new androidx.navigation.ActionOnlyNavDirections(R.id.your_account_to_change_password);
  }

  @NonNull
  public static ca.lorsazo.customer.fragments.HomeFragmentDirections.RestaurantListToYourAccount toYourAccount(
      @NonNull YourAccountParams params) {
    // Reuses the home screen's typed action, so the result type is
    // HomeFragmentDirections.RestaurantListToYourAccount, not a WelcomeNavDirections class.
    return ca.lorsazo.customer.fragments.HomeFragmentDirections.restaurantListToYourAccount(params);
  }

  @NonNull
  public static NavDirections toGiftCards() {
    return WelcomeNavDirections.toGiftCards();
  }

  @NonNull
  public static WelcomeNavDirections.ToInviteFriends toInviteFriends(
      @NonNull InviteFriendsFragment.Source source) {
    // Two different Source enums meet here. The constant is matched by name, e.g. a constant X
    // maps to the one named X in the features package, and valueOf throws IllegalArgumentException
    // if no constant has that name.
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
  public static WelcomeNavDirections.ToOrderCancelled toOrderCancelled(
      @NonNull OrderCancelledParams params) {
    return WelcomeNavDirections.toOrderCancelled(params);
  }

  @NonNull
  public static ca.lorsazo.customer.fragments.HomeFragmentDirections.HomeToOrderTracker toOrderTracker(
      @NonNull OrderTrackerParams params) {
    // Like toYourAccount, this returns the home screen's action type rather than a global one.
    return ca.lorsazo.customer.fragments.HomeFragmentDirections.homeToOrderTracker(params);
  }

  @NonNull
  public static WelcomeNavDirections.ToOrderTrackerController toOrderTrackerController(
      @NonNull OrderTrackerControllerParams params) {
    // The order tracker controller stays a global action, unlike toOrderTracker above.
    return WelcomeNavDirections.toOrderTrackerController(params);
  }

  @NonNull
  public static NavDirections toMaintenanceFragment() {
    return WelcomeNavDirections.toMaintenanceFragment();
  }

  /**
   * Navigation action to the cart carrying the restaurant under "params" and the
   * shouldRestartOnAddMore flag. Both keys are set in the constructor and never removed, so
   * neither is ever absent.
   */
  public static class RestaurantDetailToCart implements NavDirections {
    /**
     * Raw map from argument name to boxed value, read back with casts by the getters and
     * getArguments.
     */
    private final HashMap arguments = new HashMap();

    private RestaurantDetailToCart(@NonNull RestaurantSummary params,
        boolean shouldRestartOnAddMore) {
      // Checked explicitly because the NonNull annotation alone does not stop a caller from
      // passing null.
      if (params == null) {
        throw new IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("params", params);
      this.arguments.put("shouldRestartOnAddMore", shouldRestartOnAddMore);
    }

    /**
     * Returns this so calls can be chained before the action is used; null is rejected as in the
     * constructor.
     */
    @NonNull
    public RestaurantDetailToCart setParams(@NonNull RestaurantSummary params) {
      if (params == null) {
        throw new IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("params", params);
      return this;
    }

    @NonNull
    public RestaurantDetailToCart setShouldRestartOnAddMore(boolean shouldRestartOnAddMore) {
      // Any boolean is accepted; there is no default value, since the constructor requires one.
      this.arguments.put("shouldRestartOnAddMore", shouldRestartOnAddMore);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("params")) {
        RestaurantSummary params = (RestaurantSummary) arguments.get("params");
        // The Parcelable branch is also taken for null because Parcelable.class.cast(null) is
        // allowed; a type that is neither Parcelable nor Serializable fails here at run time.
        if (Parcelable.class.isAssignableFrom(RestaurantSummary.class) || params == null) {
          __result.putParcelable("params", Parcelable.class.cast(params));
        } else if (Serializable.class.isAssignableFrom(RestaurantSummary.class)) {
          __result.putSerializable("params", Serializable.class.cast(params));
        } else {
          throw new UnsupportedOperationException(RestaurantSummary.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("shouldRestartOnAddMore")) {
        boolean shouldRestartOnAddMore = (boolean) arguments.get("shouldRestartOnAddMore");
        __result.putBoolean("shouldRestartOnAddMore", shouldRestartOnAddMore);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // Fixed id of this action in the navigation graph, also used by equals and hashCode.
      return R.id.restaurant_detail_to_cart;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public RestaurantSummary getParams() {
      return (RestaurantSummary) arguments.get("params");
    }

    @SuppressWarnings("unchecked")
    public boolean getShouldRestartOnAddMore() {
      // The constructor always stores the flag, so this unboxes a Boolean that is present.
      return (boolean) arguments.get("shouldRestartOnAddMore");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      RestaurantDetailToCart that = (RestaurantDetailToCart) object;
      if (arguments.containsKey("params") != that.arguments.containsKey("params")) {
        return false;
      }
      // Compares restaurants with their own equals; then the flag and the action id must match
      // too.
      if (getParams() != null ? !getParams().equals(that.getParams()) : that.getParams() != null) {
        return false;
      }
      if (arguments.containsKey("shouldRestartOnAddMore") != that.arguments.containsKey("shouldRestartOnAddMore")) {
        return false;
      }
      if (getShouldRestartOnAddMore() != that.getShouldRestartOnAddMore()) {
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
      result = 31 * result + (getParams() != null ? getParams().hashCode() : 0);
      // The flag adds 1 or 0; e.g. restaurant hash 10, flag true and id A give ((31 + 10)*31 +
      // 1)*31 + A = 39432 + A.
      result = 31 * result + (getShouldRestartOnAddMore() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "RestaurantDetailToCart(actionId=" + getActionId() + "){"
          + "params=" + getParams()
          + ", shouldRestartOnAddMore=" + getShouldRestartOnAddMore()
          + "}";
    }
  }

  /**
   * Navigation action to the skip score dialog with a single required SkipScoreDialogParams under
   * "params". It follows the same map, bundle and equality pattern as the cart action.
   */
  public static class RestaurantDetailToSkipScoreDialog implements NavDirections {
    private final HashMap arguments = new HashMap();

    private RestaurantDetailToSkipScoreDialog(@NonNull SkipScoreDialogParams params) {
      if (params == null) {
        throw new IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("params", params);
    }

    @NonNull
    public RestaurantDetailToSkipScoreDialog setParams(@NonNull SkipScoreDialogParams params) {
      if (params == null) {
        throw new IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("params", params);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // The params key is set in the constructor and never removed, so the bundle always holds it.
      Bundle __result = new Bundle();
      if (arguments.containsKey("params")) {
        SkipScoreDialogParams params = (SkipScoreDialogParams) arguments.get("params");
        if (Parcelable.class.isAssignableFrom(SkipScoreDialogParams.class) || params == null) {
          __result.putParcelable("params", Parcelable.class.cast(params));
        } else if (Serializable.class.isAssignableFrom(SkipScoreDialogParams.class)) {
          __result.putSerializable("params", Serializable.class.cast(params));
        } else {
          throw new UnsupportedOperationException(SkipScoreDialogParams.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // Included in equals, hashCode and toString alongside the params.
      return R.id.restaurant_detail_to_skip_score_dialog;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public SkipScoreDialogParams getParams() {
      return (SkipScoreDialogParams) arguments.get("params");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      RestaurantDetailToSkipScoreDialog that = (RestaurantDetailToSkipScoreDialog) object;
      // Presence of the key is compared first, then its value.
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
      // E.g. params hash 7 and action id A give (31 + 7)*31 + A = 1178 + A.
      result = 31 * result + (getParams() != null ? getParams().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "RestaurantDetailToSkipScoreDialog(actionId=" + getActionId() + "){"
          + "params=" + getParams()
          + "}";
    }
  }

  /**
   * Navigation action to a menu item carrying one required MenuItemParams under "params", with the
   * same map, bundle and equality rules as the skip score dialog action.
   */
  public static class RestaurantDetailToMenuItem implements NavDirections {
    private final HashMap arguments = new HashMap();

    private RestaurantDetailToMenuItem(@NonNull MenuItemParams params) {
      if (params == null) {
        throw new IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("params", params);
    }

    @NonNull
    public RestaurantDetailToMenuItem setParams(@NonNull MenuItemParams params) {
      if (params == null) {
        throw new IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("params", params);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("params")) {
        MenuItemParams params = (MenuItemParams) arguments.get("params");
        // Null goes down the Parcelable branch. Otherwise the value is written as Parcelable or
        // Serializable, depending on the runtime type check of MenuItemParams.
        if (Parcelable.class.isAssignableFrom(MenuItemParams.class) || params == null) {
          __result.putParcelable("params", Parcelable.class.cast(params));
        } else if (Serializable.class.isAssignableFrom(MenuItemParams.class)) {
          __result.putSerializable("params", Serializable.class.cast(params));
        } else {
          throw new UnsupportedOperationException(MenuItemParams.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.restaurant_detail_to_menu_item;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public MenuItemParams getParams() {
      return (MenuItemParams) arguments.get("params");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      RestaurantDetailToMenuItem that = (RestaurantDetailToMenuItem) object;
      if (arguments.containsKey("params") != that.arguments.containsKey("params")) {
        return false;
      }
      // Params must be equal by MenuItemParams.equals, then the action ids must match.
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
      result = 31 * result + (getParams() != null ? getParams().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // The text form shows the action id and params, for logging and debugging.
      return "RestaurantDetailToMenuItem(actionId=" + getActionId() + "){"
          + "params=" + getParams()
          + "}";
    }
  }
}

/*
 * Builds the navigation actions that leave the view-all-cuisines screen, each a NavDirections
 * value pairing an action id with a Bundle of arguments. Three actions have nested classes of
 * their own. Each holds its arguments in a private map, rejects a null required value both at
 * construction and in its setters, and writes the map into a fresh Bundle only when getArguments
 * is called. The other factory methods either pass straight through to WelcomeNavDirections or
 * HomeFragmentDirections or return an action with no arguments, so callers can reach shared
 * destinations from this one class.
 */
package ca.lorsazo.customer.fragments;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import ca.lorsazo.customer.model.OrderTrackerParams;
import ca.lorsazo.customer.model.RestaurantSummary;
import ca.lorsazo.customer.view.CuisineParams;
import ca.lorsazo.customer.features.help.ui.HelpParams;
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

public class ViewAllCuisinesFragmentDirections {
  /**
   * A private constructor with no body means the class is used only through its static factory
   * methods.
   */
  private ViewAllCuisinesFragmentDirections() {
  }

  @NonNull
  public static ViewAllCuisinesToCuisine viewAllCuisinesToCuisine(
      @NonNull CuisineParams parameters) {
    // The null check lives in the nested constructor, which throws IllegalArgumentException for a
    // null value, so this factory never returns a half-built action.
    return new ViewAllCuisinesToCuisine(parameters);
  }

  @NonNull
  public static ViewAllCuisinesToCart viewAllCuisinesToCart(@NonNull RestaurantSummary params,
      boolean shouldRestartOnAddMore) {
    return new ViewAllCuisinesToCart(params, shouldRestartOnAddMore);
  }

  @NonNull
  public static ToHome toHome(@NonNull HomeViewArgs args) {
    return new ToHome(args);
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
    // Unlike its neighbours, this builds the action here from the your_account_to_change_password
    // id. ActionOnlyNavDirections carries no arguments, so the destination receives an empty
    // Bundle.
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

  @NonNull
  public static WelcomeNavDirections.ToInviteFriends toInviteFriends(
      @NonNull InviteFriendsFragment.Source source) {
    // The caller's Source, from this package, is mapped by constant name onto the invite feature's
    // Source. Enum.valueOf throws IllegalArgumentException when the target type has no constant of
    // that name, so both enums must declare the same names.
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

  @SuppressWarnings("unused")
  public static class ViewAllCuisinesToCuisine implements NavDirections {
    /**
     * The raw map is keyed by argument name, and the same string becomes the Bundle key, so the
     * receiving screen must read "parameters". Whether a key is present, not just what value it
     * holds, also takes part in equals.
     */
    private final HashMap arguments = new HashMap();

    private ViewAllCuisinesToCuisine(@NonNull CuisineParams parameters) {
      if (parameters == null) {
        throw new IllegalArgumentException("Argument \"parameters\" is marked as non-null but was passed a null value.");
      }
      // Storing the value under its key here means getArguments always finds it, so a built action
      // never produces a Bundle without "parameters".
      this.arguments.put("parameters", parameters);
    }

    @NonNull
    public ViewAllCuisinesToCuisine setParameters(@NonNull CuisineParams parameters) {
      if (parameters == null) {
        throw new IllegalArgumentException("Argument \"parameters\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("parameters", parameters);
      return this;
    }

    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("parameters")) {
        CuisineParams parameters = (CuisineParams) arguments.get("parameters");
        // The test is on the declared class CuisineParams, not on the runtime object. If that
        // class implements Parcelable, every value goes through putParcelable. A null value is
        // also routed there, because Parcelable.class.cast(null) returns null.
        if (Parcelable.class.isAssignableFrom(CuisineParams.class) || parameters == null) {
          __result.putParcelable("parameters", Parcelable.class.cast(parameters));
        } else if (Serializable.class.isAssignableFrom(CuisineParams.class)) {
          __result.putSerializable("parameters", Serializable.class.cast(parameters));
        } else {
          // This branch is reached only when CuisineParams implements neither Parcelable nor
          // Serializable. The failure then appears when navigation asks for the arguments, not
          // when the action is created.
          throw new UnsupportedOperationException(CuisineParams.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public CuisineParams getParameters() {
      return (CuisineParams) arguments.get("parameters");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ViewAllCuisinesToCuisine that = (ViewAllCuisinesToCuisine) object;
      if (arguments.containsKey("parameters") != that.arguments.containsKey("parameters")) {
        return false;
      }
      // This is a null-safe comparison that delegates to CuisineParams.equals. Two actions with
      // equal parameters and the same action id are therefore equal even if they are different
      // instances.
      if (getParameters() != null ? !getParameters().equals(that.getParameters()) : that.getParameters() != null) {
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
      // The hash combines the same values equals compares, parameters and then the action id, so
      // equal actions hash alike. The int arithmetic wraps silently on overflow.
      result = 31 * result + (getParameters() != null ? getParameters().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ViewAllCuisinesToCuisine(actionId=" + getActionId() + "){"
          + "parameters=" + getParameters()
          + "}";
    }

    @Override
    public int getActionId() {
      // The id is a resource constant that the navigation controller resolves against the current
      // destination's graph when this action is navigated.
      return R.id.view_all_cuisines_to_cuisine;
    }
  }

  @SuppressWarnings("unused")
  public static class ViewAllCuisinesToCart implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ViewAllCuisinesToCart(@NonNull RestaurantSummary params, boolean shouldRestartOnAddMore) {
      if (params == null) {
        throw new IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("params", params);
      // The flag is stored boxed as a Boolean. Both the constructor and the setter always put it,
      // so the unboxing casts in getArguments and getShouldRestartOnAddMore never meet a missing
      // value.
      this.arguments.put("shouldRestartOnAddMore", shouldRestartOnAddMore);
    }

    @NonNull
    public ViewAllCuisinesToCart setParams(@NonNull RestaurantSummary params) {
      if (params == null) {
        throw new IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("params", params);
      return this;
    }

    @NonNull
    public ViewAllCuisinesToCart setShouldRestartOnAddMore(boolean shouldRestartOnAddMore) {
      this.arguments.put("shouldRestartOnAddMore", shouldRestartOnAddMore);
      return this;
    }

    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("params")) {
        RestaurantSummary params = (RestaurantSummary) arguments.get("params");
        // The type test is on the declared class RestaurantSummary. It chooses Parcelable first
        // and falls back to Serializable, and a null value is routed to putParcelable.
        if (Parcelable.class.isAssignableFrom(RestaurantSummary.class) || params == null) {
          __result.putParcelable("params", Parcelable.class.cast(params));
        } else if (Serializable.class.isAssignableFrom(RestaurantSummary.class)) {
          __result.putSerializable("params", Serializable.class.cast(params));
        } else {
          throw new UnsupportedOperationException(RestaurantSummary.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("shouldRestartOnAddMore")) {
        // The cast from Object to the primitive boolean unboxes the stored Boolean before it is
        // written with putBoolean under the same key.
        boolean shouldRestartOnAddMore = (boolean) arguments.get("shouldRestartOnAddMore");
        __result.putBoolean("shouldRestartOnAddMore", shouldRestartOnAddMore);
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public RestaurantSummary getParams() {
      return (RestaurantSummary) arguments.get("params");
    }

    public boolean getShouldRestartOnAddMore() {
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
      ViewAllCuisinesToCart that = (ViewAllCuisinesToCart) object;
      // Key presence is compared first, so an action lacking "params" never equals one that has
      // it, even if both getters return null.
      if (arguments.containsKey("params") != that.arguments.containsKey("params")) {
        return false;
      }
      if (getParams() != null ? !getParams().equals(that.getParams()) : that.getParams() != null) {
        return false;
      }
      if (arguments.containsKey("shouldRestartOnAddMore") != that.arguments.containsKey("shouldRestartOnAddMore")) {
        return false;
      }
      // This is a primitive comparison of the unboxed flags. The presence check just above keeps
      // it from being reached with only one side holding the key.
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
      // The flag contributes 1 or 0. For example, with a params hash of 10, the flag true and an
      // action id of 5: 31*1+10=41, then 31*41+1=1272, then 31*1272+5=39437.
      result = 31 * result + (getShouldRestartOnAddMore() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ViewAllCuisinesToCart(actionId=" + getActionId() + "){"
          + "params=" + getParams()
          + ", shouldRestartOnAddMore=" + getShouldRestartOnAddMore()
          + "}";
    }

    @Override
    public int getActionId() {
      // This id is distinct from view_all_cuisines_to_cuisine, so two actions of different classes
      // never compare equal; getClass is checked before the id anyway.
      return R.id.view_all_cuisines_to_cart;
    }
  }

  @SuppressWarnings("unused")
  public static class ToHome implements NavDirections {
    /**
     * The key is "viewArgs", even though the factory's parameter is called args. The home screen
     * must read its argument under "viewArgs".
     */
    private final HashMap arguments = new HashMap();

    private ToHome(@NonNull HomeViewArgs viewArgs) {
      if (viewArgs == null) {
        throw new IllegalArgumentException("Argument \"viewArgs\" is marked as non-null but was passed a null value.");
      }
      // Because the constructor always puts the value, getViewArgs returns non-null for any
      // instance built through toHome.
      this.arguments.put("viewArgs", viewArgs);
    }

    @NonNull
    public ToHome setViewArgs(@NonNull HomeViewArgs viewArgs) {
      if (viewArgs == null) {
        throw new IllegalArgumentException("Argument \"viewArgs\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("viewArgs", viewArgs);
      return this;
    }

    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("viewArgs")) {
        HomeViewArgs viewArgs = (HomeViewArgs) arguments.get("viewArgs");
        // Serialization is chosen by HomeViewArgs' declared type: Parcelable if it implements it,
        // otherwise Serializable, otherwise an UnsupportedOperationException when the Bundle is
        // built.
        if (Parcelable.class.isAssignableFrom(HomeViewArgs.class) || viewArgs == null) {
          __result.putParcelable("viewArgs", Parcelable.class.cast(viewArgs));
        } else if (Serializable.class.isAssignableFrom(HomeViewArgs.class)) {
          __result.putSerializable("viewArgs", Serializable.class.cast(viewArgs));
        } else {
          throw new UnsupportedOperationException(HomeViewArgs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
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
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ToHome that = (ToHome) object;
      if (arguments.containsKey("viewArgs") != that.arguments.containsKey("viewArgs")) {
        return false;
      }
      // Equality delegates to HomeViewArgs.equals, so the actions match whenever their view
      // arguments are equal and the action ids agree.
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
      // This mirrors equals: the view-args hash, or 0 for null, is combined with the action id
      // using the usual 31 multiplier.
      result = 31 * result + (getViewArgs() != null ? getViewArgs().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ToHome(actionId=" + getActionId() + "){"
          + "viewArgs=" + getViewArgs()
          + "}";
    }

    @Override
    public int getActionId() {
      // to_home is the action id reported to the navigation controller, and it is included in
      // equals, hashCode and toString.
      return R.id.to_home;
    }
  }
}

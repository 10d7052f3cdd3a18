/*
 * Supplies the navigation actions this screen can fire, each as a NavDirections object that pairs
 * an action id with an argument Bundle for the Navigation component. Two actions carry arguments
 * of their own and are built by the nested classes, which keep values in a private HashMap until
 * getArguments turns them into a Bundle. The sort dialog and change-password actions carry no
 * arguments, and every other factory forwards to WelcomeNavDirections or HomeFragmentDirections.
 * Constructors and setters reject a null RestaurantSummary, so the required key is present and
 * non-null from construction onward.
 */
package ca.lorsazo.customer.fragments;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import ca.lorsazo.customer.model.OrderTrackerParams;
import ca.lorsazo.customer.model.RestaurantSummary;
import ca.lorsazo.customer.features.help.ui.HelpParams;
import ca.lorsazo.customer.features.home.ui.home.HomeViewArgs;
import ca.lorsazo.customer.features.order.ui.cancelled.OrderCancelledParams;
import ca.lorsazo.customer.features.order.ui.tracker.controller.OrderTrackerControllerParams;
import ca.lorsazo.customer.features.address.ui.savedaddress.SavedAddressesParams;
import ca.lorsazo.customer.view.YourAccountParams;
import ca.lorsazo.customer.features.checkout.ui.CheckoutParams;

import com.lorretor.lorsazo_android.R;
import com.lorretor.lorsazo_android.WelcomeNavDirections;

import java.io.Serializable;
import java.util.HashMap;

public class CuisineFragmentDirections {
  /**
   * Private so the class is used only through its static factories.
   */
  private CuisineFragmentDirections() {
  }

  @NonNull
  public static CuisineFragmentToRestaurantDetails cuisineFragmentToRestaurantDetails(@NonNull
      RestaurantSummary restaurant) {
    // The constructor throws IllegalArgumentException on a null restaurant, so a bad call fails
    // here rather than at navigation time; windowInsetTop stays unset and later reads as 0.
    return new CuisineFragmentToRestaurantDetails(restaurant);
  }

  @NonNull
  public static NavDirections cuisineFragmentToSortDialog() {
    // ActionOnlyNavDirections carries only the action id, so the destination receives an empty
    // argument Bundle.
    return new ActionOnlyNavDirections(R.id.cuisine_fragment_to_sort_dialog);
  }

  @NonNull
  public static CuisinesToCart cuisinesToCart(@NonNull RestaurantSummary params,
      boolean shouldRestartOnAddMore) {
    // Both values are stored at once, so every CuisinesToCart made here already holds the boolean
    // key.
    return new CuisinesToCart(params, shouldRestartOnAddMore);
  }

  @NonNull
  public static WelcomeNavDirections.ToHome toHome(@NonNull HomeViewArgs params) {
    // From here on, most factories only forward to the shared WelcomeNavDirections, so the
    // argument handling of those actions is changed there, not in this class.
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
    // Built directly rather than forwarded, using the change-password action id and no arguments.
    return new ActionOnlyNavDirections(R.id.your_account_to_change_password);
  }

  @NonNull
  public static HomeFragmentDirections.RestaurantListToYourAccount toYourAccount(@NonNull YourAccountParams params) {
    // Forwarded to HomeFragmentDirections instead, as toOrderTracker is, so the result carries
    // that class's action id and argument handling.
    return HomeFragmentDirections.restaurantListToYourAccount(params);
  }

  @NonNull
  public static NavDirections toGiftCards() {
    return WelcomeNavDirections.toGiftCards();
  }

  @NonNull
  public static WelcomeNavDirections.ToInviteFriends toInviteFriends(
      @NonNull InviteFriendsFragment.Source referralCodeSource) {
    // Converts between the two Source enums by constant name; Enum.valueOf throws
    // IllegalArgumentException if the features.invite Source has no constant with that name.
    return WelcomeNavDirections.toInviteFriends(
        ca.lorsazo.customer.features.invite.ui.InviteFriendsFragment.Source.valueOf(referralCodeSource.name()));
  }

  @NonNull
  public static WelcomeNavDirections.ToCheckout toCheckout(@NonNull CheckoutParams checkoutParams) {
    return WelcomeNavDirections.toCheckout(checkoutParams);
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

  /**
   * Directions to restaurant details with a required restaurant and an optional window inset top;
   * setters return this so calls can be chained before navigating.
   */
  public static class CuisineFragmentToRestaurantDetails implements NavDirections {
    /**
     * Raw map keyed by argument name; getArguments and the getters read the same key strings, so
     * renaming a key means changing every use of it.
     */
    private final HashMap arguments = new HashMap();

    private CuisineFragmentToRestaurantDetails(@NonNull RestaurantSummary restaurant) {
      // A null restaurant fails before it reaches the map, so getRestaurant never returns null for
      // an instance of this class.
      if (restaurant == null) {
        throw new IllegalArgumentException("Argument \"restaurant\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("restaurant", restaurant);
    }

    @NonNull
    public CuisineFragmentToRestaurantDetails setRestaurant(@NonNull RestaurantSummary restaurant) {
      if (restaurant == null) {
        throw new IllegalArgumentException("Argument \"restaurant\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("restaurant", restaurant);
      return this;
    }

    @NonNull
    public CuisineFragmentToRestaurantDetails setWindowInsetTop(int windowInsetTop) {
      // Stored autoboxed as an Integer; the readers unbox it with an (int) cast.
      this.arguments.put("windowInsetTop", windowInsetTop);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("restaurant")) {
        RestaurantSummary restaurant = (RestaurantSummary) arguments.get("restaurant");
        // The branch depends on whether RestaurantSummary implements Parcelable or Serializable; a
        // null value would also take the Parcelable path, though the constructor and setter keep
        // null out.
        if (Parcelable.class.isAssignableFrom(RestaurantSummary.class) || restaurant == null) {
          __result.putParcelable("restaurant", Parcelable.class.cast(restaurant));
        } else if (Serializable.class.isAssignableFrom(RestaurantSummary.class)) {
          __result.putSerializable("restaurant", Serializable.class.cast(restaurant));
        } else {
          // Reached only when RestaurantSummary implements neither interface, so the failure
          // surfaces when the Bundle is built.
          throw new UnsupportedOperationException(RestaurantSummary.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("windowInsetTop")) {
        __result.putInt("windowInsetTop", (int) arguments.get("windowInsetTop"));
      } else {
        // An unset inset is written as 0, so the destination always finds the key.
        __result.putInt("windowInsetTop", 0);
      }
      return __result;
    }

    @NonNull
    public RestaurantSummary getRestaurant() {
      return (RestaurantSummary) arguments.get("restaurant");
    }

    /**
     * This reads the boxed value stored by setWindowInsetTop. If it was never set, 0 is returned,
     * the same fallback getArguments uses.
     */
    public int getWindowInsetTop() {
      // Without this check the (int) cast would unbox a null and throw NullPointerException.
      if (!arguments.containsKey("windowInsetTop")) {
        return 0;
      }
      return (int) arguments.get("windowInsetTop");
    }

    @Override
    public int getActionId() {
      // The id the NavController looks up in the navigation graph; equals and hashCode include it
      // too.
      return R.id.cuisine_fragment_to_restaurant_details;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      CuisineFragmentToRestaurantDetails that = (CuisineFragmentToRestaurantDetails) object;
      // Key presence is compared before values, so an inset explicitly set to 0 differs from one
      // never set, even though both getters return 0.
      if (arguments.containsKey("restaurant") != that.arguments.containsKey("restaurant")) {
        return false;
      }
      if (getRestaurant() != null ? !getRestaurant().equals(that.getRestaurant()) : that.getRestaurant() != null) {
        return false;
      }
      if (arguments.containsKey("windowInsetTop") != that.arguments.containsKey("windowInsetTop")) {
        return false;
      }
      if (getWindowInsetTop() != that.getWindowInsetTop()) {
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
      // The 31-multiplier combination gives, for restaurant hash h, inset i and action id a, 29791
      // + 961h + 31i + a, wrapping on int overflow.
      result = 31 * result + (getRestaurant() != null ? getRestaurant().hashCode() : 0);
      result = 31 * result + getWindowInsetTop();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "CuisineFragmentToRestaurantDetails(actionId=" + getActionId() + "){"
          + "restaurant=" + getRestaurant()
          + ", windowInsetTop=" + getWindowInsetTop()
          + "}";
    }
  }

  /**
   * Directions to the cart with a required RestaurantSummary and a restart flag that the factory
   * always supplies.
   */
  public static class CuisinesToCart implements NavDirections {
    private final HashMap arguments = new HashMap();

    private CuisinesToCart(@NonNull RestaurantSummary params, boolean shouldRestartOnAddMore) {
      if (params == null) {
        throw new IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("params", params);
      this.arguments.put("shouldRestartOnAddMore", shouldRestartOnAddMore);
    }

    @NonNull
    public CuisinesToCart setParams(@NonNull RestaurantSummary params) {
      if (params == null) {
        throw new IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("params", params);
      return this;
    }

    @NonNull
    public CuisinesToCart setShouldRestartOnAddMore(boolean shouldRestartOnAddMore) {
      this.arguments.put("shouldRestartOnAddMore", shouldRestartOnAddMore);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // Same Parcelable-then-Serializable choice as CuisineFragmentToRestaurantDetails, under the
      // key "params".
      if (arguments.containsKey("params")) {
        RestaurantSummary params = (RestaurantSummary) arguments.get("params");
        if (Parcelable.class.isAssignableFrom(RestaurantSummary.class) || params == null) {
          __result.putParcelable("params", Parcelable.class.cast(params));
        } else if (Serializable.class.isAssignableFrom(RestaurantSummary.class)) {
          __result.putSerializable("params", Serializable.class.cast(params));
        } else {
          throw new UnsupportedOperationException(RestaurantSummary.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      // Always true here, since the constructor stores the flag, so the destination always
      // receives the boolean.
      if (arguments.containsKey("shouldRestartOnAddMore")) {
        __result.putBoolean("shouldRestartOnAddMore", (boolean) arguments.get("shouldRestartOnAddMore"));
      }
      return __result;
    }

    @NonNull
    public RestaurantSummary getParams() {
      return (RestaurantSummary) arguments.get("params");
    }

    public boolean getShouldRestartOnAddMore() {
      // Unboxes the stored Boolean and relies on the constructor having put the key; an absent key
      // would unbox null.
      return (boolean) arguments.get("shouldRestartOnAddMore");
    }

    @Override
    public int getActionId() {
      return R.id.cuisines_to_cart;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      CuisinesToCart that = (CuisinesToCart) object;
      if (arguments.containsKey("params") != that.arguments.containsKey("params")) {
        return false;
      }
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
      // The flag adds 1 for true and 0 for false, e.g. params hash h, true and action id a give
      // 29791 + 961h + 31 + a.
      result = 31 * result + (getShouldRestartOnAddMore() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "CuisinesToCart(actionId=" + getActionId() + "){"
          + "params=" + getParams()
          + ", shouldRestartOnAddMore=" + getShouldRestartOnAddMore()
          + "}";
    }
  }
}

/*
 * Builds the navigation requests this screen can issue: each static factory returns a
 * NavDirections value that pairs an action resource id with the arguments the destination receives
 * as a Bundle. Five cart actions have their own nested classes. These keep arguments in a private
 * map, reject null for required ones when set, and convert the map to a Bundle only when
 * getArguments is called. The other factories hand off to WelcomeNavDirections or
 * HomeFragmentDirections, or wrap a bare action id, so shared destinations are reached through the
 * same entry point. The returned nested objects are mutable: each setter changes and returns the
 * same instance.
 */
package ca.lorsazo.customer.fragments;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import ca.lorsazo.customer.fragments.InviteFriendsFragment.Source;
import ca.lorsazo.customer.model.MenuItemParams;
import ca.lorsazo.customer.model.OrderTrackerParams;
import ca.lorsazo.customer.model.RestaurantSummary;
import ca.lorsazo.customer.view.AlcoholInstructionsParams;
import ca.lorsazo.customer.features.help.ui.HelpParams;
import ca.lorsazo.customer.features.home.ui.home.HomeViewArgs;
import ca.lorsazo.customer.features.order.ui.cancelled.OrderCancelledParams;
import ca.lorsazo.customer.features.order.ui.tracker.controller.OrderTrackerControllerParams;
import ca.lorsazo.customer.features.address.ui.savedaddress.SavedAddressesParams;
import ca.lorsazo.customer.view.YourAccountParams;
import ca.lorsazo.customer.view.checkout.CheckoutParams;

import com.lorretor.lorsazo_android.R;
import com.lorretor.lorsazo_android.WelcomeNavDirections;
import com.lorretor.lorsazo_android.WelcomeNavDirections.ToAddressSelection;
import com.lorretor.lorsazo_android.WelcomeNavDirections.ToCheckout;
import com.lorretor.lorsazo_android.WelcomeNavDirections.ToHelp;
import com.lorretor.lorsazo_android.WelcomeNavDirections.ToHome;
import com.lorretor.lorsazo_android.WelcomeNavDirections.ToInviteFriends;
import com.lorretor.lorsazo_android.WelcomeNavDirections.ToLogin;
import com.lorretor.lorsazo_android.WelcomeNavDirections.ToOrderCancelled;
import com.lorretor.lorsazo_android.WelcomeNavDirections.ToOrderTrackerController;
import com.lorretor.lorsazo_android.WelcomeNavDirections.ToSavedAddresses;
import com.lorretor.lorsazo_android.WelcomeNavDirections.ToStart;

import java.io.Serializable;
import java.util.HashMap;

public class CartFragmentDirections {
  /**
   * The private constructor prevents instances; every member is used statically.
   */
  private CartFragmentDirections() {
  }

  @NonNull
  public static ActionCartToAlcoholInstructions actionCartToAlcoholInstructions(
      @NonNull AlcoholInstructionsParams params) {
    // A null params is rejected here by the nested constructor with IllegalArgumentException,
    // before any navigation is attempted.
    return new ActionCartToAlcoholInstructions(params);
  }

  @NonNull
  public static CartFragmentToCreateAccount cartFragmentToCreateAccount() {
    // No arguments are stored at creation; unless a setter is called first, getArguments writes
    // both flags as false.
    return new CartFragmentToCreateAccount();
  }

  @NonNull
  public static CartToRestaurantDetail cartToRestaurantDetail(
      @NonNull RestaurantSummary restaurant) {
    // The restaurant is required, while windowInsetTop can be set afterwards on the returned
    // object and otherwise reaches the Bundle as 0.
    return new CartToRestaurantDetail(restaurant);
  }

  @NonNull
  public static CartToCheckout cartToCheckout(@NonNull CheckoutParams params) {
    // This takes the CheckoutParams type from the view.checkout package, whereas toCheckout
    // further down takes the one from features.checkout.ui, so a value built for one route cannot
    // be passed to the other.
    return new CartToCheckout(params);
  }

  @NonNull
  public static CartToMenuItem cartToMenuItem(@NonNull MenuItemParams params) {
    return new CartToMenuItem(params);
  }

  @NonNull
  public static ToHome toHome(@NonNull HomeViewArgs argument) {
    // Shared destinations from here on are delegated unchanged, so their action ids, argument keys
    // and null checks are the ones defined by WelcomeNavDirections.
    return WelcomeNavDirections.toHome(argument);
  }

  @NonNull
  public static ToAddressSelection toAddressSelection() {
    return WelcomeNavDirections.toAddressSelection();
  }

  @NonNull
  public static NavDirections toForgotPassword(@NonNull String toolbarTitle) {
    return WelcomeNavDirections.toForgotPassword(toolbarTitle);
  }

  @NonNull
  public static ToHelp toHelp(@NonNull HelpParams argument) {
    return WelcomeNavDirections.toHelp(argument);
  }

  @NonNull
  public static ToLogin toLogin() {
    return WelcomeNavDirections.toLogin();
  }

  @NonNull
  public static ToStart toStart() {
    return WelcomeNavDirections.toStart();
  }

  @NonNull
  public static NavDirections toChangePassword() {
    // ActionOnlyNavDirections carries only the id and an empty Bundle, so the change password
    // destination gets no arguments from this route.
    return new androidx.navigation.ActionOnlyNavDirections(R.id.your_account_to_change_password);
  }

  @NonNull
  public static HomeFragmentDirections.RestaurantListToYourAccount toYourAccount(@NonNull YourAccountParams argument) {
    // The action comes from HomeFragmentDirections, so the returned type and action id belong to
    // that class rather than to WelcomeNavDirections.
    return HomeFragmentDirections.restaurantListToYourAccount(argument);
  }

  @NonNull
  public static NavDirections toGiftCards() {
    return WelcomeNavDirections.toGiftCards();
  }

  @NonNull
  public static ToInviteFriends toInviteFriends(@NonNull Source argument) {
    // Converts between two distinct Source enum types by constant name; Enum.valueOf throws
    // IllegalArgumentException if the invite feature's enum has no constant with that exact name.
    return WelcomeNavDirections.toInviteFriends(
        ca.lorsazo.customer.features.invite.ui.InviteFriendsFragment.Source.valueOf(argument.name()));
  }

  @NonNull
  public static ToCheckout toCheckout(@NonNull ca.lorsazo.customer.features.checkout.ui.CheckoutParams argument) {
    return WelcomeNavDirections.toCheckout(argument);
  }

  @NonNull
  public static ToSavedAddresses toSavedAddresses(@NonNull SavedAddressesParams argument) {
    return WelcomeNavDirections.toSavedAddresses(argument);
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
  public static ToOrderCancelled toOrderCancelled(@NonNull OrderCancelledParams argument) {
    return WelcomeNavDirections.toOrderCancelled(argument);
  }

  @NonNull
  public static HomeFragmentDirections.HomeToOrderTracker toOrderTracker(@NonNull OrderTrackerParams argument) {
    // Like toYourAccount, this reuses an action from HomeFragmentDirections instead of
    // WelcomeNavDirections.
    return HomeFragmentDirections.homeToOrderTracker(argument);
  }

  @NonNull
  public static ToOrderTrackerController toOrderTrackerController(
      @NonNull OrderTrackerControllerParams argument) {
    return WelcomeNavDirections.toOrderTrackerController(argument);
  }

  @NonNull
  public static NavDirections toMaintenanceFragment() {
    return WelcomeNavDirections.toMaintenanceFragment();
  }

  /**
   * Holds one required argument under the key "params"; since both the constructor and setParams
   * refuse null and the map is private, getParams never returns null.
   */
  public static class ActionCartToAlcoholInstructions implements NavDirections {
    /**
     * Raw map from argument name to boxed value; its keys are the same strings written into the
     * Bundle by getArguments, and equals checks which keys are present.
     */
    private final HashMap arguments = new HashMap();

    private ActionCartToAlcoholInstructions(@NonNull AlcoholInstructionsParams params) {
      // Checked at runtime because @NonNull is only an annotation and does not stop a caller from
      // passing null.
      if (params == null) {
        throw new IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("params", params);
    }

    @NonNull
    public ActionCartToAlcoholInstructions setParams(@NonNull AlcoholInstructionsParams params) {
      if (params == null) {
        throw new IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.");
      }
      // Replaces any earlier value, and returning this lets calls be chained.
      this.arguments.put("params", params);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("params")) {
        AlcoholInstructionsParams params = (AlcoholInstructionsParams) arguments.get("params");
        // The branch is chosen from the declared class, not the instance: a Parcelable type is
        // written with putParcelable, otherwise Serializable is tried, and a type that is neither
        // fails only when getArguments is called, with UnsupportedOperationException.
        if (Parcelable.class.isAssignableFrom(AlcoholInstructionsParams.class) || params == null) {
          __result.putParcelable("params", Parcelable.class.cast(params));
        } else if (Serializable.class.isAssignableFrom(AlcoholInstructionsParams.class)) {
          __result.putSerializable("params", Serializable.class.cast(params));
        } else {
          throw new UnsupportedOperationException(AlcoholInstructionsParams.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public AlcoholInstructionsParams getParams() {
      return (AlcoholInstructionsParams) arguments.get("params");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      // Comparing classes rather than using instanceof means an instance of a different class
      // never counts as equal, even with the same arguments.
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionCartToAlcoholInstructions that = (ActionCartToAlcoholInstructions) object;
      // Equal only when the same keys are present, the stored params are equal by their own
      // equals, and the action ids match.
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
      // With params hash h and action id a this gives 31 * (31 + h) + a, in int arithmetic that
      // may wrap around.
      result = 31 * result + (getParams() != null ? getParams().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionCartToAlcoholInstructions(actionId=" + getActionId() + "){"
          + "params=" + getParams()
          + "}";
    }

    @Override
    public int getActionId() {
      // Action resource id of this route; equals, hashCode and toString all include it.
      return R.id.action_cart_to_alcohol_instructions;
    }
  }

  /**
   * Two optional boolean flags and nothing required, so the constructor stores no arguments.
   */
  public static class CartFragmentToCreateAccount implements NavDirections {
    private final HashMap arguments = new HashMap();

    private CartFragmentToCreateAccount() {
    }

    @NonNull
    public CartFragmentToCreateAccount setShowBackArrow(boolean showBackArrow) {
      this.arguments.put("showBackArrow", showBackArrow);
      return this;
    }

    @NonNull
    public CartFragmentToCreateAccount setIsCheckout(boolean isCheckout) {
      this.arguments.put("isCheckout", isCheckout);
      return this;
    }

    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // Every Bundle gets both keys: an unset flag is written as false, so setIsCheckout(true)
      // alone yields showBackArrow=false and isCheckout=true.
      if (arguments.containsKey("showBackArrow")) {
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

    public boolean getShowBackArrow() {
      return (boolean) arguments.get("showBackArrow");
    }

    public boolean getIsCheckout() {
      return (boolean) arguments.get("isCheckout");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      CartFragmentToCreateAccount that = (CartFragmentToCreateAccount) object;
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

    @Override
    public int hashCode() {
      int result = 1;
      // Each flag adds 1 or 0: showBackArrow=true and isCheckout=false give 31*1+1=32, then
      // 32*31+0=992, then 992*31 plus the action id, which is 30752 plus the id.
      result = 31 * result + (getShowBackArrow() ? 1 : 0);
      result = 31 * result + (getIsCheckout() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "CartFragmentToCreateAccount(actionId=" + getActionId() + "){"
          + "showBackArrow=" + getShowBackArrow()
          + ", isCheckout=" + getIsCheckout()
          + "}";
    }

    @Override
    public int getActionId() {
      return R.id.cart_fragment_to_create_account;
    }
  }

  /**
   * Needs a restaurant, checked for null like the other required arguments, and optionally takes a
   * top window inset as an int.
   */
  public static class CartToRestaurantDetail implements NavDirections {
    private final HashMap arguments = new HashMap();

    private CartToRestaurantDetail(@NonNull RestaurantSummary restaurant) {
      if (restaurant == null) {
        throw new IllegalArgumentException("Argument \"restaurant\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("restaurant", restaurant);
    }

    @NonNull
    public CartToRestaurantDetail setRestaurant(@NonNull RestaurantSummary restaurant) {
      if (restaurant == null) {
        throw new IllegalArgumentException("Argument \"restaurant\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("restaurant", restaurant);
      return this;
    }

    @NonNull
    public CartToRestaurantDetail setWindowInsetTop(int windowInsetTop) {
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
        // The restaurant goes into the Bundle as Parcelable or Serializable depending on which
        // interface RestaurantSummary implements.
        if (Parcelable.class.isAssignableFrom(RestaurantSummary.class) || restaurant == null) {
          __result.putParcelable("restaurant", Parcelable.class.cast(restaurant));
        } else if (Serializable.class.isAssignableFrom(RestaurantSummary.class)) {
          __result.putSerializable("restaurant", Serializable.class.cast(restaurant));
        } else {
          throw new UnsupportedOperationException(RestaurantSummary.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("windowInsetTop")) {
        int windowInsetTop = (int) arguments.get("windowInsetTop");
        __result.putInt("windowInsetTop", windowInsetTop);
      } else {
        // A missing windowInsetTop is written as 0, so the destination always finds the key.
        __result.putInt("windowInsetTop", 0);
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public RestaurantSummary getRestaurant() {
      return (RestaurantSummary) arguments.get("restaurant");
    }

    public int getWindowInsetTop() {
      return (int) arguments.get("windowInsetTop");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      CartToRestaurantDetail that = (CartToRestaurantDetail) object;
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
      result = 31 * result + (getRestaurant() != null ? getRestaurant().hashCode() : 0);
      // The inset adds its value directly: with restaurant hash r, inset 24 and action id a, the
      // result is 31*(31*(31+r)+24)+a.
      result = 31 * result + getWindowInsetTop();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "CartToRestaurantDetail(actionId=" + getActionId() + "){"
          + "restaurant=" + getRestaurant()
          + ", windowInsetTop=" + getWindowInsetTop()
          + "}";
    }

    @Override
    public int getActionId() {
      return R.id.cart_to_restaurant_detail;
    }
  }

  /**
   * Carries a required CheckoutParams under "params", using the same null checks and Bundle rules
   * as ActionCartToAlcoholInstructions.
   */
  public static class CartToCheckout implements NavDirections {
    private final HashMap arguments = new HashMap();

    private CartToCheckout(@NonNull CheckoutParams params) {
      if (params == null) {
        throw new IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("params", params);
    }

    @NonNull
    public CartToCheckout setParams(@NonNull CheckoutParams params) {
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
        CheckoutParams params = (CheckoutParams) arguments.get("params");
        // Parcelable is preferred whenever CheckoutParams implements it, and Serializable is only
        // the fallback.
        if (Parcelable.class.isAssignableFrom(CheckoutParams.class) || params == null) {
          __result.putParcelable("params", Parcelable.class.cast(params));
        } else if (Serializable.class.isAssignableFrom(CheckoutParams.class)) {
          __result.putSerializable("params", Serializable.class.cast(params));
        } else {
          throw new UnsupportedOperationException(CheckoutParams.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public CheckoutParams getParams() {
      return (CheckoutParams) arguments.get("params");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      CartToCheckout that = (CartToCheckout) object;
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
      result = 31 * result + (getParams() != null ? getParams().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "CartToCheckout(actionId=" + getActionId() + "){"
          + "params=" + getParams()
          + "}";
    }

    @Override
    public int getActionId() {
      return R.id.cart_to_checkout;
    }
  }

  /**
   * Carries a required MenuItemParams under "params"; construction, setter and Bundle conversion
   * follow the same pattern as CartToCheckout.
   */
  public static class CartToMenuItem implements NavDirections {
    private final HashMap arguments = new HashMap();

    private CartToMenuItem(@NonNull MenuItemParams params) {
      if (params == null) {
        throw new IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("params", params);
    }

    @NonNull
    public CartToMenuItem setParams(@NonNull MenuItemParams params) {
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
        // Written with putParcelable if MenuItemParams implements Parcelable, otherwise with
        // putSerializable; a type that implements neither throws.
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
      CartToMenuItem that = (CartToMenuItem) object;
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
      // Matches equals: params hash h and action id a give 31 * (31 + h) + a.
      result = 31 * result + (getParams() != null ? getParams().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "CartToMenuItem(actionId=" + getActionId() + "){"
          + "params=" + getParams()
          + "}";
    }

    @Override
    public int getActionId() {
      return R.id.cart_to_menu_item;
    }
  }
}

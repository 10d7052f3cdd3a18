/*
 * Builds the NavDirections objects that the home screen passes to the navigation controller. Each
 * static method returns one of three things: a bare action id wrapped in ActionOnlyNavDirections,
 * a result taken from WelcomeNavDirections, or an instance of one of the nested classes that pair
 * an action id with arguments. The nested classes keep their arguments in a raw HashMap keyed by
 * argument name. Factories and setters write that map, getters read it, and getArguments copies it
 * into a Bundle. Required arguments are null-checked in both the constructor and the setter, so a
 * direction never stores null for them. Each call builds a new object, and the setters change that
 * same instance and return it for chaining.
 */
package ca.lorsazo.customer.fragments;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import ca.lorsazo.customer.model.OrderTrackerParams;
import ca.lorsazo.customer.model.RestaurantSummary;
import ca.lorsazo.customer.view.CuisineParams;
import ca.lorsazo.customer.features.help.ui.HelpParams;
import ca.lorsazo.customer.features.home.ui.home.HomeViewArgs;
import ca.lorsazo.customer.view.MarketingTileOfferParams;
import ca.lorsazo.customer.features.order.ui.cancelled.OrderCancelledParams;
import ca.lorsazo.customer.features.order.ui.tracker.controller.OrderTrackerControllerParams;
import ca.lorsazo.customer.features.address.ui.savedaddress.SavedAddressesParams;
import ca.lorsazo.customer.view.YourAccountParams;
import ca.lorsazo.customer.features.checkout.ui.CheckoutParams;

import com.lorretor.lorsazo_android.R;
import com.lorretor.lorsazo_android.WelcomeNavDirections;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Navigation directions for the home screen. Every method only builds a direction object. Local
 * actions carry their own R.id action, and so do restaurant_list_to_your_account and
 * home_to_order_tracker, which sit at the root of welcome_nav.xml and so serve every screen; the
 * other global ones are handed off to WelcomeNavDirections.
 */
public class HomeFragmentDirections {
  /**
   * The constructor is private, so the class is never instantiated and every direction comes from
   * one of the static methods.
   */
  private HomeFragmentDirections() {
  }

  /**
   * The returned direction has no windowInsetTop entry yet, so that value reads as 0 both in
   * getArguments and in getWindowInsetTop. Call setWindowInsetTop on the result to pass a
   * different value.
   */
  @NonNull
  public static RestaurantListToDetails restaurantListToDetails(@NonNull RestaurantSummary restaurant) {
    return new RestaurantListToDetails(restaurant);
  }

  /**
   * ActionOnlyNavDirections carries only the action id, so the destination receives an empty
   * argument Bundle.
   */
  @NonNull
  public static NavDirections restaurantListToAllCuisines() {
    return new ActionOnlyNavDirections(R.id.restaurant_list_to_all_cuisines);
  }

  /**
   * A null CuisineParams is rejected by the RestaurantListToCuisine constructor with
   * IllegalArgumentException, not by this method.
   */
  @NonNull
  public static RestaurantListToCuisine restaurantListToCuisine(@NonNull CuisineParams parameters) {
    return new RestaurantListToCuisine(parameters);
  }

  /**
   * The null check happens in the constructor, so this call and toYourAccount below fail the same
   * way on null.
   */
  @NonNull
  public static RestaurantListToYourAccount restaurantListToYourAccount(
      @NonNull YourAccountParams params) {
    return new RestaurantListToYourAccount(params);
  }

  /**
   * The params are stored under the key "params", which is the name the destination must read from
   * its Bundle.
   */
  @NonNull
  public static RestaurantListToMarketingTileOffer restaurantListToMarketingTileOffer(
      @NonNull MarketingTileOfferParams params) {
    return new RestaurantListToMarketingTileOffer(params);
  }

  /**
   * This is an action with no arguments, so nothing from the list screen is passed to the sort
   * dialog.
   */
  @NonNull
  public static NavDirections restaurantListToSortDialog() {
    return new ActionOnlyNavDirections(R.id.restaurant_list_to_sort_dialog);
  }

  /**
   * shouldRestartOnAddMore has no default here. It is always written into the argument map at
   * construction, so getShouldRestartOnAddMore can unbox it without finding a missing key.
   */
  @NonNull
  public static RestaurantListToCart restaurantListToCart(@NonNull RestaurantSummary params,
      boolean shouldRestartOnAddMore) {
    return new RestaurantListToCart(params, shouldRestartOnAddMore);
  }

  /**
   * This is an action with no arguments, resolved by its id alone.
   */
  @NonNull
  public static NavDirections pickupTabToOnboardingPickupMap() {
    return new ActionOnlyNavDirections(R.id.pickup_tab_to_onboarding_pickup_map);
  }

  /**
   * This returns the local HomeToOrderTrackerController, whose action id is
   * home_to_order_tracker_controller. toOrderTrackerController below returns a
   * WelcomeNavDirections type instead. Because equals compares getClass, the two results never
   * compare equal, even when built from the same params.
   */
  @NonNull
  public static HomeToOrderTrackerController homeToOrderTrackerController(
      @NonNull OrderTrackerControllerParams params) {
    return new HomeToOrderTrackerController(params);
  }

  /**
   * Uses R.id.home_to_order_tracker. toOrderTracker below returns the same direction, as
   * WelcomeNavDirections has no order tracker action that takes these params.
   */
  @NonNull
  public static HomeToOrderTracker homeToOrderTracker(@NonNull OrderTrackerParams params) {
    return new HomeToOrderTracker(params);
  }

  /**
   * This delegates to WelcomeNavDirections, so the argument key and action id come from that class
   * rather than from this file.
   */
  @NonNull
  public static WelcomeNavDirections.ToHome toHome(@NonNull HomeViewArgs args) {
    return WelcomeNavDirections.toHome(args);
  }

  @NonNull
  public static WelcomeNavDirections.ToAddressSelection toAddressSelection() {
    return WelcomeNavDirections.toAddressSelection();
  }

  /**
   * The WelcomeNavDirections result is returned through the wider NavDirections type. Callers see
   * only getActionId and getArguments.
   */
  @NonNull
  public static NavDirections toForgotPassword(@NonNull String toolbarTitle) {
    return WelcomeNavDirections.toForgotPassword(toolbarTitle);
  }

  /**
   * The HelpParams are handed through unchanged to WelcomeNavDirections.
   */
  @NonNull
  public static WelcomeNavDirections.ToHelp toHelp(@NonNull HelpParams args) {
    return WelcomeNavDirections.toHelp(args);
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
   * The action id your_account_to_change_password is used directly instead of being delegated.
   * NavController looks an action id up from the current destination and its parent graphs, and
   * navigate throws IllegalArgumentException when it finds none. So this direction only works
   * where that id can be resolved.
   */
  @NonNull
  public static NavDirections toChangePassword() {
    return new ActionOnlyNavDirections(R.id.your_account_to_change_password);
  }

  /**
   * This reuses the local factory, so it returns the same class, with the same null rejection and
   * action id as restaurantListToYourAccount.
   */
  @NonNull
  public static RestaurantListToYourAccount toYourAccount(@NonNull YourAccountParams params) {
    return restaurantListToYourAccount(params);
  }

  @NonNull
  public static NavDirections toGiftCards() {
    return WelcomeNavDirections.toGiftCards();
  }

  /**
   * The two Source enums are different types, so the constant is converted by name. A constant
   * named X becomes the invite-package constant named X. Enum.valueOf throws
   * IllegalArgumentException when the target enum has no constant with that name, so both enums
   * must keep matching constant names.
   */
  @NonNull
  public static WelcomeNavDirections.ToInviteFriends toInviteFriends(
      @NonNull InviteFriendsFragment.Source source) {
    return WelcomeNavDirections.toInviteFriends(
        ca.lorsazo.customer.features.invite.ui.InviteFriendsFragment.Source.valueOf(source.name()));
  }

  /**
   * The CheckoutParams are passed through unchanged to WelcomeNavDirections.
   */
  @NonNull
  public static WelcomeNavDirections.ToCheckout toCheckout(@NonNull CheckoutParams args) {
    return WelcomeNavDirections.toCheckout(args);
  }

  @NonNull
  public static WelcomeNavDirections.ToSavedAddresses toSavedAddresses(
      @NonNull SavedAddressesParams savedAddressesParams) {
    return WelcomeNavDirections.toSavedAddresses(savedAddressesParams);
  }

  /**
   * The result is exposed only as NavDirections, whatever concrete type WelcomeNavDirections
   * returns.
   */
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

  /**
   * This goes through homeToOrderTracker, so the result is a HomeToOrderTracker using action id
   * home_to_order_tracker, with the same null rejection.
   */
  @NonNull
  public static HomeToOrderTracker toOrderTracker(@NonNull OrderTrackerParams args) {
    return homeToOrderTracker(args);
  }

  /**
   * Unlike homeToOrderTrackerController, this returns a WelcomeNavDirections type. Pick one of the
   * two on purpose, because their classes and action ids differ.
   */
  @NonNull
  public static WelcomeNavDirections.ToOrderTrackerController toOrderTrackerController(
      @NonNull OrderTrackerControllerParams params) {
    return WelcomeNavDirections.toOrderTrackerController(params);
  }

  /**
   * This is delegated without arguments. The destination gets whatever Bundle WelcomeNavDirections
   * builds for it.
   */
  @NonNull
  public static NavDirections toMaintenanceFragment() {
    return WelcomeNavDirections.toMaintenanceFragment();
  }

  /**
   * This direction carries a required restaurant and an optional windowInsetTop. When
   * windowInsetTop is unset it is treated as 0 in the Bundle, in the getter and in hashCode.
   */
  public static class RestaurantListToDetails implements NavDirections {
    /**
     * Argument names are the map keys, and getArguments reuses them as the Bundle keys. Renaming a
     * key therefore changes what the receiving screen must read. The raw type holds boxed values,
     * which is why later reads need casts.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private RestaurantListToDetails(@NonNull RestaurantSummary restaurant) {
      // @NonNull is not enforced at run time, so this explicit check is what stops a null
      // restaurant. It fails at build time instead of later, when the destination reads its
      // arguments.
      if (restaurant == null) {
        throw new IllegalArgumentException("Argument \"restaurant\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("restaurant", restaurant);
    }

    @SuppressWarnings({"unchecked", "UnusedReturnValue"})
    @NonNull
    public RestaurantListToDetails setRestaurant(@NonNull RestaurantSummary restaurant) {
      // The setter repeats the constructor's check, so the restaurant entry can be replaced but
      // never set to null.
      if (restaurant == null) {
        throw new IllegalArgumentException("Argument \"restaurant\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("restaurant", restaurant);
      return this;
    }

    /**
     * Any int is accepted, including negative values. Calling this creates the windowInsetTop key,
     * and equals treats that key's presence as meaningful.
     */
    @SuppressWarnings({"unchecked", "UnusedReturnValue"})
    @NonNull
    public RestaurantListToDetails setWindowInsetTop(int windowInsetTop) {
      this.arguments.put("windowInsetTop", windowInsetTop);
      return this;
    }

    @SuppressWarnings({"CatchMayIgnoreException", "unchecked"})
    @NonNull
    @Override
    public Bundle getArguments() {
      // A new Bundle is built on every call. Changing the direction afterwards does not change
      // Bundles already returned.
      Bundle result = new Bundle();
      if (arguments.containsKey("restaurant")) {
        RestaurantSummary restaurant = (RestaurantSummary) arguments.get("restaurant");
        // The check is made on the declared class RestaurantSummary, not on the runtime object, so
        // the same branch runs on every call. Parcelable wins when a type is both Parcelable and
        // Serializable. Because the constructor and setter reject null, the null arm never decides
        // the branch for a value stored through them.
        if (Parcelable.class.isAssignableFrom(RestaurantSummary.class) || restaurant == null) {
          result.putParcelable("restaurant", Parcelable.class.cast(restaurant));
        } else if (Serializable.class.isAssignableFrom(RestaurantSummary.class)) {
          result.putSerializable("restaurant", Serializable.class.cast(restaurant));
        } else {
          // This throws at navigation time if RestaurantSummary implements neither interface,
          // because a Bundle cannot hold an arbitrary object.
          throw new UnsupportedOperationException(RestaurantSummary.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      // windowInsetTop is always written, with 0 when it was never set. The receiver therefore
      // always finds an int under this key.
      if (arguments.containsKey("windowInsetTop")) {
        result.putInt("windowInsetTop", (int) arguments.get("windowInsetTop"));
      } else {
        result.putInt("windowInsetTop", 0);
      }
      return result;
    }

    @NonNull
    public RestaurantSummary getRestaurant() {
      // The stored value is cast back to RestaurantSummary. It is non-null because every write
      // path rejects null.
      return (RestaurantSummary) arguments.get("restaurant");
    }

    @SuppressWarnings({"unchecked", "WeakerAccess"})
    public int getWindowInsetTop() {
      // The default of 0 here matches the default written into the Bundle, so the getter and
      // getArguments agree.
      return arguments.containsKey("windowInsetTop") ? (int) arguments.get("windowInsetTop") : 0;
    }

    @Override
    public int getActionId() {
      return R.id.restaurant_list_to_details;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      RestaurantListToDetails that = (RestaurantListToDetails) object;
      // The restaurant key is always present from construction onward, so this check only matters
      // for the general shape of the comparison.
      if (arguments.containsKey("restaurant") != that.arguments.containsKey("restaurant")) {
        return false;
      }
      if (getRestaurant() != null ? !getRestaurant().equals(that.getRestaurant()) : that.getRestaurant() != null) {
        return false;
      }
      // Presence is compared before value. A direction on which setWindowInsetTop(0) was called is
      // not equal to one where it was never called, even though both produce the same Bundle and
      // the same hash code.
      if (arguments.containsKey("windowInsetTop") != that.arguments.containsKey("windowInsetTop")) {
        return false;
      }
      if (getWindowInsetTop() != that.getWindowInsetTop()) {
        return false;
      }
      // After the getClass check, both objects are the same class and return the same constant
      // action id, so this comparison agrees for any pair that reaches it.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // Each field is folded in with the factor 31, in a fixed order. For example, a restaurant
      // hash of 5 and an inset of 0 give 31*1+5 = 36, then 31*36+0 = 1116, and finally 31*1116
      // plus the action id, which is 34596 plus the action id.
      int _result = 1;
      _result = 31 * _result + (getRestaurant() != null ? getRestaurant().hashCode() : 0);
      _result = 31 * _result + getWindowInsetTop();
      _result = 31 * _result + getActionId();
      return _result;
    }

    @Override
    public String toString() {
      // The effective values are printed through the getters, so an unset windowInsetTop shows as
      // 0.
      return "RestaurantListToDetails(actionId=" + getActionId() + "){"
          + "restaurant=" + getRestaurant()
          + ", windowInsetTop=" + getWindowInsetTop()
          + "}";
    }
  }

  /**
   * This direction has one required argument, stored and bundled under the key "parameters".
   * Constructor, setter, getter and getArguments must all use that same string.
   */
  public static class RestaurantListToCuisine implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private RestaurantListToCuisine(@NonNull CuisineParams parameters) {
      // The explicit null check is what enforces @NonNull at run time, in both the constructor and
      // setParameters.
      if (parameters == null) {
        throw new IllegalArgumentException("Argument \"parameters\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("parameters", parameters);
    }

    @SuppressWarnings({"unchecked", "UnusedReturnValue"})
    @NonNull
    public RestaurantListToCuisine setParameters(@NonNull CuisineParams parameters) {
      if (parameters == null) {
        throw new IllegalArgumentException("Argument \"parameters\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("parameters", parameters);
      return this;
    }

    /**
     * The Bundle holds only "parameters". The Parcelable or Serializable choice depends on the
     * declared class CuisineParams, and an unsupported class throws here rather than at
     * construction.
     */
    @SuppressWarnings("CatchMayIgnoreException")
    @NonNull
    @Override
    public Bundle getArguments() {
      Bundle result = new Bundle();
      if (arguments.containsKey("parameters")) {
        CuisineParams parameters = (CuisineParams) arguments.get("parameters");
        if (Parcelable.class.isAssignableFrom(CuisineParams.class) || parameters == null) {
          result.putParcelable("parameters", Parcelable.class.cast(parameters));
        } else if (Serializable.class.isAssignableFrom(CuisineParams.class)) {
          result.putSerializable("parameters", Serializable.class.cast(parameters));
        } else {
          throw new UnsupportedOperationException(CuisineParams.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return result;
    }

    @NonNull
    public CuisineParams getParameters() {
      // The value is non-null because both write paths reject null, which matches the @NonNull on
      // the getter.
      return (CuisineParams) arguments.get("parameters");
    }

    @Override
    public int getActionId() {
      return R.id.restaurant_list_to_cuisine;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      RestaurantListToCuisine that = (RestaurantListToCuisine) object;
      // Presence of the key is compared first, then value equality. A null on both sides counts as
      // equal, although stored values are never null.
      if (arguments.containsKey("parameters") != that.arguments.containsKey("parameters")) {
        return false;
      }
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
      int _result = 1;
      // The hash combines the parameters' hash and the action id with factor 31: (31*1 + h)*31 +
      // actionId.
      _result = 31 * _result + (getParameters() != null ? getParameters().hashCode() : 0);
      _result = 31 * _result + getActionId();
      return _result;
    }

    @Override
    public String toString() {
      return "RestaurantListToCuisine(actionId=" + getActionId() + "){"
          + "parameters=" + getParameters()
          + "}";
    }
  }

  /**
   * Wraps YourAccountParams for the account action. toYourAccount returns the same direction, as
   * WelcomeNavDirections has no account action that takes these params.
   */
  public static class RestaurantListToYourAccount implements NavDirections {
    /**
     * The single argument lives under the key "params". Its hash and equality decide whether two
     * account directions match.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private RestaurantListToYourAccount(@NonNull YourAccountParams params) {
      // The check runs before the put, so a failed construction never leaves a partial map.
      if (params == null) {
        throw new IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("params", params);
    }

    @SuppressWarnings({"unchecked", "UnusedReturnValue"})
    @NonNull
    public RestaurantListToYourAccount setParams(@NonNull YourAccountParams params) {
      if (params == null) {
        throw new IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("params", params);
      return this;
    }

    @SuppressWarnings("CatchMayIgnoreException")
    @NonNull
    @Override
    public Bundle getArguments() {
      // The YourAccountParams are written as Parcelable or Serializable according to the declared
      // class. If YourAccountParams implements neither, UnsupportedOperationException is thrown
      // each time arguments are requested.
      Bundle result = new Bundle();
      if (arguments.containsKey("params")) {
        YourAccountParams params = (YourAccountParams) arguments.get("params");
        if (Parcelable.class.isAssignableFrom(YourAccountParams.class) || params == null) {
          result.putParcelable("params", Parcelable.class.cast(params));
        } else if (Serializable.class.isAssignableFrom(YourAccountParams.class)) {
          result.putSerializable("params", Serializable.class.cast(params));
        } else {
          throw new UnsupportedOperationException(YourAccountParams.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return result;
    }

    @NonNull
    public YourAccountParams getParams() {
      return (YourAccountParams) arguments.get("params");
    }

    @Override
    public int getActionId() {
      return R.id.restaurant_list_to_your_account;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      RestaurantListToYourAccount that = (RestaurantListToYourAccount) object;
      if (arguments.containsKey("params") != that.arguments.containsKey("params")) {
        return false;
      }
      // Equality depends on YourAccountParams.equals. Params that only compare by identity make
      // two separately built directions unequal.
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
      int _result = 1;
      // This is the same 31-based fold as the other single-argument directions, so the result
      // depends on the params' hashCode.
      _result = 31 * _result + (getParams() != null ? getParams().hashCode() : 0);
      _result = 31 * _result + getActionId();
      return _result;
    }

    @Override
    public String toString() {
      return "RestaurantListToYourAccount(actionId=" + getActionId() + "){"
          + "params=" + getParams()
          + "}";
    }
  }

  /**
   * This direction carries MarketingTileOfferParams under "params" with action id
   * restaurant_list_to_marketing_tile_offer. Otherwise it follows the same layout as the other
   * single-argument directions.
   */
  public static class RestaurantListToMarketingTileOffer implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private RestaurantListToMarketingTileOffer(@NonNull MarketingTileOfferParams params) {
      if (params == null) {
        throw new IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("params", params);
    }

    @SuppressWarnings({"unchecked", "UnusedReturnValue"})
    @NonNull
    public RestaurantListToMarketingTileOffer setParams(@NonNull MarketingTileOfferParams params) {
      // setParams lets a caller swap the offer on an existing direction. A null value throws, and
      // the previous value stays in place.
      if (params == null) {
        throw new IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("params", params);
      return this;
    }

    @SuppressWarnings("CatchMayIgnoreException")
    @NonNull
    @Override
    public Bundle getArguments() {
      // The serialisation path depends only on the declared type MarketingTileOfferParams, so it
      // is the same for every offer.
      Bundle result = new Bundle();
      if (arguments.containsKey("params")) {
        MarketingTileOfferParams params = (MarketingTileOfferParams) arguments.get("params");
        if (Parcelable.class.isAssignableFrom(MarketingTileOfferParams.class) || params == null) {
          result.putParcelable("params", Parcelable.class.cast(params));
        } else if (Serializable.class.isAssignableFrom(MarketingTileOfferParams.class)) {
          result.putSerializable("params", Serializable.class.cast(params));
        } else {
          throw new UnsupportedOperationException(MarketingTileOfferParams.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return result;
    }

    @NonNull
    public MarketingTileOfferParams getParams() {
      return (MarketingTileOfferParams) arguments.get("params");
    }

    @Override
    public int getActionId() {
      return R.id.restaurant_list_to_marketing_tile_offer;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      RestaurantListToMarketingTileOffer that = (RestaurantListToMarketingTileOffer) object;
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
      int _result = 1;
      // The result is 31*(31 + h) + actionId, where h is the params' hashCode.
      _result = 31 * _result + (getParams() != null ? getParams().hashCode() : 0);
      _result = 31 * _result + getActionId();
      return _result;
    }

    @Override
    public String toString() {
      return "RestaurantListToMarketingTileOffer(actionId=" + getActionId() + "){"
          + "params=" + getParams()
          + "}";
    }
  }

  /**
   * This direction carries a required RestaurantSummary under "params" and a required boolean
   * flag. Unlike windowInsetTop in RestaurantListToDetails, the flag has no default because the
   * constructor always sets it.
   */
  public static class RestaurantListToCart implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private RestaurantListToCart(@NonNull RestaurantSummary params, boolean shouldRestartOnAddMore) {
      if (params == null) {
        throw new IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("params", params);
      // The flag is boxed into the map here. Its presence from construction onward is what keeps
      // the unboxing in getShouldRestartOnAddMore and getArguments from failing.
      this.arguments.put("shouldRestartOnAddMore", shouldRestartOnAddMore);
    }

    @SuppressWarnings({"unchecked", "UnusedReturnValue"})
    @NonNull
    public RestaurantListToCart setParams(@NonNull RestaurantSummary params) {
      if (params == null) {
        throw new IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("params", params);
      return this;
    }

    @SuppressWarnings({"unchecked", "UnusedReturnValue"})
    @NonNull
    public RestaurantListToCart setShouldRestartOnAddMore(boolean shouldRestartOnAddMore) {
      // The setter only changes the value. The key already exists, so the presence comparison in
      // equals is unaffected.
      this.arguments.put("shouldRestartOnAddMore", shouldRestartOnAddMore);
      return this;
    }

    @SuppressWarnings("CatchMayIgnoreException")
    @NonNull
    @Override
    public Bundle getArguments() {
      Bundle result = new Bundle();
      // The RestaurantSummary is bundled with the same class-based Parcelable or Serializable
      // choice as in RestaurantListToDetails, but under the key "params" instead of "restaurant".
      if (arguments.containsKey("params")) {
        RestaurantSummary params = (RestaurantSummary) arguments.get("params");
        if (Parcelable.class.isAssignableFrom(RestaurantSummary.class) || params == null) {
          result.putParcelable("params", Parcelable.class.cast(params));
        } else if (Serializable.class.isAssignableFrom(RestaurantSummary.class)) {
          result.putSerializable("params", Serializable.class.cast(params));
        } else {
          throw new UnsupportedOperationException(RestaurantSummary.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      // This branch always runs, because the constructor stores the flag. The receiver therefore
      // always finds the boolean in the Bundle.
      if (arguments.containsKey("shouldRestartOnAddMore")) {
        result.putBoolean("shouldRestartOnAddMore", (boolean) arguments.get("shouldRestartOnAddMore"));
      }
      return result;
    }

    @NonNull
    public RestaurantSummary getParams() {
      return (RestaurantSummary) arguments.get("params");
    }

    @SuppressWarnings({"WeakerAccess", "unchecked"})
    public boolean getShouldRestartOnAddMore() {
      // The cast unboxes the stored Boolean directly, with no default. It relies on the
      // constructor having written the key.
      return (boolean) arguments.get("shouldRestartOnAddMore");
    }

    @Override
    public int getActionId() {
      return R.id.restaurant_list_to_cart;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      RestaurantListToCart that = (RestaurantListToCart) object;
      if (arguments.containsKey("params") != that.arguments.containsKey("params")) {
        return false;
      }
      if (getParams() != null ? !getParams().equals(that.getParams()) : that.getParams() != null) {
        return false;
      }
      // The flag's key is present on every instance, so only the value comparison below can make
      // two carts differ on this argument.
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
      int _result = 1;
      _result = 31 * _result + (getParams() != null ? getParams().hashCode() : 0);
      // true contributes 1 and false contributes 0. Two carts that differ only in the flag
      // therefore differ in hash by 31, since the action id is added after one more multiplication
      // by 31.
      _result = 31 * _result + (getShouldRestartOnAddMore() ? 1 : 0);
      _result = 31 * _result + getActionId();
      return _result;
    }

    @Override
    public String toString() {
      return "RestaurantListToCart(actionId=" + getActionId() + "){"
          + "params=" + getParams()
          + ", shouldRestartOnAddMore=" + getShouldRestartOnAddMore()
          + "}";
    }
  }

  /**
   * This direction wraps OrderTrackerControllerParams with the local action id
   * home_to_order_tracker_controller. It is returned only by homeToOrderTrackerController in this
   * file.
   */
  public static class HomeToOrderTrackerController implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private HomeToOrderTrackerController(@NonNull OrderTrackerControllerParams params) {
      // The null check throws IllegalArgumentException with the argument name, so the failure
      // points at the caller that built the direction.
      if (params == null) {
        throw new IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("params", params);
    }

    @SuppressWarnings({"unchecked", "UnusedReturnValue"})
    @NonNull
    public HomeToOrderTrackerController setParams(@NonNull OrderTrackerControllerParams params) {
      if (params == null) {
        throw new IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("params", params);
      return this;
    }

    @SuppressWarnings("CatchMayIgnoreException")
    @NonNull
    @Override
    public Bundle getArguments() {
      // Only "params" is written. A destination expecting other keys gets nothing from this
      // direction.
      Bundle result = new Bundle();
      if (arguments.containsKey("params")) {
        OrderTrackerControllerParams params = (OrderTrackerControllerParams) arguments.get("params");
        if (Parcelable.class.isAssignableFrom(OrderTrackerControllerParams.class) || params == null) {
          result.putParcelable("params", Parcelable.class.cast(params));
        } else if (Serializable.class.isAssignableFrom(OrderTrackerControllerParams.class)) {
          result.putSerializable("params", Serializable.class.cast(params));
        } else {
          throw new UnsupportedOperationException(OrderTrackerControllerParams.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return result;
    }

    @NonNull
    public OrderTrackerControllerParams getParams() {
      return (OrderTrackerControllerParams) arguments.get("params");
    }

    @Override
    public int getActionId() {
      // This id is separate from whatever WelcomeNavDirections.toOrderTrackerController uses, so
      // the two routes are not guaranteed to reach the same place.
      return R.id.home_to_order_tracker_controller;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      HomeToOrderTrackerController that = (HomeToOrderTrackerController) object;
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
      int _result = 1;
      // The result is 31*(31 + h) + actionId, with h the params' hashCode.
      _result = 31 * _result + (getParams() != null ? getParams().hashCode() : 0);
      _result = 31 * _result + getActionId();
      return _result;
    }

    @Override
    public String toString() {
      return "HomeToOrderTrackerController(actionId=" + getActionId() + "){"
          + "params=" + getParams()
          + "}";
    }
  }

  /**
   * This direction wraps OrderTrackerParams with action id home_to_order_tracker. It is returned
   * by both homeToOrderTracker and toOrderTracker.
   */
  public static class HomeToOrderTracker implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private HomeToOrderTracker(@NonNull OrderTrackerParams params) {
      // @NonNull alone does not stop a null at run time, so the constructor and setParams each
      // check explicitly.
      if (params == null) {
        throw new IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("params", params);
    }

    @SuppressWarnings({"unchecked", "UnusedReturnValue"})
    @NonNull
    public HomeToOrderTracker setParams(@NonNull OrderTrackerParams params) {
      if (params == null) {
        throw new IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("params", params);
      return this;
    }

    @SuppressWarnings("CatchMayIgnoreException")
    @NonNull
    @Override
    public Bundle getArguments() {
      // OrderTrackerParams are bundled under "params". An unsupported type throws
      // UnsupportedOperationException when arguments are requested, not when the direction is
      // built.
      Bundle result = new Bundle();
      if (arguments.containsKey("params")) {
        OrderTrackerParams params = (OrderTrackerParams) arguments.get("params");
        if (Parcelable.class.isAssignableFrom(OrderTrackerParams.class) || params == null) {
          result.putParcelable("params", Parcelable.class.cast(params));
        } else if (Serializable.class.isAssignableFrom(OrderTrackerParams.class)) {
          result.putSerializable("params", Serializable.class.cast(params));
        } else {
          throw new UnsupportedOperationException(OrderTrackerParams.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return result;
    }

    @NonNull
    public OrderTrackerParams getParams() {
      return (OrderTrackerParams) arguments.get("params");
    }

    @Override
    public int getActionId() {
      // Both factories in this file resolve to this single id, so the navigation controller must
      // know home_to_order_tracker from wherever either one is used.
      return R.id.home_to_order_tracker;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      HomeToOrderTracker that = (HomeToOrderTracker) object;
      if (arguments.containsKey("params") != that.arguments.containsKey("params")) {
        return false;
      }
      // Equality depends on OrderTrackerParams.equals. A null on both sides counts as equal,
      // although stored values are never null.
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
      int _result = 1;
      // This is the same 31-based fold used across the single-argument directions, so changing the
      // action id changes every hash of this type.
      _result = 31 * _result + (getParams() != null ? getParams().hashCode() : 0);
      _result = 31 * _result + getActionId();
      return _result;
    }

    @Override
    public String toString() {
      return "HomeToOrderTracker(actionId=" + getActionId() + "){"
          + "params=" + getParams()
          + "}";
    }
  }
}

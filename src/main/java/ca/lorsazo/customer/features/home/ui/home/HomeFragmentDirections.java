/*
 * Builds the NavDirections objects that the home screen and its tabs pass to the navigation
 * controller. Actions with no arguments return a plain ActionOnlyNavDirections, and the others
 * return a nested class that keeps its arguments in a private HashMap filled by its constructor or
 * setters. When navigating, the controller reads getActionId to pick the graph action and
 * getArguments to get a Bundle. getArguments writes object values as Parcelable or Serializable
 * according to their declared class, and writes strings, booleans and ints directly. Required
 * object arguments are null-checked at construction, so a null fails at the call site rather than
 * in the destination. Equality, hashing and toString all come from the same argument map plus the
 * action id.
 */
package ca.lorsazo.customer.features.home.ui.home;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import ca.lorsazo.customer.cookie.consent.api.navigation.CookieConsentParams;
import ca.lorsazo.customer.dialogs.ReorderDialogParams;
import ca.lorsazo.customer.features.challenges.ui.ChallengeInfoModalParams;
import ca.lorsazo.customer.features.cuisine.ui.restaurant.SortableRestaurantListParams;
import ca.lorsazo.customer.features.discovery.ui.carousel.CarouselParams;
import ca.lorsazo.customer.features.help.ui.HelpParams;
import ca.lorsazo.customer.features.order.ui.tracker.controller.OrderTrackerControllerParams;
import ca.lorsazo.customer.features.order.ui.tracker.navigation.OrderTrackerParams;
import ca.lorsazo.customer.features.other.ui.webcontent.ui.WebContentParams;
import ca.lorsazo.customer.features.restaurantdetails.ui.step3trampoline.Step3Params;
import ca.lorsazo.customer.features.restaurants.ui.restaurants.RestaurantSortDialogParams;
import ca.lorsazo.customer.features.restaurants.ui.tiles.MarketingTileOfferParams;
import ca.lorsazo.customer.features.search.ui.item.ItemSearchParams;
import ca.lorsazo.customer.shim.profile.ProfileParams;
import ca.lorsazo.customer.shim.restaurant.RestaurantSummary;

import com.lorretor.lorsazo_android.R;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Navigation directions for the home screen and the tabs it hosts (restaurants, search, order
 * history, rewards). Each method only builds a direction object carrying its own R.id action; the
 * argument keys are the ones the destinations' *Args classes read.
 */
public class HomeFragmentDirections {
  /**
   * The constructor is private and empty, so nothing can create an instance of the outer class. It
   * only holds the static factories and the nested direction types.
   */
  private HomeFragmentDirections() {
  }

  /**
   * Wraps the parameter in a ToStep3Trampoline. Its constructor throws IllegalArgumentException on
   * null, so a bad call fails here and not when navigation begins. The argument key keeps the
   * parameter's exact spelling, Step3TrampolineParam, capital S included.
   */
  @NonNull
  public static ToStep3Trampoline toStep3Trampoline(@NonNull Step3Params Step3TrampolineParam) {
    return new ToStep3Trampoline(Step3TrampolineParam);
  }

  /**
   * This action takes no arguments, so a bare ActionOnlyNavDirections holding only the action id
   * is enough, and the Bundle the controller receives is empty.
   */
  @NonNull
  public static NavDirections actionHomeFragmentToNotificationRationalBottomSheet() {
    return new ActionOnlyNavDirections(R.id.action_homeFragment_to_notificationRationaleBottomSheet);
  }

  /**
   * Only url can be null and is checked. The two flags are primitives, so the destination always
   * receives all three keys, even when both flags are false.
   */
  @NonNull
  public static ActionHomeFragmentToWebViewBottomSheet actionHomeFragmentToWebViewBottomSheet(@NonNull String url, boolean isDismissible, boolean shouldPopWhenError) {
    return new ActionHomeFragmentToWebViewBottomSheet(url, isDismissible, shouldPopWhenError);
  }

  /**
   * The shared constructor takes Parcelable, so params is widened here and both
   * homeToChallengesInfo overloads produce the same nested type.
   */
  @NonNull
  public static HomeToChallengesInfo homeToChallengesInfo(@NonNull ChallengeInfoModalParams params) {
    return new HomeToChallengesInfo(params);
  }

  /** The rewards tab's challenges (rewardsold's ChallengeNavigator) pass their own params; the destination's Args read those. */
  @NonNull
  public static HomeToChallengesInfo homeToChallengesInfo(@NonNull ca.lorsazo.customer.rewardsold.challenge.ui.ChallengeInfoModalParams params) {
    // Java picks between the two overloads by the argument's static type, so a caller holding the
    // rewardsold params type always lands here.
    return new HomeToChallengesInfo(params);
  }

  /**
   * No argument is required, so the returned object starts with an empty map. Callers chain
   * setIsCheckout or setPopBackToDestinationId on it before navigating, if they need them.
   */
  @NonNull
  public static HomeToCreateAccount homeToCreateAccount() {
    return new HomeToCreateAccount();
  }

  /**
   * HelpParams is stored under the key params. homeToSelfServe takes the same type but stores it
   * under helpParams with a different action, so the two directions never compare equal.
   */
  @NonNull
  public static HomeToHelp homeToHelp(@NonNull HelpParams params) {
    return new HomeToHelp(params);
  }

  /**
   * Same optional-argument shape as homeToCreateAccount: isCheckout and popBackToDestinationId are
   * absent until their setters are called on the returned object.
   */
  @NonNull
  public static HomeToLogin homeToLogin() {
    return new HomeToLogin();
  }

  /**
   * Uses the same params type and key name, parameters, as restaurantListToSortableRestaurantList.
   * The result is a different nested class with its own action id.
   */
  @NonNull
  public static HomeToOffers homeToOffers(@NonNull SortableRestaurantListParams parameters) {
    return new HomeToOffers(parameters);
  }

  /**
   * The required params is stored under the key params. The constructor rejects null before the
   * object is returned.
   */
  @NonNull
  public static HomeToOrderTracker homeToOrderTracker(@NonNull OrderTrackerParams params) {
    return new HomeToOrderTracker(params);
  }

  /**
   * Builds the direction to the order tracker controller destination. It stores its own params
   * type under the same key name, params, that the tracker direction uses.
   */
  @NonNull
  public static HomeToOrderTrackerController homeToOrderTrackerController(@NonNull OrderTrackerControllerParams params) {
    return new HomeToOrderTrackerController(params);
  }

  /**
   * Builds the reorder dialog direction with one required params object, which is null-checked in
   * the constructor.
   */
  @NonNull
  public static HomeToReorderDialog homeToReorderDialog(@NonNull ReorderDialogParams params) {
    return new HomeToReorderDialog(params);
  }

  /**
   * Stores the HelpParams under the key helpParams, not params. The destination must read that key
   * name.
   */
  @NonNull
  public static HomeToSelfServe homeToSelfServe(@NonNull HelpParams helpParams) {
    return new HomeToSelfServe(helpParams);
  }

  /**
   * The one required argument is stored under the key webContentParams, named after the parameter.
   */
  @NonNull
  public static HomeToWebContentFragment homeToWebContentFragment(@NonNull WebContentParams webContentParams) {
    return new HomeToWebContentFragment(webContentParams);
  }

  /**
   * Another argument-free action, so an ActionOnlyNavDirections with just the resource id is
   * returned.
   */
  @NonNull
  public static NavDirections pickupTabToOnboardingPickupMap() {
    return new ActionOnlyNavDirections(R.id.pickup_tab_to_onboarding_pickup_map);
  }

  /**
   * The carousel params are stored under the key parameters, the spelling shared with the other
   * restaurant-list directions that take one object.
   */
  @NonNull
  public static RestaurantListToAllCarouselRestaurant restaurantListToAllCarouselRestaurant(@NonNull CarouselParams parameters) {
    return new RestaurantListToAllCarouselRestaurant(parameters);
  }

  /**
   * Carries no arguments, so the destination gets an empty Bundle and must work from its own
   * state.
   */
  @NonNull
  public static NavDirections restaurantListToAllCuisines() {
    return new ActionOnlyNavDirections(R.id.restaurant_list_to_all_cuisines);
  }

  /**
   * Like restaurantListToAllCuisines, it passes only an action id with no argument payload.
   */
  @NonNull
  public static NavDirections restaurantListToAllFavourites() {
    return new ActionOnlyNavDirections(R.id.restaurant_list_to_all_favourites);
  }

  /**
   * Takes a required RestaurantSummary and a primitive flag. Both are stored, so the cart
   * destination always sees shouldRestartOnAddMore, whether it is true or false.
   */
  @NonNull
  public static RestaurantListToCart restaurantListToCart(@NonNull RestaurantSummary params, boolean shouldRestartOnAddMore) {
    return new RestaurantListToCart(params, shouldRestartOnAddMore);
  }

  /**
   * The item search params are required and stored under the key parameters.
   */
  @NonNull
  public static RestaurantListToItemSearch restaurantListToItemSearch(@NonNull ItemSearchParams parameters) {
    return new RestaurantListToItemSearch(parameters);
  }

  /**
   * The marketing tile params are required and stored under the key params.
   */
  @NonNull
  public static RestaurantListToMarketingTileOffer restaurantListToMarketingTileOffer(@NonNull MarketingTileOfferParams params) {
    return new RestaurantListToMarketingTileOffer(params);
  }

  /**
   * Passes the profile params under the key params. A null value throws in the constructor before
   * navigation.
   */
  @NonNull
  public static RestaurantListToProfile restaurantListToProfile(@NonNull ProfileParams params) {
    return new RestaurantListToProfile(params);
  }

  /**
   * The sort dialog params are required and stored under the key params.
   */
  @NonNull
  public static RestaurantListToSortDialog restaurantListToSortDialog(@NonNull RestaurantSortDialogParams params) {
    return new RestaurantListToSortDialog(params);
  }

  /**
   * The sortable list params are stored under the key parameters. homeToOffers uses the same type
   * and key but a different action.
   */
  @NonNull
  public static RestaurantListToSortableRestaurantList restaurantListToSortableRestaurantList(@NonNull SortableRestaurantListParams parameters) {
    return new RestaurantListToSortableRestaurantList(parameters);
  }

  /**
   * HomeViewArgs comes from this package and travels under the key viewArgs, so going from the
   * rewards tab to home hands the home view its arguments in the Bundle.
   */
  @NonNull
  public static RewardsToHome rewardsToHome(@NonNull HomeViewArgs viewArgs) {
    return new RewardsToHome(viewArgs);
  }

  /**
   * Needs no arguments, so only the action id goes to the controller.
   */
  @NonNull
  public static NavDirections rewardsToRewardsHistory() {
    return new ActionOnlyNavDirections(R.id.rewards_to_rewards_history);
  }

  /**
   * The cookie consent params are required and stored under the key params.
   */
  @NonNull
  public static ToCookieConsent toCookieConsent(@NonNull CookieConsentParams params) {
    return new ToCookieConsent(params);
  }

  /**
   * Direction with one required argument. Instances come only from toStep3Trampoline, because the
   * constructor is private.
   */
  public static class ToStep3Trampoline implements NavDirections {
    /**
     * Raw map from argument key to value. getArguments, the getter, equals, hashCode and toString
     * all read it, and only the constructor writes it, so its single key is fixed once the object
     * exists.
     */
    private final HashMap arguments = new HashMap();

    /**
     * The unchecked warning comes from putting into the raw HashMap, and the annotation silences
     * it for the constructor.
     */
    @SuppressWarnings("unchecked")
    private ToStep3Trampoline(@NonNull Step3Params Step3TrampolineParam) {
      // The NonNull annotation is not enforced at run time, so this explicit check is what
      // actually stops a null argument, and its message names the key.
      if (Step3TrampolineParam == null) {
        throw new IllegalArgumentException("Argument \"Step3TrampolineParam\" is marked as non-null but was passed a null value.");
      }
      // This key is the one getArguments writes into the Bundle, so renaming it here without
      // changing getArguments would break the handoff to the destination.
      this.arguments.put("Step3TrampolineParam", Step3TrampolineParam);
    }

    /**
     * Builds a new Bundle on each call. Optional arguments that were not set are left out, so the
     * destination falls back to its defaults.
     */
    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle result = new Bundle();
      // The key is always present after construction, because the constructor stores it
      // unconditionally.
      if (arguments.containsKey("Step3TrampolineParam")) {
        Step3Params Step3TrampolineParam = (Step3Params) arguments.get("Step3TrampolineParam");
        // The branch depends on the declared class Step3Params, not on the object. If that class
        // implements Parcelable, the value goes in with putParcelable. Otherwise, if it implements
        // Serializable, it goes in with putSerializable. If it implements neither, every call
        // throws.
        if (Parcelable.class.isAssignableFrom(Step3Params.class) || Step3TrampolineParam == null) {
          // Parcelable.class.cast returns the value unchanged when it is Parcelable and throws
          // ClassCastException otherwise.
          result.putParcelable("Step3TrampolineParam", Parcelable.class.cast(Step3TrampolineParam));
        } else if (Serializable.class.isAssignableFrom(Step3Params.class)) {
          result.putSerializable("Step3TrampolineParam", Serializable.class.cast(Step3TrampolineParam));
        } else {
          // This is thrown when the Bundle is built, not at construction, so a params class with
          // neither interface passes the factory and fails only on navigation.
          throw new UnsupportedOperationException(Step3Params.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return result;
    }

    /**
     * Returns a fixed generated resource id. It also takes part in equals and hashCode, so two
     * objects with equal maps but different ids are not equal.
     */
    @Override
    public int getActionId() {
      return R.id.to_step3_trampoline;
    }

    /**
     * Returns the object stored at construction directly from the map, so no Bundle is involved.
     * The cast holds because only a Step3Params is ever stored under this key.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public Step3Params getStep3TrampolineParam() {
      return (Step3Params) arguments.get("Step3TrampolineParam");
    }

    /**
     * Equality needs the same runtime class, equal maps and the same action id. Map equality calls
     * equals on each stored params value, so two directions match only if their params objects do.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      // Using getClass rather than instanceof keeps the check strict: an object of any other
      // class, including another direction type with an identical map, is never equal.
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      ToStep3Trampoline that = (ToStep3Trampoline) object;
      return arguments.equals(that.arguments) && getActionId() == that.getActionId();
    }

    @Override
    public int hashCode() {
      // Combines the map hash with the action id using the multiplier 31. For example, a map hash
      // of 10 and an action id of 3 give 31 * 10 + 3 = 313. Overflow wraps silently, which does no
      // harm to hashing.
      return 31 * arguments.hashCode() + getActionId();
    }

    @Override
    public String toString() {
      // Prints the action id and the map. The map's toString calls toString on each stored value,
      // so the output shows whatever the params class prints for itself.
      return "ToStep3Trampoline(actionId=" + getActionId() + "){" + arguments + "}";
    }
  }

  /**
   * All three arguments are set in the constructor and none can be added later, so every key is
   * present in every instance.
   */
  public static class ActionHomeFragmentToWebViewBottomSheet implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionHomeFragmentToWebViewBottomSheet(@NonNull String url, boolean isDismissible, boolean shouldPopWhenError) {
      // Only url needs a check, because the two flags are primitives and cannot be null.
      if (url == null) {
        throw new IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value.");
      }
      // Stored under url, the key that getUrl and getArguments read back.
      this.arguments.put("url", url);
      // Both flags are autoboxed to Boolean for the raw map, and the casts below unbox them again.
      this.arguments.put("isDismissible", isDismissible);
      this.arguments.put("shouldPopWhenError", shouldPopWhenError);
    }

    /**
     * Builds a new Bundle on each call. Optional arguments that were not set are left out, so the
     * destination falls back to its defaults.
     */
    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle result = new Bundle();
      if (arguments.containsKey("url")) {
        // A String goes straight into putString, so there is no Parcelable or Serializable choice
        // to make.
        result.putString("url", (String) arguments.get("url"));
      }
      if (arguments.containsKey("isDismissible")) {
        // Unboxing is safe here because the constructor always stores this flag.
        result.putBoolean("isDismissible", (boolean) arguments.get("isDismissible"));
      }
      if (arguments.containsKey("shouldPopWhenError")) {
        // The same applies to shouldPopWhenError, which is stored unconditionally as well.
        result.putBoolean("shouldPopWhenError", (boolean) arguments.get("shouldPopWhenError"));
      }
      return result;
    }

    @Override
    public int getActionId() {
      // A fixed generated id from the graph. It differs from the other actions, so this direction
      // is never equal to another direction type.
      return R.id.action_homeFragment_to_webViewBottomSheet;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getUrl() {
      // Never null, because the constructor rejected a null url before storing it.
      return (String) arguments.get("url");
    }

    @SuppressWarnings("unchecked")
    public boolean getIsDismissible() {
      // Returns the flag exactly as passed to the factory, unboxed from the map.
      return (boolean) arguments.get("isDismissible");
    }

    @SuppressWarnings("unchecked")
    public boolean getShouldPopWhenError() {
      // Unboxes the stored Boolean, which the constructor always writes.
      return (boolean) arguments.get("shouldPopWhenError");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      ActionHomeFragmentToWebViewBottomSheet that = (ActionHomeFragmentToWebViewBottomSheet) object;
      // The maps compare url by string equality and each flag by value, so two directions to the
      // same url with different flags are not equal.
      return arguments.equals(that.arguments) && getActionId() == that.getActionId();
    }

    @Override
    public int hashCode() {
      // Changing url or either flag changes the map hash, so the result stays consistent with
      // equals.
      return 31 * arguments.hashCode() + getActionId();
    }

    @Override
    public String toString() {
      // The flags print as true or false inside the map text, next to the url.
      return "ActionHomeFragmentToWebViewBottomSheet(actionId=" + getActionId() + "){" + arguments + "}";
    }
  }

  /**
   * Serves both homeToChallengesInfo overloads, because its constructor accepts any Parcelable.
   */
  public static class HomeToChallengesInfo implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private HomeToChallengesInfo(@NonNull Parcelable params) {
      if (params == null) {
        throw new IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.");
      }
      // The value is stored under params, whichever overload supplied it.
      this.arguments.put("params", params);
    }

    /**
     * Builds a new Bundle on each call. Optional arguments that were not set are left out, so the
     * destination falls back to its defaults.
     */
    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle result = new Bundle();
      if (arguments.containsKey("params")) {
        Parcelable params = (Parcelable) arguments.get("params");
        // The branch is chosen from ChallengeInfoModalParams.class, not from the stored value's
        // own class.
        if (Parcelable.class.isAssignableFrom(ChallengeInfoModalParams.class) || params == null) {
          // The cast cannot fail for a stored value, because the constructor only accepts
          // Parcelable objects.
          result.putParcelable("params", Parcelable.class.cast(params));
        } else if (Serializable.class.isAssignableFrom(ChallengeInfoModalParams.class)) {
          result.putSerializable("params", Serializable.class.cast(params));
        } else {
          throw new UnsupportedOperationException(ChallengeInfoModalParams.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return result;
    }

    @Override
    public int getActionId() {
      // Both overloads share this action id, so which overload was called does not affect
      // equality; only the params value does.
      return R.id.home_to_challenges_info;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ChallengeInfoModalParams getParams() {
      return (ChallengeInfoModalParams) arguments.get("params");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      HomeToChallengesInfo that = (HomeToChallengesInfo) object;
      // Two instances are equal when their params values are equal and the action ids match.
      return arguments.equals(that.arguments) && getActionId() == that.getActionId();
    }

    @Override
    public int hashCode() {
      // The result is 31 times the map hash plus the action id, computed the same way as in the
      // other direction types.
      return 31 * arguments.hashCode() + getActionId();
    }

    @Override
    public String toString() {
      // Prints the params entry under its key, along with the action id.
      return "HomeToChallengesInfo(actionId=" + getActionId() + "){" + arguments + "}";
    }
  }

  /**
   * Has no required arguments. Both values are optional and appear only once their setters are
   * called, so the destination applies its own defaults for any that are missing.
   */
  public static class HomeToCreateAccount implements NavDirections {
    /**
     * Starts empty, and each setter adds or replaces one entry.
     */
    private final HashMap arguments = new HashMap();

    /**
     * Takes nothing, so the factory can return an instance with an empty map.
     */
    @SuppressWarnings("unchecked")
    private HomeToCreateAccount() {
    }

    /**
     * Returns this so that calls chain, as in
     * homeToCreateAccount().setIsCheckout(true).setPopBackToDestinationId(id). A second call
     * replaces the first value, because put overwrites the entry.
     */
    @SuppressWarnings({"unchecked", "UnusedReturnValue"})
    @NonNull
    public HomeToCreateAccount setIsCheckout(boolean isCheckout) {
      this.arguments.put("isCheckout", isCheckout);
      return this;
    }

    /**
     * The int is boxed and stored as given, with no range check, so zero or a negative value is
     * passed on unchanged.
     */
    @SuppressWarnings({"unchecked", "UnusedReturnValue"})
    @NonNull
    public HomeToCreateAccount setPopBackToDestinationId(int popBackToDestinationId) {
      this.arguments.put("popBackToDestinationId", popBackToDestinationId);
      return this;
    }

    /**
     * Builds a new Bundle on each call. Optional arguments that were not set are left out, so the
     * destination falls back to its defaults.
     */
    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle result = new Bundle();
      // The check is on key presence, not on the value. A flag explicitly set to false is still
      // written, while an unset flag is left out.
      if (arguments.containsKey("isCheckout")) {
        result.putBoolean("isCheckout", (boolean) arguments.get("isCheckout"));
      }
      if (arguments.containsKey("popBackToDestinationId")) {
        // Written only if setPopBackToDestinationId was called, so the destination can tell
        // "unset" from any specific id.
        result.putInt("popBackToDestinationId", (int) arguments.get("popBackToDestinationId"));
      }
      return result;
    }

    @Override
    public int getActionId() {
      // Fixed id of the create-account action, used by the controller and by equals and hashCode.
      return R.id.home_to_create_account;
    }

    @SuppressWarnings("unchecked")
    public boolean getIsCheckout() {
      // Unboxes the stored Boolean, so call setIsCheckout first. With the key absent, get returns
      // null and the unboxing cast throws NullPointerException.
      return (boolean) arguments.get("isCheckout");
    }

    @SuppressWarnings("unchecked")
    public int getPopBackToDestinationId() {
      // The same precondition holds here: read it only after setPopBackToDestinationId, otherwise
      // unboxing null throws.
      return (int) arguments.get("popBackToDestinationId");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      HomeToCreateAccount that = (HomeToCreateAccount) object;
      // Key presence matters. An instance with isCheckout set to false is not equal to one where
      // it was never set, because the maps hold different keys.
      return arguments.equals(that.arguments) && getActionId() == that.getActionId();
    }

    @Override
    public int hashCode() {
      // An empty HashMap hashes to 0, so an instance with no setters called hashes to exactly its
      // action id.
      return 31 * arguments.hashCode() + getActionId();
    }

    @Override
    public String toString() {
      // With nothing set, the map prints as {}, so the output ends in an empty pair of braces.
      return "HomeToCreateAccount(actionId=" + getActionId() + "){" + arguments + "}";
    }
  }

  /**
   * Carries one required HelpParams, stored under params, for the help destination.
   */
  public static class HomeToHelp implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private HomeToHelp(@NonNull HelpParams params) {
      // Throws at construction, so a null never reaches getArguments or the destination.
      if (params == null) {
        throw new IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.");
      }
      // Stored once and never replaced, because the class has no setters.
      this.arguments.put("params", params);
    }

    /**
     * Builds a new Bundle on each call. Optional arguments that were not set are left out, so the
     * destination falls back to its defaults.
     */
    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle result = new Bundle();
      if (arguments.containsKey("params")) {
        HelpParams params = (HelpParams) arguments.get("params");
        // If HelpParams implements Parcelable, the value goes in as a parcelable. If it implements
        // only Serializable, it goes in as a serializable. If it implements neither, this call
        // throws UnsupportedOperationException.
        if (Parcelable.class.isAssignableFrom(HelpParams.class) || params == null) {
          result.putParcelable("params", Parcelable.class.cast(params));
        } else if (Serializable.class.isAssignableFrom(HelpParams.class)) {
          result.putSerializable("params", Serializable.class.cast(params));
        } else {
          throw new UnsupportedOperationException(HelpParams.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return result;
    }

    @Override
    public int getActionId() {
      // Action id for help. It differs from the self-serve action even though both carry
      // HelpParams.
      return R.id.home_to_help;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public HelpParams getParams() {
      // The value passed to the factory, read back from the map without a cast failure, since only
      // HelpParams is stored under this key.
      return (HelpParams) arguments.get("params");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      HomeToHelp that = (HomeToHelp) object;
      // Equal only when both instances hold equal HelpParams objects for the same action.
      return arguments.equals(that.arguments) && getActionId() == that.getActionId();
    }

    @Override
    public int hashCode() {
      // Consistent with equals, because both use the same map and action id.
      return 31 * arguments.hashCode() + getActionId();
    }

    @Override
    public String toString() {
      // The params value prints using its own toString.
      return "HomeToHelp(actionId=" + getActionId() + "){" + arguments + "}";
    }
  }

  /**
   * Shares its argument keys and setter behaviour with HomeToCreateAccount but uses the login
   * action id, so the two are never equal even with identical maps.
   */
  public static class HomeToLogin implements NavDirections {
    /**
     * Empty until a setter runs, so a fresh instance yields an empty Bundle.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private HomeToLogin() {
    }

    @SuppressWarnings({"unchecked", "UnusedReturnValue"})
    @NonNull
    public HomeToLogin setIsCheckout(boolean isCheckout) {
      // Chaining works because the setter returns this. Repeated calls keep only the last value.
      this.arguments.put("isCheckout", isCheckout);
      return this;
    }

    @SuppressWarnings({"unchecked", "UnusedReturnValue"})
    @NonNull
    public HomeToLogin setPopBackToDestinationId(int popBackToDestinationId) {
      // Any int is accepted unchecked and boxed into the map.
      this.arguments.put("popBackToDestinationId", popBackToDestinationId);
      return this;
    }

    /**
     * Builds a new Bundle on each call. Optional arguments that were not set are left out, so the
     * destination falls back to its defaults.
     */
    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle result = new Bundle();
      // A false value is still written when it was set, because the check is on the key, not the
      // value.
      if (arguments.containsKey("isCheckout")) {
        result.putBoolean("isCheckout", (boolean) arguments.get("isCheckout"));
      }
      if (arguments.containsKey("popBackToDestinationId")) {
        // Left out unless set, so the login destination falls back to its own default id.
        result.putInt("popBackToDestinationId", (int) arguments.get("popBackToDestinationId"));
      }
      return result;
    }

    @Override
    public int getActionId() {
      // Fixed id for the login action.
      return R.id.home_to_login;
    }

    @SuppressWarnings("unchecked")
    public boolean getIsCheckout() {
      // Valid only after setIsCheckout. Otherwise the map returns null and unboxing it throws
      // NullPointerException.
      return (boolean) arguments.get("isCheckout");
    }

    @SuppressWarnings("unchecked")
    public int getPopBackToDestinationId() {
      // Likewise, valid only after setPopBackToDestinationId has stored a value.
      return (int) arguments.get("popBackToDestinationId");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      HomeToLogin that = (HomeToLogin) object;
      // An instance with no setters called equals another fresh HomeToLogin, because both maps are
      // empty and the ids match.
      return arguments.equals(that.arguments) && getActionId() == that.getActionId();
    }

    @Override
    public int hashCode() {
      // With an empty map this is just the action id, since the map hash is 0.
      return 31 * arguments.hashCode() + getActionId();
    }

    @Override
    public String toString() {
      // Shows only the keys that were actually set.
      return "HomeToLogin(actionId=" + getActionId() + "){" + arguments + "}";
    }
  }

  /**
   * Direction to the offers list with a required params object stored under parameters.
   */
  public static class HomeToOffers implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private HomeToOffers(@NonNull SortableRestaurantListParams parameters) {
      // The check runs before the map is touched, so a failed call leaves no half-built object.
      if (parameters == null) {
        throw new IllegalArgumentException("Argument \"parameters\" is marked as non-null but was passed a null value.");
      }
      // The key spelling, parameters, must match what the offers destination reads.
      this.arguments.put("parameters", parameters);
    }

    /**
     * Builds a new Bundle on each call. Optional arguments that were not set are left out, so the
     * destination falls back to its defaults.
     */
    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle result = new Bundle();
      if (arguments.containsKey("parameters")) {
        SortableRestaurantListParams parameters = (SortableRestaurantListParams) arguments.get("parameters");
        // Decided by the declared class SortableRestaurantListParams: the Parcelable path first,
        // then Serializable, otherwise an exception.
        if (Parcelable.class.isAssignableFrom(SortableRestaurantListParams.class) || parameters == null) {
          result.putParcelable("parameters", Parcelable.class.cast(parameters));
        } else if (Serializable.class.isAssignableFrom(SortableRestaurantListParams.class)) {
          result.putSerializable("parameters", Serializable.class.cast(parameters));
        } else {
          throw new UnsupportedOperationException(SortableRestaurantListParams.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return result;
    }

    @Override
    public int getActionId() {
      // Fixed id of the offers action. It sets this direction apart from
      // RestaurantListToSortableRestaurantList, which holds the same kind of value.
      return R.id.home_to_offers;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public SortableRestaurantListParams getParameters() {
      // Returns the value given to the factory. It is never null, because construction rejects
      // null.
      return (SortableRestaurantListParams) arguments.get("parameters");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      HomeToOffers that = (HomeToOffers) object;
      // Equality depends on the params object's own equals, plus the class and action id checks.
      return arguments.equals(that.arguments) && getActionId() == that.getActionId();
    }

    @Override
    public int hashCode() {
      // The map hash comes from the single parameters entry, combined with the action id using 31.
      return 31 * arguments.hashCode() + getActionId();
    }

    @Override
    public String toString() {
      // The class name in the output helps tell it apart from the sortable-list direction with the
      // same key.
      return "HomeToOffers(actionId=" + getActionId() + "){" + arguments + "}";
    }
  }

  /**
   * Direction to the order tracker, carrying one required OrderTrackerParams.
   */
  public static class HomeToOrderTracker implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private HomeToOrderTracker(@NonNull OrderTrackerParams params) {
      // Rejects null explicitly, because the annotation alone does nothing at run time.
      if (params == null) {
        throw new IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.");
      }
      // Stored under params and never changed afterwards.
      this.arguments.put("params", params);
    }

    /**
     * Builds a new Bundle on each call. Optional arguments that were not set are left out, so the
     * destination falls back to its defaults.
     */
    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle result = new Bundle();
      if (arguments.containsKey("params")) {
        OrderTrackerParams params = (OrderTrackerParams) arguments.get("params");
        // Serialised as Parcelable if the params class implements it, else as Serializable, else
        // this call throws.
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

    @Override
    public int getActionId() {
      // Fixed id of the order tracker action.
      return R.id.home_to_order_tracker;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public OrderTrackerParams getParams() {
      // Returns the stored object itself, not a copy.
      return (OrderTrackerParams) arguments.get("params");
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
      // Two trackers are equal when their params are equal under the params class's equals.
      return arguments.equals(that.arguments) && getActionId() == that.getActionId();
    }

    @Override
    public int hashCode() {
      // Mixes the params entry's hash with the action id.
      return 31 * arguments.hashCode() + getActionId();
    }

    @Override
    public String toString() {
      // Shows the params value under its key.
      return "HomeToOrderTracker(actionId=" + getActionId() + "){" + arguments + "}";
    }
  }

  /**
   * Direction to the order tracker controller. It is separate from HomeToOrderTracker, with its
   * own params type and action id.
   */
  public static class HomeToOrderTrackerController implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private HomeToOrderTrackerController(@NonNull OrderTrackerControllerParams params) {
      // A null params fails here with IllegalArgumentException.
      if (params == null) {
        throw new IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.");
      }
      // Uses the same key name as the tracker direction, params, but the value type differs.
      this.arguments.put("params", params);
    }

    /**
     * Builds a new Bundle on each call. Optional arguments that were not set are left out, so the
     * destination falls back to its defaults.
     */
    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle result = new Bundle();
      if (arguments.containsKey("params")) {
        OrderTrackerControllerParams params = (OrderTrackerControllerParams) arguments.get("params");
        // Uses putParcelable when OrderTrackerControllerParams implements Parcelable,
        // putSerializable when it implements Serializable, and throws otherwise.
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

    @Override
    public int getActionId() {
      // This id is what tells the controller direction apart from the plain tracker direction.
      return R.id.home_to_order_tracker_controller;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public OrderTrackerControllerParams getParams() {
      // The cast holds, because only this params type is stored under the key.
      return (OrderTrackerControllerParams) arguments.get("params");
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
      // A different runtime class or action id makes the result false, whatever the maps hold.
      return arguments.equals(that.arguments) && getActionId() == that.getActionId();
    }

    @Override
    public int hashCode() {
      // Same formula as the other directions: 31 times the map hash plus the action id.
      return 31 * arguments.hashCode() + getActionId();
    }

    @Override
    public String toString() {
      // Output begins with the controller direction's class name.
      return "HomeToOrderTrackerController(actionId=" + getActionId() + "){" + arguments + "}";
    }
  }

  /**
   * Direction to the reorder dialog with one required params object.
   */
  public static class HomeToReorderDialog implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private HomeToReorderDialog(@NonNull ReorderDialogParams params) {
      // Null fails fast here, before the caller can navigate.
      if (params == null) {
        throw new IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.");
      }
      // Stored under params, the only key this direction carries.
      this.arguments.put("params", params);
    }

    /**
     * Builds a new Bundle on each call. Optional arguments that were not set are left out, so the
     * destination falls back to its defaults.
     */
    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle result = new Bundle();
      if (arguments.containsKey("params")) {
        ReorderDialogParams params = (ReorderDialogParams) arguments.get("params");
        // The declared class ReorderDialogParams decides between the parcelable and serializable
        // paths.
        if (Parcelable.class.isAssignableFrom(ReorderDialogParams.class) || params == null) {
          result.putParcelable("params", Parcelable.class.cast(params));
        } else if (Serializable.class.isAssignableFrom(ReorderDialogParams.class)) {
          result.putSerializable("params", Serializable.class.cast(params));
        } else {
          throw new UnsupportedOperationException(ReorderDialogParams.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return result;
    }

    @Override
    public int getActionId() {
      // Fixed id of the reorder dialog action.
      return R.id.home_to_reorder_dialog;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ReorderDialogParams getParams() {
      // Returns the value passed at construction, never null.
      return (ReorderDialogParams) arguments.get("params");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      HomeToReorderDialog that = (HomeToReorderDialog) object;
      // Equal when the stored params are equal and the action ids match.
      return arguments.equals(that.arguments) && getActionId() == that.getActionId();
    }

    @Override
    public int hashCode() {
      // Stays consistent with equals, since both read the same map and id.
      return 31 * arguments.hashCode() + getActionId();
    }

    @Override
    public String toString() {
      // Text form with the action id and the params entry.
      return "HomeToReorderDialog(actionId=" + getActionId() + "){" + arguments + "}";
    }
  }

  /**
   * Direction to self-serve help, carrying HelpParams under the key helpParams.
   */
  public static class HomeToSelfServe implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private HomeToSelfServe(@NonNull HelpParams helpParams) {
      // The error message names helpParams, the same spelling as the key.
      if (helpParams == null) {
        throw new IllegalArgumentException("Argument \"helpParams\" is marked as non-null but was passed a null value.");
      }
      // The key differs from HomeToHelp's params, so the self-serve destination must read
      // helpParams.
      this.arguments.put("helpParams", helpParams);
    }

    /**
     * Builds a new Bundle on each call. Optional arguments that were not set are left out, so the
     * destination falls back to its defaults.
     */
    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle result = new Bundle();
      if (arguments.containsKey("helpParams")) {
        HelpParams helpParams = (HelpParams) arguments.get("helpParams");
        // Serialisation follows the HelpParams class, exactly as in HomeToHelp, only under a
        // different key.
        if (Parcelable.class.isAssignableFrom(HelpParams.class) || helpParams == null) {
          result.putParcelable("helpParams", Parcelable.class.cast(helpParams));
        } else if (Serializable.class.isAssignableFrom(HelpParams.class)) {
          result.putSerializable("helpParams", Serializable.class.cast(helpParams));
        } else {
          throw new UnsupportedOperationException(HelpParams.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return result;
    }

    @Override
    public int getActionId() {
      // Action id for self-serve. It differs from home_to_help, which keeps the two directions
      // unequal.
      return R.id.home_to_self_serve;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public HelpParams getHelpParams() {
      // Reads back the value stored under helpParams.
      return (HelpParams) arguments.get("helpParams");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      HomeToSelfServe that = (HomeToSelfServe) object;
      // Because the class check comes first, a HomeToSelfServe never equals a HomeToHelp, even
      // with the same HelpParams.
      return arguments.equals(that.arguments) && getActionId() == that.getActionId();
    }

    @Override
    public int hashCode() {
      // Hash of the helpParams entry combined with the action id.
      return 31 * arguments.hashCode() + getActionId();
    }

    @Override
    public String toString() {
      // The map prints the helpParams key, which helps when debugging which help route was taken.
      return "HomeToSelfServe(actionId=" + getActionId() + "){" + arguments + "}";
    }
  }

  /**
   * Direction to the web content fragment with one required params object.
   */
  public static class HomeToWebContentFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private HomeToWebContentFragment(@NonNull WebContentParams webContentParams) {
      // A null web content params fails here, not inside the destination.
      if (webContentParams == null) {
        throw new IllegalArgumentException("Argument \"webContentParams\" is marked as non-null but was passed a null value.");
      }
      // Stored under webContentParams, the key getArguments writes.
      this.arguments.put("webContentParams", webContentParams);
    }

    /**
     * Builds a new Bundle on each call. Optional arguments that were not set are left out, so the
     * destination falls back to its defaults.
     */
    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle result = new Bundle();
      if (arguments.containsKey("webContentParams")) {
        WebContentParams webContentParams = (WebContentParams) arguments.get("webContentParams");
        // Written with putParcelable if WebContentParams implements Parcelable, putSerializable if
        // it implements Serializable, and otherwise this throws.
        if (Parcelable.class.isAssignableFrom(WebContentParams.class) || webContentParams == null) {
          result.putParcelable("webContentParams", Parcelable.class.cast(webContentParams));
        } else if (Serializable.class.isAssignableFrom(WebContentParams.class)) {
          result.putSerializable("webContentParams", Serializable.class.cast(webContentParams));
        } else {
          throw new UnsupportedOperationException(WebContentParams.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return result;
    }

    @Override
    public int getActionId() {
      // Fixed id of the web content action.
      return R.id.home_to_web_content_fragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public WebContentParams getWebContentParams() {
      // Returns the stored params as given to the factory.
      return (WebContentParams) arguments.get("webContentParams");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      HomeToWebContentFragment that = (HomeToWebContentFragment) object;
      // Equality delegates to WebContentParams.equals through the map.
      return arguments.equals(that.arguments) && getActionId() == that.getActionId();
    }

    @Override
    public int hashCode() {
      // Uses the map hash and the action id in the usual 31-multiplier form.
      return 31 * arguments.hashCode() + getActionId();
    }

    @Override
    public String toString() {
      // Prints the stored params through its own toString.
      return "HomeToWebContentFragment(actionId=" + getActionId() + "){" + arguments + "}";
    }
  }

  /**
   * Direction to the full carousel restaurant list, carrying CarouselParams under the key
   * parameters.
   */
  public static class RestaurantListToAllCarouselRestaurant implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private RestaurantListToAllCarouselRestaurant(@NonNull CarouselParams parameters) {
      // Rejects null before storing, so the map never holds a null value.
      if (parameters == null) {
        throw new IllegalArgumentException("Argument \"parameters\" is marked as non-null but was passed a null value.");
      }
      // The key, parameters, matches the other single-object restaurant-list directions.
      this.arguments.put("parameters", parameters);
    }

    /**
     * Builds a new Bundle on each call. Optional arguments that were not set are left out, so the
     * destination falls back to its defaults.
     */
    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle result = new Bundle();
      if (arguments.containsKey("parameters")) {
        CarouselParams parameters = (CarouselParams) arguments.get("parameters");
        // If CarouselParams implements Parcelable, the value goes in as a parcelable. Otherwise it
        // goes in as a serializable if possible, and if neither applies this call throws.
        if (Parcelable.class.isAssignableFrom(CarouselParams.class) || parameters == null) {
          result.putParcelable("parameters", Parcelable.class.cast(parameters));
        } else if (Serializable.class.isAssignableFrom(CarouselParams.class)) {
          result.putSerializable("parameters", Serializable.class.cast(parameters));
        } else {
          throw new UnsupportedOperationException(CarouselParams.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return result;
    }

    @Override
    public int getActionId() {
      // Fixed id for the all-carousel-restaurant action.
      return R.id.restaurant_list_to_all_carousel_restaurant;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public CarouselParams getParameters() {
      // The carousel params as passed to the factory.
      return (CarouselParams) arguments.get("parameters");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      RestaurantListToAllCarouselRestaurant that = (RestaurantListToAllCarouselRestaurant) object;
      // Equal when the carousel params are equal and the action ids match.
      return arguments.equals(that.arguments) && getActionId() == that.getActionId();
    }

    @Override
    public int hashCode() {
      // Same hash formula as the rest of this file.
      return 31 * arguments.hashCode() + getActionId();
    }

    @Override
    public String toString() {
      // Output names this class and shows the parameters entry.
      return "RestaurantListToAllCarouselRestaurant(actionId=" + getActionId() + "){" + arguments + "}";
    }
  }

  /**
   * Direction to the cart with a required RestaurantSummary and a flag. Both are set in the
   * constructor, so every instance carries both keys.
   */
  public static class RestaurantListToCart implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private RestaurantListToCart(@NonNull RestaurantSummary params, boolean shouldRestartOnAddMore) {
      // Only the summary is checked, because the flag is a primitive and cannot be null.
      if (params == null) {
        throw new IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("params", params);
      // The flag is autoboxed for the raw map and always stored, whether true or false.
      this.arguments.put("shouldRestartOnAddMore", shouldRestartOnAddMore);
    }

    /**
     * Builds a new Bundle on each call. Optional arguments that were not set are left out, so the
     * destination falls back to its defaults.
     */
    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle result = new Bundle();
      if (arguments.containsKey("params")) {
        RestaurantSummary params = (RestaurantSummary) arguments.get("params");
        // The summary follows the Parcelable-then-Serializable rule based on the RestaurantSummary
        // class.
        if (Parcelable.class.isAssignableFrom(RestaurantSummary.class) || params == null) {
          result.putParcelable("params", Parcelable.class.cast(params));
        } else if (Serializable.class.isAssignableFrom(RestaurantSummary.class)) {
          result.putSerializable("params", Serializable.class.cast(params));
        } else {
          throw new UnsupportedOperationException(RestaurantSummary.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("shouldRestartOnAddMore")) {
        // Always written, because the constructor always stores the flag. The destination never
        // has to fall back to a default for it.
        result.putBoolean("shouldRestartOnAddMore", (boolean) arguments.get("shouldRestartOnAddMore"));
      }
      return result;
    }

    @Override
    public int getActionId() {
      // Fixed id for the cart action.
      return R.id.restaurant_list_to_cart;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public RestaurantSummary getParams() {
      // Returns the summary given to the factory.
      return (RestaurantSummary) arguments.get("params");
    }

    @SuppressWarnings("unchecked")
    public boolean getShouldRestartOnAddMore() {
      // Safe to unbox, because the constructor always stores this key.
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
      RestaurantListToCart that = (RestaurantListToCart) object;
      // The same summary with a different flag gives unequal maps and therefore unequal
      // directions.
      return arguments.equals(that.arguments) && getActionId() == that.getActionId();
    }

    @Override
    public int hashCode() {
      // Both entries feed the map hash, so flipping the flag normally changes the result as well.
      return 31 * arguments.hashCode() + getActionId();
    }

    @Override
    public String toString() {
      // Prints the summary and the flag under their keys.
      return "RestaurantListToCart(actionId=" + getActionId() + "){" + arguments + "}";
    }
  }

  /**
   * Direction to item search with required ItemSearchParams under the key parameters.
   */
  public static class RestaurantListToItemSearch implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private RestaurantListToItemSearch(@NonNull ItemSearchParams parameters) {
      // A null search params throws here with the key name in the message.
      if (parameters == null) {
        throw new IllegalArgumentException("Argument \"parameters\" is marked as non-null but was passed a null value.");
      }
      // Stored once, because no setter can change it later.
      this.arguments.put("parameters", parameters);
    }

    /**
     * Builds a new Bundle on each call. Optional arguments that were not set are left out, so the
     * destination falls back to its defaults.
     */
    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle result = new Bundle();
      if (arguments.containsKey("parameters")) {
        ItemSearchParams parameters = (ItemSearchParams) arguments.get("parameters");
        // The declared class ItemSearchParams picks the Bundle method, and the instance's own type
        // is not consulted.
        if (Parcelable.class.isAssignableFrom(ItemSearchParams.class) || parameters == null) {
          result.putParcelable("parameters", Parcelable.class.cast(parameters));
        } else if (Serializable.class.isAssignableFrom(ItemSearchParams.class)) {
          result.putSerializable("parameters", Serializable.class.cast(parameters));
        } else {
          throw new UnsupportedOperationException(ItemSearchParams.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return result;
    }

    @Override
    public int getActionId() {
      // Fixed id for the item search action.
      return R.id.restaurant_list_to_item_search;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ItemSearchParams getParameters() {
      // The search params exactly as passed in.
      return (ItemSearchParams) arguments.get("parameters");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      RestaurantListToItemSearch that = (RestaurantListToItemSearch) object;
      // Equal only with matching search params and the same action id.
      return arguments.equals(that.arguments) && getActionId() == that.getActionId();
    }

    @Override
    public int hashCode() {
      // 31 times the map hash plus the action id.
      return 31 * arguments.hashCode() + getActionId();
    }

    @Override
    public String toString() {
      // Shows the search params under the parameters key.
      return "RestaurantListToItemSearch(actionId=" + getActionId() + "){" + arguments + "}";
    }
  }

  /**
   * Direction to a marketing tile offer with one required params object.
   */
  public static class RestaurantListToMarketingTileOffer implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private RestaurantListToMarketingTileOffer(@NonNull MarketingTileOfferParams params) {
      // Null is rejected up front, so getArguments never sees a missing value.
      if (params == null) {
        throw new IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.");
      }
      // The key is params, unlike the restaurant-list directions that use parameters.
      this.arguments.put("params", params);
    }

    /**
     * Builds a new Bundle on each call. Optional arguments that were not set are left out, so the
     * destination falls back to its defaults.
     */
    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle result = new Bundle();
      if (arguments.containsKey("params")) {
        MarketingTileOfferParams params = (MarketingTileOfferParams) arguments.get("params");
        // MarketingTileOfferParams must implement Parcelable or Serializable, otherwise this call
        // throws.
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

    @Override
    public int getActionId() {
      // Fixed id for the marketing tile offer action.
      return R.id.restaurant_list_to_marketing_tile_offer;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public MarketingTileOfferParams getParams() {
      // Returns the tile params stored at construction.
      return (MarketingTileOfferParams) arguments.get("params");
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
      // Equality depends on MarketingTileOfferParams.equals plus the class and id checks.
      return arguments.equals(that.arguments) && getActionId() == that.getActionId();
    }

    @Override
    public int hashCode() {
      // Combines the single entry's hash with the action id.
      return 31 * arguments.hashCode() + getActionId();
    }

    @Override
    public String toString() {
      // Prints the tile params under params.
      return "RestaurantListToMarketingTileOffer(actionId=" + getActionId() + "){" + arguments + "}";
    }
  }

  /**
   * Direction to the profile screen with required ProfileParams.
   */
  public static class RestaurantListToProfile implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private RestaurantListToProfile(@NonNull ProfileParams params) {
      // A null profile params fails here, at the factory call.
      if (params == null) {
        throw new IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.");
      }
      // Stored under params for the profile destination.
      this.arguments.put("params", params);
    }

    /**
     * Builds a new Bundle on each call. Optional arguments that were not set are left out, so the
     * destination falls back to its defaults.
     */
    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle result = new Bundle();
      if (arguments.containsKey("params")) {
        ProfileParams params = (ProfileParams) arguments.get("params");
        // If ProfileParams implements Parcelable, the value goes in with putParcelable. Otherwise
        // it uses putSerializable if that interface is present, and throws if neither is.
        if (Parcelable.class.isAssignableFrom(ProfileParams.class) || params == null) {
          result.putParcelable("params", Parcelable.class.cast(params));
        } else if (Serializable.class.isAssignableFrom(ProfileParams.class)) {
          result.putSerializable("params", Serializable.class.cast(params));
        } else {
          throw new UnsupportedOperationException(ProfileParams.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return result;
    }

    @Override
    public int getActionId() {
      // Fixed id for the profile action.
      return R.id.restaurant_list_to_profile;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ProfileParams getParams() {
      // The profile params as given to the factory.
      return (ProfileParams) arguments.get("params");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      RestaurantListToProfile that = (RestaurantListToProfile) object;
      // Two profile directions match only with equal params and the same action.
      return arguments.equals(that.arguments) && getActionId() == that.getActionId();
    }

    @Override
    public int hashCode() {
      // The same hashing scheme as the other direction types, so it stays in line with equals.
      return 31 * arguments.hashCode() + getActionId();
    }

    @Override
    public String toString() {
      // Text form showing the profile params.
      return "RestaurantListToProfile(actionId=" + getActionId() + "){" + arguments + "}";
    }
  }

  /**
   * Direction to the restaurant sort dialog with one required params object.
   */
  public static class RestaurantListToSortDialog implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private RestaurantListToSortDialog(@NonNull RestaurantSortDialogParams params) {
      // Rejects null before anything is stored.
      if (params == null) {
        throw new IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.");
      }
      // Stored under params, the key the sort dialog reads.
      this.arguments.put("params", params);
    }

    /**
     * Builds a new Bundle on each call. Optional arguments that were not set are left out, so the
     * destination falls back to its defaults.
     */
    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle result = new Bundle();
      if (arguments.containsKey("params")) {
        RestaurantSortDialogParams params = (RestaurantSortDialogParams) arguments.get("params");
        // RestaurantSortDialogParams decides the Bundle method: parcelable first, then
        // serializable, else an exception.
        if (Parcelable.class.isAssignableFrom(RestaurantSortDialogParams.class) || params == null) {
          result.putParcelable("params", Parcelable.class.cast(params));
        } else if (Serializable.class.isAssignableFrom(RestaurantSortDialogParams.class)) {
          result.putSerializable("params", Serializable.class.cast(params));
        } else {
          throw new UnsupportedOperationException(RestaurantSortDialogParams.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return result;
    }

    @Override
    public int getActionId() {
      // Fixed id for the sort dialog action.
      return R.id.restaurant_list_to_sort_dialog;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public RestaurantSortDialogParams getParams() {
      // Returns the sort dialog params unchanged.
      return (RestaurantSortDialogParams) arguments.get("params");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      RestaurantListToSortDialog that = (RestaurantListToSortDialog) object;
      // Equal when the stored sort params are equal and the ids match.
      return arguments.equals(that.arguments) && getActionId() == that.getActionId();
    }

    @Override
    public int hashCode() {
      // Map hash times 31 plus the action id.
      return 31 * arguments.hashCode() + getActionId();
    }

    @Override
    public String toString() {
      // Prints the sort dialog params under params.
      return "RestaurantListToSortDialog(actionId=" + getActionId() + "){" + arguments + "}";
    }
  }

  /**
   * Direction to the sortable restaurant list, holding the same kind of params as HomeToOffers
   * under the same key.
   */
  public static class RestaurantListToSortableRestaurantList implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private RestaurantListToSortableRestaurantList(@NonNull SortableRestaurantListParams parameters) {
      // Null is rejected with the key name parameters in the message.
      if (parameters == null) {
        throw new IllegalArgumentException("Argument \"parameters\" is marked as non-null but was passed a null value.");
      }
      // The key, parameters, must match the sortable list destination's lookup.
      this.arguments.put("parameters", parameters);
    }

    /**
     * Builds a new Bundle on each call. Optional arguments that were not set are left out, so the
     * destination falls back to its defaults.
     */
    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle result = new Bundle();
      if (arguments.containsKey("parameters")) {
        SortableRestaurantListParams parameters = (SortableRestaurantListParams) arguments.get("parameters");
        // The type check runs on SortableRestaurantListParams.class, as in HomeToOffers.
        if (Parcelable.class.isAssignableFrom(SortableRestaurantListParams.class) || parameters == null) {
          result.putParcelable("parameters", Parcelable.class.cast(parameters));
        } else if (Serializable.class.isAssignableFrom(SortableRestaurantListParams.class)) {
          result.putSerializable("parameters", Serializable.class.cast(parameters));
        } else {
          throw new UnsupportedOperationException(SortableRestaurantListParams.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return result;
    }

    @Override
    public int getActionId() {
      // This id, not the argument, is what sends the navigation here rather than to offers.
      return R.id.restaurant_list_to_sortable_restaurant_list;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public SortableRestaurantListParams getParameters() {
      // Returns the stored list params, never null.
      return (SortableRestaurantListParams) arguments.get("parameters");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      RestaurantListToSortableRestaurantList that = (RestaurantListToSortableRestaurantList) object;
      // The class check keeps this direction from ever equalling a HomeToOffers with the same
      // params.
      return arguments.equals(that.arguments) && getActionId() == that.getActionId();
    }

    @Override
    public int hashCode() {
      // Hash of the parameters entry combined with this action's id.
      return 31 * arguments.hashCode() + getActionId();
    }

    @Override
    public String toString() {
      // The class name in the output separates it from the offers direction.
      return "RestaurantListToSortableRestaurantList(actionId=" + getActionId() + "){" + arguments + "}";
    }
  }

  /**
   * Direction from rewards back to home, carrying the home view's HomeViewArgs under viewArgs.
   */
  public static class RewardsToHome implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private RewardsToHome(@NonNull HomeViewArgs viewArgs) {
      // A null view args fails here, before the rewards tab navigates.
      if (viewArgs == null) {
        throw new IllegalArgumentException("Argument \"viewArgs\" is marked as non-null but was passed a null value.");
      }
      // Stored under viewArgs, the key the home destination reads.
      this.arguments.put("viewArgs", viewArgs);
    }

    /**
     * Builds a new Bundle on each call. Optional arguments that were not set are left out, so the
     * destination falls back to its defaults.
     */
    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle result = new Bundle();
      if (arguments.containsKey("viewArgs")) {
        HomeViewArgs viewArgs = (HomeViewArgs) arguments.get("viewArgs");
        // HomeViewArgs must implement Parcelable or Serializable for the Bundle to be built,
        // otherwise this call throws.
        if (Parcelable.class.isAssignableFrom(HomeViewArgs.class) || viewArgs == null) {
          result.putParcelable("viewArgs", Parcelable.class.cast(viewArgs));
        } else if (Serializable.class.isAssignableFrom(HomeViewArgs.class)) {
          result.putSerializable("viewArgs", Serializable.class.cast(viewArgs));
        } else {
          throw new UnsupportedOperationException(HomeViewArgs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return result;
    }

    @Override
    public int getActionId() {
      // Fixed id for the rewards-to-home action.
      return R.id.rewards_to_home;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public HomeViewArgs getViewArgs() {
      // Returns the view args passed to the factory.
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
      RewardsToHome that = (RewardsToHome) object;
      // Equal when the view args are equal under HomeViewArgs.equals and the ids match.
      return arguments.equals(that.arguments) && getActionId() == that.getActionId();
    }

    @Override
    public int hashCode() {
      // Combines the viewArgs entry hash with the action id.
      return 31 * arguments.hashCode() + getActionId();
    }

    @Override
    public String toString() {
      // Prints the view args under their key.
      return "RewardsToHome(actionId=" + getActionId() + "){" + arguments + "}";
    }
  }

  /**
   * Direction to cookie consent with one required params object.
   */
  public static class ToCookieConsent implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ToCookieConsent(@NonNull CookieConsentParams params) {
      // A null consent params throws here, naming params in the message.
      if (params == null) {
        throw new IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.");
      }
      // Stored under params and never replaced.
      this.arguments.put("params", params);
    }

    /**
     * Builds a new Bundle on each call. Optional arguments that were not set are left out, so the
     * destination falls back to its defaults.
     */
    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle result = new Bundle();
      if (arguments.containsKey("params")) {
        CookieConsentParams params = (CookieConsentParams) arguments.get("params");
        // The CookieConsentParams class decides between putParcelable and putSerializable. If it
        // implements neither interface, this call throws UnsupportedOperationException.
        if (Parcelable.class.isAssignableFrom(CookieConsentParams.class) || params == null) {
          result.putParcelable("params", Parcelable.class.cast(params));
        } else if (Serializable.class.isAssignableFrom(CookieConsentParams.class)) {
          result.putSerializable("params", Serializable.class.cast(params));
        } else {
          throw new UnsupportedOperationException(CookieConsentParams.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return result;
    }

    @Override
    public int getActionId() {
      // Fixed id for the cookie consent action.
      return R.id.to_cookie_consent;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public CookieConsentParams getParams() {
      // Returns the consent params as given to the factory.
      return (CookieConsentParams) arguments.get("params");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      ToCookieConsent that = (ToCookieConsent) object;
      // Equal only with equal consent params and the same action id.
      return arguments.equals(that.arguments) && getActionId() == that.getActionId();
    }

    @Override
    public int hashCode() {
      // 31 times the map hash plus the action id, matching every other direction type here.
      return 31 * arguments.hashCode() + getActionId();
    }

    @Override
    public String toString() {
      // Prints the consent params through its own toString.
      return "ToCookieConsent(actionId=" + getActionId() + "){" + arguments + "}";
    }
  }
}

/*
 * Builds the NavDirections objects that the view-all-cuisines screen hands to the Navigation
 * library. Three nested classes carry their own action id and arguments, while every other static
 * factory returns whatever the matching WelcomeNavDirections factory builds. Each nested class
 * keeps its arguments in a HashMap keyed by argument name, rejects null for non-null arguments in
 * both constructor and setters, and copies the map into a fresh Bundle whenever getArguments is
 * called. Setters return the same instance so they can be chained, and equality and hashing cover
 * the argument values plus the action id.
 */
package ca.lorsazo.customer.features.cuisine.ui.viewall;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import ca.lorsazo.customer.cart.api.domain.model.TaxesAndFeesDetails;
import ca.lorsazo.customer.concrete.menuItem.ui.model.MenuScreenArguments;
import ca.lorsazo.customer.features.address.ui.savedaddress.SavedAddressesParams;
import ca.lorsazo.customer.features.checkout.ui.CheckoutParams;
import ca.lorsazo.customer.features.cuisine.ui.restaurant.SortableRestaurantListParams;
import ca.lorsazo.customer.features.freeitems.ui.FreeItemParams;
import ca.lorsazo.customer.features.help.ui.HelpParams;
import ca.lorsazo.customer.features.home.ui.home.HomeViewArgs;
import ca.lorsazo.customer.features.invite.ui.InviteFriendsFragment;
import ca.lorsazo.customer.features.order.model.OrderTrackerData;
import ca.lorsazo.customer.features.order.ui.cancelled.OrderCancelledParams;
import ca.lorsazo.customer.features.order.ui.tracker.controller.OrderTrackerControllerParams;
import ca.lorsazo.customer.features.order.ui.tracker.navigation.OrderTrackerParams;
import ca.lorsazo.customer.features.partnerinformation.PartnerInformationModalParams;
import ca.lorsazo.customer.orderreview.api.data.model.deliveryimage.OrderDeliveredImageArgs;
import ca.lorsazo.customer.shim.profile.ProfileParams;
import ca.lorsazo.customer.shim.restaurant.RestaurantSummary;

import com.lorretor.lorsazo_android.R;
import com.lorretor.lorsazo_android.WelcomeNavDirections;

import java.io.Serializable;
import java.util.HashMap;

public class ViewAllCuisinesFragmentDirections {
  /**
   * The private constructor prevents instances, so callers can only use the static factories.
   */
  private ViewAllCuisinesFragmentDirections() {
  }

  /**
   * Builds a local direction rather than delegating; the boolean is autoboxed when it is stored in
   * the argument map.
   */
  @NonNull
  public static ViewAllCuisinesToCart viewAllCuisinesToCart(@NonNull RestaurantSummary params,
      boolean shouldRestartOnAddMore) {
    return new ViewAllCuisinesToCart(params, shouldRestartOnAddMore);
  }

  /**
   * The parameters are checked for null inside the ViewAllCuisinesToCuisine constructor, not here.
   */
  @NonNull
  public static ViewAllCuisinesToCuisine viewAllCuisinesToCuisine(
      @NonNull SortableRestaurantListParams parameters) {
    return new ViewAllCuisinesToCuisine(parameters);
  }

  /**
   * From here on, most factories pass their arguments unchanged to WelcomeNavDirections and return
   * its result, so any validation or argument handling is done by that class.
   */
  @NonNull
  public static WelcomeNavDirections.ToAddressSelection toAddressSelection() {
    return WelcomeNavDirections.toAddressSelection();
  }

  @NonNull
  public static WelcomeNavDirections.ToSavedAddresses toSavedAddresses(
      @NonNull SavedAddressesParams arg) {
    return WelcomeNavDirections.toSavedAddresses(arg);
  }

  /**
   * The declared return type is plain NavDirections, so callers get no typed setters or getters
   * for this direction.
   */
  @NonNull
  public static NavDirections toShareLocationOptIn() {
    return WelcomeNavDirections.toShareLocationOptIn();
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
   * The email string is forwarded as given; this method adds no check of its own.
   */
  @NonNull
  public static WelcomeNavDirections.ToForgotPassword toForgotPassword(@NonNull String email) {
    return WelcomeNavDirections.toForgotPassword(email);
  }

  @NonNull
  public static NavDirections toGiftCards() {
    return WelcomeNavDirections.toGiftCards();
  }

  @NonNull
  public static NavDirections toAccountSettings() {
    return WelcomeNavDirections.toAccountSettings();
  }

  @NonNull
  public static NavDirections toDevOptions() {
    return WelcomeNavDirections.toDevOptions();
  }

  @NonNull
  public static WelcomeNavDirections.ToProfile toProfile(@NonNull ProfileParams params) {
    return WelcomeNavDirections.toProfile(params);
  }

  @NonNull
  public static NavDirections toSelfServe() {
    return WelcomeNavDirections.toSelfServe();
  }

  @NonNull
  public static WelcomeNavDirections.ActionShowScoreDialog actionShowScoreDialog(
      @NonNull PartnerInformationModalParams restaurant) {
    return WelcomeNavDirections.actionShowScoreDialog(restaurant);
  }

  @NonNull
  public static WelcomeNavDirections.ShowFreeItemBottomSheet showFreeItemBottomSheet(
      @NonNull FreeItemParams params) {
    return WelcomeNavDirections.showFreeItemBottomSheet(params);
  }

  @NonNull
  public static WelcomeNavDirections.ShowRestaurantOffersBottomSheet showRestaurantOffersBottomSheet(
      @NonNull String arg) {
    return WelcomeNavDirections.showRestaurantOffersBottomSheet(arg);
  }

  @NonNull
  public static WelcomeNavDirections.ToCheckout toCheckout(@NonNull CheckoutParams parameters) {
    return WelcomeNavDirections.toCheckout(parameters);
  }

  @NonNull
  public static WelcomeNavDirections.ActionToMenuV2Item actionToMenuV2Item(
      @NonNull MenuScreenArguments parameters) {
    return WelcomeNavDirections.actionToMenuV2Item(parameters);
  }

  @NonNull
  public static WelcomeNavDirections.ToHelp toHelp(@NonNull HelpParams helpParams) {
    return WelcomeNavDirections.toHelp(helpParams);
  }

  @NonNull
  public static WelcomeNavDirections.OrderReviewToTrackerDetail orderReviewToTrackerDetail(
      @NonNull OrderTrackerData data) {
    return WelcomeNavDirections.orderReviewToTrackerDetail(data);
  }

  @NonNull
  public static WelcomeNavDirections.ToInviteFriends toInviteFriends(
      @NonNull InviteFriendsFragment.Source source) {
    return WelcomeNavDirections.toInviteFriends(source);
  }

  @NonNull
  public static WelcomeNavDirections.ToPartnersOffers toPartnersOffers(
      @NonNull String restaurantId) {
    return WelcomeNavDirections.toPartnersOffers(restaurantId);
  }

  @NonNull
  public static WelcomeNavDirections.ToImageDelivered toImageDelivered(
      @NonNull OrderDeliveredImageArgs args) {
    return WelcomeNavDirections.toImageDelivered(args);
  }

  @NonNull
  public static NavDirections toFavouritesOnBoarding() {
    return WelcomeNavDirections.toFavouritesOnBoarding();
  }

  @NonNull
  public static WelcomeNavDirections.ToOrderTrackerV2 toOrderTrackerV2(
      @NonNull OrderTrackerParams params) {
    return WelcomeNavDirections.toOrderTrackerV2(params);
  }

  @NonNull
  public static WelcomeNavDirections.ToOrderTrackerController toOrderTrackerController(
      @NonNull OrderTrackerControllerParams params) {
    return WelcomeNavDirections.toOrderTrackerController(params);
  }

  @NonNull
  public static WelcomeNavDirections.ToOrderCancelled toOrderCancelled(
      @NonNull OrderCancelledParams params) {
    return WelcomeNavDirections.toOrderCancelled(params);
  }

  @NonNull
  public static WelcomeNavDirections.OrderReviewToSelfServe orderReviewToSelfServe(
      @NonNull HelpParams params) {
    return WelcomeNavDirections.orderReviewToSelfServe(params);
  }

  @NonNull
  public static WelcomeNavDirections.OrderReviewToHelpView orderReviewToHelpView(
      @NonNull HelpParams params) {
    return WelcomeNavDirections.orderReviewToHelpView(params);
  }

  @NonNull
  public static NavDirections orderReviewToRewardsLevelUp() {
    return WelcomeNavDirections.orderReviewToRewardsLevelUp();
  }

  @NonNull
  public static NavDirections toMaintenanceFragment() {
    return WelcomeNavDirections.toMaintenanceFragment();
  }

  @NonNull
  public static WelcomeNavDirections.ActionOpenTaxesFeesBottomSheet actionOpenTaxesFeesBottomSheet(
      @NonNull TaxesAndFeesDetails details) {
    return WelcomeNavDirections.actionOpenTaxesFeesBottomSheet(details);
  }

  /**
   * Unlike viewAllCuisinesToCart, this takes only the RestaurantSummary and has no
   * shouldRestartOnAddMore flag; the direction it returns comes from WelcomeNavDirections, not
   * from this class.
   */
  @NonNull
  public static WelcomeNavDirections.ActionOpenCartFragment actionOpenCartFragment(
      @NonNull RestaurantSummary restaurantSummary) {
    return WelcomeNavDirections.actionOpenCartFragment(restaurantSummary);
  }

  /**
   * Like the two cuisine factories, this builds a class declared in this file instead of
   * delegating, so its action id comes from the to_home resource.
   */
  @NonNull
  public static ToHome toHome(@NonNull HomeViewArgs viewArgs) {
    return new ToHome(viewArgs);
  }

  public static class ViewAllCuisinesToCart implements NavDirections {
    /**
     * The raw map holds boxed values under the same names later used as Bundle keys, so renaming a
     * key here also changes what the destination must read.
     */
    private final HashMap arguments = new HashMap();

    private ViewAllCuisinesToCart(@NonNull RestaurantSummary params,
        boolean shouldRestartOnAddMore) {
      // The @NonNull annotation does nothing at run time, so this explicit check is what stops a
      // null summary from entering the map.
      if (params == null) {
        throw new IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("params", params);
      // Both keys are always written here, so the getters and getArguments never find either one
      // missing on an instance built by the factory.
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
      // A primitive cannot be null, so unlike setParams this setter needs no check.
      this.arguments.put("shouldRestartOnAddMore", shouldRestartOnAddMore);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // A new Bundle is built on every call, so later setter calls show up in the next Bundle, and
      // edits to a returned Bundle never reach this object.
      Bundle __result = new Bundle();
      if (arguments.containsKey("params")) {
        RestaurantSummary params = (RestaurantSummary) arguments.get("params");
        // The branch is chosen from the declared class, not the runtime object; a null value also
        // takes the Parcelable branch, because no type check is needed to store null.
        if (Parcelable.class.isAssignableFrom(RestaurantSummary.class) || params == null) {
          __result.putParcelable("params", Parcelable.class.cast(params));
        } else if (Serializable.class.isAssignableFrom(RestaurantSummary.class)) {
          __result.putSerializable("params", Serializable.class.cast(params));
        } else {
          // This failure would appear only when the Bundle is built, not when the direction is
          // constructed.
          throw new UnsupportedOperationException(RestaurantSummary.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("shouldRestartOnAddMore")) {
        // The cast unboxes the stored Boolean; this is safe from a null value because the
        // constructor always stores the flag.
        boolean shouldRestartOnAddMore = (boolean) arguments.get("shouldRestartOnAddMore");
        __result.putBoolean("shouldRestartOnAddMore", shouldRestartOnAddMore);
      }
      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      // The action id is a resource constant, so it is the same for every instance of this class.
      return R.id.view_all_cuisines_to_cart;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public RestaurantSummary getParams() {
      return (RestaurantSummary) arguments.get("params");
    }

    @SuppressWarnings("unchecked")
    public boolean getShouldRestartOnAddMore() {
      // Unboxing never meets null, because the constructor always puts this key and nothing
      // removes it.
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
      // Key presence is compared before the values, so a map lacking the key is never treated as
      // equal to one that holds it.
      if (arguments.containsKey("params") != that.arguments.containsKey("params")) {
        return false;
      }
      // This comparison accepts null on either side: two nulls match, and a null against a
      // non-null value does not.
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
      // Uses the usual 31-multiplier scheme; for example, a params hash of 7, a true flag and
      // action id A give ((31 + 7) * 31 + 1) * 31 + A = 36549 + A, and int overflow simply wraps.
      int result = 1;
      result = 31 * result + (getParams() != null ? getParams().hashCode() : 0);
      result = 31 * result + (getShouldRestartOnAddMore() ? 1 : 0);
      result = 31 * result + (getActionId());
      return result;
    }

    @Override
    public String toString() {
      // Produces text such as ViewAllCuisinesToCart(actionId=<id>){params=<summary>,
      // shouldRestartOnAddMore=true}, using the arguments' own toString output.
      return "ViewAllCuisinesToCart(actionId=" + getActionId() + "){"
          + "params=" + getParams()
          + ", shouldRestartOnAddMore=" + getShouldRestartOnAddMore()
          + "}";
    }
  }

  /**
   * Carries one required argument, the sortable restaurant list parameters, under the key
   * "parameters" for the cuisine destination.
   */
  public static class ViewAllCuisinesToCuisine implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ViewAllCuisinesToCuisine(@NonNull SortableRestaurantListParams parameters) {
      if (parameters == null) {
        throw new IllegalArgumentException("Argument \"parameters\" is marked as non-null but was passed a null value.");
      }
      // Storing the value at construction means getParameters never returns null for an instance
      // built by the factory.
      this.arguments.put("parameters", parameters);
    }

    @NonNull
    public ViewAllCuisinesToCuisine setParameters(
        @NonNull SortableRestaurantListParams parameters) {
      if (parameters == null) {
        throw new IllegalArgumentException("Argument \"parameters\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("parameters", parameters);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("parameters")) {
        SortableRestaurantListParams parameters = (SortableRestaurantListParams) arguments.get("parameters");
        // As in the cart direction, the declared class decides between putParcelable and
        // putSerializable.
        if (Parcelable.class.isAssignableFrom(SortableRestaurantListParams.class) || parameters == null) {
          __result.putParcelable("parameters", Parcelable.class.cast(parameters));
        } else if (Serializable.class.isAssignableFrom(SortableRestaurantListParams.class)) {
          __result.putSerializable("parameters", Serializable.class.cast(parameters));
        } else {
          throw new UnsupportedOperationException(SortableRestaurantListParams.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      // The Bundle would be empty only if the key were absent, which the constructor rules out.
      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      return R.id.view_all_cuisines_to_cuisine;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public SortableRestaurantListParams getParameters() {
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
      ViewAllCuisinesToCuisine that = (ViewAllCuisinesToCuisine) object;
      if (arguments.containsKey("parameters") != that.arguments.containsKey("parameters")) {
        return false;
      }
      // Compares by the parameters' equals method, so two directions built from distinct but equal
      // parameter objects count as equal.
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
      // For example, a parameters hash of 2 and action id A give (31 + 2) * 31 + A = 1023 + A.
      result = 31 * result + (getParameters() != null ? getParameters().hashCode() : 0);
      result = 31 * result + (getActionId());
      return result;
    }

    @Override
    public String toString() {
      return "ViewAllCuisinesToCuisine(actionId=" + getActionId() + "){"
          + "parameters=" + getParameters()
          + "}";
    }
  }

  /**
   * Carries the home view arguments under the key "viewArgs" for the to_home action, which is
   * built here rather than taken from WelcomeNavDirections.
   */
  public static class ToHome implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ToHome(@NonNull HomeViewArgs viewArgs) {
      if (viewArgs == null) {
        // This runtime check is what enforces the non-null contract, both here and in setViewArgs.
        throw new IllegalArgumentException("Argument \"viewArgs\" is marked as non-null but was passed a null value.");
      }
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

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("viewArgs")) {
        HomeViewArgs viewArgs = (HomeViewArgs) arguments.get("viewArgs");
        // The same declared-class test as the other directions decides how viewArgs is written
        // into the Bundle.
        if (Parcelable.class.isAssignableFrom(HomeViewArgs.class) || viewArgs == null) {
          __result.putParcelable("viewArgs", Parcelable.class.cast(viewArgs));
        } else if (Serializable.class.isAssignableFrom(HomeViewArgs.class)) {
          __result.putSerializable("viewArgs", Serializable.class.cast(viewArgs));
        } else {
          // If HomeViewArgs implemented neither interface, every call to getArguments would throw
          // here.
          throw new UnsupportedOperationException(HomeViewArgs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      return R.id.to_home;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public HomeViewArgs getViewArgs() {
      // The value is read straight from the map without copying, so a mutable HomeViewArgs shared
      // with the caller can still change after construction.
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
      // Relies on HomeViewArgs.equals, so equality of two ToHome directions is only as strict as
      // that method.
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
      // Same scheme as the other directions: 31 times (31 + viewArgs hash), plus the action id.
      result = 31 * result + (getViewArgs() != null ? getViewArgs().hashCode() : 0);
      result = 31 * result + (getActionId());
      return result;
    }

    @Override
    public String toString() {
      // Output has the form ToHome(actionId=<id>){viewArgs=<args>}, which makes logged navigation
      // calls easy to tell apart from the other two directions.
      return "ToHome(actionId=" + getActionId() + "){"
          + "viewArgs=" + getViewArgs()
          + "}";
    }
  }
}

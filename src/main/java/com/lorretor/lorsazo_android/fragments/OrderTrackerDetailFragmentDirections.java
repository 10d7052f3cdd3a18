/*
 * Supplies the navigation actions that can be taken from the order tracker detail screen. Most
 * factory methods forward straight to WelcomeNavDirections and return its action objects
 * unchanged. Four actions (cart, help, self-serve and step-3 trampoline) are built from nested
 * NavDirections classes defined here. Each nested class keeps its arguments in a private map keyed
 * by Bundle key, lets callers replace them through chained setters, and copies them into a fresh
 * Bundle in getArguments, paired with a fixed R.id action id. Instances compare and hash by
 * argument values plus action id, so two actions built from equal arguments are equal.
 */
package com.lorretor.lorsazo_android.fragments;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import ca.lorsazo.customer.cart.api.domain.model.TaxesAndFeesDetails;
import ca.lorsazo.customer.features.address.ui.savedaddress.SavedAddressesParams;
import ca.lorsazo.customer.features.checkout.ui.CheckoutParams;
import ca.lorsazo.customer.features.freeitems.ui.FreeItemParams;
import ca.lorsazo.customer.features.help.ui.HelpParams;
import ca.lorsazo.customer.features.home.ui.home.HomeViewArgs;
import ca.lorsazo.customer.features.invite.ui.InviteFriendsFragment;
import ca.lorsazo.customer.features.order.model.OrderTrackerData;
import ca.lorsazo.customer.features.order.ui.cancelled.OrderCancelledParams;
import ca.lorsazo.customer.features.order.ui.tracker.controller.OrderTrackerControllerParams;
import ca.lorsazo.customer.features.order.ui.tracker.navigation.OrderTrackerParams;
import ca.lorsazo.customer.features.partnerinformation.PartnerInformationModalParams;
import ca.lorsazo.customer.features.restaurantdetails.model.MenuItemParams;
import ca.lorsazo.customer.features.restaurantdetails.ui.step3trampoline.Step3Params;
import ca.lorsazo.customer.features.rewards.ui.levelup.RewardsLevelUpData;
import ca.lorsazo.customer.orderreview.api.data.model.deliveryimage.OrderDeliveredImageArgs;
import ca.lorsazo.customer.shim.profile.ProfileParams;
import ca.lorsazo.customer.shim.restaurant.RestaurantSummary;

import com.lorretor.lorsazo_android.R;
import com.lorretor.lorsazo_android.WelcomeNavDirections;

import java.io.Serializable;
import java.util.HashMap;

public class OrderTrackerDetailFragmentDirections {
  /**
   * Private, so the class only serves as a holder of static factories and is never instantiated.
   */
  private OrderTrackerDetailFragmentDirections() {
  }

  /**
   * Delegates to the shared WelcomeNavDirections actions, so this screen reaches these
   * destinations with the action id and argument handling defined there rather than an action of
   * its own.
   */
  @NonNull
  public static WelcomeNavDirections.ActionOpenCartFragment actionOpenCartFragment(@NonNull RestaurantSummary params) {
    return WelcomeNavDirections.actionOpenCartFragment(params);
  }

  @NonNull
  public static WelcomeNavDirections.ActionOpenTaxesFeesBottomSheet actionOpenTaxesFeesBottomSheet(
      @NonNull TaxesAndFeesDetails taxesAndFeesDetails) {
    return WelcomeNavDirections.actionOpenTaxesFeesBottomSheet(taxesAndFeesDetails);
  }

  @NonNull
  public static WelcomeNavDirections.ActionShowScoreDialog actionShowScoreDialog(
      @NonNull PartnerInformationModalParams params) {
    return WelcomeNavDirections.actionShowScoreDialog(params);
  }

  @NonNull
  public static WelcomeNavDirections.ActionToMenuItemDetails actionToMenuItemDetails(@NonNull MenuItemParams params) {
    return WelcomeNavDirections.actionToMenuItemDetails(params);
  }

  @NonNull
  public static WelcomeNavDirections.OrderReviewToHelpView orderReviewToHelpView(@NonNull HelpParams params) {
    return WelcomeNavDirections.orderReviewToHelpView(params);
  }

  @NonNull
  public static WelcomeNavDirections.OrderReviewToRewardsLevelUp orderReviewToRewardsLevelUp(
      @NonNull RewardsLevelUpData rewardsLevelUpData) {
    return WelcomeNavDirections.orderReviewToRewardsLevelUp(rewardsLevelUpData);
  }

  @NonNull
  public static WelcomeNavDirections.OrderReviewToSelfServe orderReviewToSelfServe(@NonNull HelpParams params) {
    return WelcomeNavDirections.orderReviewToSelfServe(params);
  }

  @NonNull
  public static WelcomeNavDirections.OrderReviewToTrackerDetail orderReviewToTrackerDetail(
      @NonNull OrderTrackerData bundle) {
    return WelcomeNavDirections.orderReviewToTrackerDetail(bundle);
  }

  @NonNull
  public static WelcomeNavDirections.ShowFreeItemBottomSheet showFreeItemBottomSheet(@NonNull FreeItemParams params) {
    return WelcomeNavDirections.showFreeItemBottomSheet(params);
  }

  /**
   * Takes a bare String with no check here; any null handling is left to WelcomeNavDirections.
   */
  @NonNull
  public static WelcomeNavDirections.ShowRestaurantOffersBottomSheet showRestaurantOffersBottomSheet(
      @NonNull String restaurantId) {
    return WelcomeNavDirections.showRestaurantOffersBottomSheet(restaurantId);
  }

  /**
   * Typed as plain NavDirections rather than a nested action class, so callers get no argument
   * setters from this return type.
   */
  @NonNull
  public static NavDirections toAccountSettings() {
    return WelcomeNavDirections.toAccountSettings();
  }

  @NonNull
  public static WelcomeNavDirections.ToAddressSelection toAddressSelection() {
    return WelcomeNavDirections.toAddressSelection();
  }

  @NonNull
  public static WelcomeNavDirections.ToCheckout toCheckout(@NonNull CheckoutParams params) {
    return WelcomeNavDirections.toCheckout(params);
  }

  @NonNull
  public static NavDirections toDevOptions() {
    return WelcomeNavDirections.toDevOptions();
  }

  @NonNull
  public static NavDirections toFavouritesOnBoarding() {
    return WelcomeNavDirections.toFavouritesOnBoarding();
  }

  @NonNull
  public static WelcomeNavDirections.ToForgotPassword toForgotPassword(@NonNull String username) {
    return WelcomeNavDirections.toForgotPassword(username);
  }

  @NonNull
  public static NavDirections toGiftCards() {
    return WelcomeNavDirections.toGiftCards();
  }

  @NonNull
  public static WelcomeNavDirections.ToHelp toHelp(@NonNull HelpParams params) {
    return WelcomeNavDirections.toHelp(params);
  }

  @NonNull
  public static WelcomeNavDirections.ToHome toHome(@NonNull HomeViewArgs homeViewArgs) {
    return WelcomeNavDirections.toHome(homeViewArgs);
  }

  @NonNull
  public static WelcomeNavDirections.ToImageDelivered toImageDelivered(@NonNull OrderDeliveredImageArgs args) {
    return WelcomeNavDirections.toImageDelivered(args);
  }

  @NonNull
  public static WelcomeNavDirections.ToInviteFriends toInviteFriends(@NonNull InviteFriendsFragment.Source source) {
    return WelcomeNavDirections.toInviteFriends(source);
  }

  @NonNull
  public static WelcomeNavDirections.ToLogin toLogin() {
    return WelcomeNavDirections.toLogin();
  }

  @NonNull
  public static NavDirections toMaintenanceFragment() {
    return WelcomeNavDirections.toMaintenanceFragment();
  }

  @NonNull
  public static WelcomeNavDirections.ToOrderCancelled toOrderCancelled(@NonNull OrderCancelledParams orderCancelledData) {
    return WelcomeNavDirections.toOrderCancelled(orderCancelledData);
  }

  @NonNull
  public static WelcomeNavDirections.ToOrderTrackerController toOrderTrackerController(
      @NonNull OrderTrackerControllerParams params) {
    return WelcomeNavDirections.toOrderTrackerController(params);
  }

  @NonNull
  public static WelcomeNavDirections.ToOrderTrackerV2 toOrderTrackerV2(@NonNull OrderTrackerParams params) {
    return WelcomeNavDirections.toOrderTrackerV2(params);
  }

  @NonNull
  public static WelcomeNavDirections.ToProfile toProfile(@NonNull ProfileParams params) {
    return WelcomeNavDirections.toProfile(params);
  }

  @NonNull
  public static WelcomeNavDirections.ToSavedAddresses toSavedAddresses(@NonNull SavedAddressesParams params) {
    return WelcomeNavDirections.toSavedAddresses(params);
  }

  @NonNull
  public static NavDirections toSelfServe() {
    return WelcomeNavDirections.toSelfServe();
  }

  @NonNull
  public static NavDirections toShareLocationOptIn() {
    return WelcomeNavDirections.toShareLocationOptIn();
  }

  @NonNull
  public static WelcomeNavDirections.ToStart toStart() {
    return WelcomeNavDirections.toStart();
  }

  /**
   * Unlike the forwarding factories above, this and the next three build classes defined in this
   * file, bound to this screen's own action ids.
   */
  @NonNull
  public static ToStep3Trampoline toStep3Trampoline(@NonNull Step3Params step3Params) {
    return new ToStep3Trampoline(step3Params);
  }

  /**
   * Differs from actionOpenCartFragment by the extra shouldRestartOnAddMore flag and by using the
   * tracker_detail_to_cart action id.
   */
  @NonNull
  public static TrackerDetailToCart trackerDetailToCart(@NonNull RestaurantSummary params,
      boolean shouldRestartOnAddMore) {
    return new TrackerDetailToCart(params, shouldRestartOnAddMore);
  }

  @NonNull
  public static TrackerDetailToHelp trackerDetailToHelp(@NonNull HelpParams params) {
    return new TrackerDetailToHelp(params);
  }

  /**
   * The parameter is marked non-null, but the constructor it calls accepts null and stores it, so
   * a null here reaches the Bundle as a null entry.
   */
  @NonNull
  public static TrackerDetailToSelfServe trackerDetailToSelfServe(@NonNull HelpParams helpParams) {
    return new TrackerDetailToSelfServe(helpParams);
  }

  public static class TrackerDetailToCart implements NavDirections {
    /**
     * Maps each Bundle key to its value, with the boolean boxed. Both keys are put in the
     * constructor and nothing removes them, so for this class the containsKey checks below always
     * pass.
     */
    private final HashMap arguments = new HashMap();

    private TrackerDetailToCart(@NonNull RestaurantSummary params, boolean shouldRestartOnAddMore) {
      // The annotation is not enforced at runtime, so this explicit check is what rejects null at
      // construction instead of later when the destination reads it.
      if (params == null) {
          throw new IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("params", params);
      // Stored as a boxed Boolean; getShouldRestartOnAddMore unboxes it, and that cannot fail
      // because only primitives are ever put under this key.
      this.arguments.put("shouldRestartOnAddMore", shouldRestartOnAddMore);
    }

    @NonNull
    public TrackerDetailToCart setParams(@NonNull RestaurantSummary params) {
      if (params == null) {
          throw new IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("params", params);
      // Returns this so calls chain, e.g. trackerDetailToCart(summary,
      // false).setShouldRestartOnAddMore(true).
      return this;
    }

    @NonNull
    public TrackerDetailToCart setShouldRestartOnAddMore(boolean shouldRestartOnAddMore) {
      this.arguments.put("shouldRestartOnAddMore", shouldRestartOnAddMore);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public Bundle getArguments() {
      // A new Bundle is built on every call, so changing the returned Bundle does not alter this
      // action's stored arguments.
      Bundle __result = new Bundle();
      if (arguments.containsKey("params")) {
        RestaurantSummary params = (RestaurantSummary) arguments.get("params");
        // Picks the Bundle writer from the declared class, not the runtime object: a Parcelable
        // type uses putParcelable, otherwise a Serializable type uses putSerializable. For
        // non-null values the branch is therefore the same on every call. A null value always goes
        // through putParcelable, leaving the key present with a null value.
        if (Parcelable.class.isAssignableFrom(RestaurantSummary.class) || params == null) {
          __result.putParcelable("params", Parcelable.class.cast(params));
        } else if (Serializable.class.isAssignableFrom(RestaurantSummary.class)) {
          __result.putSerializable("params", Serializable.class.cast(params));
        } else {
          // Thrown from getArguments, so an unsupported type only fails when navigation reads the
          // arguments, not when the action is built.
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
      // The navigation controller uses this id to find the action. equals and hashCode include it,
      // so actions with equal arguments but different ids differ.
      return R.id.tracker_detail_to_cart;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public RestaurantSummary getParams() {
      // Never null in practice, because both the constructor and setParams reject null before
      // storing.
      return (RestaurantSummary) arguments.get("params");
    }

    @SuppressWarnings("unchecked")
    public boolean getShouldRestartOnAddMore() {
      return (boolean) arguments.get("shouldRestartOnAddMore");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      // Compares exact classes, so an instance of any subclass is never equal to a
      // TrackerDetailToCart.
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      TrackerDetailToCart that = (TrackerDetailToCart) object;
      // Key presence is compared before values, so a missing key and a key holding null are not
      // treated as the same.
      if (arguments.containsKey("params") != that.arguments.containsKey("params")) {
        return false;
      }
      // Null-safe equality: both null counts as equal, and one null against one non-null does not.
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
      // Standard 31-multiplier fold in int arithmetic, with overflow wrapping. Example: params
      // hash 2, flag true, action id 5 gives 31+2=33, then 33*31+1=1024, then 1024*31+5=31749.
      result = 31 * result + (getParams() != null ? getParams().hashCode() : 0);
      result = 31 * result + (getShouldRestartOnAddMore() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Builds its text from the arguments' own toString results, so it reflects whatever those
      // classes print.
      return "TrackerDetailToCart(actionId=" + getActionId() + "){"
          + "params=" + getParams()
          + ", shouldRestartOnAddMore=" + getShouldRestartOnAddMore()
          + "}";
    }
  }

  /**
   * Same shape as TrackerDetailToCart, with one required HelpParams under key "params" and the
   * tracker_detail_to_help action id.
   */
  public static class TrackerDetailToHelp implements NavDirections {
    private final HashMap arguments = new HashMap();

    private TrackerDetailToHelp(@NonNull HelpParams params) {
      // Rejects null here and in setParams, so getParams never returns null.
      if (params == null) {
          throw new IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("params", params);
    }

    @NonNull
    public TrackerDetailToHelp setParams(@NonNull HelpParams params) {
      if (params == null) {
          throw new IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("params", params);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("params")) {
        HelpParams params = (HelpParams) arguments.get("params");
        // Same type-driven choice as in TrackerDetailToCart: Parcelable first, then Serializable,
        // otherwise an exception when the Bundle is built.
        if (Parcelable.class.isAssignableFrom(HelpParams.class) || params == null) {
          __result.putParcelable("params", Parcelable.class.cast(params));
        } else if (Serializable.class.isAssignableFrom(HelpParams.class)) {
          __result.putSerializable("params", Serializable.class.cast(params));
        } else {
          throw new UnsupportedOperationException(HelpParams.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.tracker_detail_to_help;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public HelpParams getParams() {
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
      TrackerDetailToHelp that = (TrackerDetailToHelp) object;
      // Only one key exists, so equality reduces to the params values plus the action id.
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
      // Example: params hash 7 and action id 5 give (31+7)*31+5=1183.
      result = 31 * result + (getParams() != null ? getParams().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "TrackerDetailToHelp(actionId=" + getActionId() + "){"
          + "params=" + getParams()
          + "}";
    }
  }

  /**
   * Its single argument is optional and stored under "helpParams", not the "params" key
   * TrackerDetailToHelp uses, so the two destinations read their Bundles under different names.
   */
  public static class TrackerDetailToSelfServe implements NavDirections {
    private final HashMap arguments = new HashMap();

    /**
     * No null check: a null is still put into the map, so containsKey stays true and getArguments
     * writes the key with a null value.
     */
    private TrackerDetailToSelfServe(@Nullable HelpParams helpParams) {
      this.arguments.put("helpParams", helpParams);
    }

    @NonNull
    public TrackerDetailToSelfServe setHelpParams(@Nullable HelpParams helpParams) {
      this.arguments.put("helpParams", helpParams);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("helpParams")) {
        HelpParams helpParams = (HelpParams) arguments.get("helpParams");
        // When helpParams is null, the null test always routes it to putParcelable, so the
        // Serializable branch and the exception are only reached for non-null values.
        if (Parcelable.class.isAssignableFrom(HelpParams.class) || helpParams == null) {
          __result.putParcelable("helpParams", Parcelable.class.cast(helpParams));
        } else if (Serializable.class.isAssignableFrom(HelpParams.class)) {
          __result.putSerializable("helpParams", Serializable.class.cast(helpParams));
        } else {
          throw new UnsupportedOperationException(HelpParams.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.tracker_detail_to_self_serve;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public HelpParams getHelpParams() {
      // May return null, because both the constructor and the setter accept null.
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
      TrackerDetailToSelfServe that = (TrackerDetailToSelfServe) object;
      if (arguments.containsKey("helpParams") != that.arguments.containsKey("helpParams")) {
        return false;
      }
      // Two instances that both hold null are equal here, as long as their action ids match.
      if (getHelpParams() != null ? !getHelpParams().equals(that.getHelpParams()) : that.getHelpParams() != null) {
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
      // A null argument contributes 0, so with action id a the result is (31*1+0)*31+a = 961+a.
      result = 31 * result + (getHelpParams() != null ? getHelpParams().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "TrackerDetailToSelfServe(actionId=" + getActionId() + "){"
          + "helpParams=" + getHelpParams()
          + "}";
    }
  }

  /**
   * The Bundle key is "Step3TrampolineParam", not the factory's parameter name step3Params, and
   * the null-check messages name that key.
   */
  public static class ToStep3Trampoline implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ToStep3Trampoline(@NonNull Step3Params step3Params) {
      if (step3Params == null) {
          // The message names the Bundle key so it matches what the destination reads, even though
          // the Java parameter is called step3Params.
          throw new IllegalArgumentException("Argument \"Step3TrampolineParam\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("Step3TrampolineParam", step3Params);
    }

    @NonNull
    public ToStep3Trampoline setStep3TrampolineParam(@NonNull Step3Params step3TrampolineParam) {
      if (step3TrampolineParam == null) {
          throw new IllegalArgumentException("Argument \"Step3TrampolineParam\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("Step3TrampolineParam", step3TrampolineParam);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("Step3TrampolineParam")) {
        Step3Params step3TrampolineParam = (Step3Params) arguments.get("Step3TrampolineParam");
        // Same selection rule as the other actions. Because null is rejected on entry, only the
        // type test decides the branch here.
        if (Parcelable.class.isAssignableFrom(Step3Params.class) || step3TrampolineParam == null) {
          __result.putParcelable("Step3TrampolineParam", Parcelable.class.cast(step3TrampolineParam));
        } else if (Serializable.class.isAssignableFrom(Step3Params.class)) {
          __result.putSerializable("Step3TrampolineParam", Serializable.class.cast(step3TrampolineParam));
        } else {
          throw new UnsupportedOperationException(Step3Params.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.to_step3_trampoline;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Step3Params getStep3TrampolineParam() {
      return (Step3Params) arguments.get("Step3TrampolineParam");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ToStep3Trampoline that = (ToStep3Trampoline) object;
      if (arguments.containsKey("Step3TrampolineParam") != that.arguments.containsKey("Step3TrampolineParam")) {
        return false;
      }
      // Null-safe comparison is kept, although the stored value cannot be null once construction
      // succeeds.
      if (getStep3TrampolineParam() != null ? !getStep3TrampolineParam().equals(that.getStep3TrampolineParam()) : that.getStep3TrampolineParam() != null) {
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
      // Example: argument hash 4 and action id 9 give (31+4)*31+9=1094.
      result = 31 * result + (getStep3TrampolineParam() != null ? getStep3TrampolineParam().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ToStep3Trampoline(actionId=" + getActionId() + "){"
          + "Step3TrampolineParam=" + getStep3TrampolineParam()
          + "}";
    }
  }
}

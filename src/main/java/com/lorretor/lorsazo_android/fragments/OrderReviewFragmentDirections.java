/*
 * Static factory methods that each return a NavDirections value, pairing a navigation action id
 * with its arguments for the order review screen. Most methods forward straight to
 * WelcomeNavDirections, so their action ids and argument keys live there. Five methods build one
 * of the nested direction classes defined below. Each nested class keeps its single argument in a
 * HashMap under a fixed string key, checks required arguments in both constructor and setter, and
 * turns the map into a Bundle only when getArguments is called. Setters return the same instance,
 * so an argument can be replaced before the object is passed to navigation. equals and hashCode
 * compare the argument and the action id.
 */
package com.lorretor.lorsazo_android.fragments;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import ca.lorsazo.customer.features.address.ui.savedaddress.SavedAddressesParams;
import ca.lorsazo.customer.features.checkout.ui.CheckoutParams;
import ca.lorsazo.customer.features.help.ui.HelpParams;
import ca.lorsazo.customer.features.home.ui.home.HomeViewArgs;
import ca.lorsazo.customer.features.invite.ui.InviteFriendsFragment;
import ca.lorsazo.customer.features.order.model.OrderTrackerData;
import ca.lorsazo.customer.features.order.ui.cancelled.OrderCancelledParams;
import ca.lorsazo.customer.features.order.ui.tracker.controller.OrderTrackerControllerParams;
import ca.lorsazo.customer.features.order.ui.tracker.navigation.OrderTrackerParams;
import ca.lorsazo.customer.shim.profile.ProfileParams;
import ca.lorsazo.customer.features.rewards.ui.levelup.RewardsLevelUpData;

import com.lorretor.lorsazo_android.R;
import com.lorretor.lorsazo_android.WelcomeNavDirections;

import java.io.Serializable;
import java.util.HashMap;

public class OrderReviewFragmentDirections {

  /**
   * Private, so the class only holds static factory methods and is never instantiated.
   */
  private OrderReviewFragmentDirections() {
  }

  /**
   * Delegates to WelcomeNavDirections: the returned type, action id and argument keys are all
   * defined there, so changing this destination means changing that class.
   */
  @NonNull
  public static WelcomeNavDirections.ToAddressSelection toAddressSelection() {
    return WelcomeNavDirections.toAddressSelection();
  }

  @NonNull
  public static WelcomeNavDirections.ToCheckout toCheckout(@NonNull CheckoutParams params) {
    return WelcomeNavDirections.toCheckout(params);
  }

  /**
   * Unlike the delegating methods, this builds the local TrackerControllerToHome; a null viewArgs
   * throws IllegalArgumentException from its constructor, not here.
   */
  @NonNull
  public static TrackerControllerToHome trackerControllerToHome(@NonNull HomeViewArgs viewArgs) {
    return new TrackerControllerToHome(viewArgs);
  }

  /**
   * The only local factory whose argument may be null; a null helpParams is stored and later
   * written to the Bundle as a null entry rather than rejected.
   */
  @NonNull
  public static OrderReviewToSelfServe orderReviewToSelfServe(@Nullable HelpParams helpParams) {
    return new OrderReviewToSelfServe(helpParams);
  }

  @NonNull
  public static OrderReviewToRewardsLevelUp orderReviewToRewardsLevelUp(
      @NonNull RewardsLevelUpData data) {
    return new OrderReviewToRewardsLevelUp(data);
  }

  @NonNull
  public static OrderReviewToTrackerDetail orderReviewToTrackerDetail(
      @NonNull OrderTrackerData orderTracker) {
    return new OrderReviewToTrackerDetail(orderTracker);
  }

  @NonNull
  public static OrderReviewToHelpView orderReviewToHelpView(@NonNull HelpParams params) {
    return new OrderReviewToHelpView(params);
  }

  /**
   * Typed as plain NavDirections, so callers get only the action id and Bundle, with no typed
   * setters for changing arguments.
   */
  @NonNull
  public static NavDirections toFavouritesOnBoarding() {
    return WelcomeNavDirections.toFavouritesOnBoarding();
  }

  @NonNull
  public static NavDirections toGiftCards() {
    return WelcomeNavDirections.toGiftCards();
  }

  @NonNull
  public static NavDirections toDevOptions() {
    return WelcomeNavDirections.toDevOptions();
  }

  @NonNull
  public static WelcomeNavDirections.ToInviteFriends toInviteFriends(
      @NonNull InviteFriendsFragment.Source source) {
    return WelcomeNavDirections.toInviteFriends(source);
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
  public static WelcomeNavDirections.ToOrderCancelled toOrderCancelled(@NonNull OrderCancelledParams params) {
    return WelcomeNavDirections.toOrderCancelled(params);
  }

  @NonNull
  public static NavDirections toAccountSettings() {
    return WelcomeNavDirections.toAccountSettings();
  }

  /**
   * Takes no HelpParams, unlike orderReviewToSelfServe, and returns whatever WelcomeNavDirections
   * builds rather than the local OrderReviewToSelfServe class.
   */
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

  @NonNull
  public static WelcomeNavDirections.ToForgotPassword toForgotPassword(@NonNull String email) {
    return WelcomeNavDirections.toForgotPassword(email);
  }

  @NonNull
  public static WelcomeNavDirections.ToLogin toLogin() {
    return WelcomeNavDirections.toLogin();
  }

  @NonNull
  public static WelcomeNavDirections.ToProfile toProfile(@NonNull ProfileParams args) {
    return WelcomeNavDirections.toProfile(args);
  }

  @NonNull
  public static NavDirections toMaintenanceFragment() {
    return WelcomeNavDirections.toMaintenanceFragment();
  }

  @NonNull
  public static WelcomeNavDirections.ToSavedAddresses toSavedAddresses(@NonNull SavedAddressesParams params) {
    return WelcomeNavDirections.toSavedAddresses(params);
  }

  @NonNull
  public static WelcomeNavDirections.ToHelp toHelp(@NonNull HelpParams params) {
    return WelcomeNavDirections.toHelp(params);
  }

  /**
   * Takes the same HomeViewArgs as trackerControllerToHome but returns a different type from
   * WelcomeNavDirections, whose action id is defined in that class.
   */
  @NonNull
  public static WelcomeNavDirections.ToHome toHome(@NonNull HomeViewArgs viewArgs) {
    return WelcomeNavDirections.toHome(viewArgs);
  }

  /**
   * Directions for the tracker_controller_to_home action, carrying a required HomeViewArgs under
   * the key "viewArgs".
   */
  public static class TrackerControllerToHome implements NavDirections {
    /**
     * Raw map from argument name to value; each key string is reused as the Bundle key, so the
     * receiving screen must read the same name.
     */
    private final HashMap arguments = new HashMap();

    private TrackerControllerToHome(@NonNull HomeViewArgs viewArgs) {
      if (viewArgs == null) {
        throw new IllegalArgumentException("Argument \"viewArgs\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("viewArgs", viewArgs);
    }

    /**
     * Overwrites the stored value and returns this for chaining; repeating the constructor's null
     * check keeps getViewArgs non-null for the object's whole lifetime.
     */
    @NonNull
    public TrackerControllerToHome setViewArgs(@NonNull HomeViewArgs viewArgs) {
      if (viewArgs == null) {
        throw new IllegalArgumentException("Argument \"viewArgs\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("viewArgs", viewArgs);
      return this;
    }

    /**
     * Builds a fresh Bundle on every call, so a later setter call shows up in the next Bundle but
     * not in Bundles already returned.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("viewArgs")) {
        HomeViewArgs viewArgs = (HomeViewArgs) arguments.get("viewArgs");
        // The test is on the declared class, not the runtime value: if HomeViewArgs implements
        // Parcelable, putParcelable is used; a null value also takes this branch, because casting
        // null always succeeds.
        if (Parcelable.class.isAssignableFrom(HomeViewArgs.class) || viewArgs == null) {
          __result.putParcelable("viewArgs", Parcelable.class.cast(viewArgs));
        } else if (Serializable.class.isAssignableFrom(HomeViewArgs.class)) {
          // Reached only when HomeViewArgs is not Parcelable but is Serializable and the stored
          // value is non-null.
          __result.putSerializable("viewArgs", Serializable.class.cast(viewArgs));
        } else {
          // With neither interface, the failure surfaces when getArguments is called, not at
          // construction.
          throw new UnsupportedOperationException(HomeViewArgs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    /**
     * Constant per class and taken from the app's resource ids, so it also takes part in equals
     * and hashCode.
     */
    @Override
    @SuppressWarnings("unchecked")
    public int getActionId() {
      return R.id.tracker_controller_to_home;
    }

    /**
     * Unchecked cast from the raw map; returns the value last stored by the constructor or
     * setViewArgs.
     */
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
      // Comparing getClass means an instance of a subclass is never equal to this, which keeps
      // equals symmetric.
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      TrackerControllerToHome that = (TrackerControllerToHome) object;
      // The constructor always puts the key, so instances built through the factory both contain
      // it and this test passes.
      if (arguments.containsKey("viewArgs") != that.arguments.containsKey("viewArgs")) {
        return false;
      }
      // Null-safe comparison that relies on HomeViewArgs.equals; two null values count as equal.
      if (getViewArgs() != null ? !getViewArgs().equals(that.getViewArgs()) : that.getViewArgs() != null) {
        return false;
      }
      // getActionId returns a constant, so this check cannot fail once the classes match.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Example: if the value hashes to 7 and the action id is A, the result is 31 * (31 * 1 + 7)
      // + A = 1178 + A; a null value adds 0, giving 961 + A. Int overflow wraps silently.
      result = 31 * result + (getViewArgs() != null ? getViewArgs().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    /**
     * Shows the numeric action id and the value's own toString for logging; nothing in this class
     * parses it.
     */
    @Override
    public String toString() {
      return "TrackerControllerToHome(actionId=" + getActionId() + "){"
          + "viewArgs=" + getViewArgs()
          + "}";
    }
  }

  /**
   * Directions for order_review_to_self_serve with an optional HelpParams under "helpParams";
   * unlike the other nested classes it has no null checks.
   */
  public static class OrderReviewToSelfServe implements NavDirections {
    private final HashMap arguments = new HashMap();

    /**
     * Stores the value even when it is null, so the key is always present and getArguments always
     * writes a "helpParams" entry.
     */
    private OrderReviewToSelfServe(@Nullable HelpParams helpParams) {
      this.arguments.put("helpParams", helpParams);
    }

    /**
     * Accepts null to clear the argument; the key stays in the map with a null value.
     */
    @NonNull
    public OrderReviewToSelfServe setHelpParams(@Nullable HelpParams helpParams) {
      this.arguments.put("helpParams", helpParams);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("helpParams")) {
        HelpParams helpParams = (HelpParams) arguments.get("helpParams");
        // With a null helpParams this branch is taken whatever HelpParams implements, writing a
        // null entry under the key.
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
    @SuppressWarnings("unchecked")
    public int getActionId() {
      return R.id.order_review_to_self_serve;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public HelpParams getHelpParams() {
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
      OrderReviewToSelfServe that = (OrderReviewToSelfServe) object;
      if (arguments.containsKey("helpParams") != that.arguments.containsKey("helpParams")) {
        return false;
      }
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
      // A null helpParams adds 0, so two instances that both hold null hash to 961 plus the action
      // id and also compare equal.
      result = 31 * result + (getHelpParams() != null ? getHelpParams().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "OrderReviewToSelfServe(actionId=" + getActionId() + "){"
          + "helpParams=" + getHelpParams()
          + "}";
    }
  }

  /**
   * Directions for order_review_to_tracker_detail carrying a required OrderTrackerData under
   * "orderTracker"; built the same way as TrackerControllerToHome.
   */
  public static class OrderReviewToTrackerDetail implements NavDirections {
    private final HashMap arguments = new HashMap();

    /**
     * Rejects null before storing, and setOrderTracker does the same, so getArguments never sees a
     * null value here.
     */
    private OrderReviewToTrackerDetail(@NonNull OrderTrackerData orderTracker) {
      if (orderTracker == null) {
        throw new IllegalArgumentException("Argument \"orderTracker\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("orderTracker", orderTracker);
    }

    @NonNull
    public OrderReviewToTrackerDetail setOrderTracker(@NonNull OrderTrackerData orderTracker) {
      if (orderTracker == null) {
        throw new IllegalArgumentException("Argument \"orderTracker\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("orderTracker", orderTracker);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("orderTracker")) {
        OrderTrackerData orderTracker = (OrderTrackerData) arguments.get("orderTracker");
        // Because the value is never null, if OrderTrackerData is neither Parcelable nor
        // Serializable, the throw below fires on every call.
        if (Parcelable.class.isAssignableFrom(OrderTrackerData.class) || orderTracker == null) {
          __result.putParcelable("orderTracker", Parcelable.class.cast(orderTracker));
        } else if (Serializable.class.isAssignableFrom(OrderTrackerData.class)) {
          __result.putSerializable("orderTracker", Serializable.class.cast(orderTracker));
        } else {
          throw new UnsupportedOperationException(OrderTrackerData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    @SuppressWarnings("unchecked")
    public int getActionId() {
      return R.id.order_review_to_tracker_detail;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public OrderTrackerData getOrderTracker() {
      return (OrderTrackerData) arguments.get("orderTracker");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      OrderReviewToTrackerDetail that = (OrderReviewToTrackerDetail) object;
      if (arguments.containsKey("orderTracker") != that.arguments.containsKey("orderTracker")) {
        return false;
      }
      // Equality depends on OrderTrackerData.equals; without an override there, only the same
      // instance matches.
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
      return "OrderReviewToTrackerDetail(actionId=" + getActionId() + "){"
          + "orderTracker=" + getOrderTracker()
          + "}";
    }
  }

  /**
   * Directions for order_review_to_help_view. It carries the same HelpParams type as
   * OrderReviewToSelfServe, but under the key "params" and required non-null, so the two
   * destinations read differently named arguments.
   */
  public static class OrderReviewToHelpView implements NavDirections {
    private final HashMap arguments = new HashMap();

    /**
     * Private, so instances come only from orderReviewToHelpView; null is rejected with
     * IllegalArgumentException.
     */
    private OrderReviewToHelpView(@NonNull HelpParams params) {
      if (params == null) {
        throw new IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("params", params);
    }

    /**
     * Same null rule as the constructor; returns this so the call can be chained before
     * navigating.
     */
    @NonNull
    public OrderReviewToHelpView setParams(@NonNull HelpParams params) {
      if (params == null) {
        throw new IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("params", params);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("params")) {
        HelpParams params = (HelpParams) arguments.get("params");
        if (Parcelable.class.isAssignableFrom(HelpParams.class) || params == null) {
          // Written under "params", not "helpParams", even though the type matches
          // OrderReviewToSelfServe.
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
    @SuppressWarnings("unchecked")
    public int getActionId() {
      // Differs from OrderReviewToSelfServe's id; the two classes are never equal anyway, because
      // equals compares getClass first.
      return R.id.order_review_to_help_view;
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
      OrderReviewToHelpView that = (OrderReviewToHelpView) object;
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
      // Same formula as the other classes: 31 * (31 + params hash) + action id.
      result = 31 * result + (getParams() != null ? getParams().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "OrderReviewToHelpView(actionId=" + getActionId() + "){"
          + "params=" + getParams()
          + "}";
    }
  }

  /**
   * Directions for order_review_to_rewards_level_up carrying a required RewardsLevelUpData under
   * the key "data".
   */
  public static class OrderReviewToRewardsLevelUp implements NavDirections {
    private final HashMap arguments = new HashMap();

    /**
     * Private, so instances come only from orderReviewToRewardsLevelUp; a null data throws before
     * anything is stored.
     */
    private OrderReviewToRewardsLevelUp(@NonNull RewardsLevelUpData data) {
      if (data == null) {
        throw new IllegalArgumentException("Argument \"data\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("data", data);
    }

    /**
     * Overwrites the stored data and returns this; the null check keeps getData non-null.
     */
    @NonNull
    public OrderReviewToRewardsLevelUp setData(@NonNull RewardsLevelUpData data) {
      if (data == null) {
        throw new IllegalArgumentException("Argument \"data\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("data", data);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("data")) {
        RewardsLevelUpData data = (RewardsLevelUpData) arguments.get("data");
        // Which put method is used depends on whether RewardsLevelUpData implements Parcelable,
        // checked on the class rather than the value.
        if (Parcelable.class.isAssignableFrom(RewardsLevelUpData.class) || data == null) {
          __result.putParcelable("data", Parcelable.class.cast(data));
        } else if (Serializable.class.isAssignableFrom(RewardsLevelUpData.class)) {
          __result.putSerializable("data", Serializable.class.cast(data));
        } else {
          throw new UnsupportedOperationException(RewardsLevelUpData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    @SuppressWarnings("unchecked")
    public int getActionId() {
      // Constant action id for this class; it takes part in equals and hashCode.
      return R.id.order_review_to_rewards_level_up;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public RewardsLevelUpData getData() {
      return (RewardsLevelUpData) arguments.get("data");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      OrderReviewToRewardsLevelUp that = (OrderReviewToRewardsLevelUp) object;
      if (arguments.containsKey("data") != that.arguments.containsKey("data")) {
        return false;
      }
      // Delegates to RewardsLevelUpData.equals for the stored value.
      if (getData() != null ? !getData().equals(that.getData()) : that.getData() != null) {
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
      // Example: a data hash of 0 gives 961 plus the action id.
      result = 31 * result + (getData() != null ? getData().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Shows the action id and the data's own toString; meant for logging only.
      return "OrderReviewToRewardsLevelUp(actionId=" + getActionId() + "){"
          + "data=" + getData()
          + "}";
    }
  }
}

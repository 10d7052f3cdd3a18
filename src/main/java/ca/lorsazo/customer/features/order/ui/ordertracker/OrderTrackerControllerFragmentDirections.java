/*
 * Builds the navigation actions the order tracker controller screen uses to move to other
 * destinations, each as a NavDirections object that pairs an action id with a Bundle of arguments.
 * Four nested classes handle this screen's own actions. Each keeps its arguments in a private map,
 * rejects null for required inputs in its constructor and chained setters, and turns the map into
 * a Bundle only when getArguments is called. The other static methods pass straight through to
 * WelcomeNavDirections, so those shared actions are built there. Equality and hashing cover both
 * the stored arguments and the action id.
 */
package ca.lorsazo.customer.features.order.ui.ordertracker;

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
import ca.lorsazo.customer.features.profile.ui.ProfileParams;

import com.lorretor.lorsazo_android.R;
import com.lorretor.lorsazo_android.WelcomeNavDirections;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Holds only static factories. The objects they return can still be changed through their setters
 * before their id and bundle are read.
 */
public class OrderTrackerControllerFragmentDirections {
    /**
     * The private constructor keeps the class from being instantiated, since every member is
     * static.
     */
    private OrderTrackerControllerFragmentDirections() {
    }

    /**
     * Wraps viewArgs in a TrackerControllerToHome. A null value is rejected by that class's
     * constructor with IllegalArgumentException, not by this method.
     */
    @NonNull
    public static TrackerControllerToHome trackerControllerToHome(@NonNull HomeViewArgs viewArgs) {
        return new TrackerControllerToHome(viewArgs);
    }

    /**
     * Returns an action whose id is R.id.tracker_controller_to_order_cancel. A null params fails
     * inside the private constructor.
     */
    @NonNull
    public static TrackerControllerToOrderCancel trackerControllerToOrderCancel(@NonNull OrderCancelledParams params) {
        return new TrackerControllerToOrderCancel(params);
    }

    /**
     * Takes all four review arguments at once. customerId and orderTracker must be non-null.
     * ratingSelection may be null and is still stored under its key.
     */
    public static TrackerControllerToOrderReview trackerControllerToOrderReview(boolean comingFromOrderHistory, @NonNull String customerId, @NonNull OrderTrackerData orderTracker, @Nullable String ratingSelection) {
        return new TrackerControllerToOrderReview(comingFromOrderHistory, customerId, orderTracker, ratingSelection);
    }

    /**
     * Returns the detail action carrying orderTracker. Null is refused by the constructor it
     * calls.
     */
    @NonNull
    public static TrackerControllerToTrackerDetail trackerControllerToTrackerDetail(@NonNull OrderTrackerData orderTracker) {
        return new TrackerControllerToTrackerDetail(orderTracker);
    }

    /**
     * From here to the nested classes, each method returns whatever WelcomeNavDirections builds
     * for the same arguments. The action ids and argument keys for these destinations therefore
     * come from that class, not from this one.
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

    /**
     * The email string is forwarded unchanged to WelcomeNavDirections.toForgotPassword.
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
    public static WelcomeNavDirections.ToHelp toHelp(@NonNull HelpParams params) {
        return WelcomeNavDirections.toHelp(params);
    }

    /**
     * Both this method and trackerControllerToHome take HomeViewArgs. This one returns the
     * WelcomeNavDirections action, whose id is defined in that class rather than being
     * R.id.tracker_controller_to_home.
     */
    @NonNull
    public static WelcomeNavDirections.ToHome toHome(@NonNull HomeViewArgs viewArgs) {
        return WelcomeNavDirections.toHome(viewArgs);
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

    /**
     * Like the toHome pair, this differs from trackerControllerToOrderCancel only in which class
     * supplies the action and its id. Both take OrderCancelledParams.
     */
    @NonNull
    public static WelcomeNavDirections.ToOrderCancelled toOrderCancelled(@NonNull OrderCancelledParams params) {
        return WelcomeNavDirections.toOrderCancelled(params);
    }

    /**
     * OrderTrackerControllerParams and OrderTrackerParamsV2 resolve from this package without
     * imports, unlike the other parameter types here.
     */
    @NonNull
    public static WelcomeNavDirections.ToOrderTrackerController toOrderTrackerController(@NonNull OrderTrackerControllerParams params) {
        return WelcomeNavDirections.toOrderTrackerController(params);
    }

    @NonNull
    public static WelcomeNavDirections.ToOrderTrackerV2 toOrderTrackerV2(@NonNull OrderTrackerParamsV2 params) {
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
     * Action with id R.id.tracker_controller_to_home that carries one HomeViewArgs under the key
     * viewArgs.
     */
    public static class TrackerControllerToHome implements NavDirections {
        /**
         * Raw map from argument name to value. Its keys are the same strings later written into
         * the Bundle, so renaming a key means changing every method of this class.
         */
        private final HashMap arguments;

        /**
         * Replaces the stored viewArgs and returns this so calls can chain. A null throws before
         * the map is touched, so the previous value stays.
         */
        @SuppressWarnings("unchecked")
        @NonNull
        public TrackerControllerToHome setViewArgs(@NonNull HomeViewArgs viewArgs) {
            if (viewArgs == null) {
                throw new IllegalArgumentException("Argument \"viewArgs\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("viewArgs", viewArgs);
            return this;
        }

        /**
         * Private, so only trackerControllerToHome creates it. A null argument throws, so no
         * instance exists without viewArgs in its map.
         */
        private TrackerControllerToHome(@NonNull HomeViewArgs viewArgs) {
            this.arguments = new HashMap();
            if (viewArgs == null) {
                throw new IllegalArgumentException("Argument \"viewArgs\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("viewArgs", viewArgs);
        }

        /**
         * Builds a new Bundle on each call from the current map, so setter calls made after an
         * earlier call appear in the next result.
         */
        @SuppressWarnings("unchecked")
        @NonNull
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (this.arguments.containsKey("viewArgs")) {
                HomeViewArgs viewArgs = (HomeViewArgs) this.arguments.get("viewArgs");
                // Picks the Bundle method from the declared type. If HomeViewArgs implements
                // Parcelable it goes in with putParcelable; if it is Serializable it goes in with
                // putSerializable; otherwise an exception names the class. A null value also takes
                // the Parcelable branch, because casting null always succeeds.
                if (Parcelable.class.isAssignableFrom(HomeViewArgs.class) || viewArgs == null) {
                    __result.putParcelable("viewArgs", (Parcelable) Parcelable.class.cast(viewArgs));
                } else if (Serializable.class.isAssignableFrom(HomeViewArgs.class)) {
                    __result.putSerializable("viewArgs", (Serializable) Serializable.class.cast(viewArgs));
                } else {
                    throw new UnsupportedOperationException(HomeViewArgs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            return __result;
        }

        /**
         * Fixed id of this navigation action. It also takes part in equals and hashCode.
         */
        public int getActionId() {
            return R.id.tracker_controller_to_home;
        }

        /**
         * Reads the map with no default. The constructor always stores viewArgs and the setter
         * rejects null, so the current value is returned.
         */
        @SuppressWarnings("unchecked")
        @NonNull
        public HomeViewArgs getViewArgs() {
            return (HomeViewArgs) this.arguments.get("viewArgs");
        }

        /**
         * Equal only for the same class, matching presence of the viewArgs key, viewArgs equal by
         * HomeViewArgs.equals (or both null), and the same action id.
         */
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            TrackerControllerToHome that = (TrackerControllerToHome) object;
            if (this.arguments.containsKey("viewArgs") != that.arguments.containsKey("viewArgs")) {
                return false;
            }
            if (getViewArgs() != null) {
                if (getViewArgs().equals(that.getViewArgs())) {
                    return getActionId() == that.getActionId();
                }
                return false;
            } else if (that.getViewArgs() != null) {
                return false;
            } else {
                return getActionId() == that.getActionId();
            }
        }

        /**
         * Combines the viewArgs hash and the action id with multiplier 31. For a viewArgs hash of
         * 5 and action id a, the result is (31 + 5) * 31 + a = 1116 + a. A null viewArgs counts as
         * 0.
         */
        public int hashCode() {
            return (((1 * 31) + (getViewArgs() != null ? getViewArgs().hashCode() : 0)) * 31) + getActionId();
        }

        /**
         * Shows the action id and the argument, using HomeViewArgs's own toString.
         */
        @NonNull
        public String toString() {
            return "TrackerControllerToHome(actionId=" + getActionId() + "){viewArgs=" + getViewArgs() + "}";
        }
    }

    /**
     * Action with id R.id.tracker_controller_to_order_cancel that carries one OrderCancelledParams
     * under the key params.
     */
    public static class TrackerControllerToOrderCancel implements NavDirections {
        /**
         * Same layout as in the home action: argument names map to values, and those names become
         * the Bundle keys.
         */
        private final HashMap arguments;

        /**
         * Chained setter. Null is refused before the map changes, so a failed call leaves the
         * earlier params in place.
         */
        @SuppressWarnings("unchecked")
        @NonNull
        public TrackerControllerToOrderCancel setParams(@NonNull OrderCancelledParams params) {
            if (params == null) {
                throw new IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("params", params);
            return this;
        }

        /**
         * Reached only through trackerControllerToOrderCancel. Because of the null check, the
         * params key is always present afterwards.
         */
        private TrackerControllerToOrderCancel(@NonNull OrderCancelledParams params) {
            this.arguments = new HashMap();
            if (params == null) {
                throw new IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("params", params);
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (this.arguments.containsKey("params")) {
                OrderCancelledParams params = (OrderCancelledParams) this.arguments.get("params");
                // Type-based choice between putParcelable and putSerializable, decided by how
                // OrderCancelledParams is declared, not by the runtime object. A type that is
                // neither makes every getArguments call throw.
                if (Parcelable.class.isAssignableFrom(OrderCancelledParams.class) || params == null) {
                    __result.putParcelable("params", (Parcelable) Parcelable.class.cast(params));
                } else if (Serializable.class.isAssignableFrom(OrderCancelledParams.class)) {
                    __result.putSerializable("params", (Serializable) Serializable.class.cast(params));
                } else {
                    throw new UnsupportedOperationException(OrderCancelledParams.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            return __result;
        }

        public int getActionId() {
            return R.id.tracker_controller_to_order_cancel;
        }

        /**
         * Returns the stored params, which is never null because of the checks in the constructor
         * and setter.
         */
        @SuppressWarnings("unchecked")
        @NonNull
        public OrderCancelledParams getParams() {
            return (OrderCancelledParams) this.arguments.get("params");
        }

        /**
         * Compares key presence, then params by its own equals with null handled on both sides,
         * and finally the action id.
         */
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            TrackerControllerToOrderCancel that = (TrackerControllerToOrderCancel) object;
            if (this.arguments.containsKey("params") != that.arguments.containsKey("params")) {
                return false;
            }
            if (getParams() != null) {
                if (getParams().equals(that.getParams())) {
                    return getActionId() == that.getActionId();
                }
                return false;
            } else if (that.getParams() != null) {
                return false;
            } else {
                return getActionId() == that.getActionId();
            }
        }

        /**
         * Worked case: a params hash of 10 with action id a gives (31 + 10) * 31 + a = 1271 + a.
         * Equal objects therefore hash alike, as equals requires.
         */
        public int hashCode() {
            return (((1 * 31) + (getParams() != null ? getParams().hashCode() : 0)) * 31) + getActionId();
        }

        @NonNull
        public String toString() {
            return "TrackerControllerToOrderCancel(actionId=" + getActionId() + "){params=" + getParams() + "}";
        }
    }

    /**
     * Action carrying four arguments. comingFromOrderHistory is a primitive boolean boxed into the
     * map; customerId, orderTracker and ratingSelection are object values.
     */
    public static class TrackerControllerToOrderReview implements NavDirections {
        /**
         * Holds all four arguments by name. Every key is always present once construction
         * succeeds.
         */
        private final HashMap arguments;

        /**
         * Boxed with Boolean.valueOf because the map holds objects. A primitive needs no null
         * check.
         */
        @SuppressWarnings("unchecked")
        @NonNull
        public TrackerControllerToOrderReview setComingFromOrderHistory(boolean comingFromOrderHistory) {
            this.arguments.put("comingFromOrderHistory", Boolean.valueOf(comingFromOrderHistory));
            return this;
        }

        /**
         * Rejects null so that getCustomerId's non-null contract holds.
         */
        @SuppressWarnings("unchecked")
        @NonNull
        public TrackerControllerToOrderReview setCustomerId(@NonNull String customerId) {
            if (customerId == null) {
                throw new IllegalArgumentException("Argument \"customerId\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("customerId", customerId);
            return this;
        }

        /**
         * Same null rule as in the constructor. The old orderTracker survives a failed call.
         */
        @SuppressWarnings("unchecked")
        @NonNull
        public TrackerControllerToOrderReview setOrderTracker(@NonNull OrderTrackerData orderTracker) {
            if (orderTracker == null) {
                throw new IllegalArgumentException("Argument \"orderTracker\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("orderTracker", orderTracker);
            return this;
        }

        /**
         * Unlike the other setters, this accepts null and stores it, so the key stays present with
         * a null value.
         */
        @SuppressWarnings("unchecked")
        @NonNull
        public TrackerControllerToOrderReview setRatingSelection(@Nullable String ratingSelection) {
            this.arguments.put("ratingSelection", ratingSelection);
            return this;
        }

        /**
         * comingFromOrderHistory is stored before the checks. If customerId or orderTracker is
         * null, the exception leaves the constructor and no instance is returned.
         */
        private TrackerControllerToOrderReview(boolean comingFromOrderHistory, @NonNull String customerId, @NonNull OrderTrackerData orderTracker, @Nullable String ratingSelection) {
            this.arguments = new HashMap();
            this.arguments.put("comingFromOrderHistory", Boolean.valueOf(comingFromOrderHistory));
            if (customerId == null) {
                throw new IllegalArgumentException("Argument \"customerId\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("customerId", customerId);
            if (orderTracker == null) {
                throw new IllegalArgumentException("Argument \"orderTracker\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("orderTracker", orderTracker);
            // ratingSelection is put even when null, which keeps containsKey true for it in
            // getArguments and equals.
            this.arguments.put("ratingSelection", ratingSelection);
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            // Each key is written with the Bundle method for its type: the boolean with
            // putBoolean, the two strings with putString, and orderTracker through the Parcelable
            // or Serializable choice below.
            if (this.arguments.containsKey("comingFromOrderHistory")) {
                __result.putBoolean("comingFromOrderHistory", ((Boolean) this.arguments.get("comingFromOrderHistory")).booleanValue());
            }
            if (this.arguments.containsKey("customerId")) {
                __result.putString("customerId", (String) this.arguments.get("customerId"));
            }
            if (this.arguments.containsKey("orderTracker")) {
                OrderTrackerData orderTracker = (OrderTrackerData) this.arguments.get("orderTracker");
                if (Parcelable.class.isAssignableFrom(OrderTrackerData.class) || orderTracker == null) {
                    __result.putParcelable("orderTracker", (Parcelable) Parcelable.class.cast(orderTracker));
                } else if (Serializable.class.isAssignableFrom(OrderTrackerData.class)) {
                    __result.putSerializable("orderTracker", (Serializable) Serializable.class.cast(orderTracker));
                } else {
                    throw new UnsupportedOperationException(OrderTrackerData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            // The constructor always stores ratingSelection, so this branch always runs, and a
            // null rating is written as a null string entry.
            if (this.arguments.containsKey("ratingSelection")) {
                __result.putString("ratingSelection", (String) this.arguments.get("ratingSelection"));
            }
            return __result;
        }

        public int getActionId() {
            return R.id.tracker_controller_to_order_review;
        }

        /**
         * Unboxes the stored Boolean. The constructor always stores it, so the lookup does not
         * return null here.
         */
        public boolean getComingFromOrderHistory() {
            return ((Boolean) this.arguments.get("comingFromOrderHistory")).booleanValue();
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public String getCustomerId() {
            return (String) this.arguments.get("customerId");
        }

        /**
         * Returns the current orderTracker. The setter and constructor keep it non-null.
         */
        @SuppressWarnings("unchecked")
        @NonNull
        public OrderTrackerData getOrderTracker() {
            return (OrderTrackerData) this.arguments.get("orderTracker");
        }

        /**
         * May return null, matching the setter that accepts null.
         */
        @SuppressWarnings("unchecked")
        @Nullable
        public String getRatingSelection() {
            return (String) this.arguments.get("ratingSelection");
        }

        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            TrackerControllerToOrderReview that = (TrackerControllerToOrderReview) object;
            // Checks fields in declaration order and returns at the first mismatch:
            // comingFromOrderHistory presence and value, then customerId presence, before any
            // value comparisons that follow.
            if (this.arguments.containsKey("comingFromOrderHistory") != that.arguments.containsKey("comingFromOrderHistory") || getComingFromOrderHistory() != that.getComingFromOrderHistory() || this.arguments.containsKey("customerId") != that.arguments.containsKey("customerId")) {
                return false;
            }
            // A null on one side and a non-null on the other is unequal; two nulls pass.
            if (getCustomerId() != null ? !getCustomerId().equals(that.getCustomerId()) : that.getCustomerId() != null) {
                return false;
            }
            if (this.arguments.containsKey("orderTracker") != that.arguments.containsKey("orderTracker")) {
                return false;
            }
            // orderTracker is compared with its own equals, so what counts as the same tracker
            // depends on OrderTrackerData.
            if (getOrderTracker() != null) {
                if (!getOrderTracker().equals(that.getOrderTracker())) {
                    return false;
                }
            } else if (that.getOrderTracker() != null) {
                return false;
            }
            if (this.arguments.containsKey("ratingSelection") != that.arguments.containsKey("ratingSelection")) {
                return false;
            }
            // The rating is compared last and the action id is then checked, so all five parts
            // must match.
            if (getRatingSelection() != null) {
                if (getRatingSelection().equals(that.getRatingSelection())) {
                    return getActionId() == that.getActionId();
                }
                return false;
            } else if (that.getRatingSelection() != null) {
                return false;
            } else {
                return getActionId() == that.getActionId();
            }
        }

        /**
         * Folds the five parts left to right, multiplying by 31 at each step. With
         * comingFromOrderHistory true, every object hash 0 and action id a, the steps give 32,
         * 992, 30752 and 953312, then 953312 * 31 + a = 29552672 + a. Large hashes overflow the
         * int and wrap silently.
         */
        public int hashCode() {
            return (((((((((1 * 31) + (getComingFromOrderHistory() ? 1 : 0)) * 31) + (getCustomerId() != null ? getCustomerId().hashCode() : 0)) * 31) + (getOrderTracker() != null ? getOrderTracker().hashCode() : 0)) * 31) + (getRatingSelection() != null ? getRatingSelection().hashCode() : 0)) * 31) + getActionId();
        }

        /**
         * Lists the action id and all four arguments, including a null rating shown as null.
         */
        @NonNull
        public String toString() {
            return "TrackerControllerToOrderReview(actionId=" + getActionId() + "){comingFromOrderHistory=" + getComingFromOrderHistory() + ", customerId=" + getCustomerId() + ", orderTracker=" + getOrderTracker() + ", ratingSelection=" + getRatingSelection() + "}";
        }
    }

    /**
     * Single-argument action carrying orderTracker under the same key name the review action uses.
     */
    public static class TrackerControllerToTrackerDetail implements NavDirections {
        private final HashMap arguments;

        /**
         * Chained setter. Null throws before the stored value changes.
         */
        @SuppressWarnings("unchecked")
        @NonNull
        public TrackerControllerToTrackerDetail setOrderTracker(@NonNull OrderTrackerData orderTracker) {
            if (orderTracker == null) {
                throw new IllegalArgumentException("Argument \"orderTracker\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("orderTracker", orderTracker);
            return this;
        }

        /**
         * Reached only through trackerControllerToTrackerDetail. The map is created before the
         * null check, and a null argument throws.
         */
        private TrackerControllerToTrackerDetail(@NonNull OrderTrackerData orderTracker) {
            this.arguments = new HashMap();
            if (orderTracker == null) {
                throw new IllegalArgumentException("Argument \"orderTracker\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("orderTracker", orderTracker);
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (this.arguments.containsKey("orderTracker")) {
                OrderTrackerData orderTracker = (OrderTrackerData) this.arguments.get("orderTracker");
                // Same declared-type choice as in the review action, so both actions encode
                // orderTracker into the bundle in the same way.
                if (Parcelable.class.isAssignableFrom(OrderTrackerData.class) || orderTracker == null) {
                    __result.putParcelable("orderTracker", (Parcelable) Parcelable.class.cast(orderTracker));
                } else if (Serializable.class.isAssignableFrom(OrderTrackerData.class)) {
                    __result.putSerializable("orderTracker", (Serializable) Serializable.class.cast(orderTracker));
                } else {
                    throw new UnsupportedOperationException(OrderTrackerData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            return __result;
        }

        public int getActionId() {
            return R.id.tracker_controller_to_tracker_detail;
        }

        /**
         * Returns the stored value, which stays non-null because of the constructor and setter
         * checks.
         */
        @SuppressWarnings("unchecked")
        @NonNull
        public OrderTrackerData getOrderTracker() {
            return (OrderTrackerData) this.arguments.get("orderTracker");
        }

        /**
         * Equal when the key presence and orderTracker match by OrderTrackerData.equals and the
         * action ids agree.
         */
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            TrackerControllerToTrackerDetail that = (TrackerControllerToTrackerDetail) object;
            if (this.arguments.containsKey("orderTracker") != that.arguments.containsKey("orderTracker")) {
                return false;
            }
            if (getOrderTracker() != null) {
                if (getOrderTracker().equals(that.getOrderTracker())) {
                    return getActionId() == that.getActionId();
                }
                return false;
            } else if (that.getOrderTracker() != null) {
                return false;
            } else {
                return getActionId() == that.getActionId();
            }
        }

        /**
         * Worked case: an orderTracker hash of 7 with action id a gives (31 + 7) * 31 + a = 1178 +
         * a.
         */
        public int hashCode() {
            return (((1 * 31) + (getOrderTracker() != null ? getOrderTracker().hashCode() : 0)) * 31) + getActionId();
        }

        /**
         * The orderTracker part of the output depends on OrderTrackerData's own toString.
         */
        @NonNull
        public String toString() {
            return "TrackerControllerToTrackerDetail(actionId=" + getActionId() + "){orderTracker=" + getOrderTracker() + "}";
        }
    }
}

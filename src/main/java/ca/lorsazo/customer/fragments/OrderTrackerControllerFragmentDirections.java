/*
 * Builds the navigation actions that lead away from the order tracker controller, as androidx
 * NavDirections objects that a NavController reads through their action id and argument Bundle.
 * Each of the four nested classes keeps its arguments in a private HashMap. That map is filled by
 * a private constructor and optional chained setters, and it is turned into a Bundle only when
 * getArguments is called. The other static methods return objects built by WelcomeNavDirections or
 * HomeFragmentDirections, except toChangePassword, which creates an argument-free action itself.
 * Non-null arguments are checked when they are stored, so a null fails with
 * IllegalArgumentException as soon as the directions are built.
 */
package ca.lorsazo.customer.fragments;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import ca.lorsazo.customer.model.OrderTrackerData;
import ca.lorsazo.customer.model.OrderTrackerParams;
import ca.lorsazo.customer.features.help.ui.HelpParams;
import ca.lorsazo.customer.view.HomeViewArgs;
import ca.lorsazo.customer.view.OrderCancelledParams;
import ca.lorsazo.customer.features.order.ui.tracker.controller.OrderTrackerControllerParams;
import ca.lorsazo.customer.features.address.ui.savedaddress.SavedAddressesParams;
import ca.lorsazo.customer.view.YourAccountParams;
import ca.lorsazo.customer.features.checkout.ui.CheckoutParams;

import com.lorretor.lorsazo_android.R;
import com.lorretor.lorsazo_android.WelcomeNavDirections;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Static factories for the navigation actions that leave the order tracker controller screen. The
 * four nested classes are this screen's own actions. Every other method returns what
 * WelcomeNavDirections (for toYourAccount and toOrderTracker, HomeFragmentDirections) builds for
 * the same argument, unchanged.
 */
public class OrderTrackerControllerFragmentDirections {
    /**
     * Private because the class is only used through its static factories; it holds no state.
     */
    private OrderTrackerControllerFragmentDirections() {
    }

    /**
     * Any null checks happen in the nested constructor. It rejects a null customerId or
     * orderTracker, while a null ratingSelection is accepted and still stored under its key.
     */
    @NonNull
    public static TrackerControllerToOrderReview trackerControllerToOrderReview(
            boolean comingFromOrderHistory, @NonNull String customerId,
            @NonNull OrderTrackerData orderTracker, @Nullable String ratingSelection) {
        // Returns a new object on each call, so setters applied to one result never affect
        // another.
        return new TrackerControllerToOrderReview(comingFromOrderHistory, customerId, orderTracker, ratingSelection);
    }

    /**
     * The parameter is the OrderCancelledParams imported from the view package, which is a
     * different type from the one toOrderCancelled takes by its full name.
     */
    @NonNull
    public static TrackerControllerToOrderCancel trackerControllerToOrderCancel(
            @NonNull OrderCancelledParams params) {
        return new TrackerControllerToOrderCancel(params);
    }

    /**
     * The tracker data goes to the detail screen as the single orderTracker argument; a null makes
     * the constructor throw IllegalArgumentException.
     */
    @NonNull
    public static TrackerControllerToTrackerDetail trackerControllerToTrackerDetail(
            @NonNull OrderTrackerData orderTracker) {
        return new TrackerControllerToTrackerDetail(orderTracker);
    }

    /**
     * Takes the HomeViewArgs imported from the view package, whereas toHome takes the
     * features.home type; a value of one cannot be passed where the other is expected.
     */
    @NonNull
    public static TrackerControllerToHome trackerControllerToHome(
            @NonNull HomeViewArgs viewArgs) {
        return new TrackerControllerToHome(viewArgs);
    }

    /**
     * From here on each method only forwards to WelcomeNavDirections or HomeFragmentDirections.
     * Any argument checking happens there, not in this class.
     */
    @NonNull
    public static WelcomeNavDirections.ToHome toHome(
            @NonNull ca.lorsazo.customer.features.home.ui.home.HomeViewArgs viewArgs) {
        return WelcomeNavDirections.toHome(viewArgs);
    }

    @NonNull
    public static WelcomeNavDirections.ToAddressSelection toAddressSelection(
            ) {
        return WelcomeNavDirections.toAddressSelection();
    }

    @NonNull
    public static NavDirections toForgotPassword(@NonNull String toolbarTitle) {
        return WelcomeNavDirections.toForgotPassword(toolbarTitle);
    }

    @NonNull
    public static WelcomeNavDirections.ToHelp toHelp(
            @NonNull HelpParams params) {
        return WelcomeNavDirections.toHelp(params);
    }

    @NonNull
    public static WelcomeNavDirections.ToLogin toLogin(
            ) {
        return WelcomeNavDirections.toLogin();
    }

    @NonNull
    public static WelcomeNavDirections.ToStart toStart(
            ) {
        return WelcomeNavDirections.toStart();
    }

    /**
     * Unlike its neighbours, this builds the directions itself: an ActionOnlyNavDirections that
     * carries only R.id.your_account_to_change_password and an empty argument Bundle.
     */
    @NonNull
    public static NavDirections toChangePassword() {
        return new androidx.navigation.ActionOnlyNavDirections(R.id.your_account_to_change_password);
    }

    /**
     * Returns the home screen's restaurant-list-to-account action, so the action id used is the
     * one HomeFragmentDirections defines.
     */
    @NonNull
    public static HomeFragmentDirections.RestaurantListToYourAccount toYourAccount(
            @NonNull YourAccountParams params) {
        return HomeFragmentDirections.restaurantListToYourAccount(params);
    }

    @NonNull
    public static NavDirections toGiftCards() {
        return WelcomeNavDirections.toGiftCards();
    }

    /**
     * Converts between two enums that share a name: the Source nested in InviteFriendsFragment of
     * this package and the one in features.invite.ui. Constants are matched by name, so a constant
     * missing from the target enum makes valueOf throw IllegalArgumentException, and a null source
     * throws NullPointerException at name().
     */
    @NonNull
    public static WelcomeNavDirections.ToInviteFriends toInviteFriends(
            @NonNull InviteFriendsFragment.Source source) {
        return WelcomeNavDirections.toInviteFriends(
            ca.lorsazo.customer.features.invite.ui.InviteFriendsFragment.Source.valueOf(source.name()));
    }

    @NonNull
    public static WelcomeNavDirections.ToCheckout toCheckout(
            @NonNull CheckoutParams params) {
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

    /**
     * Takes the features-package OrderCancelledParams, unlike trackerControllerToOrderCancel,
     * which takes the view-package type.
     */
    @NonNull
    public static WelcomeNavDirections.ToOrderCancelled toOrderCancelled(
            @NonNull ca.lorsazo.customer.features.order.ui.cancelled.OrderCancelledParams params) {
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
     * Directions to the order review screen with four arguments. Values are kept in a raw HashMap
     * keyed by argument name, which is why unchecked warnings are suppressed. The constructor
     * always stores all four keys, so for instances built here every containsKey check below is
     * true.
     */
    @SuppressWarnings("unchecked")
    public static class TrackerControllerToOrderReview implements NavDirections {
        /**
         * Read by the getters, getArguments, equals and hashCode. The setters change it in place,
         * so every holder of the same instance sees the new values.
         */
        private final HashMap arguments = new HashMap();

        private TrackerControllerToOrderReview(boolean comingFromOrderHistory,
                @NonNull String customerId, @NonNull OrderTrackerData orderTracker,
                @Nullable String ratingSelection) {
            // Stored without a check because a primitive boolean cannot be null; autoboxing puts a
            // Boolean into the map.
            this.arguments.put("comingFromOrderHistory", comingFromOrderHistory);
            // The NonNull annotations are not enforced at runtime, so this explicit test is what
            // rejects a null customerId when the object is built.
            if (customerId == null) {
                throw new IllegalArgumentException("Argument \"customerId\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("customerId", customerId);
            if (orderTracker == null) {
                throw new IllegalArgumentException("Argument \"orderTracker\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("orderTracker", orderTracker);
            // A null rating is stored as a real entry, so the key exists and getArguments writes
            // it as a null String.
            this.arguments.put("ratingSelection", ratingSelection);
        }

        /**
         * Each setter returns this so calls can be chained after the factory, for example
         * trackerControllerToOrderReview(...).setRatingSelection(...).
         */
        @NonNull
        public TrackerControllerToOrderReview setComingFromOrderHistory(
                boolean comingFromOrderHistory) {
            this.arguments.put("comingFromOrderHistory", comingFromOrderHistory);
            return this;
        }

        @NonNull
        public TrackerControllerToOrderReview setCustomerId(@NonNull String customerId) {
            // Applies the same null rule as the constructor, so customerId stays non-null after
            // any setter call.
            if (customerId == null) {
                throw new IllegalArgumentException("Argument \"customerId\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("customerId", customerId);
            return this;
        }

        /**
         * Replaces the stored tracker data; a null is rejected just as in the constructor, which
         * keeps getOrderTracker non-null.
         */
        @NonNull
        public TrackerControllerToOrderReview setOrderTracker(
                @NonNull OrderTrackerData orderTracker) {
            if (orderTracker == null) {
                throw new IllegalArgumentException("Argument \"orderTracker\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("orderTracker", orderTracker);
            return this;
        }

        /**
         * Unlike the other setters, this accepts null and overwrites any earlier rating with it.
         */
        @NonNull
        public TrackerControllerToOrderReview setRatingSelection(
                @Nullable String ratingSelection) {
            this.arguments.put("ratingSelection", ratingSelection);
            return this;
        }

        /**
         * Builds a new Bundle from the current map on every call, so setters applied after an
         * earlier call show up only in later Bundles. Each key is written with the Bundle method
         * for its type, under the same name as in the map.
         */
        @Override
        @SuppressWarnings("unchecked")
        @NonNull
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (arguments.containsKey("comingFromOrderHistory")) {
                // The cast unboxes the stored Boolean; the key is always present, so this cannot
                // meet a missing entry.
                boolean comingFromOrderHistory = (boolean) arguments.get("comingFromOrderHistory");
                __result.putBoolean("comingFromOrderHistory", comingFromOrderHistory);
            }
            if (arguments.containsKey("customerId")) {
                String customerId = (String) arguments.get("customerId");
                __result.putString("customerId", customerId);
            }
            if (arguments.containsKey("orderTracker")) {
                OrderTrackerData orderTracker = (OrderTrackerData) arguments.get("orderTracker");
                // The choice depends on the declared class, not the runtime object. If
                // OrderTrackerData implements Parcelable, the value is put as a Parcelable;
                // otherwise, if it implements Serializable, it is put as a Serializable; otherwise
                // getArguments throws UnsupportedOperationException. A null value takes the
                // Parcelable branch, where casting null yields null.
                if (Parcelable.class.isAssignableFrom(OrderTrackerData.class) || orderTracker == null) {
                    __result.putParcelable("orderTracker", Parcelable.class.cast(orderTracker));
                } else if (Serializable.class.isAssignableFrom(OrderTrackerData.class)) {
                    __result.putSerializable("orderTracker", Serializable.class.cast(orderTracker));
                } else {
                    throw new UnsupportedOperationException(OrderTrackerData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            if (arguments.containsKey("ratingSelection")) {
                String ratingSelection = (String) arguments.get("ratingSelection");
                __result.putString("ratingSelection", ratingSelection);
            }
            return __result;
        }

        /**
         * Unboxes the stored Boolean; the constructor always puts this key, so for objects built
         * through the factory the value is never missing.
         */
        @SuppressWarnings("unchecked")
        public boolean getComingFromOrderHistory() {
            return (boolean) arguments.get("comingFromOrderHistory");
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public String getCustomerId() {
            return (String) arguments.get("customerId");
        }

        /**
         * Returns the stored reference itself, so changes made to the returned object are also
         * seen through this directions object.
         */
        @SuppressWarnings("unchecked")
        @NonNull
        public OrderTrackerData getOrderTracker() {
            return (OrderTrackerData) arguments.get("orderTracker");
        }

        @SuppressWarnings("unchecked")
        @Nullable
        public String getRatingSelection() {
            return (String) arguments.get("ratingSelection");
        }

        /**
         * Two instances are equal when the same keys are present, the values under each key are
         * equal, and the action id matches. The getClass test means only exact
         * TrackerControllerToOrderReview instances can be equal, never a subclass or another
         * NavDirections with the same values.
         */
        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            TrackerControllerToOrderReview that = (TrackerControllerToOrderReview) object;
            if (arguments.containsKey("comingFromOrderHistory") != that.arguments.containsKey("comingFromOrderHistory")) {
                return false;
            }
            // Compared with != because the flag is a primitive once unboxed.
            if (getComingFromOrderHistory() != that.getComingFromOrderHistory()) {
                return false;
            }
            if (arguments.containsKey("customerId") != that.arguments.containsKey("customerId")) {
                return false;
            }
            // Null-tolerant comparison: the values match when both are null or when equals holds.
            // The checks run in declaration order and stop at the first difference.
            if (getCustomerId() != null ? !getCustomerId().equals(that.getCustomerId()) : that.getCustomerId() != null) {
                return false;
            }
            if (arguments.containsKey("orderTracker") != that.arguments.containsKey("orderTracker")) {
                return false;
            }
            if (getOrderTracker() != null ? !getOrderTracker().equals(that.getOrderTracker()) : that.getOrderTracker() != null) {
                return false;
            }
            if (arguments.containsKey("ratingSelection") != that.arguments.containsKey("ratingSelection")) {
                return false;
            }
            if (getRatingSelection() != null ? !getRatingSelection().equals(that.getRatingSelection()) : that.getRatingSelection() != null) {
                return false;
            }
            // Every instance returns the same resource id, so this test never differs between two
            // objects of this class.
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        /**
         * Folds each field into the running value with multiplier 31, in the same order as equals,
         * so equal objects give equal hashes. Example: starting from 1, a false flag gives
         * 31*1+0=31, then 31*31+h(customerId), and so on. Int overflow wraps silently, which a
         * hash code allows.
         */
        @Override
        public int hashCode() {
            int result = 1;
            result = 31 * result + (getComingFromOrderHistory() ? 1 : 0);
            result = 31 * result + (getCustomerId() != null ? getCustomerId().hashCode() : 0);
            result = 31 * result + (getOrderTracker() != null ? getOrderTracker().hashCode() : 0);
            result = 31 * result + (getRatingSelection() != null ? getRatingSelection().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        /**
         * Lists the action id and every argument, printing null for an absent rating; the tracker
         * part uses OrderTrackerData's own toString.
         */
        @Override
        public String toString() {
            return "TrackerControllerToOrderReview(actionId=" + getActionId() + "){"
                    + "comingFromOrderHistory=" + getComingFromOrderHistory()
                    + ", customerId=" + getCustomerId()
                    + ", orderTracker=" + getOrderTracker()
                    + ", ratingSelection=" + getRatingSelection()
                    + "}";
        }

        /**
         * The fixed resource id from R that identifies this action in the navigation graph; the
         * NavController resolves the destination from it.
         */
        @Override
        public int getActionId() {
            return R.id.tracker_controller_to_order_review;
        }
    }

    /**
     * Directions to the order cancel screen, carrying one required params value under the key
     * params, in the same map-backed form as the review class.
     */
    @SuppressWarnings("unchecked")
    public static class TrackerControllerToOrderCancel implements NavDirections {
        private final HashMap arguments = new HashMap();

        private TrackerControllerToOrderCancel(@NonNull OrderCancelledParams params) {
            if (params == null) {
                throw new IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.");
            }
            // The key name params is also the Bundle key that getArguments writes.
            this.arguments.put("params", params);
        }

        @NonNull
        public TrackerControllerToOrderCancel setParams(@NonNull OrderCancelledParams params) {
            if (params == null) {
                throw new IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("params", params);
            return this;
        }

        /**
         * params is written as a Parcelable or a Serializable depending on what
         * OrderCancelledParams implements; if it implements neither, every call throws
         * UnsupportedOperationException.
         */
        @Override
        @SuppressWarnings("unchecked")
        @NonNull
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (arguments.containsKey("params")) {
                OrderCancelledParams params = (OrderCancelledParams) arguments.get("params");
                if (Parcelable.class.isAssignableFrom(OrderCancelledParams.class) || params == null) {
                    __result.putParcelable("params", Parcelable.class.cast(params));
                } else if (Serializable.class.isAssignableFrom(OrderCancelledParams.class)) {
                    __result.putSerializable("params", Serializable.class.cast(params));
                } else {
                    throw new UnsupportedOperationException(OrderCancelledParams.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            return __result;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public OrderCancelledParams getParams() {
            // Never null for instances built here, because both the constructor and setParams
            // reject null.
            return (OrderCancelledParams) arguments.get("params");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            TrackerControllerToOrderCancel that = (TrackerControllerToOrderCancel) object;
            // The key is always present here, so this check only matters in principle; the real
            // comparison is on the params value and the action id.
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

        /**
         * Example: with params hashing to h and action id a, the result is 31*(31*1+h)+a =
         * 961+31h+a, computed in int and allowed to overflow.
         */
        @Override
        public int hashCode() {
            int result = 1;
            result = 31 * result + (getParams() != null ? getParams().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "TrackerControllerToOrderCancel(actionId=" + getActionId() + "){"
                    + "params=" + getParams()
                    + "}";
        }

        @Override
        public int getActionId() {
            return R.id.tracker_controller_to_order_cancel;
        }
    }

    /**
     * Directions to the tracker detail screen, holding one non-null OrderTrackerData under the key
     * orderTracker.
     */
    @SuppressWarnings("unchecked")
    public static class TrackerControllerToTrackerDetail implements NavDirections {
        private final HashMap arguments = new HashMap();

        /**
         * Rejects null before storing, so the map always holds a non-null orderTracker.
         */
        private TrackerControllerToTrackerDetail(@NonNull OrderTrackerData orderTracker) {
            if (orderTracker == null) {
                throw new IllegalArgumentException("Argument \"orderTracker\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("orderTracker", orderTracker);
        }

        @NonNull
        public TrackerControllerToTrackerDetail setOrderTracker(
                @NonNull OrderTrackerData orderTracker) {
            if (orderTracker == null) {
                throw new IllegalArgumentException("Argument \"orderTracker\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("orderTracker", orderTracker);
            return this;
        }

        @Override
        @SuppressWarnings("unchecked")
        @NonNull
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            // Same choice as in the review class: the declared type decides between putParcelable
            // and putSerializable, and a type with neither interface throws.
            if (arguments.containsKey("orderTracker")) {
                OrderTrackerData orderTracker = (OrderTrackerData) arguments.get("orderTracker");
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

        @SuppressWarnings("unchecked")
        @NonNull
        public OrderTrackerData getOrderTracker() {
            return (OrderTrackerData) arguments.get("orderTracker");
        }

        /**
         * Equal when both objects are exactly this class, hold equal orderTracker values and share
         * the action id.
         */
        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            TrackerControllerToTrackerDetail that = (TrackerControllerToTrackerDetail) object;
            if (arguments.containsKey("orderTracker") != that.arguments.containsKey("orderTracker")) {
                return false;
            }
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
            // Starts at 1 and multiplies by 31, so the result is 961 + 31*h(orderTracker) + action
            // id, with int wrap-around.
            int result = 1;
            result = 31 * result + (getOrderTracker() != null ? getOrderTracker().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "TrackerControllerToTrackerDetail(actionId=" + getActionId() + "){"
                    + "orderTracker=" + getOrderTracker()
                    + "}";
        }

        @Override
        public int getActionId() {
            return R.id.tracker_controller_to_tracker_detail;
        }
    }

    /**
     * Directions back to home, carrying the view-package HomeViewArgs under the key viewArgs.
     */
    @SuppressWarnings("unchecked")
    public static class TrackerControllerToHome implements NavDirections {
        private final HashMap arguments = new HashMap();

        private TrackerControllerToHome(@NonNull HomeViewArgs viewArgs) {
            if (viewArgs == null) {
                throw new IllegalArgumentException("Argument \"viewArgs\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("viewArgs", viewArgs);
        }

        @NonNull
        public TrackerControllerToHome setViewArgs(@NonNull HomeViewArgs viewArgs) {
            if (viewArgs == null) {
                throw new IllegalArgumentException("Argument \"viewArgs\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("viewArgs", viewArgs);
            return this;
        }

        /**
         * Which put method is used depends on whether HomeViewArgs implements Parcelable or
         * Serializable; this is checked again on each call.
         */
        @Override
        @SuppressWarnings("unchecked")
        @NonNull
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (arguments.containsKey("viewArgs")) {
                HomeViewArgs viewArgs = (HomeViewArgs) arguments.get("viewArgs");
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
            TrackerControllerToHome that = (TrackerControllerToHome) object;
            // Key presence is compared first so that an absent key and a stored null are told
            // apart; here the constructor always stores the key.
            if (arguments.containsKey("viewArgs") != that.arguments.containsKey("viewArgs")) {
                return false;
            }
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
            result = 31 * result + (getViewArgs() != null ? getViewArgs().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            // The output shows the action id first, then viewArgs through HomeViewArgs's own
            // toString.
            return "TrackerControllerToHome(actionId=" + getActionId() + "){"
                    + "viewArgs=" + getViewArgs()
                    + "}";
        }

        @Override
        public int getActionId() {
            return R.id.tracker_controller_to_home;
        }
    }
}

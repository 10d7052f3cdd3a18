/*
 * Supplies the navigation destinations open from the order tracker controller screen, as
 * NavDirections objects that a navigation controller can act on. Most factory methods pass their
 * argument straight to the matching WelcomeNavDirections method and return its result, so those
 * actions share one definition. Three routes specific to this screen (home, order cancel and
 * tracker detail) are built by nested classes here, and a fourth (order review) takes no
 * arguments. Each nested class stores one required argument in a map under a fixed key, rejects
 * null when it is set, and writes it into a new Bundle under that key whenever getArguments is
 * called.
 */
package ca.lorsazo.customer.features.order.ui.tracker.controller;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import ca.lorsazo.customer.cart.api.domain.model.TaxesAndFeesDetails;
import ca.lorsazo.customer.concrete.menuItem.ui.model.MenuScreenArguments;
import ca.lorsazo.customer.features.address.ui.savedaddress.SavedAddressesParams;
import ca.lorsazo.customer.features.checkout.ui.CheckoutParams;
import ca.lorsazo.customer.features.freeitems.ui.FreeItemParams;
import ca.lorsazo.customer.features.help.ui.HelpParams;
import ca.lorsazo.customer.features.home.ui.home.HomeViewArgs;
import ca.lorsazo.customer.features.invite.ui.InviteFriendsFragment;
import ca.lorsazo.customer.features.order.model.OrderTrackerData;
import ca.lorsazo.customer.features.order.ui.cancelled.OrderCancelledParams;
import ca.lorsazo.customer.features.order.ui.tracker.navigation.OrderTrackerParams;
import ca.lorsazo.customer.features.partnerinformation.PartnerInformationModalParams;
import ca.lorsazo.customer.orderreview.api.data.model.deliveryimage.OrderDeliveredImageArgs;
import ca.lorsazo.customer.shim.profile.ProfileParams;
import ca.lorsazo.customer.shim.restaurant.RestaurantSummary;

import com.lorretor.lorsazo_android.R;
import com.lorretor.lorsazo_android.WelcomeNavDirections;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Holds only static factory methods and three nested direction types, and keeps no state of its
 * own.
 */
public class OrderTrackerControllerFragmentDirections {
    /**
     * Private so the class is never instantiated; every caller uses the static methods.
     */
    private OrderTrackerControllerFragmentDirections() {
    }

    /**
     * Returns the WelcomeNavDirections object itself, so its action id, bundle keys and equality
     * come from that class rather than from this file.
     */
    public static WelcomeNavDirections.ActionOpenCartFragment actionOpenCartFragment(RestaurantSummary restaurantSummary) {
        return WelcomeNavDirections.actionOpenCartFragment(restaurantSummary);
    }

    public static WelcomeNavDirections.ActionOpenTaxesFeesBottomSheet actionOpenTaxesFeesBottomSheet(TaxesAndFeesDetails taxesAndFeesDetails) {
        return WelcomeNavDirections.actionOpenTaxesFeesBottomSheet(taxesAndFeesDetails);
    }

    public static WelcomeNavDirections.ActionShowScoreDialog actionShowScoreDialog(PartnerInformationModalParams partnerInformationModalParams) {
        return WelcomeNavDirections.actionShowScoreDialog(partnerInformationModalParams);
    }

    public static WelcomeNavDirections.ActionToMenuV2Item actionToMenuV2Item(MenuScreenArguments menuScreenArguments) {
        return WelcomeNavDirections.actionToMenuV2Item(menuScreenArguments);
    }

    /**
     * Unlike the delegating methods, builds the local TrackerControllerToHome, whose constructor
     * throws IllegalArgumentException if viewArgs is null.
     */
    public static TrackerControllerToHome trackerControllerToHome(HomeViewArgs viewArgs) {
        return new TrackerControllerToHome(viewArgs);
    }

    /**
     * Builds the local order cancel direction; note toOrderCancelled further down reaches a
     * similar screen through the shared WelcomeNavDirections action instead.
     */
    public static TrackerControllerToOrderCancel trackerControllerToOrderCancel(
            OrderCancelledParams params) {
        return new TrackerControllerToOrderCancel(params);
    }

    /**
     * Needs no arguments, so an ActionOnlyNavDirections with just the action id is enough and its
     * bundle carries nothing.
     */
    public static NavDirections trackerControllerToOrderReview() {
        return new ActionOnlyNavDirections(R.id.tracker_controller_to_order_review);
    }

    /**
     * Builds the local tracker detail direction, which rejects a null orderTracker with
     * IllegalArgumentException.
     */
    public static TrackerControllerToTrackerDetail trackerControllerToTrackerDetail(
            OrderTrackerData orderTracker) {
        return new TrackerControllerToTrackerDetail(orderTracker);
    }

    /**
     * The orderReview* methods are exposed here too because the shared WelcomeNavDirections
     * actions they wrap can be used from this screen.
     */
    public static WelcomeNavDirections.OrderReviewToHelpView orderReviewToHelpView(HelpParams helpParams) {
        return WelcomeNavDirections.orderReviewToHelpView(helpParams);
    }

    public static NavDirections orderReviewToRewardsLevelUp() {
        return WelcomeNavDirections.orderReviewToRewardsLevelUp();
    }

    public static WelcomeNavDirections.OrderReviewToSelfServe orderReviewToSelfServe(
            HelpParams helpParams) {
        return WelcomeNavDirections.orderReviewToSelfServe(helpParams);
    }

    public static WelcomeNavDirections.OrderReviewToTrackerDetail orderReviewToTrackerDetail(
            OrderTrackerData orderTracker) {
        return WelcomeNavDirections.orderReviewToTrackerDetail(orderTracker);
    }

    public static WelcomeNavDirections.ShowFreeItemBottomSheet showFreeItemBottomSheet(
            FreeItemParams params) {
        return WelcomeNavDirections.showFreeItemBottomSheet(params);
    }

    /**
     * The restaurant id string is handed on unchanged; how a null or empty id is treated depends
     * on WelcomeNavDirections.
     */
    public static WelcomeNavDirections.ShowRestaurantOffersBottomSheet showRestaurantOffersBottomSheet(
            String restaurantId) {
        return WelcomeNavDirections.showRestaurantOffersBottomSheet(restaurantId);
    }

    /**
     * Methods returning plain NavDirections carry no arguments, so callers cannot attach data to
     * these routes.
     */
    public static NavDirections toAccountSettings() {
        return WelcomeNavDirections.toAccountSettings();
    }

    public static WelcomeNavDirections.ToAddressSelection toAddressSelection() {
        return WelcomeNavDirections.toAddressSelection();
    }

    public static WelcomeNavDirections.ToCheckout toCheckout(CheckoutParams checkoutParams) {
        return WelcomeNavDirections.toCheckout(checkoutParams);
    }

    public static NavDirections toDevOptions() {
        return WelcomeNavDirections.toDevOptions();
    }

    public static NavDirections toFavouritesOnBoarding() {
        return WelcomeNavDirections.toFavouritesOnBoarding();
    }

    public static WelcomeNavDirections.ToForgotPassword toForgotPassword(String email) {
        return WelcomeNavDirections.toForgotPassword(email);
    }

    public static NavDirections toGiftCards() {
        return WelcomeNavDirections.toGiftCards();
    }

    public static WelcomeNavDirections.ToHelp toHelp(HelpParams helpParams) {
        return WelcomeNavDirections.toHelp(helpParams);
    }

    public static WelcomeNavDirections.ToHome toHome(HomeViewArgs homeViewArgs) {
        return WelcomeNavDirections.toHome(homeViewArgs);
    }

    public static WelcomeNavDirections.ToImageDelivered toImageDelivered(
            OrderDeliveredImageArgs args) {
        return WelcomeNavDirections.toImageDelivered(args);
    }

    public static WelcomeNavDirections.ToInviteFriends toInviteFriends(
            InviteFriendsFragment.Source source) {
        return WelcomeNavDirections.toInviteFriends(source);
    }

    public static WelcomeNavDirections.ToLogin toLogin() {
        return WelcomeNavDirections.toLogin();
    }

    public static NavDirections toMaintenanceFragment() {
        return WelcomeNavDirections.toMaintenanceFragment();
    }

    public static WelcomeNavDirections.ToOrderCancelled toOrderCancelled(
            OrderCancelledParams orderCancelledParams) {
        return WelcomeNavDirections.toOrderCancelled(orderCancelledParams);
    }

    /**
     * OrderTrackerControllerParams is not imported, so it resolves to a type in this same package.
     */
    public static WelcomeNavDirections.ToOrderTrackerController toOrderTrackerController(
            OrderTrackerControllerParams orderTrackerControllerParams) {
        return WelcomeNavDirections.toOrderTrackerController(orderTrackerControllerParams);
    }

    public static WelcomeNavDirections.ToOrderTrackerV2 toOrderTrackerV2(
            OrderTrackerParams orderTrackerParams) {
        return WelcomeNavDirections.toOrderTrackerV2(orderTrackerParams);
    }

    public static WelcomeNavDirections.ToPartnersOffers toPartnersOffers(String partnerId) {
        return WelcomeNavDirections.toPartnersOffers(partnerId);
    }

    public static WelcomeNavDirections.ToProfile toProfile(ProfileParams params) {
        return WelcomeNavDirections.toProfile(params);
    }

    public static WelcomeNavDirections.ToSavedAddresses toSavedAddresses(
            SavedAddressesParams params) {
        return WelcomeNavDirections.toSavedAddresses(params);
    }

    public static NavDirections toSelfServe() {
        return WelcomeNavDirections.toSelfServe();
    }

    public static NavDirections toShareLocationOptIn() {
        return WelcomeNavDirections.toShareLocationOptIn();
    }

    public static WelcomeNavDirections.ToStart toStart() {
        return WelcomeNavDirections.toStart();
    }

    /**
     * Direction to the home screen that carries one HomeViewArgs under the bundle key "viewArgs",
     * tied to the tracker_controller_to_home action.
     */
    public static class TrackerControllerToHome implements NavDirections {
        /**
         * Raw map from bundle key to argument value; it is raw, so each getter casts the value
         * back to its declared type.
         */
        private final HashMap arguments = new HashMap();

        /**
         * Delegates to the private constructor, so the same null check applies whichever
         * constructor a caller uses.
         */
        public TrackerControllerToHome(HomeViewArgs viewArgs, int ignored) {
            this(viewArgs);
        }

        /**
         * Once this returns, the map always holds a non-null value under "viewArgs", because both
         * this constructor and the setter reject null.
         */
        private TrackerControllerToHome(
                @NonNull HomeViewArgs viewArgs) {
            if (viewArgs == null) {
                throw new IllegalArgumentException("Argument \"viewArgs\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("viewArgs", viewArgs);
        }

        /**
         * Replaces the stored value and returns this so calls can be chained before the direction
         * is handed to navigation.
         */
        @NonNull
        public TrackerControllerToHome setViewArgs(@NonNull HomeViewArgs viewArgs) {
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
            // A new Bundle is built on each call, so a setter call made after a bundle was taken
            // does not change that earlier bundle.
            Bundle __result = new Bundle();
            if (arguments.containsKey("viewArgs")) {
                HomeViewArgs viewArgs = (HomeViewArgs) arguments.get("viewArgs");
                // The test looks at the declared HomeViewArgs type, not the stored object, so one
                // type always goes through the same put method; a type that is both Parcelable and
                // Serializable is stored as Parcelable.
                if (Parcelable.class.isAssignableFrom(HomeViewArgs.class) || viewArgs == null) {
                    __result.putParcelable("viewArgs", Parcelable.class.cast(viewArgs));
                } else if (Serializable.class.isAssignableFrom(HomeViewArgs.class)) {
                    __result.putSerializable("viewArgs", Serializable.class.cast(viewArgs));
                } else {
                    // Reached only when HomeViewArgs is neither Parcelable nor Serializable, so
                    // the failure appears when navigation asks for the arguments, not when the
                    // direction is built.
                    throw new UnsupportedOperationException(HomeViewArgs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            return __result;
        }

        @Override
        @IdRes
        public int getActionId() {
            // The action id must match an action in the navigation graph, or navigating with this
            // direction fails at runtime.
            return R.id.tracker_controller_to_home;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public HomeViewArgs getViewArgs() {
            // Unchecked cast from the raw map; it is non-null after construction because null is
            // refused on entry.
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
            // Two directions match only if both have the key or both lack it, then only if the
            // values are equal, then only if the action ids agree.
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
            // With a viewArgs hash h and action id a the result is 31 * (31 + h) + a, for example
            // h = 2 gives 31 * 33 + a = 1023 + a.
            result = 31 * result + (getViewArgs() != null ? getViewArgs().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            // Shows the action id and the argument, for logs and debugging.
            return "TrackerControllerToHome(actionId=" + getActionId() + "){"
                    + "viewArgs=" + getViewArgs()
                    + "}";
        }
    }

    /**
     * Direction to the order cancelled screen that carries one OrderCancelledParams under the
     * bundle key "params", tied to the tracker_controller_to_order_cancel action.
     */
    public static class TrackerControllerToOrderCancel implements NavDirections {
        private final HashMap arguments = new HashMap();

        public TrackerControllerToOrderCancel(OrderCancelledParams params, int ignored) {
            this(params);
        }

        /**
         * Rejects null with IllegalArgumentException, so "params" is always present and non-null
         * after construction.
         */
        private TrackerControllerToOrderCancel(@NonNull OrderCancelledParams params) {
            if (params == null) {
                throw new IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("params", params);
        }

        /**
         * Same rule as the constructor: null is rejected, a valid value overwrites the earlier one
         * and this is returned for chaining.
         */
        @NonNull
        public TrackerControllerToOrderCancel setParams(@NonNull OrderCancelledParams params) {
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
                OrderCancelledParams params = (OrderCancelledParams) arguments.get("params");
                // Parcelable is tried first and Serializable second, checked on the declared
                // OrderCancelledParams type; neither leads to UnsupportedOperationException below.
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

        @Override
        @IdRes
        public int getActionId() {
            // Fixed action id, so two instances differ only by their params when compared.
            return R.id.tracker_controller_to_order_cancel;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public OrderCancelledParams getParams() {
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
            // Key presence is compared before the values, then the action ids, matching how
            // hashCode combines the same two parts.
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
            // Same scheme as the other nested classes: start at 1, mix in the params hash (0 for
            // null), then the action id, each step multiplied by 31.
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
    }

    /**
     * Direction to the tracker detail screen that carries one OrderTrackerData under the bundle
     * key "orderTracker", tied to the tracker_controller_to_tracker_detail action.
     */
    public static class TrackerControllerToTrackerDetail implements NavDirections {
        private final HashMap arguments = new HashMap();

        public TrackerControllerToTrackerDetail(OrderTrackerData orderTracker, int ignored) {
            this(orderTracker);
        }

        /**
         * The null check here and in the setter keeps the "orderTracker" entry present and
         * non-null for the whole life of the object.
         */
        private TrackerControllerToTrackerDetail(@NonNull OrderTrackerData orderTracker) {
            if (orderTracker == null) {
                throw new IllegalArgumentException("Argument \"orderTracker\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("orderTracker", orderTracker);
        }

        /**
         * Overwrites the single stored entry, so only the latest order tracker reaches the bundle
         * built by getArguments.
         */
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
            if (arguments.containsKey("orderTracker")) {
                OrderTrackerData orderTracker = (OrderTrackerData) arguments.get("orderTracker");
                // Chooses putParcelable or putSerializable from the declared OrderTrackerData
                // type, preferring Parcelable; the receiving screen has to read the value back
                // with the matching getter.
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
        @IdRes
        public int getActionId() {
            // Differs from orderReviewToTrackerDetail, which reaches a tracker detail screen
            // through a separate shared action id.
            return R.id.tracker_controller_to_tracker_detail;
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
            TrackerControllerToTrackerDetail that = (TrackerControllerToTrackerDetail) object;
            if (arguments.containsKey("orderTracker") != that.arguments.containsKey("orderTracker")) {
                return false;
            }
            // Value equality is delegated to OrderTrackerData.equals, so two directions compare
            // equal only when that method treats their data as equal.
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
            // Example: an orderTracker hash of 0 and an action id a give 31 * 31 + a = 961 + a.
            result = 31 * result + (getOrderTracker() != null ? getOrderTracker().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            // Prints the action id and the orderTracker value using that type's own toString.
            return "TrackerControllerToTrackerDetail(actionId=" + getActionId() + "){"
                    + "orderTracker=" + getOrderTracker()
                    + "}";
        }
    }
}

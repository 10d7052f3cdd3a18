/*
 * Provides the typed navigation actions that the order-cancelled screen can fire, as static
 * factories that each return an androidx NavDirections. Most factories pass their argument
 * straight to the matching WelcomeNavDirections factory. Three of them build one of the nested
 * classes below instead. Each nested class keeps its single required argument in a HashMap under
 * the argument's name, reports a fixed R.id action id, and turns that argument into a Bundle only
 * when getArguments is called. A caller creates a direction here and hands it to a NavController,
 * which reads the action id and the Bundle.
 */
package ca.lorsazo.customer.features.order.ui.cancelled;

import android.os.Bundle;
import android.os.Parcelable;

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

public class OrderCancelledFragmentDirections {
    /**
     * The private constructor keeps the class from being instantiated, so it is only a holder for
     * the static factories.
     */
    private OrderCancelledFragmentDirections() {
    }

    /**
     * This differs from toHelp and orderReviewToHelpView, which take the same HelpParams: it
     * builds the local ActionHelp with R.id.action_help instead of delegating. A null helpParams
     * fails here with IllegalArgumentException.
     */
    public static ActionHelp actionHelp(HelpParams helpParams) {
        return new ActionHelp(helpParams);
    }

    /**
     * Delegates unchanged, so argument handling and the returned type both come from
     * WelcomeNavDirections.
     */
    public static WelcomeNavDirections.ActionOpenCartFragment actionOpenCartFragment(RestaurantSummary restaurant) {
        return WelcomeNavDirections.actionOpenCartFragment(restaurant);
    }

    public static WelcomeNavDirections.ActionOpenTaxesFeesBottomSheet actionOpenTaxesFeesBottomSheet(TaxesAndFeesDetails taxesAndFeesBreakdown) {
        return WelcomeNavDirections.actionOpenTaxesFeesBottomSheet(taxesAndFeesBreakdown);
    }

    public static WelcomeNavDirections.ActionShowScoreDialog actionShowScoreDialog(PartnerInformationModalParams params) {
        return WelcomeNavDirections.actionShowScoreDialog(params);
    }

    public static WelcomeNavDirections.ActionToMenuV2Item actionToMenuV2Item(MenuScreenArguments menuV2Arguments) {
        return WelcomeNavDirections.actionToMenuV2Item(menuV2Arguments);
    }

    public static CancelFragmentToTrackerDetail cancelFragmentToTrackerDetail(OrderTrackerData orderTracker) {
        return new CancelFragmentToTrackerDetail(orderTracker);
    }

    public static WelcomeNavDirections.OrderReviewToHelpView orderReviewToHelpView(HelpParams helpParams) {
        return WelcomeNavDirections.orderReviewToHelpView(helpParams);
    }

    /**
     * Returns a bare NavDirections because this action carries no arguments, so no typed class is
     * needed to hold them.
     */
    public static NavDirections orderReviewToRewardsLevelUp() {
        return WelcomeNavDirections.orderReviewToRewardsLevelUp();
    }

    public static WelcomeNavDirections.OrderReviewToSelfServe orderReviewToSelfServe(HelpParams helpParams) {
        return WelcomeNavDirections.orderReviewToSelfServe(helpParams);
    }

    public static WelcomeNavDirections.OrderReviewToTrackerDetail orderReviewToTrackerDetail(OrderTrackerData orderTrackerData) {
        return WelcomeNavDirections.orderReviewToTrackerDetail(orderTrackerData);
    }

    public static WelcomeNavDirections.ShowFreeItemBottomSheet showFreeItemBottomSheet(FreeItemParams freeItemParams) {
        return WelcomeNavDirections.showFreeItemBottomSheet(freeItemParams);
    }

    /**
     * The restaurant id is passed on as is; any check on it, such as for an empty string, is left
     * to the delegate.
     */
    public static WelcomeNavDirections.ShowRestaurantOffersBottomSheet showRestaurantOffersBottomSheet(String restaurantId) {
        return WelcomeNavDirections.showRestaurantOffersBottomSheet(restaurantId);
    }

    public static NavDirections toAccountSettings() {
        return WelcomeNavDirections.toAccountSettings();
    }

    public static WelcomeNavDirections.ToAddressSelection toAddressSelection() {
        return WelcomeNavDirections.toAddressSelection();
    }

    public static WelcomeNavDirections.ToCheckout toCheckout(CheckoutParams checkoutParam) {
        return WelcomeNavDirections.toCheckout(checkoutParam);
    }

    public static NavDirections toDevOptions() {
        return WelcomeNavDirections.toDevOptions();
    }

    public static NavDirections toFavouritesOnBoarding() {
        return WelcomeNavDirections.toFavouritesOnBoarding();
    }

    public static WelcomeNavDirections.ToForgotPassword toForgotPassword(String loginEmail) {
        return WelcomeNavDirections.toForgotPassword(loginEmail);
    }

    public static NavDirections toGiftCards() {
        return WelcomeNavDirections.toGiftCards();
    }

    public static WelcomeNavDirections.ToHelp toHelp(HelpParams helpParams) {
        return WelcomeNavDirections.toHelp(helpParams);
    }

    public static WelcomeNavDirections.ToHome toHome(HomeViewArgs viewArgs) {
        return WelcomeNavDirections.toHome(viewArgs);
    }

    public static WelcomeNavDirections.ToImageDelivered toImageDelivered(OrderDeliveredImageArgs deliveredImageArgs) {
        return WelcomeNavDirections.toImageDelivered(deliveredImageArgs);
    }

    public static WelcomeNavDirections.ToInviteFriends toInviteFriends(InviteFriendsFragment.Source source) {
        return WelcomeNavDirections.toInviteFriends(source);
    }

    public static WelcomeNavDirections.ToLogin toLogin() {
        return WelcomeNavDirections.toLogin();
    }

    public static NavDirections toMaintenanceFragment() {
        return WelcomeNavDirections.toMaintenanceFragment();
    }

    /**
     * OrderCancelledParams needs no import because it lives in this same package.
     */
    public static WelcomeNavDirections.ToOrderCancelled toOrderCancelled(OrderCancelledParams orderCancelAndReviewParams) {
        return WelcomeNavDirections.toOrderCancelled(orderCancelAndReviewParams);
    }

    public static WelcomeNavDirections.ToOrderTrackerController toOrderTrackerController(OrderTrackerControllerParams controllerParams) {
        return WelcomeNavDirections.toOrderTrackerController(controllerParams);
    }

    public static WelcomeNavDirections.ToOrderTrackerV2 toOrderTrackerV2(OrderTrackerParams orderTrackerParams) {
        return WelcomeNavDirections.toOrderTrackerV2(orderTrackerParams);
    }

    public static WelcomeNavDirections.ToPartnersOffers toPartnersOffers(String restaurantId) {
        return WelcomeNavDirections.toPartnersOffers(restaurantId);
    }

    public static WelcomeNavDirections.ToProfile toProfile(ProfileParams params) {
        return WelcomeNavDirections.toProfile(params);
    }

    public static WelcomeNavDirections.ToSavedAddresses toSavedAddresses(SavedAddressesParams savedAddressesParams) {
        return WelcomeNavDirections.toSavedAddresses(savedAddressesParams);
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
     * This takes the same HomeViewArgs as toHome but uses the local action
     * R.id.tracker_controller_to_home instead of the delegated one, so the two lead through
     * different actions.
     */
    public static TrackerControllerToHome trackerControllerToHome(HomeViewArgs viewArgs) {
        return new TrackerControllerToHome(viewArgs);
    }

    public static class ActionHelp implements NavDirections {
        /**
         * The map is keyed by argument name. The constructor always stores "params" and the setter
         * never stores null, so after construction the key is always present with a non-null
         * value.
         */
        private final HashMap arguments;

        /**
         * The value goes into the map before the method returns. A null value falls through to the
         * throw, so no instance ever exists without params.
         */
        private ActionHelp(HelpParams helpParams) {
            this.arguments = new HashMap();
            if (helpParams != null) {
                this.arguments.put("params", helpParams);
                return;
            }
            throw new IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.");
        }

        @Override
        public int getActionId() {
            // This constant is the resource id the navigation graph uses to find this action. It
            // is the same for every instance, whatever the params.
            return R.id.action_help;
        }

        @Override
        public Bundle getArguments() {
            // A new Bundle is built on each call. The key "params" must match the argument name
            // the destination reads back.
            Bundle __result = new Bundle();
            if (this.arguments.containsKey("params")) {
                HelpParams helpParams = (HelpParams) this.arguments.get("params");
                // isAssignableFrom tests the declared HelpParams class, not the runtime object, so
                // the branch is the same on every call. A null value would take the Parcelable
                // branch.
                if (Parcelable.class.isAssignableFrom(HelpParams.class) || helpParams == null) {
                    __result.putParcelable("params", Parcelable.class.cast(helpParams));
                } else if (Serializable.class.isAssignableFrom(HelpParams.class)) {
                    __result.putSerializable("params", Serializable.class.cast(helpParams));
                } else {
                    // This failure only shows when getArguments is called, not when the action is
                    // created. It happens if HelpParams implements neither Parcelable nor
                    // Serializable.
                    throw new UnsupportedOperationException(HelpParams.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            return __result;
        }

        /**
         * This is an unchecked cast of the map entry. It relies on put storing only HelpParams
         * under this key.
         */
        public HelpParams getParams() {
            return (HelpParams) this.arguments.get("params");
        }

        /**
         * The setter replaces the stored params and returns this, so calls can be chained. Like
         * the constructor, it rejects null so the map invariant holds.
         */
        public ActionHelp setParams(HelpParams helpParams) {
            if (helpParams != null) {
                this.arguments.put("params", helpParams);
                return this;
            }
            throw new IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.");
        }

        /**
         * Two instances are equal when both are ActionHelp and their params are equal by
         * HelpParams.equals. Two null params also count as equal. The action id check then
         * compares two equal constants once the classes match.
         */
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionHelp that = (ActionHelp) object;
            if (this.arguments.containsKey("params") != that.arguments.containsKey("params")) {
                return false;
            }
            if (getParams() != null) {
                if (!getParams().equals(that.getParams())) {
                    return false;
                }
            } else if (that.getParams() != null) {
                return false;
            }
            if (getActionId() == that.getActionId()) {
                return true;
            }
            return false;
        }

        public int hashCode() {
            // The hash mixes the params hash h with the action id a as (h + 31) * 31 + a in
            // wrapping int arithmetic. For example, h = 1 gives 32 * 31 + a = 992 + a, and null
            // params give 961 + a. Equal objects share both h and a, so their hashes agree with
            // equals.
            return (((getParams() != null ? getParams().hashCode() : 0) + 31) * 31) + getActionId();
        }

        public String toString() {
            // Prints the numeric action id and the params' own toString, for example
            // ActionHelp(actionId=<id>){params=<params>}.
            return "ActionHelp(actionId=" + getActionId() + "){params=" + getParams() + "}";
        }
    }

    /**
     * This direction carries one OrderTrackerData under the key "orderTracker". It is used through
     * R.id.cancel_fragment_to_tracker_detail, while orderReviewToTrackerDetail sends the same type
     * through the delegated action.
     */
    public static class CancelFragmentToTrackerDetail implements NavDirections {
        private final HashMap arguments;

        /**
         * Null is rejected before any instance exists, so getOrderTracker never returns null
         * afterwards.
         */
        private CancelFragmentToTrackerDetail(OrderTrackerData orderTracker) {
            this.arguments = new HashMap();
            if (orderTracker != null) {
                this.arguments.put("orderTracker", orderTracker);
                return;
            }
            throw new IllegalArgumentException("Argument \"orderTracker\" is marked as non-null but was passed a null value.");
        }

        @Override
        public int getActionId() {
            // The action id is fixed per class, so two instances differ only in their tracker
            // data.
            return R.id.cancel_fragment_to_tracker_detail;
        }

        @Override
        public Bundle getArguments() {
            // "orderTracker" is the Bundle key the destination must read, and it is written only
            // while the map holds that key.
            Bundle __result = new Bundle();
            if (this.arguments.containsKey("orderTracker")) {
                OrderTrackerData orderTrackerData = (OrderTrackerData) this.arguments.get("orderTracker");
                // The Parcelable or Serializable choice depends on the declared OrderTrackerData
                // class alone, so every call on a given build takes the same branch.
                if (Parcelable.class.isAssignableFrom(OrderTrackerData.class) || orderTrackerData == null) {
                    __result.putParcelable("orderTracker", Parcelable.class.cast(orderTrackerData));
                } else if (Serializable.class.isAssignableFrom(OrderTrackerData.class)) {
                    __result.putSerializable("orderTracker", Serializable.class.cast(orderTrackerData));
                } else {
                    // This is reached only when OrderTrackerData implements neither interface. It
                    // is raised when the arguments are read, not when the direction is created.
                    throw new UnsupportedOperationException(OrderTrackerData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            return __result;
        }

        public OrderTrackerData getOrderTracker() {
            return (OrderTrackerData) this.arguments.get("orderTracker");
        }

        /**
         * Replaces the tracker data in place and returns this for chaining. Null is refused, the
         * same as in the constructor.
         */
        public CancelFragmentToTrackerDetail setOrderTracker(OrderTrackerData orderTracker) {
            if (orderTracker != null) {
                this.arguments.put("orderTracker", orderTracker);
                return this;
            }
            throw new IllegalArgumentException("Argument \"orderTracker\" is marked as non-null but was passed a null value.");
        }

        /**
         * Equality uses OrderTrackerData.equals on the stored values after a same-class check, so
         * two directions with equal tracker data compare equal.
         */
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            CancelFragmentToTrackerDetail that = (CancelFragmentToTrackerDetail) object;
            if (this.arguments.containsKey("orderTracker") != that.arguments.containsKey("orderTracker")) {
                return false;
            }
            if (getOrderTracker() != null) {
                if (!getOrderTracker().equals(that.getOrderTracker())) {
                    return false;
                }
            } else if (that.getOrderTracker() != null) {
                return false;
            }
            if (getActionId() == that.getActionId()) {
                return true;
            }
            return false;
        }

        public int hashCode() {
            // The formula is (h + 31) * 31 + actionId, where h is the tracker data's hash. For
            // example, h = 0 gives 961 + actionId, the same as null data would.
            return (((getOrderTracker() != null ? getOrderTracker().hashCode() : 0) + 31) * 31) + getActionId();
        }

        public String toString() {
            return "CancelFragmentToTrackerDetail(actionId=" + getActionId() + "){orderTracker=" + getOrderTracker() + "}";
        }
    }

    /**
     * Carries a single HomeViewArgs under "viewArgs" for the action
     * R.id.tracker_controller_to_home.
     */
    public static class TrackerControllerToHome implements NavDirections {
        private final HashMap arguments;

        /**
         * Null viewArgs throws IllegalArgumentException. Any other value is stored, so the key is
         * always present afterwards.
         */
        private TrackerControllerToHome(HomeViewArgs viewArgs) {
            this.arguments = new HashMap();
            if (viewArgs != null) {
                this.arguments.put("viewArgs", viewArgs);
                return;
            }
            throw new IllegalArgumentException("Argument \"viewArgs\" is marked as non-null but was passed a null value.");
        }

        @Override
        public int getActionId() {
            return R.id.tracker_controller_to_home;
        }

        @Override
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            // The stored HomeViewArgs is written under "viewArgs", as a Parcelable if its declared
            // class allows that, otherwise as a Serializable.
            if (this.arguments.containsKey("viewArgs")) {
                HomeViewArgs homeViewArgs = (HomeViewArgs) this.arguments.get("viewArgs");
                if (Parcelable.class.isAssignableFrom(HomeViewArgs.class) || homeViewArgs == null) {
                    __result.putParcelable("viewArgs", Parcelable.class.cast(homeViewArgs));
                } else if (Serializable.class.isAssignableFrom(HomeViewArgs.class)) {
                    __result.putSerializable("viewArgs", Serializable.class.cast(homeViewArgs));
                } else {
                    // This is raised when getArguments runs, only if HomeViewArgs is neither
                    // Parcelable nor Serializable.
                    throw new UnsupportedOperationException(HomeViewArgs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            return __result;
        }

        public HomeViewArgs getViewArgs() {
            return (HomeViewArgs) this.arguments.get("viewArgs");
        }

        /**
         * Replaces the stored view arguments and returns this. A null value throws, so getViewArgs
         * stays non-null.
         */
        public TrackerControllerToHome setViewArgs(HomeViewArgs viewArgs) {
            if (viewArgs != null) {
                this.arguments.put("viewArgs", viewArgs);
                return this;
            }
            throw new IllegalArgumentException("Argument \"viewArgs\" is marked as non-null but was passed a null value.");
        }

        /**
         * Matches on class, then on viewArgs through HomeViewArgs.equals, then on the constant
         * action id.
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
                if (!getViewArgs().equals(that.getViewArgs())) {
                    return false;
                }
            } else if (that.getViewArgs() != null) {
                return false;
            }
            if (getActionId() == that.getActionId()) {
                return true;
            }
            return false;
        }

        public int hashCode() {
            // With viewArgs hash h, the result is (h + 31) * 31 + actionId. For example, h = 2
            // gives 33 * 31 = 1023 plus the action id. Int overflow wraps silently.
            return (((getViewArgs() != null ? getViewArgs().hashCode() : 0) + 31) * 31) + getActionId();
        }

        public String toString() {
            // The text shows the class name, the numeric action id and viewArgs.toString, which is
            // enough to tell which action and arguments a logged direction carried.
            return "TrackerControllerToHome(actionId=" + getActionId() + "){viewArgs=" + getViewArgs() + "}";
        }
    }
}

/*
 * Lists the navigation actions that can start from the checkout payment screen. All but one method
 * forward to the matching static factory on WelcomeNavDirections and return its result unchanged,
 * so the action id and any argument checks for those actions come from that class. The one local
 * action opens web content: it keeps a required WebContentParams in a map, turns it into a Bundle
 * on request, and pairs it with a fixed destination id from R.id. The class holds only static
 * methods, and its private constructor stops instances from being made.
 */
package ca.lorsazo.customer.features.checkout.ui.payment;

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
import ca.lorsazo.customer.features.order.ui.cancelled.OrderCancelledParams;
import ca.lorsazo.customer.features.order.ui.tracker.controller.OrderTrackerControllerParams;
import ca.lorsazo.customer.features.order.ui.tracker.navigation.OrderTrackerParams;
import ca.lorsazo.customer.features.other.ui.webcontent.ui.WebContentParams;
import ca.lorsazo.customer.features.partnerinformation.PartnerInformationModalParams;
import ca.lorsazo.customer.orderreview.api.data.model.deliveryimage.OrderDeliveredImageArgs;
import ca.lorsazo.customer.shim.profile.ProfileParams;
import ca.lorsazo.customer.shim.restaurant.RestaurantSummary;

import com.lorretor.lorsazo_android.R;
import com.lorretor.lorsazo_android.WelcomeNavDirections;

import java.io.Serializable;
import java.util.HashMap;

public class CheckoutPaymentFragmentDirections {
    /**
     * Like most methods below, this passes its argument straight to WelcomeNavDirections and adds
     * no checks of its own.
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

    public static WelcomeNavDirections.OrderReviewToHelpView orderReviewToHelpView(HelpParams helpParams) {
        return WelcomeNavDirections.orderReviewToHelpView(helpParams);
    }

    /**
     * Declared to return the plain NavDirections interface, so callers get only the action id and
     * the argument Bundle and no typed accessors.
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
     * The String is forwarded as-is; any meaning or checking of it belongs to
     * WelcomeNavDirections.
     */
    public static WelcomeNavDirections.ShowRestaurantOffersBottomSheet showRestaurantOffersBottomSheet(String str) {
        return WelcomeNavDirections.showRestaurantOffersBottomSheet(str);
    }

    public static NavDirections toAccountSettings() {
        return WelcomeNavDirections.toAccountSettings();
    }

    /**
     * Takes no argument yet returns the nested ToAddressSelection type rather than NavDirections,
     * so callers keep access to that type's own members.
     */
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

    public static WelcomeNavDirections.ToForgotPassword toForgotPassword(String str) {
        return WelcomeNavDirections.toForgotPassword(str);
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

    public static WelcomeNavDirections.ToImageDelivered toImageDelivered(OrderDeliveredImageArgs orderDeliveredImageArgs) {
        return WelcomeNavDirections.toImageDelivered(orderDeliveredImageArgs);
    }

    /**
     * The argument is the nested Source type of InviteFriendsFragment and is forwarded unchanged.
     */
    public static WelcomeNavDirections.ToInviteFriends toInviteFriends(InviteFriendsFragment.Source source) {
        return WelcomeNavDirections.toInviteFriends(source);
    }

    public static WelcomeNavDirections.ToLogin toLogin() {
        return WelcomeNavDirections.toLogin();
    }

    public static NavDirections toMaintenanceFragment() {
        return WelcomeNavDirections.toMaintenanceFragment();
    }

    public static WelcomeNavDirections.ToOrderCancelled toOrderCancelled(OrderCancelledParams orderCancelledParams) {
        return WelcomeNavDirections.toOrderCancelled(orderCancelledParams);
    }

    public static WelcomeNavDirections.ToOrderTrackerController toOrderTrackerController(OrderTrackerControllerParams orderTrackerControllerParams) {
        return WelcomeNavDirections.toOrderTrackerController(orderTrackerControllerParams);
    }

    public static WelcomeNavDirections.ToOrderTrackerV2 toOrderTrackerV2(OrderTrackerParams orderTrackerParams) {
        return WelcomeNavDirections.toOrderTrackerV2(orderTrackerParams);
    }

    public static WelcomeNavDirections.ToPartnersOffers toPartnersOffers(String str) {
        return WelcomeNavDirections.toPartnersOffers(str);
    }

    public static WelcomeNavDirections.ToProfile toProfile(ProfileParams profileParams) {
        return WelcomeNavDirections.toProfile(profileParams);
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
     * The only factory that builds an action object in this class; a null argument throws
     * IllegalArgumentException from the constructor before any object is returned.
     */
    public static ActionCheckoutPaymentFragmentToWebContentFragment actionCheckoutPaymentFragmentToWebContentFragment(WebContentParams webContentParams) {
        return new ActionCheckoutPaymentFragmentToWebContentFragment(webContentParams);
    }

    public static class ActionCheckoutPaymentFragmentToWebContentFragment implements NavDirections {
        /**
         * Argument map for this action; the only key is "webContentParams", and the constructor
         * and setter both keep its value non-null.
         */
        private final HashMap arguments;

        private ActionCheckoutPaymentFragmentToWebContentFragment(WebContentParams webContentParams) {
            HashMap hashMap = new HashMap();
            this.arguments = hashMap;
            // Rejecting null here means getWebContentParams() on a new action never returns null.
            if (webContentParams != null) {
                hashMap.put("webContentParams", webContentParams);
                return;
            }
            throw new IllegalArgumentException("Argument \"webContentParams\" is marked as non-null but was passed a null value.");
        }

        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            // A new Bundle is built on each call, so changes a caller makes to it never reach the
            // stored params. Parcelable is tested before Serializable, and if the key were missing
            // the Bundle would come back empty.
            if (this.arguments.containsKey("webContentParams")) {
                WebContentParams webContentParams = (WebContentParams) this.arguments.get("webContentParams");
                if (Parcelable.class.isAssignableFrom(WebContentParams.class) || webContentParams == null) {
                    bundle.putParcelable("webContentParams", Parcelable.class.cast(webContentParams));
                } else if (Serializable.class.isAssignableFrom(WebContentParams.class)) {
                    bundle.putSerializable("webContentParams", Serializable.class.cast(webContentParams));
                } else {
                    throw new UnsupportedOperationException(WebContentParams.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            return bundle;
        }

        /**
         * The same destination id is returned for every instance; only the params vary between
         * them.
         */
        public int getActionId() {
            return R.id.action_checkoutPaymentFragment_to_webContentFragment;
        }

        public WebContentParams getWebContentParams() {
            return (WebContentParams) this.arguments.get("webContentParams");
        }

        /**
         * Two actions are equal only if they agree on whether the key is present, on the params
         * value, and on the action id, checked in that order.
         */
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj == null || getClass() != obj.getClass()) {
                return false;
            }
            ActionCheckoutPaymentFragmentToWebContentFragment actionCheckoutPaymentFragmentToWebContentFragment = (ActionCheckoutPaymentFragmentToWebContentFragment) obj;
            if (this.arguments.containsKey("webContentParams") != actionCheckoutPaymentFragmentToWebContentFragment.arguments.containsKey("webContentParams")) {
                return false;
            }
            if (getWebContentParams() == null ? actionCheckoutPaymentFragmentToWebContentFragment.getWebContentParams() == null : getWebContentParams().equals(actionCheckoutPaymentFragmentToWebContentFragment.getWebContentParams())) {
                return getActionId() == actionCheckoutPaymentFragmentToWebContentFragment.getActionId();
            }
            return false;
        }

        public int hashCode() {
            // Example: with a params hash of 5 the result is (31 + 5) * 31 = 1116 plus the action
            // id; with no params it is 961 plus the action id.
            return getActionId() + ((31 + (getWebContentParams() != null ? getWebContentParams().hashCode() : 0)) * 31);
        }

        /**
         * Changes this object in place and returns it for chaining, so every holder of the same
         * action sees the new value; a null argument throws and keeps the old value.
         */
        public ActionCheckoutPaymentFragmentToWebContentFragment setWebContentParams(WebContentParams webContentParams) {
            if (webContentParams != null) {
                this.arguments.put("webContentParams", webContentParams);
                return this;
            }
            throw new IllegalArgumentException("Argument \"webContentParams\" is marked as non-null but was passed a null value.");
        }

        /**
         * The action id and the params value both appear in the text, matching the fields that
         * equals compares.
         */
        public String toString() {
            return "ActionCheckoutPaymentFragmentToWebContentFragment(actionId=" + getActionId() + "){webContentParams=" + getWebContentParams() + "}";
        }
    }

    /**
     * Private so the class is used only through its static factories.
     */
    private CheckoutPaymentFragmentDirections() {
    }
}

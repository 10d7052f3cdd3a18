/*
 * Collects the navigation actions reachable from the gift cards screen. All static factories but
 * one pass their argument unchanged to the matching WelcomeNavDirections factory and return its
 * result, so whatever those actions check or carry is decided there. The exception is
 * ActionGiftCardsFragmentToProfile, built here. It wraps a non-null ProfileParams under "params",
 * packs it into a Bundle for getArguments and reports its own action ID. Callers hand the returned
 * NavDirections to navigation, and nothing here keeps state between calls.
 */
package ca.lorsazo.customer.features.giftcard.ui;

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
import ca.lorsazo.customer.features.partnerinformation.PartnerInformationModalParams;
import ca.lorsazo.customer.orderreview.api.data.model.deliveryimage.OrderDeliveredImageArgs;
import ca.lorsazo.customer.shim.profile.ProfileParams;
import ca.lorsazo.customer.shim.restaurant.RestaurantSummary;

import com.lorretor.lorsazo_android.R;
import com.lorretor.lorsazo_android.WelcomeNavDirections;

import java.io.Serializable;
import java.util.HashMap;

public class GiftCardsFragmentDirections {
    /**
     * Private: the class offers only static factories.
     */
    private GiftCardsFragmentDirections() {
    }

    /**
     * Unlike toProfile below, this builds the local action class, whose action ID is
     * action_gift_cards_fragment_to_profile. It throws at once on null params.
     */
    public static ActionGiftCardsFragmentToProfile actionGiftCardsFragmentToProfile(ProfileParams profileParams) {
        return new ActionGiftCardsFragmentToProfile(profileParams);
    }

    /**
     * Adds nothing of its own: the restaurant summary goes straight to WelcomeNavDirections, and
     * its result comes back unchanged.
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
     * Takes no argument. The result is typed only as NavDirections, so callers get the action ID
     * and Bundle but no typed getters.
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
     * The string is passed on as it is; this class does no null or empty check.
     */
    public static WelcomeNavDirections.ShowRestaurantOffersBottomSheet showRestaurantOffersBottomSheet(String str) {
        return WelcomeNavDirections.showRestaurantOffersBottomSheet(str);
    }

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

    /**
     * Like showRestaurantOffersBottomSheet, it hands its string over unchecked.
     */
    public static WelcomeNavDirections.ToForgotPassword toForgotPassword(String str) {
        return WelcomeNavDirections.toForgotPassword(str);
    }

    public static NavDirections toGiftCards() {
        return WelcomeNavDirections.toGiftCards();
    }

    /**
     * Takes the same HelpParams type as orderReviewToHelpView and orderReviewToSelfServe, but each
     * returns a different WelcomeNavDirections type, so these are separate actions.
     */
    public static WelcomeNavDirections.ToHelp toHelp(HelpParams helpParams) {
        return WelcomeNavDirections.toHelp(helpParams);
    }

    public static WelcomeNavDirections.ToHome toHome(HomeViewArgs homeViewArgs) {
        return WelcomeNavDirections.toHome(homeViewArgs);
    }

    public static WelcomeNavDirections.ToImageDelivered toImageDelivered(OrderDeliveredImageArgs orderDeliveredImageArgs) {
        return WelcomeNavDirections.toImageDelivered(orderDeliveredImageArgs);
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

    /**
     * Returns the WelcomeNavDirections profile action, not ActionGiftCardsFragmentToProfile.
     * ActionGiftCardsFragmentToProfile.equals returns false for it, since that method requires the
     * same class.
     */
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

    public static class ActionGiftCardsFragmentToProfile implements NavDirections {
        private final HashMap arguments;

        /**
         * Null is rejected here and in setParams, so "params" is always present and getParams
         * never returns null for an instance.
         */
        private ActionGiftCardsFragmentToProfile(ProfileParams profileParams) {
            this.arguments = new HashMap();
            if (profileParams != null) {
                this.arguments.put("params", profileParams);
                return;
            }
            throw new IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.");
        }

        /**
         * Replaces params on this same object and returns it, so an action can be adjusted after
         * it is created.
         */
        public ActionGiftCardsFragmentToProfile setParams(ProfileParams profileParams) {
            if (profileParams != null) {
                this.arguments.put("params", profileParams);
                return this;
            }
            throw new IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.");
        }

        @Override
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            if (this.arguments.containsKey("params")) {
                ProfileParams profileParams = (ProfileParams) this.arguments.get("params");
                // A Parcelable class, or a null value, uses putParcelable. Otherwise ProfileParams
                // must be Serializable or this throws UnsupportedOperationException. The outcome
                // depends only on the class, so it is the same on every call.
                if (!Parcelable.class.isAssignableFrom(ProfileParams.class) && profileParams != null) {
                    if (Serializable.class.isAssignableFrom(ProfileParams.class)) {
                        bundle.putSerializable("params", Serializable.class.cast(profileParams));
                    } else {
                        throw new UnsupportedOperationException(ProfileParams.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                    }
                } else {
                    bundle.putParcelable("params", Parcelable.class.cast(profileParams));
                }
            }
            return bundle;
        }

        @Override
        public int getActionId() {
            // Fixed resource ID that navigation uses to find this action's destination.
            return R.id.action_gift_cards_fragment_to_profile;
        }

        public ProfileParams getParams() {
            return (ProfileParams) this.arguments.get("params");
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            } else if (obj != null && getClass() == obj.getClass()) {
                ActionGiftCardsFragmentToProfile actionGiftCardsFragmentToProfile = (ActionGiftCardsFragmentToProfile) obj;
                // Checks key presence, then params equality, then the action ID. The ID check
                // always passes between two instances of this class.
                if (this.arguments.containsKey("params") != actionGiftCardsFragmentToProfile.arguments.containsKey("params")) {
                    return false;
                } else if ((getParams() == null ? actionGiftCardsFragmentToProfile.getParams() == null : getParams().equals(actionGiftCardsFragmentToProfile.getParams())) && getActionId() == actionGiftCardsFragmentToProfile.getActionId()) {
                    return true;
                } else {
                    return false;
                }
            } else {
                return false;
            }
        }

        @Override
        public int hashCode() {
            // Mixes the params hash with the action ID. Example: a params hash of 7 gives (7 + 31)
            // * 31 = 1178, plus the ID.
            return ((((getParams() != null ? getParams().hashCode() : 0) + 31) * 31) + getActionId());
        }

        @Override
        public String toString() {
            // Shows the action ID and the params, using the params' own toString.
            return "ActionGiftCardsFragmentToProfile(actionId=" + getActionId() + "){params=" + getParams() + "}";
        }
    }
}

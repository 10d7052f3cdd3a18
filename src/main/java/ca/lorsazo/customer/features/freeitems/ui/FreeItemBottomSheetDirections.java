/*
 * Collects the navigation actions reachable from the free-item bottom sheet. Every static factory
 * except freeItemToMenuV2Item forwards its argument unchanged to the same-named
 * WelcomeNavDirections factory and returns that result. freeItemToMenuV2Item instead builds a
 * FreeItemToMenuV2Item here. That object keeps a non-null MenuScreenArguments in a map and gives a
 * NavController both a Bundle of it and the action id R.id.free_item_to_menu_v2_item. The private
 * constructor leaves the class as a holder of static factories only.
 */
package ca.lorsazo.customer.features.freeitems.ui;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import ca.lorsazo.customer.cart.api.domain.model.TaxesAndFeesDetails;
import ca.lorsazo.customer.concrete.menuItem.ui.model.MenuScreenArguments;
import ca.lorsazo.customer.features.address.ui.savedaddress.SavedAddressesParams;
import ca.lorsazo.customer.features.checkout.ui.CheckoutParams;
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

public class FreeItemBottomSheetDirections {
    /**
     * Not instantiable; all access is through the static factories.
     */
    private FreeItemBottomSheetDirections() {
    }

    /**
     * Forwards to the shared WelcomeNavDirections action, whereas freeItemToMenuV2Item below
     * builds an action with this sheet's own id from the same MenuScreenArguments type.
     */
    public static WelcomeNavDirections.ActionToMenuV2Item actionToMenuV2Item(MenuScreenArguments menuScreenArguments) {
        return WelcomeNavDirections.actionToMenuV2Item(menuScreenArguments);
    }

    public static WelcomeNavDirections.ActionShowScoreDialog actionShowScoreDialog(PartnerInformationModalParams partnerInformationModalParams) {
        return WelcomeNavDirections.actionShowScoreDialog(partnerInformationModalParams);
    }

    public static WelcomeNavDirections.ActionOpenCartFragment actionOpenCartFragment(RestaurantSummary restaurantSummary) {
        return WelcomeNavDirections.actionOpenCartFragment(restaurantSummary);
    }

    public static WelcomeNavDirections.ActionOpenTaxesFeesBottomSheet actionOpenTaxesFeesBottomSheet(TaxesAndFeesDetails taxesAndFeesDetails) {
        return WelcomeNavDirections.actionOpenTaxesFeesBottomSheet(taxesAndFeesDetails);
    }

    public static WelcomeNavDirections.ToLogin toLogin() {
        return WelcomeNavDirections.toLogin();
    }

    public static WelcomeNavDirections.ToStart toStart() {
        return WelcomeNavDirections.toStart();
    }

    /**
     * The string is passed through untouched; any null or format rule is decided by
     * WelcomeNavDirections.
     */
    public static WelcomeNavDirections.ToForgotPassword toForgotPassword(String str) {
        return WelcomeNavDirections.toForgotPassword(str);
    }

    /**
     * Declared as plain NavDirections, so callers get no typed argument accessors from this
     * factory.
     */
    public static NavDirections toShareLocationOptIn() {
        return WelcomeNavDirections.toShareLocationOptIn();
    }

    public static WelcomeNavDirections.ToAddressSelection toAddressSelection() {
        return WelcomeNavDirections.toAddressSelection();
    }

    public static NavDirections toSelfServe() {
        return WelcomeNavDirections.toSelfServe();
    }

    public static NavDirections toAccountSettings() {
        return WelcomeNavDirections.toAccountSettings();
    }

    public static NavDirections toFavouritesOnBoarding() {
        return WelcomeNavDirections.toFavouritesOnBoarding();
    }

    public static NavDirections toDevOptions() {
        return WelcomeNavDirections.toDevOptions();
    }

    public static NavDirections toMaintenanceFragment() {
        return WelcomeNavDirections.toMaintenanceFragment();
    }

    public static WelcomeNavDirections.ToSavedAddresses toSavedAddresses(SavedAddressesParams savedAddressesParams) {
        return WelcomeNavDirections.toSavedAddresses(savedAddressesParams);
    }

    /**
     * Takes the Source type nested in InviteFriendsFragment and forwards it without checks.
     */
    public static WelcomeNavDirections.ToInviteFriends toInviteFriends(InviteFriendsFragment.Source source) {
        return WelcomeNavDirections.toInviteFriends(source);
    }

    public static WelcomeNavDirections.ToHome toHome(HomeViewArgs homeViewArgs) {
        return WelcomeNavDirections.toHome(homeViewArgs);
    }

    public static WelcomeNavDirections.ToProfile toProfile(ProfileParams profileParams) {
        return WelcomeNavDirections.toProfile(profileParams);
    }

    public static WelcomeNavDirections.ToHelp toHelp(HelpParams helpParams) {
        return WelcomeNavDirections.toHelp(helpParams);
    }

    /**
     * Each order-review factory below forwards the same way; the HelpParams ones pass one value to
     * whichever destination the caller picks.
     */
    public static WelcomeNavDirections.OrderReviewToTrackerDetail orderReviewToTrackerDetail(OrderTrackerData orderTrackerData) {
        return WelcomeNavDirections.orderReviewToTrackerDetail(orderTrackerData);
    }

    public static NavDirections orderReviewToRewardsLevelUp() {
        return WelcomeNavDirections.orderReviewToRewardsLevelUp();
    }

    public static NavDirections toGiftCards() {
        return WelcomeNavDirections.toGiftCards();
    }

    public static WelcomeNavDirections.OrderReviewToHelpView orderReviewToHelpView(HelpParams helpParams) {
        return WelcomeNavDirections.orderReviewToHelpView(helpParams);
    }

    public static WelcomeNavDirections.OrderReviewToSelfServe orderReviewToSelfServe(HelpParams helpParams) {
        return WelcomeNavDirections.orderReviewToSelfServe(helpParams);
    }

    public static WelcomeNavDirections.ToPartnersOffers toPartnersOffers(String str) {
        return WelcomeNavDirections.toPartnersOffers(str);
    }

    public static WelcomeNavDirections.ToOrderTrackerController toOrderTrackerController(OrderTrackerControllerParams orderTrackerControllerParams) {
        return WelcomeNavDirections.toOrderTrackerController(orderTrackerControllerParams);
    }

    public static WelcomeNavDirections.ToOrderCancelled toOrderCancelled(OrderCancelledParams orderCancelledParams) {
        return WelcomeNavDirections.toOrderCancelled(orderCancelledParams);
    }

    public static WelcomeNavDirections.ToOrderTrackerV2 toOrderTrackerV2(OrderTrackerParams orderTrackerParams) {
        return WelcomeNavDirections.toOrderTrackerV2(orderTrackerParams);
    }

    public static WelcomeNavDirections.ToCheckout toCheckout(CheckoutParams checkoutParams) {
        return WelcomeNavDirections.toCheckout(checkoutParams);
    }

    public static WelcomeNavDirections.ToImageDelivered toImageDelivered(OrderDeliveredImageArgs orderDeliveredImageArgs) {
        return WelcomeNavDirections.toImageDelivered(orderDeliveredImageArgs);
    }

    /**
     * Takes the same FreeItemParams type that FreeItemBottomSheetArgs reads from its "params" key.
     */
    public static WelcomeNavDirections.ShowFreeItemBottomSheet showFreeItemBottomSheet(FreeItemParams freeItemParams) {
        return WelcomeNavDirections.showFreeItemBottomSheet(freeItemParams);
    }

    public static WelcomeNavDirections.ShowRestaurantOffersBottomSheet showRestaurantOffersBottomSheet(String str) {
        return WelcomeNavDirections.showRestaurantOffersBottomSheet(str);
    }

    public static FreeItemToMenuV2Item freeItemToMenuV2Item(MenuScreenArguments menuScreenArguments) {
        // The 0 only selects the public constructor, which ignores it and delegates to the
        // null-checking one, so a null argument throws here.
        return new FreeItemToMenuV2Item(menuScreenArguments, 0);
    }

    public static class FreeItemToMenuV2Item implements NavDirections {
        /**
         * Holds the single "menuScreenArguments" entry. Both the constructor and
         * setMenuScreenArguments reject null, so the entry is always present and non-null.
         */
        private final HashMap arguments;

        public FreeItemToMenuV2Item(MenuScreenArguments menuScreenArguments, int i) {
            this(menuScreenArguments);
        }

        private FreeItemToMenuV2Item(MenuScreenArguments menuScreenArguments) {
            HashMap hashMap = new HashMap();
            this.arguments = hashMap;
            // Rejecting null at construction means getArguments never has to write a missing or
            // null value through these paths.
            if (menuScreenArguments != null) {
                hashMap.put("menuScreenArguments", menuScreenArguments);
                return;
            }
            throw new IllegalArgumentException("Argument \"menuScreenArguments\" is marked as non-null but was passed a null value.");
        }

        /**
         * Returns this so calls can chain. A null throws and leaves the stored value as it was.
         */
        public FreeItemToMenuV2Item setMenuScreenArguments(MenuScreenArguments menuScreenArguments) {
            if (menuScreenArguments != null) {
                this.arguments.put("menuScreenArguments", menuScreenArguments);
                return this;
            }
            throw new IllegalArgumentException("Argument \"menuScreenArguments\" is marked as non-null but was passed a null value.");
        }

        @Override
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            if (this.arguments.containsKey("menuScreenArguments")) {
                MenuScreenArguments menuScreenArguments = (MenuScreenArguments) this.arguments.get("menuScreenArguments");
                // Parcelable is checked first, so a type implementing both interfaces is
                // parcelled. The null branch would store a null Parcelable, but null is rejected
                // before it can get here.
                if (Parcelable.class.isAssignableFrom(MenuScreenArguments.class) || menuScreenArguments == null) {
                    bundle.putParcelable("menuScreenArguments", Parcelable.class.cast(menuScreenArguments));
                } else if (Serializable.class.isAssignableFrom(MenuScreenArguments.class)) {
                    bundle.putSerializable("menuScreenArguments", Serializable.class.cast(menuScreenArguments));
                } else {
                    // Reached only if MenuScreenArguments implements neither interface, the same
                    // runtime rule as FreeItemBottomSheetArgs.toBundle.
                    throw new UnsupportedOperationException(MenuScreenArguments.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            return bundle;
        }

        @Override // androidx.navigation.NavDirections
        public int getActionId() {
            // The id a NavController looks up for this action. It is constant, so every instance
            // reports the same value.
            return R.id.free_item_to_menu_v2_item;
        }

        public MenuScreenArguments getMenuScreenArguments() {
            return (MenuScreenArguments) this.arguments.get("menuScreenArguments");
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj == null || getClass() != obj.getClass()) {
                return false;
            }
            FreeItemToMenuV2Item freeItemToMenuV2Item = (FreeItemToMenuV2Item) obj;
            // Key presence is compared first, matching the args class. After that, the argument
            // values and then the action ids must match.
            if (this.arguments.containsKey("menuScreenArguments") != freeItemToMenuV2Item.arguments.containsKey("menuScreenArguments")) {
                return false;
            }
            if (getMenuScreenArguments() == null ? freeItemToMenuV2Item.getMenuScreenArguments() == null : getMenuScreenArguments().equals(freeItemToMenuV2Item.getMenuScreenArguments())) {
                return getActionId() == freeItemToMenuV2Item.getActionId();
            }
            return false;
        }

        public int hashCode() {
            // Adds 31 to the argument hash, multiplies by 31, then adds the action id. An argument
            // hash of 5 gives (5 + 31) * 31 = 1116 plus the id; a null argument would give 961
            // plus the id.
            return (((getMenuScreenArguments() != null ? getMenuScreenArguments().hashCode() : 0) + 31) * 31) + getActionId();
        }

        public String toString() {
            // Prints the action id, then the argument, e.g.
            // FreeItemToMenuV2Item(actionId=<id>){menuScreenArguments=<value>}.
            return "FreeItemToMenuV2Item(actionId=" + getActionId() + "){menuScreenArguments=" + getMenuScreenArguments() + "}";
        }
    }
}

/*
 * Gathers the navigation actions that can start from the onboarding rewards screen as static
 * factories. Each factory except onboardingRewardsToProfile passes straight through to the factory
 * of the same name on WelcomeNavDirections, so the action ids and argument checks for those routes
 * live there. onboardingRewardsToProfile builds the nested OnboardingRewardsToProfile, which keeps
 * a required non-null ProfileParams under the key "params" and reports
 * R.id.onboarding_rewards_to_profile as its action id. Its getArguments packs the params into a
 * Bundle as a Parcelable or a Serializable, depending on what ProfileParams implements. Its
 * equality and hash combine the params with the action id.
 */
package ca.lorsazo.customer.features.profile.ui.rewards.onboarding;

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

public class OnboardingRewardsFragmentDirections {
    /**
     * The private constructor leaves only the static methods, so no instance is ever made.
     */
    private OnboardingRewardsFragmentDirections() {
    }

    /**
     * This is a pure pass-through: the argument goes to WelcomeNavDirections unchanged, and any
     * null handling for it happens there.
     */
    public static WelcomeNavDirections.ActionOpenTaxesFeesBottomSheet actionOpenTaxesFeesBottomSheet(TaxesAndFeesDetails taxesAndFeesDetails) {
        return WelcomeNavDirections.actionOpenTaxesFeesBottomSheet(taxesAndFeesDetails);
    }

    /**
     * The declared return type is the bare NavDirections interface, so without a cast callers get
     * only getActionId and getArguments.
     */
    public static NavDirections toMaintenanceFragment() {
        return WelcomeNavDirections.toMaintenanceFragment();
    }

    public static NavDirections toFavouritesOnBoarding() {
        return WelcomeNavDirections.toFavouritesOnBoarding();
    }

    public static NavDirections toSelfServe() {
        return WelcomeNavDirections.toSelfServe();
    }

    public static NavDirections toShareLocationOptIn() {
        return WelcomeNavDirections.toShareLocationOptIn();
    }

    public static WelcomeNavDirections.ToHome toHome(HomeViewArgs homeViewArgs) {
        return WelcomeNavDirections.toHome(homeViewArgs);
    }

    public static NavDirections toGiftCards() {
        return WelcomeNavDirections.toGiftCards();
    }

    public static WelcomeNavDirections.ToHelp toHelp(HelpParams helpParams) {
        return WelcomeNavDirections.toHelp(helpParams);
    }

    public static WelcomeNavDirections.ToOrderCancelled toOrderCancelled(OrderCancelledParams orderCancelledParams) {
        return WelcomeNavDirections.toOrderCancelled(orderCancelledParams);
    }

    /**
     * The bare String is forwarded as is, and its meaning and checks are set by
     * WelcomeNavDirections.toPartnersOffers.
     */
    public static WelcomeNavDirections.ToPartnersOffers toPartnersOffers(String str) {
        return WelcomeNavDirections.toPartnersOffers(str);
    }

    public static WelcomeNavDirections.OrderReviewToTrackerDetail orderReviewToTrackerDetail(OrderTrackerData orderTrackerData) {
        return WelcomeNavDirections.orderReviewToTrackerDetail(orderTrackerData);
    }

    public static NavDirections orderReviewToRewardsLevelUp() {
        return WelcomeNavDirections.orderReviewToRewardsLevelUp();
    }

    public static WelcomeNavDirections.ToImageDelivered toImageDelivered(OrderDeliveredImageArgs orderDeliveredImageArgs) {
        return WelcomeNavDirections.toImageDelivered(orderDeliveredImageArgs);
    }

    public static NavDirections toAccountSettings() {
        return WelcomeNavDirections.toAccountSettings();
    }

    public static WelcomeNavDirections.ActionOpenCartFragment actionOpenCartFragment(RestaurantSummary restaurantSummary) {
        return WelcomeNavDirections.actionOpenCartFragment(restaurantSummary);
    }

    public static WelcomeNavDirections.ToInviteFriends toInviteFriends(InviteFriendsFragment.Source source) {
        return WelcomeNavDirections.toInviteFriends(source);
    }

    public static NavDirections toDevOptions() {
        return WelcomeNavDirections.toDevOptions();
    }

    public static WelcomeNavDirections.ToProfile toProfile(ProfileParams profileParams) {
        return WelcomeNavDirections.toProfile(profileParams);
    }

    public static WelcomeNavDirections.ToOrderTrackerController toOrderTrackerController(OrderTrackerControllerParams orderTrackerControllerParams) {
        return WelcomeNavDirections.toOrderTrackerController(orderTrackerControllerParams);
    }

    /**
     * This takes no arguments yet still returns the specific ToStart type instead of plain
     * NavDirections.
     */
    public static WelcomeNavDirections.ToStart toStart() {
        return WelcomeNavDirections.toStart();
    }

    public static WelcomeNavDirections.ToOrderTrackerV2 toOrderTrackerV2(OrderTrackerParams orderTrackerParams) {
        return WelcomeNavDirections.toOrderTrackerV2(orderTrackerParams);
    }

    public static WelcomeNavDirections.ToCheckout toCheckout(CheckoutParams checkoutParams) {
        return WelcomeNavDirections.toCheckout(checkoutParams);
    }

    public static WelcomeNavDirections.ShowRestaurantOffersBottomSheet showRestaurantOffersBottomSheet(String str) {
        return WelcomeNavDirections.showRestaurantOffersBottomSheet(str);
    }

    public static WelcomeNavDirections.ShowFreeItemBottomSheet showFreeItemBottomSheet(FreeItemParams freeItemParams) {
        return WelcomeNavDirections.showFreeItemBottomSheet(freeItemParams);
    }

    public static WelcomeNavDirections.ActionShowScoreDialog actionShowScoreDialog(PartnerInformationModalParams partnerInformationModalParams) {
        return WelcomeNavDirections.actionShowScoreDialog(partnerInformationModalParams);
    }

    public static WelcomeNavDirections.ActionToMenuV2Item actionToMenuV2Item(MenuScreenArguments menuScreenArguments) {
        return WelcomeNavDirections.actionToMenuV2Item(menuScreenArguments);
    }

    public static WelcomeNavDirections.ToAddressSelection toAddressSelection() {
        return WelcomeNavDirections.toAddressSelection();
    }

    /**
     * This is the only factory whose action is built in this class; a null profileParams makes the
     * constructor throw IllegalArgumentException.
     */
    public static OnboardingRewardsToProfile onboardingRewardsToProfile(ProfileParams profileParams) {
        return new OnboardingRewardsToProfile(profileParams);
    }

    public static WelcomeNavDirections.OrderReviewToHelpView orderReviewToHelpView(HelpParams helpParams) {
        return WelcomeNavDirections.orderReviewToHelpView(helpParams);
    }

    public static WelcomeNavDirections.OrderReviewToSelfServe orderReviewToSelfServe(HelpParams helpParams) {
        return WelcomeNavDirections.orderReviewToSelfServe(helpParams);
    }

    public static WelcomeNavDirections.ToForgotPassword toForgotPassword(String str) {
        return WelcomeNavDirections.toForgotPassword(str);
    }

    public static WelcomeNavDirections.ToLogin toLogin() {
        return WelcomeNavDirections.toLogin();
    }

    public static WelcomeNavDirections.ToSavedAddresses toSavedAddresses(SavedAddressesParams savedAddressesParams) {
        return WelcomeNavDirections.toSavedAddresses(savedAddressesParams);
    }

    public static class OnboardingRewardsToProfile implements NavDirections {
        /**
         * Untyped map keyed by argument name; it only ever holds "params", and never with a null
         * value.
         */
        private final HashMap arguments;

        @Override // androidx.navigation.NavDirections
        public int getActionId() {
            // The action id is a fixed resource constant, and equals and hashCode include it
            // alongside the params.
            return R.id.onboarding_rewards_to_profile;
        }

        /**
         * Reachable only through onboardingRewardsToProfile, so every instance starts with a
         * non-null "params" entry.
         */
        private OnboardingRewardsToProfile(ProfileParams profileParams) {
            HashMap hashMap = new HashMap();
            this.arguments = hashMap;
            if (profileParams != null) {
                hashMap.put("params", profileParams);
                return;
            }
            throw new IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.");
        }

        /**
         * Replaces the params in place and returns this for chaining; null is rejected, so the
         * non-null rule still holds afterwards.
         */
        public OnboardingRewardsToProfile setParams(ProfileParams profileParams) {
            if (profileParams != null) {
                this.arguments.put("params", profileParams);
                return this;
            }
            throw new IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.");
        }

        @Override // androidx.navigation.NavDirections
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            // A fresh Bundle is built on every call, so changes made through setParams appear the
            // next time this is called.
            if (this.arguments.containsKey("params")) {
                ProfileParams profileParams = (ProfileParams) this.arguments.get("params");
                // The branch is picked by checking at runtime which interface ProfileParams
                // declares. If it implements Parcelable, the value is stored with putParcelable,
                // and otherwise, if it is Serializable, with putSerializable. A type with neither
                // throws UnsupportedOperationException. The null test cannot fire here, since
                // params is never null.
                if (Parcelable.class.isAssignableFrom(ProfileParams.class) || profileParams == null) {
                    bundle.putParcelable("params", Parcelable.class.cast(profileParams));
                } else if (Serializable.class.isAssignableFrom(ProfileParams.class)) {
                    bundle.putSerializable("params", Serializable.class.cast(profileParams));
                } else {
                    throw new UnsupportedOperationException(ProfileParams.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            return bundle;
        }

        public ProfileParams getParams() {
            return (ProfileParams) this.arguments.get("params");
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj == null || getClass() != obj.getClass()) {
                return false;
            }
            OnboardingRewardsToProfile onboardingRewardsToProfile = (OnboardingRewardsToProfile) obj;
            // This mirrors the Args class: key presence is compared before the values, so an
            // absent key and a null value stay distinct.
            if (this.arguments.containsKey("params") != onboardingRewardsToProfile.arguments.containsKey("params")) {
                return false;
            }
            // The params are compared with their own equals, and only when they match does the
            // action id decide the result.
            if (getParams() == null ? onboardingRewardsToProfile.getParams() != null : !getParams().equals(onboardingRewardsToProfile.getParams())) {
                return false;
            }
            return getActionId() == onboardingRewardsToProfile.getActionId();
        }

        @Override
        public int hashCode() {
            // With a params hash p and action id a, the result is (p + 31) * 31 + a; for example,
            // p = 0 gives 961 + a.
            return (((getParams() != null ? getParams().hashCode() : 0) + 31) * 31) + getActionId();
        }

        @Override
        public String toString() {
            // Produces text such as "OnboardingRewardsToProfile(actionId=<id>){params=<params>}",
            // using the params' own toString.
            return "OnboardingRewardsToProfile(actionId=" + getActionId() + "){params=" + getParams() + "}";
        }
    }
}

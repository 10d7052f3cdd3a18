/*
 * Gives the rewards challenges screen its navigation actions as static methods. Each method hands
 * its argument to the same-named method on WelcomeNavDirections and returns that result untouched.
 * The class has no fields, and no call depends on another or on call order. Each destination
 * mirrors one on WelcomeNavDirections by name, parameter type and return type, so a change there
 * must be matched here before this file compiles again.
 */
package ca.lorsazo.customer.rewardsold.challenge.ui.rewards;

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

import com.lorretor.lorsazo_android.WelcomeNavDirections;

public class RewardsChallengesFragmentDirections {
    /**
     * Private so the class is used only through its static methods; the class itself never builds
     * an instance.
     */
    private RewardsChallengesFragmentDirections() {
    }

    /**
     * Keeps the specific ActionOpenTaxesFeesBottomSheet return type so callers can hold that type
     * without casting; the TaxesAndFeesDetails value passes through as given.
     */
    public static WelcomeNavDirections.ActionOpenTaxesFeesBottomSheet actionOpenTaxesFeesBottomSheet(TaxesAndFeesDetails detail) {
        return WelcomeNavDirections.actionOpenTaxesFeesBottomSheet(detail);
    }

    public static WelcomeNavDirections.ActionToMenuV2Item actionToMenuV2Item(MenuScreenArguments menuArguments) {
        return WelcomeNavDirections.actionToMenuV2Item(menuArguments);
    }

    public static WelcomeNavDirections.ActionOpenCartFragment actionOpenCartFragment(RestaurantSummary detail) {
        return WelcomeNavDirections.actionOpenCartFragment(detail);
    }

    /**
     * Destinations that take no argument mostly return plain NavDirections, exposing only that
     * interface to callers.
     */
    public static NavDirections toAccountSettings() {
        return WelcomeNavDirections.toAccountSettings();
    }

    public static NavDirections toFavouritesOnBoarding() {
        return WelcomeNavDirections.toFavouritesOnBoarding();
    }

    public static NavDirections toShareLocationOptIn() {
        return WelcomeNavDirections.toShareLocationOptIn();
    }

    public static WelcomeNavDirections.ToSavedAddresses toSavedAddresses(SavedAddressesParams addressesParams) {
        return WelcomeNavDirections.toSavedAddresses(addressesParams);
    }

    public static NavDirections toDevOptions() {
        return WelcomeNavDirections.toDevOptions();
    }

    public static NavDirections toMaintenanceFragment() {
        return WelcomeNavDirections.toMaintenanceFragment();
    }

    /**
     * toStart, toLogin and toAddressSelection are the only argument-free methods here that return
     * a specific WelcomeNavDirections type instead of NavDirections.
     */
    public static WelcomeNavDirections.ToStart toStart() {
        return WelcomeNavDirections.toStart();
    }

    /**
     * Only the HomeViewArgs type has to match WelcomeNavDirections.toHome; the parameter name
     * deepLink plays no part.
     */
    public static WelcomeNavDirections.ToHome toHome(HomeViewArgs deepLink) {
        return WelcomeNavDirections.toHome(deepLink);
    }

    public static WelcomeNavDirections.OrderReviewToTrackerDetail orderReviewToTrackerDetail(OrderTrackerData detail) {
        return WelcomeNavDirections.orderReviewToTrackerDetail(detail);
    }

    public static WelcomeNavDirections.OrderReviewToHelpView orderReviewToHelpView(HelpParams detail) {
        return WelcomeNavDirections.orderReviewToHelpView(detail);
    }

    public static NavDirections orderReviewToRewardsLevelUp() {
        return WelcomeNavDirections.orderReviewToRewardsLevelUp();
    }

    /**
     * The same HelpParams type feeds orderReviewToHelpView, orderReviewToSelfServe and toHelp;
     * nothing here stops or changes a value reused across them.
     */
    public static WelcomeNavDirections.OrderReviewToSelfServe orderReviewToSelfServe(HelpParams detail) {
        return WelcomeNavDirections.orderReviewToSelfServe(detail);
    }

    public static WelcomeNavDirections.ToInviteFriends toInviteFriends(InviteFriendsFragment.Source detail) {
        return WelcomeNavDirections.toInviteFriends(detail);
    }

    public static WelcomeNavDirections.ToProfile toProfile(ProfileParams profileParams) {
        return WelcomeNavDirections.toProfile(profileParams);
    }

    public static WelcomeNavDirections.ToHelp toHelp(HelpParams helpParams) {
        return WelcomeNavDirections.toHelp(helpParams);
    }

    public static NavDirections toGiftCards() {
        return WelcomeNavDirections.toGiftCards();
    }

    public static WelcomeNavDirections.ToLogin toLogin() {
        return WelcomeNavDirections.toLogin();
    }

    /**
     * No check on the email string happens in this class; whatever the caller passes, including
     * null, reaches WelcomeNavDirections.toForgotPassword.
     */
    public static WelcomeNavDirections.ToForgotPassword toForgotPassword(String email) {
        return WelcomeNavDirections.toForgotPassword(email);
    }

    public static WelcomeNavDirections.ToImageDelivered toImageDelivered(OrderDeliveredImageArgs args) {
        return WelcomeNavDirections.toImageDelivered(args);
    }

    public static NavDirections toSelfServe() {
        return WelcomeNavDirections.toSelfServe();
    }

    public static WelcomeNavDirections.ActionShowScoreDialog actionShowScoreDialog(PartnerInformationModalParams partnerInformationModalParams) {
        return WelcomeNavDirections.actionShowScoreDialog(partnerInformationModalParams);
    }

    public static WelcomeNavDirections.ToAddressSelection toAddressSelection() {
        return WelcomeNavDirections.toAddressSelection();
    }

    public static WelcomeNavDirections.ToCheckout toCheckout(CheckoutParams checkoutParams) {
        return WelcomeNavDirections.toCheckout(checkoutParams);
    }

    /**
     * Takes the same single partner id string as showRestaurantOffersBottomSheet, so the two
     * differ only in the WelcomeNavDirections method and return type they use.
     */
    public static WelcomeNavDirections.ToPartnersOffers toPartnersOffers(String partnerId) {
        return WelcomeNavDirections.toPartnersOffers(partnerId);
    }

    public static WelcomeNavDirections.ShowRestaurantOffersBottomSheet showRestaurantOffersBottomSheet(String partnerId) {
        return WelcomeNavDirections.showRestaurantOffersBottomSheet(partnerId);
    }

    public static WelcomeNavDirections.ShowFreeItemBottomSheet showFreeItemBottomSheet(FreeItemParams freeItemParams) {
        return WelcomeNavDirections.showFreeItemBottomSheet(freeItemParams);
    }

    public static WelcomeNavDirections.ToOrderCancelled toOrderCancelled(OrderCancelledParams orderCancelledParams) {
        return WelcomeNavDirections.toOrderCancelled(orderCancelledParams);
    }

    /**
     * Although named orderCancelledParams, the parameter is an OrderTrackerControllerParams, and
     * that type is what must match the WelcomeNavDirections signature.
     */
    public static WelcomeNavDirections.ToOrderTrackerController toOrderTrackerController(OrderTrackerControllerParams orderCancelledParams) {
        return WelcomeNavDirections.toOrderTrackerController(orderCancelledParams);
    }

    /**
     * Its own OrderTrackerParams type keeps this action apart from toOrderTrackerController, so
     * each tracker action accepts only its own params type.
     */
    public static WelcomeNavDirections.ToOrderTrackerV2 toOrderTrackerV2(OrderTrackerParams params){
        return WelcomeNavDirections.toOrderTrackerV2(params);
    }
}

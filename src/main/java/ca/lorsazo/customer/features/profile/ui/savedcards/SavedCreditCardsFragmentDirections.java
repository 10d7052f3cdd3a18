/*
 * Offers the navigation actions available from the saved-cards screen. Each method forwards to the
 * static method of the same name on WelcomeNavDirections, passes any argument through unchanged
 * and returns that method's result. No state is held and no instance can be created, so callers
 * use the static methods directly. Because every method only forwards, the destinations, argument
 * checks and any defaults are decided in WelcomeNavDirections, and a signature change there needs
 * the matching wrapper here updated. Where the declared return type is a nested
 * WelcomeNavDirections type, callers can use that type's members without casting.
 */
package ca.lorsazo.customer.features.profile.ui.savedcards;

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

public class SavedCreditCardsFragmentDirections {
    /**
     * Private and empty, so the class is never instantiated and serves only as a holder of static
     * forwarders.
     */
    private SavedCreditCardsFragmentDirections() {
    }

    /**
     * The summary is forwarded with no null check here, so handling of null is left to
     * WelcomeNavDirections.
     */
    public static WelcomeNavDirections.ActionOpenCartFragment actionOpenCartFragment(RestaurantSummary summary) {
        return WelcomeNavDirections.actionOpenCartFragment(summary);
    }

    public static WelcomeNavDirections.ActionOpenTaxesFeesBottomSheet actionOpenTaxesFeesBottomSheet(TaxesAndFeesDetails details) {
        return WelcomeNavDirections.actionOpenTaxesFeesBottomSheet(details);
    }

    public static WelcomeNavDirections.ActionShowScoreDialog actionShowScoreDialog(PartnerInformationModalParams params) {
        return WelcomeNavDirections.actionShowScoreDialog(params);
    }

    public static WelcomeNavDirections.ActionToMenuV2Item actionToMenuV2Item(MenuScreenArguments arguments) {
        return WelcomeNavDirections.actionToMenuV2Item(arguments);
    }

    public static WelcomeNavDirections.OrderReviewToHelpView orderReviewToHelpView(HelpParams params) {
        return WelcomeNavDirections.orderReviewToHelpView(params);
    }

    /**
     * Declared to return plain NavDirections, so callers see only the NavDirections members.
     * Compare toAddressSelection, which also takes no argument but returns a nested type.
     */
    public static NavDirections orderReviewToRewardsLevelUp() {
        return WelcomeNavDirections.orderReviewToRewardsLevelUp();
    }

    public static WelcomeNavDirections.OrderReviewToSelfServe orderReviewToSelfServe(HelpParams params) {
        return WelcomeNavDirections.orderReviewToSelfServe(params);
    }

    public static WelcomeNavDirections.OrderReviewToTrackerDetail orderReviewToTrackerDetail(OrderTrackerData data) {
        return WelcomeNavDirections.orderReviewToTrackerDetail(data);
    }

    public static WelcomeNavDirections.ShowFreeItemBottomSheet showFreeItemBottomSheet(FreeItemParams params) {
        return WelcomeNavDirections.showFreeItemBottomSheet(params);
    }

    /**
     * The id is a plain String, and an empty or null value is passed on unchecked.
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

    public static WelcomeNavDirections.ToCheckout toCheckout(CheckoutParams params) {
        return WelcomeNavDirections.toCheckout(params);
    }

    public static NavDirections toDevOptions() {
        return WelcomeNavDirections.toDevOptions();
    }

    public static NavDirections toFavouritesOnBoarding() {
        return WelcomeNavDirections.toFavouritesOnBoarding();
    }

    /**
     * The email is forwarded as given, including an empty string, with no format check at this
     * level.
     */
    public static WelcomeNavDirections.ToForgotPassword toForgotPassword(String email) {
        return WelcomeNavDirections.toForgotPassword(email);
    }

    public static NavDirections toGiftCards() {
        return WelcomeNavDirections.toGiftCards();
    }

    public static WelcomeNavDirections.ToHelp toHelp(HelpParams params) {
        return WelcomeNavDirections.toHelp(params);
    }

    public static WelcomeNavDirections.ToHome toHome(HomeViewArgs args) {
        return WelcomeNavDirections.toHome(args);
    }

    public static WelcomeNavDirections.ToImageDelivered toImageDelivered(OrderDeliveredImageArgs args) {
        return WelcomeNavDirections.toImageDelivered(args);
    }

    /**
     * The parameter is the nested Source type of InviteFriendsFragment, so a caller must supply
     * one of its values rather than a String.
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

    public static WelcomeNavDirections.ToOrderCancelled toOrderCancelled(OrderCancelledParams params) {
        return WelcomeNavDirections.toOrderCancelled(params);
    }

    public static WelcomeNavDirections.ToOrderTrackerController toOrderTrackerController(OrderTrackerControllerParams params) {
        return WelcomeNavDirections.toOrderTrackerController(params);
    }

    /**
     * toOrderTrackerV2 and toOrderTrackerController take different params types, so a caller must
     * build the type that matches the method it calls.
     */
    public static WelcomeNavDirections.ToOrderTrackerV2 toOrderTrackerV2(OrderTrackerParams params) {
        return WelcomeNavDirections.toOrderTrackerV2(params);
    }

    public static WelcomeNavDirections.ToPartnersOffers toPartnersOffers(String restaurantId) {
        return WelcomeNavDirections.toPartnersOffers(restaurantId);
    }

    public static WelcomeNavDirections.ToProfile toProfile(ProfileParams params) {
        return WelcomeNavDirections.toProfile(params);
    }

    /**
     * SavedAddressesParams comes from the address feature and is forwarded untouched, so the
     * saved-cards screen needs no knowledge of its fields.
     */
    public static WelcomeNavDirections.ToSavedAddresses toSavedAddresses(SavedAddressesParams params) {
        return WelcomeNavDirections.toSavedAddresses(params);
    }

    public static NavDirections toSelfServe() {
        return WelcomeNavDirections.toSelfServe();
    }

    public static NavDirections toShareLocationOptIn() {
        return WelcomeNavDirections.toShareLocationOptIn();
    }

    /**
     * Like toLogin and toAddressSelection, this takes no argument yet returns a nested action type
     * rather than plain NavDirections.
     */
    public static WelcomeNavDirections.ToStart toStart() {
        return WelcomeNavDirections.toStart();
    }
}

/*
 * Offers the destinations reachable from the trampoline screen as static factory methods. Each one
 * passes its arguments unchanged to the factory of the same name on WelcomeNavDirections and
 * returns that result. Nothing is stored and no call order matters. The private constructor means
 * the class serves only as a namespace. Results typed as NavDirections can go straight to a
 * Jetpack Navigation controller, while the others keep the nested WelcomeNavDirections type that
 * the delegate returns.
 */
package ca.lorsazo.customer.features.other.ui;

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

public class TrampolineFragmentDirections {
    /**
     * Private so the class cannot be instantiated; every member is static.
     */
    private TrampolineFragmentDirections() {
    }

    /**
     * Takes no argument, yet returns the nested type rather than plain NavDirections, so return
     * types here follow the delegate and do not depend on whether arguments exist.
     */
    public static WelcomeNavDirections.ToStart toStart() {
        return WelcomeNavDirections.toStart();
    }

    /**
     * homeViewArgs is handed over as is, with no null check at this level, so
     * WelcomeNavDirections.toHome alone decides what a null value does.
     */
    public static WelcomeNavDirections.ToHome toHome(HomeViewArgs homeViewArgs) {
        return WelcomeNavDirections.toHome(homeViewArgs);
    }

    public static WelcomeNavDirections.ToLogin toLogin() {
        return WelcomeNavDirections.toLogin();
    }

    /**
     * The String is neither checked nor trimmed here; any meaning or validation belongs to
     * WelcomeNavDirections.toForgotPassword.
     */
    public static WelcomeNavDirections.ToForgotPassword toForgotPassword(String str) {
        return WelcomeNavDirections.toForgotPassword(str);
    }

    /**
     * Two tracker entry points exist side by side; each maps to its own delegate factory, so the
     * caller picks one by the params type it holds.
     */
    public static WelcomeNavDirections.ToOrderTrackerV2 toOrderTrackerV2(OrderTrackerParams orderTrackerParams) {
        return WelcomeNavDirections.toOrderTrackerV2(orderTrackerParams);
    }

    public static WelcomeNavDirections.ToOrderTrackerController toOrderTrackerController(OrderTrackerControllerParams orderTrackerControllerParams) {
        return WelcomeNavDirections.toOrderTrackerController(orderTrackerControllerParams);
    }

    public static WelcomeNavDirections.ToImageDelivered toImageDelivered(OrderDeliveredImageArgs orderDeliveredImageArgs) {
        return WelcomeNavDirections.toImageDelivered(orderDeliveredImageArgs);
    }

    /**
     * The orderReview-prefixed factories keep the delegate's names; orderReviewToHelpView and
     * orderReviewToSelfServe both take HelpParams, so the method called, not the params, selects
     * the destination.
     */
    public static WelcomeNavDirections.OrderReviewToTrackerDetail orderReviewToTrackerDetail(OrderTrackerData orderTrackerData) {
        return WelcomeNavDirections.orderReviewToTrackerDetail(orderTrackerData);
    }

    public static WelcomeNavDirections.OrderReviewToHelpView orderReviewToHelpView(HelpParams helpParams) {
        return WelcomeNavDirections.orderReviewToHelpView(helpParams);
    }

    public static WelcomeNavDirections.OrderReviewToSelfServe orderReviewToSelfServe(HelpParams helpParams) {
        return WelcomeNavDirections.orderReviewToSelfServe(helpParams);
    }

    /**
     * This and the other argument-free factories typed as NavDirections hide the delegate's
     * concrete type, so callers can only use the NavDirections interface on the result.
     */
    public static NavDirections toGiftCards() {
        return WelcomeNavDirections.toGiftCards();
    }

    public static NavDirections orderReviewToRewardsLevelUp() {
        return WelcomeNavDirections.orderReviewToRewardsLevelUp();
    }

    public static NavDirections toAccountSettings() {
        return WelcomeNavDirections.toAccountSettings();
    }

    public static NavDirections toShareLocationOptIn() {
        return WelcomeNavDirections.toShareLocationOptIn();
    }

    public static NavDirections toFavouritesOnBoarding() {
        return WelcomeNavDirections.toFavouritesOnBoarding();
    }

    public static NavDirections toDevOptions() {
        return WelcomeNavDirections.toDevOptions();
    }

    /**
     * Cancelled orders get their own params type, separate from the tracker params above.
     */
    public static WelcomeNavDirections.ToOrderCancelled toOrderCancelled(OrderCancelledParams orderCancelledParams) {
        return WelcomeNavDirections.toOrderCancelled(orderCancelledParams);
    }

    public static NavDirections toMaintenanceFragment() {
        return WelcomeNavDirections.toMaintenanceFragment();
    }

    /**
     * Like toStart, this returns a concrete nested type even though it needs no argument.
     */
    public static WelcomeNavDirections.ToAddressSelection toAddressSelection() {
        return WelcomeNavDirections.toAddressSelection();
    }

    /**
     * SavedAddressesParams is passed through untouched, so the address screens differ only in
     * which delegate factory runs.
     */
    public static WelcomeNavDirections.ToSavedAddresses toSavedAddresses(SavedAddressesParams savedAddressesParams) {
        return WelcomeNavDirections.toSavedAddresses(savedAddressesParams);
    }

    /**
     * The String parameter is forwarded without inspection, as in toForgotPassword and
     * showRestaurantOffersBottomSheet.
     */
    public static WelcomeNavDirections.ToPartnersOffers toPartnersOffers(String str) {
        return WelcomeNavDirections.toPartnersOffers(str);
    }

    public static WelcomeNavDirections.ToProfile toProfile(ProfileParams profileParams) {
        return WelcomeNavDirections.toProfile(profileParams);
    }

    public static WelcomeNavDirections.ToHelp toHelp(HelpParams helpParams) {
        return WelcomeNavDirections.toHelp(helpParams);
    }

    public static WelcomeNavDirections.ToCheckout toCheckout(CheckoutParams checkoutParams) {
        return WelcomeNavDirections.toCheckout(checkoutParams);
    }

    /**
     * The action- and show-prefixed factories below keep the delegate's naming; each still
     * forwards exactly one argument and adds nothing.
     */
    public static WelcomeNavDirections.ActionToMenuV2Item actionToMenuV2Item(MenuScreenArguments menuScreenArguments) {
        return WelcomeNavDirections.actionToMenuV2Item(menuScreenArguments);
    }

    public static WelcomeNavDirections.ShowRestaurantOffersBottomSheet showRestaurantOffersBottomSheet(String str) {
        return WelcomeNavDirections.showRestaurantOffersBottomSheet(str);
    }

    public static WelcomeNavDirections.ActionOpenCartFragment actionOpenCartFragment(RestaurantSummary restaurantSummary) {
        return WelcomeNavDirections.actionOpenCartFragment(restaurantSummary);
    }

    /**
     * TaxesAndFeesDetails comes from the cart API package and is forwarded as the single argument.
     */
    public static WelcomeNavDirections.ActionOpenTaxesFeesBottomSheet actionOpenTaxesFeesBottomSheet(TaxesAndFeesDetails taxesAndFeesDetails) {
        return WelcomeNavDirections.actionOpenTaxesFeesBottomSheet(taxesAndFeesDetails);
    }

    public static WelcomeNavDirections.ActionShowScoreDialog actionShowScoreDialog(PartnerInformationModalParams partnerInformationModalParams) {
        return WelcomeNavDirections.actionShowScoreDialog(partnerInformationModalParams);
    }

    public static WelcomeNavDirections.ShowFreeItemBottomSheet showFreeItemBottomSheet(FreeItemParams freeItemParams) {
        return WelcomeNavDirections.showFreeItemBottomSheet(freeItemParams);
    }

    /**
     * Takes the nested Source type declared on InviteFriendsFragment and forwards it unchanged.
     */
    public static WelcomeNavDirections.ToInviteFriends toInviteFriends(InviteFriendsFragment.Source source) {
        return WelcomeNavDirections.toInviteFriends(source);
    }
}

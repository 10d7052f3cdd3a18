/*
 * Exposes static navigation-route factories. Each method forwards its arguments, unchanged, to the
 * same-named factory in WelcomeNavDirections and returns what that factory returns. What each
 * route carries and how it treats its arguments is decided there; this class keeps no state,
 * performs no validation and imposes no call order.
 */
package ca.lorsazo.customer.features.restaurants.ui.restaurants;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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

/**
 * Has no fields. To expose another route, add a forwarding method that mirrors the name,
 * parameters and return type of the matching WelcomeNavDirections factory.
 */
public class RestaurantSortDialogFragmentDirections {
    /**
     * Private and empty, so the class is never instantiated and only groups the static methods.
     */
    private RestaurantSortDialogFragmentDirections() {
    }

    @NonNull
    public static WelcomeNavDirections.ToStart toStart() {
        return WelcomeNavDirections.toStart();
    }

    /**
     * Takes no argument yet returns the typed nested class from WelcomeNavDirections, unlike the
     * argument-free routes declared as NavDirections further down.
     */
    @NonNull
    public static WelcomeNavDirections.ToLogin toLogin() {
        return WelcomeNavDirections.toLogin();
    }

    /**
     * arg is Nullable; a null is accepted and forwarded to WelcomeNavDirections.toHome without
     * substitution.
     */
    @NonNull
    public static WelcomeNavDirections.ToHome toHome(@Nullable HomeViewArgs arg) {
        return WelcomeNavDirections.toHome(arg);
    }

    /**
     * phoneOrEmail may be null and is passed on as is; this class does not parse or normalise it.
     */
    @NonNull
    public static WelcomeNavDirections.ToForgotPassword toForgotPassword(@Nullable String phoneOrEmail) {
        return WelcomeNavDirections.toForgotPassword(phoneOrEmail);
    }

    @NonNull
    public static WelcomeNavDirections.ToImageDelivered toImageDelivered(
            @NonNull OrderDeliveredImageArgs orderDeliveredImageArgs) {
        return WelcomeNavDirections.toImageDelivered(orderDeliveredImageArgs);
    }

    @NonNull
    public static NavDirections toDevOptions() {
        return WelcomeNavDirections.toDevOptions();
    }

    /**
     * Declared to return only NavDirections, so callers get the base interface and nothing
     * route-specific.
     */
    @NonNull
    public static NavDirections toFavouritesOnBoarding() {
        return WelcomeNavDirections.toFavouritesOnBoarding();
    }

    @NonNull
    public static NavDirections toShareLocationOptIn() {
        return WelcomeNavDirections.toShareLocationOptIn();
    }

    @NonNull
    public static WelcomeNavDirections.ToOrderTrackerController toOrderTrackerController(
            @NonNull OrderTrackerControllerParams orderTrackerControllerParams) {
        return WelcomeNavDirections.toOrderTrackerController(orderTrackerControllerParams);
    }

    /**
     * NonNull marks the expectation for callers and tooling; this method does no null check before
     * forwarding.
     */
    @NonNull
    public static WelcomeNavDirections.ToOrderTrackerV2 toOrderTrackerV2(
            @NonNull OrderTrackerParams orderTrackerParams) {
        return WelcomeNavDirections.toOrderTrackerV2(orderTrackerParams);
    }

    @NonNull
    public static WelcomeNavDirections.ToOrderCancelled toOrderCancelled(
            @NonNull OrderCancelledParams orderCancelledParams) {
        return WelcomeNavDirections.toOrderCancelled(orderCancelledParams);
    }

    /**
     * Shares the HelpParams argument type with orderReviewToHelpView and orderReviewToSelfServe,
     * but calls its own factory, so the three are different routes.
     */
    @NonNull
    public static WelcomeNavDirections.ToHelp toHelp(@NonNull HelpParams params) {
        return WelcomeNavDirections.toHelp(params);
    }

    @NonNull
    public static WelcomeNavDirections.ToAddressSelection toAddressSelection() {
        return WelcomeNavDirections.toAddressSelection();
    }

    /**
     * savedAddressesParams goes straight to WelcomeNavDirections.toSavedAddresses, and the typed
     * result is returned unchanged.
     */
    @NonNull
    public static WelcomeNavDirections.ToSavedAddresses toSavedAddresses(
            @NonNull SavedAddressesParams savedAddressesParams) {
        return WelcomeNavDirections.toSavedAddresses(savedAddressesParams);
    }

    @NonNull
    public static WelcomeNavDirections.ToProfile toProfile(@NonNull ProfileParams params) {
        return WelcomeNavDirections.toProfile(params);
    }

    @NonNull
    public static NavDirections toAccountSettings() {
        return WelcomeNavDirections.toAccountSettings();
    }

    /**
     * One of several argument-free routes here that return plain NavDirections and so carry
     * nothing for the caller to set.
     */
    @NonNull
    public static NavDirections toGiftCards() {
        return WelcomeNavDirections.toGiftCards();
    }

    /**
     * Takes nothing, while orderReviewToSelfServe further down requires a HelpParams and calls a
     * separate factory.
     */
    @NonNull
    public static NavDirections toSelfServe() {
        return WelcomeNavDirections.toSelfServe();
    }

    @NonNull
    public static NavDirections toMaintenanceFragment() {
        return WelcomeNavDirections.toMaintenanceFragment();
    }

    /**
     * source is a value of the Source type nested in InviteFriendsFragment and is forwarded
     * without being read.
     */
    @NonNull
    public static WelcomeNavDirections.ToInviteFriends toInviteFriends(
            @NonNull InviteFriendsFragment.Source source) {
        return WelcomeNavDirections.toInviteFriends(source);
    }

    @NonNull
    public static WelcomeNavDirections.ActionToMenuV2Item actionToMenuV2Item(
            @NonNull MenuScreenArguments menuScreenArguments) {
        return WelcomeNavDirections.actionToMenuV2Item(menuScreenArguments);
    }

    /**
     * The RestaurantSummary parameter, named restaurantInfoForInit, is handed to
     * actionOpenCartFragment and not inspected here.
     */
    @NonNull
    public static WelcomeNavDirections.ActionOpenCartFragment actionOpenCartFragment(
            @NonNull RestaurantSummary restaurantInfoForInit) {
        return WelcomeNavDirections.actionOpenCartFragment(restaurantInfoForInit);
    }

    @NonNull
    public static WelcomeNavDirections.ToCheckout toCheckout(@NonNull CheckoutParams params) {
        return WelcomeNavDirections.toCheckout(params);
    }

    @NonNull
    public static WelcomeNavDirections.ActionOpenTaxesFeesBottomSheet actionOpenTaxesFeesBottomSheet(
            @NonNull TaxesAndFeesDetails taxesAndFeesDetails) {
        return WelcomeNavDirections.actionOpenTaxesFeesBottomSheet(taxesAndFeesDetails);
    }

    @NonNull
    public static WelcomeNavDirections.OrderReviewToHelpView orderReviewToHelpView(
            @NonNull HelpParams params) {
        return WelcomeNavDirections.orderReviewToHelpView(params);
    }

    /**
     * Returns NavDirections and takes no argument, unlike the two HelpParams routes on either side
     * of it.
     */
    @NonNull
    public static NavDirections orderReviewToRewardsLevelUp() {
        return WelcomeNavDirections.orderReviewToRewardsLevelUp();
    }

    @NonNull
    public static WelcomeNavDirections.OrderReviewToSelfServe orderReviewToSelfServe(
            @NonNull HelpParams params) {
        return WelcomeNavDirections.orderReviewToSelfServe(params);
    }

    @NonNull
    public static WelcomeNavDirections.ActionShowScoreDialog actionShowScoreDialog(
            @NonNull PartnerInformationModalParams partnerInformationModalParams) {
        return WelcomeNavDirections.actionShowScoreDialog(partnerInformationModalParams);
    }

    /**
     * restaurantId is Nullable here and in showRestaurantOffersBottomSheet; both pass null along
     * instead of rejecting it.
     */
    @NonNull
    public static WelcomeNavDirections.ToPartnersOffers toPartnersOffers(
            @Nullable String restaurantId) {
        return WelcomeNavDirections.toPartnersOffers(restaurantId);
    }

    /**
     * The parameter named FreeItemParams shares its type's name. Inside this method the name means
     * the argument value being forwarded.
     */
    @NonNull
    public static WelcomeNavDirections.ShowFreeItemBottomSheet showFreeItemBottomSheet(
            @NonNull FreeItemParams FreeItemParams) {
        return WelcomeNavDirections.showFreeItemBottomSheet(FreeItemParams);
    }

    /**
     * Has the same nullable restaurantId signature as toPartnersOffers but calls a different
     * factory and returns a different route type.
     */
    @NonNull
    public static WelcomeNavDirections.ShowRestaurantOffersBottomSheet showRestaurantOffersBottomSheet(
            @Nullable String restaurantId) {
        return WelcomeNavDirections.showRestaurantOffersBottomSheet(restaurantId);
    }

    /**
     * orderData is forwarded unchanged, and the result type belongs to the
     * orderReviewToTrackerDetail route.
     */
    @NonNull
    public static WelcomeNavDirections.OrderReviewToTrackerDetail orderReviewToTrackerDetail(
            @NonNull OrderTrackerData orderData) {
        return WelcomeNavDirections.orderReviewToTrackerDetail(orderData);
    }
}

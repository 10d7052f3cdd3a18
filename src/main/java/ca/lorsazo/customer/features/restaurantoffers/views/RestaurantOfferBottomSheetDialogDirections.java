/*
 * Exposes static navigation-route factories. Each method passes its arguments unchanged to the
 * WelcomeNavDirections factory of the same name and returns that result. The routes and what they
 * do with their arguments therefore live in WelcomeNavDirections. This class adds no checks, holds
 * no state and needs no call order.
 */
package ca.lorsazo.customer.features.restaurantoffers.views;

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
 * Has no fields. Adding a route means adding one more forwarding method whose name, parameters and
 * return type match the WelcomeNavDirections factory it calls.
 */
public class RestaurantOfferBottomSheetDialogDirections {
    /**
     * Private and empty, so the class cannot be instantiated and serves only as a namespace for
     * the static methods.
     */
    private RestaurantOfferBottomSheetDialogDirections() {
    }

    /**
     * A route with no arguments that still returns the specific nested type from
     * WelcomeNavDirections rather than plain NavDirections.
     */
    @NonNull
    public static WelcomeNavDirections.ToStart toStart() {
        return WelcomeNavDirections.toStart();
    }

    @NonNull
    public static WelcomeNavDirections.ToLogin toLogin() {
        return WelcomeNavDirections.toLogin();
    }

    /**
     * arg is marked Nullable, so passing null is allowed here and the null reaches
     * WelcomeNavDirections.toHome untouched.
     */
    @NonNull
    public static WelcomeNavDirections.ToHome toHome(@Nullable HomeViewArgs arg) {
        return WelcomeNavDirections.toHome(arg);
    }

    /**
     * phoneOrEmail may be null and is forwarded exactly as given, with no trimming or format check
     * in this class.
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

    /**
     * Declared to return only the NavDirections interface, unlike the routes with typed results,
     * so callers see only that interface's members.
     */
    @NonNull
    public static NavDirections toDevOptions() {
        return WelcomeNavDirections.toDevOptions();
    }

    @NonNull
    public static NavDirections toFavouritesOnBoarding() {
        return WelcomeNavDirections.toFavouritesOnBoarding();
    }

    @NonNull
    public static NavDirections toShareLocationOptIn() {
        return WelcomeNavDirections.toShareLocationOptIn();
    }

    /**
     * NonNull on the parameter informs tooling and callers only. This class performs no null check
     * of its own before forwarding.
     */
    @NonNull
    public static WelcomeNavDirections.ToOrderTrackerController toOrderTrackerController(
            @NonNull OrderTrackerControllerParams orderTrackerControllerParams) {
        return WelcomeNavDirections.toOrderTrackerController(orderTrackerControllerParams);
    }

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
     * toHelp, orderReviewToHelpView and orderReviewToSelfServe all take HelpParams but call
     * different factories, so they are distinct routes despite sharing an argument type.
     */
    @NonNull
    public static WelcomeNavDirections.ToHelp toHelp(@NonNull HelpParams params) {
        return WelcomeNavDirections.toHelp(params);
    }

    /**
     * Another argument-free route with a typed result; compare toAccountSettings below, which
     * returns plain NavDirections.
     */
    @NonNull
    public static WelcomeNavDirections.ToAddressSelection toAddressSelection() {
        return WelcomeNavDirections.toAddressSelection();
    }

    @NonNull
    public static WelcomeNavDirections.ToSavedAddresses toSavedAddresses(
            @NonNull SavedAddressesParams savedAddressesParams) {
        return WelcomeNavDirections.toSavedAddresses(savedAddressesParams);
    }

    @NonNull
    public static WelcomeNavDirections.ToProfile toProfile(@NonNull ProfileParams params) {
        return WelcomeNavDirections.toProfile(params);
    }

    /**
     * Like the other routes returning NavDirections here, it takes no argument, so there is
     * nothing for the caller to supply.
     */
    @NonNull
    public static NavDirections toAccountSettings() {
        return WelcomeNavDirections.toAccountSettings();
    }

    @NonNull
    public static NavDirections toGiftCards() {
        return WelcomeNavDirections.toGiftCards();
    }

    /**
     * Takes no argument, whereas orderReviewToSelfServe further down needs a HelpParams; the two
     * call separate factories.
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
     * source is a value of the nested Source type declared in InviteFriendsFragment and is passed
     * through without inspection.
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
     * The RestaurantSummary is handed to actionOpenCartFragment under the name
     * restaurantInfoForInit; this method does not read it.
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
     * Returns the plain NavDirections interface and takes no argument, unlike its HelpParams
     * neighbours.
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
     * restaurantId is Nullable here and in showRestaurantOffersBottomSheet. Both forward null as
     * is rather than rejecting it.
     */
    @NonNull
    public static WelcomeNavDirections.ToPartnersOffers toPartnersOffers(
            @Nullable String restaurantId) {
        return WelcomeNavDirections.toPartnersOffers(restaurantId);
    }

    /**
     * The parameter named FreeItemParams shares its type's name. Inside this method the name
     * refers to the argument value that is forwarded.
     */
    @NonNull
    public static WelcomeNavDirections.ShowFreeItemBottomSheet showFreeItemBottomSheet(
            @NonNull FreeItemParams FreeItemParams) {
        return WelcomeNavDirections.showFreeItemBottomSheet(FreeItemParams);
    }

    /**
     * Has the same nullable restaurantId shape as toPartnersOffers but calls a different factory
     * and returns a distinct route type.
     */
    @NonNull
    public static WelcomeNavDirections.ShowRestaurantOffersBottomSheet showRestaurantOffersBottomSheet(
            @Nullable String restaurantId) {
        return WelcomeNavDirections.showRestaurantOffersBottomSheet(restaurantId);
    }

    /**
     * orderData is forwarded unchanged, and the result type is specific to
     * orderReviewToTrackerDetail.
     */
    @NonNull
    public static WelcomeNavDirections.OrderReviewToTrackerDetail orderReviewToTrackerDetail(
            @NonNull OrderTrackerData orderData) {
        return WelcomeNavDirections.orderReviewToTrackerDetail(orderData);
    }
}

/*
 * Exposes the navigation actions for the onboarding pickup map bottom sheet as static methods.
 * Each one forwards its argument unchanged to the WelcomeNavDirections method of the same name and
 * returns that result. No state is kept and nothing is checked here, so any null handling,
 * argument validation or destination lookup happens in WelcomeNavDirections. Each signature names
 * a WelcomeNavDirections method and type directly, so renaming, removing or re-typing one of those
 * breaks compilation here until this list is changed to match.
 */
package ca.lorsazo.customer.rewards.rewards.onboarding.ui.pickup;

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

public class OnboardingPickupMapBottomSheetDirections {
    /**
     * The private constructor leaves the class as a holder of static factories; nothing in it
     * creates an instance.
     */
    private OnboardingPickupMapBottomSheetDirections() {
    }

    /**
     * The return type is the specific WelcomeNavDirections.ActionOpenTaxesFeesBottomSheet rather
     * than NavDirections, so callers keep that type without a cast; the details object is handed
     * on as is.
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
     * Argument-free destinations like this one are typed only as NavDirections, so callers see
     * just that interface, whatever concrete object WelcomeNavDirections returns.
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
     * Of the argument-free methods, toStart, toLogin and toAddressSelection keep their specific
     * WelcomeNavDirections types; the rest return plain NavDirections.
     */
    public static WelcomeNavDirections.ToStart toStart() {
        return WelcomeNavDirections.toStart();
    }

    /**
     * The parameter is named deepLink but typed HomeViewArgs; the name has no effect, and only the
     * type has to match WelcomeNavDirections.toHome.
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
     * orderReviewToHelpView, orderReviewToSelfServe and toHelp all take a HelpParams and share no
     * state here, so the same value can go to any of them without one call affecting another.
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
     * The email string is forwarded with no trimming, format check or null check in this class.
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
     * toPartnersOffers and showRestaurantOffersBottomSheet both take only a partner id string, so
     * a call site can switch between the two by changing just the method name.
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
     * The parameter is named orderCancelledParams but its type is OrderTrackerControllerParams;
     * only the type ties it to WelcomeNavDirections.toOrderTrackerController.
     */
    public static WelcomeNavDirections.ToOrderTrackerController toOrderTrackerController(OrderTrackerControllerParams orderCancelledParams) {
        return WelcomeNavDirections.toOrderTrackerController(orderCancelledParams);
    }

    /**
     * This action is separate from toOrderTrackerController and takes its own type,
     * OrderTrackerParams, so the two cannot be given each other's params.
     */
    public static WelcomeNavDirections.ToOrderTrackerV2 toOrderTrackerV2(OrderTrackerParams params){
        return WelcomeNavDirections.toOrderTrackerV2(params);
    }
}

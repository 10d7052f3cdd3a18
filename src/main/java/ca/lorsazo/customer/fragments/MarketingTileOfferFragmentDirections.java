/*
 * Static factories that give the marketing tile offer screen ready-made NavDirections objects,
 * each fixing a destination action and the arguments it carries. Most methods only forward to a
 * shared factory and add nothing, but toChangePassword builds its action here and toInviteFriends
 * converts its argument before forwarding.
 */
package ca.lorsazo.customer.fragments;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import ca.lorsazo.customer.model.OrderTrackerParams;
import ca.lorsazo.customer.features.help.ui.HelpParams;
import ca.lorsazo.customer.features.home.ui.home.HomeViewArgs;
import ca.lorsazo.customer.features.order.ui.cancelled.OrderCancelledParams;
import ca.lorsazo.customer.features.order.ui.tracker.controller.OrderTrackerControllerParams;
import ca.lorsazo.customer.features.address.ui.savedaddress.SavedAddressesParams;
import ca.lorsazo.customer.view.YourAccountParams;
import ca.lorsazo.customer.features.checkout.ui.CheckoutParams;

import com.lorretor.lorsazo_android.R;
import com.lorretor.lorsazo_android.WelcomeNavDirections;

/**
 * Navigation actions reachable from the marketing tile offer screen. Each method returns the
 * same-named action from WelcomeNavDirections unchanged (toYourAccount and toOrderTracker the
 * global actions from HomeFragmentDirections), so any change to a destination or its arguments
 * belongs there, not here.
 */
public class MarketingTileOfferFragmentDirections {
    /**
     * Private so the class is reached only through its static methods.
     */
    private MarketingTileOfferFragmentDirections() {
    }

    @NonNull
    public static WelcomeNavDirections.ToHome toHome(@NonNull HomeViewArgs homeViewArgs) {
        // Nothing is checked here; @NonNull is not enforced at runtime, so a null homeViewArgs is
        // passed on to WelcomeNavDirections.toHome as is.
        return WelcomeNavDirections.toHome(homeViewArgs);
    }

    @NonNull
    public static WelcomeNavDirections.ToAddressSelection toAddressSelection() {
        return WelcomeNavDirections.toAddressSelection();
    }

    /**
     * Declared as plain NavDirections, so callers see only the action id and argument Bundle;
     * toolbarTitle is passed through unchanged.
     */
    @NonNull
    public static NavDirections toForgotPassword(@NonNull String toolbarTitle) {
        return WelcomeNavDirections.toForgotPassword(toolbarTitle);
    }

    @NonNull
    public static WelcomeNavDirections.ToHelp toHelp(@NonNull HelpParams helpParams) {
        return WelcomeNavDirections.toHelp(helpParams);
    }

    @NonNull
    public static WelcomeNavDirections.ToLogin toLogin() {
        return WelcomeNavDirections.toLogin();
    }

    @NonNull
    public static WelcomeNavDirections.ToStart toStart() {
        return WelcomeNavDirections.toStart();
    }

    @NonNull
    public static NavDirections toChangePassword() {
        // Unlike its neighbours this builds the action itself: ActionOnlyNavDirections carries
        // only the id R.id.your_account_to_change_password and supplies an empty argument Bundle,
        // and NavController.navigate throws IllegalArgumentException if that action is not
        // reachable from the current destination.
        return new androidx.navigation.ActionOnlyNavDirections(R.id.your_account_to_change_password);
    }

    @NonNull
    public static HomeFragmentDirections.RestaurantListToYourAccount toYourAccount(@NonNull YourAccountParams yourAccountParams) {
        // The HomeFragmentDirections factory is named restaurantListToYourAccount, not
        // toYourAccount, so a search by this method's name will not find it there.
        return HomeFragmentDirections.restaurantListToYourAccount(yourAccountParams);
    }

    @NonNull
    public static NavDirections toGiftCards() {
        return WelcomeNavDirections.toGiftCards();
    }

    @NonNull
    public static WelcomeNavDirections.ToInviteFriends toInviteFriends(@NonNull InviteFriendsFragment.Source source) {
        // The parameter is the Source enum of this package, while WelcomeNavDirections expects the
        // one in features.invite.ui; valueOf(source.name()) maps each constant to the same-named
        // one and throws IllegalArgumentException when no such name exists, so both enums must
        // keep matching constant names.
        return WelcomeNavDirections.toInviteFriends(
            ca.lorsazo.customer.features.invite.ui.InviteFriendsFragment.Source.valueOf(source.name()));
    }

    @NonNull
    public static WelcomeNavDirections.ToCheckout toCheckout(@NonNull CheckoutParams checkoutParams) {
        return WelcomeNavDirections.toCheckout(checkoutParams);
    }

    @NonNull
    public static WelcomeNavDirections.ToSavedAddresses toSavedAddresses(@NonNull SavedAddressesParams savedAddressesParams) {
        return WelcomeNavDirections.toSavedAddresses(savedAddressesParams);
    }

    @NonNull
    public static NavDirections toShareLocationOptIn() {
        return WelcomeNavDirections.toShareLocationOptIn();
    }

    @NonNull
    public static NavDirections toSelfServe() {
        return WelcomeNavDirections.toSelfServe();
    }

    @NonNull
    public static WelcomeNavDirections.ToOrderCancelled toOrderCancelled(@NonNull OrderCancelledParams orderCancelledParams) {
        return WelcomeNavDirections.toOrderCancelled(orderCancelledParams);
    }

    @NonNull
    public static HomeFragmentDirections.HomeToOrderTracker toOrderTracker(@NonNull OrderTrackerParams orderTrackerParams) {
        // As with toYourAccount, the target factory has a different name, homeToOrderTracker.
        return HomeFragmentDirections.homeToOrderTracker(orderTrackerParams);
    }

    @NonNull
    public static WelcomeNavDirections.ToOrderTrackerController toOrderTrackerController(@NonNull OrderTrackerControllerParams orderTrackerControllerParams) {
        return WelcomeNavDirections.toOrderTrackerController(orderTrackerControllerParams);
    }

    @NonNull
    public static NavDirections toMaintenanceFragment() {
        return WelcomeNavDirections.toMaintenanceFragment();
    }
}

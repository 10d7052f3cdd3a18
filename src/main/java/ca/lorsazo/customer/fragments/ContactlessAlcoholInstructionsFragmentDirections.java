/*
 * Gives the contactless alcohol instructions screen one static method per navigation action it can
 * start, each returning a NavDirections object for a NavController. Fifteen of the methods forward
 * straight to the matching WelcomeNavDirections factory. toYourAccount and toOrderTracker reuse
 * HomeFragmentDirections factories, and toChangePassword builds an action with no arguments from
 * its resource id. Apart from the enum conversion in toInviteFriends, arguments are passed through
 * unchanged, so any null checks happen in the called factory. The class holds no state.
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

public class ContactlessAlcoholInstructionsFragmentDirections {
    /**
     * Private, so callers use only the static methods; there is nothing to instantiate.
     */
    private ContactlessAlcoholInstructionsFragmentDirections() {
    }

    @NonNull
    public static WelcomeNavDirections.ToHome toHome(@NonNull HomeViewArgs home) {
        return WelcomeNavDirections.toHome(home);
    }

    @NonNull
    public static WelcomeNavDirections.ToAddressSelection toAddressSelection() {
        return WelcomeNavDirections.toAddressSelection();
    }

    /**
     * Returned as plain NavDirections rather than a specific action type, unlike toHome or toHelp.
     */
    @NonNull
    public static NavDirections toForgotPassword(@NonNull String toolbarTitle) {
        return WelcomeNavDirections.toForgotPassword(toolbarTitle);
    }

    @NonNull
    public static WelcomeNavDirections.ToHelp toHelp(@NonNull HelpParams params) {
        return WelcomeNavDirections.toHelp(params);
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
        // No arguments are attached, so the action id alone chooses the destination;
        // NavController.navigate fails if the current graph has no action with this id.
        return new androidx.navigation.ActionOnlyNavDirections(R.id.your_account_to_change_password);
    }

    @NonNull
    public static HomeFragmentDirections.RestaurantListToYourAccount toYourAccount(@NonNull YourAccountParams params) {
        // Returns the home screen's action type instead of a WelcomeNavDirections type, so callers
        // get HomeFragmentDirections.RestaurantListToYourAccount.
        return HomeFragmentDirections.restaurantListToYourAccount(params);
    }

    @NonNull
    public static NavDirections toGiftCards() {
        return WelcomeNavDirections.toGiftCards();
    }

    @NonNull
    public static WelcomeNavDirections.ToInviteFriends toInviteFriends(@NonNull InviteFriendsFragment.Source source) {
        // The parameter is this package's InviteFriendsFragment.Source, but the action takes the
        // invite feature's Source, so the constant is matched by name; valueOf throws
        // IllegalArgumentException if the target enum has no constant with that name.
        return WelcomeNavDirections.toInviteFriends(
            ca.lorsazo.customer.features.invite.ui.InviteFriendsFragment.Source.valueOf(source.name()));
    }

    @NonNull
    public static WelcomeNavDirections.ToCheckout toCheckout(@NonNull CheckoutParams checkout) {
        return WelcomeNavDirections.toCheckout(checkout);
    }

    @NonNull
    public static WelcomeNavDirections.ToSavedAddresses toSavedAddresses(@NonNull SavedAddressesParams params) {
        return WelcomeNavDirections.toSavedAddresses(params);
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
    public static WelcomeNavDirections.ToOrderCancelled toOrderCancelled(@NonNull OrderCancelledParams params) {
        return WelcomeNavDirections.toOrderCancelled(params);
    }

    @NonNull
    public static HomeFragmentDirections.HomeToOrderTracker toOrderTracker(@NonNull OrderTrackerParams params) {
        // Like toYourAccount, this returns the home screen's action type,
        // HomeFragmentDirections.HomeToOrderTracker, not a global action.
        return HomeFragmentDirections.homeToOrderTracker(params);
    }

    @NonNull
    public static WelcomeNavDirections.ToOrderTrackerController toOrderTrackerController(@NonNull OrderTrackerControllerParams params) {
        return WelcomeNavDirections.toOrderTrackerController(params);
    }

    @NonNull
    public static NavDirections toMaintenanceFragment() {
        return WelcomeNavDirections.toMaintenanceFragment();
    }
}

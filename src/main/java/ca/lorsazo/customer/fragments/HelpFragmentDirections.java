/*
 * Static factories for the navigation actions reachable from the help screen, each returning a
 * NavDirections value for a NavController. Fifteen of the eighteen forward to
 * WelcomeNavDirections, so this screen shares the app-wide action set. Two borrow actions from
 * HomeFragmentDirections, and one creates an action from a bare resource id. No state is kept, and
 * the private constructor only blocks instantiation.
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
 * Directions for {@link HelpFragment}
 */
public class HelpFragmentDirections {
    private HelpFragmentDirections() {
    }

    @NonNull
    public static WelcomeNavDirections.ToHome toHome(@NonNull HomeViewArgs viewArgs) {
        return WelcomeNavDirections.toHome(viewArgs);
    }

    @NonNull
    public static WelcomeNavDirections.ToAddressSelection toAddressSelection() {
        return WelcomeNavDirections.toAddressSelection();
    }

    @NonNull
    public static NavDirections toForgotPassword(@NonNull String toolbarTitle) {
        return WelcomeNavDirections.toForgotPassword(toolbarTitle);
    }

    /**
     * Passes the parameters on unchanged. This opens the help destination again from within help,
     * as a new navigation step.
     */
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
        // Holds only the action id and no arguments. It resolves only where the destination
        // current at call time, or its graph, declares this action.
        return new androidx.navigation.ActionOnlyNavDirections(R.id.your_account_to_change_password);
    }

    @NonNull
    public static HomeFragmentDirections.RestaurantListToYourAccount toYourAccount(@NonNull YourAccountParams yourAccountParams) {
        // Uses the action defined on HomeFragmentDirections rather than a global one, so that
        // class decides its id and argument bundle.
        return HomeFragmentDirections.restaurantListToYourAccount(yourAccountParams);
    }

    @NonNull
    public static NavDirections toGiftCards() {
        return WelcomeNavDirections.toGiftCards();
    }

    @NonNull
    public static WelcomeNavDirections.ToInviteFriends toInviteFriends(@NonNull InviteFriendsFragment.Source source) {
        // The two Source types differ, so the value is converted by constant name. DEEPLINK here
        // would become the invite feature's DEEPLINK, and a name it lacks makes valueOf throw
        // IllegalArgumentException.
        return WelcomeNavDirections.toInviteFriends(
            ca.lorsazo.customer.features.invite.ui.InviteFriendsFragment.Source.valueOf(source.name()));
    }

    @NonNull
    public static WelcomeNavDirections.ToCheckout toCheckout(@NonNull CheckoutParams params) {
        return WelcomeNavDirections.toCheckout(params);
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
        // Also borrows a HomeFragmentDirections action, matching toYourAccount.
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

/*
 * Static factories for every navigation action that can leave the gift cards screen, each
 * returning a NavDirections value for a NavController to follow. Fifteen of the eighteen delegate
 * to the shared WelcomeNavDirections, so this screen reuses the app-wide actions. Two reuse
 * actions declared on HomeFragmentDirections, and one builds an argument-free action straight from
 * a resource id. Nothing is stored, and the private constructor only prevents instances.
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
 * Directions for {@link GiftCardsFragment}
 */
public class GiftCardsFragmentDirections {
    private GiftCardsFragmentDirections() {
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

    @NonNull
    public static WelcomeNavDirections.ToHelp toHelp(@NonNull HelpParams argument) {
        return WelcomeNavDirections.toHelp(argument);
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
        // Built from the action id alone, so it carries no arguments. Navigating with it only
        // resolves if the destination current at call time, or its graph, defines that action.
        return new androidx.navigation.ActionOnlyNavDirections(R.id.your_account_to_change_password);
    }

    @NonNull
    public static HomeFragmentDirections.RestaurantListToYourAccount toYourAccount(@NonNull YourAccountParams yourAccountParams) {
        // Reuses the home screen's action instead of a global one, so both the action id and the
        // argument layout come from HomeFragmentDirections.
        return HomeFragmentDirections.restaurantListToYourAccount(yourAccountParams);
    }

    @NonNull
    public static NavDirections toGiftCards() {
        return WelcomeNavDirections.toGiftCards();
    }

    @NonNull
    public static WelcomeNavDirections.ToInviteFriends toInviteFriends(@NonNull InviteFriendsFragment.Source source) {
        // The parameter and the target are distinct Source types, so the constant is carried over
        // by name. A constant named CART here becomes the invite feature's CART, and a name the
        // target lacks makes valueOf throw IllegalArgumentException.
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
        // Like toYourAccount, this reuses an action declared on HomeFragmentDirections, so its
        // argument handling follows that class.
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

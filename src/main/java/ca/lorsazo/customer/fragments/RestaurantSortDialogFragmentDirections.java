/*
 * Navigation actions offered from the restaurant sort dialog. Each is returned as built by
 * WelcomeNavDirections or HomeFragmentDirections, apart from toChangePassword, which creates an
 * argument-free ActionOnlyNavDirections itself. The class adds no actions or arguments of its own
 * and keeps no state; each method only forwards its argument and returns the callee's directions
 * object.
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
 * Has only static members and a private constructor, so it is never instantiated.
 */
public class RestaurantSortDialogFragmentDirections {
    private RestaurantSortDialogFragmentDirections() {
    }

    /**
     * Here HomeViewArgs and OrderCancelledParams are the features-package types, the same ones the
     * matching methods of the tracker controller directions take by full name.
     */
    @NonNull
    public static WelcomeNavDirections.ToHome toHome(
            @NonNull HomeViewArgs viewArgs) {
        return WelcomeNavDirections.toHome(viewArgs);
    }

    @NonNull
    public static WelcomeNavDirections.ToAddressSelection toAddressSelection(
            ) {
        return WelcomeNavDirections.toAddressSelection();
    }

    @NonNull
    public static NavDirections toForgotPassword(@NonNull String toolbarTitle) {
        return WelcomeNavDirections.toForgotPassword(toolbarTitle);
    }

    @NonNull
    public static WelcomeNavDirections.ToHelp toHelp(
            @NonNull HelpParams params) {
        return WelcomeNavDirections.toHelp(params);
    }

    @NonNull
    public static WelcomeNavDirections.ToLogin toLogin(
            ) {
        return WelcomeNavDirections.toLogin();
    }

    @NonNull
    public static WelcomeNavDirections.ToStart toStart(
            ) {
        return WelcomeNavDirections.toStart();
    }

    @NonNull
    public static NavDirections toChangePassword() {
        // Builds directions directly from R.id.your_account_to_change_password with an empty
        // Bundle, so this call never reaches WelcomeNavDirections.
        return new androidx.navigation.ActionOnlyNavDirections(R.id.your_account_to_change_password);
    }

    @NonNull
    public static HomeFragmentDirections.RestaurantListToYourAccount toYourAccount(
            @NonNull YourAccountParams params) {
        return HomeFragmentDirections.restaurantListToYourAccount(params);
    }

    @NonNull
    public static NavDirections toGiftCards() {
        return WelcomeNavDirections.toGiftCards();
    }

    /**
     * Maps the local Source constant to the features.invite.ui enum by name. A name absent there
     * makes valueOf throw IllegalArgumentException, and a null source throws NullPointerException.
     */
    @NonNull
    public static WelcomeNavDirections.ToInviteFriends toInviteFriends(
            @NonNull InviteFriendsFragment.Source source) {
        return WelcomeNavDirections.toInviteFriends(
            ca.lorsazo.customer.features.invite.ui.InviteFriendsFragment.Source.valueOf(source.name()));
    }

    @NonNull
    public static WelcomeNavDirections.ToCheckout toCheckout(
            @NonNull CheckoutParams params) {
        return WelcomeNavDirections.toCheckout(params);
    }

    @NonNull
    public static WelcomeNavDirections.ToSavedAddresses toSavedAddresses(
            @NonNull SavedAddressesParams params) {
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
    public static WelcomeNavDirections.ToOrderCancelled toOrderCancelled(
            @NonNull OrderCancelledParams params) {
        return WelcomeNavDirections.toOrderCancelled(params);
    }

    /**
     * Uses the home screen's tracker action, so the resulting action id is the one
     * HomeFragmentDirections defines.
     */
    @NonNull
    public static HomeFragmentDirections.HomeToOrderTracker toOrderTracker(
            @NonNull OrderTrackerParams params) {
        return HomeFragmentDirections.homeToOrderTracker(params);
    }

    @NonNull
    public static WelcomeNavDirections.ToOrderTrackerController toOrderTrackerController(
            @NonNull OrderTrackerControllerParams params) {
        return WelcomeNavDirections.toOrderTrackerController(params);
    }

    @NonNull
    public static NavDirections toMaintenanceFragment() {
        return WelcomeNavDirections.toMaintenanceFragment();
    }
}

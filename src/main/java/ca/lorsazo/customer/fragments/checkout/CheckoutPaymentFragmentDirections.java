/*
 * Lists the destinations reachable from the checkout payment screen as static methods that each
 * return a NavDirections for a NavController. Every method except toChangePassword forwards to
 * WelcomeNavDirections or HomeFragmentDirections, so the returned object, its action id and its
 * arguments are those of the shared action. toChangePassword instead wraps a bare action id with
 * no arguments. Unlike the checkout directions, this class defines no action types of its own.
 */
package ca.lorsazo.customer.fragments.checkout;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import ca.lorsazo.customer.fragments.InviteFriendsFragment;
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

public class CheckoutPaymentFragmentDirections {

    /**
     * Private so the class serves only as a holder for its static methods.
     */
    private CheckoutPaymentFragmentDirections() {
    }

    /**
     * @return A {@link NavDirections}
     */
    @NonNull
    public static WelcomeNavDirections.ToAddressSelection toAddressSelection() {
        // Delegates to the shared address selection action; no argument is added here.
        return WelcomeNavDirections.toAddressSelection();
    }

    /**
     * @return A {@link NavDirections}
     */
    @NonNull
    public static NavDirections toChangePassword() {
        // Builds the directions directly from the action id, so navigating passes an empty
        // arguments Bundle to the change-password destination.
        return new ActionOnlyNavDirections(R.id.your_account_to_change_password);
    }

    /**
     * @return A {@link NavDirections}
     */
    @NonNull
    public static WelcomeNavDirections.ToCheckout toCheckout(@NonNull CheckoutParams params) {
        // Lets the payment screen return to checkout by reusing the shared checkout action with
        // the given params unchanged.
        return WelcomeNavDirections.toCheckout(params);
    }

    /**
     * @return A {@link NavDirections}
     */
    @NonNull
    public static NavDirections toForgotPassword(@NonNull String toolbarTitle) {
        return WelcomeNavDirections.toForgotPassword(toolbarTitle);
    }

    /**
     * @return A {@link NavDirections}
     */
    @NonNull
    public static NavDirections toGiftCards() {
        return WelcomeNavDirections.toGiftCards();
    }

    /**
     * @return A {@link NavDirections}
     */
    @NonNull
    public static WelcomeNavDirections.ToHelp toHelp(@NonNull HelpParams params) {
        return WelcomeNavDirections.toHelp(params);
    }

    /**
     * @return A {@link NavDirections}
     */
    @NonNull
    public static WelcomeNavDirections.ToHome toHome(@NonNull HomeViewArgs args) {
        return WelcomeNavDirections.toHome(args);
    }

    /**
     * @return A {@link NavDirections}
     */
    @NonNull
    public static WelcomeNavDirections.ToInviteFriends toInviteFriends(
            @NonNull InviteFriendsFragment.Source source) {
        // Maps the Source constant by name onto the invite feature's Source enum; valueOf throws
        // IllegalArgumentException if no constant of that name exists there.
        return WelcomeNavDirections.toInviteFriends(
            ca.lorsazo.customer.features.invite.ui.InviteFriendsFragment.Source.valueOf(source.name()));
    }

    /**
     * @return A {@link NavDirections}
     */
    @NonNull
    public static WelcomeNavDirections.ToLogin toLogin() {
        return WelcomeNavDirections.toLogin();
    }

    /**
     * @return A {@link NavDirections}
     */
    @NonNull
    public static NavDirections toMaintenanceFragment() {
        return WelcomeNavDirections.toMaintenanceFragment();
    }

    /**
     * @return A {@link NavDirections}
     */
    @NonNull
    public static WelcomeNavDirections.ToOrderCancelled toOrderCancelled(
            @NonNull OrderCancelledParams params) {
        // The cancelled-order params are passed through as they are; the returned type is the
        // shared WelcomeNavDirections action.
        return WelcomeNavDirections.toOrderCancelled(params);
    }

    /**
     * @return A {@link NavDirections}
     */
    @NonNull
    public static ca.lorsazo.customer.fragments.HomeFragmentDirections.HomeToOrderTracker toOrderTracker(@NonNull OrderTrackerParams params) {
        // Returns HomeFragmentDirections' tracker action type rather than
        // CheckoutFragmentDirections.CheckoutToOrderTracker, so its action id and equality follow
        // the home action.
        return ca.lorsazo.customer.fragments.HomeFragmentDirections.homeToOrderTracker(params);
    }

    /**
     * @return A {@link NavDirections}
     */
    @NonNull
    public static WelcomeNavDirections.ToOrderTrackerController toOrderTrackerController(
            @NonNull OrderTrackerControllerParams params) {
        // Forwards the controller params to the shared tracker controller action unchanged.
        return WelcomeNavDirections.toOrderTrackerController(params);
    }

    /**
     * @return A {@link NavDirections}
     */
    @NonNull
    public static WelcomeNavDirections.ToSavedAddresses toSavedAddresses(
            @NonNull SavedAddressesParams params) {
        return WelcomeNavDirections.toSavedAddresses(params);
    }

    /**
     * @return A {@link NavDirections}
     */
    @NonNull
    public static NavDirections toSelfServe() {
        return WelcomeNavDirections.toSelfServe();
    }

    /**
     * @return A {@link NavDirections}
     */
    @NonNull
    public static NavDirections toShareLocationOptIn() {
        return WelcomeNavDirections.toShareLocationOptIn();
    }

    /**
     * @return A {@link NavDirections}
     */
    @NonNull
    public static WelcomeNavDirections.ToStart toStart() {
        return WelcomeNavDirections.toStart();
    }

    /**
     * @return A {@link NavDirections}
     */
    @NonNull
    public static ca.lorsazo.customer.fragments.HomeFragmentDirections.RestaurantListToYourAccount toYourAccount(@NonNull YourAccountParams params) {
        // Reuses the restaurant-list-to-account action from HomeFragmentDirections, so the account
        // screen receives the same arguments as when it is opened from there.
        return ca.lorsazo.customer.fragments.HomeFragmentDirections.restaurantListToYourAccount(params);
    }
}

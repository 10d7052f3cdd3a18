/*
 * Supplies the navigation actions available from the checkout screen as static factory methods
 * that return NavDirections objects for a NavController. Two actions belong to this screen and are
 * modeled by the nested classes, each carrying a required params value and a fixed action id. The
 * other methods forward to WelcomeNavDirections or HomeFragmentDirections, or wrap a bare action
 * id, so shared destinations are reachable from here too. Each nested class keeps its argument in
 * a map, turns it into a Bundle only when getArguments is called, and compares and hashes by
 * argument and action id.
 */
package ca.lorsazo.customer.fragments.checkout;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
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
import ca.lorsazo.customer.view.checkout.CheckoutPaymentParams;

import com.lorretor.lorsazo_android.R;
import com.lorretor.lorsazo_android.WelcomeNavDirections;

import java.io.Serializable;
import java.util.HashMap;

public class CheckoutFragmentDirections {

    /**
     * Private so the class is used only through its static methods.
     */
    private CheckoutFragmentDirections() {
    }

    @NonNull
    public static ActionCheckoutToCheckoutPayment actionCheckoutToCheckoutPayment(
            @NonNull CheckoutPaymentParams params) {
        // The constructor throws IllegalArgumentException on null params, so a missing value fails
        // here rather than later during navigation.
        return new ActionCheckoutToCheckoutPayment(params);
    }

    @NonNull
    public static CheckoutToOrderTracker checkoutToOrderTracker(@NonNull OrderTrackerParams params) {
        // Returns the checkout-specific tracker action, whose action id is
        // R.id.checkout_to_order_tracker, unlike toOrderTracker further down.
        return new CheckoutToOrderTracker(params);
    }

    /**
     * @return A {@link NavDirections}
     */
    @NonNull
    public static WelcomeNavDirections.ToAddressSelection toAddressSelection() {
        // Delegates to the shared action, so the returned object carries that action's id and
        // arguments rather than one defined in this class.
        return WelcomeNavDirections.toAddressSelection();
    }

    /**
     * @return A {@link NavDirections}
     */
    @NonNull
    public static NavDirections toChangePassword() {
        // Unlike its neighbours this builds the directions directly from the
        // your_account_to_change_password id, so the destination receives an empty arguments
        // Bundle.
        return new androidx.navigation.ActionOnlyNavDirections(R.id.your_account_to_change_password);
    }

    /**
     * @return A {@link NavDirections}
     */
    @NonNull
    public static WelcomeNavDirections.ToCheckout toCheckout(@NonNull CheckoutParams params) {
        return WelcomeNavDirections.toCheckout(params);
    }

    /**
     * @return A {@link NavDirections}
     */
    @NonNull
    public static NavDirections toForgotPassword(@NonNull String toolbarTitle) {
        // The title string is passed through as the only argument of the shared forgot-password
        // action.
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
        // Converts between two distinct Source enum types by constant name; Enum.valueOf throws
        // IllegalArgumentException if the name has no match in the invite feature's enum, and a
        // null source throws NullPointerException at name().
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
        return WelcomeNavDirections.toOrderCancelled(params);
    }

    /**
     * @return A {@link NavDirections}
     */
    @NonNull
    public static ca.lorsazo.customer.fragments.HomeFragmentDirections.HomeToOrderTracker toOrderTracker(@NonNull OrderTrackerParams params) {
        // This returns HomeFragmentDirections.HomeToOrderTracker, not CheckoutToOrderTracker.
        // CheckoutToOrderTracker.equals returns false for it, since that method checks the exact
        // class.
        return ca.lorsazo.customer.fragments.HomeFragmentDirections.homeToOrderTracker(params);
    }

    /**
     * @return A {@link NavDirections}
     */
    @NonNull
    public static WelcomeNavDirections.ToOrderTrackerController toOrderTrackerController(
            @NonNull OrderTrackerControllerParams params) {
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
        // Reuses HomeFragmentDirections' restaurant-list-to-account action and its return type
        // instead of an action defined for checkout.
        return ca.lorsazo.customer.fragments.HomeFragmentDirections.restaurantListToYourAccount(params);
    }

    /**
     * Direction to the payment step with a required CheckoutPaymentParams; setParams returns this,
     * so the value can be replaced in a chain before the object is passed to navigate.
     */
    public static class ActionCheckoutToCheckoutPayment implements NavDirections {

        /**
         * Only the "params" key is ever stored here, and both setters refuse null.
         */
        private final HashMap arguments = new HashMap();

        private ActionCheckoutToCheckoutPayment(@NonNull CheckoutPaymentParams params) {
            if (params == null) {
                throw new IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("params", params);
        }

        @NonNull
        public ActionCheckoutToCheckoutPayment setParams(@NonNull CheckoutPaymentParams params) {
            if (params == null) {
                throw new IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("params", params);
            return this;
        }

        @Override
        @SuppressWarnings("unchecked")
        @NonNull
        public Bundle getArguments() {
            Bundle result = new Bundle();
            // A fresh Bundle is built on each call, so a setParams made after an earlier
            // getArguments shows up in the next result.
            if (arguments.containsKey("params")) {
                CheckoutPaymentParams params = (CheckoutPaymentParams) arguments.get("params");
                // Parcelable is checked first on the declared class, so a type implementing both
                // interfaces goes through putParcelable; Serializable is used only when Parcelable
                // is not implemented.
                if (Parcelable.class.isAssignableFrom(CheckoutPaymentParams.class) || params == null) {
                    result.putParcelable("params", Parcelable.class.cast(params));
                } else if (Serializable.class.isAssignableFrom(CheckoutPaymentParams.class)) {
                    result.putSerializable("params", Serializable.class.cast(params));
                } else {
                    throw new UnsupportedOperationException(CheckoutPaymentParams.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            return result;
        }

        @NonNull
        public CheckoutPaymentParams getParams() {
            return (CheckoutPaymentParams) arguments.get("params");
        }

        @Override
        @SuppressWarnings("RedundantIfStatement")
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            // Comparing exact classes means another NavDirections type with equal params and id is
            // never equal to this one.
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionCheckoutToCheckoutPayment that = (ActionCheckoutToCheckoutPayment) object;
            if (arguments.containsKey("params") != that.arguments.containsKey("params")) {
                return false;
            }
            if (getParams() != null ? !getParams().equals(that.getParams()) : that.getParams() != null) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 1;
            result = 31 * result + (getParams() != null ? getParams().hashCode() : 0);
            // With params hash h the result is 31 * (31 + h) + actionId; for h = 2 and an action
            // id of 100 that gives 31 * 33 + 100 = 1123.
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionCheckoutToCheckoutPayment(actionId=" + getActionId() + "){"
                    + "params=" + getParams()
                    + "}";
        }

        @Override
        public int getActionId() {
            // The NavController follows the graph action with this id; navigating throws if the
            // current destination has no matching action.
            return R.id.action_checkout_to_checkout_payment;
        }
    }

    /**
     * Direction from checkout to the order tracker, with the same argument handling, equality and
     * hashing as ActionCheckoutToCheckoutPayment but holding OrderTrackerParams and its own action
     * id.
     */
    public static class CheckoutToOrderTracker implements NavDirections {

        private final HashMap arguments = new HashMap();

        private CheckoutToOrderTracker(@NonNull OrderTrackerParams params) {
            if (params == null) {
                throw new IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("params", params);
        }

        @NonNull
        public CheckoutToOrderTracker setParams(@NonNull OrderTrackerParams params) {
            // Null is rejected here as in the constructor, so the map never holds a null params.
            if (params == null) {
                throw new IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("params", params);
            return this;
        }

        @Override
        @SuppressWarnings("unchecked")
        @NonNull
        public Bundle getArguments() {
            Bundle result = new Bundle();
            if (arguments.containsKey("params")) {
                OrderTrackerParams params = (OrderTrackerParams) arguments.get("params");
                // Parcelable wins when OrderTrackerParams implements both interfaces; the choice
                // depends only on the declared class.
                if (Parcelable.class.isAssignableFrom(OrderTrackerParams.class) || params == null) {
                    result.putParcelable("params", Parcelable.class.cast(params));
                } else if (Serializable.class.isAssignableFrom(OrderTrackerParams.class)) {
                    result.putSerializable("params", Serializable.class.cast(params));
                } else {
                    throw new UnsupportedOperationException(OrderTrackerParams.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            return result;
        }

        @NonNull
        public OrderTrackerParams getParams() {
            return (OrderTrackerParams) arguments.get("params");
        }

        @Override
        @SuppressWarnings("RedundantIfStatement")
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            // Exact class comparison, so a HomeFragmentDirections tracker action with the same
            // params is not equal to this one.
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            CheckoutToOrderTracker that = (CheckoutToOrderTracker) object;
            if (arguments.containsKey("params") != that.arguments.containsKey("params")) {
                return false;
            }
            if (getParams() != null ? !getParams().equals(that.getParams()) : that.getParams() != null) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 1;
            // Same scheme as the payment action: 31 * (31 + params hash) + action id, so two
            // instances with equal params hash alike.
            result = 31 * result + (getParams() != null ? getParams().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "CheckoutToOrderTracker(actionId=" + getActionId() + "){"
                    + "params=" + getParams()
                    + "}";
        }

        @Override
        public int getActionId() {
            return R.id.checkout_to_order_tracker;
        }
    }
}

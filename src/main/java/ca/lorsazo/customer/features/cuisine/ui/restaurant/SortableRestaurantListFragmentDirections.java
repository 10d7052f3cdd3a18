/*
 * Lists every navigation action available from the sortable restaurant list screen as static
 * factories that return NavDirections objects for a NavController to follow. Most factories
 * forward to WelcomeNavDirections, so those actions and their argument checks live there. Three
 * actions are defined here as nested classes. Each pairs a fixed R.id action id with a private map
 * of named arguments, which getArguments turns into a Bundle for the destination. Their
 * constructors and setters reject null object arguments, so a built direction always carries its
 * required values, and equals, hashCode and toString each take both the arguments and the action
 * id into account.
 */
package ca.lorsazo.customer.features.cuisine.ui.restaurant;

import android.os.Bundle;
import android.os.Parcelable;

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
import ca.lorsazo.customer.features.restaurantdetails.ui.step3trampoline.Step3Params;
import ca.lorsazo.customer.features.restaurants.ui.restaurants.RestaurantSortDialogParams;
import ca.lorsazo.customer.orderreview.api.data.model.deliveryimage.OrderDeliveredImageArgs;
import ca.lorsazo.customer.shim.profile.ProfileParams;
import ca.lorsazo.customer.shim.restaurant.RestaurantSummary;

import com.lorretor.lorsazo_android.R;
import com.lorretor.lorsazo_android.WelcomeNavDirections;

import java.io.Serializable;
import java.util.HashMap;

public class SortableRestaurantListFragmentDirections {
    /**
     * No instances; the class only groups static factories.
     */
    private SortableRestaurantListFragmentDirections() {
    }

    /**
     * Forwards to the shared action of the same name and returns WelcomeNavDirections' own type,
     * so argument validation and the action id come from that class.
     */
    public static WelcomeNavDirections.ActionOpenCartFragment actionOpenCartFragment(RestaurantSummary restaurantSummary) {
        return WelcomeNavDirections.actionOpenCartFragment(restaurantSummary);
    }

    public static WelcomeNavDirections.ActionOpenTaxesFeesBottomSheet actionOpenTaxesFeesBottomSheet(TaxesAndFeesDetails taxesAndFeesDetails) {
        return WelcomeNavDirections.actionOpenTaxesFeesBottomSheet(taxesAndFeesDetails);
    }

    public static WelcomeNavDirections.ActionShowScoreDialog actionShowScoreDialog(PartnerInformationModalParams partnerInformationModalParams) {
        return WelcomeNavDirections.actionShowScoreDialog(partnerInformationModalParams);
    }

    public static WelcomeNavDirections.ActionToMenuV2Item actionToMenuV2Item(MenuScreenArguments menuScreenArguments) {
        return WelcomeNavDirections.actionToMenuV2Item(menuScreenArguments);
    }

    /**
     * Built locally rather than through WelcomeNavDirections. The constructor throws
     * IllegalArgumentException if the params are null.
     */
    public static CuisineFragmentToSortDialog cuisineFragmentToSortDialog(RestaurantSortDialogParams restaurantSortDialogParams) {
        return new CuisineFragmentToSortDialog(restaurantSortDialogParams);
    }

    /**
     * The flag is stored alongside the summary at construction, so getShouldRestartOnAddMore never
     * has to unbox a missing entry.
     */
    public static CuisinesToCart cuisinesToCart(RestaurantSummary restaurantSummary, boolean shouldRestartOnAddMore) {
        return new CuisinesToCart(restaurantSummary, shouldRestartOnAddMore);
    }

    public static WelcomeNavDirections.OrderReviewToHelpView orderReviewToHelpView(HelpParams helpParams) {
        return WelcomeNavDirections.orderReviewToHelpView(helpParams);
    }

    /**
     * Returns the bare NavDirections interface because this forwarded action takes no arguments.
     */
    public static NavDirections orderReviewToRewardsLevelUp() {
        return WelcomeNavDirections.orderReviewToRewardsLevelUp();
    }

    public static WelcomeNavDirections.OrderReviewToSelfServe orderReviewToSelfServe(HelpParams helpParams) {
        return WelcomeNavDirections.orderReviewToSelfServe(helpParams);
    }

    public static WelcomeNavDirections.OrderReviewToTrackerDetail orderReviewToTrackerDetail(OrderTrackerData orderTrackerData) {
        return WelcomeNavDirections.orderReviewToTrackerDetail(orderTrackerData);
    }

    public static WelcomeNavDirections.ShowFreeItemBottomSheet showFreeItemBottomSheet(FreeItemParams freeItemParams) {
        return WelcomeNavDirections.showFreeItemBottomSheet(freeItemParams);
    }

    public static WelcomeNavDirections.ShowRestaurantOffersBottomSheet showRestaurantOffersBottomSheet(String str) {
        return WelcomeNavDirections.showRestaurantOffersBottomSheet(str);
    }

    public static NavDirections toAccountSettings() {
        return WelcomeNavDirections.toAccountSettings();
    }

    public static WelcomeNavDirections.ToAddressSelection toAddressSelection() {
        return WelcomeNavDirections.toAddressSelection();
    }

    public static WelcomeNavDirections.ToCheckout toCheckout(CheckoutParams checkoutParams) {
        return WelcomeNavDirections.toCheckout(checkoutParams);
    }

    public static NavDirections toDevOptions() {
        return WelcomeNavDirections.toDevOptions();
    }

    public static NavDirections toFavouritesOnBoarding() {
        return WelcomeNavDirections.toFavouritesOnBoarding();
    }

    public static WelcomeNavDirections.ToForgotPassword toForgotPassword(String str) {
        return WelcomeNavDirections.toForgotPassword(str);
    }

    public static NavDirections toGiftCards() {
        return WelcomeNavDirections.toGiftCards();
    }

    public static WelcomeNavDirections.ToHelp toHelp(HelpParams helpParams) {
        return WelcomeNavDirections.toHelp(helpParams);
    }

    public static WelcomeNavDirections.ToHome toHome(HomeViewArgs homeViewArgs) {
        return WelcomeNavDirections.toHome(homeViewArgs);
    }

    public static WelcomeNavDirections.ToImageDelivered toImageDelivered(OrderDeliveredImageArgs orderDeliveredImageArgs) {
        return WelcomeNavDirections.toImageDelivered(orderDeliveredImageArgs);
    }

    public static WelcomeNavDirections.ToInviteFriends toInviteFriends(InviteFriendsFragment.Source source) {
        return WelcomeNavDirections.toInviteFriends(source);
    }

    public static WelcomeNavDirections.ToLogin toLogin() {
        return WelcomeNavDirections.toLogin();
    }

    public static NavDirections toMaintenanceFragment() {
        return WelcomeNavDirections.toMaintenanceFragment();
    }

    public static WelcomeNavDirections.ToOrderCancelled toOrderCancelled(OrderCancelledParams orderCancelledParams) {
        return WelcomeNavDirections.toOrderCancelled(orderCancelledParams);
    }

    public static WelcomeNavDirections.ToOrderTrackerController toOrderTrackerController(OrderTrackerControllerParams orderTrackerControllerParams) {
        return WelcomeNavDirections.toOrderTrackerController(orderTrackerControllerParams);
    }

    public static WelcomeNavDirections.ToOrderTrackerV2 toOrderTrackerV2(OrderTrackerParams orderTrackerParams) {
        return WelcomeNavDirections.toOrderTrackerV2(orderTrackerParams);
    }

    public static WelcomeNavDirections.ToPartnersOffers toPartnersOffers(String str) {
        return WelcomeNavDirections.toPartnersOffers(str);
    }

    public static WelcomeNavDirections.ToProfile toProfile(ProfileParams profileParams) {
        return WelcomeNavDirections.toProfile(profileParams);
    }

    public static WelcomeNavDirections.ToSavedAddresses toSavedAddresses(SavedAddressesParams savedAddressesParams) {
        return WelcomeNavDirections.toSavedAddresses(savedAddressesParams);
    }

    public static NavDirections toSelfServe() {
        return WelcomeNavDirections.toSelfServe();
    }

    public static NavDirections toShareLocationOptIn() {
        return WelcomeNavDirections.toShareLocationOptIn();
    }

    public static WelcomeNavDirections.ToStart toStart() {
        return WelcomeNavDirections.toStart();
    }

    /**
     * Local action; the null check happens in the ToStep3Trampoline constructor.
     */
    public static ToStep3Trampoline toStep3Trampoline(Step3Params step3Params) {
        return new ToStep3Trampoline(step3Params);
    }

    /**
     * Action from the cuisine screen to the sort dialog, carrying one required
     * RestaurantSortDialogParams under the "params" key.
     */
    public static class CuisineFragmentToSortDialog implements NavDirections {
        private final HashMap arguments;

        /**
         * Private, so instances come only from cuisineFragmentToSortDialog, and the map always
         * starts with a non-null value.
         */
        private CuisineFragmentToSortDialog(RestaurantSortDialogParams restaurantSortDialogParams) {
            HashMap hashMap = new HashMap();
            this.arguments = hashMap;
            if (restaurantSortDialogParams != null) {
                hashMap.put("params", restaurantSortDialogParams);
                return;
            }
            throw new IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.");
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj == null || getClass() != obj.getClass()) {
                return false;
            }
            CuisineFragmentToSortDialog cuisineFragmentToSortDialog = (CuisineFragmentToSortDialog) obj;
            // Key presence is compared before the values and the action id last, so two directions
            // are equal only when they carry equal params for the same action.
            if (this.arguments.containsKey("params") != cuisineFragmentToSortDialog.arguments.containsKey("params")) {
                return false;
            }
            if (getParams() == null ? cuisineFragmentToSortDialog.getParams() == null : getParams().equals(cuisineFragmentToSortDialog.getParams())) {
                return getActionId() == cuisineFragmentToSortDialog.getActionId();
            }
            return false;
        }

        /**
         * Fixed for the class: the navigation-graph resource id of this action, which the
         * NavController uses to find the target destination.
         */
        public int getActionId() {
            return R.id.cuisine_fragment_to_sort_dialog;
        }

        /**
         * Builds a fresh Bundle on every call. The value goes in as a Parcelable when the type
         * implements Parcelable (or the value is null), otherwise as a Serializable, otherwise an
         * UnsupportedOperationException is thrown. The "params" key has to match the name the
         * destination reads.
         */
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            if (this.arguments.containsKey("params")) {
                RestaurantSortDialogParams restaurantSortDialogParams = (RestaurantSortDialogParams) this.arguments.get("params");
                if (Parcelable.class.isAssignableFrom(RestaurantSortDialogParams.class) || restaurantSortDialogParams == null) {
                    bundle.putParcelable("params", Parcelable.class.cast(restaurantSortDialogParams));
                } else if (Serializable.class.isAssignableFrom(RestaurantSortDialogParams.class)) {
                    bundle.putSerializable("params", Serializable.class.cast(restaurantSortDialogParams));
                } else {
                    throw new UnsupportedOperationException(RestaurantSortDialogParams.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            return bundle;
        }

        public RestaurantSortDialogParams getParams() {
            return (RestaurantSortDialogParams) this.arguments.get("params");
        }

        public int hashCode() {
            // Example: params hashing to 5 give (5 + 31) * 31 = 1116, plus the action id. The
            // arithmetic is int and wraps on overflow.
            return ((getParams() != null ? getParams().hashCode() : 0) + 31) * 31 + getActionId();
        }

        /**
         * Replaces the value in place and returns this for chaining. Null is rejected so
         * getArguments never sees a missing value.
         */
        public CuisineFragmentToSortDialog setParams(RestaurantSortDialogParams restaurantSortDialogParams) {
            if (restaurantSortDialogParams != null) {
                this.arguments.put("params", restaurantSortDialogParams);
                return this;
            }
            throw new IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.");
        }

        public String toString() {
            // Shows the action id and the param's own toString, which is useful when logging
            // navigation.
            return "CuisineFragmentToSortDialog(actionId=" + getActionId() + "){params=" + getParams() + "}";
        }
    }

    /**
     * Action from the cuisine screen to the cart, with a RestaurantSummary under "params" and a
     * boolean under "shouldRestartOnAddMore".
     */
    public static class CuisinesToCart implements NavDirections {
        private final HashMap arguments;

        private CuisinesToCart(RestaurantSummary restaurantSummary, boolean shouldRestartOnAddMore) {
            HashMap hashMap = new HashMap();
            this.arguments = hashMap;
            if (restaurantSummary != null) {
                hashMap.put("params", restaurantSummary);
                // Boxed as a Boolean because the map holds objects; getArguments and the getter
                // unbox it again.
                hashMap.put("shouldRestartOnAddMore", Boolean.valueOf(shouldRestartOnAddMore));
                return;
            }
            throw new IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.");
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj == null || getClass() != obj.getClass()) {
                return false;
            }
            CuisinesToCart cuisinesToCart = (CuisinesToCart) obj;
            if (this.arguments.containsKey("params") != cuisinesToCart.arguments.containsKey("params")) {
                return false;
            }
            // Unlike the one-argument actions, this checks params first and returns false early,
            // then requires matching flag presence, flag value and action id together.
            if (getParams() == null ? cuisinesToCart.getParams() != null : !getParams().equals(cuisinesToCart.getParams())) {
                return false;
            }
            if (this.arguments.containsKey("shouldRestartOnAddMore") == cuisinesToCart.arguments.containsKey("shouldRestartOnAddMore") && getShouldRestartOnAddMore() == cuisinesToCart.getShouldRestartOnAddMore() && getActionId() == cuisinesToCart.getActionId()) {
                return true;
            }
            return false;
        }

        /**
         * Resource id of the cart action in the navigation graph; it is part of equals and
         * hashCode.
         */
        public int getActionId() {
            return R.id.cuisines_to_cart;
        }

        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            if (this.arguments.containsKey("params")) {
                RestaurantSummary restaurantSummary = (RestaurantSummary) this.arguments.get("params");
                if (Parcelable.class.isAssignableFrom(RestaurantSummary.class) || restaurantSummary == null) {
                    bundle.putParcelable("params", Parcelable.class.cast(restaurantSummary));
                } else if (Serializable.class.isAssignableFrom(RestaurantSummary.class)) {
                    bundle.putSerializable("params", Serializable.class.cast(restaurantSummary));
                } else {
                    throw new UnsupportedOperationException(RestaurantSummary.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            if (this.arguments.containsKey("shouldRestartOnAddMore")) {
                // Written as a primitive boolean, so the destination reads it as a plain boolean
                // rather than as a Parcelable or Serializable.
                bundle.putBoolean("shouldRestartOnAddMore", ((Boolean) this.arguments.get("shouldRestartOnAddMore")).booleanValue());
            }
            return bundle;
        }

        public RestaurantSummary getParams() {
            return (RestaurantSummary) this.arguments.get("params");
        }

        public boolean getShouldRestartOnAddMore() {
            // Unboxes directly. The constructor always stores the flag, so the entry is never
            // missing.
            return ((Boolean) this.arguments.get("shouldRestartOnAddMore")).booleanValue();
        }

        public int hashCode() {
            // Folds three values in order. For a params hash of 2 and a true flag, ((2 + 31) * 31
            // + 1) * 31 = 31744, plus the action id.
            return (((((getParams() != null ? getParams().hashCode() : 0) + 31) * 31) + (getShouldRestartOnAddMore() ? 1 : 0)) * 31) + getActionId();
        }

        public CuisinesToCart setParams(RestaurantSummary restaurantSummary) {
            if (restaurantSummary != null) {
                this.arguments.put("params", restaurantSummary);
                return this;
            }
            throw new IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.");
        }

        /**
         * No null check, since a primitive cannot be null. The boolean is boxed into the map as in
         * the constructor.
         */
        public CuisinesToCart setShouldRestartOnAddMore(boolean shouldRestartOnAddMore) {
            this.arguments.put("shouldRestartOnAddMore", Boolean.valueOf(shouldRestartOnAddMore));
            return this;
        }

        public String toString() {
            return "CuisinesToCart(actionId=" + getActionId() + "){params=" + getParams() + ", shouldRestartOnAddMore=" + getShouldRestartOnAddMore() + "}";
        }
    }

    /**
     * Action to the step-3 trampoline destination, carrying one required Step3Params under the key
     * "Step3TrampolineParam". The destination must read it with that exact, capitalised name.
     */
    public static class ToStep3Trampoline implements NavDirections {
        private final HashMap arguments;

        private ToStep3Trampoline(Step3Params step3Params) {
            HashMap hashMap = new HashMap();
            this.arguments = hashMap;
            if (step3Params != null) {
                hashMap.put("Step3TrampolineParam", step3Params);
                return;
            }
            throw new IllegalArgumentException("Argument \"Step3TrampolineParam\" is marked as non-null but was passed a null value.");
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj == null || getClass() != obj.getClass()) {
                return false;
            }
            ToStep3Trampoline toStep3Trampoline = (ToStep3Trampoline) obj;
            // Same order as the other actions: key presence, then param equality, then action id.
            if (this.arguments.containsKey("Step3TrampolineParam") != toStep3Trampoline.arguments.containsKey("Step3TrampolineParam")) {
                return false;
            }
            if (getStep3TrampolineParam() == null ? toStep3Trampoline.getStep3TrampolineParam() == null : getStep3TrampolineParam().equals(toStep3Trampoline.getStep3TrampolineParam())) {
                return getActionId() == toStep3Trampoline.getActionId();
            }
            return false;
        }

        public int getActionId() {
            return R.id.to_step3_trampoline;
        }

        /**
         * Same storage rule as the other actions: Parcelable first, Serializable second, otherwise
         * UnsupportedOperationException.
         */
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            if (this.arguments.containsKey("Step3TrampolineParam")) {
                Step3Params step3Params = (Step3Params) this.arguments.get("Step3TrampolineParam");
                if (Parcelable.class.isAssignableFrom(Step3Params.class) || step3Params == null) {
                    bundle.putParcelable("Step3TrampolineParam", Parcelable.class.cast(step3Params));
                } else if (Serializable.class.isAssignableFrom(Step3Params.class)) {
                    bundle.putSerializable("Step3TrampolineParam", Serializable.class.cast(step3Params));
                } else {
                    throw new UnsupportedOperationException(Step3Params.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            return bundle;
        }

        public Step3Params getStep3TrampolineParam() {
            return (Step3Params) this.arguments.get("Step3TrampolineParam");
        }

        public int hashCode() {
            // Same shape as the sort-dialog hash: a param hash h gives (h + 31) * 31 plus the
            // action id.
            return ((getStep3TrampolineParam() != null ? getStep3TrampolineParam().hashCode() : 0) + 31) * 31 + getActionId();
        }

        /**
         * Keeps the non-null rule set up by the constructor and returns this for chaining.
         */
        public ToStep3Trampoline setStep3TrampolineParam(Step3Params step3Params) {
            if (step3Params != null) {
                this.arguments.put("Step3TrampolineParam", step3Params);
                return this;
            }
            throw new IllegalArgumentException("Argument \"Step3TrampolineParam\" is marked as non-null but was passed a null value.");
        }

        public String toString() {
            return "ToStep3Trampoline(actionId=" + getActionId() + "){Step3TrampolineParam=" + getStep3TrampolineParam() + "}";
        }
    }
}

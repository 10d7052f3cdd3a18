/*
 * Lists the navigation actions reachable from the all-restaurants discovery screen. Most static
 * methods pass their arguments to WelcomeNavDirections and return what it builds, so those
 * actions' ids and argument keys are defined there. Three actions are built here: the sort dialog,
 * carousel-to-cart and the step-3 trampoline. Each of their nested classes keeps its arguments in
 * a private map keyed by argument name and rejects null required arguments in its private
 * constructor and setters. getArguments packs the map into a Bundle under the same keys, paired
 * with a fixed action id, and a NavController's navigate reads both through the NavDirections
 * interface.
 */
package ca.lorsazo.customer.features.discovery.ui.restaurant;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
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

/**
 * Static-only holder; the private constructor below stops instances from being made.
 */
public class AllDiscoveryRestaurantsFragmentDirections {

    private AllDiscoveryRestaurantsFragmentDirections() {    }

    /**
     * Forwarders like this one add no checks of their own; any checks on the argument happen in
     * WelcomeNavDirections.
     */
    @NonNull
    public static WelcomeNavDirections.ActionOpenCartFragment actionOpenCartFragment(RestaurantSummary restaurant) {
        return WelcomeNavDirections.actionOpenCartFragment(restaurant);
    }

    @NonNull
    public static WelcomeNavDirections.ActionOpenTaxesFeesBottomSheet actionOpenTaxesFeesBottomSheet(@NonNull TaxesAndFeesDetails taxesAndFees) {
        return WelcomeNavDirections.actionOpenTaxesFeesBottomSheet(taxesAndFees);
    }

    @NonNull
    public static WelcomeNavDirections.ActionShowScoreDialog actionShowScoreDialog(@NonNull PartnerInformationModalParams score) {
        return WelcomeNavDirections.actionShowScoreDialog(score);
    }

    @NonNull
    public static WelcomeNavDirections.ActionToMenuV2Item actionToMenuV2Item(@NonNull MenuScreenArguments menuParams) {
        return WelcomeNavDirections.actionToMenuV2Item(menuParams);
    }

    /**
     * Built locally and returned as the concrete type so a caller can chain setParams before
     * navigating.
     */
    @NonNull
    public static AllCarouselFragmentToSortDialog allCarouselFragmentToSortDialog(@NonNull RestaurantSortDialogParams params) {
        return new AllCarouselFragmentToSortDialog(params);
    }

    /**
     * Both values go to the constructor, so the boolean is always stored even when the caller
     * never calls its setter.
     */
    @NonNull
    public static CarouselToCart carouselToCart(@NonNull RestaurantSummary params,
                                                boolean shouldRestartOnAddMore) {
        return new CarouselToCart(params, shouldRestartOnAddMore);
    }

    @NonNull
    public static WelcomeNavDirections.OrderReviewToHelpView orderReviewToHelpView(@NonNull HelpParams helpViewParams) {
        return WelcomeNavDirections.orderReviewToHelpView(helpViewParams);
    }

    /**
     * Actions without arguments are typed as plain NavDirections, since there is nothing to set on
     * them.
     */
    @NonNull
    public static NavDirections orderReviewToRewardsLevelUp() {
        return WelcomeNavDirections.orderReviewToRewardsLevelUp();
    }

    @NonNull
    public static WelcomeNavDirections.OrderReviewToSelfServe orderReviewToSelfServe(@NonNull HelpParams helpViewParams) {
        return WelcomeNavDirections.orderReviewToSelfServe(helpViewParams);
    }

    @NonNull
    public static WelcomeNavDirections.OrderReviewToTrackerDetail orderReviewToTrackerDetail(@NonNull OrderTrackerData trackerData) {
        return WelcomeNavDirections.orderReviewToTrackerDetail(trackerData);
    }

    @NonNull
    public static WelcomeNavDirections.ShowFreeItemBottomSheet showFreeItemBottomSheet(@NonNull FreeItemParams freeItemParams) {
        return WelcomeNavDirections.showFreeItemBottomSheet(freeItemParams);
    }

    @NonNull
    public static WelcomeNavDirections.ShowRestaurantOffersBottomSheet showRestaurantOffersBottomSheet(String merchantId) {
        return WelcomeNavDirections.showRestaurantOffersBottomSheet(merchantId);
    }

    @NonNull
    public static NavDirections toAccountSettings() {
        return WelcomeNavDirections.toAccountSettings();
    }

    @NonNull
    public static WelcomeNavDirections.ToAddressSelection toAddressSelection() {
        return WelcomeNavDirections.toAddressSelection();
    }

    @NonNull
    public static WelcomeNavDirections.ToCheckout toCheckout(@NonNull CheckoutParams checkoutParams) {
        return WelcomeNavDirections.toCheckout(checkoutParams);
    }

    @NonNull
    public static NavDirections toDevOptions() {
        return WelcomeNavDirections.toDevOptions();
    }

    @NonNull
    public static NavDirections toFavouritesOnBoarding() {
        return WelcomeNavDirections.toFavouritesOnBoarding();
    }

    /**
     * Same as the other String-taking forwarders: the value is passed on with no check here.
     */
    @NonNull
    public static WelcomeNavDirections.ToForgotPassword toForgotPassword(String emailAddress) {
        return WelcomeNavDirections.toForgotPassword(emailAddress);
    }

    @NonNull
    public static NavDirections toGiftCards() {
        return WelcomeNavDirections.toGiftCards();
    }

    @NonNull
    public static WelcomeNavDirections.ToHelp toHelp(@NonNull HelpParams helpViewParams) {
        return WelcomeNavDirections.toHelp(helpViewParams);
    }

    @NonNull
    public static WelcomeNavDirections.ToHome toHome(@NonNull HomeViewArgs toHome) {
        return WelcomeNavDirections.toHome(toHome);
    }

    @NonNull
    public static WelcomeNavDirections.ToImageDelivered toImageDelivered(@NonNull OrderDeliveredImageArgs orderDeliveredImageArgs) {
        return WelcomeNavDirections.toImageDelivered(orderDeliveredImageArgs);
    }

    @NonNull
    public static WelcomeNavDirections.ToInviteFriends toInviteFriends(@NonNull InviteFriendsFragment.Source src) {
        return WelcomeNavDirections.toInviteFriends(src);
    }

    @NonNull
    public static WelcomeNavDirections.ToLogin toLogin() {
        return WelcomeNavDirections.toLogin();
    }

    @NonNull
    public static NavDirections toMaintenanceFragment() {
        return WelcomeNavDirections.toMaintenanceFragment();
    }

    @NonNull
    public static WelcomeNavDirections.ToOrderCancelled toOrderCancelled(@NonNull OrderCancelledParams orderCancelledParams) {
        return WelcomeNavDirections.toOrderCancelled(orderCancelledParams);
    }

    @NonNull
    public static WelcomeNavDirections.ToOrderTrackerController toOrderTrackerController(@NonNull OrderTrackerControllerParams params) {
        return WelcomeNavDirections.toOrderTrackerController(params);
    }

    @NonNull
    public static WelcomeNavDirections.ToOrderTrackerV2 toOrderTrackerV2(@NonNull OrderTrackerParams params) {
        return WelcomeNavDirections.toOrderTrackerV2(params);
    }

    @NonNull
    public static WelcomeNavDirections.ToPartnersOffers toPartnersOffers(String partnerId) {
        return WelcomeNavDirections.toPartnersOffers(partnerId);
    }

    @NonNull
    public static WelcomeNavDirections.ToProfile toProfile(@NonNull ProfileParams params) {
        return WelcomeNavDirections.toProfile(params);
    }

    @NonNull
    public static WelcomeNavDirections.ToSavedAddresses toSavedAddresses(@NonNull SavedAddressesParams savedAddressesParams) {
        return WelcomeNavDirections.toSavedAddresses(savedAddressesParams);
    }

    @NonNull
    public static NavDirections toSelfServe() {
        return WelcomeNavDirections.toSelfServe();
    }

    @NonNull
    public static NavDirections toShareLocationOptIn() {
        return WelcomeNavDirections.toShareLocationOptIn();
    }

    @NonNull
    public static WelcomeNavDirections.ToStart toStart() {
        return WelcomeNavDirections.toStart();
    }

    /**
     * Built locally like the sort-dialog and cart actions; the parameter is stored under the key
     * "Step3TrampolineParam".
     */
    @NonNull
    public static ToStep3Trampoline toStep3Trampoline(@NonNull Step3Params step3TrampolineParam) {
        return new ToStep3Trampoline(step3TrampolineParam);
    }

    /**
     * Navigation action that carries one required RestaurantSortDialogParams under the key
     * "params".
     */
    public static class AllCarouselFragmentToSortDialog implements NavDirections {
        /**
         * Argument map filled by the private constructor and setParams; getArguments, equals and
         * hashCode read from it.
         */
        private final HashMap arguments;

        @SuppressLint({"WrongConstant"})
        @NonNull
        @Override // androidx.navigation.NavDirections
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            // The constructor always stores "params", so this check passes for any instance made
            // through the factory.
            if (this.arguments.containsKey("params")) {
                RestaurantSortDialogParams restaurantSortDialogParams = (RestaurantSortDialogParams) this.arguments.get("params");
                Class cls = RestaurantSortDialogParams.class;
                // The branch follows the declared class: a Parcelable type or a null value goes
                // through putParcelable, a Serializable type through putSerializable, and any
                // other type throws UnsupportedOperationException at navigation time.
                if (!Parcelable.class.isAssignableFrom(cls) && restaurantSortDialogParams != null) {
                    if (Serializable.class.isAssignableFrom(cls)) {
                        bundle.putSerializable("params", Serializable.class.cast(restaurantSortDialogParams));
                    } else {
                        throw new UnsupportedOperationException(RestaurantSortDialogParams.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                    }
                } else {
                    bundle.putParcelable("params", Parcelable.class.cast(restaurantSortDialogParams));
                }
            }
            return bundle;
        }

        /**
         * The action id is fixed for the class and also takes part in equals and hashCode.
         */
        @Override // androidx.navigation.NavDirections
        public int getActionId() {
            return R.id.all_carousel_fragment_to_sort_dialog;
        }

        @NonNull
        public RestaurantSortDialogParams getParams() {
            // Plain map lookup; the constructor and setter keep the value non-null.
            return (RestaurantSortDialogParams) this.arguments.get("params");
        }

        @NonNull
        public AllCarouselFragmentToSortDialog setParams(@NonNull RestaurantSortDialogParams params) {
            // Null is rejected here as in the constructor, which keeps the key's value non-null
            // for getParams.
            if (params != null) {
                this.arguments.put("params", params);
                return this;
            }
            throw new IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.");
        }

        /**
         * Private, so instances come only from allCarouselFragmentToSortDialog, and each one
         * starts with a validated "params" entry.
         */
        private AllCarouselFragmentToSortDialog(@NonNull RestaurantSortDialogParams restaurantSortDialogParams) {
            HashMap hashMap = new HashMap();
            this.arguments = hashMap;
            if (restaurantSortDialogParams != null) {
                hashMap.put("params", restaurantSortDialogParams);
                return;
            }
            throw new IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.");
        }

        public boolean equals(Object obj) {
            boolean z = true;
            if (this == obj) {
                return true;
            }
            if (obj == null || getClass() != obj.getClass()) {
                return false;
            }
            AllCarouselFragmentToSortDialog allCarouselFragmentToSortDialog = (AllCarouselFragmentToSortDialog) obj;
            // An entry mapped to null is treated as different from a missing entry, so key
            // presence is compared before the values.
            if (this.arguments.containsKey("params") != allCarouselFragmentToSortDialog.arguments.containsKey("params")) {
                return false;
            }
            if (getParams() != null) {
                z = getParams().equals(allCarouselFragmentToSortDialog.getParams());
            } else if (allCarouselFragmentToSortDialog.getParams() != null) {
                z = false;
            }
            // Even with equal params, two actions are equal only if their action ids match too.
            return z && getActionId() == allCarouselFragmentToSortDialog.getActionId();
        }

        public int hashCode() {
            // Combines the params hash h with the action id a as (h + 31) * 31 + a; for example, h
            // = 1 and a = 2 give 32 * 31 + 2 = 994.
            return (((getParams() != null ? getParams().hashCode() : 0) + 31) * 31) + getActionId();
        }

        public String toString() {
            return "AllCarouselFragmentToSortDialog(actionId=" + getActionId() + "){params=" + getParams() + "}";
        }
    }

    /**
     * Navigation action to the cart: a required RestaurantSummary under "params" plus the boolean
     * "shouldRestartOnAddMore".
     */
    public static class CarouselToCart implements NavDirections {
        private final HashMap arguments;

        @SuppressLint({"WrongConstant"})
        @NonNull
        @Override // androidx.navigation.NavDirections
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            if (this.arguments.containsKey("params")) {
                // Same Parcelable-or-Serializable choice as the sort dialog, decided by the
                // declared RestaurantSummary class.
                RestaurantSummary restaurantSummary = (RestaurantSummary) this.arguments.get("params");
                Class cls = RestaurantSummary.class;
                if (!Parcelable.class.isAssignableFrom(cls) && restaurantSummary != null) {
                    if (Serializable.class.isAssignableFrom(cls)) {
                        bundle.putSerializable("params", Serializable.class.cast(restaurantSummary));
                    } else {
                        throw new UnsupportedOperationException(RestaurantSummary.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                    }
                } else {
                    bundle.putParcelable("params", Parcelable.class.cast(restaurantSummary));
                }
            }
            // The boolean goes into the Bundle as a primitive; the constructor always stores it,
            // so the check passes for any instance made by carouselToCart.
            if (this.arguments.containsKey("shouldRestartOnAddMore")) {
                bundle.putBoolean("shouldRestartOnAddMore", ((Boolean) this.arguments.get("shouldRestartOnAddMore")).booleanValue());
            }
            return bundle;
        }

        @Override // androidx.navigation.NavDirections
        public int getActionId() {
            return R.id.carousel_to_cart;
        }

        @NonNull
        public RestaurantSummary getParams() {
            return (RestaurantSummary) this.arguments.get("params");
        }

        public boolean getShouldRestartOnAddMore() {
            // Unboxes the stored Boolean; this depends on the constructor always writing the key.
            return ((Boolean) this.arguments.get("shouldRestartOnAddMore")).booleanValue();
        }

        @NonNull
        public CarouselToCart setParams(@NonNull RestaurantSummary params) {
            if (params != null) {
                this.arguments.put("params", params);
                return this;
            }
            throw new IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.");
        }

        @NonNull
        public CarouselToCart setShouldRestartOnAddMore(boolean shouldRestartOnAddMore) {
            // No null check is needed because the primitive argument is boxed with Boolean.valueOf
            // before storing.
            this.arguments.put("shouldRestartOnAddMore", Boolean.valueOf(shouldRestartOnAddMore));
            return this;
        }

        /**
         * Both keys are written only after the summary passes the null check; a null summary
         * throws before the map holds anything.
         */
        private CarouselToCart(@NonNull RestaurantSummary restaurantSummary, boolean shouldRestartOnAddMore) {
            HashMap hashMap = new HashMap();
            this.arguments = hashMap;
            if (restaurantSummary != null) {
                hashMap.put("params", restaurantSummary);
                hashMap.put("shouldRestartOnAddMore", Boolean.valueOf(shouldRestartOnAddMore));
                return;
            }
            throw new IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.");
        }

        public boolean equals(Object obj) {
            boolean z = true;
            if (this == obj) {
                return true;
            }
            if (obj == null || getClass() != obj.getClass()) {
                return false;
            }
            CarouselToCart carouselToCart = (CarouselToCart) obj;
            if (this.arguments.containsKey("params") != carouselToCart.arguments.containsKey("params")) {
                return false;
            }
            if (getParams() != null) {
                z = getParams().equals(carouselToCart.getParams());
            } else if (carouselToCart.getParams() != null) {
                z = false;
            }
            // Equal only when the params match, both maps agree on having the flag key, the flag
            // values match, and the action ids match.
            return z && this.arguments.containsKey("shouldRestartOnAddMore") == carouselToCart.arguments.containsKey("shouldRestartOnAddMore") && getShouldRestartOnAddMore() == carouselToCart.getShouldRestartOnAddMore() && getActionId() == carouselToCart.getActionId();
        }

        public int hashCode() {
            // Folds three parts with 31: ((h + 31) * 31 + flag) * 31 + a, where flag is 1 or 0;
            // with h = 1, flag true and a = 2 this gives (992 + 1) * 31 + 2 = 30785.
            return (((((getParams() != null ? getParams().hashCode() : 0) + 31) * 31) + (getShouldRestartOnAddMore() ? 1 : 0)) * 31) + getActionId();
        }

        public String toString() {
            // Includes the action id and both arguments, which makes mismatched directions easy to
            // tell apart in logs.
            return "CarouselToCart(actionId=" + getActionId() + "){params=" + getParams() + ", shouldRestartOnAddMore=" + getShouldRestartOnAddMore() + "}";
        }
    }

    /**
     * Navigation action carrying one required Step3Params under the key "Step3TrampolineParam".
     * That key string is the contract with whatever reads the Bundle, so it must not drift from
     * the reading side.
     */
    public static class ToStep3Trampoline implements NavDirections {
        private final HashMap arguments;

        @SuppressLint({"WrongConstant"})
        @NonNull
        @Override // androidx.navigation.NavDirections
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            // Key presence is guaranteed by the constructor; the same branch rules as the other
            // two actions decide between Parcelable and Serializable.
            if (this.arguments.containsKey("Step3TrampolineParam")) {
                Step3Params step3Params = (Step3Params) this.arguments.get("Step3TrampolineParam");
                Class cls = Step3Params.class;
                if (!Parcelable.class.isAssignableFrom(cls) && step3Params != null) {
                    if (Serializable.class.isAssignableFrom(cls)) {
                        bundle.putSerializable("Step3TrampolineParam", Serializable.class.cast(step3Params));
                    } else {
                        throw new UnsupportedOperationException(Step3Params.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                    }
                } else {
                    bundle.putParcelable("Step3TrampolineParam", Parcelable.class.cast(step3Params));
                }
            }
            return bundle;
        }

        @Override // androidx.navigation.NavDirections
        public int getActionId() {
            return R.id.to_step3_trampoline;
        }

        @SuppressLint({"WrongConstant"})
        @NonNull
        public Step3Params getStep3TrampolineParam() {
            // Plain lookup; the constructor and setter keep the value non-null.
            return (Step3Params) this.arguments.get("Step3TrampolineParam");
        }

        @NonNull
        public ToStep3Trampoline setStep3TrampolineParam(@NonNull Step3Params step3TrampolineParam) {
            // Rejects null so getArguments never has to write a null parameter under this key.
            if (step3TrampolineParam != null) {
                this.arguments.put("Step3TrampolineParam", step3TrampolineParam);
                return this;
            }
            throw new IllegalArgumentException("Argument \"Step3TrampolineParam\" is marked as non-null but was passed a null value.");
        }

        /**
         * Private; instances come from toStep3Trampoline, which always passes the argument through
         * this null check.
         */
        private ToStep3Trampoline(@NonNull Step3Params step3TrampolineParam) {
            HashMap hashMap = new HashMap();
            this.arguments = hashMap;
            if (step3TrampolineParam != null) {
                hashMap.put("Step3TrampolineParam", step3TrampolineParam);
                return;
            }
            throw new IllegalArgumentException("Argument \"Step3TrampolineParam\" is marked as non-null but was passed a null value.");
        }

        public boolean equals(Object obj) {
            boolean z = true;
            if (this == obj) {
                return true;
            }
            if (obj == null || getClass() != obj.getClass()) {
                return false;
            }
            ToStep3Trampoline toStep3Trampoline = (ToStep3Trampoline) obj;
            // As in the other actions, a key mapped to null is not equal to a missing key; the
            // values are then compared, with two nulls counting as equal.
            if (this.arguments.containsKey("Step3TrampolineParam") != toStep3Trampoline.arguments.containsKey("Step3TrampolineParam")) {
                return false;
            }
            if (getStep3TrampolineParam() != null) {
                z = getStep3TrampolineParam().equals(toStep3Trampoline.getStep3TrampolineParam());
            } else if (toStep3Trampoline.getStep3TrampolineParam() != null) {
                z = false;
            }
            return z && getActionId() == toStep3Trampoline.getActionId();
        }

        public int hashCode() {
            // Same formula as the sort dialog, (h + 31) * 31 + a, using the Step3Params hash as h.
            return (((getStep3TrampolineParam() != null ? getStep3TrampolineParam().hashCode() : 0) + 31) * 31) + getActionId();
        }

        public String toString() {
            return "ToStep3Trampoline(actionId=" + getActionId() + "){Step3TrampolineParam=" + getStep3TrampolineParam() + "}";
        }
    }
}

/*
 * Builds the navigation actions the favourites list screen can trigger. Most static factories hand
 * straight off to WelcomeNavDirections and return its action objects, so their action ids and
 * argument handling live there. Two actions are defined here, ToStep3Trampoline and
 * ViewAllFavouritesToCart. Each keeps its arguments in a HashMap keyed by argument name, rejects
 * null for non-null arguments when built or changed, and turns the map into a Bundle only when
 * getArguments is called. equals and hashCode cover both the stored arguments and the action id,
 * so two actions built with equal arguments compare as equal.
 */
package ca.lorsazo.customer.features.favourites.ui;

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
import ca.lorsazo.customer.orderreview.api.data.model.deliveryimage.OrderDeliveredImageArgs;
import ca.lorsazo.customer.shim.profile.ProfileParams;
import ca.lorsazo.customer.shim.restaurant.RestaurantSummary;

import com.lorretor.lorsazo_android.R;
import com.lorretor.lorsazo_android.WelcomeNavDirections;

import java.io.Serializable;
import java.util.HashMap;

public class ViewAllFavouritesFragmentDirections {
    /**
     * The private constructor keeps this a holder of static factories; callers never create an
     * instance.
     */
    private ViewAllFavouritesFragmentDirections() {
    }

    /**
     * Passes the parameter to the private constructor, which throws IllegalArgumentException for
     * null, so a bad argument fails here and not later when navigating.
     */
    public static ToStep3Trampoline toStep3Trampoline(Step3Params Step3TrampolineParam) {
        return new ToStep3Trampoline(Step3TrampolineParam);
    }

    /**
     * Takes no arguments and gives back the plain NavDirections from WelcomeNavDirections, so its
     * action id comes from that class and not from this screen.
     */
    public static NavDirections orderReviewToRewardsLevelUp() {
        return WelcomeNavDirections.orderReviewToRewardsLevelUp();
    }

    public static NavDirections toFavouritesOnBoarding() {
        return WelcomeNavDirections.toFavouritesOnBoarding();
    }

    /**
     * Like the other delegating factories below, this returns WelcomeNavDirections' own action
     * type, so callers can use that type's setters before navigating.
     */
    public static WelcomeNavDirections.ActionOpenTaxesFeesBottomSheet actionOpenTaxesFeesBottomSheet(
            TaxesAndFeesDetails taxesAndFeesParams) {
        return WelcomeNavDirections.actionOpenTaxesFeesBottomSheet(taxesAndFeesParams);
    }

    public static WelcomeNavDirections.ToOrderTrackerV2 toOrderTrackerV2(
            OrderTrackerParams orderTrackerParams) {
        return WelcomeNavDirections.toOrderTrackerV2(orderTrackerParams);
    }

    public static WelcomeNavDirections.ToOrderCancelled toOrderCancelled(OrderCancelledParams orderCancelledParams) {
        return WelcomeNavDirections.toOrderCancelled(orderCancelledParams);
    }

    /**
     * Both values are stored at construction. A null restaurant summary throws
     * IllegalArgumentException, and the boolean is boxed into the argument map.
     */
    public static ViewAllFavouritesToCart viewAllFavouritesToCart(RestaurantSummary params,
            boolean shouldRestartOnAddMore) {
        return new ViewAllFavouritesToCart(params, shouldRestartOnAddMore);
    }

    public static WelcomeNavDirections.ToCheckout toCheckout(CheckoutParams params) {
        return WelcomeNavDirections.toCheckout(params);
    }

    public static WelcomeNavDirections.OrderReviewToTrackerDetail orderReviewToTrackerDetail(OrderTrackerData params) {
        return WelcomeNavDirections.orderReviewToTrackerDetail(params);
    }

    public static WelcomeNavDirections.ShowFreeItemBottomSheet showFreeItemBottomSheet(FreeItemParams freeItemParams) {
        return WelcomeNavDirections.showFreeItemBottomSheet(freeItemParams);
    }

    public static WelcomeNavDirections.ToOrderTrackerController toOrderTrackerController(
            OrderTrackerControllerParams params) {
        return WelcomeNavDirections.toOrderTrackerController(params);
    }

    public static NavDirections toMaintenanceFragment() {
        return WelcomeNavDirections.toMaintenanceFragment();
    }

    public static WelcomeNavDirections.OrderReviewToSelfServe orderReviewToSelfServe(HelpParams params) {
        return WelcomeNavDirections.orderReviewToSelfServe(params);
    }

    public static WelcomeNavDirections.ActionToMenuV2Item actionToMenuV2Item(MenuScreenArguments menuScreenArguments) {
        return WelcomeNavDirections.actionToMenuV2Item(menuScreenArguments);
    }

    public static WelcomeNavDirections.OrderReviewToHelpView orderReviewToHelpView(HelpParams params) {
        return WelcomeNavDirections.orderReviewToHelpView(params);
    }

    /**
     * The slug is passed through unchanged; any null handling is up to WelcomeNavDirections.
     */
    public static WelcomeNavDirections.ShowRestaurantOffersBottomSheet showRestaurantOffersBottomSheet(String slug) {
        return WelcomeNavDirections.showRestaurantOffersBottomSheet(slug);
    }

    public static WelcomeNavDirections.ToPartnersOffers toPartnersOffers(String slug) {
        return WelcomeNavDirections.toPartnersOffers(slug);
    }

    public static WelcomeNavDirections.ToProfile toProfile(ProfileParams params) {
        return WelcomeNavDirections.toProfile(params);
    }

    public static WelcomeNavDirections.ToSavedAddresses toSavedAddresses(SavedAddressesParams addressParams) {
        return WelcomeNavDirections.toSavedAddresses(addressParams);
    }

    public static WelcomeNavDirections.ToForgotPassword toForgotPassword(String username) {
        return WelcomeNavDirections.toForgotPassword(username);
    }

    public static WelcomeNavDirections.ToLogin toLogin() {
        return WelcomeNavDirections.toLogin();
    }

    public static WelcomeNavDirections.ToImageDelivered toImageDelivered(
            OrderDeliveredImageArgs args) {
        return WelcomeNavDirections.toImageDelivered(args);
    }

    public static NavDirections toAccountSettings() {
        return WelcomeNavDirections.toAccountSettings();
    }

    public static NavDirections toGiftCards() {
        return WelcomeNavDirections.toGiftCards();
    }

    public static NavDirections toShareLocationOptIn() {
        return WelcomeNavDirections.toShareLocationOptIn();
    }

    public static WelcomeNavDirections.ToStart toStart() {
        return WelcomeNavDirections.toStart();
    }

    public static WelcomeNavDirections.ToHelp toHelp(HelpParams params) {
        return WelcomeNavDirections.toHelp(params);
    }

    public static NavDirections toDevOptions() {
        return WelcomeNavDirections.toDevOptions();
    }

    /**
     * This opens the cart through the shared action with only a restaurant summary;
     * viewAllFavouritesToCart also carries the add-more restart flag and this screen's own action
     * id.
     */
    public static WelcomeNavDirections.ActionOpenCartFragment actionOpenCartFragment(RestaurantSummary params) {
        return WelcomeNavDirections.actionOpenCartFragment(params);
    }

    public static WelcomeNavDirections.ToInviteFriends toInviteFriends(InviteFriendsFragment.Source source) {
        return WelcomeNavDirections.toInviteFriends(source);
    }

    public static WelcomeNavDirections.ToAddressSelection toAddressSelection() {
        return WelcomeNavDirections.toAddressSelection();
    }

    public static WelcomeNavDirections.ActionShowScoreDialog actionShowScoreDialog(
            PartnerInformationModalParams scoreInfoParams) {
        return WelcomeNavDirections.actionShowScoreDialog(scoreInfoParams);
    }

    public static NavDirections toSelfServe() {
        return WelcomeNavDirections.toSelfServe();
    }

    /**
     * Hands the home arguments to WelcomeNavDirections, which decides the action id used for this
     * jump.
     */
    public static WelcomeNavDirections.ToHome toHome(HomeViewArgs args) {
        return WelcomeNavDirections.toHome(args);
    }

    /**
     * Navigation action to the step-3 trampoline destination, carrying one required Step3Params
     * argument under the key "Step3TrampolineParam".
     */
    public static class ToStep3Trampoline implements NavDirections {
        /**
         * The map keys are the same strings later used as Bundle keys, so renaming one without the
         * other breaks getArguments and the getters.
         */
        private final HashMap arguments;

        private ToStep3Trampoline(@NonNull Step3Params Step3TrampolineParam) {
            this.arguments = new HashMap();
            // @NonNull is not enforced at runtime, so this explicit check is what stops a null
            // argument from reaching the map.
            if (Step3TrampolineParam == null) {
                throw new IllegalArgumentException(
                        "Argument \"Step3TrampolineParam\" is marked as non-null but was passed a null value.");
            } else {
                this.arguments.put("Step3TrampolineParam", Step3TrampolineParam);
            }
        }

        /**
         * Replaces the stored parameter and returns this for chaining, with the same null rule as
         * the constructor.
         */
        @NonNull
        public ViewAllFavouritesFragmentDirections.ToStep3Trampoline setStep3TrampolineParam(
                @NonNull Step3Params Step3TrampolineParam) {
            if (Step3TrampolineParam == null) {
                throw new IllegalArgumentException(
                        "Argument \"Step3TrampolineParam\" is marked as non-null but was passed a null value.");
            } else {
                this.arguments.put("Step3TrampolineParam", Step3TrampolineParam);
                return this;
            }
        }

        @NonNull
        public Bundle getArguments() {
            // A new Bundle is built on each call, so changes to the returned Bundle never reach
            // the stored arguments.
            Bundle __result = new Bundle();
            if (this.arguments.containsKey("Step3TrampolineParam")) {
                Step3Params Step3TrampolineParam =
                        (Step3Params) this.arguments.get("Step3TrampolineParam");
                // The storage format depends on the declared class. A Parcelable type is written
                // with putParcelable. The null test sends a null value down that branch too, where
                // Class.cast(null) yields null, but the constructor and setter already rule out
                // null.
                if (Parcelable.class.isAssignableFrom(Step3Params.class)
                        || Step3TrampolineParam == null) {
                    __result.putParcelable("Step3TrampolineParam",
                            Parcelable.class.cast(Step3TrampolineParam));
                } else {
                    // A type that is neither Parcelable nor Serializable throws
                    // UnsupportedOperationException here, when the arguments are read during
                    // navigation, not when the action is built.
                    if (!Serializable.class.isAssignableFrom(Step3Params.class)) {
                        throw new UnsupportedOperationException(
                                Step3Params.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                    }

                    __result.putSerializable("Step3TrampolineParam",
                            Serializable.class.cast(Step3TrampolineParam));
                }
            }

            return __result;
        }

        /**
         * Navigation uses this id to look up the matching action in the navigation graph.
         */
        public int getActionId() {
            return R.id.to_step3_trampoline;
        }

        /**
         * Casts without a check. The value is never null, because the constructor always stores
         * the key and both writers reject null.
         */
        @NonNull
        public Step3Params getStep3TrampolineParam() {
            return (Step3Params) this.arguments.get("Step3TrampolineParam");
        }

        /**
         * Equality needs the exact same class, the same presence of the key, equal parameters
         * (null-safe), and the same action id, in that order.
         */
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            } else if (object != null && getClass() == object.getClass()) {
                ViewAllFavouritesFragmentDirections.ToStep3Trampoline that =
                        (ViewAllFavouritesFragmentDirections.ToStep3Trampoline) object;
                if (this.arguments.containsKey("Step3TrampolineParam") != that.arguments.containsKey(
                        "Step3TrampolineParam")) {
                    return false;
                } else {
                    if (this.getStep3TrampolineParam() != null
                            ? !this.getStep3TrampolineParam()
                            .equals(that.getStep3TrampolineParam())
                            : that.getStep3TrampolineParam() != null) {
                        return false;
                    }

                    return this.getActionId() == that.getActionId();
                }
            } else {
                return false;
            }
        }

        /**
         * Built from the same fields equals compares, so equal actions hash equally. With
         * parameter hash h and action id a, the result is 31 * (31 + h) + a = 961 + 31h + a,
         * wrapping silently on int overflow.
         */
        public int hashCode() {
            int result = 1;
            result = 31 * result + (this.getStep3TrampolineParam() != null ? this.getStep3TrampolineParam()
                    .hashCode() : 0);
            result = 31 * result + this.getActionId();
            return result;
        }

        /**
         * The text includes the parameter's own toString, so what it shows depends on Step3Params.
         */
        public String toString() {
            return "ToStep3Trampoline(actionId=" + this.getActionId() + "){Step3TrampolineParam=" + this.getStep3TrampolineParam() + "}";
        }
    }

    /**
     * Navigation action from the favourites list to the cart. It carries a required
     * RestaurantSummary under "params" and a boolean under "shouldRestartOnAddMore".
     */
    public static class ViewAllFavouritesToCart implements NavDirections {
        private final HashMap arguments;

        private ViewAllFavouritesToCart(@NonNull RestaurantSummary params,
                boolean shouldRestartOnAddMore) {
            this.arguments = new HashMap();
            if (params == null) {
                throw new IllegalArgumentException(
                        "Argument \"params\" is marked as non-null but was passed a null value.");
            } else {
                this.arguments.put("params", params);
                // The boolean is put in the map together with params, so both keys are always
                // present once construction succeeds.
                this.arguments.put("shouldRestartOnAddMore", shouldRestartOnAddMore);
            }
        }

        /**
         * Replaces the restaurant summary and returns this for chaining. Null is rejected just as
         * in the constructor.
         */
        @NonNull
        public ViewAllFavouritesFragmentDirections.ViewAllFavouritesToCart setParams(
                @NonNull RestaurantSummary params) {
            if (params == null) {
                throw new IllegalArgumentException(
                        "Argument \"params\" is marked as non-null but was passed a null value.");
            } else {
                this.arguments.put("params", params);
                return this;
            }
        }

        /**
         * No null check is needed because the primitive boolean cannot be null. It is boxed into
         * the map.
         */
        @NonNull
        public ViewAllFavouritesFragmentDirections.ViewAllFavouritesToCart setShouldRestartOnAddMore(
                boolean shouldRestartOnAddMore) {
            this.arguments.put("shouldRestartOnAddMore", shouldRestartOnAddMore);
            return this;
        }

        @NonNull
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (this.arguments.containsKey("params")) {
                RestaurantSummary params = (RestaurantSummary) this.arguments.get("params");
                // RestaurantSummary is written as Parcelable when its class implements Parcelable,
                // otherwise as Serializable, and any other type throws
                // UnsupportedOperationException.
                if (Parcelable.class.isAssignableFrom(RestaurantSummary.class)
                        || params == null) {
                    __result.putParcelable("params", Parcelable.class.cast(params));
                } else {
                    if (!Serializable.class.isAssignableFrom(RestaurantSummary.class)) {
                        throw new UnsupportedOperationException(
                                RestaurantSummary.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                    }

                    __result.putSerializable("params",
                            Serializable.class.cast(params));
                }
            }

            // The stored Boolean is unboxed before it goes into the Bundle. That cannot hit a
            // null, because the constructor always stores this key.
            if (this.arguments.containsKey("shouldRestartOnAddMore")) {
                boolean shouldRestartOnAddMore =
                        (Boolean) this.arguments.get("shouldRestartOnAddMore");
                __result.putBoolean("shouldRestartOnAddMore", shouldRestartOnAddMore);
            }

            return __result;
        }

        public int getActionId() {
            return R.id.view_all_favourites_to_cart;
        }

        @NonNull
        public RestaurantSummary getParams() {
            return (RestaurantSummary) this.arguments.get("params");
        }

        /**
         * Unboxes the stored Boolean. It relies on the constructor having stored the key, since a
         * missing key would throw NullPointerException.
         */
        public boolean getShouldRestartOnAddMore() {
            return (Boolean) this.arguments.get("shouldRestartOnAddMore");
        }

        /**
         * Compares the presence of the params key, then equality of the summaries (null-safe),
         * then the presence and value of the flag, and last the action id. It returns false at the
         * first difference.
         */
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            } else if (object != null && getClass() == object.getClass()) {
                ViewAllFavouritesFragmentDirections.ViewAllFavouritesToCart that =
                        (ViewAllFavouritesFragmentDirections.ViewAllFavouritesToCart) object;
                if (this.arguments.containsKey("params") != that.arguments.containsKey("params")) {
                    return false;
                } else {
                    if (this.getParams() != null ? !this.getParams()
                            .equals(that.getParams()) : that.getParams() != null) {
                        return false;
                    }

                    // The key is always set by the constructor, so this presence check only
                    // differs if the map were changed some other way.
                    if (this.arguments.containsKey(
                            "shouldRestartOnAddMore") != that.arguments.containsKey(
                            "shouldRestartOnAddMore")) {
                        return false;
                    } else if (this.getShouldRestartOnAddMore()
                            != that.getShouldRestartOnAddMore()) {
                        return false;
                    } else {
                        return this.getActionId() == that.getActionId();
                    }
                }
            } else {
                return false;
            }
        }

        /**
         * Mixes the summary hash, the flag and the action id with the multiplier 31. For summary
         * hash h, flag true and action id a, this gives 31 * (31 * (31 + h) + 1) + a = 29822 +
         * 961h + a, with int overflow wrapping.
         */
        public int hashCode() {
            int result = 1;
            result = 31 * result + (this.getParams() != null ? this.getParams()
                    .hashCode() : 0);
            // The flag adds 1 when true and 0 when false, so actions that differ only in the flag
            // usually hash differently.
            result = 31 * result + (this.getShouldRestartOnAddMore() ? 1 : 0);
            result = 31 * result + this.getActionId();
            return result;
        }

        /**
         * The text lists the action id, then the summary's own toString, then the flag.
         */
        public String toString() {
            return "ViewAllFavouritesToCart(actionId=" + this.getActionId() + "){params=" + this.getParams() + ", shouldRestartOnAddMore=" + this.getShouldRestartOnAddMore() + "}";
        }
    }
}

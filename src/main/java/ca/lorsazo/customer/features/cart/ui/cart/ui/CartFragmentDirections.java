/*
 * Builds the NavDirections objects the cart screen hands to the Navigation library, each pairing
 * an action id with the arguments for that move. Most factories return the matching object from
 * WelcomeNavDirections unchanged; the rest build nested classes defined below that keep their
 * arguments in a private HashMap keyed by argument name. When navigating, the controller reads
 * getActionId() and getArguments(); getArguments() turns the map into a fresh Bundle, writing
 * object values as Parcelable or Serializable and filling defaults for unset primitives. Required
 * object arguments are null-checked in the constructor and in every setter, and setters return
 * this so they can be chained before the object is passed on.
 */
package ca.lorsazo.customer.features.cart.ui.cart.ui;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import ca.lorsazo.customer.cart.api.domain.model.TaxesAndFeesDetails;
import ca.lorsazo.customer.concrete.menuItem.ui.model.MenuScreenArguments;
import ca.lorsazo.customer.features.address.ui.savedaddress.SavedAddressesParams;
import ca.lorsazo.customer.features.checkout.ui.AlcoholInstructionsParams;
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
import com.lorretor.lorsazo_android.fragments.CustomDialogParams;

import java.io.Serializable;
import java.util.HashMap;

public class CartFragmentDirections {
    /**
     * The private constructor blocks instances, so the class is used only through its static
     * factories.
     */
    private CartFragmentDirections() {
    }

    @NonNull
    public static ActionCartToAlcoholInstructions actionCartToAlcoholInstructions(
            @NonNull AlcoholInstructionsParams params) {
        return new ActionCartToAlcoholInstructions(params);
    }

    /**
     * Delegating factories pass their argument straight through and return WelcomeNavDirections'
     * own object, so its action id, argument keys and any null checks are set there, not in this
     * class.
     */
    @NonNull
    public static WelcomeNavDirections.ActionOpenCartFragment actionOpenCartFragment(
            @NonNull RestaurantSummary restaurant) {
        return WelcomeNavDirections.actionOpenCartFragment(restaurant);
    }

    @NonNull
    public static WelcomeNavDirections.ActionOpenTaxesFeesBottomSheet actionOpenTaxesFeesBottomSheet(
            @NonNull TaxesAndFeesDetails taxesAndFeesDetails) {
        return WelcomeNavDirections.actionOpenTaxesFeesBottomSheet(taxesAndFeesDetails);
    }

    @NonNull
    public static WelcomeNavDirections.ActionShowScoreDialog actionShowScoreDialog(
            @NonNull PartnerInformationModalParams params) {
        return WelcomeNavDirections.actionShowScoreDialog(params);
    }

    /**
     * Takes the same MenuScreenArguments as cartToMenuV2Item below but returns
     * WelcomeNavDirections' class, so the two carry different action ids; pick the one whose
     * action is defined from the cart's place in the graph.
     */
    @NonNull
    public static WelcomeNavDirections.ActionToMenuV2Item actionToMenuV2Item(
            @NonNull MenuScreenArguments menuScreenArguments) {
        return WelcomeNavDirections.actionToMenuV2Item(menuScreenArguments);
    }

    /**
     * Takes no arguments: isCheckout and popBackToDestinationId are optional and are set
     * afterwards on the returned object, falling back to false and 0 when left unset.
     */
    @NonNull
    public static CartFragmentToCreateAccount cartFragmentToCreateAccount() {
        return new CartFragmentToCreateAccount();
    }

    @NonNull
    public static CartFragmentToCustomDialog cartFragmentToCustomDialog(
            @NonNull CustomDialogParams params) {
        return new CartFragmentToCustomDialog(params);
    }

    @NonNull
    public static CartFragmentToFreeItemBottomSheet cartFragmentToFreeItemBottomSheet(
            @NonNull FreeItemParams params) {
        return new CartFragmentToFreeItemBottomSheet(params);
    }

    /**
     * Builds a CartToCheckout carrying R.id.cart_to_checkout under the key "params"; toCheckout
     * further down takes the same CheckoutParams type but returns WelcomeNavDirections' action.
     */
    @NonNull
    public static CartToCheckout cartToCheckout(@NonNull CheckoutParams params) {
        return new CartToCheckout(params);
    }

    @NonNull
    public static CartToMenuV2Item cartToMenuV2Item(
            @NonNull MenuScreenArguments menuScreenArguments) {
        return new CartToMenuV2Item(menuScreenArguments);
    }

    @NonNull
    public static WelcomeNavDirections.OrderReviewToHelpView orderReviewToHelpView(
            @NonNull HelpParams helpParams) {
        return WelcomeNavDirections.orderReviewToHelpView(helpParams);
    }

    /**
     * The declared return type is plain NavDirections, so callers get only the action id and
     * Bundle, with no typed getters or setters to adjust.
     */
    @NonNull
    public static NavDirections orderReviewToRewardsLevelUp() {
        return WelcomeNavDirections.orderReviewToRewardsLevelUp();
    }

    @NonNull
    public static WelcomeNavDirections.OrderReviewToSelfServe orderReviewToSelfServe(
            @NonNull HelpParams helpParams) {
        return WelcomeNavDirections.orderReviewToSelfServe(helpParams);
    }

    @NonNull
    public static WelcomeNavDirections.OrderReviewToTrackerDetail orderReviewToTrackerDetail(
            @NonNull OrderTrackerData orderTrackerData) {
        return WelcomeNavDirections.orderReviewToTrackerDetail(orderTrackerData);
    }

    @NonNull
    public static WelcomeNavDirections.ShowFreeItemBottomSheet showFreeItemBottomSheet(
            @NonNull FreeItemParams params) {
        return WelcomeNavDirections.showFreeItemBottomSheet(params);
    }

    /**
     * The restaurant id String is forwarded as is; what WelcomeNavDirections does with it is
     * decided there.
     */
    @NonNull
    public static WelcomeNavDirections.ShowRestaurantOffersBottomSheet showRestaurantOffersBottomSheet(
            @NonNull String restaurantId) {
        return WelcomeNavDirections.showRestaurantOffersBottomSheet(restaurantId);
    }

    @NonNull
    public static NavDirections toAccountSettings() {
        return WelcomeNavDirections.toAccountSettings();
    }

    @NonNull
    public static WelcomeNavDirections.ToAddressSelection toAddressSelection() {
        return WelcomeNavDirections.toAddressSelection();
    }

    /**
     * Same parameter type as cartToCheckout, but the action id is whatever WelcomeNavDirections
     * defines for ToCheckout.
     */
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
     * Forwards the email String unchanged.
     */
    @NonNull
    public static WelcomeNavDirections.ToForgotPassword toForgotPassword(@NonNull String email) {
        return WelcomeNavDirections.toForgotPassword(email);
    }

    @NonNull
    public static NavDirections toGiftCards() {
        return WelcomeNavDirections.toGiftCards();
    }

    @NonNull
    public static WelcomeNavDirections.ToHelp toHelp(@NonNull HelpParams helpParams) {
        return WelcomeNavDirections.toHelp(helpParams);
    }

    @NonNull
    public static WelcomeNavDirections.ToHome toHome(@NonNull HomeViewArgs args) {
        return WelcomeNavDirections.toHome(args);
    }

    @NonNull
    public static WelcomeNavDirections.ToImageDelivered toImageDelivered(
            @NonNull OrderDeliveredImageArgs orderDeliveredImageArgs) {
        return WelcomeNavDirections.toImageDelivered(orderDeliveredImageArgs);
    }

    @NonNull
    public static WelcomeNavDirections.ToInviteFriends toInviteFriends(
            @NonNull InviteFriendsFragment.Source source) {
        return WelcomeNavDirections.toInviteFriends(source);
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
    public static WelcomeNavDirections.ToOrderCancelled toOrderCancelled(
            @NonNull OrderCancelledParams params) {
        return WelcomeNavDirections.toOrderCancelled(params);
    }

    @NonNull
    public static WelcomeNavDirections.ToOrderTrackerController toOrderTrackerController(
            @NonNull OrderTrackerControllerParams orderTrackerControllerParam) {
        return WelcomeNavDirections.toOrderTrackerController(orderTrackerControllerParam);
    }

    @NonNull
    public static WelcomeNavDirections.ToOrderTrackerV2 toOrderTrackerV2(
            @NonNull OrderTrackerParams params) {
        return WelcomeNavDirections.toOrderTrackerV2(params);
    }

    @NonNull
    public static WelcomeNavDirections.ToPartnersOffers toPartnersOffers(@NonNull String partnerId) {
        return WelcomeNavDirections.toPartnersOffers(partnerId);
    }

    @NonNull
    public static WelcomeNavDirections.ToProfile toProfile(@NonNull ProfileParams profileParam) {
        return WelcomeNavDirections.toProfile(profileParam);
    }

    @NonNull
    public static WelcomeNavDirections.ToSavedAddresses toSavedAddresses(
            @NonNull SavedAddressesParams savedAddressesParams) {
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
     * The destination reads the value under the key "Step3TrampolineParam", which is capitalised
     * differently from the Java parameter name; the key, not the parameter, is what must match.
     */
    @NonNull
    public static ToStep3Trampoline toStep3Trampoline(@NonNull Step3Params step3TrampolineParam) {
        return new ToStep3Trampoline(step3TrampolineParam);
    }

    /**
     * Carries one required AlcoholInstructionsParams under the key "params" for the action
     * R.id.action_cart_to_alcohol_instructions.
     */
    public static class ActionCartToAlcoholInstructions implements NavDirections {
        /**
         * Maps argument names to values; getArguments() reuses these names as Bundle keys, so they
         * must match the argument names the destination reads. The map is mutable through the
         * setter, so equals() and hashCode() change if it is edited after the object is stored in
         * a hashed collection.
         */
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        private ActionCartToAlcoholInstructions(@NonNull AlcoholInstructionsParams params) {
            // Rejects null so that the "params" entry, once stored, is never null; getParams() and
            // getArguments() rely on this.
            if (params == null) {
                throw new IllegalArgumentException(
                        "Argument \"params\" is marked as non-null but was passed a null value.");
            }
            // Stored under the literal key "params", which getParams(), equals() and
            // getArguments() all read.
            arguments.put("params", params);
        }

        /**
         * Two directions are equal when they are the same class, hold the same argument keys and
         * equal values, and share an action id.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (o == null || getClass() != o.getClass()) {
                return false;
            }
            ActionCartToAlcoholInstructions that = (ActionCartToAlcoholInstructions) o;
            // Compares presence before value, so an unset argument and one set to an equal value
            // are told apart; here the constructor always sets "params", so any two instances pass
            // this step.
            if (arguments.containsKey("params") != that.arguments.containsKey("params")) {
                return false;
            }
            // Null-safe comparison that defers to AlcoholInstructionsParams.equals for the actual
            // match.
            if (getParams() != null ? !getParams().equals(that.getParams())
                    : that.getParams() != null) {
                return false;
            }
            // getActionId() returns a constant, so once getClass() has matched this last test
            // holds for any two instances.
            return getActionId() == that.getActionId();
        }

        @Override
        public int hashCode() {
            // Folds in the same fields equals() compares, so equal objects hash alike; with a
            // params hash of h and action id a the result is 31*(31*1 + h) + a = 961 + 31h + a,
            // wrapping on int overflow.
            int result = 1;
            result = 31 * result + (getParams() != null ? getParams().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        @SuppressWarnings("unchecked")
        public Bundle getArguments() {
            // A new Bundle is built on every call, so changes a caller makes to it do not reach
            // the stored map.
            Bundle __result = new Bundle();
            if (arguments.containsKey("params")) {
                AlcoholInstructionsParams params =
                        (AlcoholInstructionsParams) arguments.get("params");
                // The test is on the declared type AlcoholInstructionsParams, not on the runtime
                // class of the value, so every call takes the same branch; Parcelable wins when
                // the type is both Parcelable and Serializable.
                if (Parcelable.class.isAssignableFrom(AlcoholInstructionsParams.class)
                        || params == null) {
                    __result.putParcelable("params",
                            Parcelable.class.cast(params));
                } else if (Serializable.class.isAssignableFrom(AlcoholInstructionsParams.class)) {
                    __result.putSerializable("params", Serializable.class.cast(params));
                } else {
                    // Neither interface is implemented: the failure shows up only when the Bundle
                    // is built during navigation, not when the direction is created.
                    throw new UnsupportedOperationException(AlcoholInstructionsParams.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            return __result;
        }

        @Override
        public int getActionId() {
            // The id must name an action in the navigation graph that starts from the cart's
            // destination, or the controller cannot resolve it.
            return R.id.action_cart_to_alcohol_instructions;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public AlcoholInstructionsParams getParams() {
            // Returns the stored value; since the constructor and setter refuse null, this is
            // non-null for any instance built through this class.
            return (AlcoholInstructionsParams) arguments.get("params");
        }

        @NonNull
        @SuppressWarnings("unchecked")
        public ActionCartToAlcoholInstructions setParams(@NonNull AlcoholInstructionsParams params) {
            if (params == null) {
                throw new IllegalArgumentException(
                        "Argument \"params\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("params", params);
            return this;
        }

        @Override
        public String toString() {
            // Prints the action id and params, for logging.
            return "ActionCartToAlcoholInstructions(actionId=" + getActionId() + "){" +
                    "params=" + getParams() +
                    "}";
        }
    }

    /**
     * Carries one required FreeItemParams under "params" for the action
     * R.id.cart_fragment_to_free_item_bottom_sheet; it works the same way as
     * ActionCartToAlcoholInstructions.
     */
    public static class CartFragmentToFreeItemBottomSheet implements NavDirections {
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        private CartFragmentToFreeItemBottomSheet(@NonNull FreeItemParams params) {
            // Null check at construction keeps the "params" entry non-null for the getters and
            // Bundle writer.
            if (params == null) {
                throw new IllegalArgumentException(
                        "Argument \"params\" is marked as non-null but was passed a null value.");
            }
            arguments.put("params", params);
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (o == null || getClass() != o.getClass()) {
                return false;
            }
            CartFragmentToFreeItemBottomSheet that = (CartFragmentToFreeItemBottomSheet) o;
            if (arguments.containsKey("params") != that.arguments.containsKey("params")) {
                return false;
            }
            // Defers to FreeItemParams.equals after the presence check on "params".
            if (getParams() != null ? !getParams().equals(that.getParams())
                    : that.getParams() != null) {
                return false;
            }
            return getActionId() == that.getActionId();
        }

        @Override
        public int hashCode() {
            int result = 1;
            result = 31 * result + (getParams() != null ? getParams().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        @SuppressWarnings("unchecked")
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (arguments.containsKey("params")) {
                FreeItemParams params = (FreeItemParams) arguments.get("params");
                // Chooses the Bundle write by the declared FreeItemParams type: Parcelable first,
                // then Serializable, otherwise an exception at navigation time.
                if (Parcelable.class.isAssignableFrom(FreeItemParams.class)
                        || params == null) {
                    __result.putParcelable("params",
                            Parcelable.class.cast(params));
                } else if (Serializable.class.isAssignableFrom(FreeItemParams.class)) {
                    __result.putSerializable("params", Serializable.class.cast(params));
                } else {
                    throw new UnsupportedOperationException(FreeItemParams.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            return __result;
        }

        @Override
        public int getActionId() {
            // This id belongs to the cart's own action, separate from the one returned by
            // showFreeItemBottomSheet above.
            return R.id.cart_fragment_to_free_item_bottom_sheet;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public FreeItemParams getParams() {
            return (FreeItemParams) arguments.get("params");
        }

        @NonNull
        @SuppressWarnings("unchecked")
        public CartFragmentToFreeItemBottomSheet setParams(@NonNull FreeItemParams params) {
            if (params == null) {
                throw new IllegalArgumentException(
                        "Argument \"params\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("params", params);
            return this;
        }

        @Override
        public String toString() {
            return "CartFragmentToFreeItemBottomSheet(actionId=" + getActionId() + "){" +
                    "params=" + getParams() +
                    "}";
        }
    }

    /**
     * Carries two optional primitive arguments, isCheckout and popBackToDestinationId; a key is
     * absent from the map until its setter runs.
     */
    public static class CartFragmentToCreateAccount implements NavDirections {
        private final HashMap arguments = new HashMap();

        /**
         * Nothing is put in the map, so a fresh instance reports false and 0 through its getters
         * and its Bundle.
         */
        private CartFragmentToCreateAccount() {
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public CartFragmentToCreateAccount setIsCheckout(boolean isCheckout) {
            // The boolean is boxed into a Boolean in the raw map; the (boolean) cast in the
            // getters and in getArguments() unboxes it.
            this.arguments.put("isCheckout", isCheckout);
            return this;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public CartFragmentToCreateAccount setPopBackToDestinationId(int popBackToDestinationId) {
            // Stored boxed as an Integer; with no setter call the value reported is 0.
            this.arguments.put("popBackToDestinationId", popBackToDestinationId);
            return this;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (o == null || getClass() != o.getClass()) {
                return false;
            }
            CartFragmentToCreateAccount that = (CartFragmentToCreateAccount) o;
            // Presence is compared as well as value, so an instance with isCheckout explicitly set
            // to false is not equal to one where it was never set, even though getIsCheckout()
            // returns false for both.
            if (arguments.containsKey("isCheckout") != that.arguments.containsKey("isCheckout")) {
                return false;
            }
            if (getIsCheckout() != that.getIsCheckout()) {
                return false;
            }
            // Same presence rule for popBackToDestinationId: explicitly 0 and unset compare
            // unequal.
            if (arguments.containsKey("popBackToDestinationId") != that.arguments.containsKey("popBackToDestinationId")) {
                return false;
            }
            if (getPopBackToDestinationId() != that.getPopBackToDestinationId()) {
                return false;
            }
            return getActionId() == that.getActionId();
        }

        @Override
        public int hashCode() {
            int result = 1;
            // Hashes only the resolved values, so unset and explicit defaults hash alike; that
            // still agrees with equals(), which only adds stricter checks. Example: isCheckout
            // true, popBackToDestinationId 5, action id a gives 31*(31*(31*1 + 1) + 5) + a =
            // 31*997 + a = 30907 + a.
            result = 31 * result + (getIsCheckout() ? 1 : 0);
            result = 31 * result + getPopBackToDestinationId();
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        @SuppressWarnings("unchecked")
        public Bundle getArguments() {
            // Both keys are always written, with defaults for unset ones, so the receiving side
            // always finds isCheckout and popBackToDestinationId in the Bundle.
            Bundle __result = new Bundle();
            if (arguments.containsKey("isCheckout")) {
                // Safe unboxing: the key can only have been filled by setIsCheckout with a
                // Boolean.
                boolean isCheckout = (boolean) arguments.get("isCheckout");
                __result.putBoolean("isCheckout", isCheckout);
            } else {
                __result.putBoolean("isCheckout", false);
            }
            if (arguments.containsKey("popBackToDestinationId")) {
                // Only setPopBackToDestinationId fills this key, so the value is always an
                // Integer.
                int popBackToDestinationId = (int) arguments.get("popBackToDestinationId");
                __result.putInt("popBackToDestinationId", popBackToDestinationId);
            } else {
                // Written as 0 when unset, matching getPopBackToDestinationId() so the Bundle and
                // the getter agree.
                __result.putInt("popBackToDestinationId", 0);
            }
            return __result;
        }

        @Override
        public int getActionId() {
            // Action id used by the controller to find the create-account move from the cart.
            return R.id.cart_fragment_to_create_account;
        }

        @SuppressWarnings("unchecked")
        public boolean getIsCheckout() {
            // Unset argument falls back to the same default as getArguments()
            if (!arguments.containsKey("isCheckout")) {
                return false;
            }
            return (boolean) arguments.get("isCheckout");
        }

        @SuppressWarnings("unchecked")
        public int getPopBackToDestinationId() {
            // Unset argument falls back to the same default as getArguments()
            if (!arguments.containsKey("popBackToDestinationId")) {
                return 0;
            }
            return (int) arguments.get("popBackToDestinationId");
        }

        @Override
        public String toString() {
            // Prints resolved values, so unset arguments appear as false and 0 rather than as
            // missing.
            return "CartFragmentToCreateAccount(actionId=" + getActionId() + "){" +
                    "isCheckout=" + getIsCheckout() +
                    ", popBackToDestinationId=" + getPopBackToDestinationId() +
                    "}";
        }
    }

    /**
     * Carries one required Step3Params under the key "Step3TrampolineParam" for the action
     * R.id.to_step3_trampoline.
     */
    public static class ToStep3Trampoline implements NavDirections {
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        private ToStep3Trampoline(@NonNull Step3Params step3TrampolineParam) {
            // The error message names the Bundle key, not the Java parameter, so it matches what
            // the destination declares.
            if (step3TrampolineParam == null) {
                throw new IllegalArgumentException(
                        "Argument \"Step3TrampolineParam\" is marked as non-null but was passed a null value.");
            }
            // The capitalised key is used consistently by the getter, setter, equals(), hashCode()
            // and getArguments(); renaming it in one place only would make the others read a
            // missing entry.
            arguments.put("Step3TrampolineParam", step3TrampolineParam);
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (o == null || getClass() != o.getClass()) {
                return false;
            }
            ToStep3Trampoline that = (ToStep3Trampoline) o;
            if (arguments.containsKey("Step3TrampolineParam") != that.arguments.containsKey("Step3TrampolineParam")) {
                return false;
            }
            // Defers to Step3Params.equals once both sides hold the key.
            if (getStep3TrampolineParam() != null ? !getStep3TrampolineParam().equals(that.getStep3TrampolineParam()) : that.getStep3TrampolineParam() != null) {
                return false;
            }
            return getActionId() == that.getActionId();
        }

        @Override
        public int hashCode() {
            int result = 1;
            // Same 31-based fold as the other classes: 961 + 31 times the Step3Params hash plus
            // the action id.
            result = 31 * result + (getStep3TrampolineParam() != null ? getStep3TrampolineParam().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        @SuppressWarnings("unchecked")
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (arguments.containsKey("Step3TrampolineParam")) {
                Step3Params step3TrampolineParam = (Step3Params) arguments.get("Step3TrampolineParam");
                // Decided by the declared Step3Params type; a type that is neither Parcelable nor
                // Serializable throws here when the Bundle is built.
                if (Parcelable.class.isAssignableFrom(Step3Params.class) || step3TrampolineParam == null) {
                    __result.putParcelable("Step3TrampolineParam", Parcelable.class.cast(step3TrampolineParam));
                } else if (Serializable.class.isAssignableFrom(Step3Params.class)) {
                    __result.putSerializable("Step3TrampolineParam", Serializable.class.cast(step3TrampolineParam));
                } else {
                    throw new UnsupportedOperationException(Step3Params.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            return __result;
        }

        @Override
        public int getActionId() {
            // Must match the action defined for the cart in the navigation graph.
            return R.id.to_step3_trampoline;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public Step3Params getStep3TrampolineParam() {
            return (Step3Params) arguments.get("Step3TrampolineParam");
        }

        @NonNull
        @SuppressWarnings("unchecked")
        public ToStep3Trampoline setStep3TrampolineParam(@NonNull Step3Params step3TrampolineParam) {
            if (step3TrampolineParam == null) {
                throw new IllegalArgumentException(
                        "Argument \"Step3TrampolineParam\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("Step3TrampolineParam", step3TrampolineParam);
            return this;
        }

        @Override
        public String toString() {
            return "ToStep3Trampoline(actionId=" + getActionId() + "){" +
                    "Step3TrampolineParam=" + getStep3TrampolineParam() +
                    "}";
        }
    }

    /**
     * Carries one required CheckoutParams under "params" for R.id.cart_to_checkout, the cart's own
     * checkout action.
     */
    public static class CartToCheckout implements NavDirections {
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        private CartToCheckout(@NonNull CheckoutParams params) {
            // Fails at construction, so no CartToCheckout exists with a null "params" entry.
            if (params == null) {
                throw new IllegalArgumentException(
                        "Argument \"params\" is marked as non-null but was passed a null value.");
            }
            arguments.put("params", params);
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (o == null || getClass() != o.getClass()) {
                return false;
            }
            CartToCheckout that = (CartToCheckout) o;
            if (arguments.containsKey("params") != that.arguments.containsKey("params")) {
                return false;
            }
            // Equality rests on CheckoutParams.equals for the stored values.
            if (getParams() != null ? !getParams().equals(that.getParams())
                    : that.getParams() != null) {
                return false;
            }
            return getActionId() == that.getActionId();
        }

        @Override
        public int hashCode() {
            int result = 1;
            result = 31 * result + (getParams() != null ? getParams().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        @SuppressWarnings("unchecked")
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (arguments.containsKey("params")) {
                CheckoutParams params = (CheckoutParams) arguments.get("params");
                // Declared CheckoutParams type decides between putParcelable and putSerializable;
                // the null branch is not reached for instances built through this class.
                if (Parcelable.class.isAssignableFrom(CheckoutParams.class)
                        || params == null) {
                    __result.putParcelable("params",
                            Parcelable.class.cast(params));
                } else if (Serializable.class.isAssignableFrom(CheckoutParams.class)) {
                    __result.putSerializable("params", Serializable.class.cast(params));
                } else {
                    throw new UnsupportedOperationException(CheckoutParams.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            return __result;
        }

        @Override
        public int getActionId() {
            // Distinct from the action carried by WelcomeNavDirections.ToCheckout, even though
            // both take CheckoutParams.
            return R.id.cart_to_checkout;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public CheckoutParams getParams() {
            return (CheckoutParams) arguments.get("params");
        }

        @NonNull
        @SuppressWarnings("unchecked")
        public CartToCheckout setParams(@NonNull CheckoutParams params) {
            if (params == null) {
                throw new IllegalArgumentException(
                        "Argument \"params\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("params", params);
            return this;
        }

        @Override
        public String toString() {
            return "CartToCheckout(actionId=" + getActionId() + "){" +
                    "params=" + getParams() +
                    "}";
        }
    }

    /**
     * Carries one required CustomDialogParams under "params" for
     * R.id.cart_fragment_to_custom_dialog.
     */
    public static class CartFragmentToCustomDialog implements NavDirections {
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        private CartFragmentToCustomDialog(@NonNull CustomDialogParams params) {
            // Keeps the stored "params" entry non-null for the getter and Bundle writer.
            if (params == null) {
                throw new IllegalArgumentException(
                        "Argument \"params\" is marked as non-null but was passed a null value.");
            }
            arguments.put("params", params);
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (o == null || getClass() != o.getClass()) {
                return false;
            }
            CartFragmentToCustomDialog that = (CartFragmentToCustomDialog) o;
            if (arguments.containsKey("params") != that.arguments.containsKey("params")) {
                return false;
            }
            if (getParams() != null ? !getParams().equals(that.getParams())
                    : that.getParams() != null) {
                return false;
            }
            return getActionId() == that.getActionId();
        }

        @Override
        public int hashCode() {
            int result = 1;
            // Hash follows the CustomDialogParams hash and the constant action id, in step with
            // equals().
            result = 31 * result + (getParams() != null ? getParams().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        @SuppressWarnings("unchecked")
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (arguments.containsKey("params")) {
                CustomDialogParams params = (CustomDialogParams) arguments.get("params");
                // Write method chosen by the declared CustomDialogParams type, Parcelable first,
                // else Serializable, else an exception at navigation time.
                if (Parcelable.class.isAssignableFrom(CustomDialogParams.class)
                        || params == null) {
                    __result.putParcelable("params",
                            Parcelable.class.cast(params));
                } else if (Serializable.class.isAssignableFrom(CustomDialogParams.class)) {
                    __result.putSerializable("params", Serializable.class.cast(params));
                } else {
                    throw new UnsupportedOperationException(CustomDialogParams.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            return __result;
        }

        @Override
        public int getActionId() {
            // Action id the controller resolves against the cart's destination in the graph.
            return R.id.cart_fragment_to_custom_dialog;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public CustomDialogParams getParams() {
            return (CustomDialogParams) arguments.get("params");
        }

        @NonNull
        @SuppressWarnings("unchecked")
        public CartFragmentToCustomDialog setParams(@NonNull CustomDialogParams params) {
            if (params == null) {
                throw new IllegalArgumentException(
                        "Argument \"params\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("params", params);
            return this;
        }

        @Override
        public String toString() {
            return "CartFragmentToCustomDialog(actionId=" + getActionId() + "){" +
                    "params=" + getParams() +
                    "}";
        }
    }

    /**
     * Carries one required MenuScreenArguments under the key "menuScreenArguments" for
     * R.id.cart_to_menu_v2_item.
     */
    public static class CartToMenuV2Item implements NavDirections {
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        private CartToMenuV2Item(@NonNull MenuScreenArguments menuScreenArguments) {
            // Null is rejected here and in the setter, so the getter never returns null for
            // instances made by cartToMenuV2Item.
            if (menuScreenArguments == null) {
                throw new IllegalArgumentException(
                        "Argument \"menuScreenArguments\" is marked as non-null but was passed a null value.");
            }
            // The key is the full name "menuScreenArguments", unlike the "params" key used by the
            // other single-argument classes; the destination reads it under that name.
            arguments.put("menuScreenArguments", menuScreenArguments);
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (o == null || getClass() != o.getClass()) {
                return false;
            }
            CartToMenuV2Item that = (CartToMenuV2Item) o;
            if (arguments.containsKey("menuScreenArguments") != that.arguments.containsKey("menuScreenArguments")) {
                return false;
            }
            // Compared through MenuScreenArguments.equals once both sides hold the key.
            if (getMenuScreenArguments() != null ? !getMenuScreenArguments().equals(that.getMenuScreenArguments()) : that.getMenuScreenArguments() != null) {
                return false;
            }
            return getActionId() == that.getActionId();
        }

        @Override
        public int hashCode() {
            int result = 1;
            // Example: with an argument hash of h and action id a, the result is 961 + 31h + a,
            // computed in wrapping int arithmetic.
            result = 31 * result + (getMenuScreenArguments() != null ? getMenuScreenArguments().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        @SuppressWarnings("unchecked")
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (arguments.containsKey("menuScreenArguments")) {
                MenuScreenArguments menuScreenArguments = (MenuScreenArguments) arguments.get("menuScreenArguments");
                // The branch depends on the declared MenuScreenArguments type, not the runtime
                // value, so it is the same on every call.
                if (Parcelable.class.isAssignableFrom(MenuScreenArguments.class) || menuScreenArguments == null) {
                    __result.putParcelable("menuScreenArguments", Parcelable.class.cast(menuScreenArguments));
                } else if (Serializable.class.isAssignableFrom(MenuScreenArguments.class)) {
                    __result.putSerializable("menuScreenArguments", Serializable.class.cast(menuScreenArguments));
                } else {
                    throw new UnsupportedOperationException(MenuScreenArguments.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            return __result;
        }

        @Override
        public int getActionId() {
            // Separate from the action carried by WelcomeNavDirections.ActionToMenuV2Item,
            // although both take MenuScreenArguments.
            return R.id.cart_to_menu_v2_item;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public MenuScreenArguments getMenuScreenArguments() {
            return (MenuScreenArguments) arguments.get("menuScreenArguments");
        }

        @NonNull
        @SuppressWarnings("unchecked")
        public CartToMenuV2Item setMenuScreenArguments(@NonNull MenuScreenArguments menuScreenArguments) {
            if (menuScreenArguments == null) {
                throw new IllegalArgumentException(
                        "Argument \"menuScreenArguments\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("menuScreenArguments", menuScreenArguments);
            return this;
        }

        @Override
        public String toString() {
            // Prints the action id and the menu arguments, for logging.
            return "CartToMenuV2Item(actionId=" + getActionId() + "){" +
                    "menuScreenArguments=" + getMenuScreenArguments() +
                    "}";
        }
    }
}

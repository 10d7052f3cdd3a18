/*
 * Builds NavDirections objects for the Navigation component. Each static factory returns one of
 * two things: an ActionOnlyNavDirections that carries only an action id, or an instance of a
 * nested class that pairs a fixed R.id action with named arguments. Each nested class keeps its
 * arguments in a raw HashMap, filled by the constructor and by chainable setters, and turns them
 * into a Bundle only when getArguments is called; optional keys left unset are filled with
 * defaults at that point. Required arguments go to the factory and, in most classes, are
 * null-checked at construction; optional ones are added afterwards with setters. Because of this,
 * a caller builds an instance, adjusts it, and then passes it on to navigate. equals, hashCode and
 * toString all read through the getters, so two instances match when their action id, their
 * argument values and which keys were set all match.
 */
package com.lorretor.lorsazo_android;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import ca.lorsazo.customer.cart.api.domain.model.TaxesAndFeesDetails;
import ca.lorsazo.customer.concrete.menuItem.ui.model.MenuScreenArguments;
import ca.lorsazo.customer.features.address.ui.savedaddress.SavedAddressesParams;
import ca.lorsazo.customer.features.checkout.ui.CheckoutParams;
import ca.lorsazo.customer.features.freeitems.ui.FreeItemParams;
import ca.lorsazo.customer.features.help.ui.HelpParams;
import ca.lorsazo.customer.features.home.ui.home.HomeViewArgs;
import ca.lorsazo.customer.features.invite.ui.InviteFriendsFragment.Source;
import ca.lorsazo.customer.features.order.model.OrderTrackerData;
import ca.lorsazo.customer.features.order.ui.cancelled.OrderCancelledParams;
import ca.lorsazo.customer.features.order.ui.tracker.controller.OrderTrackerControllerParams;
import ca.lorsazo.customer.features.order.ui.tracker.navigation.OrderTrackerParams;
import ca.lorsazo.customer.features.partnerinformation.PartnerInformationModalParams;
import ca.lorsazo.customer.features.restaurantdetails.model.MenuItemParams;
import ca.lorsazo.customer.features.rewards.ui.levelup.RewardsLevelUpData;
import ca.lorsazo.customer.orderreview.api.data.model.deliveryimage.OrderDeliveredImageArgs;
import ca.lorsazo.customer.shim.profile.ProfileParams;
import ca.lorsazo.customer.shim.restaurant.RestaurantSummary;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Holds only static factories and static nested direction classes; it keeps no state of its own.
 */
public class WelcomeNavDirections {
    /**
     * Private so the holder cannot be instantiated; everything in it is static.
     */
    private WelcomeNavDirections() {
    }

    /**
     * Wraps the required RestaurantSummary in a cart direction. shouldRestartOnAddMore stays unset
     * and is sent as false unless setShouldRestartOnAddMore is called on the result. A null params
     * throws IllegalArgumentException from the private constructor.
     */
    @NonNull
    public static ActionOpenCartFragment actionOpenCartFragment(@NonNull RestaurantSummary params) {
        return new ActionOpenCartFragment(params);
    }

    /**
     * Wraps the required taxes-and-fees details in a direction; a null value throws
     * IllegalArgumentException before anything is stored.
     */
    @NonNull
    public static ActionOpenTaxesFeesBottomSheet actionOpenTaxesFeesBottomSheet(@NonNull TaxesAndFeesDetails taxesFees) {
        return new ActionOpenTaxesFeesBottomSheet(taxesFees);
    }

    /**
     * Wraps the PartnerInformationModalParams in a score-dialog direction; null is rejected with
     * IllegalArgumentException.
     */
    @NonNull
    public static ActionShowScoreDialog actionShowScoreDialog(@NonNull PartnerInformationModalParams params) {
        return new ActionShowScoreDialog(params);
    }

    /**
     * Since ActionToMenuItemDetails has only a private constructor and no public two-argument one,
     * this factory is the only way to create it.
     */
    @NonNull
    public static ActionToMenuItemDetails actionToMenuItemDetails(@NonNull MenuItemParams params) {
        return new ActionToMenuItemDetails(params);
    }

    /**
     * Wraps the MenuScreenArguments under the key "menuScreenArguments"; null is rejected at
     * construction.
     */
    @NonNull
    public static ActionToMenuV2Item actionToMenuV2Item(@NonNull MenuScreenArguments menuScreenArguments) {
        return new ActionToMenuV2Item(menuScreenArguments);
    }

    /**
     * Wraps the HelpParams under the key "params" for the order-review-to-help action; null is
     * rejected.
     */
    @NonNull
    public static OrderReviewToHelpView orderReviewToHelpView(@NonNull HelpParams params) {
        return new OrderReviewToHelpView(params);
    }

    /**
     * Shares the action id order_review_to_rewards_level_up with the overload below but carries no
     * arguments. Its bundle has no "data" key, and since equals also compares classes, it never
     * equals an OrderReviewToRewardsLevelUp.
     */
    @NonNull
    public static NavDirections orderReviewToRewardsLevelUp() {
        return new ActionOnlyNavDirections(R.id.order_review_to_rewards_level_up);
    }

    /**
     * Overload that carries RewardsLevelUpData under "data". Its class has no public constructor,
     * so this is the only way to create it.
     */
    @NonNull
    public static OrderReviewToRewardsLevelUp orderReviewToRewardsLevelUp(@NonNull RewardsLevelUpData data) {
        return new OrderReviewToRewardsLevelUp(data);
    }

    /**
     * Stores the HelpParams under the key "helpParams", not "params" as the other help directions
     * do. Unlike most constructors here, this one does no null check, so a null passes through and
     * is written as a null entry by getArguments.
     */
    @NonNull
    public static OrderReviewToSelfServe orderReviewToSelfServe(@NonNull HelpParams params) {
        return new OrderReviewToSelfServe(params);
    }

    /**
     * Wraps the OrderTrackerData under "orderTracker"; null is rejected with
     * IllegalArgumentException.
     */
    @NonNull
    public static OrderReviewToTrackerDetail orderReviewToTrackerDetail(
            @NonNull OrderTrackerData orderTracker) {
        return new OrderReviewToTrackerDetail(orderTracker);
    }

    /**
     * Wraps the FreeItemParams under "params" for the free-item bottom sheet; null is rejected.
     */
    @NonNull
    public static ShowFreeItemBottomSheet showFreeItemBottomSheet(@NonNull FreeItemParams params) {
        return new ShowFreeItemBottomSheet(params);
    }

    /**
     * Carries a plain String id. getArguments writes it with putString and skips the
     * Parcelable/Serializable dispatch the object arguments go through.
     */
    @NonNull
    public static ShowRestaurantOffersBottomSheet showRestaurantOffersBottomSheet(
            @NonNull String restaurantId) {
        return new ShowRestaurantOffersBottomSheet(restaurantId);
    }

    /**
     * Argument-free action; the returned object carries only the account-settings action id and an
     * empty bundle.
     */
    @NonNull
    public static NavDirections toAccountSettings() {
        return new ActionOnlyNavDirections(R.id.to_account_settings);
    }

    /**
     * Takes no required arguments. Both optional values are written into the bundle anyway, as
     * false and 0, unless the setters on the result change them.
     */
    @NonNull
    public static ToAddressSelection toAddressSelection() {
        return new ToAddressSelection();
    }

    /**
     * Wraps the CheckoutParams under "params"; null is rejected at construction.
     */
    @NonNull
    public static ToCheckout toCheckout(@NonNull CheckoutParams params) {
        return new ToCheckout(params);
    }

    /**
     * Argument-free action that carries only the dev-options action id.
     */
    @NonNull
    public static NavDirections toDevOptions() {
        return new ActionOnlyNavDirections(R.id.to_dev_options);
    }

    /**
     * Argument-free action that carries only the favourites-onboarding action id.
     */
    @NonNull
    public static NavDirections toFavouritesOnBoarding() {
        return new ActionOnlyNavDirections(R.id.to_favourites_on_boarding);
    }

    /**
     * Needs the toolbar title up front. preFilledEmail is optional and is sent as an empty string
     * until setPreFilledEmail is called.
     */
    @NonNull
    public static ToForgotPassword toForgotPassword(@NonNull String toolbarTitle) {
        return new ToForgotPassword(toolbarTitle);
    }

    /**
     * Argument-free action that carries only the gift-cards action id.
     */
    @NonNull
    public static NavDirections toGiftCards() {
        return new ActionOnlyNavDirections(R.id.to_gift_cards);
    }

    /**
     * Wraps the HelpParams under "params" for the general help action, which is a different action
     * id from orderReviewToHelpView.
     */
    @NonNull
    public static ToHelp toHelp(@NonNull HelpParams params) {
        return new ToHelp(params);
    }

    /**
     * Wraps the HomeViewArgs under "viewArgs"; null is rejected at construction.
     */
    @NonNull
    public static ToHome toHome(@NonNull HomeViewArgs viewArgs) {
        return new ToHome(viewArgs);
    }

    /**
     * Wraps the OrderDeliveredImageArgs under the key "args"; null is rejected.
     */
    @NonNull
    public static ToImageDelivered toImageDelivered(@NonNull OrderDeliveredImageArgs args) {
        return new ToImageDelivered(args);
    }

    /**
     * Wraps an InviteFriendsFragment.Source value under "source"; null is rejected.
     */
    @NonNull
    public static ToInviteFriends toInviteFriends(@NonNull Source source) {
        return new ToInviteFriends(source);
    }

    /**
     * Takes no required arguments. Defaults for partnerId, isCheckout and popBackToDestinationId
     * are filled in by getArguments unless the setters override them.
     */
    @NonNull
    public static ToLogin toLogin() {
        return new ToLogin();
    }

    /**
     * Argument-free action that carries only the maintenance-screen action id.
     */
    @NonNull
    public static NavDirections toMaintenanceFragment() {
        return new ActionOnlyNavDirections(R.id.to_maintenance_fragment);
    }

    /**
     * Wraps the OrderCancelledParams under "params"; null is rejected.
     */
    @NonNull
    public static ToOrderCancelled toOrderCancelled(
            @NonNull OrderCancelledParams params) {
        return new ToOrderCancelled(params);
    }

    /**
     * Wraps the OrderTrackerControllerParams under "params"; null is rejected.
     */
    @NonNull
    public static ToOrderTrackerController toOrderTrackerController(
            @NonNull OrderTrackerControllerParams params) {
        return new ToOrderTrackerController(params);
    }

    /**
     * Wraps the OrderTrackerParams under "params" for the to_order_tracker_v2 action; null is
     * rejected.
     */
    @NonNull
    public static ToOrderTrackerV2 toOrderTrackerV2(@NonNull OrderTrackerParams params) {
        return new ToOrderTrackerV2(params);
    }

    /**
     * Carries the partner id String under "partnerId"; it is written with putString, and null is
     * rejected.
     */
    @NonNull
    public static ToPartnersOffers toPartnersOffers(@NonNull String partnerId) {
        return new ToPartnersOffers(partnerId);
    }

    /**
     * Wraps the ProfileParams under "params"; null is rejected.
     */
    @NonNull
    public static ToProfile toProfile(@NonNull ProfileParams params) {
        return new ToProfile(params);
    }

    /**
     * Wraps the SavedAddressesParams under "params"; null is rejected.
     */
    @NonNull
    public static ToSavedAddresses toSavedAddresses(@NonNull SavedAddressesParams params) {
        return new ToSavedAddresses(params);
    }

    /**
     * Argument-free self-serve action. Its id to_self_serve differs from
     * order_review_to_self_serve, which orderReviewToSelfServe uses with a HelpParams argument.
     */
    @NonNull
    public static NavDirections toSelfServe() {
        return new ActionOnlyNavDirections(R.id.to_self_serve);
    }

    /**
     * Argument-free action that carries only the share-location opt-in action id.
     */
    @NonNull
    public static NavDirections toShareLocationOptIn() {
        return new ActionOnlyNavDirections(R.id.to_share_location_opt_in);
    }

    /**
     * Takes no required arguments; redirectToReferScreen is sent as false unless
     * setRedirectToReferScreen is called on the result.
     */
    @NonNull
    public static ToStart toStart() {
        return new ToStart();
    }

    /**
     * Cart direction with one required RestaurantSummary under "params" and an optional boolean
     * under "shouldRestartOnAddMore". getArguments writes the boolean even when it was never set.
     */
    @SuppressWarnings("unchecked")
    public static class ActionOpenCartFragment implements NavDirections {
        /**
         * Argument values keyed by bundle key. The map is raw, so every getter casts on read. A
         * key exists only after the constructor or a setter has stored it, and equals compares
         * that presence as well as the values.
         */
        private final HashMap arguments = new HashMap();

        /**
         * Checks for null before storing, so a "params" entry stored through this path is never
         * null.
         */
        private ActionOpenCartFragment(@NonNull RestaurantSummary params) {
            if (params == null) {
                // Fails fast on null, so the caller sees the error where the direction is built
                // rather than later in the receiving screen.
                throw new IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("params", params);
        }

        /**
         * The int is not used; this overload only makes the private constructor reachable from
         * outside, with the same null check.
         */
        public ActionOpenCartFragment(@NonNull RestaurantSummary params, int ignored) {
            this(params);
        }

        /**
         * Builds a fresh Bundle on every call, so setter calls made after a bundle was returned do
         * not change that bundle.
         */
        @Override
        @SuppressWarnings("unchecked")
        @NonNull
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (arguments.containsKey("params")) {
                RestaurantSummary params = (RestaurantSummary) arguments.get("params");
                // The isAssignableFrom test is on the declared class, so the branch taken is fixed
                // by the type, not by the runtime value. A Parcelable type goes in with
                // putParcelable, a Serializable one with putSerializable, and a type that is
                // neither throws UnsupportedOperationException here rather than at construction. A
                // null value is routed to putParcelable and stored as a null entry.
                if (Parcelable.class.isAssignableFrom(RestaurantSummary.class) || params == null) {
                    __result.putParcelable("params", Parcelable.class.cast(params));
                } else if (Serializable.class.isAssignableFrom(RestaurantSummary.class)) {
                    __result.putSerializable("params", Serializable.class.cast(params));
                } else {
                    throw new UnsupportedOperationException(RestaurantSummary.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            // An unset flag still produces a key. With no setter call the bundle holds
            // shouldRestartOnAddMore=false, so the receiver always finds the key.
            if (arguments.containsKey("shouldRestartOnAddMore")) {
                boolean shouldRestartOnAddMore = (boolean) arguments.get("shouldRestartOnAddMore");
                __result.putBoolean("shouldRestartOnAddMore", shouldRestartOnAddMore);
            } else {
                __result.putBoolean("shouldRestartOnAddMore", false);
            }
            return __result;
        }

        /**
         * Replaces any earlier value under "params" and returns this, so calls can be chained
         * after the factory.
         */
        @SuppressWarnings("unchecked")
        @NonNull
        public ActionOpenCartFragment setParams(@NonNull RestaurantSummary params) {
            if (params == null) {
                throw new IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("params", params);
            return this;
        }

        /**
         * Boxes the boolean into the map; once called, the key exists and equals treats this
         * instance as having the flag set.
         */
        @SuppressWarnings("unchecked")
        @NonNull
        public ActionOpenCartFragment setShouldRestartOnAddMore(
                boolean shouldRestartOnAddMore) {
            this.arguments.put("shouldRestartOnAddMore", shouldRestartOnAddMore);
            return this;
        }

        /**
         * Fixed id for this action no matter which arguments are set; equals and hashCode also
         * include it.
         */
        @Override
        public int getActionId() {
            return R.id.action_open_cart_fragment;
        }

        /**
         * Casts the stored value back; it holds whatever the constructor or the last setParams
         * stored.
         */
        @SuppressWarnings("unchecked")
        @NonNull
        public RestaurantSummary getParams() {
            return (RestaurantSummary) arguments.get("params");
        }

        /**
         * Unboxes the stored Boolean. Until setShouldRestartOnAddMore is called there is no entry,
         * and unboxing null throws NullPointerException; getArguments avoids this by checking
         * containsKey first.
         */
        @SuppressWarnings("unchecked")
        public boolean getShouldRestartOnAddMore() {
            return (boolean) arguments.get("shouldRestartOnAddMore");
        }

        /**
         * Checks run in a fixed order: identity, then exact class, then each key's presence and
         * value, and finally the action id. The first mismatch returns false.
         */
        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            // Compares with getClass rather than instanceof, so an instance of another direction
            // class is never equal even when its action id matches.
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionOpenCartFragment that = (ActionOpenCartFragment) object;
            if (arguments.containsKey("params") != that.arguments.containsKey("params")) {
                return false;
            }
            // Null-safe comparison: two null values count as equal, and otherwise the value's own
            // equals decides.
            if (getParams() != null ? !getParams().equals(that.getParams()) : that.getParams() != null) {
                return false;
            }
            // Presence counts for the optional flag. An instance given
            // setShouldRestartOnAddMore(false) is not equal to one never given it, even though
            // both put false into the bundle.
            if (arguments.containsKey("shouldRestartOnAddMore") != that.arguments.containsKey("shouldRestartOnAddMore")) {
                return false;
            }
            if (getShouldRestartOnAddMore() != that.getShouldRestartOnAddMore()) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        /**
         * Folds each value in as result = 31 * result + part, starting from 1 and in the same
         * order as equals. With params hash h and flag true this gives 31 * (31 * (31 + h) + 1) +
         * actionId; for h = 0 that is 29822 + actionId. The int arithmetic wraps on overflow.
         */
        @Override
        public int hashCode() {
            int result = 1;
            result = 31 * result + (getParams() != null ? getParams().hashCode() : 0);
            result = 31 * result + (getShouldRestartOnAddMore() ? 1 : 0);
            result = 31 * result + getActionId();
            return result;
        }

        /**
         * Builds the text through the getters, so it shows the same values that equals compares.
         */
        @Override
        public String toString() {
            return "ActionOpenCartFragment(actionId=" + getActionId() + "){"
                    + "params=" + getParams()
                    + ", shouldRestartOnAddMore=" + getShouldRestartOnAddMore()
                    + "}";
        }
    }

    /**
     * Bottom-sheet direction with a single required TaxesAndFeesDetails stored under "taxesFees";
     * it has no optional arguments.
     */
    @SuppressWarnings("unchecked")
    public static class ActionOpenTaxesFeesBottomSheet implements NavDirections {
        /**
         * Holds the one "taxesFees" entry, placed by the constructor and replaced by setTaxesFees.
         */
        private final HashMap arguments = new HashMap();

        /**
         * Rejects null before storing, so getTaxesFees returns a non-null value when the instance
         * is built this way.
         */
        private ActionOpenTaxesFeesBottomSheet(@NonNull TaxesAndFeesDetails taxesFees) {
            if (taxesFees == null) {
                throw new IllegalArgumentException("Argument \"taxesFees\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("taxesFees", taxesFees);
        }

        /**
         * The unused int only gives public access to the private constructor; behaviour is
         * identical.
         */
        public ActionOpenTaxesFeesBottomSheet(@NonNull TaxesAndFeesDetails taxesFees, int ignored) {
            this(taxesFees);
        }

        /**
         * Writes "taxesFees" only when the key is present, which is always the case after
         * construction, so the bundle holds exactly one entry.
         */
        @Override
        @SuppressWarnings("unchecked")
        @NonNull
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (arguments.containsKey("taxesFees")) {
                TaxesAndFeesDetails taxesFees = (TaxesAndFeesDetails) arguments.get("taxesFees");
                // Chooses the bundle method from the declared type TaxesAndFeesDetails. If that
                // type is neither Parcelable nor Serializable, building the bundle throws
                // UnsupportedOperationException.
                if (Parcelable.class.isAssignableFrom(TaxesAndFeesDetails.class) || taxesFees == null) {
                    __result.putParcelable("taxesFees", Parcelable.class.cast(taxesFees));
                } else if (Serializable.class.isAssignableFrom(TaxesAndFeesDetails.class)) {
                    __result.putSerializable("taxesFees", Serializable.class.cast(taxesFees));
                } else {
                    throw new UnsupportedOperationException(TaxesAndFeesDetails.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            return __result;
        }

        /**
         * Overwrites the stored details and returns this for chaining; null throws
         * IllegalArgumentException and leaves the old value in place.
         */
        @SuppressWarnings("unchecked")
        @NonNull
        public ActionOpenTaxesFeesBottomSheet setTaxesFees(@NonNull TaxesAndFeesDetails taxesFees) {
            if (taxesFees == null) {
                throw new IllegalArgumentException("Argument \"taxesFees\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("taxesFees", taxesFees);
            return this;
        }

        /**
         * Constant action id; equals and hashCode include it.
         */
        @Override
        public int getActionId() {
            return R.id.action_open_taxes_fees_bottom_sheet;
        }

        /**
         * Returns the stored details cast back from the raw map.
         */
        @SuppressWarnings("unchecked")
        @NonNull
        public TaxesAndFeesDetails getTaxesFees() {
            return (TaxesAndFeesDetails) arguments.get("taxesFees");
        }

        /**
         * Two instances are equal when both hold equal TaxesAndFeesDetails, since the action id is
         * the same for the whole class.
         */
        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionOpenTaxesFeesBottomSheet that = (ActionOpenTaxesFeesBottomSheet) object;
            if (arguments.containsKey("taxesFees") != that.arguments.containsKey("taxesFees")) {
                return false;
            }
            if (getTaxesFees() != null ? !getTaxesFees().equals(that.getTaxesFees()) : that.getTaxesFees() != null) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        /**
         * One value folded in: 31 * (31 * 1 + h) + actionId, which is 961 + 31h + actionId for a
         * details hash h.
         */
        @Override
        public int hashCode() {
            int result = 1;
            result = 31 * result + (getTaxesFees() != null ? getTaxesFees().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        /**
         * Lists the action id and the details through their own toString.
         */
        @Override
        public String toString() {
            return "ActionOpenTaxesFeesBottomSheet(actionId=" + getActionId() + "){"
                    + "taxesFees=" + getTaxesFees()
                    + "}";
        }
    }

    /**
     * Score-dialog direction with one required PartnerInformationModalParams under "params".
     */
    @SuppressWarnings("unchecked")
    public static class ActionShowScoreDialog implements NavDirections {
        /**
         * Holds the single "params" entry; only the constructor and setParams write it.
         */
        private final HashMap arguments = new HashMap();

        /**
         * A null params throws IllegalArgumentException before the map is touched.
         */
        private ActionShowScoreDialog(@NonNull PartnerInformationModalParams params) {
            if (params == null) {
                throw new IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("params", params);
        }

        /**
         * Public entry point that takes an unused int and delegates to the private constructor.
         */
        public ActionShowScoreDialog(@NonNull PartnerInformationModalParams params, int ignored) {
            this(params);
        }

        /**
         * Builds a new Bundle holding only "params", serialized according to its declared type.
         */
        @Override
        @SuppressWarnings("unchecked")
        @NonNull
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (arguments.containsKey("params")) {
                PartnerInformationModalParams params = (PartnerInformationModalParams) arguments.get("params");
                // A Parcelable PartnerInformationModalParams is written with putParcelable, and a
                // Serializable one with putSerializable. If it is neither, this throws at bundle
                // time, not when the direction is built.
                if (Parcelable.class.isAssignableFrom(PartnerInformationModalParams.class) || params == null) {
                    __result.putParcelable("params", Parcelable.class.cast(params));
                } else if (Serializable.class.isAssignableFrom(PartnerInformationModalParams.class)) {
                    __result.putSerializable("params", Serializable.class.cast(params));
                } else {
                    throw new UnsupportedOperationException(PartnerInformationModalParams.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            return __result;
        }

        /**
         * Replaces the stored params after the same null check as the constructor, and returns
         * this.
         */
        @SuppressWarnings("unchecked")
        @NonNull
        public ActionShowScoreDialog setParams(@NonNull PartnerInformationModalParams params) {
            if (params == null) {
                throw new IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("params", params);
            return this;
        }

        /**
         * Constant id of the score-dialog action.
         */
        @Override
        public int getActionId() {
            return R.id.action_show_score_dialog;
        }

        /**
         * Casts the raw map entry back to PartnerInformationModalParams.
         */
        @SuppressWarnings("unchecked")
        @NonNull
        public PartnerInformationModalParams getParams() {
            return (PartnerInformationModalParams) arguments.get("params");
        }

        /**
         * Same check order as the other directions: identity, class, key presence, value, then
         * action id.
         */
        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionShowScoreDialog that = (ActionShowScoreDialog) object;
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

        /**
         * Gives 31 * (31 + h) + actionId for params hash h, matching the fields that equals
         * compares.
         */
        @Override
        public int hashCode() {
            int result = 1;
            result = 31 * result + (getParams() != null ? getParams().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        /**
         * Prints the action id and params for logging or debugging output.
         */
        @Override
        public String toString() {
            return "ActionShowScoreDialog(actionId=" + getActionId() + "){"
                    + "params=" + getParams()
                    + "}";
        }
    }

    /**
     * Global action to the menu-item details screen with one required MenuItemParams under "params", the key
     * MenuItemDetailsFragmentArgs reads.
     */
    @SuppressWarnings("unchecked")
    public static class ActionToMenuItemDetails implements NavDirections {
        /**
         * Holds the one "params" entry for the menu-item action.
         */
        private final HashMap arguments = new HashMap();

        /**
         * The only constructor, and it is private, so instances come solely from
         * actionToMenuItemDetails; null is rejected.
         */
        private ActionToMenuItemDetails(@NonNull MenuItemParams params) {
            if (params == null) {
                throw new IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("params", params);
        }

        /**
         * Chained replacement of "params"; null throws and the previous value stays.
         */
        @NonNull
        public ActionToMenuItemDetails setParams(@NonNull MenuItemParams params) {
            if (params == null) {
                throw new IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("params", params);
            return this;
        }

        /**
         * Writes "params" into a new Bundle each call, choosing putParcelable or putSerializable
         * by the declared type.
         */
        @Override
        @NonNull
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (arguments.containsKey("params")) {
                MenuItemParams params = (MenuItemParams) arguments.get("params");
                // The dispatch depends on MenuItemParams's declared interfaces; a type with
                // neither Parcelable nor Serializable makes this method throw
                // UnsupportedOperationException.
                if (Parcelable.class.isAssignableFrom(MenuItemParams.class) || params == null) {
                    __result.putParcelable("params", Parcelable.class.cast(params));
                } else if (Serializable.class.isAssignableFrom(MenuItemParams.class)) {
                    __result.putSerializable("params", Serializable.class.cast(params));
                } else {
                    throw new UnsupportedOperationException(MenuItemParams.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            return __result;
        }

        /**
         * Constant id action_to_menu_item_details.
         */
        @Override
        public int getActionId() {
            return R.id.action_to_menu_item_details;
        }

        /**
         * Returns the stored MenuItemParams, which is non-null when set through the constructor or
         * setter.
         */
        @NonNull
        public MenuItemParams getParams() {
            return (MenuItemParams) arguments.get("params");
        }

        /**
         * Equal only to another ActionToMenuItemDetails whose params are equal; the action id
         * check cannot differ within the class.
         */
        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionToMenuItemDetails that = (ActionToMenuItemDetails) object;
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

        /**
         * With params hash h the result is 961 + 31h + actionId, using int arithmetic that wraps.
         */
        @Override
        public int hashCode() {
            int result = 1;
            result = 31 * result + (getParams() != null ? getParams().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        /**
         * Prints the action id and the params value.
         */
        @Override
        public String toString() {
            return "ActionToMenuItemDetails(actionId=" + getActionId() + "){"
                    + "params=" + getParams()
                    + "}";
        }
    }

    /**
     * Direction carrying one required MenuScreenArguments under the key "menuScreenArguments".
     */
    @SuppressWarnings("unchecked")
    public static class ActionToMenuV2Item implements NavDirections {
        /**
         * Holds the single "menuScreenArguments" entry.
         */
        private final HashMap arguments = new HashMap();

        /**
         * Null is rejected with IllegalArgumentException before storing.
         */
        private ActionToMenuV2Item(@NonNull MenuScreenArguments menuScreenArguments) {
            if (menuScreenArguments == null) {
                throw new IllegalArgumentException("Argument \"menuScreenArguments\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("menuScreenArguments", menuScreenArguments);
        }

        /**
         * The unused int gives outside code a public constructor with the same checks.
         */
        public ActionToMenuV2Item(@NonNull MenuScreenArguments menuScreenArguments, int ignored) {
            this(menuScreenArguments);
        }

        /**
         * Produces a one-entry Bundle keyed "menuScreenArguments".
         */
        @Override
        @SuppressWarnings("unchecked")
        @NonNull
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (arguments.containsKey("menuScreenArguments")) {
                MenuScreenArguments menuScreenArguments = (MenuScreenArguments) arguments.get("menuScreenArguments");
                // A Parcelable MenuScreenArguments is written with putParcelable, and a
                // Serializable one with putSerializable; any other type throws
                // UnsupportedOperationException here.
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

        /**
         * Replaces the arguments value and returns this; null throws and leaves the old value.
         */
        @SuppressWarnings("unchecked")
        @NonNull
        public ActionToMenuV2Item setMenuScreenArguments(
                @NonNull MenuScreenArguments menuScreenArguments) {
            if (menuScreenArguments == null) {
                throw new IllegalArgumentException("Argument \"menuScreenArguments\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("menuScreenArguments", menuScreenArguments);
            return this;
        }

        /**
         * Constant id action_to_menu_v2_item.
         */
        @Override
        public int getActionId() {
            return R.id.action_to_menu_v2_item;
        }

        /**
         * Casts the stored entry back to MenuScreenArguments.
         */
        @SuppressWarnings("unchecked")
        @NonNull
        public MenuScreenArguments getMenuScreenArguments() {
            return (MenuScreenArguments) arguments.get("menuScreenArguments");
        }

        /**
         * Compares key presence and then the MenuScreenArguments values with their own equals.
         */
        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionToMenuV2Item that = (ActionToMenuV2Item) object;
            if (arguments.containsKey("menuScreenArguments") != that.arguments.containsKey("menuScreenArguments")) {
                return false;
            }
            if (getMenuScreenArguments() != null ? !getMenuScreenArguments().equals(that.getMenuScreenArguments()) : that.getMenuScreenArguments() != null) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        /**
         * Folds the arguments hash h into 961 + 31h + actionId.
         */
        @Override
        public int hashCode() {
            int result = 1;
            result = 31 * result + (getMenuScreenArguments() != null ? getMenuScreenArguments().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        /**
         * Shows the action id and the menuScreenArguments value.
         */
        @Override
        public String toString() {
            return "ActionToMenuV2Item(actionId=" + getActionId() + "){"
                    + "menuScreenArguments=" + getMenuScreenArguments()
                    + "}";
        }
    }

    /**
     * Order-review-to-help direction with one required HelpParams under "params". The same
     * HelpParams type goes under "helpParams" in OrderReviewToSelfServe.
     */
    @SuppressWarnings("unchecked")
    public static class OrderReviewToHelpView implements NavDirections {
        /**
         * Holds the single "params" entry.
         */
        private final HashMap arguments = new HashMap();

        /**
         * Rejects null with IllegalArgumentException, unlike OrderReviewToSelfServe's constructor
         * for the same type.
         */
        private OrderReviewToHelpView(@NonNull HelpParams params) {
            if (params == null) {
                throw new IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("params", params);
        }

        /**
         * Public delegate that ignores its int argument.
         */
        public OrderReviewToHelpView(@NonNull HelpParams params, int ignored) {
            this(params);
        }

        /**
         * Writes "params" into a new Bundle, choosing the put method by the declared type of
         * HelpParams.
         */
        @Override
        @SuppressWarnings("unchecked")
        @NonNull
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (arguments.containsKey("params")) {
                HelpParams params = (HelpParams) arguments.get("params");
                // The null case and the Parcelable case both go through putParcelable;
                // Serializable goes through putSerializable; any other type throws.
                if (Parcelable.class.isAssignableFrom(HelpParams.class) || params == null) {
                    __result.putParcelable("params", Parcelable.class.cast(params));
                } else if (Serializable.class.isAssignableFrom(HelpParams.class)) {
                    __result.putSerializable("params", Serializable.class.cast(params));
                } else {
                    throw new UnsupportedOperationException(HelpParams.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            return __result;
        }

        /**
         * Replaces the stored HelpParams after a null check, then returns this for chaining.
         */
        @SuppressWarnings("unchecked")
        @NonNull
        public OrderReviewToHelpView setParams(@NonNull HelpParams params) {
            if (params == null) {
                throw new IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("params", params);
            return this;
        }

        /**
         * Constant id order_review_to_help_view.
         */
        @Override
        public int getActionId() {
            return R.id.order_review_to_help_view;
        }

        /**
         * Casts the stored entry back to HelpParams.
         */
        @SuppressWarnings("unchecked")
        @NonNull
        public HelpParams getParams() {
            return (HelpParams) arguments.get("params");
        }

        /**
         * Equal when both hold equal HelpParams; since the class and action id are fixed, only the
         * params decide.
         */
        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            OrderReviewToHelpView that = (OrderReviewToHelpView) object;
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

        /**
         * Produces 961 + 31h + actionId for params hash h.
         */
        @Override
        public int hashCode() {
            int result = 1;
            result = 31 * result + (getParams() != null ? getParams().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        /**
         * Shows the action id and params.
         */
        @Override
        public String toString() {
            return "OrderReviewToHelpView(actionId=" + getActionId() + "){"
                    + "params=" + getParams()
                    + "}";
        }
    }

    /**
     * Action to the rewards level-up screen with one required RewardsLevelUpData under "data", the key
     * RewardsLevelUpFragmentArgs requires.
     */
    @SuppressWarnings("unchecked")
    public static class OrderReviewToRewardsLevelUp implements NavDirections {
        /**
         * Holds the single "data" entry written by the constructor or setData.
         */
        private final HashMap arguments = new HashMap();

        /**
         * The only constructor, and private, so instances come only from the one-argument
         * orderReviewToRewardsLevelUp; null is rejected.
         */
        private OrderReviewToRewardsLevelUp(@NonNull RewardsLevelUpData data) {
            if (data == null) {
                throw new IllegalArgumentException("Argument \"data\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("data", data);
        }

        /**
         * Replaces "data" after a null check and returns this.
         */
        @NonNull
        public OrderReviewToRewardsLevelUp setData(@NonNull RewardsLevelUpData data) {
            if (data == null) {
                throw new IllegalArgumentException("Argument \"data\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("data", data);
            return this;
        }

        /**
         * Writes "data" into a fresh Bundle according to the declared type of RewardsLevelUpData.
         */
        @Override
        @NonNull
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (arguments.containsKey("data")) {
                RewardsLevelUpData data = (RewardsLevelUpData) arguments.get("data");
                // A Parcelable RewardsLevelUpData uses putParcelable, and a Serializable one uses
                // putSerializable; a type that is neither throws UnsupportedOperationException
                // when the bundle is built.
                if (Parcelable.class.isAssignableFrom(RewardsLevelUpData.class) || data == null) {
                    __result.putParcelable("data", Parcelable.class.cast(data));
                } else if (Serializable.class.isAssignableFrom(RewardsLevelUpData.class)) {
                    __result.putSerializable("data", Serializable.class.cast(data));
                } else {
                    throw new UnsupportedOperationException(RewardsLevelUpData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            return __result;
        }

        /**
         * The same id the argument-free overload uses, so both reach the same action and differ
         * only in whether "data" is sent.
         */
        @Override
        public int getActionId() {
            return R.id.order_review_to_rewards_level_up;
        }

        /**
         * Casts the stored entry back to RewardsLevelUpData.
         */
        @NonNull
        public RewardsLevelUpData getData() {
            return (RewardsLevelUpData) arguments.get("data");
        }

        /**
         * Compares key presence, the data values and the action id, in that order.
         */
        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            OrderReviewToRewardsLevelUp that = (OrderReviewToRewardsLevelUp) object;
            if (arguments.containsKey("data") != that.arguments.containsKey("data")) {
                return false;
            }
            if (getData() != null ? !getData().equals(that.getData()) : that.getData() != null) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        /**
         * Produces 961 + 31h + actionId for a data hash h.
         */
        @Override
        public int hashCode() {
            int result = 1;
            result = 31 * result + (getData() != null ? getData().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        /**
         * Shows the action id and the data value.
         */
        @Override
        public String toString() {
            return "OrderReviewToRewardsLevelUp(actionId=" + getActionId() + "){"
                    + "data=" + getData()
                    + "}";
        }
    }

    /**
     * Tracker-detail direction with one required OrderTrackerData under "orderTracker".
     */
    @SuppressWarnings("unchecked")
    public static class OrderReviewToTrackerDetail implements NavDirections {
        /**
         * Holds the single "orderTracker" entry.
         */
        private final HashMap arguments = new HashMap();

        /**
         * Null is rejected with IllegalArgumentException before the map is written.
         */
        private OrderReviewToTrackerDetail(@NonNull OrderTrackerData orderTracker) {
            if (orderTracker == null) {
                throw new IllegalArgumentException("Argument \"orderTracker\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("orderTracker", orderTracker);
        }

        /**
         * Public delegate; the int argument is not read.
         */
        public OrderReviewToTrackerDetail(@NonNull OrderTrackerData orderTracker, int ignored) {
            this(orderTracker);
        }

        /**
         * Returns a Bundle with "orderTracker" serialized according to the declared type.
         */
        @Override
        @SuppressWarnings("unchecked")
        @NonNull
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (arguments.containsKey("orderTracker")) {
                OrderTrackerData orderTracker = (OrderTrackerData) arguments.get("orderTracker");
                // Routes by the declared interfaces of OrderTrackerData. Parcelable wins over
                // Serializable if it has both, and neither leads to UnsupportedOperationException.
                if (Parcelable.class.isAssignableFrom(OrderTrackerData.class) || orderTracker == null) {
                    __result.putParcelable("orderTracker", Parcelable.class.cast(orderTracker));
                } else if (Serializable.class.isAssignableFrom(OrderTrackerData.class)) {
                    __result.putSerializable("orderTracker", Serializable.class.cast(orderTracker));
                } else {
                    throw new UnsupportedOperationException(OrderTrackerData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            return __result;
        }

        /**
         * Replaces the tracker data after the null check and returns this.
         */
        @SuppressWarnings("unchecked")
        @NonNull
        public OrderReviewToTrackerDetail setOrderTracker(@NonNull OrderTrackerData orderTracker) {
            if (orderTracker == null) {
                throw new IllegalArgumentException("Argument \"orderTracker\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("orderTracker", orderTracker);
            return this;
        }

        /**
         * Constant id order_review_to_tracker_detail.
         */
        @Override
        public int getActionId() {
            return R.id.order_review_to_tracker_detail;
        }

        /**
         * Casts the stored entry back to OrderTrackerData.
         */
        @SuppressWarnings("unchecked")
        @NonNull
        public OrderTrackerData getOrderTracker() {
            return (OrderTrackerData) arguments.get("orderTracker");
        }

        /**
         * Equal when the class matches and both OrderTrackerData values are equal.
         */
        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            OrderReviewToTrackerDetail that = (OrderReviewToTrackerDetail) object;
            if (arguments.containsKey("orderTracker") != that.arguments.containsKey("orderTracker")) {
                return false;
            }
            if (getOrderTracker() != null ? !getOrderTracker().equals(that.getOrderTracker()) : that.getOrderTracker() != null) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        /**
         * Folds the tracker hash h into 961 + 31h + actionId.
         */
        @Override
        public int hashCode() {
            int result = 1;
            result = 31 * result + (getOrderTracker() != null ? getOrderTracker().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        /**
         * Shows the action id and orderTracker value.
         */
        @Override
        public String toString() {
            return "OrderReviewToTrackerDetail(actionId=" + getActionId() + "){"
                    + "orderTracker=" + getOrderTracker()
                    + "}";
        }
    }

    /**
     * Self-serve direction that stores its HelpParams under "helpParams". Neither its constructor
     * nor its setter checks for null, so a null value can be held and sent.
     */
    @SuppressWarnings("unchecked")
    public static class OrderReviewToSelfServe implements NavDirections {
        /**
         * Holds the "helpParams" entry. The constructor always puts the key, even when the value
         * is null.
         */
        private final HashMap arguments = new HashMap();

        /**
         * Stores the value as given. A null argument creates the key with a null value, so equals
         * still sees the key as present.
         */
        private OrderReviewToSelfServe(@NonNull HelpParams helpParams) {
            this.arguments.put("helpParams", helpParams);
        }

        /**
         * Public delegate that ignores its int argument; it inherits the lack of a null check.
         */
        public OrderReviewToSelfServe(@NonNull HelpParams helpParams, int ignored) {
            this(helpParams);
        }

        /**
         * Writes "helpParams" whenever the key exists; it always does after construction.
         */
        @Override
        @SuppressWarnings("unchecked")
        @NonNull
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (arguments.containsKey("helpParams")) {
                HelpParams helpParams = (HelpParams) arguments.get("helpParams");
                // A null value short-circuits into putParcelable and is stored as a null entry. A
                // non-null value follows the declared type: Parcelable, then Serializable, and
                // otherwise UnsupportedOperationException.
                if (Parcelable.class.isAssignableFrom(HelpParams.class) || helpParams == null) {
                    __result.putParcelable("helpParams", Parcelable.class.cast(helpParams));
                } else if (Serializable.class.isAssignableFrom(HelpParams.class)) {
                    __result.putSerializable("helpParams", Serializable.class.cast(helpParams));
                } else {
                    throw new UnsupportedOperationException(HelpParams.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            return __result;
        }

        /**
         * Accepts null and overwrites the stored value; returns this for chaining.
         */
        @SuppressWarnings("unchecked")
        @NonNull
        public OrderReviewToSelfServe setHelpParams(@Nullable HelpParams helpParams) {
            this.arguments.put("helpParams", helpParams);
            return this;
        }

        /**
         * Constant id order_review_to_self_serve, which differs from the argument-free
         * to_self_serve action.
         */
        @Override
        public int getActionId() {
            return R.id.order_review_to_self_serve;
        }

        /**
         * May return null, either because null was stored or because the key was never written.
         */
        @SuppressWarnings("unchecked")
        @Nullable
        public HelpParams getHelpParams() {
            return (HelpParams) arguments.get("helpParams");
        }

        /**
         * Compares key presence and then values null-safely, so two instances both holding null
         * HelpParams are equal.
         */
        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            OrderReviewToSelfServe that = (OrderReviewToSelfServe) object;
            if (arguments.containsKey("helpParams") != that.arguments.containsKey("helpParams")) {
                return false;
            }
            if (getHelpParams() != null ? !getHelpParams().equals(that.getHelpParams()) : that.getHelpParams() != null) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        /**
         * A null HelpParams contributes 0, giving 31 * 31 + actionId = 961 + actionId; otherwise
         * 961 + 31h + actionId for hash h.
         */
        @Override
        public int hashCode() {
            int result = 1;
            result = 31 * result + (getHelpParams() != null ? getHelpParams().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        /**
         * Shows the action id and the helpParams value, printing "null" when it is absent.
         */
        @Override
        public String toString() {
            return "OrderReviewToSelfServe(actionId=" + getActionId() + "){"
                    + "helpParams=" + getHelpParams()
                    + "}";
        }
    }

    /**
     * Free-item bottom-sheet direction with one required FreeItemParams under "params".
     */
    @SuppressWarnings("unchecked")
    public static class ShowFreeItemBottomSheet implements NavDirections {
        /**
         * Holds the single "params" entry.
         */
        private final HashMap arguments = new HashMap();

        /**
         * Rejects null before storing the FreeItemParams.
         */
        private ShowFreeItemBottomSheet(@NonNull FreeItemParams params) {
            if (params == null) {
                throw new IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("params", params);
        }

        /**
         * Public delegate; the int is ignored.
         */
        public ShowFreeItemBottomSheet(@NonNull FreeItemParams params, int ignored) {
            this(params);
        }

        /**
         * Writes "params" into a new Bundle by the declared type's serialization interface.
         */
        @Override
        @SuppressWarnings("unchecked")
        @NonNull
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (arguments.containsKey("params")) {
                FreeItemParams params = (FreeItemParams) arguments.get("params");
                // Parcelable or null goes to putParcelable, Serializable goes to putSerializable,
                // and anything else throws at bundle time.
                if (Parcelable.class.isAssignableFrom(FreeItemParams.class) || params == null) {
                    __result.putParcelable("params", Parcelable.class.cast(params));
                } else if (Serializable.class.isAssignableFrom(FreeItemParams.class)) {
                    __result.putSerializable("params", Serializable.class.cast(params));
                } else {
                    throw new UnsupportedOperationException(FreeItemParams.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            return __result;
        }

        /**
         * Replaces the FreeItemParams after a null check and returns this.
         */
        @SuppressWarnings("unchecked")
        @NonNull
        public ShowFreeItemBottomSheet setParams(@NonNull FreeItemParams params) {
            if (params == null) {
                throw new IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("params", params);
            return this;
        }

        /**
         * Constant id show_free_item_bottom_sheet.
         */
        @Override
        public int getActionId() {
            return R.id.show_free_item_bottom_sheet;
        }

        /**
         * Casts the stored entry back to FreeItemParams.
         */
        @SuppressWarnings("unchecked")
        @NonNull
        public FreeItemParams getParams() {
            return (FreeItemParams) arguments.get("params");
        }

        /**
         * Equal when both instances of this class hold equal FreeItemParams.
         */
        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ShowFreeItemBottomSheet that = (ShowFreeItemBottomSheet) object;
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

        /**
         * Produces 961 + 31h + actionId for params hash h.
         */
        @Override
        public int hashCode() {
            int result = 1;
            result = 31 * result + (getParams() != null ? getParams().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        /**
         * Shows the action id and params.
         */
        @Override
        public String toString() {
            return "ShowFreeItemBottomSheet(actionId=" + getActionId() + "){"
                    + "params=" + getParams()
                    + "}";
        }
    }

    /**
     * Bottom-sheet direction carrying a restaurant id String under "restaurantId"; a String needs
     * no type dispatch.
     */
    @SuppressWarnings("unchecked")
    public static class ShowRestaurantOffersBottomSheet implements NavDirections {
        /**
         * Holds the single "restaurantId" entry.
         */
        private final HashMap arguments = new HashMap();

        /**
         * Rejects a null id; an empty String passes the check.
         */
        private ShowRestaurantOffersBottomSheet(@NonNull String restaurantId) {
            if (restaurantId == null) {
                throw new IllegalArgumentException("Argument \"restaurantId\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("restaurantId", restaurantId);
        }

        /**
         * Public delegate that ignores its int.
         */
        public ShowRestaurantOffersBottomSheet(@NonNull String restaurantId, int ignored) {
            this(restaurantId);
        }

        /**
         * Copies the String straight into the Bundle with putString.
         */
        @Override
        @SuppressWarnings("unchecked")
        @NonNull
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (arguments.containsKey("restaurantId")) {
                String restaurantId = (String) arguments.get("restaurantId");
                __result.putString("restaurantId", restaurantId);
            }
            return __result;
        }

        /**
         * Replaces the id after the null check and returns this.
         */
        @SuppressWarnings("unchecked")
        @NonNull
        public ShowRestaurantOffersBottomSheet setRestaurantId(@NonNull String restaurantId) {
            if (restaurantId == null) {
                throw new IllegalArgumentException("Argument \"restaurantId\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("restaurantId", restaurantId);
            return this;
        }

        /**
         * Constant id show_restaurant_offers_bottom_sheet.
         */
        @Override
        public int getActionId() {
            return R.id.show_restaurant_offers_bottom_sheet;
        }

        /**
         * Casts the stored entry back to String.
         */
        @SuppressWarnings("unchecked")
        @NonNull
        public String getRestaurantId() {
            return (String) arguments.get("restaurantId");
        }

        /**
         * Equal when the two ids are equal Strings under String.equals, which is case-sensitive.
         */
        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ShowRestaurantOffersBottomSheet that = (ShowRestaurantOffersBottomSheet) object;
            if (arguments.containsKey("restaurantId") != that.arguments.containsKey("restaurantId")) {
                return false;
            }
            if (getRestaurantId() != null ? !getRestaurantId().equals(that.getRestaurantId()) : that.getRestaurantId() != null) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        /**
         * Folds String.hashCode of the id, s, into 961 + 31s + actionId.
         */
        @Override
        public int hashCode() {
            int result = 1;
            result = 31 * result + (getRestaurantId() != null ? getRestaurantId().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        /**
         * Shows the action id and the raw id text.
         */
        @Override
        public String toString() {
            return "ShowRestaurantOffersBottomSheet(actionId=" + getActionId() + "){"
                    + "restaurantId=" + getRestaurantId()
                    + "}";
        }
    }

    /**
     * Address-selection direction with no required arguments and two optional ones,
     * "popBackOnSuccess" and "popBackToDestinationId". Both are always written to the bundle with
     * defaults.
     */
    @SuppressWarnings("unchecked")
    public static class ToAddressSelection implements NavDirections {
        /**
         * Starts empty; entries appear only when the setters are called.
         */
        private final HashMap arguments = new HashMap();

        /**
         * Stores nothing, so both optional keys are absent until set.
         */
        private ToAddressSelection() {
        }

        /**
         * Public delegate; the int is ignored.
         */
        public ToAddressSelection(int ignored) {
            this();
        }

        /**
         * Fills any unset key with a default. With only setPopBackOnSuccess(true) called, the
         * bundle holds popBackOnSuccess=true and popBackToDestinationId=0.
         */
        @Override
        @SuppressWarnings("unchecked")
        @NonNull
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (arguments.containsKey("popBackOnSuccess")) {
                boolean popBackOnSuccess = (boolean) arguments.get("popBackOnSuccess");
                __result.putBoolean("popBackOnSuccess", popBackOnSuccess);
            } else {
                __result.putBoolean("popBackOnSuccess", false);
            }
            if (arguments.containsKey("popBackToDestinationId")) {
                int popBackToDestinationId = (int) arguments.get("popBackToDestinationId");
                __result.putInt("popBackToDestinationId", popBackToDestinationId);
            } else {
                __result.putInt("popBackToDestinationId", 0);
            }
            return __result;
        }

        /**
         * Boxes and stores the flag, then returns this.
         */
        @SuppressWarnings("unchecked")
        @NonNull
        public ToAddressSelection setPopBackOnSuccess(boolean popBackOnSuccess) {
            this.arguments.put("popBackOnSuccess", popBackOnSuccess);
            return this;
        }

        /**
         * Boxes and stores the destination id, then returns this; any int is accepted.
         */
        @SuppressWarnings("unchecked")
        @NonNull
        public ToAddressSelection setPopBackToDestinationId(int popBackToDestinationId) {
            this.arguments.put("popBackToDestinationId", popBackToDestinationId);
            return this;
        }

        /**
         * Constant id to_address_selection.
         */
        @Override
        public int getActionId() {
            return R.id.to_address_selection;
        }

        /**
         * Unboxes the stored flag. With no prior setPopBackOnSuccess there is no entry, and
         * unboxing null throws NullPointerException.
         */
        @SuppressWarnings("unchecked")
        public boolean getPopBackOnSuccess() {
            return (boolean) arguments.get("popBackOnSuccess");
        }

        /**
         * Unboxes the stored int. Before setPopBackToDestinationId is called, this throws
         * NullPointerException instead of returning the bundle default of 0.
         */
        @SuppressWarnings("unchecked")
        public int getPopBackToDestinationId() {
            return (int) arguments.get("popBackToDestinationId");
        }

        /**
         * Compares presence and value for each optional key in turn. An instance given an explicit
         * 0 differs from one where the destination id was never set, even though both bundles hold
         * 0.
         */
        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ToAddressSelection that = (ToAddressSelection) object;
            if (arguments.containsKey("popBackOnSuccess") != that.arguments.containsKey("popBackOnSuccess")) {
                return false;
            }
            if (getPopBackOnSuccess() != that.getPopBackOnSuccess()) {
                return false;
            }
            if (arguments.containsKey("popBackToDestinationId") != that.arguments.containsKey("popBackToDestinationId")) {
                return false;
            }
            if (getPopBackToDestinationId() != that.getPopBackToDestinationId()) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        /**
         * Folds flag b (1 or 0) and destination id d as 31 * (31 * (31 + b) + d) + actionId. With
         * b = 1 and d = 0 that is 30752 + actionId.
         */
        @Override
        public int hashCode() {
            int result = 1;
            result = 31 * result + (getPopBackOnSuccess() ? 1 : 0);
            result = 31 * result + getPopBackToDestinationId();
            result = 31 * result + getActionId();
            return result;
        }

        /**
         * Shows the action id and both optional values, read through the getters.
         */
        @Override
        public String toString() {
            return "ToAddressSelection(actionId=" + getActionId() + "){"
                    + "popBackOnSuccess=" + getPopBackOnSuccess()
                    + ", popBackToDestinationId=" + getPopBackToDestinationId()
                    + "}";
        }
    }

    /**
     * Checkout direction with one required CheckoutParams under "params".
     */
    @SuppressWarnings("unchecked")
    public static class ToCheckout implements NavDirections {
        /**
         * Holds the single "params" entry.
         */
        private final HashMap arguments = new HashMap();

        /**
         * Rejects null before storing the CheckoutParams.
         */
        private ToCheckout(@NonNull CheckoutParams params) {
            if (params == null) {
                throw new IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("params", params);
        }

        /**
         * Public delegate that ignores its int argument.
         */
        public ToCheckout(@NonNull CheckoutParams params, int ignored) {
            this(params);
        }

        /**
         * Writes "params" into a new Bundle according to the declared type of CheckoutParams.
         */
        @Override
        @SuppressWarnings("unchecked")
        @NonNull
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (arguments.containsKey("params")) {
                CheckoutParams params = (CheckoutParams) arguments.get("params");
                // Parcelable is checked first, then Serializable; a CheckoutParams with neither
                // makes this method throw UnsupportedOperationException.
                if (Parcelable.class.isAssignableFrom(CheckoutParams.class) || params == null) {
                    __result.putParcelable("params", Parcelable.class.cast(params));
                } else if (Serializable.class.isAssignableFrom(CheckoutParams.class)) {
                    __result.putSerializable("params", Serializable.class.cast(params));
                } else {
                    throw new UnsupportedOperationException(CheckoutParams.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            return __result;
        }

        /**
         * Replaces the CheckoutParams after a null check and returns this.
         */
        @SuppressWarnings("unchecked")
        @NonNull
        public ToCheckout setParams(@NonNull CheckoutParams params) {
            if (params == null) {
                throw new IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("params", params);
            return this;
        }

        /**
         * Constant id to_checkout.
         */
        @Override
        public int getActionId() {
            return R.id.to_checkout;
        }

        /**
         * Casts the stored entry back to CheckoutParams.
         */
        @SuppressWarnings("unchecked")
        @NonNull
        public CheckoutParams getParams() {
            return (CheckoutParams) arguments.get("params");
        }

        /**
         * Equal when both hold equal CheckoutParams.
         */
        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ToCheckout that = (ToCheckout) object;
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

        /**
         * Produces 961 + 31h + actionId for params hash h.
         */
        @Override
        public int hashCode() {
            int result = 1;
            result = 31 * result + (getParams() != null ? getParams().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        /**
         * Shows the action id and params.
         */
        @Override
        public String toString() {
            return "ToCheckout(actionId=" + getActionId() + "){"
                    + "params=" + getParams()
                    + "}";
        }
    }

    /**
     * Forgot-password direction with a required "toolbarTitle" String and an optional
     * "preFilledEmail" String. The bundle always includes both keys.
     */
    @SuppressWarnings("unchecked")
    public static class ToForgotPassword implements NavDirections {
        /**
         * Holds "toolbarTitle" from construction and "preFilledEmail" once its setter runs.
         */
        private final HashMap arguments = new HashMap();

        /**
         * Rejects a null title before storing it.
         */
        private ToForgotPassword(@NonNull String toolbarTitle) {
            if (toolbarTitle == null) {
                throw new IllegalArgumentException("Argument \"toolbarTitle\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("toolbarTitle", toolbarTitle);
        }

        /**
         * Public delegate; the int is ignored.
         */
        public ToForgotPassword(@NonNull String toolbarTitle, int ignored) {
            this(toolbarTitle);
        }

        /**
         * Writes both Strings with putString. An unset preFilledEmail is written as the
         * empty-string default rather than omitted.
         */
        @Override
        @SuppressWarnings("unchecked")
        @NonNull
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (arguments.containsKey("toolbarTitle")) {
                String toolbarTitle = (String) arguments.get("toolbarTitle");
                __result.putString("toolbarTitle", toolbarTitle);
            }
            if (arguments.containsKey("preFilledEmail")) {
                String preFilledEmail = (String) arguments.get("preFilledEmail");
                __result.putString("preFilledEmail", preFilledEmail);
            } else {
                __result.putString("preFilledEmail", "");
            }
            return __result;
        }

        /**
         * Replaces the title after a null check and returns this.
         */
        @SuppressWarnings("unchecked")
        @NonNull
        public ToForgotPassword setToolbarTitle(@NonNull String toolbarTitle) {
            if (toolbarTitle == null) {
                throw new IllegalArgumentException("Argument \"toolbarTitle\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("toolbarTitle", toolbarTitle);
            return this;
        }

        /**
         * Stores the email after a null check. After this call the key is present, which affects
         * equals.
         */
        @SuppressWarnings("unchecked")
        @NonNull
        public ToForgotPassword setPreFilledEmail(@NonNull String preFilledEmail) {
            if (preFilledEmail == null) {
                throw new IllegalArgumentException("Argument \"preFilledEmail\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("preFilledEmail", preFilledEmail);
            return this;
        }

        /**
         * Constant id to_forgot_password.
         */
        @Override
        public int getActionId() {
            return R.id.to_forgot_password;
        }

        /**
         * Returns the stored title, which is non-null when set through the constructor or setter.
         */
        @SuppressWarnings("unchecked")
        @NonNull
        public String getToolbarTitle() {
            return (String) arguments.get("toolbarTitle");
        }

        /**
         * Reads the map directly. Before setPreFilledEmail is called it returns null, while
         * getArguments sends the empty-string default.
         */
        @SuppressWarnings("unchecked")
        @NonNull
        public String getPreFilledEmail() {
            return (String) arguments.get("preFilledEmail");
        }

        /**
         * Compares presence and value for both keys, then the action id.
         */
        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ToForgotPassword that = (ToForgotPassword) object;
            if (arguments.containsKey("toolbarTitle") != that.arguments.containsKey("toolbarTitle")) {
                return false;
            }
            if (getToolbarTitle() != null ? !getToolbarTitle().equals(that.getToolbarTitle()) : that.getToolbarTitle() != null) {
                return false;
            }
            // An instance given preFilledEmail explicitly never equals one where it was left
            // unset, even when the value matches the bundle default.
            if (arguments.containsKey("preFilledEmail") != that.arguments.containsKey("preFilledEmail")) {
                return false;
            }
            if (getPreFilledEmail() != null ? !getPreFilledEmail().equals(that.getPreFilledEmail()) : that.getPreFilledEmail() != null) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        /**
         * Folds title hash t and email hash e (0 when null) as 31 * (31 * (31 + t) + e) +
         * actionId. Unlike the boolean getters elsewhere, nothing here throws when the optional
         * value is unset.
         */
        @Override
        public int hashCode() {
            int result = 1;
            result = 31 * result + (getToolbarTitle() != null ? getToolbarTitle().hashCode() : 0);
            result = 31 * result + (getPreFilledEmail() != null ? getPreFilledEmail().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        /**
         * Shows the action id, the title and the email, which prints "null" when it was never set.
         */
        @Override
        public String toString() {
            return "ToForgotPassword(actionId=" + getActionId() + "){"
                    + "toolbarTitle=" + getToolbarTitle()
                    + ", preFilledEmail=" + getPreFilledEmail()
                    + "}";
        }
    }

    /**
     * General help direction with one required HelpParams under "params".
     */
    @SuppressWarnings("unchecked")
    public static class ToHelp implements NavDirections {
        /**
         * Holds the single "params" entry.
         */
        private final HashMap arguments = new HashMap();

        /**
         * Rejects null before storing the HelpParams.
         */
        private ToHelp(@NonNull HelpParams params) {
            if (params == null) {
                throw new IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("params", params);
        }

        /**
         * Public delegate; the int argument is not read.
         */
        public ToHelp(@NonNull HelpParams params, int ignored) {
            this(params);
        }

        /**
         * Writes "params" into a new Bundle according to the declared type.
         */
        @Override
        @SuppressWarnings("unchecked")
        @NonNull
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (arguments.containsKey("params")) {
                HelpParams params = (HelpParams) arguments.get("params");
                // Same dispatch as OrderReviewToHelpView for the same HelpParams type; only the
                // action id differs.
                if (Parcelable.class.isAssignableFrom(HelpParams.class) || params == null) {
                    __result.putParcelable("params", Parcelable.class.cast(params));
                } else if (Serializable.class.isAssignableFrom(HelpParams.class)) {
                    __result.putSerializable("params", Serializable.class.cast(params));
                } else {
                    throw new UnsupportedOperationException(HelpParams.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            return __result;
        }

        /**
         * Replaces the stored HelpParams after a null check and returns this.
         */
        @SuppressWarnings("unchecked")
        @NonNull
        public ToHelp setParams(@NonNull HelpParams params) {
            if (params == null) {
                throw new IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("params", params);
            return this;
        }

        /**
         * Constant id to_help.
         */
        @Override
        public int getActionId() {
            return R.id.to_help;
        }

        /**
         * Casts the stored entry back to HelpParams.
         */
        @SuppressWarnings("unchecked")
        @NonNull
        public HelpParams getParams() {
            return (HelpParams) arguments.get("params");
        }

        /**
         * Equal only to another ToHelp. An OrderReviewToHelpView with the same params fails the
         * class check.
         */
        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ToHelp that = (ToHelp) object;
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

        /**
         * Produces 961 + 31h + actionId for params hash h.
         */
        @Override
        public int hashCode() {
            int result = 1;
            result = 31 * result + (getParams() != null ? getParams().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        /**
         * Shows the action id and params.
         */
        @Override
        public String toString() {
            return "ToHelp(actionId=" + getActionId() + "){"
                    + "params=" + getParams()
                    + "}";
        }
    }

    /**
     * Home direction with one required HomeViewArgs under "viewArgs".
     */
    @SuppressWarnings("unchecked")
    public static class ToHome implements NavDirections {
        /**
         * Holds the single "viewArgs" entry.
         */
        private final HashMap arguments = new HashMap();

        /**
         * Rejects null before storing the HomeViewArgs.
         */
        private ToHome(@NonNull HomeViewArgs viewArgs) {
            if (viewArgs == null) {
                throw new IllegalArgumentException("Argument \"viewArgs\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("viewArgs", viewArgs);
        }

        /**
         * Public delegate that ignores its int.
         */
        public ToHome(@NonNull HomeViewArgs viewArgs, int ignored) {
            this(viewArgs);
        }

        /**
         * Writes "viewArgs" into a new Bundle according to the declared type.
         */
        @Override
        @SuppressWarnings("unchecked")
        @NonNull
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (arguments.containsKey("viewArgs")) {
                HomeViewArgs viewArgs = (HomeViewArgs) arguments.get("viewArgs");
                // A Parcelable HomeViewArgs uses putParcelable, and a Serializable one uses
                // putSerializable; otherwise this throws UnsupportedOperationException.
                if (Parcelable.class.isAssignableFrom(HomeViewArgs.class) || viewArgs == null) {
                    __result.putParcelable("viewArgs", Parcelable.class.cast(viewArgs));
                } else if (Serializable.class.isAssignableFrom(HomeViewArgs.class)) {
                    __result.putSerializable("viewArgs", Serializable.class.cast(viewArgs));
                } else {
                    throw new UnsupportedOperationException(HomeViewArgs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            return __result;
        }

        /**
         * Replaces the view args after a null check and returns this.
         */
        @SuppressWarnings("unchecked")
        @NonNull
        public ToHome setViewArgs(@NonNull HomeViewArgs viewArgs) {
            if (viewArgs == null) {
                throw new IllegalArgumentException("Argument \"viewArgs\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("viewArgs", viewArgs);
            return this;
        }

        /**
         * Constant id to_home.
         */
        @Override
        public int getActionId() {
            return R.id.to_home;
        }

        /**
         * Casts the stored entry back to HomeViewArgs.
         */
        @SuppressWarnings("unchecked")
        @NonNull
        public HomeViewArgs getViewArgs() {
            return (HomeViewArgs) arguments.get("viewArgs");
        }

        /**
         * Equal when both hold equal HomeViewArgs.
         */
        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ToHome that = (ToHome) object;
            if (arguments.containsKey("viewArgs") != that.arguments.containsKey("viewArgs")) {
                return false;
            }
            if (getViewArgs() != null ? !getViewArgs().equals(that.getViewArgs()) : that.getViewArgs() != null) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        /**
         * Produces 961 + 31h + actionId for a view-args hash h.
         */
        @Override
        public int hashCode() {
            int result = 1;
            result = 31 * result + (getViewArgs() != null ? getViewArgs().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        /**
         * Shows the action id and the view args.
         */
        @Override
        public String toString() {
            return "ToHome(actionId=" + getActionId() + "){"
                    + "viewArgs=" + getViewArgs()
                    + "}";
        }
    }

    /**
     * Delivered-image direction with one required OrderDeliveredImageArgs under the key "args".
     */
    @SuppressWarnings("unchecked")
    public static class ToImageDelivered implements NavDirections {
        /**
         * Holds the single "args" entry.
         */
        private final HashMap arguments = new HashMap();

        /**
         * Rejects null before storing.
         */
        private ToImageDelivered(@NonNull OrderDeliveredImageArgs args) {
            if (args == null) {
                throw new IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("args", args);
        }

        /**
         * Public delegate; the int is ignored.
         */
        public ToImageDelivered(@NonNull OrderDeliveredImageArgs args, int ignored) {
            this(args);
        }

        /**
         * Writes "args" into a new Bundle according to the declared type.
         */
        @Override
        @SuppressWarnings("unchecked")
        @NonNull
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (arguments.containsKey("args")) {
                OrderDeliveredImageArgs args = (OrderDeliveredImageArgs) arguments.get("args");
                // Parcelable or a null value uses putParcelable, and Serializable uses
                // putSerializable; any other type throws at bundle time.
                if (Parcelable.class.isAssignableFrom(OrderDeliveredImageArgs.class) || args == null) {
                    __result.putParcelable("args", Parcelable.class.cast(args));
                } else if (Serializable.class.isAssignableFrom(OrderDeliveredImageArgs.class)) {
                    __result.putSerializable("args", Serializable.class.cast(args));
                } else {
                    throw new UnsupportedOperationException(OrderDeliveredImageArgs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            return __result;
        }

        /**
         * Replaces the stored args after a null check and returns this.
         */
        @SuppressWarnings("unchecked")
        @NonNull
        public ToImageDelivered setArgs(@NonNull OrderDeliveredImageArgs args) {
            if (args == null) {
                throw new IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("args", args);
            return this;
        }

        /**
         * Constant id to_image_delivered.
         */
        @Override
        public int getActionId() {
            return R.id.to_image_delivered;
        }

        /**
         * Casts the stored entry back to OrderDeliveredImageArgs.
         */
        @SuppressWarnings("unchecked")
        @NonNull
        public OrderDeliveredImageArgs getArgs() {
            return (OrderDeliveredImageArgs) arguments.get("args");
        }

        /**
         * Equal when both hold equal OrderDeliveredImageArgs.
         */
        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ToImageDelivered that = (ToImageDelivered) object;
            if (arguments.containsKey("args") != that.arguments.containsKey("args")) {
                return false;
            }
            if (getArgs() != null ? !getArgs().equals(that.getArgs()) : that.getArgs() != null) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        /**
         * Produces 961 + 31h + actionId for an args hash h.
         */
        @Override
        public int hashCode() {
            int result = 1;
            result = 31 * result + (getArgs() != null ? getArgs().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        /**
         * Shows the action id and the args.
         */
        @Override
        public String toString() {
            return "ToImageDelivered(actionId=" + getActionId() + "){"
                    + "args=" + getArgs()
                    + "}";
        }
    }

    /**
     * Invite-friends direction with one required Source value under "source".
     */
    @SuppressWarnings("unchecked")
    public static class ToInviteFriends implements NavDirections {
        /**
         * Holds the single "source" entry.
         */
        private final HashMap arguments = new HashMap();

        /**
         * Rejects a null Source before storing it.
         */
        private ToInviteFriends(@NonNull Source source) {
            if (source == null) {
                throw new IllegalArgumentException("Argument \"source\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("source", source);
        }

        /**
         * Public delegate that ignores its int.
         */
        public ToInviteFriends(@NonNull Source source, int ignored) {
            this(source);
        }

        /**
         * Writes "source" into a new Bundle according to the declared type of Source.
         */
        @Override
        @SuppressWarnings("unchecked")
        @NonNull
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (arguments.containsKey("source")) {
                Source source = (Source) arguments.get("source");
                // If Source is a Java enum it is Serializable and takes the putSerializable
                // branch, unless it also implements Parcelable, which is checked first.
                if (Parcelable.class.isAssignableFrom(Source.class) || source == null) {
                    __result.putParcelable("source", Parcelable.class.cast(source));
                } else if (Serializable.class.isAssignableFrom(Source.class)) {
                    __result.putSerializable("source", Serializable.class.cast(source));
                } else {
                    throw new UnsupportedOperationException(Source.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            return __result;
        }

        /**
         * Replaces the Source after a null check and returns this.
         */
        @SuppressWarnings("unchecked")
        @NonNull
        public ToInviteFriends setSource(@NonNull Source source) {
            if (source == null) {
                throw new IllegalArgumentException("Argument \"source\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("source", source);
            return this;
        }

        /**
         * Constant id to_invite_friends.
         */
        @Override
        public int getActionId() {
            return R.id.to_invite_friends;
        }

        /**
         * Casts the stored entry back to Source.
         */
        @SuppressWarnings("unchecked")
        @NonNull
        public Source getSource() {
            return (Source) arguments.get("source");
        }

        /**
         * Compares the stored Source values with equals, after the class and presence checks.
         */
        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ToInviteFriends that = (ToInviteFriends) object;
            if (arguments.containsKey("source") != that.arguments.containsKey("source")) {
                return false;
            }
            if (getSource() != null ? !getSource().equals(that.getSource()) : that.getSource() != null) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        /**
         * Produces 961 + 31h + actionId for the Source's hash h.
         */
        @Override
        public int hashCode() {
            int result = 1;
            result = 31 * result + (getSource() != null ? getSource().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        /**
         * Shows the action id and the Source value.
         */
        @Override
        public String toString() {
            return "ToInviteFriends(actionId=" + getActionId() + "){"
                    + "source=" + getSource()
                    + "}";
        }
    }

    /**
     * Login direction with three optional arguments: "partnerId", "isCheckout" and
     * "popBackToDestinationId". Each is sent with a default when unset.
     */
    @SuppressWarnings("unchecked")
    public static class ToLogin implements NavDirections {
        /**
         * Starts empty; each key appears only after its setter runs.
         */
        private final HashMap arguments = new HashMap();

        /**
         * Stores nothing, so the bundle is built entirely from defaults until setters are used.
         */
        private ToLogin() {
        }

        /**
         * Public delegate; the int is ignored.
         */
        public ToLogin(int ignored) {
            this();
        }

        /**
         * Fills each unset key with its default. With only setIsCheckout(true), the bundle holds
         * an empty partnerId, isCheckout=true and popBackToDestinationId=0.
         */
        @Override
        @SuppressWarnings("unchecked")
        @NonNull
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (arguments.containsKey("partnerId")) {
                String partnerId = (String) arguments.get("partnerId");
                __result.putString("partnerId", partnerId);
            } else {
                __result.putString("partnerId", "");
            }
            if (arguments.containsKey("isCheckout")) {
                boolean isCheckout = (boolean) arguments.get("isCheckout");
                __result.putBoolean("isCheckout", isCheckout);
            } else {
                __result.putBoolean("isCheckout", false);
            }
            if (arguments.containsKey("popBackToDestinationId")) {
                int popBackToDestinationId = (int) arguments.get("popBackToDestinationId");
                __result.putInt("popBackToDestinationId", popBackToDestinationId);
            } else {
                __result.putInt("popBackToDestinationId", 0);
            }
            return __result;
        }

        /**
         * Stores the partner id after a null check and returns this.
         */
        @SuppressWarnings("unchecked")
        @NonNull
        public ToLogin setPartnerId(@NonNull String partnerId) {
            if (partnerId == null) {
                throw new IllegalArgumentException("Argument \"partnerId\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("partnerId", partnerId);
            return this;
        }

        /**
         * Boxes and stores the checkout flag, then returns this.
         */
        @SuppressWarnings("unchecked")
        @NonNull
        public ToLogin setIsCheckout(boolean isCheckout) {
            this.arguments.put("isCheckout", isCheckout);
            return this;
        }

        /**
         * Boxes and stores the destination id, then returns this; any int is accepted.
         */
        @SuppressWarnings("unchecked")
        @NonNull
        public ToLogin setPopBackToDestinationId(int popBackToDestinationId) {
            this.arguments.put("popBackToDestinationId", popBackToDestinationId);
            return this;
        }

        /**
         * Constant id to_login.
         */
        @Override
        public int getActionId() {
            return R.id.to_login;
        }

        /**
         * Returns null before setPartnerId is called, although getArguments sends the empty-string
         * default.
         */
        @SuppressWarnings("unchecked")
        @NonNull
        public String getPartnerId() {
            return (String) arguments.get("partnerId");
        }

        /**
         * Unboxes the stored flag; before setIsCheckout is called there is no entry, and this
         * throws NullPointerException.
         */
        @SuppressWarnings("unchecked")
        public boolean getIsCheckout() {
            return (boolean) arguments.get("isCheckout");
        }

        /**
         * Unboxes the stored int; before setPopBackToDestinationId is called it throws
         * NullPointerException instead of returning 0.
         */
        @SuppressWarnings("unchecked")
        public int getPopBackToDestinationId() {
            return (int) arguments.get("popBackToDestinationId");
        }

        /**
         * Compares presence and then value for each of the three keys in declaration order, then
         * the action id. The first difference returns false.
         */
        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ToLogin that = (ToLogin) object;
            if (arguments.containsKey("partnerId") != that.arguments.containsKey("partnerId")) {
                return false;
            }
            if (getPartnerId() != null ? !getPartnerId().equals(that.getPartnerId()) : that.getPartnerId() != null) {
                return false;
            }
            if (arguments.containsKey("isCheckout") != that.arguments.containsKey("isCheckout")) {
                return false;
            }
            if (getIsCheckout() != that.getIsCheckout()) {
                return false;
            }
            if (arguments.containsKey("popBackToDestinationId") != that.arguments.containsKey("popBackToDestinationId")) {
                return false;
            }
            if (getPopBackToDestinationId() != that.getPopBackToDestinationId()) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        /**
         * Folds partner hash p, flag c (1 or 0) and destination d as 31 * (31 * (31 * (31 + p) +
         * c) + d) + actionId, with wrapping int arithmetic.
         */
        @Override
        public int hashCode() {
            int result = 1;
            result = 31 * result + (getPartnerId() != null ? getPartnerId().hashCode() : 0);
            result = 31 * result + (getIsCheckout() ? 1 : 0);
            result = 31 * result + getPopBackToDestinationId();
            result = 31 * result + getActionId();
            return result;
        }

        /**
         * Shows the action id and all three optional values, read through the getters.
         */
        @Override
        public String toString() {
            return "ToLogin(actionId=" + getActionId() + "){"
                    + "partnerId=" + getPartnerId()
                    + ", isCheckout=" + getIsCheckout()
                    + ", popBackToDestinationId=" + getPopBackToDestinationId()
                    + "}";
        }
    }

    /**
     * Order-cancelled direction with one required OrderCancelledParams under "params".
     */
    @SuppressWarnings("unchecked")
    public static class ToOrderCancelled implements NavDirections {
        /**
         * Holds the single "params" entry.
         */
        private final HashMap arguments = new HashMap();

        /**
         * Rejects null before storing.
         */
        private ToOrderCancelled(@NonNull OrderCancelledParams params) {
            if (params == null) {
                throw new IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("params", params);
        }

        /**
         * Public delegate; the int argument is not read.
         */
        public ToOrderCancelled(@NonNull OrderCancelledParams params, int ignored) {
            this(params);
        }

        /**
         * Writes "params" into a new Bundle according to the declared type.
         */
        @Override
        @SuppressWarnings("unchecked")
        @NonNull
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (arguments.containsKey("params")) {
                OrderCancelledParams params = (OrderCancelledParams) arguments.get("params");
                // Parcelable is tried first, then Serializable; a type with neither throws
                // UnsupportedOperationException.
                if (Parcelable.class.isAssignableFrom(OrderCancelledParams.class) || params == null) {
                    __result.putParcelable("params", Parcelable.class.cast(params));
                } else if (Serializable.class.isAssignableFrom(OrderCancelledParams.class)) {
                    __result.putSerializable("params", Serializable.class.cast(params));
                } else {
                    throw new UnsupportedOperationException(OrderCancelledParams.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            return __result;
        }

        /**
         * Replaces the params after a null check and returns this.
         */
        @SuppressWarnings("unchecked")
        @NonNull
        public ToOrderCancelled setParams(@NonNull OrderCancelledParams params) {
            if (params == null) {
                throw new IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("params", params);
            return this;
        }

        /**
         * Constant id to_order_cancelled.
         */
        @Override
        public int getActionId() {
            return R.id.to_order_cancelled;
        }

        /**
         * Casts the stored entry back to OrderCancelledParams.
         */
        @SuppressWarnings("unchecked")
        @NonNull
        public OrderCancelledParams getParams() {
            return (OrderCancelledParams) arguments.get("params");
        }

        /**
         * Equal when both hold equal OrderCancelledParams.
         */
        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ToOrderCancelled that = (ToOrderCancelled) object;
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

        /**
         * Produces 961 + 31h + actionId for params hash h.
         */
        @Override
        public int hashCode() {
            int result = 1;
            result = 31 * result + (getParams() != null ? getParams().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        /**
         * Shows the action id and params.
         */
        @Override
        public String toString() {
            return "ToOrderCancelled(actionId=" + getActionId() + "){"
                    + "params=" + getParams()
                    + "}";
        }
    }

    /**
     * Order-tracker-controller direction with one required OrderTrackerControllerParams under
     * "params".
     */
    @SuppressWarnings("unchecked")
    public static class ToOrderTrackerController implements NavDirections {
        /**
         * Holds the single "params" entry.
         */
        private final HashMap arguments = new HashMap();

        /**
         * Rejects null before storing.
         */
        private ToOrderTrackerController(@NonNull OrderTrackerControllerParams params) {
            if (params == null) {
                throw new IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("params", params);
        }

        /**
         * Public delegate that ignores its int.
         */
        public ToOrderTrackerController(@NonNull OrderTrackerControllerParams params, int ignored) {
            this(params);
        }

        /**
         * Writes "params" into a new Bundle according to the declared type.
         */
        @Override
        @SuppressWarnings("unchecked")
        @NonNull
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (arguments.containsKey("params")) {
                OrderTrackerControllerParams params = (OrderTrackerControllerParams) arguments.get("params");
                // Chooses putParcelable or putSerializable from OrderTrackerControllerParams's
                // interfaces, and throws if it has neither.
                if (Parcelable.class.isAssignableFrom(OrderTrackerControllerParams.class) || params == null) {
                    __result.putParcelable("params", Parcelable.class.cast(params));
                } else if (Serializable.class.isAssignableFrom(OrderTrackerControllerParams.class)) {
                    __result.putSerializable("params", Serializable.class.cast(params));
                } else {
                    throw new UnsupportedOperationException(OrderTrackerControllerParams.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            return __result;
        }

        /**
         * Replaces the params after a null check and returns this.
         */
        @SuppressWarnings("unchecked")
        @NonNull
        public ToOrderTrackerController setParams(@NonNull OrderTrackerControllerParams params) {
            if (params == null) {
                throw new IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("params", params);
            return this;
        }

        /**
         * Constant id to_order_tracker_controller.
         */
        @Override
        public int getActionId() {
            return R.id.to_order_tracker_controller;
        }

        /**
         * Casts the stored entry back to OrderTrackerControllerParams.
         */
        @SuppressWarnings("unchecked")
        @NonNull
        public OrderTrackerControllerParams getParams() {
            return (OrderTrackerControllerParams) arguments.get("params");
        }

        /**
         * Equal when both hold equal controller params.
         */
        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ToOrderTrackerController that = (ToOrderTrackerController) object;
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

        /**
         * Produces 961 + 31h + actionId for params hash h.
         */
        @Override
        public int hashCode() {
            int result = 1;
            result = 31 * result + (getParams() != null ? getParams().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        /**
         * Shows the action id and params.
         */
        @Override
        public String toString() {
            return "ToOrderTrackerController(actionId=" + getActionId() + "){"
                    + "params=" + getParams()
                    + "}";
        }
    }

    /**
     * Order-tracker direction for the to_order_tracker_v2 action, with one required
     * OrderTrackerParams under "params".
     */
    @SuppressWarnings("unchecked")
    public static class ToOrderTrackerV2 implements NavDirections {
        /**
         * Holds the single "params" entry.
         */
        private final HashMap arguments = new HashMap();

        /**
         * Rejects null before storing.
         */
        private ToOrderTrackerV2(@NonNull OrderTrackerParams params) {
            if (params == null) {
                throw new IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("params", params);
        }

        /**
         * Public delegate; the int is ignored.
         */
        public ToOrderTrackerV2(@NonNull OrderTrackerParams params, int ignored) {
            this(params);
        }

        /**
         * Writes "params" into a new Bundle according to the declared type.
         */
        @Override
        @SuppressWarnings("unchecked")
        @NonNull
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (arguments.containsKey("params")) {
                OrderTrackerParams params = (OrderTrackerParams) arguments.get("params");
                // Parcelable or a null value uses putParcelable, and Serializable uses
                // putSerializable; otherwise this throws at bundle time.
                if (Parcelable.class.isAssignableFrom(OrderTrackerParams.class) || params == null) {
                    __result.putParcelable("params", Parcelable.class.cast(params));
                } else if (Serializable.class.isAssignableFrom(OrderTrackerParams.class)) {
                    __result.putSerializable("params", Serializable.class.cast(params));
                } else {
                    throw new UnsupportedOperationException(OrderTrackerParams.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            return __result;
        }

        /**
         * Replaces the params after a null check and returns this.
         */
        @SuppressWarnings("unchecked")
        @NonNull
        public ToOrderTrackerV2 setParams(@NonNull OrderTrackerParams params) {
            if (params == null) {
                throw new IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("params", params);
            return this;
        }

        /**
         * Constant id to_order_tracker_v2.
         */
        @Override
        public int getActionId() {
            return R.id.to_order_tracker_v2;
        }

        /**
         * Casts the stored entry back to OrderTrackerParams.
         */
        @SuppressWarnings("unchecked")
        @NonNull
        public OrderTrackerParams getParams() {
            return (OrderTrackerParams) arguments.get("params");
        }

        /**
         * Equal when both hold equal OrderTrackerParams.
         */
        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ToOrderTrackerV2 that = (ToOrderTrackerV2) object;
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

        /**
         * Produces 961 + 31h + actionId for params hash h.
         */
        @Override
        public int hashCode() {
            int result = 1;
            result = 31 * result + (getParams() != null ? getParams().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        /**
         * Shows the action id and params.
         */
        @Override
        public String toString() {
            return "ToOrderTrackerV2(actionId=" + getActionId() + "){"
                    + "params=" + getParams()
                    + "}";
        }
    }

    /**
     * Partner-offers direction carrying a partner id String under "partnerId"; unlike ToLogin's
     * partnerId, here it is required.
     */
    @SuppressWarnings("unchecked")
    public static class ToPartnersOffers implements NavDirections {
        /**
         * Holds the single "partnerId" entry.
         */
        private final HashMap arguments = new HashMap();

        /**
         * Rejects a null id; any non-null String, including an empty one, is stored.
         */
        private ToPartnersOffers(@NonNull String partnerId) {
            if (partnerId == null) {
                throw new IllegalArgumentException("Argument \"partnerId\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("partnerId", partnerId);
        }

        /**
         * Public delegate that ignores its int.
         */
        public ToPartnersOffers(@NonNull String partnerId, int ignored) {
            this(partnerId);
        }

        /**
         * Copies the String into the Bundle with putString, with no type dispatch.
         */
        @Override
        @SuppressWarnings("unchecked")
        @NonNull
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (arguments.containsKey("partnerId")) {
                String partnerId = (String) arguments.get("partnerId");
                __result.putString("partnerId", partnerId);
            }
            return __result;
        }

        /**
         * Replaces the id after a null check and returns this.
         */
        @SuppressWarnings("unchecked")
        @NonNull
        public ToPartnersOffers setPartnerId(@NonNull String partnerId) {
            if (partnerId == null) {
                throw new IllegalArgumentException("Argument \"partnerId\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("partnerId", partnerId);
            return this;
        }

        /**
         * Constant id to_partners_offers.
         */
        @Override
        public int getActionId() {
            return R.id.to_partners_offers;
        }

        /**
         * Casts the stored entry back to String.
         */
        @SuppressWarnings("unchecked")
        @NonNull
        public String getPartnerId() {
            return (String) arguments.get("partnerId");
        }

        /**
         * Equal when both partner ids are equal Strings.
         */
        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ToPartnersOffers that = (ToPartnersOffers) object;
            if (arguments.containsKey("partnerId") != that.arguments.containsKey("partnerId")) {
                return false;
            }
            if (getPartnerId() != null ? !getPartnerId().equals(that.getPartnerId()) : that.getPartnerId() != null) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        /**
         * Folds String.hashCode of the id, s, into 961 + 31s + actionId.
         */
        @Override
        public int hashCode() {
            int result = 1;
            result = 31 * result + (getPartnerId() != null ? getPartnerId().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        /**
         * Shows the action id and the partner id.
         */
        @Override
        public String toString() {
            return "ToPartnersOffers(actionId=" + getActionId() + "){"
                    + "partnerId=" + getPartnerId()
                    + "}";
        }
    }

    /**
     * Profile direction with one required ProfileParams under "params".
     */
    @SuppressWarnings("unchecked")
    public static class ToProfile implements NavDirections {
        /**
         * Holds the single "params" entry.
         */
        private final HashMap arguments = new HashMap();

        /**
         * Rejects null before storing.
         */
        private ToProfile(@NonNull ProfileParams params) {
            if (params == null) {
                throw new IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("params", params);
        }

        /**
         * Public delegate; the int argument is not read.
         */
        public ToProfile(@NonNull ProfileParams params, int ignored) {
            this(params);
        }

        /**
         * Writes "params" into a new Bundle according to the declared type.
         */
        @Override
        @SuppressWarnings("unchecked")
        @NonNull
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (arguments.containsKey("params")) {
                ProfileParams params = (ProfileParams) arguments.get("params");
                // A Parcelable ProfileParams uses putParcelable, and a Serializable one uses
                // putSerializable; a type with neither throws UnsupportedOperationException.
                if (Parcelable.class.isAssignableFrom(ProfileParams.class) || params == null) {
                    __result.putParcelable("params", Parcelable.class.cast(params));
                } else if (Serializable.class.isAssignableFrom(ProfileParams.class)) {
                    __result.putSerializable("params", Serializable.class.cast(params));
                } else {
                    throw new UnsupportedOperationException(ProfileParams.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            return __result;
        }

        /**
         * Replaces the params after a null check and returns this.
         */
        @SuppressWarnings("unchecked")
        @NonNull
        public ToProfile setParams(@NonNull ProfileParams params) {
            if (params == null) {
                throw new IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("params", params);
            return this;
        }

        /**
         * Constant id to_profile.
         */
        @Override
        public int getActionId() {
            return R.id.to_profile;
        }

        /**
         * Casts the stored entry back to ProfileParams.
         */
        @SuppressWarnings("unchecked")
        @NonNull
        public ProfileParams getParams() {
            return (ProfileParams) arguments.get("params");
        }

        /**
         * Equal when both hold equal ProfileParams.
         */
        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ToProfile that = (ToProfile) object;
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

        /**
         * Produces 961 + 31h + actionId for params hash h.
         */
        @Override
        public int hashCode() {
            int result = 1;
            result = 31 * result + (getParams() != null ? getParams().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        /**
         * Shows the action id and params.
         */
        @Override
        public String toString() {
            return "ToProfile(actionId=" + getActionId() + "){"
                    + "params=" + getParams()
                    + "}";
        }
    }

    /**
     * Saved-addresses direction with one required SavedAddressesParams under "params".
     */
    @SuppressWarnings("unchecked")
    public static class ToSavedAddresses implements NavDirections {
        /**
         * Holds the single "params" entry.
         */
        private final HashMap arguments = new HashMap();

        /**
         * Rejects null before storing.
         */
        private ToSavedAddresses(@NonNull SavedAddressesParams params) {
            if (params == null) {
                throw new IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("params", params);
        }

        /**
         * Public delegate that ignores its int.
         */
        public ToSavedAddresses(@NonNull SavedAddressesParams params, int ignored) {
            this(params);
        }

        /**
         * Writes "params" into a new Bundle according to the declared type.
         */
        @Override
        @SuppressWarnings("unchecked")
        @NonNull
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (arguments.containsKey("params")) {
                SavedAddressesParams params = (SavedAddressesParams) arguments.get("params");
                // Picks the put method from SavedAddressesParams's declared interfaces, and throws
                // at bundle time if it is neither Parcelable nor Serializable.
                if (Parcelable.class.isAssignableFrom(SavedAddressesParams.class) || params == null) {
                    __result.putParcelable("params", Parcelable.class.cast(params));
                } else if (Serializable.class.isAssignableFrom(SavedAddressesParams.class)) {
                    __result.putSerializable("params", Serializable.class.cast(params));
                } else {
                    throw new UnsupportedOperationException(SavedAddressesParams.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            return __result;
        }

        /**
         * Replaces the params after a null check and returns this.
         */
        @SuppressWarnings("unchecked")
        @NonNull
        public ToSavedAddresses setParams(@NonNull SavedAddressesParams params) {
            if (params == null) {
                throw new IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("params", params);
            return this;
        }

        /**
         * Constant id to_saved_addresses.
         */
        @Override
        public int getActionId() {
            return R.id.to_saved_addresses;
        }

        /**
         * Casts the stored entry back to SavedAddressesParams.
         */
        @SuppressWarnings("unchecked")
        @NonNull
        public SavedAddressesParams getParams() {
            return (SavedAddressesParams) arguments.get("params");
        }

        /**
         * Equal when both hold equal SavedAddressesParams.
         */
        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ToSavedAddresses that = (ToSavedAddresses) object;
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

        /**
         * Produces 961 + 31h + actionId for params hash h.
         */
        @Override
        public int hashCode() {
            int result = 1;
            result = 31 * result + (getParams() != null ? getParams().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        /**
         * Shows the action id and params.
         */
        @Override
        public String toString() {
            return "ToSavedAddresses(actionId=" + getActionId() + "){"
                    + "params=" + getParams()
                    + "}";
        }
    }

    /**
     * Start direction with one optional boolean, "redirectToReferScreen", which is always written
     * to the bundle.
     */
    @SuppressWarnings("unchecked")
    public static class ToStart implements NavDirections {
        /**
         * Starts empty; the flag's key appears only after setRedirectToReferScreen.
         */
        private final HashMap arguments = new HashMap();

        /**
         * Stores nothing, so the bundle carries the default false until the setter runs.
         */
        private ToStart() {
        }

        /**
         * Public delegate; the int is ignored.
         */
        public ToStart(int ignored) {
            this();
        }

        /**
         * Writes the flag if set and false otherwise, so the receiver always finds the key.
         */
        @Override
        @SuppressWarnings("unchecked")
        @NonNull
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (arguments.containsKey("redirectToReferScreen")) {
                boolean redirectToReferScreen = (boolean) arguments.get("redirectToReferScreen");
                __result.putBoolean("redirectToReferScreen", redirectToReferScreen);
            } else {
                __result.putBoolean("redirectToReferScreen", false);
            }
            return __result;
        }

        /**
         * Boxes and stores the flag, then returns this for chaining.
         */
        @SuppressWarnings("unchecked")
        @NonNull
        public ToStart setRedirectToReferScreen(boolean redirectToReferScreen) {
            this.arguments.put("redirectToReferScreen", redirectToReferScreen);
            return this;
        }

        /**
         * Constant id to_start.
         */
        @Override
        public int getActionId() {
            return R.id.to_start;
        }

        /**
         * Unboxes the stored flag; before setRedirectToReferScreen is called there is no entry,
         * and this throws NullPointerException.
         */
        @SuppressWarnings("unchecked")
        public boolean getRedirectToReferScreen() {
            return (boolean) arguments.get("redirectToReferScreen");
        }

        /**
         * Compares the flag's presence, then its value, then the action id. An explicit false and
         * an unset flag are not equal.
         */
        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ToStart that = (ToStart) object;
            if (arguments.containsKey("redirectToReferScreen") != that.arguments.containsKey("redirectToReferScreen")) {
                return false;
            }
            if (getRedirectToReferScreen() != that.getRedirectToReferScreen()) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        /**
         * With the flag true the result is 31 * (31 + 1) + actionId = 992 + actionId; with false
         * it is 961 + actionId.
         */
        @Override
        public int hashCode() {
            int result = 1;
            result = 31 * result + (getRedirectToReferScreen() ? 1 : 0);
            result = 31 * result + getActionId();
            return result;
        }

        /**
         * Shows the action id and the flag, read through the getter.
         */
        @Override
        public String toString() {
            return "ToStart(actionId=" + getActionId() + "){"
                    + "redirectToReferScreen=" + getRedirectToReferScreen()
                    + "}";
        }
    }
}

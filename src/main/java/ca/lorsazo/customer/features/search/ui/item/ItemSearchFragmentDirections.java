/*
 * Builds the navigation actions that can be taken from the item search screen, each as an androidx
 * NavDirections object that pairs an action id from R.id with a Bundle of arguments. Most static
 * factories pass their arguments straight to WelcomeNavDirections and return its action types
 * unchanged. Four factories instead create nested classes defined here. Each of those keeps its
 * arguments in a private map keyed by argument name, rejects null for non-null arguments in its
 * constructor and setters, and turns the map into a Bundle only when getArguments is called.
 * Because of that, setters can be chained before the object is handed to a NavController, and
 * equals and hashCode compare the argument values and action id.
 */
package ca.lorsazo.customer.features.search.ui.item;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
 * Holder for static factory methods only; the nested classes it declares are the direction types
 * that are specific to this screen.
 */
public class ItemSearchFragmentDirections {
    /**
     * Private so the class cannot be instantiated; every member is reached through the static
     * factories.
     */
    private ItemSearchFragmentDirections() {
    }

    /**
     * Returns a new local ActionToMenuV2Item. A null argument fails right here with
     * IllegalArgumentException from the constructor, not later when navigation happens.
     */
    @NonNull
    public static ActionToMenuV2Item actionToMenuV2Item(@NonNull MenuScreenArguments menuScreenArguments) {
        return new ActionToMenuV2Item(menuScreenArguments);
    }

    /**
     * Forwards to WelcomeNavDirections, so the action id and argument keys are the ones that class
     * defines. The restaurant summary may be null on this path, unlike the local itemSearchToCart
     * factory, which needs a non-null summary.
     */
    @NonNull
    public static WelcomeNavDirections.ActionOpenCartFragment actionOpenCartFragment(
            @Nullable RestaurantSummary restaurantSummary) {
        return WelcomeNavDirections.actionOpenCartFragment(restaurantSummary);
    }

    @NonNull
    public static WelcomeNavDirections.ActionOpenTaxesFeesBottomSheet actionOpenTaxesFeesBottomSheet(
            @NonNull TaxesAndFeesDetails details) {
        return WelcomeNavDirections.actionOpenTaxesFeesBottomSheet(details);
    }

    @NonNull
    public static WelcomeNavDirections.ActionShowScoreDialog actionShowScoreDialog(
            @NonNull PartnerInformationModalParams params) {
        return WelcomeNavDirections.actionShowScoreDialog(params);
    }

    /**
     * Builds the local sort dialog direction; params must be non-null or the constructor throws
     * IllegalArgumentException.
     */
    @NonNull
    public static ItemSearchToSortDialog itemSearchToSortDialog(@NonNull RestaurantSortDialogParams params) {
        return new ItemSearchToSortDialog(params);
    }

    @NonNull
    public static WelcomeNavDirections.OrderReviewToHelpView orderReviewToHelpView(@NonNull HelpParams params) {
        return WelcomeNavDirections.orderReviewToHelpView(params);
    }

    /**
     * Typed only as NavDirections because the forwarded action carries no arguments of its own and
     * has no setters.
     */
    @NonNull
    public static NavDirections orderReviewToRewardsLevelUp() {
        return WelcomeNavDirections.orderReviewToRewardsLevelUp();
    }

    /**
     * Same HelpParams type as orderReviewToHelpView, but nullable here, so a caller may omit it
     * for this destination.
     */
    @NonNull
    public static WelcomeNavDirections.OrderReviewToSelfServe orderReviewToSelfServe(@Nullable HelpParams params) {
        return WelcomeNavDirections.orderReviewToSelfServe(params);
    }

    @NonNull
    public static WelcomeNavDirections.OrderReviewToTrackerDetail orderReviewToTrackerDetail(
            @NonNull OrderTrackerData orderTrackerData) {
        return WelcomeNavDirections.orderReviewToTrackerDetail(orderTrackerData);
    }

    @NonNull
    public static WelcomeNavDirections.ShowFreeItemBottomSheet showFreeItemBottomSheet(
            @Nullable FreeItemParams freeItemParams) {
        return WelcomeNavDirections.showFreeItemBottomSheet(freeItemParams);
    }

    /**
     * The restaurant id goes through as a plain String; any checks on it belong to
     * WelcomeNavDirections.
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

    @NonNull
    public static WelcomeNavDirections.ToCheckout toCheckout(@Nullable CheckoutParams checkoutParams) {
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
     * The email is nullable, so the forgot-password action can be created without a known address.
     */
    @NonNull
    public static WelcomeNavDirections.ToForgotPassword toForgotPassword(@Nullable String userEmail) {
        return WelcomeNavDirections.toForgotPassword(userEmail);
    }

    @NonNull
    public static NavDirections toGiftCards() {
        return WelcomeNavDirections.toGiftCards();
    }

    @NonNull
    public static WelcomeNavDirections.ToHelp toHelp(@NonNull HelpParams params) {
        return WelcomeNavDirections.toHelp(params);
    }

    @NonNull
    public static WelcomeNavDirections.ToHome toHome(@NonNull HomeViewArgs args) {
        return WelcomeNavDirections.toHome(args);
    }

    @NonNull
    public static WelcomeNavDirections.ToImageDelivered toImageDelivered(@NonNull OrderDeliveredImageArgs args) {
        return WelcomeNavDirections.toImageDelivered(args);
    }

    @NonNull
    public static WelcomeNavDirections.ToInviteFriends toInviteFriends(@NonNull InviteFriendsFragment.Source source) {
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
    public static WelcomeNavDirections.ToOrderCancelled toOrderCancelled(@NonNull OrderCancelledParams params) {
        return WelcomeNavDirections.toOrderCancelled(params);
    }

    @NonNull
    public static WelcomeNavDirections.ToOrderTrackerController toOrderTrackerController(@NonNull OrderTrackerControllerParams params) {
        return WelcomeNavDirections.toOrderTrackerController(params);
    }

    @NonNull
    public static WelcomeNavDirections.ToOrderTrackerV2 toOrderTrackerV2(@NonNull OrderTrackerParams orderTrackerParams) {
        return WelcomeNavDirections.toOrderTrackerV2(orderTrackerParams);
    }

    /**
     * Nullable String forwarded unchanged; this method gives it no meaning of its own.
     */
    @NonNull
    public static WelcomeNavDirections.ToPartnersOffers toPartnersOffers(@Nullable String value) {
        return WelcomeNavDirections.toPartnersOffers(value);
    }

    @NonNull
    public static WelcomeNavDirections.ToProfile toProfile(@NonNull ProfileParams profileParams) {
        return WelcomeNavDirections.toProfile(profileParams);
    }

    @NonNull
    public static WelcomeNavDirections.ToSavedAddresses toSavedAddresses(@NonNull SavedAddressesParams params) {
        return WelcomeNavDirections.toSavedAddresses(params);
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
     * Builds the local ToStep3Trampoline direction; params must be non-null or the constructor
     * throws IllegalArgumentException.
     */
    @NonNull
    public static ToStep3Trampoline toStep3Trampoline(@NonNull Step3Params params) {
        return new ToStep3Trampoline(params);
    }

    /**
     * Both values are stored at construction, so the returned object always has both argument
     * keys. For example, itemSearchToCart(summary, true) yields a Bundle with "params" set to
     * summary and "shouldRestartOnAddMore" set to true.
     */
    @NonNull
    public static ItemSearchToCart itemSearchToCart(@NonNull RestaurantSummary param, boolean shouldRestartOnAddMore) {
        return new ItemSearchToCart(param, shouldRestartOnAddMore);
    }

    /**
     * Direction to the menu item screen; it carries a single required MenuScreenArguments under
     * the key "menuScreenArguments".
     */
    public static class ActionToMenuV2Item implements NavDirections {
        /**
         * Raw map from argument key to value; the getters cast values back to their types, so each
         * key must only ever hold its declared type.
         */
        private final HashMap arguments = new HashMap();

        private ActionToMenuV2Item(@NonNull MenuScreenArguments menuScreenArguments) {
            // The annotation alone does not stop a null at runtime, so the check is made
            // explicitly and fails at construction time.
            if (menuScreenArguments == null) {
                throw new IllegalArgumentException("Argument \"menuScreenArguments\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("menuScreenArguments", menuScreenArguments);
        }

        @NonNull
        public ActionToMenuV2Item setMenuScreenArguments(@NonNull MenuScreenArguments menuScreenArguments) {
            if (menuScreenArguments == null) {
                throw new IllegalArgumentException("Argument \"menuScreenArguments\" is marked as non-null but was passed a null value.");
            }
            // Replaces the earlier value under the same key and returns this, so calls can be
            // chained.
            this.arguments.put("menuScreenArguments", menuScreenArguments);
            return this;
        }

        @Override
        public int getActionId() {
            // Resource id of the navigation-graph action; NavController looks it up to find the
            // destination.
            return R.id.action_to_menu_v2_item;
        }

        @Override // androidx.navigation.NavDirections
        @NonNull
        public Bundle getArguments() {
            // A fresh Bundle is built on each call, so a setter called after an earlier
            // getArguments shows up only in later Bundles.
            Bundle __outBundle = new Bundle();
            // The constructor always stores this key, so this branch runs for every instance; the
            // guard keeps the Bundle free of keys that were never set.
            if (this.arguments.containsKey("menuScreenArguments")) {
                MenuScreenArguments menuScreenArguments = (MenuScreenArguments) this.arguments.get("menuScreenArguments");
                // Picks the Bundle method from the declared class, not the runtime object. A null
                // value is also written with putParcelable, because a null fits under either
                // method.
                if (Parcelable.class.isAssignableFrom(MenuScreenArguments.class) || menuScreenArguments == null) {
                    __outBundle.putParcelable("menuScreenArguments", Parcelable.class.cast(menuScreenArguments));
                } else if (Serializable.class.isAssignableFrom(MenuScreenArguments.class)) {
                    __outBundle.putSerializable("menuScreenArguments", Serializable.class.cast(menuScreenArguments));
                } else {
                    // Reached only if MenuScreenArguments implements neither interface; the
                    // failure shows up when the Bundle is built, not when the direction is
                    // created.
                    throw new UnsupportedOperationException(MenuScreenArguments.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            return __outBundle;
        }

        @NonNull
        public MenuScreenArguments getMenuScreenArguments() {
            // Cannot return null after construction, since both the constructor and the setter
            // reject null.
            return (MenuScreenArguments) this.arguments.get("menuScreenArguments");
        }

        /**
         * Two directions are equal when they are the same class, hold the same keys, have values
         * equal by equals, and share the action id.
         */
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionToMenuV2Item that = (ActionToMenuV2Item) object;
            if (this.arguments.containsKey("menuScreenArguments") != that.arguments.containsKey("menuScreenArguments")) {
                return false;
            }
            // Null-safe comparison: two null values count as equal, and a null value never equals
            // a non-null one.
            if (getMenuScreenArguments() != null) {
                if (!getMenuScreenArguments().equals(that.getMenuScreenArguments())) {
                    return false;
                }
            } else if (that.getMenuScreenArguments() != null) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            // Hash is (31 + h) * 31 + a, where h is the argument's hash and a is the action id;
            // for a null argument (h = 0) that gives 961 + a. It uses the same fields as equals,
            // so equal objects hash alike.
            int result = 1 * 31;
            int result2 = getMenuScreenArguments() != null ? getMenuScreenArguments().hashCode() : 0;
            return ((result + result2) * 31) + getActionId();
        }

        public String toString() {
            // Produces text such as
            // ActionToMenuV2Item(actionId=<id>){menuScreenArguments=<value>}, using the value's
            // own toString.
            return "ActionToMenuV2Item(actionId=" + getActionId() + "){menuScreenArguments=" + getMenuScreenArguments() + "}";
        }
    }

    /**
     * Direction from item search to the cart, carrying a required RestaurantSummary under "params"
     * and a boolean under "shouldRestartOnAddMore".
     */
    public static class ItemSearchToCart implements NavDirections {
        private final HashMap arguments = new HashMap();

        /**
         * The Java parameter is named param, but it is stored and reported under the key "params",
         * which is the name the receiving screen reads.
         */
        private ItemSearchToCart(@NonNull RestaurantSummary param, boolean shouldRestartOnAddMore) {
            if (param == null) {
                throw new IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("params", param);
            // The flag is stored boxed so it can share the map with object arguments; its getter
            // unboxes it again.
            this.arguments.put("shouldRestartOnAddMore", Boolean.valueOf(shouldRestartOnAddMore));
        }

        @NonNull
        public ItemSearchToCart setParams(@NonNull RestaurantSummary param) {
            if (param == null) {
                throw new IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("params", param);
            return this;
        }

        /**
         * A primitive boolean cannot be null, so this setter needs no check, unlike setParams.
         */
        @NonNull
        public ItemSearchToCart setShouldRestartOnAddMore(boolean shouldRestartOnAddMore) {
            this.arguments.put("shouldRestartOnAddMore", Boolean.valueOf(shouldRestartOnAddMore));
            return this;
        }

        @Override
        public int getActionId() {
            return R.id.item_search_to_cart;
        }

        @Override // androidx.navigation.NavDirections
        @NonNull
        public Bundle getArguments() {
            Bundle __outBundle = new Bundle();
            // Same Parcelable-then-Serializable choice as the other directions, decided from the
            // declared RestaurantSummary class.
            if (this.arguments.containsKey("params")) {
                RestaurantSummary restaurantSummary = (RestaurantSummary) this.arguments.get("params");
                if (Parcelable.class.isAssignableFrom(RestaurantSummary.class) || restaurantSummary == null) {
                    __outBundle.putParcelable("params", Parcelable.class.cast(restaurantSummary));
                } else if (Serializable.class.isAssignableFrom(RestaurantSummary.class)) {
                    __outBundle.putSerializable("params", Serializable.class.cast(restaurantSummary));
                } else {
                    throw new UnsupportedOperationException(RestaurantSummary.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            // The boolean goes in with putBoolean, so the receiving side reads it as a primitive
            // rather than as an object.
            if (this.arguments.containsKey("shouldRestartOnAddMore")) {
                __outBundle.putBoolean("shouldRestartOnAddMore", ((Boolean) this.arguments.get("shouldRestartOnAddMore")).booleanValue());
            }
            return __outBundle;
        }

        @NonNull
        public RestaurantSummary getParams() {
            return (RestaurantSummary) this.arguments.get("params");
        }

        public boolean getShouldRestartOnAddMore() {
            // Unboxes the stored Boolean; this is safe because the constructor always stores this
            // key.
            return ((Boolean) this.arguments.get("shouldRestartOnAddMore")).booleanValue();
        }

        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ItemSearchToCart that = (ItemSearchToCart) object;
            if (this.arguments.containsKey("params") != that.arguments.containsKey("params")) {
                return false;
            }
            if (getParams() != null) {
                if (!getParams().equals(that.getParams())) {
                    return false;
                }
            } else if (that.getParams() != null) {
                return false;
            }
            // One condition covers both key presence and value; if either differs, the objects are
            // unequal.
            if (this.arguments.containsKey("shouldRestartOnAddMore") != that.arguments.containsKey("shouldRestartOnAddMore") || getShouldRestartOnAddMore() != that.getShouldRestartOnAddMore()) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            int result = 1 * 31;
            int result2 = getParams() != null ? getParams().hashCode() : 0;
            // Hash is ((31 + h) * 31 + b) * 31 + a, with b = 1 for true and 0 for false. For
            // example, h = 0 and b = 1 give (961 + 1) * 31 + a = 29822 + a.
            return ((((result + result2) * 31) + (getShouldRestartOnAddMore() ? 1 : 0)) * 31) + getActionId();
        }

        public String toString() {
            // Lists both arguments after the action id, so the two fields can be told apart in
            // logs.
            return "ItemSearchToCart(actionId=" + getActionId() + "){params=" + getParams() + ", shouldRestartOnAddMore=" + getShouldRestartOnAddMore() + "}";
        }
    }

    /**
     * Direction from item search to the restaurant sort dialog, carrying a single required
     * RestaurantSortDialogParams under the key "params".
     */
    public static class ItemSearchToSortDialog implements NavDirections {
        private final HashMap arguments = new HashMap();

        /**
         * Rejects null at construction so that getParams never returns null.
         */
        private ItemSearchToSortDialog(@NonNull RestaurantSortDialogParams params) {
            if (params == null) {
                throw new IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("params", params);
        }

        @NonNull
        public ItemSearchToSortDialog setParams(@NonNull RestaurantSortDialogParams params) {
            if (params == null) {
                throw new IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("params", params);
            return this;
        }

        @Override
        public int getActionId() {
            // Action id of the search-to-sort-dialog edge in the navigation graph.
            return R.id.item_search_to_sort_dialog;
        }

        @Override // androidx.navigation.NavDirections
        @NonNull
        public Bundle getArguments() {
            Bundle __outBundle = new Bundle();
            if (this.arguments.containsKey("params")) {
                RestaurantSortDialogParams sortDialogParams = (RestaurantSortDialogParams) this.arguments.get("params");
                // Serialization is chosen from the declared params class; a null value would go in
                // through putParcelable.
                if (Parcelable.class.isAssignableFrom(RestaurantSortDialogParams.class) || sortDialogParams == null) {
                    __outBundle.putParcelable("params", Parcelable.class.cast(sortDialogParams));
                } else if (Serializable.class.isAssignableFrom(RestaurantSortDialogParams.class)) {
                    __outBundle.putSerializable("params", Serializable.class.cast(sortDialogParams));
                } else {
                    throw new UnsupportedOperationException(RestaurantSortDialogParams.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            return __outBundle;
        }

        @NonNull
        public RestaurantSortDialogParams getParams() {
            // Casts the stored value back; the map only ever receives RestaurantSortDialogParams
            // for this key.
            return (RestaurantSortDialogParams) this.arguments.get("params");
        }

        /**
         * Compares the same way as ActionToMenuV2Item: class, key presence, params equality and
         * action id.
         */
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ItemSearchToSortDialog that = (ItemSearchToSortDialog) object;
            if (this.arguments.containsKey("params") != that.arguments.containsKey("params")) {
                return false;
            }
            if (getParams() != null) {
                if (!getParams().equals(that.getParams())) {
                    return false;
                }
            } else if (that.getParams() != null) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            int result = 1 * 31;
            int result2 = getParams() != null ? getParams().hashCode() : 0;
            // Same formula as the other single-argument directions: (31 + h) * 31 + a.
            return ((result + result2) * 31) + getActionId();
        }

        public String toString() {
            return "ItemSearchToSortDialog(actionId=" + getActionId() + "){params=" + getParams() + "}";
        }
    }

    /**
     * Direction to the step-3 trampoline screen, carrying a required Step3Params under the key
     * "Step3TrampolineParam".
     */
    public static class ToStep3Trampoline implements NavDirections {
        private final HashMap arguments = new HashMap();

        /**
         * The storage key "Step3TrampolineParam" differs from the parameter name, and the
         * receiving screen must read that exact key.
         */
        private ToStep3Trampoline(@NonNull Step3Params step3Trampoline) {
            if (step3Trampoline == null) {
                throw new IllegalArgumentException("Argument \"Step3TrampolineParam\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("Step3TrampolineParam", step3Trampoline);
        }

        @NonNull
        public ToStep3Trampoline setStep3TrampolineParam(@NonNull Step3Params step3Trampoline) {
            if (step3Trampoline == null) {
                throw new IllegalArgumentException("Argument \"Step3TrampolineParam\" is marked as non-null but was passed a null value.");
            }
            // Overwrites the single argument and returns this, so calls can be chained.
            this.arguments.put("Step3TrampolineParam", step3Trampoline);
            return this;
        }

        @Override
        public int getActionId() {
            // Action id of the trampoline edge in the navigation graph.
            return R.id.to_step3_trampoline;
        }

        @Override // androidx.navigation.NavDirections
        @NonNull
        public Bundle getArguments() {
            Bundle __outBundle = new Bundle();
            if (this.arguments.containsKey("Step3TrampolineParam")) {
                Step3Params step3Params = (Step3Params) this.arguments.get("Step3TrampolineParam");
                // Writes the value with putParcelable or putSerializable, based on which interface
                // the declared Step3Params class implements.
                if (Parcelable.class.isAssignableFrom(Step3Params.class) || step3Params == null) {
                    __outBundle.putParcelable("Step3TrampolineParam", Parcelable.class.cast(step3Params));
                } else if (Serializable.class.isAssignableFrom(Step3Params.class)) {
                    __outBundle.putSerializable("Step3TrampolineParam", Serializable.class.cast(step3Params));
                } else {
                    throw new UnsupportedOperationException(Step3Params.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            return __outBundle;
        }

        @NonNull
        public Step3Params getStep3TrampolineParam() {
            // Non-null after construction, because both the constructor and the setter reject
            // null.
            return (Step3Params) this.arguments.get("Step3TrampolineParam");
        }

        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ToStep3Trampoline that = (ToStep3Trampoline) object;
            // Key presence is checked first, so an instance with the key set never equals one
            // without it.
            if (this.arguments.containsKey("Step3TrampolineParam") != that.arguments.containsKey("Step3TrampolineParam")) {
                return false;
            }
            if (getStep3TrampolineParam() != null) {
                if (!getStep3TrampolineParam().equals(that.getStep3TrampolineParam())) {
                    return false;
                }
            } else if (that.getStep3TrampolineParam() != null) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            int result = 1 * 31;
            int result2 = getStep3TrampolineParam() != null ? getStep3TrampolineParam().hashCode() : 0;
            // Hash is (31 + h) * 31 + a, where h is the Step3Params hash or 0 if the value is
            // null.
            return ((result + result2) * 31) + getActionId();
        }

        public String toString() {
            return "ToStep3Trampoline(actionId=" + getActionId() + "){Step3TrampolineParam=" + getStep3TrampolineParam() + "}";
        }
    }
}

/*
 * Supplies the navigation actions that can be taken from the step-3 trampoline screen. Most static
 * methods forward to the matching WelcomeNavDirections factory and return its action object
 * unchanged, so those actions carry whatever ids and arguments that class defines. Only two
 * actions are defined here, Step3TrampolineToGroceries and Step3TrampolineToRestaurantDetails.
 * Each keeps its values in a HashMap keyed by argument name, refuses null for required values,
 * reports a fixed action id from R.id and turns the map into a Bundle in getArguments. Their
 * equals and hashCode cover both the stored values and the action id.
 */
package ca.lorsazo.customer.features.restaurantdetails.ui.step3trampoline;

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
import ca.lorsazo.customer.features.restaurantdetails.ui.RestaurantDetailsParam;
import ca.lorsazo.customer.menu.groceries.concrete.navigation.GroceriesMenuParameters;
import ca.lorsazo.customer.orderreview.api.data.model.deliveryimage.OrderDeliveredImageArgs;
import ca.lorsazo.customer.shim.profile.ProfileParams;
import ca.lorsazo.customer.shim.restaurant.RestaurantSummary;

import com.lorretor.lorsazo_android.R;
import com.lorretor.lorsazo_android.WelcomeNavDirections;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Holds only static factories and no state of its own.
 */
public class Step3TrampolineFragmentDirections {
    /**
     * Private, so the class is never instantiated; callers use the static methods.
     */
    private Step3TrampolineFragmentDirections() {
    }

    /**
     * Delegates unchanged; the returned type is WelcomeNavDirections' own action class, so its
     * action id and argument handling are defined there.
     */
    public static WelcomeNavDirections.ActionOpenCartFragment actionOpenCartFragment(RestaurantSummary restaurantSummary) {
        return WelcomeNavDirections.actionOpenCartFragment(restaurantSummary);
    }

    public static WelcomeNavDirections.ActionOpenTaxesFeesBottomSheet actionOpenTaxesFeesBottomSheet(TaxesAndFeesDetails details) {
        return WelcomeNavDirections.actionOpenTaxesFeesBottomSheet(details);
    }

    public static WelcomeNavDirections.ActionShowScoreDialog actionShowScoreDialog(PartnerInformationModalParams params) {
        return WelcomeNavDirections.actionShowScoreDialog(params);
    }

    public static WelcomeNavDirections.ActionToMenuV2Item actionToMenuV2Item(MenuScreenArguments menuScreenArgs) {
        return WelcomeNavDirections.actionToMenuV2Item(menuScreenArgs);
    }

    public static WelcomeNavDirections.OrderReviewToHelpView orderReviewToHelpView(HelpParams helpParams) {
        return WelcomeNavDirections.orderReviewToHelpView(helpParams);
    }

    /**
     * Actions with no arguments come back as plain NavDirections, matching the return type of the
     * forwarded factory.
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

    /**
     * The partner code is passed through as given, with no check in this method.
     */
    public static WelcomeNavDirections.ShowRestaurantOffersBottomSheet showRestaurantOffersBottomSheet(String partnerCode) {
        return WelcomeNavDirections.showRestaurantOffersBottomSheet(partnerCode);
    }

    /**
     * Passing 0 selects the public constructor, whose int argument is not read; the null check on
     * groceriesMenuArgs runs inside it, so a null here throws IllegalArgumentException at once.
     */
    public static Step3TrampolineToGroceries step3TrampolineToGroceries(GroceriesMenuParameters groceriesMenuArgs) {
        return new Step3TrampolineToGroceries(groceriesMenuArgs, 0);
    }

    /**
     * Follows the same pattern as the groceries action; itemQuery starts unset and can be added
     * with setItemQuery before navigating.
     */
    public static Step3TrampolineToRestaurantDetails step3TrampolineToRestaurantDetails(RestaurantDetailsParam restaurantDetailsParam) {
        return new Step3TrampolineToRestaurantDetails(restaurantDetailsParam, 0);
    }

    public static NavDirections toAccountSettings() {
        return WelcomeNavDirections.toAccountSettings();
    }

    /**
     * Returns the forwarded action typed as its own class even though no argument is passed,
     * unlike toAccountSettings, which returns plain NavDirections.
     */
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

    public static WelcomeNavDirections.ToForgotPassword toForgotPassword(String email) {
        return WelcomeNavDirections.toForgotPassword(email);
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

    public static WelcomeNavDirections.ToOrderTrackerController toOrderTrackerController(OrderTrackerControllerParams params) {
        return WelcomeNavDirections.toOrderTrackerController(params);
    }

    public static WelcomeNavDirections.ToOrderTrackerV2 toOrderTrackerV2(OrderTrackerParams orderTrackerParams) {
        return WelcomeNavDirections.toOrderTrackerV2(orderTrackerParams);
    }

    public static WelcomeNavDirections.ToPartnersOffers toPartnersOffers(String partnerCode) {
        return WelcomeNavDirections.toPartnersOffers(partnerCode);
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
     * Action to the groceries menu, carrying one required GroceriesMenuParameters value.
     */
    public static class Step3TrampolineToGroceries implements NavDirections {
        /**
         * Holds the single groceriesMenuArgs entry, which the constructors and the setter keep
         * non-null.
         */
        private final HashMap arguments;

        /**
         * Reached only through the public two-argument constructor, which this class's factory
         * method calls.
         */
        private Step3TrampolineToGroceries(GroceriesMenuParameters groceriesMenuArgs) {
            HashMap hashMap = new HashMap();
            this.arguments = hashMap;
            if (groceriesMenuArgs != null) {
                hashMap.put("groceriesMenuArgs", groceriesMenuArgs);
                return;
            }
            throw new IllegalArgumentException("Argument \"groceriesMenuArgs\" is marked as non-null but was passed a null value.");
        }

        /**
         * The int is not read; this public signature just forwards to the private constructor and
         * its null check.
         */
        public Step3TrampolineToGroceries(GroceriesMenuParameters groceriesMenuArgs, int ignored) {
            this(groceriesMenuArgs);
        }

        /**
         * Replaces the value in place and returns this so calls can be chained; a null leaves the
         * old value untouched and throws.
         */
        public Step3TrampolineToGroceries setGroceriesMenuArgs(GroceriesMenuParameters groceriesMenuArgs) {
            if (groceriesMenuArgs != null) {
                this.arguments.put("groceriesMenuArgs", groceriesMenuArgs);
                return this;
            }
            throw new IllegalArgumentException("Argument \"groceriesMenuArgs\" is marked as non-null but was passed a null value.");
        }

        /**
         * Fixed resource id that the navigation graph resolves to this transition; it never
         * depends on the arguments.
         */
        @Override
        public int getActionId() {
            return R.id.step3_trampoline_to_groceries;
        }

        /**
         * Builds a new Bundle on every call from the current map contents, so setter calls made
         * before navigating are reflected.
         */
        @Override
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            if (this.arguments.containsKey("groceriesMenuArgs")) {
                GroceriesMenuParameters groceriesMenuParameters = (GroceriesMenuParameters) this.arguments.get("groceriesMenuArgs");
                // Checks the declared class, not the runtime object: a Parcelable type goes to
                // putParcelable, a Serializable-only type to putSerializable, and any other type
                // throws UnsupportedOperationException.
                if (!Parcelable.class.isAssignableFrom(GroceriesMenuParameters.class) && groceriesMenuParameters != null) {
                    if (Serializable.class.isAssignableFrom(GroceriesMenuParameters.class)) {
                        bundle.putSerializable("groceriesMenuArgs", Serializable.class.cast(groceriesMenuParameters));
                    } else {
                        throw new UnsupportedOperationException(GroceriesMenuParameters.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                    }
                } else {
                    // Also reached when the value is null, which the constructor and setter never
                    // store.
                    bundle.putParcelable("groceriesMenuArgs", Parcelable.class.cast(groceriesMenuParameters));
                }
            }
            return bundle;
        }

        public GroceriesMenuParameters getGroceriesMenuArgs() {
            return (GroceriesMenuParameters) this.arguments.get("groceriesMenuArgs");
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (other == null || getClass() != other.getClass()) {
                return false;
            }
            Step3TrampolineToGroceries that = (Step3TrampolineToGroceries) other;
            if (this.arguments.containsKey("groceriesMenuArgs") != that.arguments.containsKey("groceriesMenuArgs")) {
                return false;
            }
            // Null-safe comparison of the argument values; even with equal arguments, the actions
            // are equal only if their action ids also match below.
            if (getGroceriesMenuArgs() == null ? that.getGroceriesMenuArgs() != null : !getGroceriesMenuArgs().equals(that.getGroceriesMenuArgs())) {
                return false;
            }
            if (getActionId() == that.getActionId()) {
                return true;
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Combines the argument hash and the action id with multiplier 31; for a null argument
            // this is (31 + 0) * 31 + actionId, that is 961 plus the id.
            return ((31 + (getGroceriesMenuArgs() != null ? getGroceriesMenuArgs().hashCode() : 0)) * 31) + getActionId();
        }

        @Override
        public String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append("Step3TrampolineToGroceries(actionId=").append(getActionId()).append("){groceriesMenuArgs=").append(getGroceriesMenuArgs()).append("}");
            return sb.toString();
        }
    }

    /**
     * Action to the restaurant details screen, with a required RestaurantDetailsParam and an
     * optional itemQuery string.
     */
    public static class Step3TrampolineToRestaurantDetails implements NavDirections {
        private final HashMap arguments;

        /**
         * Only the required value is stored here; itemQuery stays absent from the map until
         * setItemQuery is called.
         */
        private Step3TrampolineToRestaurantDetails(RestaurantDetailsParam restaurantDetailsParam) {
            HashMap hashMap = new HashMap();
            this.arguments = hashMap;
            if (restaurantDetailsParam != null) {
                hashMap.put("RestaurantDetailsParam", restaurantDetailsParam);
                return;
            }
            throw new IllegalArgumentException("Argument \"RestaurantDetailsParam\" is marked as non-null but was passed a null value.");
        }

        /**
         * The int is not read; this signature just forwards to the private constructor and its
         * null check.
         */
        public Step3TrampolineToRestaurantDetails(RestaurantDetailsParam restaurantDetailsParam, int ignored) {
            this(restaurantDetailsParam);
        }

        /**
         * Rejects null, keeping the required argument present for getArguments.
         */
        public Step3TrampolineToRestaurantDetails setRestaurantDetailsParam(RestaurantDetailsParam restaurantDetailsParam) {
            if (restaurantDetailsParam != null) {
                this.arguments.put("RestaurantDetailsParam", restaurantDetailsParam);
                return this;
            }
            throw new IllegalArgumentException("Argument \"RestaurantDetailsParam\" is marked as non-null but was passed a null value.");
        }

        /**
         * No null check: passing null stores the key with a null value, which getArguments then
         * writes as a null String, distinct from leaving itemQuery unset.
         */
        public Step3TrampolineToRestaurantDetails setItemQuery(String itemQuery) {
            this.arguments.put("itemQuery", itemQuery);
            return this;
        }

        @Override
        public int getActionId() {
            return R.id.step3_trampoline_to_restaurant_details;
        }

        @Override
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            // Same Parcelable or Serializable choice as the groceries action, stored under the
            // RestaurantDetailsParam key.
            if (this.arguments.containsKey("RestaurantDetailsParam")) {
                RestaurantDetailsParam restaurantDetailsParam = (RestaurantDetailsParam) this.arguments.get("RestaurantDetailsParam");
                if (!Parcelable.class.isAssignableFrom(RestaurantDetailsParam.class) && restaurantDetailsParam != null) {
                    if (Serializable.class.isAssignableFrom(RestaurantDetailsParam.class)) {
                        bundle.putSerializable("RestaurantDetailsParam", Serializable.class.cast(restaurantDetailsParam));
                    } else {
                        throw new UnsupportedOperationException(RestaurantDetailsParam.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                    }
                } else {
                    bundle.putParcelable("RestaurantDetailsParam", Parcelable.class.cast(restaurantDetailsParam));
                }
            }
            // A key holding null is still written, so the Bundle receives a null String for it.
            if (this.arguments.containsKey("itemQuery")) {
                bundle.putString("itemQuery", (String) this.arguments.get("itemQuery"));
            } else {
                // When itemQuery was never set, the Bundle receives the literal four-character
                // text "null" rather than no entry; getItemQuery on this object still returns null
                // in that case.
                bundle.putString("itemQuery", "null");
            }
            return bundle;
        }

        public RestaurantDetailsParam getRestaurantDetailsParam() {
            return (RestaurantDetailsParam) this.arguments.get("RestaurantDetailsParam");
        }

        /**
         * Returns null both when itemQuery was never set and when it was set to null.
         */
        public String getItemQuery() {
            return (String) this.arguments.get("itemQuery");
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (other == null || getClass() != other.getClass()) {
                return false;
            }
            Step3TrampolineToRestaurantDetails that = (Step3TrampolineToRestaurantDetails) other;
            if (this.arguments.containsKey("RestaurantDetailsParam") != that.arguments.containsKey("RestaurantDetailsParam")) {
                return false;
            }
            if (getRestaurantDetailsParam() == null ? that.getRestaurantDetailsParam() != null : !getRestaurantDetailsParam().equals(that.getRestaurantDetailsParam())) {
                return false;
            }
            // Key presence is compared before the values, so an action with itemQuery set to null
            // differs from one where it was never set.
            if (this.arguments.containsKey("itemQuery") != that.arguments.containsKey("itemQuery")) {
                return false;
            }
            if (getItemQuery() == null ? that.getItemQuery() != null : !getItemQuery().equals(that.getItemQuery())) {
                return false;
            }
            if (getActionId() == that.getActionId()) {
                return true;
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Folds the param hash, the itemQuery hash and the action id with multiplier 31; with
            // both values null this is ((31 + 0) * 31 + 0) * 31 + actionId, that is 29791 plus the
            // id.
            return ((((31 + (getRestaurantDetailsParam() != null ? getRestaurantDetailsParam().hashCode() : 0)) * 31) + (getItemQuery() != null ? getItemQuery().hashCode() : 0)) * 31) + getActionId();
        }

        @Override
        public String toString() {
            StringBuilder sb = new StringBuilder();
            // An unset itemQuery prints as null here, the same text getArguments places in the
            // Bundle in that case.
            sb.append("Step3TrampolineToRestaurantDetails(actionId=").append(getActionId()).append("){RestaurantDetailsParam=").append(getRestaurantDetailsParam()).append(", itemQuery=").append(getItemQuery()).append("}");
            return sb.toString();
        }
    }
}

/*
 * Builds the navigation actions available from the order details screen, each pairing a navigation
 * graph action id with the arguments the destination reads. Most methods forward to
 * WelcomeNavDirections and return its result unchanged for the same argument. The last four build
 * local action classes. Each of those stores its arguments in a private map under fixed string
 * keys and turns them into a Bundle only when getArguments is called. Because the map is filled
 * before any Bundle is made, setters called after construction change what a later getArguments
 * returns.
 */
package ca.lorsazo.customer.features.order.ui.details;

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
import ca.lorsazo.customer.orderreview.api.data.model.deliveryimage.OrderDeliveredImageArgs;
import ca.lorsazo.customer.shim.profile.ProfileParams;
import ca.lorsazo.customer.shim.restaurant.RestaurantSummary;

import com.lorretor.lorsazo_android.R;
import com.lorretor.lorsazo_android.WelcomeNavDirections;

import java.io.Serializable;
import java.util.HashMap;

public class OrderDetailsFragmentDirections {
    /**
     * The private constructor means the class is only reached through its static factory methods.
     */
    private OrderDetailsFragmentDirections() {
    }

    /**
     * Each forwarding method from here returns the WelcomeNavDirections action for the same
     * argument, so the action id and argument keys are the ones that class defines, not ones set
     * here.
     */
    public static WelcomeNavDirections.ActionOpenCartFragment actionOpenCartFragment(RestaurantSummary params) {
        return WelcomeNavDirections.actionOpenCartFragment(params);
    }

    public static WelcomeNavDirections.ActionOpenTaxesFeesBottomSheet actionOpenTaxesFeesBottomSheet(TaxesAndFeesDetails params) {
        return WelcomeNavDirections.actionOpenTaxesFeesBottomSheet(params);
    }

    public static WelcomeNavDirections.ActionShowScoreDialog actionShowScoreDialog(PartnerInformationModalParams params) {
        return WelcomeNavDirections.actionShowScoreDialog(params);
    }

    public static WelcomeNavDirections.ActionToMenuV2Item actionToMenuV2Item(MenuScreenArguments params) {
        return WelcomeNavDirections.actionToMenuV2Item(params);
    }

    public static WelcomeNavDirections.OrderReviewToHelpView orderReviewToHelpView(HelpParams params) {
        return WelcomeNavDirections.orderReviewToHelpView(params);
    }

    /**
     * The no-argument forwarders return plain NavDirections, so a caller cannot set arguments on
     * the result through this class.
     */
    public static NavDirections orderReviewToRewardsLevelUp() {
        return WelcomeNavDirections.orderReviewToRewardsLevelUp();
    }

    public static WelcomeNavDirections.OrderReviewToSelfServe orderReviewToSelfServe(HelpParams params) {
        return WelcomeNavDirections.orderReviewToSelfServe(params);
    }

    public static WelcomeNavDirections.OrderReviewToTrackerDetail orderReviewToTrackerDetail(OrderTrackerData params) {
        return WelcomeNavDirections.orderReviewToTrackerDetail(params);
    }

    public static WelcomeNavDirections.ShowFreeItemBottomSheet showFreeItemBottomSheet(FreeItemParams params) {
        return WelcomeNavDirections.showFreeItemBottomSheet(params);
    }

    public static WelcomeNavDirections.ShowRestaurantOffersBottomSheet showRestaurantOffersBottomSheet(String params) {
        return WelcomeNavDirections.showRestaurantOffersBottomSheet(params);
    }

    public static NavDirections toAccountSettings() {
        return WelcomeNavDirections.toAccountSettings();
    }

    public static WelcomeNavDirections.ToAddressSelection toAddressSelection() {
        return WelcomeNavDirections.toAddressSelection();
    }

    public static WelcomeNavDirections.ToCheckout toCheckout(CheckoutParams params) {
        return WelcomeNavDirections.toCheckout(params);
    }

    public static NavDirections toDevOptions() {
        return WelcomeNavDirections.toDevOptions();
    }

    public static NavDirections toFavouritesOnBoarding() {
        return WelcomeNavDirections.toFavouritesOnBoarding();
    }

    public static WelcomeNavDirections.ToForgotPassword toForgotPassword(String params) {
        return WelcomeNavDirections.toForgotPassword(params);
    }

    public static NavDirections toGiftCards() {
        return WelcomeNavDirections.toGiftCards();
    }

    public static WelcomeNavDirections.ToHelp toHelp(HelpParams params) {
        return WelcomeNavDirections.toHelp(params);
    }

    public static WelcomeNavDirections.ToHome toHome(HomeViewArgs params) {
        return WelcomeNavDirections.toHome(params);
    }

    public static WelcomeNavDirections.ToImageDelivered toImageDelivered(OrderDeliveredImageArgs params) {
        return WelcomeNavDirections.toImageDelivered(params);
    }

    public static WelcomeNavDirections.ToInviteFriends toInviteFriends(InviteFriendsFragment.Source params) {
        return WelcomeNavDirections.toInviteFriends(params);
    }

    public static WelcomeNavDirections.ToLogin toLogin() {
        return WelcomeNavDirections.toLogin();
    }

    public static NavDirections toMaintenanceFragment() {
        return WelcomeNavDirections.toMaintenanceFragment();
    }

    public static WelcomeNavDirections.ToOrderCancelled toOrderCancelled(OrderCancelledParams params) {
        return WelcomeNavDirections.toOrderCancelled(params);
    }

    public static WelcomeNavDirections.ToOrderTrackerController toOrderTrackerController(OrderTrackerControllerParams params) {
        return WelcomeNavDirections.toOrderTrackerController(params);
    }

    public static WelcomeNavDirections.ToOrderTrackerV2 toOrderTrackerV2(OrderTrackerParams params) {
        return WelcomeNavDirections.toOrderTrackerV2(params);
    }

    public static WelcomeNavDirections.ToPartnersOffers toPartnersOffers(String params) {
        return WelcomeNavDirections.toPartnersOffers(params);
    }

    public static WelcomeNavDirections.ToProfile toProfile(ProfileParams params) {
        return WelcomeNavDirections.toProfile(params);
    }

    public static WelcomeNavDirections.ToSavedAddresses toSavedAddresses(SavedAddressesParams params) {
        return WelcomeNavDirections.toSavedAddresses(params);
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
     * From here the factories build this file's own action classes. Their constructors are
     * private, so these methods are the only way to get an instance.
     */
    public static ToStep3Trampoline toStep3Trampoline(Step3Params params) {
        return new ToStep3Trampoline(params);
    }

    /**
     * The cart action takes two arguments and stores both at construction. Because the flag is
     * always stored, its getter never unboxes a missing value.
     */
    public static TrackerDetailToCart trackerDetailToCart(RestaurantSummary params, boolean shouldRestartOnAddMore) {
        return new TrackerDetailToCart(params, shouldRestartOnAddMore);
    }

    public static TrackerDetailToHelp trackerDetailToHelp(HelpParams params) {
        return new TrackerDetailToHelp(params);
    }

    public static TrackerDetailToSelfServe trackerDetailToSelfServe(HelpParams params) {
        return new TrackerDetailToSelfServe(params);
    }

    /**
     * Carries a restaurant summary and a restart flag to the cart destination under the keys
     * "params" and "shouldRestartOnAddMore".
     */
    public static class TrackerDetailToCart implements NavDirections {
        /**
         * Holds argument values by key and is the single store read by the getters, getArguments,
         * equals and hashCode. The raw map type means each read needs a cast to the expected type.
         */
        private final HashMap arguments;

        private TrackerDetailToCart(RestaurantSummary domainModel, boolean shouldRestartOnAddMore) {
            HashMap hashMap = new HashMap();
            this.arguments = hashMap;
            // A null summary is rejected before the flag is stored, so a failed construction
            // throws IllegalArgumentException instead of leaving half-filled arguments.
            if (domainModel != null) {
                hashMap.put("params", domainModel);
                hashMap.put("shouldRestartOnAddMore", Boolean.valueOf(shouldRestartOnAddMore));
                return;
            }
            throw new IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.");
        }

        /**
         * The id names the action in the navigation graph, and equals and hashCode also compare
         * it.
         */
        @Override // androidx.navigation.NavDirections
        public int getActionId() {
            return R.id.tracker_detail_to_cart;
        }

        /**
         * Builds a new Bundle on each call from the map, so later setter calls change what the
         * next call returns.
         */
        @Override // androidx.navigation.NavDirections
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            if (this.arguments.containsKey("params")) {
                RestaurantSummary restaurantSummary = (RestaurantSummary) this.arguments.get("params");
                // The branch depends on the declared class, not the instance. If RestaurantSummary
                // implements Parcelable, the value goes in with putParcelable, and a null value
                // also takes this branch.
                if (Parcelable.class.isAssignableFrom(RestaurantSummary.class) || restaurantSummary == null) {
                    bundle.putParcelable("params", Parcelable.class.cast(restaurantSummary));
                } else if (Serializable.class.isAssignableFrom(RestaurantSummary.class)) {
                    bundle.putSerializable("params", Serializable.class.cast(restaurantSummary));
                } else {
                    // A type that is neither fails here, when arguments are read, not at
                    // construction.
                    throw new UnsupportedOperationException(RestaurantSummary.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            // The flag is stored as a primitive boolean. Because the constructor always puts it,
            // this key is present for every instance.
            if (this.arguments.containsKey("shouldRestartOnAddMore")) {
                bundle.putBoolean("shouldRestartOnAddMore", ((Boolean) this.arguments.get("shouldRestartOnAddMore")).booleanValue());
            }
            return bundle;
        }

        public RestaurantSummary getParams() {
            return (RestaurantSummary) this.arguments.get("params");
        }

        /**
         * Unboxing here assumes the key is present, which the constructor and setter guarantee for
         * this class.
         */
        public boolean getShouldRestartOnAddMore() {
            return ((Boolean) this.arguments.get("shouldRestartOnAddMore")).booleanValue();
        }

        /**
         * Has the same non-null rule as the constructor and returns this, so calls can be chained,
         * for example trackerDetailToCart(summary, false).setShouldRestartOnAddMore(true).
         */
        public TrackerDetailToCart setParams(RestaurantSummary domainModel) {
            if (domainModel != null) {
                this.arguments.put("params", domainModel);
                return this;
            }
            throw new IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.");
        }

        public TrackerDetailToCart setShouldRestartOnAddMore(boolean shouldRestartOnAddMore) {
            this.arguments.put("shouldRestartOnAddMore", Boolean.valueOf(shouldRestartOnAddMore));
            return this;
        }

        /**
         * Uses toString of the summary and the flag, plus the numeric action id.
         */
        public String toString() {
            return "TrackerDetailToCart(actionId=" + getActionId() + "){params=" + getParams() + ", shouldRestartOnAddMore=" + getShouldRestartOnAddMore() + "}";
        }

        /**
         * Two actions are equal when they have the same class, the same key presence, equal
         * summaries, the same flag and the same action id. Key presence is checked before values,
         * so a missing key and a null value are not treated as the same.
         */
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj == null || getClass() != obj.getClass()) {
                return false;
            }
            TrackerDetailToCart trackerDetailToCart = (TrackerDetailToCart) obj;
            if (this.arguments.containsKey("params") != trackerDetailToCart.arguments.containsKey("params")) {
                return false;
            }
            // Handles a null summary on either side without throwing. A null only matches another
            // null.
            if (getParams() != null ? !getParams().equals(trackerDetailToCart.getParams()) : trackerDetailToCart.getParams() != null) {
                return false;
            }
            if (this.arguments.containsKey("shouldRestartOnAddMore") != trackerDetailToCart.arguments.containsKey("shouldRestartOnAddMore")) {
                return false;
            }
            return getShouldRestartOnAddMore() == trackerDetailToCart.getShouldRestartOnAddMore() && getActionId() == trackerDetailToCart.getActionId();
        }

        /**
         * Starts from the summary hash (0 for null) and folds in the flag (1 or 0) and the action
         * id with factor 31. For a summary hash of 1 and flag true: (1+31)*31 = 992, +1 = 993, *31
         * = 30783, then the action id is added.
         */
        public int hashCode() {
            return (((((getParams() != null ? getParams().hashCode() : 0) + 31) * 31) + (getShouldRestartOnAddMore() ? 1 : 0)) * 31) + getActionId();
        }
    }

    /**
     * Carries one HelpParams value to the help destination under the key "params". Null is refused
     * both at construction and in the setter.
     */
    public static class TrackerDetailToHelp implements NavDirections {
        private final HashMap arguments;

        private TrackerDetailToHelp(HelpParams helpParams) {
            HashMap hashMap = new HashMap();
            this.arguments = hashMap;
            // Throws IllegalArgumentException on null, so a built instance always holds a non-null
            // "params" entry until replaced by another non-null one.
            if (helpParams != null) {
                hashMap.put("params", helpParams);
                return;
            }
            throw new IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.");
        }

        @Override // androidx.navigation.NavDirections
        public int getActionId() {
            return R.id.tracker_detail_to_help;
        }

        @Override // androidx.navigation.NavDirections
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            if (this.arguments.containsKey("params")) {
                HelpParams helpParams = (HelpParams) this.arguments.get("params");
                // Uses the same rule as the cart action: Parcelable is chosen by the declared
                // class, Serializable is the fallback, and any other type throws
                // UnsupportedOperationException here.
                if (Parcelable.class.isAssignableFrom(HelpParams.class) || helpParams == null) {
                    bundle.putParcelable("params", Parcelable.class.cast(helpParams));
                } else if (Serializable.class.isAssignableFrom(HelpParams.class)) {
                    bundle.putSerializable("params", Serializable.class.cast(helpParams));
                } else {
                    throw new UnsupportedOperationException(HelpParams.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            return bundle;
        }

        /**
         * Returns the stored value directly, with no copy. Changes made to the returned object are
         * seen by later getArguments calls.
         */
        public HelpParams getParams() {
            return (HelpParams) this.arguments.get("params");
        }

        /**
         * Returns this for chaining and keeps the non-null rule of the constructor.
         */
        public TrackerDetailToHelp setParams(HelpParams helpParams) {
            if (helpParams != null) {
                this.arguments.put("params", helpParams);
                return this;
            }
            throw new IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.");
        }

        public String toString() {
            return "TrackerDetailToHelp(actionId=" + getActionId() + "){params=" + getParams() + "}";
        }

        /**
         * Compares class, key presence, the help value with null handling, and the action id, in
         * that order. The first difference returns false.
         */
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj == null || getClass() != obj.getClass()) {
                return false;
            }
            TrackerDetailToHelp trackerDetailToHelp = (TrackerDetailToHelp) obj;
            if (this.arguments.containsKey("params") != trackerDetailToHelp.arguments.containsKey("params")) {
                return false;
            }
            if (getParams() != null ? !getParams().equals(trackerDetailToHelp.getParams()) : trackerDetailToHelp.getParams() != null) {
                return false;
            }
            return getActionId() == trackerDetailToHelp.getActionId();
        }

        /**
         * With a null value the result would be (0+31)*31 = 961 plus the action id. Here the value
         * is never null, so it is its hash plus 31, times 31, plus the id.
         */
        public int hashCode() {
            return (((getParams() != null ? getParams().hashCode() : 0) + 31) * 31) + getActionId();
        }
    }

    /**
     * Carries HelpParams to the self-serve destination under the key "helpParams", not "params".
     * Unlike the help action, this class accepts null.
     */
    public static class TrackerDetailToSelfServe implements NavDirections {
        private final HashMap arguments;

        /**
         * Stores the value without a null check, so the key is always present even when its value
         * is null.
         */
        private TrackerDetailToSelfServe(HelpParams helpParams) {
            HashMap hashMap = new HashMap();
            this.arguments = hashMap;
            // Because the key is present even for null, getArguments then writes a null entry
            // instead of leaving the key out.
            hashMap.put("helpParams", helpParams);
        }

        @Override // androidx.navigation.NavDirections
        public int getActionId() {
            return R.id.tracker_detail_to_self_serve;
        }

        @Override // androidx.navigation.NavDirections
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            if (this.arguments.containsKey("helpParams")) {
                HelpParams helpParams = (HelpParams) this.arguments.get("helpParams");
                if (Parcelable.class.isAssignableFrom(HelpParams.class) || helpParams == null) {
                    bundle.putParcelable("helpParams", Parcelable.class.cast(helpParams));
                } else if (Serializable.class.isAssignableFrom(HelpParams.class)) {
                    bundle.putSerializable("helpParams", Serializable.class.cast(helpParams));
                } else {
                    throw new UnsupportedOperationException(HelpParams.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            return bundle;
        }

        /**
         * May return null, since neither the constructor nor the setter rejects it.
         */
        public HelpParams getHelpParams() {
            return (HelpParams) this.arguments.get("helpParams");
        }

        /**
         * Replaces the stored value, null included, and returns this for chaining.
         */
        public TrackerDetailToSelfServe setHelpParams(HelpParams helpParams) {
            this.arguments.put("helpParams", helpParams);
            return this;
        }

        public String toString() {
            return "TrackerDetailToSelfServe(actionId=" + getActionId() + "){helpParams=" + getHelpParams() + "}";
        }

        /**
         * Compares class, key presence, the help value (two nulls are equal) and the action id.
         */
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj == null || getClass() != obj.getClass()) {
                return false;
            }
            TrackerDetailToSelfServe trackerDetailToSelfServe = (TrackerDetailToSelfServe) obj;
            if (this.arguments.containsKey("helpParams") != trackerDetailToSelfServe.arguments.containsKey("helpParams")) {
                return false;
            }
            if (getHelpParams() != null ? !getHelpParams().equals(trackerDetailToSelfServe.getHelpParams()) : trackerDetailToSelfServe.getHelpParams() != null) {
                return false;
            }
            return getActionId() == trackerDetailToSelfServe.getActionId();
        }

        /**
         * A null value adds 0, so two null-holding instances hash to 961 plus the action id and
         * are also equal.
         */
        public int hashCode() {
            return (((getHelpParams() != null ? getHelpParams().hashCode() : 0) + 31) * 31) + getActionId();
        }
    }

    /**
     * Carries Step3Params to the trampoline destination under the key "Step3TrampolineParam". The
     * key name matches the getter and setter names, and the destination reads its argument under
     * that key.
     */
    public static class ToStep3Trampoline implements NavDirections {
        private final HashMap arguments;

        /**
         * Rejects null with IllegalArgumentException before anything is stored, so a built
         * instance always holds a non-null value.
         */
        private ToStep3Trampoline(Step3Params step3Params) {
            HashMap hashMap = new HashMap();
            this.arguments = hashMap;
            if (step3Params != null) {
                hashMap.put("Step3TrampolineParam", step3Params);
                return;
            }
            throw new IllegalArgumentException("Argument \"Step3TrampolineParam\" is marked as non-null but was passed a null value.");
        }

        @Override // androidx.navigation.NavDirections
        public int getActionId() {
            return R.id.to_step3_trampoline;
        }

        @Override // androidx.navigation.NavDirections
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            // Always true after construction, since the constructor stores the key or throws.
            if (this.arguments.containsKey("Step3TrampolineParam")) {
                Step3Params step3Params = (Step3Params) this.arguments.get("Step3TrampolineParam");
                // As in the other actions, the choice between putParcelable and putSerializable
                // depends on the declared class. An unsupported type throws
                // UnsupportedOperationException only when the Bundle is built.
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

        /**
         * Returns the stored object itself. Changes to it are seen by the next getArguments call.
         */
        public Step3Params getStep3TrampolineParam() {
            return (Step3Params) this.arguments.get("Step3TrampolineParam");
        }

        /**
         * Uses the same non-null rule as the constructor, so the argument can be replaced but
         * never cleared.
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

        /**
         * Equal only for the same class with an equal Step3Params value and the same action id.
         * The null branches cannot match here, since the value is never null.
         */
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj == null || getClass() != obj.getClass()) {
                return false;
            }
            ToStep3Trampoline toStep3Trampoline = (ToStep3Trampoline) obj;
            if (this.arguments.containsKey("Step3TrampolineParam") != toStep3Trampoline.arguments.containsKey("Step3TrampolineParam")) {
                return false;
            }
            if (getStep3TrampolineParam() != null ? !getStep3TrampolineParam().equals(toStep3Trampoline.getStep3TrampolineParam()) : toStep3Trampoline.getStep3TrampolineParam() != null) {
                return false;
            }
            return getActionId() == toStep3Trampoline.getActionId();
        }

        /**
         * The result is the value's hash plus 31, times 31, plus the action id. For example, a
         * hash of 0 gives 961 plus the id.
         */
        public int hashCode() {
            return (((getStep3TrampolineParam() != null ? getStep3TrampolineParam().hashCode() : 0) + 31) * 31) + getActionId();
        }
    }
}

/*
 * Defines the navigation actions the order tracker screen can start. Eight nested NavDirections
 * classes each pair one R.id action id with a raw HashMap of named arguments. The map is filled by
 * a private constructor and can be changed later through chained setters. getArguments then copies
 * the map into an Android Bundle. The static factories in the outer class are the only way to
 * build those eight; the other static methods pass their arguments straight to
 * WelcomeNavDirections and return its result. Equality and hashing cover both the argument values
 * and the action id.
 */
package ca.lorsazo.customer.features.order.ui.tracker;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import ca.lorsazo.customer.orderreview.api.data.model.deliveryimage.OrderDeliveredImageArgs;
import ca.lorsazo.customer.shim.profile.ProfileParams;
import ca.lorsazo.customer.shim.restaurant.RestaurantSummary;

import com.lorretor.lorsazo_android.R;
import com.lorretor.lorsazo_android.WelcomeNavDirections;
import com.lorretor.lorsazo_android.fragments.ordertracker.DialogCancelOrderV2Params;
import com.lorretor.lorsazo_android.fragments.ordertracker.DialogResponsibilityV2Params;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Holds only static factory methods and nested action types. The private constructor near the end
 * stops anyone from creating an instance, so every caller starts from one of the static methods.
 */
public class OrderTrackerFragmentDirections {

    /**
     * Action to the alcohol instructions destination, carrying one AlcoholInstructionsParams under
     * the key "params". Its constructor is private, so orderTrackerToAlcoholInstructions is the
     * only way to create one. setParams can still change it afterwards.
     */
    public static class OrderTrackerToAlcoholInstructions implements NavDirections {
        /**
         * Raw map from argument name to value. Each key is the same string literal that
         * getArguments later uses as the Bundle key. Because the map is raw, every read needs a
         * cast, which is why the methods suppress unchecked warnings.
         */
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        private OrderTrackerToAlcoholInstructions(@NonNull AlcoholInstructionsParams params) {
            if (params == null) {
                throw new IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.");
            }
            // Writing into the map rather than a typed field lets getArguments, equals and the
            // getter all find the value through the same key string.
            this.arguments.put("params", params);
        }

        /**
         * Replaces the stored params and returns this same instance, so calls can be chained onto
         * the factory result. If the action is already in a HashSet or used as a map key, changing
         * params here changes its hash and can make it impossible to find.
         */
        @NonNull
        @SuppressWarnings("unchecked")
        public OrderTrackerToAlcoholInstructions setParams(@NonNull AlcoholInstructionsParams params) {
            // Same guard as the constructor, so a setter call can never put null into the map
            // either.
            if (params == null) {
                throw new IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("params", params);
            return this;
        }

        /**
         * Builds a new Bundle on every call from what the map holds at that moment. A later
         * setParams call shows up in the next Bundle but not in one already returned.
         */
        @SuppressWarnings("unchecked")
        @Override
        @NonNull
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            // Only keys present in the map are written, so an absent key leaves the Bundle without
            // that entry rather than storing a null.
            if (arguments.containsKey("params")) {
                AlcoholInstructionsParams params = (AlcoholInstructionsParams) arguments.get("params");
                // isAssignableFrom tests the declared class, not the runtime object, so the same
                // branch is taken on every call for this type. Parcelable is tested first, so a
                // type that implements both interfaces is stored with putParcelable.
                if (Parcelable.class.isAssignableFrom(AlcoholInstructionsParams.class) || params == null) {
                    __result.putParcelable("params", Parcelable.class.cast(params));
                } else if (Serializable.class.isAssignableFrom(AlcoholInstructionsParams.class)) {
                    // Serializable values are copied by Java serialization when the Bundle is
                    // written out, which is usually slower than a Parcelable.
                    __result.putSerializable("params", Serializable.class.cast(params));
                } else {
                    // Reached only if AlcoholInstructionsParams is neither Parcelable nor
                    // Serializable. The failure then appears when the Bundle is requested, not
                    // when the action is created.
                    throw new UnsupportedOperationException(AlcoholInstructionsParams.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            return __result;
        }

        /**
         * Ties this action to its resource id. The Navigation library looks up the action by this
         * id when the object is passed to navigate, and equals and hashCode include it too.
         */
        @Override
        public int getActionId() {
            return R.id.order_tracker_to_alcohol_instructions;
        }

        /**
         * Casts the stored value back to its type. Because the constructor and setter both reject
         * null, the result is non-null for any instance built through the factory.
         */
        @SuppressWarnings("unchecked")
        @NonNull
        public AlcoholInstructionsParams getParams() {
            return (AlcoholInstructionsParams) arguments.get("params");
        }

        /**
         * Two actions match only if they are the same class, agree on whether each key is present,
         * hold equal values and share the action id. The checks run in that order, and the first
         * mismatch returns false.
         */
        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            // Using getClass rather than instanceof means two different action classes never
            // compare equal, even when both wrap the same params object.
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            OrderTrackerToAlcoholInstructions that = (OrderTrackerToAlcoholInstructions) object;
            // Key presence is compared before values, so a map that lacks the key never matches
            // one that holds it.
            if (arguments.containsKey("params") != that.arguments.containsKey("params")) {
                return false;
            }
            // Null-tolerant comparison: two null values count as equal; otherwise the check defers
            // to the params class's own equals.
            if (getParams() != null ? !getParams().equals(that.getParams()) : that.getParams() != null) {
                return false;
            }
            // Compared last. Within one class it always matches, so it decides nothing here, but
            // it keeps equals consistent with hashCode.
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        /**
         * Combines the params hash and the action id with the usual multiplier 31. For example, a
         * params hash of 7 and an action id of 100 give 31 * (31 * 1 + 7) + 100 = 1278. Larger
         * values wrap around in int arithmetic without any error.
         */
        @Override
        public int hashCode() {
            int result = 1;
            result = 31 * result + ((getParams() != null ? getParams().hashCode() : 0));
            result = 31 * result + getActionId();
            return result;
        }

        /**
         * Prints the action id and then the params, using the params class's own toString for the
         * latter.
         */
        @Override
        public String toString() {
            return "OrderTrackerToAlcoholInstructions(actionId=" + getActionId() + "){"
                    + "params=" + getParams()
                    + "}";
        }
    }

    /**
     * Action to the cancel-order dialog. It has the same single-argument layout as the alcohol
     * instructions action but carries DialogCancelOrderV2Params and its own action id, so its
     * instances never equal those of any other action class.
     */
    public static class OrderTrackerToCancelOrderDialog implements NavDirections {
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        private OrderTrackerToCancelOrderDialog(@NonNull DialogCancelOrderV2Params params) {
            if (params == null) {
                throw new IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.");
            }
            // The key is again "params". Keys only need to be unique within one action's map, not
            // across the nested classes.
            this.arguments.put("params", params);
        }

        @NonNull
        @SuppressWarnings("unchecked")
        public OrderTrackerToCancelOrderDialog setParams(@NonNull DialogCancelOrderV2Params params) {
            if (params == null) {
                throw new IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.");
            }
            // Returning this allows the setter to be chained directly onto
            // orderTrackerToCancelOrderDialog.
            this.arguments.put("params", params);
            return this;
        }

        @SuppressWarnings("unchecked")
        @Override
        @NonNull
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (arguments.containsKey("params")) {
                DialogCancelOrderV2Params params = (DialogCancelOrderV2Params) arguments.get("params");
                // Whether the dialog params are written as Parcelable or Serializable depends only
                // on how DialogCancelOrderV2Params is declared. Changing its interfaces changes
                // which Bundle method runs here without any edit to this code.
                if (Parcelable.class.isAssignableFrom(DialogCancelOrderV2Params.class) || params == null) {
                    __result.putParcelable("params", Parcelable.class.cast(params));
                } else if (Serializable.class.isAssignableFrom(DialogCancelOrderV2Params.class)) {
                    __result.putSerializable("params", Serializable.class.cast(params));
                } else {
                    throw new UnsupportedOperationException(DialogCancelOrderV2Params.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            return __result;
        }

        @Override
        public int getActionId() {
            // An id distinct from the other actions. hashCode mixes it in, so equal params under
            // different actions usually hash differently.
            return R.id.order_tracker_to_cancel_order_dialog;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public DialogCancelOrderV2Params getParams() {
            // Non-null for factory-built instances, for the same reason as in the alcohol
            // instructions action.
            return (DialogCancelOrderV2Params) arguments.get("params");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            OrderTrackerToCancelOrderDialog that = (OrderTrackerToCancelOrderDialog) object;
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
            // Same 31-based combination as the other actions. An equal params object under this
            // class and under another one still gives different results whenever the action ids
            // differ.
            result = 31 * result + ((getParams() != null ? getParams().hashCode() : 0));
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "OrderTrackerToCancelOrderDialog(actionId=" + getActionId() + "){"
                    + "params=" + getParams()
                    + "}";
        }
    }

    /**
     * Action to the consent web view, and the only action in this file with more than one
     * argument: a URL string and two booleans. Its getArguments writes them with putString and
     * putBoolean, so no Parcelable or Serializable check is involved.
     */
    public static class OrderTrackerToConsentWebview implements NavDirections {
        private final HashMap arguments = new HashMap();

        /**
         * Stores all three keys, so the boolean getters below always find a value to unbox for
         * instances created through the factory.
         */
        @SuppressWarnings("unchecked")
        private OrderTrackerToConsentWebview(@NonNull String url, boolean isDismissible,
                                             boolean shouldPopWhenError) {
            if (url == null) {
                throw new IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value.");
            }
            // Only the URL can be null, so it is the only argument checked before storing.
            this.arguments.put("url", url);
            // The primitive booleans are autoboxed to Boolean objects before they go into the raw
            // map.
            this.arguments.put("isDismissible", isDismissible);
            this.arguments.put("shouldPopWhenError", shouldPopWhenError);
        }

        @NonNull
        @SuppressWarnings("unchecked")
        public OrderTrackerToConsentWebview setUrl(@NonNull String url) {
            if (url == null) {
                throw new IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("url", url);
            return this;
        }

        @NonNull
        @SuppressWarnings("unchecked")
        public OrderTrackerToConsentWebview setIsDismissible(boolean isDismissible) {
            this.arguments.put("isDismissible", isDismissible);
            return this;
        }

        @NonNull
        @SuppressWarnings("unchecked")
        public OrderTrackerToConsentWebview setShouldPopWhenError(boolean shouldPopWhenError) {
            // Works like setIsDismissible but for the shouldPopWhenError key. Both keys are
            // separate strings, so a typo in one would silently create a new entry.
            this.arguments.put("shouldPopWhenError", shouldPopWhenError);
            return this;
        }

        @SuppressWarnings("unchecked")
        @Override
        @NonNull
        public Bundle getArguments() {
            // Each value is copied under the same key it has in the map. The String goes in as it
            // is, and each Boolean is unboxed before putBoolean.
            Bundle __result = new Bundle();
            if (arguments.containsKey("url")) {
                String url = (String) arguments.get("url");
                // putString stores the reference directly; there is no type test because String is
                // a Bundle-native type.
                __result.putString("url", url);
            }
            if (arguments.containsKey("isDismissible")) {
                // Casting an Object to boolean unboxes it through Boolean. The containsKey test
                // just above guarantees the key is present.
                boolean isDismissible = (boolean) arguments.get("isDismissible");
                __result.putBoolean("isDismissible", isDismissible);
            }
            if (arguments.containsKey("shouldPopWhenError")) {
                boolean shouldPopWhenError = (boolean) arguments.get("shouldPopWhenError");
                __result.putBoolean("shouldPopWhenError", shouldPopWhenError);
            }
            return __result;
        }

        @Override
        public int getActionId() {
            return R.id.order_tracker_to_consent_webview;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public String getUrl() {
            // Returns the URL as stored; the constructor and setUrl keep it non-null.
            return (String) arguments.get("url");
        }

        /**
         * Unboxes the stored Boolean. If the constructor had not stored this key, get would return
         * null and the unboxing would throw a NullPointerException.
         */
        @SuppressWarnings("unchecked")
        public boolean getIsDismissible() {
            return (boolean) arguments.get("isDismissible");
        }

        @SuppressWarnings("unchecked")
        public boolean getShouldPopWhenError() {
            // Same unboxing rule as getIsDismissible, applied to the shouldPopWhenError key.
            return (boolean) arguments.get("shouldPopWhenError");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            OrderTrackerToConsentWebview that = (OrderTrackerToConsentWebview) object;
            // Each argument is handled in two steps, key presence and then value. The URL is
            // compared null-tolerantly with String.equals.
            if (arguments.containsKey("url") != that.arguments.containsKey("url")) {
                return false;
            }
            if (getUrl() != null ? !getUrl().equals(that.getUrl()) : that.getUrl() != null) {
                return false;
            }
            if (arguments.containsKey("isDismissible") != that.arguments.containsKey("isDismissible")) {
                return false;
            }
            // The booleans compare with != because they are primitives once unboxed by the
            // getters.
            if (getIsDismissible() != that.getIsDismissible()) {
                return false;
            }
            if (arguments.containsKey("shouldPopWhenError") != that.arguments.containsKey("shouldPopWhenError")) {
                return false;
            }
            if (getShouldPopWhenError() != that.getShouldPopWhenError()) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        /**
         * Mixes in each field in declaration order, with true as 1 and false as 0. With a URL hash
         * of 5, isDismissible true, shouldPopWhenError false and action id 100: 31 + 5 = 36, then
         * 36 * 31 + 1 = 1117, then 1117 * 31 + 0 = 34627, then 34627 * 31 + 100 = 1073537.
         */
        @Override
        public int hashCode() {
            int result = 1;
            result = 31 * result + ((getUrl() != null ? getUrl().hashCode() : 0));
            result = 31 * result + (getIsDismissible() ? 1 : 0);
            result = 31 * result + (getShouldPopWhenError() ? 1 : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            // Lists all three arguments after the action id, each read through its getter, so it
            // reflects any setter calls made so far.
            return "OrderTrackerToConsentWebview(actionId=" + getActionId() + "){"
                    + "url=" + getUrl()
                    + ", isDismissible=" + getIsDismissible()
                    + ", shouldPopWhenError=" + getShouldPopWhenError()
                    + "}";
        }
    }

    /**
     * Action to the tracker controller destination. The fully qualified
     * OrderTrackerControllerParams used throughout names the same class as the import at the top,
     * so this action and the forwarding toOrderTrackerController factory take the same params
     * type.
     */
    public static class OrderTrackerToController implements NavDirections {
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        private OrderTrackerToController(@NonNull ca.lorsazo.customer.features.order.ui.tracker.controller.OrderTrackerControllerParams params) {
            if (params == null) {
                throw new IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.");
            }
            // The value is stored under "params", not under the factory's longer parameter name.
            this.arguments.put("params", params);
        }

        @NonNull
        @SuppressWarnings("unchecked")
        public OrderTrackerToController setParams(@NonNull ca.lorsazo.customer.features.order.ui.tracker.controller.OrderTrackerControllerParams params) {
            if (params == null) {
                throw new IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("params", params);
            return this;
        }

        @SuppressWarnings("unchecked")
        @Override
        @NonNull
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (arguments.containsKey("params")) {
                ca.lorsazo.customer.features.order.ui.tracker.controller.OrderTrackerControllerParams params = (ca.lorsazo.customer.features.order.ui.tracker.controller.OrderTrackerControllerParams) arguments.get("params");
                // As in the other single-argument actions, the Bundle method is chosen from the
                // declared params class.
                if (Parcelable.class.isAssignableFrom(ca.lorsazo.customer.features.order.ui.tracker.controller.OrderTrackerControllerParams.class) || params == null) {
                    __result.putParcelable("params", Parcelable.class.cast(params));
                } else if (Serializable.class.isAssignableFrom(ca.lorsazo.customer.features.order.ui.tracker.controller.OrderTrackerControllerParams.class)) {
                    __result.putSerializable("params", Serializable.class.cast(params));
                } else {
                    throw new UnsupportedOperationException(ca.lorsazo.customer.features.order.ui.tracker.controller.OrderTrackerControllerParams.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            return __result;
        }

        @Override
        public int getActionId() {
            // This id belongs to this action only. toOrderTrackerController returns a
            // WelcomeNavDirections class instead, so equals called on this class returns false for
            // that object because the classes differ.
            return R.id.order_tracker_to_controller;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public ca.lorsazo.customer.features.order.ui.tracker.controller.OrderTrackerControllerParams getParams() {
            return (ca.lorsazo.customer.features.order.ui.tracker.controller.OrderTrackerControllerParams) arguments.get("params");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            OrderTrackerToController that = (OrderTrackerToController) object;
            if (arguments.containsKey("params") != that.arguments.containsKey("params")) {
                return false;
            }
            // Equality here depends on OrderTrackerControllerParams overriding equals; without an
            // override, only the identical object would match.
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
            result = 31 * result + ((getParams() != null ? getParams().hashCode() : 0));
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "OrderTrackerToController(actionId=" + getActionId() + "){"
                    + "params=" + getParams()
                    + "}";
        }
    }

    /**
     * Action to a help destination, carrying HelpParams. Four factories in this file accept
     * HelpParams: orderTrackerToHelp builds this class, and the other three pass the same params
     * to WelcomeNavDirections.
     */
    public static class OrderTrackerToHelp implements NavDirections {
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        private OrderTrackerToHelp(@NonNull HelpParams params) {
            if (params == null) {
                throw new IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.");
            }
            // Stored under "params", the same key the help-related WelcomeNavDirections factories
            // take their argument for, but in a separate map owned by this instance.
            this.arguments.put("params", params);
        }

        @NonNull
        @SuppressWarnings("unchecked")
        public OrderTrackerToHelp setParams(@NonNull HelpParams params) {
            if (params == null) {
                throw new IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("params", params);
            return this;
        }

        @SuppressWarnings("unchecked")
        @Override
        @NonNull
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (arguments.containsKey("params")) {
                HelpParams params = (HelpParams) arguments.get("params");
                // A HelpParams type that implements neither interface would fail only here, when
                // the Bundle is requested.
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

        @Override
        public int getActionId() {
            // The id is what separates this action from the three other help-related factories
            // that accept HelpParams.
            return R.id.order_tracker_to_help;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public HelpParams getParams() {
            return (HelpParams) arguments.get("params");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            OrderTrackerToHelp that = (OrderTrackerToHelp) object;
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
            result = 31 * result + ((getParams() != null ? getParams().hashCode() : 0));
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "OrderTrackerToHelp(actionId=" + getActionId() + "){"
                    + "params=" + getParams()
                    + "}";
        }
    }

    /**
     * Action to home, carrying a HomeViewArgs under the key "viewArgs" rather than "params". The
     * key string must match in the constructor, setter, getArguments and equals, because each one
     * looks it up separately.
     */
    public static class OrderTrackerToHome implements NavDirections {
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        private OrderTrackerToHome(@NonNull HomeViewArgs viewArgs) {
            if (viewArgs == null) {
                throw new IllegalArgumentException("Argument \"viewArgs\" is marked as non-null but was passed a null value.");
            }
            // After this the "viewArgs" key always holds a non-null value.
            this.arguments.put("viewArgs", viewArgs);
        }

        @NonNull
        @SuppressWarnings("unchecked")
        public OrderTrackerToHome setViewArgs(@NonNull HomeViewArgs viewArgs) {
            if (viewArgs == null) {
                throw new IllegalArgumentException("Argument \"viewArgs\" is marked as non-null but was passed a null value.");
            }
            // Replacing viewArgs changes both the Bundle and the hash of this action, as with the
            // other setters.
            this.arguments.put("viewArgs", viewArgs);
            return this;
        }

        @SuppressWarnings("unchecked")
        @Override
        @NonNull
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (arguments.containsKey("viewArgs")) {
                HomeViewArgs viewArgs = (HomeViewArgs) arguments.get("viewArgs");
                // The declared HomeViewArgs class decides between putParcelable and
                // putSerializable, with Parcelable tried first.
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

        @Override
        public int getActionId() {
            return R.id.order_tracker_to_home;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public HomeViewArgs getViewArgs() {
            // Non-null for factory-built instances, since both writers reject null.
            return (HomeViewArgs) arguments.get("viewArgs");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            OrderTrackerToHome that = (OrderTrackerToHome) object;
            if (arguments.containsKey("viewArgs") != that.arguments.containsKey("viewArgs")) {
                return false;
            }
            // Compares the view args with their own equals; two null values would count as equal.
            if (getViewArgs() != null ? !getViewArgs().equals(that.getViewArgs()) : that.getViewArgs() != null) {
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
            // Same 31-based combination, with the view args hash in place of params.
            result = 31 * result + ((getViewArgs() != null ? getViewArgs().hashCode() : 0));
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "OrderTrackerToHome(actionId=" + getActionId() + "){"
                    + "viewArgs=" + getViewArgs()
                    + "}";
        }
    }

    /**
     * Action to the invite-friends screen, carrying an InviteFriendsFragment.Source under the key
     * "source". orderTrackerToInviteFriends builds this class, while toInviteFriends, with the
     * same argument type, forwards to WelcomeNavDirections instead.
     */
    public static class OrderTrackerToInviteFriends implements NavDirections {
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        private OrderTrackerToInviteFriends(@NonNull InviteFriendsFragment.Source source) {
            if (source == null) {
                throw new IllegalArgumentException("Argument \"source\" is marked as non-null but was passed a null value.");
            }
            // Stored under "source", which is the key getArguments writes into the Bundle.
            this.arguments.put("source", source);
        }

        @NonNull
        @SuppressWarnings("unchecked")
        public OrderTrackerToInviteFriends setSource(@NonNull InviteFriendsFragment.Source source) {
            if (source == null) {
                throw new IllegalArgumentException("Argument \"source\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("source", source);
            return this;
        }

        @SuppressWarnings("unchecked")
        @Override
        @NonNull
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (arguments.containsKey("source")) {
                InviteFriendsFragment.Source source = (InviteFriendsFragment.Source) arguments.get("source");
                // A Source type that is neither Parcelable nor Serializable reaches the exception
                // below instead of being written.
                if (Parcelable.class.isAssignableFrom(InviteFriendsFragment.Source.class) || source == null) {
                    __result.putParcelable("source", Parcelable.class.cast(source));
                } else if (Serializable.class.isAssignableFrom(InviteFriendsFragment.Source.class)) {
                    __result.putSerializable("source", Serializable.class.cast(source));
                } else {
                    throw new UnsupportedOperationException(InviteFriendsFragment.Source.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            return __result;
        }

        @Override
        public int getActionId() {
            return R.id.order_tracker_to_invite_friends;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public InviteFriendsFragment.Source getSource() {
            // Casts back to Source; non-null because the constructor and setSource both reject
            // null.
            return (InviteFriendsFragment.Source) arguments.get("source");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            OrderTrackerToInviteFriends that = (OrderTrackerToInviteFriends) object;
            if (arguments.containsKey("source") != that.arguments.containsKey("source")) {
                return false;
            }
            // Sources are compared with their own equals, so equal source values under this action
            // count as the same navigation.
            if (getSource() != null ? !getSource().equals(that.getSource()) : that.getSource() != null) {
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
            // A null source would add 0 here, but the constructor and setter rule that case out.
            result = 31 * result + ((getSource() != null ? getSource().hashCode() : 0));
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "OrderTrackerToInviteFriends(actionId=" + getActionId() + "){"
                    + "source=" + getSource()
                    + "}";
        }
    }

    /**
     * Action to the responsibility dialog, carrying DialogResponsibilityV2Params. Along with the
     * cancel-order action, it is one of two actions here whose params type comes from the
     * fragments.ordertracker package.
     */
    public static class OrderTrackerToResponsibilityDialog implements NavDirections {
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        private OrderTrackerToResponsibilityDialog(@NonNull DialogResponsibilityV2Params params) {
            if (params == null) {
                throw new IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.");
            }
            // As elsewhere, the map entry is written only after the null test passes, so a failed
            // call leaves no partial state.
            this.arguments.put("params", params);
        }

        @NonNull
        @SuppressWarnings("unchecked")
        public OrderTrackerToResponsibilityDialog setParams(@NonNull DialogResponsibilityV2Params params) {
            if (params == null) {
                throw new IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("params", params);
            return this;
        }

        @SuppressWarnings("unchecked")
        @Override
        @NonNull
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (arguments.containsKey("params")) {
                DialogResponsibilityV2Params params = (DialogResponsibilityV2Params) arguments.get("params");
                // Parcelable is checked first, then Serializable, and the exception is thrown if
                // neither applies.
                if (Parcelable.class.isAssignableFrom(DialogResponsibilityV2Params.class) || params == null) {
                    __result.putParcelable("params", Parcelable.class.cast(params));
                } else if (Serializable.class.isAssignableFrom(DialogResponsibilityV2Params.class)) {
                    __result.putSerializable("params", Serializable.class.cast(params));
                } else {
                    throw new UnsupportedOperationException(DialogResponsibilityV2Params.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            return __result;
        }

        @Override
        public int getActionId() {
            return R.id.order_tracker_to_responsibility_dialog;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public DialogResponsibilityV2Params getParams() {
            // Returns whatever the last of the constructor or setParams stored.
            return (DialogResponsibilityV2Params) arguments.get("params");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            OrderTrackerToResponsibilityDialog that = (OrderTrackerToResponsibilityDialog) object;
            if (arguments.containsKey("params") != that.arguments.containsKey("params")) {
                return false;
            }
            // Matches only when both dialogs carry equal params under the same action id.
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
            result = 31 * result + ((getParams() != null ? getParams().hashCode() : 0));
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "OrderTrackerToResponsibilityDialog(actionId=" + getActionId() + "){"
                    + "params=" + getParams()
                    + "}";
        }
    }

    /**
     * Private and empty: the class is used only through its static methods.
     */
    private OrderTrackerFragmentDirections() {
    }

    /**
     * Forwards to WelcomeNavDirections and returns its result unchanged. This method performs no
     * argument checks of its own.
     */
    @NonNull
    public static NavDirections orderReviewToRewardsLevelUp() {
        return WelcomeNavDirections.orderReviewToRewardsLevelUp();
    }

    /**
     * Takes HelpParams like orderTrackerToHelp but returns a WelcomeNavDirections type, so the
     * action id and Bundle layout come from that class rather than from this file.
     */
    @NonNull
    public static WelcomeNavDirections.OrderReviewToHelpView orderReviewToHelpView(
            @NonNull HelpParams params) {
        return WelcomeNavDirections.orderReviewToHelpView(params);
    }

    @NonNull
    public static WelcomeNavDirections.OrderReviewToSelfServe orderReviewToSelfServe(
            @NonNull HelpParams params) {
        // Accepts the same HelpParams type as orderReviewToHelpView, but the two call different
        // WelcomeNavDirections methods, so the resulting actions differ.
        return WelcomeNavDirections.orderReviewToSelfServe(params);
    }

    @NonNull
    public static WelcomeNavDirections.OrderReviewToTrackerDetail orderReviewToTrackerDetail(
            @NonNull OrderTrackerData params) {
        // Passes the OrderTrackerData straight through as the argument of the WelcomeNavDirections
        // action.
        return WelcomeNavDirections.orderReviewToTrackerDetail(params);
    }

    @NonNull
    public static WelcomeNavDirections.ShowFreeItemBottomSheet showFreeItemBottomSheet(
            @NonNull FreeItemParams params) {
        // The FreeItemParams object is handed over as it is; this method neither copies nor checks
        // it.
        return WelcomeNavDirections.showFreeItemBottomSheet(params);
    }

    @NonNull
    public static WelcomeNavDirections.ActionToMenuV2Item actionToMenuV2Item(
            @NonNull MenuScreenArguments args) {
        return WelcomeNavDirections.actionToMenuV2Item(args);
    }

    @NonNull
    public static WelcomeNavDirections.ActionOpenCartFragment actionOpenCartFragment(
            @Nullable RestaurantSummary restaurant) {
        return WelcomeNavDirections.actionOpenCartFragment(restaurant);
    }

    /**
     * Builds the local alcohol instructions action. A null params makes the constructor throw
     * IllegalArgumentException instead of returning an action.
     */
    @NonNull
    public static OrderTrackerFragmentDirections.OrderTrackerToAlcoholInstructions orderTrackerToAlcoholInstructions(
            @NonNull AlcoholInstructionsParams params) {
        return new OrderTrackerFragmentDirections.OrderTrackerToAlcoholInstructions(params);
    }

    @NonNull
    public static NavDirections toGiftCards() {
        // Takes no arguments. The declared return type is plain NavDirections, so callers see only
        // the action id and the Bundle.
        return WelcomeNavDirections.toGiftCards();
    }

    @NonNull
    public static WelcomeNavDirections.ActionOpenTaxesFeesBottomSheet actionOpenTaxesFeesBottomSheet(
            @NonNull TaxesAndFeesDetails taxes) {
        // Passes the TaxesAndFeesDetails straight through; the returned type is
        // WelcomeNavDirections.ActionOpenTaxesFeesBottomSheet.
        return WelcomeNavDirections.actionOpenTaxesFeesBottomSheet(taxes);
    }

    @NonNull
    public static NavDirections toAccountSettings() {
        return WelcomeNavDirections.toAccountSettings();
    }

    @NonNull
    public static WelcomeNavDirections.ToStart toStart() {
        return WelcomeNavDirections.toStart();
    }

    @NonNull
    public static WelcomeNavDirections.ToSavedAddresses toSavedAddresses(
            @NonNull SavedAddressesParams params) {
        // SavedAddressesParams is forwarded unchanged, with no check in this method.
        return WelcomeNavDirections.toSavedAddresses(params);
    }

    @NonNull
    public static NavDirections toDevOptions() {
        return WelcomeNavDirections.toDevOptions();
    }

    @NonNull
    public static OrderTrackerFragmentDirections.OrderTrackerToCancelOrderDialog orderTrackerToCancelOrderDialog(
            @NonNull DialogCancelOrderV2Params params) {
        // Builds the local cancel-order dialog action; as with the other local factories, a null
        // argument fails in the constructor.
        return new OrderTrackerFragmentDirections.OrderTrackerToCancelOrderDialog(params);
    }

    @NonNull
    public static NavDirections toMaintenanceFragment() {
        return WelcomeNavDirections.toMaintenanceFragment();
    }

    @NonNull
    public static WelcomeNavDirections.ToImageDelivered toImageDelivered(
            @NonNull OrderDeliveredImageArgs args) {
        // Forwards the delivered-image arguments unchanged to WelcomeNavDirections.
        return WelcomeNavDirections.toImageDelivered(args);
    }

    @NonNull
    public static WelcomeNavDirections.ToLogin toLogin() {
        return WelcomeNavDirections.toLogin();
    }

    /**
     * Argument order matters: the two booleans have the same type, so swapping isDismissible and
     * shouldPopWhenError still compiles but stores each flag under the other's key.
     */
    @NonNull
    public static OrderTrackerFragmentDirections.OrderTrackerToConsentWebview orderTrackerToConsentWebview(
            @NonNull String url, boolean isDismissible, boolean shouldPopWhenError) {
        // The constructor stores all three arguments at once, so the resulting action never lacks
        // any of its keys.
        return new OrderTrackerFragmentDirections.OrderTrackerToConsentWebview(url, isDismissible, shouldPopWhenError);
    }

    @NonNull
    public static NavDirections toSelfServe() {
        return WelcomeNavDirections.toSelfServe();
    }

    /**
     * Forwarding counterpart of orderTrackerToController with the same params type. The two return
     * different classes, so pick the one whose destination is wanted.
     */
    @NonNull
    public static WelcomeNavDirections.ToOrderTrackerController toOrderTrackerController(
            @NonNull OrderTrackerControllerParams params) {
        return WelcomeNavDirections.toOrderTrackerController(params);
    }

    @NonNull
    public static WelcomeNavDirections.ActionShowScoreDialog actionShowScoreDialog(
            @NonNull PartnerInformationModalParams params) {
        // PartnerInformationModalParams goes through unchanged to
        // WelcomeNavDirections.actionShowScoreDialog.
        return WelcomeNavDirections.actionShowScoreDialog(params);
    }

    @NonNull
    public static WelcomeNavDirections.ToAddressSelection toAddressSelection() {
        return WelcomeNavDirections.toAddressSelection();
    }

    /**
     * One of three HelpParams factories that forward to WelcomeNavDirections instead of building
     * the local help action.
     */
    @NonNull
    public static WelcomeNavDirections.ToHelp toHelp(@NonNull HelpParams params) {
        return WelcomeNavDirections.toHelp(params);
    }

    @NonNull
    public static WelcomeNavDirections.ToOrderTrackerV2 toOrderTrackerV2(
            @NonNull OrderTrackerParams params) {
        return WelcomeNavDirections.toOrderTrackerV2(params);
    }

    @NonNull
    public static WelcomeNavDirections.ToForgotPassword toForgotPassword(
            @NonNull String newAccountEmail) {
        // The email string goes straight to WelcomeNavDirections without a check in this method.
        return WelcomeNavDirections.toForgotPassword(newAccountEmail);
    }

    @NonNull
    public static WelcomeNavDirections.ToPartnersOffers toPartnersOffers(
            @NonNull String restaurantId) {
        // Forwards the restaurant id string as it is.
        return WelcomeNavDirections.toPartnersOffers(restaurantId);
    }

    /**
     * Local home action using R.id.order_tracker_to_home. toHome, just below, forwards the same
     * HomeViewArgs to WelcomeNavDirections. Both take identical input, so only the method called
     * decides which action is produced.
     */
    @NonNull
    public static OrderTrackerFragmentDirections.OrderTrackerToHome orderTrackerToHome(
            @NonNull HomeViewArgs viewArgs) {
        return new OrderTrackerFragmentDirections.OrderTrackerToHome(viewArgs);
    }

    @NonNull
    public static WelcomeNavDirections.ToHome toHome(@NonNull HomeViewArgs viewArgs) {
        // Returns WelcomeNavDirections.ToHome, which equals on the local OrderTrackerToHome class
        // treats as a different class.
        return WelcomeNavDirections.toHome(viewArgs);
    }

    @NonNull
    public static WelcomeNavDirections.ToInviteFriends toInviteFriends(
            @NonNull InviteFriendsFragment.Source source) {
        return WelcomeNavDirections.toInviteFriends(source);
    }

    @NonNull
    public static NavDirections toShareLocationOptIn() {
        return WelcomeNavDirections.toShareLocationOptIn();
    }

    /**
     * Local invite-friends action tied to R.id.order_tracker_to_invite_friends. toInviteFriends,
     * above, takes the same Source but returns a WelcomeNavDirections type.
     */
    @NonNull
    public static OrderTrackerFragmentDirections.OrderTrackerToInviteFriends orderTrackerToInviteFriends(
            @NonNull InviteFriendsFragment.Source source) {
        return new OrderTrackerFragmentDirections.OrderTrackerToInviteFriends(source);
    }

    @NonNull
    public static WelcomeNavDirections.ToCheckout toCheckout(@NonNull CheckoutParams args) {
        // The checkout arguments are passed along unchanged.
        return WelcomeNavDirections.toCheckout(args);
    }

    @NonNull
    public static NavDirections toFavouritesOnBoarding() {
        return WelcomeNavDirections.toFavouritesOnBoarding();
    }

    @NonNull
    public static WelcomeNavDirections.ToOrderCancelled toOrderCancelled(
            @NonNull OrderCancelledParams params) {
        // OrderCancelledParams is forwarded without any check.
        return WelcomeNavDirections.toOrderCancelled(params);
    }

    @NonNull
    public static WelcomeNavDirections.ToProfile toProfile(@NonNull ProfileParams profileArgs) {
        return WelcomeNavDirections.toProfile(profileArgs);
    }

    /**
     * The only HelpParams factory that builds this file's help action; the other three forward to
     * WelcomeNavDirections.
     */
    @NonNull
    public static OrderTrackerFragmentDirections.OrderTrackerToHelp orderTrackerToHelp(
            @NonNull HelpParams params) {
        return new OrderTrackerFragmentDirections.OrderTrackerToHelp(params);
    }

    @NonNull
    public static WelcomeNavDirections.ShowRestaurantOffersBottomSheet showRestaurantOffersBottomSheet(
            @NonNull String address) {
        // The address string goes through unchanged to the restaurant offers bottom sheet action.
        return WelcomeNavDirections.showRestaurantOffersBottomSheet(address);
    }

    /**
     * The parameter name differs from the other factories, but the value ends up under the key
     * "params" in the action's map.
     */
    @NonNull
    public static OrderTrackerFragmentDirections.OrderTrackerToController orderTrackerToController(
            @NonNull ca.lorsazo.customer.features.order.ui.tracker.controller.OrderTrackerControllerParams orderTrackerControllerParams) {
        return new OrderTrackerFragmentDirections.OrderTrackerToController(orderTrackerControllerParams);
    }

    /**
     * The last of the eight factories that build one of this file's nested actions; the other
     * static methods forward to WelcomeNavDirections.
     */
    @NonNull
    public static OrderTrackerFragmentDirections.OrderTrackerToResponsibilityDialog orderTrackerToResponsibilityDialog(
            @NonNull DialogResponsibilityV2Params params) {
        return new OrderTrackerFragmentDirections.OrderTrackerToResponsibilityDialog(params);
    }
}

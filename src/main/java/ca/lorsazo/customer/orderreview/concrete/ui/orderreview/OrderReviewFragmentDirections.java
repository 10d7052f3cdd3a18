/*
 * Builds the navigation directions that leave the order review screen. One factory returns a self
 * action carrying five arguments, and the other returns an action to the restaurant review screen
 * with no arguments. The self-action object keeps its arguments in a map keyed by argument name,
 * and the constructor and setters check them before they are stored. getArguments copies that map
 * into a Bundle when navigation reads the directions. Setters return the same object so calls can
 * be chained, and equality, hashing and the string form all read through the getters, so they
 * follow the current map contents.
 */
package ca.lorsazo.customer.orderreview.concrete.ui.orderreview;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import ca.lorsazo.customer.orderreview.api.domain.model.OrderReviewData;
import ca.lorsazo.customer.orderreview.concrete.R;

import java.io.Serializable;
import java.util.HashMap;

public class OrderReviewFragmentDirections {
    /**
     * No instances: the class only offers static factory methods.
     */
    private OrderReviewFragmentDirections() {
    }

    /**
     * Delegates to the private constructor, so a null customerId, orderReviewData or
     * orderTrackerData throws IllegalArgumentException here, while ratingSelection may be null.
     */
    @NonNull
    public static ActionOrderReviewFragmentSelf actionOrderReviewFragmentSelf(boolean comingFromOrderHistory, @NonNull String customerId, @NonNull OrderReviewData orderReviewData, String ratingSelection, @NonNull String orderTrackerData) {
        return new ActionOrderReviewFragmentSelf(comingFromOrderHistory, customerId, orderReviewData, ratingSelection, orderTrackerData);
    }

    /**
     * Carries only the action id, so the destination receives an empty argument Bundle.
     */
    @NonNull
    public static NavDirections actionOpenRestaurantReviewFragment() {
        return new ActionOnlyNavDirections(R.id.action_open_restaurant_review_fragment);
    }

    /**
     * NavDirections for the action_orderReviewFragment_self id, whose arguments can be adjusted
     * through chained setters before use.
     */
    public static class ActionOrderReviewFragmentSelf implements NavDirections {
        /**
         * Raw map from argument name to value; a successfully built instance holds all five keys,
         * because the constructor stores each one and the setters only overwrite them.
         */
        private final HashMap arguments;

        private ActionOrderReviewFragmentSelf(boolean comingFromOrderHistory, @NonNull String customerId, @NonNull OrderReviewData orderReviewData, String ratingSelection, @NonNull String orderTrackerData) {
            HashMap arguments = new HashMap();
            this.arguments = arguments;
            // The boolean is boxed to fit the untyped map, and the getter unboxes it again.
            arguments.put("comingFromOrderHistory", Boolean.valueOf(comingFromOrderHistory));
            // The nested checks test customerId, then orderReviewData, then orderTrackerData, and
            // the first null decides the message: with both customerId and orderTrackerData null,
            // the exception names customerId.
            if (customerId != null) {
                this.arguments.put("customerId", customerId);
                if (orderReviewData != null) {
                    this.arguments.put("orderReviewData", orderReviewData);
                    // Stored even when null, so the key is still present and getArguments writes a
                    // null string for it.
                    this.arguments.put("ratingSelection", ratingSelection);
                    if (orderTrackerData != null) {
                        this.arguments.put("orderTrackerData", orderTrackerData);
                        return;
                    }
                    throw new IllegalArgumentException("Argument \"orderTrackerData\" is marked as non-null but was passed a null value.");
                }
                throw new IllegalArgumentException("Argument \"orderReviewData\" is marked as non-null but was passed a null value.");
            }
            throw new IllegalArgumentException("Argument \"customerId\" is marked as non-null but was passed a null value.");
        }

        @NonNull
        public ActionOrderReviewFragmentSelf setComingFromOrderHistory(boolean comingFromOrderHistory) {
            this.arguments.put("comingFromOrderHistory", Boolean.valueOf(comingFromOrderHistory));
            return this;
        }

        @NonNull
        public ActionOrderReviewFragmentSelf setCustomerId(@NonNull String customerId) {
            // Same non-null rule as the constructor, so a setter cannot bring back a null the
            // constructor would refuse.
            if (customerId == null) {
                throw new IllegalArgumentException("Argument \"customerId\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("customerId", customerId);
            return this;
        }

        @NonNull
        public ActionOrderReviewFragmentSelf setOrderReviewData(@NonNull OrderReviewData orderReviewData) {
            if (orderReviewData != null) {
                this.arguments.put("orderReviewData", orderReviewData);
                return this;
            }
            throw new IllegalArgumentException("Argument \"orderReviewData\" is marked as non-null but was passed a null value.");
        }

        /**
         * No null check: ratingSelection is the only nullable String argument.
         */
        @NonNull
        public ActionOrderReviewFragmentSelf setRatingSelection(String ratingSelection) {
            this.arguments.put("ratingSelection", ratingSelection);
            return this;
        }

        @NonNull
        public ActionOrderReviewFragmentSelf setOrderTrackerData(@NonNull String orderTrackerData) {
            if (orderTrackerData == null) {
                throw new IllegalArgumentException("Argument \"orderTrackerData\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("orderTrackerData", orderTrackerData);
            return this;
        }

        @Override // androidx.navigation.NavDirections
        @NonNull
        public Bundle getArguments() {
            // A fresh Bundle on every call, so later setter calls do not change Bundles already
            // returned.
            Bundle result = new Bundle();
            if (this.arguments.containsKey("comingFromOrderHistory")) {
                result.putBoolean("comingFromOrderHistory", ((Boolean) this.arguments.get("comingFromOrderHistory")).booleanValue());
            }
            if (this.arguments.containsKey("customerId")) {
                result.putString("customerId", (String) this.arguments.get("customerId"));
            }
            if (this.arguments.containsKey("orderReviewData")) {
                OrderReviewData orderReviewData = (OrderReviewData) this.arguments.get("orderReviewData");
                // The test is on the declared class of OrderReviewData, not on the stored object,
                // so the same branch runs on every call; a null value would take this branch,
                // since casting null succeeds.
                if (Parcelable.class.isAssignableFrom(OrderReviewData.class) || orderReviewData == null) {
                    result.putParcelable("orderReviewData", Parcelable.class.cast(orderReviewData));
                } else if (Serializable.class.isAssignableFrom(OrderReviewData.class)) {
                    result.putSerializable("orderReviewData", Serializable.class.cast(orderReviewData));
                } else {
                    // Reached only if OrderReviewData implements neither interface, and then every
                    // call to getArguments throws rather than the constructor.
                    throw new UnsupportedOperationException(OrderReviewData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            if (this.arguments.containsKey("ratingSelection")) {
                result.putString("ratingSelection", (String) this.arguments.get("ratingSelection"));
            }
            if (this.arguments.containsKey("orderTrackerData")) {
                result.putString("orderTrackerData", (String) this.arguments.get("orderTrackerData"));
            }
            return result;
        }

        @Override // androidx.navigation.NavDirections
        public int getActionId() {
            // The action id used by navigation and also compared in equals and mixed into
            // hashCode.
            return R.id.action_orderReviewFragment_self;
        }

        public boolean getComingFromOrderHistory() {
            // Unboxes the stored Boolean; the constructor always sets this key, so the lookup
            // finds a value.
            return ((Boolean) this.arguments.get("comingFromOrderHistory")).booleanValue();
        }

        @NonNull
        public String getCustomerId() {
            return (String) this.arguments.get("customerId");
        }

        @NonNull
        public OrderReviewData getOrderReviewData() {
            return (OrderReviewData) this.arguments.get("orderReviewData");
        }

        public String getRatingSelection() {
            return (String) this.arguments.get("ratingSelection");
        }

        @NonNull
        public String getOrderTrackerData() {
            return (String) this.arguments.get("orderTrackerData");
        }

        /**
         * Checks key presence and then value for each argument in declaration order, returns false
         * at the first difference, and compares the action id last; the getClass test means an
         * instance of another class never counts as equal.
         */
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionOrderReviewFragmentSelf that = (ActionOrderReviewFragmentSelf) object;
            if (this.arguments.containsKey("comingFromOrderHistory") != that.arguments.containsKey("comingFromOrderHistory") || getComingFromOrderHistory() != that.getComingFromOrderHistory() || this.arguments.containsKey("customerId") != that.arguments.containsKey("customerId")) {
                return false;
            }
            if (getCustomerId() == null ? that.getCustomerId() != null : !getCustomerId().equals(that.getCustomerId())) {
                return false;
            }
            if (this.arguments.containsKey("orderReviewData") != that.arguments.containsKey("orderReviewData")) {
                return false;
            }
            // Relies on OrderReviewData's own equals, so two distinct but equal-valued data
            // objects compare as the same directions.
            if (getOrderReviewData() == null ? that.getOrderReviewData() != null : !getOrderReviewData().equals(that.getOrderReviewData())) {
                return false;
            }
            if (this.arguments.containsKey("ratingSelection") != that.arguments.containsKey("ratingSelection")) {
                return false;
            }
            if (getRatingSelection() == null ? that.getRatingSelection() != null : !getRatingSelection().equals(that.getRatingSelection())) {
                return false;
            }
            if (this.arguments.containsKey("orderTrackerData") != that.arguments.containsKey("orderTrackerData")) {
                return false;
            }
            if (getOrderTrackerData() == null ? that.getOrderTrackerData() != null : !getOrderTrackerData().equals(that.getOrderTrackerData())) {
                return false;
            }
            if (getActionId() == that.getActionId()) {
                return true;
            }
            return false;
        }

        public int hashCode() {
            // Starts from 31 plus the boolean and then, for each later value, multiplies by 31 and
            // adds its hash, with null counting as 0: comingFromOrderHistory true gives (1 + 31) *
            // 31 = 992 before the customerId hash is added.
            return (((((((((((getComingFromOrderHistory() ? 1 : 0) + 31) * 31) + (getCustomerId() != null ? getCustomerId().hashCode() : 0)) * 31) + (getOrderReviewData() != null ? getOrderReviewData().hashCode() : 0)) * 31) + (getRatingSelection() != null ? getRatingSelection().hashCode() : 0)) * 31) + (getOrderTrackerData() != null ? getOrderTrackerData().hashCode() : 0)) * 31) + getActionId();
        }

        public String toString() {
            // Builds the text from the getters, so it shows the current customerId and calls
            // toString on the stored OrderReviewData.
            return "ActionOrderReviewFragmentSelf(actionId=" + getActionId() + "){comingFromOrderHistory=" + getComingFromOrderHistory() + ", customerId=" + getCustomerId() + ", orderReviewData=" + getOrderReviewData() + ", ratingSelection=" + getRatingSelection() + ", orderTrackerData=" + getOrderTrackerData() + "}";
        }
    }
}

/*
 * Builds typed navigation actions that leave the courier review screen, either for the restaurant
 * review screen or for the review-completed screen. A caller gets an action object from one of the
 * two static factories, can change single arguments through chained setters, and then hands it to
 * the Navigation component. That component reads the action id and the Bundle made by
 * getArguments. Each action keeps its arguments in its own map under fixed string keys, and the
 * same keys are used for the Bundle.
 */
package ca.lorsazo.customer.orderreview.concrete.ui.courier;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import ca.lorsazo.customer.orderreview.api.domain.model.OrderReviewData;
import ca.lorsazo.customer.orderreview.concrete.R;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Only static factories are exposed, and the private constructor stops instances of this holder
 * class from being made.
 */
public class CourierReviewFragmentDirections {
    private CourierReviewFragmentDirections() {
    }

    /**
     * Builds the action for the restaurant review screen; a null restaurantName, ratingSelection,
     * customerId or imageUrl throws IllegalArgumentException before any object is returned.
     */
    public static ActionCourierFragmentToRestaurantFragment actionCourierFragmentToRestaurantFragment(OrderReviewData restaurantReviewStatus, String restaurantName, String ratingSelection, String customerId, int orderNumber, String imageUrl, String restoAddress) {
        return new ActionCourierFragmentToRestaurantFragment(restaurantReviewStatus, restaurantName, ratingSelection, customerId, orderNumber, imageUrl, restoAddress);
    }

    /**
     * Builds the action for the completed-review screen; it has only primitive arguments, so no
     * input can be rejected.
     */
    public static ActionCourierReviewFragmentToReviewCompletedFragment actionCourierReviewFragmentToReviewCompletedFragment(int positiveReviewOrderNumber, boolean isPositiveReview) {
        return new ActionCourierReviewFragmentToReviewCompletedFragment(positiveReviewOrderNumber, isPositiveReview);
    }

    /**
     * Equality, hashing and the Bundle all come from the arguments map, so two actions built with
     * equal values behave as the same destination request.
     */
    public static class ActionCourierFragmentToRestaurantFragment implements NavDirections {
        /**
         * Raw map from argument key to boxed value, shared by the setters, getters, getArguments,
         * equals and hashCode; every key used here must match the key the destination reads.
         */
        private final HashMap arguments = new HashMap();

        /**
         * The nested checks run in order: restaurantName, then ratingSelection, then customerId,
         * then imageUrl, and the first null among them decides which message is thrown. For
         * example, if both customerId and imageUrl are null, the error names customerId. The map
         * may be partly filled at that point, but the object is never returned, so that does not
         * matter.
         */
        private ActionCourierFragmentToRestaurantFragment(OrderReviewData restaurantReviewStatus, String restaurantName, String ratingSelection, String customerId, int orderNumber, String imageUrl, String restoAddress) {
            // restaurantReviewStatus is stored without a null check, so a null here is kept and
            // later goes into the Bundle as a null Parcelable.
            this.arguments.put("restaurantReviewStatus", restaurantReviewStatus);
            if (restaurantName != null) {
                this.arguments.put("restaurantName", restaurantName);
                if (ratingSelection != null) {
                    this.arguments.put("ratingSelection", ratingSelection);
                    if (customerId != null) {
                        this.arguments.put("customerId", customerId);
                        // orderNumber is boxed so it fits in the untyped map, and getOrderNumber
                        // unboxes it again. Every successful construction stores it, so that
                        // unboxing cannot meet a missing key.
                        this.arguments.put("orderNumber", Integer.valueOf(orderNumber));
                        if (imageUrl != null) {
                            this.arguments.put("imageUrl", imageUrl);
                            // restoAddress is not checked for null. Once control reaches this
                            // point, all seven keys are present in the map, and every later
                            // containsKey test in this class holds for objects made here.
                            this.arguments.put("restoAddress", restoAddress);
                            return;
                        }
                        throw new IllegalArgumentException("Argument \"imageUrl\" is marked as non-null but was passed a null value.");
                    }
                    throw new IllegalArgumentException("Argument \"customerId\" is marked as non-null but was passed a null value.");
                }
                throw new IllegalArgumentException("Argument \"ratingSelection\" is marked as non-null but was passed a null value.");
            }
            throw new IllegalArgumentException("Argument \"restaurantName\" is marked as non-null but was passed a null value.");
        }

        /**
         * Each setter returns this so calls can be chained; this one, like setRestoAddress,
         * accepts null.
         */
        public ActionCourierFragmentToRestaurantFragment setRestaurantReviewStatus(OrderReviewData restaurantReviewStatus) {
            this.arguments.put("restaurantReviewStatus", restaurantReviewStatus);
            return this;
        }

        /**
         * The null check comes before put, so a rejected call leaves the value already stored
         * unchanged.
         */
        public ActionCourierFragmentToRestaurantFragment setRestaurantName(String restaurantName) {
            if (restaurantName != null) {
                this.arguments.put("restaurantName", restaurantName);
                return this;
            }
            throw new IllegalArgumentException("Argument \"restaurantName\" is marked as non-null but was passed a null value.");
        }

        public ActionCourierFragmentToRestaurantFragment setRatingSelection(String ratingSelection) {
            if (ratingSelection != null) {
                this.arguments.put("ratingSelection", ratingSelection);
                return this;
            }
            throw new IllegalArgumentException("Argument \"ratingSelection\" is marked as non-null but was passed a null value.");
        }

        public ActionCourierFragmentToRestaurantFragment setCustomerId(String customerId) {
            if (customerId != null) {
                this.arguments.put("customerId", customerId);
                return this;
            }
            throw new IllegalArgumentException("Argument \"customerId\" is marked as non-null but was passed a null value.");
        }

        /**
         * Replaces the stored boxed order number; any int is accepted, including zero and negative
         * values.
         */
        public ActionCourierFragmentToRestaurantFragment setOrderNumber(int orderNumber) {
            this.arguments.put("orderNumber", Integer.valueOf(orderNumber));
            return this;
        }

        public ActionCourierFragmentToRestaurantFragment setImageUrl(String imageUrl) {
            if (imageUrl != null) {
                this.arguments.put("imageUrl", imageUrl);
                return this;
            }
            throw new IllegalArgumentException("Argument \"imageUrl\" is marked as non-null but was passed a null value.");
        }

        /**
         * Accepts null, which then shows up in getArguments as a null string and in toString as
         * "null".
         */
        public ActionCourierFragmentToRestaurantFragment setRestoAddress(String restoAddress) {
            this.arguments.put("restoAddress", restoAddress);
            return this;
        }

        /**
         * Ties this action to its entry in the navigation graph resource; equals and hashCode
         * include it as well.
         */
        @Override // androidx.navigation.NavDirections
        public int getActionId() {
            return R.id.action_courierFragment_to_restaurantFragment;
        }

        @Override // androidx.navigation.NavDirections
        public Bundle getArguments() {
            // A fresh Bundle is built on each call, so later setter calls do not change a Bundle
            // that was already handed out.
            Bundle __outBundle = new Bundle();
            if (this.arguments.containsKey("restaurantReviewStatus")) {
                OrderReviewData restaurantReviewStatus = (OrderReviewData) this.arguments.get("restaurantReviewStatus");
                // The test checks the declared class OrderReviewData, not the runtime object, so
                // the branch taken is the same for every non-null value. A null value always goes
                // down the Parcelable path, because putParcelable can store null.
                if (Parcelable.class.isAssignableFrom(OrderReviewData.class) || restaurantReviewStatus == null) {
                    __outBundle.putParcelable("restaurantReviewStatus", Parcelable.class.cast(restaurantReviewStatus));
                } else if (Serializable.class.isAssignableFrom(OrderReviewData.class)) {
                    __outBundle.putSerializable("restaurantReviewStatus", Serializable.class.cast(restaurantReviewStatus));
                } else {
                    // If neither interface is present, the failure happens here when the Bundle is
                    // requested, not when the action is built.
                    throw new UnsupportedOperationException(OrderReviewData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            // String values are copied under the same keys they use in the map, so the receiving
            // screen reads them by these names.
            if (this.arguments.containsKey("restaurantName")) {
                __outBundle.putString("restaurantName", (String) this.arguments.get("restaurantName"));
            }
            if (this.arguments.containsKey("ratingSelection")) {
                __outBundle.putString("ratingSelection", (String) this.arguments.get("ratingSelection"));
            }
            if (this.arguments.containsKey("customerId")) {
                __outBundle.putString("customerId", (String) this.arguments.get("customerId"));
            }
            // orderNumber is written as a primitive int, so the receiver must read it with getInt
            // and not as an object.
            if (this.arguments.containsKey("orderNumber")) {
                __outBundle.putInt("orderNumber", ((Integer) this.arguments.get("orderNumber")).intValue());
            }
            if (this.arguments.containsKey("imageUrl")) {
                __outBundle.putString("imageUrl", (String) this.arguments.get("imageUrl"));
            }
            if (this.arguments.containsKey("restoAddress")) {
                __outBundle.putString("restoAddress", (String) this.arguments.get("restoAddress"));
            }
            return __outBundle;
        }

        /**
         * Getters cast the raw map value; restaurantReviewStatus and restoAddress can return null,
         * while the four checked strings cannot for objects built through the factory.
         */
        public OrderReviewData getRestaurantReviewStatus() {
            return (OrderReviewData) this.arguments.get("restaurantReviewStatus");
        }

        public String getRestaurantName() {
            return (String) this.arguments.get("restaurantName");
        }

        public String getRatingSelection() {
            return (String) this.arguments.get("ratingSelection");
        }

        public String getCustomerId() {
            return (String) this.arguments.get("customerId");
        }

        /**
         * Unboxing would throw if the key were missing, but the constructor always stores it.
         */
        public int getOrderNumber() {
            return ((Integer) this.arguments.get("orderNumber")).intValue();
        }

        public String getImageUrl() {
            return (String) this.arguments.get("imageUrl");
        }

        public String getRestoAddress() {
            return (String) this.arguments.get("restoAddress");
        }

        /**
         * Each argument is compared in two steps: first whether the key is present on both sides,
         * then whether the values are null-safe equal. The first mismatch returns false.
         */
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionCourierFragmentToRestaurantFragment that = (ActionCourierFragmentToRestaurantFragment) object;
            // The presence test tells apart a key that is missing from a key stored with a null
            // value, because both give null from get.
            if (this.arguments.containsKey("restaurantReviewStatus") != that.arguments.containsKey("restaurantReviewStatus")) {
                return false;
            }
            // The value is compared with equals when it is non-null; otherwise the other side must
            // also be null.
            if (getRestaurantReviewStatus() != null) {
                if (!getRestaurantReviewStatus().equals(that.getRestaurantReviewStatus())) {
                    return false;
                }
            } else if (that.getRestaurantReviewStatus() != null) {
                return false;
            }
            if (this.arguments.containsKey("restaurantName") != that.arguments.containsKey("restaurantName")) {
                return false;
            }
            if (getRestaurantName() != null) {
                if (!getRestaurantName().equals(that.getRestaurantName())) {
                    return false;
                }
            } else if (that.getRestaurantName() != null) {
                return false;
            }
            if (this.arguments.containsKey("ratingSelection") != that.arguments.containsKey("ratingSelection")) {
                return false;
            }
            if (getRatingSelection() != null) {
                if (!getRatingSelection().equals(that.getRatingSelection())) {
                    return false;
                }
            } else if (that.getRatingSelection() != null) {
                return false;
            }
            if (this.arguments.containsKey("customerId") != that.arguments.containsKey("customerId")) {
                return false;
            }
            if (getCustomerId() != null) {
                if (!getCustomerId().equals(that.getCustomerId())) {
                    return false;
                }
            } else if (that.getCustomerId() != null) {
                return false;
            }
            // Combines three checks in one condition: orderNumber presence, the int values
            // compared with !=, and imageUrl presence.
            if (this.arguments.containsKey("orderNumber") != that.arguments.containsKey("orderNumber") || getOrderNumber() != that.getOrderNumber() || this.arguments.containsKey("imageUrl") != that.arguments.containsKey("imageUrl")) {
                return false;
            }
            if (getImageUrl() != null) {
                if (!getImageUrl().equals(that.getImageUrl())) {
                    return false;
                }
            } else if (that.getImageUrl() != null) {
                return false;
            }
            if (this.arguments.containsKey("restoAddress") != that.arguments.containsKey("restoAddress")) {
                return false;
            }
            if (getRestoAddress() != null) {
                if (!getRestoAddress().equals(that.getRestoAddress())) {
                    return false;
                }
            } else if (that.getRestoAddress() != null) {
                return false;
            }
            // The action id is compared last; for two instances of the same class it is always the
            // same constant.
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        /**
         * Uses the usual running product with 31, seeded at 1, and counts null fields as 0, so it
         * stays consistent with equals. Int arithmetic wraps on overflow, which does no harm to a
         * hash.
         */
        public int hashCode() {
            return (((((((((((((((1 * 31) + (getRestaurantReviewStatus() != null ? getRestaurantReviewStatus().hashCode() : 0)) * 31) + (getRestaurantName() != null ? getRestaurantName().hashCode() : 0)) * 31) + (getRatingSelection() != null ? getRatingSelection().hashCode() : 0)) * 31) + (getCustomerId() != null ? getCustomerId().hashCode() : 0)) * 31) + getOrderNumber()) * 31) + (getImageUrl() != null ? getImageUrl().hashCode() : 0)) * 31) + (getRestoAddress() != null ? getRestoAddress().hashCode() : 0)) * 31) + getActionId();
        }

        /**
         * String concatenation prints null fields as "null", so the output is readable even when
         * the optional fields are unset.
         */
        public String toString() {
            return "ActionCourierFragmentToRestaurantFragment(actionId=" + getActionId() + "){restaurantReviewStatus=" + getRestaurantReviewStatus() + ", restaurantName=" + getRestaurantName() + ", ratingSelection=" + getRatingSelection() + ", customerId=" + getCustomerId() + ", orderNumber=" + getOrderNumber() + ", imageUrl=" + getImageUrl() + ", restoAddress=" + getRestoAddress() + "}";
        }
    }

    /**
     * Carries only an int and a boolean, so its Bundle never needs the Parcelable or Serializable
     * branch.
     */
    public static class ActionCourierReviewFragmentToReviewCompletedFragment implements NavDirections {
        private final HashMap arguments = new HashMap();

        /**
         * Both values are boxed into the map, so the presence checks in getArguments and equals
         * always hold for objects built here.
         */
        private ActionCourierReviewFragmentToReviewCompletedFragment(int positiveReviewOrderNumber, boolean isPositiveReview) {
            this.arguments.put("positiveReviewOrderNumber", Integer.valueOf(positiveReviewOrderNumber));
            this.arguments.put("isPositiveReview", Boolean.valueOf(isPositiveReview));
        }

        /**
         * The setters overwrite the boxed value and return this for chaining; no value is
         * rejected.
         */
        public ActionCourierReviewFragmentToReviewCompletedFragment setPositiveReviewOrderNumber(int positiveReviewOrderNumber) {
            this.arguments.put("positiveReviewOrderNumber", Integer.valueOf(positiveReviewOrderNumber));
            return this;
        }

        public ActionCourierReviewFragmentToReviewCompletedFragment setIsPositiveReview(boolean isPositiveReview) {
            this.arguments.put("isPositiveReview", Boolean.valueOf(isPositiveReview));
            return this;
        }

        @Override // androidx.navigation.NavDirections
        public int getActionId() {
            return R.id.action_courierReviewFragment_to_reviewCompletedFragment;
        }

        /**
         * Each call builds a new Bundle and writes primitive entries, which the receiver reads
         * with getInt and getBoolean.
         */
        @Override // androidx.navigation.NavDirections
        public Bundle getArguments() {
            Bundle __outBundle = new Bundle();
            // The containsKey guards match the pattern of the other action, even though the
            // constructor always stores both keys.
            if (this.arguments.containsKey("positiveReviewOrderNumber")) {
                __outBundle.putInt("positiveReviewOrderNumber", ((Integer) this.arguments.get("positiveReviewOrderNumber")).intValue());
            }
            if (this.arguments.containsKey("isPositiveReview")) {
                __outBundle.putBoolean("isPositiveReview", ((Boolean) this.arguments.get("isPositiveReview")).booleanValue());
            }
            return __outBundle;
        }

        /**
         * Unboxes the stored Integer; this is safe because the constructor always puts the key.
         */
        public int getPositiveReviewOrderNumber() {
            return ((Integer) this.arguments.get("positiveReviewOrderNumber")).intValue();
        }

        public boolean getIsPositiveReview() {
            return ((Boolean) this.arguments.get("isPositiveReview")).booleanValue();
        }

        /**
         * Same strategy as the other action's equals, reduced to the two primitive arguments and
         * the action id.
         */
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionCourierReviewFragmentToReviewCompletedFragment that = (ActionCourierReviewFragmentToReviewCompletedFragment) object;
            // The checks are chained with || so the first difference ends the comparison;
            // primitives are compared with != because they cannot be null.
            if (this.arguments.containsKey("positiveReviewOrderNumber") != that.arguments.containsKey("positiveReviewOrderNumber") || getPositiveReviewOrderNumber() != that.getPositiveReviewOrderNumber() || this.arguments.containsKey("isPositiveReview") != that.arguments.containsKey("isPositiveReview") || getIsPositiveReview() != that.getIsPositiveReview() || getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        /**
         * A true flag adds 1 and a false flag adds 0. Example: order 5, positive true, action id A
         * gives ((31+5)*31+1)*31+A, which is 1117*31+A, or 34627+A.
         */
        public int hashCode() {
            return (((((1 * 31) + getPositiveReviewOrderNumber()) * 31) + (getIsPositiveReview() ? 1 : 0)) * 31) + getActionId();
        }

        /**
         * Prints the action id and both arguments, which helps when logging navigation calls.
         */
        public String toString() {
            return "ActionCourierReviewFragmentToReviewCompletedFragment(actionId=" + getActionId() + "){positiveReviewOrderNumber=" + getPositiveReviewOrderNumber() + ", isPositiveReview=" + getIsPositiveReview() + "}";
        }
    }
}

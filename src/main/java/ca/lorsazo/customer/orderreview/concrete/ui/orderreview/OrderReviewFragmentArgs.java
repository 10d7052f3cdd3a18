/*
 * Carries the five navigation arguments of the order review screen: a boolean flag, a customer id,
 * an OrderReviewData object, a rating selection and an order tracker string. Instances come from
 * the nested Builder, which checks for null both at construction and in its setters. They also
 * come from fromBundle and fromSavedStateHandle, which read each key in a fixed order and throw on
 * the first one missing. All state lives in one HashMap, and the getters, equals, hashCode,
 * toString and both export methods read the same key strings, so those keys must match across
 * every method. Of the object values, only ratingSelection is accepted as null.
 */
package ca.lorsazo.customer.orderreview.concrete.ui.orderreview;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import ca.lorsazo.customer.orderreview.api.domain.model.OrderReviewData;

import java.io.Serializable;
import java.util.HashMap;

public class OrderReviewFragmentArgs implements NavArgs {
    /**
     * Maps argument names to values; the flag is stored boxed as a Boolean and the other four
     * values as their object types.
     */
    private final HashMap arguments;

    public static final class Builder {
        private final HashMap arguments;

        /**
         * Copies entries into a fresh map so builder setters don't touch the source instance; the
         * stored objects themselves are shared.
         */
        public Builder(OrderReviewFragmentArgs orderReviewFragmentArgs) {
            HashMap hashMap = new HashMap();
            this.arguments = hashMap;
            hashMap.putAll(orderReviewFragmentArgs.arguments);
        }

        /**
         * Checks run in the order customerId, orderReviewData, orderTrackerData, and the first
         * null throws; ratingSelection is stored even when null, so all five keys are present once
         * this constructor returns.
         */
        public Builder(boolean comingFromOrderHistory, String customerId, OrderReviewData orderReviewData, String ratingSelection, String orderTrackerData) {
            HashMap hashMap = new HashMap();
            this.arguments = hashMap;
            // The flag is stored first and needs no null check, since a primitive boolean is
            // always boxed to a non-null value.
            hashMap.put("comingFromOrderHistory", Boolean.valueOf(comingFromOrderHistory));
            if (customerId != null) {
                hashMap.put("customerId", customerId);
                if (orderReviewData != null) {
                    hashMap.put("orderReviewData", orderReviewData);
                    hashMap.put("ratingSelection", ratingSelection);
                    if (orderTrackerData != null) {
                        hashMap.put("orderTrackerData", orderTrackerData);
                        return;
                    }
                    throw new IllegalArgumentException("Argument \"orderTrackerData\" is marked as non-null but was passed a null value.");
                }
                throw new IllegalArgumentException("Argument \"orderReviewData\" is marked as non-null but was passed a null value.");
            }
            throw new IllegalArgumentException("Argument \"customerId\" is marked as non-null but was passed a null value.");
        }

        public OrderReviewFragmentArgs build() {
            // Passes the map through the copying constructor, so later setter calls on this
            // builder don't change the built instance.
            return new OrderReviewFragmentArgs(this.arguments, 0);
        }

        public boolean getComingFromOrderHistory() {
            // Unboxes the stored Boolean, so a map without this key throws NullPointerException
            // here.
            return ((Boolean) this.arguments.get("comingFromOrderHistory")).booleanValue();
        }

        public String getCustomerId() {
            return (String) this.arguments.get("customerId");
        }

        public OrderReviewData getOrderReviewData() {
            return (OrderReviewData) this.arguments.get("orderReviewData");
        }

        public String getOrderTrackerData() {
            return (String) this.arguments.get("orderTrackerData");
        }

        public String getRatingSelection() {
            return (String) this.arguments.get("ratingSelection");
        }

        public Builder setComingFromOrderHistory(boolean comingFromOrderHistory) {
            this.arguments.put("comingFromOrderHistory", Boolean.valueOf(comingFromOrderHistory));
            return this;
        }

        public Builder setCustomerId(String customerId) {
            if (customerId != null) {
                this.arguments.put("customerId", customerId);
                return this;
            }
            throw new IllegalArgumentException("Argument \"customerId\" is marked as non-null but was passed a null value.");
        }

        public Builder setOrderReviewData(OrderReviewData orderReviewData) {
            if (orderReviewData != null) {
                this.arguments.put("orderReviewData", orderReviewData);
                return this;
            }
            throw new IllegalArgumentException("Argument \"orderReviewData\" is marked as non-null but was passed a null value.");
        }

        public Builder setOrderTrackerData(String orderTrackerData) {
            if (orderTrackerData != null) {
                this.arguments.put("orderTrackerData", orderTrackerData);
                return this;
            }
            throw new IllegalArgumentException("Argument \"orderTrackerData\" is marked as non-null but was passed a null value.");
        }

        /**
         * Accepts null; the key is then present with a null value, which toBundle writes as a null
         * string.
         */
        public Builder setRatingSelection(String ratingSelection) {
            this.arguments.put("ratingSelection", ratingSelection);
            return this;
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        OrderReviewFragmentArgs orderReviewFragmentArgs = (OrderReviewFragmentArgs) obj;
        // For each argument, key presence is compared before the value, so a missing key and a
        // stored null are not treated as equal.
        if (this.arguments.containsKey("comingFromOrderHistory") != orderReviewFragmentArgs.arguments.containsKey("comingFromOrderHistory")) {
            return false;
        }
        // Reached when both maps hold the flag key or both lack it; in the second case, unboxing
        // throws NullPointerException.
        if (getComingFromOrderHistory() != orderReviewFragmentArgs.getComingFromOrderHistory()) {
            return false;
        }
        if (this.arguments.containsKey("customerId") != orderReviewFragmentArgs.arguments.containsKey("customerId")) {
            return false;
        }
        // Null-safe comparison: two nulls are equal, while a null and a value are not.
        if (getCustomerId() == null ? orderReviewFragmentArgs.getCustomerId() != null : !getCustomerId().equals(orderReviewFragmentArgs.getCustomerId())) {
            return false;
        }
        if (this.arguments.containsKey("orderReviewData") != orderReviewFragmentArgs.arguments.containsKey("orderReviewData")) {
            return false;
        }
        if (getOrderReviewData() == null ? orderReviewFragmentArgs.getOrderReviewData() != null : !getOrderReviewData().equals(orderReviewFragmentArgs.getOrderReviewData())) {
            return false;
        }
        if (this.arguments.containsKey("ratingSelection") != orderReviewFragmentArgs.arguments.containsKey("ratingSelection")) {
            return false;
        }
        if (getRatingSelection() == null ? orderReviewFragmentArgs.getRatingSelection() != null : !getRatingSelection().equals(orderReviewFragmentArgs.getRatingSelection())) {
            return false;
        }
        if (this.arguments.containsKey("orderTrackerData") != orderReviewFragmentArgs.arguments.containsKey("orderTrackerData")) {
            return false;
        }
        // Last comparison returns directly; the result is true only if every earlier check fell
        // through.
        if (getOrderTrackerData() != null) {
            return getOrderTrackerData().equals(orderReviewFragmentArgs.getOrderTrackerData());
        }
        return orderReviewFragmentArgs.getOrderTrackerData() == null;
    }

    public boolean getComingFromOrderHistory() {
        return ((Boolean) this.arguments.get("comingFromOrderHistory")).booleanValue();
    }

    public String getCustomerId() {
        return (String) this.arguments.get("customerId");
    }

    public OrderReviewData getOrderReviewData() {
        return (OrderReviewData) this.arguments.get("orderReviewData");
    }

    public String getOrderTrackerData() {
        return (String) this.arguments.get("orderTrackerData");
    }

    public String getRatingSelection() {
        return (String) this.arguments.get("ratingSelection");
    }

    @Override
    public int hashCode() {
        // Multiplier-31 chain over the five values in equals order, counting false and null as 0
        // and true as 1. With the flag false and all others null, the result is 31 multiplied by
        // 31 four times, 28629151; with the flag true, it is 32 times 923521, 29552672. Larger
        // values wrap silently in int arithmetic.
        return (((((((((getComingFromOrderHistory() ? 1 : 0) + 31) * 31) + (getCustomerId() != null ? getCustomerId().hashCode() : 0)) * 31) + (getOrderReviewData() != null ? getOrderReviewData().hashCode() : 0)) * 31) + (getRatingSelection() != null ? getRatingSelection().hashCode() : 0)) * 31) + (getOrderTrackerData() != null ? getOrderTrackerData().hashCode() : 0);
    }

    /**
     * Each key is written only when it is present in the map, so the Bundle mirrors the map's key
     * set; the flag goes in as a primitive boolean and the strings go in via putString.
     */
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("comingFromOrderHistory")) {
            bundle.putBoolean("comingFromOrderHistory", ((Boolean) this.arguments.get("comingFromOrderHistory")).booleanValue());
        }
        if (this.arguments.containsKey("customerId")) {
            bundle.putString("customerId", (String) this.arguments.get("customerId"));
        }
        if (this.arguments.containsKey("orderReviewData")) {
            OrderReviewData orderReviewData = (OrderReviewData) this.arguments.get("orderReviewData");
            // The branch depends only on the declared type OrderReviewData, so it is the same for
            // every call; a null value takes the Parcelable path because casting null succeeds.
            if (Parcelable.class.isAssignableFrom(OrderReviewData.class) || orderReviewData == null) {
                bundle.putParcelable("orderReviewData", Parcelable.class.cast(orderReviewData));
            } else if (Serializable.class.isAssignableFrom(OrderReviewData.class)) {
                bundle.putSerializable("orderReviewData", Serializable.class.cast(orderReviewData));
            } else {
                throw new UnsupportedOperationException(OrderReviewData.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
            }
        }
        // Writes the key even when its value is null, which fromBundle relies on because it
        // requires the key to be present.
        if (this.arguments.containsKey("ratingSelection")) {
            bundle.putString("ratingSelection", (String) this.arguments.get("ratingSelection"));
        }
        if (this.arguments.containsKey("orderTrackerData")) {
            bundle.putString("orderTrackerData", (String) this.arguments.get("orderTrackerData"));
        }
        return bundle;
    }

    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle savedStateHandle = new SavedStateHandle();
        // Writes the same keys and value types as toBundle, so fromSavedStateHandle can read the
        // result back.
        if (this.arguments.containsKey("comingFromOrderHistory")) {
            savedStateHandle.set("comingFromOrderHistory", ((Boolean) this.arguments.get("comingFromOrderHistory")).booleanValue());
        }
        if (this.arguments.containsKey("customerId")) {
            savedStateHandle.set("customerId", (String) this.arguments.get("customerId"));
        }
        if (this.arguments.containsKey("orderReviewData")) {
            OrderReviewData orderReviewData = (OrderReviewData) this.arguments.get("orderReviewData");
            if (Parcelable.class.isAssignableFrom(OrderReviewData.class) || orderReviewData == null) {
                savedStateHandle.set("orderReviewData", Parcelable.class.cast(orderReviewData));
            } else if (Serializable.class.isAssignableFrom(OrderReviewData.class)) {
                savedStateHandle.set("orderReviewData", Serializable.class.cast(orderReviewData));
            } else {
                throw new UnsupportedOperationException(OrderReviewData.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
            }
        }
        if (this.arguments.containsKey("ratingSelection")) {
            savedStateHandle.set("ratingSelection", (String) this.arguments.get("ratingSelection"));
        }
        if (this.arguments.containsKey("orderTrackerData")) {
            savedStateHandle.set("orderTrackerData", (String) this.arguments.get("orderTrackerData"));
        }
        return savedStateHandle;
    }

    @Override
    public String toString() {
        // Calls the getters, so the flag's unboxing rule applies here as well.
        return "OrderReviewFragmentArgs{comingFromOrderHistory=" + getComingFromOrderHistory() + ", customerId=" + getCustomerId() + ", orderReviewData=" + getOrderReviewData() + ", ratingSelection=" + getRatingSelection() + ", orderTrackerData=" + getOrderTrackerData() + "}";
    }

    /**
     * Empty map, filled by fromBundle and fromSavedStateHandle before they return.
     */
    private OrderReviewFragmentArgs() {
        this.arguments = new HashMap();
    }

    /**
     * Copies the caller's map, so changes made to that map after construction do not reach this
     * instance.
     */
    private OrderReviewFragmentArgs(HashMap hashMap) {
        HashMap hashMap2 = new HashMap();
        this.arguments = hashMap2;
        hashMap2.putAll(hashMap);
    }

    /**
     * Called by Builder.build; delegates to the copying constructor so the caller's map is not
     * retained.
     */
    public OrderReviewFragmentArgs(HashMap hashMap, int unused) {
        this(hashMap);
    }

    public static OrderReviewFragmentArgs fromBundle(Bundle bundle) {
        OrderReviewFragmentArgs orderReviewFragmentArgs = new OrderReviewFragmentArgs();
        // Lets the Bundle unmarshal the OrderReviewData value with this app's class loader when
        // get is called below.
        bundle.setClassLoader(OrderReviewFragmentArgs.class.getClassLoader());
        // Keys are checked in a fixed order (flag, customerId, orderReviewData, ratingSelection,
        // orderTrackerData), and the first missing key or disallowed null throws
        // IllegalArgumentException, so a returned instance holds all five keys. For example, a
        // Bundle holding only the flag fails with the customerId message.
        if (bundle.containsKey("comingFromOrderHistory")) {
            orderReviewFragmentArgs.arguments.put("comingFromOrderHistory", Boolean.valueOf(bundle.getBoolean("comingFromOrderHistory")));
            if (bundle.containsKey("customerId")) {
                // getString returns null both for a stored null and for a value of another type,
                // and either case throws below.
                String customerId = bundle.getString("customerId");
                if (customerId != null) {
                    orderReviewFragmentArgs.arguments.put("customerId", customerId);
                    if (!bundle.containsKey("orderReviewData")) {
                        throw new IllegalArgumentException("Required argument \"orderReviewData\" is missing and does not have an android:defaultValue");
                    } else if (Parcelable.class.isAssignableFrom(OrderReviewData.class) || Serializable.class.isAssignableFrom(OrderReviewData.class)) {
                        // The cast throws ClassCastException if the stored value has another type;
                        // a null value is rejected just below.
                        OrderReviewData orderReviewData = (OrderReviewData) bundle.get("orderReviewData");
                        if (orderReviewData != null) {
                            orderReviewFragmentArgs.arguments.put("orderReviewData", orderReviewData);
                            if (bundle.containsKey("ratingSelection")) {
                                // Only the key's presence is required; a null rating string is
                                // stored as it is.
                                orderReviewFragmentArgs.arguments.put("ratingSelection", bundle.getString("ratingSelection"));
                                if (bundle.containsKey("orderTrackerData")) {
                                    String orderTrackerData = bundle.getString("orderTrackerData");
                                    if (orderTrackerData != null) {
                                        orderReviewFragmentArgs.arguments.put("orderTrackerData", orderTrackerData);
                                        return orderReviewFragmentArgs;
                                    }
                                    throw new IllegalArgumentException("Argument \"orderTrackerData\" is marked as non-null but was passed a null value.");
                                }
                                throw new IllegalArgumentException("Required argument \"orderTrackerData\" is missing and does not have an android:defaultValue");
                            }
                            throw new IllegalArgumentException("Required argument \"ratingSelection\" is missing and does not have an android:defaultValue");
                        }
                        throw new IllegalArgumentException("Argument \"orderReviewData\" is marked as non-null but was passed a null value.");
                    } else {
                        throw new UnsupportedOperationException(OrderReviewData.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
                    }
                } else {
                    throw new IllegalArgumentException("Argument \"customerId\" is marked as non-null but was passed a null value.");
                }
            } else {
                throw new IllegalArgumentException("Required argument \"customerId\" is missing and does not have an android:defaultValue");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"comingFromOrderHistory\" is missing and does not have an android:defaultValue");
        }
    }

    public static OrderReviewFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
        OrderReviewFragmentArgs orderReviewFragmentArgs = new OrderReviewFragmentArgs();
        if (savedStateHandle.contains("comingFromOrderHistory")) {
            // Casts and unboxes the stored value, so a null flag throws NullPointerException and a
            // value of another type throws ClassCastException.
            orderReviewFragmentArgs.arguments.put("comingFromOrderHistory", Boolean.valueOf(((Boolean) savedStateHandle.get("comingFromOrderHistory")).booleanValue()));
            if (savedStateHandle.contains("customerId")) {
                String customerId = (String) savedStateHandle.get("customerId");
                if (customerId != null) {
                    orderReviewFragmentArgs.arguments.put("customerId", customerId);
                    // Follows the same order and messages as fromBundle but skips the class-loader
                    // setup and the Parcelable or Serializable check.
                    if (!savedStateHandle.contains("orderReviewData")) {
                        throw new IllegalArgumentException("Required argument \"orderReviewData\" is missing and does not have an android:defaultValue");
                    }
                    OrderReviewData orderReviewData = (OrderReviewData) savedStateHandle.get("orderReviewData");
                    if (orderReviewData != null) {
                        orderReviewFragmentArgs.arguments.put("orderReviewData", orderReviewData);
                        if (savedStateHandle.contains("ratingSelection")) {
                            // As in fromBundle, a null rating is kept as long as the key exists.
                            orderReviewFragmentArgs.arguments.put("ratingSelection", (String) savedStateHandle.get("ratingSelection"));
                            if (savedStateHandle.contains("orderTrackerData")) {
                                String orderTrackerData = (String) savedStateHandle.get("orderTrackerData");
                                if (orderTrackerData != null) {
                                    orderReviewFragmentArgs.arguments.put("orderTrackerData", orderTrackerData);
                                    return orderReviewFragmentArgs;
                                }
                                throw new IllegalArgumentException("Argument \"orderTrackerData\" is marked as non-null but was passed a null value.");
                            }
                            throw new IllegalArgumentException("Required argument \"orderTrackerData\" is missing and does not have an android:defaultValue");
                        }
                        throw new IllegalArgumentException("Required argument \"ratingSelection\" is missing and does not have an android:defaultValue");
                    }
                    throw new IllegalArgumentException("Argument \"orderReviewData\" is marked as non-null but was passed a null value.");
                }
                throw new IllegalArgumentException("Argument \"customerId\" is marked as non-null but was passed a null value.");
            }
            throw new IllegalArgumentException("Required argument \"customerId\" is missing and does not have an android:defaultValue");
        }
        throw new IllegalArgumentException("Required argument \"comingFromOrderHistory\" is missing and does not have an android:defaultValue");
    }
}

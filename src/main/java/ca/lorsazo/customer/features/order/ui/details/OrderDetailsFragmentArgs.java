/*
 * Holds the one required argument for the order details screen: an OrderTrackerData stored under
 * the key "orderTracker". fromBundle and fromSavedStateHandle read it back and reject a missing
 * key or a null value, while toBundle and toSavedStateHandle write it out under the same key. The
 * Builder creates a new instance or copies an existing one, lets the tracker be replaced, and
 * build then takes a snapshot. Every path uses the same string key, so renaming it in only one
 * place breaks round trips.
 */
package ca.lorsazo.customer.features.order.ui.details;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import ca.lorsazo.customer.features.order.model.OrderTrackerData;

import java.io.Serializable;
import java.util.HashMap;

public class OrderDetailsFragmentArgs implements NavArgs {
    /**
     * Only the key "orderTracker" is ever put here, and each path that puts it in from outside
     * rejects null first.
     */
    private final HashMap arguments;

    private OrderDetailsFragmentArgs() {
        arguments = new HashMap();
    }

    /**
     * Copies the given map, so later changes to a Builder's map do not alter an instance it
     * already built.
     */
    private OrderDetailsFragmentArgs(HashMap hashMap) {
        this.arguments = new HashMap();
        arguments.putAll(hashMap);
    }

    public static OrderDetailsFragmentArgs fromBundle(Bundle bundle) {
        OrderDetailsFragmentArgs orderDetailsFragmentArgs = new OrderDetailsFragmentArgs();
        // The bundle needs the app's class loader to rebuild the custom OrderTrackerData object
        // from parcelled data; without it, reading the value can fail because the class cannot be
        // found.
        bundle.setClassLoader(OrderDetailsFragmentArgs.class.getClassLoader());
        if (!bundle.containsKey("orderTracker")) {
            throw new IllegalArgumentException("Required argument \"orderTracker\" is missing and does not have an android:defaultValue");
        } else if (Parcelable.class.isAssignableFrom(OrderTrackerData.class) || Serializable.class.isAssignableFrom(OrderTrackerData.class)) {
            // A value of another type under this key makes the cast throw ClassCastException, and
            // a stored null reaches the check below, which rejects it.
            OrderTrackerData orderTrackerData = (OrderTrackerData) bundle.get("orderTracker");
            if (orderTrackerData != null) {
                orderDetailsFragmentArgs.arguments.put("orderTracker", orderTrackerData);
                return orderDetailsFragmentArgs;
            }
            throw new IllegalArgumentException("Argument \"orderTracker\" is marked as non-null but was passed a null value.");
        } else {
            throw new UnsupportedOperationException(OrderTrackerData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
    }

    /**
     * Unlike fromBundle, this sets up no class loader and does no class type check, but a missing
     * key or a null value is still rejected.
     */
    public static OrderDetailsFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
        OrderDetailsFragmentArgs orderDetailsFragmentArgs = new OrderDetailsFragmentArgs();
        if (!savedStateHandle.contains("orderTracker")) {
            throw new IllegalArgumentException("Required argument \"orderTracker\" is missing and does not have an android:defaultValue");
        }
        OrderTrackerData orderTrackerData = (OrderTrackerData) savedStateHandle.get("orderTracker");
        if (orderTrackerData != null) {
            orderDetailsFragmentArgs.arguments.put("orderTracker", orderTrackerData);
            return orderDetailsFragmentArgs;
        }
        throw new IllegalArgumentException("Argument \"orderTracker\" is marked as non-null but was passed a null value.");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        OrderDetailsFragmentArgs orderDetailsFragmentArgs = (OrderDetailsFragmentArgs) obj;
        // Two instances differ if only one of them has the key. After that, the trackers are
        // compared with null counted as equal to null.
        if (this.arguments.containsKey("orderTracker") != orderDetailsFragmentArgs.arguments.containsKey("orderTracker")) {
            return false;
        }
        if (getOrderTracker() != null) {
            if (getOrderTracker().equals(orderDetailsFragmentArgs.getOrderTracker())) {
                return true;
            }
            return false;
        } else if (orderDetailsFragmentArgs.getOrderTracker() != null) {
            return false;
        } else {
            return true;
        }
    }

    public OrderTrackerData getOrderTracker() {
        return (OrderTrackerData) this.arguments.get("orderTracker");
    }

    public int hashCode() {
        // Only the tracker feeds the hash, which matches equals. A tracker whose hashCode is 5
        // gives 31 + 5 = 36, and an absent or null tracker gives 31.
        return 31 + (getOrderTracker() != null ? getOrderTracker().hashCode() : 0);
    }

    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("orderTracker")) {
            OrderTrackerData orderTrackerData = (OrderTrackerData) this.arguments.get("orderTracker");
            // A null value takes this branch because casting null succeeds for any class, so a
            // null entry is stored. A non-null value goes in as Parcelable when the class
            // implements it, and otherwise as Serializable.
            if (Parcelable.class.isAssignableFrom(OrderTrackerData.class) || orderTrackerData == null) {
                bundle.putParcelable("orderTracker", Parcelable.class.cast(orderTrackerData));
            } else if (Serializable.class.isAssignableFrom(OrderTrackerData.class)) {
                bundle.putSerializable("orderTracker", Serializable.class.cast(orderTrackerData));
            } else {
                throw new UnsupportedOperationException(OrderTrackerData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return bundle;
    }

    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle savedStateHandle = new SavedStateHandle();
        if (this.arguments.containsKey("orderTracker")) {
            OrderTrackerData orderTrackerData = (OrderTrackerData) this.arguments.get("orderTracker");
            if (Parcelable.class.isAssignableFrom(OrderTrackerData.class) || orderTrackerData == null) {
                // Makes the same branch choice as toBundle. The cast returns the same object and
                // only checks its type before set.
                savedStateHandle.set("orderTracker", Parcelable.class.cast(orderTrackerData));
            } else if (Serializable.class.isAssignableFrom(OrderTrackerData.class)) {
                savedStateHandle.set("orderTracker", Serializable.class.cast(orderTrackerData));
            } else {
                throw new UnsupportedOperationException(OrderTrackerData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return savedStateHandle;
    }

    public String toString() {
        // An absent tracker prints as orderTracker=null, and a present one uses OrderTrackerData's
        // own toString.
        return "OrderDetailsFragmentArgs{orderTracker=" + getOrderTracker() + "}";
    }

    public static final class Builder {
        private final HashMap arguments;

        /**
         * Copies the source's arguments, so edits made through the setter leave the source
         * instance unchanged.
         */
        public Builder(OrderDetailsFragmentArgs orderDetailsFragmentArgs) {
            HashMap hashMap = new HashMap();
            this.arguments = hashMap;
            hashMap.putAll(orderDetailsFragmentArgs.arguments);
        }

        public Builder(OrderTrackerData orderTrackerData) {
            HashMap hashMap = new HashMap();
            this.arguments = hashMap;
            if (orderTrackerData != null) {
                hashMap.put("orderTracker", orderTrackerData);
                return;
            }
            throw new IllegalArgumentException("Argument \"orderTracker\" is marked as non-null but was passed a null value.");
        }

        public OrderDetailsFragmentArgs build() {
            // Hands the builder's map to the copying constructor, so one builder can build several
            // independent instances.
            return new OrderDetailsFragmentArgs(arguments);
        }

        public OrderTrackerData getOrderTracker() {
            return (OrderTrackerData) this.arguments.get("orderTracker");
        }

        /**
         * Returns this so calls can be chained. Null is rejected here just as in the constructor,
         * which keeps the non-null rule that the factories enforce.
         */
        public Builder setOrderTracker(OrderTrackerData orderTrackerData) {
            if (orderTrackerData != null) {
                this.arguments.put("orderTracker", orderTrackerData);
                return this;
            }
            throw new IllegalArgumentException("Argument \"orderTracker\" is marked as non-null but was passed a null value.");
        }
    }
}

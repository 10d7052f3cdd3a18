/*
 * Holds navigation arguments made of one required OrderTrackerControllerParams, stored under the
 * key "params" in a private HashMap. Instances come from a Bundle or a SavedStateHandle, where the
 * factories reject a missing key or a null value. They also come from the nested Builder, which
 * either copies an existing instance's map or starts from a non-null params. toBundle and
 * toSavedStateHandle write the value back under the same key, trying Parcelable storage before
 * Serializable. equals and hashCode depend only on whether the key is present and on the params
 * value.
 */
package ca.lorsazo.customer.features.order.ui.ordertracker;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

public class OrderTrackerControllerFragmentArgs implements NavArgs {
    /**
     * Only the "params" key is ever written here. Each instance owns its own map, so Builder edits
     * made after build() never reach instances that were already built.
     */
    private final HashMap arguments;

    /**
     * Starts with an empty map; only the two factories call this, and they fill the map before
     * returning.
     */
    private OrderTrackerControllerFragmentArgs() {
        this.arguments = new HashMap();
    }

    /**
     * Copies the given map, so later setParams calls on the Builder that supplied it leave this
     * instance unchanged.
     */
    private OrderTrackerControllerFragmentArgs(HashMap hashMap) {
        HashMap hashMap2 = new HashMap();
        this.arguments = hashMap2;
        hashMap2.putAll(hashMap);
    }

    /**
     * Checks happen in this order: a missing key throws IllegalArgumentException, an unsupported
     * params type throws UnsupportedOperationException, and a null value throws
     * IllegalArgumentException.
     */
    public static OrderTrackerControllerFragmentArgs fromBundle(Bundle bundle) {
        OrderTrackerControllerFragmentArgs orderTrackerControllerFragmentArgs = new OrderTrackerControllerFragmentArgs();
        // Sets this class's loader so the bundle can find the params class when it unparcels the
        // stored value.
        bundle.setClassLoader(OrderTrackerControllerFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("params")) {
            // Tests the declared class rather than the value, so a params type that implements
            // neither interface fails every call that has the key.
            if (Parcelable.class.isAssignableFrom(OrderTrackerControllerParams.class) || Serializable.class.isAssignableFrom(OrderTrackerControllerParams.class)) {
                OrderTrackerControllerParams orderTrackerControllerParams = (OrderTrackerControllerParams) bundle.get("params");
                if (orderTrackerControllerParams != null) {
                    orderTrackerControllerFragmentArgs.arguments.put("params", orderTrackerControllerParams);
                } else {
                    throw new IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.");
                }
            } else {
                throw new UnsupportedOperationException(OrderTrackerControllerParams.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"params\" is missing and does not have an android:defaultValue");
        }
        return orderTrackerControllerFragmentArgs;
    }

    public static OrderTrackerControllerFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
        OrderTrackerControllerFragmentArgs orderTrackerControllerFragmentArgs = new OrderTrackerControllerFragmentArgs();
        if (savedStateHandle.contains("params")) {
            // Unlike fromBundle, there is no type check and no class loader setup here; a stored
            // value of another type fails this cast with ClassCastException.
            OrderTrackerControllerParams orderTrackerControllerParams = (OrderTrackerControllerParams) savedStateHandle.get("params");
            if (orderTrackerControllerParams != null) {
                orderTrackerControllerFragmentArgs.arguments.put("params", orderTrackerControllerParams);
            } else {
                throw new IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"params\" is missing and does not have an android:defaultValue");
        }
        return orderTrackerControllerFragmentArgs;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        OrderTrackerControllerFragmentArgs orderTrackerControllerFragmentArgs = (OrderTrackerControllerFragmentArgs) obj;
        // Key presence must match first, so an instance without params never equals one that holds
        // params.
        if (this.arguments.containsKey("params") != orderTrackerControllerFragmentArgs.arguments.containsKey("params")) {
            return false;
        }
        // Compares the params values in a null-safe way.
        return getParams() == null ? orderTrackerControllerFragmentArgs.getParams() == null : getParams().equals(orderTrackerControllerFragmentArgs.getParams());
    }

    /**
     * Returns null only when the key is absent, and the factories and Builder never produce that
     * state.
     */
    public OrderTrackerControllerParams getParams() {
        return (OrderTrackerControllerParams) this.arguments.get("params");
    }

    public int hashCode() {
        // For example, params whose hashCode is 5 gives 36, and absent params gives 31, which
        // stays consistent with equals.
        return 31 + (getParams() != null ? getParams().hashCode() : 0);
    }

    /**
     * Returns an empty Bundle when the key is absent.
     */
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("params")) {
            OrderTrackerControllerParams orderTrackerControllerParams = (OrderTrackerControllerParams) this.arguments.get("params");
            // Parcelable is checked first; when the value is null this branch stores a null
            // Parcelable instead of falling through to Serializable.
            if (Parcelable.class.isAssignableFrom(OrderTrackerControllerParams.class) || orderTrackerControllerParams == null) {
                bundle.putParcelable("params", (Parcelable) Parcelable.class.cast(orderTrackerControllerParams));
            } else if (Serializable.class.isAssignableFrom(OrderTrackerControllerParams.class)) {
                bundle.putSerializable("params", (Serializable) Serializable.class.cast(orderTrackerControllerParams));
            } else {
                throw new UnsupportedOperationException(OrderTrackerControllerParams.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return bundle;
    }

    /**
     * Uses the same type priority and null handling as toBundle, but writes into a new
     * SavedStateHandle.
     */
    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle savedStateHandle = new SavedStateHandle();
        if (this.arguments.containsKey("params")) {
            OrderTrackerControllerParams orderTrackerControllerParams = (OrderTrackerControllerParams) this.arguments.get("params");
            if (Parcelable.class.isAssignableFrom(OrderTrackerControllerParams.class) || orderTrackerControllerParams == null) {
                savedStateHandle.set("params", (Parcelable) Parcelable.class.cast(orderTrackerControllerParams));
            } else if (Serializable.class.isAssignableFrom(OrderTrackerControllerParams.class)) {
                savedStateHandle.set("params", (Serializable) Serializable.class.cast(orderTrackerControllerParams));
            } else {
                throw new UnsupportedOperationException(OrderTrackerControllerParams.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return savedStateHandle;
    }

    public String toString() {
        return "OrderTrackerControllerFragmentArgs{params=" + getParams() + "}";
    }

    /**
     * Copy-then-edit helper whose build() call snapshots the current map into a new instance, so
     * one Builder can produce several independent instances.
     */
    public static final class Builder {
        private final HashMap arguments;

        /**
         * Copies the other instance's map, so edits made through this Builder never change that
         * instance.
         */
        public Builder(OrderTrackerControllerFragmentArgs orderTrackerControllerFragmentArgs) {
            HashMap hashMap = new HashMap();
            this.arguments = hashMap;
            hashMap.putAll(orderTrackerControllerFragmentArgs.arguments);
        }

        public OrderTrackerControllerFragmentArgs build() {
            return new OrderTrackerControllerFragmentArgs(this.arguments);
        }

        public OrderTrackerControllerParams getParams() {
            return (OrderTrackerControllerParams) this.arguments.get("params");
        }

        /**
         * Rejects null to keep params non-null, and returns this so calls can be chained.
         */
        public Builder setParams(OrderTrackerControllerParams orderTrackerControllerParams) {
            if (orderTrackerControllerParams != null) {
                this.arguments.put("params", orderTrackerControllerParams);
                return this;
            }
            throw new IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.");
        }

        /**
         * Requires params up front, so every build() from this Builder carries the key.
         */
        public Builder(OrderTrackerControllerParams orderTrackerControllerParams) {
            HashMap hashMap = new HashMap();
            this.arguments = hashMap;
            if (orderTrackerControllerParams != null) {
                hashMap.put("params", orderTrackerControllerParams);
                return;
            }
            throw new IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.");
        }
    }
}

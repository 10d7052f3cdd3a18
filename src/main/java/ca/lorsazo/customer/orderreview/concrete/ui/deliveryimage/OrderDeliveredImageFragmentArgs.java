/*
 * Holds the single required navigation argument for the delivered-image screen under the key
 * "args" and converts it to and from a Bundle and a SavedStateHandle. Callers create instances
 * through the nested Builder, which rejects null, and build copies the builder's map into the new
 * instance. fromBundle and fromSavedStateHandle rebuild an instance from stored state and throw if
 * the key is absent or its value is null. toBundle and toSavedStateHandle write the value as
 * Parcelable or Serializable, depending on which interface the argument class implements, under
 * the same key the readers expect.
 */
package ca.lorsazo.customer.orderreview.concrete.ui.deliveryimage;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import ca.lorsazo.customer.orderreview.api.data.model.deliveryimage.OrderDeliveredImageArgs;

import java.io.Serializable;
import java.util.HashMap;

public class OrderDeliveredImageFragmentArgs implements NavArgs {
    /**
     * Backing map keyed by argument name; the private constructors always fill a fresh map, so no
     * outside map is shared.
     */
    private final HashMap arguments;

    public static final class Builder {
        private final HashMap arguments;

        /**
         * Copies the source's entries into a new map, so setters on this builder leave the source
         * instance unchanged; the argument object itself is shared, not cloned.
         */
        public Builder(OrderDeliveredImageFragmentArgs orderDeliveredImageFragmentArgs) {
            HashMap hashMap = new HashMap();
            this.arguments = hashMap;
            hashMap.putAll(orderDeliveredImageFragmentArgs.arguments);
        }

        /**
         * Null is rejected before anything is stored, so a builder created this way always holds
         * "args".
         */
        public Builder(OrderDeliveredImageArgs orderDeliveredImageArgs) {
            HashMap hashMap = new HashMap();
            this.arguments = hashMap;
            if (orderDeliveredImageArgs != null) {
                hashMap.put("args", orderDeliveredImageArgs);
                return;
            }
            throw new IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.");
        }

        /**
         * The built instance gets its own copy of the map, so later setArgs calls on this builder
         * don't alter it.
         */
        public OrderDeliveredImageFragmentArgs build() {
            return new OrderDeliveredImageFragmentArgs(this.arguments, 0);
        }

        public OrderDeliveredImageArgs getArgs() {
            return (OrderDeliveredImageArgs) this.arguments.get("args");
        }

        /**
         * Returns this builder so calls can be chained; a null throws and leaves the previous
         * value in place.
         */
        public Builder setArgs(OrderDeliveredImageArgs orderDeliveredImageArgs) {
            if (orderDeliveredImageArgs != null) {
                this.arguments.put("args", orderDeliveredImageArgs);
                return this;
            }
            throw new IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.");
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
        OrderDeliveredImageFragmentArgs orderDeliveredImageFragmentArgs = (OrderDeliveredImageFragmentArgs) obj;
        // Key presence is compared first, so an instance lacking "args" never equals one holding
        // it, even though getArgs returns null for both.
        if (this.arguments.containsKey("args") != orderDeliveredImageFragmentArgs.arguments.containsKey("args")) {
            return false;
        }
        if (getArgs() != null) {
            return getArgs().equals(orderDeliveredImageFragmentArgs.getArgs());
        }
        return orderDeliveredImageFragmentArgs.getArgs() == null;
    }

    public OrderDeliveredImageArgs getArgs() {
        return (OrderDeliveredImageArgs) this.arguments.get("args");
    }

    @Override
    public int hashCode() {
        // Matches equals: a null or missing argument hashes to 31, otherwise the result is 31 plus
        // the argument's own hash.
        return 31 + (getArgs() != null ? getArgs().hashCode() : 0);
    }

    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("args")) {
            OrderDeliveredImageArgs orderDeliveredImageArgs = (OrderDeliveredImageArgs) this.arguments.get("args");
            // The class check depends only on the declared type, so the same branch is taken on
            // every call; a null value goes through putParcelable because casting null to
            // Parcelable succeeds.
            if (Parcelable.class.isAssignableFrom(OrderDeliveredImageArgs.class) || orderDeliveredImageArgs == null) {
                bundle.putParcelable("args", Parcelable.class.cast(orderDeliveredImageArgs));
            } else if (Serializable.class.isAssignableFrom(OrderDeliveredImageArgs.class)) {
                bundle.putSerializable("args", Serializable.class.cast(orderDeliveredImageArgs));
            } else {
                // Reached only when the argument type implements neither Parcelable nor
                // Serializable.
                throw new UnsupportedOperationException(OrderDeliveredImageArgs.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
            }
        }
        return bundle;
    }

    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle savedStateHandle = new SavedStateHandle();
        if (this.arguments.containsKey("args")) {
            OrderDeliveredImageArgs orderDeliveredImageArgs = (OrderDeliveredImageArgs) this.arguments.get("args");
            if (Parcelable.class.isAssignableFrom(OrderDeliveredImageArgs.class) || orderDeliveredImageArgs == null) {
                // Mirrors toBundle key for key, so fromSavedStateHandle can read the result back.
                savedStateHandle.set("args", Parcelable.class.cast(orderDeliveredImageArgs));
            } else if (Serializable.class.isAssignableFrom(OrderDeliveredImageArgs.class)) {
                savedStateHandle.set("args", Serializable.class.cast(orderDeliveredImageArgs));
            } else {
                throw new UnsupportedOperationException(OrderDeliveredImageArgs.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
            }
        }
        return savedStateHandle;
    }

    @Override
    public String toString() {
        return "OrderDeliveredImageFragmentArgs{args=" + getArgs() + "}";
    }

    /**
     * Starts with an empty map; only the from factories use it, and they fill the map before
     * returning.
     */
    private OrderDeliveredImageFragmentArgs() {
        this.arguments = new HashMap();
    }

    private OrderDeliveredImageFragmentArgs(HashMap hashMap) {
        HashMap hashMap2 = new HashMap();
        this.arguments = hashMap2;
        hashMap2.putAll(hashMap);
    }

    /**
     * Used by Builder.build; delegates to the copying constructor, so the caller's map is not
     * retained.
     */
    public OrderDeliveredImageFragmentArgs(HashMap hashMap, int unused) {
        this(hashMap);
    }

    public static OrderDeliveredImageFragmentArgs fromBundle(Bundle bundle) {
        OrderDeliveredImageFragmentArgs orderDeliveredImageFragmentArgs = new OrderDeliveredImageFragmentArgs();
        // Sets the class loader so the Parcelable or Serializable value can be unmarshalled into
        // this app's classes when get is called below.
        bundle.setClassLoader(OrderDeliveredImageFragmentArgs.class.getClassLoader());
        // A missing key and a stored null both throw IllegalArgumentException, so a returned
        // instance always holds a non-null argument.
        if (!bundle.containsKey("args")) {
            throw new IllegalArgumentException("Required argument \"args\" is missing and does not have an android:defaultValue");
        } else if (Parcelable.class.isAssignableFrom(OrderDeliveredImageArgs.class) || Serializable.class.isAssignableFrom(OrderDeliveredImageArgs.class)) {
            OrderDeliveredImageArgs orderDeliveredImageArgs2 = (OrderDeliveredImageArgs) bundle.get("args");
            if (orderDeliveredImageArgs2 != null) {
                orderDeliveredImageFragmentArgs.arguments.put("args", orderDeliveredImageArgs2);
                return orderDeliveredImageFragmentArgs;
            }
            throw new IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.");
        } else {
            throw new UnsupportedOperationException(OrderDeliveredImageArgs.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
        }
    }

    public static OrderDeliveredImageFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
        OrderDeliveredImageFragmentArgs orderDeliveredImageFragmentArgs = new OrderDeliveredImageFragmentArgs();
        // Unlike fromBundle, no class-loader or interface check runs here; the cast alone throws
        // ClassCastException if the stored value has another type.
        if (!savedStateHandle.contains("args")) {
            throw new IllegalArgumentException("Required argument \"args\" is missing and does not have an android:defaultValue");
        }
        OrderDeliveredImageArgs orderDeliveredImageArgs = (OrderDeliveredImageArgs) savedStateHandle.get("args");
        if (orderDeliveredImageArgs != null) {
            orderDeliveredImageFragmentArgs.arguments.put("args", orderDeliveredImageArgs);
            return orderDeliveredImageFragmentArgs;
        }
        throw new IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.");
    }
}

/*
 * Holds the single required "parameters" argument (a SortableRestaurantListParams) for the
 * sortable restaurant list screen in a private map, and converts it between that map, an Android
 * Bundle and a SavedStateHandle. Incoming state enters through fromBundle or fromSavedStateHandle,
 * which reject a missing or null value. toBundle and toSavedStateHandle write the value back out
 * under the same "parameters" key, so the two directions round-trip. The nested Builder starts
 * from an existing instance or from a non-null value and lets the value be replaced. build copies
 * the builder's map into a new instance, and the outer class has no setters, so an instance's
 * contents do not change after it is created.
 */
package ca.lorsazo.customer.features.cuisine.ui.restaurant;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

public class SortableRestaurantListFragmentArgs implements NavArgs {
    /**
     * Keyed by argument name. Only "parameters" is ever stored, and every public way of filling it
     * puts a non-null value there.
     */
    private final HashMap arguments;

    /**
     * Starts empty and is used only by the two static factories, which fill the map before
     * returning it.
     */
    private SortableRestaurantListFragmentArgs() {
        this.arguments = new HashMap();
    }

    /**
     * Copies the given map instead of keeping a reference to it, so a Builder that keeps changing
     * its own map after build cannot alter this instance.
     */
    private SortableRestaurantListFragmentArgs(HashMap hashMap) {
        HashMap hashMap2 = new HashMap();
        this.arguments = hashMap2;
        hashMap2.putAll(hashMap);
    }

    public static SortableRestaurantListFragmentArgs fromBundle(Bundle bundle) {
        SortableRestaurantListFragmentArgs sortableRestaurantListFragmentArgs = new SortableRestaurantListFragmentArgs();
        // Sets this class's loader on the bundle so the params object's class can be resolved when
        // the bundle unparcels the stored value.
        bundle.setClassLoader(SortableRestaurantListFragmentArgs.class.getClassLoader());
        // A missing key and a null value are both rejected with IllegalArgumentException because
        // the argument has no default. Only a present, non-null value of a Parcelable or
        // Serializable type yields an instance.
        if (bundle.containsKey("parameters")) {
            // Checks that the value type can be stored in a Bundle at all. If neither interface
            // applies, the method throws UnsupportedOperationException instead of attempting the
            // cast.
            if (Parcelable.class.isAssignableFrom(SortableRestaurantListParams.class) || Serializable.class.isAssignableFrom(SortableRestaurantListParams.class)) {
                SortableRestaurantListParams sortableRestaurantListParams = (SortableRestaurantListParams) bundle.get("parameters");
                if (sortableRestaurantListParams == null) {
                    throw new IllegalArgumentException("Argument \"parameters\" is marked as non-null but was passed a null value.");
                }
                sortableRestaurantListFragmentArgs.arguments.put("parameters", sortableRestaurantListParams);
                return sortableRestaurantListFragmentArgs;
            }
            throw new UnsupportedOperationException(SortableRestaurantListParams.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
        throw new IllegalArgumentException("Required argument \"parameters\" is missing and does not have an android:defaultValue");
    }

    /**
     * Same contract as fromBundle but without the type check, since SavedStateHandle.get hands
     * back the stored object directly and needs no class loader.
     */
    public static SortableRestaurantListFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
        SortableRestaurantListFragmentArgs sortableRestaurantListFragmentArgs = new SortableRestaurantListFragmentArgs();
        if (savedStateHandle.contains("parameters")) {
            SortableRestaurantListParams sortableRestaurantListParams = (SortableRestaurantListParams) savedStateHandle.get("parameters");
            if (sortableRestaurantListParams == null) {
                throw new IllegalArgumentException("Argument \"parameters\" is marked as non-null but was passed a null value.");
            }
            sortableRestaurantListFragmentArgs.arguments.put("parameters", sortableRestaurantListParams);
            return sortableRestaurantListFragmentArgs;
        }
        throw new IllegalArgumentException("Required argument \"parameters\" is missing and does not have an android:defaultValue");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        SortableRestaurantListFragmentArgs sortableRestaurantListFragmentArgs = (SortableRestaurantListFragmentArgs) obj;
        // Presence is compared first, so an instance holding the key is never equal to one without
        // it, even when both getters would return null.
        if (this.arguments.containsKey("parameters") != sortableRestaurantListFragmentArgs.arguments.containsKey("parameters")) {
            return false;
        }
        if (getParameters() == null ? sortableRestaurantListFragmentArgs.getParameters() == null : getParameters().equals(sortableRestaurantListFragmentArgs.getParameters())) {
            return true;
        }
        return false;
    }

    public SortableRestaurantListParams getParameters() {
        return (SortableRestaurantListParams) this.arguments.get("parameters");
    }

    @Override
    public int hashCode() {
        // Hash of the single field, seeded with 31. Params hashing to 7 give 38, and a missing
        // value gives 31. This matches equals, which also looks only at this value.
        return 31 + (getParameters() != null ? getParameters().hashCode() : 0);
    }

    /**
     * Returns an empty Bundle when the key is absent. Otherwise the value is stored with
     * putParcelable when its type is Parcelable (a null value also takes this branch), and with
     * putSerializable when it is Serializable, so fromBundle can read it back under the same key.
     */
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("parameters")) {
            SortableRestaurantListParams sortableRestaurantListParams = (SortableRestaurantListParams) this.arguments.get("parameters");
            if (Parcelable.class.isAssignableFrom(SortableRestaurantListParams.class) || sortableRestaurantListParams == null) {
                bundle.putParcelable("parameters", Parcelable.class.cast(sortableRestaurantListParams));
            } else if (Serializable.class.isAssignableFrom(SortableRestaurantListParams.class)) {
                bundle.putSerializable("parameters", Serializable.class.cast(sortableRestaurantListParams));
            } else {
                throw new UnsupportedOperationException(SortableRestaurantListParams.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return bundle;
    }

    /**
     * Mirrors toBundle, but writes into a fresh SavedStateHandle meant to be read back by
     * fromSavedStateHandle.
     */
    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle savedStateHandle = new SavedStateHandle();
        if (this.arguments.containsKey("parameters")) {
            SortableRestaurantListParams sortableRestaurantListParams = (SortableRestaurantListParams) this.arguments.get("parameters");
            if (Parcelable.class.isAssignableFrom(SortableRestaurantListParams.class) || sortableRestaurantListParams == null) {
                savedStateHandle.set("parameters", Parcelable.class.cast(sortableRestaurantListParams));
            } else if (Serializable.class.isAssignableFrom(SortableRestaurantListParams.class)) {
                savedStateHandle.set("parameters", Serializable.class.cast(sortableRestaurantListParams));
            } else {
                throw new UnsupportedOperationException(SortableRestaurantListParams.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return savedStateHandle;
    }

    public String toString() {
        return "SortableRestaurantListFragmentArgs{parameters=" + getParameters() + "}";
    }

    /**
     * Mutable counterpart used to derive a changed copy. It owns its own map, and each build
     * snapshots that map into a new args object.
     */
    public static final class Builder {
        private final HashMap arguments;

        /**
         * Copies the source's map, so calling setParameters on this builder leaves the source
         * instance untouched.
         */
        public Builder(SortableRestaurantListFragmentArgs sortableRestaurantListFragmentArgs) {
            HashMap hashMap = new HashMap();
            this.arguments = hashMap;
            hashMap.putAll(sortableRestaurantListFragmentArgs.arguments);
        }

        public SortableRestaurantListFragmentArgs build() {
            SortableRestaurantListFragmentArgs sortableRestaurantListFragmentArgs = new SortableRestaurantListFragmentArgs(this.arguments);
            return sortableRestaurantListFragmentArgs;
        }

        public SortableRestaurantListParams getParameters() {
            return (SortableRestaurantListParams) this.arguments.get("parameters");
        }

        /**
         * Rejects null to keep the rule that a stored value is never null. Returns this so calls
         * can be chained before build.
         */
        public Builder setParameters(SortableRestaurantListParams sortableRestaurantListParams) {
            if (sortableRestaurantListParams != null) {
                this.arguments.put("parameters", sortableRestaurantListParams);
                return this;
            }
            throw new IllegalArgumentException("Argument \"parameters\" is marked as non-null but was passed a null value.");
        }

        /**
         * Starts from a fresh value rather than an existing instance. A null argument throws, so a
         * builder made this way always holds a value.
         */
        public Builder(SortableRestaurantListParams sortableRestaurantListParams) {
            HashMap hashMap = new HashMap();
            this.arguments = hashMap;
            if (sortableRestaurantListParams != null) {
                hashMap.put("parameters", sortableRestaurantListParams);
                return;
            }
            throw new IllegalArgumentException("Argument \"parameters\" is marked as non-null but was passed a null value.");
        }
    }
}

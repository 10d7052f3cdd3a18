/*
 * Holds a single navigation argument under the key "params" in a private map and moves it between
 * that map, an Android Bundle and a SavedStateHandle. Instances come from fromBundle or
 * fromSavedStateHandle when reading, or from the nested Builder when creating, and each of these
 * paths refuses a missing or null value. toBundle and toSavedStateHandle write the value back
 * under the same key, so what toBundle writes can be read back by fromBundle. equals, hashCode and
 * toString all read the value through getParams.
 */
package ca.lorsazo.customer.features.restaurants.ui.tiles;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

public class MarketingTileOfferFragmentArgs implements NavArgs {
    /**
     * Keyed by argument name, and every put in this file uses "params". The map has a raw type, so
     * each read casts the value back.
     */
    private final HashMap arguments;

    /**
     * Starts empty and is used only by the two readers, which either fill the map before returning
     * or throw.
     */
    private MarketingTileOfferFragmentArgs() {
        this.arguments = new HashMap<>();
    }

    /**
     * Copies the entries into a fresh map, so later setParams calls on the Builder that supplied
     * them do not change the built instance.
     */
    private MarketingTileOfferFragmentArgs(HashMap hashMap) {
        HashMap map = new HashMap();
        this.arguments = map;
        map.putAll(hashMap);
    }

    public static MarketingTileOfferFragmentArgs fromBundle(Bundle bundle) {
        MarketingTileOfferFragmentArgs marketingTileOfferFragmentArgs = new MarketingTileOfferFragmentArgs();
        // Set before get so the Bundle can unmarshal the stored value using this class's loader.
        bundle.setClassLoader(MarketingTileOfferFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("params")) {
            // Tests the declared class, not the stored value, so if that class implements neither
            // interface this throws on every call where the key is present.
            if (!Parcelable.class.isAssignableFrom(MarketingTileOfferParams.class) && !Serializable.class.isAssignableFrom(MarketingTileOfferParams.class)) {
                throw new UnsupportedOperationException(MarketingTileOfferParams.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            // A stored object of another type fails here with ClassCastException, while a key
            // mapped to null passes the cast and is caught by the check below.
            MarketingTileOfferParams marketingTileOfferParams = (MarketingTileOfferParams) bundle.get("params");
            if (marketingTileOfferParams == null) {
                throw new IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.");
            }
            marketingTileOfferFragmentArgs.arguments.put("params", marketingTileOfferParams);
            return marketingTileOfferFragmentArgs;
        }
        // Reached only when the key is absent, because there is no default to fall back on.
        throw new IllegalArgumentException("Required argument \"params\" is missing and does not have an android:defaultValue");
    }

    /**
     * Has the same contract as fromBundle but skips the class loader step and the
     * Parcelable/Serializable check.
     */
    public static MarketingTileOfferFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
        MarketingTileOfferFragmentArgs marketingTileOfferFragmentArgs = new MarketingTileOfferFragmentArgs();
        if (savedStateHandle.contains("params")) {
            MarketingTileOfferParams marketingTileOfferParams = (MarketingTileOfferParams) savedStateHandle.get("params");
            if (marketingTileOfferParams == null) {
                throw new IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.");
            }
            marketingTileOfferFragmentArgs.arguments.put("params", marketingTileOfferParams);
            return marketingTileOfferFragmentArgs;
        }
        throw new IllegalArgumentException("Required argument \"params\" is missing and does not have an android:defaultValue");
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj == null || getClass() != obj.getClass()) {
                return false;
            }
            MarketingTileOfferFragmentArgs marketingTileOfferFragmentArgs = (MarketingTileOfferFragmentArgs) obj;
            // An instance whose map lacks the key differs from one that holds it, before any
            // values are compared.
            if (this.arguments.containsKey("params") != marketingTileOfferFragmentArgs.arguments.containsKey("params")) {
                return false;
            }
            // Compares the values null-safely: two nulls count as equal, otherwise the params
            // equals method decides.
            if (getParams() == null ? marketingTileOfferFragmentArgs.getParams() == null : getParams().equals(marketingTileOfferFragmentArgs.getParams())) {
                return true;
            }
            return false;
        }
        return true;
    }

    public MarketingTileOfferParams getParams() {
        return (MarketingTileOfferParams) this.arguments.get("params");
    }

    public int hashCode() {
        // Matches equals, so equal params give equal hashes. For example, null params give 0 + 31
        // = 31, and params hashing to 7 give 38.
        return (getParams() != null ? getParams().hashCode() : 0) + 31;
    }

    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        // With no key the returned Bundle is empty, but instances made through the Builder always
        // have the key.
        if (this.arguments.containsKey("params")) {
            MarketingTileOfferParams marketingTileOfferParams = (MarketingTileOfferParams) this.arguments.get("params");
            // A null value takes the Parcelable path, where Class.cast passes null through and
            // putParcelable stores null under the key.
            if (Parcelable.class.isAssignableFrom(MarketingTileOfferParams.class) || marketingTileOfferParams == null) {
                bundle.putParcelable("params", Parcelable.class.cast(marketingTileOfferParams));
            } else if (Serializable.class.isAssignableFrom(MarketingTileOfferParams.class)) {
                bundle.putSerializable("params", Serializable.class.cast(marketingTileOfferParams));
            } else {
                throw new UnsupportedOperationException(MarketingTileOfferParams.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return bundle;
    }

    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle savedStateHandle = new SavedStateHandle();
        // Mirrors toBundle: it tries Parcelable first, then Serializable, and throws if the class
        // is neither.
        if (this.arguments.containsKey("params")) {
            MarketingTileOfferParams marketingTileOfferParams = (MarketingTileOfferParams) this.arguments.get("params");
            if (Parcelable.class.isAssignableFrom(MarketingTileOfferParams.class) || marketingTileOfferParams == null) {
                savedStateHandle.set("params", Parcelable.class.cast(marketingTileOfferParams));
            } else if (Serializable.class.isAssignableFrom(MarketingTileOfferParams.class)) {
                savedStateHandle.set("params", Serializable.class.cast(marketingTileOfferParams));
            } else {
                throw new UnsupportedOperationException(MarketingTileOfferParams.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return savedStateHandle;
    }

    public String toString() {
        return "MarketingTileOfferFragmentArgs{params=" + getParams() + "}";
    }

    /**
     * Creates or edits argument sets. Start from an existing instance or a non-null params value,
     * change it with setParams, then call build, which copies the map.
     */
    public static final class Builder {
        private final HashMap arguments;

        /**
         * Copies the other instance's map, so edits made here leave that instance unchanged.
         */
        public Builder(MarketingTileOfferFragmentArgs marketingTileOfferFragmentArgs) {
            HashMap hashMap = new HashMap();
            this.arguments = hashMap;
            hashMap.putAll(marketingTileOfferFragmentArgs.arguments);
        }

        /**
         * Rejects null at once, so an instance built from this constructor holds a non-null value.
         */
        public Builder(MarketingTileOfferParams marketingTileOfferParams) {
            HashMap hashMap = new HashMap();
            this.arguments = hashMap;
            if (marketingTileOfferParams != null) {
                hashMap.put("params", marketingTileOfferParams);
                return;
            }
            throw new IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.");
        }

        public MarketingTileOfferFragmentArgs build() {
            return new MarketingTileOfferFragmentArgs(this.arguments);
        }

        public MarketingTileOfferParams getParams() {
            return (MarketingTileOfferParams) this.arguments.get("params");
        }

        /**
         * Returns this so calls can be chained, and refuses null with the same message the readers
         * use.
         */
        public Builder setParams(MarketingTileOfferParams marketingTileOfferParams) {
            if (marketingTileOfferParams != null) {
                this.arguments.put("params", marketingTileOfferParams);
                return this;
            }
            throw new IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.");
        }
    }
}

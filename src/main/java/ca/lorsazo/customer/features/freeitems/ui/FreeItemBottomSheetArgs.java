/*
 * Carries the one required "params" argument, a FreeItemParams, between a navigation Bundle or
 * SavedStateHandle and typed access for the free-item bottom sheet. fromBundle and
 * fromSavedStateHandle read the key and throw when it is missing or null. toBundle and
 * toSavedStateHandle write it back, checking Parcelable before Serializable. Builder seeds or
 * copies its own map, and build() passes that map to a constructor that copies it again, so later
 * Builder changes do not reach an instance already built. Equality, hash and text form depend only
 * on the params value.
 */
package ca.lorsazo.customer.features.freeitems.ui;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

public class FreeItemBottomSheetArgs implements NavArgs {
    /**
     * Keyed by argument name. Every shown creation path either puts a non-null "params" entry or
     * throws, so an instance always holds exactly that key.
     */
    private final HashMap arguments;

    /**
     * The int is ignored; it only gives Builder.build a public entry to the copying constructor
     * below.
     */
    public FreeItemBottomSheetArgs(HashMap map, int i) {
        this(map);
    }

    private FreeItemBottomSheetArgs() {
        this.arguments = new HashMap();
    }

    private FreeItemBottomSheetArgs(HashMap hashMap) {
        this.arguments = new HashMap();
        // Copies the entries instead of keeping the caller's map, so later puts on the caller's
        // map (for example a Builder's) do not change this instance.
        this.arguments.putAll(hashMap);
    }

    public static FreeItemBottomSheetArgs fromBundle(Bundle bundle) {
        FreeItemBottomSheetArgs freeItemBottomSheetArgs = new FreeItemBottomSheetArgs();
        // Sets the loader before any read so the app's FreeItemParams class can be found when the
        // bundle unparcels its values.
        bundle.setClassLoader(FreeItemBottomSheetArgs.class.getClassLoader());
        if (bundle.containsKey("params")) {
            // A runtime check on the declared class. If FreeItemParams were neither Parcelable nor
            // Serializable, a present key would still fail with UnsupportedOperationException.
            if (Parcelable.class.isAssignableFrom(FreeItemParams.class) || Serializable.class.isAssignableFrom(FreeItemParams.class)) {
                // A value of another type under "params" fails here with ClassCastException rather
                // than with the argument messages below.
                FreeItemParams freeItemParams = (FreeItemParams) bundle.get("params");
                if (freeItemParams != null) {
                    freeItemBottomSheetArgs.arguments.put("params", freeItemParams);
                    return freeItemBottomSheetArgs;
                }
                throw new IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.");
            }
            throw new UnsupportedOperationException(FreeItemParams.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
        throw new IllegalArgumentException("Required argument \"params\" is missing and does not have an android:defaultValue");
    }

    public static FreeItemBottomSheetArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
        FreeItemBottomSheetArgs freeItemBottomSheetArgs = new FreeItemBottomSheetArgs();
        // No class-loader or Parcelable/Serializable check here: the handle returns the stored
        // object as is, and only presence and non-null are enforced.
        if (savedStateHandle.contains("params")) {
            FreeItemParams freeItemParams = (FreeItemParams) savedStateHandle.get("params");
            if (freeItemParams != null) {
                freeItemBottomSheetArgs.arguments.put("params", freeItemParams);
                return freeItemBottomSheetArgs;
            }
            throw new IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.");
        }
        throw new IllegalArgumentException("Required argument \"params\" is missing and does not have an android:defaultValue");
    }

    public FreeItemParams getParams() {
        return (FreeItemParams) this.arguments.get("params");
    }

    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        // Instances from fromBundle, fromSavedStateHandle or Builder always hold the key, so they
        // never get the empty bundle this branch allows.
        if (this.arguments.containsKey("params")) {
            FreeItemParams freeItemParams = (FreeItemParams) this.arguments.get("params");
            // Parcelable wins when a type implements both interfaces. A null value also takes this
            // branch and is stored as a null Parcelable.
            if (Parcelable.class.isAssignableFrom(FreeItemParams.class) || freeItemParams == null) {
                bundle.putParcelable("params", Parcelable.class.cast(freeItemParams));
            } else if (Serializable.class.isAssignableFrom(FreeItemParams.class)) {
                bundle.putSerializable("params", Serializable.class.cast(freeItemParams));
            } else {
                throw new UnsupportedOperationException(FreeItemParams.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return bundle;
    }

    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle savedStateHandle = new SavedStateHandle();
        if (this.arguments.containsKey("params")) {
            FreeItemParams freeItemParams = (FreeItemParams) this.arguments.get("params");
            if (Parcelable.class.isAssignableFrom(FreeItemParams.class) || freeItemParams == null) {
                // Same choice as toBundle, so a handle built here round-trips through
                // fromSavedStateHandle with the same cast.
                savedStateHandle.set("params", Parcelable.class.cast(freeItemParams));
            } else if (Serializable.class.isAssignableFrom(FreeItemParams.class)) {
                savedStateHandle.set("params", Serializable.class.cast(freeItemParams));
            } else {
                throw new UnsupportedOperationException(FreeItemParams.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return savedStateHandle;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        FreeItemBottomSheetArgs freeItemBottomSheetArgs = (FreeItemBottomSheetArgs) obj;
        // Key presence is compared before values, so an instance without the key never equals one
        // that has it, even when both getParams() calls return null.
        if (this.arguments.containsKey("params") != freeItemBottomSheetArgs.arguments.containsKey("params")) {
            return false;
        }
        return getParams() == null ? freeItemBottomSheetArgs.getParams() == null : getParams().equals(freeItemBottomSheetArgs.getParams());
    }

    public int hashCode() {
        // 31 * 1 plus the params hash: a params hash of 5 gives 36, and null gives 31. Equal
        // params give equal hashes, matching equals.
        return 31 + (getParams() != null ? getParams().hashCode() : 0);
    }

    public String toString() {
        return "FreeItemBottomSheetArgs{params=" + getParams() + "}";
    }

    public static final class Builder {
        private final HashMap arguments;

        /**
         * Copies the source's map, so setParams on this Builder leaves the source args unchanged.
         */
        public Builder(FreeItemBottomSheetArgs freeItemBottomSheetArgs) {
            HashMap hashMap = new HashMap();
            this.arguments = hashMap;
            hashMap.putAll(freeItemBottomSheetArgs.arguments);
        }

        /**
         * Rejects null at construction, so build() always yields args holding a non-null "params".
         */
        public Builder(FreeItemParams freeItemParams) {
            HashMap hashMap = new HashMap();
            this.arguments = hashMap;
            if (freeItemParams != null) {
                hashMap.put("params", freeItemParams);
                return;
            }
            throw new IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.");
        }

        public FreeItemBottomSheetArgs build() {
            // The 0 is discarded by the public constructor, which copies the map, so this Builder
            // can keep being changed and reused.
            return new FreeItemBottomSheetArgs(this.arguments, 0);
        }

        /**
         * Returns this for chaining. A null throws and keeps the previous value.
         */
        public Builder setParams(FreeItemParams freeItemParams) {
            if (freeItemParams != null) {
                this.arguments.put("params", freeItemParams);
                return this;
            }
            throw new IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.");
        }

        public FreeItemParams getParams() {
            return (FreeItemParams) this.arguments.get("params");
        }
    }
}

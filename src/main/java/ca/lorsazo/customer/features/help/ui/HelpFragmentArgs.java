/*
 * Holds the help screen's one required HelpParams value under the key "params" and converts it
 * between Bundle, SavedStateHandle and this object. fromBundle and fromSavedStateHandle read the
 * value in, and each throws if the key is missing or its value is null, so an instance built by
 * them always carries a non-null value. toBundle and toSavedStateHandle write the value back under
 * the same key. Builder copies an instance's map so the value can be changed and a new instance
 * built.
 */
package ca.lorsazo.customer.features.help.ui;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

public class HelpFragmentArgs implements NavArgs {
    /**
     * Maps argument name to value, and "params" is the only key used. Each instance owns its own
     * map, since every constructor makes a fresh one.
     */
    private final HashMap arguments;

    private HelpFragmentArgs() {
        this.arguments = new HashMap();
    }

    /**
     * Copies the given map rather than keeping it, so a Builder that later calls setParams cannot
     * change an instance it has already built.
     */
    private HelpFragmentArgs(HashMap hashMap) {
        HashMap hashMap2 = new HashMap();
        this.arguments = hashMap2;
        hashMap2.putAll(hashMap);
    }

    /**
     * The int is not read; the call only delegates to the copying constructor above.
     */
    public HelpFragmentArgs(HashMap hashMap, int i) {
        this(hashMap);
    }

    public static HelpFragmentArgs fromBundle(Bundle bundle) {
        HelpFragmentArgs helpFragmentArgs = new HelpFragmentArgs();
        // The class loader is set before bundle.get so that a custom Parcelable value can be
        // rebuilt from the app's classes. Without it, unparcelling may fail to find HelpParams.
        bundle.setClassLoader(HelpFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("params")) {
            // This test depends only on the HelpParams class, so it gives the same answer on every
            // call. The exception below is reached only if HelpParams is neither Parcelable nor
            // Serializable.
            if (Parcelable.class.isAssignableFrom(HelpParams.class) || Serializable.class.isAssignableFrom(HelpParams.class)) {
                HelpParams helpParams = (HelpParams) bundle.get("params");
                if (helpParams != null) {
                    helpFragmentArgs.arguments.put("params", helpParams);
                    return helpFragmentArgs;
                } else {
                    throw new IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.");
                }
            } else {
                throw new UnsupportedOperationException(HelpParams.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"params\" is missing and does not have an android:defaultValue");
        }
    }

    public static HelpFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
        HelpFragmentArgs helpFragmentArgs = new HelpFragmentArgs();
        // No class loader is set here; the value from the handle is only cast to HelpParams, and a
        // missing key or null value throws as in fromBundle.
        if (savedStateHandle.contains("params")) {
            HelpParams helpParams = (HelpParams) savedStateHandle.get("params");
            if (helpParams != null) {
                helpFragmentArgs.arguments.put("params", helpParams);
                return helpFragmentArgs;
            } else {
                throw new IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"params\" is missing and does not have an android:defaultValue");
        }
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        HelpFragmentArgs helpFragmentArgs = (HelpFragmentArgs) obj;
        // Key presence is compared first, so an instance with no entry and one whose entry is null
        // are unequal, even though both return null from getParams.
        if (this.arguments.containsKey("params") != helpFragmentArgs.arguments.containsKey("params")) {
            return false;
        }
        return getParams() == null ? helpFragmentArgs.getParams() == null : getParams().equals(helpFragmentArgs.getParams());
    }

    public HelpParams getParams() {
        return (HelpParams) this.arguments.get("params");
    }

    public int hashCode() {
        // Folds the one value into 31 * 1 + hash. For example, a params hash of 5 gives 36, and a
        // null value gives 31.
        return 31 + (getParams() != null ? getParams().hashCode() : 0);
    }

    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("params")) {
            HelpParams helpParams = (HelpParams) this.arguments.get("params");
            // A null value also takes the putParcelable branch, because
            // Parcelable.class.cast(null) returns null without checking the type.
            if (Parcelable.class.isAssignableFrom(HelpParams.class) || helpParams == null) {
                bundle.putParcelable("params", Parcelable.class.cast(helpParams));
            } else if (Serializable.class.isAssignableFrom(HelpParams.class)) {
                bundle.putSerializable("params", Serializable.class.cast(helpParams));
            } else {
                throw new UnsupportedOperationException(HelpParams.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return bundle;
    }

    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle savedStateHandle = new SavedStateHandle();
        // An empty map yields an empty handle rather than an exception. Absence is only rejected
        // by the reading methods.
        if (this.arguments.containsKey("params")) {
            HelpParams helpParams = (HelpParams) this.arguments.get("params");
            if (Parcelable.class.isAssignableFrom(HelpParams.class) || helpParams == null) {
                savedStateHandle.set("params", Parcelable.class.cast(helpParams));
            } else if (Serializable.class.isAssignableFrom(HelpParams.class)) {
                savedStateHandle.set("params", Serializable.class.cast(helpParams));
            } else {
                throw new UnsupportedOperationException(HelpParams.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return savedStateHandle;
    }

    public String toString() {
        return "HelpFragmentArgs{params=" + getParams() + "}";
    }

    public static final class Builder {
        private final HashMap arguments;

        /**
         * Copies the instance's map, so setParams on the Builder leaves the source instance
         * unchanged.
         */
        public Builder(HelpFragmentArgs helpFragmentArgs) {
            HashMap hashMap = new HashMap();
            this.arguments = hashMap;
            hashMap.putAll(helpFragmentArgs.arguments);
        }

        public HelpFragmentArgs build() {
            // Can be called repeatedly; each call copies the current map into a new instance.
            return new HelpFragmentArgs(this.arguments, 0);
        }

        public HelpParams getParams() {
            return (HelpParams) this.arguments.get("params");
        }

        /**
         * Rejects null just as fromBundle does, keeping values set through the Builder non-null.
         * Returns this so calls can be chained.
         */
        public Builder setParams(HelpParams helpParams) {
            if (helpParams != null) {
                this.arguments.put("params", helpParams);
                return this;
            }
            throw new IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.");
        }

        /**
         * Starting point when no instance exists yet. Params is required, so a null argument
         * throws and no Builder is made.
         */
        public Builder(HelpParams helpParams) {
            HashMap hashMap = new HashMap();
            this.arguments = hashMap;
            if (helpParams != null) {
                hashMap.put("params", helpParams);
                return;
            }
            throw new IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.");
        }
    }
}

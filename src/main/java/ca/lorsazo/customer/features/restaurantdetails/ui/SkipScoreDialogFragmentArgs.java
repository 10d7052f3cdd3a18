/*
 * Holds the one required argument, a SkipScoreDialogParams under the key "params", in a private
 * map, and converts it to and from a Bundle or a SavedStateHandle. The two static factories read
 * that key and throw IllegalArgumentException when it is absent or null, while toBundle and
 * toSavedStateHandle write it back under the same key. Builder works on its own copy of the map,
 * and build() copies it again into a new instance. equals, hashCode and toString depend only on
 * params.
 */
package ca.lorsazo.customer.features.restaurantdetails.ui;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

public class SkipScoreDialogFragmentArgs implements NavArgs {
    /**
     * Raw map keyed by argument name; every instance that a factory or build() returns holds
     * exactly one non-null "params" entry.
     */
    private final HashMap arguments;

    /**
     * Starts empty; only the two static factories use it, and they fill "params" before returning.
     */
    private SkipScoreDialogFragmentArgs() {
        this.arguments = new HashMap();
    }

    /**
     * Copies the given map instead of keeping it, so a Builder that later calls setParams does not
     * change instances it has already built.
     */
    private SkipScoreDialogFragmentArgs(HashMap<String, Object> arguments) {
        HashMap hashMap = new HashMap();
        this.arguments = hashMap;
        hashMap.putAll(arguments);
    }

    public static SkipScoreDialogFragmentArgs fromBundle(Bundle bundle) {
        SkipScoreDialogFragmentArgs __result = new SkipScoreDialogFragmentArgs();
        String str = "params";
        // The class loader is set before reading so that a stored value whose class belongs to the
        // app can be unmarshalled.
        bundle.setClassLoader(SkipScoreDialogFragmentArgs.class.getClassLoader());
        if (bundle.containsKey(str)) {
            // Fails with UnsupportedOperationException before any value is read if
            // SkipScoreDialogParams implements neither Parcelable nor Serializable.
            if (!Parcelable.class.isAssignableFrom(SkipScoreDialogParams.class) && !Serializable.class.isAssignableFrom(SkipScoreDialogParams.class)) {
                throw new UnsupportedOperationException(SkipScoreDialogParams.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            // bundle.get returns whatever is stored under the key, so a value of another type
            // fails here with ClassCastException.
            SkipScoreDialogParams params = (SkipScoreDialogParams) bundle.get(str);
            if (params == null) {
                throw new IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put(str, params);
            return __result;
        }
        // Reached only when the key is absent; there is no default value to fall back on.
        throw new IllegalArgumentException("Required argument \"params\" is missing and does not have an android:defaultValue");
    }

    public static SkipScoreDialogFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
        SkipScoreDialogFragmentArgs __result = new SkipScoreDialogFragmentArgs();
        String str = "params";
        // Unlike fromBundle, this sets no class loader and does no Parcelable or Serializable
        // check; the stored value is cast directly.
        if (savedStateHandle.contains(str)) {
            SkipScoreDialogParams params = (SkipScoreDialogParams) savedStateHandle.get(str);
            if (params == null) {
                throw new IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put(str, params);
            return __result;
        }
        throw new IllegalArgumentException("Required argument \"params\" is missing and does not have an android:defaultValue");
    }

    public SkipScoreDialogParams getParams() {
        return (SkipScoreDialogParams) this.arguments.get("params");
    }

    public Bundle toBundle() {
        Bundle __result = new Bundle();
        if (this.arguments.containsKey("params")) {
            SkipScoreDialogParams params = (SkipScoreDialogParams) this.arguments.get("params");
            // Parcelable is tried first; putSerializable is used only when the class is not
            // Parcelable, and the exception is thrown when it is neither. If "params" is absent,
            // the Bundle comes back empty.
            if (Parcelable.class.isAssignableFrom(SkipScoreDialogParams.class) || params == null) {
                __result.putParcelable("params", Parcelable.class.cast(params));
            } else if (!Serializable.class.isAssignableFrom(SkipScoreDialogParams.class)) {
                throw new UnsupportedOperationException(SkipScoreDialogParams.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            } else {
                __result.putSerializable("params", Serializable.class.cast(params));
            }
        }
        return __result;
    }

    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle __result = new SavedStateHandle();
        String str = "params";
        if (this.arguments.containsKey(str)) {
            SkipScoreDialogParams params = (SkipScoreDialogParams) this.arguments.get(str);
            // Same choice as toBundle: Parcelable first, then Serializable, otherwise
            // UnsupportedOperationException.
            if (Parcelable.class.isAssignableFrom(SkipScoreDialogParams.class) || params == null) {
                __result.set(str, Parcelable.class.cast(params));
            } else if (!Serializable.class.isAssignableFrom(SkipScoreDialogParams.class)) {
                throw new UnsupportedOperationException(SkipScoreDialogParams.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            } else {
                __result.set(str, Serializable.class.cast(params));
            }
        }
        return __result;
    }

    public int hashCode() {
        int i = 0;
        // Example: result is 31, so params with hash code 5 gives 36, and null params gives 31.
        int result = 1 * 31;
        if (getParams() != null) {
            i = getParams().hashCode();
        }
        return result + i;
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        SkipScoreDialogFragmentArgs that = (SkipScoreDialogFragmentArgs) object;
        String str = "params";
        // Key presence is compared first, so two instances differ when only one has a "params"
        // entry, even if both getParams calls return null.
        if (this.arguments.containsKey(str) != that.arguments.containsKey(str)) {
            return false;
        }
        // Both null counts as equal; otherwise params.equals decides.
        if (getParams() != null) {
            if (!getParams().equals(that.getParams())) {
                return false;
            }
        } else if (that.getParams() != null) {
            return false;
        }
        return true;
    }

    public String toString() {
        return new StringBuilder("SkipScoreDialogFragmentArgs{params=").append(getParams()).append("}").toString();
    }

    public static final class Builder {
        private final HashMap arguments;

        /**
         * Starts from a copy of the map in original, so setParams here leaves original unchanged.
         */
        public Builder(SkipScoreDialogFragmentArgs original) {
            this.arguments = new HashMap();
            this.arguments.putAll(original.arguments);
        }

        public Builder(SkipScoreDialogParams params) {
            this.arguments = new HashMap();
            if (params == null) {
                throw new IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("params", params);
        }

        public SkipScoreDialogFragmentArgs build() {
            return new SkipScoreDialogFragmentArgs(arguments);
        }

        /**
         * Rejects null in the same way as the constructor, keeping "params" non-null, and returns
         * this so calls can be chained.
         */
        public Builder setParams(SkipScoreDialogParams params) {
            if (params == null) {
                throw new IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("params", params);
            return this;
        }

        public SkipScoreDialogParams getParams() {
            return (SkipScoreDialogParams) this.arguments.get("params");
        }
    }
}

/*
 * Holds the single required navigation argument of the saved-addresses screen, a
 * SavedAddressesParams object, and converts it to and from Bundle and SavedStateHandle. Both
 * readers reject a missing key or a null value with IllegalArgumentException, and the Builder
 * constructor and setter reject null the same way. When writing, the params type decides the
 * storage: Parcelable is preferred, Serializable is the fallback, and any other type throws
 * UnsupportedOperationException. equals and hashCode delegate to the params object's own equals
 * and hashCode.
 */
package ca.lorsazo.customer.features.address.ui.savedaddress;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

public class SavedAddressesFragmentArgs implements NavArgs {
    /**
     * The only key is "params", mapped to a SavedAddressesParams.
     */
    private final HashMap arguments;

    @SuppressWarnings("unchecked")
    private SavedAddressesFragmentArgs(@NonNull HashMap map) {
        this.arguments = new HashMap();
        this.arguments.putAll(map);
    }

    @SuppressWarnings("unchecked")
    private SavedAddressesFragmentArgs() {
        this.arguments = new HashMap();
    }

    public SavedAddressesParams getParams() {
        // Returns null only if the key is absent from the map.
        return (SavedAddressesParams)this.arguments.get("params");
    }

    @SuppressWarnings("unchecked")
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("params")) {
            SavedAddressesParams params = (SavedAddressesParams)this.arguments.get("params");
            // The test is on the declared class, not the instance, so every call takes the same
            // branch. A null params also goes through putParcelable, since casting null succeeds.
            if (Parcelable.class.isAssignableFrom(SavedAddressesParams.class) || params == null) {
                bundle.putParcelable("params", Parcelable.class.cast(params));
            } else {
                // Reached only when the type is not Parcelable; a type that is neither cannot be
                // put in a bundle.
                if (!Serializable.class.isAssignableFrom(SavedAddressesParams.class)) {
                    throw new UnsupportedOperationException(SavedAddressesParams.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }

                bundle.putSerializable("params", Serializable.class.cast(params));
            }
        }

        return bundle;
    }

    @SuppressWarnings("unchecked")
    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle handle = new SavedStateHandle();
        if (this.arguments.containsKey("params")) {
            SavedAddressesParams params = (SavedAddressesParams)this.arguments.get("params");
            if (Parcelable.class.isAssignableFrom(SavedAddressesParams.class) || params == null) {
                handle.set("params", Parcelable.class.cast(params));
            } else {
                if (!Serializable.class.isAssignableFrom(SavedAddressesParams.class)) {
                    throw new UnsupportedOperationException(SavedAddressesParams.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }

                handle.set("params", Serializable.class.cast(params));
            }
        }

        return handle;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public static SavedAddressesFragmentArgs fromBundle(@NonNull Bundle bundle) {
        SavedAddressesFragmentArgs args = new SavedAddressesFragmentArgs();
        // Set before bundle.get so a parcelled params object can be rebuilt with this module's
        // class loader.
        bundle.setClassLoader(SavedAddressesFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("params")) {
            SavedAddressesParams params;
            // The read is the same for both interfaces because bundle.get returns whichever form
            // was stored.
            if (Parcelable.class.isAssignableFrom(SavedAddressesParams.class) || Serializable.class.isAssignableFrom(SavedAddressesParams.class)) {
                params = (SavedAddressesParams)bundle.get("params");
            } else {
                throw new UnsupportedOperationException(SavedAddressesParams.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }

            // A key that is present but null fails just like a missing key, so every instance from
            // here has a non-null params.
            if (params == null) {
                throw new IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.");
            }

            args.arguments.put("params", params);
        } else {
            throw new IllegalArgumentException("Required argument \"params\" is missing and does not have an android:defaultValue");
        }

        return args;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public static SavedAddressesFragmentArgs fromSavedStateHandle(@NonNull SavedStateHandle handle) {
        SavedAddressesFragmentArgs args = new SavedAddressesFragmentArgs();
        SavedAddressesParams params;
        if (handle.contains("params")) {
            // There is no type check here; the cast throws ClassCastException if the handle holds
            // another type under "params".
            params = (SavedAddressesParams)handle.get("params");

            if (params == null) {
                throw new IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.");
            }

            args.arguments.put("params", params);
        } else {
            throw new IllegalArgumentException("Required argument \"params\" is missing and does not have an android:defaultValue");
        }

        return args;
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && this.getClass() == o.getClass()) {
            SavedAddressesFragmentArgs other = (SavedAddressesFragmentArgs)o;
            // Key presence is compared first, then the params objects are compared with their own
            // equals.
            if (this.arguments.containsKey("params") != other.arguments.containsKey("params")) {
                return false;
            } else {
                if (this.getParams() != null) {
                    return this.getParams().equals(other.getParams());
                } else {
                    return other.getParams() == null;
                }
            }
        } else {
            return false;
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public int hashCode() {
        int result = 1;
        // Example: params with hash 7 gives 31*1+7 = 38.
        result = 31 * result + (this.getParams() != null ? this.getParams().hashCode() : 0);
        return result;
    }

    @SuppressWarnings("unchecked")
    @Override
    public String toString() {
        return "SavedAddressesFragmentArgs{params=" + this.getParams() + "}";
    }

    public static final class Builder {
        private final HashMap arguments;

        @SuppressWarnings("unchecked")
        public Builder(SavedAddressesFragmentArgs original) {
            this.arguments = new HashMap();
            // Copies the map, so changes made through this builder leave the original instance
            // untouched.
            this.arguments.putAll(original.arguments);
        }

        @SuppressWarnings("unchecked")
        public Builder(@NonNull SavedAddressesParams params) {
            this.arguments = new HashMap();
            if (params == null) {
                throw new IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.");
            } else {
                this.arguments.put("params", params);
            }
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public SavedAddressesFragmentArgs build() {
            // The constructor copies the map, so later setParams calls do not reach instances
            // already built.
            SavedAddressesFragmentArgs result = new SavedAddressesFragmentArgs(this.arguments);
            return result;
        }

        @NonNull
        public SavedAddressesFragmentArgs.Builder setParams(@NonNull SavedAddressesParams params) {
            if (params == null) {
                throw new IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.");
            } else {
                this.arguments.put("params", params);
                return this;
            }
        }

        public SavedAddressesParams getParams() {
            return (SavedAddressesParams)this.arguments.get("params");
        }
    }
}

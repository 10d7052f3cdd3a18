/*
 * Holds one required navigation argument, a non-null RestaurantSortDialogParams object, and moves
 * it between a Bundle, a SavedStateHandle and this object. The value lives in a private HashMap
 * under the key "params". The static factories fill that map, and the nested Builder fills its own
 * map for build to copy. Writing to a Bundle chooses putParcelable or putSerializable by checking
 * at runtime which interface the params class implements. If it implements neither, that path
 * throws UnsupportedOperationException.
 */
package ca.lorsazo.customer.features.restaurants.ui.restaurants;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

public class RestaurantSortDialogFragmentArgs implements NavArgs {
    /**
     * Raw map from argument name to value. Every construction path stores a non-null
     * RestaurantSortDialogParams under "params", so the casts below hold.
     */
    private final HashMap arguments;

    /**
     * Copies the builder's map so that later setParams calls on the Builder do not reach an
     * instance that was already built.
     */
    private RestaurantSortDialogFragmentArgs(HashMap argumentsMap) {
        HashMap hashMap = new HashMap();
        this.arguments = hashMap;
        hashMap.putAll(argumentsMap);
    }

    /**
     * Starts empty; only fromBundle and fromSavedStateHandle use it, and each stores params or
     * throws.
     */
    private RestaurantSortDialogFragmentArgs() {
        this.arguments = new HashMap();
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public static RestaurantSortDialogFragmentArgs fromBundle(@NonNull Bundle bundle) {
        RestaurantSortDialogFragmentArgs __result = new RestaurantSortDialogFragmentArgs();
        // A Parcelable params object needs the right class loader to be unmarshalled from the
        // Bundle, so the loader is set before the read.
        bundle.setClassLoader(RestaurantSortDialogFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("params")) {
            RestaurantSortDialogParams params;
            // The check depends only on the class, not on the value, so for a given build it
            // either always passes or always throws. The throw happens before the Bundle is read.
            if (Parcelable.class.isAssignableFrom(RestaurantSortDialogParams.class) || Serializable.class.isAssignableFrom(RestaurantSortDialogParams.class)) {
                params = (RestaurantSortDialogParams) bundle.get("params");
            } else {
                throw new UnsupportedOperationException(RestaurantSortDialogParams.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            // A key that is present with a null value is rejected separately from a missing key,
            // with its own IllegalArgumentException message.
            if (params == null) {
                throw new IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("params", params);
        } else {
            throw new IllegalArgumentException("Required argument \"params\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public static RestaurantSortDialogFragmentArgs fromSavedStateHandle(
            @NonNull SavedStateHandle savedStateHandle) {
        RestaurantSortDialogFragmentArgs __result = new RestaurantSortDialogFragmentArgs();
        // Performs the same missing-key and null checks as fromBundle, but without the interface
        // check or class-loader step, because the handle returns the stored object.
        if (savedStateHandle.contains("params")) {
            RestaurantSortDialogParams params;
            params = savedStateHandle.get("params");
            if (params == null) {
                throw new IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("params", params);
        } else {
            throw new IllegalArgumentException("Required argument \"params\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public RestaurantSortDialogParams getParams() {
        // The cast is unchecked against the map contents. It holds because every writer to the map
        // stores only RestaurantSortDialogParams values.
        return (RestaurantSortDialogParams) arguments.get("params");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        if (arguments.containsKey("params")) {
            RestaurantSortDialogParams params = (RestaurantSortDialogParams) arguments.get("params");
            // Parcelable takes priority when the class implements both interfaces. A null value
            // would also take this branch, since casting null succeeds for any type.
            if (Parcelable.class.isAssignableFrom(RestaurantSortDialogParams.class) || params == null) {
                __result.putParcelable("params", Parcelable.class.cast(params));
            } else if (Serializable.class.isAssignableFrom(RestaurantSortDialogParams.class)) {
                __result.putSerializable("params", Serializable.class.cast(params));
            } else {
                throw new UnsupportedOperationException(RestaurantSortDialogParams.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle __result = new SavedStateHandle();
        if (arguments.containsKey("params")) {
            RestaurantSortDialogParams params = (RestaurantSortDialogParams) arguments.get("params");
            // Makes the same Parcelable-first choice as toBundle, so both outputs store the value
            // under the same key with the same interface view.
            if (Parcelable.class.isAssignableFrom(RestaurantSortDialogParams.class) || params == null) {
                __result.set("params", Parcelable.class.cast(params));
            } else if (Serializable.class.isAssignableFrom(RestaurantSortDialogParams.class)) {
                __result.set("params", Serializable.class.cast(params));
            } else {
                throw new UnsupportedOperationException(RestaurantSortDialogParams.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return __result;
    }

    /**
     * Relies on RestaurantSortDialogParams.equals, so two instances are equal exactly when their
     * params objects are equal by that method.
     */
    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        RestaurantSortDialogFragmentArgs that = (RestaurantSortDialogFragmentArgs)object;
        if (arguments.containsKey("params") != that.arguments.containsKey("params")) {
            return false;
        }
        if (getParams() != null ? !getParams().equals(that.getParams()) : that.getParams() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the params hash into 1 with multiplier 31. A params object whose hashCode is 5
        // gives 31 + 5 = 36.
        int result = 1;
        result = 31 * result + (getParams() != null ? getParams().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "RestaurantSortDialogFragmentArgs{"
            + "params=" + getParams()
            + "}";
    }

    /**
     * Mutable counterpart seeded from an existing instance or a required params object, so its map
     * always holds a value.
     */
    public static final class Builder {
        private final HashMap arguments = new HashMap();

        /**
         * Copies original's entries, so edits here leave original unchanged. The params object
         * itself is shared, not cloned.
         */
        public Builder(RestaurantSortDialogFragmentArgs original) {
            this.arguments.putAll(original.arguments);
        }

        public Builder(@NonNull RestaurantSortDialogParams params) {
            if (params == null) {
                throw new IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("params", params);
        }

        @NonNull
        public RestaurantSortDialogFragmentArgs build() {
            RestaurantSortDialogFragmentArgs result = new RestaurantSortDialogFragmentArgs(arguments);
            return result;
        }

        @NonNull
        public Builder setParams(@NonNull RestaurantSortDialogParams params) {
            // Keeps the non-null invariant, replaces any earlier params and returns this so that
            // calls can be chained.
            if (params == null) {
                throw new IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("params", params);
            return this;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public RestaurantSortDialogParams getParams() {
            return (RestaurantSortDialogParams) arguments.get("params");
        }
    }
}

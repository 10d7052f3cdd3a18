/*
 * Holds the two required arguments of the cart destination in a map keyed by argument name: a
 * RestaurantSummary named params and the shouldRestartOnAddMore flag. fromBundle rejects a bundle
 * that is missing either key or holds a null params. The Builder takes both values up front, so
 * every instance holds both keys with a non-null params. toBundle writes them back, checking the
 * class at runtime to choose the Parcelable or Serializable bundle form for params.
 */
package ca.lorsazo.customer.fragments;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

public class CartFragmentArgs implements NavArgs {
    private final HashMap arguments = new HashMap();

    private CartFragmentArgs() {
    }

    private CartFragmentArgs(HashMap argumentsMap) {
        this.arguments.putAll(argumentsMap);
    }

    @NonNull
    public static CartFragmentArgs fromBundle(@NonNull Bundle bundle) {
        CartFragmentArgs __result = new CartFragmentArgs();
        // Must come before bundle.get, since unparcelling RestaurantSummary needs a class loader
        // that can find this app's classes.
        bundle.setClassLoader(CartFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("params")) {
            // The type check comes after the presence check. A present key whose class is neither
            // Parcelable nor Serializable throws UnsupportedOperationException instead of being
            // read.
            if (Parcelable.class.isAssignableFrom(ca.lorsazo.customer.model.RestaurantSummary.class) || Serializable.class.isAssignableFrom(ca.lorsazo.customer.model.RestaurantSummary.class)) {
                // Casting the stored object throws ClassCastException if the key holds some other
                // type.
                ca.lorsazo.customer.model.RestaurantSummary params = (ca.lorsazo.customer.model.RestaurantSummary) bundle.get("params");
                if (params == null) {
                    throw new IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.");
                }
                __result.arguments.put("params", params);
            } else {
                throw new UnsupportedOperationException(ca.lorsazo.customer.model.RestaurantSummary.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            // No default exists, so a missing key fails at once instead of falling back as in
            // AddressSelectionFragmentArgs.
            throw new IllegalArgumentException("Required argument \"params\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("shouldRestartOnAddMore")) {
            boolean shouldRestartOnAddMore = bundle.getBoolean("shouldRestartOnAddMore");
            __result.arguments.put("shouldRestartOnAddMore", shouldRestartOnAddMore);
        } else {
            // Also required: a bundle with params but without this flag is rejected.
            throw new IllegalArgumentException("Required argument \"shouldRestartOnAddMore\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @NonNull
    public ca.lorsazo.customer.model.RestaurantSummary getParams() {
        return (ca.lorsazo.customer.model.RestaurantSummary) arguments.get("params");
    }

    public boolean getShouldRestartOnAddMore() {
        // The unboxing cannot meet null, as every instance holds this key.
        return (boolean) arguments.get("shouldRestartOnAddMore");
    }

    @NonNull
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        if (arguments.containsKey("params")) {
            ca.lorsazo.customer.model.RestaurantSummary params = (ca.lorsazo.customer.model.RestaurantSummary) arguments.get("params");
            // Parcelable wins when the class implements both interfaces. A null value also takes
            // this branch, where Parcelable.class.cast(null) returns null without throwing.
            if (Parcelable.class.isAssignableFrom(ca.lorsazo.customer.model.RestaurantSummary.class) || params == null) {
                __result.putParcelable("params", Parcelable.class.cast(params));
            } else if (Serializable.class.isAssignableFrom(ca.lorsazo.customer.model.RestaurantSummary.class)) {
                __result.putSerializable("params", Serializable.class.cast(params));
            } else {
                throw new UnsupportedOperationException(ca.lorsazo.customer.model.RestaurantSummary.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        // Only present keys are written. Since both are always present, the output passes
        // fromBundle's checks.
        if (arguments.containsKey("shouldRestartOnAddMore")) {
            boolean shouldRestartOnAddMore = (boolean) arguments.get("shouldRestartOnAddMore");
            __result.putBoolean("shouldRestartOnAddMore", shouldRestartOnAddMore);
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        CartFragmentArgs that = (CartFragmentArgs) object;
        if (arguments.containsKey("params") != that.arguments.containsKey("params")) {
            return false;
        }
        // A null-safe comparison that defers to RestaurantSummary.equals, so equality of two
        // instances depends on how that class defines it.
        if (getParams() != null ? !getParams().equals(that.getParams()) : that.getParams() != null) {
            return false;
        }
        if (arguments.containsKey("shouldRestartOnAddMore") != that.arguments.containsKey("shouldRestartOnAddMore")) {
            return false;
        }
        if (getShouldRestartOnAddMore() != that.getShouldRestartOnAddMore()) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // For a params hash h and flag true, the result is 31 * (31 + h) + 1 = 962 + 31h, wrapping
        // on int overflow.
        result = 31 * result + (getParams() != null ? getParams().hashCode() : 0);
        result = 31 * result + (getShouldRestartOnAddMore() ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "CartFragmentArgs{"
                + "params=" + getParams()
                + ", shouldRestartOnAddMore=" + getShouldRestartOnAddMore()
                + "}";
    }

    public static class Builder {
        private final HashMap arguments = new HashMap();

        public Builder(CartFragmentArgs original) {
            this.arguments.putAll(original.arguments);
        }

        public Builder(@NonNull ca.lorsazo.customer.model.RestaurantSummary params, boolean shouldRestartOnAddMore) {
            if (params == null) {
                throw new IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("params", params);
            this.arguments.put("shouldRestartOnAddMore", shouldRestartOnAddMore);
        }

        @NonNull
        public CartFragmentArgs build() {
            // The constructor copies the map, so the Builder can keep being changed and reused
            // without altering instances already built.
            CartFragmentArgs result = new CartFragmentArgs(arguments);
            return result;
        }

        @NonNull
        public Builder setParams(@NonNull ca.lorsazo.customer.model.RestaurantSummary params) {
            // Same null rejection as the constructor, keeping params non-null in every built
            // instance.
            if (params == null) {
                throw new IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("params", params);
            return this;
        }

        @NonNull
        public Builder setShouldRestartOnAddMore(boolean shouldRestartOnAddMore) {
            this.arguments.put("shouldRestartOnAddMore", shouldRestartOnAddMore);
            return this;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public ca.lorsazo.customer.model.RestaurantSummary getParams() {
            // Both keys are set by either Builder constructor, so this read and the unboxing below
            // never meet a missing key.
            return (ca.lorsazo.customer.model.RestaurantSummary) arguments.get("params");
        }

        @SuppressWarnings("unchecked")
        public boolean getShouldRestartOnAddMore() {
            return (boolean) arguments.get("shouldRestartOnAddMore");
        }
    }
}

/*
 * Converts the help screen's single required HelpParams argument between a Bundle and a typed
 * object. fromBundle reads and validates the value, and toBundle writes it back as Parcelable or
 * Serializable. Builder assembles instances in code. All three use the key "params" in a raw
 * HashMap. Every path that yields an instance (fromBundle, either Builder constructor, then build)
 * stores a non-null value, which equals, hashCode and toString rely on.
 */
package ca.lorsazo.customer.fragments;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import ca.lorsazo.customer.view.HelpParams;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Args for {@link HelpFragment}
 */
public class HelpFragmentArgs implements NavArgs {
    /**
     * Argument values keyed by argument name; "params" is the only key ever put here.
     */
    private final HashMap arguments = new HashMap();

    private HelpFragmentArgs() {
    }

    private HelpFragmentArgs(HashMap argumentsMap) {
        // Copies the entries, so later changes to the builder's map never reach this instance.
        this.arguments.putAll(argumentsMap);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public static HelpFragmentArgs fromBundle(@NonNull Bundle bundle) {
        HelpFragmentArgs __result = new HelpFragmentArgs();
        // The app's class loader must be set before reading, or the custom parameter class could
        // not be unmarshalled from the bundle.
        bundle.setClassLoader(HelpFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("params")) {
            HelpParams params;
            // Reflective check on the class, not the value, so for a given HelpParams class it
            // either always passes or always throws.
            if (Parcelable.class.isAssignableFrom(HelpParams.class) || Serializable.class.isAssignableFrom(HelpParams.class)) {
                params = (HelpParams) bundle.get("params");
            } else {
                throw new UnsupportedOperationException(HelpParams.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            // A key present with a null value is rejected just like a missing key, which keeps
            // getParams non-null.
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
    public HelpParams getParams() {
        return (HelpParams) arguments.get("params");
    }

    @NonNull
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        // If the key were absent the result would be an empty bundle rather than an error.
        if (arguments.containsKey("params")) {
            HelpParams params = (HelpParams) arguments.get("params");
            // Parcelable wins when a class is both Parcelable and Serializable. A null value also
            // takes this branch, because putParcelable accepts null.
            if (Parcelable.class.isAssignableFrom(HelpParams.class) || params == null) {
                __result.putParcelable("params", Parcelable.class.cast(params));
            } else if (Serializable.class.isAssignableFrom(HelpParams.class)) {
                __result.putSerializable("params", Serializable.class.cast(params));
            } else {
                throw new UnsupportedOperationException(HelpParams.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return __result;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        HelpFragmentArgs that = (HelpFragmentArgs) object;
        // Key presence is compared first, so an instance without the key never equals one that
        // holds it, even though both getters could return null.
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
        int result = 1;
        // With a null value this gives 31 * 1 + 0 = 31. Otherwise it is 31 plus the parameter's
        // own hash code, wrapping on int overflow.
        result = 31 * result + (getParams() != null ? getParams().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "HelpFragmentArgs{"
                + "params=" + getParams()
                + "}";
    }

    public static class Builder {
        private final HashMap arguments = new HashMap();

        public Builder(HelpFragmentArgs original) {
            // Copies the original's entries, so setters on this builder leave the original
            // untouched.
            this.arguments.putAll(original.arguments);
        }

        public Builder(@NonNull HelpParams params) {
            if (params == null) {
                throw new IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("params", params);
        }

        @NonNull
        public HelpFragmentArgs build() {
            // The constructor copies the map, so the builder can keep being changed after build
            // without affecting instances already built.
            HelpFragmentArgs result = new HelpFragmentArgs(arguments);
            return result;
        }

        @NonNull
        public Builder setParams(@NonNull HelpParams params) {
            if (params == null) {
                throw new IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("params", params);
            return this;
        }

        @NonNull
        public HelpParams getParams() {
            return (HelpParams) arguments.get("params");
        }
    }
}

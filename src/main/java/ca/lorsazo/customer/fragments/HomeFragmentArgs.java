/*
 * Converts the home screen's single required HomeViewArgs argument between a Bundle and a typed
 * object. fromBundle reads and validates it, and toBundle writes it back as Parcelable or
 * Serializable. Builder creates instances from code. All of them share the key "viewArgs" in a raw
 * HashMap. Every path that produces an instance stores a non-null value, so equals, hashCode and
 * toString always see a real argument.
 */
package ca.lorsazo.customer.fragments;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import ca.lorsazo.customer.view.HomeViewArgs;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Args for {@link HomeFragment}
 */
public class HomeFragmentArgs implements NavArgs {
    /**
     * Argument values keyed by argument name; "viewArgs" is the only key stored.
     */
    private final HashMap arguments = new HashMap();

    private HomeFragmentArgs() {
    }

    private HomeFragmentArgs(HashMap argumentsMap) {
        // Copies entries, so the builder's map and this instance's map stay independent.
        this.arguments.putAll(argumentsMap);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public static HomeFragmentArgs fromBundle(@NonNull Bundle bundle) {
        HomeFragmentArgs __result = new HomeFragmentArgs();
        // The app's class loader must be set before reading, or the bundle could not rebuild the
        // custom argument class.
        bundle.setClassLoader(HomeFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("viewArgs")) {
            HomeViewArgs viewArgs;
            // Decided by the HomeViewArgs class, not by the value, so the outcome is the same on
            // every call.
            if (Parcelable.class.isAssignableFrom(HomeViewArgs.class) || Serializable.class.isAssignableFrom(HomeViewArgs.class)) {
                viewArgs = (HomeViewArgs) bundle.get("viewArgs");
            } else {
                throw new UnsupportedOperationException(HomeViewArgs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            // Rejects an explicit null as well as an absent key, so getViewArgs never yields null
            // for instances made here.
            if (viewArgs == null) {
                throw new IllegalArgumentException("Argument \"viewArgs\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("viewArgs", viewArgs);
        } else {
            throw new IllegalArgumentException("Required argument \"viewArgs\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @NonNull
    public HomeViewArgs getViewArgs() {
        return (HomeViewArgs) arguments.get("viewArgs");
    }

    @NonNull
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        // An instance without the key would produce an empty bundle rather than throw.
        if (arguments.containsKey("viewArgs")) {
            HomeViewArgs viewArgs = (HomeViewArgs) arguments.get("viewArgs");
            // Parcelable takes precedence when the class is both Parcelable and Serializable. A
            // null value also lands here, because putParcelable accepts null.
            if (Parcelable.class.isAssignableFrom(HomeViewArgs.class) || viewArgs == null) {
                __result.putParcelable("viewArgs", Parcelable.class.cast(viewArgs));
            } else if (Serializable.class.isAssignableFrom(HomeViewArgs.class)) {
                __result.putSerializable("viewArgs", Serializable.class.cast(viewArgs));
            } else {
                throw new UnsupportedOperationException(HomeViewArgs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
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
        HomeFragmentArgs that = (HomeFragmentArgs) object;
        // Key presence is checked before the values, so a missing key never equals a key mapped to
        // null.
        if (arguments.containsKey("viewArgs") != that.arguments.containsKey("viewArgs")) {
            return false;
        }
        if (getViewArgs() != null ? !getViewArgs().equals(that.getViewArgs()) : that.getViewArgs() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // A null value gives 31 * 1 + 0 = 31. Otherwise the result is 31 plus the argument's own
        // hash, wrapping on int overflow.
        result = 31 * result + (getViewArgs() != null ? getViewArgs().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "HomeFragmentArgs{"
                + "viewArgs=" + getViewArgs()
                + "}";
    }

    public static class Builder {
        private final HashMap arguments = new HashMap();

        public Builder(HomeFragmentArgs original) {
            // Starts from a copy of the original's entries, so later setters leave the original
            // unchanged.
            this.arguments.putAll(original.arguments);
        }

        public Builder(@NonNull HomeViewArgs viewArgs) {
            if (viewArgs == null) {
                throw new IllegalArgumentException("Argument \"viewArgs\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("viewArgs", viewArgs);
        }

        @NonNull
        public HomeFragmentArgs build() {
            // The private constructor copies the map, so reusing the builder after build does not
            // alter earlier results.
            HomeFragmentArgs result = new HomeFragmentArgs(arguments);
            return result;
        }

        @NonNull
        public Builder setViewArgs(@NonNull HomeViewArgs viewArgs) {
            if (viewArgs == null) {
                throw new IllegalArgumentException("Argument \"viewArgs\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("viewArgs", viewArgs);
            return this;
        }

        @NonNull
        public HomeViewArgs getViewArgs() {
            return (HomeViewArgs) arguments.get("viewArgs");
        }
    }
}

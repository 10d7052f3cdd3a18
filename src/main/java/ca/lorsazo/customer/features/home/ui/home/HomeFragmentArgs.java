/*
 * Holds the home screen's one required HomeViewArgs value under the key "viewArgs" and moves it
 * between Bundle, SavedStateHandle and this object. Reading from a Bundle or handle throws when
 * the key is absent or its value is null, so instances from those paths carry a non-null value.
 * Writing out puts the value back under the same key. Builder offers a copy that can be changed
 * and rebuilt into a new instance.
 */
package ca.lorsazo.customer.features.home.ui.home;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

public class HomeFragmentArgs implements NavArgs {
    /**
     * Maps argument name to value, and "viewArgs" is the only key used. No two instances share a
     * map.
     */
    private final HashMap arguments;

    private HomeFragmentArgs() {
        this.arguments = new HashMap();
    }

    /**
     * Takes a copy so the caller's map stays separate from the new instance.
     */
    private HomeFragmentArgs(HashMap hashMap) {
        HashMap hashMap2 = new HashMap();
        this.arguments = hashMap2;
        hashMap2.putAll(hashMap);
    }

    /**
     * The int is ignored; this only forwards to the copying constructor.
     */
    public HomeFragmentArgs(HashMap hashMap, int i) {
        this(hashMap);
    }

    public static HomeFragmentArgs fromBundle(Bundle bundle) {
        HomeFragmentArgs homeFragmentArgs = new HomeFragmentArgs();
        // Setting the class loader first lets bundle.get rebuild a HomeViewArgs Parcelable from
        // the app's classes.
        bundle.setClassLoader(HomeFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("viewArgs")) {
            // Checked against the class, not the value, so the outcome is fixed for the class.
            // Only a HomeViewArgs that is neither Parcelable nor Serializable leads to the
            // exception.
            if (Parcelable.class.isAssignableFrom(HomeViewArgs.class) || Serializable.class.isAssignableFrom(HomeViewArgs.class)) {
                HomeViewArgs homeViewArgs = (HomeViewArgs) bundle.get("viewArgs");
                if (homeViewArgs != null) {
                    homeFragmentArgs.arguments.put("viewArgs", homeViewArgs);
                    return homeFragmentArgs;
                } else {
                    throw new IllegalArgumentException("Argument \"viewArgs\" is marked as non-null but was passed a null value.");
                }
            } else {
                throw new UnsupportedOperationException(HomeViewArgs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"viewArgs\" is missing and does not have an android:defaultValue");
        }
    }

    /**
     * No class loader step here: the value from the handle is just cast, and a missing key or null
     * value throws as in fromBundle.
     */
    public static HomeFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
        HomeFragmentArgs homeFragmentArgs = new HomeFragmentArgs();
        if (savedStateHandle.contains("viewArgs")) {
            HomeViewArgs homeViewArgs = (HomeViewArgs) savedStateHandle.get("viewArgs");
            if (homeViewArgs != null) {
                homeFragmentArgs.arguments.put("viewArgs", homeViewArgs);
                return homeFragmentArgs;
            } else {
                throw new IllegalArgumentException("Argument \"viewArgs\" is marked as non-null but was passed a null value.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"viewArgs\" is missing and does not have an android:defaultValue");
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
        HomeFragmentArgs homeFragmentArgs = (HomeFragmentArgs) obj;
        // Key presence is compared before values, so a stored null and an absent key do not count
        // as equal.
        if (this.arguments.containsKey("viewArgs") != homeFragmentArgs.arguments.containsKey("viewArgs")) {
            return false;
        }
        return getViewArgs() == null ? homeFragmentArgs.getViewArgs() == null : getViewArgs().equals(homeFragmentArgs.getViewArgs());
    }

    public HomeViewArgs getViewArgs() {
        return (HomeViewArgs) this.arguments.get("viewArgs");
    }

    public int hashCode() {
        // Returns 31 plus the value's hash, or 31 alone when the value is null; a hash of 12 gives
        // 43.
        return 31 + (getViewArgs() != null ? getViewArgs().hashCode() : 0);
    }

    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("viewArgs")) {
            HomeViewArgs homeViewArgs = (HomeViewArgs) this.arguments.get("viewArgs");
            // Parcelable takes priority over Serializable. A null value goes through
            // putParcelable, since casting null never fails.
            if (Parcelable.class.isAssignableFrom(HomeViewArgs.class) || homeViewArgs == null) {
                bundle.putParcelable("viewArgs", Parcelable.class.cast(homeViewArgs));
            } else if (Serializable.class.isAssignableFrom(HomeViewArgs.class)) {
                bundle.putSerializable("viewArgs", Serializable.class.cast(homeViewArgs));
            } else {
                throw new UnsupportedOperationException(HomeViewArgs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return bundle;
    }

    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle savedStateHandle = new SavedStateHandle();
        // With no stored value the returned handle is empty; absence is only rejected when reading
        // back in.
        if (this.arguments.containsKey("viewArgs")) {
            HomeViewArgs homeViewArgs = (HomeViewArgs) this.arguments.get("viewArgs");
            if (Parcelable.class.isAssignableFrom(HomeViewArgs.class) || homeViewArgs == null) {
                savedStateHandle.set("viewArgs", Parcelable.class.cast(homeViewArgs));
            } else if (Serializable.class.isAssignableFrom(HomeViewArgs.class)) {
                savedStateHandle.set("viewArgs", Serializable.class.cast(homeViewArgs));
            } else {
                throw new UnsupportedOperationException(HomeViewArgs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return savedStateHandle;
    }

    public String toString() {
        return "HomeFragmentArgs{viewArgs=" + getViewArgs() + "}";
    }

    public static final class Builder {
        private final HashMap arguments;

        public Builder(HomeFragmentArgs homeFragmentArgs) {
            HashMap hashMap = new HashMap();
            this.arguments = hashMap;
            // Because the map is copied, later setViewArgs calls do not reach the instance this
            // Builder came from.
            hashMap.putAll(homeFragmentArgs.arguments);
        }

        public HomeFragmentArgs build() {
            // Each build copies the Builder's current map again, so the Builder can keep changing
            // without touching instances already built.
            return new HomeFragmentArgs(this.arguments, 0);
        }

        public HomeViewArgs getViewArgs() {
            return (HomeViewArgs) this.arguments.get("viewArgs");
        }

        /**
         * Applies the same non-null rule as the reading methods, and returns the Builder to allow
         * chaining.
         */
        public Builder setViewArgs(HomeViewArgs homeViewArgs) {
            if (homeViewArgs != null) {
                this.arguments.put("viewArgs", homeViewArgs);
                return this;
            }
            throw new IllegalArgumentException("Argument \"viewArgs\" is marked as non-null but was passed a null value.");
        }

        /**
         * For building from scratch; a null HomeViewArgs throws before any Builder exists.
         */
        public Builder(HomeViewArgs homeViewArgs) {
            HashMap hashMap = new HashMap();
            this.arguments = hashMap;
            if (homeViewArgs != null) {
                hashMap.put("viewArgs", homeViewArgs);
                return;
            }
            throw new IllegalArgumentException("Argument \"viewArgs\" is marked as non-null but was passed a null value.");
        }
    }
}

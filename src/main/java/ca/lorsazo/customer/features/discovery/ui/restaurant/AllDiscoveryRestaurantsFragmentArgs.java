/*
 * Carries the one required "parameters" value, a CarouselParams, into the all-restaurants
 * discovery screen. Values come in through fromBundle, fromSavedStateHandle or the Builder and are
 * kept in a private map under the key "parameters". They go out through toBundle or
 * toSavedStateHandle under that same key, so the read and write paths must agree on the key
 * string. Each way in rejects an absent or null value with IllegalArgumentException. equals,
 * hashCode and toString look only at that one value.
 */
package ca.lorsazo.customer.features.discovery.ui.restaurant;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import ca.lorsazo.customer.features.discovery.ui.carousel.CarouselParams;

import java.io.Serializable;
import java.util.HashMap;

public class AllDiscoveryRestaurantsFragmentArgs implements NavArgs {
    /**
     * Raw map keyed by argument name; "parameters" is its only key, and equals, hashCode and both
     * serializers read it.
     */
    private final HashMap arguments = new HashMap();

    /**
     * Empty instance for the two factories, which fill the map only after their checks pass.
     */
    private AllDiscoveryRestaurantsFragmentArgs() {
    }

    /**
     * Used by Builder.build; entries are copied, so later setParameters calls on the builder do
     * not reach this instance.
     */
    private AllDiscoveryRestaurantsFragmentArgs(HashMap hashMap) {
        this.arguments.putAll(hashMap);
    }

    @NonNull
    @SuppressLint({"WrongConstant"})
    public static AllDiscoveryRestaurantsFragmentArgs fromBundle(@NonNull Bundle bundle) {
        AllDiscoveryRestaurantsFragmentArgs allDiscoveryRestaurantsFragmentArgs = new AllDiscoveryRestaurantsFragmentArgs();
        // The Bundle needs this app's class loader to rebuild a stored CarouselParams; it is set
        // before the get below reads the value.
        bundle.setClassLoader(AllDiscoveryRestaurantsFragmentArgs.class.getClassLoader());
        if (!bundle.containsKey("parameters")) {
            throw new IllegalArgumentException("Required argument \"parameters\" is missing and does not have an android:defaultValue");
        }
        // Both classes here are fixed, so this check gives the same answer on every call; it fails
        // only if CarouselParams is neither Parcelable nor Serializable.
        if (!Parcelable.class.isAssignableFrom(CarouselParams.class) && !Serializable.class.isAssignableFrom(CarouselParams.class)) {
            throw new UnsupportedOperationException(CarouselParams.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
        // Bundle.get returns Object; the cast throws ClassCastException if the key holds some
        // other type.
        CarouselParams carouselParams = (CarouselParams) bundle.get("parameters");
        // A key that is present but mapped to null passes the containsKey check above and is
        // rejected here.
        if (carouselParams == null) {
            throw new IllegalArgumentException("Argument \"parameters\" is marked as non-null but was passed a null value.");
        }
        allDiscoveryRestaurantsFragmentArgs.arguments.put("parameters", carouselParams);
        return allDiscoveryRestaurantsFragmentArgs;
    }

    @NonNull
    @SuppressLint({"WrongConstant"})
    public static AllDiscoveryRestaurantsFragmentArgs fromSavedStateHandle(@NonNull SavedStateHandle savedStateHandle) {
        AllDiscoveryRestaurantsFragmentArgs allDiscoveryRestaurantsFragmentArgs = new AllDiscoveryRestaurantsFragmentArgs();
        if (!savedStateHandle.contains("parameters")) {
            throw new IllegalArgumentException("Required argument \"parameters\" is missing and does not have an android:defaultValue");
        }
        // Same rules as fromBundle, but the value is read straight from the handle, with no
        // class-loader step.
        CarouselParams carouselParams = (CarouselParams) savedStateHandle.get("parameters");
        if (carouselParams == null) {
            throw new IllegalArgumentException("Argument \"parameters\" is marked as non-null but was passed a null value.");
        }
        allDiscoveryRestaurantsFragmentArgs.arguments.put("parameters", carouselParams);
        return allDiscoveryRestaurantsFragmentArgs;
    }

    public boolean equals(Object obj) {
        boolean z = true;
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        AllDiscoveryRestaurantsFragmentArgs allDiscoveryRestaurantsFragmentArgs = (AllDiscoveryRestaurantsFragmentArgs) obj;
        // Key presence is compared first, so an instance whose key maps to null is not equal to
        // one with no key.
        if (this.arguments.containsKey("parameters") != allDiscoveryRestaurantsFragmentArgs.arguments.containsKey("parameters")) {
            return false;
        }
        // Values are compared with CarouselParams.equals, and two nulls count as equal.
        if (getParameters() != null) {
            z = getParameters().equals(allDiscoveryRestaurantsFragmentArgs.getParameters());
        } else if (allDiscoveryRestaurantsFragmentArgs.getParameters() != null) {
            z = false;
        }
        return z;
    }

    @SuppressLint({"WrongConstant"})
    @NonNull
    public CarouselParams getParameters() {
        // Plain map lookup with no check; the non-null result depends on every construction path
        // having stored the key.
        return (CarouselParams) this.arguments.get("parameters");
    }

    public int hashCode() {
        // The null case counts as 0, matching equals; for example, a value hash of 5 gives 31 + 5
        // = 36.
        return 31 + (getParameters() != null ? getParameters().hashCode() : 0);
    }

    @SuppressLint({"WrongConstant"})
    @NonNull
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        // The key is written only when present; with no key the result is an empty Bundle.
        if (this.arguments.containsKey("parameters")) {
            CarouselParams carouselParams = (CarouselParams) this.arguments.get("parameters");
            Class cls = CarouselParams.class;
            // The branch follows the declared class, not the runtime object: a Parcelable type or
            // a null value goes through putParcelable, a Serializable type through
            // putSerializable, and anything else throws.
            if (!Parcelable.class.isAssignableFrom(cls) && carouselParams != null) {
                if (Serializable.class.isAssignableFrom(cls)) {
                    bundle.putSerializable("parameters", Serializable.class.cast(carouselParams));
                } else {
                    throw new UnsupportedOperationException(CarouselParams.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            } else {
                bundle.putParcelable("parameters", Parcelable.class.cast(carouselParams));
            }
        }
        return bundle;
    }

    @SuppressLint({"WrongConstant"})
    @NonNull
    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle savedStateHandle = new SavedStateHandle();
        // Same key and branch rules as toBundle, so fromSavedStateHandle can read the result back.
        if (this.arguments.containsKey("parameters")) {
            CarouselParams carouselParams = (CarouselParams) this.arguments.get("parameters");
            Class cls = CarouselParams.class;
            if (!Parcelable.class.isAssignableFrom(cls) && carouselParams != null) {
                if (Serializable.class.isAssignableFrom(cls)) {
                    savedStateHandle.set("parameters", Serializable.class.cast(carouselParams));
                } else {
                    throw new UnsupportedOperationException(CarouselParams.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            } else {
                savedStateHandle.set("parameters", Parcelable.class.cast(carouselParams));
            }
        }
        return savedStateHandle;
    }

    public String toString() {
        return "AllDiscoveryRestaurantsFragmentArgs{parameters=" + getParameters() + "}";
    }

    /**
     * Copies or seeds its own map, lets setParameters change it, and build copies it again into a
     * new args instance.
     */
    public static final class Builder {
        private final HashMap arguments;

        public Builder(@NonNull AllDiscoveryRestaurantsFragmentArgs allDiscoveryRestaurantsFragmentArgs) {
            HashMap hashMap = new HashMap();
            this.arguments = hashMap;
            // The map is copied, not shared, so builder edits leave the source args unchanged.
            hashMap.putAll(allDiscoveryRestaurantsFragmentArgs.arguments);
        }

        public Builder(@NonNull CarouselParams carouselParams) {
            HashMap hashMap = new HashMap();
            this.arguments = hashMap;
            if (carouselParams != null) {
                hashMap.put("parameters", carouselParams);
                return;
            }
            throw new IllegalArgumentException("Argument \"parameters\" is marked as non-null but was passed a null value.");
        }

        @NonNull
        public AllDiscoveryRestaurantsFragmentArgs build() {
            return new AllDiscoveryRestaurantsFragmentArgs(this.arguments);
        }

        @NonNull
        public CarouselParams getParameters() {
            return (CarouselParams) this.arguments.get("parameters");
        }

        @NonNull
        public Builder setParameters(@NonNull CarouselParams carouselParams) {
            if (carouselParams != null) {
                this.arguments.put("parameters", carouselParams);
                return this;
            }
            throw new IllegalArgumentException("Argument \"parameters\" is marked as non-null but was passed a null value.");
        }
    }
}

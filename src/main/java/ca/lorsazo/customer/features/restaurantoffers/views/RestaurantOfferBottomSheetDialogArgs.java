/*
 * Holds one required navigation argument, a non-null restaurantId string, and moves it between a
 * Bundle, a SavedStateHandle and this object. The value lives in a private HashMap keyed by the
 * argument name. fromBundle and fromSavedStateHandle fill that map and throw
 * IllegalArgumentException when the key is absent or its value is null. The nested Builder fills
 * its own map, and build copies that map into a new instance. toBundle and toSavedStateHandle
 * write the value back under the same key, so reading their output gives an equal object.
 */
package ca.lorsazo.customer.features.restaurantoffers.views;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class RestaurantOfferBottomSheetDialogArgs implements NavArgs {
    /**
     * Raw map from argument name to value. Every construction path below stores a non-null String
     * under "restaurantId", so the getters and converters can cast without checking.
     */
    private final HashMap arguments;

    /**
     * Copies the builder's map instead of keeping it, so later setRestaurantId calls on the same
     * Builder do not change an instance that was already built.
     */
    private RestaurantOfferBottomSheetDialogArgs(HashMap argumentsMap) {
        HashMap hashMap = new HashMap();
        this.arguments = hashMap;
        hashMap.putAll(argumentsMap);
    }

    /**
     * Starts empty; only the two static factories use it, and each puts the value in before
     * returning or throws.
     */
    private RestaurantOfferBottomSheetDialogArgs() {
        this.arguments = new HashMap();
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public static RestaurantOfferBottomSheetDialogArgs fromBundle(@NonNull Bundle bundle) {
        RestaurantOfferBottomSheetDialogArgs __result = new RestaurantOfferBottomSheetDialogArgs();
        // Sets the class loader before any read so the Bundle unmarshals its values with this
        // class's loader.
        bundle.setClassLoader(RestaurantOfferBottomSheetDialogArgs.class.getClassLoader());
        if (bundle.containsKey("restaurantId")) {
            String restaurantId;
            restaurantId = bundle.getString("restaurantId");
            // A key that is present but mapped to null is rejected separately from a missing key.
            // For example, a Bundle holding "restaurantId" mapped to null throws the "marked as
            // non-null" message, not the "missing" one.
            if (restaurantId == null) {
                throw new IllegalArgumentException("Argument \"restaurantId\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("restaurantId", restaurantId);
        } else {
            throw new IllegalArgumentException("Required argument \"restaurantId\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public static RestaurantOfferBottomSheetDialogArgs fromSavedStateHandle(@NonNull SavedStateHandle savedStateHandle) {
        RestaurantOfferBottomSheetDialogArgs __result = new RestaurantOfferBottomSheetDialogArgs();
        // Same two checks as fromBundle. There is no class-loader step because a SavedStateHandle
        // is read by key directly.
        if (savedStateHandle.contains("restaurantId")) {
            String restaurantId;
            restaurantId = savedStateHandle.get("restaurantId");
            if (restaurantId == null) {
                throw new IllegalArgumentException("Argument \"restaurantId\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("restaurantId", restaurantId);
        } else {
            throw new IllegalArgumentException("Required argument \"restaurantId\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getRestaurantId() {
        return (String) arguments.get("restaurantId");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        // The key is always present for instances built here, so the String is always written;
        // fromBundle on this Bundle gives back an equal object.
        if (arguments.containsKey("restaurantId")) {
            String restaurantId = (String) arguments.get("restaurantId");
            __result.putString("restaurantId", restaurantId);
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle __result = new SavedStateHandle();
        if (arguments.containsKey("restaurantId")) {
            String restaurantId = (String) arguments.get("restaurantId");
            __result.set("restaurantId", restaurantId);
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
        RestaurantOfferBottomSheetDialogArgs that = (RestaurantOfferBottomSheetDialogArgs)object;
        // Compares key presence first and then the values with a null-safe equals, so two
        // instances holding the same id string are equal.
        if (arguments.containsKey("restaurantId") != that.arguments.containsKey("restaurantId")) {
            return false;
        }
        if (getRestaurantId() != null ? !getRestaurantId().equals(that.getRestaurantId()) : that.getRestaurantId() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Starts at 1 and folds in the id's hash with multiplier 31. For the id "a", whose String
        // hash is 97, the result is 31 + 97 = 128.
        int result = 1;
        result = 31 * result + (getRestaurantId() != null ? getRestaurantId().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Renders, for example, RestaurantOfferBottomSheetDialogArgs{restaurantId=42} for the id
        // "42".
        return "RestaurantOfferBottomSheetDialogArgs{"
            + "restaurantId=" + getRestaurantId()
            + "}";
    }

    /**
     * Mutable counterpart used to create or modify an argument set. It starts from either an
     * existing instance or a required id, so its map is never without a restaurantId.
     */
    public static final class Builder {
        private final HashMap arguments = new HashMap();

        /**
         * Copies all entries of original, so edits on this builder leave original unchanged; a
         * null original fails when its map is read.
         */
        public Builder(RestaurantOfferBottomSheetDialogArgs original) {
            this.arguments.putAll(original.arguments);
        }

        @SuppressWarnings("unchecked")
        public Builder(@NonNull String restaurantId) {
            if (restaurantId == null) {
                throw new IllegalArgumentException("Argument \"restaurantId\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("restaurantId", restaurantId);
        }

        @NonNull
        public RestaurantOfferBottomSheetDialogArgs build() {
            RestaurantOfferBottomSheetDialogArgs result = new RestaurantOfferBottomSheetDialogArgs(arguments);
            return result;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public Builder setRestaurantId(@NonNull String restaurantId) {
            // Rejects null like the constructor does, keeping the non-null invariant. It
            // overwrites any earlier id and returns this so that calls can be chained.
            if (restaurantId == null) {
                throw new IllegalArgumentException("Argument \"restaurantId\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("restaurantId", restaurantId);
            return this;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public String getRestaurantId() {
            return (String) arguments.get("restaurantId");
        }
    }
}

/*
 * Holds the two values the create-account screen receives, a checkout flag and a destination id,
 * in one map keyed by argument name, and converts them between a Bundle, a SavedStateHandle and
 * this object. Both factory methods fill both keys, falling back to false and 0 when a key is
 * absent. toBundle and toSavedStateHandle write the same keys back with the same fallbacks, so a
 * round trip keeps the values unchanged. The nested Builder either copies an existing instance's
 * map or starts empty, and build copies the builder's entries into a new instance, so later
 * builder calls leave built objects untouched.
 */
package ca.lorsazo.customer.features.authentication.ui.createaccount;

import android.os.Bundle;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class CreateAccountFragmentArgs implements NavArgs {

    /**
     * Keys are the argument names and values are boxed Boolean and Integer objects, which the
     * getters unbox with their casts.
     */
    private final HashMap arguments = new HashMap<>();

    public static CreateAccountFragmentArgs fromBundle(Bundle bundle) {
        CreateAccountFragmentArgs __result = new CreateAccountFragmentArgs();
        // Sets the class loader the bundle uses when it reads stored values back.
        bundle.setClassLoader(CreateAccountFragmentArgs.class.getClassLoader());

        if (bundle.containsKey("isCheckout")) {
            boolean isCheckout = bundle.getBoolean("isCheckout");
            __result.arguments.put("isCheckout", isCheckout);
        } else {
            // A missing key falls back to false, so getIsCheckout has a value to unbox for every
            // instance made here.
            __result.arguments.put("isCheckout", false);
        }

        if (bundle.containsKey("popBackToDestinationId")) {
            int popBackToDestinationId = bundle.getInt("popBackToDestinationId");
            __result.arguments.put("popBackToDestinationId", popBackToDestinationId);
        } else {
            // With no destination id in the bundle, 0 is stored instead.
            __result.arguments.put("popBackToDestinationId", 0);
        }

        return __result;
    }

    public static CreateAccountFragmentArgs fromSavedStateHandle(
            SavedStateHandle savedStateHandle) {
        CreateAccountFragmentArgs __result = new CreateAccountFragmentArgs();

        // Uses the same key names and fallbacks as fromBundle, reading from saved state instead of
        // a Bundle.
        if (savedStateHandle.contains("isCheckout")) {
            boolean isCheckout = savedStateHandle.get("isCheckout");
            __result.arguments.put("isCheckout", isCheckout);
        } else {
            __result.arguments.put("isCheckout", false);
        }

        if (savedStateHandle.contains("popBackToDestinationId")) {
            int popBackToDestinationId = savedStateHandle.get("popBackToDestinationId");
            __result.arguments.put("popBackToDestinationId", popBackToDestinationId);
        } else {
            __result.arguments.put("popBackToDestinationId", 0);
        }

        return __result;
    }

    private CreateAccountFragmentArgs() {
    }

    /**
     * Reached only from Builder.build; copying the entries gives the new instance a map the
     * builder no longer shares.
     */
    private CreateAccountFragmentArgs(HashMap argumentsMap) {
        this.arguments.putAll(argumentsMap);
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }

        if (object == null || getClass() != object.getClass()) {
            return false;
        }

        CreateAccountFragmentArgs that = (CreateAccountFragmentArgs) object;

        // Presence of each key is compared before its value, so an instance lacking a key never
        // equals one that holds it.
        if (arguments.containsKey("isCheckout") != that.arguments.containsKey("isCheckout")) {
            return false;
        }

        if (getIsCheckout() != that.getIsCheckout()) {
            return false;
        }

        if (arguments.containsKey("popBackToDestinationId")
                != that.arguments.containsKey("popBackToDestinationId")) {
            return false;
        }

        if (getPopBackToDestinationId() != that.getPopBackToDestinationId()) {
            return false;
        }

        return true;
    }

    public boolean getIsCheckout() {
        return (boolean) arguments.get("isCheckout");
    }

    @SuppressWarnings("unchecked")
    public int getPopBackToDestinationId() {
        return (int) arguments.get("popBackToDestinationId");
    }

    @Override
    public int hashCode() {
        // Both values are combined with the 31 multiplier; for isCheckout true and id 5 this gives
        // 31*1+1 = 32, then 31*32+5 = 997, the same result equal instances must produce.
        int __result = 1;

        __result = 31 * __result + (getIsCheckout() ? 1 : 0);

        __result = 31 * __result + getPopBackToDestinationId();

        return __result;
    }

    @SuppressWarnings("unchecked")
    public Bundle toBundle() {
        Bundle __result = new Bundle();

        // The else branches matter only for maps without the key; instances from fromBundle or
        // fromSavedStateHandle hold both keys.
        if (arguments.containsKey("isCheckout")) {
            boolean isCheckout = (boolean) arguments.get("isCheckout");
            __result.putBoolean("isCheckout", isCheckout);
        } else {
            __result.putBoolean("isCheckout", false);
        }

        if (arguments.containsKey("popBackToDestinationId")) {
            int popBackToDestinationId = (int) arguments.get("popBackToDestinationId");
            __result.putInt("popBackToDestinationId", popBackToDestinationId);
        } else {
            __result.putInt("popBackToDestinationId", 0);
        }

        return __result;
    }

    @SuppressWarnings("unchecked")
    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle __result = new SavedStateHandle();

        if (arguments.containsKey("isCheckout")) {
            boolean isCheckout = (boolean) arguments.get("isCheckout");
            __result.set("isCheckout", isCheckout);
        } else {
            __result.set("isCheckout", false);
        }

        if (arguments.containsKey("popBackToDestinationId")) {
            int popBackToDestinationId = (int) arguments.get("popBackToDestinationId");
            __result.set("popBackToDestinationId", popBackToDestinationId);
        } else {
            __result.set("popBackToDestinationId", 0);
        }

        return __result;
    }

    @Override
    public String toString() {
        return "CreateAccountFragmentArgs{"
                + "isCheckout=" + getIsCheckout()
                + ", popBackToDestinationId=" + getPopBackToDestinationId()
                + "}";
    }

    public static final class Builder {

        private final HashMap arguments = new HashMap<>();

        /**
         * Starts from a copy of another instance's values, so single fields can be changed without
         * altering the original.
         */
        public Builder(CreateAccountFragmentArgs original) {
            this.arguments.putAll(original.arguments);
        }

        public Builder() {
        }

        public CreateAccountFragmentArgs build() {
            CreateAccountFragmentArgs result = new CreateAccountFragmentArgs(arguments);
            return result;
        }

        public boolean getIsCheckout() {
            return (boolean) arguments.get("isCheckout");
        }

        public int getPopBackToDestinationId() {
            return (int) arguments.get("popBackToDestinationId");
        }

        /**
         * Both setters return the builder itself so calls can be chained before build.
         */
        public Builder setIsCheckout(boolean isCheckout) {
            this.arguments.put("isCheckout", isCheckout);
            return this;
        }

        public Builder setPopBackToDestinationId(int popBackToDestinationId) {
            this.arguments.put("popBackToDestinationId", popBackToDestinationId);
            return this;
        }
    }
}

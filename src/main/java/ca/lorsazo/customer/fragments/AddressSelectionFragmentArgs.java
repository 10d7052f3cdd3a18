/*
 * Carries the two optional arguments of the address selection destination in a map keyed by
 * argument name: whether to pop back on success, and which destination id to pop back to.
 * fromBundle reads them from a navigation Bundle and stores false and 0 for any missing key.
 * toBundle writes both keys back with the same defaults, and the Builder lets callers set values
 * before build copies them into a new instance. The getters on the args object fall back to the
 * defaults, while equals also compares which keys are present.
 */
package ca.lorsazo.customer.fragments;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class AddressSelectionFragmentArgs implements NavArgs {
    /**
     * Raw map from argument name to a boxed Boolean or Integer; each read casts and unboxes the
     * value.
     */
    private final HashMap arguments = new HashMap();

    private AddressSelectionFragmentArgs() {
    }

    /**
     * Copies the entries so that later setter calls on the Builder do not reach an instance
     * already built.
     */
    private AddressSelectionFragmentArgs(HashMap argumentsMap) {
        this.arguments.putAll(argumentsMap);
    }

    @NonNull
    public static AddressSelectionFragmentArgs fromBundle(@NonNull Bundle bundle) {
        AddressSelectionFragmentArgs __result = new AddressSelectionFragmentArgs();
        // Set before any read so the bundle unparcels with this app's class loader.
        bundle.setClassLoader(AddressSelectionFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("popBackOnSuccess")) {
            boolean popBackOnSuccess = bundle.getBoolean("popBackOnSuccess");
            __result.arguments.put("popBackOnSuccess", popBackOnSuccess);
        } else {
            // The default is stored explicitly, so an instance from fromBundle always holds both
            // keys.
            __result.arguments.put("popBackOnSuccess", false);
        }
        if (bundle.containsKey("popBackToDestinationId")) {
            int popBackToDestinationId = bundle.getInt("popBackToDestinationId");
            __result.arguments.put("popBackToDestinationId", popBackToDestinationId);
        } else {
            __result.arguments.put("popBackToDestinationId", 0);
        }
        return __result;
    }

    public boolean getPopBackOnSuccess() {
        // An absent key reads as false, the default toBundle writes. fromBundle always puts it,
        // but a Builder puts it only once the setter is called.
        return arguments.containsKey("popBackOnSuccess")
                ? (boolean) arguments.get("popBackOnSuccess") : false;
    }

    /**
     * Falls back to 0, the same default that fromBundle stores and toBundle writes.
     */
    public int getPopBackToDestinationId() {
        return arguments.containsKey("popBackToDestinationId")
                ? (int) arguments.get("popBackToDestinationId") : 0;
    }

    @NonNull
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        // Both keys are always written, with defaults for unset ones. The output of any instance,
        // even one built from an empty Builder, therefore passes back through fromBundle with the
        // same getter values.
        if (arguments.containsKey("popBackOnSuccess")) {
            boolean popBackOnSuccess = (boolean) arguments.get("popBackOnSuccess");
            __result.putBoolean("popBackOnSuccess", popBackOnSuccess);
        } else {
            __result.putBoolean("popBackOnSuccess", false);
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
    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        AddressSelectionFragmentArgs that = (AddressSelectionFragmentArgs) object;
        // Key presence is compared before values. So Builder().build() and fromBundle on an empty
        // bundle are unequal, even though their getters and hashCode agree.
        if (arguments.containsKey("popBackOnSuccess") != that.arguments.containsKey(
                "popBackOnSuccess")) {
            return false;
        }
        if (getPopBackOnSuccess() != that.getPopBackOnSuccess()) {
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

    @Override
    public int hashCode() {
        int result = 1;
        // Built from the getter values only. For popBackOnSuccess true and id 5, the result is 31
        // * (31 + 1) + 5 = 997.
        result = 31 * result + (getPopBackOnSuccess() ? 1 : 0);
        result = 31 * result + getPopBackToDestinationId();
        return result;
    }

    @Override
    public String toString() {
        return "AddressSelectionFragmentArgs{"
               + "popBackOnSuccess=" + getPopBackOnSuccess()
               + ", popBackToDestinationId=" + getPopBackToDestinationId()
               + "}";
    }

    public static class Builder {
        private final HashMap arguments = new HashMap();

        public Builder(AddressSelectionFragmentArgs original) {
            // Copies the original's entries, including which keys are absent, so unset values stay
            // unset.
            this.arguments.putAll(original.arguments);
        }

        public Builder() {
        }

        @NonNull
        public AddressSelectionFragmentArgs build() {
            AddressSelectionFragmentArgs result = new AddressSelectionFragmentArgs(arguments);
            return result;
        }

        @NonNull
        public Builder setPopBackOnSuccess(boolean popBackOnSuccess) {
            this.arguments.put("popBackOnSuccess", popBackOnSuccess);
            return this;
        }

        @NonNull
        public Builder setPopBackToDestinationId(int popBackToDestinationId) {
            this.arguments.put("popBackToDestinationId", popBackToDestinationId);
            return this;
        }

        @SuppressWarnings("unchecked")
        public boolean getPopBackOnSuccess() {
            // No default applies here. If setPopBackOnSuccess was not called, the null from the
            // map fails to unbox and throws NullPointerException; the same holds for the getter
            // below.
            return (boolean) arguments.get("popBackOnSuccess");
        }

        @SuppressWarnings("unchecked")
        public int getPopBackToDestinationId() {
            return (int) arguments.get("popBackToDestinationId");
        }
    }
}

/*
 * Holds the two optional navigation arguments of the address selection screen, a back-pop flag and
 * a destination id, and converts them to and from Bundle and SavedStateHandle. Values live in a
 * raw HashMap keyed by argument name. fromBundle and fromSavedStateHandle always store both keys,
 * using false and 0 when a key is absent, while a Builder stores only what its setters were given.
 * toBundle and toSavedStateHandle write the same defaults for missing keys, so a round trip always
 * yields both keys. equals counts key presence as well as values, so instances whose getters agree
 * can still differ.
 */
package ca.lorsazo.customer.features.address.ui.addressselection;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class AddressSelectionFragmentArgs implements NavArgs {
    /**
     * Keys are "popBackOnSuccess" mapped to a Boolean and "popBackToDestinationId" mapped to an
     * Integer; the casts in every getter rely on that.
     */
    private final HashMap arguments;

    @SuppressWarnings("unchecked")
    private AddressSelectionFragmentArgs(@NonNull HashMap map) {
        // Copying the map means later setter calls on the Builder that made this instance do not
        // change it.
        this.arguments = new HashMap();
        this.arguments.putAll(map);
    }

    @SuppressWarnings("unchecked")
    private AddressSelectionFragmentArgs() {
        this.arguments = new HashMap();
    }

    public boolean getPopBackOnSuccess() {
        // An absent key reads as false, the default toBundle writes. Only instances from a Builder
        // whose setters were not called lack keys.
        return this.arguments.containsKey("popBackOnSuccess")
                ? (Boolean)this.arguments.get("popBackOnSuccess") : false;
    }

    /**
     * Reads 0 when absent, the same default toBundle and fromBundle use.
     */
    public int getPopBackToDestinationId() {
        return this.arguments.containsKey("popBackToDestinationId")
                ? (Integer)this.arguments.get("popBackToDestinationId") : 0;
    }

    @SuppressWarnings("unchecked")
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("popBackOnSuccess")) {
            boolean popBackOnSuccess = (Boolean)this.arguments.get("popBackOnSuccess");
            bundle.putBoolean("popBackOnSuccess", popBackOnSuccess);
        } else {
            // The default is written explicitly, so a reader sees the key even when a Builder
            // never set it.
            bundle.putBoolean("popBackOnSuccess", false);
        }

        if (this.arguments.containsKey("popBackToDestinationId")) {
            int popBackToDestinationId = (Integer)this.arguments.get("popBackToDestinationId");
            bundle.putInt("popBackToDestinationId", popBackToDestinationId);
        } else {
            bundle.putInt("popBackToDestinationId", 0);
        }

        return bundle;
    }

    @SuppressWarnings("unchecked")
    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle handle = new SavedStateHandle();
        if (this.arguments.containsKey("popBackOnSuccess")) {
            boolean popBackOnSuccess = (Boolean)this.arguments.get("popBackOnSuccess");
            handle.set("popBackOnSuccess", popBackOnSuccess);
        } else {
            handle.set("popBackOnSuccess", false);
        }

        if (this.arguments.containsKey("popBackToDestinationId")) {
            int popBackToDestinationId = (Integer)this.arguments.get("popBackToDestinationId");
            handle.set("popBackToDestinationId", popBackToDestinationId);
        } else {
            handle.set("popBackToDestinationId", 0);
        }

        return handle;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public static AddressSelectionFragmentArgs fromBundle(@NonNull Bundle bundle) {
        AddressSelectionFragmentArgs args = new AddressSelectionFragmentArgs();
        // Sets the class loader before reading, so any value the bundle unparcels resolves against
        // this module's classes.
        bundle.setClassLoader(AddressSelectionFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("popBackOnSuccess")) {
            boolean popBackOnSuccess = bundle.getBoolean("popBackOnSuccess");
            args.arguments.put("popBackOnSuccess", popBackOnSuccess);
        } else {
            // A missing key is stored as false rather than left out, so the result always has both
            // keys.
            args.arguments.put("popBackOnSuccess", false);
        }

        if (bundle.containsKey("popBackToDestinationId")) {
            int popBackToDestinationId = bundle.getInt("popBackToDestinationId");
            args.arguments.put("popBackToDestinationId", popBackToDestinationId);
        } else {
            args.arguments.put("popBackToDestinationId", 0);
        }

        return args;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public static AddressSelectionFragmentArgs fromSavedStateHandle(@NonNull SavedStateHandle handle) {
        AddressSelectionFragmentArgs args = new AddressSelectionFragmentArgs();
        if (handle.contains("popBackOnSuccess")) {
            // If the key is present but holds null, unboxing here throws NullPointerException.
            boolean popBackOnSuccess = (Boolean)handle.get("popBackOnSuccess");
            args.arguments.put("popBackOnSuccess", popBackOnSuccess);
        } else {
            args.arguments.put("popBackOnSuccess", false);
        }

        if (handle.contains("popBackToDestinationId")) {
            int popBackToDestinationId = (Integer)handle.get("popBackToDestinationId");
            args.arguments.put("popBackToDestinationId", popBackToDestinationId);
        } else {
            args.arguments.put("popBackToDestinationId", 0);
        }

        return args;
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && this.getClass() == o.getClass()) {
            AddressSelectionFragmentArgs other = (AddressSelectionFragmentArgs)o;
            // Example: new Builder().build() has no keys, and fromBundle(new Bundle()) has false
            // and 0; the getters of both agree, yet this check returns false.
            if (this.arguments.containsKey("popBackOnSuccess") != other.arguments.containsKey("popBackOnSuccess")) {
                return false;
            } else if (this.getPopBackOnSuccess() != other.getPopBackOnSuccess()) {
                return false;
            } else if (this.arguments.containsKey("popBackToDestinationId") != other.arguments.containsKey("popBackToDestinationId")) {
                return false;
            } else {
                return this.getPopBackToDestinationId() == other.getPopBackToDestinationId();
            }
        } else {
            return false;
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public int hashCode() {
        int result = 1;
        // Example: true and 5 give 31*(31*1+1)+5 = 997. Both instances in the equals example hash
        // to 961 even though they are unequal, which hashCode allows.
        result = 31 * result + (this.getPopBackOnSuccess() ? 1 : 0);
        result = 31 * result + this.getPopBackToDestinationId();
        return result;
    }

    @SuppressWarnings("unchecked")
    @Override
    public String toString() {
        return "AddressSelectionFragmentArgs{popBackOnSuccess=" + this.getPopBackOnSuccess() + ", popBackToDestinationId=" + this.getPopBackToDestinationId() + "}";
    }

    /**
     * Builds argument sets. The copy constructor starts from an existing instance's map and keeps
     * any keys it lacks missing.
     */
    public static final class Builder {
        private final HashMap arguments;

        @SuppressWarnings("unchecked")
        public Builder(AddressSelectionFragmentArgs original) {
            this.arguments = new HashMap();
            // Copies instead of sharing, so setters on this builder leave the original untouched.
            this.arguments.putAll(original.arguments);
        }

        @SuppressWarnings("unchecked")
        public Builder() {
            // Starts empty. Getters on this builder unbox null and throw until both setters run;
            // args built before then read the defaults.
            this.arguments = new HashMap();
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public AddressSelectionFragmentArgs build() {
            // The constructor copies the map, so one builder can produce several independent
            // instances.
            AddressSelectionFragmentArgs result = new AddressSelectionFragmentArgs(this.arguments);
            return result;
        }

        @NonNull
        public AddressSelectionFragmentArgs.Builder setPopBackOnSuccess(boolean popBackOnSuccess) {
            this.arguments.put("popBackOnSuccess", popBackOnSuccess);
            return this;
        }

        @NonNull
        public AddressSelectionFragmentArgs.Builder setPopBackToDestinationId(int popBackToDestinationId) {
            this.arguments.put("popBackToDestinationId", popBackToDestinationId);
            return this;
        }

        public boolean getPopBackOnSuccess() {
            return (Boolean)this.arguments.get("popBackOnSuccess");
        }

        public int getPopBackToDestinationId() {
            return (Integer)this.arguments.get("popBackToDestinationId");
        }
    }
}

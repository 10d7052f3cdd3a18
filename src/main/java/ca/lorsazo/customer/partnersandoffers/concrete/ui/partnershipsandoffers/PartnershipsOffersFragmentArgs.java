/*
 * Carries one string argument, partnerId, for the partnerships-and-offers screen, moving it
 * between a Bundle or SavedStateHandle and a HashMap keyed by "partnerId". Reading through
 * fromBundle or fromSavedStateHandle rejects a present-but-null value and stores an empty string
 * when the key is absent, so instances built that way always hold the key. The Builder copies an
 * existing instance's map and lets setPartnerId replace the value, and build copies the map again,
 * so later builder edits do not reach a built instance. toBundle and toSavedStateHandle write the
 * value back under the same key.
 */
package ca.lorsazo.customer.partnersandoffers.concrete.ui.partnershipsandoffers;

import android.os.Bundle;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class PartnershipsOffersFragmentArgs implements NavArgs {
    /**
     * Raw map keyed by argument name; "partnerId" is the only key ever put, always with a non-null
     * String value.
     */
    private final HashMap arguments;

    public static final class Builder {
        private final HashMap arguments;

        public PartnershipsOffersFragmentArgs build() {
            return new PartnershipsOffersFragmentArgs(this.arguments);
        }

        public Builder() {
            this.arguments = new HashMap();
        }

        /**
         * Starts from a copy of the given instance's map, so calling setPartnerId here leaves that
         * instance unchanged.
         */
        public Builder(PartnershipsOffersFragmentArgs partnershipsOffersFragmentArgs) {
            HashMap hashMap = new HashMap();
            this.arguments = hashMap;
            hashMap.putAll(partnershipsOffersFragmentArgs.arguments);
        }

        /**
         * Rejects null with IllegalArgumentException before touching the map, keeping the same
         * non-null rule the readers enforce.
         */
        public Builder setPartnerId(String str) {
            if (str != null) {
                this.arguments.put("partnerId", str);
                return this;
            }
            throw new IllegalArgumentException("Argument \"partnerId\" is marked as non-null but was passed a null value.");
        }

        /**
         * Returns null if nothing was set, since the no-arg constructor starts with an empty map.
         */
        public String getPartnerId() {
            return (String) this.arguments.get("partnerId");
        }
    }

    private PartnershipsOffersFragmentArgs() {
        this.arguments = new HashMap();
    }

    /**
     * Copies the builder's map so the built instance never shares it with the builder.
     */
    private PartnershipsOffersFragmentArgs(HashMap hashMap) {
        HashMap hashMap2 = new HashMap();
        this.arguments = hashMap2;
        hashMap2.putAll(hashMap);
    }

    public static PartnershipsOffersFragmentArgs fromBundle(Bundle bundle) {
        PartnershipsOffersFragmentArgs partnershipsOffersFragmentArgs = new PartnershipsOffersFragmentArgs();
        // Gives the bundle this class's loader for any unparcelling done by the reads below.
        bundle.setClassLoader(PartnershipsOffersFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("partnerId")) {
            String string = bundle.getString("partnerId");
            if (string != null) {
                partnershipsOffersFragmentArgs.arguments.put("partnerId", string);
            } else {
                throw new IllegalArgumentException("Argument \"partnerId\" is marked as non-null but was passed a null value.");
            }
        } else {
            // An absent key yields an empty-string default rather than an error; only an explicit
            // null is rejected.
            partnershipsOffersFragmentArgs.arguments.put("partnerId", "");
        }
        return partnershipsOffersFragmentArgs;
    }

    public static PartnershipsOffersFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
        PartnershipsOffersFragmentArgs partnershipsOffersFragmentArgs = new PartnershipsOffersFragmentArgs();
        if (savedStateHandle.contains("partnerId")) {
            String str = (String) savedStateHandle.get("partnerId");
            if (str != null) {
                partnershipsOffersFragmentArgs.arguments.put("partnerId", str);
            } else {
                throw new IllegalArgumentException("Argument \"partnerId\" is marked as non-null but was passed a null value.");
            }
        } else {
            partnershipsOffersFragmentArgs.arguments.put("partnerId", "");
        }
        return partnershipsOffersFragmentArgs;
    }

    /**
     * Can return null only for an instance built from a Builder whose setPartnerId was never
     * called.
     */
    public String getPartnerId() {
        return (String) this.arguments.get("partnerId");
    }

    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        // A builder that never set partnerId still produces a bundle holding the key, with the
        // same empty-string default that fromBundle uses.
        if (this.arguments.containsKey("partnerId")) {
            bundle.putString("partnerId", (String) this.arguments.get("partnerId"));
        } else {
            bundle.putString("partnerId", "");
        }
        return bundle;
    }

    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle savedStateHandle = new SavedStateHandle();
        if (this.arguments.containsKey("partnerId")) {
            savedStateHandle.set("partnerId", (String) this.arguments.get("partnerId"));
        } else {
            savedStateHandle.set("partnerId", "");
        }
        return savedStateHandle;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        PartnershipsOffersFragmentArgs partnershipsOffersFragmentArgs = (PartnershipsOffersFragmentArgs) obj;
        // Presence of the key is compared first, so an instance without it never equals one that
        // holds a value.
        if (this.arguments.containsKey("partnerId") != partnershipsOffersFragmentArgs.arguments.containsKey("partnerId")) {
            return false;
        }
        if (getPartnerId() == null ? partnershipsOffersFragmentArgs.getPartnerId() == null : getPartnerId().equals(partnershipsOffersFragmentArgs.getPartnerId())) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // With partnerId null the hash is 31; otherwise it is 31 plus the string's hash,
        // consistent with equals, which looks only at this one value.
        return 31 + (getPartnerId() != null ? getPartnerId().hashCode() : 0);
    }

    @Override
    public String toString() {
        return "PartnershipsOffersFragmentArgs{partnerId=" + getPartnerId() + "}";
    }
}

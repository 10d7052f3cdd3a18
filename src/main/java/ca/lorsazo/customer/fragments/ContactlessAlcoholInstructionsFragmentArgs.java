/*
 * Carries the one required AlcoholInstructionsParams argument for the contactless alcohol
 * instructions screen, moving it between a Bundle and typed access. fromBundle validates the
 * "params" entry and stores it in a private map, getParams reads it back, and toBundle writes it
 * out under the same key, so the reading and writing sides must use the same key. The nested
 * Builder fills its own map and passes it to the private map-copying constructor. equals, hashCode
 * and toString all go through getParams, so they agree on what counts as the argument value.
 */
package ca.lorsazo.customer.fragments;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import ca.lorsazo.customer.view.AlcoholInstructionsParams;

import java.io.Serializable;
import java.util.HashMap;

public class ContactlessAlcoholInstructionsFragmentArgs implements NavArgs {
    /**
     * Keyed by argument name, and only "params" is ever stored here; the map is raw, so every read
     * casts back to AlcoholInstructionsParams.
     */
    private final HashMap arguments = new HashMap();

    private ContactlessAlcoholInstructionsFragmentArgs() {
    }

    /**
     * Copies the entries into this instance's own map, so later setParams calls on the same
     * builder do not change an instance that was already built.
     */
    private ContactlessAlcoholInstructionsFragmentArgs(HashMap hashMap) {
        this.arguments.putAll(hashMap);
    }

    @NonNull
    public static ContactlessAlcoholInstructionsFragmentArgs fromBundle(@NonNull Bundle bundle) {
        ContactlessAlcoholInstructionsFragmentArgs contactlessAlcoholInstructionsFragmentArgs = new ContactlessAlcoholInstructionsFragmentArgs();
        // Set before any read so the bundle can unparcel the app's own params class with this
        // class loader.
        bundle.setClassLoader(ContactlessAlcoholInstructionsFragmentArgs.class.getClassLoader());
        // Checks run in a fixed order: first a missing key, then an unsupported type, then a null
        // value; each failure throws rather than returning an instance without params.
        if (bundle.containsKey("params")) {
            if (Parcelable.class.isAssignableFrom(AlcoholInstructionsParams.class) || Serializable.class.isAssignableFrom(AlcoholInstructionsParams.class)) {
                AlcoholInstructionsParams alcoholInstructionsParams = (AlcoholInstructionsParams) bundle.get("params");
                if (alcoholInstructionsParams != null) {
                    contactlessAlcoholInstructionsFragmentArgs.arguments.put("params", alcoholInstructionsParams);
                    return contactlessAlcoholInstructionsFragmentArgs;
                }
                throw new IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.");
            }
            throw new UnsupportedOperationException(AlcoholInstructionsParams.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
        throw new IllegalArgumentException("Required argument \"params\" is missing and does not have an android:defaultValue");
    }

    @NonNull
    public AlcoholInstructionsParams getParams() {
        // Both fromBundle and the Builder store only a non-null value, so an instance made through
        // either returns non-null here.
        return (AlcoholInstructionsParams) this.arguments.get("params");
    }

    @NonNull
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("params")) {
            AlcoholInstructionsParams alcoholInstructionsParams = (AlcoholInstructionsParams) this.arguments.get("params");
            // A null value takes the Parcelable branch because casting null always succeeds, so
            // the bundle still gets a "params" key; a type that is only Serializable falls through
            // to putSerializable.
            if (Parcelable.class.isAssignableFrom(AlcoholInstructionsParams.class) || alcoholInstructionsParams == null) {
                bundle.putParcelable("params", Parcelable.class.cast(alcoholInstructionsParams));
            } else if (Serializable.class.isAssignableFrom(AlcoholInstructionsParams.class)) {
                bundle.putSerializable("params", Serializable.class.cast(alcoholInstructionsParams));
            } else {
                throw new UnsupportedOperationException(AlcoholInstructionsParams.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return bundle;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        ContactlessAlcoholInstructionsFragmentArgs contactlessAlcoholInstructionsFragmentArgs = (ContactlessAlcoholInstructionsFragmentArgs) obj;
        // Two instances differ when only one of them holds the key, before the values are compared
        // at all.
        if (this.arguments.containsKey("params") != contactlessAlcoholInstructionsFragmentArgs.arguments.containsKey("params")) {
            return false;
        }
        if (getParams() != null) {
            return getParams().equals(contactlessAlcoholInstructionsFragmentArgs.getParams());
        }
        return contactlessAlcoholInstructionsFragmentArgs.getParams() == null;
    }

    public int hashCode() {
        // The hash is 31 plus the params hash, so missing or null params gives exactly 31.
        return 31 + (getParams() != null ? getParams().hashCode() : 0);
    }

    public String toString() {
        return "ContactlessAlcoholInstructionsFragmentArgs{params=" + getParams() + "}";
    }

    public static class Builder {
        private final HashMap arguments = new HashMap();

        /**
         * The required value is taken in the constructor, so no builder can exist without params.
         */
        public Builder(@NonNull AlcoholInstructionsParams alcoholInstructionsParams) {
            if (alcoholInstructionsParams != null) {
                this.arguments.put("params", alcoholInstructionsParams);
                return;
            }
            throw new IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.");
        }

        /**
         * Starts from an existing instance's entries, so a caller can replace params and build a
         * modified copy.
         */
        public Builder(ContactlessAlcoholInstructionsFragmentArgs contactlessAlcoholInstructionsFragmentArgs) {
            this.arguments.putAll(contactlessAlcoholInstructionsFragmentArgs.arguments);
        }

        @NonNull
        public ContactlessAlcoholInstructionsFragmentArgs build() {
            return new ContactlessAlcoholInstructionsFragmentArgs(this.arguments);
        }

        @NonNull
        public Builder setParams(@NonNull AlcoholInstructionsParams alcoholInstructionsParams) {
            if (alcoholInstructionsParams != null) {
                this.arguments.put("params", alcoholInstructionsParams);
                return this;
            }
            throw new IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.");
        }

        @NonNull
        public AlcoholInstructionsParams getParams() {
            return (AlcoholInstructionsParams) this.arguments.get("params");
        }
    }
}

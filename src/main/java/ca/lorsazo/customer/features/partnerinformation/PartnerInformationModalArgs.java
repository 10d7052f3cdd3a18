/*
 * Holds the single required navigation argument, a PartnerInformationModalParams stored under the
 * key "params", and converts it to and from a Bundle or a SavedStateHandle. fromBundle and
 * fromSavedStateHandle read the key and reject a missing or null value. toBundle and
 * toSavedStateHandle write it back under the same key. The Builder creates or copies an instance
 * and refuses null. Since every storing path refuses null, each instance the shown methods return
 * holds a non-null params, and equals, hashCode and toString all read it through getParams.
 */
package ca.lorsazo.customer.features.partnerinformation;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

public class PartnerInformationModalArgs implements NavArgs {
    /**
     * Raw map keyed by argument name: only "params" is ever put into it, always with a
     * PartnerInformationModalParams value, so readers cast on the way out.
     */
    private final HashMap arguments;

    private PartnerInformationModalArgs() {
        this.arguments = new HashMap();
    }

    /**
     * Copies the entries into a fresh map, so later setParams calls on the Builder that supplied
     * the map leave this instance unchanged.
     */
    private PartnerInformationModalArgs(HashMap hashMap) {
        this.arguments = new HashMap();
        this.arguments.putAll(hashMap);
    }

    public static PartnerInformationModalArgs fromBundle(Bundle bundle) {
        PartnerInformationModalArgs partnerInformationModalArgs = new PartnerInformationModalArgs();
        // Sets this class's loader before any read, so a custom Parcelable or Serializable params
        // object can be recreated with the app's classes when the bundle is unparcelled.
        bundle.setClassLoader(PartnerInformationModalArgs.class.getClassLoader());
        if (!bundle.containsKey("params")) {
            throw new IllegalArgumentException("Required argument \"params\" is missing and does not have an android:defaultValue");
        } else if (Parcelable.class.isAssignableFrom(PartnerInformationModalParams.class) || Serializable.class.isAssignableFrom(PartnerInformationModalParams.class)) {
            PartnerInformationModalParams partnerInformationModalParams = (PartnerInformationModalParams) bundle.get("params");
            if (partnerInformationModalParams == null) {
                throw new IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.");
            }
            partnerInformationModalArgs.arguments.put("params", partnerInformationModalParams);
            return partnerInformationModalArgs;
        } else {
            throw new UnsupportedOperationException(PartnerInformationModalParams.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
    }

    /**
     * Unlike fromBundle, this does no class loader step or type check. An absent key and a null
     * value both throw IllegalArgumentException, with different messages.
     */
    public static PartnerInformationModalArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
        PartnerInformationModalArgs partnerInformationModalArgs = new PartnerInformationModalArgs();
        if (savedStateHandle.contains("params")) {
            PartnerInformationModalParams partnerInformationModalParams = (PartnerInformationModalParams) savedStateHandle.get("params");
            if (partnerInformationModalParams == null) {
                throw new IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.");
            }
            partnerInformationModalArgs.arguments.put("params", partnerInformationModalParams);
            return partnerInformationModalArgs;
        }
        throw new IllegalArgumentException("Required argument \"params\" is missing and does not have an android:defaultValue");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        PartnerInformationModalArgs partnerInformationModalArgs = (PartnerInformationModalArgs) obj;
        // Presence is compared first, so an instance lacking "params" never equals one holding it.
        // The values are then compared with equals, and two nulls count as equal.
        if (this.arguments.containsKey("params") != partnerInformationModalArgs.arguments.containsKey("params")) {
            return false;
        }
        return getParams() == null ? partnerInformationModalArgs.getParams() == null : getParams().equals(partnerInformationModalArgs.getParams());
    }

    public PartnerInformationModalParams getParams() {
        return (PartnerInformationModalParams) this.arguments.get("params");
    }

    @Override
    public int hashCode() {
        // Equals 31 * 1 plus the params hash, with 0 for null: absent params give 31, and params
        // hashing to 5 give 36.
        return 31 + (getParams() != null ? getParams().hashCode() : 0);
    }

    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        // An absent key yields an empty bundle rather than an error, and fromBundle would then
        // reject that bundle.
        if (this.arguments.containsKey("params")) {
            PartnerInformationModalParams partnerInformationModalParams = (PartnerInformationModalParams) this.arguments.get("params");
            // Parcelable is chosen whenever the declared class is Parcelable; Serializable is used
            // only otherwise.
            if (Parcelable.class.isAssignableFrom(PartnerInformationModalParams.class) || partnerInformationModalParams == null) {
                bundle.putParcelable("params", Parcelable.class.cast(partnerInformationModalParams));
            } else if (Serializable.class.isAssignableFrom(PartnerInformationModalParams.class)) {
                bundle.putSerializable("params", Serializable.class.cast(partnerInformationModalParams));
            } else {
                throw new UnsupportedOperationException(PartnerInformationModalParams.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return bundle;
    }

    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle savedStateHandle = new SavedStateHandle();
        // Follows the same casting rule as toBundle and returns a new handle on each call.
        if (this.arguments.containsKey("params")) {
            PartnerInformationModalParams partnerInformationModalParams = (PartnerInformationModalParams) this.arguments.get("params");
            if (Parcelable.class.isAssignableFrom(PartnerInformationModalParams.class) || partnerInformationModalParams == null) {
                savedStateHandle.set("params", Parcelable.class.cast(partnerInformationModalParams));
            } else if (Serializable.class.isAssignableFrom(PartnerInformationModalParams.class)) {
                savedStateHandle.set("params", Serializable.class.cast(partnerInformationModalParams));
            } else {
                throw new UnsupportedOperationException(PartnerInformationModalParams.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return savedStateHandle;
    }

    @Override
    public String toString() {
        return "PartnerInformationModalArgs{params=" + getParams() + "}";
    }

    public static final class Builder {
        private final HashMap arguments;

        /**
         * Copies every entry of the given instance, so setParams here leaves that instance as it
         * was.
         */
        public Builder(PartnerInformationModalArgs partnerInformationModalArgs) {
            this.arguments = new HashMap();
            this.arguments.putAll(partnerInformationModalArgs.arguments);
        }

        public Builder(PartnerInformationModalParams partnerInformationModalParams) {
            this.arguments = new HashMap();
            if (partnerInformationModalParams != null) {
                this.arguments.put("params", partnerInformationModalParams);
                return;
            }
            throw new IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.");
        }

        /**
         * Each build copies the map, so one builder can produce several independent instances.
         */
        public PartnerInformationModalArgs build() {
            return new PartnerInformationModalArgs(this.arguments);
        }

        public PartnerInformationModalParams getParams() {
            return (PartnerInformationModalParams) this.arguments.get("params");
        }

        /**
         * Returns this builder for chaining. A null value throws before the map is touched, so the
         * stored params stay unchanged.
         */
        public Builder setParams(PartnerInformationModalParams partnerInformationModalParams) {
            if (partnerInformationModalParams != null) {
                this.arguments.put("params", partnerInformationModalParams);
                return this;
            }
            throw new IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.");
        }
    }
}

/*
 * Carries the one required navigation argument "params", an AlcoholInstructionsParams, between a
 * Bundle or SavedStateHandle and typed code. Instances come from fromBundle or
 * fromSavedStateHandle, which reject a missing or null value, or from Builder, which rejects null.
 * The value is kept in a private map under the key "params". toBundle and toSavedStateHandle write
 * it back under that same key. equals, hashCode and toString all read it through getParams.
 */
package ca.lorsazo.customer.features.checkout.ui.contactless;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import ca.lorsazo.customer.features.checkout.ui.AlcoholInstructionsParams;

import java.io.Serializable;
import java.util.HashMap;

public class ContactlessAlcoholInstructionsFragmentArgs implements NavArgs {
    /**
     * Holds only the entry "params". Every path that fills it refuses null, so once filled the key
     * maps to a non-null value.
     */
    private final HashMap arguments;

    /**
     * Starts empty and is used only by the two factory methods, which then either add "params" or
     * throw.
     */
    private ContactlessAlcoholInstructionsFragmentArgs() {
        this.arguments = new HashMap();
    }

    /**
     * The int is never read; this public overload lets Builder.build reach the private copying
     * constructor.
     */
    public ContactlessAlcoholInstructionsFragmentArgs(HashMap hashMap, int i) {
        this(hashMap);
    }

    /**
     * Copies the entries into a fresh map, so a later setParams on the Builder that built this
     * instance does not change it.
     */
    private ContactlessAlcoholInstructionsFragmentArgs(HashMap hashMap) {
        HashMap hashMap2 = new HashMap();
        this.arguments = hashMap2;
        hashMap2.putAll(hashMap);
    }

    public static ContactlessAlcoholInstructionsFragmentArgs fromBundle(Bundle bundle) {
        ContactlessAlcoholInstructionsFragmentArgs contactlessAlcoholInstructionsFragmentArgs = new ContactlessAlcoholInstructionsFragmentArgs();
        // The class loader is set before reading so the stored AlcoholInstructionsParams can be
        // rebuilt from its parcelled form.
        bundle.setClassLoader(ContactlessAlcoholInstructionsFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("params")) {
            // This checks the declared type, not the stored value. If AlcoholInstructionsParams is
            // neither Parcelable nor Serializable, any bundle that holds the key fails with
            // UnsupportedOperationException.
            if (Parcelable.class.isAssignableFrom(AlcoholInstructionsParams.class) || Serializable.class.isAssignableFrom(AlcoholInstructionsParams.class)) {
                AlcoholInstructionsParams alcoholInstructionsParams = (AlcoholInstructionsParams) bundle.get("params");
                // A key that is present but maps to null fails here, and a missing key fails
                // below, because there is no default value to fall back on.
                if (alcoholInstructionsParams != null) {
                    contactlessAlcoholInstructionsFragmentArgs.arguments.put("params", alcoholInstructionsParams);
                } else {
                    throw new IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.");
                }
            } else {
                throw new UnsupportedOperationException(AlcoholInstructionsParams.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"params\" is missing and does not have an android:defaultValue");
        }
        return contactlessAlcoholInstructionsFragmentArgs;
    }

    public static ContactlessAlcoholInstructionsFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
        ContactlessAlcoholInstructionsFragmentArgs contactlessAlcoholInstructionsFragmentArgs = new ContactlessAlcoholInstructionsFragmentArgs();
        // Unlike fromBundle, this sets no class loader and makes no Parcelable or Serializable
        // check. The presence and null rules are the same.
        if (savedStateHandle.contains("params")) {
            AlcoholInstructionsParams alcoholInstructionsParams = (AlcoholInstructionsParams) savedStateHandle.get("params");
            if (alcoholInstructionsParams != null) {
                contactlessAlcoholInstructionsFragmentArgs.arguments.put("params", alcoholInstructionsParams);
            } else {
                throw new IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"params\" is missing and does not have an android:defaultValue");
        }
        return contactlessAlcoholInstructionsFragmentArgs;
    }

    public AlcoholInstructionsParams getParams() {
        return (AlcoholInstructionsParams) this.arguments.get("params");
    }

    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("params")) {
            AlcoholInstructionsParams alcoholInstructionsParams = (AlcoholInstructionsParams) this.arguments.get("params");
            // The null test would send a null value down the Parcelable branch, since casting null
            // succeeds for any type. The map never holds null, so in practice the declared type
            // picks the branch.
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

    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle savedStateHandle = new SavedStateHandle();
        // Mirrors toBundle and prefers Parcelable whenever the declared type allows it.
        if (this.arguments.containsKey("params")) {
            AlcoholInstructionsParams alcoholInstructionsParams = (AlcoholInstructionsParams) this.arguments.get("params");
            if (Parcelable.class.isAssignableFrom(AlcoholInstructionsParams.class) || alcoholInstructionsParams == null) {
                savedStateHandle.set("params", Parcelable.class.cast(alcoholInstructionsParams));
            } else if (Serializable.class.isAssignableFrom(AlcoholInstructionsParams.class)) {
                savedStateHandle.set("params", Serializable.class.cast(alcoholInstructionsParams));
            } else {
                throw new UnsupportedOperationException(AlcoholInstructionsParams.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return savedStateHandle;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        ContactlessAlcoholInstructionsFragmentArgs contactlessAlcoholInstructionsFragmentArgs = (ContactlessAlcoholInstructionsFragmentArgs) obj;
        // Instances differ if only one of them holds the key; otherwise the params values decide,
        // and two nulls count as equal. For example, two args built from the same params object
        // are equal.
        if (this.arguments.containsKey("params") != contactlessAlcoholInstructionsFragmentArgs.arguments.containsKey("params")) {
            return false;
        }
        if (getParams() != null) {
            return getParams().equals(contactlessAlcoholInstructionsFragmentArgs.getParams());
        }
        return contactlessAlcoholInstructionsFragmentArgs.getParams() == null;
    }

    public int hashCode() {
        // Agrees with equals, since equal params give equal hashes. A null params gives 31, which
        // is 31 + 0.
        return 31 + (getParams() != null ? getParams().hashCode() : 0);
    }

    public String toString() {
        return "ContactlessAlcoholInstructionsFragmentArgs{params=" + getParams() + "}";
    }

    /**
     * Collects params for a new instance. build copies the map, so one Builder can produce several
     * independent instances.
     */
    public static final class Builder {
        private final HashMap arguments;

        /**
         * Starts from the entries of an existing instance, copied so that edits here leave that
         * instance unchanged.
         */
        public Builder(ContactlessAlcoholInstructionsFragmentArgs contactlessAlcoholInstructionsFragmentArgs) {
            HashMap hashMap = new HashMap();
            this.arguments = hashMap;
            hashMap.putAll(contactlessAlcoholInstructionsFragmentArgs.arguments);
        }

        /**
         * Params are required up front, so every built instance contains the key.
         */
        public Builder(AlcoholInstructionsParams alcoholInstructionsParams) {
            HashMap hashMap = new HashMap();
            this.arguments = hashMap;
            if (alcoholInstructionsParams != null) {
                hashMap.put("params", alcoholInstructionsParams);
                return;
            }
            throw new IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.");
        }

        public ContactlessAlcoholInstructionsFragmentArgs build() {
            return new ContactlessAlcoholInstructionsFragmentArgs(this.arguments, 0);
        }

        public AlcoholInstructionsParams getParams() {
            return (AlcoholInstructionsParams) this.arguments.get("params");
        }

        /**
         * Returns this so calls can be chained, and rejects null with the same message as the
         * factories.
         */
        public Builder setParams(AlcoholInstructionsParams alcoholInstructionsParams) {
            if (alcoholInstructionsParams != null) {
                this.arguments.put("params", alcoholInstructionsParams);
                return this;
            }
            throw new IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.");
        }
    }
}

/*
 * Carries the one required navigation argument into the partner-details screen: a
 * PartnershipAndOffer kept under the key "args". An instance comes from fromBundle,
 * fromSavedStateHandle or the nested Builder, and each of these throws on a missing or null value.
 * toBundle and toSavedStateHandle write the value back under the same key, choosing the Parcelable
 * or Serializable form by the runtime type of PartnershipAndOffer. Equality and hashing look only
 * at that value.
 */
package ca.lorsazo.customer.partnersandoffers.concrete.ui.partnerdetails;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.SavedStateHandle;

import ca.lorsazo.customer.partnersandoffers.concrete.data.model.PartnershipAndOffer;

import java.util.HashMap;

public class PartnerDetailsFragmentArgs implements androidx.navigation.NavArgs {
    /**
     * Holds at most the "args" entry, and all public ways of filling it refuse null.
     */
    private final java.util.HashMap arguments = new java.util.HashMap();

    private PartnerDetailsFragmentArgs() {
    }

    /**
     * Takes a copy of the Builder's entries, so later changes on the Builder do not reach this
     * instance.
     */
    private PartnerDetailsFragmentArgs(java.util.HashMap hashMap) {
        this.arguments.putAll(hashMap);
    }

    @NonNull
    public static PartnerDetailsFragmentArgs fromBundle(@NonNull android.os.Bundle bundle) {
        PartnerDetailsFragmentArgs partnerDetailsFragmentArgs = new PartnerDetailsFragmentArgs();
        // Sets the class loader so the Bundle can locate PartnershipAndOffer when it reconstructs
        // the stored value.
        bundle.setClassLoader(PartnerDetailsFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("args")) {
            // Fails before the read if the type could not have been stored in a Bundle.
            if (!android.os.Parcelable.class.isAssignableFrom(PartnershipAndOffer.class) && !java.io.Serializable.class.isAssignableFrom(PartnershipAndOffer.class)) {
                throw new UnsupportedOperationException(PartnershipAndOffer.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            // The cast throws ClassCastException if a different type was stored under "args".
            PartnershipAndOffer partnershipAndOffer = (PartnershipAndOffer) bundle.get("args");
            // A present key whose value is null is treated as an error, just like a missing key.
            if (partnershipAndOffer == null) {
                throw new IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.");
            }
            partnerDetailsFragmentArgs.arguments.put("args", partnershipAndOffer);
        } else {
            throw new IllegalArgumentException("Required argument \"args\" is missing and does not have an android:defaultValue");
        }
        return partnerDetailsFragmentArgs;
    }

    @NonNull
    public static PartnerDetailsFragmentArgs fromSavedStateHandle(@NonNull androidx.lifecycle.SavedStateHandle savedStateHandle) {
        PartnerDetailsFragmentArgs partnerDetailsFragmentArgs = new PartnerDetailsFragmentArgs();
        // No class loader setup or type check is done here, unlike fromBundle; the missing and
        // null cases throw the same messages.
        if (savedStateHandle.contains("args")) {
            PartnershipAndOffer partnershipAndOffer = (PartnershipAndOffer) savedStateHandle.get("args");
            if (partnershipAndOffer == null) {
                throw new IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.");
            }
            partnerDetailsFragmentArgs.arguments.put("args", partnershipAndOffer);
        } else {
            throw new IllegalArgumentException("Required argument \"args\" is missing and does not have an android:defaultValue");
        }
        return partnerDetailsFragmentArgs;
    }

    @Override // java.lang.Object
    public boolean equals(@Nullable java.lang.Object obj) {
        if (this == obj) {
            return true;
        }
        // Because getClass is compared, a subclass instance is never equal to this class.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        PartnerDetailsFragmentArgs partnerDetailsFragmentArgs = (PartnerDetailsFragmentArgs) obj;
        // Instances differ if only one of them contains the key.
        if (this.arguments.containsKey("args") != partnerDetailsFragmentArgs.arguments.containsKey("args")) {
            return false;
        }
        if (getArgs() == null ? partnerDetailsFragmentArgs.getArgs() == null : getArgs().equals(partnerDetailsFragmentArgs.getArgs())) {
            return true;
        }
        return false;
    }

    @NonNull
    public PartnershipAndOffer getArgs() {
        return (PartnershipAndOffer) this.arguments.get("args");
    }

    @Override // java.lang.Object
    public int hashCode() {
        // For example, an args hash of 7 yields 38, and an absent value yields 31.
        return 31 + (getArgs() != null ? getArgs().hashCode() : 0);
    }

    @NonNull
    public android.os.Bundle toBundle() {
        Bundle bundle = new Bundle();
        // Without the key, the result is an empty Bundle.
        if (this.arguments.containsKey("args")) {
            PartnershipAndOffer partnershipAndOffer = (PartnershipAndOffer) this.arguments.get("args");
            // The Parcelable branch wins for a type that implements both interfaces, and it also
            // handles null, because a null cast always succeeds.
            if (android.os.Parcelable.class.isAssignableFrom(PartnershipAndOffer.class) || partnershipAndOffer == null) {
                bundle.putParcelable("args", android.os.Parcelable.class.cast(partnershipAndOffer));
            } else if (java.io.Serializable.class.isAssignableFrom(PartnershipAndOffer.class)) {
                bundle.putSerializable("args", java.io.Serializable.class.cast(partnershipAndOffer));
            } else {
                throw new UnsupportedOperationException(PartnershipAndOffer.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return bundle;
    }

    @NonNull
    public androidx.lifecycle.SavedStateHandle toSavedStateHandle() {
        // Uses the same branch order and key as toBundle, but it writes into a new
        // SavedStateHandle.
        SavedStateHandle savedStateHandle = new SavedStateHandle();
        if (this.arguments.containsKey("args")) {
            PartnershipAndOffer partnershipAndOffer = (PartnershipAndOffer) this.arguments.get("args");
            if (android.os.Parcelable.class.isAssignableFrom(PartnershipAndOffer.class) || partnershipAndOffer == null) {
                savedStateHandle.set("args", android.os.Parcelable.class.cast(partnershipAndOffer));
            } else if (java.io.Serializable.class.isAssignableFrom(PartnershipAndOffer.class)) {
                savedStateHandle.set("args", java.io.Serializable.class.cast(partnershipAndOffer));
            } else {
                throw new UnsupportedOperationException(PartnershipAndOffer.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return savedStateHandle;
    }

    @Override // java.lang.Object
    @NonNull
    public java.lang.String toString() {
        return "PartnerDetailsFragmentArgs{args=" + getArgs() + "}";
    }

    /**
     * Copies an instance or starts from a required value; setArgs then replaces it, and build
     * creates a fresh PartnerDetailsFragmentArgs.
     */
    public static final class Builder {
        private final java.util.HashMap arguments;

        public Builder(@NonNull PartnerDetailsFragmentArgs partnerDetailsFragmentArgs) {
            HashMap hashMap = new HashMap();
            this.arguments = hashMap;
            // Copies rather than shares the map, so the source instance is unaffected by setArgs
            // here.
            hashMap.putAll(partnerDetailsFragmentArgs.arguments);
        }

        public Builder(@NonNull PartnershipAndOffer partnershipAndOffer) {
            HashMap hashMap = new HashMap();
            this.arguments = hashMap;
            if (partnershipAndOffer == null) {
                throw new IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.");
            }
            hashMap.put("args", partnershipAndOffer);
        }

        @NonNull
        public PartnerDetailsFragmentArgs build() {
            // The constructor copies the map, so this Builder stays reusable after build.
            return new PartnerDetailsFragmentArgs(this.arguments);
        }

        @NonNull
        public PartnershipAndOffer getArgs() {
            return (PartnershipAndOffer) this.arguments.get("args");
        }

        @NonNull
        public Builder setArgs(@NonNull PartnershipAndOffer partnershipAndOffer) {
            // Returns this for chaining; a null argument throws and leaves the stored value
            // unchanged.
            if (partnershipAndOffer != null) {
                this.arguments.put("args", partnershipAndOffer);
                return this;
            }
            throw new IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.");
        }
    }
}

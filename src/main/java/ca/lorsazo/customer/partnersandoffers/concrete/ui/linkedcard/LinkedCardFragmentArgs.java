/*
 * Carries the one required navigation argument, a PartnershipAndOffer stored under the key "args",
 * into the linked-card screen. An instance is filled from an incoming Bundle or SavedStateHandle,
 * or through the nested Builder, and each path rejects a missing or null value. Every path keeps
 * the value in one private map under that key. toBundle and toSavedStateHandle write the same key
 * back, choosing the Parcelable or Serializable form by the runtime type of PartnershipAndOffer,
 * so fromBundle(toBundle()) gives an equal object. equals and hashCode depend only on that single
 * value.
 */
package ca.lorsazo.customer.partnersandoffers.concrete.ui.linkedcard;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.SavedStateHandle;

import java.util.HashMap;

public class LinkedCardFragmentArgs implements androidx.navigation.NavArgs {
    /**
     * Holds at most the one "args" entry; fromBundle, fromSavedStateHandle, both Builder
     * constructors and setArgs refuse null before storing it.
     */
    private final java.util.HashMap arguments = new java.util.HashMap();

    /**
     * Starts with an empty map, which fromBundle and fromSavedStateHandle fill before they return
     * the instance.
     */
    private LinkedCardFragmentArgs() {
    }

    /**
     * Copies the Builder's entries rather than keeping its map, so calling setArgs on the Builder
     * afterwards does not change an instance already built.
     */
    private LinkedCardFragmentArgs(java.util.HashMap hashMap) {
        this.arguments.putAll(hashMap);
    }

    @NonNull
    public static LinkedCardFragmentArgs fromBundle(@NonNull android.os.Bundle bundle) {
        LinkedCardFragmentArgs linkedCardFragmentArgs = new LinkedCardFragmentArgs();
        // Uses this class's loader so the Bundle can find the PartnershipAndOffer class when it
        // unparcels the stored value in bundle.get below.
        bundle.setClassLoader(LinkedCardFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("args")) {
            // Stops before reading if the declared type could never have been put into a Bundle as
            // a Parcelable or Serializable.
            if (!android.os.Parcelable.class.isAssignableFrom(ca.lorsazo.customer.partnersandoffers.concrete.data.model.PartnershipAndOffer.class) && !java.io.Serializable.class.isAssignableFrom(ca.lorsazo.customer.partnersandoffers.concrete.data.model.PartnershipAndOffer.class)) {
                throw new UnsupportedOperationException(ca.lorsazo.customer.partnersandoffers.concrete.data.model.PartnershipAndOffer.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            // bundle.get returns Object, so if some other type was stored under "args" this cast
            // throws ClassCastException.
            ca.lorsazo.customer.partnersandoffers.concrete.data.model.PartnershipAndOffer partnershipAndOffer = (ca.lorsazo.customer.partnersandoffers.concrete.data.model.PartnershipAndOffer) bundle.get("args");
            // A key that is present but holds null is rejected in the same way as a missing key.
            if (partnershipAndOffer == null) {
                throw new IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.");
            }
            linkedCardFragmentArgs.arguments.put("args", partnershipAndOffer);
        } else {
            // There is no default value to fall back on, so a Bundle without "args" fails at once
            // instead of producing an empty instance.
            throw new IllegalArgumentException("Required argument \"args\" is missing and does not have an android:defaultValue");
        }
        return linkedCardFragmentArgs;
    }

    @NonNull
    public static LinkedCardFragmentArgs fromSavedStateHandle(@NonNull androidx.lifecycle.SavedStateHandle savedStateHandle) {
        LinkedCardFragmentArgs linkedCardFragmentArgs = new LinkedCardFragmentArgs();
        // Unlike fromBundle, no class loader is set and no Parcelable or Serializable check is
        // made before the read; the missing and null cases throw the same IllegalArgumentException
        // messages.
        if (savedStateHandle.contains("args")) {
            ca.lorsazo.customer.partnersandoffers.concrete.data.model.PartnershipAndOffer partnershipAndOffer = (ca.lorsazo.customer.partnersandoffers.concrete.data.model.PartnershipAndOffer) savedStateHandle.get("args");
            if (partnershipAndOffer == null) {
                throw new IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.");
            }
            linkedCardFragmentArgs.arguments.put("args", partnershipAndOffer);
        } else {
            throw new IllegalArgumentException("Required argument \"args\" is missing and does not have an android:defaultValue");
        }
        return linkedCardFragmentArgs;
    }

    @Override // java.lang.Object
    public boolean equals(@Nullable java.lang.Object obj) {
        if (this == obj) {
            return true;
        }
        // Comparing getClass rather than using instanceof means an instance of a subclass never
        // equals an instance of this class.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        LinkedCardFragmentArgs linkedCardFragmentArgs = (LinkedCardFragmentArgs) obj;
        // An instance that has the key and one that lacks it are unequal, even though getArgs
        // would return null only for the one without it.
        if (this.arguments.containsKey("args") != linkedCardFragmentArgs.arguments.containsKey("args")) {
            return false;
        }
        // Null-safe comparison that delegates to PartnershipAndOffer.equals when a value is
        // present.
        if (getArgs() == null ? linkedCardFragmentArgs.getArgs() == null : getArgs().equals(linkedCardFragmentArgs.getArgs())) {
            return true;
        }
        return false;
    }

    @NonNull
    public ca.lorsazo.customer.partnersandoffers.concrete.data.model.PartnershipAndOffer getArgs() {
        // Returns null only when the map lacks "args", which the public construction paths do not
        // allow.
        return (ca.lorsazo.customer.partnersandoffers.concrete.data.model.PartnershipAndOffer) this.arguments.get("args");
    }

    @Override // java.lang.Object
    public int hashCode() {
        // The constant 31 is the seed for the one field; for example, an args hash of 5 gives 36,
        // and an absent value gives 31.
        return 31 + (getArgs() != null ? getArgs().hashCode() : 0);
    }

    @NonNull
    public android.os.Bundle toBundle() {
        Bundle bundle = new Bundle();
        // If the key is absent, the method returns an empty Bundle rather than failing.
        if (this.arguments.containsKey("args")) {
            ca.lorsazo.customer.partnersandoffers.concrete.data.model.PartnershipAndOffer partnershipAndOffer = (ca.lorsazo.customer.partnersandoffers.concrete.data.model.PartnershipAndOffer) this.arguments.get("args");
            // Parcelable is tested first, so a type that implements both interfaces is written
            // with putParcelable. A null value also takes this branch, because casting null
            // succeeds for any type.
            if (android.os.Parcelable.class.isAssignableFrom(ca.lorsazo.customer.partnersandoffers.concrete.data.model.PartnershipAndOffer.class) || partnershipAndOffer == null) {
                bundle.putParcelable("args", android.os.Parcelable.class.cast(partnershipAndOffer));
            } else if (java.io.Serializable.class.isAssignableFrom(ca.lorsazo.customer.partnersandoffers.concrete.data.model.PartnershipAndOffer.class)) {
                bundle.putSerializable("args", java.io.Serializable.class.cast(partnershipAndOffer));
            } else {
                // Reached only when PartnershipAndOffer is neither Parcelable nor Serializable and
                // the value is non-null.
                throw new UnsupportedOperationException(ca.lorsazo.customer.partnersandoffers.concrete.data.model.PartnershipAndOffer.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return bundle;
    }

    @NonNull
    public androidx.lifecycle.SavedStateHandle toSavedStateHandle() {
        // Follows the same branch order as toBundle, but it stores into a new SavedStateHandle
        // under the same "args" key.
        SavedStateHandle savedStateHandle = new SavedStateHandle();
        if (this.arguments.containsKey("args")) {
            ca.lorsazo.customer.partnersandoffers.concrete.data.model.PartnershipAndOffer partnershipAndOffer = (ca.lorsazo.customer.partnersandoffers.concrete.data.model.PartnershipAndOffer) this.arguments.get("args");
            if (android.os.Parcelable.class.isAssignableFrom(ca.lorsazo.customer.partnersandoffers.concrete.data.model.PartnershipAndOffer.class) || partnershipAndOffer == null) {
                savedStateHandle.set("args", android.os.Parcelable.class.cast(partnershipAndOffer));
            } else if (java.io.Serializable.class.isAssignableFrom(ca.lorsazo.customer.partnersandoffers.concrete.data.model.PartnershipAndOffer.class)) {
                savedStateHandle.set("args", java.io.Serializable.class.cast(partnershipAndOffer));
            } else {
                throw new UnsupportedOperationException(ca.lorsazo.customer.partnersandoffers.concrete.data.model.PartnershipAndOffer.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return savedStateHandle;
    }

    @Override // java.lang.Object
    @NonNull
    public java.lang.String toString() {
        // Used only for display; the text embeds whatever PartnershipAndOffer.toString returns.
        return "LinkedCardFragmentArgs{args=" + getArgs() + "}";
    }

    /**
     * Either copies an existing instance or starts from a required value. setArgs then replaces
     * that value, and build creates a new LinkedCardFragmentArgs.
     */
    public static final class Builder {
        private final java.util.HashMap arguments;

        public Builder(@NonNull LinkedCardFragmentArgs linkedCardFragmentArgs) {
            HashMap hashMap = new HashMap();
            this.arguments = hashMap;
            // Copies the source map instead of sharing it, so setArgs on this Builder leaves the
            // source instance unchanged.
            hashMap.putAll(linkedCardFragmentArgs.arguments);
        }

        public Builder(@NonNull ca.lorsazo.customer.partnersandoffers.concrete.data.model.PartnershipAndOffer partnershipAndOffer) {
            HashMap hashMap = new HashMap();
            this.arguments = hashMap;
            // The value is checked before it is stored, so a Builder created here never holds a
            // null value.
            if (partnershipAndOffer == null) {
                throw new IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.");
            }
            hashMap.put("args", partnershipAndOffer);
        }

        @NonNull
        public LinkedCardFragmentArgs build() {
            // The private constructor copies this map, so the same Builder can be changed and
            // built again without affecting earlier results.
            return new LinkedCardFragmentArgs(this.arguments);
        }

        @NonNull
        public ca.lorsazo.customer.partnersandoffers.concrete.data.model.PartnershipAndOffer getArgs() {
            return (ca.lorsazo.customer.partnersandoffers.concrete.data.model.PartnershipAndOffer) this.arguments.get("args");
        }

        @NonNull
        public Builder setArgs(@NonNull ca.lorsazo.customer.partnersandoffers.concrete.data.model.PartnershipAndOffer partnershipAndOffer) {
            // Returns this to allow chaining; on null it throws and leaves the current value in
            // place.
            if (partnershipAndOffer != null) {
                this.arguments.put("args", partnershipAndOffer);
                return this;
            }
            throw new IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.");
        }
    }
}

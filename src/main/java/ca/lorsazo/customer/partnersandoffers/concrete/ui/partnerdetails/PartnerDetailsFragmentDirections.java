/*
 * Describes the one navigation step defined for the partner-details screen: the to_eligible_cards
 * action, which carries a required PartnershipAndOffer under the key "args". The static factory
 * creates a ToEligibleCards holding that value. The navigation library reads getActionId for the
 * destination and getArguments for the Bundle passed along. equals and hashCode combine the
 * argument with the action id.
 */
package ca.lorsazo.customer.partnersandoffers.concrete.ui.partnerdetails;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ca.lorsazo.customer.concrete.partnersandoffers.R;
import ca.lorsazo.customer.partnersandoffers.concrete.data.model.PartnershipAndOffer;

public class PartnerDetailsFragmentDirections {
    /**
     * Private, because the class only serves as a holder for its static factory and nested type.
     */
    private PartnerDetailsFragmentDirections() {
    }

    @NonNull
    public static ToEligibleCards toEligibleCards(@NonNull PartnershipAndOffer partnershipAndOffer) {
        return new ToEligibleCards(partnershipAndOffer);
    }

    /**
     * Holds its argument in a private map under "args"; the constructor and setArgs both reject
     * null, so the map is never left without a value.
     */
    public static class ToEligibleCards implements androidx.navigation.NavDirections {
        private final java.util.HashMap arguments = new java.util.HashMap();

        /**
         * Private, so instances are created only through toEligibleCards.
         */
        private ToEligibleCards(@NonNull PartnershipAndOffer partnershipAndOffer) {
            if (partnershipAndOffer != null) {
                this.arguments.put("args", partnershipAndOffer);
                return;
            }
            throw new IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.");
        }

        @Override // java.lang.Object
        public boolean equals(@Nullable java.lang.Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj == null || getClass() != obj.getClass()) {
                return false;
            }
            ToEligibleCards toEligibleCards = (ToEligibleCards) obj;
            if (this.arguments.containsKey("args") != toEligibleCards.arguments.containsKey("args")) {
                return false;
            }
            if (getArgs() == null ? toEligibleCards.getArgs() == null : getArgs().equals(toEligibleCards.getArgs())) {
                // Reached only when the arguments match; two directions are equal only if they
                // also share the same action id.
                return getActionId() == toEligibleCards.getActionId();
            }
            return false;
        }

        @Override // androidx.navigation.NavDirections
        public int getActionId() {
            return R.id.to_eligible_cards;
        }

        @NonNull
        public PartnershipAndOffer getArgs() {
            return (PartnershipAndOffer) this.arguments.get("args");
        }

        @Override // androidx.navigation.NavDirections
        @NonNull
        public android.os.Bundle getArguments() {
            Bundle bundle = new Bundle();
            if (this.arguments.containsKey("args")) {
                PartnershipAndOffer partnershipAndOffer = (PartnershipAndOffer) this.arguments.get("args");
                // Parcelable is tried first and also takes a null value; Serializable is used only
                // for a non-null value whose type is not Parcelable.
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

        @Override // java.lang.Object
        public int hashCode() {
            // Folds the argument hash and the action id with the multiplier 31; an argument hash
            // of 0 gives 961 plus the action id.
            return (((getArgs() != null ? getArgs().hashCode() : 0) + 31) * 31) + getActionId();
        }

        /**
         * Replaces the argument in place and returns this for chaining; null throws without
         * changing the stored value.
         */
        @NonNull
        public ToEligibleCards setArgs(@NonNull PartnershipAndOffer partnershipAndOffer) {
            if (partnershipAndOffer != null) {
                this.arguments.put("args", partnershipAndOffer);
                return this;
            }
            throw new IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.");
        }

        @Override // java.lang.Object
        @NonNull
        public java.lang.String toString() {
            // Shows the action id before the argument value, for display only.
            return "ToEligibleCards(actionId=" + getActionId() + "){args=" + getArgs() + "}";
        }
    }
}

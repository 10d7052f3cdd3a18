/*
 * Builds the two navigation actions that leave the partnerships-and-offers screen, each pairing a
 * fixed action id from R.id with one PartnershipAndOffer stored under the key "args". The static
 * factories are the only way to create an action, since the constructors are private, and they
 * reject null, so every action holds a value. When getArguments is called, the stored object goes
 * into a fresh Bundle as Parcelable or Serializable, chosen by what PartnershipAndOffer
 * implements. ToLinkedCards and ToPartnerDetails differ only in their action id and their toString
 * label.
 */
package ca.lorsazo.customer.partnersandoffers.concrete.ui.partnershipsandoffers;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import ca.lorsazo.customer.concrete.partnersandoffers.R;
import ca.lorsazo.customer.partnersandoffers.concrete.data.model.PartnershipAndOffer;

import java.io.Serializable;
import java.util.HashMap;

public class PartnershipsOffersFragmentDirections {
    /**
     * Private, so the class is used only through its static factories.
     */
    private PartnershipsOffersFragmentDirections() {
    }

    /**
     * Entry point for the linked-cards action; throws IllegalArgumentException when
     * partnershipAndOffer is null.
     */
    public static ToLinkedCards toLinkedCards(PartnershipAndOffer partnershipAndOffer) {
        return new ToLinkedCards(partnershipAndOffer);
    }

    public static ToPartnerDetails toPartnerDetails(PartnershipAndOffer partnershipAndOffer) {
        return new ToPartnerDetails(partnershipAndOffer);
    }

    public static class ToLinkedCards implements NavDirections {
        /**
         * Maps argument name to value; after construction it always holds "args" with a non-null
         * PartnershipAndOffer.
         */
        private final HashMap arguments;

        @Override // androidx.navigation.NavDirections
        public int getActionId() {
            // Action id that NavController uses to find the destination; equals and hashCode also
            // use it.
            return R.id.to_linked_cards;
        }

        private ToLinkedCards(PartnershipAndOffer partnershipAndOffer) {
            this.arguments = new HashMap();
            if (partnershipAndOffer != null) {
                this.arguments.put("args", partnershipAndOffer);
                return;
            }
            throw new IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.");
        }

        /**
         * Replaces the value in place and returns this for chaining; null is refused, as in the
         * constructor.
         */
        public ToLinkedCards setArgs(PartnershipAndOffer partnershipAndOffer) {
            if (partnershipAndOffer != null) {
                this.arguments.put("args", partnershipAndOffer);
                return this;
            }
            throw new IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.");
        }

        @Override // androidx.navigation.NavDirections
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            if (this.arguments.containsKey("args")) {
                PartnershipAndOffer partnershipAndOffer = (PartnershipAndOffer) this.arguments.get("args");
                // The test is on the declared class, not the instance, so whether
                // PartnershipAndOffer implements Parcelable fixes the branch. Serializable is
                // tried only if it does not, and a class with neither fails here with
                // UnsupportedOperationException.
                if (Parcelable.class.isAssignableFrom(PartnershipAndOffer.class) || partnershipAndOffer == null) {
                    bundle.putParcelable("args", Parcelable.class.cast(partnershipAndOffer));
                } else if (Serializable.class.isAssignableFrom(PartnershipAndOffer.class)) {
                    bundle.putSerializable("args", Serializable.class.cast(partnershipAndOffer));
                } else {
                    throw new UnsupportedOperationException(PartnershipAndOffer.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            return bundle;
        }

        public PartnershipAndOffer getArgs() {
            return (PartnershipAndOffer) this.arguments.get("args");
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj == null || getClass() != obj.getClass()) {
                return false;
            }
            ToLinkedCards toLinkedCards = (ToLinkedCards) obj;
            if (this.arguments.containsKey("args") != toLinkedCards.arguments.containsKey("args")) {
                return false;
            }
            // Equal only when args match by their own equals and the action ids agree.
            if (getArgs() == null ? toLinkedCards.getArgs() == null : getArgs().equals(toLinkedCards.getArgs())) {
                return getActionId() == toLinkedCards.getActionId();
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Example: if args hashes to 5, the result is (5 + 31) * 31 + actionId = 1116 +
            // actionId.
            return (((getArgs() != null ? getArgs().hashCode() : 0) + 31) * 31) + getActionId();
        }

        @Override
        public String toString() {
            return "ToLinkedCards(actionId=" + getActionId() + "){args=" + getArgs() + "}";
        }
    }

    /**
     * Mirrors ToLinkedCards except for the action id, taken from R.id.to_partner_details, and its
     * toString label.
     */
    public static class ToPartnerDetails implements NavDirections {
        private final HashMap arguments;

        @Override // androidx.navigation.NavDirections
        public int getActionId() {
            return R.id.to_partner_details;
        }

        /**
         * Reached only through toPartnerDetails, which passes its argument straight here.
         */
        private ToPartnerDetails(PartnershipAndOffer partnershipAndOffer) {
            this.arguments = new HashMap();
            if (partnershipAndOffer != null) {
                this.arguments.put("args", partnershipAndOffer);
                return;
            }
            throw new IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.");
        }

        public ToPartnerDetails setArgs(PartnershipAndOffer partnershipAndOffer) {
            if (partnershipAndOffer != null) {
                this.arguments.put("args", partnershipAndOffer);
                return this;
            }
            throw new IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.");
        }

        @Override // androidx.navigation.NavDirections
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            if (this.arguments.containsKey("args")) {
                PartnershipAndOffer partnershipAndOffer = (PartnershipAndOffer) this.arguments.get("args");
                // Same choice as in ToLinkedCards: Parcelable if the class implements it,
                // otherwise Serializable, otherwise UnsupportedOperationException when
                // getArguments is called.
                if (Parcelable.class.isAssignableFrom(PartnershipAndOffer.class) || partnershipAndOffer == null) {
                    bundle.putParcelable("args", Parcelable.class.cast(partnershipAndOffer));
                } else if (Serializable.class.isAssignableFrom(PartnershipAndOffer.class)) {
                    bundle.putSerializable("args", Serializable.class.cast(partnershipAndOffer));
                } else {
                    throw new UnsupportedOperationException(PartnershipAndOffer.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            return bundle;
        }

        public PartnershipAndOffer getArgs() {
            return (PartnershipAndOffer) this.arguments.get("args");
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj == null || getClass() != obj.getClass()) {
                return false;
            }
            ToPartnerDetails toPartnerDetails = (ToPartnerDetails) obj;
            if (this.arguments.containsKey("args") != toPartnerDetails.arguments.containsKey("args")) {
                return false;
            }
            // Compares args by their own equals, then the action id, just as ToLinkedCards does.
            if (getArgs() == null ? toPartnerDetails.getArgs() == null : getArgs().equals(toPartnerDetails.getArgs())) {
                return getActionId() == toPartnerDetails.getActionId();
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Same formula as ToLinkedCards, so the two action types with equal args hash
            // differently only through their action id term.
            return (((getArgs() != null ? getArgs().hashCode() : 0) + 31) * 31) + getActionId();
        }

        @Override
        public String toString() {
            return "ToPartnerDetails(actionId=" + getActionId() + "){args=" + getArgs() + "}";
        }
    }
}

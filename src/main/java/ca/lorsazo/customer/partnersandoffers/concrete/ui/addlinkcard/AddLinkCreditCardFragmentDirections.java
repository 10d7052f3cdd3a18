/*
 * Describes the navigation action with id to_linked_cards, which carries one required
 * PartnershipAndOffer under the key "args". The static factory wraps the value in a ToLinkedCards
 * object. A NavController can pass that object to navigate, which reads the destination from
 * getActionId and the payload from getArguments.
 */
package ca.lorsazo.customer.partnersandoffers.concrete.ui.addlinkcard;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import ca.lorsazo.customer.concrete.partnersandoffers.R;
import ca.lorsazo.customer.partnersandoffers.concrete.data.model.PartnershipAndOffer;

import java.io.Serializable;
import java.util.HashMap;

public class AddLinkCreditCardFragmentDirections {
  /**
   * The private constructor leaves the static factory as the only entry point.
   */
  private AddLinkCreditCardFragmentDirections() {
  }

  @NonNull
  public static ToLinkedCards toLinkedCards(@NonNull PartnershipAndOffer args) {
    return new ToLinkedCards(args);
  }

  @SuppressWarnings("unchecked")
  public static class ToLinkedCards implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ToLinkedCards(@NonNull PartnershipAndOffer args) {
      if (args == null) {
        throw new IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("args", args);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ToLinkedCards setArgs(@NonNull PartnershipAndOffer args) {
      if (args == null) {
        throw new IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("args", args);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("args")) {
        PartnershipAndOffer args = (PartnershipAndOffer) arguments.get("args");
        // Same serialization choice as the args class: Parcelable first, then Serializable,
        // otherwise UnsupportedOperationException. A new Bundle is built on each call.
        if (Parcelable.class.isAssignableFrom(PartnershipAndOffer.class) || args == null) {
          __result.putParcelable("args", Parcelable.class.cast(args));
        } else if (Serializable.class.isAssignableFrom(PartnershipAndOffer.class)) {
          __result.putSerializable("args", Serializable.class.cast(args));
        } else {
          throw new UnsupportedOperationException(PartnershipAndOffer.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      return R.id.to_linked_cards;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public PartnershipAndOffer getArgs() {
      return (PartnershipAndOffer) arguments.get("args");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ToLinkedCards that = (ToLinkedCards) object;
      if (arguments.containsKey("args") != that.arguments.containsKey("args")) {
        return false;
      }
      if (getArgs() != null ? !getArgs().equals(that.getArgs()) : that.getArgs() != null) {
        return false;
      }
      // The action id takes part in equality, but it is a constant here, so only args can make two
      // ToLinkedCards objects differ.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getArgs() != null ? getArgs().hashCode() : 0);
      // Example: for args hashing to h, the result is (31 + h) * 31 plus the action id.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ToLinkedCards(actionId=" + getActionId() + "){"
          + "args=" + getArgs()
          + "}";
    }
  }
}

/*
 * Holds one required argument, a PartnershipAndOffer stored under the key "args", and moves it
 * between a map, an Android Bundle and a SavedStateHandle. Every way of making an instance rejects
 * a missing or null value, so each instance holds a non-null object under that key. When writing
 * the value out, the code picks putParcelable or putSerializable based on which interface
 * PartnershipAndOffer implements. equals and hashCode defer to that class's own equals and
 * hashCode.
 */
package ca.lorsazo.customer.partnersandoffers.concrete.ui.addlinkcard;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import ca.lorsazo.customer.partnersandoffers.concrete.data.model.PartnershipAndOffer;

import java.io.Serializable;
import java.util.HashMap;

public class AddLinkCreditCardFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  private AddLinkCreditCardFragmentArgs() {
  }

  private AddLinkCreditCardFragmentArgs(HashMap argumentsMap) {
    arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  public static AddLinkCreditCardFragmentArgs fromBundle(Bundle bundle) {
    AddLinkCreditCardFragmentArgs __result = new AddLinkCreditCardFragmentArgs();
    bundle.setClassLoader(AddLinkCreditCardFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("args")) {
      PartnershipAndOffer args;
      // The check is made on the declared class, not on the value, so it gives the same answer on
      // every call.
      if (Parcelable.class.isAssignableFrom(PartnershipAndOffer.class) || Serializable.class.isAssignableFrom(PartnershipAndOffer.class)) {
        args = (PartnershipAndOffer) bundle.get("args");
      } else {
        throw new UnsupportedOperationException(PartnershipAndOffer.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      // A key that is present but holds null is rejected just like an absent key, so an instance
      // made here never holds null.
      if (args == null) {
        throw new IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("args", args);
    } else {
      throw new IllegalArgumentException("Required argument \"args\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public static AddLinkCreditCardFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
    AddLinkCreditCardFragmentArgs __result = new AddLinkCreditCardFragmentArgs();
    if (savedStateHandle.contains("args")) {
      PartnershipAndOffer args;
      // On this path only presence and non-null are enforced. No Parcelable or Serializable check
      // is made.
      args = savedStateHandle.get("args");
      if (args == null) {
        throw new IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("args", args);
    } else {
      throw new IllegalArgumentException("Required argument \"args\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public PartnershipAndOffer getArgs() {
    return (PartnershipAndOffer) arguments.get("args");
  }

  @SuppressWarnings("unchecked")
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("args")) {
      PartnershipAndOffer args = (PartnershipAndOffer) arguments.get("args");
      // Parcelable is tested first, so a class that implements both interfaces is written with
      // putParcelable.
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

  @SuppressWarnings("unchecked")
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("args")) {
      PartnershipAndOffer args = (PartnershipAndOffer) arguments.get("args");
      // Makes the same choice as toBundle, so the value is stored as the same type in either
      // container.
      if (Parcelable.class.isAssignableFrom(PartnershipAndOffer.class) || args == null) {
        __result.set("args", Parcelable.class.cast(args));
      } else if (Serializable.class.isAssignableFrom(PartnershipAndOffer.class)) {
        __result.set("args", Serializable.class.cast(args));
      } else {
        throw new UnsupportedOperationException(PartnershipAndOffer.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    AddLinkCreditCardFragmentArgs that = (AddLinkCreditCardFragmentArgs) object;
    if (arguments.containsKey("args") != that.arguments.containsKey("args")) {
      return false;
    }
    // Null-aware comparison through PartnershipAndOffer.equals. Because instances hold non-null
    // values, this amounts to a plain equals call.
    if (getArgs() != null ? !getArgs().equals(that.getArgs()) : that.getArgs() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Uses 0 for null and the value's own hash otherwise. For a value hashing to h, the result is
    // 31 + h.
    result = 31 * result + (getArgs() != null ? getArgs().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "AddLinkCreditCardFragmentArgs{"
        + "args=" + getArgs()
        + "}";
  }

  /**
   * Copies the map both when constructed from an instance and in build, so an instance and a
   * builder never share a map. The PartnershipAndOffer object itself is not copied.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(AddLinkCreditCardFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    public Builder(@NonNull PartnershipAndOffer args) {
      if (args == null) {
        throw new IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("args", args);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public AddLinkCreditCardFragmentArgs build() {
      AddLinkCreditCardFragmentArgs result = new AddLinkCreditCardFragmentArgs(arguments);
      return result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Builder setArgs(@NonNull PartnershipAndOffer args) {
      if (args == null) {
        throw new IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("args", args);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public PartnershipAndOffer getArgs() {
      return (PartnershipAndOffer) arguments.get("args");
    }
  }
}

/*
 * Carries the single required "params" argument of the saved-addresses screen and converts it
 * between an Android Bundle and a typed object. fromBundle reads and checks the Bundle, toBundle
 * writes the value back as a Parcelable or Serializable, and Builder creates a new instance or
 * copies an existing one. All of these share one HashMap keyed by the string "params". equals,
 * hashCode and toString all go through getParams, so two instances compare by their params value
 * alone.
 */
package ca.lorsazo.customer.fragments;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import ca.lorsazo.customer.view.SavedAddressesParams;

import java.io.Serializable;
import java.util.HashMap;

public class SavedAddressesFragmentArgs implements NavArgs {
  /**
   * Keyed by argument name; the code here only ever stores the "params" entry, holding a
   * SavedAddressesParams.
   */
  private final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  private SavedAddressesFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private SavedAddressesFragmentArgs(HashMap argumentsMap) {
    // Copies the entries into this instance's own map, so a later setParams on the Builder that
    // produced it does not change an instance already built.
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static SavedAddressesFragmentArgs fromBundle(@NonNull Bundle bundle) {
    SavedAddressesFragmentArgs __result = new SavedAddressesFragmentArgs();
    // Lets the Bundle unparcel app classes such as SavedAddressesParams with this app's class
    // loader instead of the default one.
    bundle.setClassLoader(SavedAddressesFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("params")) {
      // The checked type is fixed, so the result is the same on every call: either every call with
      // the key present throws here, or none does.
      if (!Parcelable.class.isAssignableFrom(SavedAddressesParams.class) && !Serializable.class.isAssignableFrom(SavedAddressesParams.class)) {
        throw new UnsupportedOperationException(SavedAddressesParams.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      SavedAddressesParams params;
      // Bundle.get returns Object; the cast throws ClassCastException if the key holds a value of
      // another type.
      params = (SavedAddressesParams) bundle.get("params");
      // A key that is present but holds null is rejected just like a missing key, only with a
      // different message.
      if (params == null) {
        throw new IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("params", params);
    } else {
      // There is no default to fall back on, so a Bundle without "params" fails instead of
      // producing empty arguments.
      throw new IllegalArgumentException("Required argument \"params\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedAddressesParams getParams() {
    // Each construction path shown stores a non-null value, so this returns non-null for instances
    // made by fromBundle or Builder.
    return (SavedAddressesParams) arguments.get("params");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("params")) {
      SavedAddressesParams params = (SavedAddressesParams) arguments.get("params");
      // The Parcelable branch is tried first, and a null value is routed here too, because
      // Parcelable.class.cast(null) returns null and avoids the Serializable check.
      if (Parcelable.class.isAssignableFrom(SavedAddressesParams.class) || params == null) {
        __result.putParcelable("params", Parcelable.class.cast(params));
      } else if (Serializable.class.isAssignableFrom(SavedAddressesParams.class)) {
        __result.putSerializable("params", Serializable.class.cast(params));
      } else {
        throw new UnsupportedOperationException(SavedAddressesParams.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @Override
  @SuppressWarnings("unchecked")
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    // Comparing exact classes means an instance of any subclass is never equal to one of this
    // class.
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    SavedAddressesFragmentArgs that = (SavedAddressesFragmentArgs) object;
    if (arguments.containsKey("params") != that.arguments.containsKey("params")) {
      return false;
    }
    // Null-safe comparison: two null params count as equal, and one null with one non-null do not.
    if (getParams() != null ? !getParams().equals(that.getParams()) : that.getParams() != null) {
      return false;
    }
    return true;
  }

  @Override
  @SuppressWarnings("unchecked")
  public int hashCode() {
    int result = 1;
    // Matches equals by hashing only params, e.g. a params hash of 7 gives 31 * 1 + 7 = 38.
    result = 31 * result + (getParams() != null ? getParams().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "SavedAddressesFragmentArgs{"
        + "params=" + getParams()
        + "}";
  }

  public static class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * Starts from a copy of the original's map, so editing this builder leaves the original
     * instance unchanged.
     */
    public Builder(SavedAddressesFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull SavedAddressesParams params) {
      // @NonNull is only an annotation, so this check enforces it at runtime.
      if (params == null) {
        throw new IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("params", params);
    }

    @NonNull
    public SavedAddressesFragmentArgs build() {
      // The constructor copies the map, so calling build twice yields two independent instances.
      SavedAddressesFragmentArgs result = new SavedAddressesFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setParams(@NonNull SavedAddressesParams params) {
      if (params == null) {
        throw new IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.");
      }
      // Overwrites any earlier value and returns this builder so calls can be chained.
      this.arguments.put("params", params);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public SavedAddressesParams getParams() {
      return (SavedAddressesParams) arguments.get("params");
    }
  }
}

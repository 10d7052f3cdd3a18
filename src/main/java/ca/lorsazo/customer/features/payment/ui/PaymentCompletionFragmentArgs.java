/*
 * Carries the one required "params" argument of the payment completion screen, held in a map under
 * the key "params". Instances come from a Bundle (fromBundle), a SavedStateHandle
 * (fromSavedStateHandle) or the nested Builder, and go back out through toBundle or
 * toSavedStateHandle. Each path that stores a value rejects null with IllegalArgumentException.
 * The map is the only state, and equals, hashCode and toString all read it through getParams.
 */
package ca.lorsazo.customer.features.payment.ui;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

public class PaymentCompletionFragmentArgs implements NavArgs {
  /**
   * Raw map keyed by argument name; only the key "params" is stored, with a
   * PaymentCompletionParameters value.
   */
  private final HashMap arguments = new HashMap();

  /**
   * Used by the static factories, which fill the map right after construction.
   */
  private PaymentCompletionFragmentArgs() {
  }

  /**
   * Copies the builder's entries into this object's own map, so later setParams calls on the
   * builder do not change an args object already built; the value objects themselves are shared.
   */
  @SuppressWarnings("unchecked")
  private PaymentCompletionFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  public static PaymentCompletionFragmentArgs fromBundle(Bundle bundle) {
    PaymentCompletionFragmentArgs __result = new PaymentCompletionFragmentArgs();
    // Sets the class loader before reading, so the bundle can unpack the app's own parameter class
    // after being restored from a parcel.
    bundle.setClassLoader(PaymentCompletionFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("params")) {
      // Checks at run time that the parameter type can live in a Bundle; a type that is neither
      // Parcelable nor Serializable ends in UnsupportedOperationException even when the key is
      // present.
      if (Parcelable.class.isAssignableFrom(PaymentCompletionParameters.class) || Serializable.class.isAssignableFrom(PaymentCompletionParameters.class)) {
        // Bundle.get returns Object, so this cast throws ClassCastException if some other type was
        // stored under "params".
        PaymentCompletionParameters params = (PaymentCompletionParameters) bundle.get("params");
        // A present key with a null value is rejected like a missing key, only with a different
        // message.
        if (params == null) {
          throw new IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.");
        }
        __result.arguments.put("params", params);
      } else {
        throw new UnsupportedOperationException(PaymentCompletionParameters.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      throw new IllegalArgumentException("Required argument \"params\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  /**
   * Same checks as fromBundle, minus the class loader and the Parcelable/Serializable test, since
   * a SavedStateHandle holds objects directly.
   */
  @SuppressWarnings("unchecked")
  public static PaymentCompletionFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
    PaymentCompletionFragmentArgs __result = new PaymentCompletionFragmentArgs();
    if (savedStateHandle.contains("params")) {
      PaymentCompletionParameters params = (PaymentCompletionParameters) savedStateHandle.get("params");
      if (params == null) {
        throw new IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("params", params);
    } else {
      throw new IllegalArgumentException("Required argument \"params\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  public PaymentCompletionParameters getParams() {
    return (PaymentCompletionParameters) arguments.get("params");
  }

  /**
   * Writes the value as Parcelable when the type allows it, otherwise as Serializable; the Bundle
   * stays empty if the map has no "params".
   */
  @SuppressWarnings("unchecked")
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("params")) {
      PaymentCompletionParameters params = (PaymentCompletionParameters) arguments.get("params");
      // The "params == null" clause sends a null value down the Parcelable branch, where
      // Class.cast of null yields null.
      if (Parcelable.class.isAssignableFrom(PaymentCompletionParameters.class) || params == null) {
        __result.putParcelable("params", Parcelable.class.cast(params));
      } else if (Serializable.class.isAssignableFrom(PaymentCompletionParameters.class)) {
        __result.putSerializable("params", Serializable.class.cast(params));
      } else {
        throw new UnsupportedOperationException(PaymentCompletionParameters.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  /**
   * Mirrors toBundle, but stores into a new SavedStateHandle under the same key.
   */
  @SuppressWarnings("unchecked")
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("params")) {
      PaymentCompletionParameters params = (PaymentCompletionParameters) arguments.get("params");
      if (Parcelable.class.isAssignableFrom(PaymentCompletionParameters.class) || params == null) {
        __result.set("params", Parcelable.class.cast(params));
      } else if (Serializable.class.isAssignableFrom(PaymentCompletionParameters.class)) {
        __result.set("params", Serializable.class.cast(params));
      } else {
        throw new UnsupportedOperationException(PaymentCompletionParameters.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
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
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    PaymentCompletionFragmentArgs that = (PaymentCompletionFragmentArgs) object;
    // Objects differ if only one of them holds the key, before any values are compared.
    if (arguments.containsKey("params") != that.arguments.containsKey("params")) {
      return false;
    }
    // Null-safe comparison: equal when both values are null, otherwise decided by
    // PaymentCompletionParameters.equals.
    if (getParams() != null ? !getParams().equals(that.getParams()) : that.getParams() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // For a params hash h the result is 31 * 1 + h = 31 + h, and 31 for null, so equal args give
    // equal hashes.
    result = 31 * result + (getParams() != null ? getParams().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "PaymentCompletionFragmentArgs{"
        + "params=" + getParams()
        + "}";
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * Copies the entries of an existing args object, so edits made through the builder leave the
     * original untouched.
     */
    public Builder(PaymentCompletionFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    /**
     * Rejects null at once, so a Builder made this way always starts with a non-null "params".
     */
    @SuppressWarnings("unchecked")
    public Builder(PaymentCompletionParameters params) {
      if (params == null) {
        throw new IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("params", params);
    }

    /**
     * Each call wraps a copy of the current map, so one builder can produce several independent
     * instances.
     */
    @NonNull
    public PaymentCompletionFragmentArgs build() {
      PaymentCompletionFragmentArgs result = new PaymentCompletionFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setParams(@NonNull PaymentCompletionParameters params) {
      if (params == null) {
        throw new IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("params", params);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public PaymentCompletionParameters getParams() {
      return (PaymentCompletionParameters) arguments.get("params");
    }
  }
}

/*
 * Holds the one required EditAccountParams argument of a destination, read from and written to a
 * Bundle under the key "params". fromBundle checks the incoming Bundle and throws rather than
 * return an instance without the value, and toBundle writes it back. The nested Builder assembles
 * an instance in code. All three use the same key string and a private HashMap of argument values.
 */
package ca.lorsazo.customer.fragments;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import ca.lorsazo.customer.view.EditAccountParams;

import java.io.Serializable;
import java.util.HashMap;

public class EditAccountFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  /**
   * Used only by fromBundle, which fills the map itself after validating.
   */
  private EditAccountFragmentArgs() {
  }

  private EditAccountFragmentArgs(HashMap argumentsMap) {
    // HashMap.putAll copies the mappings, so later changes to the Builder's map leave this
    // instance alone; the values themselves are shared.
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static EditAccountFragmentArgs fromBundle(@NonNull Bundle bundle) {
    EditAccountFragmentArgs __result = new EditAccountFragmentArgs();
    // Lets the Bundle resolve app classes when it unparcels the stored value.
    bundle.setClassLoader(EditAccountFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("params")) {
      // Checks the declared type, not the value; if EditAccountParams implements neither
      // interface, every call with the key present fails here.
      if (!Parcelable.class.isAssignableFrom(EditAccountParams.class) && !Serializable.class.isAssignableFrom(EditAccountParams.class)) {
        throw new UnsupportedOperationException(EditAccountParams.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      EditAccountParams params;
      params = (EditAccountParams) bundle.get("params");
      if (params == null) {
        throw new IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("params", params);
    } else {
      // A missing key and a null value both throw IllegalArgumentException, so an instance from
      // fromBundle always holds non-null params.
      throw new IllegalArgumentException("Required argument \"params\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  public EditAccountParams getParams() {
    return (EditAccountParams) arguments.get("params");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("params")) {
      EditAccountParams params = (EditAccountParams) arguments.get("params");
      // Parcelable is written when the type implements it, otherwise Serializable, mirroring what
      // fromBundle accepts.
      if (Parcelable.class.isAssignableFrom(EditAccountParams.class) || params == null) {
        __result.putParcelable("params", Parcelable.class.cast(params));
      } else if (Serializable.class.isAssignableFrom(EditAccountParams.class)) {
        __result.putSerializable("params", Serializable.class.cast(params));
      } else {
        throw new UnsupportedOperationException(EditAccountParams.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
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
    EditAccountFragmentArgs that = (EditAccountFragmentArgs) object;
    // Key presence is compared first, then the values with equals.
    if (arguments.containsKey("params") != that.arguments.containsKey("params")) {
      return false;
    }
    if (getParams() != null ? !getParams().equals(that.getParams()) : that.getParams() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + (getParams() != null ? getParams().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "EditAccountFragmentArgs{"
        + "params=" + getParams()
        + "}";
  }

  public static class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * Starts from a copy of an existing instance's map, so setParams on the Builder leaves the
     * original unchanged.
     */
    public Builder(EditAccountFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    public Builder(@NonNull EditAccountParams params) {
      if (params == null) {
        throw new IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("params", params);
    }

    @NonNull
    public EditAccountFragmentArgs build() {
      // The constructor copies the map, so one Builder can produce several independent instances.
      EditAccountFragmentArgs result = new EditAccountFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setParams(@NonNull EditAccountParams params) {
      if (params == null) {
        throw new IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("params", params);
      return this;
    }

    @NonNull
    public EditAccountParams getParams() {
      return (EditAccountParams) arguments.get("params");
    }
  }
}

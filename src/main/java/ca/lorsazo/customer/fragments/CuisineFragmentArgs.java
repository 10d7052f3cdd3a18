/*
 * Moves a cuisine destination's single required argument between a Bundle and a typed object.
 * fromBundle reads and validates an incoming Bundle, toBundle writes it back under the same key,
 * and the nested Builder assembles an instance in code. Each of the three rejects a null or
 * missing CuisineParams.
 */
package ca.lorsazo.customer.fragments;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import ca.lorsazo.customer.view.CuisineParams;

import java.io.Serializable;
import java.util.HashMap;

public class CuisineFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  private CuisineFragmentArgs() {
  }

  /**
   * Copies the entries into this object's own map, so later setter calls on the Builder do not
   * change arguments that were already built.
   */
  private CuisineFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  public static CuisineFragmentArgs fromBundle(@NonNull Bundle bundle) {
    CuisineFragmentArgs __result = new CuisineFragmentArgs();
    // Sets the class loader so the Bundle can unmarshal the app's CuisineParams class when reading
    // it.
    bundle.setClassLoader(CuisineFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("parameters")) {
      // Checked at run time on the declared class. If it implements neither interface, reading
      // fails with UnsupportedOperationException.
      if (Parcelable.class.isAssignableFrom(CuisineParams.class) || Serializable.class.isAssignableFrom(CuisineParams.class)) {
        CuisineParams parameters = (CuisineParams) bundle.get("parameters");
        if (parameters == null) {
          throw new IllegalArgumentException("Argument \"parameters\" is marked as non-null but was passed a null value.");
        }
        __result.arguments.put("parameters", parameters);
      } else {
        throw new UnsupportedOperationException(CuisineParams.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      // The argument has no default, so an absent key is an error rather than an empty value.
      throw new IllegalArgumentException("Required argument \"parameters\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  public CuisineParams getParameters() {
    return (CuisineParams) arguments.get("parameters");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("parameters")) {
      CuisineParams parameters = (CuisineParams) arguments.get("parameters");
      // Parcelable is chosen first, so the value is written with the same kind of method that
      // fromBundle's generic get can read back.
      if (Parcelable.class.isAssignableFrom(CuisineParams.class) || parameters == null) {
        __result.putParcelable("parameters", Parcelable.class.cast(parameters));
      } else if (Serializable.class.isAssignableFrom(CuisineParams.class)) {
        __result.putSerializable("parameters", Serializable.class.cast(parameters));
      } else {
        throw new UnsupportedOperationException(CuisineParams.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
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
    CuisineFragmentArgs that = (CuisineFragmentArgs) object;
    if (arguments.containsKey("parameters") != that.arguments.containsKey("parameters")) {
      return false;
    }
    // Null-safe comparison that delegates to CuisineParams.equals.
    if (getParameters() != null ? !getParameters().equals(that.getParameters()) : that.getParameters() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + (getParameters() != null ? getParameters().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "CuisineFragmentArgs{"
        + "parameters=" + getParameters()
        + "}";
  }

  public static class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * Copies the original's map, so changes made through this Builder leave the original arguments
     * unchanged.
     */
    public Builder(CuisineFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    public Builder(@NonNull CuisineParams parameters) {
      if (parameters == null) {
        throw new IllegalArgumentException("Argument \"parameters\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("parameters", parameters);
    }

    @NonNull
    public CuisineFragmentArgs build() {
      // Each build call gets its own copy of the map, so one Builder can produce several
      // independent instances.
      CuisineFragmentArgs result = new CuisineFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setParameters(@NonNull CuisineParams parameters) {
      if (parameters == null) {
        throw new IllegalArgumentException("Argument \"parameters\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("parameters", parameters);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public CuisineParams getParameters() {
      return (CuisineParams) arguments.get("parameters");
    }
  }
}

/*
 * Carries one required argument, a ReorderDialogParams stored under the key "params", into and out
 * of a navigation destination. fromBundle and fromSavedStateHandle fill a fresh instance from
 * platform storage, and toBundle and toSavedStateHandle write it back, so the four make round
 * trips around the private map. From code, an instance with a chosen value is made through
 * Builder, whose entry points reject null. equals, hashCode and toString look only at the params
 * entry.
 */
package ca.lorsazo.customer.dialogs;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

public class ReorderDialogFragmentArgs implements NavArgs {
  /**
   * Map from argument name to value; the only key ever stored is "params", and an instance does
   * not change it after construction.
   */
  private final HashMap arguments = new HashMap();

  private ReorderDialogFragmentArgs() {
  }

  private ReorderDialogFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static ReorderDialogFragmentArgs fromBundle(@NonNull Bundle bundle) {
    ReorderDialogFragmentArgs __result = new ReorderDialogFragmentArgs();
    // Sets the class loader before reading so the bundle can rebuild the ReorderDialogParams
    // object with this app's classes.
    bundle.setClassLoader(ReorderDialogFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("params")) {
      // Checks at run time that the params type can be stored in a Bundle at all; if it is neither
      // Parcelable nor Serializable the read stops with UnsupportedOperationException before any
      // cast.
      if (Parcelable.class.isAssignableFrom(ReorderDialogParams.class) || Serializable.class.isAssignableFrom(ReorderDialogParams.class)) {
        ReorderDialogParams params = (ReorderDialogParams) bundle.get("params");
        if (params == null) {
          throw new IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.");
        }
        __result.arguments.put("params", params);
      } else {
        throw new UnsupportedOperationException(ReorderDialogParams.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      throw new IllegalArgumentException("Required argument \"params\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static ReorderDialogFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    ReorderDialogFragmentArgs __result = new ReorderDialogFragmentArgs();
    // Same rules as fromBundle: the key must be present and its value non-null, else
    // IllegalArgumentException; no class loader is set here.
    if (savedStateHandle.contains("params")) {
      ReorderDialogParams params = (ReorderDialogParams) savedStateHandle.get("params");
      if (params == null) {
        throw new IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("params", params);
    } else {
      throw new IllegalArgumentException("Required argument \"params\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  /**
   * Can be null only if the map lacks the key; every path here that fills the map puts a non-null
   * value.
   */
  @SuppressWarnings("unchecked")
  @Nullable
  public ReorderDialogParams getParams() {
    return (ReorderDialogParams) arguments.get("params");
  }

  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // An absent key leaves the bundle empty; the Parcelable branch is tried first and a null value
    // also goes there, since casting null always succeeds, and Serializable is used only when the
    // type is not Parcelable.
    if (arguments.containsKey("params")) {
      ReorderDialogParams params = (ReorderDialogParams) arguments.get("params");
      if (Parcelable.class.isAssignableFrom(ReorderDialogParams.class) || params == null) {
        __result.putParcelable("params", Parcelable.class.cast(params));
      } else if (Serializable.class.isAssignableFrom(ReorderDialogParams.class)) {
        __result.putSerializable("params", Serializable.class.cast(params));
      } else {
        throw new UnsupportedOperationException(ReorderDialogParams.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("params")) {
      ReorderDialogParams params = (ReorderDialogParams) arguments.get("params");
      if (Parcelable.class.isAssignableFrom(ReorderDialogParams.class) || params == null) {
        __result.set("params", Parcelable.class.cast(params));
      } else if (Serializable.class.isAssignableFrom(ReorderDialogParams.class)) {
        __result.set("params", Serializable.class.cast(params));
      } else {
        throw new UnsupportedOperationException(ReorderDialogParams.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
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
    ReorderDialogFragmentArgs that = (ReorderDialogFragmentArgs) object;
    // Two instances are equal only if both have or both lack the params key and their values are
    // equal by ReorderDialogParams.equals, with two nulls counting as equal.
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
    // Seeds with 1 and folds in the params hash, so params with hash h gives 31 + h, and no params
    // gives 31.
    result = 31 * result + (getParams() != null ? getParams().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "ReorderDialogFragmentArgs{"
        + "params=" + getParams()
        + "}";
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(@NonNull ReorderDialogFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull ReorderDialogParams params) {
      if (params == null) {
        throw new IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("params", params);
    }

    @NonNull
    public ReorderDialogFragmentArgs build() {
      // The constructor copies the builder's map, so calling build twice gives independent
      // instances and later setParams calls do not affect earlier results.
      ReorderDialogFragmentArgs result = new ReorderDialogFragmentArgs(arguments);
      return result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Builder setParams(@NonNull ReorderDialogParams params) {
      if (params == null) {
        throw new IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("params", params);
      return this;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public ReorderDialogParams getParams() {
      return (ReorderDialogParams) arguments.get("params");
    }
  }
}

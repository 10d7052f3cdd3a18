/*
 * Holds the navigation arguments for a destination whose single required argument, "params", is a
 * CustomDialogParams. Instances come from fromBundle, fromSavedStateHandle or Builder.build, and
 * each of these rejects a missing or null value, so getParams is non-null for any instance they
 * create. toBundle and toSavedStateHandle write the value back under the same key, choosing the
 * Parcelable or Serializable form by the declared class. equals, hashCode and toString look only
 * at that one value.
 */
package com.lorretor.lorsazo_android.fragments;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

public class CustomDialogArgs implements NavArgs {
  /**
   * Raw map keyed by argument name; the only key ever put is "params".
   */
  private final HashMap arguments = new HashMap();

  private CustomDialogArgs() {
  }

  private CustomDialogArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static CustomDialogArgs fromBundle(@NonNull Bundle bundle) {
    CustomDialogArgs __result = new CustomDialogArgs();
    // Lets the bundle unparcel the custom type with this app's class loader rather than the
    // framework's default one.
    bundle.setClassLoader(CustomDialogArgs.class.getClassLoader());
    if (bundle.containsKey("params")) {
      // Both checks test the class, not the value, so they give the same answer on every call; a
      // type that is neither Parcelable nor Serializable makes every fromBundle call throw.
      if (Parcelable.class.isAssignableFrom(CustomDialogParams.class) || Serializable.class.isAssignableFrom(CustomDialogParams.class)) {
        CustomDialogParams params = (CustomDialogParams) bundle.get("params");
        if (params == null) {
          throw new IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.");
        }
        __result.arguments.put("params", params);
      } else {
        throw new UnsupportedOperationException(CustomDialogParams.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      throw new IllegalArgumentException("Required argument \"params\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static CustomDialogArgs fromSavedStateHandle(@NonNull SavedStateHandle savedStateHandle) {
    CustomDialogArgs __result = new CustomDialogArgs();
    // Unlike fromBundle, no Parcelable or Serializable check is made here; the stored value is
    // only cast.
    if (savedStateHandle.contains("params")) {
      CustomDialogParams params = (CustomDialogParams) savedStateHandle.get("params");
      if (params == null) {
        throw new IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("params", params);
    } else {
      throw new IllegalArgumentException("Required argument \"params\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  public CustomDialogParams getParams() {
    return (CustomDialogParams) arguments.get("params");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("params")) {
      CustomDialogParams params = (CustomDialogParams) arguments.get("params");
      // The Parcelable form is chosen when the type is Parcelable; a null value would also take
      // this branch and be stored as a null parcelable entry.
      if (Parcelable.class.isAssignableFrom(CustomDialogParams.class) || params == null) {
        __result.putParcelable("params", Parcelable.class.cast(params));
      } else if (Serializable.class.isAssignableFrom(CustomDialogParams.class)) {
        __result.putSerializable("params", Serializable.class.cast(params));
      } else {
        throw new UnsupportedOperationException(CustomDialogParams.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("params")) {
      CustomDialogParams params = (CustomDialogParams) arguments.get("params");
      if (Parcelable.class.isAssignableFrom(CustomDialogParams.class) || params == null) {
        // Uses the same branch choice as toBundle, so both outputs store the value in the same
        // form.
        __result.set("params", Parcelable.class.cast(params));
      } else if (Serializable.class.isAssignableFrom(CustomDialogParams.class)) {
        __result.set("params", Serializable.class.cast(params));
      } else {
        throw new UnsupportedOperationException(CustomDialogParams.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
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
    CustomDialogArgs that = (CustomDialogArgs) object;
    // An instance holding the key differs from one without it, even if getParams would return null
    // for both.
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
    // Example: params with hash 7 gives 31 * 1 + 7 = 38; null params gives 31.
    result = 31 * result + (getParams() != null ? getParams().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "CustomDialogArgs{"
        + "params=" + getParams()
        + "}";
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(CustomDialogArgs original) {
      // Copies the entries, so later setParams calls on this builder leave the original unchanged.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull CustomDialogParams params) {
      if (params == null) {
        throw new IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("params", params);
    }

    @NonNull
    public CustomDialogArgs build() {
      // The private constructor copies the map again, so later setParams calls on this builder do
      // not alter an instance that was already built.
      CustomDialogArgs result = new CustomDialogArgs(arguments);
      return result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Builder setParams(@NonNull CustomDialogParams params) {
      if (params == null) {
        throw new IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("params", params);
      return this;
    }

    @NonNull
    public CustomDialogParams getParams() {
      return (CustomDialogParams) arguments.get("params");
    }
  }
}

/*
 * Holds the single required "params" argument of the edit-account screen in a private map keyed by
 * "params", and moves it between that map and a Bundle or SavedStateHandle. fromBundle and
 * fromSavedStateHandle read the key, reject a missing or null value with IllegalArgumentException,
 * and store it; toBundle and toSavedStateHandle write it back under the same key. The nested
 * Builder fills its own map, and build hands that map to the private copying constructor, so
 * builder changes made after build don't reach an instance already built. Equality, hash and
 * string form all go through getParams.
 */
package ca.lorsazo.customer.features.profile.ui.editaccount;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

public class EditAccountFragmentArgs implements NavArgs {
  /**
   * Keyed only by "params"; each public way to create an instance either checks that key is
   * present and non-null, or copies the map of an instance or builder that already did.
   */
  private final HashMap arguments;
  private EditAccountFragmentArgs() {
    this.arguments = new HashMap();
  }
  private EditAccountFragmentArgs(HashMap argumentsMap) {
    this.arguments = new HashMap();
    // Copies entries instead of keeping the caller's map, so a Builder that calls setParams again
    // after build leaves earlier results unchanged.
    this.arguments.putAll(argumentsMap);
  }
  @NonNull
  @SuppressWarnings("unchecked")
  public static EditAccountFragmentArgs fromBundle(Bundle bundle) {
    EditAccountFragmentArgs __result = new EditAccountFragmentArgs();
    // The loader is set before any read so the bundle can unmarshal EditAccountParams, an app
    // class the default loader may not resolve.
    bundle.setClassLoader(EditAccountFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("params")) {
      // Checks at runtime that EditAccountParams is Parcelable or Serializable, and throws
      // UnsupportedOperationException only when it is neither.
      if (!Parcelable.class.isAssignableFrom(EditAccountParams.class) && !Serializable.class.isAssignableFrom(EditAccountParams.class)) {
        throw new UnsupportedOperationException(EditAccountParams.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      // bundle.get returns whatever was stored under the key, so a value of another type fails
      // here with ClassCastException before the null check runs.
      EditAccountParams params = (EditAccountParams) bundle.get("params");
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
  @SuppressWarnings("unchecked")
  public static EditAccountFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
    EditAccountFragmentArgs __result = new EditAccountFragmentArgs();
    // Same missing and null rules as fromBundle; no class loader step is needed because the handle
    // is read with get.
    if (savedStateHandle.contains("params")) {
      EditAccountParams params;
      params = (EditAccountParams) savedStateHandle.get("params");
      if (params == null) {
        throw new IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("params", params);
    } else {
      throw new IllegalArgumentException("Required argument \"params\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }
  @SuppressWarnings("unchecked")
  @NonNull
  public EditAccountParams getParams() {
    // Can return null only for an instance whose map lacks the key, which the factories and the
    // Builder don't produce.
    return (EditAccountParams) arguments.get("params");
  }
  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("params")) {
      EditAccountParams params = (EditAccountParams) arguments.get("params");
      // Parcelable is tried first; a null value also takes this branch and is written as a null
      // parcelable under the key.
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
  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("params")) {
      EditAccountParams params = (EditAccountParams) arguments.get("params");
      // Mirrors the branch order of toBundle so both targets store the value the same way.
      if (Parcelable.class.isAssignableFrom(EditAccountParams.class) || params == null) {
        __result.set("params", Parcelable.class.cast(params));
      } else if (Serializable.class.isAssignableFrom(EditAccountParams.class)) {
        __result.set("params", Serializable.class.cast(params));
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
    // Key presence is compared first, so an instance without "params" never equals one that has
    // it, even when both getParams calls would return null.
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
    // Seeded with 1 and multiplied by 31: a null params gives 31 * 1 + 0 = 31; otherwise it is 31
    // plus the value's own hash.
    result = 31 * result + (getParams() != null ? getParams().hashCode() : 0);
    return result;
  }
  @Override
  public String toString() {
    return "EditAccountFragmentArgs{"
        + "params=" + getParams()
        + "}";
  }
  public static final class Builder {
    /**
     * The builder's own map; build copies it into the new instance.
     */
    private final HashMap arguments = new HashMap();
    public Builder(EditAccountFragmentArgs original) {
      // Starts from a copy of an existing instance's map, so setParams afterwards changes only the
      // builder, not the original.
      this.arguments.putAll(original.arguments);
    }
    @SuppressWarnings("unchecked")
    public Builder(@NonNull EditAccountParams params) {
      // Rejects null here so build never needs its own check.
      if (params == null) {
        throw new IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("params", params);
    }
    @NonNull
    public EditAccountFragmentArgs build() {
      // No validation here; both constructors and setParams already ensure "params" holds a
      // non-null value.
      EditAccountFragmentArgs result = new EditAccountFragmentArgs(arguments);
      return result;
    }
    @NonNull
    public Builder setParams(@NonNull EditAccountParams params) {
      // Replaces any earlier value; returning this allows chained calls before build.
      if (params == null) {
        throw new IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("params", params);
      return this;
    }
    @SuppressWarnings("unchecked")
    @NonNull
    public EditAccountParams getParams() {
      return (EditAccountParams) arguments.get("params");
    }
  }
}

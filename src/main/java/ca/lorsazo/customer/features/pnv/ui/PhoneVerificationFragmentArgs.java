/*
 * Carries the one required "viewArgs" value for the phone verification screen, converting it
 * between Bundle, SavedStateHandle and this typed form. The fromBundle and fromSavedStateHandle
 * factories read the key, reject a missing key or a null value, and store the value in a private
 * map. toBundle and toSavedStateHandle write it back out, choosing Parcelable or Serializable
 * storage at runtime from the value's class. The nested Builder keeps its own map, which is copied
 * into each new instance on build, so later builder edits do not reach instances already built.
 */
package ca.lorsazo.customer.features.pnv.ui;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

public class PhoneVerificationFragmentArgs implements NavArgs {
  /**
   * Keyed by argument name; only the "viewArgs" key is ever put into it.
   */
  private final HashMap arguments = new HashMap();

  /**
   * Used by the factories, which fill the map before returning the instance.
   */
  private PhoneVerificationFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private PhoneVerificationFragmentArgs(HashMap argumentsMap) {
    // Copies the entries so the new instance does not share the builder's map.
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static PhoneVerificationFragmentArgs fromBundle(@NonNull Bundle bundle) {
    PhoneVerificationFragmentArgs __result = new PhoneVerificationFragmentArgs();
    // The class loader is set before reading so the Bundle can resolve the app's classes when it
    // unparcels the stored value.
    bundle.setClassLoader(PhoneVerificationFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("viewArgs")) {
      // The test is on the declared class, not the value; if that class is neither Parcelable nor
      // Serializable, the read is refused with UnsupportedOperationException.
      if (Parcelable.class.isAssignableFrom(PhoneVerificationViewArgs.class) || Serializable.class.isAssignableFrom(PhoneVerificationViewArgs.class)) {
        PhoneVerificationViewArgs viewArgs = (PhoneVerificationViewArgs) bundle.get("viewArgs");
        // A present key holding null is rejected just like a missing key, so an instance built
        // here always holds a non-null value.
        if (viewArgs == null) {
          throw new IllegalArgumentException("Argument \"viewArgs\" is marked as non-null but was passed a null value.");
        }
        __result.arguments.put("viewArgs", viewArgs);
      } else {
        throw new UnsupportedOperationException(PhoneVerificationViewArgs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      throw new IllegalArgumentException("Required argument \"viewArgs\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static PhoneVerificationFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    PhoneVerificationFragmentArgs __result = new PhoneVerificationFragmentArgs();
    // Unlike fromBundle, no class loader or type test is used here; a value of another type fails
    // at the cast with ClassCastException.
    if (savedStateHandle.contains("viewArgs")) {
      PhoneVerificationViewArgs viewArgs = (PhoneVerificationViewArgs) savedStateHandle.get("viewArgs");
      if (viewArgs == null) {
        throw new IllegalArgumentException("Argument \"viewArgs\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("viewArgs", viewArgs);
    } else {
      throw new IllegalArgumentException("Required argument \"viewArgs\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public PhoneVerificationViewArgs getViewArgs() {
    return (PhoneVerificationViewArgs) arguments.get("viewArgs");
  }

  @SuppressWarnings("unchecked")
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // An instance without the key yields an empty Bundle rather than failing.
    if (arguments.containsKey("viewArgs")) {
      PhoneVerificationViewArgs viewArgs = (PhoneVerificationViewArgs) arguments.get("viewArgs");
      // A null value takes this branch, so putParcelable stores an explicit null entry; when the
      // class is both Parcelable and Serializable, Parcelable is preferred.
      if (Parcelable.class.isAssignableFrom(PhoneVerificationViewArgs.class) || viewArgs == null) {
        __result.putParcelable("viewArgs", (Parcelable) viewArgs);
      } else if (Serializable.class.isAssignableFrom(PhoneVerificationViewArgs.class)) {
        __result.putSerializable("viewArgs", Serializable.class.cast(viewArgs));
      } else {
        throw new UnsupportedOperationException(PhoneVerificationViewArgs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("viewArgs")) {
      PhoneVerificationViewArgs viewArgs = (PhoneVerificationViewArgs) arguments.get("viewArgs");
      // Uses the same branch order as toBundle, so both forms store the value the same way.
      if (Parcelable.class.isAssignableFrom(PhoneVerificationViewArgs.class) || viewArgs == null) {
        __result.set("viewArgs",  (Parcelable) viewArgs);
      } else if (Serializable.class.isAssignableFrom(PhoneVerificationViewArgs.class)) {
        __result.set("viewArgs", Serializable.class.cast(viewArgs));
      } else {
        throw new UnsupportedOperationException(PhoneVerificationViewArgs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    PhoneVerificationFragmentArgs that = (PhoneVerificationFragmentArgs) object;
    // Key presence is compared first, so an absent key and a key mapped to null stay unequal even
    // though getViewArgs returns null for both.
    if (arguments.containsKey("viewArgs") != that.arguments.containsKey("viewArgs")) {
      return false;
    }
    if (getViewArgs() != null ? !getViewArgs().equals(that.getViewArgs()) : that.getViewArgs() != null) {
      return false;
    }
    return true;
  }

  @SuppressWarnings("unchecked")
  @Override
  public int hashCode() {
    int result = 1;
    // Starts from 1 and folds in the value's hash, so with no value the result is 31*1+0 = 31;
    // equal instances hash alike because both use the same value.
    result = 31 * result + (getViewArgs() != null ? getViewArgs().hashCode() : 0);
    return result;
  }

  @SuppressWarnings("unchecked")
  @Override
  public String toString() {
    return "PhoneVerificationFragmentArgs{"
        + "viewArgs=" + getViewArgs()
        + "}";
  }

  /**
   * Starts either from a copy of an existing instance or from a required non-null value;
   * setViewArgs replaces the value and returns the builder for chaining.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(PhoneVerificationFragmentArgs original) {
      // Copies the entries, not the map, so later setViewArgs calls leave the original instance
      // unchanged.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull PhoneVerificationViewArgs viewArgs) {
      if (viewArgs == null) {
        throw new IllegalArgumentException("Argument \"viewArgs\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("viewArgs", viewArgs);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public PhoneVerificationFragmentArgs build() {
      // Can be called repeatedly; each call snapshots the current map into a fresh instance.
      PhoneVerificationFragmentArgs result = new PhoneVerificationFragmentArgs(arguments);
      return result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setViewArgs(@NonNull PhoneVerificationViewArgs viewArgs) {
      if (viewArgs == null) {
        throw new IllegalArgumentException("Argument \"viewArgs\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("viewArgs", viewArgs);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public PhoneVerificationViewArgs getViewArgs() {
      return (PhoneVerificationViewArgs) arguments.get("viewArgs");
    }
  }
}

/*
 * Wraps the one required "params" value, a ProfileParams, for the profile screen and converts it
 * among Bundle, SavedStateHandle and this typed form. Both factories refuse a missing key or a
 * stored null with IllegalArgumentException, so an instance built by them always holds a value.
 * The writers choose putParcelable or putSerializable at runtime from the ProfileParams class.
 * Builder works on its own map and hands a copy of it to each instance it builds.
 */
package ca.lorsazo.customer.features.profile.ui;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import ca.lorsazo.customer.shim.profile.ProfileParams;

import java.io.Serializable;
import java.util.HashMap;

public class ProfileFragmentArgs implements NavArgs {
  /**
   * Only ever receives the "params" key.
   */
  private final HashMap arguments = new HashMap();

  private ProfileFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private ProfileFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static ProfileFragmentArgs fromBundle(@NonNull Bundle bundle) {
    ProfileFragmentArgs __result = new ProfileFragmentArgs();
    // Without this class loader, unparcelling a ProfileParams from the Bundle may fail to resolve
    // the class.
    bundle.setClassLoader(ProfileFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("params")) {
      // Because the test runs on the class rather than the value, it gives the same result on
      // every call; a class of neither kind throws UnsupportedOperationException before the value
      // is read.
      if (Parcelable.class.isAssignableFrom(ProfileParams.class) || Serializable.class.isAssignableFrom(ProfileParams.class)) {
        ProfileParams params = (ProfileParams) bundle.get("params");
        if (params == null) {
          throw new IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.");
        }
        __result.arguments.put("params", params);
      } else {
        throw new UnsupportedOperationException(ProfileParams.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      throw new IllegalArgumentException("Required argument \"params\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static ProfileFragmentArgs fromSavedStateHandle(@NonNull SavedStateHandle savedStateHandle) {
    ProfileFragmentArgs __result = new ProfileFragmentArgs();
    if (savedStateHandle.contains("params")) {
      // No type test here; a stored value of the wrong type fails at the cast with
      // ClassCastException.
      ProfileParams params = (ProfileParams) savedStateHandle.get("params");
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
  public ProfileParams getParams() {
    return (ProfileParams) arguments.get("params");
  }

  @SuppressWarnings("unchecked")
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // An absent key gives an empty Bundle; this method throws only from the final else branch.
    if (arguments.containsKey("params")) {
      ProfileParams params = (ProfileParams) arguments.get("params");
      // Parcelable wins when ProfileParams is both kinds; a null value also lands here and is
      // stored as a null Parcelable.
      if (Parcelable.class.isAssignableFrom(ProfileParams.class) || params == null) {
        __result.putParcelable("params", (Parcelable) params);
      } else if (Serializable.class.isAssignableFrom(ProfileParams.class)) {
        __result.putSerializable("params", Serializable.class.cast(params));
      } else {
        throw new UnsupportedOperationException(ProfileParams.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("params")) {
      ProfileParams params = (ProfileParams) arguments.get("params");
      // Mirrors toBundle, so either output form stores the value the same way.
      if (Parcelable.class.isAssignableFrom(ProfileParams.class) || params == null) {
        __result.set("params",  (Parcelable) params);
      } else if (Serializable.class.isAssignableFrom(ProfileParams.class)) {
        __result.set("params", Serializable.class.cast(params));
      } else {
        throw new UnsupportedOperationException(ProfileParams.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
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
    ProfileFragmentArgs that = (ProfileFragmentArgs) object;
    // The presence check keeps a map without the key distinct from one holding null.
    if (arguments.containsKey("params") != that.arguments.containsKey("params")) {
      return false;
    }
    if (getParams() != null ? !getParams().equals(that.getParams()) : that.getParams() != null) {
      return false;
    }
    return true;
  }

  @SuppressWarnings("unchecked")
  @Override
  public int hashCode() {
    int result = 1;
    // Hashes the same single field that equals compares; for example, no value gives 31, keeping
    // the hashes of equal instances equal.
    result = 31 * result + (getParams() != null ? getParams().hashCode() : 0);
    return result;
  }

  @SuppressWarnings("unchecked")
  @Override
  public String toString() {
    return "ProfileFragmentArgs{"
        + "params=" + getParams()
        + "}";
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * Starts from a copy of the instance's entries; changes made here do not reach that instance.
     */
    public Builder(ProfileFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull ProfileParams params) {
      if (params == null) {
        throw new IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("params", params);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ProfileFragmentArgs build() {
      // The constructor copies this map, so the builder can be reused after build without altering
      // results already returned.
      ProfileFragmentArgs result = new ProfileFragmentArgs(arguments);
      return result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setParams(@NonNull ProfileParams params) {
      // Uses the same null guard as the constructor, so these setters never place a null in the
      // builder.
      if (params == null) {
        throw new IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("params", params);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ProfileParams getParams() {
      return (ProfileParams) arguments.get("params");
    }
  }
}

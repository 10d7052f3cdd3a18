/*
 * Holds the single required argument of the your-account screen, a YourAccountParams stored under
 * the key "params", and converts it to and from a Bundle. fromBundle reads an incoming Bundle and
 * rejects a missing or null value. toBundle writes the value back using Parcelable or Serializable
 * according to the declared type. Builder creates a new instance or copies an existing one,
 * checking for null before build. The outer class has no setters, so its map is not changed after
 * creation.
 */
package ca.lorsazo.customer.fragments;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import ca.lorsazo.customer.view.YourAccountParams;

import java.io.Serializable;
import java.util.HashMap;

public class YourAccountFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  private YourAccountFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private YourAccountFragmentArgs(HashMap argumentsMap) {
    // putAll copies the entries into this instance's own map, so later changes to a Builder's map
    // do not alter an already built instance. The values themselves are shared, not copied.
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static YourAccountFragmentArgs fromBundle(@NonNull Bundle bundle) {
    YourAccountFragmentArgs __result = new YourAccountFragmentArgs();
    // The class loader is set before any read so that a Parcelable value of an app class can be
    // unparcelled from the Bundle.
    bundle.setClassLoader(YourAccountFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("params")) {
      // This check is made on the declared class, before the value is read, so a type that
      // implements neither interface fails here whatever the Bundle holds.
      if (!Parcelable.class.isAssignableFrom(YourAccountParams.class) && !Serializable.class.isAssignableFrom(YourAccountParams.class)) {
        throw new UnsupportedOperationException(YourAccountParams.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      // Bundle.get returns Object. A value stored under "params" with some other type raises
      // ClassCastException at this cast.
      YourAccountParams params = (YourAccountParams) bundle.get("params");
      if (params == null) {
        throw new IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("params", params);
    } else {
      // No default exists, so a Bundle without "params" is rejected outright instead of yielding
      // an instance whose getParams returns null.
      throw new IllegalArgumentException("Required argument \"params\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public YourAccountParams getParams() {
    return (YourAccountParams) arguments.get("params");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("params")) {
      YourAccountParams params = (YourAccountParams) arguments.get("params");
      if (Parcelable.class.isAssignableFrom(YourAccountParams.class) || params == null) {
        __result.putParcelable("params", Parcelable.class.cast(params));
      } else if (Serializable.class.isAssignableFrom(YourAccountParams.class)) {
        __result.putSerializable("params", Serializable.class.cast(params));
      } else {
        throw new UnsupportedOperationException(YourAccountParams.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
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
    YourAccountFragmentArgs that = (YourAccountFragmentArgs) object;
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
    return "YourAccountFragmentArgs{"
        + "params=" + getParams()
        + "}";
  }

  @SuppressWarnings("unused")
  public static class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * Copying the original's entries lets a caller change params on the copy and build a new
     * instance while the original stays untouched.
     */
    public Builder(YourAccountFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull YourAccountParams params) {
      if (params == null) {
        throw new IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("params", params);
    }

    @NonNull
    public YourAccountFragmentArgs build() {
      // build hands over the map, which the constructor copies. Reusing or changing this Builder
      // afterwards therefore does not affect instances it already built.
      YourAccountFragmentArgs result = new YourAccountFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setParams(@NonNull YourAccountParams params) {
      if (params == null) {
        throw new IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("params", params);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public YourAccountParams getParams() {
      return (YourAccountParams) arguments.get("params");
    }
  }
}

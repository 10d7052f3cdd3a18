/*
 * Moves the one required argument, "params", of a menu-item screen between a navigation Bundle and
 * a typed object. fromBundle reads and checks the Bundle entry, toBundle writes it back as a
 * Parcelable or Serializable, and the nested Builder makes instances in code. All three work
 * through one private map under the key "params", and equals and hashCode look only at that value.
 */
package com.lorretor.lorsazo_android.fragments;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import ca.lorsazo.customer.model.MenuItemParams;

import java.io.Serializable;
import java.util.HashMap;

public class MenuItemFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  private MenuItemFragmentArgs() {
  }

  private MenuItemFragmentArgs(HashMap argumentsMap) {
    // Copies the entries, so a Builder that later calls setParams does not change instances it
    // already built.
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static MenuItemFragmentArgs fromBundle(@NonNull Bundle bundle) {
    MenuItemFragmentArgs __result = new MenuItemFragmentArgs();
    // Sets the class loader before the read so the Bundle can rebuild MenuItemParams when it
    // unparcels; otherwise a Bundle restored from a parcel may not find the app class.
    bundle.setClassLoader(MenuItemFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("params")) {
      // The test depends only on the type, so every call gives the same answer; if MenuItemParams
      // were neither Parcelable nor Serializable, each call with the key present would throw.
      if (Parcelable.class.isAssignableFrom(MenuItemParams.class) || Serializable.class.isAssignableFrom(MenuItemParams.class)) {
        MenuItemParams params;
        params = (MenuItemParams) bundle.get("params");
        if (params == null) {
          throw new IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.");
        }
        __result.arguments.put("params", params);
      } else {
        throw new UnsupportedOperationException(MenuItemParams.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      throw new IllegalArgumentException("Required argument \"params\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public MenuItemParams getParams() {
    return (MenuItemParams) arguments.get("params");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("params")) {
      MenuItemParams params = (MenuItemParams) arguments.get("params");
      // A null params takes the putParcelable path, which stores a null entry instead of failing a
      // cast; Parcelable wins when a type is both.
      if (Parcelable.class.isAssignableFrom(MenuItemParams.class) || params == null) {
        __result.putParcelable("params", Parcelable.class.cast(params));
      } else if (Serializable.class.isAssignableFrom(MenuItemParams.class)) {
        __result.putSerializable("params", Serializable.class.cast(params));
      } else {
        throw new UnsupportedOperationException(MenuItemParams.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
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
    MenuItemFragmentArgs that = (MenuItemFragmentArgs) object;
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
    // With null params the result is 31 * 1 + 0 = 31; otherwise it is 31 plus the params hash,
    // which agrees with equals.
    result = 31 * result + (getParams() != null ? getParams().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "MenuItemFragmentArgs{"
        + "params=" + getParams()
        + "}";
  }

  public static class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(@NonNull MenuItemParams params) {
      if (params == null) {
        throw new IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("params", params);
    }

    public Builder(MenuItemFragmentArgs original) {
      // Only the map is copied: edits through this Builder leave original alone, but both share
      // the same MenuItemParams object.
      this.arguments.putAll(original.arguments);
    }

    @NonNull
    public MenuItemFragmentArgs build() {
      MenuItemFragmentArgs result = new MenuItemFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setParams(@NonNull MenuItemParams params) {
      if (params == null) {
        throw new IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("params", params);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public MenuItemParams getParams() {
      return (MenuItemParams) arguments.get("params");
    }
  }
}

/*
 * Carries the one required "params" argument, a MenuItemParams, for the menu item details screen,
 * held under the key "params" in a raw HashMap. Instances come from an incoming Bundle or
 * SavedStateHandle through the static factories, or from the nested Builder. They are written back
 * out with toBundle and toSavedStateHandle. The factories and the Builder reject a missing or null
 * value with IllegalArgumentException, so instances they produce hold a non-null entry. equals and
 * hashCode depend only on that entry.
 */
package ca.lorsazo.customer.features.menuitem.ui;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import ca.lorsazo.customer.features.restaurantdetails.model.MenuItemParams;

import java.io.Serializable;
import java.util.HashMap;

public class MenuItemDetailsFragmentArgs implements NavArgs {

  /**
   * Maps argument name to value; getParams reads the "params" entry back with a cast.
   */
  private final HashMap arguments = new HashMap();

  private MenuItemDetailsFragmentArgs() {}

  private MenuItemDetailsFragmentArgs(HashMap map) {
    this.arguments.putAll(map);
  }

  /**
   * Public constructor that Builder.build calls; the int is never read and only gives it a
   * signature distinct from the private map constructor.
   */
  public MenuItemDetailsFragmentArgs(HashMap map, int unused) {
    this(map);
  }

  @NonNull
  public static MenuItemDetailsFragmentArgs fromBundle(@NonNull Bundle bundle) {
    MenuItemDetailsFragmentArgs args = new MenuItemDetailsFragmentArgs();
    // Setting this class's loader lets the bundle rebuild parcelled or serialized MenuItemParams
    // objects when the entry is read.
    bundle.setClassLoader(MenuItemDetailsFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("params")) {
      // The check is on the declared class, not the stored value, so it gives the same answer on
      // every call.
      if (Parcelable.class.isAssignableFrom(MenuItemParams.class) || Serializable.class.isAssignableFrom(MenuItemParams.class)) {
        MenuItemParams params = (MenuItemParams)bundle.get("params");
        if (params == null) {
          throw new IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.");
        } else {
          args.arguments.put("params", params);
          return args;
        }
      } else {
        throw new UnsupportedOperationException(MenuItemParams.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      throw new IllegalArgumentException("Required argument \"params\" is missing and does not have an android:defaultValue");
    }
  }

  @NonNull
  public static MenuItemDetailsFragmentArgs fromSavedStateHandle(@NonNull SavedStateHandle handle) {
    MenuItemDetailsFragmentArgs args = new MenuItemDetailsFragmentArgs();
    // There is no class loader or type check here because a SavedStateHandle holds objects
    // directly; a value of another type fails the cast with ClassCastException.
    if (handle.contains("params")) {
      MenuItemParams params = (MenuItemParams)handle.get("params");
      if (params == null) {
        throw new IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.");
      } else {
        args.arguments.put("params", params);
        return args;
      }
    } else {
      throw new IllegalArgumentException("Required argument \"params\" is missing and does not have an android:defaultValue");
    }
  }

  public boolean equals(Object other) {
    if (this == other) {
      return true;
    } else if (other != null && this.getClass() == other.getClass()) {
      MenuItemDetailsFragmentArgs that = (MenuItemDetailsFragmentArgs)other;
      // Comparing key presence first keeps an instance with no entry from equalling one that
      // stores an explicit null.
      if (this.arguments.containsKey("params") != that.arguments.containsKey("params")) {
        return false;
      } else {
        return this.getParams() != null ? this.getParams().equals(that.getParams()) : that.getParams() == null;
      }
    } else {
      return false;
    }
  }

  @NonNull
  public MenuItemParams getParams() {
    return (MenuItemParams)this.arguments.get("params");
  }

  public int hashCode() {
    int paramsHash;
    if (this.getParams() != null) {
      paramsHash = this.getParams().hashCode();
    } else {
      paramsHash = 0;
    }

    // Same as 31 * 1 + paramsHash: a params hash of 5 gives 36, and an absent or null entry gives
    // 31.
    return 31 + paramsHash;
  }

  @SuppressLint({"RestrictedApi"})
  @NonNull
  public Bundle toBundle() {
    Bundle bundle = new Bundle();
    if (this.arguments.containsKey("params")) {
      MenuItemParams params = (MenuItemParams)this.arguments.get("params");
      // A null value also takes this branch and is stored with putParcelable; the Serializable
      // path is reached only when MenuItemParams is not Parcelable.
      if (Parcelable.class.isAssignableFrom(MenuItemParams.class) || params == null) {
        bundle.putParcelable("params", Parcelable.class.cast(params));
      } else {
        if (!Serializable.class.isAssignableFrom(MenuItemParams.class)) {
          throw new UnsupportedOperationException(MenuItemParams.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }

        bundle.putSerializable("params", Serializable.class.cast(params));
      }
    }

    return bundle;
  }

  @SuppressLint({"RestrictedApi"})
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle handle = new SavedStateHandle();
    // Uses the same key and branch order as toBundle, so both outputs hold the value in the same
    // form.
    if (this.arguments.containsKey("params")) {
      MenuItemParams params = (MenuItemParams)this.arguments.get("params");
      if (Parcelable.class.isAssignableFrom(MenuItemParams.class) || params == null) {
        handle.set("params", Parcelable.class.cast(params));
      } else {
        if (!Serializable.class.isAssignableFrom(MenuItemParams.class)) {
          throw new UnsupportedOperationException(MenuItemParams.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }

        handle.set("params", Serializable.class.cast(params));
      }
    }

    return handle;
  }

  public String toString() {
    StringBuilder builder = new StringBuilder();
    builder.append("MenuItemDetailsFragmentArgs{params=");
    builder.append(this.getParams());
    builder.append("}");
    return builder.toString();
  }

  public static final class Builder {
    private final HashMap arguments;

    /**
     * Copies the original's map, so setParams on this builder never changes the instance it
     * started from.
     */
    public Builder(MenuItemDetailsFragmentArgs original) {
      this.arguments = new HashMap();
      this.arguments.putAll(original.arguments);
    }

    public Builder(@NonNull MenuItemParams params) {
      this.arguments = new HashMap();
      if (params != null) {
        this.arguments.put("params", params);
      } else {
        throw new IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.");
      }
    }

    @NonNull
    public MenuItemDetailsFragmentArgs build() {
      // The constructor copies this map with putAll, so calling setParams after build leaves
      // already built instances unchanged.
      return new MenuItemDetailsFragmentArgs(this.arguments, 0);
    }

    @NonNull
    public MenuItemParams getParams() {
      return (MenuItemParams)this.arguments.get("params");
    }

    @NonNull
    public MenuItemDetailsFragmentArgs.Builder setParams(@NonNull MenuItemParams params) {
      if (params != null) {
        this.arguments.put("params", params);
        return this;
      } else {
        throw new IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.");
      }
    }
  }
}

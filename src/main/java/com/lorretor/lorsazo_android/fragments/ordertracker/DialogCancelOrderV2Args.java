/*
 * Holds the one required navigation argument, a DialogCancelOrderV2Params stored under the key
 * "params", through the androidx Navigation NavArgs contract. An instance comes from fromBundle,
 * fromSavedStateHandle or the nested Builder. Each of those paths either stores a non-null params
 * or throws, so getParams returns a value on any instance they produce. toBundle and
 * toSavedStateHandle write the value back out and pick Parcelable or Serializable storage from the
 * params class itself.
 */
package com.lorretor.lorsazo_android.fragments.ordertracker;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

public class DialogCancelOrderV2Args implements NavArgs {
  /**
   * Holds at most the "params" entry; the class and its Builder read and write it only through
   * that key.
   */
  private final HashMap arguments = new HashMap();

  private DialogCancelOrderV2Args() {
  }

  /**
   * Copies the entries so this instance does not share its map with the Builder that passed it,
   * and a later setParams on that Builder leaves it unchanged.
   */
  private DialogCancelOrderV2Args(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  public static DialogCancelOrderV2Args fromBundle(@NonNull Bundle bundle) {
    DialogCancelOrderV2Args args = new DialogCancelOrderV2Args();
    // Bundle needs a class loader that can see the params class to rebuild a Parcelable or
    // Serializable value; without it the get below may fail to find the class.
    bundle.setClassLoader(DialogCancelOrderV2Args.class.getClassLoader());
    if (bundle.containsKey("params")) {
      // Checked before reading, so a params type that Bundle cannot store fails with a clear
      // message rather than a cast error.
      if (!Parcelable.class.isAssignableFrom(DialogCancelOrderV2Params.class) && !Serializable.class.isAssignableFrom(DialogCancelOrderV2Params.class)) {
        throw new UnsupportedOperationException(DialogCancelOrderV2Params.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      } else {
        DialogCancelOrderV2Params params = (DialogCancelOrderV2Params)bundle.get("params");
        // A key that is present but holds null is rejected just like a missing key, so callers can
        // rely on getParams.
        if (params == null) {
          throw new IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.");
        } else {
          args.arguments.put("params", params);
          return args;
        }
      }
    } else {
      throw new IllegalArgumentException("Required argument \"params\" is missing and does not have an android:defaultValue");
    }
  }

  @NonNull
  public static DialogCancelOrderV2Args fromSavedStateHandle(@NonNull SavedStateHandle handle) {
    DialogCancelOrderV2Args args = new DialogCancelOrderV2Args();
    // Unlike fromBundle, this sets no class loader and makes no Parcelable or Serializable check;
    // only the cast and the null check apply to what the handle returns.
    if (handle.contains("params")) {
      DialogCancelOrderV2Params params = (DialogCancelOrderV2Params)handle.get("params");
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
      DialogCancelOrderV2Args that = (DialogCancelOrderV2Args)other;
      // Two instances differ if only one holds the key; otherwise the params are compared with
      // their own equals, and two nulls count as equal.
      if (this.arguments.containsKey("params") != that.arguments.containsKey("params")) {
        return false;
      } else {
        if (this.getParams() != null) {
          if (!this.getParams().equals(that.getParams())) {
            return false;
          }
        } else if (that.getParams() != null) {
          return false;
        }

        return true;
      }
    } else {
      return false;
    }
  }

  @NonNull
  public DialogCancelOrderV2Params getParams() {
    return (DialogCancelOrderV2Params)this.arguments.get("params");
  }

  public int hashCode() {
    byte initial = 1;
    // Works out to 1 * 31 + paramsHash, so a params hashing to 10 gives 41 and a null params gives
    // 31; instances that are equal under equals therefore share a hash.
    int result = initial * 31;
    int paramsHash;
    if (this.getParams() != null) {
      paramsHash = this.getParams().hashCode();
    } else {
      paramsHash = 0;
    }

    return result + paramsHash;
  }

  @NonNull
  public Bundle toBundle() {
    Bundle bundle = new Bundle();
    // With no params entry the bundle is returned empty.
    if (this.arguments.containsKey("params")) {
      DialogCancelOrderV2Params params = (DialogCancelOrderV2Params)this.arguments.get("params");
      // A Parcelable params type, or a null value, goes through putParcelable; only a non-null
      // value of a non-Parcelable type reaches the Serializable branch, and a type that is neither
      // throws.
      if (!Parcelable.class.isAssignableFrom(DialogCancelOrderV2Params.class) && params != null) {
        if (Serializable.class.isAssignableFrom(DialogCancelOrderV2Params.class)) {
          bundle.putSerializable("params", Serializable.class.cast(params));
        } else {
          throw new UnsupportedOperationException(DialogCancelOrderV2Params.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      } else {
        bundle.putParcelable("params", Parcelable.class.cast(params));
      }
    }

    return bundle;
  }

  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle handle = new SavedStateHandle();
    // Uses the same type choice as toBundle but writes into a fresh SavedStateHandle, which
    // fromSavedStateHandle can read back.
    if (this.arguments.containsKey("params")) {
      DialogCancelOrderV2Params params = (DialogCancelOrderV2Params)this.arguments.get("params");
      if (!Parcelable.class.isAssignableFrom(DialogCancelOrderV2Params.class) && params != null) {
        if (Serializable.class.isAssignableFrom(DialogCancelOrderV2Params.class)) {
          handle.set("params", Serializable.class.cast(params));
        } else {
          throw new UnsupportedOperationException(DialogCancelOrderV2Params.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      } else {
        handle.set("params", Parcelable.class.cast(params));
      }
    }

    return handle;
  }

  public String toString() {
    return "DialogCancelOrderV2Args{params=" + this.getParams() + "}";
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * Starts from a copy of an existing instance's map, so editing the Builder does not change
     * that instance.
     */
    public Builder(DialogCancelOrderV2Args original) {
      this.arguments.putAll(original.arguments);
    }

    /**
     * Null is rejected here as it is in setParams, so a Builder made from params holds a non-null
     * value from the start.
     */
    public Builder(@NonNull DialogCancelOrderV2Params params) {
      if (params == null) {
        throw new IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.");
      } else {
        this.arguments.put("params", params);
      }
    }

    @NonNull
    public DialogCancelOrderV2Args build() {
      // Each call hands the current map to the copying constructor, so repeated build calls yield
      // independent instances.
      return new DialogCancelOrderV2Args(this.arguments);
    }

    @NonNull
    public DialogCancelOrderV2Params getParams() {
      return (DialogCancelOrderV2Params)this.arguments.get("params");
    }

    @NonNull
    public DialogCancelOrderV2Args.Builder setParams(@NonNull DialogCancelOrderV2Params params) {
      if (params == null) {
        throw new IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.");
      } else {
        this.arguments.put("params", params);
        return this;
      }
    }
  }
}

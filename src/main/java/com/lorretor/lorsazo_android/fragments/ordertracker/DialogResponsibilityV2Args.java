/*
 * Carries one required navigation argument, a DialogResponsibilityV2Params kept under the key
 * "params", through the androidx Navigation NavArgs contract. Values enter through fromBundle,
 * fromSavedStateHandle or the nested Builder, and every one of those paths stores a non-null
 * params or throws. getParams can therefore rely on the entry being there. toBundle and
 * toSavedStateHandle write the value back out, and the params class decides whether it is stored
 * as Parcelable or Serializable.
 */
package com.lorretor.lorsazo_android.fragments.ordertracker;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

public class DialogResponsibilityV2Args implements NavArgs {
  /**
   * Holds at most the single "params" entry, which every method reads or writes by that literal
   * key.
   */
  private final HashMap arguments = new HashMap();

  private DialogResponsibilityV2Args() {
  }

  /**
   * Copies the Builder's entries into this instance's own map, so later changes through the
   * Builder do not reach an instance already built.
   */
  private DialogResponsibilityV2Args(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  public static DialogResponsibilityV2Args fromBundle(@NonNull Bundle bundle) {
    DialogResponsibilityV2Args args = new DialogResponsibilityV2Args();
    // The app class loader has to be set before get so the Bundle can find and rebuild the custom
    // params class when unparcelling it.
    bundle.setClassLoader(DialogResponsibilityV2Args.class.getClassLoader());
    if (bundle.containsKey("params")) {
      // Fails early with a descriptive message if the params type cannot be stored in a Bundle at
      // all.
      if (!Parcelable.class.isAssignableFrom(DialogResponsibilityV2Params.class) && !Serializable.class.isAssignableFrom(DialogResponsibilityV2Params.class)) {
        throw new UnsupportedOperationException(DialogResponsibilityV2Params.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      } else {
        DialogResponsibilityV2Params params = (DialogResponsibilityV2Params)bundle.get("params");
        // A present key holding null is treated as an error too, not only a missing key.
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
  public static DialogResponsibilityV2Args fromSavedStateHandle(@NonNull SavedStateHandle handle) {
    DialogResponsibilityV2Args args = new DialogResponsibilityV2Args();
    // Reads straight from the handle with no class loader setup and no storage-type check; a wrong
    // type would surface as a ClassCastException on the cast.
    if (handle.contains("params")) {
      DialogResponsibilityV2Params params = (DialogResponsibilityV2Params)handle.get("params");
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
      DialogResponsibilityV2Args that = (DialogResponsibilityV2Args)other;
      // Presence of the key must match first; then params are compared by their equals, and null
      // on both sides counts as equal.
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
  public DialogResponsibilityV2Params getParams() {
    return (DialogResponsibilityV2Params)this.arguments.get("params");
  }

  public int hashCode() {
    byte initial = 1;
    // The result is 31 + paramsHash: a params with hash 7 gives 38 and a null params gives 31,
    // which keeps hashCode consistent with equals.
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
    // If there is no params entry, nothing is written and an empty bundle comes back.
    if (this.arguments.containsKey("params")) {
      DialogResponsibilityV2Params params = (DialogResponsibilityV2Params)this.arguments.get("params");
      // A null value or a Parcelable type takes the putParcelable path; a non-null value of any
      // other type must be Serializable, or the method throws.
      if (!Parcelable.class.isAssignableFrom(DialogResponsibilityV2Params.class) && params != null) {
        if (Serializable.class.isAssignableFrom(DialogResponsibilityV2Params.class)) {
          bundle.putSerializable("params", Serializable.class.cast(params));
        } else {
          throw new UnsupportedOperationException(DialogResponsibilityV2Params.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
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
    // Applies the same Parcelable-or-Serializable choice as toBundle, but writes into a new
    // SavedStateHandle.
    if (this.arguments.containsKey("params")) {
      DialogResponsibilityV2Params params = (DialogResponsibilityV2Params)this.arguments.get("params");
      if (!Parcelable.class.isAssignableFrom(DialogResponsibilityV2Params.class) && params != null) {
        if (Serializable.class.isAssignableFrom(DialogResponsibilityV2Params.class)) {
          handle.set("params", Serializable.class.cast(params));
        } else {
          throw new UnsupportedOperationException(DialogResponsibilityV2Params.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      } else {
        handle.set("params", Parcelable.class.cast(params));
      }
    }

    return handle;
  }

  public String toString() {
    return "DialogResponsibilityV2Args{params=" + this.getParams() + "}";
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * Copies the map of an existing instance, so changes made through this Builder leave that
     * instance as it was.
     */
    public Builder(DialogResponsibilityV2Args original) {
      this.arguments.putAll(original.arguments);
    }

    /**
     * Rejects null up front, so a Builder made this way holds a non-null params until setParams
     * replaces it with another non-null one.
     */
    public Builder(@NonNull DialogResponsibilityV2Params params) {
      if (params == null) {
        throw new IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.");
      } else {
        this.arguments.put("params", params);
      }
    }

    @NonNull
    public DialogResponsibilityV2Args build() {
      // Passes the current map to the copying constructor, so two build calls give two independent
      // instances.
      return new DialogResponsibilityV2Args(this.arguments);
    }

    @NonNull
    public DialogResponsibilityV2Params getParams() {
      return (DialogResponsibilityV2Params)this.arguments.get("params");
    }

    @NonNull
    public DialogResponsibilityV2Args.Builder setParams(@NonNull DialogResponsibilityV2Params params) {
      // Keeps the non-null rule at the point of change, so build never produces an instance
      // holding a null params.
      if (params == null) {
        throw new IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.");
      } else {
        this.arguments.put("params", params);
        return this;
      }
    }
  }
}

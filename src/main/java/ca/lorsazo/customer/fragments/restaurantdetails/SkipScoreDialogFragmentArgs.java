/*
 * Carries the skip-score dialog's one required argument, a SkipScoreDialogParams stored under the
 * key "params", and converts it to and from an Android Bundle. fromBundle checks and reads the
 * bundle a destination receives. toBundle writes the map back out, and Builder puts together or
 * edits a copy before build. Every public path rejects a null value, and each instance made by
 * fromBundle or Builder holds the key, so getParams returns what was stored.
 */
package ca.lorsazo.customer.fragments.restaurantdetails;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import ca.lorsazo.customer.view.restaurantdetails.SkipScoreDialogParams;

import java.io.Serializable;
import java.util.HashMap;

public class SkipScoreDialogFragmentArgs implements NavArgs {
  /**
   * Raw map from argument name to value; equals, hashCode, toString and toBundle all read it
   * through the key "params".
   */
  private final HashMap arguments = new HashMap();

  private SkipScoreDialogFragmentArgs() {
  }

  private SkipScoreDialogFragmentArgs(HashMap argumentsMap) {
    // Copies the entries, so a Builder that keeps calling setParams after build does not change
    // args it already built.
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static SkipScoreDialogFragmentArgs fromBundle(@NonNull Bundle bundle) {
    SkipScoreDialogFragmentArgs __result = new SkipScoreDialogFragmentArgs();
    // Sets the app's class loader before any read, so the bundle can rebuild app-defined
    // Parcelable or Serializable classes.
    bundle.setClassLoader(SkipScoreDialogFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("params")) {
      // This test depends only on the class, not the value, so for a given SkipScoreDialogParams
      // it either always passes or always throws.
      if (Parcelable.class.isAssignableFrom(SkipScoreDialogParams.class) || Serializable.class.isAssignableFrom(SkipScoreDialogParams.class)) {
        SkipScoreDialogParams params = (SkipScoreDialogParams) bundle.get("params");
        if (params == null) {
          throw new IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.");
        }
        __result.arguments.put("params", params);
      } else {
        throw new UnsupportedOperationException(SkipScoreDialogParams.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      // A bundle without the key fails here instead of yielding args whose getParams returns null.
      throw new IllegalArgumentException("Required argument \"params\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  public SkipScoreDialogParams getParams() {
    return (SkipScoreDialogParams) arguments.get("params");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("params")) {
      SkipScoreDialogParams params = (SkipScoreDialogParams) arguments.get("params");
      // Parcelable wins when the type is both; a null value also takes this branch and is stored
      // as a null parcelable.
      if (Parcelable.class.isAssignableFrom(SkipScoreDialogParams.class) || params == null) {
        __result.putParcelable("params", Parcelable.class.cast(params));
      } else if (Serializable.class.isAssignableFrom(SkipScoreDialogParams.class)) {
        __result.putSerializable("params", Serializable.class.cast(params));
      } else {
        throw new UnsupportedOperationException(SkipScoreDialogParams.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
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
    SkipScoreDialogFragmentArgs that = (SkipScoreDialogFragmentArgs) object;
    // Key presence is compared first, so args lacking the key never equal args holding it, even if
    // both getters return null.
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
    // With params hash h this is 31 * 1 + h, for example 31 + 7 = 38 when h is 7; a null params
    // gives 31.
    result = 31 * result + (getParams() != null ? getParams().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "SkipScoreDialogFragmentArgs{"
        + "params=" + getParams()
        + "}";
  }

  public static class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(SkipScoreDialogFragmentArgs original) {
      // Copies the entries of an existing instance, so edits here leave the original untouched.
      this.arguments.putAll(original.arguments);
    }

    public Builder(@NonNull SkipScoreDialogParams params) {
      if (params == null) {
        throw new IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("params", params);
    }

    @NonNull
    public SkipScoreDialogFragmentArgs build() {
      SkipScoreDialogFragmentArgs result = new SkipScoreDialogFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setParams(@NonNull SkipScoreDialogParams params) {
      if (params == null) {
        throw new IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("params", params);
      return this;
    }

    @NonNull
    public SkipScoreDialogParams getParams() {
      return (SkipScoreDialogParams) arguments.get("params");
    }
  }
}

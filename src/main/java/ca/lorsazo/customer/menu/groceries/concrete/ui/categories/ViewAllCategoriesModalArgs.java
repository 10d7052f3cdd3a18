/*
 * Carries one required partner ID string between navigation destinations, kept in a private map
 * under the key "partnerId". The receiving side rebuilds it with fromBundle or
 * fromSavedStateHandle. The sending side uses the Builder, and toBundle or toSavedStateHandle
 * write the same key back out, so each direction can be read by the other. Every entry point
 * throws IllegalArgumentException on a missing or null partnerId, so every instance holds a
 * non-null value.
 */
package ca.lorsazo.customer.menu.groceries.concrete.ui.categories;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class ViewAllCategoriesModalArgs implements NavArgs {
  /**
   * Raw map from argument name to value. Both factories and the Builder put "partnerId" here or
   * throw first, which is why getPartnerId casts without checking.
   */
  private final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  private ViewAllCategoriesModalArgs() {
  }

  @SuppressWarnings("unchecked")
  private ViewAllCategoriesModalArgs(HashMap argumentsMap) {
    // Copies the builder's entries into this object's own map, so calling setPartnerId on the same
    // Builder afterwards does not change an instance already built.
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static ViewAllCategoriesModalArgs fromBundle(@NonNull Bundle bundle) {
    ViewAllCategoriesModalArgs __result = new ViewAllCategoriesModalArgs();
    // The class loader is set before any value is read, so the bundle unmarshals its contents with
    // this app's classes.
    bundle.setClassLoader(ViewAllCategoriesModalArgs.class.getClassLoader());
    String partnerId;
    // A missing key and a key present with a null value both throw, but with different messages,
    // so a caller can tell whether the argument was never passed or was passed as null.
    if (bundle.containsKey("partnerId")) {
      partnerId = bundle.getString("partnerId");
      if (partnerId == null) {
        throw new IllegalArgumentException("Argument \"partnerId\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("partnerId", partnerId);
    } else {
      throw new IllegalArgumentException("Required argument \"partnerId\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static ViewAllCategoriesModalArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    ViewAllCategoriesModalArgs __result = new ViewAllCategoriesModalArgs();
    String partnerId;
    // Applies the same two checks as fromBundle, but reads from a SavedStateHandle, and no class
    // loader is set here.
    if (savedStateHandle.contains("partnerId")) {
      partnerId = savedStateHandle.get("partnerId");
      if (partnerId == null) {
        throw new IllegalArgumentException("Argument \"partnerId\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("partnerId", partnerId);
    } else {
      throw new IllegalArgumentException("Required argument \"partnerId\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getPartnerId() {
    return (String) arguments.get("partnerId");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // Every instance holds the key, so this always writes "partnerId" and yields a bundle that
    // fromBundle accepts.
    if (arguments.containsKey("partnerId")) {
      String partnerId = (String) arguments.get("partnerId");
      __result.putString("partnerId", partnerId);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("partnerId")) {
      String partnerId = (String) arguments.get("partnerId");
      __result.set("partnerId", partnerId);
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
    ViewAllCategoriesModalArgs that = (ViewAllCategoriesModalArgs) object;
    // Compares key presence first, then the values with a null-safe equals. Since instances always
    // hold the key, equality comes down to String equality of the two IDs.
    if (arguments.containsKey("partnerId") != that.arguments.containsKey("partnerId")) {
      return false;
    }
    if (getPartnerId() != null ? !getPartnerId().equals(that.getPartnerId()) : that.getPartnerId() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Starts from 1 and folds in the ID's hash, for example 31*1+0 = 31 if the ID were null. Equal
    // IDs always give equal hashes, which matches equals.
    result = 31 * result + (getPartnerId() != null ? getPartnerId().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "ViewAllCategoriesModalArgs{"
        + "partnerId=" + getPartnerId()
        + "}";
  }

  /**
   * The constructor demands the ID up front, so build can never produce an instance without it.
   */
  public static final class Builder {
    @SuppressWarnings("unchecked")
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(@NonNull String partnerId) {
      if (partnerId == null) {
        throw new IllegalArgumentException("Argument \"partnerId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("partnerId", partnerId);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull ViewAllCategoriesModalArgs original) {
      // Copies the original's entries, so the builder can replace the ID without touching the
      // original.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ViewAllCategoriesModalArgs build() {
      ViewAllCategoriesModalArgs result = new ViewAllCategoriesModalArgs(arguments);
      return result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Builder setPartnerId(@NonNull String partnerId) {
      // Applies the same null check as the constructor, so the non-null rule still holds after a
      // change.
      if (partnerId == null) {
        throw new IllegalArgumentException("Argument \"partnerId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("partnerId", partnerId);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getPartnerId() {
      return (String) arguments.get("partnerId");
    }
  }
}

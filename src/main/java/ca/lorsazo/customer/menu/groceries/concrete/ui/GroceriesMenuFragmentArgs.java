/*
 * Holds the single required GroceriesMenuParameters argument of the groceries menu screen under
 * the key "groceriesMenuArgs", and moves it between a Bundle or SavedStateHandle and a typed
 * getter. fromBundle and fromSavedStateHandle read and check that key, throwing
 * IllegalArgumentException when it is absent or null. toBundle and toSavedStateHandle write it
 * back under the same key, so a value round-trips. The Builder fills its own map and hands it to
 * the private map constructor. Equality and hash depend only on the stored value.
 */
package ca.lorsazo.customer.menu.groceries.concrete.ui;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import ca.lorsazo.customer.menu.groceries.concrete.navigation.GroceriesMenuParameters;

import java.io.Serializable;
import java.util.HashMap;

public class GroceriesMenuFragmentArgs implements NavArgs {
  /**
   * Raw map keyed by argument name; "groceriesMenuArgs" is the only key any method reads or
   * writes.
   */
  private final HashMap arguments = new HashMap();

  private GroceriesMenuFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private GroceriesMenuFragmentArgs(HashMap argumentsMap) {
    // Copies the entries instead of keeping the Builder's map, so later setter calls on that
    // Builder do not change this instance.
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  public static GroceriesMenuFragmentArgs fromBundle(Bundle bundle) {
    GroceriesMenuFragmentArgs __result = new GroceriesMenuFragmentArgs();
    // Set before any read so that unparceling the stored value can resolve the app's own parameter
    // class, not only platform classes.
    bundle.setClassLoader(GroceriesMenuFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("groceriesMenuArgs")) {
      // The check is on the declared class, not the stored value, so it gives the same result on
      // every call; it only confirms the type can live in a Bundle at all.
      if (!Parcelable.class.isAssignableFrom(GroceriesMenuParameters.class) && !Serializable.class.isAssignableFrom(GroceriesMenuParameters.class)) {
        throw new UnsupportedOperationException(GroceriesMenuParameters.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      GroceriesMenuParameters groceriesMenuArgs;
      // Bundle.get returns whatever was stored, so a value of another type fails here with
      // ClassCastException rather than with the IllegalArgumentException below.
      groceriesMenuArgs = (GroceriesMenuParameters) bundle.get("groceriesMenuArgs");
      if (groceriesMenuArgs == null) {
        throw new IllegalArgumentException("Argument \"groceriesMenuArgs\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("groceriesMenuArgs", groceriesMenuArgs);
    } else {
      // A missing key is an error because there is no default; a present key holding null is
      // rejected above with a different message.
      throw new IllegalArgumentException("Required argument \"groceriesMenuArgs\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public static GroceriesMenuFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
    GroceriesMenuFragmentArgs __result = new GroceriesMenuFragmentArgs();
    if (savedStateHandle.contains("groceriesMenuArgs")) {
      GroceriesMenuParameters groceriesMenuArgs;
      // SavedStateHandle.get is generic, so no explicit cast is written; unlike fromBundle, no
      // class loader is set and no Parcelable or Serializable check runs.
      groceriesMenuArgs = savedStateHandle.get("groceriesMenuArgs");
      if (groceriesMenuArgs == null) {
        throw new IllegalArgumentException("Argument \"groceriesMenuArgs\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("groceriesMenuArgs", groceriesMenuArgs);
    } else {
      throw new IllegalArgumentException("Required argument \"groceriesMenuArgs\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public GroceriesMenuParameters getGroceriesMenuArgs() {
    // Returns null only when the map lacks the key; instances from fromBundle,
    // fromSavedStateHandle or a Builder built from a non-null value hold it.
    return (GroceriesMenuParameters) arguments.get("groceriesMenuArgs");
  }

  @SuppressWarnings("unchecked")
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("groceriesMenuArgs")) {
      GroceriesMenuParameters groceriesMenuArgs = (GroceriesMenuParameters) arguments.get("groceriesMenuArgs");
      // Parcelable is tried first and Serializable only if the type is not Parcelable; a null
      // value also takes this first branch, where casting null succeeds and null is stored.
      if (Parcelable.class.isAssignableFrom(GroceriesMenuParameters.class) || groceriesMenuArgs == null) {
        __result.putParcelable("groceriesMenuArgs", Parcelable.class.cast(groceriesMenuArgs));
      } else if (Serializable.class.isAssignableFrom(GroceriesMenuParameters.class)) {
        __result.putSerializable("groceriesMenuArgs", Serializable.class.cast(groceriesMenuArgs));
      } else {
        throw new UnsupportedOperationException(GroceriesMenuParameters.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("groceriesMenuArgs")) {
      GroceriesMenuParameters groceriesMenuArgs = (GroceriesMenuParameters) arguments.get("groceriesMenuArgs");
      if (Parcelable.class.isAssignableFrom(GroceriesMenuParameters.class) || groceriesMenuArgs == null) {
        // Same branch order as toBundle, so fromSavedStateHandle can read the value back under the
        // same key.
        __result.set("groceriesMenuArgs", Parcelable.class.cast(groceriesMenuArgs));
      } else if (Serializable.class.isAssignableFrom(GroceriesMenuParameters.class)) {
        __result.set("groceriesMenuArgs", Serializable.class.cast(groceriesMenuArgs));
      } else {
        throw new UnsupportedOperationException(GroceriesMenuParameters.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @Override
  @SuppressWarnings("unchecked")
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    GroceriesMenuFragmentArgs that = (GroceriesMenuFragmentArgs) object;
    // Key presence is compared first: an instance lacking the key and one holding null under it
    // would both return null from the getter, yet must not be equal.
    if (arguments.containsKey("groceriesMenuArgs") != that.arguments.containsKey("groceriesMenuArgs")) {
      return false;
    }
    if (getGroceriesMenuArgs() != null ? !getGroceriesMenuArgs().equals(that.getGroceriesMenuArgs()) : that.getGroceriesMenuArgs() != null) {
      return false;
    }
    return true;
  }

  @Override
  @SuppressWarnings("unchecked")
  public int hashCode() {
    int result = 1;
    // Hash uses only the parameter value, matching equals; for a null value it is 31*1+0 = 31.
    result = 31 * result + (getGroceriesMenuArgs() != null ? getGroceriesMenuArgs().hashCode() : 0);
    return result;
  }

  @Override
  @SuppressWarnings("unchecked")
  public String toString() {
    return "GroceriesMenuFragmentArgs{"
        + "groceriesMenuArgs=" + getGroceriesMenuArgs()
        + "}";
  }

  /**
   * Starts either from an existing args object, to copy and adjust it, or from a required
   * parameter value; each constructor and setter that takes a value rejects null before storing
   * it.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(GroceriesMenuFragmentArgs original) {
      // Copies the original's entries, so setters on this Builder leave the original unchanged.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(GroceriesMenuParameters groceriesMenuArgs) {
      if (groceriesMenuArgs == null) {
        throw new IllegalArgumentException("Argument \"groceriesMenuArgs\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("groceriesMenuArgs", groceriesMenuArgs);
    }

    @SuppressWarnings("unchecked")
    public GroceriesMenuFragmentArgs build() {
      // The constructor copies the map, so build can be called repeatedly and each result keeps
      // the value present at that moment.
      GroceriesMenuFragmentArgs result = new GroceriesMenuFragmentArgs(arguments);
      return result;
    }

    @SuppressWarnings("unchecked")
    public Builder setGroceriesMenuArgs(GroceriesMenuParameters groceriesMenuArgs) {
      if (groceriesMenuArgs == null) {
        throw new IllegalArgumentException("Argument \"groceriesMenuArgs\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("groceriesMenuArgs", groceriesMenuArgs);
      // Returning this allows chaining, e.g. new Builder(a).setGroceriesMenuArgs(b).build().
      return this;
    }

    @SuppressWarnings({"unchecked","GetterOnBuilder"})
    public GroceriesMenuParameters getGroceriesMenuArgs() {
      return (GroceriesMenuParameters) arguments.get("groceriesMenuArgs");
    }
  }
}

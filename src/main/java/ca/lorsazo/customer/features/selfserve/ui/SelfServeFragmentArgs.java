/*
 * Carries the optional help parameters for the self-serve screen between a navigation Bundle, a
 * SavedStateHandle and code. The one entry, "helpParams", lives in a string-keyed map. fromBundle
 * and fromSavedStateHandle fill it, getHelpParams reads it, and toBundle and toSavedStateHandle
 * write it back out. Both readers always store the key, with null when it is absent, so instances
 * read from either source always contain it. The Builder starts empty or copies an instance, and
 * build() copies its entries into a new instance.
 */
package ca.lorsazo.customer.features.selfserve.ui;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import ca.lorsazo.customer.features.help.ui.HelpParams;

import java.io.Serializable;
import java.util.HashMap;

public class SelfServeFragmentArgs implements NavArgs {
  /**
   * Values are stored untyped under their argument names and cast back to HelpParams when read.
   */
  private final HashMap arguments = new HashMap();

  private SelfServeFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private SelfServeFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  public static SelfServeFragmentArgs fromBundle(@NonNull Bundle bundle) {
    SelfServeFragmentArgs __result = new SelfServeFragmentArgs();
    // Set before reading so that a parcelled HelpParams is recreated with this app's class loader.
    bundle.setClassLoader(SelfServeFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("helpParams")) {
      // The test is on the declared class, not the value, so it gives the same answer on every
      // call; if HelpParams were neither type, every bundle holding the key would throw.
      if (Parcelable.class.isAssignableFrom(HelpParams.class) || Serializable.class.isAssignableFrom(HelpParams.class)) {
        HelpParams helpParams;
        helpParams = (HelpParams) bundle.get("helpParams");
        __result.arguments.put("helpParams", helpParams);
      } else {
        throw new UnsupportedOperationException(HelpParams.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      // The key is stored even when absent, so later containsKey checks in equals and toBundle see
      // it.
      __result.arguments.put("helpParams", null);
    }
    return __result;
  }

  @NonNull
  public static SelfServeFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    SelfServeFragmentArgs __result = new SelfServeFragmentArgs();
    if (savedStateHandle.contains("helpParams")) {
      HelpParams helpParams;
      // There is no type check here; a value of another type under this key fails the cast with
      // ClassCastException.
      helpParams = (HelpParams) savedStateHandle.get("helpParams");
      __result.arguments.put("helpParams", helpParams);
    } else {
      __result.arguments.put("helpParams", null);
    }
    return __result;
  }

  @Nullable
  public HelpParams getHelpParams() {
    // Returns null both when the stored value is null and when the key was never set, as with an
    // empty Builder.
    return (HelpParams) arguments.get("helpParams");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("helpParams")) {
      HelpParams helpParams = (HelpParams) arguments.get("helpParams");
      // A null value takes the Parcelable branch whatever the class is, since casting null to
      // Parcelable always succeeds.
      if (Parcelable.class.isAssignableFrom(HelpParams.class) || helpParams == null) {
        __result.putParcelable("helpParams", Parcelable.class.cast(helpParams));
      } else if (Serializable.class.isAssignableFrom(HelpParams.class)) {
        __result.putSerializable("helpParams", Serializable.class.cast(helpParams));
      } else {
        throw new UnsupportedOperationException(HelpParams.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      // A missing key is still written as null, so fromBundle on the result finds the key present.
      __result.putSerializable("helpParams", null);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("helpParams")) {
      HelpParams helpParams = (HelpParams) arguments.get("helpParams");
      if (Parcelable.class.isAssignableFrom(HelpParams.class) || helpParams == null) {
        __result.set("helpParams", Parcelable.class.cast(helpParams));
      } else if (Serializable.class.isAssignableFrom(HelpParams.class)) {
        __result.set("helpParams", Serializable.class.cast(helpParams));
      } else {
        throw new UnsupportedOperationException(HelpParams.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      __result.set("helpParams", null);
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
    SelfServeFragmentArgs that = (SelfServeFragmentArgs) object;
    // Key presence counts: an empty Builder's result (no key) and fromBundle on an empty bundle
    // (key mapped to null) are unequal, though both hash to 31.
    if (arguments.containsKey("helpParams") != that.arguments.containsKey("helpParams")) {
      return false;
    }
    if (getHelpParams() != null ? !getHelpParams().equals(that.getHelpParams()) : that.getHelpParams() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Example: with null help params, result = 31 * 1 + 0 = 31.
    result = 31 * result + (getHelpParams() != null ? getHelpParams().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "SelfServeFragmentArgs{"
        + "helpParams=" + getHelpParams()
        + "}";
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(SelfServeFragmentArgs original) {
      // Copies the entries, so later setters change only this builder, not the original.
      this.arguments.putAll(original.arguments);
    }

    public Builder() {
    }

    @NonNull
    public SelfServeFragmentArgs build() {
      // The constructor copies the map, so building again after more setter calls leaves earlier
      // results unchanged.
      SelfServeFragmentArgs result = new SelfServeFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setHelpParams(@Nullable HelpParams helpParams) {
      // Null is accepted and still stores the key.
      arguments.put("helpParams", helpParams);
      return this;
    }

    @Nullable
    @SuppressWarnings("unchecked")
    public HelpParams getHelpParams() {
      return (HelpParams) arguments.get("helpParams");
    }
  }
}

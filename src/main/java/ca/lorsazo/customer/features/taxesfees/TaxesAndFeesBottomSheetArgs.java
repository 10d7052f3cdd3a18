/*
 * Holds the single required argument of the taxes and fees bottom sheet, a TaxesAndFeesDetails
 * stored under the key "taxesFees", and converts it between a Bundle, a SavedStateHandle and this
 * typed object. Reads enter through fromBundle or fromSavedStateHandle, which throw on a missing
 * or null value. Writes go through Builder, whose constructor and setter also reject null, and
 * then out through toBundle or toSavedStateHandle. The value sits in an untyped HashMap under that
 * key string, so the key must match in every read and write.
 */
package ca.lorsazo.customer.features.taxesfees;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import ca.lorsazo.customer.cart.api.domain.model.TaxesAndFeesDetails;

import java.io.Serializable;
import java.util.HashMap;

public class TaxesAndFeesBottomSheetArgs implements NavArgs {
  /**
   * Raw map keyed by argument name; getters cast on read, so a value of the wrong type fails only
   * at that cast.
   */
  @NonNull
  private final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  private TaxesAndFeesBottomSheetArgs() {
  }

  @SuppressWarnings("unchecked")
  private TaxesAndFeesBottomSheetArgs(@NonNull HashMap argumentsMap) {
    // Copies the entries into this instance's own map, so later changes to a Builder's map do not
    // reach an object that has already been built.
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static TaxesAndFeesBottomSheetArgs fromBundle(@NonNull Bundle bundle) {
    TaxesAndFeesBottomSheetArgs __result = new TaxesAndFeesBottomSheetArgs();
    // Sets the class loader so that app classes stored in the bundle can be resolved when the
    // value is unmarshalled.
    bundle.setClassLoader(TaxesAndFeesBottomSheetArgs.class.getClassLoader());
    if (bundle.containsKey("taxesFees")) {
    // Reflective check at run time that throws only if TaxesAndFeesDetails implements neither
    // Parcelable nor Serializable.
    if (!Parcelable.class.isAssignableFrom(TaxesAndFeesDetails.class) && !Serializable.class.isAssignableFrom(TaxesAndFeesDetails.class)) {
      throw new UnsupportedOperationException(TaxesAndFeesDetails.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
    }
      TaxesAndFeesDetails taxesFees;
      // bundle.get returns Object, so this cast throws ClassCastException if the key holds a
      // different type.
      taxesFees = (TaxesAndFeesDetails)bundle.get("taxesFees");
      if (taxesFees == null) {
        throw new IllegalArgumentException("Argument \"taxesFees\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("taxesFees", taxesFees);
    } else {
      throw new IllegalArgumentException("Required argument \"taxesFees\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static TaxesAndFeesBottomSheetArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    TaxesAndFeesBottomSheetArgs __result = new TaxesAndFeesBottomSheetArgs();
    // Unlike fromBundle, this path has no Parcelable or Serializable check and no class loader
    // step.
    if (savedStateHandle.contains("taxesFees")) {
      TaxesAndFeesDetails taxesFees;
      taxesFees = savedStateHandle.get("taxesFees");
      if (taxesFees == null) {
        throw new IllegalArgumentException("Argument \"taxesFees\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("taxesFees", taxesFees);
    } else {
      throw new IllegalArgumentException("Required argument \"taxesFees\" is missing and does not have an android:defaultValue");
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
    TaxesAndFeesBottomSheetArgs that = (TaxesAndFeesBottomSheetArgs) object;
    // Key presence is compared first, so an object that holds the key differs from one that lacks
    // it even when both getters return null.
    if (arguments.containsKey("taxesFees") != that.arguments.containsKey("taxesFees")) {
      return false;
    }
    if (getTaxesFees() != null ? !getTaxesFees().equals(that.getTaxesFees()) : that.getTaxesFees() != null) {
      return false;
    }
    return true;
  }

  @Nullable
  @SuppressWarnings("unchecked")
  public TaxesAndFeesDetails getTaxesFees() {
    return (TaxesAndFeesDetails) arguments.get("taxesFees");
  }

  @Override
  public int hashCode() {
    int result = 1;
    // With no entry the hash is 31 * 1 + 0 = 31; otherwise it is 31 plus the details object's own
    // hash.
    result = 31 * result + (getTaxesFees() != null ? getTaxesFees().hashCode() : 0);
    return result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // A missing key produces an empty Bundle rather than an error.
    if (arguments.containsKey("taxesFees")) {
      TaxesAndFeesDetails taxesFees = (TaxesAndFeesDetails) arguments.get("taxesFees");
      // Parcelable is tried first; a null value also takes this branch, and
      // Parcelable.class.cast(null) returns null.
      if (Parcelable.class.isAssignableFrom(TaxesAndFeesDetails.class) || taxesFees == null) {
        __result.putParcelable("taxesFees", Parcelable.class.cast(taxesFees));
      } else if (Serializable.class.isAssignableFrom(TaxesAndFeesDetails.class)) {
        __result.putSerializable("taxesFees", Serializable.class.cast(taxesFees));
      } else {
        throw new UnsupportedOperationException(TaxesAndFeesDetails.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("taxesFees")) {
      TaxesAndFeesDetails taxesFees = (TaxesAndFeesDetails) arguments.get("taxesFees");
      // Uses the same type order as toBundle, but both branches call set with the same key, so the
      // branch only changes the cast.
      if (Parcelable.class.isAssignableFrom(TaxesAndFeesDetails.class) || taxesFees == null) {
        __result.set("taxesFees", Parcelable.class.cast(taxesFees));
      } else if (Serializable.class.isAssignableFrom(TaxesAndFeesDetails.class)) {
        __result.set("taxesFees", Serializable.class.cast(taxesFees));
      } else {
        throw new UnsupportedOperationException(TaxesAndFeesDetails.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @Override
  public String toString() {
    return "TaxesAndFeesBottomSheetArgs{"
        + "taxesFees=" + getTaxesFees()
        + "}";
  }

  /**
   * Keeps its own map; build passes it to the private constructor, which copies it, so one Builder
   * can produce several independent instances.
   */
  public static final class Builder {
    @NonNull
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(@NonNull TaxesAndFeesBottomSheetArgs original) {
      // Copies the original's entries; the details object itself is shared, not cloned.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull TaxesAndFeesDetails taxesFees) {
      if (taxesFees == null) {
        throw new IllegalArgumentException("Argument \"taxesFees\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("taxesFees", taxesFees);
    }

    @NonNull
    public TaxesAndFeesBottomSheetArgs build() {
      TaxesAndFeesBottomSheetArgs result = new TaxesAndFeesBottomSheetArgs(arguments);
      return result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setTaxesFees(@NonNull TaxesAndFeesDetails taxesFees) {
      // The explicit check is needed because @NonNull does not stop a null at run time.
      if (taxesFees == null) {
        throw new IllegalArgumentException("Argument \"taxesFees\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("taxesFees", taxesFees);
      return this;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public TaxesAndFeesDetails getTaxesFees() {
      return (TaxesAndFeesDetails) arguments.get("taxesFees");
    }
  }
}

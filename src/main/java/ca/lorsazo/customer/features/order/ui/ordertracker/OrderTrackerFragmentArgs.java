/*
 * Holds the one required navigation argument, "params" (an OrderTrackerParamsV2), for the order
 * tracker screen in a private map keyed by argument name, and converts it to and from a Bundle or
 * a SavedStateHandle. The fromBundle and fromSavedStateHandle factories check that the key is
 * present and its value non-null before storing it. toBundle and toSavedStateHandle write the
 * value back under the same key the factories read. The nested Builder creates or edits instances
 * and hands its own map to the private copying constructor.
 */
package ca.lorsazo.customer.features.order.ui.ordertracker;

import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.media.RatingCompat$$ExternalSyntheticOutline0;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.foundation.text.ValidatingOffsetMapping$$ExternalSyntheticOutline0;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import ca.lorsazo.customer.dialogs.ReorderDialogFragmentArgs$$ExternalSyntheticOutline0;

import java.io.Serializable;
import java.util.HashMap;

public class OrderTrackerFragmentArgs implements NavArgs {
  /**
   * Maps argument name to value; "params" is the only key ever written, and equals, hashCode and
   * toString all read through this map.
   */
  private final HashMap arguments = new HashMap();

  /**
   * Used by the factories, which fill the map after construction.
   */
  private OrderTrackerFragmentArgs() {
  }

  /**
   * Copies the entries, so later puts on the Builder's map do not alter this instance.
   */
  private OrderTrackerFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static OrderTrackerFragmentArgs fromBundle(@NonNull Bundle bundle) {
    OrderTrackerFragmentArgs __result = new OrderTrackerFragmentArgs();
    // "params" is read only when this helper returns true; otherwise the missing-argument
    // exception is thrown and no instance is returned.
    if (ValidatingOffsetMapping$$ExternalSyntheticOutline0.m(OrderTrackerFragmentArgs.class, bundle, "params")) {
      // Both checks depend only on the OrderTrackerParamsV2 type, never on the value, so every
      // call takes the same branch: either the read or the UnsupportedOperationException.
      if (Parcelable.class.isAssignableFrom(OrderTrackerParamsV2.class) || Serializable.class.isAssignableFrom(OrderTrackerParamsV2.class)) {
        OrderTrackerParamsV2 params = (OrderTrackerParamsV2) bundle.get("params");
        // A key that is present but holds null is rejected too, so a returned instance always
        // holds a non-null params.
        if (params == null) {
          throw new IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.");
        }
        __result.arguments.put("params", params);
      } else {
        throw new UnsupportedOperationException(ReorderDialogFragmentArgs$$ExternalSyntheticOutline0.m(OrderTrackerParamsV2.class, new StringBuilder(), " must implement Parcelable or Serializable or must be an Enum."));
      }
    } else {
      throw new IllegalArgumentException("Required argument \"params\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  public static OrderTrackerFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    OrderTrackerFragmentArgs __result = new OrderTrackerFragmentArgs();
    // No Parcelable or Serializable check is made here; the value is taken as OrderTrackerParamsV2
    // through the generic get.
    if (savedStateHandle.contains("params")) {
      OrderTrackerParamsV2 params = savedStateHandle.get("params");
      if (params == null) {
        throw new IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("params", params);
    } else {
      throw new IllegalArgumentException("Required argument \"params\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  /**
   * Returns null only when the map lacks "params". That cannot happen for instances from the
   * factories or from Builder(OrderTrackerParamsV2).
   */
  @SuppressWarnings("unchecked")
  @Nullable
  public OrderTrackerParamsV2 getParams() {
    return (OrderTrackerParamsV2) arguments.get("params");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // When the key is absent the Bundle is returned empty rather than throwing.
    if (arguments.containsKey("params")) {
      OrderTrackerParamsV2 params = (OrderTrackerParamsV2) arguments.get("params");
      // A null value takes the Parcelable branch because Class.cast accepts null, so putParcelable
      // stores a null entry instead of falling through to the exception.
      if (Parcelable.class.isAssignableFrom(OrderTrackerParamsV2.class) || params == null) {
        __result.putParcelable("params", (Parcelable) Parcelable.class.cast(params));
      } else if (Serializable.class.isAssignableFrom(OrderTrackerParamsV2.class)) {
        __result.putSerializable("params", (Serializable) Serializable.class.cast(params));
      } else {
        throw new UnsupportedOperationException(ReorderDialogFragmentArgs$$ExternalSyntheticOutline0.m(OrderTrackerParamsV2.class, new StringBuilder(), " must implement Parcelable or Serializable or must be an Enum."));
      }
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    // Mirrors toBundle, writing the same key into a new SavedStateHandle so fromSavedStateHandle
    // can read it back.
    if (arguments.containsKey("params")) {
      OrderTrackerParamsV2 params = (OrderTrackerParamsV2) arguments.get("params");
      if (Parcelable.class.isAssignableFrom(OrderTrackerParamsV2.class) || params == null) {
        __result.set("params", (Parcelable) Parcelable.class.cast(params));
      } else if (Serializable.class.isAssignableFrom(OrderTrackerParamsV2.class)) {
        __result.set("params", (Serializable) Serializable.class.cast(params));
      } else {
        throw new UnsupportedOperationException(ReorderDialogFragmentArgs$$ExternalSyntheticOutline0.m(OrderTrackerParamsV2.class, new StringBuilder(), " must implement Parcelable or Serializable or must be an Enum."));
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
    @SuppressWarnings("unchecked")
    OrderTrackerFragmentArgs that = (OrderTrackerFragmentArgs) object;
    // Key presence is compared first. A map holding "params" mapped to null therefore differs from
    // an empty map, even though getParams returns null for both.
    if (arguments.containsKey("params") != that.arguments.containsKey("params")) {
      return false;
    }
    // Null-safe comparison that defers to OrderTrackerParamsV2.equals when this side is non-null.
    if (getParams() != null ? !getParams().equals(that.getParams()) : that.getParams() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Example: with no params the result is 31 * 1 + 0 = 31; otherwise it is 31 plus the params
    // hash code.
    result = 31 * result + (getParams() != null ? getParams().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // StringBuilder.append writes "null" when getParams returns null, so this never throws for a
    // missing value.
    return RatingCompat$$ExternalSyntheticOutline0.m("OrderTrackerFragmentArgs{params=").append(getParams()).append("}").toString();
  }

  /**
   * Mutable companion used to create or change arguments; build takes a snapshot of its current
   * map.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * Starts from a copy of an existing instance's entries, so calling setParams afterwards leaves
     * the original unchanged.
     */
    public Builder(@NonNull OrderTrackerFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    /**
     * Requires a non-null params up front, so every instance built from this constructor holds the
     * key.
     */
    public Builder(@NonNull OrderTrackerParamsV2 params) {
      if (params == null) {
        throw new IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("params", params);
    }

    @NonNull
    public OrderTrackerFragmentArgs build() {
      // The constructor copies the map, so the Builder can be changed and built again without
      // affecting earlier results.
      OrderTrackerFragmentArgs result = new OrderTrackerFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setParams(@NonNull OrderTrackerParamsV2 params) {
      if (params == null) {
        throw new IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.");
      }
      // Replaces any earlier value; returning this lets calls be chained.
      this.arguments.put("params", params);
      return this;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public OrderTrackerParamsV2 getParams() {
      return (OrderTrackerParamsV2) arguments.get("params");
    }
  }
}

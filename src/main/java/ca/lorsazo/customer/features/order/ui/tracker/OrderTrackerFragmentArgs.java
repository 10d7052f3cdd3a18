/*
 * Carries the one required "params" value into the order tracker screen, stored under the key
 * "params" in a private map. Incoming arguments are read by fromBundle or fromSavedStateHandle.
 * Both throw when the key is absent or holds null. Outgoing arguments are written by toBundle or
 * toSavedStateHandle, which choose Parcelable or Serializable storage from the interfaces
 * OrderTrackerParams implements. Both constructors are private, so callers create instances
 * through the nested Builder, which rejects null before storing anything.
 */
package ca.lorsazo.customer.features.order.ui.tracker;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import ca.lorsazo.customer.features.order.ui.tracker.navigation.OrderTrackerParams;

import java.io.Serializable;
import java.util.HashMap;

public class OrderTrackerFragmentArgs implements NavArgs {
  /**
   * Raw map from argument name to value. Only the "params" key is ever written, so getParams
   * returns null only when the key is absent.
   */
  private final HashMap arguments = new HashMap();

  private OrderTrackerFragmentArgs() {
  }

  private OrderTrackerFragmentArgs(HashMap argumentsMap) {
    // Copies the entries, so later changes to the Builder's map leave an already built instance
    // unchanged; the params object itself is shared, not cloned.
    this.arguments.putAll(argumentsMap);
  }

  public static OrderTrackerFragmentArgs fromBundle(Bundle bundle) {
    OrderTrackerFragmentArgs __result = new OrderTrackerFragmentArgs();
    // Sets the class loader before any read so the bundle can rebuild values of the app's own
    // classes when it unparcels them.
    bundle.setClassLoader(OrderTrackerFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("params")) {
      // Checks at run time that the declared type can be stored in a bundle at all; the result
      // depends only on the class, never on the value passed.
      if (!Parcelable.class.isAssignableFrom(OrderTrackerParams.class) && !Serializable.class.isAssignableFrom(OrderTrackerParams.class)) {
        throw new UnsupportedOperationException(OrderTrackerParams.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      // A key that is present but maps to null is rejected just like a missing key, so callers
      // never receive a null params.
      OrderTrackerParams params = (OrderTrackerParams) bundle.get("params");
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
   * Same contract as fromBundle, but reads from a SavedStateHandle, so it needs no class loader
   * setup and skips the Parcelable/Serializable type check.
   */
  public static OrderTrackerFragmentArgs fromSavedStateHandle(
      SavedStateHandle savedStateHandle) {
    OrderTrackerFragmentArgs __result = new OrderTrackerFragmentArgs();
    if (savedStateHandle.contains("params")) {
      OrderTrackerParams params = (OrderTrackerParams) savedStateHandle.get("params");
      if (params == null) {
        throw new IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("params", params);
    } else {
      throw new IllegalArgumentException("Required argument \"params\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  public OrderTrackerParams getParams() {
    return (OrderTrackerParams) arguments.get("params");
  }

  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("params")) {
      OrderTrackerParams params = (OrderTrackerParams) arguments.get("params");
      // The null test sends a null value into the Parcelable branch, where casting null always
      // succeeds. When the type implements both interfaces, Parcelable wins over Serializable.
      if (Parcelable.class.isAssignableFrom(OrderTrackerParams.class) || params == null) {
        __result.putParcelable("params", Parcelable.class.cast(params));
      } else if (Serializable.class.isAssignableFrom(OrderTrackerParams.class)) {
        __result.putSerializable("params", Serializable.class.cast(params));
      } else {
        throw new UnsupportedOperationException(OrderTrackerParams.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  /**
   * Mirrors toBundle for a SavedStateHandle. An instance without the key yields an empty handle
   * rather than an error.
   */
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("params")) {
      OrderTrackerParams params = (OrderTrackerParams) arguments.get("params");
      if (Parcelable.class.isAssignableFrom(OrderTrackerParams.class) || params == null) {
        __result.set("params", Parcelable.class.cast(params));
      } else if (Serializable.class.isAssignableFrom(OrderTrackerParams.class)) {
        __result.set("params", Serializable.class.cast(params));
      } else {
        throw new UnsupportedOperationException(OrderTrackerParams.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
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
    OrderTrackerFragmentArgs that = (OrderTrackerFragmentArgs) object;
    // Compares key presence first, so an instance holding null under "params" would differ from
    // one without the key, even though getParams returns null for both.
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
    // Uses only the params hash. With a params hash of 7 the result is 31 * 1 + 7 = 38; without
    // params it is 31.
    result = 31 * result + (getParams() != null ? getParams().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "OrderTrackerFragmentArgs{"
        + "params=" + getParams()
        + "}";
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * Starts from a copy of an existing instance's map, so a changed copy can be built without
     * touching the original.
     */
    public Builder(OrderTrackerFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    public Builder(OrderTrackerParams params) {
      if (params == null) {
        throw new IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("params", params);
    }

    /**
     * Each call wraps a fresh copy of the current map, so one Builder can produce several
     * independent instances.
     */
    public OrderTrackerFragmentArgs build() {
      OrderTrackerFragmentArgs result = new OrderTrackerFragmentArgs(arguments);
      return result;
    }

    public Builder setParams(OrderTrackerParams params) {
      if (params == null) {
        throw new IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("params", params);
      return this;
    }

    public OrderTrackerParams getParams() {
      return (OrderTrackerParams) arguments.get("params");
    }
  }
}

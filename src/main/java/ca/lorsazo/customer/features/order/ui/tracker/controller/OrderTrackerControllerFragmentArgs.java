/*
 * Holds the single required "params" value for the order tracker controller screen, kept under the
 * key "params" in a private map. Values come in through fromBundle or fromSavedStateHandle, which
 * throw IllegalArgumentException when the key is missing or maps to null. Values go out through
 * toBundle or toSavedStateHandle, which store params as Parcelable or Serializable depending on
 * what OrderTrackerControllerParams implements. Because the constructors are private, new
 * instances come from the nested Builder, whose constructor and setter both refuse null.
 */
package ca.lorsazo.customer.features.order.ui.tracker.controller;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

public class OrderTrackerControllerFragmentArgs implements NavArgs {
  /**
   * Name-to-value map whose only written key is "params". Every instance made by the shown
   * factories and Builder holds a non-null value there.
   */
  private final HashMap arguments = new HashMap();

  private OrderTrackerControllerFragmentArgs() {
  }

  private OrderTrackerControllerFragmentArgs(HashMap argumentsMap) {
    // Takes a copy of the map, so further setParams calls on the Builder do not reach an instance
    // it already built.
    this.arguments.putAll(argumentsMap);
  }

  public static OrderTrackerControllerFragmentArgs fromBundle(Bundle bundle) {
    OrderTrackerControllerFragmentArgs __result = new OrderTrackerControllerFragmentArgs();
    // The class loader must be set before containsKey and get unparcel the bundle's contents, so
    // the app's own classes can be rebuilt.
    bundle.setClassLoader(OrderTrackerControllerFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("params")) {
      // A class-level check that throws UnsupportedOperationException when the type implements
      // neither Parcelable nor Serializable; the stored value is not inspected here.
      if (!Parcelable.class.isAssignableFrom(OrderTrackerControllerParams.class) && !Serializable.class.isAssignableFrom(OrderTrackerControllerParams.class)) {
        throw new UnsupportedOperationException(OrderTrackerControllerParams.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      // get returns null both for an explicit null and for a value stored as null, and either case
      // is turned into an exception just below.
      OrderTrackerControllerParams params = (OrderTrackerControllerParams) bundle.get("params");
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
   * Reads the same key from a SavedStateHandle without the class loader step or the interface
   * check that fromBundle performs. Missing and null values still throw.
   */
  public static OrderTrackerControllerFragmentArgs fromSavedStateHandle(
      SavedStateHandle savedStateHandle) {
    OrderTrackerControllerFragmentArgs __result = new OrderTrackerControllerFragmentArgs();
    if (savedStateHandle.contains("params")) {
      OrderTrackerControllerParams params = (OrderTrackerControllerParams) savedStateHandle.get("params");
      if (params == null) {
        throw new IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("params", params);
    } else {
      throw new IllegalArgumentException("Required argument \"params\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  public OrderTrackerControllerParams getParams() {
    return (OrderTrackerControllerParams) arguments.get("params");
  }

  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("params")) {
      OrderTrackerControllerParams params = (OrderTrackerControllerParams) arguments.get("params");
      // A null value always takes the Parcelable branch, because casting null to any interface
      // succeeds. Parcelable is tried before Serializable.
      if (Parcelable.class.isAssignableFrom(OrderTrackerControllerParams.class) || params == null) {
        __result.putParcelable("params", Parcelable.class.cast(params));
      } else if (Serializable.class.isAssignableFrom(OrderTrackerControllerParams.class)) {
        __result.putSerializable("params", Serializable.class.cast(params));
      } else {
        throw new UnsupportedOperationException(OrderTrackerControllerParams.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  /**
   * Writes the same key into a new SavedStateHandle using the same branch order as toBundle. With
   * no "params" entry, it returns an empty handle.
   */
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("params")) {
      OrderTrackerControllerParams params = (OrderTrackerControllerParams) arguments.get("params");
      if (Parcelable.class.isAssignableFrom(OrderTrackerControllerParams.class) || params == null) {
        __result.set("params", Parcelable.class.cast(params));
      } else if (Serializable.class.isAssignableFrom(OrderTrackerControllerParams.class)) {
        __result.set("params", Serializable.class.cast(params));
      } else {
        throw new UnsupportedOperationException(OrderTrackerControllerParams.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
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
    OrderTrackerControllerFragmentArgs that = (OrderTrackerControllerFragmentArgs) object;
    // Two instances match only when both have or both lack the key and their params values are
    // equal, or both are null.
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
    // The hash ignores whether the key is present. A params hash of 10 gives 31 * 1 + 10 = 41, and
    // a missing params gives 31.
    result = 31 * result + (getParams() != null ? getParams().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "OrderTrackerControllerFragmentArgs{"
        + "params=" + getParams()
        + "}";
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(OrderTrackerControllerFragmentArgs original) {
      // Copies all entries of the given instance, so editing this Builder never alters the
      // original.
      this.arguments.putAll(original.arguments);
    }

    public Builder(OrderTrackerControllerParams params) {
      if (params == null) {
        throw new IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("params", params);
    }

    /**
     * Builds from the Builder's current map. Since the constructor copies it, repeated calls
     * return separate instances that do not share later edits.
     */
    public OrderTrackerControllerFragmentArgs build() {
      OrderTrackerControllerFragmentArgs result = new OrderTrackerControllerFragmentArgs(arguments);
      return result;
    }

    /**
     * Rejects null here, as the constructor does, which keeps every built instance holding a
     * non-null params. Returns this so calls can be chained.
     */
    public Builder setParams(OrderTrackerControllerParams params) {
      if (params == null) {
        throw new IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("params", params);
      return this;
    }

    public OrderTrackerControllerParams getParams() {
      return (OrderTrackerControllerParams) arguments.get("params");
    }
  }
}

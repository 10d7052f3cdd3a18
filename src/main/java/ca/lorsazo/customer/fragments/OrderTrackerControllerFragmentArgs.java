/*
 * Reads and writes the one required argument, params, that the order tracker controller screen
 * receives through navigation. fromBundle validates an incoming Bundle and copies the value into a
 * private map, and toBundle writes it back under the same key. The nested Builder lets callers
 * create or alter the argument before build copies its map into a new instance. fromBundle, the
 * Builder constructor taking params, and setParams all reject a missing or null value with
 * IllegalArgumentException.
 */
package ca.lorsazo.customer.fragments;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import ca.lorsazo.customer.view.OrderTrackerControllerParams;

import java.io.Serializable;
import java.util.HashMap;

public class OrderTrackerControllerFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  /**
   * Used by fromBundle, which fills the map itself after validating the Bundle.
   */
  private OrderTrackerControllerFragmentArgs() {
  }

  /**
   * Copies the entries, so later changes to the Builder's map do not reach this instance; the
   * value objects themselves are shared.
   */
  private OrderTrackerControllerFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static OrderTrackerControllerFragmentArgs fromBundle(@NonNull Bundle bundle) {
    OrderTrackerControllerFragmentArgs __result = new OrderTrackerControllerFragmentArgs();
    // Lets the Bundle rebuild the Parcelable or Serializable value with this app's classes when it
    // is read.
    bundle.setClassLoader(OrderTrackerControllerFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("params")) {
      OrderTrackerControllerParams params;
      // Checked before reading so a params type that cannot travel in a Bundle fails with
      // UnsupportedOperationException instead of a later cast error.
      if (!Parcelable.class.isAssignableFrom(OrderTrackerControllerParams.class) && !Serializable.class.isAssignableFrom(OrderTrackerControllerParams.class)) {
        throw new UnsupportedOperationException(OrderTrackerControllerParams.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      params = (OrderTrackerControllerParams) bundle.get("params");
      if (params == null) {
        throw new IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("params", params);
    } else {
      // There is no default value, so a Bundle without the key cannot produce valid arguments.
      throw new IllegalArgumentException("Required argument \"params\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public OrderTrackerControllerParams getParams() {
    return (OrderTrackerControllerParams) arguments.get("params");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // Uses the key fromBundle reads, so toBundle followed by fromBundle yields equal arguments.
    if (arguments.containsKey("params")) {
      OrderTrackerControllerParams params = (OrderTrackerControllerParams) arguments.get("params");
      if (Parcelable.class.isAssignableFrom(OrderTrackerControllerParams.class) || params == null) {
        __result.putParcelable("params", Parcelable.class.cast(params));
      } else {
        if (Serializable.class.isAssignableFrom(OrderTrackerControllerParams.class)) {
          __result.putSerializable("params", Serializable.class.cast(params));
        } else {
          throw new UnsupportedOperationException(OrderTrackerControllerParams.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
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
    // Compares presence and value of params only; unlike the directions classes, there is no
    // action id here.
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
    // With one field the result is 31 + h, where h is the params hash; for h = 5 that gives 36.
    result = 31 * result + (getParams() != null ? getParams().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "OrderTrackerControllerFragmentArgs{"
        + "params=" + getParams()
        + "}";
  }

  /**
   * Mutable set of arguments. build may be called more than once, because each call copies the map
   * into a new instance.
   */
  public static class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * Starts from an existing instance's arguments; the copy keeps later setters from changing
     * that instance. A null original throws NullPointerException.
     */
    public Builder(OrderTrackerControllerFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    public Builder(@NonNull OrderTrackerControllerParams params) {
      if (params == null) {
        throw new IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("params", params);
    }

    @NonNull
    public OrderTrackerControllerFragmentArgs build() {
      OrderTrackerControllerFragmentArgs result = new OrderTrackerControllerFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setParams(@NonNull OrderTrackerControllerParams params) {
      if (params == null) {
        throw new IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("params", params);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public OrderTrackerControllerParams getParams() {
      return (OrderTrackerControllerParams) arguments.get("params");
    }
  }
}

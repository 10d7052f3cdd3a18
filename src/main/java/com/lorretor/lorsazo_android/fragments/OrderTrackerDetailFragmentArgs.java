/*
 * Holds the one required OrderTrackerData argument of the order tracker detail screen and moves it
 * between a Bundle or SavedStateHandle and a typed object. The two static factories read the
 * "orderTracker" key and throw when it is missing or null, while toBundle and toSavedStateHandle
 * write the key back. Builder copies or creates the argument map, rejects null, and build() passes
 * a copy to the public two-argument constructor.
 */
package com.lorretor.lorsazo_android.fragments;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import ca.lorsazo.customer.features.order.model.OrderTrackerData;

import java.io.Serializable;
import java.util.HashMap;

public class OrderTrackerDetailFragmentArgs implements NavArgs {
  /**
   * Raw map from the argument name to its value. A filled instance holds only the "orderTracker"
   * key, and the getter reads it back with an unchecked cast.
   */
  private final HashMap arguments = new HashMap();

  private OrderTrackerDetailFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private OrderTrackerDetailFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  /**
   * The int is ignored. This public overload just forwards to the private map-copying constructor,
   * and Builder.build() calls it.
   */
  public OrderTrackerDetailFragmentArgs(HashMap argumentsMap, int unused) {
    this(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static OrderTrackerDetailFragmentArgs fromBundle(@NonNull Bundle bundle) {
    OrderTrackerDetailFragmentArgs __result = new OrderTrackerDetailFragmentArgs();
    // Sets the class loader before Bundle.get so the Bundle can rebuild the OrderTrackerData type
    // when it unparcels the value.
    bundle.setClassLoader(OrderTrackerDetailFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("orderTracker")) {
      // This type check runs on each read. If OrderTrackerData is neither Parcelable nor
      // Serializable, the read fails with UnsupportedOperationException instead of a bad cast.
      if (Parcelable.class.isAssignableFrom(OrderTrackerData.class) || Serializable.class.isAssignableFrom(OrderTrackerData.class)) {
        OrderTrackerData orderTracker = (OrderTrackerData) bundle.get("orderTracker");
        if (orderTracker == null) {
          throw new IllegalArgumentException("Argument \"orderTracker\" is marked as non-null but was passed a null value.");
        }
        __result.arguments.put("orderTracker", orderTracker);
      } else {
        throw new UnsupportedOperationException(OrderTrackerData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      throw new IllegalArgumentException("Required argument \"orderTracker\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static OrderTrackerDetailFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    OrderTrackerDetailFragmentArgs __result = new OrderTrackerDetailFragmentArgs();
    // Unlike fromBundle, this path neither sets a class loader nor checks the type. It has the
    // same missing and null rules, both of which throw IllegalArgumentException.
    if (savedStateHandle.contains("orderTracker")) {
      OrderTrackerData orderTracker = (OrderTrackerData) savedStateHandle.get("orderTracker");
      if (orderTracker == null) {
        throw new IllegalArgumentException("Argument \"orderTracker\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("orderTracker", orderTracker);
    } else {
      throw new IllegalArgumentException("Required argument \"orderTracker\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public OrderTrackerData getOrderTracker() {
    return (OrderTrackerData) arguments.get("orderTracker");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("orderTracker")) {
      OrderTrackerData orderTracker = (OrderTrackerData) arguments.get("orderTracker");
      // The Parcelable branch is tried first, and a null value also takes it. A null is then
      // stored with putParcelable instead of failing in the Serializable check.
      if (Parcelable.class.isAssignableFrom(OrderTrackerData.class) || orderTracker == null) {
        __result.putParcelable("orderTracker", Parcelable.class.cast(orderTracker));
      } else if (Serializable.class.isAssignableFrom(OrderTrackerData.class)) {
        __result.putSerializable("orderTracker", Serializable.class.cast(orderTracker));
      } else {
        throw new UnsupportedOperationException(OrderTrackerData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("orderTracker")) {
      OrderTrackerData orderTracker = (OrderTrackerData) arguments.get("orderTracker");
      if (Parcelable.class.isAssignableFrom(OrderTrackerData.class) || orderTracker == null) {
        __result.set("orderTracker", Parcelable.class.cast(orderTracker));
      } else if (Serializable.class.isAssignableFrom(OrderTrackerData.class)) {
        __result.set("orderTracker", Serializable.class.cast(orderTracker));
      } else {
        throw new UnsupportedOperationException(OrderTrackerData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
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
    OrderTrackerDetailFragmentArgs that = (OrderTrackerDetailFragmentArgs) object;
    // Two instances differ if only one of them holds the key. Otherwise they are compared with
    // OrderTrackerData.equals, and two nulls count as equal.
    if (arguments.containsKey("orderTracker") != that.arguments.containsKey("orderTracker")) {
      return false;
    }
    if (getOrderTracker() != null ? !getOrderTracker().equals(that.getOrderTracker()) : that.getOrderTracker() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Starts from 1 and combines the value's hash as 31 * 1 + h. With no value this gives 31, and
    // with a tracker whose hash is 5 it gives 36.
    result = 31 * result + (getOrderTracker() != null ? getOrderTracker().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "OrderTrackerDetailFragmentArgs{"
        + "orderTracker=" + getOrderTracker()
        + "}";
  }

  @SuppressWarnings("unchecked")
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * Copies the other instance's map, so setters called on this builder do not change the
     * original. The OrderTrackerData object itself is shared, not cloned.
     */
    public Builder(@NonNull OrderTrackerDetailFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    public Builder(@NonNull OrderTrackerData orderTracker) {
      if (orderTracker == null) {
        throw new IllegalArgumentException("Argument \"orderTracker\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("orderTracker", orderTracker);
    }

    @NonNull
    public OrderTrackerDetailFragmentArgs build() {
      // The constructor copies the map, so calling setOrderTracker after build() does not change
      // instances that were already built.
      OrderTrackerDetailFragmentArgs result = new OrderTrackerDetailFragmentArgs(arguments, 0);
      return result;
    }

    @NonNull
    public Builder setOrderTracker(@NonNull OrderTrackerData orderTracker) {
      if (orderTracker == null) {
        throw new IllegalArgumentException("Argument \"orderTracker\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("orderTracker", orderTracker);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public OrderTrackerData getOrderTracker() {
      return (OrderTrackerData) arguments.get("orderTracker");
    }
  }
}

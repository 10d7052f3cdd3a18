/*
 * Converts the single required "params" argument of the order tracker screen between a navigation
 * Bundle and a typed OrderTrackerParams. fromBundle rejects a Bundle whose entry is missing or
 * null, toBundle writes the value back as a Parcelable or a Serializable, and Builder creates or
 * copies instances in code. The three paths share one private map keyed by "params", and equality
 * and hashing depend only on that one value.
 */
package com.lorretor.lorsazo_android.fragments;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import ca.lorsazo.customer.model.OrderTrackerParams;

import java.io.Serializable;
import java.util.HashMap;

public class OrderTrackerFragmentArgs implements NavArgs {
  /**
   * No method changes this map after construction, so an instance keeps the params it was made
   * with.
   */
  private final HashMap arguments = new HashMap();

  private OrderTrackerFragmentArgs() {
  }

  private OrderTrackerFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static OrderTrackerFragmentArgs fromBundle(@NonNull Bundle bundle) {
    OrderTrackerFragmentArgs __result = new OrderTrackerFragmentArgs();
    // The class loader must be set before bundle.get so a parcelled OrderTrackerParams can be
    // rebuilt from the app's classes.
    bundle.setClassLoader(OrderTrackerFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("params")) {
      // A check on the static type alone, with the same result on every call; the else branch
      // throws for any type that is neither Parcelable nor Serializable.
      if (Parcelable.class.isAssignableFrom(OrderTrackerParams.class) || Serializable.class.isAssignableFrom(OrderTrackerParams.class)) {
        OrderTrackerParams params;
        params = (OrderTrackerParams) bundle.get("params");
        if (params == null) {
          throw new IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.");
        }
        __result.arguments.put("params", params);
      } else {
        throw new UnsupportedOperationException(OrderTrackerParams.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      // A missing key fails here, so getParams on a returned instance never yields null.
      throw new IllegalArgumentException("Required argument \"params\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public OrderTrackerParams getParams() {
    return (OrderTrackerParams) arguments.get("params");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("params")) {
      OrderTrackerParams params = (OrderTrackerParams) arguments.get("params");
      // A null params goes to putParcelable, which stores null rather than failing the cast; when
      // the type is Parcelable this branch wins even if it is also Serializable.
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

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    OrderTrackerFragmentArgs that = (OrderTrackerFragmentArgs) object;
    if (arguments.containsKey("params") != that.arguments.containsKey("params")) {
      return false;
    }
    // Compares params with equals, so two instances made from equal but distinct params objects
    // are still equal.
    if (getParams() != null ? !getParams().equals(that.getParams()) : that.getParams() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // For null params this yields 31 * 1 + 0 = 31; otherwise 31 plus the params hash, consistent
    // with equals.
    result = 31 * result + (getParams() != null ? getParams().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "OrderTrackerFragmentArgs{"
        + "params=" + getParams()
        + "}";
  }

  public static class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(@NonNull OrderTrackerParams params) {
      if (params == null) {
        throw new IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("params", params);
    }

    public Builder(OrderTrackerFragmentArgs original) {
      // Copies the map entries rather than sharing the map, so setParams here does not affect
      // original; the params object itself is shared.
      this.arguments.putAll(original.arguments);
    }

    @NonNull
    public OrderTrackerFragmentArgs build() {
      OrderTrackerFragmentArgs result = new OrderTrackerFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setParams(@NonNull OrderTrackerParams params) {
      if (params == null) {
        throw new IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("params", params);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public OrderTrackerParams getParams() {
      return (OrderTrackerParams) arguments.get("params");
    }
  }
}

/*
 * Holds the two required arguments of the missing-items order details screen: a MissingItemsOrder
 * and an OrderIssueType. fromBundle and fromSavedStateHandle throw IllegalArgumentException when
 * either key is absent or maps to null. They check order first, so an instance they return always
 * holds both values, non-null. toBundle and toSavedStateHandle write each stored key, choosing
 * Parcelable or Serializable storage from the declared class. The Builder either copies an
 * instance or takes both values up front, its setters reject null, and build() copies its map into
 * a new instance.
 */
package ca.lorsazo.customer.features.selfserve.ui.order;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import ca.lorsazo.customer.features.order.model.OrderIssueType;
import ca.lorsazo.customer.features.restaurantdetails.model.MissingItemsOrder;

import java.io.Serializable;
import java.util.HashMap;

public class MissingItemsOrderDetailsFragmentArgs implements NavArgs {
  /**
   * Keyed by "order" and "orderIssueType"; values are cast back on read.
   */
  private final HashMap arguments = new HashMap();

  private MissingItemsOrderDetailsFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private MissingItemsOrderDetailsFragmentArgs(HashMap argumentsMap) {
    // Copies the given entries, so the source map can change afterwards without affecting this
    // instance.
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  public static MissingItemsOrderDetailsFragmentArgs fromBundle(@NonNull Bundle bundle) {
    MissingItemsOrderDetailsFragmentArgs __result = new MissingItemsOrderDetailsFragmentArgs();
    // Set before any get so that parcelled objects are recreated with this app's class loader.
    bundle.setClassLoader(MissingItemsOrderDetailsFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("order")) {
      MissingItemsOrder order;
      // Class-level check: if MissingItemsOrder were neither Parcelable nor Serializable, this
      // would throw for every bundle that has the key.
      if (Parcelable.class.isAssignableFrom(MissingItemsOrder.class) || Serializable.class.isAssignableFrom(MissingItemsOrder.class)) {
        order = (MissingItemsOrder) bundle.get("order");
      } else {
        throw new UnsupportedOperationException(MissingItemsOrder.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      // A key mapped to null is refused just like a missing one, keeping getOrder non-null.
      if (order == null) {
        throw new IllegalArgumentException("Argument \"order\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("order", order);
    } else {
      // There is no default value, so a missing order is an error, not a null.
      throw new IllegalArgumentException("Required argument \"order\" is missing and does not have an android:defaultValue");
    }
    // Runs only after order has passed, so a bundle missing both reports order.
    if (bundle.containsKey("orderIssueType")) {
      OrderIssueType orderIssueType;
      if (Parcelable.class.isAssignableFrom(OrderIssueType.class) || Serializable.class.isAssignableFrom(OrderIssueType.class)) {
        orderIssueType = (OrderIssueType) bundle.get("orderIssueType");
      } else {
        throw new UnsupportedOperationException(OrderIssueType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      if (orderIssueType == null) {
        throw new IllegalArgumentException("Argument \"orderIssueType\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("orderIssueType", orderIssueType);
    } else {
      throw new IllegalArgumentException("Required argument \"orderIssueType\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  public static MissingItemsOrderDetailsFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    MissingItemsOrderDetailsFragmentArgs __result = new MissingItemsOrderDetailsFragmentArgs();
    if (savedStateHandle.contains("order")) {
      MissingItemsOrder order;
      // There is no class check on this path; a value of another type fails with
      // ClassCastException.
      order = (MissingItemsOrder) savedStateHandle.get("order");
      if (order == null) {
        throw new IllegalArgumentException("Argument \"order\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("order", order);
    } else {
      throw new IllegalArgumentException("Required argument \"order\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("orderIssueType")) {
      OrderIssueType orderIssueType;
      // Same rule as for order: the key must be present and non-null.
      orderIssueType = (OrderIssueType) savedStateHandle.get("orderIssueType");
      if (orderIssueType == null) {
        throw new IllegalArgumentException("Argument \"orderIssueType\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("orderIssueType", orderIssueType);
    } else {
      throw new IllegalArgumentException("Required argument \"orderIssueType\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public MissingItemsOrder getOrder() {
    // Non-null for instances from the readers or the two-value Builder; a Builder copied from such
    // an instance keeps that.
    return (MissingItemsOrder) arguments.get("order");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public OrderIssueType getOrderIssueType() {
    return (OrderIssueType) arguments.get("orderIssueType");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // Always true for instances from the readers or the Builder, since each of them stores both
    // keys.
    if (arguments.containsKey("order")) {
      MissingItemsOrder order = (MissingItemsOrder) arguments.get("order");
      // The null test lets a null value pass through the Parcelable cast; the readers and Builder
      // never store null here.
      if (Parcelable.class.isAssignableFrom(MissingItemsOrder.class) || order == null) {
        __result.putParcelable("order", Parcelable.class.cast(order));
      } else if (Serializable.class.isAssignableFrom(MissingItemsOrder.class)) {
        __result.putSerializable("order", Serializable.class.cast(order));
      } else {
        throw new UnsupportedOperationException(MissingItemsOrder.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    if (arguments.containsKey("orderIssueType")) {
      OrderIssueType orderIssueType = (OrderIssueType) arguments.get("orderIssueType");
      // Storage choice rests on the declared OrderIssueType class, not on the runtime value.
      if (Parcelable.class.isAssignableFrom(OrderIssueType.class) || orderIssueType == null) {
        __result.putParcelable("orderIssueType", Parcelable.class.cast(orderIssueType));
      } else if (Serializable.class.isAssignableFrom(OrderIssueType.class)) {
        __result.putSerializable("orderIssueType", Serializable.class.cast(orderIssueType));
      } else {
        throw new UnsupportedOperationException(OrderIssueType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("order")) {
      MissingItemsOrder order = (MissingItemsOrder) arguments.get("order");
      // Mirrors toBundle but writes into a new SavedStateHandle; the handle's own rules on
      // accepted types apply to set.
      if (Parcelable.class.isAssignableFrom(MissingItemsOrder.class) || order == null) {
        __result.set("order", Parcelable.class.cast(order));
      } else if (Serializable.class.isAssignableFrom(MissingItemsOrder.class)) {
        __result.set("order", Serializable.class.cast(order));
      } else {
        throw new UnsupportedOperationException(MissingItemsOrder.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    if (arguments.containsKey("orderIssueType")) {
      OrderIssueType orderIssueType = (OrderIssueType) arguments.get("orderIssueType");
      if (Parcelable.class.isAssignableFrom(OrderIssueType.class) || orderIssueType == null) {
        __result.set("orderIssueType", Parcelable.class.cast(orderIssueType));
      } else if (Serializable.class.isAssignableFrom(OrderIssueType.class)) {
        __result.set("orderIssueType", Serializable.class.cast(orderIssueType));
      } else {
        throw new UnsupportedOperationException(OrderIssueType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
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
    MissingItemsOrderDetailsFragmentArgs that = (MissingItemsOrderDetailsFragmentArgs) object;
    // A key present on only one side makes the instances unequal before the values are compared.
    if (arguments.containsKey("order") != that.arguments.containsKey("order")) {
      return false;
    }
    // Null-safe equals on the orders; the values come from the getters and are normally non-null.
    if (getOrder() != null ? !getOrder().equals(that.getOrder()) : that.getOrder() != null) {
      return false;
    }
    if (arguments.containsKey("orderIssueType") != that.arguments.containsKey("orderIssueType")) {
      return false;
    }
    if (getOrderIssueType() != null ? !getOrderIssueType().equals(that.getOrderIssueType()) : that.getOrderIssueType() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Example: with order hash o and issue-type hash t, the result is 31 * (31 * 1 + o) + t.
    result = 31 * result + (getOrder() != null ? getOrder().hashCode() : 0);
    result = 31 * result + (getOrderIssueType() != null ? getOrderIssueType().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "MissingItemsOrderDetailsFragmentArgs{"
        + "order=" + getOrder()
        + ", orderIssueType=" + getOrderIssueType()
        + "}";
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * Copies both entries, so setters on this builder leave the original instance unchanged.
     */
    public Builder(MissingItemsOrderDetailsFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    public Builder(@NonNull MissingItemsOrder order, @NonNull OrderIssueType orderIssueType) {
      // Checks order first; a null orderIssueType throws after order is stored, but the
      // half-filled builder is never returned.
      if (order == null) {
        throw new IllegalArgumentException("Argument \"order\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("order", order);
      if (orderIssueType == null) {
        throw new IllegalArgumentException("Argument \"orderIssueType\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("orderIssueType", orderIssueType);
    }

    @NonNull
    public MissingItemsOrderDetailsFragmentArgs build() {
      // The constructor copies the map, so later setter calls do not change instances already
      // built.
      MissingItemsOrderDetailsFragmentArgs result = new MissingItemsOrderDetailsFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setOrder(@NonNull MissingItemsOrder order) {
      // Rejects null so that getOrder on built args stays non-null.
      if (order == null) {
        throw new IllegalArgumentException("Argument \"order\" is marked as non-null but was passed a null value.");
      }
      arguments.put("order", order);
      return this;
    }

    @NonNull
    public Builder setOrderIssueType(@NonNull OrderIssueType orderIssueType) {
      // Same rule for the issue type: null throws and the stored value is kept.
      if (orderIssueType == null) {
        throw new IllegalArgumentException("Argument \"orderIssueType\" is marked as non-null but was passed a null value.");
      }
      arguments.put("orderIssueType", orderIssueType);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public MissingItemsOrder getOrder() {
      return (MissingItemsOrder) arguments.get("order");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public OrderIssueType getOrderIssueType() {
      return (OrderIssueType) arguments.get("orderIssueType");
    }
  }
}

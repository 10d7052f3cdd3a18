/*
 * Carries two required arguments for the missing-items order details screen: a MissingItemsOrder
 * under "order" and an OrderIssueType under "orderIssueType". fromBundle checks and reads them in
 * that order, so a bundle that fails both checks reports the "order" problem first. toBundle
 * writes each key that is present, and Builder collects both values, checks each one and then
 * copies them into a new instance on build. equals and hashCode cover both keys in the same order,
 * so two args match only when both values are equal.
 */
package ca.lorsazo.customer.fragments.selfserve;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import ca.lorsazo.customer.model.MissingItemsOrder;
import ca.lorsazo.customer.model.OrderIssueType;

import java.io.Serializable;
import java.util.HashMap;

public class MissingItemsOrderDetailsFragmentArgs implements NavArgs {
  /**
   * Keyed by argument name; holds exactly the two keys when created by fromBundle or Builder.
   */
  private final HashMap arguments = new HashMap();

  private MissingItemsOrderDetailsFragmentArgs() {
  }

  private MissingItemsOrderDetailsFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static MissingItemsOrderDetailsFragmentArgs fromBundle(@NonNull Bundle bundle) {
    MissingItemsOrderDetailsFragmentArgs __result = new MissingItemsOrderDetailsFragmentArgs();
    // Set before any get so that the app's MissingItemsOrder and OrderIssueType classes can be
    // rebuilt from the parcel.
    bundle.setClassLoader(MissingItemsOrderDetailsFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("order")) {
      // Depends only on the class, so the result never changes at runtime; the else branch throws
      // for every bundle or never.
      if (Parcelable.class.isAssignableFrom(MissingItemsOrder.class) || Serializable.class.isAssignableFrom(MissingItemsOrder.class)) {
        MissingItemsOrder order = (MissingItemsOrder) bundle.get("order");
        if (order == null) {
          throw new IllegalArgumentException("Argument \"order\" is marked as non-null but was passed a null value.");
        }
        __result.arguments.put("order", order);
      } else {
        throw new UnsupportedOperationException(MissingItemsOrder.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      throw new IllegalArgumentException("Required argument \"order\" is missing and does not have an android:defaultValue");
    }
    // Reached only after "order" was read successfully; any failure here discards the partly
    // filled result.
    if (bundle.containsKey("orderIssueType")) {
      if (Parcelable.class.isAssignableFrom(OrderIssueType.class) || Serializable.class.isAssignableFrom(OrderIssueType.class)) {
        OrderIssueType orderIssueType = (OrderIssueType) bundle.get("orderIssueType");
        if (orderIssueType == null) {
          throw new IllegalArgumentException("Argument \"orderIssueType\" is marked as non-null but was passed a null value.");
        }
        __result.arguments.put("orderIssueType", orderIssueType);
      } else {
        throw new UnsupportedOperationException(OrderIssueType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      // A missing key throws rather than leaving getOrderIssueType to return null.
      throw new IllegalArgumentException("Required argument \"orderIssueType\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  public MissingItemsOrder getOrder() {
    return (MissingItemsOrder) arguments.get("order");
  }

  @NonNull
  public OrderIssueType getOrderIssueType() {
    return (OrderIssueType) arguments.get("orderIssueType");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("order")) {
      MissingItemsOrder order = (MissingItemsOrder) arguments.get("order");
      // When the type implements Parcelable, putParcelable is used even if it is also
      // Serializable; a null value also lands here and is stored as null.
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
      // Same rule as for order: Parcelable is checked first, and Serializable is used only when
      // the type is not Parcelable.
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

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    MissingItemsOrderDetailsFragmentArgs that = (MissingItemsOrderDetailsFragmentArgs) object;
    // Presence is compared before the values, so an args with the key holding null still differs
    // from one without the key.
    if (arguments.containsKey("order") != that.arguments.containsKey("order")) {
      return false;
    }
    if (getOrder() != null ? !getOrder().equals(that.getOrder()) : that.getOrder() != null) {
      return false;
    }
    // Checked only after order matched; any mismatch returns false at once.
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
    // Worked example: with order hash 2 and issue hash 5 the result is 31 * 1 + 2 = 33, then 31 *
    // 33 + 5 = 1028; a null value adds 0.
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

  public static class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(MissingItemsOrderDetailsFragmentArgs original) {
      // Copies the map entries, so later setOrder or setOrderIssueType calls leave the original
      // args unchanged.
      this.arguments.putAll(original.arguments);
    }

    /**
     * Order is checked and stored before orderIssueType; a null orderIssueType still throws, and
     * no Builder is returned.
     */
    public Builder(@NonNull MissingItemsOrder order, @NonNull OrderIssueType orderIssueType) {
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
      // The constructor copies the map, so the builder can be changed and built again without
      // affecting args it built earlier.
      MissingItemsOrderDetailsFragmentArgs result = new MissingItemsOrderDetailsFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setOrder(@NonNull MissingItemsOrder order) {
      if (order == null) {
        throw new IllegalArgumentException("Argument \"order\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("order", order);
      return this;
    }

    @NonNull
    public Builder setOrderIssueType(@NonNull OrderIssueType orderIssueType) {
      // Replaces any earlier issue type; a null value throws before the map is touched.
      if (orderIssueType == null) {
        throw new IllegalArgumentException("Argument \"orderIssueType\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("orderIssueType", orderIssueType);
      return this;
    }

    @NonNull
    public MissingItemsOrder getOrder() {
      return (MissingItemsOrder) arguments.get("order");
    }

    @NonNull
    public OrderIssueType getOrderIssueType() {
      return (OrderIssueType) arguments.get("orderIssueType");
    }
  }
}

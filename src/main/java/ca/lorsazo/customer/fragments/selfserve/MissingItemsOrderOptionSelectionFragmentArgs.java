/*
 * Reads and rebuilds the two arguments the option-selection screen receives: a
 * MissingItemsOrderItem under "orderItem" and an OrderIssueType under "orderIssueType", the same
 * keys the order-details action writes. On the receiving side, fromBundle checks that each key is
 * present and non-null and copies the values into a private map, which the getters then read.
 * toBundle turns that map back into a Bundle. The nested Builder starts either from both values or
 * from an existing instance, changes them through setters, and hands a copy of its map to a new
 * instance in build. Equality and hashing cover only the two values.
 */
package ca.lorsazo.customer.fragments.selfserve;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import ca.lorsazo.customer.model.MissingItemsOrderItem;
import ca.lorsazo.customer.model.OrderIssueType;

import java.io.Serializable;
import java.util.HashMap;

public class MissingItemsOrderOptionSelectionFragmentArgs implements NavArgs {
  /**
   * Filled only by fromBundle or through Builder.build, and each path leaves both keys mapped to
   * non-null values.
   */
  private final HashMap arguments = new HashMap();

  /**
   * Leaves the map empty for fromBundle to fill. Because it is private, no caller ever sees an
   * instance without both keys.
   */
  private MissingItemsOrderOptionSelectionFragmentArgs() {
  }

  private MissingItemsOrderOptionSelectionFragmentArgs(HashMap argumentsMap) {
    // putAll copies the entries, so later setter calls on the Builder don't change an instance it
    // has already built.
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static MissingItemsOrderOptionSelectionFragmentArgs fromBundle(@NonNull Bundle bundle) {
    MissingItemsOrderOptionSelectionFragmentArgs __result = new MissingItemsOrderOptionSelectionFragmentArgs();
    // The Bundle uses this loader to find the app's own model classes when it unpacks parceled
    // values.
    bundle.setClassLoader(MissingItemsOrderOptionSelectionFragmentArgs.class.getClassLoader());
    // Each key has three failure outcomes. A missing key throws IllegalArgumentException naming
    // the argument. A key mapped to null throws the non-null IllegalArgumentException. A declared
    // type that is neither Parcelable nor Serializable throws UnsupportedOperationException before
    // the value is read.
    if (bundle.containsKey("orderItem")) {
      if (!Parcelable.class.isAssignableFrom(MissingItemsOrderItem.class) && !Serializable.class.isAssignableFrom(MissingItemsOrderItem.class)) {
        throw new UnsupportedOperationException(MissingItemsOrderItem.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      // The cast throws ClassCastException if some other type was stored under this key.
      MissingItemsOrderItem orderItem = (MissingItemsOrderItem) bundle.get("orderItem");
      if (orderItem == null) {
        throw new IllegalArgumentException("Argument \"orderItem\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("orderItem", orderItem);
    } else {
      throw new IllegalArgumentException("Required argument \"orderItem\" is missing and does not have an android:defaultValue");
    }
    // Read only after orderItem succeeds, so a Bundle missing both keys reports orderItem first.
    if (bundle.containsKey("orderIssueType")) {
      if (!Parcelable.class.isAssignableFrom(OrderIssueType.class) && !Serializable.class.isAssignableFrom(OrderIssueType.class)) {
        throw new UnsupportedOperationException(OrderIssueType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      OrderIssueType orderIssueType = (OrderIssueType) bundle.get("orderIssueType");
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
  public MissingItemsOrderItem getOrderItem() {
    return (MissingItemsOrderItem) arguments.get("orderItem");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public OrderIssueType getOrderIssueType() {
    return (OrderIssueType) arguments.get("orderIssueType");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    // Mirror of fromBundle: each key goes in by putParcelable or putSerializable, chosen by
    // declared type. As a result, fromBundle(args.toBundle()) yields an instance equal to args.
    Bundle __result = new Bundle();
    if (arguments.containsKey("orderItem")) {
      MissingItemsOrderItem orderItem = (MissingItemsOrderItem) arguments.get("orderItem");
      if (Parcelable.class.isAssignableFrom(MissingItemsOrderItem.class) || orderItem == null) {
        __result.putParcelable("orderItem", Parcelable.class.cast(orderItem));
      } else if (Serializable.class.isAssignableFrom(MissingItemsOrderItem.class)) {
        __result.putSerializable("orderItem", Serializable.class.cast(orderItem));
      } else {
        throw new UnsupportedOperationException(MissingItemsOrderItem.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    if (arguments.containsKey("orderIssueType")) {
      OrderIssueType orderIssueType = (OrderIssueType) arguments.get("orderIssueType");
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
    // There is no action id here, so equality depends only on key presence and the two values.
    MissingItemsOrderOptionSelectionFragmentArgs that = (MissingItemsOrderOptionSelectionFragmentArgs) object;
    if (arguments.containsKey("orderItem") != that.arguments.containsKey("orderItem")) {
      return false;
    }
    if (getOrderItem() != null ? !getOrderItem().equals(that.getOrderItem()) : that.getOrderItem() != null) {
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
    // Same 31-based fold with no action id. Hashes 2 and 3 give 31*1+2 = 33, then 31*33+3 = 1026.
    int result = 1;
    result = 31 * result + (getOrderItem() != null ? getOrderItem().hashCode() : 0);
    result = 31 * result + (getOrderIssueType() != null ? getOrderIssueType().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "MissingItemsOrderOptionSelectionFragmentArgs{"
        + "orderItem=" + getOrderItem()
        + ", orderIssueType=" + getOrderIssueType()
        + "}";
  }

  /**
   * Keeps its own map, apart from any instance it was copied from, so edits made here never reach
   * that instance.
   */
  public static class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(MissingItemsOrderOptionSelectionFragmentArgs original) {
      // Copies the entries of original. A null original throws NullPointerException when its map
      // is read.
      this.arguments.putAll(original.arguments);
    }

    public Builder(@NonNull MissingItemsOrderItem orderItem, @NonNull OrderIssueType orderIssueType) {
      // Same non-null rule as the setters, so every Builder holds both keys from the start.
      if (orderItem == null) {
        throw new IllegalArgumentException("Argument \"orderItem\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("orderItem", orderItem);
      if (orderIssueType == null) {
        throw new IllegalArgumentException("Argument \"orderIssueType\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("orderIssueType", orderIssueType);
    }

    @NonNull
    public MissingItemsOrderOptionSelectionFragmentArgs build() {
      // Each call makes a new instance with its own copy of the map. One Builder can therefore
      // produce several instances that differ after further setter calls.
      MissingItemsOrderOptionSelectionFragmentArgs result = new MissingItemsOrderOptionSelectionFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setOrderItem(@NonNull MissingItemsOrderItem orderItem) {
      if (orderItem == null) {
        throw new IllegalArgumentException("Argument \"orderItem\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("orderItem", orderItem);
      return this;
    }

    @NonNull
    public Builder setOrderIssueType(@NonNull OrderIssueType orderIssueType) {
      if (orderIssueType == null) {
        throw new IllegalArgumentException("Argument \"orderIssueType\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("orderIssueType", orderIssueType);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public MissingItemsOrderItem getOrderItem() {
      // Lets a caller read the current value before build. It is never null, because every writer
      // of this map rejects null.
      return (MissingItemsOrderItem) arguments.get("orderItem");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public OrderIssueType getOrderIssueType() {
      return (OrderIssueType) arguments.get("orderIssueType");
    }
  }
}

/*
 * Holds the two required arguments of the item option selection screen, an order item and an issue
 * type, and moves them between a Bundle or SavedStateHandle and typed getters. On the receiving
 * side, fromBundle and fromSavedStateHandle each require both keys, reject null values with
 * IllegalArgumentException, and copy the values into a private map. toBundle and
 * toSavedStateHandle write the map back out under the same keys, choosing Parcelable or
 * Serializable by the declared type. The nested Builder starts either from both values or from an
 * existing instance, and build copies its map into a new instance.
 */
package ca.lorsazo.customer.features.selfserve.ui.order;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import ca.lorsazo.customer.features.order.model.OrderIssueType;
import ca.lorsazo.customer.features.restaurantdetails.model.MissingItemsOrderItem;

import java.io.Serializable;
import java.util.HashMap;

public class MissingItemsOrderOptionSelectionFragmentArgs implements NavArgs {
  /**
   * Maps argument names to values. Every public way of creating an instance fills both keys with
   * non-null values.
   */
  private final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  private MissingItemsOrderOptionSelectionFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  private MissingItemsOrderOptionSelectionFragmentArgs() {
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static MissingItemsOrderOptionSelectionFragmentArgs fromBundle(@NonNull Bundle bundle) {
    MissingItemsOrderOptionSelectionFragmentArgs __result = new MissingItemsOrderOptionSelectionFragmentArgs();
    // Sets the class loader before any read so the Bundle can find the app's own classes when it
    // unparcels values.
    bundle.setClassLoader(MissingItemsOrderOptionSelectionFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("orderItem")) {
      // Fails early if the declared type can be neither parcelled nor serialized. An enum passes
      // because enums are Serializable.
      if (!Parcelable.class.isAssignableFrom(MissingItemsOrderItem.class) && !Serializable.class.isAssignableFrom(MissingItemsOrderItem.class)) {
        throw new UnsupportedOperationException(MissingItemsOrderItem.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      // Bundle.get returns an Object, so a value of another class under this key fails at this
      // cast with ClassCastException.
      MissingItemsOrderItem orderItem = (MissingItemsOrderItem) bundle.get("orderItem");
      if (orderItem == null) {
        throw new IllegalArgumentException("Argument \"orderItem\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("orderItem", orderItem);
    } else {
      // A missing key and a null value both throw, so an instance returned by fromBundle has both
      // arguments present and non-null.
      throw new IllegalArgumentException("Required argument \"orderItem\" is missing and does not have an android:defaultValue");
    }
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

  @NonNull
  @SuppressWarnings("unchecked")
  public static MissingItemsOrderOptionSelectionFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    MissingItemsOrderOptionSelectionFragmentArgs __result = new MissingItemsOrderOptionSelectionFragmentArgs();
    // Follows the same required and non-null rules as fromBundle. It reads with
    // SavedStateHandle.get and does not set a class loader or run the Parcelable/Serializable
    // check.
    if (savedStateHandle.contains("orderItem")) {
      MissingItemsOrderItem orderItem = (MissingItemsOrderItem) savedStateHandle.get("orderItem");
      if (orderItem == null) {
        throw new IllegalArgumentException("Argument \"orderItem\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("orderItem", orderItem);
    } else {
      throw new IllegalArgumentException("Required argument \"orderItem\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("orderIssueType")) {
      OrderIssueType orderIssueType = (OrderIssueType) savedStateHandle.get("orderIssueType");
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
    // Writes the keys and shapes that fromBundle accepts. It uses putParcelable if the declared
    // type is Parcelable, otherwise putSerializable, and otherwise it throws.
    Bundle __outBundle = new Bundle();
    if (arguments.containsKey("orderItem")) {
      MissingItemsOrderItem orderItem = (MissingItemsOrderItem) arguments.get("orderItem");
      if (Parcelable.class.isAssignableFrom(MissingItemsOrderItem.class) || orderItem == null) {
        __outBundle.putParcelable("orderItem", Parcelable.class.cast(orderItem));
      } else if (Serializable.class.isAssignableFrom(MissingItemsOrderItem.class)) {
        __outBundle.putSerializable("orderItem", Serializable.class.cast(orderItem));
      } else {
        throw new UnsupportedOperationException(MissingItemsOrderItem.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    if (arguments.containsKey("orderIssueType")) {
      OrderIssueType orderIssueType = (OrderIssueType) arguments.get("orderIssueType");
      if (Parcelable.class.isAssignableFrom(OrderIssueType.class) || orderIssueType == null) {
        __outBundle.putParcelable("orderIssueType", Parcelable.class.cast(orderIssueType));
      } else if (Serializable.class.isAssignableFrom(OrderIssueType.class)) {
        __outBundle.putSerializable("orderIssueType", Serializable.class.cast(orderIssueType));
      } else {
        throw new UnsupportedOperationException(OrderIssueType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __outBundle;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    // The cast to Parcelable or Serializable only chooses the static type passed to set; the same
    // object is stored in both cases.
    SavedStateHandle __outSavedStateHandle = new SavedStateHandle();
    if (arguments.containsKey("orderItem")) {
      MissingItemsOrderItem orderItem = (MissingItemsOrderItem) arguments.get("orderItem");
      if (Parcelable.class.isAssignableFrom(MissingItemsOrderItem.class) || orderItem == null) {
        __outSavedStateHandle.set("orderItem", Parcelable.class.cast(orderItem));
      } else if (Serializable.class.isAssignableFrom(MissingItemsOrderItem.class)) {
        __outSavedStateHandle.set("orderItem", Serializable.class.cast(orderItem));
      } else {
        throw new UnsupportedOperationException(MissingItemsOrderItem.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    if (arguments.containsKey("orderIssueType")) {
      OrderIssueType orderIssueType = (OrderIssueType) arguments.get("orderIssueType");
      if (Parcelable.class.isAssignableFrom(OrderIssueType.class) || orderIssueType == null) {
        __outSavedStateHandle.set("orderIssueType", Parcelable.class.cast(orderIssueType));
      } else if (Serializable.class.isAssignableFrom(OrderIssueType.class)) {
        __outSavedStateHandle.set("orderIssueType", Serializable.class.cast(orderIssueType));
      } else {
        throw new UnsupportedOperationException(OrderIssueType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __outSavedStateHandle;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    MissingItemsOrderOptionSelectionFragmentArgs that = (MissingItemsOrderOptionSelectionFragmentArgs) object;
    // Unlike the navigation actions, there is no action id here, so equality depends only on the
    // two arguments.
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
    int result = 1;
    // With both arguments null the hash would be 31 * (31 * 1 + 0) + 0 = 961, but the creation
    // paths keep nulls out.
    result = 31 * result + ((getOrderItem() != null ? getOrderItem().hashCode() : 0));
    result = 31 * result + ((getOrderIssueType() != null ? getOrderIssueType().hashCode() : 0));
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
   * A mutable builder with its own map. Its getters show its current values, and build takes a
   * snapshot of them.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(MissingItemsOrderOptionSelectionFragmentArgs original) {
      // Copies the original's entries, so setters on this builder leave the original instance
      // unchanged.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull MissingItemsOrderItem orderItem,
        @NonNull OrderIssueType orderIssueType) {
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
      // The constructor copies the map, so the builder can keep changing values and build again
      // without affecting instances already built.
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
      // Returns the builder's current value. It is never null, because both constructors and the
      // setters store only non-null values or copy them from an existing instance.
      return (MissingItemsOrderItem) arguments.get("orderItem");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public OrderIssueType getOrderIssueType() {
      return (OrderIssueType) arguments.get("orderIssueType");
    }
  }
}

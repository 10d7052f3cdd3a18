/*
 * Holds the two required navigation arguments of the missing-items review-request screen, a
 * MissingItemsOrder and an OrderIssueType, and converts them to and from a Bundle. fromBundle
 * checks and reads "order" first and then "orderIssueType", throwing on the first one that is
 * missing or null. toBundle writes both back under the same keys. Builder lets callers set or
 * replace either value before build copies them into a new instance. equals and hashCode cover
 * both arguments.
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

public class MissingItemsReviewRequestFragmentArgs implements NavArgs {
  /**
   * The keys "order" and "orderIssueType" are shared with the Bundle form, so fromBundle and
   * toBundle must use matching strings.
   */
  private final HashMap arguments = new HashMap();

  private MissingItemsReviewRequestFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private MissingItemsReviewRequestFragmentArgs(HashMap argumentsMap) {
    // The map is copied entry by entry, so the Builder that supplied it can keep changing without
    // affecting this instance.
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static MissingItemsReviewRequestFragmentArgs fromBundle(@NonNull Bundle bundle) {
    MissingItemsReviewRequestFragmentArgs __result = new MissingItemsReviewRequestFragmentArgs();
    // The app's class loader is set so that the stored order and issue-type classes can be
    // resolved when the bundle is read.
    bundle.setClassLoader(MissingItemsReviewRequestFragmentArgs.class.getClassLoader());
    // Because order is handled first, a bundle missing both keys reports only the missing "order"
    // argument.
    if (bundle.containsKey("order")) {
      // The class-level check is done before reading, so an unsupported type throws
      // UnsupportedOperationException even if the stored value itself is valid.
      if (!Parcelable.class.isAssignableFrom(MissingItemsOrder.class) && !Serializable.class.isAssignableFrom(MissingItemsOrder.class)) {
        throw new UnsupportedOperationException(MissingItemsOrder.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      MissingItemsOrder order = (MissingItemsOrder) bundle.get("order");
      // A present key with a null value throws IllegalArgumentException, just as a missing key
      // does at the else branch, but with a different message.
      if (order == null) {
        throw new IllegalArgumentException("Argument \"order\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("order", order);
    } else {
      throw new IllegalArgumentException("Required argument \"order\" is missing and does not have an android:defaultValue");
    }
    // orderIssueType goes through the same three outcomes: stored, rejected as null, or reported
    // as missing with no default.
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
  public MissingItemsOrder getOrder() {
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
    // Only keys present in the map are written, so an instance holding one argument yields a
    // bundle with one key.
    Bundle __result = new Bundle();
    if (arguments.containsKey("order")) {
      MissingItemsOrder order = (MissingItemsOrder) arguments.get("order");
      // A null value takes the Parcelable branch because casting null succeeds. Otherwise the
      // declared type picks putParcelable or putSerializable, and any other type throws.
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
    MissingItemsReviewRequestFragmentArgs that = (MissingItemsReviewRequestFragmentArgs) object;
    // For each argument, presence is compared before value, so an absent key and a stored null are
    // treated as different.
    if (arguments.containsKey("order") != that.arguments.containsKey("order")) {
      return false;
    }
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
    // The hash is (31 + h(order)) * 31 + h(orderIssueType). For example, hashes 2 and 3 give 33 *
    // 31 + 3 = 1026.
    result = 31 * result + (getOrder() != null ? getOrder().hashCode() : 0);
    result = 31 * result + (getOrderIssueType() != null ? getOrderIssueType().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "MissingItemsReviewRequestFragmentArgs{"
        + "order=" + getOrder()
        + ", orderIssueType=" + getOrderIssueType()
        + "}";
  }

  public static class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * Both values are required when the Builder is created. order is checked and stored before
     * orderIssueType is checked.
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

    public Builder(MissingItemsReviewRequestFragmentArgs original) {
      // The copied entries come from an existing instance, so this Builder starts from that
      // instance's values and changes only what its setters replace.
      this.arguments.putAll(original.arguments);
    }

    @NonNull
    public MissingItemsReviewRequestFragmentArgs build() {
      // Each build call creates a separate instance with its own copy of the current entries.
      MissingItemsReviewRequestFragmentArgs result = new MissingItemsReviewRequestFragmentArgs(arguments);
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
      if (orderIssueType == null) {
        throw new IllegalArgumentException("Argument \"orderIssueType\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("orderIssueType", orderIssueType);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public MissingItemsOrder getOrder() {
      // The value comes straight from the map. Through the constructors and setters shown, it is
      // non-null.
      return (MissingItemsOrder) arguments.get("order");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public OrderIssueType getOrderIssueType() {
      return (OrderIssueType) arguments.get("orderIssueType");
    }
  }
}

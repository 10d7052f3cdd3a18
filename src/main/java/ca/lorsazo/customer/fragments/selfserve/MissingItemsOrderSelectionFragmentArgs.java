/*
 * Holds the one required navigation argument of the missing-items order-selection screen, an
 * OrderIssueType, and converts it to and from an Android Bundle under the key "orderIssueType".
 * fromBundle reads and checks an incoming bundle. toBundle writes the value back under the same
 * key. Builder collects a value and copies it into a new instance at build time. Each path that
 * stores a value rejects null, so getOrderIssueType returns non-null for instances made by
 * fromBundle or by Builder(OrderIssueType).
 */
package ca.lorsazo.customer.fragments.selfserve;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import ca.lorsazo.customer.model.OrderIssueType;

import java.io.Serializable;
import java.util.HashMap;

public class MissingItemsOrderSelectionFragmentArgs implements NavArgs {
  /**
   * The map is keyed by the argument name. That same string is the Bundle key in fromBundle and
   * toBundle, so renaming it on one side only would break the round trip.
   */
  private final HashMap arguments = new HashMap();

  private MissingItemsOrderSelectionFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private MissingItemsOrderSelectionFragmentArgs(HashMap argumentsMap) {
    // putAll copies the entries, so later setter calls on the Builder that supplied the map do not
    // change an instance that has already been built.
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static MissingItemsOrderSelectionFragmentArgs fromBundle(@NonNull Bundle bundle) {
    MissingItemsOrderSelectionFragmentArgs __result = new MissingItemsOrderSelectionFragmentArgs();
    // Setting the class loader lets app-defined classes stored in the bundle be resolved when it
    // is unparcelled; without it, reading the value can fail to find the class.
    bundle.setClassLoader(MissingItemsOrderSelectionFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("orderIssueType")) {
      // The check is on the declared class, not on the stored instance, so it fails the same way
      // for every bundle. Java enums implement Serializable, so an enum type passes.
      if (!Parcelable.class.isAssignableFrom(OrderIssueType.class) && !Serializable.class.isAssignableFrom(OrderIssueType.class)) {
        throw new UnsupportedOperationException(OrderIssueType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      OrderIssueType orderIssueType = (OrderIssueType) bundle.get("orderIssueType");
      // The key can be present with a null value. That case is rejected here, separately from a
      // missing key.
      if (orderIssueType == null) {
        throw new IllegalArgumentException("Argument \"orderIssueType\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("orderIssueType", orderIssueType);
    } else {
      // No default exists, so a bundle without the key cannot produce an instance.
      throw new IllegalArgumentException("Required argument \"orderIssueType\" is missing and does not have an android:defaultValue");
    }
    return __result;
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
    if (arguments.containsKey("orderIssueType")) {
      OrderIssueType orderIssueType = (OrderIssueType) arguments.get("orderIssueType");
      // A null value also takes the Parcelable branch, because Parcelable.class.cast(null) returns
      // null instead of throwing.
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
    MissingItemsOrderSelectionFragmentArgs that = (MissingItemsOrderSelectionFragmentArgs) object;
    if (arguments.containsKey("orderIssueType") != that.arguments.containsKey("orderIssueType")) {
      return false;
    }
    // Two instances are equal when both lack the key, or when both hold values that are equal by
    // OrderIssueType.equals.
    if (getOrderIssueType() != null ? !getOrderIssueType().equals(that.getOrderIssueType()) : that.getOrderIssueType() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // With a single argument the hash is 31 + h. For example, h = 4 gives 35, and a null value
    // gives 31.
    result = 31 * result + (getOrderIssueType() != null ? getOrderIssueType().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "MissingItemsOrderSelectionFragmentArgs{"
        + "orderIssueType=" + getOrderIssueType()
        + "}";
  }

  public static class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(@NonNull OrderIssueType orderIssueType) {
      if (orderIssueType == null) {
        throw new IllegalArgumentException("Argument \"orderIssueType\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("orderIssueType", orderIssueType);
    }

    public Builder(MissingItemsOrderSelectionFragmentArgs original) {
      // The original's entries are copied, so setters on this Builder leave the original instance
      // unchanged.
      this.arguments.putAll(original.arguments);
    }

    @NonNull
    public MissingItemsOrderSelectionFragmentArgs build() {
      MissingItemsOrderSelectionFragmentArgs result = new MissingItemsOrderSelectionFragmentArgs(arguments);
      return result;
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
    public OrderIssueType getOrderIssueType() {
      return (OrderIssueType) arguments.get("orderIssueType");
    }
  }
}

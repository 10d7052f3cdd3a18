/*
 * Holds the two required arguments of the something went wrong screen, an int order number and an
 * OrderIssueType, and converts them to and from a Bundle. fromBundle checks orderNumber first and
 * then orderIssueType, and throws IllegalArgumentException at the first one missing, so a Bundle
 * lacking both reports only orderNumber. toBundle writes back only the keys the map holds. The
 * Builder fills a separate map, and build copies it into each new instance.
 */
package ca.lorsazo.customer.fragments;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import ca.lorsazo.customer.model.OrderIssueType;

import java.io.Serializable;
import java.util.HashMap;

public class SomethingWentWrongFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  private SomethingWentWrongFragmentArgs() {
  }

  private SomethingWentWrongFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static SomethingWentWrongFragmentArgs fromBundle(@NonNull Bundle bundle) {
    SomethingWentWrongFragmentArgs __result = new SomethingWentWrongFragmentArgs();
    // A class loader lets an OrderIssueType stored as Parcelable or Serializable be rebuilt when
    // it is read.
    bundle.setClassLoader(SomethingWentWrongFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("orderNumber")) {
      // Bundle.getInt returns 0 when the value under the key is not an int, so such a value is
      // taken as order number 0 without an error.
      int orderNumber = bundle.getInt("orderNumber");
      __result.arguments.put("orderNumber", orderNumber);
    } else {
      throw new IllegalArgumentException("Required argument \"orderNumber\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("orderIssueType")) {
      // This only rejects a type that is neither Parcelable nor Serializable; the value is read
      // with the untyped get and cast to OrderIssueType.
      if (Parcelable.class.isAssignableFrom(OrderIssueType.class) || Serializable.class.isAssignableFrom(OrderIssueType.class)) {
        OrderIssueType orderIssueType = (OrderIssueType) bundle.get("orderIssueType");
        // A value that is present but null is refused, which keeps getOrderIssueType non-null for
        // instances made by fromBundle.
        if (orderIssueType == null) {
          throw new IllegalArgumentException("Argument \"orderIssueType\" is marked as non-null but was passed a null value.");
        }
        __result.arguments.put("orderIssueType", orderIssueType);
      } else {
        throw new UnsupportedOperationException(OrderIssueType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      throw new IllegalArgumentException("Required argument \"orderIssueType\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  public int getOrderNumber() {
    // Unboxes the stored Integer. fromBundle, the two-argument Builder constructor and copies of
    // their results all put this key, so the cast finds a value.
    return (int) arguments.get("orderNumber");
  }

  @NonNull
  public OrderIssueType getOrderIssueType() {
    return (OrderIssueType) arguments.get("orderIssueType");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("orderNumber")) {
      int orderNumber = (int) arguments.get("orderNumber");
      __result.putInt("orderNumber", orderNumber);
    }
    if (arguments.containsKey("orderIssueType")) {
      OrderIssueType orderIssueType = (OrderIssueType) arguments.get("orderIssueType");
      // Parcelable is chosen before Serializable, the same order as the check in fromBundle, so
      // the value comes back under the same key.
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
    SomethingWentWrongFragmentArgs that = (SomethingWentWrongFragmentArgs) object;
    // Key presence is compared first, then the order numbers with == and the issue types with
    // equals.
    if (arguments.containsKey("orderNumber") != that.arguments.containsKey("orderNumber")) {
      return false;
    }
    if (getOrderNumber() != that.getOrderNumber()) {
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
    // Example: order number 7 gives 31 * 1 + 7 = 38 after this line, and the next line makes it 38
    // * 31 = 1178 plus the issue type's hash code.
    result = 31 * result + getOrderNumber();
    result = 31 * result + (getOrderIssueType() != null ? getOrderIssueType().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "SomethingWentWrongFragmentArgs{"
        + "orderNumber=" + getOrderNumber()
        + ", orderIssueType=" + getOrderIssueType()
        + "}";
  }

  public static class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * The order number is stored before the null check, but a null issue type throws from the
     * constructor, so no half-filled builder is ever returned.
     */
    public Builder(int orderNumber, @NonNull OrderIssueType orderIssueType) {
      this.arguments.put("orderNumber", orderNumber);
      if (orderIssueType == null) {
        throw new IllegalArgumentException("Argument \"orderIssueType\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("orderIssueType", orderIssueType);
    }

    /**
     * Copies both entries, so the copy can change one argument and keep the other.
     */
    public Builder(SomethingWentWrongFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    @NonNull
    public SomethingWentWrongFragmentArgs build() {
      SomethingWentWrongFragmentArgs result = new SomethingWentWrongFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setOrderNumber(int orderNumber) {
      this.arguments.put("orderNumber", orderNumber);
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

    public int getOrderNumber() {
      return (int) arguments.get("orderNumber");
    }

    @NonNull
    public OrderIssueType getOrderIssueType() {
      return (OrderIssueType) arguments.get("orderIssueType");
    }
  }
}

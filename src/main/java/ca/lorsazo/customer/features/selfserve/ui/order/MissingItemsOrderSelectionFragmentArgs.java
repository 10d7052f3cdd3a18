/*
 * Holds the one required orderIssueType argument for a navigation destination in a map keyed by
 * argument name, and converts it to and from a Bundle or a SavedStateHandle. Instances come only
 * from fromBundle, fromSavedStateHandle or Builder.build, and each of these rejects a missing or
 * null value, so every instance holds a non-null type. toBundle and toSavedStateHandle choose
 * Parcelable or Serializable storage from the class's interfaces, and equals and hashCode compare
 * the stored value.
 */
package ca.lorsazo.customer.features.selfserve.ui.order;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import ca.lorsazo.customer.features.order.model.OrderIssueType;

import java.io.Serializable;
import java.util.HashMap;

public class MissingItemsOrderSelectionFragmentArgs implements NavArgs {
  /**
   * Raw map keyed by argument name; only "orderIssueType" is ever put, so reads cast the value
   * back to OrderIssueType.
   */
  private final HashMap arguments = new HashMap();

  /**
   * Used only by the two factory methods, which fill the map before returning it.
   */
  private MissingItemsOrderSelectionFragmentArgs() {}

  private MissingItemsOrderSelectionFragmentArgs(HashMap argumentsMap) {
    // Copies the Builder's map, so later setter calls on that Builder do not change an instance
    // already built.
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static MissingItemsOrderSelectionFragmentArgs fromBundle(@NonNull Bundle bundle) {
    MissingItemsOrderSelectionFragmentArgs __result = new MissingItemsOrderSelectionFragmentArgs();
    // Lets the bundle unparcel values with this app's classes instead of the framework loader
    // before the get below reads them.
    bundle.setClassLoader(MissingItemsOrderSelectionFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("orderIssueType")) {
      // The check is on the class, not the value, so it gives the same result on every call; any
      // enum passes because enums are Serializable.
      if (Parcelable.class.isAssignableFrom(OrderIssueType.class)
          || Serializable.class.isAssignableFrom(OrderIssueType.class)) {
        // bundle.get returns Object, so a value of another type stored under this key fails here
        // with ClassCastException.
        OrderIssueType orderIssueType = (OrderIssueType) bundle.get("orderIssueType");
        if (orderIssueType == null) {
          throw new IllegalArgumentException("Argument \"orderIssueType\" is marked as non-null but was passed a null value.");
        }
        __result.arguments.put("orderIssueType", orderIssueType);
      } else {
        throw new UnsupportedOperationException(OrderIssueType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      // There is no default value, so a missing key is an error rather than a fallback.
      throw new IllegalArgumentException("Required argument \"orderIssueType\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static MissingItemsOrderSelectionFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    MissingItemsOrderSelectionFragmentArgs __result = new MissingItemsOrderSelectionFragmentArgs();
    if (savedStateHandle.contains("orderIssueType")) {
      // Unlike fromBundle, there is no class-level Parcelable or Serializable check here; the
      // handle returns whatever object was stored.
      OrderIssueType orderIssueType = savedStateHandle.get("orderIssueType");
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
  public OrderIssueType getOrderIssueType() {
    return (OrderIssueType) arguments.get("orderIssueType");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("orderIssueType")) {
      OrderIssueType orderIssueType = (OrderIssueType) arguments.get("orderIssueType");
      // Parcelable wins when the class implements both interfaces, and a null value also takes
      // this branch, since casting null succeeds.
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
    if (arguments.containsKey("orderIssueType")) {
      OrderIssueType orderIssueType = (OrderIssueType) arguments.get("orderIssueType");
      if (Parcelable.class.isAssignableFrom(OrderIssueType.class) || orderIssueType == null) {
        // Same choice as toBundle, so both outputs store the value in the same form.
        __result.set("orderIssueType", Parcelable.class.cast(orderIssueType));
      } else if (Serializable.class.isAssignableFrom(OrderIssueType.class)) {
        __result.set("orderIssueType", Serializable.class.cast(orderIssueType));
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
    // Key presence is compared before the values, so a missing key and a key mapped to null count
    // as different.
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
    // Example: a value whose hashCode is 7 gives 31 * 1 + 7 = 38; a null value gives 31.
    result = 31 * result + (getOrderIssueType() != null ? getOrderIssueType().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "MissingItemsOrderSelectionFragmentArgs{"
        + "orderIssueType=" + getOrderIssueType()
        + "}";
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * Copies the source's map, so edits made through this Builder leave the source instance
     * unchanged.
     */
    public Builder(MissingItemsOrderSelectionFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull OrderIssueType orderIssueType) {
      // Checked here as well as by the annotation, because @NonNull is not enforced at run time.
      if (orderIssueType == null) {
        throw new IllegalArgumentException("Argument \"orderIssueType\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("orderIssueType", orderIssueType);
    }

    @NonNull
    public MissingItemsOrderSelectionFragmentArgs build() {
      MissingItemsOrderSelectionFragmentArgs result = new MissingItemsOrderSelectionFragmentArgs(arguments);
      return result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Builder setOrderIssueType(@NonNull OrderIssueType orderIssueType) {
      if (orderIssueType == null) {
        throw new IllegalArgumentException("Argument \"orderIssueType\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("orderIssueType", orderIssueType);
      // Returns the Builder so calls can be chained before build.
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public OrderIssueType getOrderIssueType() {
      return (OrderIssueType) arguments.get("orderIssueType");
    }
  }
}

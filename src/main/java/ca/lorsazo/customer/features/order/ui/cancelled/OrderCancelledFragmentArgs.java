/*
 * Carries the single required OrderCancelledParams argument for the order-cancelled screen and
 * moves it in and out of a Bundle or a SavedStateHandle under the key "params". fromBundle and
 * fromSavedStateHandle read the value, throwing if it is missing or null, while toBundle and
 * toSavedStateHandle write it back. The nested Builder makes or copies an instance, and build
 * copies the builder's map into the new object.
 */
package ca.lorsazo.customer.features.order.ui.cancelled;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

public class OrderCancelledFragmentArgs implements NavArgs {
  /**
   * Holds only the "params" entry; the factories and Builder constructors store it before any
   * instance is returned.
   */
  private final HashMap arguments = new HashMap();

  private OrderCancelledFragmentArgs() {
  }

  /**
   * putAll copies the entries, so later Builder calls do not change an instance that has already
   * been built.
   */
  private OrderCancelledFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static OrderCancelledFragmentArgs fromBundle(@NonNull Bundle bundle) {
    OrderCancelledFragmentArgs __result = new OrderCancelledFragmentArgs();
    // Setting the class loader lets the Bundle unparcel OrderCancelledParams, which the
    // framework's default loader may not see.
    bundle.setClassLoader(OrderCancelledFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("params")) {
      // This test is on the class itself, so it has the same outcome on every call; the else
      // branch throws only when the type is neither Parcelable nor Serializable.
      if (Parcelable.class.isAssignableFrom(OrderCancelledParams.class) || Serializable.class.isAssignableFrom(OrderCancelledParams.class)) {
        OrderCancelledParams params = (OrderCancelledParams) bundle.get("params");
        if (params == null) {
          throw new IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.");
        }
        __result.arguments.put("params", params);
      } else {
        throw new UnsupportedOperationException(OrderCancelledParams.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      // A Bundle without "params" is rejected, because the argument has no default to fall back
      // on.
      throw new IllegalArgumentException("Required argument \"params\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static OrderCancelledFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    OrderCancelledFragmentArgs __result = new OrderCancelledFragmentArgs();
    if (savedStateHandle.contains("params")) {
      // No type check is made before the cast, so a stored value of another type raises
      // ClassCastException instead of the errors below.
      OrderCancelledParams params = (OrderCancelledParams) savedStateHandle.get("params");
      if (params == null) {
        throw new IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("params", params);
    } else {
      throw new IllegalArgumentException("Required argument \"params\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public OrderCancelledParams getParams() {
    return (OrderCancelledParams) arguments.get("params");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("params")) {
      OrderCancelledParams params = (OrderCancelledParams) arguments.get("params");
      // Parcelable takes priority; Serializable is used only when the class is not Parcelable.
      if (Parcelable.class.isAssignableFrom(OrderCancelledParams.class) || params == null) {
        __result.putParcelable("params", Parcelable.class.cast(params));
      } else if (Serializable.class.isAssignableFrom(OrderCancelledParams.class)) {
        __result.putSerializable("params", Serializable.class.cast(params));
      } else {
        throw new UnsupportedOperationException(OrderCancelledParams.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("params")) {
      OrderCancelledParams params = (OrderCancelledParams) arguments.get("params");
      if (Parcelable.class.isAssignableFrom(OrderCancelledParams.class) || params == null) {
        // set accepts both branches' values, so the branch only decides which cast is applied.
        __result.set("params", Parcelable.class.cast(params));
      } else if (Serializable.class.isAssignableFrom(OrderCancelledParams.class)) {
        __result.set("params", Serializable.class.cast(params));
      } else {
        throw new UnsupportedOperationException(OrderCancelledParams.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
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
    OrderCancelledFragmentArgs that = (OrderCancelledFragmentArgs) object;
    // Key presence is checked apart from the value, since get returns null for both a missing key
    // and a stored null.
    if (arguments.containsKey("params") != that.arguments.containsKey("params")) {
      return false;
    }
    if (getParams() != null ? !getParams().equals(that.getParams()) : that.getParams() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // For a params hash of h this gives 31 + h, so null params hash to 31.
    result = 31 * result + (getParams() != null ? getParams().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "OrderCancelledFragmentArgs{"
        + "params=" + getParams()
        + "}";
  }

  public static final class Builder {
    /**
     * This is a separate map from the built object's, so the Builder can be changed and reused
     * after build.
     */
    private final HashMap arguments = new HashMap();

    public Builder(@NonNull OrderCancelledFragmentArgs original) {
      // Copies every entry of the original, so changes here leave the original untouched.
      this.arguments.putAll(original.arguments);
    }

    public Builder(@NonNull OrderCancelledParams params) {
      if (params == null) {
        throw new IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("params", params);
    }

    @NonNull
    public OrderCancelledFragmentArgs build() {
      // Each build call produces an independent instance holding a snapshot of the current
      // entries.
      OrderCancelledFragmentArgs result = new OrderCancelledFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setParams(@NonNull OrderCancelledParams params) {
      if (params == null) {
        throw new IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("params", params);
      // Returns the same Builder so that setter and build calls can be chained.
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public OrderCancelledParams getParams() {
      return (OrderCancelledParams) arguments.get("params");
    }
  }
}

/*
 * Carries the two navigation arguments of the cart screen in one untyped map: a RestaurantSummary
 * under "params" and a boolean under "shouldRestartOnAddMore". Instances come from a Bundle, from
 * a SavedStateHandle or from the nested Builder, and go back out through toBundle and
 * toSavedStateHandle under the same keys. Both readers reject a missing key, and a null params,
 * with IllegalArgumentException, so every instance they return holds both entries. The typed
 * getters cast straight out of the map, so the key strings must stay identical in every method.
 */
package ca.lorsazo.customer.features.cart.ui.cart;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import ca.lorsazo.customer.shim.restaurant.RestaurantSummary;

import java.io.Serializable;
import java.util.HashMap;

@SuppressWarnings("unchecked")
public class CartFragmentArgs implements NavArgs {
  /**
   * Raw map shared by every method here; its values are a RestaurantSummary and a boxed Boolean,
   * and the getters cast them back without checks.
   */
  private final HashMap arguments = new HashMap();

  /**
   * Empty instance that only the static readers fill in.
   */
  private CartFragmentArgs() {
  }

  private CartFragmentArgs(HashMap argumentsMap) {
    // Copies the entries, so later changes to the caller's map, such as a Builder's, don't reach
    // this instance.
    this.arguments.putAll(argumentsMap);
  }

  /**
   * Public route to the map constructor; the int is ignored and only tells the two signatures
   * apart.
   */
  public CartFragmentArgs(HashMap argumentsMap, int unused) {
    this(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static CartFragmentArgs fromBundle(@NonNull Bundle bundle) {
    CartFragmentArgs __result = new CartFragmentArgs();
    // Sets the class loader so the Bundle can rebuild the app's own RestaurantSummary type when it
    // is read.
    bundle.setClassLoader(CartFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("params")) {
      RestaurantSummary restaurantSummary;
      // Runtime check of the declared type: reading with get works for both Parcelable and
      // Serializable values, and any other type makes the read fail.
      if (Parcelable.class.isAssignableFrom(RestaurantSummary.class) || Serializable.class.isAssignableFrom(RestaurantSummary.class)) {
        restaurantSummary = (RestaurantSummary) bundle.get("params");
      } else {
        throw new UnsupportedOperationException(RestaurantSummary.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      if (restaurantSummary == null) {
        throw new IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("params", restaurantSummary);
    } else {
      throw new IllegalArgumentException("Required argument \"params\" is missing and does not have an android:defaultValue");
    }
    // The key is checked first because getBoolean returns false for an absent key, which would
    // hide a missing argument.
    if (bundle.containsKey("shouldRestartOnAddMore")) {
      boolean shouldRestartOnAddMore = bundle.getBoolean("shouldRestartOnAddMore");
      __result.arguments.put("shouldRestartOnAddMore", shouldRestartOnAddMore);
    } else {
      throw new IllegalArgumentException("Required argument \"shouldRestartOnAddMore\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static CartFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    CartFragmentArgs __result = new CartFragmentArgs();
    if (savedStateHandle.contains("params")) {

      RestaurantSummary params = (RestaurantSummary) savedStateHandle.get("params");
      if (params == null) {
        throw new IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("params", params);
    } else {
      throw new IllegalArgumentException("Required argument \"params\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("shouldRestartOnAddMore")) {
      // The stored value is unboxed here, so it must be a Boolean.
      boolean shouldRestartOnAddMore = savedStateHandle.get("shouldRestartOnAddMore");
      __result.arguments.put("shouldRestartOnAddMore", shouldRestartOnAddMore);
    } else {
      throw new IllegalArgumentException("Required argument \"shouldRestartOnAddMore\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public RestaurantSummary getParams() {
    // Null only if the instance was made without this key; the readers and the Builder's
    // two-argument constructor always store a non-null value.
    return (RestaurantSummary) arguments.get("params");
  }

  @SuppressWarnings("unchecked")
  public boolean getShouldRestartOnAddMore() {
    // Unboxes the stored Boolean; if the key is absent, the unboxing throws NullPointerException.
    return (boolean) arguments.get("shouldRestartOnAddMore");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("params")) {
      RestaurantSummary restaurantSummary = (RestaurantSummary) arguments.get("params");
      // Uses putParcelable when RestaurantSummary is Parcelable and putSerializable otherwise; a
      // null value also takes the Parcelable branch. An absent key is left out of the Bundle.
      if (Parcelable.class.isAssignableFrom(RestaurantSummary.class) || restaurantSummary == null) {
        __result.putParcelable("params", Parcelable.class.cast(restaurantSummary));
      } else if (Serializable.class.isAssignableFrom(RestaurantSummary.class)) {
        __result.putSerializable("params", Serializable.class.cast(restaurantSummary));
      } else {
        throw new UnsupportedOperationException(RestaurantSummary.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    if (arguments.containsKey("shouldRestartOnAddMore")) {
      boolean shouldRestartOnAddMore = (boolean) arguments.get("shouldRestartOnAddMore");
      __result.putBoolean("shouldRestartOnAddMore", shouldRestartOnAddMore);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    // Same branching as toBundle, writing into a fresh SavedStateHandle that fromSavedStateHandle
    // can read back.
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("params")) {
      RestaurantSummary params = (RestaurantSummary) arguments.get("params");
      if (Parcelable.class.isAssignableFrom(RestaurantSummary.class) || params == null) {
        __result.set("params", (Parcelable) Parcelable.class.cast(params));
      } else if (Serializable.class.isAssignableFrom(RestaurantSummary.class)) {
        __result.set("params", (Serializable) Serializable.class.cast(params));
      } else {
        throw new UnsupportedOperationException(RestaurantSummary.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    if (arguments.containsKey("shouldRestartOnAddMore")) {
      boolean shouldRestartOnAddMore = (boolean) arguments.get("shouldRestartOnAddMore");
      __result.set("shouldRestartOnAddMore", shouldRestartOnAddMore);
    }
    return __result;
  }

  @Override
  @SuppressWarnings("unchecked")
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    CartFragmentArgs that = (CartFragmentArgs) object;
    // Key presence is compared before the values, so an instance that lacks a key never equals one
    // that holds it.
    if (arguments.containsKey("params") != that.arguments.containsKey("params")) {
      return false;
    }
    if (getParams() != null ? !getParams().equals(that.getParams()) : that.getParams() != null) {
      return false;
    }
    if (arguments.containsKey("shouldRestartOnAddMore") != that.arguments.containsKey("shouldRestartOnAddMore")) {
      return false;
    }
    if (getShouldRestartOnAddMore() != that.getShouldRestartOnAddMore()) {
      return false;
    }
    return true;
  }

  @Override
  @SuppressWarnings("unchecked")
  public int hashCode() {
    // Folds both values with the factor 31, the same values equals compares; for a null params and
    // a true flag the result is 31 * (31 * 1 + 0) + 1 = 962.
    int result = 1;
    result = 31 * result + (getParams() != null ? getParams().hashCode() : 0);
    result = 31 * result + (getShouldRestartOnAddMore() ? 1 : 0);
    return result;
  }

  @Override
  @SuppressWarnings("unchecked")
  public String toString() {
    return "CartFragmentArgs{"
        + "params=" + getParams()
        + ", shouldRestartOnAddMore=" + getShouldRestartOnAddMore()
        + "}";
  }

  /**
   * Collects arguments for a new instance; its first constructor demands both values, so build on
   * such a builder always yields a complete set.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(@NonNull RestaurantSummary params, boolean shouldRestartOnAddMore) {
      if (params == null) {
        throw new IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("params", params);
      this.arguments.put("shouldRestartOnAddMore", shouldRestartOnAddMore);
    }

    public Builder(@NonNull CartFragmentArgs original) {
      // Copies the original's entries, so the builder can change them without touching the
      // original.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public CartFragmentArgs build() {
      // The constructor copies the map, so the builder can still be used after build.
      CartFragmentArgs result = new CartFragmentArgs(arguments);
      return result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Builder setParams(@NonNull RestaurantSummary params) {
      // Checks for null at runtime as well, since the annotation alone does not stop a caller from
      // passing null.
      if (params == null) {
        throw new IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("params", params);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Builder setShouldRestartOnAddMore(boolean shouldRestartOnAddMore) {
      this.arguments.put("shouldRestartOnAddMore", shouldRestartOnAddMore);
      return this;
    }

    @SuppressWarnings({"unchecked","GetterOnBuilder"})
    @Nullable
    public RestaurantSummary getParams() {
      return (RestaurantSummary) arguments.get("params");
    }

    @SuppressWarnings({"unchecked","GetterOnBuilder"})
    public boolean getShouldRestartOnAddMore() {
      // Throws NullPointerException only when the builder was copied from an instance that lacks
      // this key.
      return (boolean) arguments.get("shouldRestartOnAddMore");
    }
  }
}

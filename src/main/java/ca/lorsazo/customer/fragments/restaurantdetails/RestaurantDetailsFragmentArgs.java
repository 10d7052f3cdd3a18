/*
 * Carries the restaurant details screen's navigation arguments. fromBundle reads them out of a
 * Bundle with checks, toBundle writes them back, and Builder assembles them in code. Every path
 * stores values in one argument map keyed by "restaurant" and "windowInsetTop", and the getters,
 * equals, hashCode and toString read the same entries. A restaurant is required and is rejected
 * when null; windowInsetTop falls back to 0 when the bundle lacks it.
 */
package ca.lorsazo.customer.fragments.restaurantdetails;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import ca.lorsazo.customer.model.RestaurantSummary;

import java.io.Serializable;
import java.util.HashMap;

public class RestaurantDetailsFragmentArgs implements NavArgs {
  /**
   * Raw map of argument name to boxed value; the getters cast on read, hence the unchecked
   * suppressions.
   */
  private final HashMap arguments = new HashMap();

  private RestaurantDetailsFragmentArgs() {
  }

  /**
   * Copies the entries, so a Builder that keeps being changed after build() does not alter the
   * args object it already returned.
   */
  private RestaurantDetailsFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  public static RestaurantDetailsFragmentArgs fromBundle(@NonNull Bundle bundle) {
    RestaurantDetailsFragmentArgs __result = new RestaurantDetailsFragmentArgs();
    // Set before reading so the bundle can unparcel the RestaurantSummary with the app's class
    // loader rather than the system default.
    bundle.setClassLoader(RestaurantDetailsFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("restaurant")) {
      // Checked at run time: the Bundle can hold the restaurant only if its type is Parcelable or
      // Serializable, otherwise the whole read fails.
      if (Parcelable.class.isAssignableFrom(RestaurantSummary.class) || Serializable.class.isAssignableFrom(RestaurantSummary.class)) {
        RestaurantSummary restaurant = (RestaurantSummary) bundle.get("restaurant");
        if (restaurant == null) {
          throw new IllegalArgumentException("Argument \"restaurant\" is marked as non-null but was passed a null value.");
        }
        __result.arguments.put("restaurant", restaurant);
      } else {
        throw new UnsupportedOperationException(RestaurantSummary.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      throw new IllegalArgumentException("Required argument \"restaurant\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("windowInsetTop")) {
      int windowInsetTop = bundle.getInt("windowInsetTop");
      __result.arguments.put("windowInsetTop", windowInsetTop);
    } else {
      // A missing inset defaults to 0, e.g. a bundle holding only a restaurant gives
      // getWindowInsetTop() == 0.
      __result.arguments.put("windowInsetTop", 0);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public RestaurantSummary getRestaurant() {
    return (RestaurantSummary) arguments.get("restaurant");
  }

  @SuppressWarnings("unchecked")
  public int getWindowInsetTop() {
    return (int) arguments.get("windowInsetTop");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("restaurant")) {
      RestaurantSummary restaurant = (RestaurantSummary) arguments.get("restaurant");
      // A null restaurant also takes the Parcelable branch, since casting null is allowed;
      // otherwise Serializable is the fallback.
      if (Parcelable.class.isAssignableFrom(RestaurantSummary.class) || restaurant == null) {
        __result.putParcelable("restaurant", Parcelable.class.cast(restaurant));
      } else if (Serializable.class.isAssignableFrom(RestaurantSummary.class)) {
        __result.putSerializable("restaurant", Serializable.class.cast(restaurant));
      } else {
        throw new UnsupportedOperationException(RestaurantSummary.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    if (arguments.containsKey("windowInsetTop")) {
      int windowInsetTop = (int) arguments.get("windowInsetTop");
      __result.putInt("windowInsetTop", windowInsetTop);
    } else {
      __result.putInt("windowInsetTop", 0);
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
    RestaurantDetailsFragmentArgs that = (RestaurantDetailsFragmentArgs) object;
    // Both presence and value must match, so two args differ if only one of them holds the key.
    if (arguments.containsKey("restaurant") != that.arguments.containsKey("restaurant")) {
      return false;
    }
    if (getRestaurant() != null ? !getRestaurant().equals(that.getRestaurant()) : that.getRestaurant() != null) {
      return false;
    }
    if (arguments.containsKey("windowInsetTop") != that.arguments.containsKey("windowInsetTop")) {
      return false;
    }
    if (getWindowInsetTop() != that.getWindowInsetTop()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Standard 31-multiplier combine; e.g. restaurant hash 5 and inset 24 give (31*1 + 5)*31 + 24
    // = 1140.
    result = 31 * result + (getRestaurant() != null ? getRestaurant().hashCode() : 0);
    result = 31 * result + getWindowInsetTop();
    return result;
  }

  @Override
  public String toString() {
    return "RestaurantDetailsFragmentArgs{"
        + "restaurant=" + getRestaurant()
        + ", windowInsetTop=" + getWindowInsetTop()
        + "}";
  }

  /**
   * Assembles args in code: start either from an existing args object, copying its entries, or
   * from a required restaurant, then adjust with the setters before build().
   */
  public static class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(RestaurantDetailsFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    public Builder(@NonNull RestaurantSummary restaurant) {
      if (restaurant == null) {
        throw new IllegalArgumentException("Argument \"restaurant\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("restaurant", restaurant);
    }

    @NonNull
    public RestaurantDetailsFragmentArgs build() {
      RestaurantDetailsFragmentArgs result = new RestaurantDetailsFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setRestaurant(@NonNull RestaurantSummary restaurant) {
      if (restaurant == null) {
        throw new IllegalArgumentException("Argument \"restaurant\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("restaurant", restaurant);
      return this;
    }

    @NonNull
    public Builder setWindowInsetTop(int windowInsetTop) {
      // No range check: any int, including a negative one, is stored as given.
      this.arguments.put("windowInsetTop", windowInsetTop);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public RestaurantSummary getRestaurant() {
      return (RestaurantSummary) arguments.get("restaurant");
    }

    @SuppressWarnings("unchecked")
    public int getWindowInsetTop() {
      return (int) arguments.get("windowInsetTop");
    }
  }
}

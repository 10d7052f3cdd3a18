/*
 * Holds the one boolean navigation argument, isCheckout, for the login screen and converts it
 * between a Bundle and a typed object. fromBundle reads the key and stores false when it is
 * absent, and toBundle writes false in the same case, so a Bundle round trip always yields a
 * present key. Builder either copies the map of an existing instance or starts empty, and build
 * copies that map again into a new instance.
 */
package ca.lorsazo.customer.fragments;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class LoginFragmentArgs implements NavArgs {
  /**
   * Keyed by argument name; the only key used is "isCheckout", holding a boxed Boolean.
   */
  private final HashMap arguments = new HashMap();

  private LoginFragmentArgs() {
  }

  private LoginFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static LoginFragmentArgs fromBundle(@NonNull Bundle bundle) {
    LoginFragmentArgs __result = new LoginFragmentArgs();
    // Set before any read, so that parcelled contents of the bundle are resolved against this
    // app's class loader.
    bundle.setClassLoader(LoginFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("isCheckout")) {
      boolean isCheckout;
      isCheckout = bundle.getBoolean("isCheckout");
      __result.arguments.put("isCheckout", isCheckout);
    } else {
      // When the key is missing it defaults to false, so every instance made by fromBundle has the
      // key present.
      __result.arguments.put("isCheckout", false);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public boolean getIsCheckout() {
    // The containsKey guard makes an instance built from an empty Builder report false instead of
    // unboxing a null value.
    return arguments.containsKey("isCheckout") && (boolean) arguments.get("isCheckout");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("isCheckout")) {
      boolean isCheckout = (boolean) arguments.get("isCheckout");
      __result.putBoolean("isCheckout", isCheckout);
    } else {
      __result.putBoolean("isCheckout", false);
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
    LoginFragmentArgs that = (LoginFragmentArgs) object;
    // Key presence is compared before value, so an instance with no key and one holding an
    // explicit false are not equal.
    if (arguments.containsKey("isCheckout") != that.arguments.containsKey("isCheckout")) {
      return false;
    }
    if (getIsCheckout() != that.getIsCheckout()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Uses only the boolean, so the two instances that equals tells apart by key presence still
    // hash alike, which the hashCode contract allows.
    result = 31 * result + (getIsCheckout() ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "LoginFragmentArgs{"
        + "isCheckout=" + getIsCheckout()
        + "}";
  }

  public static class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(LoginFragmentArgs original) {
      // Copies the entries, so later setIsCheckout calls on this builder leave the original
      // instance unchanged.
      this.arguments.putAll(original.arguments);
    }

    public Builder() {
    }

    @NonNull
    public LoginFragmentArgs build() {
      // The private constructor copies the map again, so further builder changes after build do
      // not reach the returned instance.
      LoginFragmentArgs result = new LoginFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setIsCheckout(boolean isCheckout) {
      this.arguments.put("isCheckout", isCheckout);
      return this;
    }

    @SuppressWarnings("unchecked")
    public boolean getIsCheckout() {
      return (boolean) arguments.get("isCheckout");
    }
  }
}

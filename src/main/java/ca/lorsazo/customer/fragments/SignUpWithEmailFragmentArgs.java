/*
 * Holds the single boolean navigation argument "isCheckout" for the email sign-up screen, read
 * from and written back to an Android Bundle under that same key. fromBundle and the Builder both
 * fill one private map, and getIsCheckout, toBundle, equals, hashCode and toString all read from
 * it. A missing key behaves as false everywhere except in equals, which also compares whether the
 * key is present.
 */
package ca.lorsazo.customer.fragments;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class SignUpWithEmailFragmentArgs implements NavArgs {
  /**
   * Keyed by argument name; the Boolean stored here is boxed and is unboxed again by each reader.
   */
  @SuppressWarnings("unused")
  private final HashMap arguments = new HashMap();

  private SignUpWithEmailFragmentArgs() {
  }

  private SignUpWithEmailFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static SignUpWithEmailFragmentArgs fromBundle(@NonNull Bundle bundle) {
    SignUpWithEmailFragmentArgs __result = new SignUpWithEmailFragmentArgs();
    bundle.setClassLoader(SignUpWithEmailFragmentArgs.class.getClassLoader());
    // An absent key is stored as an explicit false, so every instance made by fromBundle contains
    // the key.
    if (bundle.containsKey("isCheckout")) {
      boolean isCheckout = bundle.getBoolean("isCheckout");
      __result.arguments.put("isCheckout", isCheckout);
    } else {
      __result.arguments.put("isCheckout", false);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public boolean getIsCheckout() {
    // Boolean.TRUE.equals turns both an absent key and a stored false into false without unboxing
    // a null.
    return Boolean.TRUE.equals(arguments.get("isCheckout"));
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
    SignUpWithEmailFragmentArgs that = (SignUpWithEmailFragmentArgs) object;
    // Presence is compared first, so an instance from an empty Builder and one read from a bundle
    // without the key are unequal even though both report false.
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
    // Gives 32 when isCheckout is true and 31 when it is false.
    result = 31 * result + (getIsCheckout() ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "SignUpWithEmailFragmentArgs{"
        + "isCheckout=" + getIsCheckout()
        + "}";
  }

  public static class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * Copies the original's entries into this builder's own map, so later setters leave the
     * original untouched.
     */
    public Builder(SignUpWithEmailFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    public Builder() {
    }

    @NonNull
    public SignUpWithEmailFragmentArgs build() {
      SignUpWithEmailFragmentArgs result = new SignUpWithEmailFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setIsCheckout(boolean isCheckout) {
      arguments.put("isCheckout", isCheckout);
      return this;
    }

    @SuppressWarnings("unchecked")
    public boolean getIsCheckout() {
      return (boolean) arguments.get("isCheckout");
    }
  }
}

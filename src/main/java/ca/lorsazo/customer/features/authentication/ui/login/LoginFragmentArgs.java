/*
 * Holds three navigation arguments for the login screen (a partner id string, a checkout flag and
 * a destination id) in one untyped map keyed by argument name, and converts them to and from a
 * Bundle or a SavedStateHandle. Both readers fill every key, using an empty string, false or 0
 * when a key is missing, and reject a partner id that is present but null. The Builder either
 * starts empty or copies an instance's map, then sets values, and build() passes its map to the
 * private constructor, which copies it. Getters, equality, hashing and printing all read through
 * that map.
 */
package ca.lorsazo.customer.features.authentication.ui.login;

import android.os.Bundle;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class LoginFragmentArgs implements NavArgs {

  /**
   * Map from argument name to boxed value, holding a String, Boolean or Integer; the typed getters
   * cast each value back.
   */
  private final HashMap arguments = new HashMap();


  private LoginFragmentArgs() {
  }


  /**
   * Copies the entries, so the Builder's map and this one stay independent after build().
   */
  private LoginFragmentArgs(HashMap argumentsMap) {
    arguments.putAll(argumentsMap);
  }


  public static LoginFragmentArgs fromBundle(Bundle bundle) {
    LoginFragmentArgs __result = new LoginFragmentArgs();
    // Points the bundle at this class's loader before any value is read from it.
    bundle.setClassLoader(LoginFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("partnerId")) {
      String partnerId;
      partnerId = bundle.getString("partnerId");
      // A key that is present but mapped to null is refused rather than replaced by the default;
      // only an absent key gets the empty string.
      if (partnerId == null) {
        throw new IllegalArgumentException("Argument \"partnerId\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("partnerId", partnerId);
    } else {
      __result.arguments.put("partnerId", "");
    }
    if (bundle.containsKey("isCheckout")) {
      boolean isCheckout;
      // getBoolean returns false when the stored value is not a boolean, so a mistyped entry reads
      // as false instead of failing.
      isCheckout = bundle.getBoolean("isCheckout");
      __result.arguments.put("isCheckout", isCheckout);
    } else {
      __result.arguments.put("isCheckout", false);
    }
    if (bundle.containsKey("popBackToDestinationId")) {
      int popBackToDestinationId;
      popBackToDestinationId = bundle.getInt("popBackToDestinationId");
      __result.arguments.put("popBackToDestinationId", popBackToDestinationId);
    } else {
      __result.arguments.put("popBackToDestinationId", 0);
    }
    return __result;
  }


  @SuppressWarnings("unchecked")
  public static LoginFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
    LoginFragmentArgs __result = new LoginFragmentArgs();
    if (savedStateHandle.contains("partnerId")) {
      String partnerId;
      partnerId = (String) savedStateHandle.get("partnerId");
      if (partnerId == null) {
        throw new IllegalArgumentException("Argument \"partnerId\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("partnerId", partnerId);
    } else {
      __result.arguments.put("partnerId", "");
    }
    if (savedStateHandle.contains("isCheckout")) {
      boolean isCheckout;
      // Unlike the Bundle path, this cast and the one for the destination id throw if the stored
      // object is null or of another type, because unboxing needs a real Boolean or Integer.
      isCheckout = (boolean) savedStateHandle.get("isCheckout");
      __result.arguments.put("isCheckout", isCheckout);
    } else {
      __result.arguments.put("isCheckout", false);
    }
    if (savedStateHandle.contains("popBackToDestinationId")) {
      int popBackToDestinationId;
      popBackToDestinationId = (int) savedStateHandle.get("popBackToDestinationId");
      __result.arguments.put("popBackToDestinationId", popBackToDestinationId);
    } else {
      __result.arguments.put("popBackToDestinationId", 0);
    }
    return __result;
  }


  public String getPartnerId() {
    return (String) arguments.get("partnerId");
  }


  public boolean getIsCheckout() {
    // Falls back to false when the key is absent, which only happens for an instance built from a
    // Builder that never set it; getPartnerId has no such fallback and returns null in that case.
    return arguments.containsKey("isCheckout") && (boolean) arguments.get("isCheckout");
  }


  public int getPopBackToDestinationId() {
    return arguments.containsKey("popBackToDestinationId") ? (int) arguments.get("popBackToDestinationId") : 0;
  }


  @SuppressWarnings("unchecked")
  public Bundle toBundle() {
    // Every key is written even when absent from the map, so a Builder-made instance with no
    // partner id still produces a bundle holding an empty string for it.
    Bundle __result = new Bundle();
    if (arguments.containsKey("partnerId")) {
      String partnerId = (String) arguments.get("partnerId");
      __result.putString("partnerId", partnerId);
    } else {
      __result.putString("partnerId", "");
    }
    if (arguments.containsKey("isCheckout")) {
      boolean isCheckout = (boolean) arguments.get("isCheckout");
      __result.putBoolean("isCheckout", isCheckout);
    } else {
      __result.putBoolean("isCheckout", false);
    }
    if (arguments.containsKey("popBackToDestinationId")) {
      int popBackToDestinationId = (int) arguments.get("popBackToDestinationId");
      __result.putInt("popBackToDestinationId", popBackToDestinationId);
    } else {
      __result.putInt("popBackToDestinationId", 0);
    }
    return __result;
  }


  @SuppressWarnings("unchecked")
  public SavedStateHandle toSavedStateHandle() {
    // Mirrors toBundle, writing the same three keys with the same defaults.
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("partnerId")) {
      String partnerId = (String) arguments.get("partnerId");
      __result.set("partnerId", partnerId);
    } else {
      __result.set("partnerId", "");
    }
    if (arguments.containsKey("isCheckout")) {
      boolean isCheckout = (boolean) arguments.get("isCheckout");
      __result.set("isCheckout", isCheckout);
    } else {
      __result.set("isCheckout", false);
    }
    if (arguments.containsKey("popBackToDestinationId")) {
      int popBackToDestinationId = (int) arguments.get("popBackToDestinationId");
      __result.set("popBackToDestinationId", popBackToDestinationId);
    } else {
      __result.set("popBackToDestinationId", 0);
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
    // Presence is compared before value, so an instance lacking isCheckout differs from one
    // holding false, even though both getters return false.
    if (arguments.containsKey("partnerId") != that.arguments.containsKey("partnerId")) {
      return false;
    }
    if (getPartnerId() != null ? !getPartnerId().equals(that.getPartnerId()) : that.getPartnerId() != null) {
      return false;
    }
    if (arguments.containsKey("isCheckout") != that.arguments.containsKey("isCheckout")) {
      return false;
    }
    if (getIsCheckout() != that.getIsCheckout()) {
      return false;
    }
    if (arguments.containsKey("popBackToDestinationId") != that.arguments.containsKey("popBackToDestinationId")) {
      return false;
    }
    if (getPopBackToDestinationId() != that.getPopBackToDestinationId()) {
      return false;
    }
    return true;
  }


  @Override
  public int hashCode() {
    int result = 1;
    // Combines the three values with a multiplier of 31; for an absent partner id, isCheckout
    // false and popBackToDestinationId 0 it gives ((31·1+0)·31+0)·31+0 = 29791.
    result = 31 * result + (getPartnerId() != null ? getPartnerId().hashCode() : 0);
    result = 31 * result + (getIsCheckout() ? 1 : 0);
    result = 31 * result + getPopBackToDestinationId();
    return result;
  }


  @Override
  public String toString() {
    // Prints getter values, so an absent partner id shows as null and an absent flag or
    // destination id shows its default.
    return "LoginFragmentArgs{"
        + "partnerId=" + getPartnerId()
        + ", isCheckout=" + getIsCheckout()
        + ", popBackToDestinationId=" + getPopBackToDestinationId()
        + "}";
  }


  public static final class Builder {

    /**
     * Starts empty with the no-argument constructor; defaults appear only when the built
     * instance's getters or writers apply them.
     */
    private final HashMap arguments = new HashMap();


    /**
     * Copies the original's entries, so edits here leave the original unchanged.
     */
    public Builder(LoginFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }


    public Builder() {
    }


    /**
     * The new instance copies this map, so the Builder can be reused after build() without
     * affecting instances already returned.
     */
    public LoginFragmentArgs build() {
      LoginFragmentArgs result = new LoginFragmentArgs(arguments);
      return result;
    }


    public Builder setPartnerId(String partnerId) {
      // Null is refused here as in the readers, so the partner id in any map can be missing but
      // never null.
      if (partnerId == null) {
        throw new IllegalArgumentException("Argument \"partnerId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("partnerId", partnerId);
      return this;
    }


    public Builder setIsCheckout(boolean isCheckout) {
      this.arguments.put("isCheckout", isCheckout);
      return this;
    }


    public Builder setPopBackToDestinationId(int popBackToDestinationId) {
      this.arguments.put("popBackToDestinationId", popBackToDestinationId);
      return this;
    }


    public String getPartnerId() {
      return (String) arguments.get("partnerId");
    }


    public boolean getIsCheckout() {
      // Unlike the outer getter there is no default: reading a flag that was never set unboxes
      // null and throws NullPointerException.
      return (boolean) arguments.get("isCheckout");
    }


    public int getPopBackToDestinationId() {
      // Behaves as getIsCheckout does: an unset destination id throws rather than reading as 0.
      return (int) arguments.get("popBackToDestinationId");
    }
  }
}

/*
 * Carries the one navigation argument of the start screen, a boolean under the key
 * redirectToReferScreen, in a private map. Instances come from a Bundle or SavedStateHandle, where
 * a missing key is stored as false, or from the Builder, which can leave the key unset. toBundle
 * and toSavedStateHandle write the value back out, again as false when the key is absent, and
 * equals, hashCode and toString all work from the same map.
 */
package ca.lorsazo.customer.features.home.ui.start;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class StartFragmentArgs implements NavArgs {
  /**
   * Keyed by argument name with boxed Boolean values; whether a key is present, not only its
   * value, counts in equals.
   */
  private final HashMap arguments = new HashMap();

  private StartFragmentArgs() {
  }

  private StartFragmentArgs(HashMap argumentsMap) {
    // Copies the entries, so setter calls on the Builder after build do not change this instance.
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static StartFragmentArgs fromBundle(@NonNull Bundle bundle) {
    StartFragmentArgs __result = new StartFragmentArgs();
    // Points the bundle at this app's class loader before any value is read from it.
    bundle.setClassLoader(StartFragmentArgs.class.getClassLoader());
    // An absent key is stored as an explicit false, so every instance made here has the key
    // present.
    if (bundle.containsKey("redirectToReferScreen")) {
      boolean redirectToReferScreen = bundle.getBoolean("redirectToReferScreen");
      __result.arguments.put("redirectToReferScreen", redirectToReferScreen);
    } else {
      __result.arguments.put("redirectToReferScreen", false);
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static StartFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    StartFragmentArgs __result = new StartFragmentArgs();
    if (savedStateHandle.contains("redirectToReferScreen")) {
      // The stored value must be a non-null Boolean; the cast and unboxing throw on any other
      // value.
      boolean redirectToReferScreen = (Boolean) savedStateHandle.get("redirectToReferScreen");
      __result.arguments.put("redirectToReferScreen", redirectToReferScreen);
    } else {
      __result.arguments.put("redirectToReferScreen", false);
    }
    return __result;
  }

  /**
   * Reads false, the default, if the key was never set. Only a no-arg Builder whose setter was
   * never called can produce that.
   */
  public boolean getRedirectToReferScreen() {
    return arguments.containsKey("redirectToReferScreen") ? (boolean) arguments.get("redirectToReferScreen") : false;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // The key is always written, so fromBundle on this output yields an instance with the key
    // present.
    if (arguments.containsKey("redirectToReferScreen")) {
      boolean redirectToReferScreen = (boolean) arguments.get("redirectToReferScreen");
      __result.putBoolean("redirectToReferScreen", redirectToReferScreen);
    } else {
      __result.putBoolean("redirectToReferScreen", false);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("redirectToReferScreen")) {
      boolean redirectToReferScreen = (boolean) arguments.get("redirectToReferScreen");
      __result.set("redirectToReferScreen", redirectToReferScreen);
    } else {
      __result.set("redirectToReferScreen", false);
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
    StartFragmentArgs that = (StartFragmentArgs) object;
    // Presence is compared before value: Builder().build(), with no key, and one built after
    // setRedirectToReferScreen(false) both read false but are not equal.
    if (arguments.containsKey("redirectToReferScreen") != that.arguments.containsKey("redirectToReferScreen")) {
      return false;
    }
    if (getRedirectToReferScreen() != that.getRedirectToReferScreen()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // true gives 31 * 1 + 1 = 32 and false gives 31; the two unequal instances above both hash to
    // 31, which equals still allows.
    result = 31 * result + (getRedirectToReferScreen() ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "StartFragmentArgs{"
        + "redirectToReferScreen=" + getRedirectToReferScreen()
        + "}";
  }

  /**
   * Starts empty or from a copy of an existing instance's map; the setter returns the same builder
   * for chaining.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(StartFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    public Builder() {
    }

    @NonNull
    public StartFragmentArgs build() {
      StartFragmentArgs result = new StartFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setRedirectToReferScreen(boolean redirectToReferScreen) {
      this.arguments.put("redirectToReferScreen", redirectToReferScreen);
      return this;
    }

    public boolean getRedirectToReferScreen() {
      // Has no default: the key must have been set, by the setter or by the copied instance,
      // before this is read.
      return (boolean) arguments.get("redirectToReferScreen");
    }
  }
}

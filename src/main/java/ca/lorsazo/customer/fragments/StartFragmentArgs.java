/*
 * Holds two optional boolean flags for the start screen, animateImages with a default of true and
 * redirectToReferScreen with a default of false, and moves them between a Bundle and a typed
 * object. fromBundle stores both keys with any defaults filled in, so an instance read from a
 * Bundle always has both. An instance from the Builder may lack keys, and then the getters and
 * toBundle supply the same defaults. The Builder copies its map into each instance it builds.
 */
package ca.lorsazo.customer.fragments;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class StartFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  private StartFragmentArgs() {
  }

  private StartFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static StartFragmentArgs fromBundle(@NonNull Bundle bundle) {
    StartFragmentArgs __result = new StartFragmentArgs();
    bundle.setClassLoader(StartFragmentArgs.class.getClassLoader());
    // An empty Bundle is accepted without an exception; it yields animateImages true and
    // redirectToReferScreen false.
    if (bundle.containsKey("animateImages")) {
      boolean animateImages = bundle.getBoolean("animateImages");
      __result.arguments.put("animateImages", animateImages);
    } else {
      __result.arguments.put("animateImages", true);
    }
    if (bundle.containsKey("redirectToReferScreen")) {
      boolean redirectToReferScreen = bundle.getBoolean("redirectToReferScreen");
      __result.arguments.put("redirectToReferScreen", redirectToReferScreen);
    } else {
      __result.arguments.put("redirectToReferScreen", false);
    }
    return __result;
  }

  public boolean getAnimateImages() {
    // This default of true matches the one in fromBundle and toBundle, so a built instance and its
    // Bundle round trip report the same value.
    return arguments.containsKey("animateImages") ? (boolean) arguments.get("animateImages") : true;
  }

  public boolean getRedirectToReferScreen() {
    return arguments.containsKey("redirectToReferScreen") ? (boolean) arguments.get("redirectToReferScreen") : false;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("animateImages")) {
      boolean animateImages = (boolean) arguments.get("animateImages");
      __result.putBoolean("animateImages", animateImages);
    } else {
      // A missing key is written with its default, which keeps the Bundle complete, so fromBundle
      // on it gives back the same values.
      __result.putBoolean("animateImages", true);
    }
    if (arguments.containsKey("redirectToReferScreen")) {
      boolean redirectToReferScreen = (boolean) arguments.get("redirectToReferScreen");
      __result.putBoolean("redirectToReferScreen", redirectToReferScreen);
    } else {
      __result.putBoolean("redirectToReferScreen", false);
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
    // Key presence counts here, so a built instance with no keys is not equal to one read from an
    // empty Bundle, even though both report true and false through the getters.
    if (arguments.containsKey("animateImages") != that.arguments.containsKey("animateImages")) {
      return false;
    }
    if (getAnimateImages() != that.getAnimateImages()) {
      return false;
    }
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
    // Example: the defaults true and false give 31 * 1 + 1 = 32, then 32 * 31 + 0 = 992.
    result = 31 * result + (getAnimateImages() ? 1 : 0);
    result = 31 * result + (getRedirectToReferScreen() ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "StartFragmentArgs{"
        + "animateImages=" + getAnimateImages()
        + ", redirectToReferScreen=" + getRedirectToReferScreen()
        + "}";
  }

  public static class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * Starts with no keys. Defaults are supplied by fromBundle, toBundle and the getters of
     * StartFragmentArgs, not by this builder.
     */
    public Builder() {
    }

    /**
     * Copies the entries of an existing instance, including any keys that fromBundle filled in
     * with defaults.
     */
    public Builder(StartFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    @NonNull
    public StartFragmentArgs build() {
      StartFragmentArgs result = new StartFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setAnimateImages(boolean animateImages) {
      this.arguments.put("animateImages", animateImages);
      return this;
    }

    @NonNull
    public Builder setRedirectToReferScreen(boolean redirectToReferScreen) {
      this.arguments.put("redirectToReferScreen", redirectToReferScreen);
      return this;
    }

    public boolean getAnimateImages() {
      return (boolean) arguments.get("animateImages");
    }

    public boolean getRedirectToReferScreen() {
      return (boolean) arguments.get("redirectToReferScreen");
    }
  }
}

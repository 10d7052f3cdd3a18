/*
 * Carries one boolean navigation argument, "isFromHome", in a raw HashMap keyed by that name. The
 * two static factories read it from a Bundle or a SavedStateHandle and store false when the key is
 * absent. The two converters write it back the same way, so a round trip always yields a present
 * key. The nested Builder fills its own map and passes it to the private map constructor. That
 * constructor copies the entries, so later Builder changes do not reach an instance that was
 * already built.
 */
package ca.lorsazo.customer.skippay.concrete.ui.activation;

import android.os.Bundle;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class SkipPayActivationLoginFragmentArgs implements NavArgs {
  /**
   * Raw map from argument name to boxed value; every accessor looks up the literal key
   * "isFromHome".
   */
  private final HashMap arguments = new HashMap();

  private SkipPayActivationLoginFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private SkipPayActivationLoginFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  
  @SuppressWarnings("unchecked")
  public static SkipPayActivationLoginFragmentArgs fromBundle(Bundle bundle) {
    SkipPayActivationLoginFragmentArgs __result = new SkipPayActivationLoginFragmentArgs();
    // The class loader is set before any read so the Bundle can unpack stored values of this app's
    // classes.
    bundle.setClassLoader(SkipPayActivationLoginFragmentArgs.class.getClassLoader());
    if(bundle.containsKey("isFromHome")) {
                boolean isFromHome;
        isFromHome = bundle.getBoolean("isFromHome");
        __result.arguments.put("isFromHome", isFromHome);
      }
    else {
        // An absent key counts as false rather than as an error, so fromBundle never throws for a
        // missing flag.
        __result.arguments.put("isFromHome", false);
      }
    return __result;
  }

  
  @SuppressWarnings("unchecked")
  public static SkipPayActivationLoginFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
    SkipPayActivationLoginFragmentArgs __result = new SkipPayActivationLoginFragmentArgs();
    if (savedStateHandle.contains("isFromHome")) {
      boolean isFromHome;
      isFromHome = savedStateHandle.get("isFromHome");
      __result.arguments.put("isFromHome", isFromHome);
    }
    else {
      __result.arguments.put("isFromHome", false);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public boolean getIsFromHome() {
    // The cast unboxes the stored Boolean, so the key must be present when this is called; both
    // factories always put it.
    return (boolean)this.arguments.get("isFromHome");
  }

  @SuppressWarnings("unchecked")
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (this.arguments.containsKey("isFromHome")) {
      boolean isFromHome = (boolean) this.arguments.get("isFromHome");
      __result.putBoolean("isFromHome", isFromHome);
    }
    else {
      __result.putBoolean("isFromHome", false);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (this.arguments.containsKey("isFromHome")) {
      boolean isFromHome = (boolean) this.arguments.get("isFromHome");
      __result.set("isFromHome", isFromHome);
    }
    else {
      __result.set("isFromHome", false);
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
    SkipPayActivationLoginFragmentArgs that = (SkipPayActivationLoginFragmentArgs) object;
    // Presence is compared first, so two instances differ when only one holds the key. The value
    // check that follows reads both maps and assumes both contain it.
    if (this.arguments.containsKey("isFromHome") != that.arguments.containsKey("isFromHome")) {
      return false;
    }
    if (getIsFromHome() != that.getIsFromHome()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Example: true gives 31 * 1 + 1 = 32 and false gives 31, which agrees with equals, since
    // equals compares only this one value.
    result = 31 * result + (getIsFromHome() ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "SkipPayActivationLoginFragmentArgs{"
        + "isFromHome=" + getIsFromHome()
        + "}";
  }

  @SuppressWarnings("unchecked")
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(SkipPayActivationLoginFragmentArgs original) {
      // Starts from a copy of another instance's arguments, so the flag can be changed without
      // touching that instance.
      this.arguments.putAll(original.arguments);
    }

    public Builder() {
    }

    @SuppressWarnings("unchecked")
    public SkipPayActivationLoginFragmentArgs build() {
      SkipPayActivationLoginFragmentArgs result = new SkipPayActivationLoginFragmentArgs(arguments);
      return result;
    }

    
    @SuppressWarnings("unchecked")
    public Builder setIsFromHome(boolean isFromHome) {
        this.arguments.put("isFromHome", isFromHome);
      return this;
    }

    @SuppressWarnings("unchecked")
    public boolean getIsFromHome() {
      return (boolean) this.arguments.get("isFromHome");
    }
  }
}

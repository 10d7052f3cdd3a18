/*
 * Carries one required navigation argument, "skipPayWelcomeArgs", a SkipPayActivationParameters,
 * in a raw HashMap keyed by that name. Reading from a Bundle or a SavedStateHandle throws
 * IllegalArgumentException when the key is missing or maps to null, so an instance made by a
 * factory holds a non-null value. Writing back picks putParcelable or putSerializable, depending
 * on which interface the parameter class implements. That is checked at run time through
 * Class.isAssignableFrom. The nested Builder enforces the same non-null rule in its value
 * constructor and in its setter, and the built instance copies the Builder's map.
 */
package ca.lorsazo.customer.skippay.concrete.ui.activation;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import ca.lorsazo.customer.skippay.api.domain.model.SkipPayActivationParameters;

import java.io.Serializable;
import java.util.HashMap;

public class SkipPayActivationWelcomeFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  private SkipPayActivationWelcomeFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private SkipPayActivationWelcomeFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  
  @SuppressWarnings("unchecked")
  public static SkipPayActivationWelcomeFragmentArgs fromBundle(Bundle bundle) {
    SkipPayActivationWelcomeFragmentArgs __result = new SkipPayActivationWelcomeFragmentArgs();
    // The class loader is set so the Bundle can rebuild the parameter object from its own class
    // when it is read.
    bundle.setClassLoader(SkipPayActivationWelcomeFragmentArgs.class.getClassLoader());
    if(bundle.containsKey("skipPayWelcomeArgs")) {
                SkipPayActivationParameters skipPayWelcomeArgs;
        // The test is on the declared class, not on the value, so it gives the same answer on
        // every call. The untyped get then works for Parcelable or Serializable content alike.
        if (Parcelable.class.isAssignableFrom(SkipPayActivationParameters.class) || Serializable.class.isAssignableFrom(SkipPayActivationParameters.class)) {
          skipPayWelcomeArgs = (SkipPayActivationParameters) bundle.get("skipPayWelcomeArgs");
        } else {
          throw new UnsupportedOperationException(SkipPayActivationParameters.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
        // A key that is present but maps to null is rejected just like a missing key.
        if (skipPayWelcomeArgs == null) {
          throw new IllegalArgumentException("Argument \"skipPayWelcomeArgs\" is marked as non-null but was passed a null value.");
        }
        __result.arguments.put("skipPayWelcomeArgs", skipPayWelcomeArgs);
      }
    else {
      // No default exists for this argument, so a missing key ends the read with an exception
      // instead of an empty instance.
      throw new IllegalArgumentException("Required argument \"skipPayWelcomeArgs\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  
  @SuppressWarnings("unchecked")
  public static SkipPayActivationWelcomeFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
    SkipPayActivationWelcomeFragmentArgs __result = new SkipPayActivationWelcomeFragmentArgs();
    if (savedStateHandle.contains("skipPayWelcomeArgs")) {
      SkipPayActivationParameters skipPayWelcomeArgs;
      // No interface check is made here: the stored object is cast directly, so a value of another
      // type fails with ClassCastException.
      skipPayWelcomeArgs = (SkipPayActivationParameters) savedStateHandle.get("skipPayWelcomeArgs");
      if (skipPayWelcomeArgs == null) {
        throw new IllegalArgumentException("Argument \"skipPayWelcomeArgs\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("skipPayWelcomeArgs", skipPayWelcomeArgs);
    }
    else {
      throw new IllegalArgumentException("Required argument \"skipPayWelcomeArgs\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public SkipPayActivationParameters getSkipPayWelcomeArgs() {
    // Every path that creates an instance either puts a non-null value under this key or throws.
    // Instances from the factories and from either Builder constructor therefore return non-null
    // here.
    return (SkipPayActivationParameters) this.arguments.get("skipPayWelcomeArgs");
  }

  @SuppressWarnings("unchecked")
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (this.arguments.containsKey("skipPayWelcomeArgs")) {
      SkipPayActivationParameters skipPayWelcomeArgs = (SkipPayActivationParameters) this.arguments.get("skipPayWelcomeArgs");
      // The null test sends a null value down the Parcelable branch. There
      // Parcelable.class.cast(null) returns null, so the Bundle stores a null entry instead of
      // throwing.
      if (Parcelable.class.isAssignableFrom(SkipPayActivationParameters.class) || skipPayWelcomeArgs == null) {
        __result.putParcelable("skipPayWelcomeArgs", Parcelable.class.cast(skipPayWelcomeArgs));
      } else if (Serializable.class.isAssignableFrom(SkipPayActivationParameters.class)) {
        __result.putSerializable("skipPayWelcomeArgs", Serializable.class.cast(skipPayWelcomeArgs));
      } else {
        throw new UnsupportedOperationException(SkipPayActivationParameters.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (this.arguments.containsKey("skipPayWelcomeArgs")) {
      SkipPayActivationParameters skipPayWelcomeArgs = (SkipPayActivationParameters) this.arguments.get("skipPayWelcomeArgs");
      // Same branch selection as toBundle, but it writes into a fresh SavedStateHandle.
      if (Parcelable.class.isAssignableFrom(SkipPayActivationParameters.class) || skipPayWelcomeArgs == null) {
        __result.set("skipPayWelcomeArgs", Parcelable.class.cast(skipPayWelcomeArgs));
      } else if (Serializable.class.isAssignableFrom(SkipPayActivationParameters.class)) {
        __result.set("skipPayWelcomeArgs", Serializable.class.cast(skipPayWelcomeArgs));
      } else {
        throw new UnsupportedOperationException(SkipPayActivationParameters.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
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
    SkipPayActivationWelcomeFragmentArgs that = (SkipPayActivationWelcomeFragmentArgs) object;
    if (this.arguments.containsKey("skipPayWelcomeArgs") != that.arguments.containsKey("skipPayWelcomeArgs")) {
      return false;
    }
    // Null-aware comparison: two null values count as equal; otherwise the parameter object's own
    // equals decides.
    if (getSkipPayWelcomeArgs() != null ? !getSkipPayWelcomeArgs().equals(that.getSkipPayWelcomeArgs()) : that.getSkipPayWelcomeArgs() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Example: a null value gives 31 * 1 + 0 = 31. Otherwise the result is 31 plus the parameter's
    // hashCode, and int overflow wraps silently.
    result = 31 * result + (getSkipPayWelcomeArgs() != null ? getSkipPayWelcomeArgs().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "SkipPayActivationWelcomeFragmentArgs{"
        + "skipPayWelcomeArgs=" + getSkipPayWelcomeArgs()
        + "}";
  }

  @SuppressWarnings("unchecked")
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(SkipPayActivationWelcomeFragmentArgs original) {
      // Copies the entries of an existing instance, which already passed the non-null check, so no
      // check is repeated here.
      this.arguments.putAll(original.arguments);
    }

    /**
     * There is no empty constructor, so every Builder starts out holding a non-null value for the
     * required argument.
     */
    public Builder(SkipPayActivationParameters skipPayWelcomeArgs) {
      if (skipPayWelcomeArgs == null) {
        throw new IllegalArgumentException("Argument \"skipPayWelcomeArgs\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("skipPayWelcomeArgs", skipPayWelcomeArgs);
    }

    @SuppressWarnings("unchecked")
    public SkipPayActivationWelcomeFragmentArgs build() {
      SkipPayActivationWelcomeFragmentArgs result = new SkipPayActivationWelcomeFragmentArgs(arguments);
      return result;
    }

    
    @SuppressWarnings("unchecked")
    public Builder setSkipPayWelcomeArgs(SkipPayActivationParameters skipPayWelcomeArgs) {
      if (skipPayWelcomeArgs == null) {
        throw new IllegalArgumentException("Argument \"skipPayWelcomeArgs\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("skipPayWelcomeArgs", skipPayWelcomeArgs);
      return this;
    }

    @SuppressWarnings("unchecked")
    public SkipPayActivationParameters getSkipPayWelcomeArgs() {
      return (SkipPayActivationParameters) this.arguments.get("skipPayWelcomeArgs");
    }
  }
}

/*
 * Holds the one required navigation argument, stored under the key "subItemScreenArguments", in a
 * private map and converts it to and from a Bundle or a SavedStateHandle. fromBundle and
 * fromSavedStateHandle read and validate the key, throwing IllegalArgumentException when it is
 * absent or null. toBundle and toSavedStateHandle write it back under the same key, choosing
 * Parcelable or Serializable storage from the argument's declared type. The nested Builder creates
 * or copies instances under the same non-null rule, and equality, hashing and text form depend
 * only on that one argument.
 */
package ca.lorsazo.customer.concrete.menuItem.ui.subitem;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import ca.lorsazo.customer.concrete.menuItem.ui.model.SubItemScreenArguments;

import java.io.Serializable;
import java.util.HashMap;

public class SubItemFragmentArgs implements NavArgs {
  /**
   * Raw map keyed by argument name, holding at most the single "subItemScreenArguments" entry;
   * fromBundle, fromSavedStateHandle and the Builder always store a non-null value in it.
   */
  private final HashMap arguments = new HashMap();

  private SubItemFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private SubItemFragmentArgs(HashMap argumentsMap) {
    // Copies the entries into this instance's own map, so later puts on the Builder's map do not
    // change an instance already built.
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static SubItemFragmentArgs fromBundle(@NonNull Bundle bundle) {
    SubItemFragmentArgs __result = new SubItemFragmentArgs();
    // The stored value is an app class, so the Bundle needs this class loader to rebuild it when
    // the value is read below.
    bundle.setClassLoader(SubItemFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("subItemScreenArguments")) {
      // The test is on the declared type, not the value: if SubItemScreenArguments implemented
      // neither interface, any Bundle holding the key would be rejected before its value is read.
      if (Parcelable.class.isAssignableFrom(SubItemScreenArguments.class) || Serializable.class.isAssignableFrom(SubItemScreenArguments.class)) {
        SubItemScreenArguments subItemScreenArguments = (SubItemScreenArguments) bundle.get("subItemScreenArguments");
        // A key mapped to null still passes containsKey, so null has to be rejected separately.
        if (subItemScreenArguments == null) {
          throw new IllegalArgumentException("Argument \"subItemScreenArguments\" is marked as non-null but was passed a null value.");
        }
        __result.arguments.put("subItemScreenArguments", subItemScreenArguments);
      } else {
        throw new UnsupportedOperationException(SubItemScreenArguments.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      throw new IllegalArgumentException("Required argument \"subItemScreenArguments\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static SubItemFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    SubItemFragmentArgs __result = new SubItemFragmentArgs();
    if (savedStateHandle.contains("subItemScreenArguments")) {
      // Unlike fromBundle there is no class-loader step or type check here; the value is cast to
      // SubItemScreenArguments through the generic get.
      SubItemScreenArguments subItemScreenArguments = savedStateHandle.get("subItemScreenArguments");
      if (subItemScreenArguments == null) {
        throw new IllegalArgumentException("Argument \"subItemScreenArguments\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("subItemScreenArguments", subItemScreenArguments);
    } else {
      throw new IllegalArgumentException("Required argument \"subItemScreenArguments\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public SubItemScreenArguments getSubItemScreenArguments() {
    // Returns null only when the key is absent. The factory and builder paths never leave it
    // absent, but the map itself does not enforce this.
    return (SubItemScreenArguments) arguments.get("subItemScreenArguments");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __outBundle = new Bundle();
    if (arguments.containsKey("subItemScreenArguments")) {
      SubItemScreenArguments subItemScreenArguments = (SubItemScreenArguments) arguments.get("subItemScreenArguments");
      // Parcelable is tested first, so a type implementing both interfaces is written as a
      // Parcelable. A null value also takes this branch, because Parcelable.class.cast(null)
      // returns null.
      if (Parcelable.class.isAssignableFrom(SubItemScreenArguments.class) || subItemScreenArguments == null) {
        __outBundle.putParcelable("subItemScreenArguments", Parcelable.class.cast(subItemScreenArguments));
      } else if (Serializable.class.isAssignableFrom(SubItemScreenArguments.class)) {
        __outBundle.putSerializable("subItemScreenArguments", Serializable.class.cast(subItemScreenArguments));
      } else {
        throw new UnsupportedOperationException(SubItemScreenArguments.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __outBundle;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __outSavedStateHandle = new SavedStateHandle();
    // Only a present key is written, so an instance with an empty map would produce an empty
    // handle.
    if (arguments.containsKey("subItemScreenArguments")) {
      SubItemScreenArguments subItemScreenArguments = (SubItemScreenArguments) arguments.get("subItemScreenArguments");
      if (Parcelable.class.isAssignableFrom(SubItemScreenArguments.class) || subItemScreenArguments == null) {
        __outSavedStateHandle.set("subItemScreenArguments", Parcelable.class.cast(subItemScreenArguments));
      } else if (Serializable.class.isAssignableFrom(SubItemScreenArguments.class)) {
        __outSavedStateHandle.set("subItemScreenArguments", Serializable.class.cast(subItemScreenArguments));
      } else {
        throw new UnsupportedOperationException(SubItemScreenArguments.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __outSavedStateHandle;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    SubItemFragmentArgs that = (SubItemFragmentArgs) object;
    // Presence is compared first, so an absent key never equals a key mapped to a value.
    if (arguments.containsKey("subItemScreenArguments") != that.arguments.containsKey("subItemScreenArguments")) {
      return false;
    }
    // Values are compared with equals, and null matches only null.
    if (getSubItemScreenArguments() != null ? !getSubItemScreenArguments().equals(that.getSubItemScreenArguments()) : that.getSubItemScreenArguments() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Starts at 1 and folds in the argument's hash, so a null argument gives 31 * 1 + 0 = 31.
    result = 31 * result + (getSubItemScreenArguments() != null ? getSubItemScreenArguments().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "SubItemFragmentArgs{"
        + "subItemScreenArguments=" + getSubItemScreenArguments()
        + "}";
  }

  /**
   * Mutable counterpart to the args class: it starts from a fresh argument or a copy of existing
   * args, and can be changed before build is called.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(SubItemScreenArguments subItemScreenArguments) {
      if (subItemScreenArguments == null) {
        throw new IllegalArgumentException("Argument \"subItemScreenArguments\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("subItemScreenArguments", subItemScreenArguments);
    }

    public Builder(SubItemFragmentArgs original) {
      // No null check here, because the original's map was already validated when that instance
      // was created.
      this.arguments.putAll(original.arguments);
    }

    @NonNull
    public SubItemFragmentArgs build() {
      // The private constructor copies the map, so this Builder can keep being changed and built
      // again without affecting instances it has already returned.
      SubItemFragmentArgs result = new SubItemFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setSubItemScreenArguments(@NonNull SubItemScreenArguments subItemScreenArguments) {
      // @NonNull is only an annotation; this check enforces the rule at runtime.
      if (subItemScreenArguments == null) {
        throw new IllegalArgumentException("Argument \"subItemScreenArguments\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("subItemScreenArguments", subItemScreenArguments);
      return this;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public SubItemScreenArguments getSubItemScreenArguments() {
      return (SubItemScreenArguments) arguments.get("subItemScreenArguments");
    }
  }
}

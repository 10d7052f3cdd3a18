/*
 * Holds the one required navigation argument, "source", for the invite-friends screen and moves it
 * between a Bundle, a SavedStateHandle and a typed object. The static factories read and validate
 * the value, getSource reads it back, and toBundle or toSavedStateHandle write it out under the
 * same "source" key. The Builder sets or copies a map and passes it to the private map
 * constructor, so instances come only from the factories or the Builder. Each factory, the
 * Builder's Source constructor and setSource reject null with IllegalArgumentException.
 */
package ca.lorsazo.customer.features.invite.ui;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

public class InviteFriendsFragmentArgs implements NavArgs {
  /**
   * Raw map keyed by argument name; only "source" is used, and equals, hashCode and toString read
   * it through getSource.
   */
  private final HashMap arguments = new HashMap();

  private InviteFriendsFragmentArgs() {
  }

  /**
   * Entries are copied, so later puts on the Builder's map do not change an instance already
   * built.
   */
  private InviteFriendsFragmentArgs(@NonNull HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static InviteFriendsFragmentArgs fromBundle(@NonNull Bundle bundle) {
    InviteFriendsFragmentArgs __result = new InviteFriendsFragmentArgs();
    // Sets the class loader before reading so a stored Parcelable or Serializable Source can be
    // restored with this app's classes.
    bundle.setClassLoader(InviteFriendsFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("source")) {
      // Decides whether the generic bundle.get may be used; a type that is neither Parcelable nor
      // Serializable ends in UnsupportedOperationException. Java enums are Serializable, so they
      // pass this check.
      if (Parcelable.class.isAssignableFrom(InviteFriendsFragment.Source.class) || Serializable.class.isAssignableFrom(InviteFriendsFragment.Source.class)) {
        InviteFriendsFragment.Source source = (InviteFriendsFragment.Source) bundle.get("source");
        if (source == null) {
          throw new IllegalArgumentException("Argument \"source\" is marked as non-null but was passed a null value.");
        }
        __result.arguments.put("source", source);
      } else {
        throw new UnsupportedOperationException(InviteFriendsFragment.Source.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      // A missing key fails because the argument has no default; a key that is present but null
      // fails above with a different message.
      throw new IllegalArgumentException("Required argument \"source\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static InviteFriendsFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    InviteFriendsFragmentArgs __result = new InviteFriendsFragmentArgs();
    // Unlike fromBundle, there is no class loader or type check here; the value is read straight
    // from the handle and cast.
    if (savedStateHandle.contains("source")) {
      InviteFriendsFragment.Source source = (InviteFriendsFragment.Source) savedStateHandle.get("source");
      if (source == null) {
        throw new IllegalArgumentException("Argument \"source\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("source", source);
    } else {
      throw new IllegalArgumentException("Required argument \"source\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public InviteFriendsFragment.Source getSource() {
    // Every instance holds the key, because the factories either put it or throw and the Builder
    // always sets it, so this returns the stored value.
    return (InviteFriendsFragment.Source) arguments.get("source");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("source")) {
      InviteFriendsFragment.Source source = (InviteFriendsFragment.Source) arguments.get("source");
      // Parcelable is tried first, so a type that is both Parcelable and Serializable is stored
      // with putParcelable.
      if (Parcelable.class.isAssignableFrom(InviteFriendsFragment.Source.class) || source == null) {
        __result.putParcelable("source", Parcelable.class.cast(source));
      } else if (Serializable.class.isAssignableFrom(InviteFriendsFragment.Source.class)) {
        __result.putSerializable("source", Serializable.class.cast(source));
      } else {
        throw new UnsupportedOperationException(InviteFriendsFragment.Source.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("source")) {
      InviteFriendsFragment.Source source = (InviteFriendsFragment.Source) arguments.get("source");
      if (Parcelable.class.isAssignableFrom(InviteFriendsFragment.Source.class) || source == null) {
        // Uses the same type order as toBundle, so fromSavedStateHandle can read the value back
        // with a plain cast.
        __result.set("source", Parcelable.class.cast(source));
      } else if (Serializable.class.isAssignableFrom(InviteFriendsFragment.Source.class)) {
        __result.set("source", Serializable.class.cast(source));
      } else {
        throw new UnsupportedOperationException(InviteFriendsFragment.Source.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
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
    InviteFriendsFragmentArgs that = (InviteFriendsFragmentArgs) object;
    // Key presence is compared first, then the values are compared with Source.equals.
    if (arguments.containsKey("source") != that.arguments.containsKey("source")) {
      return false;
    }
    if (getSource() != null ? !getSource().equals(that.getSource()) : that.getSource() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // A 31-multiplier fold over the one field gives 31 + source.hashCode(); for example, a hash of
    // 5 gives 36.
    result = 31 * result + (getSource() != null ? getSource().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "InviteFriendsFragmentArgs{"
        + "source=" + getSource()
        + "}";
  }

  /**
   * Mutable staging map; build copies it, so one Builder can produce several independent
   * instances.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * Copying an existing instance's map lets a caller change its source through setSource without
     * altering that instance.
     */
    public Builder(InviteFriendsFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    public Builder(@NonNull InviteFriendsFragment.Source source) {
      if (source == null) {
        throw new IllegalArgumentException("Argument \"source\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("source", source);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public InviteFriendsFragmentArgs build() {
      InviteFriendsFragmentArgs result = new InviteFriendsFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setSource(@NonNull InviteFriendsFragment.Source source) {
      if (source == null) {
        throw new IllegalArgumentException("Argument \"source\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("source", source);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public InviteFriendsFragment.Source getSource() {
      return (InviteFriendsFragment.Source) arguments.get("source");
    }
  }
}

/*
 * Wraps the one mandatory "params" argument of the saved-credit-cards screen, moving it between a
 * Bundle and a typed SavedCreditCardsParams. fromBundle validates the incoming Bundle and fills a
 * private map, toBundle serialises that map back, and Builder either starts from a params value or
 * copies an existing instance. Equality, hashing and toString are all based only on the stored
 * params.
 */
package ca.lorsazo.customer.fragments;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import ca.lorsazo.customer.view.SavedCreditCardsParams;

import java.io.Serializable;
import java.util.HashMap;

public class SavedCreditCardsFragmentArgs implements NavArgs {
  /**
   * Argument storage keyed by name; the only entry written anywhere here is "params".
   */
  private final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  private SavedCreditCardsFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private SavedCreditCardsFragmentArgs(HashMap argumentsMap) {
    // Takes a copy of the builder's entries, so the built object does not follow later changes to
    // its builder.
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static SavedCreditCardsFragmentArgs fromBundle(@NonNull Bundle bundle) {
    SavedCreditCardsFragmentArgs __result = new SavedCreditCardsFragmentArgs();
    // Makes the Bundle use this app's class loader when it unparcels SavedCreditCardsParams.
    bundle.setClassLoader(SavedCreditCardsFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("params")) {
      // Because the type is fixed, this test gives the same result on every call, so it either
      // always throws once the key is present or never does.
      if (!Parcelable.class.isAssignableFrom(SavedCreditCardsParams.class) && !Serializable.class.isAssignableFrom(SavedCreditCardsParams.class)) {
        throw new UnsupportedOperationException(SavedCreditCardsParams.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      SavedCreditCardsParams params;
      // Throws ClassCastException if the "params" key holds a value of some other type.
      params = (SavedCreditCardsParams) bundle.get("params");
      // A present key mapped to null fails here, while an absent key fails in the else branch
      // below, each with its own message.
      if (params == null) {
        throw new IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("params", params);
    } else {
      throw new IllegalArgumentException("Required argument \"params\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedCreditCardsParams getParams() {
    // Non-null for every instance built through fromBundle or either Builder constructor, since
    // each of those paths stores a checked non-null value.
    return (SavedCreditCardsParams) arguments.get("params");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("params")) {
      SavedCreditCardsParams params = (SavedCreditCardsParams) arguments.get("params");
      // A null value takes the Parcelable branch as well, since casting null succeeds and writes a
      // null entry.
      if (Parcelable.class.isAssignableFrom(SavedCreditCardsParams.class) || params == null) {
        __result.putParcelable("params", Parcelable.class.cast(params));
      } else if (Serializable.class.isAssignableFrom(SavedCreditCardsParams.class)) {
        __result.putSerializable("params", Serializable.class.cast(params));
      } else {
        throw new UnsupportedOperationException(SavedCreditCardsParams.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @Override
  @SuppressWarnings("unchecked")
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    // Uses exact class equality, so subclasses never compare equal to this class.
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    SavedCreditCardsFragmentArgs that = (SavedCreditCardsFragmentArgs) object;
    if (arguments.containsKey("params") != that.arguments.containsKey("params")) {
      return false;
    }
    // Two nulls compare equal; otherwise the check delegates to SavedCreditCardsParams.equals.
    if (getParams() != null ? !getParams().equals(that.getParams()) : that.getParams() != null) {
      return false;
    }
    return true;
  }

  @Override
  @SuppressWarnings("unchecked")
  public int hashCode() {
    int result = 1;
    // Kept consistent with equals by hashing params alone: a params hash of 0 or a null params
    // both give 31.
    result = 31 * result + (getParams() != null ? getParams().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "SavedCreditCardsFragmentArgs{"
        + "params=" + getParams()
        + "}";
  }

  public static class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(SavedCreditCardsFragmentArgs original) {
      // Copies the original's entries, so setParams on this builder does not alter the original.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull SavedCreditCardsParams params) {
      // Enforces the @NonNull contract at runtime, since the annotation alone does not stop a
      // null.
      if (params == null) {
        throw new IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("params", params);
    }

    @NonNull
    public SavedCreditCardsFragmentArgs build() {
      // Each call produces a separate instance with its own copy of the current entries.
      SavedCreditCardsFragmentArgs result = new SavedCreditCardsFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setParams(@NonNull SavedCreditCardsParams params) {
      if (params == null) {
        throw new IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.");
      }
      // Replaces the stored value and returns the builder so calls can be chained.
      this.arguments.put("params", params);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public SavedCreditCardsParams getParams() {
      return (SavedCreditCardsParams) arguments.get("params");
    }
  }
}

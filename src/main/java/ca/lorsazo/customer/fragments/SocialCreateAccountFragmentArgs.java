/*
 * Carries the one required navigation argument of the social create-account screen, a
 * SocialAccount stored under the key "account". fromBundle and the Builder are the only ways to
 * build an instance, and each rejects a missing or null account. As a result, every instance holds
 * a non-null value, which getAccount, toBundle, equals, hashCode and toString read from the
 * private map. toBundle writes the account as a Parcelable when the type implements Parcelable,
 * and otherwise as a Serializable.
 */
package ca.lorsazo.customer.fragments;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import ca.lorsazo.customer.model.SocialAccount;

import java.io.Serializable;
import java.util.HashMap;

public class SocialCreateAccountFragmentArgs implements NavArgs {
  @SuppressWarnings("unused")
  private final HashMap arguments = new HashMap();

  private SocialCreateAccountFragmentArgs() {
  }

  private SocialCreateAccountFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static SocialCreateAccountFragmentArgs fromBundle(@NonNull Bundle bundle) {
    SocialCreateAccountFragmentArgs __result = new SocialCreateAccountFragmentArgs();
    // Sets the class loader before reading so the bundle can recreate a SocialAccount, an app
    // class, when it unmarshals its contents.
    bundle.setClassLoader(SocialCreateAccountFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("account")) {
      // Decided by SocialAccount's declared interfaces; if it implements neither, every call with
      // the key present throws UnsupportedOperationException.
      if (Parcelable.class.isAssignableFrom(SocialAccount.class)
          || Serializable.class.isAssignableFrom(SocialAccount.class)) {
        // bundle.get returns the stored object whichever way it was written, so one cast serves
        // both the Parcelable and the Serializable form.
        SocialAccount account = (SocialAccount) bundle.get("account");
        if (account == null) {
          throw new IllegalArgumentException("Argument \"account\" is marked as non-null but was passed a null value.");
        }
        __result.arguments.put("account", account);
      } else {
        throw new UnsupportedOperationException(SocialAccount.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      // There is no default, so a bundle without the key fails here rather than yielding args with
      // no account.
      throw new IllegalArgumentException("Required argument \"account\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SocialAccount getAccount() {
    return (SocialAccount) arguments.get("account");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("account")) {
      SocialAccount account = (SocialAccount) arguments.get("account");
      // Parcelable is tried first, so a type implementing both interfaces is parceled. The null
      // check sends a null into putParcelable, which stores a null entry.
      if (Parcelable.class.isAssignableFrom(SocialAccount.class) || account == null) {
        __result.putParcelable("account", Parcelable.class.cast(account));
      } else if (Serializable.class.isAssignableFrom(SocialAccount.class)) {
        __result.putSerializable("account", Serializable.class.cast(account));
      } else {
        throw new UnsupportedOperationException(SocialAccount.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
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
    SocialCreateAccountFragmentArgs that = (SocialCreateAccountFragmentArgs) object;
    if (arguments.containsKey("account") != that.arguments.containsKey("account")) {
      return false;
    }
    // Null-aware comparison that delegates to SocialAccount.equals, so equality depends on how
    // that class defines it.
    if (getAccount() != null ? !getAccount().equals(that.getAccount()) : that.getAccount() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Result is 31 plus SocialAccount.hashCode, or 31 for a null account.
    result = 31 * result + (getAccount() != null ? getAccount().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "SocialCreateAccountFragmentArgs{"
        + "account=" + getAccount()
        + "}";
  }

  public static class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * Copies the original's entries, so setAccount on this builder does not change the original
     * args; the account object itself is shared, not copied.
     */
    public Builder(SocialCreateAccountFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    public Builder(@NonNull SocialAccount account) {
      if (account == null) {
        throw new IllegalArgumentException("Argument \"account\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("account", account);
    }

    @NonNull
    public SocialCreateAccountFragmentArgs build() {
      SocialCreateAccountFragmentArgs result = new SocialCreateAccountFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setAccount(@NonNull SocialAccount account) {
      if (account == null) {
        throw new IllegalArgumentException("Argument \"account\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("account", account);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public SocialAccount getAccount() {
      return (SocialAccount) arguments.get("account");
    }
  }
}

/*
 * Carries the one required SocialAccount argument of the social link account screen between a
 * Bundle and a typed object for the Navigation library. fromBundle reads and checks the "account"
 * key, and toBundle writes it back under the same key. Both work through the private HashMap that
 * the getters also read. The Builder fills a map of its own, and build copies it into a new
 * instance, so later builder calls leave an instance that was already built unchanged.
 */
package ca.lorsazo.customer.fragments;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import ca.lorsazo.customer.model.SocialAccount;

import java.io.Serializable;
import java.util.HashMap;

public class SocialLinkAccountFragmentArgs implements NavArgs {
  /**
   * Keyed by argument name; the map is raw, so each value is cast when it is read back.
   */
  private final HashMap arguments = new HashMap();

  private SocialLinkAccountFragmentArgs() {
  }

  /**
   * Copies the builder's entries into this instance's own map, so the two maps stay independent
   * afterwards.
   */
  private SocialLinkAccountFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static SocialLinkAccountFragmentArgs fromBundle(@NonNull Bundle bundle) {
    SocialLinkAccountFragmentArgs __result = new SocialLinkAccountFragmentArgs();
    // A class loader lets the Bundle rebuild an app class such as SocialAccount when the value is
    // read.
    bundle.setClassLoader(SocialLinkAccountFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("account")) {
      // This only rejects a SocialAccount that is neither Parcelable nor Serializable; in both
      // allowed cases the value is read with the untyped get and cast.
      if (Parcelable.class.isAssignableFrom(SocialAccount.class) || Serializable.class.isAssignableFrom(SocialAccount.class)) {
        SocialAccount account = (SocialAccount) bundle.get("account");
        // A key that is present but holds null is rejected like a missing one, so getAccount never
        // returns null on an instance made here.
        if (account == null) {
          throw new IllegalArgumentException("Argument \"account\" is marked as non-null but was passed a null value.");
        }
        __result.arguments.put("account", account);
      } else {
        throw new UnsupportedOperationException(SocialAccount.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      throw new IllegalArgumentException("Required argument \"account\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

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
      // A Parcelable type is stored with putParcelable and a Serializable one with
      // putSerializable, so fromBundle can read either back through get.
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
    SocialLinkAccountFragmentArgs that = (SocialLinkAccountFragmentArgs) object;
    // Key presence is compared before the values, so two instances are equal only when both lack
    // the account or both hold equal accounts.
    if (arguments.containsKey("account") != that.arguments.containsKey("account")) {
      return false;
    }
    if (getAccount() != null ? !getAccount().equals(that.getAccount()) : that.getAccount() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // With no account the result is 31 * 1 + 0 = 31; otherwise it is 31 plus the account's hash
    // code.
    result = 31 * result + (getAccount() != null ? getAccount().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "SocialLinkAccountFragmentArgs{"
        + "account=" + getAccount()
        + "}";
  }

  public static class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * Copies every entry of an existing instance, so one argument can be replaced without
     * supplying the rest again.
     */
    public Builder(SocialLinkAccountFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    /**
     * Rejects null at once, so a builder made this way holds an account before build is ever
     * called.
     */
    public Builder(@NonNull SocialAccount account) {
      if (account == null) {
        throw new IllegalArgumentException("Argument \"account\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("account", account);
    }

    @NonNull
    public SocialLinkAccountFragmentArgs build() {
      SocialLinkAccountFragmentArgs result = new SocialLinkAccountFragmentArgs(arguments);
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

    @NonNull
    public SocialAccount getAccount() {
      return (SocialAccount) arguments.get("account");
    }
  }
}

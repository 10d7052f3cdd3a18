/*
 * Holds the one required "account" argument, a SocialAccount, for the social link account screen,
 * and converts it between a Bundle, a SavedStateHandle and this typed holder. Values come in
 * through fromBundle, fromSavedStateHandle or the Builder, and each of these rejects a missing or
 * null account with IllegalArgumentException. Values go out through toBundle or toSavedStateHandle
 * under the same "account" key. The Builder and the private map constructor each copy the map they
 * are given, so a built instance and its builder do not share storage. Equality and hash code
 * depend only on the account.
 */
package ca.lorsazo.customer.features.profile.ui.social;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import ca.lorsazo.customer.features.authentication.model.SocialAccount;

import java.io.Serializable;
import java.util.HashMap;

public class SocialLinkAccountFragmentArgs implements NavArgs {
    /**
     * Maps argument name to value and holds only the "account" key here; the raw HashMap means
     * each read needs a cast back to SocialAccount.
     */
    private final HashMap arguments;

    public static final class Builder {
        private final HashMap arguments;

        /**
         * Copies the source instance's map, so later setAccount calls on this builder leave that
         * instance unchanged.
         */
        public Builder(SocialLinkAccountFragmentArgs socialLinkAccountFragmentArgs) {
            HashMap hashMap = new HashMap();
            this.arguments = hashMap;
            hashMap.putAll(socialLinkAccountFragmentArgs.arguments);
        }

        public Builder(SocialAccount account) {
            this.arguments = new HashMap();
            if (account != null) {
                this.arguments.put("account", account);
                return;
            }
            throw new IllegalArgumentException("Argument \"account\" is marked as non-null but was passed a null value.");
        }

        /**
         * The private constructor copies the map again, so changing the builder after build() does
         * not change the returned instance.
         */
        public SocialLinkAccountFragmentArgs build() {
            return new SocialLinkAccountFragmentArgs(this.arguments);
        }

        public SocialAccount getAccount() {
            return (SocialAccount) this.arguments.get("account");
        }

        /**
         * Replaces any earlier account and returns this for chaining; a null account is rejected
         * just as in the constructor.
         */
        public Builder setAccount(SocialAccount socialAccounts) {
            if (socialAccounts != null) {
                this.arguments.put("account", socialAccounts);
                return this;
            }
            throw new IllegalArgumentException("Argument \"account\" is marked as non-null but was passed a null value.");
        }
    }

    /**
     * Starts with an empty map that the two factory methods fill before returning.
     */
    private SocialLinkAccountFragmentArgs() {
        this.arguments = new HashMap();
    }

    private SocialLinkAccountFragmentArgs(HashMap hashMap) {
        HashMap hashMap2 = new HashMap();
        this.arguments = hashMap2;
        hashMap2.putAll(hashMap);
    }

    public static SocialLinkAccountFragmentArgs fromBundle(Bundle bundle) {
        SocialLinkAccountFragmentArgs socialLinkAccountFragmentArgs = new SocialLinkAccountFragmentArgs();
        // Sets the class loader before the bundle is read, so the SocialAccount value can be
        // restored with the app's own class.
        bundle.setClassLoader(SocialLinkAccountFragmentArgs.class.getClassLoader());
        // Checks run in order: key missing, then type not Parcelable or Serializable, then key
        // present but mapped to null; each failure throws.
        if (!bundle.containsKey("account")) {
            throw new IllegalArgumentException("Required argument \"account\" is missing and does not have an android:defaultValue");
        } else if (Parcelable.class.isAssignableFrom(SocialAccount.class)
                || Serializable.class.isAssignableFrom(SocialAccount.class)) {
            SocialAccount socialAccounts = (SocialAccount) bundle.get("account");
            if (socialAccounts != null) {
                socialLinkAccountFragmentArgs.arguments.put("account", socialAccounts);
                return socialLinkAccountFragmentArgs;
            }
            throw new IllegalArgumentException("Argument \"account\" is marked as non-null but was passed a null value.");
        } else {
            throw new UnsupportedOperationException(
                    SocialAccount.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
        }
    }

    public static SocialLinkAccountFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
        SocialLinkAccountFragmentArgs socialLinkAccountFragmentArgs = new SocialLinkAccountFragmentArgs();
        // Unlike fromBundle, this path sets no class loader and skips the Parcelable/Serializable
        // type check; it tests only key presence and then null.
        if (!savedStateHandle.contains("account")) {
            throw new IllegalArgumentException("Required argument \"account\" is missing and does not have an android:defaultValue");
        }
        SocialAccount socialAccounts = (SocialAccount) savedStateHandle.get("account");
        if (socialAccounts != null) {
            socialLinkAccountFragmentArgs.arguments.put("account", socialAccounts);
            return socialLinkAccountFragmentArgs;
        }
        throw new IllegalArgumentException("Argument \"account\" is marked as non-null but was passed a null value.");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        SocialLinkAccountFragmentArgs socialLinkAccountFragmentArgs = (SocialLinkAccountFragmentArgs) obj;
        // Key presence is compared first because get returns null both for a missing key and for a
        // key mapped to null.
        if (this.arguments.containsKey("account") != socialLinkAccountFragmentArgs.arguments.containsKey("account")) {
            return false;
        }
        return getAccount() != null ? getAccount().equals(socialLinkAccountFragmentArgs.getAccount())
                : socialLinkAccountFragmentArgs.getAccount() == null;
    }

    public SocialAccount getAccount() {
        return (SocialAccount) this.arguments.get("account");
    }

    public int hashCode() {
        // Gives 31 + account.hashCode(), or just 31 with no account, so instances that are equal
        // under equals always share a hash.
        return 31 + (getAccount() != null ? getAccount().hashCode() : 0);
    }

    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        // With no "account" key the method returns an empty bundle and writes nothing.
        if (this.arguments.containsKey("account")) {
            SocialAccount socialAccounts = (SocialAccount) this.arguments.get("account");
            // A null account takes the putParcelable branch, because casting null never fails;
            // Parcelable is tested before Serializable, so a type implementing both is stored as
            // Parcelable.
            if (Parcelable.class.isAssignableFrom(SocialAccount.class) || socialAccounts == null) {
                bundle.putParcelable("account", Parcelable.class.cast(socialAccounts));
            } else if (Serializable.class.isAssignableFrom(SocialAccount.class)) {
                bundle.putSerializable("account", Serializable.class.cast(socialAccounts));
            } else {
                throw new UnsupportedOperationException(
                        SocialAccount.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
            }
        }
        return bundle;
    }

    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle savedStateHandle = new SavedStateHandle();
        if (this.arguments.containsKey("account")) {
            SocialAccount socialAccounts = (SocialAccount) this.arguments.get("account");
            // Chooses the storage form in the same order as toBundle, so both outputs hold the
            // account in the same way.
            if (Parcelable.class.isAssignableFrom(SocialAccount.class) || socialAccounts == null) {
                savedStateHandle.set("account", Parcelable.class.cast(socialAccounts));
            } else if (Serializable.class.isAssignableFrom(SocialAccount.class)) {
                savedStateHandle.set("account", Serializable.class.cast(socialAccounts));
            } else {
                throw new UnsupportedOperationException(
                        SocialAccount.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
            }
        }
        return savedStateHandle;
    }

    public String toString() {
        return "SocialLinkAccountFragmentArgs{account=" + getAccount() + "}";
    }
}

/*
 * Carries one required argument, a SocialAccount under the key "account", for the social
 * create-account screen, and converts it between a private map, a Bundle and a SavedStateHandle.
 * fromBundle and fromSavedStateHandle throw IllegalArgumentException when the key is absent or
 * holds null, so any instance they return holds a non-null account. The Builder enforces the same
 * non-null rule in its constructor and its setter. On the way out, toBundle and toSavedStateHandle
 * pick the Parcelable or the Serializable form by checking SocialAccount's type at run time.
 * equals and hashCode delegate to SocialAccount's own equals and hashCode.
 */
package ca.lorsazo.customer.features.authentication.ui.social;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import ca.lorsazo.customer.features.authentication.model.SocialAccount;

import java.io.Serializable;
import java.util.HashMap;

public class SocialCreateAccountFragmentArgs implements NavArgs {

    /**
     * Raw map keyed by argument name; the only key ever put is "account", holding a SocialAccount.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private SocialCreateAccountFragmentArgs() {
    }

    @SuppressWarnings("unchecked")
    private SocialCreateAccountFragmentArgs(HashMap argumentsMap) {
        // Copies the Builder's entries into this instance's own map, so later changes to that
        // Builder do not affect this instance.
        this.arguments.putAll(argumentsMap);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public static SocialCreateAccountFragmentArgs fromBundle(@NonNull Bundle bundle) {
        SocialCreateAccountFragmentArgs __result = new SocialCreateAccountFragmentArgs();
        // Sets this class's loader on the bundle before reading, since the bundle has to recreate
        // the SocialAccount object it holds.
        bundle.setClassLoader(SocialCreateAccountFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("account")) {
            // The check is on the class, not the value: if SocialAccount implements neither
            // Parcelable nor Serializable, reading fails with UnsupportedOperationException even
            // though the key is present.
            if (Parcelable.class.isAssignableFrom(SocialAccount.class) || Serializable.class.isAssignableFrom(SocialAccount.class)) {
                SocialAccount account;
                // bundle.get returns whatever object was stored; the cast throws
                // ClassCastException if it is not a SocialAccount.
                account = (SocialAccount) bundle.get("account");
                // A key present with a null value is rejected here, separately from the
                // missing-key case below.
                if (account == null) {
                    throw new IllegalArgumentException("Argument \"account\" is marked as non-null but was passed a null value.");
                }
                __result.arguments.put("account", account);
            } else {
                throw new UnsupportedOperationException(SocialAccount.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            // This argument has no default, so a missing key ends the read with an exception
            // rather than a fallback value.
            throw new IllegalArgumentException("Required argument \"account\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public static SocialCreateAccountFragmentArgs fromSavedStateHandle(
            @NonNull SavedStateHandle savedStateHandle) {
        SocialCreateAccountFragmentArgs __result = new SocialCreateAccountFragmentArgs();
        // Skips the Parcelable/Serializable check that fromBundle makes, but applies the same
        // missing-key and null rules.
        if (savedStateHandle.contains("account")) {
            SocialAccount account;
            account = savedStateHandle.get("account");
            if (account == null) {
                throw new IllegalArgumentException("Argument \"account\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("account", account);
        } else {
            throw new IllegalArgumentException("Required argument \"account\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public SocialAccount getAccount() {
        // Returns the stored value unchecked; every path that puts "account" rejects null first,
        // so @NonNull holds for instances from the readers or the Builder.
        return (SocialAccount) arguments.get("account");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        // When no account is stored, the bundle is returned empty.
        if (arguments.containsKey("account")) {
            SocialAccount account = (SocialAccount) arguments.get("account");
            // The Parcelable branch is tried first, so a type implementing both interfaces is
            // written with putParcelable; the account == null test also sends a null value down
            // this branch.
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

    @SuppressWarnings("unchecked")
    @NonNull
    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle __result = new SavedStateHandle();
        if (arguments.containsKey("account")) {
            SocialAccount account = (SocialAccount) arguments.get("account");
            // Same branch order as toBundle, so both outputs store the account in the same form.
            if (Parcelable.class.isAssignableFrom(SocialAccount.class) || account == null) {
                __result.set("account", Parcelable.class.cast(account));
            } else if (Serializable.class.isAssignableFrom(SocialAccount.class)) {
                __result.set("account", Serializable.class.cast(account));
            } else {
                throw new UnsupportedOperationException(SocialAccount.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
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
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        SocialCreateAccountFragmentArgs that = (SocialCreateAccountFragmentArgs) object;
        // Key presence is compared first, then the accounts by SocialAccount.equals, with two null
        // accounts counting as equal.
        if (arguments.containsKey("account") != that.arguments.containsKey("account")) {
            return false;
        }
        if (getAccount() != null ? !getAccount().equals(that.getAccount()) : that.getAccount() != null) {
            return false;
        }
        return true;
    }

    @Override
    @SuppressWarnings("unchecked")
    public int hashCode() {
        int result = 1;
        // Worked: a null account gives 31 * 1 + 0 = 31; otherwise the result is 31 plus the
        // account's hashCode, wrapping on int overflow.
        result = 31 * result + (getAccount() != null ? getAccount().hashCode() : 0);
        return result;
    }

    @Override
    @SuppressWarnings("unchecked")
    public String toString() {
        return "SocialCreateAccountFragmentArgs{"
                + "account=" + getAccount()
                + "}";
    }

    /**
     * Mutable staging map; the one-argument constructor is the usual start because it puts the
     * required account, and build hands the map to the private constructor, which copies it.
     */
    @SuppressWarnings("unused")
    public static final class Builder {

        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        public Builder(SocialCreateAccountFragmentArgs original) {
            // Starts from a copy of an existing instance's entries, so setAccount then replaces
            // only the account.
            this.arguments.putAll(original.arguments);
        }

        @SuppressWarnings("unchecked")
        public Builder(@NonNull SocialAccount account) {
            // This runtime check backs the @NonNull annotation, which does not stop a null on its
            // own.
            if (account == null) {
                throw new IllegalArgumentException("Argument \"account\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("account", account);
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public SocialCreateAccountFragmentArgs build() {
            SocialCreateAccountFragmentArgs result = new SocialCreateAccountFragmentArgs(arguments);
            return result;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public Builder setAccount(@NonNull SocialAccount account) {
            if (account == null) {
                // Same check as the constructor, so once an account is set the Builder never holds
                // a null one.
                throw new IllegalArgumentException("Argument \"account\" is marked as non-null but was passed a null value.");
            }
            arguments.put("account", account);
            return this;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public SocialAccount getAccount() {
            return (SocialAccount) arguments.get("account");
        }
    }
}

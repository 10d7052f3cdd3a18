/*
 * Holds one required navigation argument, a SavedCreditCardsParams kept under the key "params",
 * and converts it to and from a Bundle or a SavedStateHandle. Instances come from fromBundle,
 * fromSavedStateHandle or Builder.build. Each of these paths either stores a non-null value or
 * throws IllegalArgumentException, so getParams on an instance made this way returns a value.
 * Every read and write uses the same key string, so changing it in one place breaks the round trip
 * through toBundle and fromBundle.
 */
package ca.lorsazo.customer.features.profile.ui.savedcards;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

public class SavedCreditCardsFragmentArgs implements NavArgs {
    /**
     * Raw map keyed by argument name. Only "params" is ever put into it, and it is filled once
     * when the instance is created, since this class has no setter.
     */
    private final HashMap arguments = new HashMap();

    public SavedCreditCardsParams getParams() {
        return (SavedCreditCardsParams) this.arguments.get("params");
    }

    private SavedCreditCardsFragmentArgs() {
    }

    /**
     * Copies the entries instead of keeping the given map, so changes made to a Builder after
     * build() do not reach the built instance.
     */
    private SavedCreditCardsFragmentArgs(HashMap argumentsMap) {
        this.arguments.putAll(argumentsMap);
    }

    /**
     * Mutable counterpart used to create or modify arguments. Both its constructor and its setter
     * reject null, which keeps the same non-null rule that fromBundle enforces.
     */
    public static final class Builder {
        private final HashMap arguments = new HashMap();

        public Builder(SavedCreditCardsFragmentArgs savedCreditCardsFragmentArgs) {
            // Copies the source's entries, so calling setParams on this builder leaves the source
            // instance unchanged.
            this.arguments.putAll(savedCreditCardsFragmentArgs.arguments);
        }

        public Builder(SavedCreditCardsParams savedCreditCardsParams) {
            if (savedCreditCardsParams == null) {
                throw new IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("params", savedCreditCardsParams);
        }

        public SavedCreditCardsParams getParams() {
            return (SavedCreditCardsParams) this.arguments.get("params");
        }

        public Builder setParams(SavedCreditCardsParams savedCreditCardsParams) {
            if (savedCreditCardsParams == null) {
                throw new IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("params", savedCreditCardsParams);
            return this;
        }

        public SavedCreditCardsFragmentArgs build() {
            return new SavedCreditCardsFragmentArgs(this.arguments);
        }
    }

    /**
     * Tells three failures apart: a missing key and a null value both throw
     * IllegalArgumentException, while a params class that is neither Parcelable nor Serializable
     * throws UnsupportedOperationException.
     */
    public static SavedCreditCardsFragmentArgs fromBundle(Bundle bundle) {
        SavedCreditCardsFragmentArgs savedCreditCardsFragmentArgs = new SavedCreditCardsFragmentArgs();
        // The class loader must be set before bundle.get, or the app's Parcelable or Serializable
        // class may not be found while it is being read.
        bundle.setClassLoader(SavedCreditCardsFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("params")) {
            Class<SavedCreditCardsParams> cls = SavedCreditCardsParams.class;
            if (Parcelable.class.isAssignableFrom(cls) || Serializable.class.isAssignableFrom(cls)) {
                SavedCreditCardsParams savedCreditCardsParams = (SavedCreditCardsParams) bundle.get("params");
                if (savedCreditCardsParams != null) {
                    savedCreditCardsFragmentArgs.arguments.put("params", savedCreditCardsParams);
                    return savedCreditCardsFragmentArgs;
                }
                throw new IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.");
            }
            throw new UnsupportedOperationException(SavedCreditCardsParams.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
        throw new IllegalArgumentException("Required argument \"params\" is missing and does not have an android:defaultValue");
    }

    /**
     * Unlike fromBundle, there is no Parcelable/Serializable check. A value of another type stored
     * under "params" fails at the cast with ClassCastException.
     */
    public static SavedCreditCardsFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
        SavedCreditCardsFragmentArgs savedCreditCardsFragmentArgs = new SavedCreditCardsFragmentArgs();
        if (savedStateHandle.contains("params")) {
            SavedCreditCardsParams savedCreditCardsParams = (SavedCreditCardsParams) savedStateHandle.get("params");
            if (savedCreditCardsParams != null) {
                savedCreditCardsFragmentArgs.arguments.put("params", savedCreditCardsParams);
                return savedCreditCardsFragmentArgs;
            }
            throw new IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.");
        }
        throw new IllegalArgumentException("Required argument \"params\" is missing and does not have an android:defaultValue");
    }

    /**
     * Chooses the put method from the class, not from the value. A Parcelable class, or a null
     * value, goes to putParcelable. Otherwise a Serializable class goes to putSerializable, and
     * any other class throws. The result is empty when the key is absent.
     */
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("params")) {
            SavedCreditCardsParams savedCreditCardsParams = (SavedCreditCardsParams) this.arguments.get("params");
            Class<SavedCreditCardsParams> cls = SavedCreditCardsParams.class;
            if (!Parcelable.class.isAssignableFrom(cls) && savedCreditCardsParams != null) {
                if (Serializable.class.isAssignableFrom(cls)) {
                    bundle.putSerializable("params", Serializable.class.cast(savedCreditCardsParams));
                } else {
                    throw new UnsupportedOperationException(SavedCreditCardsParams.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            } else {
                bundle.putParcelable("params", Parcelable.class.cast(savedCreditCardsParams));
            }
        }
        return bundle;
    }

    /**
     * Uses the same branch order as toBundle, so a value written here reads back through
     * fromSavedStateHandle.
     */
    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle savedStateHandle = new SavedStateHandle();
        if (this.arguments.containsKey("params")) {
            SavedCreditCardsParams savedCreditCardsParams = (SavedCreditCardsParams) this.arguments.get("params");
            Class<SavedCreditCardsParams> cls = SavedCreditCardsParams.class;
            if (!Parcelable.class.isAssignableFrom(cls) && savedCreditCardsParams != null) {
                if (Serializable.class.isAssignableFrom(cls)) {
                    savedStateHandle.set("params", Serializable.class.cast(savedCreditCardsParams));
                } else {
                    throw new UnsupportedOperationException(SavedCreditCardsParams.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            } else {
                savedStateHandle.set("params", Parcelable.class.cast(savedCreditCardsParams));
            }
        }
        return savedStateHandle;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        SavedCreditCardsFragmentArgs savedCreditCardsFragmentArgs = (SavedCreditCardsFragmentArgs) obj;
        // Key presence is compared first, so an entry holding null and a missing entry are not
        // equal, even though getParams returns null for both.
        if (this.arguments.containsKey("params") != savedCreditCardsFragmentArgs.arguments.containsKey("params")) {
            return false;
        }
        if (getParams() != null ? !getParams().equals(savedCreditCardsFragmentArgs.getParams()) : savedCreditCardsFragmentArgs.getParams() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Consistent with equals: 31 * 1 plus the params hash, so an instance without params
        // hashes to 31.
        return 31 + (getParams() != null ? getParams().hashCode() : 0);
    }

    @Override
    public String toString() {
        return "SavedCreditCardsFragmentArgs{params=" + getParams() + "}";
    }
}

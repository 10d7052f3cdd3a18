/*
 * Carries the level-up screen's single required argument, a non-null RewardsLevelUpData stored
 * under the key "data", and moves it in and out of a Bundle or a SavedStateHandle. Callers make
 * one with Builder, or read one back with fromBundle or fromSavedStateHandle, then take the value
 * with getData. Both readers throw IllegalArgumentException when the key is absent or holds null,
 * so an instance they return always holds data; Builder's constructor and setData reject null the
 * same way.
 */
package ca.lorsazo.customer.features.rewards.ui.levelup;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

public class RewardsLevelUpFragmentArgs implements NavArgs {
    /**
     * Holds at most the one "data" entry; the map is raw-typed, so every read casts back to
     * RewardsLevelUpData.
     */
    private final HashMap arguments;

    private RewardsLevelUpFragmentArgs() {
        this.arguments = new HashMap();
    }

    @NonNull
    public static RewardsLevelUpFragmentArgs fromBundle(@NonNull Bundle bundle) {
        RewardsLevelUpFragmentArgs __result = new RewardsLevelUpFragmentArgs();
        // Setting the class loader lets the bundle unmarshal the app's own data class before get
        // reads it.
        bundle.setClassLoader(RewardsLevelUpFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("data")) {
            // The check is on the class, not the value: a type that is neither Parcelable nor
            // Serializable fails with UnsupportedOperationException even when the key is present.
            if (Parcelable.class.isAssignableFrom(RewardsLevelUpData.class) || Serializable.class.isAssignableFrom(RewardsLevelUpData.class)) {
                RewardsLevelUpData data = (RewardsLevelUpData) bundle.get("data");
                if (data != null) {
                    __result.arguments.put("data", data);
                } else {
                    throw new IllegalArgumentException("Argument \"data\" is marked as non-null but was passed a null value.");
                }
            } else {
                throw new UnsupportedOperationException(RewardsLevelUpData.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
            }
        } else {
            throw new IllegalArgumentException("Required argument \"data\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @NonNull
    public static RewardsLevelUpFragmentArgs fromSavedStateHandle(@NonNull SavedStateHandle savedStateHandle) {
        RewardsLevelUpFragmentArgs __result = new RewardsLevelUpFragmentArgs();
        if (savedStateHandle.contains("data")) {
            // The handle returns the stored object as is, so no class loader or type check is
            // needed here, unlike fromBundle.
            RewardsLevelUpData data = savedStateHandle.get("data");
            if (data != null) {
                __result.arguments.put("data", data);
                return __result;
            }
            throw new IllegalArgumentException("Argument \"data\" is marked as non-null but was passed a null value.");
        }
        throw new IllegalArgumentException("Required argument \"data\" is missing and does not have an android:defaultValue");
    }

    @NonNull
    public RewardsLevelUpData getData() {
        return (RewardsLevelUpData) this.arguments.get("data");
    }

    @NonNull
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        if (this.arguments.containsKey("data")) {
            RewardsLevelUpData data = (RewardsLevelUpData) this.arguments.get("data");
            // Parcelable wins when the class is both; a null value also takes this branch and is
            // stored as a null Parcelable instead of reaching the Serializable case.
            if (Parcelable.class.isAssignableFrom(RewardsLevelUpData.class) || data == null) {
                __result.putParcelable("data", Parcelable.class.cast(data));
            } else if (Serializable.class.isAssignableFrom(RewardsLevelUpData.class)) {
                __result.putSerializable("data", Serializable.class.cast(data));
            } else {
                throw new UnsupportedOperationException(RewardsLevelUpData.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
            }
        }
        return __result;
    }

    @NonNull
    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle __result = new SavedStateHandle();
        if (this.arguments.containsKey("data")) {
            RewardsLevelUpData data = (RewardsLevelUpData) this.arguments.get("data");
            // The same branch order as toBundle, so a handle and a bundle hold the value in the
            // same form.
            if (Parcelable.class.isAssignableFrom(RewardsLevelUpData.class) || data == null) {
                __result.set("data", Parcelable.class.cast(data));
            } else if (Serializable.class.isAssignableFrom(RewardsLevelUpData.class)) {
                __result.set("data", Serializable.class.cast(data));
            } else {
                throw new UnsupportedOperationException(RewardsLevelUpData.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
            }
        }
        return __result;
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        RewardsLevelUpFragmentArgs that = (RewardsLevelUpFragmentArgs) object;
        // Presence must match on both sides before values are compared; when both lack the key,
        // getData is null on each and they count as equal.
        if (this.arguments.containsKey("data") != that.arguments.containsKey("data")) {
            return false;
        }
        return getData() == null ? that.getData() == null : getData().equals(that.getData());
    }

    public int hashCode() {
        // 31 plus the data's hash, so equal arguments hash alike; with no data the result is 31.
        return (31 * 1) + (getData() != null ? getData().hashCode() : 0);
    }

    public String toString() {
        return "RewardsLevelUpFragmentArgs{data=" + getData() + "}";
    }

    private RewardsLevelUpFragmentArgs(@NonNull HashMap argumentsMap) {
        // Copying the map keeps a built object unchanged when its Builder is changed afterwards.
        this.arguments = new HashMap();
        this.arguments.putAll(argumentsMap);
    }

    public static final class Builder {
        private final HashMap arguments;

        public Builder(@NonNull RewardsLevelUpFragmentArgs original) {
            this.arguments = new HashMap();
            // Copies the entries, so setData on this builder leaves original untouched.
            this.arguments.putAll(original.arguments);
        }

        public Builder(@NonNull RewardsLevelUpData data) {
            this.arguments = new HashMap();
            if (data == null) {
                throw new IllegalArgumentException("Argument \"data\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("data", data);
        }

        @NonNull
        public RewardsLevelUpFragmentArgs build() {
            // Each build gives its own copy, so the builder can be changed and built again.
            return new RewardsLevelUpFragmentArgs(this.arguments);
        }

        @NonNull
        public Builder setData(@NonNull RewardsLevelUpData data) {
            // Kotlin or raw callers can still pass null despite the annotation, so it is rejected
            // here too.
            if (data == null) {
                throw new IllegalArgumentException("Argument \"data\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("data", data);
            return this;
        }

        @NonNull
        public RewardsLevelUpData getData() {
            return (RewardsLevelUpData) this.arguments.get("data");
        }
    }
}

/*
 * Holds the single required navigation argument "params" (a ChallengeInfoModalParams) in a
 * string-keyed map and converts it to and from a Bundle and a SavedStateHandle. fromBundle and
 * fromSavedStateHandle are the reading entry points, and both throw if the key is absent or its
 * value is null. toBundle and toSavedStateHandle write the map back, storing the value as
 * Parcelable or as Serializable depending on what ChallengeInfoModalParams implements. The nested
 * Builder seeds or copies the same map and creates an instance through the public two-argument
 * constructor.
 */
package ca.lorsazo.customer.features.challenges.ui.rewards;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import ca.lorsazo.customer.features.challenges.ui.ChallengeInfoModalParams;

import java.io.Serializable;
import java.util.HashMap;

public class RewardsChallengeInformationFragmentArgs implements NavArgs {
    /**
     * Maps argument names to values, and "params" is the only key used. Each constructor fills a
     * fresh map, so later edits to a Builder's map do not reach an instance that was already
     * built.
     */
    private final HashMap arguments;

    /**
     * Starts with an empty map, which the static readers fill before returning the instance.
     */
    private RewardsChallengeInformationFragmentArgs() {
        this.arguments = new HashMap();
    }

    /**
     * The int is ignored, and the call goes straight to the copying constructor.
     */
    public RewardsChallengeInformationFragmentArgs(HashMap hashMap, int i) {
        this(hashMap);
    }

    /**
     * Copies the given entries instead of keeping the caller's map.
     */
    private RewardsChallengeInformationFragmentArgs(HashMap hashMap) {
        HashMap hashMap2 = new HashMap();
        this.arguments = hashMap2;
        hashMap2.putAll(hashMap);
    }

    public static RewardsChallengeInformationFragmentArgs fromBundle(Bundle bundle) {
        ChallengeInfoModalParams challengeInfoModalParams;
        RewardsChallengeInformationFragmentArgs rewardsChallengeInformationFragmentArgs = new RewardsChallengeInformationFragmentArgs();
        // Sets the class loader before reading, so the Bundle can unmarshal the app's own
        // ChallengeInfoModalParams class.
        bundle.setClassLoader(RewardsChallengeInformationFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("params")) {
            // This is a run-time check on the type. If it implements neither Parcelable nor
            // Serializable, reading fails with UnsupportedOperationException rather than a cast
            // error.
            if (Parcelable.class.isAssignableFrom(ChallengeInfoModalParams.class) || Serializable.class.isAssignableFrom(ChallengeInfoModalParams.class)) {
                challengeInfoModalParams = (ChallengeInfoModalParams) bundle.get("params");
            } else {
                throw new UnsupportedOperationException(ChallengeInfoModalParams.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            // A key that is present but holds null is rejected, so instances read here always
            // carry a non-null params.
            if (challengeInfoModalParams == null) {
                throw new IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.");
            }
            rewardsChallengeInformationFragmentArgs.arguments.put("params", challengeInfoModalParams);
            return rewardsChallengeInformationFragmentArgs;
        }
        throw new IllegalArgumentException("Required argument \"params\" is missing and does not have an android:defaultValue");
    }

    /**
     * Unlike fromBundle, this needs no class loader or interface check, because the handle holds
     * the object itself and it is only cast.
     */
    public static RewardsChallengeInformationFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
        ChallengeInfoModalParams challengeInfoModalParams;
        RewardsChallengeInformationFragmentArgs rewardsChallengeInformationFragmentArgs = new RewardsChallengeInformationFragmentArgs();
        if (savedStateHandle.contains("params")) {
            challengeInfoModalParams = (ChallengeInfoModalParams) savedStateHandle.get("params");
            if (challengeInfoModalParams == null) {
                throw new IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.");
            }
            rewardsChallengeInformationFragmentArgs.arguments.put("params", challengeInfoModalParams);
        } else {
            throw new IllegalArgumentException("Required argument \"params\" is missing and does not have an android:defaultValue");
        }
        return rewardsChallengeInformationFragmentArgs;
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        RewardsChallengeInformationFragmentArgs rewardsChallengeInformationFragmentArgs = (RewardsChallengeInformationFragmentArgs) obj;
        // Two instances differ when only one of them has the key, even though getParams would
        // return null for the one that lacks it.
        if (this.arguments.containsKey("params") != rewardsChallengeInformationFragmentArgs.arguments.containsKey("params")) {
            return false;
        }
        // Falls back to comparing nulls so that two instances that both lack params compare equal.
        return getParams() == null ? rewardsChallengeInformationFragmentArgs.getParams() == null : getParams().equals(rewardsChallengeInformationFragmentArgs.getParams());
    }

    public ChallengeInfoModalParams getParams() {
        return (ChallengeInfoModalParams) this.arguments.get("params");
    }

    @Override // java.lang.Object
    public int hashCode() {
        // Hashes only params, to match equals: the result is 31 plus the params hash, or exactly
        // 31 when params is absent.
        return 31 + (getParams() != null ? getParams().hashCode() : 0);
    }

    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("params")) {
            ChallengeInfoModalParams challengeInfoModalParams = (ChallengeInfoModalParams) this.arguments.get("params");
            // Parcelable is checked first, and a null value also takes this branch; casting null
            // succeeds, so the key is written with a null value.
            if (Parcelable.class.isAssignableFrom(ChallengeInfoModalParams.class) || challengeInfoModalParams == null) {
                bundle.putParcelable("params", Parcelable.class.cast(challengeInfoModalParams));
            } else if (Serializable.class.isAssignableFrom(ChallengeInfoModalParams.class)) {
                bundle.putSerializable("params", Serializable.class.cast(challengeInfoModalParams));
            } else {
                throw new UnsupportedOperationException(ChallengeInfoModalParams.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return bundle;
    }

    /**
     * Mirrors toBundle with the same key and the same type order, but sets the value on a new
     * SavedStateHandle.
     */
    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle savedStateHandle = new SavedStateHandle();
        if (this.arguments.containsKey("params")) {
            ChallengeInfoModalParams challengeInfoModalParams = (ChallengeInfoModalParams) this.arguments.get("params");
            if (Parcelable.class.isAssignableFrom(ChallengeInfoModalParams.class) || challengeInfoModalParams == null) {
                savedStateHandle.set("params", Parcelable.class.cast(challengeInfoModalParams));
            } else if (Serializable.class.isAssignableFrom(ChallengeInfoModalParams.class)) {
                savedStateHandle.set("params", Serializable.class.cast(challengeInfoModalParams));
            } else {
                throw new UnsupportedOperationException(ChallengeInfoModalParams.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return savedStateHandle;
    }

    @Override // java.lang.Object
    public String toString() {
        return "RewardsChallengeInformationFragmentArgs{params=" + getParams() + "}";
    }

    /**
     * Collects arguments in its own map. build passes that map to a constructor that copies it, so
     * one Builder can produce several independent instances.
     */
    public static final class Builder {
        private final HashMap arguments;

        /**
         * Starts from a copy of an existing instance's arguments, so setParams calls on this
         * Builder leave that instance unchanged.
         */
        public Builder(RewardsChallengeInformationFragmentArgs rewardsChallengeInformationFragmentArgs) {
            HashMap hashMap = new HashMap();
            this.arguments = hashMap;
            hashMap.putAll(rewardsChallengeInformationFragmentArgs.arguments);
        }

        /**
         * Throws IllegalArgumentException when params is null, so a Builder created this way
         * always holds the key.
         */
        public Builder(ChallengeInfoModalParams challengeInfoModalParams) {
            HashMap hashMap = new HashMap();
            this.arguments = hashMap;
            if (challengeInfoModalParams != null) {
                hashMap.put("params", challengeInfoModalParams);
                return;
            }
            throw new IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.");
        }

        public RewardsChallengeInformationFragmentArgs build() {
            return new RewardsChallengeInformationFragmentArgs(this.arguments, 0);
        }

        public ChallengeInfoModalParams getParams() {
            return (ChallengeInfoModalParams) this.arguments.get("params");
        }

        /**
         * Applies the same null rule as the constructor and returns this so that calls can be
         * chained.
         */
        public Builder setParams(ChallengeInfoModalParams challengeInfoModalParams) {
            if (challengeInfoModalParams != null) {
                this.arguments.put("params", challengeInfoModalParams);
                return this;
            }
            throw new IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.");
        }
    }
}

/*
 * Carries the one required navigation argument for the rewards challenge information screen: a
 * non-null ChallengeInfoModalParams stored under the key "params". Instances are created by
 * fromBundle or fromSavedStateHandle when incoming arguments are read, or by Builder when
 * arguments are prepared. toBundle and toSavedStateHandle write the value back out under the same
 * key. Every path rejects a missing or null value, so every instance holds a non-null params. The
 * key string must stay identical across all these methods, or reads will report the argument as
 * missing.
 */
package ca.lorsazo.customer.rewardsold.challenge.ui.rewards;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import ca.lorsazo.customer.rewardsold.challenge.ui.ChallengeInfoModalParams;

import java.io.Serializable;
import java.util.HashMap;

public class RewardsChallengeInformationFragmentArgs implements NavArgs {
    /**
     * Raw map keyed by argument name; only "params" is ever put into it.
     */
    private final HashMap arguments;

    /**
     * Used only by the two static readers, which fill the map before returning or else throw.
     */
    private RewardsChallengeInformationFragmentArgs() {
        this.arguments = new HashMap();
    }

    /**
     * Copies the entries into a new map, so a Builder that keeps calling setParams after build
     * cannot change an instance it already built; the params object itself is shared, not copied.
     */
    private RewardsChallengeInformationFragmentArgs(HashMap source) {
        HashMap map = new HashMap();
        this.arguments = map;
        map.putAll(source);
    }

    public static RewardsChallengeInformationFragmentArgs fromBundle(Bundle bundle) {
        RewardsChallengeInformationFragmentArgs rewardsChallengeInformationFragmentArgs = new RewardsChallengeInformationFragmentArgs();
        // The class loader is set before any read so that a Parcelable value can be unmarshalled
        // into this app's classes.
        bundle.setClassLoader(RewardsChallengeInformationFragmentArgs.class.getClassLoader());
        if (!bundle.containsKey("params")) {
            throw new IllegalArgumentException("Required argument \"params\" is missing and does not have an android:defaultValue");
        }
        // The type test runs only after the key is known to exist. If ChallengeInfoModalParams
        // were neither Parcelable nor Serializable, the call would end in
        // UnsupportedOperationException even with a value present. A value of another type under
        // the key fails the cast with ClassCastException.
        if (Parcelable.class.isAssignableFrom(ChallengeInfoModalParams.class) || Serializable.class.isAssignableFrom(ChallengeInfoModalParams.class)) {
            ChallengeInfoModalParams challengeInfoModalParams = (ChallengeInfoModalParams) bundle.get("params");
            if (challengeInfoModalParams != null) {
                rewardsChallengeInformationFragmentArgs.arguments.put("params", challengeInfoModalParams);
                return rewardsChallengeInformationFragmentArgs;
            }
            throw new IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.");
        }
        throw new UnsupportedOperationException(ChallengeInfoModalParams.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
    }

    /**
     * Applies the same presence and non-null checks as fromBundle, without the class loader step
     * or the Parcelable/Serializable test.
     */
    public static RewardsChallengeInformationFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
        RewardsChallengeInformationFragmentArgs rewardsChallengeInformationFragmentArgs = new RewardsChallengeInformationFragmentArgs();
        if (!savedStateHandle.contains("params")) {
            throw new IllegalArgumentException("Required argument \"params\" is missing and does not have an android:defaultValue");
        }
        ChallengeInfoModalParams challengeInfoModalParams = (ChallengeInfoModalParams) savedStateHandle.get("params");
        if (challengeInfoModalParams != null) {
            rewardsChallengeInformationFragmentArgs.arguments.put("params", challengeInfoModalParams);
            return rewardsChallengeInformationFragmentArgs;
        }
        throw new IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        RewardsChallengeInformationFragmentArgs rewardsChallengeInformationFragmentArgs = (RewardsChallengeInformationFragmentArgs) obj;
        // Key presence is compared first, so two instances differ if only one holds "params";
        // after that, equality falls to ChallengeInfoModalParams.equals, null-safely.
        if (this.arguments.containsKey("params") != rewardsChallengeInformationFragmentArgs.arguments.containsKey("params")) {
            return false;
        }
        return getParams() == null ? rewardsChallengeInformationFragmentArgs.getParams() == null : getParams().equals(rewardsChallengeInformationFragmentArgs.getParams());
    }

    public ChallengeInfoModalParams getParams() {
        return (ChallengeInfoModalParams) this.arguments.get("params");
    }

    @Override
    public int hashCode() {
        // Adds the params hash to 31, so a params hash of 5 gives 36; it reads the same value as
        // equals, so equal instances hash alike.
        return 31 + (getParams() != null ? getParams().hashCode() : 0);
    }

    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("params")) {
            ChallengeInfoModalParams challengeInfoModalParams = (ChallengeInfoModalParams) this.arguments.get("params");
            // Parcelable is tested first, so a type implementing both interfaces goes through
            // putParcelable. Serializable is used only for a non-Parcelable type, and a null value
            // also takes the Parcelable branch.
            if (!Parcelable.class.isAssignableFrom(ChallengeInfoModalParams.class) && challengeInfoModalParams != null) {
                if (Serializable.class.isAssignableFrom(ChallengeInfoModalParams.class)) {
                    bundle.putSerializable("params", Serializable.class.cast(challengeInfoModalParams));
                } else {
                    throw new UnsupportedOperationException(ChallengeInfoModalParams.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
                }
            } else {
                bundle.putParcelable("params", Parcelable.class.cast(challengeInfoModalParams));
            }
        }
        return bundle;
    }

    /**
     * Follows toBundle's branch order but writes into a fresh SavedStateHandle, under the key
     * fromSavedStateHandle reads.
     */
    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle savedStateHandle = new SavedStateHandle();
        if (this.arguments.containsKey("params")) {
            ChallengeInfoModalParams challengeInfoModalParams = (ChallengeInfoModalParams) this.arguments.get("params");
            if (!Parcelable.class.isAssignableFrom(ChallengeInfoModalParams.class) && challengeInfoModalParams != null) {
                if (Serializable.class.isAssignableFrom(ChallengeInfoModalParams.class)) {
                    savedStateHandle.set("params", Serializable.class.cast(challengeInfoModalParams));
                } else {
                    throw new UnsupportedOperationException(ChallengeInfoModalParams.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
                }
            } else {
                savedStateHandle.set("params", Parcelable.class.cast(challengeInfoModalParams));
            }
        }
        return savedStateHandle;
    }

    @Override
    public String toString() {
        return "RewardsChallengeInformationFragmentArgs{params=" + getParams() + "}";
    }

    /**
     * Prepares instances for callers, starting from either an existing instance or a params value.
     */
    public static final class Builder {
        private final HashMap arguments;

        /**
         * Copies the existing instance's map, so setParams on this Builder leaves that instance
         * untouched.
         */
        public Builder(RewardsChallengeInformationFragmentArgs rewardsChallengeInformationFragmentArgs) {
            HashMap map = new HashMap();
            this.arguments = map;
            map.putAll(rewardsChallengeInformationFragmentArgs.arguments);
        }

        /**
         * Null is rejected here, so a Builder made this way always holds params before build.
         */
        public Builder(ChallengeInfoModalParams challengeInfoModalParams) {
            HashMap map = new HashMap();
            this.arguments = map;
            if (challengeInfoModalParams != null) {
                map.put("params", challengeInfoModalParams);
                return;
            }
            throw new IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.");
        }

        /**
         * Hands its map to the copying constructor, so the built instance is detached from later
         * setParams calls.
         */
        public RewardsChallengeInformationFragmentArgs build() {
            return new RewardsChallengeInformationFragmentArgs(this.arguments);
        }

        public ChallengeInfoModalParams getParams() {
            return (ChallengeInfoModalParams) this.arguments.get("params");
        }

        /**
         * Null is rejected with the same message the readers use, and the Builder is returned so
         * calls can be chained.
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

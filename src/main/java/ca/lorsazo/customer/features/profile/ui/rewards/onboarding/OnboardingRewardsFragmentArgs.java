/*
 * Holds the one required String argument, "notificationId", for the onboarding rewards screen in a
 * private map keyed by argument name. The static factories read it from a Bundle or a
 * SavedStateHandle and throw IllegalArgumentException when the key is missing or its value is
 * null. toBundle and toSavedStateHandle write it back out under the same key. The nested Builder
 * starts either from an existing instance's map or from a non-null id, and build copies that map
 * again, so a built object is cut off from any later builder changes. equals, hashCode and
 * toString depend only on the id.
 */
package ca.lorsazo.customer.features.profile.ui.rewards.onboarding;

import android.os.Bundle;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class OnboardingRewardsFragmentArgs implements NavArgs {
    /**
     * Untyped map keyed by argument name; only "notificationId" is ever put, and every shown path
     * puts a non-null value or throws first.
     */
    private final HashMap arguments;

    private OnboardingRewardsFragmentArgs() {
        this.arguments = new HashMap();
    }

    /**
     * Copies into a fresh map instead of keeping the caller's, so later setNotificationId calls on
     * the Builder that produced this map do not change an already-built instance.
     */
    private OnboardingRewardsFragmentArgs(HashMap hashMap) {
        HashMap hashMap2 = new HashMap();
        this.arguments = hashMap2;
        hashMap2.putAll(hashMap);
    }

    public static OnboardingRewardsFragmentArgs fromBundle(Bundle bundle) {
        OnboardingRewardsFragmentArgs onboardingRewardsFragmentArgs = new OnboardingRewardsFragmentArgs();
        // The bundle's class loader is set before any read, so values unparcelled from it are
        // resolved against this class's loader.
        bundle.setClassLoader(OnboardingRewardsFragmentArgs.class.getClassLoader());
        // The two checks give different errors: a bundle without the key fails with the "missing"
        // message, while a bundle whose "notificationId" maps to null gets past this check and
        // fails with the "non-null" message.
        if (bundle.containsKey("notificationId")) {
            String string = bundle.getString("notificationId");
            if (string != null) {
                onboardingRewardsFragmentArgs.arguments.put("notificationId", string);
                return onboardingRewardsFragmentArgs;
            }
            throw new IllegalArgumentException("Argument \"notificationId\" is marked as non-null but was passed a null value.");
        }
        throw new IllegalArgumentException("Required argument \"notificationId\" is missing and does not have an android:defaultValue");
    }

    public static OnboardingRewardsFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
        OnboardingRewardsFragmentArgs onboardingRewardsFragmentArgs = new OnboardingRewardsFragmentArgs();
        // Same rules as fromBundle; the cast throws ClassCastException if the handle stores a
        // non-String under this key.
        if (savedStateHandle.contains("notificationId")) {
            String str = (String) savedStateHandle.get("notificationId");
            if (str != null) {
                onboardingRewardsFragmentArgs.arguments.put("notificationId", str);
                return onboardingRewardsFragmentArgs;
            }
            throw new IllegalArgumentException("Argument \"notificationId\" is marked as non-null but was passed a null value.");
        }
        throw new IllegalArgumentException("Required argument \"notificationId\" is missing and does not have an android:defaultValue");
    }

    public String getNotificationId() {
        // Every shown way of building an instance either stores a non-null id or throws, so for
        // those instances this does not return null.
        return (String) this.arguments.get("notificationId");
    }

    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        // The key check means an instance without the key yields an empty bundle instead of one
        // holding a null entry.
        if (this.arguments.containsKey("notificationId")) {
            bundle.putString("notificationId", (String) this.arguments.get("notificationId"));
        }
        return bundle;
    }

    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle savedStateHandle = new SavedStateHandle();
        if (this.arguments.containsKey("notificationId")) {
            savedStateHandle.set("notificationId", (String) this.arguments.get("notificationId"));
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
        OnboardingRewardsFragmentArgs onboardingRewardsFragmentArgs = (OnboardingRewardsFragmentArgs) obj;
        // Comparing key presence first separates an absent key from a key mapped to null, which
        // get() alone would report the same way.
        if (this.arguments.containsKey("notificationId") != onboardingRewardsFragmentArgs.arguments.containsKey("notificationId")) {
            return false;
        }
        return getNotificationId() == null ? onboardingRewardsFragmentArgs.getNotificationId() == null : getNotificationId().equals(onboardingRewardsFragmentArgs.getNotificationId());
    }

    @Override
    public int hashCode() {
        // The result is 31 plus the id's hash, or 0 when there is no id. An id whose hashCode is h
        // gives 31 + h, so equal ids give equal hashes, as equals requires.
        return 31 + (getNotificationId() != null ? getNotificationId().hashCode() : 0);
    }

    @Override
    public String toString() {
        return "OnboardingRewardsFragmentArgs{notificationId=" + getNotificationId() + "}";
    }

    public static final class Builder {
        private final HashMap arguments;

        /**
         * Copies the source's map, so edits through this builder never reach the source instance.
         */
        public Builder(OnboardingRewardsFragmentArgs onboardingRewardsFragmentArgs) {
            HashMap hashMap = new HashMap();
            this.arguments = hashMap;
            hashMap.putAll(onboardingRewardsFragmentArgs.arguments);
        }

        /**
         * A null id is rejected here, so a builder made this way always holds the key.
         */
        public Builder(String str) {
            HashMap hashMap = new HashMap();
            this.arguments = hashMap;
            if (str != null) {
                hashMap.put("notificationId", str);
                return;
            }
            throw new IllegalArgumentException("Argument \"notificationId\" is marked as non-null but was passed a null value.");
        }

        public OnboardingRewardsFragmentArgs build() {
            return new OnboardingRewardsFragmentArgs(this.arguments);
        }

        public String getNotificationId() {
            return (String) this.arguments.get("notificationId");
        }

        /**
         * Returns this so calls can be chained; null is rejected with the same message the
         * factories use.
         */
        public Builder setNotificationId(String str) {
            if (str != null) {
                this.arguments.put("notificationId", str);
                return this;
            }
            throw new IllegalArgumentException("Argument \"notificationId\" is marked as non-null but was passed a null value.");
        }
    }
}

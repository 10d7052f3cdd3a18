/*
 * Holds the single boolean navigation argument "isCheckout" for the email sign-up screen in a
 * private map, and moves it between that map and a Bundle or SavedStateHandle. An instance comes
 * from fromBundle, fromSavedStateHandle or the Builder, and the flag is then read with
 * getIsCheckout. Both readers store false when the key is absent, so instances they return always
 * hold the key. toBundle and toSavedStateHandle write the flag back under the same key name.
 * hashCode and toString go through getIsCheckout, while equals also compares whether the key is
 * present.
 */
package ca.lorsazo.customer.features.authentication.ui.signupemail;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class SignUpWithEmailFragmentArgs implements NavArgs {

    /**
     * Raw map keyed by argument name; the only key any method here puts is "isCheckout", holding a
     * Boolean.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private SignUpWithEmailFragmentArgs() {
    }

    @SuppressWarnings("unchecked")
    private SignUpWithEmailFragmentArgs(HashMap argumentsMap) {
        // putAll copies the entries into this instance's own map, so later changes to a Builder's
        // map do not reach an instance already built from it.
        this.arguments.putAll(argumentsMap);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public static SignUpWithEmailFragmentArgs fromBundle(@NonNull Bundle bundle) {
        SignUpWithEmailFragmentArgs __result = new SignUpWithEmailFragmentArgs();
        // Points the bundle at this class's loader before any value is read from it.
        bundle.setClassLoader(SignUpWithEmailFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("isCheckout")) {
            boolean isCheckout;
            isCheckout = bundle.getBoolean("isCheckout");
            __result.arguments.put("isCheckout", isCheckout);
        } else {
            // A bundle without the key still yields an instance holding false, so getIsCheckout
            // and toBundle report false for it.
            __result.arguments.put("isCheckout", false);
        }
        return __result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public static SignUpWithEmailFragmentArgs fromSavedStateHandle(
            @NonNull SavedStateHandle savedStateHandle) {
        SignUpWithEmailFragmentArgs __result = new SignUpWithEmailFragmentArgs();
        if (savedStateHandle.contains("isCheckout")) {
            boolean isCheckout;
            // The stored value is unboxed into a boolean, so a Boolean is expected under this key.
            isCheckout = savedStateHandle.get("isCheckout");
            __result.arguments.put("isCheckout", isCheckout);
        } else {
            __result.arguments.put("isCheckout", false);
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    public boolean getIsCheckout() {
        // Boolean.TRUE.equals returns false for a missing key or null value instead of throwing,
        // so an instance built from the no-argument Builder without setIsCheckout reports false.
        return Boolean.TRUE.equals(arguments.get("isCheckout"));
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        // The else branch writes false, so the bundle always carries "isCheckout" and
        // fromBundle(toBundle()) gives back an instance with the key present.
        if (arguments.containsKey("isCheckout")) {
            boolean isCheckout = (boolean) arguments.get("isCheckout");
            __result.putBoolean("isCheckout", isCheckout);
        } else {
            __result.putBoolean("isCheckout", false);
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle __result = new SavedStateHandle();
        // Same default-to-false rule as toBundle, so the handle always holds the key.
        if (arguments.containsKey("isCheckout")) {
            boolean isCheckout = (boolean) arguments.get("isCheckout");
            __result.set("isCheckout", isCheckout);
        } else {
            __result.set("isCheckout", false);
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
        SignUpWithEmailFragmentArgs that = (SignUpWithEmailFragmentArgs) object;
        // Presence is compared before the value, so an instance with no "isCheckout" entry is not
        // equal to one holding false, although both return false from getIsCheckout.
        if (arguments.containsKey("isCheckout") != that.arguments.containsKey("isCheckout")) {
            return false;
        }
        if (getIsCheckout() != that.getIsCheckout()) {
            return false;
        }
        return true;
    }

    @Override
    @SuppressWarnings("unchecked")
    public int hashCode() {
        int result = 1;
        // Worked: true gives 31 * 1 + 1 = 32, while false or a missing key gives 31.
        result = 31 * result + (getIsCheckout() ? 1 : 0);
        return result;
    }

    @Override
    @SuppressWarnings("unchecked")
    public String toString() {
        return "SignUpWithEmailFragmentArgs{"
                + "isCheckout=" + getIsCheckout()
                + "}";
    }

    /**
     * Mutable staging map; build passes it to the private constructor, which copies it, so one
     * Builder can produce several independent instances.
     */
    @SuppressWarnings("unused")
    public static final class Builder {

        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        public Builder(SignUpWithEmailFragmentArgs original) {
            // Starts from a copy of an existing instance's entries, so setIsCheckout then
            // overrides just that one key.
            this.arguments.putAll(original.arguments);
        }

        @SuppressWarnings("unchecked")
        public Builder() {
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public SignUpWithEmailFragmentArgs build() {
            SignUpWithEmailFragmentArgs result = new SignUpWithEmailFragmentArgs(arguments);
            return result;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public Builder setIsCheckout(boolean isCheckout) {
            arguments.put("isCheckout", isCheckout);
            return this;
        }

        @SuppressWarnings("unchecked")
        public boolean getIsCheckout() {
            return (boolean) arguments.get("isCheckout");
        }
    }
}

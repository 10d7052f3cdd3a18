/*
 * Holds the two optional boolean arguments of the create-account screen, showBackArrow and
 * isCheckout, and moves them between a Bundle and typed getters. fromBundle and toBundle both
 * write false for a missing key, so a screen opened with no arguments reads both flags as false.
 * The Builder collects values in its own map, and build copies that map into a new instance
 * through the private constructor. equals compares key presence and values, while hashCode and
 * toString read through the getters.
 */
package ca.lorsazo.customer.fragments;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class CreateAccountFragmentArgs implements NavArgs {
    private final HashMap arguments = new HashMap();

    private CreateAccountFragmentArgs() {
    }

    private CreateAccountFragmentArgs(HashMap hashMap) {
        this.arguments.putAll(hashMap);
    }

    @NonNull
    public static CreateAccountFragmentArgs fromBundle(@NonNull Bundle bundle) {
        CreateAccountFragmentArgs createAccountFragmentArgs = new CreateAccountFragmentArgs();
        bundle.setClassLoader(CreateAccountFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("showBackArrow")) {
            // Boolean.valueOf boxes the flag because the map holds objects; the getters unbox it
            // again.
            createAccountFragmentArgs.arguments.put("showBackArrow", Boolean.valueOf(bundle.getBoolean("showBackArrow")));
        } else {
            // Default for an absent key, so instances made by fromBundle always hold both entries
            // and their getters never unbox a missing value.
            createAccountFragmentArgs.arguments.put("showBackArrow", false);
        }
        if (bundle.containsKey("isCheckout")) {
            createAccountFragmentArgs.arguments.put("isCheckout", Boolean.valueOf(bundle.getBoolean("isCheckout")));
        } else {
            createAccountFragmentArgs.arguments.put("isCheckout", false);
        }
        return createAccountFragmentArgs;
    }

    public boolean getShowBackArrow() {
        // Unboxes the stored Boolean, so the key has to be present, as it always is after
        // fromBundle.
        return ((Boolean) this.arguments.get("showBackArrow")).booleanValue();
    }

    public boolean getIsCheckout() {
        return ((Boolean) this.arguments.get("isCheckout")).booleanValue();
    }

    @NonNull
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        // Missing keys become false here as well, so the bundle always carries both keys whatever
        // the instance's map holds.
        if (this.arguments.containsKey("showBackArrow")) {
            bundle.putBoolean("showBackArrow", ((Boolean) this.arguments.get("showBackArrow")).booleanValue());
        } else {
            bundle.putBoolean("showBackArrow", false);
        }
        if (this.arguments.containsKey("isCheckout")) {
            bundle.putBoolean("isCheckout", ((Boolean) this.arguments.get("isCheckout")).booleanValue());
        } else {
            bundle.putBoolean("isCheckout", false);
        }
        return bundle;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        CreateAccountFragmentArgs createAccountFragmentArgs = (CreateAccountFragmentArgs) obj;
        // Each flag is checked for key presence first and then for value, so one differing flag
        // makes the instances unequal.
        if (this.arguments.containsKey("showBackArrow") != createAccountFragmentArgs.arguments.containsKey("showBackArrow") || getShowBackArrow() != createAccountFragmentArgs.getShowBackArrow() || this.arguments.containsKey("isCheckout") != createAccountFragmentArgs.arguments.containsKey("isCheckout") || getIsCheckout() != createAccountFragmentArgs.getIsCheckout()) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // For example, showBackArrow true and isCheckout false give (1 + 31) * 31 + 0 = 992, and
        // both false give 31 * 31 = 961.
        return (((getShowBackArrow() ? 1 : 0) + 31) * 31) + (getIsCheckout() ? 1 : 0);
    }

    public String toString() {
        return "CreateAccountFragmentArgs{showBackArrow=" + getShowBackArrow() + ", isCheckout=" + getIsCheckout() + "}";
    }

    public static class Builder {
        private final HashMap arguments = new HashMap();

        /**
         * Starts empty: a flag that is never set before build is absent from the instance's map,
         * and toBundle writes it as false.
         */
        public Builder() {
        }

        /**
         * Copies both entries from an existing instance so single flags can be changed before
         * building a new one.
         */
        public Builder(CreateAccountFragmentArgs createAccountFragmentArgs) {
            this.arguments.putAll(createAccountFragmentArgs.arguments);
        }

        @NonNull
        public CreateAccountFragmentArgs build() {
            return new CreateAccountFragmentArgs(this.arguments);
        }

        @NonNull
        public Builder setShowBackArrow(boolean showBackArrow) {
            this.arguments.put("showBackArrow", Boolean.valueOf(showBackArrow));
            return this;
        }

        @NonNull
        public Builder setIsCheckout(boolean isCheckout) {
            this.arguments.put("isCheckout", Boolean.valueOf(isCheckout));
            return this;
        }

        public boolean getShowBackArrow() {
            // Reads back only what was set or copied into this builder; unboxing needs the key to
            // be present.
            return ((Boolean) this.arguments.get("showBackArrow")).booleanValue();
        }

        public boolean getIsCheckout() {
            return ((Boolean) this.arguments.get("isCheckout")).booleanValue();
        }
    }
}

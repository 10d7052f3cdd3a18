/*
 * Holds the allergy disclaimer sheet's single string argument in a private map under the key
 * "paramAllergyDescription", and converts it to and from an Android Bundle and a SavedStateHandle.
 * fromBundle and fromSavedStateHandle read the value back and reject it when it is missing or
 * null. toBundle and toSavedStateHandle write it out under the same key, so an instance with a
 * description converts to a source that reads back into an equal instance. The nested Builder is
 * the other way in: it starts from a description or from an existing instance and copies its map
 * into a new instance on build.
 */
package ca.lorsazo.customer.features.restaurantdetails.ui;

import android.os.Bundle;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class AllergyDisclaimerBottomSheetArgs implements NavArgs {
    /**
     * Keyed by argument name. Every path that adds the description checks it for null first, so
     * getParamAllergyDescription returns null only while the key was never set, as in the private
     * no-argument constructor before a from method fills it.
     */
    private final HashMap arguments;

    private AllergyDisclaimerBottomSheetArgs() {
        this.arguments = new HashMap();
    }

    /**
     * Copies the entries into a map of its own, so changes to the Builder after build do not alter
     * the instance it returned.
     */
    private AllergyDisclaimerBottomSheetArgs(HashMap hashMap) {
        HashMap hashMap2 = new HashMap();
        this.arguments = hashMap2;
        hashMap2.putAll(hashMap);
    }

    public static AllergyDisclaimerBottomSheetArgs fromBundle(Bundle bundle) {
        String string;
        AllergyDisclaimerBottomSheetArgs allergyDisclaimerBottomSheetArgs = new AllergyDisclaimerBottomSheetArgs();
        // Set before reading so that any parcelled value in the bundle is resolved with this
        // class's loader.
        bundle.setClassLoader(AllergyDisclaimerBottomSheetArgs.class.getClassLoader());
        if (bundle.containsKey("paramAllergyDescription")) {
            string = bundle.getString("paramAllergyDescription");
            if (string == null) {
                throw new IllegalArgumentException("Argument \"paramAllergyDescription\" is marked as non-null but was passed a null value.");
            }
            allergyDisclaimerBottomSheetArgs.arguments.put("paramAllergyDescription", string);
            return allergyDisclaimerBottomSheetArgs;
        }
        // Reached only when the key is absent. A key that is present but holds null fails earlier
        // with the non-null message.
        throw new IllegalArgumentException("Required argument \"paramAllergyDescription\" is missing and does not have an android:defaultValue");
    }

    public static AllergyDisclaimerBottomSheetArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
        String str;
        AllergyDisclaimerBottomSheetArgs allergyDisclaimerBottomSheetArgs = new AllergyDisclaimerBottomSheetArgs();
        if (savedStateHandle.contains("paramAllergyDescription")) {
            str = (String) savedStateHandle.get("paramAllergyDescription");
            if (str == null) {
                throw new IllegalArgumentException("Argument \"paramAllergyDescription\" is marked as non-null but was passed a null value.");
            }
            allergyDisclaimerBottomSheetArgs.arguments.put("paramAllergyDescription", str);
            return allergyDisclaimerBottomSheetArgs;
        }
        throw new IllegalArgumentException("Required argument \"paramAllergyDescription\" is missing and does not have an android:defaultValue");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null) {
            if (getClass() != obj.getClass()) {
                return false;
            }
            AllergyDisclaimerBottomSheetArgs allergyDisclaimerBottomSheetArgs = (AllergyDisclaimerBottomSheetArgs) obj;
            // Key presence is compared first, so an instance lacking the key never equals one
            // holding it, even though both getters would return null.
            if (this.arguments.containsKey("paramAllergyDescription") != allergyDisclaimerBottomSheetArgs.arguments.containsKey("paramAllergyDescription")) {
                return false;
            }
            // Null-safe comparison of the two descriptions with String.equals.
            return getParamAllergyDescription() == null ? allergyDisclaimerBottomSheetArgs.getParamAllergyDescription() == null : getParamAllergyDescription().equals(allergyDisclaimerBottomSheetArgs.getParamAllergyDescription());
        }
        return false;
    }

    public String getParamAllergyDescription() {
        return (String) this.arguments.get("paramAllergyDescription");
    }

    public int hashCode() {
        // Example: a description of "a" hashes to 97, giving 31 + 97 = 128. A missing description
        // contributes 0, giving 31.
        return 31 + (getParamAllergyDescription() != null ? getParamAllergyDescription().hashCode() : 0);
    }

    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        // The key is written only when present, so an instance with an empty map yields an empty
        // Bundle, which fromBundle would then reject as missing the argument.
        if (this.arguments.containsKey("paramAllergyDescription")) {
            bundle.putString("paramAllergyDescription", (String) this.arguments.get("paramAllergyDescription"));
        }
        return bundle;
    }

    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle savedStateHandle = new SavedStateHandle();
        if (this.arguments.containsKey("paramAllergyDescription")) {
            savedStateHandle.set("paramAllergyDescription", (String) this.arguments.get("paramAllergyDescription"));
        }
        return savedStateHandle;
    }

    public String toString() {
        return "AllergyDisclaimerBottomSheetArgs{paramAllergyDescription=" + getParamAllergyDescription() + "}";
    }

    public static final class Builder {
        private final HashMap arguments;

        /**
         * Copies the existing instance's entries, so the builder can be changed without touching
         * the source instance.
         */
        public Builder(AllergyDisclaimerBottomSheetArgs allergyDisclaimerBottomSheetArgs) {
            HashMap hashMap = new HashMap();
            this.arguments = hashMap;
            hashMap.putAll(allergyDisclaimerBottomSheetArgs.arguments);
        }

        /**
         * Rejects null at once, matching the checks in fromBundle and fromSavedStateHandle.
         */
        public Builder(String str) {
            HashMap hashMap = new HashMap();
            this.arguments = hashMap;
            if (str != null) {
                hashMap.put("paramAllergyDescription", str);
                return;
            }
            throw new IllegalArgumentException("Argument \"paramAllergyDescription\" is marked as non-null but was passed a null value.");
        }

        public AllergyDisclaimerBottomSheetArgs build() {
            return new AllergyDisclaimerBottomSheetArgs(this.arguments);
        }

        public String getParamAllergyDescription() {
            return (String) this.arguments.get("paramAllergyDescription");
        }

        /**
         * Returns this so that calls can be chained before build. A null description throws and
         * leaves the previous value in place.
         */
        public Builder setParamAllergyDescription(String str) {
            if (str != null) {
                this.arguments.put("paramAllergyDescription", str);
                return this;
            }
            throw new IllegalArgumentException("Argument \"paramAllergyDescription\" is marked as non-null but was passed a null value.");
        }
    }
}

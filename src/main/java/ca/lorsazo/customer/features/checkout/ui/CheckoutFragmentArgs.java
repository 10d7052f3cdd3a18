/*
 * Carries a single navigation argument for the checkout screen: a non-null CheckoutParams stored
 * under the key "params" in a private HashMap. The static readers build it from a Bundle or a
 * SavedStateHandle, and the nested Builder can build it too. toBundle and toSavedStateHandle write
 * it back under the same key, so a round trip gives an equal object. Each reader throws
 * IllegalArgumentException when the key is absent or its value is null.
 */
package ca.lorsazo.customer.features.checkout.ui;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

public class CheckoutFragmentArgs implements NavArgs {
    /**
     * Every constructor fills a new map, so instances never share one.
     */
    private final HashMap arguments;

    /**
     * Delegates to the copying constructor; Builder.build passes 0, and the int has no effect on
     * the result.
     */
    public CheckoutFragmentArgs(HashMap hashMap, int i) {
        this(hashMap);
    }

    private CheckoutFragmentArgs() {
        this.arguments = new HashMap();
    }

    private CheckoutFragmentArgs(HashMap arguments) {
        this.arguments = new HashMap();
        this.arguments.putAll(arguments);
    }

    /**
     * The key is checked before the value, so a missing key and a stored null produce different
     * messages.
     */
    public static CheckoutFragmentArgs fromBundle(Bundle bundle) {
        CheckoutFragmentArgs __result = new CheckoutFragmentArgs();
        // Use this class's loader so the parcelable argument can be read back
        bundle.setClassLoader(CheckoutFragmentArgs.class.getClassLoader());
        if (!bundle.containsKey("params")) {
            throw new IllegalArgumentException("Required argument \"params\" is missing and does not have an android:defaultValue");
        } else if (Parcelable.class.isAssignableFrom(CheckoutParams.class) || Serializable.class.isAssignableFrom(CheckoutParams.class)) {
            CheckoutParams params = (CheckoutParams) bundle.get("params");
            if (params != null) {
                __result.arguments.put("params", params);
                return __result;
            }
            throw new IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.");
        } else {
            throw new UnsupportedOperationException(CheckoutParams.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
    }

    /**
     * The handle already holds objects, so unlike fromBundle no class loader is set; the checks
     * and messages match fromBundle.
     */
    public static CheckoutFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
        CheckoutFragmentArgs __result = new CheckoutFragmentArgs();
        if (savedStateHandle.contains("params")) {
            CheckoutParams params = (CheckoutParams) savedStateHandle.get("params");
            if (params != null) {
                __result.arguments.put("params", params);
                return __result;
            }
            throw new IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.");
        }
        throw new IllegalArgumentException("Required argument \"params\" is missing and does not have an android:defaultValue");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        CheckoutFragmentArgs that = (CheckoutFragmentArgs) object;
        // Key presence is compared first, so an instance without params never equals one that has
        // it.
        if (this.arguments.containsKey("params") != that.arguments.containsKey("params")) {
            return false;
        }
        // Two null params count as equal; otherwise CheckoutParams.equals decides.
        if (getParams() != null ? !getParams().equals(that.getParams()) : that.getParams() != null) {
            return false;
        }
        return true;
    }

    public CheckoutParams getParams() {
        return (CheckoutParams) this.arguments.get("params");
    }

    @Override
    public int hashCode() {
        // Returns 31 + h, where h is the hash of params or 0 when params is null, which gives 31
        // in that case.
        int hashCode;
        if (getParams() != null) {
            hashCode = getParams().hashCode();
        } else {
            hashCode = 0;
        }
        return 31 + hashCode;
    }

    /**
     * Writes params only when present: as a Parcelable if CheckoutParams implements Parcelable,
     * otherwise as a Serializable, which fromBundle can read back.
     */
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        if (this.arguments.containsKey("params")) {
            CheckoutParams params = (CheckoutParams) this.arguments.get("params");
            // A null value takes the Parcelable branch because casting null succeeds for any type.
            if (Parcelable.class.isAssignableFrom(CheckoutParams.class) || params == null) {
                __result.putParcelable("params", Parcelable.class.cast(params));
            } else if (Serializable.class.isAssignableFrom(CheckoutParams.class)) {
                __result.putSerializable("params", Serializable.class.cast(params));
            } else {
                throw new UnsupportedOperationException(CheckoutParams.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return __result;
    }

    /**
     * Mirrors toBundle with the same key and type choice, so fromSavedStateHandle can read the
     * result back.
     */
    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle __result = new SavedStateHandle();
        if (this.arguments.containsKey("params")) {
            CheckoutParams params = (CheckoutParams) this.arguments.get("params");
            if (Parcelable.class.isAssignableFrom(CheckoutParams.class) || params == null) {
                __result.set("params", Parcelable.class.cast(params));
            } else if (Serializable.class.isAssignableFrom(CheckoutParams.class)) {
                __result.set("params", Serializable.class.cast(params));
            } else {
                throw new UnsupportedOperationException(CheckoutParams.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return __result;
    }

    @Override
    public String toString() {
        return "CheckoutFragmentArgs{params=" + getParams() + "}";
    }

    /**
     * Keeps its own map, and build copies it, so setParams calls made after build do not change
     * instances already built.
     */
    public static final class Builder {
        private final HashMap arguments;

        /**
         * Copies the existing instance's map, so setParams can replace the value without touching
         * the original.
         */
        public Builder(CheckoutFragmentArgs original) {
            this.arguments = new HashMap();
            this.arguments.putAll(original.arguments);
        }

        /**
         * params is checked before it is stored; on null it throws and no Builder is created.
         */
        public Builder(CheckoutParams params) {
            this.arguments = new HashMap();
            if (params != null) {
                this.arguments.put("params", params);
                return;
            }
            throw new IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.");
        }

        public CheckoutFragmentArgs build() {
            return new CheckoutFragmentArgs(this.arguments, 0);
        }

        public CheckoutParams getParams() {
            return (CheckoutParams) this.arguments.get("params");
        }

        /**
         * Rejects null so that built instances keep the non-null rule the readers enforce.
         */
        public Builder setParams(CheckoutParams params) {
            if (params != null) {
                this.arguments.put("params", params);
                return this;
            }
            throw new IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.");
        }
    }
}

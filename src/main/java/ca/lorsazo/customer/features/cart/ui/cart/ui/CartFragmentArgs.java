/*
 * Holds the two navigation arguments for the cart screen in a private HashMap: a non-null
 * RestaurantSummary under "params" and a boolean under "shouldRestartOnAddMore". Instances come
 * from a Bundle or a SavedStateHandle through the static readers, or from the nested Builder.
 * toBundle and toSavedStateHandle write them back under the same keys, so a round trip restores an
 * equal object. The readers and the Builder's two-argument constructor reject a missing or null
 * params, and the readers also reject a missing flag, each with IllegalArgumentException.
 */
package ca.lorsazo.customer.features.cart.ui.cart.ui;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import ca.lorsazo.customer.shim.restaurant.RestaurantSummary;

import java.io.Serializable;
import java.util.HashMap;

public class CartFragmentArgs implements NavArgs {
    /**
     * Keys are the argument names and values are a RestaurantSummary and a Boolean; every
     * constructor fills a new map, so no two instances share one.
     */
    private final HashMap arguments;

    /**
     * Delegates to the copying constructor; Builder.build passes 0, and the int has no effect on
     * the result.
     */
    public CartFragmentArgs(HashMap hashMap, int i) {
        this(hashMap);
    }

    private CartFragmentArgs() {
        this.arguments = new HashMap();
    }

    /**
     * Copies the entries so later changes to the caller's map, such as further Builder setter
     * calls, do not reach this instance.
     */
    private CartFragmentArgs(HashMap arguments) {
        this.arguments = new HashMap();
        this.arguments.putAll(arguments);
    }

    /**
     * Checks run in order: params must be present, then non-null, then the flag must be present;
     * the first failure throws, so a partly filled result is never returned.
     */
    public static CartFragmentArgs fromBundle(Bundle bundle) {
        CartFragmentArgs __result = new CartFragmentArgs();
        // Use this class's loader so the parcelable argument can be read back
        bundle.setClassLoader(CartFragmentArgs.class.getClassLoader());
        if (!bundle.containsKey("params")) {
            throw new IllegalArgumentException("Required argument \"params\" is missing and does not have an android:defaultValue");
        } else if (Parcelable.class.isAssignableFrom(RestaurantSummary.class) || Serializable.class.isAssignableFrom(RestaurantSummary.class)) {
            RestaurantSummary params = (RestaurantSummary) bundle.get("params");
            if (params != null) {
                __result.arguments.put("params", params);
                // The flag is checked with containsKey because getBoolean alone returns false for
                // a missing key and would hide the omission.
                if (bundle.containsKey("shouldRestartOnAddMore")) {
                    __result.arguments.put("shouldRestartOnAddMore", Boolean.valueOf(bundle.getBoolean("shouldRestartOnAddMore")));
                } else {
                    throw new IllegalArgumentException("Required argument \"shouldRestartOnAddMore\" is missing and does not have an android:defaultValue");
                }
                return __result;
            }
            throw new IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.");
        } else {
            throw new UnsupportedOperationException(RestaurantSummary.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
    }

    /**
     * Applies the same checks and messages as fromBundle, but the handle already holds objects, so
     * no class loader is set before reading.
     */
    public static CartFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
        CartFragmentArgs __result = new CartFragmentArgs();
        if (savedStateHandle.contains("params")) {
            RestaurantSummary params = (RestaurantSummary) savedStateHandle.get("params");
            if (params != null) {
                __result.arguments.put("params", params);
                if (savedStateHandle.contains("shouldRestartOnAddMore")) {
                    // A key stored with a null value makes this unboxing throw
                    // NullPointerException instead of IllegalArgumentException.
                    __result.arguments.put("shouldRestartOnAddMore", Boolean.valueOf(((Boolean) savedStateHandle.get("shouldRestartOnAddMore")).booleanValue()));
                } else {
                    throw new IllegalArgumentException("Required argument \"shouldRestartOnAddMore\" is missing and does not have an android:defaultValue");
                }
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
        CartFragmentArgs that = (CartFragmentArgs) object;
        // Key presence is compared before the values, so an instance lacking a key never equals
        // one that has it.
        if (this.arguments.containsKey("params") != that.arguments.containsKey("params")) {
            return false;
        }
        // Two null params count as equal; otherwise RestaurantSummary.equals decides.
        if (getParams() != null ? !getParams().equals(that.getParams()) : that.getParams() != null) {
            return false;
        }
        if (this.arguments.containsKey("shouldRestartOnAddMore") != that.arguments.containsKey("shouldRestartOnAddMore")) {
            return false;
        }
        return getShouldRestartOnAddMore() == that.getShouldRestartOnAddMore();
    }

    public RestaurantSummary getParams() {
        return (RestaurantSummary) this.arguments.get("params");
    }

    /**
     * Unboxes the stored Boolean, so it throws NullPointerException if the key is absent;
     * instances from the readers or the two-argument Builder always have it.
     */
    public boolean getShouldRestartOnAddMore() {
        return ((Boolean) this.arguments.get("shouldRestartOnAddMore")).booleanValue();
    }

    /**
     * Computes (h + 31) * 31 + (flag ? 1 : 0), where h is the hash of params or 0 when params is
     * null; null params with true gives (0 + 31) * 31 + 1 = 962.
     */
    @Override
    public int hashCode() {
        int hashCode;
        if (getParams() != null) {
            hashCode = getParams().hashCode();
        } else {
            hashCode = 0;
        }
        return ((hashCode + 31) * 31) + (getShouldRestartOnAddMore() ? 1 : 0);
    }

    /**
     * Writes only the keys present; params is stored as a Parcelable when RestaurantSummary
     * implements Parcelable, otherwise as a Serializable, which fromBundle can read back.
     */
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        if (this.arguments.containsKey("params")) {
            RestaurantSummary params = (RestaurantSummary) this.arguments.get("params");
            // A null value takes the Parcelable branch because casting null succeeds for any type.
            if (Parcelable.class.isAssignableFrom(RestaurantSummary.class) || params == null) {
                __result.putParcelable("params", Parcelable.class.cast(params));
            } else if (Serializable.class.isAssignableFrom(RestaurantSummary.class)) {
                __result.putSerializable("params", Serializable.class.cast(params));
            } else {
                throw new UnsupportedOperationException(RestaurantSummary.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        if (this.arguments.containsKey("shouldRestartOnAddMore")) {
            __result.putBoolean("shouldRestartOnAddMore", ((Boolean) this.arguments.get("shouldRestartOnAddMore")).booleanValue());
        }
        return __result;
    }

    /**
     * Mirrors toBundle with the same keys and type choice, so fromSavedStateHandle can read the
     * result back.
     */
    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle __result = new SavedStateHandle();
        if (this.arguments.containsKey("params")) {
            RestaurantSummary params = (RestaurantSummary) this.arguments.get("params");
            if (Parcelable.class.isAssignableFrom(RestaurantSummary.class) || params == null) {
                __result.set("params", Parcelable.class.cast(params));
            } else if (Serializable.class.isAssignableFrom(RestaurantSummary.class)) {
                __result.set("params", Serializable.class.cast(params));
            } else {
                throw new UnsupportedOperationException(RestaurantSummary.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        if (this.arguments.containsKey("shouldRestartOnAddMore")) {
            __result.set("shouldRestartOnAddMore", Boolean.valueOf(((Boolean) this.arguments.get("shouldRestartOnAddMore")).booleanValue()));
        }
        return __result;
    }

    @Override
    public String toString() {
        return "CartFragmentArgs{params=" + getParams() + ", shouldRestartOnAddMore=" + getShouldRestartOnAddMore() + "}";
    }

    /**
     * Keeps its own map, and build copies it, so setter calls made after build do not change
     * instances already built.
     */
    public static final class Builder {
        private final HashMap arguments;

        /**
         * Starts from a copy of an existing instance's arguments, so a setter can change one value
         * and keep the other.
         */
        public Builder(CartFragmentArgs original) {
            this.arguments = new HashMap();
            this.arguments.putAll(original.arguments);
        }

        /**
         * params is checked before anything is stored; on null it throws and no Builder is
         * created.
         */
        public Builder(RestaurantSummary params, boolean shouldRestartOnAddMore) {
            this.arguments = new HashMap();
            if (params != null) {
                this.arguments.put("params", params);
                this.arguments.put("shouldRestartOnAddMore", Boolean.valueOf(shouldRestartOnAddMore));
                return;
            }
            throw new IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.");
        }

        public CartFragmentArgs build() {
            return new CartFragmentArgs(this.arguments, 0);
        }

        public RestaurantSummary getParams() {
            return (RestaurantSummary) this.arguments.get("params");
        }

        /**
         * Rejects null so that built instances keep the non-null rule the readers enforce.
         */
        public Builder setParams(RestaurantSummary params) {
            if (params != null) {
                this.arguments.put("params", params);
                return this;
            }
            throw new IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.");
        }

        public boolean getShouldRestartOnAddMore() {
            return ((Boolean) this.arguments.get("shouldRestartOnAddMore")).booleanValue();
        }

        public Builder setShouldRestartOnAddMore(boolean shouldRestartOnAddMore) {
            this.arguments.put("shouldRestartOnAddMore", Boolean.valueOf(shouldRestartOnAddMore));
            return this;
        }
    }
}

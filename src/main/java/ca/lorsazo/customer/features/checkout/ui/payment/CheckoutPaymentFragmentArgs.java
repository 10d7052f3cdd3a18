/*
 * Holds the one required "params" argument, a CheckoutPaymentParams, for the checkout payment
 * screen in a map keyed by argument name, and converts it to and from a Bundle or a
 * SavedStateHandle. fromBundle and fromSavedStateHandle read and validate an incoming value,
 * Builder creates or edits a set of values, and toBundle and toSavedStateHandle write it back out.
 * Each instance and each Builder gets its own map, so later Builder edits never reach an instance
 * already built. Equality and hashing depend only on the params value.
 */
package ca.lorsazo.customer.features.checkout.ui.payment;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

public class CheckoutPaymentFragmentArgs implements NavArgs {
    /**
     * Raw map from argument name to value; "params" is the only key read or written, and every
     * path that stores it rejects null first.
     */
    private final HashMap arguments;

    private CheckoutPaymentFragmentArgs() {
        this.arguments = new HashMap();
    }

    /**
     * The incoming map is copied, so a Builder that keeps calling setParams after build() does not
     * change the instance it returned.
     */
    private CheckoutPaymentFragmentArgs(HashMap hashMap) {
        HashMap copy = new HashMap();
        this.arguments = copy;
        copy.putAll(hashMap);
    }

    public static CheckoutPaymentFragmentArgs fromBundle(Bundle bundle) {
        CheckoutPaymentFragmentArgs checkoutPaymentFragmentArgs = new CheckoutPaymentFragmentArgs();
        // Setting the app's class loader lets the Bundle unparcel CheckoutPaymentParams, a class
        // of this app rather than of the platform.
        bundle.setClassLoader(CheckoutPaymentFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("params")) {
            // The checks run in a fixed order: a missing key throws IllegalArgumentException, a
            // type that is neither Parcelable nor Serializable throws
            // UnsupportedOperationException, and a present but null value throws
            // IllegalArgumentException. The type test is on the declared class, not on the stored
            // object.
            if (Parcelable.class.isAssignableFrom(CheckoutPaymentParams.class) || Serializable.class.isAssignableFrom(CheckoutPaymentParams.class)) {
                CheckoutPaymentParams checkoutPaymentParams = (CheckoutPaymentParams) bundle.get("params");
                if (checkoutPaymentParams != null) {
                    checkoutPaymentFragmentArgs.arguments.put("params", checkoutPaymentParams);
                    return checkoutPaymentFragmentArgs;
                }
                throw new IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.");
            }
            throw new UnsupportedOperationException(CheckoutPaymentParams.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
        throw new IllegalArgumentException("Required argument \"params\" is missing and does not have an android:defaultValue");
    }

    public static CheckoutPaymentFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
        CheckoutPaymentFragmentArgs checkoutPaymentFragmentArgs = new CheckoutPaymentFragmentArgs();
        // Unlike fromBundle, no class loader is set and no type test is made; the stored value is
        // cast directly and only its presence and non-null state are checked.
        if (savedStateHandle.contains("params")) {
            CheckoutPaymentParams checkoutPaymentParams = (CheckoutPaymentParams) savedStateHandle.get("params");
            if (checkoutPaymentParams != null) {
                checkoutPaymentFragmentArgs.arguments.put("params", checkoutPaymentParams);
                return checkoutPaymentFragmentArgs;
            }
            throw new IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.");
        }
        throw new IllegalArgumentException("Required argument \"params\" is missing and does not have an android:defaultValue");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        CheckoutPaymentFragmentArgs checkoutPaymentFragmentArgs = (CheckoutPaymentFragmentArgs) obj;
        // Presence of the key is compared before the values, so an instance holding "params" never
        // equals one without it, even if getParams() returns null for both.
        if (this.arguments.containsKey("params") != checkoutPaymentFragmentArgs.arguments.containsKey("params")) {
            return false;
        }
        return getParams() == null ? checkoutPaymentFragmentArgs.getParams() == null : getParams().equals(checkoutPaymentFragmentArgs.getParams());
    }

    public CheckoutPaymentParams getParams() {
        return (CheckoutPaymentParams) this.arguments.get("params");
    }

    public int hashCode() {
        // The hash is 31 * 1 plus the params hash, so an instance without params hashes to 31.
        return 31 + (getParams() != null ? getParams().hashCode() : 0);
    }

    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("params")) {
            CheckoutPaymentParams checkoutPaymentParams = (CheckoutPaymentParams) this.arguments.get("params");
            // Parcelable is tested first, so a type that is both Parcelable and Serializable is
            // written with putParcelable; a null value also takes this branch instead of reaching
            // the Serializable test.
            if (Parcelable.class.isAssignableFrom(CheckoutPaymentParams.class) || checkoutPaymentParams == null) {
                bundle.putParcelable("params", Parcelable.class.cast(checkoutPaymentParams));
                return bundle;
            } else if (Serializable.class.isAssignableFrom(CheckoutPaymentParams.class)) {
                bundle.putSerializable("params", Serializable.class.cast(checkoutPaymentParams));
                return bundle;
            } else {
                throw new UnsupportedOperationException(CheckoutPaymentParams.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return bundle;
    }

    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle savedStateHandle = new SavedStateHandle();
        // Mirrors toBundle with the same branch order; without a "params" entry the returned
        // handle is simply empty.
        if (this.arguments.containsKey("params")) {
            CheckoutPaymentParams checkoutPaymentParams = (CheckoutPaymentParams) this.arguments.get("params");
            if (Parcelable.class.isAssignableFrom(CheckoutPaymentParams.class) || checkoutPaymentParams == null) {
                savedStateHandle.set("params", Parcelable.class.cast(checkoutPaymentParams));
            } else if (Serializable.class.isAssignableFrom(CheckoutPaymentParams.class)) {
                savedStateHandle.set("params", Serializable.class.cast(checkoutPaymentParams));
            } else {
                throw new UnsupportedOperationException(CheckoutPaymentParams.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return savedStateHandle;
    }

    public String toString() {
        return "CheckoutPaymentFragmentArgs{params=" + getParams() + "}";
    }

    public static final class Builder {
        private final HashMap arguments;

        /**
         * Starts from a copy of an existing instance's map, letting a caller change params without
         * touching that instance.
         */
        public Builder(CheckoutPaymentFragmentArgs checkoutPaymentFragmentArgs) {
            HashMap hashMap = new HashMap();
            this.arguments = hashMap;
            hashMap.putAll(checkoutPaymentFragmentArgs.arguments);
        }

        /**
         * Rejecting null here means every Builder made this way, and every instance it builds,
         * holds a non-null params.
         */
        public Builder(CheckoutPaymentParams checkoutPaymentParams) {
            HashMap hashMap = new HashMap();
            this.arguments = hashMap;
            if (checkoutPaymentParams != null) {
                hashMap.put("params", checkoutPaymentParams);
                return;
            }
            throw new IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.");
        }

        public CheckoutPaymentFragmentArgs build() {
            return new CheckoutPaymentFragmentArgs(this.arguments);
        }

        public CheckoutPaymentParams getParams() {
            return (CheckoutPaymentParams) this.arguments.get("params");
        }

        /**
         * Returns this for chaining; a null argument throws and leaves the previous value in
         * place.
         */
        public Builder setParams(CheckoutPaymentParams checkoutPaymentParams) {
            if (checkoutPaymentParams != null) {
                this.arguments.put("params", checkoutPaymentParams);
                return this;
            }
            throw new IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.");
        }
    }
}

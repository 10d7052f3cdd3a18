/*
 * Wraps the required "params" argument of the checkout payment screen, reading it from the
 * screen's argument Bundle with fromBundle and writing it back under the same key with toBundle.
 * The nested Builder starts either from a CheckoutPaymentParams value or from an existing
 * instance, and build copies its map into a fresh object. Every path that stores a value refuses
 * null, and fromBundle also refuses a missing key, so equals and hashCode only ever see a present
 * value.
 */
package ca.lorsazo.customer.fragments.checkout;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import ca.lorsazo.customer.view.checkout.CheckoutPaymentParams;

import java.io.Serializable;
import java.util.HashMap;

public class CheckoutPaymentFragmentArgs implements NavArgs {

    /**
     * Untyped map whose only key is "params"; getParams casts the stored value back to
     * CheckoutPaymentParams.
     */
    private final HashMap arguments = new HashMap();

    private CheckoutPaymentFragmentArgs() {
    }

    private CheckoutPaymentFragmentArgs(HashMap argumentsMap) {
        this.arguments.putAll(argumentsMap);
    }

    @NonNull
    public static CheckoutPaymentFragmentArgs fromBundle(@NonNull Bundle bundle) {
        CheckoutPaymentFragmentArgs result = new CheckoutPaymentFragmentArgs();
        // The class loader must be set before reading so the Bundle can rebuild the app's
        // CheckoutPaymentParams class from its stored form.
        bundle.setClassLoader(CheckoutPaymentFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("params")) {
            CheckoutPaymentParams params;
            // This test depends only on the declared class, so it throws
            // UnsupportedOperationException either on every call or on none.
            if (Parcelable.class.isAssignableFrom(CheckoutPaymentParams.class)
                    || Serializable.class.isAssignableFrom(CheckoutPaymentParams.class)) {
                params = (CheckoutPaymentParams) bundle.get("params");
            } else {
                throw new UnsupportedOperationException(CheckoutPaymentParams.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            if (params == null) {
                // A key present with a null value is treated as an error just like a missing key,
                // keeping params non-null.
                throw new IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.");
            }
            result.arguments.put("params", params);
        } else {
            throw new IllegalArgumentException("Required argument \"params\" is missing and does not have an android:defaultValue");
        }
        return result;
    }

    @NonNull
    public CheckoutPaymentParams getParams() {
        return (CheckoutPaymentParams) arguments.get("params");
    }

    @NonNull
    public Bundle toBundle() {
        Bundle result = new Bundle();
        if (arguments.containsKey("params")) {
            CheckoutPaymentParams params = (CheckoutPaymentParams) arguments.get("params");
            // The Parcelable branch comes first, so a class implementing both interfaces is stored
            // with putParcelable; fromBundle reads it back under the same "params" key.
            if (Parcelable.class.isAssignableFrom(CheckoutPaymentParams.class) || params == null) {
                result.putParcelable("params", Parcelable.class.cast(params));
            } else if (Serializable.class.isAssignableFrom(CheckoutPaymentParams.class)) {
                result.putSerializable("params", Serializable.class.cast(params));
            } else {
                throw new UnsupportedOperationException(CheckoutPaymentParams.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return result;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        CheckoutPaymentFragmentArgs that = (CheckoutPaymentFragmentArgs) object;
        if (arguments.containsKey("params") != that.arguments.containsKey("params")) {
            return false;
        }
        // Two instances are equal when both hold params that compare equal with
        // CheckoutPaymentParams.equals.
        if (getParams() != null ? !getParams().equals(that.getParams()) : that.getParams() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // One argument gives 31 + params.hashCode(); a params hash of 10 yields 41.
        result = 31 * result + (getParams() != null ? getParams().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "CheckoutPaymentFragmentArgs{"
                + "params=" + getParams()
                + "}";
    }

    public static class Builder {

        private final HashMap arguments = new HashMap();

        /**
         * Entries are copied, so changing the builder does not alter the original args instance.
         */
        public Builder(CheckoutPaymentFragmentArgs original) {
            this.arguments.putAll(original.arguments);
        }

        public Builder(@NonNull CheckoutPaymentParams params) {
            if (params == null) {
                throw new IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("params", params);
        }

        @NonNull
        public CheckoutPaymentFragmentArgs build() {
            // The map is copied again here, so later setParams calls on the builder do not reach
            // an already built instance.
            CheckoutPaymentFragmentArgs result = new CheckoutPaymentFragmentArgs(arguments);
            return result;
        }

        @NonNull
        public Builder setParams(@NonNull CheckoutPaymentParams params) {
            // Null is refused here as in the value constructor, so the builder never holds a null
            // params.
            if (params == null) {
                throw new IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("params", params);
            return this;
        }

        @NonNull
        public CheckoutPaymentParams getParams() {
            return (CheckoutPaymentParams) arguments.get("params");
        }
    }
}

/*
 * Holds the single required "params" argument for the checkout screen and converts it to and from
 * an Android Bundle. fromBundle reads and validates the value, toBundle writes it back under the
 * same "params" key, and the nested Builder creates or copies an instance and can swap the value
 * before build copies its map into a new object. Every path that stores a value rejects null, and
 * fromBundle also rejects a missing key, so an instance always carries a non-null params. Equality
 * and hashing depend only on that value.
 */
package ca.lorsazo.customer.fragments.checkout;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import ca.lorsazo.customer.view.checkout.CheckoutParams;

import java.io.Serializable;
import java.util.HashMap;

public class CheckoutFragmentArgs implements NavArgs {

    /**
     * Untyped map keyed by argument name; only the "params" key is ever written, and getParams
     * casts it back to CheckoutParams.
     */
    private final HashMap arguments = new HashMap();

    private CheckoutFragmentArgs() {
    }

    private CheckoutFragmentArgs(HashMap argumentsMap) {
        this.arguments.putAll(argumentsMap);
    }

    @NonNull
    public static CheckoutFragmentArgs fromBundle(@NonNull Bundle bundle) {
        CheckoutFragmentArgs result = new CheckoutFragmentArgs();
        // Sets the class loader before any read so the Bundle can rebuild app-defined parcelable
        // or serializable classes; without it, unmarshalling the value can fail to find
        // CheckoutParams.
        bundle.setClassLoader(CheckoutFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("params")) {
            CheckoutParams params;
            // The check is on the declared class, not on the value, so its outcome is the same on
            // every call; the else branch throws only if CheckoutParams implements neither
            // interface.
            if (Parcelable.class.isAssignableFrom(CheckoutParams.class)
                    || Serializable.class.isAssignableFrom(CheckoutParams.class)) {
                params = (CheckoutParams) bundle.get("params");
            } else {
                throw new UnsupportedOperationException(CheckoutParams.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            if (params == null) {
                throw new IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.");
            }
            result.arguments.put("params", params);
        } else {
            // A missing key and a null value both throw IllegalArgumentException, so fromBundle
            // never returns an instance without params.
            throw new IllegalArgumentException("Required argument \"params\" is missing and does not have an android:defaultValue");
        }
        return result;
    }

    @NonNull
    public CheckoutParams getParams() {
        return (CheckoutParams) arguments.get("params");
    }

    @NonNull
    public Bundle toBundle() {
        Bundle result = new Bundle();
        if (arguments.containsKey("params")) {
            CheckoutParams params = (CheckoutParams) arguments.get("params");
            // Parcelable is tried first, so a type implementing both interfaces is written with
            // putParcelable; a null value would also take this branch, though no constructor path
            // here stores null.
            if (Parcelable.class.isAssignableFrom(CheckoutParams.class) || params == null) {
                result.putParcelable("params", Parcelable.class.cast(params));
            } else if (Serializable.class.isAssignableFrom(CheckoutParams.class)) {
                result.putSerializable("params", Serializable.class.cast(params));
            } else {
                throw new UnsupportedOperationException(CheckoutParams.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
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
        CheckoutFragmentArgs that = (CheckoutFragmentArgs) object;
        if (arguments.containsKey("params") != that.arguments.containsKey("params")) {
            return false;
        }
        if (getParams() != null ? !getParams().equals(that.getParams()) : that.getParams() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // With one argument the hash is 31 * 1 + params.hashCode(); for example, a params hash of
        // 7 gives 38.
        result = 31 * result + (getParams() != null ? getParams().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "CheckoutFragmentArgs{"
                + "params=" + getParams()
                + "}";
    }

    public static class Builder {

        private final HashMap arguments = new HashMap();

        /**
         * Copies the original's entries, so later setParams calls on this builder leave the
         * original args unchanged.
         */
        public Builder(CheckoutFragmentArgs original) {
            this.arguments.putAll(original.arguments);
        }

        public Builder(@NonNull CheckoutParams params) {
            if (params == null) {
                throw new IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("params", params);
        }

        @NonNull
        public CheckoutFragmentArgs build() {
            // The constructor copies the builder's map, so the builder can be changed and reused
            // without affecting instances already built.
            CheckoutFragmentArgs result = new CheckoutFragmentArgs(arguments);
            return result;
        }

        @NonNull
        public Builder setParams(@NonNull CheckoutParams params) {
            if (params == null) {
                throw new IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("params", params);
            return this;
        }

        @NonNull
        public CheckoutParams getParams() {
            return (CheckoutParams) arguments.get("params");
        }
    }
}

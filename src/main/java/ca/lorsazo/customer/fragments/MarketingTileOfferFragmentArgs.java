/*
 * Carries the single required argument of the marketing tile offer screen, a
 * MarketingTileOfferParams under the key "params", and converts it to and from an Android Bundle.
 * A value enters either through fromBundle, which reads a Bundle handed to the screen, or through
 * Builder, which a caller fills before calling build; toBundle writes it back under the same key.
 * Both entry paths reject a missing or null value, so every instance the shown code creates holds
 * a non-null "params" entry. equals, hashCode and toString all read that one entry through
 * getParams.
 */
package ca.lorsazo.customer.fragments;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import ca.lorsazo.customer.view.MarketingTileOfferParams;

import java.io.Serializable;
import java.util.HashMap;

public class MarketingTileOfferFragmentArgs implements NavArgs {
    /**
     * Raw map keyed by argument name, so values come back as Object and every reader casts; only
     * the key "params" is ever written.
     */
    private final HashMap arguments = new HashMap();

    private MarketingTileOfferFragmentArgs() {
    }

    /**
     * Called only from Builder.build; putAll copies the entries, so later setParams calls on the
     * builder leave an already built args object unchanged.
     */
    private MarketingTileOfferFragmentArgs(HashMap hashMap) {
        this.arguments.putAll(hashMap);
    }

    @NonNull
    public static MarketingTileOfferFragmentArgs fromBundle(@NonNull Bundle bundle) {
        MarketingTileOfferFragmentArgs marketingTileOfferFragmentArgs = new MarketingTileOfferFragmentArgs();
        // Must run before any read so the Bundle can unparcel MarketingTileOfferParams, an app
        // class the default loader may not find.
        bundle.setClassLoader(MarketingTileOfferFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("params")) {
            Class paramsClass = MarketingTileOfferParams.class;
            // The test is on the declared class, not the stored value: a class implementing
            // neither interface could not have been put in a Bundle, so reading fails fast.
            if (!Parcelable.class.isAssignableFrom(paramsClass) && !Serializable.class.isAssignableFrom(paramsClass)) {
                throw new UnsupportedOperationException(MarketingTileOfferParams.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            // bundle.get returns Object; this cast throws ClassCastException if a value of another
            // type was stored under "params".
            MarketingTileOfferParams marketingTileOfferParams = (MarketingTileOfferParams) bundle.get("params");
            if (marketingTileOfferParams != null) {
                marketingTileOfferFragmentArgs.arguments.put("params", marketingTileOfferParams);
                return marketingTileOfferFragmentArgs;
            }
            throw new IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.");
        }
        // Reached only when the key is absent, so a caller can tell "never put" from "put as null"
        // by which exception appears.
        throw new IllegalArgumentException("Required argument \"params\" is missing and does not have an android:defaultValue");
    }

    @NonNull
    public MarketingTileOfferParams getParams() {
        // No null check: fromBundle and both Builder constructors guarantee the key holds a
        // non-null value, and the @NonNull promise rests on that.
        return (MarketingTileOfferParams) this.arguments.get("params");
    }

    @NonNull
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("params")) {
            MarketingTileOfferParams marketingTileOfferParams = (MarketingTileOfferParams) this.arguments.get("params");
            Class paramsClass = MarketingTileOfferParams.class;
            // Parcelable is tried first, so a class implementing both interfaces is written as
            // Parcelable; a null value also takes this branch, since cast(null) returns null.
            if (Parcelable.class.isAssignableFrom(paramsClass) || marketingTileOfferParams == null) {
                bundle.putParcelable("params", Parcelable.class.cast(marketingTileOfferParams));
            } else if (Serializable.class.isAssignableFrom(paramsClass)) {
                bundle.putSerializable("params", Serializable.class.cast(marketingTileOfferParams));
            } else {
                throw new UnsupportedOperationException(MarketingTileOfferParams.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return bundle;
    }

    public boolean equals(Object obj) {
        boolean paramsEqual = true;
        if (this == obj) {
            return true;
        }
        boolean bothNull = false;
        if (obj == null || MarketingTileOfferFragmentArgs.class != obj.getClass()) {
            return false;
        }
        MarketingTileOfferFragmentArgs marketingTileOfferFragmentArgs = (MarketingTileOfferFragmentArgs) obj;
        // Comparing key presence first means an instance lacking "params" never equals one that
        // has it, even though getParams gives null for a missing key.
        if (this.arguments.containsKey("params") != marketingTileOfferFragmentArgs.arguments.containsKey("params")) {
            return false;
        }
        if (getParams() != null) {
            if (!getParams().equals(marketingTileOfferFragmentArgs.getParams())) {
                paramsEqual = false;
            }
            return paramsEqual;
        }
        if (marketingTileOfferFragmentArgs.getParams() == null) {
            bothNull = true;
        }
        return bothNull;
    }

    public int hashCode() {
        // Equals 31 * 1 + hash of params: params hashing to 5 give 36, and null params give 31;
        // equal params always yield equal hashes, as equals requires.
        return (getParams() != null ? getParams().hashCode() : 0) + 31;
    }

    public String toString() {
        return "MarketingTileOfferFragmentArgs{params=" + getParams() + "}";
    }

    public static class Builder {
        private final HashMap arguments = new HashMap();

        public Builder(MarketingTileOfferFragmentArgs marketingTileOfferFragmentArgs) {
            // Copies map entries only, so the builder and the source args share the same
            // MarketingTileOfferParams object.
            this.arguments.putAll(marketingTileOfferFragmentArgs.arguments);
        }

        public Builder(@NonNull MarketingTileOfferParams marketingTileOfferParams) {
            // The @NonNull annotation is not enforced at runtime, so this explicit check is what
            // makes a null fail here with IllegalArgumentException.
            if (marketingTileOfferParams != null) {
                this.arguments.put("params", marketingTileOfferParams);
                return;
            }
            throw new IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.");
        }

        @NonNull
        public MarketingTileOfferFragmentArgs build() {
            return new MarketingTileOfferFragmentArgs(this.arguments);
        }

        @NonNull
        public Builder setParams(@NonNull MarketingTileOfferParams marketingTileOfferParams) {
            // Replaces any earlier value and returns this so calls can be chained before build.
            if (marketingTileOfferParams != null) {
                this.arguments.put("params", marketingTileOfferParams);
                return this;
            }
            throw new IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.");
        }

        @NonNull
        public MarketingTileOfferParams getParams() {
            return (MarketingTileOfferParams) this.arguments.get("params");
        }
    }
}

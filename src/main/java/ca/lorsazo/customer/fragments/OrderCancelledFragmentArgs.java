/*
 * Wraps the one required argument of the order cancelled screen, an OrderCancelledParams held
 * under "params", and moves it between this typed form and a Bundle. fromBundle unpacks an
 * incoming Bundle, Builder assembles an instance from code, and toBundle packs the value back
 * under the same key. Neither entry path accepts an absent or null value, so each instance the
 * shown code creates has a non-null "params" entry, which getParams, equals, hashCode and toString
 * read.
 */
package ca.lorsazo.customer.fragments;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import ca.lorsazo.customer.view.OrderCancelledParams;

import java.io.Serializable;
import java.util.HashMap;

public class OrderCancelledFragmentArgs implements NavArgs {
    /**
     * Untyped storage; each read casts from Object, and "params" is the only key placed in it.
     */
    private final HashMap arguments = new HashMap();

    private OrderCancelledFragmentArgs() {
    }

    /**
     * Only Builder.build uses this; the entries are copied, so changing the builder afterwards
     * does not alter this instance.
     */
    private OrderCancelledFragmentArgs(HashMap hashMap) {
        this.arguments.putAll(hashMap);
    }

    @NonNull
    public static OrderCancelledFragmentArgs fromBundle(@NonNull Bundle bundle) {
        OrderCancelledFragmentArgs orderCancelledFragmentArgs = new OrderCancelledFragmentArgs();
        // Set first so unparcelling can load OrderCancelledParams, an app class, rather than
        // relying on the Bundle's default loader.
        bundle.setClassLoader(OrderCancelledFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("params")) {
            Class paramsClass = OrderCancelledParams.class;
            // Checks OrderCancelledParams as a type: without Parcelable or Serializable no value
            // of it could be in a Bundle, so the read stops here.
            if (!Parcelable.class.isAssignableFrom(paramsClass) && !Serializable.class.isAssignableFrom(paramsClass)) {
                throw new UnsupportedOperationException(OrderCancelledParams.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            // A value of any other type under "params" makes this cast throw ClassCastException.
            OrderCancelledParams orderCancelledParams = (OrderCancelledParams) bundle.get("params");
            if (orderCancelledParams != null) {
                orderCancelledFragmentArgs.arguments.put("params", orderCancelledParams);
                return orderCancelledFragmentArgs;
            }
            throw new IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.");
        }
        // A missing key lands here, while a key holding null fails above with a different message.
        throw new IllegalArgumentException("Required argument \"params\" is missing and does not have an android:defaultValue");
    }

    @NonNull
    public OrderCancelledParams getParams() {
        // Returns the stored value without checking; the entry paths above ensure it is present
        // and non-null.
        return (OrderCancelledParams) this.arguments.get("params");
    }

    @NonNull
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("params")) {
            OrderCancelledParams orderCancelledParams = (OrderCancelledParams) this.arguments.get("params");
            Class paramsClass = OrderCancelledParams.class;
            // Parcelable wins when the class implements both interfaces; a null value also goes
            // here because Parcelable.class.cast(null) yields null.
            if (Parcelable.class.isAssignableFrom(paramsClass) || orderCancelledParams == null) {
                bundle.putParcelable("params", Parcelable.class.cast(orderCancelledParams));
            } else if (Serializable.class.isAssignableFrom(paramsClass)) {
                bundle.putSerializable("params", Serializable.class.cast(orderCancelledParams));
            } else {
                throw new UnsupportedOperationException(OrderCancelledParams.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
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
        if (obj == null || OrderCancelledFragmentArgs.class != obj.getClass()) {
            return false;
        }
        OrderCancelledFragmentArgs orderCancelledFragmentArgs = (OrderCancelledFragmentArgs) obj;
        // Key presence is compared before the values, since a missing key and a null value both
        // read as null through getParams.
        if (this.arguments.containsKey("params") != orderCancelledFragmentArgs.arguments.containsKey("params")) {
            return false;
        }
        if (getParams() != null) {
            if (!getParams().equals(orderCancelledFragmentArgs.getParams())) {
                paramsEqual = false;
            }
            return paramsEqual;
        }
        if (orderCancelledFragmentArgs.getParams() == null) {
            bothNull = true;
        }
        return bothNull;
    }

    public int hashCode() {
        // Computes 31 plus the params hash, e.g. a hash of 7 gives 38 and null gives 31; equal
        // params always give equal results, consistent with equals.
        return (getParams() != null ? getParams().hashCode() : 0) + 31;
    }

    public String toString() {
        return "OrderCancelledFragmentArgs{params=" + getParams() + "}";
    }

    public static class Builder {
        private final HashMap arguments = new HashMap();

        public Builder(OrderCancelledFragmentArgs orderCancelledFragmentArgs) {
            // Copies the entries from an existing args object; the OrderCancelledParams object
            // itself is shared, not duplicated.
            this.arguments.putAll(orderCancelledFragmentArgs.arguments);
        }

        public Builder(@NonNull OrderCancelledParams orderCancelledParams) {
            // Runtime null check, since @NonNull alone does not stop a null argument.
            if (orderCancelledParams != null) {
                this.arguments.put("params", orderCancelledParams);
                return;
            }
            throw new IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.");
        }

        @NonNull
        public OrderCancelledFragmentArgs build() {
            return new OrderCancelledFragmentArgs(this.arguments);
        }

        @NonNull
        public Builder setParams(@NonNull OrderCancelledParams orderCancelledParams) {
            // Overwrites the previous value and returns this for chaining.
            if (orderCancelledParams != null) {
                this.arguments.put("params", orderCancelledParams);
                return this;
            }
            throw new IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.");
        }

        @NonNull
        public OrderCancelledParams getParams() {
            return (OrderCancelledParams) this.arguments.get("params");
        }
    }
}

/*
 * Holds the two arguments of the something-went-wrong screen, an int order number and a non-null
 * OrderIssueType, in a private map keyed by "orderNumber" and "orderIssueType". Instances come
 * from fromBundle, fromSavedStateHandle or Builder.build. Each of these paths either stores both
 * keys or throws, so every built instance holds both. toBundle and toSavedStateHandle write the
 * same keys back, so fromBundle and fromSavedStateHandle can read their output again. Builder
 * keeps its own map and build copies it, so changing a Builder afterwards does not change an
 * instance already built.
 */
package ca.lorsazo.customer.features.genericerror.ui;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import ca.lorsazo.customer.features.order.model.OrderIssueType;

import java.io.Serializable;
import java.util.HashMap;

public class SomethingWentWrongFragmentArgs implements NavArgs {
    /**
     * Keyed by argument name, with a boxed Integer and an OrderIssueType as values. The getters
     * cast and unbox from this map, so both keys must be present before they are called.
     */
    private final HashMap arguments;

    /**
     * Starts empty. Only the static readers use it, and they throw before returning unless both
     * keys were added.
     */
    private SomethingWentWrongFragmentArgs() {
        this.arguments = new HashMap();
    }

    /**
     * Copies the Builder's entries into a fresh map, so the instance and the Builder never share
     * one map.
     */
    private SomethingWentWrongFragmentArgs(HashMap hashMap) {
        this.arguments = new HashMap();
        this.arguments.putAll(hashMap);
    }

    public static SomethingWentWrongFragmentArgs fromBundle(Bundle bundle) {
        SomethingWentWrongFragmentArgs somethingWentWrongFragmentArgs = new SomethingWentWrongFragmentArgs();
        // Lets the bundle unparcel the argument types of this class.
        bundle.setClassLoader(SomethingWentWrongFragmentArgs.class.getClassLoader());
        // Checks run in a fixed order: a missing orderNumber is reported first, then a missing
        // orderIssueType, then a null one. getInt is reached only once the key is known to exist,
        // so it never falls back to its default of 0.
        if (bundle.containsKey("orderNumber")) {
            somethingWentWrongFragmentArgs.arguments.put("orderNumber", bundle.getInt("orderNumber"));
            if (bundle.containsKey("orderIssueType")) {
                // Depends only on the OrderIssueType class, not on the value, so every call either
                // passes this check or throws UnsupportedOperationException.
                if (Parcelable.class.isAssignableFrom(OrderIssueType.class) || Serializable.class.isAssignableFrom(OrderIssueType.class)) {
                    // Bundle.get returns whatever object was stored, so one cast covers both the
                    // parcelable and the serializable way toBundle may have written it.
                    OrderIssueType orderIssueType = (OrderIssueType) bundle.get("orderIssueType");
                    if (orderIssueType == null) {
                        throw new IllegalArgumentException("Argument \"orderIssueType\" is marked as non-null but was passed a null value.");
                    } else {
                        somethingWentWrongFragmentArgs.arguments.put("orderIssueType", orderIssueType);
                        return somethingWentWrongFragmentArgs;
                    }
                } else {
                    throw new UnsupportedOperationException(OrderIssueType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            } else {
                throw new IllegalArgumentException("Required argument \"orderIssueType\" is missing and does not have an android:defaultValue");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"orderNumber\" is missing and does not have an android:defaultValue");
        }
    }

    /**
     * Same required keys, null rule and order of checks as fromBundle, but it reads from a
     * SavedStateHandle and skips the Parcelable or Serializable check.
     */
    public static SomethingWentWrongFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
        SomethingWentWrongFragmentArgs somethingWentWrongFragmentArgs = new SomethingWentWrongFragmentArgs();
        if (savedStateHandle.contains("orderNumber")) {
            // Unboxing throws NullPointerException if the key holds null, and the cast throws
            // ClassCastException if the value is not an Integer.
            int orderNumber = (Integer) savedStateHandle.get("orderNumber");
            somethingWentWrongFragmentArgs.arguments.put("orderNumber", orderNumber);
            if (savedStateHandle.contains("orderIssueType")) {
                OrderIssueType orderIssueType = (OrderIssueType) savedStateHandle.get("orderIssueType");
                if (orderIssueType == null) {
                    throw new IllegalArgumentException("Argument \"orderIssueType\" is marked as non-null but was passed a null value.");
                } else {
                    somethingWentWrongFragmentArgs.arguments.put("orderIssueType", orderIssueType);
                    return somethingWentWrongFragmentArgs;
                }
            } else {
                throw new IllegalArgumentException("Required argument \"orderIssueType\" is missing and does not have an android:defaultValue");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"orderNumber\" is missing and does not have an android:defaultValue");
        }
    }

    public OrderIssueType getOrderIssueType() {
        return (OrderIssueType) this.arguments.get("orderIssueType");
    }

    public int getOrderNumber() {
        return (Integer) this.arguments.get("orderNumber");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (obj != null && getClass() == obj.getClass()) {
            SomethingWentWrongFragmentArgs somethingWentWrongFragmentArgs = (SomethingWentWrongFragmentArgs) obj;
            // Compares key presence first, then order numbers, then presence of the issue type.
            // Any difference returns false before the issue types are compared with equals.
            if (this.arguments.containsKey("orderNumber") != somethingWentWrongFragmentArgs.arguments.containsKey("orderNumber") || getOrderNumber() != somethingWentWrongFragmentArgs.getOrderNumber() || this.arguments.containsKey("orderIssueType") != somethingWentWrongFragmentArgs.arguments.containsKey("orderIssueType")) {
                return false;
            } else {
                return getOrderIssueType() == null ? somethingWentWrongFragmentArgs.getOrderIssueType() == null : getOrderIssueType().equals(somethingWentWrongFragmentArgs.getOrderIssueType());
            }
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Equals 31 * 1 plus the order number; the result is then multiplied by 31 and the issue
        // type's hash is added. Example: order number 5 gives 36, then 36 * 31 = 1116, plus the
        // issue type hash.
        int orderNumberPart = getOrderNumber() + 31;
        if (getOrderIssueType() != null) {
            return (orderNumberPart * 31) + getOrderIssueType().hashCode();
        }
        // Reached only with a null issue type, which the readers and the Builder never store. The
        // result is then the same as for an issue type hash of 0.
        return orderNumberPart * 31;
    }

    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("orderNumber")) {
            bundle.putInt("orderNumber", (Integer) this.arguments.get("orderNumber"));
        }
        if (this.arguments.containsKey("orderIssueType")) {
            OrderIssueType orderIssueType = (OrderIssueType) this.arguments.get("orderIssueType");
            // A Parcelable class, or a null value, goes through putParcelable. Otherwise the class
            // must be Serializable or the call throws. An instance never holds a null issue type,
            // so the class alone decides the branch.
            if (!Parcelable.class.isAssignableFrom(OrderIssueType.class) && orderIssueType != null) {
                if (Serializable.class.isAssignableFrom(OrderIssueType.class)) {
                    bundle.putSerializable("orderIssueType", Serializable.class.cast(orderIssueType));
                } else {
                    throw new UnsupportedOperationException(OrderIssueType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            } else {
                bundle.putParcelable("orderIssueType", Parcelable.class.cast(orderIssueType));
            }
        }
        return bundle;
    }

    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle savedStateHandle = new SavedStateHandle();
        if (this.arguments.containsKey("orderNumber")) {
            // Stored boxed, which matches the Integer cast in fromSavedStateHandle.
            savedStateHandle.set("orderNumber", (Integer) this.arguments.get("orderNumber"));
        }
        if (this.arguments.containsKey("orderIssueType")) {
            OrderIssueType orderIssueType = (OrderIssueType) this.arguments.get("orderIssueType");
            // Makes the same choice as toBundle. The cast only checks the type; the same object is
            // stored either way.
            if (!Parcelable.class.isAssignableFrom(OrderIssueType.class) && orderIssueType != null) {
                if (Serializable.class.isAssignableFrom(OrderIssueType.class)) {
                    savedStateHandle.set("orderIssueType", Serializable.class.cast(orderIssueType));
                    return savedStateHandle;
                } else {
                    throw new UnsupportedOperationException(OrderIssueType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            } else {
                savedStateHandle.set("orderIssueType", Parcelable.class.cast(orderIssueType));
                return savedStateHandle;
            }
        } else {
            return savedStateHandle;
        }
    }

    @Override
    public String toString() {
        // Reads both values through the getters, which rely on both keys being present.
        return "SomethingWentWrongFragmentArgs{orderNumber=" + getOrderNumber() + ", orderIssueType=" + getOrderIssueType() + "}";
    }

    /**
     * Mutable counterpart used to create or modify an instance. build copies its map into the new
     * instance.
     */
    public static final class Builder {
        private final HashMap arguments;

        /**
         * Starts from a copy of an existing instance's entries, so the setters change only this
         * Builder.
         */
        public Builder(SomethingWentWrongFragmentArgs somethingWentWrongFragmentArgs) {
            this.arguments = new HashMap();
            this.arguments.putAll(somethingWentWrongFragmentArgs.arguments);
        }

        /**
         * orderNumber is stored before the null check, but the exception leaves no Builder to use,
         * so a null issue type never reaches build.
         */
        public Builder(int i, OrderIssueType orderIssueType) {
            this.arguments = new HashMap();
            this.arguments.put("orderNumber", i);
            if (orderIssueType != null) {
                this.arguments.put("orderIssueType", orderIssueType);
                return;
            }
            throw new IllegalArgumentException("Argument \"orderIssueType\" is marked as non-null but was passed a null value.");
        }

        public SomethingWentWrongFragmentArgs build() {
            return new SomethingWentWrongFragmentArgs(this.arguments);
        }

        /**
         * Rejecting null keeps the non-null rule for every built instance. Returns this so calls
         * can be chained.
         */
        public Builder setOrderIssueType(OrderIssueType orderIssueType) {
            if (orderIssueType != null) {
                this.arguments.put("orderIssueType", orderIssueType);
                return this;
            }
            throw new IllegalArgumentException("Argument \"orderIssueType\" is marked as non-null but was passed a null value.");
        }

        /**
         * Accepts any int, including zero and negatives; no range is checked.
         */
        public Builder setOrderNumber(int i) {
            this.arguments.put("orderNumber", i);
            return this;
        }

        public OrderIssueType getOrderIssueType() {
            return (OrderIssueType) this.arguments.get("orderIssueType");
        }

        public int getOrderNumber() {
            return (Integer) this.arguments.get("orderNumber");
        }
    }
}

/*
 * Holds the two required navigation arguments for the missing-items review screen, an order and an
 * issue type, in one private map keyed "order" and "orderIssueType". Instances come from a Bundle
 * (fromBundle), from a SavedStateHandle (fromSavedStateHandle), or from the nested Builder, and
 * each of these paths rejects a missing or null value with an exception. The typed getters read
 * that same map. toBundle and toSavedStateHandle write the map back out, and equals, hashCode and
 * toString compare or print the two values.
 */
package ca.lorsazo.customer.features.selfserve.ui.review;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import ca.lorsazo.customer.features.order.model.OrderIssueType;
import ca.lorsazo.customer.features.restaurantdetails.model.MissingItemsOrder;

import java.io.Serializable;
import java.util.HashMap;

public class MissingItemsReviewRequestFragmentArgs implements NavArgs {
    /**
     * Keyed by the argument names "order" and "orderIssueType". No path that returns an instance
     * leaves either key absent or null, so callers can rely on both values being present.
     */
    private final HashMap arguments;

    /**
     * Starts with an empty map. fromBundle and fromSavedStateHandle must fill both keys before
     * returning the instance, or throw instead.
     */
    private MissingItemsReviewRequestFragmentArgs() {
        this.arguments = new HashMap();
    }

    /**
     * Copies the entries into a new map instead of keeping the caller's map. A Builder can
     * therefore keep changing its own map after build() without altering args already built.
     */
    private MissingItemsReviewRequestFragmentArgs(HashMap hashMap) {
        HashMap map = new HashMap();
        this.arguments = map;
        map.putAll(hashMap);
    }

    /**
     * The int parameter is ignored. Builder.build passes 0 here to reach the copying private
     * constructor.
     */
    public MissingItemsReviewRequestFragmentArgs(HashMap hashMap, int i) {
        this(hashMap);
    }

    /**
     * Reads "order" first and then "orderIssueType", throwing IllegalArgumentException at the
     * first key that is absent or null. A returned instance therefore always holds both values.
     */
    public static MissingItemsReviewRequestFragmentArgs fromBundle(Bundle bundle) {
        MissingItemsOrder missingItemsOrder;
        OrderIssueType orderIssueType;
        MissingItemsReviewRequestFragmentArgs missingItemsReviewRequestFragmentArgs = new MissingItemsReviewRequestFragmentArgs();
        // Lets the Bundle unmarshal the app's own Parcelable classes when they are read out below.
        bundle.setClassLoader(MissingItemsReviewRequestFragmentArgs.class.getClassLoader());
        if (!bundle.containsKey("order")) {
            throw new IllegalArgumentException("Required argument \"order\" is missing and does not have an android:defaultValue");
        } else if (Parcelable.class.isAssignableFrom(MissingItemsOrder.class) || Serializable.class.isAssignableFrom(MissingItemsOrder.class)) {
            // The isAssignableFrom test checks a fixed class, not the value, so it either passes
            // on every call or throws on every call. Any Java enum passes, because enums are
            // Serializable. If the stored value is of another type, the cast throws
            // ClassCastException.
            missingItemsOrder = (MissingItemsOrder) bundle.get("order");
            if (missingItemsOrder != null) {
                missingItemsReviewRequestFragmentArgs.arguments.put("order", missingItemsOrder);
                if (!bundle.containsKey("orderIssueType")) {
                    throw new IllegalArgumentException("Required argument \"orderIssueType\" is missing and does not have an android:defaultValue");
                } else if (Parcelable.class.isAssignableFrom(OrderIssueType.class) || Serializable.class.isAssignableFrom(OrderIssueType.class)) {
                    orderIssueType = (OrderIssueType) bundle.get("orderIssueType");
                    if (orderIssueType != null) {
                        missingItemsReviewRequestFragmentArgs.arguments.put("orderIssueType", orderIssueType);
                        return missingItemsReviewRequestFragmentArgs;
                    }
                    throw new IllegalArgumentException("Argument \"orderIssueType\" is marked as non-null but was passed a null value.");
                } else {
                    throw new UnsupportedOperationException(OrderIssueType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            } else {
                throw new IllegalArgumentException("Argument \"order\" is marked as non-null but was passed a null value.");
            }
        } else {
            throw new UnsupportedOperationException(MissingItemsOrder.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
    }

    /**
     * Follows the same key order and exceptions as fromBundle. It skips the class-loader step and
     * the Parcelable/Serializable check because a SavedStateHandle holds objects directly.
     */
    public static MissingItemsReviewRequestFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
        MissingItemsOrder missingItemsOrder;
        OrderIssueType orderIssueType;
        MissingItemsReviewRequestFragmentArgs missingItemsReviewRequestFragmentArgs = new MissingItemsReviewRequestFragmentArgs();
        if (savedStateHandle.contains("order")) {
            missingItemsOrder = (MissingItemsOrder) savedStateHandle.get("order");
            if (missingItemsOrder != null) {
                missingItemsReviewRequestFragmentArgs.arguments.put("order", missingItemsOrder);
                if (savedStateHandle.contains("orderIssueType")) {
                    orderIssueType = (OrderIssueType) savedStateHandle.get("orderIssueType");
                    if (orderIssueType != null) {
                        missingItemsReviewRequestFragmentArgs.arguments.put("orderIssueType", orderIssueType);
                        return missingItemsReviewRequestFragmentArgs;
                    }
                    throw new IllegalArgumentException("Argument \"orderIssueType\" is marked as non-null but was passed a null value.");
                }
                throw new IllegalArgumentException("Required argument \"orderIssueType\" is missing and does not have an android:defaultValue");
            }
            throw new IllegalArgumentException("Argument \"order\" is marked as non-null but was passed a null value.");
        }
        throw new IllegalArgumentException("Required argument \"order\" is missing and does not have an android:defaultValue");
    }

    /**
     * Casts the stored value. Every construction path above stores a non-null order, so this does
     * not return null on an instance made by them.
     */
    public MissingItemsOrder getOrder() {
        return (MissingItemsOrder) this.arguments.get("order");
    }

    public OrderIssueType getOrderIssueType() {
        return (OrderIssueType) this.arguments.get("orderIssueType");
    }

    /**
     * Writes only the keys present in the map. Each value goes through putParcelable or
     * putSerializable, depending on which interface its class implements.
     */
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("order")) {
            MissingItemsOrder missingItemsOrder = (MissingItemsOrder) this.arguments.get("order");
            // The branch is chosen as follows. If the class implements Parcelable, or the value is
            // null, putParcelable is used, and a null value is stored as a null entry. Otherwise,
            // if the class is Serializable, putSerializable is used. A type that is neither throws
            // UnsupportedOperationException.
            if (Parcelable.class.isAssignableFrom(MissingItemsOrder.class) || missingItemsOrder == null) {
                bundle.putParcelable("order", Parcelable.class.cast(missingItemsOrder));
            } else if (Serializable.class.isAssignableFrom(MissingItemsOrder.class)) {
                bundle.putSerializable("order", Serializable.class.cast(missingItemsOrder));
            } else {
                throw new UnsupportedOperationException(MissingItemsOrder.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        if (this.arguments.containsKey("orderIssueType")) {
            OrderIssueType orderIssueType = (OrderIssueType) this.arguments.get("orderIssueType");
            if (Parcelable.class.isAssignableFrom(OrderIssueType.class) || orderIssueType == null) {
                bundle.putParcelable("orderIssueType", Parcelable.class.cast(orderIssueType));
            } else if (Serializable.class.isAssignableFrom(OrderIssueType.class)) {
                bundle.putSerializable("orderIssueType", Serializable.class.cast(orderIssueType));
            } else {
                throw new UnsupportedOperationException(OrderIssueType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return bundle;
    }

    /**
     * Uses the same branch rules as toBundle with the condition inverted. The Serializable path is
     * taken only for a non-null value of a non-Parcelable class, and everything else is set as
     * Parcelable.
     */
    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle savedStateHandle = new SavedStateHandle();
        if (this.arguments.containsKey("order")) {
            MissingItemsOrder missingItemsOrder = (MissingItemsOrder) this.arguments.get("order");
            if (!Parcelable.class.isAssignableFrom(MissingItemsOrder.class) && missingItemsOrder != null) {
                if (Serializable.class.isAssignableFrom(MissingItemsOrder.class)) {
                    savedStateHandle.set("order", Serializable.class.cast(missingItemsOrder));
                } else {
                    throw new UnsupportedOperationException(MissingItemsOrder.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            } else {
                savedStateHandle.set("order", Parcelable.class.cast(missingItemsOrder));
            }
        }
        if (this.arguments.containsKey("orderIssueType")) {
            OrderIssueType orderIssueType = (OrderIssueType) this.arguments.get("orderIssueType");
            if (!Parcelable.class.isAssignableFrom(OrderIssueType.class) && orderIssueType != null) {
                if (Serializable.class.isAssignableFrom(OrderIssueType.class)) {
                    savedStateHandle.set("orderIssueType", Serializable.class.cast(orderIssueType));
                } else {
                    throw new UnsupportedOperationException(OrderIssueType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            } else {
                savedStateHandle.set("orderIssueType", Parcelable.class.cast(orderIssueType));
            }
        }
        return savedStateHandle;
    }

    /**
     * Two args are equal when each key is either present in both or absent in both, and the values
     * match under null-safe equals. Only the exact same class qualifies, not a subclass.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        MissingItemsReviewRequestFragmentArgs missingItemsReviewRequestFragmentArgs = (MissingItemsReviewRequestFragmentArgs) obj;
        if (this.arguments.containsKey("order") != missingItemsReviewRequestFragmentArgs.arguments.containsKey("order")) {
            return false;
        }
        // A null order matches only another null order. Otherwise Object.equals on the order
        // decides.
        if (getOrder() == null ? missingItemsReviewRequestFragmentArgs.getOrder() != null : !getOrder().equals(missingItemsReviewRequestFragmentArgs.getOrder())) {
            return false;
        }
        if (this.arguments.containsKey("orderIssueType") != missingItemsReviewRequestFragmentArgs.arguments.containsKey("orderIssueType")) {
            return false;
        }
        return getOrderIssueType() == null ? missingItemsReviewRequestFragmentArgs.getOrderIssueType() == null : getOrderIssueType().equals(missingItemsReviewRequestFragmentArgs.getOrderIssueType());
    }

    /**
     * Null values contribute 0. For example, an order hash of 10 and an issue-type hash of 3 give
     * (10+31)*31+3 = 1274.
     */
    public int hashCode() {
        return (((getOrder() != null ? getOrder().hashCode() : 0) + 31) * 31) + (getOrderIssueType() != null ? getOrderIssueType().hashCode() : 0);
    }

    public String toString() {
        return "MissingItemsReviewRequestFragmentArgs{order=" + getOrder() + ", orderIssueType=" + getOrderIssueType() + "}";
    }

    /**
     * Mutable staging map for building or copying args. It keeps the same non-null rules as the
     * parsing methods.
     */
    public static final class Builder {
        private final HashMap arguments;

        /**
         * Copies the source args' map, so setter calls on this builder leave the source instance
         * unchanged.
         */
        public Builder(MissingItemsReviewRequestFragmentArgs missingItemsReviewRequestFragmentArgs) {
            HashMap hashMap = new HashMap();
            this.arguments = hashMap;
            hashMap.putAll(missingItemsReviewRequestFragmentArgs.arguments);
        }

        /**
         * Checks order before orderIssueType. If both are null, the message names "order".
         */
        public Builder(MissingItemsOrder missingItemsOrder, OrderIssueType orderIssueType) {
            HashMap hashMap = new HashMap();
            this.arguments = hashMap;
            if (missingItemsOrder != null) {
                hashMap.put("order", missingItemsOrder);
                if (orderIssueType != null) {
                    hashMap.put("orderIssueType", orderIssueType);
                    return;
                }
                throw new IllegalArgumentException("Argument \"orderIssueType\" is marked as non-null but was passed a null value.");
            }
            throw new IllegalArgumentException("Argument \"order\" is marked as non-null but was passed a null value.");
        }

        /**
         * The args constructor copies this map again, so later setter calls do not reach args
         * built earlier.
         */
        public MissingItemsReviewRequestFragmentArgs build() {
            return new MissingItemsReviewRequestFragmentArgs(this.arguments, 0);
        }

        public MissingItemsOrder getOrder() {
            return (MissingItemsOrder) this.arguments.get("order");
        }

        public OrderIssueType getOrderIssueType() {
            return (OrderIssueType) this.arguments.get("orderIssueType");
        }

        /**
         * Replaces the stored order. A null argument throws and leaves the previous value in
         * place.
         */
        public Builder setOrder(MissingItemsOrder missingItemsOrder) {
            if (missingItemsOrder != null) {
                this.arguments.put("order", missingItemsOrder);
                return this;
            }
            throw new IllegalArgumentException("Argument \"order\" is marked as non-null but was passed a null value.");
        }

        /**
         * Same rule as setOrder, applied to the issue type.
         */
        public Builder setOrderIssueType(OrderIssueType orderIssueType) {
            if (orderIssueType != null) {
                this.arguments.put("orderIssueType", orderIssueType);
                return this;
            }
            throw new IllegalArgumentException("Argument \"orderIssueType\" is marked as non-null but was passed a null value.");
        }
    }
}

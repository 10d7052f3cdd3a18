/*
 * Carries the two required navigation arguments of the missing-items submit screen, an order
 * preview and an issue type, in a map keyed by argument name. Instances come from a Bundle through
 * fromBundle, from a SavedStateHandle through fromSavedStateHandle, or from the Builder. Each of
 * these paths rejects a missing or null value for either argument and checks the preview first.
 * toBundle and toSavedStateHandle write the stored values back under the same keys "preview" and
 * "orderIssueType". equals, hashCode and toString all read through the two getters.
 */
package ca.lorsazo.customer.features.selfserve.ui.submit;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import ca.lorsazo.customer.features.order.model.OrderIssueType;
import ca.lorsazo.customer.features.restaurantdetails.model.MissingItemsOrderPreview;

import java.io.Serializable;
import java.util.HashMap;

public class MissingItemsSubmitRequestFragmentArgs implements NavArgs {
    /**
     * Keys are the argument names "preview" and "orderIssueType"; the raw map holds both values as
     * Object, and each getter casts on read.
     */
    private final HashMap arguments;

    /**
     * Starts empty; only the static factories use it, and they throw before returning unless both
     * keys were filled.
     */
    private MissingItemsSubmitRequestFragmentArgs() {
        this.arguments = new HashMap();
    }

    /**
     * Copies the given map rather than keeping it, so a Builder whose setters are called after
     * build() does not change instances it has already built.
     */
    private MissingItemsSubmitRequestFragmentArgs(HashMap hashMap) {
        HashMap hashMap2 = new HashMap();
        this.arguments = hashMap2;
        hashMap2.putAll(hashMap);
    }

    /**
     * Reads both arguments and throws IllegalArgumentException if either key is absent or holds
     * null. "preview" is checked first, so a bundle missing both reports only the preview. A
     * declared type that is neither Parcelable nor Serializable gives
     * UnsupportedOperationException instead.
     */
    public static MissingItemsSubmitRequestFragmentArgs fromBundle(Bundle bundle) {
        MissingItemsSubmitRequestFragmentArgs missingItemsSubmitRequestFragmentArgs = new MissingItemsSubmitRequestFragmentArgs();
        // The bundle must be able to load the app's own argument classes
        bundle.setClassLoader(MissingItemsSubmitRequestFragmentArgs.class.getClassLoader());
        if (!bundle.containsKey("preview")) {
            throw new IllegalArgumentException("Required argument \"preview\" is missing and does not have an android:defaultValue");
        } else if (Parcelable.class.isAssignableFrom(MissingItemsOrderPreview.class) || Serializable.class.isAssignableFrom(MissingItemsOrderPreview.class)) {
            MissingItemsOrderPreview missingItemsOrderPreview = (MissingItemsOrderPreview) bundle.get("preview");
            // A key that is present but mapped to null is rejected just like a missing one.
            if (missingItemsOrderPreview != null) {
                missingItemsSubmitRequestFragmentArgs.arguments.put("preview", missingItemsOrderPreview);
                if (!bundle.containsKey("orderIssueType")) {
                    throw new IllegalArgumentException("Required argument \"orderIssueType\" is missing and does not have an android:defaultValue");
                } else if (Parcelable.class.isAssignableFrom(OrderIssueType.class) || Serializable.class.isAssignableFrom(OrderIssueType.class)) {
                    OrderIssueType orderIssueType = (OrderIssueType) bundle.get("orderIssueType");
                    if (orderIssueType != null) {
                        missingItemsSubmitRequestFragmentArgs.arguments.put("orderIssueType", orderIssueType);
                        return missingItemsSubmitRequestFragmentArgs;
                    }
                    throw new IllegalArgumentException("Argument \"orderIssueType\" is marked as non-null but was passed a null value.");
                } else {
                    throw new UnsupportedOperationException(OrderIssueType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            } else {
                throw new IllegalArgumentException("Argument \"preview\" is marked as non-null but was passed a null value.");
            }
        } else {
            throw new UnsupportedOperationException(MissingItemsOrderPreview.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
    }

    /**
     * Same checks in the same order as fromBundle, but without the class-loader step or the
     * Parcelable and Serializable test on the declared classes.
     */
    public static MissingItemsSubmitRequestFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
        MissingItemsSubmitRequestFragmentArgs missingItemsSubmitRequestFragmentArgs = new MissingItemsSubmitRequestFragmentArgs();
        if (!savedStateHandle.contains("preview")) {
            throw new IllegalArgumentException("Required argument \"preview\" is missing and does not have an android:defaultValue");
        }
        MissingItemsOrderPreview missingItemsOrderPreview = (MissingItemsOrderPreview) savedStateHandle.get("preview");
        if (missingItemsOrderPreview != null) {
            missingItemsSubmitRequestFragmentArgs.arguments.put("preview", missingItemsOrderPreview);
            if (!savedStateHandle.contains("orderIssueType")) {
                throw new IllegalArgumentException("Required argument \"orderIssueType\" is missing and does not have an android:defaultValue");
            }
            OrderIssueType orderIssueType = (OrderIssueType) savedStateHandle.get("orderIssueType");
            if (orderIssueType != null) {
                missingItemsSubmitRequestFragmentArgs.arguments.put("orderIssueType", orderIssueType);
                return missingItemsSubmitRequestFragmentArgs;
            }
            throw new IllegalArgumentException("Argument \"orderIssueType\" is marked as non-null but was passed a null value.");
        } else {
            throw new IllegalArgumentException("Argument \"preview\" is marked as non-null but was passed a null value.");
        }
    }

    /**
     * Two instances match when each key is present in both or in neither and the values are equal
     * by their own equals; a null getter result only matches another null.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        MissingItemsSubmitRequestFragmentArgs missingItemsSubmitRequestFragmentArgs = (MissingItemsSubmitRequestFragmentArgs) obj;
        // An absent key and a null value both read as null through the getter, so presence is
        // compared on its own before the values.
        if (this.arguments.containsKey("preview") != missingItemsSubmitRequestFragmentArgs.arguments.containsKey("preview")) {
            return false;
        }
        if (getPreview() == null ? missingItemsSubmitRequestFragmentArgs.getPreview() != null : !getPreview().equals(missingItemsSubmitRequestFragmentArgs.getPreview())) {
            return false;
        }
        if (this.arguments.containsKey("orderIssueType") != missingItemsSubmitRequestFragmentArgs.arguments.containsKey("orderIssueType")) {
            return false;
        }
        return getOrderIssueType() == null ? missingItemsSubmitRequestFragmentArgs.getOrderIssueType() == null : getOrderIssueType().equals(missingItemsSubmitRequestFragmentArgs.getOrderIssueType());
    }

    public OrderIssueType getOrderIssueType() {
        return (OrderIssueType) this.arguments.get("orderIssueType");
    }

    public MissingItemsOrderPreview getPreview() {
        return (MissingItemsOrderPreview) this.arguments.get("preview");
    }

    /**
     * Combines the two value hashes as (p + 31) * 31 + t, using 0 for a null. With both absent the
     * result is 31 * 31 = 961, and with p = 2 and t = 5 it is 33 * 31 + 5 = 1028.
     */
    public int hashCode() {
        return ((getPreview() != null ? getPreview().hashCode() : 0) + 31) * 31 + (getOrderIssueType() != null ? getOrderIssueType().hashCode() : 0);
    }

    /**
     * Writes only the keys present in the map; every instance from the factories or the Builder
     * holds both, so both entries are written.
     */
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("preview")) {
            MissingItemsOrderPreview missingItemsOrderPreview = (MissingItemsOrderPreview) this.arguments.get("preview");
            // putSerializable is used only when the declared class is not Parcelable and the value
            // is non-null; every other case, including a null value, goes through putParcelable.
            if (!Parcelable.class.isAssignableFrom(MissingItemsOrderPreview.class) && missingItemsOrderPreview != null) {
                if (Serializable.class.isAssignableFrom(MissingItemsOrderPreview.class)) {
                    bundle.putSerializable("preview", Serializable.class.cast(missingItemsOrderPreview));
                } else {
                    throw new UnsupportedOperationException(MissingItemsOrderPreview.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            } else {
                bundle.putParcelable("preview", Parcelable.class.cast(missingItemsOrderPreview));
            }
        }
        if (this.arguments.containsKey("orderIssueType")) {
            OrderIssueType orderIssueType = (OrderIssueType) this.arguments.get("orderIssueType");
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

    /**
     * Mirrors toBundle but stores into a new SavedStateHandle with set, making the same
     * Parcelable-first choice for each key.
     */
    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle savedStateHandle = new SavedStateHandle();
        if (this.arguments.containsKey("preview")) {
            MissingItemsOrderPreview missingItemsOrderPreview = (MissingItemsOrderPreview) this.arguments.get("preview");
            if (!Parcelable.class.isAssignableFrom(MissingItemsOrderPreview.class) && missingItemsOrderPreview != null) {
                if (Serializable.class.isAssignableFrom(MissingItemsOrderPreview.class)) {
                    savedStateHandle.set("preview", Serializable.class.cast(missingItemsOrderPreview));
                } else {
                    throw new UnsupportedOperationException(MissingItemsOrderPreview.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            } else {
                savedStateHandle.set("preview", Parcelable.class.cast(missingItemsOrderPreview));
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

    public String toString() {
        return "MissingItemsSubmitRequestFragmentArgs{preview=" + getPreview() + ", orderIssueType=" + getOrderIssueType() + "}";
    }

    /**
     * Edits a private copy of the arguments map; build() copies it again, so one Builder can
     * produce several independent instances.
     */
    public static final class Builder {
        private final HashMap arguments;

        /**
         * Starts from an existing instance's values; the copy keeps later setter calls from
         * changing that instance.
         */
        public Builder(MissingItemsSubmitRequestFragmentArgs missingItemsSubmitRequestFragmentArgs) {
            HashMap hashMap = new HashMap();
            this.arguments = hashMap;
            hashMap.putAll(missingItemsSubmitRequestFragmentArgs.arguments);
        }

        public MissingItemsSubmitRequestFragmentArgs build() {
            return new MissingItemsSubmitRequestFragmentArgs(this.arguments);
        }

        public OrderIssueType getOrderIssueType() {
            return (OrderIssueType) this.arguments.get("orderIssueType");
        }

        public MissingItemsOrderPreview getPreview() {
            return (MissingItemsOrderPreview) this.arguments.get("preview");
        }

        /**
         * Replaces the issue type and returns this for chaining; null is refused with
         * IllegalArgumentException, and the previous value stays in place.
         */
        public Builder setOrderIssueType(OrderIssueType orderIssueType) {
            if (orderIssueType != null) {
                this.arguments.put("orderIssueType", orderIssueType);
                return this;
            }
            throw new IllegalArgumentException("Argument \"orderIssueType\" is marked as non-null but was passed a null value.");
        }

        /**
         * Same rule as setOrderIssueType, applied to the preview key.
         */
        public Builder setPreview(MissingItemsOrderPreview missingItemsOrderPreview) {
            if (missingItemsOrderPreview != null) {
                this.arguments.put("preview", missingItemsOrderPreview);
                return this;
            }
            throw new IllegalArgumentException("Argument \"preview\" is marked as non-null but was passed a null value.");
        }

        /**
         * Both values are required; the preview is checked first, so with both null the error
         * names only the preview.
         */
        public Builder(MissingItemsOrderPreview missingItemsOrderPreview, OrderIssueType orderIssueType) {
            HashMap hashMap = new HashMap();
            this.arguments = hashMap;
            if (missingItemsOrderPreview != null) {
                hashMap.put("preview", missingItemsOrderPreview);
                if (orderIssueType != null) {
                    hashMap.put("orderIssueType", orderIssueType);
                    return;
                }
                throw new IllegalArgumentException("Argument \"orderIssueType\" is marked as non-null but was passed a null value.");
            }
            throw new IllegalArgumentException("Argument \"preview\" is marked as non-null but was passed a null value.");
        }
    }
}

/*
 * Carries the seven values a courier review screen is opened with, held in one string-keyed map
 * and moved between that map, an Android Bundle and a SavedStateHandle. Values come in through the
 * Builder, which checks the required strings for null and copies its map into a new instance on
 * build. They can also come in through fromBundle and fromSavedStateHandle, which read the keys
 * one by one in a fixed order and stop with an exception at the first absent or null required
 * value. The getters, equals, hashCode and toString all read that same map, and toBundle and
 * toSavedStateHandle write back only the keys it holds.
 */
package ca.lorsazo.customer.orderreview.concrete.ui.courier;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import ca.lorsazo.customer.orderreview.api.domain.model.OrderReviewData;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Implements NavArgs, so navigation code can treat it as a screen's argument holder; no method
 * outside the Builder writes into an instance's map once a constructor or factory has returned it.
 */
public class CourierReviewFragmentArgs implements NavArgs {
    /**
     * Keys are the literal argument names; values are OrderReviewData for reviewStatus, Integer
     * for orderNumber and String for the rest. The map is raw, so each getter casts, and a value
     * of the wrong type under a key shows up as a ClassCastException only when it is read. A key
     * may be present with a null value, and the presence checks in equals and the to-methods treat
     * that differently from an absent key.
     */
    private final HashMap arguments;

    /**
     * Mutable companion used to assemble or edit a set of arguments before freezing them with
     * build; it owns its own map, so editing it never changes the instance it was copied from.
     */
    public static final class Builder {
        /**
         * Separate from any instance's map; build hands it to a constructor that copies it again.
         */
        private final HashMap arguments;

        /**
         * Starts from an existing instance; because of the copy, setters here leave that instance
         * untouched, and any key absent there stays absent here.
         */
        public Builder(CourierReviewFragmentArgs courierReviewFragmentArgs) {
            HashMap hashMap = new HashMap();
            this.arguments = hashMap;
            hashMap.putAll(courierReviewFragmentArgs.arguments);
        }

        /**
         * Fills every key at once. The four required strings are checked in the order customerId,
         * courierName, ratingSelection, imageUrl, and the first null one aborts construction with
         * IllegalArgumentException, so a call with both courierName and imageUrl null reports only
         * courierName. reviewStatus is stored without a null check, and restoAddress may be null.
         */
        public Builder(OrderReviewData orderReviewData, String customerId, int orderNumber, String courierName, String ratingSelection, String imageUrl, String restoAddress) {
            HashMap hashMap = new HashMap();
            this.arguments = hashMap;
            hashMap.put("reviewStatus", orderReviewData);
            if (customerId != null) {
                hashMap.put("customerId", customerId);
                // orderNumber is a primitive, so it is boxed here and needs no null check.
                hashMap.put("orderNumber", Integer.valueOf(orderNumber));
                if (courierName != null) {
                    hashMap.put("courierName", courierName);
                    if (ratingSelection != null) {
                        hashMap.put("ratingSelection", ratingSelection);
                        if (imageUrl != null) {
                            hashMap.put("imageUrl", imageUrl);
                            // restoAddress is stored even when null, so the key is present and
                            // toBundle writes it, which lets the presence check in fromBundle pass
                            // for it.
                            hashMap.put("restoAddress", restoAddress);
                            return;
                        }
                        throw new IllegalArgumentException("Argument \"imageUrl\" is marked as non-null but was passed a null value.");
                    }
                    throw new IllegalArgumentException("Argument \"ratingSelection\" is marked as non-null but was passed a null value.");
                }
                throw new IllegalArgumentException("Argument \"courierName\" is marked as non-null but was passed a null value.");
            }
            throw new IllegalArgumentException("Argument \"customerId\" is marked as non-null but was passed a null value.");
        }

        @NonNull
        public CourierReviewFragmentArgs build() {
            // Goes through the two-argument constructor, which copies the map; later setter calls
            // on this Builder therefore do not reach the returned instance, and one Builder can
            // build several independent instances.
            return new CourierReviewFragmentArgs(this.arguments, 0);
        }

        /**
         * Builder getters read the current map without checks: they return whatever was last
         * stored or copied, and return null if the key is absent.
         */
        @NonNull
        public String getCourierName() {
            return (String) this.arguments.get("courierName");
        }

        @NonNull
        public String getCustomerId() {
            return (String) this.arguments.get("customerId");
        }

        @NonNull
        public String getImageUrl() {
            return (String) this.arguments.get("imageUrl");
        }

        /**
         * Unboxes the stored Integer, so it throws NullPointerException if orderNumber was never
         * stored, as can happen after copying an instance made from a map without that key.
         */
        public int getOrderNumber() {
            return ((Integer) this.arguments.get("orderNumber")).intValue();
        }

        @NonNull
        public String getRatingSelection() {
            return (String) this.arguments.get("ratingSelection");
        }

        @Nullable
        public String getRestoAddress() {
            return (String) this.arguments.get("restoAddress");
        }

        @NonNull
        public OrderReviewData getReviewStatus() {
            return (OrderReviewData) this.arguments.get("reviewStatus");
        }

        /**
         * Each null-checked setter rejects null with the same IllegalArgumentException the
         * constructor uses and leaves the map unchanged in that case; every setter returns this
         * for chaining.
         */
        @NonNull
        public Builder setCourierName(@NonNull String courierName) {
            if (courierName != null) {
                this.arguments.put("courierName", courierName);
                return this;
            }
            throw new IllegalArgumentException("Argument \"courierName\" is marked as non-null but was passed a null value.");
        }

        @NonNull
        public Builder setCustomerId(@NonNull String customerId) {
            if (customerId != null) {
                this.arguments.put("customerId", customerId);
                return this;
            }
            throw new IllegalArgumentException("Argument \"customerId\" is marked as non-null but was passed a null value.");
        }

        @NonNull
        public Builder setImageUrl(@NonNull String imageUrl) {
            if (imageUrl != null) {
                this.arguments.put("imageUrl", imageUrl);
                return this;
            }
            throw new IllegalArgumentException("Argument \"imageUrl\" is marked as non-null but was passed a null value.");
        }

        @NonNull
        public Builder setOrderNumber(int orderNumber) {
            this.arguments.put("orderNumber", Integer.valueOf(orderNumber));
            return this;
        }

        @NonNull
        public Builder setRatingSelection(@NonNull String ratingSelection) {
            if (ratingSelection != null) {
                this.arguments.put("ratingSelection", ratingSelection);
                return this;
            }
            throw new IllegalArgumentException("Argument \"ratingSelection\" is marked as non-null but was passed a null value.");
        }

        /**
         * The one String setter that accepts null; storing null still creates the key, which
         * matters for the presence checks elsewhere.
         */
        @NonNull
        public Builder setRestoAddress(@Nullable String restoAddress) {
            this.arguments.put("restoAddress", restoAddress);
            return this;
        }

        /**
         * Stores its argument without a null check, so a null passed here is kept in the map.
         */
        @NonNull
        public Builder setReviewStatus(@NonNull OrderReviewData reviewStatus) {
            this.arguments.put("reviewStatus", reviewStatus);
            return this;
        }
    }

    /**
     * Empty start for the two factories, which add keys one at a time and return only once all
     * seven are in.
     */
    private CourierReviewFragmentArgs() {
        this.arguments = new HashMap();
    }

    /**
     * Copies the given map so the caller keeps no handle on this instance's state.
     */
    private CourierReviewFragmentArgs(HashMap hashMap) {
        HashMap hashMap2 = new HashMap();
        this.arguments = hashMap2;
        hashMap2.putAll(hashMap);
    }

    /**
     * Rebuilds arguments from a Bundle. Keys are checked in the order reviewStatus, customerId,
     * orderNumber, courierName, ratingSelection, imageUrl, restoAddress, and the first one that is
     * missing, or null where a value is required, ends the method with IllegalArgumentException
     * naming that key; nothing partial is returned. For example, a Bundle with a null courierName
     * and no imageUrl fails with the non-null message for courierName, since that key is reached
     * first.
     */
    @NonNull
    public static CourierReviewFragmentArgs fromBundle(@NonNull Bundle bundle) {
        CourierReviewFragmentArgs courierReviewFragmentArgs = new CourierReviewFragmentArgs();
        // Set before any read so that unmarshalling the stored OrderReviewData uses this class's
        // loader.
        bundle.setClassLoader(CourierReviewFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("reviewStatus")) {
            // A type-level check that does not depend on the value: if OrderReviewData can be
            // neither parcelled nor serialised, it fails with UnsupportedOperationException before
            // any other key is read.
            if (!Parcelable.class.isAssignableFrom(OrderReviewData.class) && !Serializable.class.isAssignableFrom(OrderReviewData.class)) {
                throw new UnsupportedOperationException(OrderReviewData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            // The value may be null here; for reviewStatus only the key's presence is required.
            OrderReviewData orderReviewData = (OrderReviewData) bundle.get("reviewStatus");
            courierReviewFragmentArgs.arguments.put("reviewStatus", orderReviewData);
            if (bundle.containsKey("customerId")) {
                String string = bundle.getString("customerId");
                if (string != null) {
                    courierReviewFragmentArgs.arguments.put("customerId", string);
                    if (bundle.containsKey("orderNumber")) {
                        // getInt yields 0 when the stored value is not an int, so only the key's
                        // presence is checked here, not its value.
                        courierReviewFragmentArgs.arguments.put("orderNumber", Integer.valueOf(bundle.getInt("orderNumber")));
                        if (bundle.containsKey("courierName")) {
                            String string2 = bundle.getString("courierName");
                            if (string2 != null) {
                                courierReviewFragmentArgs.arguments.put("courierName", string2);
                                if (bundle.containsKey("ratingSelection")) {
                                    String string3 = bundle.getString("ratingSelection");
                                    if (string3 != null) {
                                        courierReviewFragmentArgs.arguments.put("ratingSelection", string3);
                                        if (bundle.containsKey("imageUrl")) {
                                            String string4 = bundle.getString("imageUrl");
                                            if (string4 != null) {
                                                courierReviewFragmentArgs.arguments.put("imageUrl", string4);
                                                if (bundle.containsKey("restoAddress")) {
                                                    // restoAddress must be present as a key, but its
                                                    // value may be null.
                                                    courierReviewFragmentArgs.arguments.put("restoAddress", bundle.getString("restoAddress"));
                                                    return courierReviewFragmentArgs;
                                                }
                                                throw new IllegalArgumentException("Required argument \"restoAddress\" is missing and does not have an android:defaultValue");
                                            }
                                            throw new IllegalArgumentException("Argument \"imageUrl\" is marked as non-null but was passed a null value.");
                                        }
                                        throw new IllegalArgumentException("Required argument \"imageUrl\" is missing and does not have an android:defaultValue");
                                    }
                                    throw new IllegalArgumentException("Argument \"ratingSelection\" is marked as non-null but was passed a null value.");
                                }
                                throw new IllegalArgumentException("Required argument \"ratingSelection\" is missing and does not have an android:defaultValue");
                            }
                            throw new IllegalArgumentException("Argument \"courierName\" is marked as non-null but was passed a null value.");
                        }
                        throw new IllegalArgumentException("Required argument \"courierName\" is missing and does not have an android:defaultValue");
                    }
                    throw new IllegalArgumentException("Required argument \"orderNumber\" is missing and does not have an android:defaultValue");
                }
                throw new IllegalArgumentException("Argument \"customerId\" is marked as non-null but was passed a null value.");
            }
            throw new IllegalArgumentException("Required argument \"customerId\" is missing and does not have an android:defaultValue");
        }
        throw new IllegalArgumentException("Required argument \"reviewStatus\" is missing and does not have an android:defaultValue");
    }

    /**
     * Same key order and same exceptions as fromBundle, reading from a SavedStateHandle instead.
     * There is no Parcelable or Serializable check here, and values are cast directly, so a value
     * of the wrong type throws ClassCastException.
     */
    @NonNull
    public static CourierReviewFragmentArgs fromSavedStateHandle(@NonNull SavedStateHandle savedStateHandle) {
        CourierReviewFragmentArgs courierReviewFragmentArgs = new CourierReviewFragmentArgs();
        if (savedStateHandle.contains("reviewStatus")) {
            OrderReviewData orderReviewData = (OrderReviewData) savedStateHandle.get("reviewStatus");
            courierReviewFragmentArgs.arguments.put("reviewStatus", orderReviewData);
            if (savedStateHandle.contains("customerId")) {
                String str = (String) savedStateHandle.get("customerId");
                if (str != null) {
                    courierReviewFragmentArgs.arguments.put("customerId", str);
                    if (savedStateHandle.contains("orderNumber")) {
                        // The stored value is cast and unboxed, so a null under orderNumber throws
                        // NullPointerException rather than the IllegalArgumentException used for
                        // the other keys.
                        courierReviewFragmentArgs.arguments.put("orderNumber", Integer.valueOf(((Integer) savedStateHandle.get("orderNumber")).intValue()));
                        if (savedStateHandle.contains("courierName")) {
                            String str2 = (String) savedStateHandle.get("courierName");
                            if (str2 != null) {
                                courierReviewFragmentArgs.arguments.put("courierName", str2);
                                if (savedStateHandle.contains("ratingSelection")) {
                                    String str3 = (String) savedStateHandle.get("ratingSelection");
                                    if (str3 != null) {
                                        courierReviewFragmentArgs.arguments.put("ratingSelection", str3);
                                        if (savedStateHandle.contains("imageUrl")) {
                                            String str4 = (String) savedStateHandle.get("imageUrl");
                                            if (str4 != null) {
                                                courierReviewFragmentArgs.arguments.put("imageUrl", str4);
                                                if (savedStateHandle.contains("restoAddress")) {
                                                    courierReviewFragmentArgs.arguments.put("restoAddress", (String) savedStateHandle.get("restoAddress"));
                                                    return courierReviewFragmentArgs;
                                                }
                                                throw new IllegalArgumentException("Required argument \"restoAddress\" is missing and does not have an android:defaultValue");
                                            }
                                            throw new IllegalArgumentException("Argument \"imageUrl\" is marked as non-null but was passed a null value.");
                                        }
                                        throw new IllegalArgumentException("Required argument \"imageUrl\" is missing and does not have an android:defaultValue");
                                    }
                                    throw new IllegalArgumentException("Argument \"ratingSelection\" is marked as non-null but was passed a null value.");
                                }
                                throw new IllegalArgumentException("Required argument \"ratingSelection\" is missing and does not have an android:defaultValue");
                            }
                            throw new IllegalArgumentException("Argument \"courierName\" is marked as non-null but was passed a null value.");
                        }
                        throw new IllegalArgumentException("Required argument \"courierName\" is missing and does not have an android:defaultValue");
                    }
                    throw new IllegalArgumentException("Required argument \"orderNumber\" is missing and does not have an android:defaultValue");
                }
                throw new IllegalArgumentException("Argument \"customerId\" is marked as non-null but was passed a null value.");
            }
            throw new IllegalArgumentException("Required argument \"customerId\" is missing and does not have an android:defaultValue");
        }
        throw new IllegalArgumentException("Required argument \"reviewStatus\" is missing and does not have an android:defaultValue");
    }

    /**
     * Two instances are equal when, for each of the seven keys, both have or both lack the key and
     * the values match, with two nulls counting as a match. Because absence and a stored null are
     * told apart, an instance missing restoAddress differs from one holding null for it, even
     * though getRestoAddress returns null for both.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        CourierReviewFragmentArgs courierReviewFragmentArgs = (CourierReviewFragmentArgs) obj;
        if (this.arguments.containsKey("reviewStatus") != courierReviewFragmentArgs.arguments.containsKey("reviewStatus")) {
            return false;
        }
        if (getReviewStatus() == null ? courierReviewFragmentArgs.getReviewStatus() != null : !getReviewStatus().equals(courierReviewFragmentArgs.getReviewStatus())) {
            return false;
        }
        if (this.arguments.containsKey("customerId") != courierReviewFragmentArgs.arguments.containsKey("customerId")) {
            return false;
        }
        if (getCustomerId() == null ? courierReviewFragmentArgs.getCustomerId() != null : !getCustomerId().equals(courierReviewFragmentArgs.getCustomerId())) {
            return false;
        }
        // The || evaluates left to right, so if exactly one side lacks orderNumber the method
        // returns false before unboxing; if both lack it, getOrderNumber throws
        // NullPointerException.
        if (this.arguments.containsKey("orderNumber") != courierReviewFragmentArgs.arguments.containsKey("orderNumber") || getOrderNumber() != courierReviewFragmentArgs.getOrderNumber() || this.arguments.containsKey("courierName") != courierReviewFragmentArgs.arguments.containsKey("courierName")) {
            return false;
        }
        if (getCourierName() == null ? courierReviewFragmentArgs.getCourierName() != null : !getCourierName().equals(courierReviewFragmentArgs.getCourierName())) {
            return false;
        }
        if (this.arguments.containsKey("ratingSelection") != courierReviewFragmentArgs.arguments.containsKey("ratingSelection")) {
            return false;
        }
        if (getRatingSelection() == null ? courierReviewFragmentArgs.getRatingSelection() != null : !getRatingSelection().equals(courierReviewFragmentArgs.getRatingSelection())) {
            return false;
        }
        if (this.arguments.containsKey("imageUrl") != courierReviewFragmentArgs.arguments.containsKey("imageUrl")) {
            return false;
        }
        if (getImageUrl() == null ? courierReviewFragmentArgs.getImageUrl() != null : !getImageUrl().equals(courierReviewFragmentArgs.getImageUrl())) {
            return false;
        }
        if (this.arguments.containsKey("restoAddress") != courierReviewFragmentArgs.arguments.containsKey("restoAddress")) {
            return false;
        }
        return getRestoAddress() == null ? courierReviewFragmentArgs.getRestoAddress() == null : getRestoAddress().equals(courierReviewFragmentArgs.getRestoAddress());
    }

    /**
     * Returns the stored value cast to String, or null if the key is absent.
     */
    @NonNull
    public String getCourierName() {
        return (String) this.arguments.get("courierName");
    }

    @NonNull
    public String getCustomerId() {
        return (String) this.arguments.get("customerId");
    }

    @NonNull
    public String getImageUrl() {
        return (String) this.arguments.get("imageUrl");
    }

    /**
     * Unboxes, so it throws NullPointerException when orderNumber is absent; equals, hashCode and
     * toString all call it.
     */
    public int getOrderNumber() {
        return ((Integer) this.arguments.get("orderNumber")).intValue();
    }

    @NonNull
    public String getRatingSelection() {
        return (String) this.arguments.get("ratingSelection");
    }

    /**
     * The only nullable getter: restoAddress is the one String that the Builder and both factories
     * accept as null.
     */
    @Nullable
    public String getRestoAddress() {
        return (String) this.arguments.get("restoAddress");
    }

    @NonNull
    public OrderReviewData getReviewStatus() {
        return (OrderReviewData) this.arguments.get("reviewStatus");
    }

    /**
     * Folds the seven values in the same order as equals, using the usual multiply-by-31 step,
     * with 0 for a null value and the int itself for orderNumber; int overflow wraps silently.
     * Worked through with every object value null and orderNumber 5: 31*31 = 961, then 961*31 + 5
     * = 29796, and four more multiplications by 31 give 27517231716, which wraps to 1747427940.
     * Key presence itself is not hashed, only the values.
     */
    @Override
    public int hashCode() {
        return (((((((((((((getReviewStatus() != null ? getReviewStatus().hashCode() : 0) + 31) * 31) + (getCustomerId() != null ? getCustomerId().hashCode() : 0)) * 31) + getOrderNumber()) * 31) + (getCourierName() != null ? getCourierName().hashCode() : 0)) * 31) + (getRatingSelection() != null ? getRatingSelection().hashCode() : 0)) * 31) + (getImageUrl() != null ? getImageUrl().hashCode() : 0)) * 31) + (getRestoAddress() != null ? getRestoAddress().hashCode() : 0);
    }

    /**
     * Writes back only the keys the map holds, so a partial instance produces a partial Bundle
     * that fromBundle would reject; each value goes in through the Bundle method matching its
     * type.
     */
    @NonNull
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("reviewStatus")) {
            OrderReviewData orderReviewData = (OrderReviewData) this.arguments.get("reviewStatus");
            // Picks the storage form. A non-null value of a type that is not Parcelable is stored
            // as Serializable if it can be, and otherwise fails. A Parcelable type, or a null
            // value of either kind, takes the putParcelable branch, where casting null is allowed
            // and stores null.
            if (!Parcelable.class.isAssignableFrom(OrderReviewData.class) && orderReviewData != null) {
                if (Serializable.class.isAssignableFrom(OrderReviewData.class)) {
                    bundle.putSerializable("reviewStatus", Serializable.class.cast(orderReviewData));
                } else {
                    throw new UnsupportedOperationException(OrderReviewData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            } else {
                bundle.putParcelable("reviewStatus", Parcelable.class.cast(orderReviewData));
            }
        }
        if (this.arguments.containsKey("customerId")) {
            bundle.putString("customerId", (String) this.arguments.get("customerId"));
        }
        if (this.arguments.containsKey("orderNumber")) {
            bundle.putInt("orderNumber", ((Integer) this.arguments.get("orderNumber")).intValue());
        }
        if (this.arguments.containsKey("courierName")) {
            bundle.putString("courierName", (String) this.arguments.get("courierName"));
        }
        if (this.arguments.containsKey("ratingSelection")) {
            bundle.putString("ratingSelection", (String) this.arguments.get("ratingSelection"));
        }
        if (this.arguments.containsKey("imageUrl")) {
            bundle.putString("imageUrl", (String) this.arguments.get("imageUrl"));
        }
        if (this.arguments.containsKey("restoAddress")) {
            // A null restoAddress is written as a null string under the key, so the key still
            // exists for the presence check in fromBundle.
            bundle.putString("restoAddress", (String) this.arguments.get("restoAddress"));
        }
        return bundle;
    }

    /**
     * Mirrors toBundle for a SavedStateHandle, with the same selective writing and the same type
     * choice for reviewStatus; fromSavedStateHandle reads the result back.
     */
    @NonNull
    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle savedStateHandle = new SavedStateHandle();
        if (this.arguments.containsKey("reviewStatus")) {
            OrderReviewData orderReviewData = (OrderReviewData) this.arguments.get("reviewStatus");
            if (!Parcelable.class.isAssignableFrom(OrderReviewData.class) && orderReviewData != null) {
                if (Serializable.class.isAssignableFrom(OrderReviewData.class)) {
                    savedStateHandle.set("reviewStatus", Serializable.class.cast(orderReviewData));
                } else {
                    throw new UnsupportedOperationException(OrderReviewData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            } else {
                savedStateHandle.set("reviewStatus", Parcelable.class.cast(orderReviewData));
            }
        }
        if (this.arguments.containsKey("customerId")) {
            savedStateHandle.set("customerId", (String) this.arguments.get("customerId"));
        }
        if (this.arguments.containsKey("orderNumber")) {
            // Unboxed and reboxed, so a null orderNumber fails here with NullPointerException
            // rather than being copied.
            savedStateHandle.set("orderNumber", Integer.valueOf(((Integer) this.arguments.get("orderNumber")).intValue()));
        }
        if (this.arguments.containsKey("courierName")) {
            savedStateHandle.set("courierName", (String) this.arguments.get("courierName"));
        }
        if (this.arguments.containsKey("ratingSelection")) {
            savedStateHandle.set("ratingSelection", (String) this.arguments.get("ratingSelection"));
        }
        if (this.arguments.containsKey("imageUrl")) {
            savedStateHandle.set("imageUrl", (String) this.arguments.get("imageUrl"));
        }
        if (this.arguments.containsKey("restoAddress")) {
            savedStateHandle.set("restoAddress", (String) this.arguments.get("restoAddress"));
        }
        return savedStateHandle;
    }

    /**
     * The int parameter is not used; the call only forwards to the copying constructor, and
     * Builder.build relies on that copy to keep the built instance apart from its Builder.
     */
    public CourierReviewFragmentArgs(HashMap hashMap, int i) {
        this(hashMap);
    }

    /**
     * Lists all seven values in declaration order; absent keys print as null, except orderNumber,
     * whose getter throws NullPointerException when it is absent.
     */
    @Override
    @NonNull
    public String toString() {
        return "CourierReviewFragmentArgs{reviewStatus=" + getReviewStatus() + ", customerId=" + getCustomerId() + ", orderNumber=" + getOrderNumber() + ", courierName=" + getCourierName() + ", ratingSelection=" + getRatingSelection() + ", imageUrl=" + getImageUrl() + ", restoAddress=" + getRestoAddress() + "}";
    }
}

/*
 * Extends a restaurant summary with delivery-fee details held in a final field. It is built either
 * by copying every field of an existing summary or by reading it back from a Parcel. The parcel
 * holds the parent's fields followed by the fee details, and the Parcel constructor reads them in
 * that same order, so both must change together.
 */
package com.lorretor.lorsazo_android.viewmodels.restaurantList;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorretor.lorsazo_android.model.RestaurantSummary;

public class RestaurantListSummary extends RestaurantSummary {
    /**
     * Lets Android rebuild this subclass, not the parent type, when reading from a Parcel.
     */
    public static final Parcelable.Creator<RestaurantListSummary> CREATOR = new Parcelable.Creator<RestaurantListSummary>() {
        @Override
        public RestaurantListSummary createFromParcel(Parcel source) {
            return new RestaurantListSummary(source);
        }

        @Override
        public RestaurantListSummary[] newArray(int size) {
            return new RestaurantListSummary[size];
        }
    };

    private final DeliveryFeeDetails deliveryFeeDetails;

    public RestaurantListSummary(RestaurantSummary summary) {
        super(summary.id, summary.name, summary.locationName, summary.logoUrl, summary.streetAddress, summary.isDelco, summary.online, summary.isOpen, summary.hasMenuPhoto, summary.estimatedTime, summary.minEstimatedTime, summary.maxEstimatedTime, summary.distance, summary.skipScore, summary.fees, summary.cuisines, summary.images, summary.defaultSort, summary.defaultSortV2, summary.restaurantGroupId, summary.location, summary.promotionId, summary.hasRealImage, summary.isNew, summary.alcoholLicense, summary.acceptsPickup, summary.menuItemSpecialInstructions, summary.isFavourite, summary.restaurantType);
        // Caches the parent's delivery-fee value once, at construction.
        this.deliveryFeeDetails = super.getDeliveryFeeDetails();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(deliveryFeeDetails, flags);
    }

    public RestaurantListSummary(Parcel parcel) {
        super(parcel);
        // Uses the class loader of DeliveryFeeDetails so the nested Parcelable can be
        // instantiated.
        this.deliveryFeeDetails = parcel.readParcelable(DeliveryFeeDetails.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Returns the value fixed at construction or unparcelling instead of asking the parent again.
     */
    @Override
    public DeliveryFeeDetails getDeliveryFeeDetails() {
        return this.deliveryFeeDetails;
    }
}

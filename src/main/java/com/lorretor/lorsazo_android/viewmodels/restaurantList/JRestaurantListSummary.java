/*
 * Wraps a JRestaurantSummary as a parcelable copy for the restaurant list. It passes every field
 * of the source to the superclass constructor and keeps the delivery fee details as its own field.
 * The details are fixed once at construction and then returned by the overridden getter. The
 * parcel constructor and writeToParcel read and write the superclass data followed by those
 * details.
 */
package com.lorretor.lorsazo_android.viewmodels.restaurantList;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import ca.lorsazo.customer.shim.restaurant.JRestaurantSummary;

public class JRestaurantListSummary extends JRestaurantSummary {
    private final JRestaurantSummary.DeliveryFeeDetails deliveryFeeDetails;

    public JRestaurantListSummary(@NonNull JRestaurantSummary restaurant) {
        super(restaurant.id, restaurant.name, restaurant.locationName, restaurant.logoUrl,
                restaurant.streetAddress, restaurant.isDelco, restaurant.online, restaurant.isOpen,
                restaurant.hasMenuPhoto, restaurant.estimatedTime, restaurant.minEstimatedTime,
                restaurant.maxEstimatedTime, restaurant.distance, restaurant.skipScore,
                restaurant.fees, restaurant.cuisines,
                restaurant.images, restaurant.defaultSort,
                restaurant.defaultSortV2, restaurant.restaurantGroupId, restaurant.location,
                restaurant.promotionId, restaurant.hasRealImage, restaurant.isNew,
                restaurant.alcoholLicense, restaurant.acceptsPickup, restaurant.menuItemSpecialInstructions,
                restaurant.isFavourite, restaurant.restaurantType, restaurant.isRetailMenu,
                restaurant.deliveryPackage, restaurant.primaryCuisine, restaurant.secondaryCuisine);

        // Taken once from the superclass getter after all fields are copied; the override below
        // then returns this stored object instead of calling the superclass again.
        deliveryFeeDetails = super.getDeliveryFeeDetails();
    }

    @Override
    public DeliveryFeeDetails getDeliveryFeeDetails() {
        return this.deliveryFeeDetails;
    }

    public JRestaurantListSummary(Parcel in) {
        super(in);

        // Must be read after super(in) and in the same order writeToParcel writes it, or the rest
        // of the parcel data would be read from the wrong position.
        deliveryFeeDetails = in.readParcelable(DeliveryFeeDetails.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(deliveryFeeDetails, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this static field by name to rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator<JRestaurantListSummary> CREATOR = new Parcelable.Creator<JRestaurantListSummary>() {
        @Override
        public JRestaurantListSummary createFromParcel(Parcel in) {
            return new JRestaurantListSummary(in);
        }

        @Override
        public JRestaurantListSummary[] newArray(int size) {
            return new JRestaurantListSummary[size];
        }
    };
}

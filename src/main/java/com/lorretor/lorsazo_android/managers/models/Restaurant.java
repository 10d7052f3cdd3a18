/*
 * Immutable restaurant value, built by two withSummary factories from either a JRestaurantSummary
 * or a JRestaurantWithMenu and made Parcelable through AutoValue_Restaurant. Both factories copy
 * the same fields: coordinates, fees, open and online status, distance, estimated times and pickup
 * support. They differ only in showSpecialInstructions, which the summary form fixes to true and
 * the menu form takes from the menu's flag. All values pass through the Builder, whose build gives
 * the finished value.
 */
package com.lorretor.lorsazo_android.managers.models;

import android.os.Parcelable;

import ca.lorsazo.customer.shim.restaurant.JRestaurantSummary;

import com.google.android.gms.maps.model.LatLng;
import com.google.auto.value.AutoValue;
import com.lorretor.lorsazo_android.model.JRestaurantWithMenu;

@AutoValue
public abstract class Restaurant implements Parcelable {

    public static Builder builder() {
        return new AutoValue_Restaurant.Builder();
    }

    /**
     * Copies the summary field by field. The location's latitude and longitude become a LatLng,
     * e.g. 43.65 and -79.38 give LatLng(43.65, -79.38). An absent free-delivery offer becomes
     * null.
     */
    public static Restaurant withSummary(JRestaurantSummary summary) {
        return Restaurant.builder()
                .id(summary.id)
                .name(summary.name)
                .locationName(summary.locationName)
                .streetAddress(summary.streetAddress)
                .latLng(new LatLng(summary.location.latitude, summary.location.longitude))
                .freeDelivery((JRestaurantSummary.DeliveryFee) summary.getFreeDelivery().orElse(null))
                .baseDeliveryFee(summary.getDeliveryFeeDetails().baseDeliveryFee)
                .minimumOrderFee(summary.getOrderMinimumInCents())
                .isOpen(summary.isOpen)
                .online(summary.online)
                .isDelco(summary.isDelco)
                .distance(summary.distance)
                .minimumEstimatedTime(summary.minEstimatedTime)
                .maximumEstimatedTime(summary.maxEstimatedTime)
                .acceptsPickup(summary.acceptsPickup)
                .showSpecialInstructions(true)
                .build();
    }

    /**
     * Same mapping as the JRestaurantSummary overload, field for field, except for
     * showSpecialInstructions.
     */
    public static Restaurant withSummary(JRestaurantWithMenu summary) {
        return Restaurant.builder()
                .id(summary.id)
                .name(summary.name)
                .locationName(summary.locationName)
                .streetAddress(summary.streetAddress)
                .latLng(new LatLng(summary.location.latitude, summary.location.longitude))
                .freeDelivery((JRestaurantSummary.DeliveryFee) summary.getFreeDelivery().orElse(null))
                .baseDeliveryFee(summary.getDeliveryFeeDetails().baseDeliveryFee)
                .minimumOrderFee(summary.getOrderMinimumInCents())
                .isOpen(summary.isOpen)
                .online(summary.online)
                .isDelco(summary.isDelco)
                .distance(summary.distance)
                .minimumEstimatedTime(summary.minEstimatedTime)
                .maximumEstimatedTime(summary.maxEstimatedTime)
                .acceptsPickup(summary.acceptsPickup)
                .showSpecialInstructions(summary.menuItemSpecialInstructions)
                .build();
    }

    public abstract String id();
    public abstract String name();
    public abstract String locationName();
    public abstract String streetAddress();
    /**
     * The factories build this from the source's separate latitude and longitude values.
     */
    public abstract LatLng latLng();
    /**
     * Boxed Long and Integer properties are unboxed when parcelled, so they need real values.
     */
    public abstract Long minimumOrderFee();
    public abstract boolean isOpen();
    public abstract boolean online();
    public abstract boolean isDelco();
    public abstract JRestaurantSummary.Distance distance();
    public abstract Integer minimumEstimatedTime();
    public abstract Integer maximumEstimatedTime();
    public abstract boolean acceptsPickup();
    public abstract boolean showSpecialInstructions();
    public abstract Long baseDeliveryFee();
    /**
     * Null when the source offers no free delivery.
     */
    public abstract JRestaurantSummary.DeliveryFee freeDelivery();

    /**
     * Each setter returns the builder for chaining. Both factories set all sixteen properties, so
     * build has none left unset.
     */
    @AutoValue.Builder
    abstract public static class Builder {
        public abstract Builder id(String id);
        public abstract Builder name(String name);
        /**
         * The parameter is named name, but it sets locationName.
         */
        public abstract Builder locationName(String name);
        /**
         * fullAddress is stored as streetAddress.
         */
        public abstract Builder streetAddress(String fullAddress);
        public abstract Builder latLng(LatLng latLng);
        public abstract Builder minimumOrderFee(Long minimumOrderFee);
        public abstract Builder isOpen(boolean isOpen);
        public abstract Builder online(boolean online);
        public abstract Builder isDelco(boolean isDelco);
        public abstract Builder distance(JRestaurantSummary.Distance distance);
        public abstract Builder minimumEstimatedTime(Integer time);
        public abstract Builder maximumEstimatedTime(Integer time);
        public abstract Builder acceptsPickup(boolean acceptsPickup);
        public abstract Builder showSpecialInstructions(boolean showSpecialInstructions);
        public abstract Builder baseDeliveryFee(Long baseDeliveryFee);
        public abstract Builder freeDelivery(JRestaurantSummary.DeliveryFee freeDelivery);
        public abstract Restaurant build();
    }
}

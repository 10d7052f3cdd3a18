/*
 * Gathers what an order tracker shows about one order into immutable AutoValue value types: the
 * order itself, estimated timing, restaurant, courier, delivery progress, map settings and review
 * state. Each type is made either through its Builder or from JSON through the Gson TypeAdapter
 * that its typeAdapter method returns. Only ReviewStatus and ReviewDetails implement Parcelable,
 * so the review part is the only piece that can be written to an Android Parcel on its own. The
 * only logic beyond plain accessors is in two methods: isDelcoDeliveryOrder combines the order
 * type with the restaurant's delco flag, and Address.shortAddress trims an address string.
 */
package com.lorretor.lorsazo_android.model.ordertracker;

import android.os.Parcelable;

import androidx.annotation.Nullable;

import ca.lorsazo.customer.features.order.model.OrderRewardsDetails;
import ca.lorsazo.customer.shim.order.OrderType;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.lorretor.lorsazo_android.api.response.OrderDetailed;

import java.util.List;
import java.util.Map;

@AutoValue
public abstract class OrderTrackerData {
    /**
     * Returns a fresh, empty builder; nothing is set by default, not even the primitive
     * properties.
     */
    public static Builder builder() {
        return new $AutoValue_OrderTrackerData.Builder();
    }

    /**
     * Returns a Gson TypeAdapter for reading this type from JSON and writing it back, built on the
     * given Gson instance.
     */
    public static TypeAdapter<OrderTrackerData> typeAdapter(Gson gson) {
        return new AutoValue_OrderTrackerData.GsonTypeAdapter(gson);
    }

    public abstract OrderDetailed order();

    public abstract long estimatedTime();

    /**
     * True only when both conditions hold: the order's public type field is anything but PICKUP,
     * and the restaurant's delco flag is set. For example, a PICKUP order from a delco restaurant
     * gives false, and so does a non-pickup order from a restaurant with delco false. Both order()
     * and restaurant() are dereferenced, so neither may be null.
     */
    public boolean isDelcoDeliveryOrder() {
        return (order().type != OrderType.PICKUP) && restaurant().delco();
    }

    public abstract EstimatedTimePadding estimatedTimePadding();

    public abstract Restaurant restaurant();

    public abstract Courier courier();

    public abstract boolean isLateConfirmation();

    public abstract DeliverySummary delivery();

    public abstract Boolean disableSelfCancellation();

    public abstract MapSettings mapSettings();

    public abstract boolean showIntro();

    public abstract ReviewStatus reviewStatus();

    public abstract boolean shouldShowRAFTile();

    public abstract boolean restaurantIsBusy();

    public abstract Integer referrerBonus();

    public abstract OrderRewardsDetails orderRewardsDetails();

    public abstract String hazardMessage();

    public abstract Long nonDelcoDeliveryStartedDrivingTime();

    /**
     * Holds the review tag maps for the courier and for the restaurant, plus the review details
     * already submitted for each. Its Parcel form comes from
     * AutoValue_OrderTrackerData_ReviewStatus, which writes the five maps and then the two details
     * in declaration order.
     */
    @AutoValue
    public static abstract class ReviewStatus implements Parcelable {
        public static Builder builder() {
            return new $$AutoValue_OrderTrackerData_ReviewStatus.Builder();
        }

        public static TypeAdapter<ReviewStatus> typeAdapter(Gson gson) {
            return new $AutoValue_OrderTrackerData_ReviewStatus.GsonTypeAdapter(gson);
        }

        /**
         * Here and in restaurantTags, keys map to lists of tag strings, while the next three maps
         * hold single strings. All five go into a Parcel through writeMap, which handles String
         * and List values.
         */
        public abstract Map<String, List<String>> courierTags();

        public abstract Map<String, List<String>> restaurantTags();

        public abstract Map<String, String> courierTagResources();

        public abstract Map<String, String> restaurantTagResources();

        public abstract Map<String, String> restaurantTagCommentPrompts();

        /**
         * Both submitted details are nested Parcelables; when parceled, the restaurant's is
         * written before the courier's, and createFromParcel relies on that order.
         */
        public abstract ReviewDetails restaurantSubmittedReviewDetails();

        public abstract ReviewDetails courierSubmittedReviewDetails();

        @AutoValue.Builder
        public static abstract class Builder {
            public abstract Builder courierTags(Map<String, List<String>> value);

            public abstract Builder restaurantTags(Map<String, List<String>> value);

            public abstract Builder courierTagResources(Map<String, String> value);

            public abstract Builder restaurantTagResources(Map<String, String> value);

            public abstract Builder restaurantTagCommentPrompts(Map<String, String> value);

            public abstract Builder restaurantSubmittedReviewDetails(ReviewDetails value);

            public abstract Builder courierSubmittedReviewDetails(ReviewDetails value);

            public abstract ReviewStatus build();
        }
    }

    /**
     * One submitted review: a score, optional free text and a map of tags to descriptions,
     * parceled by AutoValue_OrderTrackerData_ReviewDetails.
     */
    @AutoValue
    public static abstract class ReviewDetails implements Parcelable {
        public static Builder builder() {
            return new $$AutoValue_OrderTrackerData_ReviewDetails.Builder();
        }

        public static TypeAdapter<ReviewDetails> typeAdapter(Gson gson) {
            return new $AutoValue_OrderTrackerData_ReviewDetails.GsonTypeAdapter(gson);
        }

        public abstract ReviewScore score();

        public abstract @Nullable String customerReview();

        public abstract Map<String, String> tagsWithDescription();

        /**
         * Parcels hold these constants by name() and read them back with Enum.valueOf, so renaming
         * or removing one makes any parcel holding that name fail with IllegalArgumentException.
         */
        public enum ReviewScore { POSITIVE, NEGATIVE }

        @AutoValue.Builder
        public static abstract class Builder {
            public abstract Builder score(ReviewScore value);

            public abstract Builder customerReview(String value);

            public abstract Builder tagsWithDescription(Map<String, String> value);

            public abstract ReviewDetails build();
        }
    }

    /**
     * Three int map settings; as primitives they have no null state, and each must be set on the
     * builder before build().
     */
    @AutoValue
    public static abstract class MapSettings {
        public static Builder builder() {
            return new $AutoValue_OrderTrackerData_MapSettings.Builder();
        }

        public static TypeAdapter<MapSettings> typeAdapter(Gson gson) {
            return new AutoValue_OrderTrackerData_MapSettings.GsonTypeAdapter(gson);
        }

        public abstract int locationServerSendsSeconds();

        public abstract int maximumSpeedBeforeTeleport();

        public abstract int noRequestsGate();

        @AutoValue.Builder
        public static abstract class Builder {
            public abstract Builder locationServerSendsSeconds(int value);

            public abstract Builder maximumSpeedBeforeTeleport(int value);

            public abstract Builder noRequestsGate(int value);

            public abstract MapSettings build();
        }
    }

    /**
     * A pair of int values, start and end, both required on the builder; this type stores them as
     * given without comparing them.
     */
    @AutoValue
    public static abstract class EstimatedTimePadding {
        public static Builder builder() {
            return new $AutoValue_OrderTrackerData_EstimatedTimePadding.Builder();
        }

        public static TypeAdapter<EstimatedTimePadding> typeAdapter(Gson gson) {
            return new AutoValue_OrderTrackerData_EstimatedTimePadding.GsonTypeAdapter(gson);
        }

        public abstract int start();

        public abstract int end();

        @AutoValue.Builder
        public static abstract class Builder {
            public abstract Builder start(int value);

            public abstract Builder end(int value);

            public abstract EstimatedTimePadding build();
        }
    }

    /**
     * Progress of one delivery: order and delivery ids, the assigned courier, and seven Long time
     * values named after the collect and deliver stages plus courier confirmation.
     */
    @AutoValue
    public static abstract class DeliverySummary {
        public static Builder builder() {
            return new $AutoValue_OrderTrackerData_DeliverySummary.Builder();
        }

        public static TypeAdapter<DeliverySummary> typeAdapter(Gson gson) {
            return new AutoValue_OrderTrackerData_DeliverySummary.GsonTypeAdapter(gson);
        }

        public abstract String orderId();

        public abstract String deliveryId();

        public abstract AssignedCourier assignedCourier();

        public abstract Long collectAssignedTime();

        public abstract Long collectEstimatedTime();

        public abstract Long collectArrivedTime();

        public abstract Long collectInTransitTime();

        public abstract Long deliverEstimatedTime();

        public abstract Long courierConfirmedTime();

        public abstract Long collectCompletedTime();

        @AutoValue.Builder
        public static abstract class Builder {
            public abstract Builder orderId(String value);

            public abstract Builder deliveryId(String value);

            public abstract Builder assignedCourier(AssignedCourier value);

            public abstract Builder collectAssignedTime(Long value);

            public abstract Builder collectEstimatedTime(Long value);

            public abstract Builder collectArrivedTime(Long value);

            public abstract Builder collectInTransitTime(Long value);

            public abstract Builder deliverEstimatedTime(Long value);

            public abstract Builder courierConfirmedTime(Long value);

            public abstract Builder collectCompletedTime(Long value);

            public abstract DeliverySummary build();
        }

        /**
         * Name and id of the courier assigned to the delivery, both strings and both required by
         * the builder.
         */
        @AutoValue
        public static abstract class AssignedCourier {
            public static Builder builder() {
                return new $AutoValue_OrderTrackerData_DeliverySummary_AssignedCourier.Builder();
            }

            public static TypeAdapter<AssignedCourier> typeAdapter(Gson gson) {
                return new AutoValue_OrderTrackerData_DeliverySummary_AssignedCourier.GsonTypeAdapter(gson);
            }

            public abstract String name();

            public abstract String courierId();

            @AutoValue.Builder
            public static abstract class Builder {
                public abstract Builder name(String value);

                public abstract Builder courierId(String value);

                public abstract AssignedCourier build();
            }
        }
    }

    /**
     * The order's restaurant: names, a latitude and longitude pair of doubles, address, images,
     * opening and delivery flags, timezone, prep minutes and licence strings.
     */
    @AutoValue
    public static abstract class Restaurant {

        public static Builder builder() {
            return new $AutoValue_OrderTrackerData_Restaurant.Builder();
        }

        public static TypeAdapter<Restaurant> typeAdapter(Gson gson) {
            return new AutoValue_OrderTrackerData_Restaurant.GsonTypeAdapter(gson);
        }

        public abstract String name();

        public abstract String shortName();

        public abstract double latitude();

        public abstract double longitude();

        public abstract Address address();

        public abstract boolean canDoDelivery();

        /**
         * Read by isDelcoDeliveryOrder, which counts an order as delco only when this is true and
         * the order is not PICKUP.
         */
        public abstract boolean delco();

        public abstract Images images();

        public abstract boolean isOpen();

        public abstract String timezone();

        public abstract boolean isOpenNow();

        public abstract int foodPrepMinutes();

        public abstract long joinedSkip();

        public abstract boolean priority();

        public abstract String gstHst();

        public abstract String alcoholLicense();

        @AutoValue.Builder
        public static abstract class Builder {

            public abstract Builder name(String name);

            public abstract Builder shortName(String shortName);

            public abstract Builder latitude(double latitude);

            public abstract Builder longitude(double longitude);

            public abstract Builder address(Address address);

            public abstract Builder canDoDelivery(boolean canDoDelivery);

            public abstract Builder delco(boolean delco);

            public abstract Builder images(Images images);

            public abstract Builder isOpen(boolean isOpen);

            public abstract Builder timezone(String timezone);

            public abstract Builder isOpenNow(boolean isOpenNow);

            public abstract Builder foodPrepMinutes(int foodPrepMinutes);

            public abstract Builder joinedSkip(long joinedSkip);

            public abstract Builder priority(boolean priority);

            public abstract Builder gstHst(String gstHst);

            public abstract Builder alcoholLicense(String alcoholLicense);

            public abstract Restaurant build();
        }

        /**
         * Postal and contact details of the restaurant; address() holds the full line that
         * shortAddress trims using city().
         */
        @AutoValue
        public static abstract class Address {

            public static Builder builder() {
                return new $AutoValue_OrderTrackerData_Restaurant_Address.Builder();
            }

            public static TypeAdapter<Address> typeAdapter(Gson gson) {
                return new AutoValue_OrderTrackerData_Restaurant_Address.GsonTypeAdapter(gson);
            }

            public abstract String address();

            public abstract String city();

            public abstract String province();

            public abstract String phone();

            public abstract String email();

            public abstract String taxZoneId();

            public abstract Country country();

            public enum Country { CAN, USA }

            /**
             * Returns the part of address() before the last occurrence of city(), dropping the
             * two characters just before the city, which are assumed to be a separator such as ",
             * ". Example: "123 Main St, Winnipeg, MB" with city "Winnipeg" gives an index of 13
             * and returns substring(0, 11), which is "123 Main St".
             */
            public String shortAddress() {
                // The empty-city check matters because lastIndexOf("") returns the string's
                // length, which would make the code below drop the last two characters, so "12
                // Elm" would become "12 E". lastIndexOf also picks the final match: "Winnipeg Ave,
                // Winnipeg" with city "Winnipeg" finds 14 and yields "Winnipeg Ave", rather than
                // the full string that the match at 0 would give.
                int indexOfCity = city().isEmpty() ? -1 : address().lastIndexOf(city());

                // An empty city, an index of -1 (city not found) or an index below 2 (nothing
                // before the separator) returns the full address.
                if (indexOfCity > 1) {
                    // An index of exactly 2 returns an empty string: ", Winnipeg" with city
                    // "Winnipeg" gives substring(0, 0).
                    return address().substring(0, indexOfCity - 2);
                } else {
                    return address();
                }
            }

            @AutoValue.Builder
            public static abstract class Builder {

                public abstract Builder address(String address);

                public abstract Builder city(String city);

                public abstract Builder province(String province);

                public abstract Builder phone(String phone);

                public abstract Builder email(String email);

                public abstract Builder taxZoneId(String taxZoneId);

                public abstract Builder country(Country country);

                public abstract Address build();
            }
        }

        /**
         * Menu image URLs in small, medium and large sizes, held as plain strings and all required
         * by the builder.
         */
        @AutoValue
        public static abstract class Images {

            public static Builder builder() {
                return new $AutoValue_OrderTrackerData_Restaurant_Images.Builder();
            }

            public static TypeAdapter<Images> typeAdapter(Gson gson) {
                return new AutoValue_OrderTrackerData_Restaurant_Images.GsonTypeAdapter(gson);
            }

            public abstract String menuSmallUrl();

            public abstract String menuMediumUrl();

            public abstract String menuLargeUrl();

            @AutoValue.Builder
            public static abstract class Builder {

                public abstract Builder menuSmallUrl(String url);

                public abstract Builder menuMediumUrl(String url);

                public abstract Builder menuLargeUrl(String url);

                public abstract Images build();
            }
        }
    }

    @AutoValue.Builder
    public static abstract class Builder {
        public abstract Builder order(OrderDetailed order);

        public abstract Builder estimatedTime(long estimatedTime);

        public abstract Builder estimatedTimePadding(EstimatedTimePadding estimatedTimePadding);

        public abstract Builder restaurant(Restaurant restaurant);

        public abstract Builder courier(Courier courier);

        public abstract Builder isLateConfirmation(boolean lateConfirmation);

        public abstract Builder delivery(DeliverySummary delivery);

        public abstract Builder disableSelfCancellation(Boolean disableSelfCancellation);

        public abstract Builder mapSettings(MapSettings value);

        public abstract Builder showIntro(boolean showIntro);

        public abstract Builder reviewStatus(ReviewStatus reviewStatus);

        public abstract Builder shouldShowRAFTile(boolean shouldShowRAFTile);

        public abstract Builder restaurantIsBusy(boolean restaurantIsBusy);

        public abstract Builder referrerBonus(Integer referrerBonus);

        public abstract Builder orderRewardsDetails(OrderRewardsDetails orderRewardsDetails);

        public abstract Builder hazardMessage(String hazardMessage);

        public abstract Builder nonDelcoDeliveryStartedDrivingTime(Long startedDrivingTime);

        /**
         * Returns a new immutable OrderTrackerData holding the values set so far; AutoValue's
         * build() throws IllegalStateException listing any required property left unset.
         */
        public abstract OrderTrackerData build();
    }

}

/*
 * Holds one restaurant's listing data and moves it between Android components as a Parcelable,
 * together with nested fee, image, location and distance types that parcel themselves. The fee
 * logic works off the shared fees set: the lowest and highest order-minimum tiers are found by
 * sorting, getDeliveryFeeDetails sorts them into a DeliveryFeeType, and getOrderMinimumInCents and
 * getFreeDelivery read that result. The nested types convert into the matching models in the
 * ca.lorsazo.customer features packages through toKt. Each parcel reader must consume values in
 * exactly the order its writeToParcel wrote them.
 */
package com.lorretor.lorsazo_android.model;

import ca.lorsazo.customer.shim.order.OrderType;
import android.os.Parcel;
import android.os.Parcelable;

import arrow.core.OptionKt;

import ca.lorsazo.customer.features.restaurants.model.RestaurantType;

import com.annimon.stream.Optional;
import com.annimon.stream.Stream;
import com.lorretor.lorsazo_android.managers.OrderManager;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class RestaurantSummary implements Parcelable {

    public final String id;
    public final String name;
    public final String locationName;
    public final String logoUrl;
    public final String streetAddress;
    public final Boolean isDelco;
    public final Boolean online;
    public final Boolean isOpen;
    public final Boolean hasMenuPhoto;
    public final Integer estimatedTime;
    public final Integer minEstimatedTime;
    public final Integer maxEstimatedTime;
    /**
     * Not final, unlike most identity fields, so it can be reassigned after construction; it is
     * also written to and read from the parcel twice.
     */
    public String promotionId;
    public final Distance distance;
    public final Integer skipScore;
    /**
     * Delivery fee tiers, each pairing an order minimum with a fee; all fee methods below derive
     * their results from this set, and delivery availability depends on it being non-empty.
     */
    public final Set<DeliveryFee> fees;
    public final List<String> cuisines;
    public final Images images;
    public final float defaultSort;
    /**
     * Nullable here, but a parcel round trip turns null into 0f because writeToParcel substitutes
     * 0f and the reader boxes the float it reads.
     */
    public Float defaultSortV2;
    public final String restaurantGroupId;
    public final Location location;
    public Boolean hasRealImage;
    public Boolean isNew;
    public String alcoholLicense;
    public Boolean acceptsPickup;
    public Boolean menuItemSpecialInstructions;
    public Boolean isFavourite;
    public RestaurantType restaurantType;

    /**
     * Stores every argument by reference as given, including the fees set and cuisines list; the
     * distanceResponse argument becomes the distance field.
     */
    public RestaurantSummary(
            String id,
            String name,
            String locationName,
            String logoUrl,
            String streetAddress,
            Boolean isDelco,
            Boolean online,
            Boolean isOpen,
            Boolean hasMenuPhoto,
            Integer estimatedTime,
            Integer minEstimatedTime,
            Integer maxEstimatedTime,
            Distance distanceResponse,
            Integer skipScore,
            Set<DeliveryFee> fees,
            List<String> cuisines,
            Images images,
            float defaultSort,
            Float defaultSortV2,
            String restaurantGroupId,
            Location location,
            String promotionId,
            Boolean hasRealImage,
            Boolean isNew,
            String alcoholLicense,
            Boolean acceptsPickup,
            Boolean menuItemSpecialInstructions,
            Boolean isFavourite,
            RestaurantType restaurantType) {

        this.id = id;
        this.name = name;
        this.locationName = locationName;
        this.logoUrl = logoUrl;
        this.streetAddress = streetAddress;
        this.isDelco = isDelco;
        this.online = online;
        this.isOpen = isOpen;
        this.hasMenuPhoto = hasMenuPhoto;
        this.estimatedTime = estimatedTime;
        this.minEstimatedTime = minEstimatedTime;
        this.maxEstimatedTime = maxEstimatedTime;
        this.distance = distanceResponse;
        this.skipScore = skipScore;
        this.fees = fees;
        this.cuisines = cuisines;
        this.images = images;
        this.defaultSort = defaultSort;
        this.defaultSortV2 = defaultSortV2;
        this.restaurantGroupId = restaurantGroupId;
        this.location = location;
        this.promotionId = promotionId;
        this.hasRealImage = hasRealImage;
        this.isNew = isNew;
        this.alcoholLicense = alcoholLicense;
        this.acceptsPickup = acceptsPickup;
        this.menuItemSpecialInstructions = menuItemSpecialInstructions;
        this.isFavourite = isFavourite;
        this.restaurantType = restaurantType;
    }

    /**
     * Both isOpen and online are unboxed here, so they must be non-null when this is called.
     */
    public boolean getIsOpenAndOnline(OrderType type) {
        return isOpen && getIsOnline(type);
    }

    /**
     * Pickup needs only the online flag, while any other order type also needs at least one fee
     * tier; for example, an online restaurant with no tiers counts as online for PICKUP but not
     * for other types.
     */
    private boolean getIsOnline(OrderType type) {
        return online && (type == OrderType.PICKUP || !fees.isEmpty());
    }

    public static class DeliveryFee implements Parcelable {

        public final Long orderMinimumCents;
        public final Long feeCents;

        public DeliveryFee(
                Long orderMinimumCents,
                Long feeCents) {

            this.orderMinimumCents = orderMinimumCents;
            this.feeCents = feeCents;
        }

        /**
         * Reads the two Longs in the same order writeToParcel writes them; readValue keeps nulls
         * as null.
         */
        public DeliveryFee(Parcel in) {
            this.orderMinimumCents = ((Long) in.readValue((Long.class.getClassLoader())));
            this.feeCents = ((Long) in.readValue((Long.class.getClassLoader())));
        }

        /**
         * Android finds this field by the name CREATOR to rebuild DeliveryFee objects from a
         * parcel.
         */
        public static final Creator<DeliveryFee> CREATOR = new Creator<DeliveryFee>() {


            @Override
            public DeliveryFee createFromParcel(Parcel source) {
                return new DeliveryFee(source);
            }

            @Override
            public DeliveryFee[] newArray(int size) {
                return new DeliveryFee[size];
            }

        };

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // writeValue records a type tag with each Long, so null fees and minimums survive the
            // round trip.
            dest.writeValue(orderMinimumCents);
            dest.writeValue(feeCents);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Passes both nullable Longs straight into the checkout model's DeliveryFee.
         */
        public ca.lorsazo.customer.features.checkout.model.DeliveryFee toKt() {
            return new ca.lorsazo.customer.features.checkout.model.DeliveryFee(orderMinimumCents, feeCents);
        }
    }

    // Fee tier with the highest order minimum
    private Optional<DeliveryFee> getLastDeliveryFee() {
        // The comparator compares t1 with t, which gives descending order, so findFirst returns
        // the highest minimum; an empty set gives an empty Optional, and tiers with equal minimums
        // come back in set iteration order.
        return Stream.of(fees).sorted((t, t1) -> t1.orderMinimumCents.compareTo(t.orderMinimumCents)).findFirst();
    }

    // Fee tier with the lowest order minimum, or a zero fee when there are none
    private DeliveryFee getMinimumDeliveryFee() {
        // The fallback tier is built on every call, even when a tier exists, because orElse takes
        // an already constructed value.
        return Stream.of(fees)
                .sorted((t, t1) -> t.orderMinimumCents.compareTo(t1.orderMinimumCents))
                .findFirst()
                .orElse(new DeliveryFee(0L, 0L));
    }

    /**
     * Only the lowest and highest order-minimum tiers are looked at; middle tiers never affect the
     * result, so {0→499, 1500→0, 3000→199} becomes REDUCED_OVER_DELIVERY_MINIMUM with 199 as the
     * best fee. The ORDER_MINIMUM and OVER_ORDER_MINIMUM variants are picked whenever the lowest
     * tier's own minimum is not zero.
     */
    public DeliveryFeeDetails getDeliveryFeeDetails() {
        DeliveryFee minimumDeliveryFee = getMinimumDeliveryFee();
        Optional<DeliveryFee> maximumDeliveryFee = getLastDeliveryFee();
        DeliveryFeeDetails.DeliveryFeeType type;
        DeliveryFee bestDeliveryFee;

        // With no tiers the best fee is the zero fallback, so the result carries EMPTY with base
        // fee 0 and order minimum 0.
        if (fees.isEmpty()) {
            type = DeliveryFeeDetails.DeliveryFeeType.EMPTY;
            bestDeliveryFee = minimumDeliveryFee;
        } else {
            // A free lowest tier ends the search: {0→0} gives FREE, and {1500→0} gives
            // ORDER_MINIMUM_FREE with a 1500 order minimum.
            if (minimumDeliveryFee.feeCents == 0L) {
                bestDeliveryFee = minimumDeliveryFee;
                type = minimumDeliveryFee.orderMinimumCents == 0L ? DeliveryFeeDetails.DeliveryFeeType.FREE : DeliveryFeeDetails.DeliveryFeeType.ORDER_MINIMUM_FREE;
            } else {
                // If the highest tier is missing or its fee is null, the lowest fee is compared
                // with itself and matches; for example {0→299, 2000→299} reaches REGULAR with the
                // lowest tier as best.
                if (Optional.ofNullable(maximumDeliveryFee.isPresent() ? maximumDeliveryFee.get().feeCents : null).orElse(minimumDeliveryFee.feeCents).equals(minimumDeliveryFee.feeCents)) {
                    bestDeliveryFee = minimumDeliveryFee;
                    type = minimumDeliveryFee.orderMinimumCents == 0L ? DeliveryFeeDetails.DeliveryFeeType.REGULAR : DeliveryFeeDetails.DeliveryFeeType.ORDER_MINIMUM_REGULAR;
                } else {
                    // The highest tier charges less than the lowest here; {0→299, 2500→0} gives
                    // FREE_OVER_DELIVERY_MINIMUM with the 2500 tier as best.
                    if (maximumDeliveryFee.orElse(minimumDeliveryFee).feeCents == 0L) {
                        bestDeliveryFee = maximumDeliveryFee.orElse(minimumDeliveryFee);
                        type = minimumDeliveryFee.orderMinimumCents == 0L ?
                                DeliveryFeeDetails.DeliveryFeeType.FREE_OVER_DELIVERY_MINIMUM : DeliveryFeeDetails.DeliveryFeeType.FREE_OVER_ORDER_MINIMUM;
                    } else {
                        // A higher tier with a lower but non-zero fee, for example {1000→499,
                        // 3000→199}, gives REDUCED_OVER_ORDER_MINIMUM with best fee 199.
                        bestDeliveryFee = maximumDeliveryFee.orElse(minimumDeliveryFee);
                        type = minimumDeliveryFee.orderMinimumCents == 0L ?
                                DeliveryFeeDetails.DeliveryFeeType.REDUCED_OVER_DELIVERY_MINIMUM : DeliveryFeeDetails.DeliveryFeeType.REDUCED_OVER_ORDER_MINIMUM;
                    }
                }
            }
        }

        // Base fee and order minimum always come from the lowest tier, whatever the best tier
        // turns out to be.
        return new DeliveryFeeDetails(type, minimumDeliveryFee.feeCents, bestDeliveryFee, minimumDeliveryFee.orderMinimumCents);
    }

    public long getOrderMinimumInCents() {
        // Builds the whole fee classification just to read the lowest tier's minimum, which is 0
        // when there are no tiers.
        return getDeliveryFeeDetails().orderMinimum;
    }

    /**
     * Returns the best tier only when its fee is zero, which holds for the FREE,
     * ORDER_MINIMUM_FREE, FREE_OVER_ and EMPTY types. With no tiers this returns the zero fallback
     * tier, not an empty Optional.
     */
    public Optional<DeliveryFee> getFreeDelivery() {
        DeliveryFeeDetails feeDetails = getDeliveryFeeDetails();
        Optional<DeliveryFee> deliveryFee = Optional.ofNullable(feeDetails.bestDeliveryFee);
        if (deliveryFee.isPresent() && !deliveryFee.get().feeCents.equals(0L)) {
            return Optional.empty();
        } else {
            return deliveryFee;
        }
    }

    public static class DeliveryFeeDetails implements Parcelable {

        public final DeliveryFeeType type;
        /**
         * Fee of the lowest order-minimum tier, in the same units as feeCents.
         */
        public final long baseDeliveryFee;
        public final DeliveryFee bestDeliveryFee;
        public final long orderMinimum;

        public DeliveryFeeDetails(DeliveryFeeType type, long baseDeliveryFee, DeliveryFee bestDeliveryFee, long orderMinimum) {
            this.type = type;
            this.baseDeliveryFee = baseDeliveryFee;
            this.bestDeliveryFee = bestDeliveryFee;
            this.orderMinimum = orderMinimum;
        }

        public enum DeliveryFeeType {
            REGULAR, FREE, REDUCED_OVER_DELIVERY_MINIMUM, FREE_OVER_DELIVERY_MINIMUM, ORDER_MINIMUM_REGULAR, ORDER_MINIMUM_FREE, REDUCED_OVER_ORDER_MINIMUM, FREE_OVER_ORDER_MINIMUM, EMPTY
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Stores the enum by ordinal, with -1 for null, so the constant order in
            // DeliveryFeeType must be the same when the parcel is read back.
            dest.writeInt(this.type == null ? -1 : this.type.ordinal());
            dest.writeLong(this.baseDeliveryFee);
            dest.writeParcelable(this.bestDeliveryFee, flags);
            dest.writeLong(this.orderMinimum);
        }

        public DeliveryFeeDetails(Parcel in) {
            int tmpType = in.readInt();
            // Turns the ordinal back into a constant; -1 restores null.
            this.type = tmpType == -1 ? null : DeliveryFeeType.values()[tmpType];
            this.baseDeliveryFee = in.readLong();
            // Uses DeliveryFee's class loader so readParcelable can find DeliveryFee.CREATOR.
            this.bestDeliveryFee = in.readParcelable(DeliveryFee.class.getClassLoader());
            this.orderMinimum = in.readLong();
        }

        public static final Creator<DeliveryFeeDetails> CREATOR = new Creator<DeliveryFeeDetails>() {
            @Override
            public DeliveryFeeDetails createFromParcel(Parcel source) {
                return new DeliveryFeeDetails(source);
            }

            @Override
            public DeliveryFeeDetails[] newArray(int size) {
                return new DeliveryFeeDetails[size];
            }
        };

    }

    public static class Images implements Parcelable {

        public final String menuSmallUrl;
        public final String menuMediumUrl;
        public final String menuLargeUrl;

        public Images(
                String menuSmallUrl,
                String menuMediumUrl,
                String menuLargeUrl) {
            this.menuSmallUrl = menuSmallUrl;
            this.menuMediumUrl = menuMediumUrl;
            this.menuLargeUrl = menuLargeUrl;
        }

        public Images(Parcel in) {
            // readString returns strings in write order, and a null written by writeString comes
            // back as null.
            this.menuSmallUrl = in.readString();
            this.menuMediumUrl = in.readString();
            this.menuLargeUrl = in.readString();
        }

        public static final Creator<Images> CREATOR = new Creator<Images>() {


            @Override
            public Images createFromParcel(Parcel source) {
                return new Images(source);
            }

            @Override
            public Images[] newArray(int size) {
                return new Images[size];
            }

        };

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(menuSmallUrl);
            dest.writeString(menuMediumUrl);
            dest.writeString(menuLargeUrl);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * OptionKt.toOption turns each nullable URL into an arrow Option, so a null URL becomes an
         * empty option.
         */
        public ca.lorsazo.customer.features.restaurantdetails.model.Images toKt() {
            return new ca.lorsazo.customer.features.restaurantdetails.model.Images(
                    OptionKt.toOption(menuSmallUrl),
                    OptionKt.toOption(menuMediumUrl),
                    OptionKt.toOption(menuLargeUrl));
        }
    }

    public static class Location implements Parcelable {

        public final Double latitude;
        public final Double longitude;

        public Location(
                Double latitude,
                Double longitude) {
            this.latitude = latitude;
            this.longitude = longitude;
        }

        public Location(Parcel in) {
            // Coordinates go through readValue so null latitude or longitude is kept.
            this.latitude = ((Double) in.readValue((Double.class.getClassLoader())));
            this.longitude = ((Double) in.readValue((Double.class.getClassLoader())));
        }

        public static final Creator<Location> CREATOR = new Creator<Location>() {


            @Override
            public Location createFromParcel(Parcel source) {
                return new Location(source);
            }

            @Override
            public Location[] newArray(int size) {
                return new Location[size];
            }

        };

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeValue(latitude);
            dest.writeValue(longitude);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public ca.lorsazo.customer.features.address.model.Location toKt() {
            // Passes the nullable Double coordinates unchanged to the address model.
            return new ca.lorsazo.customer.features.address.model.Location(latitude, longitude);
        }
    }

    public static class Distance implements Parcelable {

        public final Double value;
        public final Unit unit;

        public Distance(
                Double value,
                Unit unit) {
            this.value = value;
            this.unit = unit;
        }

        public Distance(Parcel in) {
            this.value = ((Double) in.readValue((Double.class.getClassLoader())));
            int tmpUnit = in.readInt();
            // Same ordinal scheme as the fee type: -1 restores a null unit, and any other value
            // indexes Unit.values().
            this.unit = tmpUnit == -1 ? null : Unit.values()[tmpUnit];
        }

        public static final Creator<Distance> CREATOR = new Creator<Distance>() {


            @Override
            public Distance createFromParcel(Parcel source) {
                return new Distance(source);
            }

            @Override
            public Distance[] newArray(int size) {
                return new Distance[size];
            }

        };

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeValue(value);
            // The unit's ordinal ties the parcel to the declared order KM, MI.
            dest.writeInt(this.unit == null ? -1 : this.unit.ordinal());
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public ca.lorsazo.customer.features.address.model.Distance toKt() {
            // Converts the unit by name, so unit must be non-null and the address model's Unit
            // must have a constant with the same name, or valueOf throws IllegalArgumentException.
            return new ca.lorsazo.customer.features.address.model.Distance(value, ca.lorsazo.customer.features.address.model.Distance.Unit.valueOf(this.unit.name()));
        }

        public enum Unit {
            KM, MI
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeString(this.locationName);
        dest.writeString(this.logoUrl);
        dest.writeString(this.streetAddress);
        dest.writeValue(this.isDelco);
        dest.writeValue(this.online);
        dest.writeValue(this.isOpen);
        dest.writeValue(this.hasMenuPhoto);
        dest.writeValue(this.estimatedTime);
        dest.writeValue(this.minEstimatedTime);
        dest.writeValue(this.maxEstimatedTime);
        // promotionId goes into the parcel here and again after location, and the reader consumes
        // both copies.
        dest.writeString(this.promotionId);
        dest.writeParcelable(this.distance, flags);
        dest.writeValue(this.skipScore);
        // writeList needs a List, so the set is copied into an ArrayList; the reader turns it back
        // into a HashSet.
        dest.writeList(new ArrayList<DeliveryFee>(this.fees));
        dest.writeStringList(this.cuisines);
        dest.writeParcelable(this.images, flags);
        dest.writeFloat(this.defaultSort);
        // A float cannot hold null, so a missing defaultSortV2 goes out as 0f.
        dest.writeFloat(this.defaultSortV2 != null ? this.defaultSortV2 : 0f);
        dest.writeString(this.restaurantGroupId);
        dest.writeParcelable(this.location, flags);
        dest.writeString(this.promotionId);
        dest.writeValue(this.hasRealImage);
        dest.writeValue(this.isNew);
        dest.writeString(this.alcoholLicense);
        dest.writeValue(this.acceptsPickup);
        dest.writeValue(this.menuItemSpecialInstructions);
        dest.writeValue(this.isFavourite);
        dest.writeValue(this.restaurantType);
    }

    /**
     * Reads in exactly the order writeToParcel writes; the second promotionId read replaces the
     * first with the same value.
     */
    public RestaurantSummary(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.locationName = in.readString();
        this.logoUrl = in.readString();
        this.streetAddress = in.readString();
        this.isDelco = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.online = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.isOpen = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.hasMenuPhoto = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.estimatedTime = (Integer) in.readValue(Integer.class.getClassLoader());
        this.minEstimatedTime = (Integer) in.readValue(Integer.class.getClassLoader());
        this.maxEstimatedTime = (Integer) in.readValue(Integer.class.getClassLoader());
        this.promotionId = in.readString();
        this.distance = in.readParcelable(Distance.class.getClassLoader());
        this.skipScore = (Integer) in.readValue(Integer.class.getClassLoader());
        ArrayList<DeliveryFee> feesList = new ArrayList<>();
        in.readList(feesList, DeliveryFee.class.getClassLoader());
        // Duplicate fee tiers collapse when the list goes back into a set, by DeliveryFee's
        // equality.
        this.fees = new HashSet<>(feesList);
        // Pairs with writeStringList, and a null cuisines list is read back as null.
        this.cuisines = in.createStringArrayList();
        this.images = in.readParcelable(Images.class.getClassLoader());
        this.defaultSort = in.readFloat();
        // Always gives a non-null value, because null was written as 0f.
        this.defaultSortV2 = in.readFloat();
        this.restaurantGroupId = in.readString();
        this.location = in.readParcelable(Location.class.getClassLoader());
        this.promotionId = in.readString();
        this.hasRealImage = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.isNew = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.alcoholLicense = in.readString();
        this.acceptsPickup = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.menuItemSpecialInstructions = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.isFavourite = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.restaurantType = (RestaurantType) in.readValue(RestaurantType.class.getClassLoader());
    }

    /**
     * Android rebuilds RestaurantSummary objects from parcels through this field, which must be
     * named CREATOR.
     */
    public static final Creator<RestaurantSummary> CREATOR = new Creator<RestaurantSummary>() {
        @Override
        public RestaurantSummary createFromParcel(Parcel source) {
            return new RestaurantSummary(source);
        }

        @Override
        public RestaurantSummary[] newArray(int size) {
            return new RestaurantSummary[size];
        }
    };
}

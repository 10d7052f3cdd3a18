/*
 * Holds one restaurant's listing data, writes it to and reads it from an Android Parcel, and works
 * out delivery-fee information from its set of fee tiers. getDeliveryFeeDetails sorts the tiers by
 * order minimum, takes the lowest and highest tiers, and sorts the pricing into one
 * DeliveryFeeType. getFreeDelivery and getOrderMinimumInCents are both built on that result. The
 * nested Location, Distance, Images, DeliveryFee and DeliveryFeeDetails are Parcelable value
 * holders, and the first four have toKt methods that copy their fields into same-named types in
 * this package. Every writeToParcel must write fields in exactly the order and with the methods
 * its Parcel constructor reads them, because a Parcel carries no field names.
 */
package ca.lorsazo.customer.shim.restaurant;

import android.os.Parcel;
import android.os.Parcelable;

import ca.lorsazo.customer.reactive.ExtensionsKt;
import ca.lorsazo.customer.shim.order.OrderType;

import com.annimon.stream.Optional;
import com.annimon.stream.Stream;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * A summary of a restaurant.
 */
public class JRestaurantSummary implements Parcelable {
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
    public final Distance distance;
    public final Integer skipScore;
    /**
     * Fee tiers, each pairing an order minimum with a fee in cents. An empty set makes getIsOnline
     * false for any non-pickup order and makes getDeliveryFeeDetails report EMPTY.
     */
    public final Set<DeliveryFee> fees;
    public final List<String> cuisines;
    public final Images images;
    /**
     * A primitive that is written with writeFloat and cannot be null, unlike defaultSortV2, which
     * is boxed and goes through writeValue.
     */
    public final float defaultSort;
    public Float defaultSortV2;
    public final String restaurantGroupId;
    public final Location location;
    public String promotionId;
    public Boolean hasRealImage;
    public Boolean isNew;
    public String alcoholLicense;
    public Boolean acceptsPickup;
    public Boolean menuItemSpecialInstructions;
    public Boolean isFavourite;
    public RestaurantType restaurantType;
    public Boolean isRetailMenu;
    public String deliveryPackage;
    public String primaryCuisine;
    public String secondaryCuisine;

    /**
     * Stores each argument as given. The fees set and the cuisines list are kept by reference, so
     * later changes the caller makes to them show up here.
     */
    public JRestaurantSummary(String id, String name, String locationName, String logoUrl, String streetAddress, Boolean isDelco, Boolean online, Boolean isOpen, Boolean hasMenuPhoto, Integer estimatedTime, Integer minEstimatedTime, Integer maxEstimatedTime, Distance distance, Integer skipScore, Set<DeliveryFee> fees, List<String> cuisines, Images images, float defaultSort, Float defaultSortV2, String restaurantGroupId, Location location, String promotionId, Boolean hasRealImage, Boolean isNew, String alcoholLicense, Boolean acceptsPickup, Boolean menuItemSpecialInstructions, Boolean isFavourite, RestaurantType restaurantType, Boolean isRetailMenu, String deliveryPackage, String primaryCuisine, String secondaryCuisine) {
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
        this.distance = distance;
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
        this.isRetailMenu = isRetailMenu;
        this.deliveryPackage = deliveryPackage;
        this.primaryCuisine = primaryCuisine;
        this.secondaryCuisine = secondaryCuisine;
    }

    /**
     * True only when online is true and the order is either pickup or there is at least one fee
     * tier. online is unboxed, so it must be non-null when this runs.
     */
    private boolean getIsOnline(OrderType orderType) {
        return this.online && (orderType == OrderType.PICKUP || !fees.isEmpty());
    }

    // fee with the highest order minimum
    private Optional<DeliveryFee> getLastDeliveryFee() {
        // Sorting descending and taking the first gives the tier with the largest
        // orderMinimumCents. With tiers {min 0, fee 499} and {min 3000, fee 0}, it returns the
        // 3000 tier. It returns an empty Optional when fees is empty. When two tiers share a
        // minimum, which one comes first depends on the set's iteration order.
        return Stream.of(fees).sorted(JRestaurantSummary::compareByOrderMinimumDescending).findFirst();
    }

    // fee with the lowest order minimum, or a zero fee if there is none
    private DeliveryFee getMinimumDeliveryFee() {
        // The fallback tier has a zero minimum, a zero fee and a null pass. Callers therefore
        // always get a tier back, and an empty fee set reads as free with no minimum.
        return Stream.of(fees).sorted(JRestaurantSummary::compareByOrderMinimum).findFirst()
                .orElse(new DeliveryFee(0L, 0L, null));
    }

    private static Long getFeeCents(DeliveryFee deliveryFee) {
        return deliveryFee.feeCents;
    }

    private static DeliveryFee getBestDeliveryFee(DeliveryFeeDetails deliveryFeeDetails) {
        return deliveryFeeDetails.bestDeliveryFee;
    }

    private static boolean isFreeFee(DeliveryFee fee) {
        // Compares the boxed value with 0L through equals, so feeCents must be non-null.
        return fee.feeCents.equals(0L);
    }

    /**
     * Swapping the operands reverses the natural Long order, so larger minimums sort first.
     */
    private static int compareByOrderMinimumDescending(DeliveryFee lhs, DeliveryFee rhs) {
        return rhs.orderMinimumCents.compareTo(lhs.orderMinimumCents);
    }

    private static int compareByOrderMinimum(DeliveryFee lhs, DeliveryFee rhs) {
        return lhs.orderMinimumCents.compareTo(rhs.orderMinimumCents);
    }

    /**
     * Classifies the pricing from the lowest-minimum tier and the highest-minimum tier. The base
     * fee and the order minimum in the result always come from the lowest-minimum tier. Only
     * bestDeliveryFee can come from the highest-minimum tier.
     */
    public DeliveryFeeDetails getDeliveryFeeDetails() {
        DeliveryFee minimumFee = this.getMinimumDeliveryFee();
        Optional<DeliveryFee> maximumFee = this.getLastDeliveryFee();
        DeliveryFeeDetails.DeliveryFeeType type;
        DeliveryFee bestFee;

        // if the zone has no fee, then the minimum fee is the best fee
        if (this.fees.isEmpty()) {
            type = DeliveryFeeDetails.DeliveryFeeType.EMPTY;
            bestFee = minimumFee;
        } else if (minimumFee.feeCents == 0) {
            if (minimumFee.orderMinimumCents == 0) {
                type = DeliveryFeeDetails.DeliveryFeeType.FREE;
            } else {
                type = DeliveryFeeDetails.DeliveryFeeType.ORDER_MINIMUM_FREE;
            }
            bestFee = minimumFee;
        } else {
            // fees is non-empty in this branch, so maximumFee is present. The orElse only keeps
            // the expression total.
            Long maximumFeeCents = maximumFee.map(JRestaurantSummary::getFeeCents).orElse(minimumFee.feeCents);
            // equals is needed here because both sides are boxed Longs, and == would compare
            // references.
            if (!maximumFeeCents.equals(minimumFee.feeCents)) {
                // The lowest and highest tiers differ in fee, so the best offer is the
                // high-minimum tier. Example: {0, 499} and {2500, 0} give best {2500, 0} and
                // FREE_OVER_DELIVERY_MINIMUM. {1000, 299} and {3000, 99} give
                // REDUCED_OVER_ORDER_MINIMUM.
                bestFee = maximumFee.orElse(minimumFee);
                if (bestFee.feeCents == 0) {
                    if (minimumFee.orderMinimumCents == 0) {
                        type = DeliveryFeeDetails.DeliveryFeeType.FREE_OVER_DELIVERY_MINIMUM;
                    } else {
                        type = DeliveryFeeDetails.DeliveryFeeType.FREE_OVER_ORDER_MINIMUM;
                    }
                } else {
                    if (minimumFee.orderMinimumCents == 0) {
                        type = DeliveryFeeDetails.DeliveryFeeType.REDUCED_OVER_DELIVERY_MINIMUM;
                    } else {
                        type = DeliveryFeeDetails.DeliveryFeeType.REDUCED_OVER_ORDER_MINIMUM;
                    }
                }
            } else {
                // The lowest and highest tiers charge the same nonzero fee, so no cheaper tier is
                // offered. The only distinction left is whether the lowest tier imposes an order
                // minimum.
                if (minimumFee.orderMinimumCents == 0) {
                    type = DeliveryFeeDetails.DeliveryFeeType.REGULAR;
                } else {
                    type = DeliveryFeeDetails.DeliveryFeeType.ORDER_MINIMUM_REGULAR;
                }
                bestFee = minimumFee;
            }
        }

        // For EMPTY, the base fee and the order minimum are both 0 from the fallback tier.
        return new DeliveryFeeDetails(type, minimumFee.feeCents, bestFee, minimumFee.orderMinimumCents);
    }

    /**
     * Returns the best tier only when its fee is zero. That holds for FREE, ORDER_MINIMUM_FREE,
     * both FREE_OVER types and EMPTY, since EMPTY's best tier is the zero fallback. Every other
     * type returns an empty Optional. It recomputes and re-sorts on each call.
     */
    public Optional getFreeDelivery() {
        DeliveryFeeDetails fees = this.getDeliveryFeeDetails();

        return Optional.of(fees)
                .map(JRestaurantSummary::getBestDeliveryFee)
                .filter(JRestaurantSummary::isFreeFee);
    }

    /**
     * isOpen is unboxed and must be non-null. getIsOnline runs only when isOpen is true, because
     * of short-circuit evaluation.
     */
    public boolean getIsOpenAndOnline(OrderType orderType) {
        return isOpen && getIsOnline(orderType);
    }

    /**
     * This is the lowest-minimum tier's order minimum, or 0 when there are no tiers. Each call
     * re-runs the full fee classification.
     */
    public long getOrderMinimumInCents() {
        DeliveryFeeDetails deliveryFee = getDeliveryFeeDetails();
        return deliveryFee.orderMinimum;
    }

    /**
     * Nullable latitude and longitude pair, held as boxed Doubles.
     */
    public static class Location implements Parcelable {
        public final Double latitude;
        public final Double longitude;

        public Location(Double latitude, Double longitude) {
            this.latitude = latitude;
            this.longitude = longitude;
        }

        public ca.lorsazo.customer.shim.restaurant.Location toKt() {
            return new ca.lorsazo.customer.shim.restaurant.Location(latitude, longitude);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // writeValue tags each value with its type, so a null coordinate survives the round
            // trip. The constructor reads latitude and then longitude in this same order.
            dest.writeValue(latitude);
            dest.writeValue(longitude);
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

        public Location(Parcel in) {
            this.latitude = (Double) in.readValue(Double.class.getClassLoader());
            this.longitude = (Double) in.readValue(Double.class.getClassLoader());
        }
    }

    public static class Distance implements Parcelable {
        public enum Unit {
            KM, MI
        }

        public final Double value;
        public final Unit unit;

        public Distance(Double value, Unit unit) {
            this.value = value;
            this.unit = unit;
        }

        public ca.lorsazo.customer.shim.restaurant.Distance toKt() {
            // Maps between the two Unit enums by constant name, so both must declare the same
            // names. unit must be non-null here, since name() is called on it.
            return new ca.lorsazo.customer.shim.restaurant.Distance(value, ca.lorsazo.customer.shim.restaurant.Distance.Unit.valueOf(unit.name()));
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeValue(this.value);
            // -1 marks a null unit. Otherwise the ordinal is read back as an index into
            // Unit.values(), so the writer and the reader need the same constant order.
            dest.writeInt(this.unit == null ? -1 : this.unit.ordinal());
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

        public Distance(Parcel in) {
            this.value = (Double) in.readValue(Double.class.getClassLoader());
            int tmpUnit = in.readInt();
            // Rebuilds the unit from the index that writeToParcel stored. -1 gives back null.
            this.unit = tmpUnit == -1 ? null : Unit.values()[tmpUnit];
        }
    }

    /**
     * Represents 3 different image sizes for the restaurant's menu
     */
    public static class Images implements Parcelable {
        public final String menuSmallUrl;
        public final String menuMediumUrl;
        public final String menuLargeUrl;

        public Images(String menuSmallUrl, String menuMediumUrl, String menuLargeUrl) {
            this.menuSmallUrl = menuSmallUrl;
            this.menuMediumUrl = menuMediumUrl;
            this.menuLargeUrl = menuLargeUrl;
        }

        public ca.lorsazo.customer.shim.restaurant.Images toKt() {
            return new ca.lorsazo.customer.shim.restaurant.Images(menuSmallUrl, menuMediumUrl, menuLargeUrl);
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
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // writeString accepts null, and readString returns it, so any of the three URLs may be
            // absent.
            dest.writeString(menuSmallUrl);
            dest.writeString(menuMediumUrl);
            dest.writeString(menuLargeUrl);
        }

        public Images(Parcel in) {
            this.menuSmallUrl = in.readString();
            this.menuMediumUrl = in.readString();
            this.menuLargeUrl = in.readString();
        }
    }

    /**
     * One pricing tier: the order subtotal in cents needed to qualify, the delivery fee in cents
     * charged at that tier, and a pass string.
     */
    public static class DeliveryFee implements Parcelable {
        public final Long orderMinimumCents;
        public final Long feeCents;
        public final String pass;

        public DeliveryFee(Long orderMinimumCents, Long feeCents, String pass) {
            this.orderMinimumCents = orderMinimumCents;
            this.feeCents = feeCents;
            this.pass = pass;
        }

        public ca.lorsazo.customer.shim.restaurant.DeliveryFee toKt() {
            return new ca.lorsazo.customer.shim.restaurant.DeliveryFee(orderMinimumCents, feeCents, pass);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // pass goes into the parcel first, before the two amounts. The Parcel constructor
            // reads it first through readNullable, and it must stay in step with this call.
            ExtensionsKt.writeNullable(dest, this.pass, (parcel, s) -> {
                parcel.writeString(s);
                return null;
            });
            // The amounts go through writeValue, so null minimums or fees are kept as null.
            dest.writeValue(this.orderMinimumCents);
            dest.writeValue(this.feeCents);
        }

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

        public DeliveryFee(Parcel in) {
            this.pass = ExtensionsKt.readNullable(in, parcel -> parcel.readString());
            this.orderMinimumCents = (Long) in.readValue(Long.class.getClassLoader());
            this.feeCents = (Long) in.readValue(Long.class.getClassLoader());
        }
    }

    public static class DeliveryFeeDetails implements Parcelable {
        /**
         * Parcels store these constants by ordinal, so inserting or reordering constants changes
         * how existing parcel data decodes.
         */
        public enum DeliveryFeeType {
            REGULAR, FREE, REDUCED_OVER_DELIVERY_MINIMUM, FREE_OVER_DELIVERY_MINIMUM,
            ORDER_MINIMUM_REGULAR, ORDER_MINIMUM_FREE, REDUCED_OVER_ORDER_MINIMUM, FREE_OVER_ORDER_MINIMUM, EMPTY
        }

        public final DeliveryFeeType type;
        /**
         * Fee in cents of the lowest-minimum tier, which is 0 when there are no tiers.
         */
        public final long baseDeliveryFee;
        /**
         * Tier the customer can reach at best. It is the highest-minimum tier when that tier's fee
         * differs from the lowest tier's fee, and otherwise the lowest-minimum tier.
         */
        public final DeliveryFee bestDeliveryFee;
        /**
         * Order minimum in cents of the lowest-minimum tier.
         */
        public final long orderMinimum;

        public DeliveryFeeDetails(DeliveryFeeType type, long baseDeliveryFee, DeliveryFee bestDeliveryFee, long orderMinimum) {
            this.type = type;
            this.baseDeliveryFee = baseDeliveryFee;
            this.bestDeliveryFee = bestDeliveryFee;
            this.orderMinimum = orderMinimum;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Same -1 sentinel for a null type as Distance uses for its unit.
            dest.writeInt(this.type == null ? -1 : this.type.ordinal());
            dest.writeLong(this.baseDeliveryFee);
            // writeParcelable records the object's class along with its fields. The constructor
            // reads it back with DeliveryFee's class loader.
            dest.writeParcelable(this.bestDeliveryFee, flags);
            dest.writeLong(this.orderMinimum);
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

        public DeliveryFeeDetails(Parcel in) {
            int tmpType = in.readInt();
            this.type = tmpType == -1 ? null : DeliveryFeeType.values()[tmpType];
            this.baseDeliveryFee = in.readLong();
            this.bestDeliveryFee = in.readParcelable(DeliveryFee.class.getClassLoader());
            this.orderMinimum = in.readLong();
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The constructor below reads these fields in exactly this sequence. Adding, removing or
        // reordering a write here without the matching read there shifts every later field.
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
        // promotionId fills two slots in the parcel, here and after location, and the constructor
        // reads both. Keep both slots on both sides, or every later field is misread.
        dest.writeString(this.promotionId);
        dest.writeParcelable(this.distance, flags);
        dest.writeValue(this.skipScore);
        // Parcel has no set writer, so the fees are copied into a list in the set's iteration
        // order.
        dest.writeList(new ArrayList(this.fees));
        // Paired with createStringArrayList in the constructor, which returns null when a null
        // list was written.
        dest.writeStringList(this.cuisines);
        dest.writeParcelable(this.images, flags);
        // Written as a raw float with no null marker, to match readFloat.
        dest.writeFloat(this.defaultSort);
        dest.writeValue(this.defaultSortV2);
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
        dest.writeValue(this.isRetailMenu);
        dest.writeString(this.deliveryPackage);
        dest.writeString(this.primaryCuisine);
        dest.writeString(this.secondaryCuisine);
    }

    /**
     * Mirrors writeToParcel field by field. The later of the two promotionId reads is the value
     * that remains.
     */
    public JRestaurantSummary(Parcel in) {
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
        List<DeliveryFee> deliveryFees = new ArrayList<>();
        // readList fills the list with DeliveryFee objects created through that class's CREATOR,
        // using DeliveryFee's class loader.
        in.readList(deliveryFees, DeliveryFee.class.getClassLoader());

        // Each tier read back is a new instance, and DeliveryFee as shown does not override
        // equals, so no tiers merge when they go into the set.
        this.fees = new HashSet<>(deliveryFees);
        this.cuisines = in.createStringArrayList();
        this.images = in.readParcelable(Images.class.getClassLoader());
        this.defaultSort = in.readFloat();
        // Read through readValue, so a null written for defaultSortV2 comes back as null.
        this.defaultSortV2 = (Float) in.readValue(Float.class.getClassLoader());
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
        this.isRetailMenu = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.deliveryPackage = in.readString();
        this.primaryCuisine = in.readString();
        this.secondaryCuisine = in.readString();
    }

    /**
     * Android looks up this static CREATOR field to rebuild instances. Each instance is built by
     * the Parcel constructor above.
     */
    public static final Creator<JRestaurantSummary> CREATOR = new Creator<JRestaurantSummary>() {
        @Override
        public JRestaurantSummary createFromParcel(Parcel source) {
            return new JRestaurantSummary(source);
        }

        @Override
        public JRestaurantSummary[] newArray(int size) {
            return new JRestaurantSummary[size];
        }
    };
}

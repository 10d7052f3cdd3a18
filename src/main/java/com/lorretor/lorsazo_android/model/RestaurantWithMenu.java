/*
 * Restaurant model that extends the summary with the menu, opening hours, timezone, payment types,
 * custom taxes, funded offers and an opening timestamp. It also carries a server-sent hazard
 * message. Instances travel between Android components as Parcelables: the superclass writes its
 * fields first, then this class appends its own in a fixed order that the Parcel constructor reads
 * back. getCalculatedHazardMessage picks the warning shown for an order type, and
 * openStatusForParams decides whether ordering is allowed at a given time. toKt converts the whole
 * object, including the nested Hours, distance and fees, into the Kotlin restaurant model.
 */
package com.lorretor.lorsazo_android.model;

import ca.lorsazo.customer.shim.order.OrderType;
import android.content.res.Resources;
import android.os.Parcel;
import android.os.Parcelable;

import arrow.core.None;
import arrow.core.Option;
import arrow.core.OptionKt;
import arrow.core.Some;

import ca.lorsazo.customer.features.payment.model.AcceptedPaymentTypes;
import ca.lorsazo.customer.features.restaurantoffers.model.RestaurantFundedOffers;
import ca.lorsazo.customer.features.restaurants.model.RestaurantCustomTax;
import ca.lorsazo.customer.features.restaurants.model.RestaurantType;

import com.annimon.stream.Optional;
import com.annimon.stream.Stream;
import com.lorretor.lorsazo_android.R;
import com.lorretor.lorsazo_android.managers.OrderManager;
import com.lorretor.lorsazo_android.managers.models.RequestedTime;

import java.util.List;

import kotlin.NoWhenBranchMatchedException;

public class RestaurantWithMenu extends RestaurantSummary {
    /**
     * IANA-style zone string passed through unchanged to the Kotlin model; nothing here parses it.
     */
    public final String timezone;
    public final Menu menu;
    public final List<Hours> hoursAvailable;
    public final boolean invalidOrderTime;
    public final String hazardMessage;
    public final AcceptedPaymentTypes acceptedPaymentTypes;
    /**
     * Epoch milliseconds before which ordering is refused by openStatusForParams; null disables
     * that time check entirely.
     */
    public final Long opensAt;
    public final boolean acceptsAlcoholStackedOrder;
    public final List<RestaurantCustomTax> restaurantCustomTaxes;
    public final RestaurantFundedOffers activeRestaurantOffers;

    public RestaurantWithMenu(final RestaurantSummary restaurantSummary, final String timezone, final Menu menu, final String hazardMessage, final List<Hours> hoursAvailable, final boolean invalidOrderTime, final AcceptedPaymentTypes acceptedPaymentTypes,
                              final Boolean acceptsPickup, final Long opensAt, final boolean acceptsAlcoholStackedOrder, final List<RestaurantCustomTax> restaurantCustomTaxes, final RestaurantFundedOffers activeRestaurantOffers, final boolean isNew) {
        super(restaurantSummary.id, restaurantSummary.name, restaurantSummary.locationName, restaurantSummary.logoUrl, restaurantSummary.streetAddress, restaurantSummary.isDelco, restaurantSummary.online, restaurantSummary.isOpen,
                restaurantSummary.hasMenuPhoto, restaurantSummary.estimatedTime, restaurantSummary.minEstimatedTime, restaurantSummary.maxEstimatedTime, restaurantSummary.distance, restaurantSummary.skipScore, restaurantSummary.fees,
                restaurantSummary.cuisines, restaurantSummary.images, restaurantSummary.defaultSort, restaurantSummary.defaultSortV2, restaurantSummary.restaurantGroupId, restaurantSummary.location, restaurantSummary.promotionId,
                restaurantSummary.hasRealImage, restaurantSummary.isNew, restaurantSummary.alcoholLicense, restaurantSummary.acceptsPickup, restaurantSummary.menuItemSpecialInstructions, restaurantSummary.isFavourite, restaurantSummary.restaurantType);
        this.timezone = timezone;
        this.menu = menu;
        this.hazardMessage = hazardMessage;
        this.hoursAvailable = hoursAvailable;
        this.invalidOrderTime = invalidOrderTime;
        this.acceptedPaymentTypes = acceptedPaymentTypes;
        this.acceptsPickup = acceptsPickup;
        this.opensAt = opensAt;
        this.acceptsAlcoholStackedOrder = acceptsAlcoholStackedOrder;
        this.restaurantCustomTaxes = restaurantCustomTaxes;
        this.activeRestaurantOffers = activeRestaurantOffers;
        this.isNew = isNew;
    }

    /**
     * Must read fields in exactly the order writeToParcel writes them, after the superclass has
     * consumed its own part; reordering either side shifts every following value.
     */
    public RestaurantWithMenu(Parcel in) {
        super(in);
        this.timezone = in.readString();
        this.menu = in.readParcelable(Menu.class.getClassLoader());
        this.hoursAvailable = in.createTypedArrayList(Hours.CREATOR);
        // Booleans travel as one byte, 1 for true and 0 for false, matching writeToParcel.
        this.invalidOrderTime = in.readByte() != 0;
        this.hazardMessage = in.readString();
        this.acceptedPaymentTypes = in.readParcelable(AcceptedPaymentTypes.class.getClassLoader());
        this.acceptsPickup = in.readByte() != 0;
        // readValue pairs with writeValue, which stores a type tag, so a null opensAt survives the
        // round trip as null.
        this.opensAt = (Long) in.readValue(Long.class.getClassLoader());
        this.acceptsAlcoholStackedOrder = in.readByte() != 0;
        this.restaurantCustomTaxes = in.createTypedArrayList(RestaurantCustomTax.CREATOR);
        this.activeRestaurantOffers = in.readParcelable(RestaurantFundedOffers.class.getClassLoader());
    }

    /**
     * Checks conditions in a fixed priority and returns the first match, so earlier warnings hide
     * later ones. For example, a delivery order with no fee tiers gets the outside-zone message
     * even when the restaurant is also offline. Returns empty when nothing applies.
     */
    public Optional<String> getCalculatedHazardMessage(final Resources resources, OrderType orderType, boolean isAdvancedOrder) {
        final String hazardMessage;
        boolean isDeliveryOrder = orderType == OrderType.DELIVERY;

        // An empty fee list for a delivery order is read as the address lying outside every
        // delivery zone; pickup orders skip this check.
        if (isDeliveryOrder && fees.isEmpty()) {
            hazardMessage = resources.getString(R.string.rwm_outside_delivery_zone);
        } else if (!online) {
            hazardMessage = resources.getString(R.string.rwm_offline);
        } else if (!isOpen && isAdvancedOrder) {
            hazardMessage = resources.getString(isDeliveryOrder ? R.string.rwm_closed_advanced_delivery
                    : R.string.rwm_closed_advanced_pickup);
        } else if (!isOpen) {
            // For a delivery order both branches give the same closed-ASAP delivery message;
            // acceptsPickup only changes the text for non-delivery orders.
            if (acceptsPickup) {
                hazardMessage = resources.getString(isDeliveryOrder ? R.string.rwm_closed_asap_delivery
                        : R.string.rwm_closed_asap_pickup);
            } else {
                hazardMessage = resources.getString(isDeliveryOrder ? R.string.rwm_closed_asap_delivery
                        : R.string.rwm_closed_unavailable_pickup);
            }
        } else if (isDeliveryOrder && isDelco) {
            // Only an open, online, delco restaurant on a delivery order shows the server-provided
            // hazard text, which may itself be null and so yield an empty result.
            hazardMessage = this.hazardMessage;
        } else {
            hazardMessage = null;
        }
        return Optional.ofNullable(hazardMessage);
    }

    /**
     * Without opensAt the superclass open-and-online check alone decides. With opensAt, the
     * requested time, or the current clock when none is given, must be strictly after opensAt. For
     * example, with opensAt = 1000 a request at 1000 is refused and one at 1001 passes if the
     * restaurant is open and online.
     */
    public boolean openStatusForParams(OrderType orderType, Optional<RequestedTime> requestedTimeOptional) {
        if (opensAt == null) {
            return getIsOpenAndOnline(orderType);
        } else {

            if (requestedTimeOptional.isPresent()) {
                // Compares the requested time's epoch milliseconds; the equal case counts as not
                // yet open.
                if (!getIsOpenAndOnline(orderType) || requestedTimeOptional.get().requestedTime().toInstant().toEpochMilli() <= opensAt) {
                    return false;
                }
            } else {
                if (!getIsOpenAndOnline(orderType) || System.currentTimeMillis() <= opensAt) {
                    return false;
                }
            }
            return true;
        }
    }

    public static final Creator<RestaurantWithMenu> CREATOR = new Creator<RestaurantWithMenu>() {
        @Override
        public RestaurantWithMenu createFromParcel(Parcel source) {
            return new RestaurantWithMenu(source);
        }

        @Override
        public RestaurantWithMenu[] newArray(int size) {
            return new RestaurantWithMenu[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Superclass data goes first so the Parcel constructor's super(in) consumes it before this
     * class's fields.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.timezone);
        dest.writeParcelable(this.menu, flags);
        dest.writeTypedList(this.hoursAvailable);
        dest.writeByte(this.invalidOrderTime ? (byte) 1 : (byte) 0);
        dest.writeString(this.hazardMessage);
        dest.writeParcelable(this.acceptedPaymentTypes, flags);
        dest.writeByte(this.acceptsPickup ? (byte) 1 : (byte) 0);
        // writeValue rather than writeLong so a null opensAt is preserved.
        dest.writeValue(this.opensAt);
        dest.writeByte(this.acceptsAlcoholStackedOrder ? (byte) 1 : (byte) 0);
        dest.writeTypedList(this.restaurantCustomTaxes);
        dest.writeParcelable(this.activeRestaurantOffers, flags);
    }

    /**
     * One opening window whose open and close times are nullable Longs, parcelled with writeValue
     * so nulls round-trip.
     */
    public static class Hours implements Parcelable {
        public final Long openTime;
        public final Long closeTime;

        public Hours(final Long openTime, final Long closeTime) {
            this.openTime = openTime;
            this.closeTime = closeTime;
        }

        public Hours(Parcel in) {
            this.openTime = (Long) in.readValue(Long.class.getClassLoader());
            this.closeTime = (Long) in.readValue(Long.class.getClassLoader());
        }

        public static final Creator<Hours> CREATOR = new Creator<Hours>() {
            @Override
            public Hours createFromParcel(Parcel source) {
                return new Hours(source);
            }

            @Override
            public Hours[] newArray(int size) {
                return new Hours[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeValue(this.openTime);
            dest.writeValue(this.closeTime);
        }

        /**
         * Unboxes both times with longValue, so a null openTime or closeTime throws
         * NullPointerException here.
         */
        public ca.lorsazo.customer.menu.core.models.Hours toKt() {
            return new ca.lorsazo.customer.menu.core.models.Hours(
                    this.openTime.longValue(),
                    this.closeTime.longValue()
            );
        }

    }

    /**
     * Builds the Kotlin restaurant model. Nullable Java fields are turned into arrow Options or
     * defaults, and enums are mapped by constant name, so each Kotlin enum must define the same
     * names or valueOf throws IllegalArgumentException.
     */
    public ca.lorsazo.customer.features.restaurants.model.RestaurantWithMenu toKt() {
        Option distanceOption = OptionKt.toOption(this.distance);
        Option topLevelDistanceOption = distanceOption;
        // Convert the distance to its Kotlin model when present
        if (!(distanceOption instanceof None)) {
            if (!(distanceOption instanceof Some)) {
                // Option is sealed into None and Some, so this branch only mirrors a Kotlin when's
                // exhaustiveness check.
                throw new NoWhenBranchMatchedException();
            }
            RestaurantSummary.Distance d = (RestaurantSummary.Distance) ((Some) distanceOption).getT();
            // Rebuilds the distance with the unit mapped by name onto the shim Distance.Unit enum.
            topLevelDistanceOption = new Some<>(new ca.lorsazo.customer.shim.restaurant.Distance(d.value, ca.lorsazo.customer.shim.restaurant.Distance.Unit.valueOf(d.unit.name())));
        }

        // A null fee list becomes an empty list; the third DeliveryFee argument is always passed
        // as null.
        List<ca.lorsazo.customer.shim.restaurant.DeliveryFee> fees = Stream.ofNullable(this.fees).map(fee -> new ca.lorsazo.customer.shim.restaurant.DeliveryFee(fee.orderMinimumCents, fee.feeCents, null)).toList();

        ca.lorsazo.customer.features.restaurantdetails.model.Menu menuOption = this.menu.toKt();

        // A null hours list becomes empty; each entry is converted by Hours.toKt and throws if
        // either time is null.
        List<ca.lorsazo.customer.menu.core.models.Hours> hours =
                Stream.ofNullable(this.hoursAvailable)
                        .map(RestaurantWithMenu.Hours::toKt)
                        .toList();

        Option<RestaurantFundedOffers> offers = OptionKt.toOption(this.activeRestaurantOffers);

        // A missing restaurant type defaults to UNKNOWN before being mapped by name.
        RestaurantType restaurantType = this.restaurantType == null ? RestaurantType.UNKNOWN : this.restaurantType;
        AcceptedPaymentTypes payments = this.acceptedPaymentTypes;

        // Nullable Boolean flags such as isNew, hasMenuPhoto and menuItemSpecialInstructions
        // default to false here, while a missing distance or offer passes through as null.
        return new ca.lorsazo.customer.features.restaurants.model.RestaurantWithMenu(
                this.id,
                this.name,
                this.skipScore,
                this.locationName,
                this.streetAddress,
                this.isDelco,
                this.online,
                this.isOpen,
                (ca.lorsazo.customer.shim.restaurant.Distance) topLevelDistanceOption.orNull(),
                fees,
                this.logoUrl,
                this.cuisines,
                this.estimatedTime,
                this.restaurantGroupId,
                new ca.lorsazo.customer.shim.restaurant.Images(this.images.menuSmallUrl, this.images.menuMediumUrl, this.images.menuLargeUrl),
                this.defaultSort,
                this.defaultSortV2,
                this.minEstimatedTime,
                this.maxEstimatedTime,
                new ca.lorsazo.customer.shim.restaurant.Location(this.location.latitude, this.location.longitude),
                this.promotionId,
                this.isNew != null ? this.isNew : false,
                this.alcoholLicense,
                ca.lorsazo.customer.shim.restaurant.RestaurantType.valueOf(restaurantType.name()),
                this.hasMenuPhoto != null ? this.hasMenuPhoto : false,
                this.opensAt,
                this.timezone,
                menuOption,
                hours,
                this.invalidOrderTime,
                this.acceptsPickup,
                this.hazardMessage,
                new ca.lorsazo.customer.payment.api.model.AcceptedPaymentTypes(payments.getCash(), payments.getCreditCard(), payments.getAndroidPay()),
                this.menuItemSpecialInstructions != null ? this.menuItemSpecialInstructions : false,
                this.acceptsAlcoholStackedOrder,
                this.restaurantCustomTaxes,
                offers.orNull(),
                this.isFavourite,
                null,
                null,
                null,
                null
        );
    }

}

/*
 * A restaurant summary is extended with menu, hours, payment, tax, offer and opening-time data,
 * carried between Android components as a `Parcelable`. The `Parcel` constructor and
 * `writeToParcel` must read and write fields in the same order, after the superclass part.
 * `getCalculatedHazardMessage` picks one user-facing status string from the open, online, fee and
 * pickup flags. `openStatusForParams` adds an `opensAt` cutoff on top of the inherited open check.
 * `toKt` copies everything into a `RestaurantWithMenu`, swapping nullable values for defaults.
 */
package com.lorretor.lorsazo_android.model;

import android.content.res.Resources;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import ca.lorsazo.customer.features.order.model.RequestedTime;
import ca.lorsazo.customer.features.restaurantdetails.model.Menu;
import ca.lorsazo.customer.features.restaurantoffers.model.RestaurantFundedOffers;
import ca.lorsazo.customer.features.restaurants.model.RestaurantCustomTax;
import ca.lorsazo.customer.features.restaurants.model.RestaurantWithMenu;
import ca.lorsazo.customer.payment.api.model.AcceptedPaymentTypes;
import ca.lorsazo.customer.shim.order.OrderType;
import ca.lorsazo.customer.shim.restaurant.JRestaurantSummary;
import ca.lorsazo.customer.shim.restaurant.RestaurantType;

import com.annimon.stream.Optional;
import com.annimon.stream.Stream;
import com.lorretor.lorsazo_android.R;

import java.util.Collections;
import java.util.List;

public class JRestaurantWithMenu extends JRestaurantSummary {

  /**
   * The Android `Parcelable` contract requires this static creator; it rebuilds instances through
   * the `Parcel` constructor.
   */
  public static final Creator<JRestaurantWithMenu> CREATOR = new Creator<JRestaurantWithMenu>() {
    @Override
    public JRestaurantWithMenu createFromParcel(Parcel in) {
      return new JRestaurantWithMenu(in);
    }

    @Override
    public JRestaurantWithMenu[] newArray(int size) {
      return new JRestaurantWithMenu[size];
    }
  };
  public final String timezone;
  public final Menu menu;
  public final String hazardMessage;
  public final List<Hours> hoursAvailable;
  public final boolean invalidOrderTime;
  public final AcceptedPaymentTypes acceptedPaymentTypes;
  /**
   * A nullable epoch-millisecond instant: `openStatusForParams` compares it against
   * epoch-millisecond times, and null means no opening cutoff applies.
   */
  public final Long opensAt;
  public final boolean acceptsAlcoholStackedOrder;
  public final List<RestaurantCustomTax> restaurantCustomTaxes;

  @Nullable
  public final RestaurantFundedOffers activeRestaurantOffers;

  /**
   * Every summary field goes to the superclass unchanged, and then `acceptsPickup` and `isNew` are
   * overwritten with the explicit arguments, so the arguments win over the summary's values.
   */
  public JRestaurantWithMenu(JRestaurantSummary restaurantSummary,
                             String timezone,
                             Menu menu,
                             String hazardMessage,
                             List<Hours> hoursAvailable,
                             boolean invalidOrderTime,
                             AcceptedPaymentTypes acceptedPaymentTypes,
                             Boolean acceptsPickup,
                             Long opensAt,
                             boolean acceptsAlcoholStackedOrder,
                             List<RestaurantCustomTax> restaurantCustomTaxes,
                             @Nullable RestaurantFundedOffers activeRestaurantOffers,
                             boolean isNew) {
    super(restaurantSummary.id,
        restaurantSummary.name,
        restaurantSummary.locationName,
        restaurantSummary.logoUrl,
        restaurantSummary.streetAddress,
        restaurantSummary.isDelco,
        restaurantSummary.online,
        restaurantSummary.isOpen,
        restaurantSummary.hasMenuPhoto,
        restaurantSummary.estimatedTime,
        restaurantSummary.minEstimatedTime,
        restaurantSummary.maxEstimatedTime,
        restaurantSummary.distance,
        restaurantSummary.skipScore,
        restaurantSummary.fees,
        restaurantSummary.cuisines,
        restaurantSummary.images,
        restaurantSummary.defaultSort,
        restaurantSummary.defaultSortV2,
        restaurantSummary.restaurantGroupId,
        restaurantSummary.location,
        restaurantSummary.promotionId,
        restaurantSummary.hasRealImage,
        restaurantSummary.isNew,
        restaurantSummary.alcoholLicense,
        restaurantSummary.acceptsPickup,
        restaurantSummary.menuItemSpecialInstructions,
        restaurantSummary.isFavourite,
        restaurantSummary.restaurantType,
        restaurantSummary.isRetailMenu,
        restaurantSummary.deliveryPackage,
        restaurantSummary.primaryCuisine,
        restaurantSummary.secondaryCuisine);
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
   * The superclass reads its fields first, then this constructor reads the rest in the exact order
   * `writeToParcel` writes them; any change in one must be mirrored in the other.
   */
  public JRestaurantWithMenu(Parcel in) {
    super(in);
    timezone = in.readString();
    menu = in.readParcelable(Menu.class.getClassLoader());
    hoursAvailable = in.createTypedArrayList(Hours.CREATOR);
    invalidOrderTime = in.readByte() != 0;
    hazardMessage = in.readString();
    acceptedPaymentTypes = in.readParcelable(AcceptedPaymentTypes.class.getClassLoader());
    acceptsPickup = in.readByte() != 0;
    // `readValue` pairs with `writeValue`, so a null `opensAt` comes back as null instead of zero.
    opensAt = (Long) in.readValue(Long.class.getClassLoader());
    acceptsAlcoholStackedOrder = in.readByte() != 0;
    restaurantCustomTaxes = in.createTypedArrayList(RestaurantCustomTax.CREATOR);
    activeRestaurantOffers = in.readParcelable(RestaurantFundedOffers.class.getClassLoader());
  }

  /**
   * The branches are checked in priority order. The outside-delivery-zone case (delivery with no
   * fees) comes first, then offline, then closed advance orders, then closed ASAP orders. For an
   * open restaurant, the stored hazard message is used only for delivery from a delco restaurant,
   * otherwise null, which gives an empty `Optional`. Example: pickup, online, closed, not advance,
   * `acceptsPickup` false gives `rwm_closed_unavailable_pickup`.
   */
  public Optional<String> getCalculatedHazardMessage(Resources getResources,
                                                     OrderType orderType,
                                                     boolean isAdvanceOrder) {
    boolean isDelivery = orderType == OrderType.DELIVERY;
    return Optional.ofNullable(isDelivery && fees.isEmpty() ? getResources.getString(R.string.rwm_outside_delivery_zone) // isOutsideDeliveryZone
        :
        !online ? getResources.getString(R.string.rwm_offline) // isOffline
            :
            (!isOpen && isAdvanceOrder ? // isAdvanceOrder
                getResources.getString(isDelivery ? // isDelivery
                    R.string.rwm_closed_advanced_delivery : R.string.rwm_closed_advanced_pickup)
                : (!isOpen ? // is ASAP Order basically
                    (
                        acceptsPickup ?
                            getResources.getString(isDelivery ? // isDelivery
                                R.string.rwm_closed_asap_delivery
                                : R.string.rwm_closed_asap_pickup) : getResources.getString(isDelivery ?
                            // isDelivery
                            R.string.rwm_closed_asap_delivery : R.string.rwm_closed_unavailable_pickup)
                    )
                    : (
                        (isDelivery && isDelco) ?
                            hazardMessage : null  // default behaviour
                    )
                )
            )
    );
  }

  /**
   * With an `opensAt` set, the inherited open-and-online check must pass and the target time must
   * be strictly later than `opensAt`. The target time is the requested time if one is present,
   * else the current time. Example: `opensAt` 1000 and a requested time of exactly 1000 gives
   * false.
   */
  public boolean openStatusForParams(OrderType orderType,
                                     Optional<RequestedTime> requestedTime) {
    if (opensAt != null) {
      if (requestedTime.isPresent()) {
        return (
            getIsOpenAndOnline(orderType) &&
                requestedTime.get().getRequestedTime()
                    .toInstant()
                    .toEpochMilli() > opensAt
        );
      } else {
        return (
            getIsOpenAndOnline(orderType) &&
                System.currentTimeMillis() > opensAt
        );
      }
    } else {
      return getIsOpenAndOnline(orderType);
    }
  }

  /**
   * Field order here defines the parcel layout read by the `Parcel` constructor; booleans go out
   * as single bytes, 1 for true and 0 for false.
   */
  @Override
  public void writeToParcel(Parcel dest, int flags) {
    super.writeToParcel(dest, flags);
    dest.writeString(timezone);
    dest.writeParcelable(menu, flags);
    dest.writeTypedList(hoursAvailable);
    dest.writeByte((byte) (invalidOrderTime ? 1 : 0));
    dest.writeString(hazardMessage);
    dest.writeParcelable(acceptedPaymentTypes, flags);
    dest.writeByte((byte) (acceptsPickup ? 1 : 0));
    // `writeValue` tags the value with its type, so a null `opensAt` survives the round trip.
    dest.writeValue(opensAt);
    dest.writeByte((byte) (acceptsAlcoholStackedOrder ? 1 : 0));
    dest.writeTypedList(restaurantCustomTaxes);
    dest.writeParcelable(activeRestaurantOffers, flags);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * Arguments are positional, so their order must match the `RestaurantWithMenu` constructor. Null
   * distance stays null, while null fees and null hours become empty lists. Null Booleans become
   * false and a null restaurant type becomes `UNKNOWN`.
   */
  public RestaurantWithMenu toKt() {
    return new RestaurantWithMenu(id,
        name,
        skipScore,
        locationName,
        streetAddress,
        isDelco,
        online,
        isOpen,
        Optional.ofNullable(distance).map(Distance::toKt).orElse(null),
        Stream.of(Optional.ofNullable(fees).orElse(Collections.emptySet()))
            .map(JRestaurantSummary.DeliveryFee::toKt)
            .toList(),
        logoUrl,
        cuisines,
        estimatedTime,
        restaurantGroupId,
        images.toKt(),
        defaultSort,
        defaultSortV2,
        minEstimatedTime,
        maxEstimatedTime,
        location.toKt(),
        promotionId,
        Optional.ofNullable(isNew).orElse(false),
        alcoholLicense,
        Optional.ofNullable(restaurantType).orElse(RestaurantType.UNKNOWN),
        Optional.ofNullable(hasMenuPhoto).orElse(false),
        opensAt,
        timezone,
        menu,
        Stream.of(Optional.ofNullable(hoursAvailable).orElse(Collections.emptyList()))
            .map(Hours::toKt)
            .toList(),
        invalidOrderTime,
        acceptsPickup,
        hazardMessage,
        acceptedPaymentTypes,
        Optional.ofNullable(menuItemSpecialInstructions).orElse(false),
        acceptsAlcoholStackedOrder,
        restaurantCustomTaxes,
        activeRestaurantOffers,
        isFavourite,
        Optional.ofNullable(isRetailMenu).orElse(false),
        deliveryPackage,
        primaryCuisine,
        secondaryCuisine);
  }

  /**
   * An opening and closing time pair. Both values are nullable `Long`s and are parcelled with
   * `writeValue`, so missing times stay null.
   */
  public static class Hours implements Parcelable {
    public final Long openTime;
    public final Long closeTime;

    public Hours(Long openTime, Long closeTime) {
      this.openTime = openTime;
      this.closeTime = closeTime;
    }

    /**
     * The times are copied unchanged into the menu-core `Hours` model, nulls included.
     */
    public ca.lorsazo.customer.menu.core.models.Hours toKt() {
      return new ca.lorsazo.customer.menu.core.models.Hours(openTime,
          closeTime);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
      dest.writeValue(openTime);
      dest.writeValue(closeTime);
    }

    @Override
    public int describeContents() {
      return 0;
    }

    /**
     * Reads `openTime` then `closeTime`, the same order `writeToParcel` writes them.
     */
    public Hours(Parcel in) {
      openTime = (Long) in.readValue(Long.class.getClassLoader());
      closeTime = (Long) in.readValue(Long.class.getClassLoader());
    }

    /**
     * `createTypedArrayList` in the outer `Parcel` constructor uses this creator to rebuild each
     * entry of `hoursAvailable`.
     */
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
  }
}

/*
 * Holds one snapshot of an order's tracking state as a value: the detailed order, restaurant,
 * delivery, courier, an estimated time, four flags, and optional extras such as a hazard message,
 * map settings, review status and rewards details. The nested Builder gathers the values. Its
 * build checks five of them and passes all seventeen by position to the AutoValue_OrderTrackerData
 * constructor. Those five are primitives on the value side but boxed in the builder, so build can
 * tell "never set" apart from false or 0. equals, hashCode and toString cover all seventeen
 * properties in one shared order.
 */
package com.lorretor.lorsazo_android.model.ordertracker;

import ca.lorsazo.customer.features.order.model.OrderRewardsDetails;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.lorretor.lorsazo_android.api.response.OrderDetailed;
import java.io.IOException;

/**
 * The value half of OrderTrackerData that AutoValue makes (AutoValue_OrderTrackerData adds the rest): the properties, equals/hashCode/toString over them, and the builder.
 */
abstract class $AutoValue_OrderTrackerData extends OrderTrackerData {

  /**
   * The reference-typed properties may be null. equals and hashCode treat null as a value of its
   * own rather than failing on it.
   */
  private final OrderDetailed order;
  private final Restaurant restaurant;
  private final DeliverySummary delivery;
  private final Courier courier;
  /**
   * A primitive, so it is never null here, and equality compares the raw long value.
   */
  private final long estimatedTime;
  /**
   * The four flags are primitives on the value side. The builder makes sure each was given
   * explicitly before an instance is built.
   */
  private final boolean showIntro;
  private final boolean shouldShowRAFTile;
  private final boolean isLateConfirmation;
  private final boolean restaurantIsBusy;
  private final String hazardMessage;
  /**
   * A boxed Long, unlike estimatedTime, so null is allowed. equals compares it with Long.equals.
   */
  private final Long nonDelcoDeliveryStartedDrivingTime;
  private final Integer referrerBonus;
  private final EstimatedTimePadding estimatedTimePadding;
  private final MapSettings mapSettings;
  /**
   * A nested ReviewStatus value. Its own equals and hashCode feed into this object's equals and
   * hashCode.
   */
  private final ReviewStatus reviewStatus;
  /**
   * A boxed Boolean, so it holds one of three states: true, false or null. Null equals only null.
   */
  private final Boolean disableSelfCancellation;
  private final OrderRewardsDetails orderRewardsDetails;

  /**
   * Assigns each argument without checks. Four booleans sit next to each other in the list, so a
   * swapped flag still compiles, and callers must keep to this order.
   */
  $AutoValue_OrderTrackerData(OrderDetailed order, Restaurant restaurant, DeliverySummary delivery, Courier courier, long estimatedTime, boolean showIntro, boolean shouldShowRAFTile, boolean isLateConfirmation, boolean restaurantIsBusy, String hazardMessage, Long nonDelcoDeliveryStartedDrivingTime, Integer referrerBonus, EstimatedTimePadding estimatedTimePadding, MapSettings mapSettings, ReviewStatus reviewStatus, Boolean disableSelfCancellation, OrderRewardsDetails orderRewardsDetails) {
    this.order = order;
    this.restaurant = restaurant;
    this.delivery = delivery;
    this.courier = courier;
    this.estimatedTime = estimatedTime;
    this.showIntro = showIntro;
    this.shouldShowRAFTile = shouldShowRAFTile;
    this.isLateConfirmation = isLateConfirmation;
    this.restaurantIsBusy = restaurantIsBusy;
    this.hazardMessage = hazardMessage;
    this.nonDelcoDeliveryStartedDrivingTime = nonDelcoDeliveryStartedDrivingTime;
    this.referrerBonus = referrerBonus;
    this.estimatedTimePadding = estimatedTimePadding;
    this.mapSettings = mapSettings;
    this.reviewStatus = reviewStatus;
    this.disableSelfCancellation = disableSelfCancellation;
    this.orderRewardsDetails = orderRewardsDetails;
  }

  @Override
  public OrderDetailed order() {
    return order;
  }

  @Override
  public Restaurant restaurant() {
    return restaurant;
  }

  @Override
  public DeliverySummary delivery() {
    return delivery;
  }

  @Override
  public Courier courier() {
    return courier;
  }

  @Override
  public long estimatedTime() {
    return estimatedTime;
  }

  @Override
  public boolean showIntro() {
    return showIntro;
  }

  @Override
  public boolean shouldShowRAFTile() {
    return shouldShowRAFTile;
  }

  @Override
  public boolean isLateConfirmation() {
    return isLateConfirmation;
  }

  @Override
  public boolean restaurantIsBusy() {
    return restaurantIsBusy;
  }

  @Override
  public String hazardMessage() {
    return hazardMessage;
  }

  @Override
  public Long nonDelcoDeliveryStartedDrivingTime() {
    return nonDelcoDeliveryStartedDrivingTime;
  }

  @Override
  public Integer referrerBonus() {
    return referrerBonus;
  }

  @Override
  public EstimatedTimePadding estimatedTimePadding() {
    return estimatedTimePadding;
  }

  @Override
  public MapSettings mapSettings() {
    return mapSettings;
  }

  @Override
  public ReviewStatus reviewStatus() {
    return reviewStatus;
  }

  @Override
  public Boolean disableSelfCancellation() {
    return disableSelfCancellation;
  }

  @Override
  public OrderRewardsDetails orderRewardsDetails() {
    return orderRewardsDetails;
  }

  /**
   * Prints every property, and nested values through their own toString, so the output includes
   * the whole order and its related objects.
   */
  @Override
  public String toString() {
    return "OrderTrackerData{"
        + "order=" + order
        + ", restaurant=" + restaurant
        + ", delivery=" + delivery
        + ", courier=" + courier
        + ", estimatedTime=" + estimatedTime
        + ", showIntro=" + showIntro
        + ", shouldShowRAFTile=" + shouldShowRAFTile
        + ", isLateConfirmation=" + isLateConfirmation
        + ", restaurantIsBusy=" + restaurantIsBusy
        + ", hazardMessage=" + hazardMessage
        + ", nonDelcoDeliveryStartedDrivingTime=" + nonDelcoDeliveryStartedDrivingTime
        + ", referrerBonus=" + referrerBonus
        + ", estimatedTimePadding=" + estimatedTimePadding
        + ", mapSettings=" + mapSettings
        + ", reviewStatus=" + reviewStatus
        + ", disableSelfCancellation=" + disableSelfCancellation
        + ", orderRewardsDetails=" + orderRewardsDetails
        + "}";
  }

  /**
   * Compares the five primitives with == and the other properties with null-safe equals through
   * the other object's accessors. Any OrderTrackerData implementation with the same values is
   * therefore equal. Evaluation stops at the first property that differs.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof OrderTrackerData) {
      OrderTrackerData that = (OrderTrackerData) o;
      return (this.order == null ? that.order() == null : this.order.equals(that.order()))
          && (this.restaurant == null ? that.restaurant() == null : this.restaurant.equals(that.restaurant()))
          && (this.delivery == null ? that.delivery() == null : this.delivery.equals(that.delivery()))
          && (this.courier == null ? that.courier() == null : this.courier.equals(that.courier()))
          && this.estimatedTime == that.estimatedTime()
          && this.showIntro == that.showIntro()
          && this.shouldShowRAFTile == that.shouldShowRAFTile()
          && this.isLateConfirmation == that.isLateConfirmation()
          && this.restaurantIsBusy == that.restaurantIsBusy()
          && (this.hazardMessage == null ? that.hazardMessage() == null : this.hazardMessage.equals(that.hazardMessage()))
          && (this.nonDelcoDeliveryStartedDrivingTime == null ? that.nonDelcoDeliveryStartedDrivingTime() == null : this.nonDelcoDeliveryStartedDrivingTime.equals(that.nonDelcoDeliveryStartedDrivingTime()))
          && (this.referrerBonus == null ? that.referrerBonus() == null : this.referrerBonus.equals(that.referrerBonus()))
          && (this.estimatedTimePadding == null ? that.estimatedTimePadding() == null : this.estimatedTimePadding.equals(that.estimatedTimePadding()))
          && (this.mapSettings == null ? that.mapSettings() == null : this.mapSettings.equals(that.mapSettings()))
          && (this.reviewStatus == null ? that.reviewStatus() == null : this.reviewStatus.equals(that.reviewStatus()))
          && (this.disableSelfCancellation == null ? that.disableSelfCancellation() == null : this.disableSelfCancellation.equals(that.disableSelfCancellation()))
          && (this.orderRewardsDetails == null ? that.orderRewardsDetails() == null : this.orderRewardsDetails.equals(that.orderRewardsDetails()));
    }
    return false;
  }

  /**
   * Uses the same fold as the other value types: XOR in each property's hash, then multiply by
   * 1000003, with overflow wrapping. The two lines below show how the primitive properties are
   * turned into ints first.
   */
  @Override
  public int hashCode() {
    int h = 1000003;
    h ^= (order == null) ? 0 : order.hashCode();
    h *= 1000003;
    h ^= (restaurant == null) ? 0 : restaurant.hashCode();
    h *= 1000003;
    h ^= (delivery == null) ? 0 : delivery.hashCode();
    h *= 1000003;
    h ^= (courier == null) ? 0 : courier.hashCode();
    h *= 1000003;
    // Folds the 64-bit long into 32 bits by XORing its high half into its low half. For example,
    // 0x100000001 shifts to 1, XOR gives 0x100000000, and the int cast leaves 0.
    h ^= (int) ((estimatedTime >>> 32) ^ estimatedTime);
    h *= 1000003;
    // Booleans contribute 1231 for true and 1237 for false, the same values Boolean.hashCode uses,
    // so a false flag still changes h instead of adding 0.
    h ^= showIntro ? 1231 : 1237;
    h *= 1000003;
    h ^= shouldShowRAFTile ? 1231 : 1237;
    h *= 1000003;
    h ^= isLateConfirmation ? 1231 : 1237;
    h *= 1000003;
    h ^= restaurantIsBusy ? 1231 : 1237;
    h *= 1000003;
    h ^= (hazardMessage == null) ? 0 : hazardMessage.hashCode();
    h *= 1000003;
    h ^= (nonDelcoDeliveryStartedDrivingTime == null) ? 0 : nonDelcoDeliveryStartedDrivingTime.hashCode();
    h *= 1000003;
    h ^= (referrerBonus == null) ? 0 : referrerBonus.hashCode();
    h *= 1000003;
    h ^= (estimatedTimePadding == null) ? 0 : estimatedTimePadding.hashCode();
    h *= 1000003;
    h ^= (mapSettings == null) ? 0 : mapSettings.hashCode();
    h *= 1000003;
    h ^= (reviewStatus == null) ? 0 : reviewStatus.hashCode();
    h *= 1000003;
    h ^= (disableSelfCancellation == null) ? 0 : disableSelfCancellation.hashCode();
    h *= 1000003;
    h ^= (orderRewardsDetails == null) ? 0 : orderRewardsDetails.hashCode();
    return h;
  }

  /**
   * Keeps every property as a nullable reference, including boxed forms of the five primitives, so
   * null here means the setter was never called.
   */
  static final class Builder extends OrderTrackerData.Builder {
    private OrderDetailed order;
    private Restaurant restaurant;
    private DeliverySummary delivery;
    private Courier courier;
    /**
     * Boxed so that "unset" is a state of its own. Calling estimatedTime(0) stores 0L and passes
     * build's check.
     */
    private Long estimatedTime;
    private Boolean showIntro;
    private Boolean shouldShowRAFTile;
    private Boolean isLateConfirmation;
    private Boolean restaurantIsBusy;
    private String hazardMessage;
    private Long nonDelcoDeliveryStartedDrivingTime;
    private Integer referrerBonus;
    private EstimatedTimePadding estimatedTimePadding;
    private MapSettings mapSettings;
    private ReviewStatus reviewStatus;
    private Boolean disableSelfCancellation;
    private OrderRewardsDetails orderRewardsDetails;

    Builder() {
    }

    @Override
    public OrderTrackerData.Builder order(OrderDetailed order) {
      this.order = order;
      return this;
    }

    @Override
    public OrderTrackerData.Builder restaurant(Restaurant restaurant) {
      this.restaurant = restaurant;
      return this;
    }

    @Override
    public OrderTrackerData.Builder delivery(DeliverySummary delivery) {
      this.delivery = delivery;
      return this;
    }

    @Override
    public OrderTrackerData.Builder courier(Courier courier) {
      this.courier = courier;
      return this;
    }

    /**
     * The long is autoboxed on assignment. No setter shown takes a boxed value, so once set this
     * field cannot be put back to null.
     */
    @Override
    public OrderTrackerData.Builder estimatedTime(long estimatedTime) {
      this.estimatedTime = estimatedTime;
      return this;
    }

    @Override
    public OrderTrackerData.Builder showIntro(boolean showIntro) {
      this.showIntro = showIntro;
      return this;
    }

    @Override
    public OrderTrackerData.Builder shouldShowRAFTile(boolean shouldShowRAFTile) {
      this.shouldShowRAFTile = shouldShowRAFTile;
      return this;
    }

    @Override
    public OrderTrackerData.Builder isLateConfirmation(boolean isLateConfirmation) {
      this.isLateConfirmation = isLateConfirmation;
      return this;
    }

    @Override
    public OrderTrackerData.Builder restaurantIsBusy(boolean restaurantIsBusy) {
      this.restaurantIsBusy = restaurantIsBusy;
      return this;
    }

    @Override
    public OrderTrackerData.Builder hazardMessage(String hazardMessage) {
      this.hazardMessage = hazardMessage;
      return this;
    }

    @Override
    public OrderTrackerData.Builder nonDelcoDeliveryStartedDrivingTime(Long nonDelcoDeliveryStartedDrivingTime) {
      this.nonDelcoDeliveryStartedDrivingTime = nonDelcoDeliveryStartedDrivingTime;
      return this;
    }

    @Override
    public OrderTrackerData.Builder referrerBonus(Integer referrerBonus) {
      this.referrerBonus = referrerBonus;
      return this;
    }

    @Override
    public OrderTrackerData.Builder estimatedTimePadding(EstimatedTimePadding estimatedTimePadding) {
      this.estimatedTimePadding = estimatedTimePadding;
      return this;
    }

    @Override
    public OrderTrackerData.Builder mapSettings(MapSettings mapSettings) {
      this.mapSettings = mapSettings;
      return this;
    }

    @Override
    public OrderTrackerData.Builder reviewStatus(ReviewStatus reviewStatus) {
      this.reviewStatus = reviewStatus;
      return this;
    }

    /**
     * Takes a boxed Boolean, so passing null is allowed and makes the built value's property null.
     */
    @Override
    public OrderTrackerData.Builder disableSelfCancellation(Boolean disableSelfCancellation) {
      this.disableSelfCancellation = disableSelfCancellation;
      return this;
    }

    @Override
    public OrderTrackerData.Builder orderRewardsDetails(OrderRewardsDetails orderRewardsDetails) {
      this.orderRewardsDetails = orderRewardsDetails;
      return this;
    }

    /**
     * Checks the five boxed fields in declaration order and appends a space plus the name of each
     * one that is null. If any name was appended, it throws IllegalStateException naming those
     * properties, in that order. The other twelve properties are not checked.
     */
    @Override
    public OrderTrackerData build() {
      String missing = "";
      if (this.estimatedTime == null) {
        missing += " estimatedTime";
      }
      if (this.showIntro == null) {
        missing += " showIntro";
      }
      if (this.shouldShowRAFTile == null) {
        missing += " shouldShowRAFTile";
      }
      if (this.isLateConfirmation == null) {
        missing += " isLateConfirmation";
      }
      if (this.restaurantIsBusy == null) {
        missing += " restaurantIsBusy";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // The twelve unchecked properties are passed through as they are, so any that were never set
      // arrive as null.
      return new AutoValue_OrderTrackerData(
          this.order,
          this.restaurant,
          this.delivery,
          this.courier,
          this.estimatedTime,
          this.showIntro,
          this.shouldShowRAFTile,
          this.isLateConfirmation,
          this.restaurantIsBusy,
          this.hazardMessage,
          this.nonDelcoDeliveryStartedDrivingTime,
          this.referrerBonus,
          this.estimatedTimePadding,
          this.mapSettings,
          this.reviewStatus,
          this.disableSelfCancellation,
          this.orderRewardsDetails);
    }
  }
}

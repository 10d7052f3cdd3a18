/*
 * Holds one delivery's identifiers and timestamps as a value: the delivery id and order id, the
 * assigned courier, and seven Long times for assignment, estimates, courier confirmation, transit,
 * arrival and completion. The nested Builder collects the values. Its build checks none of them
 * for null and passes all ten by position to the AutoValue_OrderTrackerData_DeliverySummary
 * constructor. equals, hashCode and toString cover the ten properties in declaration order.
 */
package com.lorretor.lorsazo_android.model.ordertracker;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;

/**
 * The value half of OrderTrackerData.DeliverySummary that AutoValue makes (AutoValue_OrderTrackerData_DeliverySummary adds the rest): the properties, equals/hashCode/toString over them, and the builder.
 */
abstract class $AutoValue_OrderTrackerData_DeliverySummary extends OrderTrackerData.DeliverySummary {

  /**
   * The ids are Strings compared with String.equals, so any difference in case or spacing makes
   * two summaries unequal.
   */
  private final String deliveryId;
  private final String orderId;
  /**
   * The times are boxed Longs, so null and 0L are different values for equals. In hashCode both
   * add 0, because null is mapped to 0 and Long.hashCode of 0L is 0, so the two collide in hash
   * but still compare unequal.
   */
  private final Long collectAssignedTime;
  /**
   * Compared and hashed through AssignedCourier's own equals and hashCode.
   */
  private final OrderTrackerData.DeliverySummary.AssignedCourier assignedCourier;
  private final Long collectEstimatedTime;
  private final Long deliverEstimatedTime;
  private final Long courierConfirmedTime;
  private final Long collectInTransitTime;
  private final Long collectArrivedTime;
  private final Long collectCompletedTime;

  /**
   * Seven Long parameters sit side by side, so two swapped timestamps still compile. Callers must
   * keep to this exact order.
   */
  $AutoValue_OrderTrackerData_DeliverySummary(String deliveryId, String orderId, Long collectAssignedTime, OrderTrackerData.DeliverySummary.AssignedCourier assignedCourier, Long collectEstimatedTime, Long deliverEstimatedTime, Long courierConfirmedTime, Long collectInTransitTime, Long collectArrivedTime, Long collectCompletedTime) {
    this.deliveryId = deliveryId;
    this.orderId = orderId;
    this.collectAssignedTime = collectAssignedTime;
    this.assignedCourier = assignedCourier;
    this.collectEstimatedTime = collectEstimatedTime;
    this.deliverEstimatedTime = deliverEstimatedTime;
    this.courierConfirmedTime = courierConfirmedTime;
    this.collectInTransitTime = collectInTransitTime;
    this.collectArrivedTime = collectArrivedTime;
    this.collectCompletedTime = collectCompletedTime;
  }

  @Override
  public String deliveryId() {
    return deliveryId;
  }

  @Override
  public String orderId() {
    return orderId;
  }

  @Override
  public Long collectAssignedTime() {
    return collectAssignedTime;
  }

  @Override
  public OrderTrackerData.DeliverySummary.AssignedCourier assignedCourier() {
    return assignedCourier;
  }

  @Override
  public Long collectEstimatedTime() {
    return collectEstimatedTime;
  }

  @Override
  public Long deliverEstimatedTime() {
    return deliverEstimatedTime;
  }

  @Override
  public Long courierConfirmedTime() {
    return courierConfirmedTime;
  }

  @Override
  public Long collectInTransitTime() {
    return collectInTransitTime;
  }

  @Override
  public Long collectArrivedTime() {
    return collectArrivedTime;
  }

  @Override
  public Long collectCompletedTime() {
    return collectCompletedTime;
  }

  /**
   * Prints all ten properties, showing a null one as "null", and the courier through its own
   * toString.
   */
  @Override
  public String toString() {
    return "DeliverySummary{"
        + "deliveryId=" + deliveryId
        + ", orderId=" + orderId
        + ", collectAssignedTime=" + collectAssignedTime
        + ", assignedCourier=" + assignedCourier
        + ", collectEstimatedTime=" + collectEstimatedTime
        + ", deliverEstimatedTime=" + deliverEstimatedTime
        + ", courierConfirmedTime=" + courierConfirmedTime
        + ", collectInTransitTime=" + collectInTransitTime
        + ", collectArrivedTime=" + collectArrivedTime
        + ", collectCompletedTime=" + collectCompletedTime
        + "}";
  }

  /**
   * Accepts any OrderTrackerData.DeliverySummary and reads it through accessors. Each property
   * must match with null-safe equals. For example, two summaries that are the same except that
   * collectArrivedTime is 5L in one and null in the other are not equal.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof OrderTrackerData.DeliverySummary) {
      OrderTrackerData.DeliverySummary that = (OrderTrackerData.DeliverySummary) o;
      return (this.deliveryId == null ? that.deliveryId() == null : this.deliveryId.equals(that.deliveryId()))
          && (this.orderId == null ? that.orderId() == null : this.orderId.equals(that.orderId()))
          && (this.collectAssignedTime == null ? that.collectAssignedTime() == null : this.collectAssignedTime.equals(that.collectAssignedTime()))
          && (this.assignedCourier == null ? that.assignedCourier() == null : this.assignedCourier.equals(that.assignedCourier()))
          && (this.collectEstimatedTime == null ? that.collectEstimatedTime() == null : this.collectEstimatedTime.equals(that.collectEstimatedTime()))
          && (this.deliverEstimatedTime == null ? that.deliverEstimatedTime() == null : this.deliverEstimatedTime.equals(that.deliverEstimatedTime()))
          && (this.courierConfirmedTime == null ? that.courierConfirmedTime() == null : this.courierConfirmedTime.equals(that.courierConfirmedTime()))
          && (this.collectInTransitTime == null ? that.collectInTransitTime() == null : this.collectInTransitTime.equals(that.collectInTransitTime()))
          && (this.collectArrivedTime == null ? that.collectArrivedTime() == null : this.collectArrivedTime.equals(that.collectArrivedTime()))
          && (this.collectCompletedTime == null ? that.collectCompletedTime() == null : this.collectCompletedTime.equals(that.collectCompletedTime()));
    }
    return false;
  }

  /**
   * Starts at 1000003, XORs in each property's hash (0 for null), and multiplies by 1000003
   * between properties, letting overflow wrap. Equal summaries therefore get equal hashes, and the
   * order of the properties affects the result.
   */
  @Override
  public int hashCode() {
    int h = 1000003;
    h ^= (deliveryId == null) ? 0 : deliveryId.hashCode();
    h *= 1000003;
    h ^= (orderId == null) ? 0 : orderId.hashCode();
    h *= 1000003;
    h ^= (collectAssignedTime == null) ? 0 : collectAssignedTime.hashCode();
    h *= 1000003;
    h ^= (assignedCourier == null) ? 0 : assignedCourier.hashCode();
    h *= 1000003;
    h ^= (collectEstimatedTime == null) ? 0 : collectEstimatedTime.hashCode();
    h *= 1000003;
    h ^= (deliverEstimatedTime == null) ? 0 : deliverEstimatedTime.hashCode();
    h *= 1000003;
    h ^= (courierConfirmedTime == null) ? 0 : courierConfirmedTime.hashCode();
    h *= 1000003;
    h ^= (collectInTransitTime == null) ? 0 : collectInTransitTime.hashCode();
    h *= 1000003;
    h ^= (collectArrivedTime == null) ? 0 : collectArrivedTime.hashCode();
    h *= 1000003;
    h ^= (collectCompletedTime == null) ? 0 : collectCompletedTime.hashCode();
    return h;
  }

  /**
   * Mutable collector whose fields start null. Each setter overwrites the previous value and
   * returns this builder, so calls chain and the last value set for a property wins.
   */
  static final class Builder extends OrderTrackerData.DeliverySummary.Builder {
    private String deliveryId;
    private String orderId;
    private Long collectAssignedTime;
    private OrderTrackerData.DeliverySummary.AssignedCourier assignedCourier;
    private Long collectEstimatedTime;
    private Long deliverEstimatedTime;
    private Long courierConfirmedTime;
    private Long collectInTransitTime;
    private Long collectArrivedTime;
    private Long collectCompletedTime;

    Builder() {
    }

    @Override
    public OrderTrackerData.DeliverySummary.Builder deliveryId(String deliveryId) {
      this.deliveryId = deliveryId;
      return this;
    }

    @Override
    public OrderTrackerData.DeliverySummary.Builder orderId(String orderId) {
      this.orderId = orderId;
      return this;
    }

    @Override
    public OrderTrackerData.DeliverySummary.Builder collectAssignedTime(Long collectAssignedTime) {
      this.collectAssignedTime = collectAssignedTime;
      return this;
    }

    @Override
    public OrderTrackerData.DeliverySummary.Builder assignedCourier(OrderTrackerData.DeliverySummary.AssignedCourier assignedCourier) {
      this.assignedCourier = assignedCourier;
      return this;
    }

    @Override
    public OrderTrackerData.DeliverySummary.Builder collectEstimatedTime(Long collectEstimatedTime) {
      this.collectEstimatedTime = collectEstimatedTime;
      return this;
    }

    @Override
    public OrderTrackerData.DeliverySummary.Builder deliverEstimatedTime(Long deliverEstimatedTime) {
      this.deliverEstimatedTime = deliverEstimatedTime;
      return this;
    }

    @Override
    public OrderTrackerData.DeliverySummary.Builder courierConfirmedTime(Long courierConfirmedTime) {
      this.courierConfirmedTime = courierConfirmedTime;
      return this;
    }

    @Override
    public OrderTrackerData.DeliverySummary.Builder collectInTransitTime(Long collectInTransitTime) {
      this.collectInTransitTime = collectInTransitTime;
      return this;
    }

    @Override
    public OrderTrackerData.DeliverySummary.Builder collectArrivedTime(Long collectArrivedTime) {
      this.collectArrivedTime = collectArrivedTime;
      return this;
    }

    @Override
    public OrderTrackerData.DeliverySummary.Builder collectCompletedTime(Long collectCompletedTime) {
      this.collectCompletedTime = collectCompletedTime;
      return this;
    }

    /**
     * The builder's fields are read but not reset, so the same builder can be changed and built
     * again.
     */
    @Override
    public OrderTrackerData.DeliverySummary build() {
      String missing = "";
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // Nothing is checked for null, so every property that was never set arrives in the new
      // summary as null.
      return new AutoValue_OrderTrackerData_DeliverySummary(
          this.deliveryId,
          this.orderId,
          this.collectAssignedTime,
          this.assignedCourier,
          this.collectEstimatedTime,
          this.deliverEstimatedTime,
          this.courierConfirmedTime,
          this.collectInTransitTime,
          this.collectArrivedTime,
          this.collectCompletedTime);
    }
  }
}

/*
 * Holds a courier's id and name as an immutable value, with equality, hashing and text form over
 * both, plus a mutable builder that produces it. Either property may be null, and equals and
 * hashCode treat null as a value of its own. Two instances with equal ids and null names are
 * therefore equal.
 */
package com.lorretor.lorsazo_android.model.ordertracker;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;

/**
 * The value half of OrderTrackerData.DeliverySummary.AssignedCourier that AutoValue makes (AutoValue_OrderTrackerData_DeliverySummary_AssignedCourier adds the rest): the properties, equals/hashCode/toString over them, and the builder.
 */
abstract class $AutoValue_OrderTrackerData_DeliverySummary_AssignedCourier extends OrderTrackerData.DeliverySummary.AssignedCourier {

  private final String courierId;
  private final String name;

  /**
   * Package-private, so instances come from the builder or the concrete subclass; the arguments
   * are stored as given, with no null checks.
   */
  $AutoValue_OrderTrackerData_DeliverySummary_AssignedCourier(String courierId, String name) {
    this.courierId = courierId;
    this.name = name;
  }

  @Override
  public String courierId() {
    return courierId;
  }

  @Override
  public String name() {
    return name;
  }

  @Override
  public String toString() {
    return "AssignedCourier{"
        + "courierId=" + courierId
        + ", name=" + name
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // The test is against the abstract parent type, so any implementation of it is equal to this
    // one when its accessors return equal values.
    if (o instanceof OrderTrackerData.DeliverySummary.AssignedCourier) {
      OrderTrackerData.DeliverySummary.AssignedCourier that = (OrderTrackerData.DeliverySummary.AssignedCourier) o;
      return (this.courierId == null ? that.courierId() == null : this.courierId.equals(that.courierId()))
          && (this.name == null ? that.name() == null : this.name.equals(that.name()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // XORs in each property's hash, with 0 for null, and multiplies by 1000003 between properties,
    // so swapping id and name usually changes the result.
    int h = 1000003;
    h ^= (courierId == null) ? 0 : courierId.hashCode();
    h *= 1000003;
    h ^= (name == null) ? 0 : name.hashCode();
    return h;
  }

  static final class Builder extends OrderTrackerData.DeliverySummary.AssignedCourier.Builder {
    private String courierId;
    private String name;

    Builder() {
    }

    @Override
    public OrderTrackerData.DeliverySummary.AssignedCourier.Builder courierId(String courierId) {
      this.courierId = courierId;
      return this;
    }

    @Override
    public OrderTrackerData.DeliverySummary.AssignedCourier.Builder name(String name) {
      this.name = name;
      return this;
    }

    @Override
    public OrderTrackerData.DeliverySummary.AssignedCourier build() {
      // Neither property is checked, so build accepts a builder on which nothing was set and
      // passes nulls into the new instance.
      String missing = "";
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_OrderTrackerData_DeliverySummary_AssignedCourier(
          this.courierId,
          this.name);
    }
  }
}

/*
 * Holds an immutable pair of a non-null ZonedDateTime and an int padding, compared by value
 * against any RequestedTime, with a matching hash and a readable toString. The Builder collects
 * both values, and build refuses to construct AutoValue_RequestedTime until each has been set.
 */
package com.lorretor.lorsazo_android.managers.models;

import java.time.ZonedDateTime;

/**
 * The value half of RequestedTime that AutoValue makes (AutoValue_RequestedTime adds the
 * parceling): both properties, equals/hashCode over them, and the builder.
 */
abstract class $AutoValue_RequestedTime extends RequestedTime {

  private final ZonedDateTime requestedTime;
  private final int padding;

  $AutoValue_RequestedTime(ZonedDateTime requestedTime, int padding) {
    // Rejected here and in the Builder, so equals and hashCode call requestedTime without null
    // checks.
    if (requestedTime == null) {
      throw new NullPointerException("Null requestedTime");
    }
    this.requestedTime = requestedTime;
    this.padding = padding;
  }

  @Override
  public ZonedDateTime requestedTime() {
    return requestedTime;
  }

  @Override
  public int padding() {
    return padding;
  }

  @Override
  public String toString() {
    return "RequestedTime{requestedTime=" + requestedTime + ", padding=" + padding + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof RequestedTime) {
      RequestedTime that = (RequestedTime) o;
      return this.requestedTime.equals(that.requestedTime()) && this.padding == that.padding();
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Seed 1000003, XOR the time's hash, multiply by 1000003 with int wraparound, then XOR
    // padding; a padding of 0 leaves the product unchanged.
    int h = 1000003;
    h ^= requestedTime.hashCode();
    h *= 1000003;
    h ^= padding;
    return h;
  }

  static final class Builder extends RequestedTime.Builder {
    private ZonedDateTime requestedTime;
    /**
     * Boxed so that null means padding was never set, which an int could not tell apart from 0.
     */
    private Integer padding;

    Builder() {
    }

    @Override
    public RequestedTime.Builder requestedTime(ZonedDateTime requestedTime) {
      if (requestedTime == null) {
        throw new NullPointerException("Null requestedTime");
      }
      this.requestedTime = requestedTime;
      return this;
    }

    @Override
    public RequestedTime.Builder padding(int padding) {
      this.padding = padding;
      return this;
    }

    @Override
    public RequestedTime build() {
      // Missing names are collected in order, e.g. an empty builder throws with "Missing required
      // properties: requestedTime padding".
      String missing = "";
      if (this.requestedTime == null) {
        missing += " requestedTime";
      }
      if (this.padding == null) {
        missing += " padding";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_RequestedTime(this.requestedTime, this.padding);
    }
  }
}

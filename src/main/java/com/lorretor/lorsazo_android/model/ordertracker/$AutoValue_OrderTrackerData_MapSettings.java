/*
 * Holds three int settings as an immutable value with equality, hashing and text form, built
 * through a builder that refuses to build until all three are set. Values are stored and compared
 * as plain ints with no range checks, so zero and negative numbers pass through unchanged.
 */
package com.lorretor.lorsazo_android.model.ordertracker;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;

/**
 * The value half of OrderTrackerData.MapSettings that AutoValue makes (AutoValue_OrderTrackerData_MapSettings adds the rest): the properties, equals/hashCode/toString over them, and the builder.
 */
abstract class $AutoValue_OrderTrackerData_MapSettings extends OrderTrackerData.MapSettings {

  private final int locationServerSendsSeconds;
  private final int maximumSpeedBeforeTeleport;
  private final int noRequestsGate;

  /**
   * All three parameters are int, so swapping two positional arguments compiles without error; the
   * builder's named setters avoid that.
   */
  $AutoValue_OrderTrackerData_MapSettings(int locationServerSendsSeconds, int maximumSpeedBeforeTeleport, int noRequestsGate) {
    this.locationServerSendsSeconds = locationServerSendsSeconds;
    this.maximumSpeedBeforeTeleport = maximumSpeedBeforeTeleport;
    this.noRequestsGate = noRequestsGate;
  }

  @Override
  public int locationServerSendsSeconds() {
    return locationServerSendsSeconds;
  }

  @Override
  public int maximumSpeedBeforeTeleport() {
    return maximumSpeedBeforeTeleport;
  }

  @Override
  public int noRequestsGate() {
    return noRequestsGate;
  }

  @Override
  public String toString() {
    return "MapSettings{"
        + "locationServerSendsSeconds=" + locationServerSendsSeconds
        + ", maximumSpeedBeforeTeleport=" + maximumSpeedBeforeTeleport
        + ", noRequestsGate=" + noRequestsGate
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof OrderTrackerData.MapSettings) {
      OrderTrackerData.MapSettings that = (OrderTrackerData.MapSettings) o;
      // Compares through the other object's accessors, so any other implementation of MapSettings
      // holding the same three values is equal to this one.
      return this.locationServerSendsSeconds == that.locationServerSendsSeconds()
          && this.maximumSpeedBeforeTeleport == that.maximumSpeedBeforeTeleport()
          && this.noRequestsGate == that.noRequestsGate();
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each int is XORed in directly as its own hash, with a multiply by 1000003 between fields so
    // their positions matter. Overflow wraps silently, as Java int arithmetic does.
    int h = 1000003;
    h ^= locationServerSendsSeconds;
    h *= 1000003;
    h ^= maximumSpeedBeforeTeleport;
    h *= 1000003;
    h ^= noRequestsGate;
    return h;
  }

  static final class Builder extends OrderTrackerData.MapSettings.Builder {
    /**
     * Null in any of these boxed fields means its setter has not been called; a setter called
     * twice keeps only its last value.
     */
    private Integer locationServerSendsSeconds;
    private Integer maximumSpeedBeforeTeleport;
    private Integer noRequestsGate;

    Builder() {
    }

    @Override
    public OrderTrackerData.MapSettings.Builder locationServerSendsSeconds(int locationServerSendsSeconds) {
      this.locationServerSendsSeconds = locationServerSendsSeconds;
      return this;
    }

    @Override
    public OrderTrackerData.MapSettings.Builder maximumSpeedBeforeTeleport(int maximumSpeedBeforeTeleport) {
      this.maximumSpeedBeforeTeleport = maximumSpeedBeforeTeleport;
      return this;
    }

    @Override
    public OrderTrackerData.MapSettings.Builder noRequestsGate(int noRequestsGate) {
      this.noRequestsGate = noRequestsGate;
      return this;
    }

    @Override
    public OrderTrackerData.MapSettings build() {
      String missing = "";
      if (this.locationServerSendsSeconds == null) {
        missing += " locationServerSendsSeconds";
      }
      if (this.maximumSpeedBeforeTeleport == null) {
        missing += " maximumSpeedBeforeTeleport";
      }
      if (this.noRequestsGate == null) {
        missing += " noRequestsGate";
      }
      // Every unset name is gathered before the throw, so one exception reports them all. For
      // example, setting only noRequestsGate yields "Missing required properties:
      // locationServerSendsSeconds maximumSpeedBeforeTeleport".
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // The checks above guarantee non-null boxes here, so unboxing into the int constructor
      // parameters cannot throw.
      return new AutoValue_OrderTrackerData_MapSettings(
          this.locationServerSendsSeconds,
          this.maximumSpeedBeforeTeleport,
          this.noRequestsGate);
    }
  }
}

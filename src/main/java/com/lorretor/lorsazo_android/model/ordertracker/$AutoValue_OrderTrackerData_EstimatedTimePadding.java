/*
 * Holds two int values, start and end, as an immutable value with equality, hashing and text form,
 * built through a builder that requires both to be set. Nothing here relates start to end: either
 * may be negative or larger than the other.
 */
package com.lorretor.lorsazo_android.model.ordertracker;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;

/**
 * The value half of OrderTrackerData.EstimatedTimePadding that AutoValue makes (AutoValue_OrderTrackerData_EstimatedTimePadding adds the rest): the properties, equals/hashCode/toString over them, and the builder.
 */
abstract class $AutoValue_OrderTrackerData_EstimatedTimePadding extends OrderTrackerData.EstimatedTimePadding {

  private final int start;
  private final int end;

  $AutoValue_OrderTrackerData_EstimatedTimePadding(int start, int end) {
    this.start = start;
    this.end = end;
  }

  @Override
  public int start() {
    return start;
  }

  @Override
  public int end() {
    return end;
  }

  @Override
  public String toString() {
    return "EstimatedTimePadding{"
        + "start=" + start
        + ", end=" + end
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof OrderTrackerData.EstimatedTimePadding) {
      OrderTrackerData.EstimatedTimePadding that = (OrderTrackerData.EstimatedTimePadding) o;
      return this.start == that.start()
          && this.end == that.end();
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1000003;
    // Worked case: with start=0 and end=0, h stays 1000003 after the first XOR. 1000003*1000003
    // then wraps in int arithmetic to -721379959, and XOR with 0 leaves -721379959.
    h ^= start;
    h *= 1000003;
    h ^= end;
    return h;
  }

  static final class Builder extends OrderTrackerData.EstimatedTimePadding.Builder {
    /**
     * Boxed so that null can mean "never set"; build reports such fields instead of quietly using
     * 0.
     */
    private Integer start;
    private Integer end;

    Builder() {
    }

    @Override
    public OrderTrackerData.EstimatedTimePadding.Builder start(int start) {
      this.start = start;
      return this;
    }

    @Override
    public OrderTrackerData.EstimatedTimePadding.Builder end(int end) {
      this.end = end;
      return this;
    }

    @Override
    public OrderTrackerData.EstimatedTimePadding build() {
      String missing = "";
      if (this.start == null) {
        missing += " start";
      }
      if (this.end == null) {
        missing += " end";
      }
      // If neither setter was called, the message is "Missing required properties: start end",
      // with each unset name after a space.
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_OrderTrackerData_EstimatedTimePadding(
          this.start,
          this.end);
    }
  }
}

/*
 * Holds an immutable review of three nullable properties: a score, the customer's text and a map
 * from tag to description. It is compared null-safely against any OrderTrackerData.ReviewDetails,
 * with a matching hash and a toString. The Builder has no required properties, so build's
 * missing-property check never fires, and a builder left empty yields a review whose three fields
 * are all null.
 */
package com.lorretor.lorsazo_android.model.ordertracker;

import android.os.Parcel;
import androidx.annotation.Nullable;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;
import java.util.Map;

/**
 * The value half of OrderTrackerData.ReviewDetails that AutoValue makes: the properties, equals/hashCode/toString over them, and the builder.
 */
abstract class $$AutoValue_OrderTrackerData_ReviewDetails extends OrderTrackerData.ReviewDetails {

  private final OrderTrackerData.ReviewDetails.ReviewScore score;
  private final String customerReview;
  private final Map<java.lang.String, java.lang.String> tagsWithDescription;

  $$AutoValue_OrderTrackerData_ReviewDetails(OrderTrackerData.ReviewDetails.ReviewScore score, String customerReview, Map<java.lang.String, java.lang.String> tagsWithDescription) {
    this.score = score;
    this.customerReview = customerReview;
    // The map is kept as the reference passed in, not copied here, so equals and hashCode follow
    // whatever that map holds when they run.
    this.tagsWithDescription = tagsWithDescription;
  }

  @Override
  public OrderTrackerData.ReviewDetails.ReviewScore score() {
    return score;
  }

  @Override
  public String customerReview() {
    return customerReview;
  }

  @Override
  public Map<java.lang.String, java.lang.String> tagsWithDescription() {
    return tagsWithDescription;
  }

  @Override
  public String toString() {
    return "ReviewDetails{"
        + "score=" + score
        + ", customerReview=" + customerReview
        + ", tagsWithDescription=" + tagsWithDescription
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof OrderTrackerData.ReviewDetails) {
      OrderTrackerData.ReviewDetails that = (OrderTrackerData.ReviewDetails) o;
      // Reads the other object through its accessors, so any ReviewDetails implementation can be
      // equal to this one; two nulls match, a null against a value does not.
      return (this.score == null ? that.score() == null : this.score.equals(that.score()))
          && (this.customerReview == null ? that.customerReview() == null : this.customerReview.equals(that.customerReview()))
          && (this.tagsWithDescription == null ? that.tagsWithDescription() == null : this.tagsWithDescription.equals(that.tagsWithDescription()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1000003;
    // A null property contributes 0, so an all-null review hashes to 1000003 cubed with int
    // wraparound.
    h ^= (score == null) ? 0 : score.hashCode();
    h *= 1000003;
    h ^= (customerReview == null) ? 0 : customerReview.hashCode();
    h *= 1000003;
    h ^= (tagsWithDescription == null) ? 0 : tagsWithDescription.hashCode();
    return h;
  }

  static final class Builder extends OrderTrackerData.ReviewDetails.Builder {
    private OrderTrackerData.ReviewDetails.ReviewScore score;
    private String customerReview;
    private Map<java.lang.String, java.lang.String> tagsWithDescription;

    Builder() {
    }

    @Override
    public OrderTrackerData.ReviewDetails.Builder score(OrderTrackerData.ReviewDetails.ReviewScore score) {
      this.score = score;
      return this;
    }

    @Override
    public OrderTrackerData.ReviewDetails.Builder customerReview(String customerReview) {
      this.customerReview = customerReview;
      return this;
    }

    @Override
    public OrderTrackerData.ReviewDetails.Builder tagsWithDescription(Map<java.lang.String, java.lang.String> tagsWithDescription) {
      // Stores the caller's map reference; build hands that same reference to the new review.
      this.tagsWithDescription = tagsWithDescription;
      return this;
    }

    @Override
    public OrderTrackerData.ReviewDetails build() {
      String missing = "";
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // Null in any of the three fields is passed on unchanged.
      return new AutoValue_OrderTrackerData_ReviewDetails(
          this.score,
          this.customerReview,
          this.tagsWithDescription);
    }
  }
}

/*
 * Holds the review data for one order as a value: two maps of tag lists, three maps of strings,
 * and one ReviewDetails each for the restaurant and the courier. Values are collected in the
 * nested Builder. Its build passes them by position to the AutoValue_OrderTrackerData_ReviewStatus
 * constructor. Every one of the seven properties may be null. equals, hashCode and toString all
 * walk the seven properties in the same order, so adding a property means adding it to each of
 * them and to the Builder.
 */
package com.lorretor.lorsazo_android.model.ordertracker;

import android.os.Parcel;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;
import java.util.List;
import java.util.Map;

/**
 * The value half of OrderTrackerData.ReviewStatus that AutoValue makes: the properties, equals/hashCode/toString over them, and the builder.
 */
abstract class $$AutoValue_OrderTrackerData_ReviewStatus extends OrderTrackerData.ReviewStatus {

  /**
   * Equality on the map fields uses Map.equals, which compares entries and not insertion order, so
   * two maps with the same keys and lists still match. Each list value in turn compares element by
   * element in order.
   */
  private final Map<String, List<String>> courierTags;
  private final Map<String, List<String>> restaurantTags;
  private final Map<String, String> courierTagResources;
  private final Map<String, String> restaurantTagResources;
  private final Map<String, String> restaurantTagCommentPrompts;
  /**
   * The two ReviewDetails fields take part in equals and hashCode through ReviewDetails' own
   * methods, so that type's definition of equality decides whether two statuses match.
   */
  private final OrderTrackerData.ReviewDetails restaurantSubmittedReviewDetails;
  private final OrderTrackerData.ReviewDetails courierSubmittedReviewDetails;

  /**
   * Stores each argument as given, with no null checks. Three parameters are Map<String, String>
   * and two are ReviewDetails. A caller that swaps two of the same type still compiles, so the
   * argument order has to be kept in line with this list by hand.
   */
  $$AutoValue_OrderTrackerData_ReviewStatus(Map<String, List<String>> courierTags, Map<String, List<String>> restaurantTags, Map<String, String> courierTagResources, Map<String, String> restaurantTagResources, Map<String, String> restaurantTagCommentPrompts, OrderTrackerData.ReviewDetails restaurantSubmittedReviewDetails, OrderTrackerData.ReviewDetails courierSubmittedReviewDetails) {
    this.courierTags = courierTags;
    this.restaurantTags = restaurantTags;
    this.courierTagResources = courierTagResources;
    this.restaurantTagResources = restaurantTagResources;
    this.restaurantTagCommentPrompts = restaurantTagCommentPrompts;
    this.restaurantSubmittedReviewDetails = restaurantSubmittedReviewDetails;
    this.courierSubmittedReviewDetails = courierSubmittedReviewDetails;
  }

  @Override
  public Map<String, List<String>> courierTags() {
    return courierTags;
  }

  @Override
  public Map<String, List<String>> restaurantTags() {
    return restaurantTags;
  }

  @Override
  public Map<String, String> courierTagResources() {
    return courierTagResources;
  }

  @Override
  public Map<String, String> restaurantTagResources() {
    return restaurantTagResources;
  }

  @Override
  public Map<String, String> restaurantTagCommentPrompts() {
    return restaurantTagCommentPrompts;
  }

  @Override
  public OrderTrackerData.ReviewDetails restaurantSubmittedReviewDetails() {
    return restaurantSubmittedReviewDetails;
  }

  @Override
  public OrderTrackerData.ReviewDetails courierSubmittedReviewDetails() {
    return courierSubmittedReviewDetails;
  }

  /**
   * Prints all seven properties, showing a null one as "null". Map contents come from each map's
   * own toString.
   */
  @Override
  public String toString() {
    return "ReviewStatus{"
        + "courierTags=" + courierTags
        + ", restaurantTags=" + restaurantTags
        + ", courierTagResources=" + courierTagResources
        + ", restaurantTagResources=" + restaurantTagResources
        + ", restaurantTagCommentPrompts=" + restaurantTagCommentPrompts
        + ", restaurantSubmittedReviewDetails=" + restaurantSubmittedReviewDetails
        + ", courierSubmittedReviewDetails=" + courierSubmittedReviewDetails
        + "}";
  }

  /**
   * Accepts any OrderTrackerData.ReviewStatus, not only this class, and reads the other side
   * through its accessors, so a different implementation with the same values compares equal. A
   * null field matches only a null accessor result. The && chain stops at the first property that
   * differs.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof OrderTrackerData.ReviewStatus) {
      OrderTrackerData.ReviewStatus that = (OrderTrackerData.ReviewStatus) o;
      return (this.courierTags == null ? that.courierTags() == null : this.courierTags.equals(that.courierTags()))
          && (this.restaurantTags == null ? that.restaurantTags() == null : this.restaurantTags.equals(that.restaurantTags()))
          && (this.courierTagResources == null ? that.courierTagResources() == null : this.courierTagResources.equals(that.courierTagResources()))
          && (this.restaurantTagResources == null ? that.restaurantTagResources() == null : this.restaurantTagResources.equals(that.restaurantTagResources()))
          && (this.restaurantTagCommentPrompts == null ? that.restaurantTagCommentPrompts() == null : this.restaurantTagCommentPrompts.equals(that.restaurantTagCommentPrompts()))
          && (this.restaurantSubmittedReviewDetails == null ? that.restaurantSubmittedReviewDetails() == null : this.restaurantSubmittedReviewDetails.equals(that.restaurantSubmittedReviewDetails()))
          && (this.courierSubmittedReviewDetails == null ? that.courierSubmittedReviewDetails() == null : this.courierSubmittedReviewDetails.equals(that.courierSubmittedReviewDetails()));
    }
    return false;
  }

  /**
   * Starts at 1000003, XORs in each property's hash (0 for null), and multiplies by 1000003
   * between properties, letting int overflow wrap. The multiply makes position matter, so swapping
   * the values of courierTags and restaurantTags usually changes the result. With all seven
   * properties null, h ends as 1000003 to the seventh power, wrapped to int.
   */
  @Override
  public int hashCode() {
    int h = 1000003;
    h ^= (courierTags == null) ? 0 : courierTags.hashCode();
    h *= 1000003;
    h ^= (restaurantTags == null) ? 0 : restaurantTags.hashCode();
    h *= 1000003;
    h ^= (courierTagResources == null) ? 0 : courierTagResources.hashCode();
    h *= 1000003;
    h ^= (restaurantTagResources == null) ? 0 : restaurantTagResources.hashCode();
    h *= 1000003;
    h ^= (restaurantTagCommentPrompts == null) ? 0 : restaurantTagCommentPrompts.hashCode();
    h *= 1000003;
    h ^= (restaurantSubmittedReviewDetails == null) ? 0 : restaurantSubmittedReviewDetails.hashCode();
    h *= 1000003;
    h ^= (courierSubmittedReviewDetails == null) ? 0 : courierSubmittedReviewDetails.hashCode();
    return h;
  }

  /**
   * Mutable collector whose fields start null. Each setter overwrites the previous value and
   * returns this same builder, so calls chain and the last call for a property wins.
   */
  static final class Builder extends OrderTrackerData.ReviewStatus.Builder {
    private Map<String, List<String>> courierTags;
    private Map<String, List<String>> restaurantTags;
    private Map<String, String> courierTagResources;
    private Map<String, String> restaurantTagResources;
    private Map<String, String> restaurantTagCommentPrompts;
    private OrderTrackerData.ReviewDetails restaurantSubmittedReviewDetails;
    private OrderTrackerData.ReviewDetails courierSubmittedReviewDetails;

    Builder() {
    }

    @Override
    public OrderTrackerData.ReviewStatus.Builder courierTags(Map<String, List<String>> courierTags) {
      this.courierTags = courierTags;
      return this;
    }

    @Override
    public OrderTrackerData.ReviewStatus.Builder restaurantTags(Map<String, List<String>> restaurantTags) {
      this.restaurantTags = restaurantTags;
      return this;
    }

    @Override
    public OrderTrackerData.ReviewStatus.Builder courierTagResources(Map<String, String> courierTagResources) {
      this.courierTagResources = courierTagResources;
      return this;
    }

    @Override
    public OrderTrackerData.ReviewStatus.Builder restaurantTagResources(Map<String, String> restaurantTagResources) {
      this.restaurantTagResources = restaurantTagResources;
      return this;
    }

    @Override
    public OrderTrackerData.ReviewStatus.Builder restaurantTagCommentPrompts(Map<String, String> restaurantTagCommentPrompts) {
      this.restaurantTagCommentPrompts = restaurantTagCommentPrompts;
      return this;
    }

    @Override
    public OrderTrackerData.ReviewStatus.Builder restaurantSubmittedReviewDetails(OrderTrackerData.ReviewDetails restaurantSubmittedReviewDetails) {
      this.restaurantSubmittedReviewDetails = restaurantSubmittedReviewDetails;
      return this;
    }

    @Override
    public OrderTrackerData.ReviewStatus.Builder courierSubmittedReviewDetails(OrderTrackerData.ReviewDetails courierSubmittedReviewDetails) {
      this.courierSubmittedReviewDetails = courierSubmittedReviewDetails;
      return this;
    }

    /**
     * Reads the builder's fields without clearing them, so the builder can be changed and built
     * again afterwards.
     */
    @Override
    public OrderTrackerData.ReviewStatus build() {
      String missing = "";
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // No property is checked for null before this call, so a property that was never set reaches
      // the new instance as null.
      return new AutoValue_OrderTrackerData_ReviewStatus(
          this.courierTags,
          this.restaurantTags,
          this.courierTagResources,
          this.restaurantTagResources,
          this.restaurantTagCommentPrompts,
          this.restaurantSubmittedReviewDetails,
          this.courierSubmittedReviewDetails);
    }
  }
}

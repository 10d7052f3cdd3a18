/*
 * Serializes OrderTrackerData.ReviewStatus to and from a JSON object of seven properties: two maps
 * of string lists, three string-to-string maps and two ReviewDetails objects. GsonTypeAdapter
 * keeps the Gson it was built with. It fetches each property's adapter from that Gson on first use
 * and caches it in a volatile field. write() and read() reach those adapters only through the
 * caching getters, and read() ends by building AutoValue_OrderTrackerData_ReviewStatus from the
 * values it collected. The abstract class itself only hands its seven values on to
 * $$AutoValue_OrderTrackerData_ReviewStatus.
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
 * The Gson layer of OrderTrackerData.ReviewStatus (AutoValue Gson extension): reads and writes every property under its accessor name.
 */
abstract class $AutoValue_OrderTrackerData_ReviewStatus extends $$AutoValue_OrderTrackerData_ReviewStatus {

  /**
   * Takes the seven values in the same order that read() passes them when it builds the concrete
   * class, so a reordering here has to be matched there.
   */
  $AutoValue_OrderTrackerData_ReviewStatus(Map<String, List<String>> courierTags, Map<String, List<String>> restaurantTags, Map<String, String> courierTagResources, Map<String, String> restaurantTagResources, Map<String, String> restaurantTagCommentPrompts, OrderTrackerData.ReviewDetails restaurantSubmittedReviewDetails, OrderTrackerData.ReviewDetails courierSubmittedReviewDetails) {
    super(courierTags, restaurantTags, courierTagResources, restaurantTagResources, restaurantTagCommentPrompts, restaurantSubmittedReviewDetails, courierSubmittedReviewDetails);
  }

  /**
   * Holds no per-call state, so one instance can serve many reads and writes. The adapter fields
   * are volatile so a thread sees an adapter once another thread has stored it. Two threads racing
   * on an empty field each fetch from Gson, and the later store wins.
   */
  public static final class GsonTypeAdapter extends TypeAdapter<OrderTrackerData.ReviewStatus> {
    private volatile TypeAdapter<Map<String, List<String>>> courierTagsAdapter;
    private volatile TypeAdapter<Map<String, List<String>>> restaurantTagsAdapter;
    private volatile TypeAdapter<Map<String, String>> courierTagResourcesAdapter;
    private volatile TypeAdapter<Map<String, String>> restaurantTagResourcesAdapter;
    private volatile TypeAdapter<Map<String, String>> restaurantTagCommentPromptsAdapter;
    private volatile TypeAdapter<OrderTrackerData.ReviewDetails> restaurantSubmittedReviewDetailsAdapter;
    private volatile TypeAdapter<OrderTrackerData.ReviewDetails> courierSubmittedReviewDetailsAdapter;
    /**
     * Source of every nested adapter, so type adapters registered on this Gson also govern the
     * maps and the ReviewDetails values.
     */
    private final Gson gson;

    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    /**
     * Reads the volatile field once into a local so the null check and the return see the same
     * value. The anonymous TypeToken subclass keeps the full generic type, so Gson picks an
     * adapter that reads each map value as a list of strings rather than treating it as a raw map.
     */
    private TypeAdapter<Map<String, List<String>>> courierTagsAdapter() {
      TypeAdapter<Map<String, List<String>>> adapter = this.courierTagsAdapter;
      if (adapter == null) {
        this.courierTagsAdapter = adapter = gson.getAdapter(new TypeToken<Map<String, List<String>>>() {});
      }
      return adapter;
    }

    /**
     * Same type as courierTags but cached in its own field, so each property's adapter is fetched
     * on its own first use.
     */
    private TypeAdapter<Map<String, List<String>>> restaurantTagsAdapter() {
      TypeAdapter<Map<String, List<String>>> adapter = this.restaurantTagsAdapter;
      if (adapter == null) {
        this.restaurantTagsAdapter = adapter = gson.getAdapter(new TypeToken<Map<String, List<String>>>() {});
      }
      return adapter;
    }

    private TypeAdapter<Map<String, String>> courierTagResourcesAdapter() {
      TypeAdapter<Map<String, String>> adapter = this.courierTagResourcesAdapter;
      if (adapter == null) {
        this.courierTagResourcesAdapter = adapter = gson.getAdapter(new TypeToken<Map<String, String>>() {});
      }
      return adapter;
    }

    private TypeAdapter<Map<String, String>> restaurantTagResourcesAdapter() {
      TypeAdapter<Map<String, String>> adapter = this.restaurantTagResourcesAdapter;
      if (adapter == null) {
        this.restaurantTagResourcesAdapter = adapter = gson.getAdapter(new TypeToken<Map<String, String>>() {});
      }
      return adapter;
    }

    private TypeAdapter<Map<String, String>> restaurantTagCommentPromptsAdapter() {
      TypeAdapter<Map<String, String>> adapter = this.restaurantTagCommentPromptsAdapter;
      if (adapter == null) {
        this.restaurantTagCommentPromptsAdapter = adapter = gson.getAdapter(new TypeToken<Map<String, String>>() {});
      }
      return adapter;
    }

    /**
     * ReviewDetails has no type parameters, so the class literal is enough to look up its adapter.
     */
    private TypeAdapter<OrderTrackerData.ReviewDetails> restaurantSubmittedReviewDetailsAdapter() {
      TypeAdapter<OrderTrackerData.ReviewDetails> adapter = this.restaurantSubmittedReviewDetailsAdapter;
      if (adapter == null) {
        this.restaurantSubmittedReviewDetailsAdapter = adapter = gson.getAdapter(OrderTrackerData.ReviewDetails.class);
      }
      return adapter;
    }

    private TypeAdapter<OrderTrackerData.ReviewDetails> courierSubmittedReviewDetailsAdapter() {
      TypeAdapter<OrderTrackerData.ReviewDetails> adapter = this.courierSubmittedReviewDetailsAdapter;
      if (adapter == null) {
        this.courierSubmittedReviewDetailsAdapter = adapter = gson.getAdapter(OrderTrackerData.ReviewDetails.class);
      }
      return adapter;
    }

    /**
     * A null status becomes a JSON null. Otherwise all seven names are emitted in this fixed
     * order, with a JSON null for each null property. Whether those null entries reach the output
     * depends on the writer's serializeNulls setting.
     */
    @Override
    public void write(JsonWriter jsonWriter, OrderTrackerData.ReviewStatus object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("courierTags");
      if (object.courierTags() == null) {
        jsonWriter.nullValue();
      } else {
        courierTagsAdapter().write(jsonWriter, object.courierTags());
      }
      jsonWriter.name("restaurantTags");
      if (object.restaurantTags() == null) {
        jsonWriter.nullValue();
      } else {
        restaurantTagsAdapter().write(jsonWriter, object.restaurantTags());
      }
      jsonWriter.name("courierTagResources");
      if (object.courierTagResources() == null) {
        jsonWriter.nullValue();
      } else {
        courierTagResourcesAdapter().write(jsonWriter, object.courierTagResources());
      }
      jsonWriter.name("restaurantTagResources");
      if (object.restaurantTagResources() == null) {
        jsonWriter.nullValue();
      } else {
        restaurantTagResourcesAdapter().write(jsonWriter, object.restaurantTagResources());
      }
      jsonWriter.name("restaurantTagCommentPrompts");
      if (object.restaurantTagCommentPrompts() == null) {
        jsonWriter.nullValue();
      } else {
        restaurantTagCommentPromptsAdapter().write(jsonWriter, object.restaurantTagCommentPrompts());
      }
      jsonWriter.name("restaurantSubmittedReviewDetails");
      if (object.restaurantSubmittedReviewDetails() == null) {
        jsonWriter.nullValue();
      } else {
        restaurantSubmittedReviewDetailsAdapter().write(jsonWriter, object.restaurantSubmittedReviewDetails());
      }
      jsonWriter.name("courierSubmittedReviewDetails");
      if (object.courierSubmittedReviewDetails() == null) {
        jsonWriter.nullValue();
      } else {
        courierSubmittedReviewDetailsAdapter().write(jsonWriter, object.courierSubmittedReviewDetails());
      }
      jsonWriter.endObject();
    }

    /**
     * Returns null for a JSON null. Otherwise it walks the object's entries in whatever order they
     * arrive, fills one local per known property, and builds the status once the object closes.
     */
    @Override
    public OrderTrackerData.ReviewStatus read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // Every local starts null, so a property whose key is missing comes out null, the same as
      // one sent as an explicit null.
      Map<String, List<String>> courierTags = null;
      Map<String, List<String>> restaurantTags = null;
      Map<String, String> courierTagResources = null;
      Map<String, String> restaurantTagResources = null;
      Map<String, String> restaurantTagCommentPrompts = null;
      OrderTrackerData.ReviewDetails restaurantSubmittedReviewDetails = null;
      OrderTrackerData.ReviewDetails courierSubmittedReviewDetails = null;
      // A key that appears twice is read twice, and the later value replaces the earlier one.
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // An explicit null is consumed here without calling any adapter; for example
        // {"courierTags":null} leaves courierTags null.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        // Names must match exactly, including case, so "CourierTags" falls through to default.
        switch (_name) {
          case "courierTags": {
            courierTags = courierTagsAdapter().read(jsonReader);
            break;
          }
          case "restaurantTags": {
            restaurantTags = restaurantTagsAdapter().read(jsonReader);
            break;
          }
          case "courierTagResources": {
            courierTagResources = courierTagResourcesAdapter().read(jsonReader);
            break;
          }
          case "restaurantTagResources": {
            restaurantTagResources = restaurantTagResourcesAdapter().read(jsonReader);
            break;
          }
          case "restaurantTagCommentPrompts": {
            restaurantTagCommentPrompts = restaurantTagCommentPromptsAdapter().read(jsonReader);
            break;
          }
          case "restaurantSubmittedReviewDetails": {
            restaurantSubmittedReviewDetails = restaurantSubmittedReviewDetailsAdapter().read(jsonReader);
            break;
          }
          case "courierSubmittedReviewDetails": {
            courierSubmittedReviewDetails = courierSubmittedReviewDetailsAdapter().read(jsonReader);
            break;
          }
          // An unknown key has its whole value skipped, nested objects and arrays included, so
          // extra fields in the JSON do not stop parsing.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // Values go in the constructor's order; a property never seen in the JSON stays null.
      return new AutoValue_OrderTrackerData_ReviewStatus(courierTags, restaurantTags, courierTagResources, restaurantTagResources, restaurantTagCommentPrompts, restaurantSubmittedReviewDetails, courierSubmittedReviewDetails);
    }
  }
}

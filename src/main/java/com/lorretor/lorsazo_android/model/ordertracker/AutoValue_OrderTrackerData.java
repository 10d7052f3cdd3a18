/*
 * Converts OrderTrackerData to and from JSON with Gson. The constructor hands all seventeen values
 * to its parent class, and the nested GsonTypeAdapter writes each property under a fixed key and
 * reads the properties back through an OrderTrackerData.Builder. Adapters for the property types
 * are fetched from the supplied Gson on first use and kept in volatile fields, so later calls of
 * write and read reuse them. Several properties share one cached adapter: the Long adapter serves
 * two keys and the Boolean adapter serves five. A value only round-trips when write and read use
 * the same key string for it.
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
 * Concrete value class whose only job here is construction; all storage and accessors live in the
 * parent class.
 */
final class AutoValue_OrderTrackerData extends $AutoValue_OrderTrackerData {
  public AutoValue_OrderTrackerData(
      OrderDetailed order,
      Restaurant restaurant,
      DeliverySummary delivery,
      Courier courier,
      long estimatedTime,
      boolean showIntro,
      boolean shouldShowRAFTile,
      boolean isLateConfirmation,
      boolean restaurantIsBusy,
      String hazardMessage,
      Long nonDelcoDeliveryStartedDrivingTime,
      Integer referrerBonus,
      EstimatedTimePadding estimatedTimePadding,
      MapSettings mapSettings,
      ReviewStatus reviewStatus,
      Boolean disableSelfCancellation,
      OrderRewardsDetails orderRewardsDetails) {
    // Arguments are passed in declaration order, so reordering the parameters here without
    // matching the parent constructor would silently swap values of the same type, for example the
    // four primitive booleans.
    super(order, restaurant, delivery, courier, estimatedTime, showIntro, shouldShowRAFTile, isLateConfirmation, restaurantIsBusy, hazardMessage, nonDelcoDeliveryStartedDrivingTime, referrerBonus, estimatedTimePadding, mapSettings, reviewStatus, disableSelfCancellation, orderRewardsDetails);
  }

  /**
   * Serializes every property of an OrderTrackerData as one JSON object and deserializes such an
   * object through the builder; it needs a Gson instance to resolve adapters for the nested types.
   */
  public static final class GsonTypeAdapter extends TypeAdapter<OrderTrackerData> {

    /**
     * Source of every property adapter; it is fixed for the life of this adapter.
     */
    private final Gson gson;
    /**
     * Each volatile cache field starts null and is filled the first time its type is needed by
     * either write or read, so a thread that reads the field after another has stored into it sees
     * that stored reference.
     */
    private volatile TypeAdapter<OrderDetailed> orderDetailedAdapter;
    private volatile TypeAdapter<OrderTrackerData.Restaurant> restaurantAdapter;
    private volatile TypeAdapter<OrderTrackerData.DeliverySummary> deliverySummaryAdapter;
    private volatile TypeAdapter<Courier> courierAdapter;
    /**
     * Despite its name this is the shared Long adapter, also used for
     * nonDelcoDeliveryStartedDrivingTime in both directions.
     */
    private volatile TypeAdapter<Long> estimatedTimeAdapter;
    /**
     * Shared Boolean adapter for showIntro, shouldShowRAFTile, isLateConfirmation,
     * restaurantIsBusy and disableSelfCancellation.
     */
    private volatile TypeAdapter<Boolean> booleanAdapter;
    private volatile TypeAdapter<String> stringAdapter;
    private volatile TypeAdapter<Integer> integerAdapter;
    private volatile TypeAdapter<OrderTrackerData.EstimatedTimePadding> estimatedTimePaddingAdapter;
    private volatile TypeAdapter<OrderTrackerData.MapSettings> mapSettingsAdapter;
    private volatile TypeAdapter<OrderTrackerData.ReviewStatus> reviewStatusAdapter;
    private volatile TypeAdapter<OrderRewardsDetails> orderRewardsDetailsAdapter;

    /**
     * No adapter is looked up here; lookups are deferred until a property of that type is actually
     * written or read.
     */
    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    /**
     * Always emits every key, writing JSON null for any absent object-typed property, so the
     * output has the same seventeen keys in the same order whatever the values are.
     */
    @Override
    public void write(JsonWriter jsonWriter, OrderTrackerData object) throws IOException {
      // A null OrderTrackerData becomes a bare JSON null rather than an empty object, which read
      // turns back into null.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("order");
      if (object.order() == null) {
        jsonWriter.nullValue();
      } else {
        // The volatile field is read once into a local so the null check and the write use the
        // same reference; if two threads race here, each may call getAdapter and store its result,
        // and the last store stays in the field.
        TypeAdapter<OrderDetailed> orderDetailedAdapter = this.orderDetailedAdapter;
        if (orderDetailedAdapter == null) {
          this.orderDetailedAdapter = orderDetailedAdapter = gson.getAdapter(OrderDetailed.class);
        }
        orderDetailedAdapter.write(jsonWriter, object.order());
      }
      jsonWriter.name("restaurant");
      if (object.restaurant() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<OrderTrackerData.Restaurant> restaurantAdapter = this.restaurantAdapter;
        if (restaurantAdapter == null) {
          this.restaurantAdapter = restaurantAdapter = gson.getAdapter(Restaurant.class);
        }
        restaurantAdapter.write(jsonWriter, object.restaurant());
      }
      jsonWriter.name("delivery");
      if (object.delivery() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<OrderTrackerData.DeliverySummary> deliverySummaryAdapter = this.deliverySummaryAdapter;
        if (deliverySummaryAdapter == null) {
          this.deliverySummaryAdapter = deliverySummaryAdapter = gson.getAdapter(DeliverySummary.class);
        }
        deliverySummaryAdapter.write(jsonWriter, object.delivery());
      }
      jsonWriter.name("courier");
      if (object.courier() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<Courier> courierAdapter = this.courierAdapter;
        if (courierAdapter == null) {
          this.courierAdapter = courierAdapter = gson.getAdapter(Courier.class);
        }
        courierAdapter.write(jsonWriter, object.courier());
      }
      // estimatedTime has no null branch because it is a primitive long, boxed to Long for the
      // adapter, so a value such as 0 is always written as a number.
      jsonWriter.name("estimatedTime");
      TypeAdapter<Long> estimatedTimeAdapter = this.estimatedTimeAdapter;
      if (estimatedTimeAdapter == null) {
        this.estimatedTimeAdapter = estimatedTimeAdapter = gson.getAdapter(Long.class);
      }
      estimatedTimeAdapter.write(jsonWriter, object.estimatedTime());
      jsonWriter.name("showIntro");
      // The four primitive booleans are always written as true or false; each block re-reads the
      // shared field in case an earlier block filled it.
      TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
      if (booleanAdapter == null) {
        this.booleanAdapter = booleanAdapter = gson.getAdapter(Boolean.class);
      }
      booleanAdapter.write(jsonWriter, object.showIntro());
      jsonWriter.name("shouldShowRAFTile");
      TypeAdapter<Boolean> booleanAdapter1 = this.booleanAdapter;
      if (booleanAdapter1 == null) {
        this.booleanAdapter = booleanAdapter1 = gson.getAdapter(Boolean.class);
      }
      booleanAdapter1.write(jsonWriter, object.shouldShowRAFTile());
      jsonWriter.name("isLateConfirmation");
      TypeAdapter<Boolean> booleanAdapter2 = this.booleanAdapter;
      if (booleanAdapter2 == null) {
        this.booleanAdapter = booleanAdapter2 = gson.getAdapter(Boolean.class);
      }
      booleanAdapter2.write(jsonWriter, object.isLateConfirmation());
      jsonWriter.name("restaurantIsBusy");
      TypeAdapter<Boolean> booleanAdapter3 = this.booleanAdapter;
      if (booleanAdapter3 == null) {
        this.booleanAdapter = booleanAdapter3 = gson.getAdapter(Boolean.class);
      }
      booleanAdapter3.write(jsonWriter, object.restaurantIsBusy());
      jsonWriter.name("hazardMessage");
      // A null hazardMessage becomes JSON null, which read then skips, so null survives a round
      // trip.
      if (object.hazardMessage() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.hazardMessage());
      }
      jsonWriter.name("nonDelcoDeliveryStartedDrivingTime");
      if (object.nonDelcoDeliveryStartedDrivingTime() == null) {
        jsonWriter.nullValue();
      } else {
        // Reuses the Long adapter cached under estimatedTimeAdapter; storing into that field here
        // means a later estimatedTime write skips its own lookup.
        TypeAdapter<Long> nonDelcoDeliveryStartedDrivingTimeAdapter = this.estimatedTimeAdapter;
        if (nonDelcoDeliveryStartedDrivingTimeAdapter == null) {
          this.estimatedTimeAdapter = nonDelcoDeliveryStartedDrivingTimeAdapter = gson.getAdapter(Long.class);
        }
        nonDelcoDeliveryStartedDrivingTimeAdapter.write(jsonWriter, object.nonDelcoDeliveryStartedDrivingTime());
      }
      jsonWriter.name("referrerBonus");
      if (object.referrerBonus() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<Integer> integerAdapter = this.integerAdapter;
        if (integerAdapter == null) {
          this.integerAdapter = integerAdapter = gson.getAdapter(Integer.class);
        }
        integerAdapter.write(jsonWriter, object.referrerBonus());
      }
      jsonWriter.name("estimatedTimePadding");
      if (object.estimatedTimePadding() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<OrderTrackerData.EstimatedTimePadding> estimatedTimePaddingAdapter = this.estimatedTimePaddingAdapter;
        if (estimatedTimePaddingAdapter == null) {
          this.estimatedTimePaddingAdapter = estimatedTimePaddingAdapter = gson.getAdapter(EstimatedTimePadding.class);
        }
        estimatedTimePaddingAdapter.write(jsonWriter, object.estimatedTimePadding());
      }
      jsonWriter.name("mapSettings");
      if (object.mapSettings() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<OrderTrackerData.MapSettings> mapSettingsAdapter = this.mapSettingsAdapter;
        if (mapSettingsAdapter == null) {
          this.mapSettingsAdapter = mapSettingsAdapter = gson.getAdapter(MapSettings.class);
        }
        mapSettingsAdapter.write(jsonWriter, object.mapSettings());
      }
      jsonWriter.name("reviewStatus");
      if (object.reviewStatus() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<OrderTrackerData.ReviewStatus> reviewStatusAdapter = this.reviewStatusAdapter;
        if (reviewStatusAdapter == null) {
          this.reviewStatusAdapter = reviewStatusAdapter = gson.getAdapter(ReviewStatus.class);
        }
        reviewStatusAdapter.write(jsonWriter, object.reviewStatus());
      }
      jsonWriter.name("disableSelfCancellation");
      if (object.disableSelfCancellation() == null) {
        jsonWriter.nullValue();
      } else {
        // disableSelfCancellation is a nullable Boolean, unlike the four primitive flags above, so
        // it gets a null branch while still sharing the Boolean adapter.
        TypeAdapter<Boolean> disableSelfCancellationAdapter = this.booleanAdapter;
        if (disableSelfCancellationAdapter == null) {
          this.booleanAdapter = disableSelfCancellationAdapter = gson.getAdapter(Boolean.class);
        }
        disableSelfCancellationAdapter.write(jsonWriter, object.disableSelfCancellation());
      }
      jsonWriter.name("orderRewardsDetails");
      if (object.orderRewardsDetails() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<OrderRewardsDetails> orderRewardsDetailsAdapter = this.orderRewardsDetailsAdapter;
        if (orderRewardsDetailsAdapter == null) {
          this.orderRewardsDetailsAdapter = orderRewardsDetailsAdapter = gson.getAdapter(OrderRewardsDetails.class);
        }
        orderRewardsDetailsAdapter.write(jsonWriter, object.orderRewardsDetails());
      }
      // Closes the object opened before the first key; every branch above writes exactly one value
      // after its name, which JsonWriter requires for the object to stay well formed.
      jsonWriter.endObject();
    }

    /**
     * Accepts keys in any order, ignores unknown keys and JSON nulls, and hands each recognized
     * value to the matching builder setter before building the result.
     */
    @Override
    public OrderTrackerData read(JsonReader jsonReader) throws IOException {
      // A top-level JSON null is consumed and returned as null, mirroring write's handling of a
      // null object.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // Properties never seen in the input leave their builder setter uncalled, so their value is
      // whatever build produces for an unset property.
      OrderTrackerData.Builder builder = OrderTrackerData.builder();
      // If a key appears twice, its setter is called twice and the later value is the one passed
      // last to the builder.
      while (jsonReader.hasNext()) {
        String name = jsonReader.nextName();
        // A null value is consumed and skipped before the switch, so no setter ever receives null;
        // this also keeps the primitive properties such as estimatedTime from being given a null
        // Long.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        // Key matching is exact and case sensitive; for example "EstimatedTime" falls through to
        // the default branch and is discarded.
        switch (name) {
          case "order": {
            TypeAdapter<OrderDetailed> orderDetailedAdapter = this.orderDetailedAdapter;
            if (orderDetailedAdapter == null) {
              this.orderDetailedAdapter = orderDetailedAdapter = gson.getAdapter(OrderDetailed.class);
            }
            // The nested adapter consumes the whole value, including any nested object or array,
            // leaving the reader at the next name.
            builder.order(orderDetailedAdapter.read(jsonReader));
            break;
          }
          case "restaurant": {
            TypeAdapter<OrderTrackerData.Restaurant> restaurantAdapter = this.restaurantAdapter;
            if (restaurantAdapter == null) {
              this.restaurantAdapter = restaurantAdapter = gson.getAdapter(Restaurant.class);
            }
            builder.restaurant(restaurantAdapter.read(jsonReader));
            break;
          }
          case "delivery": {
            TypeAdapter<OrderTrackerData.DeliverySummary> deliverySummaryAdapter = this.deliverySummaryAdapter;
            if (deliverySummaryAdapter == null) {
              this.deliverySummaryAdapter = deliverySummaryAdapter = gson.getAdapter(DeliverySummary.class);
            }
            builder.delivery(deliverySummaryAdapter.read(jsonReader));
            break;
          }
          case "courier": {
            TypeAdapter<Courier> courierAdapter = this.courierAdapter;
            if (courierAdapter == null) {
              this.courierAdapter = courierAdapter = gson.getAdapter(Courier.class);
            }
            builder.courier(courierAdapter.read(jsonReader));
            break;
          }
          case "estimatedTime": {
            TypeAdapter<Long> estimatedTimeAdapter = this.estimatedTimeAdapter;
            if (estimatedTimeAdapter == null) {
              this.estimatedTimeAdapter = estimatedTimeAdapter = gson.getAdapter(Long.class);
            }
            // The Long from the adapter goes straight to the setter; a JSON number such as 1500
            // becomes 1500L, while a non-numeric token makes the adapter fail with an exception.
            builder.estimatedTime(estimatedTimeAdapter.read(jsonReader));
            break;
          }
          case "showIntro": {
            TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
            if (booleanAdapter == null) {
              this.booleanAdapter = booleanAdapter = gson.getAdapter(Boolean.class);
            }
            builder.showIntro(booleanAdapter.read(jsonReader));
            break;
          }
          case "shouldShowRAFTile": {
            TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
            if (booleanAdapter == null) {
              this.booleanAdapter = booleanAdapter = gson.getAdapter(Boolean.class);
            }
            builder.shouldShowRAFTile(booleanAdapter.read(jsonReader));
            break;
          }
          case "isLateConfirmation": {
            TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
            if (booleanAdapter == null) {
              this.booleanAdapter = booleanAdapter = gson.getAdapter(Boolean.class);
            }
            builder.isLateConfirmation(booleanAdapter.read(jsonReader));
            break;
          }
          case "restaurantIsBusy": {
            TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
            if (booleanAdapter == null) {
              this.booleanAdapter = booleanAdapter = gson.getAdapter(Boolean.class);
            }
            builder.restaurantIsBusy(booleanAdapter.read(jsonReader));
            break;
          }
          case "hazardMessage": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            builder.hazardMessage(stringAdapter.read(jsonReader));
            break;
          }
          case "nonDelcoDeliveryStartedDrivingTime": {
            // Same shared Long adapter as estimatedTime, so whichever of the two keys is read
            // first triggers the single lookup.
            TypeAdapter<Long> nonDelcoDeliveryStartedDrivingTimeAdapter = this.estimatedTimeAdapter;
            if (nonDelcoDeliveryStartedDrivingTimeAdapter == null) {
              this.estimatedTimeAdapter = nonDelcoDeliveryStartedDrivingTimeAdapter = gson.getAdapter(Long.class);
            }
            builder.nonDelcoDeliveryStartedDrivingTime(nonDelcoDeliveryStartedDrivingTimeAdapter.read(jsonReader));
            break;
          }
          case "referrerBonus": {
            TypeAdapter<Integer> integerAdapter = this.integerAdapter;
            if (integerAdapter == null) {
              this.integerAdapter = integerAdapter = gson.getAdapter(Integer.class);
            }
            builder.referrerBonus(integerAdapter.read(jsonReader));
            break;
          }
          case "estimatedTimePadding": {
            TypeAdapter<OrderTrackerData.EstimatedTimePadding> estimatedTimePaddingAdapter = this.estimatedTimePaddingAdapter;
            if (estimatedTimePaddingAdapter == null) {
              this.estimatedTimePaddingAdapter = estimatedTimePaddingAdapter = gson.getAdapter(EstimatedTimePadding.class);
            }
            builder.estimatedTimePadding(estimatedTimePaddingAdapter.read(jsonReader));
            break;
          }
          case "mapSettings": {
            TypeAdapter<OrderTrackerData.MapSettings> mapSettingsAdapter = this.mapSettingsAdapter;
            if (mapSettingsAdapter == null) {
              this.mapSettingsAdapter = mapSettingsAdapter = gson.getAdapter(MapSettings.class);
            }
            builder.mapSettings(mapSettingsAdapter.read(jsonReader));
            break;
          }
          case "reviewStatus": {
            TypeAdapter<OrderTrackerData.ReviewStatus> reviewStatusAdapter = this.reviewStatusAdapter;
            if (reviewStatusAdapter == null) {
              this.reviewStatusAdapter = reviewStatusAdapter = gson.getAdapter(ReviewStatus.class);
            }
            builder.reviewStatus(reviewStatusAdapter.read(jsonReader));
            break;
          }
          case "disableSelfCancellation": {
            TypeAdapter<Boolean> disableSelfCancellationAdapter = this.booleanAdapter;
            if (disableSelfCancellationAdapter == null) {
              this.booleanAdapter = disableSelfCancellationAdapter = gson.getAdapter(Boolean.class);
            }
            builder.disableSelfCancellation(disableSelfCancellationAdapter.read(jsonReader));
            break;
          }
          case "orderRewardsDetails": {
            TypeAdapter<OrderRewardsDetails> orderRewardsDetailsAdapter = this.orderRewardsDetailsAdapter;
            if (orderRewardsDetailsAdapter == null) {
              this.orderRewardsDetailsAdapter = orderRewardsDetailsAdapter = gson.getAdapter(OrderRewardsDetails.class);
            }
            builder.orderRewardsDetails(orderRewardsDetailsAdapter.read(jsonReader));
            break;
          }
          // Unrecognized keys have their value skipped in full, nested structures included, so
          // extra server fields do not break parsing.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      // Requires the reader to be at the end of the object; every branch above consumes exactly
      // one value per name so this succeeds on well-formed input.
      jsonReader.endObject();
      // The built object may hold nulls for any object-typed property that was missing or null in
      // the JSON.
      return builder.build();
    }

    /**
     * Gives a fixed label naming the target type, useful when an adapter shows up in logs or
     * debugger output.
     */
    @Override
    public String toString() {
      return "TypeAdapter(" + "OrderTrackerData" + ")";
    }
  }
}

/*
 * Converts OrderTrackerData.DeliverySummary values to and from JSON objects with Gson, one field
 * per key under fixed names. write emits the ten keys in a set order. It hands Strings, Longs and
 * the nested AssignedCourier to adapters that it fetches from the shared Gson on first use and
 * then keeps in fields. read walks the object's keys in any order, feeds each recognized value
 * into a DeliverySummary builder, and returns what the builder builds. The constructor only
 * forwards all ten values to $AutoValue_OrderTrackerData_DeliverySummary.
 */
package com.lorretor.lorsazo_android.model.ordertracker;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Final and package-private, so it cannot be subclassed and only code in this package can name it.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
final class AutoValue_OrderTrackerData_DeliverySummary extends $AutoValue_OrderTrackerData_DeliverySummary {

  // Arguments are passed on to the superclass by position. Swapping two Long arguments would still
  // compile, but each timestamp would be stored under the other's name.
  public AutoValue_OrderTrackerData_DeliverySummary(String deliveryId, String orderId, Long collectAssignedTime,
      OrderTrackerData.DeliverySummary.AssignedCourier assignedCourier, Long collectEstimatedTime,
      Long deliverEstimatedTime, Long courierConfirmedTime, Long collectInTransitTime, Long collectArrivedTime,
      Long collectCompletedTime) {
    super(deliveryId, orderId, collectAssignedTime, assignedCourier, collectEstimatedTime, deliverEstimatedTime,
        courierConfirmedTime, collectInTransitTime, collectArrivedTime, collectCompletedTime);
  }

  // Each instance is tied to one Gson. The three adapter fields start null and are filled only
  // when a value of that type is first met, so a summary whose values are all null never triggers
  // a lookup.
  public static final class GsonTypeAdapter extends TypeAdapter<OrderTrackerData.DeliverySummary> {

    /**
     * volatile so that an adapter stored by one thread is visible to the others. If two threads
     * race, each may call getAdapter, but both fetch from the same Gson.
     */
    private volatile TypeAdapter<String> stringAdapter;
    private volatile TypeAdapter<Long> longAdapter;
    /**
     * Resolved through gson, so how the courier object is written and read depends on that Gson's
     * adapter for AssignedCourier, not on this class.
     */
    private volatile TypeAdapter<OrderTrackerData.DeliverySummary.AssignedCourier> assignedCourierAdapter;
    private final Gson gson;

    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    /**
     * Writes the keys in this order: deliveryId, orderId, collectAssignedTime, assignedCourier,
     * then the six remaining time fields. A null field goes through nullValue(), and whether that
     * key then appears in the output depends on the writer's serializeNulls setting.
     */
    @SuppressWarnings("unchecked")
    @Override
    public void write(JsonWriter jsonWriter, OrderTrackerData.DeliverySummary object) throws IOException {
      // A null summary becomes a bare JSON null rather than an empty object, and read turns that
      // back into null.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("deliveryId");
      if (object.deliveryId() == null) {
        jsonWriter.nullValue();
      } else {
        // The lookup happens only for the first non-null String. The cached adapter is then reused
        // for orderId and by read.
        if (stringAdapter == null) {
          stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.deliveryId());
      }
      jsonWriter.name("orderId");
      if (object.orderId() == null) {
        jsonWriter.nullValue();
      } else {
        if (stringAdapter == null) {
          stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.orderId());
      }
      jsonWriter.name("collectAssignedTime");
      if (object.collectAssignedTime() == null) {
        jsonWriter.nullValue();
      } else {
        // All seven Long fields share longAdapter, and whichever of them is non-null first
        // triggers the single getAdapter call.
        if (longAdapter == null) {
          longAdapter = gson.getAdapter(Long.class);
        }
        longAdapter.write(jsonWriter, object.collectAssignedTime());
      }
      jsonWriter.name("assignedCourier");
      if (object.assignedCourier() == null) {
        jsonWriter.nullValue();
      } else {
        if (assignedCourierAdapter == null) {
          assignedCourierAdapter = gson.getAdapter(
              OrderTrackerData.DeliverySummary.AssignedCourier.class);
        }
        assignedCourierAdapter.write(jsonWriter, object.assignedCourier());
      }
      jsonWriter.name("collectEstimatedTime");
      if (object.collectEstimatedTime() == null) {
        jsonWriter.nullValue();
      } else {
        if (longAdapter == null) {
          longAdapter = gson.getAdapter(Long.class);
        }
        longAdapter.write(jsonWriter, object.collectEstimatedTime());
      }
      jsonWriter.name("deliverEstimatedTime");
      if (object.deliverEstimatedTime() == null) {
        jsonWriter.nullValue();
      } else {
        if (longAdapter == null) {
          longAdapter = gson.getAdapter(Long.class);
        }
        longAdapter.write(jsonWriter, object.deliverEstimatedTime());
      }
      jsonWriter.name("courierConfirmedTime");
      if (object.courierConfirmedTime() == null) {
        jsonWriter.nullValue();
      } else {
        if (longAdapter == null) {
          longAdapter = gson.getAdapter(Long.class);
        }
        longAdapter.write(jsonWriter, object.courierConfirmedTime());
      }
      jsonWriter.name("collectInTransitTime");
      if (object.collectInTransitTime() == null) {
        jsonWriter.nullValue();
      } else {
        if (longAdapter == null) {
          longAdapter = gson.getAdapter(Long.class);
        }
        longAdapter.write(jsonWriter, object.collectInTransitTime());
      }
      jsonWriter.name("collectArrivedTime");
      if (object.collectArrivedTime() == null) {
        jsonWriter.nullValue();
      } else {
        if (longAdapter == null) {
          longAdapter = gson.getAdapter(Long.class);
        }
        longAdapter.write(jsonWriter, object.collectArrivedTime());
      }
      jsonWriter.name("collectCompletedTime");
      if (object.collectCompletedTime() == null) {
        jsonWriter.nullValue();
      } else {
        if (longAdapter == null) {
          longAdapter = gson.getAdapter(Long.class);
        }
        longAdapter.write(jsonWriter, object.collectCompletedTime());
      }
      jsonWriter.endObject();
    }

    /**
     * Accepts keys in any order, and a repeated key means the last value wins. Example:
     * {"orderId":"A1","extra":[1,2],"collectArrivedTime":null,"orderId":"B2"} sets orderId to "A1"
     * and then overwrites it with "B2". It skips the whole "extra" array and never sets
     * collectArrivedTime on the builder.
     */
    @SuppressWarnings("unchecked")
    @Override
    public OrderTrackerData.DeliverySummary read(JsonReader jsonReader) throws IOException {
      // Mirrors write: a JSON null where the object should be yields null. nextNull consumes that
      // token, so the reader stays correctly positioned for the caller.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      OrderTrackerData.DeliverySummary.Builder builder = OrderTrackerData.DeliverySummary.builder();
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A null value is consumed and its key is ignored, so an explicit null and an absent key
        // leave the builder in the same state.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "deliveryId": {
            if (stringAdapter == null) {
              stringAdapter = gson.getAdapter(String.class);
            }
            builder.deliveryId(stringAdapter.read(jsonReader));
            break;
          }
          case "orderId": {
            if (stringAdapter == null) {
              stringAdapter = gson.getAdapter(String.class);
            }
            builder.orderId(stringAdapter.read(jsonReader));
            break;
          }
          case "collectAssignedTime": {
            if (longAdapter == null) {
              longAdapter = gson.getAdapter(Long.class);
            }
            builder.collectAssignedTime(longAdapter.read(jsonReader));
            break;
          }
          case "assignedCourier": {
            if (assignedCourierAdapter == null) {
              assignedCourierAdapter = gson.getAdapter(
                  OrderTrackerData.DeliverySummary.AssignedCourier.class);
            }
            builder.assignedCourier(assignedCourierAdapter.read(jsonReader));
            break;
          }
          case "collectEstimatedTime": {
            if (longAdapter == null) {
              longAdapter = gson.getAdapter(Long.class);
            }
            builder.collectEstimatedTime(longAdapter.read(jsonReader));
            break;
          }
          case "deliverEstimatedTime": {
            if (longAdapter == null) {
              longAdapter = gson.getAdapter(Long.class);
            }
            builder.deliverEstimatedTime(longAdapter.read(jsonReader));
            break;
          }
          case "courierConfirmedTime": {
            if (longAdapter == null) {
              longAdapter = gson.getAdapter(Long.class);
            }
            builder.courierConfirmedTime(longAdapter.read(jsonReader));
            break;
          }
          case "collectInTransitTime": {
            if (longAdapter == null) {
              longAdapter = gson.getAdapter(Long.class);
            }
            builder.collectInTransitTime(longAdapter.read(jsonReader));
            break;
          }
          case "collectArrivedTime": {
            if (longAdapter == null) {
              longAdapter = gson.getAdapter(Long.class);
            }
            builder.collectArrivedTime(longAdapter.read(jsonReader));
            break;
          }
          case "collectCompletedTime": {
            if (longAdapter == null) {
              longAdapter = gson.getAdapter(Long.class);
            }
            builder.collectCompletedTime(longAdapter.read(jsonReader));
            break;
          }
          // Any unrecognized key has its whole value consumed, including nested objects or arrays,
          // so extra fields in the input do not break parsing.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // Properties never set in the loop are left to whatever the builder does for unset values.
      return builder.build();
    }

    /**
     * Names the handled type so the adapter is recognizable in logs and debugging output.
     */
    @Override
    public String toString() {
      return "TypeAdapter(OrderTrackerData.DeliverySummary)";
    }
  }
}

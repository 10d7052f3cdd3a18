/*
 * Converts OrderTrackerData.DeliverySummary.AssignedCourier to and from a JSON object with two
 * String keys, courierId then name. A single String adapter, looked up from the shared Gson on
 * first need and kept in a field, serves both keys in write and in read. read fills an
 * AssignedCourier builder and returns what it builds.
 */
package com.lorretor.lorsazo_android.model.ordertracker;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

@SuppressWarnings({"unchecked", "rawtypes"})
final class AutoValue_OrderTrackerData_DeliverySummary_AssignedCourier extends $AutoValue_OrderTrackerData_DeliverySummary_AssignedCourier {

  // Both parameters are Strings and go to the superclass by position, so swapping courierId and
  // name would compile without any error.
  public AutoValue_OrderTrackerData_DeliverySummary_AssignedCourier(String courierId, String name) {
    super(courierId, name);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<OrderTrackerData.DeliverySummary.AssignedCourier> {

    /**
     * volatile so that an adapter cached by one thread is visible to the others. A race between
     * threads only causes a repeated lookup.
     */
    private volatile TypeAdapter<String> stringAdapter;
    private final Gson gson;

    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void write(JsonWriter jsonWriter, OrderTrackerData.DeliverySummary.AssignedCourier object)
        throws IOException {
      // A null courier is written as JSON null, and read turns that back into null.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("courierId");
      if (object.courierId() == null) {
        jsonWriter.nullValue();
      } else {
        if (stringAdapter == null) {
          stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.courierId());
      }
      jsonWriter.name("name");
      if (object.name() == null) {
        jsonWriter.nullValue();
      } else {
        if (stringAdapter == null) {
          stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.name());
      }
      jsonWriter.endObject();
    }

    @SuppressWarnings("unchecked")
    @Override
    public OrderTrackerData.DeliverySummary.AssignedCourier read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      OrderTrackerData.DeliverySummary.AssignedCourier.Builder builder =
          OrderTrackerData.DeliverySummary.AssignedCourier.builder();
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // An explicit null is dropped just like an absent key, leaving that builder property
        // untouched.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          // Gson's String adapter also accepts a JSON number here, so "courierId": 42 is read as
          // the text "42".
          case "courierId": {
            if (stringAdapter == null) {
              stringAdapter = gson.getAdapter(String.class);
            }
            builder.courierId(stringAdapter.read(jsonReader));
            break;
          }
          case "name": {
            if (stringAdapter == null) {
              stringAdapter = gson.getAdapter(String.class);
            }
            builder.name(stringAdapter.read(jsonReader));
            break;
          }
          // Any other key, whatever nested value it holds, is consumed and ignored.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return builder.build();
    }

    /**
     * Names the handled type for logs and debugging.
     */
    @Override
    public String toString() {
      return "TypeAdapter(OrderTrackerData.DeliverySummary.AssignedCourier)";
    }
  }
}

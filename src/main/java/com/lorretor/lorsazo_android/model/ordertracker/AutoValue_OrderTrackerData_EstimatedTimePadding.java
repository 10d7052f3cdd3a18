/*
 * Converts OrderTrackerData.EstimatedTimePadding, which holds two int values named start and end,
 * to and from a JSON object using the shared Gson's Integer adapter. Both values are primitives,
 * so write has no null branch per field and always emits both keys. read skips null values and
 * unknown keys before handing the rest to a builder.
 */
package com.lorretor.lorsazo_android.model.ordertracker;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

@SuppressWarnings({"unchecked", "rawtypes"})
final class AutoValue_OrderTrackerData_EstimatedTimePadding extends $AutoValue_OrderTrackerData_EstimatedTimePadding {

  // Parameters are passed on as start then end. Both are ints, so a swapped call would still
  // compile.
  public AutoValue_OrderTrackerData_EstimatedTimePadding(int start, int end) {
    super(start, end);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<OrderTrackerData.EstimatedTimePadding> {

    /**
     * One adapter serves both keys in both directions. It is fetched from gson the first time
     * either method needs it.
     */
    private volatile TypeAdapter<Integer> intAdapter;
    private final Gson gson;

    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void write(JsonWriter jsonWriter, OrderTrackerData.EstimatedTimePadding object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("start");
      if (intAdapter == null) {
        intAdapter = gson.getAdapter(Integer.class);
      }
      // start() is boxed to an Integer for the adapter, so 5 is written as the JSON number 5.
      intAdapter.write(jsonWriter, object.start());
      jsonWriter.name("end");
      if (intAdapter == null) {
        intAdapter = gson.getAdapter(Integer.class);
      }
      intAdapter.write(jsonWriter, object.end());
      jsonWriter.endObject();
    }

    @SuppressWarnings("unchecked")
    @Override
    public OrderTrackerData.EstimatedTimePadding read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      OrderTrackerData.EstimatedTimePadding.Builder builder = OrderTrackerData.EstimatedTimePadding.builder();
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A null for start or end is consumed here and never reaches the builder, so that property
        // keeps whatever the builder already held.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "start": {
            if (intAdapter == null) {
              intAdapter = gson.getAdapter(Integer.class);
            }
            // The adapter's Integer goes to the builder. A non-integer value such as "abc" makes
            // Gson's Integer adapter throw instead.
            builder.start(intAdapter.read(jsonReader));
            break;
          }
          case "end": {
            if (intAdapter == null) {
              intAdapter = gson.getAdapter(Integer.class);
            }
            builder.end(intAdapter.read(jsonReader));
            break;
          }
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
      return "TypeAdapter(OrderTrackerData.EstimatedTimePadding)";
    }
  }
}

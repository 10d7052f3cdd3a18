/*
 * Converts OrderTrackerData.MapSettings, three int settings, to and from a JSON object with the
 * keys locationServerSendsSeconds, maximumSpeedBeforeTeleport and noRequestsGate. write always
 * emits all three keys in that order through one Integer adapter, which it looks up from the
 * shared Gson and caches. read accepts the keys in any order, skips nulls and unknown keys, and
 * builds the result from a MapSettings builder.
 */
package com.lorretor.lorsazo_android.model.ordertracker;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

@SuppressWarnings({"unchecked", "rawtypes"})
final class AutoValue_OrderTrackerData_MapSettings extends $AutoValue_OrderTrackerData_MapSettings {

  // All three values are ints and are forwarded to the superclass by position, so argument order
  // is the only thing tying each value to its setting.
  public AutoValue_OrderTrackerData_MapSettings(int locationServerSendsSeconds, int maximumSpeedBeforeTeleport,
      int noRequestsGate) {
    super(locationServerSendsSeconds, maximumSpeedBeforeTeleport, noRequestsGate);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<OrderTrackerData.MapSettings> {

    /**
     * volatile and set lazily, so the first write or read that needs it does the lookup. If two
     * threads race, both fetch from the same Gson.
     */
    private volatile TypeAdapter<Integer> intAdapter;
    private final Gson gson;

    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void write(JsonWriter jsonWriter, OrderTrackerData.MapSettings object) throws IOException {
      // A null settings object is written as JSON null, and read maps that back to null.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("locationServerSendsSeconds");
      // The check repeats before every key even though the first one fills the field. After that,
      // each check costs a single volatile read.
      if (intAdapter == null) {
        intAdapter = gson.getAdapter(Integer.class);
      }
      intAdapter.write(jsonWriter, object.locationServerSendsSeconds());
      jsonWriter.name("maximumSpeedBeforeTeleport");
      if (intAdapter == null) {
        intAdapter = gson.getAdapter(Integer.class);
      }
      intAdapter.write(jsonWriter, object.maximumSpeedBeforeTeleport());
      jsonWriter.name("noRequestsGate");
      if (intAdapter == null) {
        intAdapter = gson.getAdapter(Integer.class);
      }
      intAdapter.write(jsonWriter, object.noRequestsGate());
      jsonWriter.endObject();
    }

    @SuppressWarnings("unchecked")
    @Override
    public OrderTrackerData.MapSettings read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      OrderTrackerData.MapSettings.Builder builder = OrderTrackerData.MapSettings.builder();
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // For example, {"noRequestsGate":null,"locationServerSendsSeconds":10} sets only
        // locationServerSendsSeconds to 10 and leaves the other two settings to the builder.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "locationServerSendsSeconds": {
            if (intAdapter == null) {
              intAdapter = gson.getAdapter(Integer.class);
            }
            // A repeated key overwrites the earlier value. A value that is not an integer makes
            // Gson's Integer adapter throw before the builder is reached.
            builder.locationServerSendsSeconds(intAdapter.read(jsonReader));
            break;
          }
          case "maximumSpeedBeforeTeleport": {
            if (intAdapter == null) {
              intAdapter = gson.getAdapter(Integer.class);
            }
            builder.maximumSpeedBeforeTeleport(intAdapter.read(jsonReader));
            break;
          }
          case "noRequestsGate": {
            if (intAdapter == null) {
              intAdapter = gson.getAdapter(Integer.class);
            }
            builder.noRequestsGate(intAdapter.read(jsonReader));
            break;
          }
          // Keys not listed here are consumed together with any nested value and then ignored.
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
      return "TypeAdapter(OrderTrackerData.MapSettings)";
    }
  }
}

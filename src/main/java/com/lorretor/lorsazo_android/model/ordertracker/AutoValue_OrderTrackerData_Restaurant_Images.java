/*
 * Converts OrderTrackerData.Restaurant.Images values, which hold three strings, to and from JSON
 * through Gson's streaming API. write emits menuSmallUrl, menuMediumUrl and menuLargeUrl in that
 * order using one cached String delegate. read takes them in any order into an Images builder,
 * skips null values and unknown keys, and then builds.
 */
package com.lorretor.lorsazo_android.model.ordertracker;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Hands its three arguments to the superclass constructor unchanged and in order.
 */
final class AutoValue_OrderTrackerData_Restaurant_Images extends $AutoValue_OrderTrackerData_Restaurant_Images {
  public AutoValue_OrderTrackerData_Restaurant_Images(String menuSmallUrl, String menuMediumUrl, String menuLargeUrl) {
    super(menuSmallUrl, menuMediumUrl, menuLargeUrl);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<OrderTrackerData.Restaurant.Images> {
    private final Gson gson;
    /**
     * Shared by write and read. It is filled from gson on first use and is volatile, so other
     * threads see the stored adapter.
     */
    private volatile TypeAdapter<String> stringAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void write(JsonWriter jsonWriter, OrderTrackerData.Restaurant.Images object) throws IOException {
      // A null Images value is written as a bare JSON null.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      // For example, with only menuSmallUrl set to "s.png", the output is
      // {"menuSmallUrl":"s.png","menuMediumUrl":null,"menuLargeUrl":null}, or only the first key
      // when the writer drops nulls.
      jsonWriter.name("menuSmallUrl");
      if (object.menuSmallUrl() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> tmpStringAdapter = this.stringAdapter;
        if (tmpStringAdapter == null) {
          this.stringAdapter = tmpStringAdapter = gson.getAdapter(String.class);
        }
        tmpStringAdapter.write(jsonWriter, object.menuSmallUrl());
      }
      jsonWriter.name("menuMediumUrl");
      if (object.menuMediumUrl() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> tmpStringAdapter = this.stringAdapter;
        if (tmpStringAdapter == null) {
          this.stringAdapter = tmpStringAdapter = gson.getAdapter(String.class);
        }
        tmpStringAdapter.write(jsonWriter, object.menuMediumUrl());
      }
      jsonWriter.name("menuLargeUrl");
      if (object.menuLargeUrl() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> tmpStringAdapter = this.stringAdapter;
        if (tmpStringAdapter == null) {
          this.stringAdapter = tmpStringAdapter = gson.getAdapter(String.class);
        }
        tmpStringAdapter.write(jsonWriter, object.menuLargeUrl());
      }
      jsonWriter.endObject();
    }

    @Override
    @SuppressWarnings("unchecked")
    public OrderTrackerData.Restaurant.Images read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      OrderTrackerData.Restaurant.Images.Builder builder = OrderTrackerData.Restaurant.Images.builder();
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // Null values are consumed without calling a setter, so that property keeps whatever the
        // builder already had.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "menuSmallUrl": {
            TypeAdapter<String> tmpStringAdapter = this.stringAdapter;
            if (tmpStringAdapter == null) {
              this.stringAdapter = tmpStringAdapter = gson.getAdapter(String.class);
            }
            builder.menuSmallUrl(tmpStringAdapter.read(jsonReader));
            break;
          }
          case "menuMediumUrl": {
            TypeAdapter<String> tmpStringAdapter0 = this.stringAdapter;
            if (tmpStringAdapter0 == null) {
              this.stringAdapter = tmpStringAdapter0 = gson.getAdapter(String.class);
            }
            builder.menuMediumUrl(tmpStringAdapter0.read(jsonReader));
            break;
          }
          case "menuLargeUrl": {
            TypeAdapter<String> tmpStringAdapter1 = this.stringAdapter;
            if (tmpStringAdapter1 == null) {
              this.stringAdapter = tmpStringAdapter1 = gson.getAdapter(String.class);
            }
            builder.menuLargeUrl(tmpStringAdapter1.read(jsonReader));
            break;
          }
          // skipValue discards the unknown key's entire value, even a nested object or array.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // Whatever build requires of properties that were never set is enforced there, not in this
      // loop.
      return builder.build();
    }

    @Override
    public String toString() {
      return "TypeAdapter(OrderTrackerData.Restaurant.Images)";
    }
  }
}

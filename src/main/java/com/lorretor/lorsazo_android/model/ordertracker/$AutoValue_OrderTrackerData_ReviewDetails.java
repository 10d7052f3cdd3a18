/*
 * Converts OrderTrackerData.ReviewDetails to and from a JSON object with the keys score,
 * customerReview and tagsWithDescription. It uses the Gson instance given at construction to find
 * the adapter for each property's type. Property adapters are looked up on first use and cached.
 * read builds the result only after the whole object has been consumed.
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
 * The Gson layer of OrderTrackerData.ReviewDetails (AutoValue Gson extension): reads and writes every property under its accessor name.
 */
abstract class $AutoValue_OrderTrackerData_ReviewDetails extends $$AutoValue_OrderTrackerData_ReviewDetails {

  $AutoValue_OrderTrackerData_ReviewDetails(OrderTrackerData.ReviewDetails.ReviewScore score, String customerReview, Map<java.lang.String, java.lang.String> tagsWithDescription) {
    super(score, customerReview, tagsWithDescription);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<OrderTrackerData.ReviewDetails> {
    /**
     * Volatile so an adapter cached by one thread is visible to others; two threads may both look
     * one up on first use, each storing its own.
     */
    private volatile TypeAdapter<OrderTrackerData.ReviewDetails.ReviewScore> scoreAdapter;
    private volatile TypeAdapter<String> customerReviewAdapter;
    private volatile TypeAdapter<Map<java.lang.String, java.lang.String>> tagsWithDescriptionAdapter;
    private final Gson gson;

    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    private TypeAdapter<OrderTrackerData.ReviewDetails.ReviewScore> scoreAdapter() {
      TypeAdapter<OrderTrackerData.ReviewDetails.ReviewScore> adapter = this.scoreAdapter;
      if (adapter == null) {
        this.scoreAdapter = adapter = gson.getAdapter(OrderTrackerData.ReviewDetails.ReviewScore.class);
      }
      return adapter;
    }

    private TypeAdapter<String> customerReviewAdapter() {
      TypeAdapter<String> adapter = this.customerReviewAdapter;
      if (adapter == null) {
        this.customerReviewAdapter = adapter = gson.getAdapter(String.class);
      }
      return adapter;
    }

    private TypeAdapter<Map<java.lang.String, java.lang.String>> tagsWithDescriptionAdapter() {
      TypeAdapter<Map<java.lang.String, java.lang.String>> adapter = this.tagsWithDescriptionAdapter;
      if (adapter == null) {
        // The anonymous TypeToken subclass keeps the full Map<String, String> type, which
        // Map.class would lose, so Gson picks an adapter for string keys and values.
        this.tagsWithDescriptionAdapter = adapter = gson.getAdapter(new TypeToken<Map<java.lang.String, java.lang.String>>() {});
      }
      return adapter;
    }

    @Override
    public void write(JsonWriter jsonWriter, OrderTrackerData.ReviewDetails object) throws IOException {
      // A null ReviewDetails is written as a JSON null rather than as an empty object.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("score");
      // A null property is never handed to its adapter; nullValue is written under the name
      // instead.
      if (object.score() == null) {
        jsonWriter.nullValue();
      } else {
        scoreAdapter().write(jsonWriter, object.score());
      }
      jsonWriter.name("customerReview");
      if (object.customerReview() == null) {
        jsonWriter.nullValue();
      } else {
        customerReviewAdapter().write(jsonWriter, object.customerReview());
      }
      jsonWriter.name("tagsWithDescription");
      if (object.tagsWithDescription() == null) {
        jsonWriter.nullValue();
      } else {
        tagsWithDescriptionAdapter().write(jsonWriter, object.tagsWithDescription());
      }
      jsonWriter.endObject();
    }

    @Override
    public OrderTrackerData.ReviewDetails read(JsonReader jsonReader) throws IOException {
      // A JSON null in place of the object yields null rather than an instance.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      OrderTrackerData.ReviewDetails.ReviewScore score = null;
      String customerReview = null;
      Map<java.lang.String, java.lang.String> tagsWithDescription = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A null value leaves the local at its initial null, so {"score": null} and an object with
        // no score key both read as score null.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        // A key that appears twice keeps its last value; for example
        // {"customerReview":"a","customerReview":"b"} reads as "b".
        switch (_name) {
          case "score": {
            score = scoreAdapter().read(jsonReader);
            break;
          }
          case "customerReview": {
            customerReview = customerReviewAdapter().read(jsonReader);
            break;
          }
          case "tagsWithDescription": {
            tagsWithDescription = tagsWithDescriptionAdapter().read(jsonReader);
            break;
          }
          default: {
            // Unknown keys are skipped along with their whole value, nested objects included, so
            // extra fields do not stop parsing.
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // Absent properties arrive as null. For {"score": ..., "extra": 1}, only score is set, extra
      // is skipped, and customerReview and tagsWithDescription stay null.
      return new AutoValue_OrderTrackerData_ReviewDetails(score, customerReview, tagsWithDescription);
    }
  }
}

/*
 * Value type for a coordinate pair held as two nullable Double objects, with field-by-field
 * equality and a Gson adapter that maps it to {"lat": ..., "lng": ...}. Reading and writing follow
 * the same rules as the Geocode adapter: a missing or null key gives null, unknown keys are
 * skipped, and null properties are written as JSON null. Parsing ends in AutoValue_Geocode_LatLgn.
 */
package com.lorretor.lorsazo_android.api.response;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;

/**
 * The value half of Geocode.LatLgn that AutoValue makes (AutoValue_Geocode_LatLgn adds the rest): the properties, equals/hashCode/toString over them.
 */
abstract class $AutoValue_Geocode_LatLgn extends Geocode.LatLgn {

  /**
   * The coordinates are boxed, so a missing coordinate is null and is kept apart from 0.0.
   */
  private final Double lat;
  private final Double lng;

  $AutoValue_Geocode_LatLgn(Double lat, Double lng) {
    this.lat = lat;
    this.lng = lng;
  }

  @Override
  public Double lat() {
    return lat;
  }

  @Override
  public Double lng() {
    return lng;
  }

  @Override
  public String toString() {
    return "LatLgn{"
        + "lat=" + lat
        + ", lng=" + lng
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Geocode.LatLgn) {
      Geocode.LatLgn that = (Geocode.LatLgn) o;
      // Double.equals compares bit patterns, so 0.0 and -0.0 are unequal while two NaN values are
      // equal, which differs from ==.
      return (this.lat == null ? that.lat() == null : this.lat.equals(that.lat()))
          && (this.lng == null ? that.lng() == null : this.lng.equals(that.lng()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Uses the same scheme as Geocode: XOR in the hash of lat (0 if null), multiply by 1000003,
    // then XOR in the hash of lng. Order matters, so (1.0, 2.0) and (2.0, 1.0) go through
    // different steps.
    int h = 1000003;
    h ^= (lat == null) ? 0 : lat.hashCode();
    h *= 1000003;
    h ^= (lng == null) ? 0 : lng.hashCode();
    return h;
  }


  public static final class GsonTypeAdapter extends TypeAdapter<Geocode.LatLgn> {
    private volatile TypeAdapter<Double> latAdapter;
    private volatile TypeAdapter<Double> lngAdapter;
    private final Gson gson;

    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    private TypeAdapter<Double> latAdapter() {
      TypeAdapter<Double> adapter = this.latAdapter;
      if (adapter == null) {
        this.latAdapter = adapter = gson.getAdapter(Double.class);
      }
      return adapter;
    }

    private TypeAdapter<Double> lngAdapter() {
      TypeAdapter<Double> adapter = this.lngAdapter;
      if (adapter == null) {
        this.lngAdapter = adapter = gson.getAdapter(Double.class);
      }
      return adapter;
    }

    @Override
    public void write(JsonWriter jsonWriter, Geocode.LatLgn object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("lat");
      // A null coordinate is written as JSON null, so both keys always appear in the output.
      if (object.lat() == null) {
        jsonWriter.nullValue();
      } else {
        latAdapter().write(jsonWriter, object.lat());
      }
      jsonWriter.name("lng");
      if (object.lng() == null) {
        jsonWriter.nullValue();
      } else {
        lngAdapter().write(jsonWriter, object.lng());
      }
      jsonWriter.endObject();
    }

    @Override
    public Geocode.LatLgn read(JsonReader jsonReader) throws IOException {
      // A JSON null here gives a null LatLgn, not a pair of null coordinates.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      Double lat = null;
      Double lng = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "lat": {
            // The Double delegate reads a JSON number. JsonReader.nextDouble also parses a numeric
            // string, so "41.4" gives 41.4.
            lat = latAdapter().read(jsonReader);
            break;
          }
          case "lng": {
            lng = lngAdapter().read(jsonReader);
            break;
          }
          default: {
            // Unknown keys are skipped with their whole value, so a pair sent with extra fields
            // still parses.
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_Geocode_LatLgn(lat, lng);
    }
  }
}

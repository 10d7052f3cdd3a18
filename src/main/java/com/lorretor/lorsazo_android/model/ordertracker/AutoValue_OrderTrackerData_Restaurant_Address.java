/*
 * Converts OrderTrackerData.Restaurant.Address values to and from JSON objects using Gson's
 * streaming API. The outer class passes its seven constructor arguments to its superclass, and the
 * nested adapter does the conversion. write emits all seven keys in a fixed order: six go through
 * the String delegate and country goes through the Country adapter from the supplied Gson. read
 * takes the keys in any order into an Address builder and builds after the closing brace is
 * consumed. Two lazily filled delegate caches, one for String and one for Country, serve both
 * directions.
 */
package com.lorretor.lorsazo_android.model.ordertracker;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Adds no state of its own and hands every argument to the superclass constructor in declaration
 * order.
 */
final class AutoValue_OrderTrackerData_Restaurant_Address extends $AutoValue_OrderTrackerData_Restaurant_Address {
  /**
   * All seven parameters are references, so any of them can arrive as null.
   */
  public AutoValue_OrderTrackerData_Restaurant_Address(String address, String city, String province, String phone, String taxZoneId, Country country, String email) {
    super(address, city, province, phone, taxZoneId, country, email);
  }

  /**
   * Holds no per-call state beyond the two cached delegates, so one instance can serve both write
   * and read.
   */
  public static final class GsonTypeAdapter extends TypeAdapter<OrderTrackerData.Restaurant.Address> {
    private final Gson gson;
    /**
     * Each cache stays null until first use and is volatile, so a stored delegate is visible to
     * other threads. A race at first use only repeats the gson.getAdapter lookup.
     */
    private volatile TypeAdapter<String> stringAdapter;
    private volatile TypeAdapter<Country> countryAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void write(JsonWriter jsonWriter, OrderTrackerData.Restaurant.Address object) throws IOException {
      // A null Address is written as a bare JSON null.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      // Keys go out as address, city, province, phone, taxZoneId, country, email. Each null
      // property becomes an explicit null, unless the JsonWriter is set to drop nulls, in which
      // case the key is omitted.
      jsonWriter.beginObject();
      jsonWriter.name("address");
      if (object.address() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> tmpStringAdapter = this.stringAdapter;
        if (tmpStringAdapter == null) {
          this.stringAdapter = tmpStringAdapter = gson.getAdapter(String.class);
        }
        tmpStringAdapter.write(jsonWriter, object.address());
      }
      jsonWriter.name("city");
      if (object.city() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> tmpStringAdapter = this.stringAdapter;
        if (tmpStringAdapter == null) {
          this.stringAdapter = tmpStringAdapter = gson.getAdapter(String.class);
        }
        tmpStringAdapter.write(jsonWriter, object.city());
      }
      jsonWriter.name("province");
      if (object.province() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> tmpStringAdapter = this.stringAdapter;
        if (tmpStringAdapter == null) {
          this.stringAdapter = tmpStringAdapter = gson.getAdapter(String.class);
        }
        tmpStringAdapter.write(jsonWriter, object.province());
      }
      jsonWriter.name("phone");
      if (object.phone() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> tmpStringAdapter0 = this.stringAdapter;
        if (tmpStringAdapter0 == null) {
          this.stringAdapter = tmpStringAdapter0 = gson.getAdapter(String.class);
        }
        tmpStringAdapter0.write(jsonWriter, object.phone());
      }
      jsonWriter.name("taxZoneId");
      if (object.taxZoneId() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> tmpStringAdapter1 = this.stringAdapter;
        if (tmpStringAdapter1 == null) {
          this.stringAdapter = tmpStringAdapter1 = gson.getAdapter(String.class);
        }
        tmpStringAdapter1.write(jsonWriter, object.taxZoneId());
      }
      // country is the only property that is not a String, and its JSON shape is whatever the
      // Country adapter from gson produces.
      jsonWriter.name("country");
      if (object.country() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<Country> tmpCountryAdapter = this.countryAdapter;
        if (tmpCountryAdapter == null) {
          this.countryAdapter = tmpCountryAdapter = gson.getAdapter(Country.class);
        }
        tmpCountryAdapter.write(jsonWriter, object.country());
      }
      jsonWriter.name("email");
      if (object.email() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> tmpStringAdapter2 = this.stringAdapter;
        if (tmpStringAdapter2 == null) {
          this.stringAdapter = tmpStringAdapter2 = gson.getAdapter(String.class);
        }
        tmpStringAdapter2.write(jsonWriter, object.email());
      }
      jsonWriter.endObject();
    }

    @Override
    @SuppressWarnings("unchecked")
    public OrderTrackerData.Restaurant.Address read(JsonReader jsonReader) throws IOException {
      // A JSON null for the whole value gives a null Address once the token is consumed.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      OrderTrackerData.Restaurant.Address.Builder builder = OrderTrackerData.Restaurant.Address.builder();
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // Null-valued keys are consumed and skipped, so {"phone":null} and a missing phone leave
        // the builder in the same state.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        // Each recognised key calls its setter with the delegate's result, and a repeated key
        // calls the setter again with the later value.
        switch (_name) {
          case "address": {
            TypeAdapter<String> tmpStringAdapter = this.stringAdapter;
            if (tmpStringAdapter == null) {
              this.stringAdapter = tmpStringAdapter = gson.getAdapter(String.class);
            }
            builder.address(tmpStringAdapter.read(jsonReader));
            break;
          }
          case "city": {
            TypeAdapter<String> tmpStringAdapter0 = this.stringAdapter;
            if (tmpStringAdapter0 == null) {
              this.stringAdapter = tmpStringAdapter0 = gson.getAdapter(String.class);
            }
            builder.city(tmpStringAdapter0.read(jsonReader));
            break;
          }
          case "province": {
            TypeAdapter<String> tmpStringAdapter1 = this.stringAdapter;
            if (tmpStringAdapter1 == null) {
              this.stringAdapter = tmpStringAdapter1 = gson.getAdapter(String.class);
            }
            builder.province(tmpStringAdapter1.read(jsonReader));
            break;
          }
          case "phone": {
            TypeAdapter<String> tmpStringAdapter2 = this.stringAdapter;
            if (tmpStringAdapter2 == null) {
              this.stringAdapter = tmpStringAdapter2 = gson.getAdapter(String.class);
            }
            builder.phone(tmpStringAdapter2.read(jsonReader));
            break;
          }
          case "taxZoneId": {
            TypeAdapter<String> tmpStringAdapter3 = this.stringAdapter;
            if (tmpStringAdapter3 == null) {
              this.stringAdapter = tmpStringAdapter3 = gson.getAdapter(String.class);
            }
            builder.taxZoneId(tmpStringAdapter3.read(jsonReader));
            break;
          }
          case "country": {
            TypeAdapter<Country> tmpCountryAdapter = this.countryAdapter;
            if (tmpCountryAdapter == null) {
              this.countryAdapter = tmpCountryAdapter = gson.getAdapter(Country.class);
            }
            builder.country(tmpCountryAdapter.read(jsonReader));
            break;
          }
          case "email": {
            TypeAdapter<String> tmpStringAdapter4 = this.stringAdapter;
            if (tmpStringAdapter4 == null) {
              this.stringAdapter = tmpStringAdapter4 = gson.getAdapter(String.class);
            }
            builder.email(tmpStringAdapter4.read(jsonReader));
            break;
          }
          // Unknown keys, such as "zip":"12345", are skipped together with their whole value.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      // Consuming the closing brace leaves the reader ready for whatever follows the address in
      // the enclosing JSON.
      jsonReader.endObject();
      return builder.build();
    }

    @Override
    public String toString() {
      // Fixed label naming the handled type, shown whenever the adapter is printed or logged.
      return "TypeAdapter(OrderTrackerData.Restaurant.Address)";
    }
  }
}

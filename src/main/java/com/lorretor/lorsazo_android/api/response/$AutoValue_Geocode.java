/*
 * Value type for a geocoding result. It has nine nullable properties: street number, street, city,
 * province, country, postal code, a LatLgn position, and two strings for an address warning and an
 * edit radius. Equality compares them field by field, and a Gson adapter maps the type to and from
 * a flat JSON object whose keys match the property names. The adapter resolves one delegate per
 * property lazily from the Gson it is given, and reading ends in AutoValue_Geocode, so a parsed
 * result equals any Geocode with the same properties.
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
 * The value half of Geocode that AutoValue makes (AutoValue_Geocode adds the rest): the properties, equals/hashCode/toString over them.
 */
abstract class $AutoValue_Geocode extends Geocode {

  private final String streetNumber;
  private final String street;
  private final String city;
  private final String province;
  private final String country;
  private final String postalCode;
  private final LatLgn latlng;
  private final String addressWarning;
  private final String addressEditRadius;

  /**
   * Stores each argument as passed, with no null checks. read calls this with all nine arguments
   * in position, and eight of them are String, so two swapped arguments would still compile; the
   * order must match the declaration.
   */
  $AutoValue_Geocode(String streetNumber, String street, String city, String province, String country, String postalCode, LatLgn latlng, String addressWarning, String addressEditRadius) {
    this.streetNumber = streetNumber;
    this.street = street;
    this.city = city;
    this.province = province;
    this.country = country;
    this.postalCode = postalCode;
    this.latlng = latlng;
    this.addressWarning = addressWarning;
    this.addressEditRadius = addressEditRadius;
  }

  @Override
  public String streetNumber() {
    return streetNumber;
  }

  @Override
  public String street() {
    return street;
  }

  @Override
  public String city() {
    return city;
  }

  @Override
  public String province() {
    return province;
  }

  @Override
  public String country() {
    return country;
  }

  @Override
  public String postalCode() {
    return postalCode;
  }

  @Override
  public LatLgn latlng() {
    return latlng;
  }

  @Override
  public String addressWarning() {
    return addressWarning;
  }

  @Override
  public String addressEditRadius() {
    return addressEditRadius;
  }

  @Override
  public String toString() {
    // Prints every property in declaration order. A null prints as "null", and latlng uses
    // LatLgn's own toString.
    return "Geocode{"
        + "streetNumber=" + streetNumber
        + ", street=" + street
        + ", city=" + city
        + ", province=" + province
        + ", country=" + country
        + ", postalCode=" + postalCode
        + ", latlng=" + latlng
        + ", addressWarning=" + addressWarning
        + ", addressEditRadius=" + addressEditRadius
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any Geocode and reads the other side through its accessors, so equality does not
    // depend on the concrete class.
    if (o instanceof Geocode) {
      Geocode that = (Geocode) o;
      // A property pair matches when both values are null or when equals holds. The && chain stops
      // at the first pair that differs.
      return (this.streetNumber == null ? that.streetNumber() == null : this.streetNumber.equals(that.streetNumber()))
          && (this.street == null ? that.street() == null : this.street.equals(that.street()))
          && (this.city == null ? that.city() == null : this.city.equals(that.city()))
          && (this.province == null ? that.province() == null : this.province.equals(that.province()))
          && (this.country == null ? that.country() == null : this.country.equals(that.country()))
          && (this.postalCode == null ? that.postalCode() == null : this.postalCode.equals(that.postalCode()))
          && (this.latlng == null ? that.latlng() == null : this.latlng.equals(that.latlng()))
          && (this.addressWarning == null ? that.addressWarning() == null : this.addressWarning.equals(that.addressWarning()))
          && (this.addressEditRadius == null ? that.addressEditRadius() == null : this.addressEditRadius.equals(that.addressEditRadius()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Polynomial hash over the nine properties. Each step XORs in a field hash (0 for null) and
    // then multiplies by 1000003, letting int overflow wrap. With every property null, h is
    // 1000003 multiplied by 1000003 eight times. Field order matters, so swapping the street and
    // city values changes the result.
    int h = 1000003;
    h ^= (streetNumber == null) ? 0 : streetNumber.hashCode();
    h *= 1000003;
    h ^= (street == null) ? 0 : street.hashCode();
    h *= 1000003;
    h ^= (city == null) ? 0 : city.hashCode();
    h *= 1000003;
    h ^= (province == null) ? 0 : province.hashCode();
    h *= 1000003;
    h ^= (country == null) ? 0 : country.hashCode();
    h *= 1000003;
    h ^= (postalCode == null) ? 0 : postalCode.hashCode();
    h *= 1000003;
    h ^= (latlng == null) ? 0 : latlng.hashCode();
    h *= 1000003;
    h ^= (addressWarning == null) ? 0 : addressWarning.hashCode();
    h *= 1000003;
    h ^= (addressEditRadius == null) ? 0 : addressEditRadius.hashCode();
    return h;
  }


  /**
   * Holds one lazily fetched delegate per property, each in its own volatile field. Eight of them
   * are requested as String adapters, and latlng is requested as the LatLgn adapter.
   */
  public static final class GsonTypeAdapter extends TypeAdapter<Geocode> {
    private volatile TypeAdapter<String> streetNumberAdapter;
    private volatile TypeAdapter<String> streetAdapter;
    private volatile TypeAdapter<String> cityAdapter;
    private volatile TypeAdapter<String> provinceAdapter;
    private volatile TypeAdapter<String> countryAdapter;
    private volatile TypeAdapter<String> postalCodeAdapter;
    private volatile TypeAdapter<LatLgn> latlngAdapter;
    private volatile TypeAdapter<String> addressWarningAdapter;
    private volatile TypeAdapter<String> addressEditRadiusAdapter;
    private final Gson gson;

    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    /**
     * Reads the volatile field once into a local. Concurrent first calls may each ask Gson for the
     * adapter, but the field only ever holds a complete adapter, and later calls skip the lookup.
     * The eight accessors below follow the same pattern.
     */
    private TypeAdapter<String> streetNumberAdapter() {
      TypeAdapter<String> adapter = this.streetNumberAdapter;
      if (adapter == null) {
        this.streetNumberAdapter = adapter = gson.getAdapter(String.class);
      }
      return adapter;
    }

    private TypeAdapter<String> streetAdapter() {
      TypeAdapter<String> adapter = this.streetAdapter;
      if (adapter == null) {
        this.streetAdapter = adapter = gson.getAdapter(String.class);
      }
      return adapter;
    }

    private TypeAdapter<String> cityAdapter() {
      TypeAdapter<String> adapter = this.cityAdapter;
      if (adapter == null) {
        this.cityAdapter = adapter = gson.getAdapter(String.class);
      }
      return adapter;
    }

    private TypeAdapter<String> provinceAdapter() {
      TypeAdapter<String> adapter = this.provinceAdapter;
      if (adapter == null) {
        this.provinceAdapter = adapter = gson.getAdapter(String.class);
      }
      return adapter;
    }

    private TypeAdapter<String> countryAdapter() {
      TypeAdapter<String> adapter = this.countryAdapter;
      if (adapter == null) {
        this.countryAdapter = adapter = gson.getAdapter(String.class);
      }
      return adapter;
    }

    private TypeAdapter<String> postalCodeAdapter() {
      TypeAdapter<String> adapter = this.postalCodeAdapter;
      if (adapter == null) {
        this.postalCodeAdapter = adapter = gson.getAdapter(String.class);
      }
      return adapter;
    }

    private TypeAdapter<LatLgn> latlngAdapter() {
      TypeAdapter<LatLgn> adapter = this.latlngAdapter;
      if (adapter == null) {
        // The nested position uses whichever adapter this Gson instance supplies for LatLgn.
        this.latlngAdapter = adapter = gson.getAdapter(LatLgn.class);
      }
      return adapter;
    }

    private TypeAdapter<String> addressWarningAdapter() {
      TypeAdapter<String> adapter = this.addressWarningAdapter;
      if (adapter == null) {
        this.addressWarningAdapter = adapter = gson.getAdapter(String.class);
      }
      return adapter;
    }

    private TypeAdapter<String> addressEditRadiusAdapter() {
      TypeAdapter<String> adapter = this.addressEditRadiusAdapter;
      if (adapter == null) {
        this.addressEditRadiusAdapter = adapter = gson.getAdapter(String.class);
      }
      return adapter;
    }

    @Override
    public void write(JsonWriter jsonWriter, Geocode object) throws IOException {
      // A null Geocode becomes a JSON null. Otherwise all nine keys are written in property order,
      // each as null when its property is null.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("streetNumber");
      if (object.streetNumber() == null) {
        jsonWriter.nullValue();
      } else {
        streetNumberAdapter().write(jsonWriter, object.streetNumber());
      }
      jsonWriter.name("street");
      if (object.street() == null) {
        jsonWriter.nullValue();
      } else {
        streetAdapter().write(jsonWriter, object.street());
      }
      jsonWriter.name("city");
      if (object.city() == null) {
        jsonWriter.nullValue();
      } else {
        cityAdapter().write(jsonWriter, object.city());
      }
      jsonWriter.name("province");
      if (object.province() == null) {
        jsonWriter.nullValue();
      } else {
        provinceAdapter().write(jsonWriter, object.province());
      }
      jsonWriter.name("country");
      if (object.country() == null) {
        jsonWriter.nullValue();
      } else {
        countryAdapter().write(jsonWriter, object.country());
      }
      jsonWriter.name("postalCode");
      if (object.postalCode() == null) {
        jsonWriter.nullValue();
      } else {
        postalCodeAdapter().write(jsonWriter, object.postalCode());
      }
      // latlng is written as a nested object by its delegate, giving {"lat": 1.5, "lng": 2.0} when
      // the LatLgn adapter is the one in use.
      jsonWriter.name("latlng");
      if (object.latlng() == null) {
        jsonWriter.nullValue();
      } else {
        latlngAdapter().write(jsonWriter, object.latlng());
      }
      jsonWriter.name("addressWarning");
      if (object.addressWarning() == null) {
        jsonWriter.nullValue();
      } else {
        addressWarningAdapter().write(jsonWriter, object.addressWarning());
      }
      jsonWriter.name("addressEditRadius");
      if (object.addressEditRadius() == null) {
        jsonWriter.nullValue();
      } else {
        addressEditRadiusAdapter().write(jsonWriter, object.addressEditRadius());
      }
      jsonWriter.endObject();
    }

    @Override
    public Geocode read(JsonReader jsonReader) throws IOException {
      // A JSON null at this position yields a null Geocode, not an instance with every property
      // null.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // Every local starts as null, so a key missing from the JSON leaves that property null and
      // no property is required.
      String streetNumber = null;
      String street = null;
      String city = null;
      String province = null;
      String country = null;
      String postalCode = null;
      LatLgn latlng = null;
      String addressWarning = null;
      String addressEditRadius = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // An explicit null value is consumed and skipped, which gives the same result as a missing
        // key.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        // Keys are matched exactly, including case. A key that appears twice keeps the last value
        // read.
        switch (_name) {
          case "streetNumber": {
            streetNumber = streetNumberAdapter().read(jsonReader);
            break;
          }
          case "street": {
            street = streetAdapter().read(jsonReader);
            break;
          }
          case "city": {
            city = cityAdapter().read(jsonReader);
            break;
          }
          case "province": {
            province = provinceAdapter().read(jsonReader);
            break;
          }
          case "country": {
            country = countryAdapter().read(jsonReader);
            break;
          }
          case "postalCode": {
            postalCode = postalCodeAdapter().read(jsonReader);
            break;
          }
          case "latlng": {
            latlng = latlngAdapter().read(jsonReader);
            break;
          }
          case "addressWarning": {
            addressWarning = addressWarningAdapter().read(jsonReader);
            break;
          }
          case "addressEditRadius": {
            // Gson's String adapter also accepts a JSON number or boolean and returns its text, so
            // a radius sent as 150 is stored as "150".
            addressEditRadius = addressEditRadiusAdapter().read(jsonReader);
            break;
          }
          default: {
            // Unknown keys are skipped whole, including nested objects or arrays, so new fields in
            // the response do not break parsing.
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // Passes the arguments in declaration order, matching the constructor.
      return new AutoValue_Geocode(streetNumber, street, city, province, country, postalCode, latlng, addressWarning, addressEditRadius);
    }
  }
}

/*
 * Converts OrderTrackerData.Restaurant values to and from JSON objects through Gson's streaming
 * JsonWriter and JsonReader. The outer class only passes its sixteen constructor arguments to its
 * superclass, and the nested adapter does the conversion. write emits every property under a fixed
 * key in one fixed order. read accepts the keys in any order, feeds each recognised value into a
 * Restaurant builder, and builds once the object ends. Delegate adapters for each property type
 * are fetched lazily from the supplied Gson and cached in fields that both write and read use.
 */
package com.lorretor.lorsazo_android.model.ordertracker;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Concrete value class that adds no state of its own and hands every argument, in declaration
 * order, to the superclass constructor.
 */
final class AutoValue_OrderTrackerData_Restaurant extends $AutoValue_OrderTrackerData_Restaurant {
  /**
   * The five booleans, two doubles, int and long arrive as primitives, so only the seven reference
   * arguments (timezone, name, shortName, address, images, gstHst, alcoholLicense) can be null
   * here.
   */
  public AutoValue_OrderTrackerData_Restaurant(String timezone, String name, String shortName, Address address, boolean delco, boolean isOpen, boolean isOpenNow, double latitude, double longitude, boolean priority, boolean canDoDelivery, int foodPrepMinutes, long joinedSkip, Images images, String gstHst, String alcoholLicense) {
    super(timezone, name, shortName, address, delco, isOpen, isOpenNow, latitude, longitude, priority, canDoDelivery, foodPrepMinutes, joinedSkip, images, gstHst, alcoholLicense);
  }

  /**
   * Holds no per-call state besides the cached delegates, so each write or read call works only on
   * the JsonWriter or JsonReader it is given.
   */
  public static final class GsonTypeAdapter extends TypeAdapter<OrderTrackerData.Restaurant> {
    /**
     * Source of every delegate, so Address and Images values are written and read by whatever
     * adapters this Gson returns for those classes.
     */
    private final Gson gson;
    /**
     * Delegate caches stay null until first needed and are volatile, so a delegate stored by one
     * thread is seen by others. Each use copies the field into a local, checks it and fills it
     * from gson.getAdapter when empty, so two threads racing at first use at worst both look the
     * adapter up and one store overwrites the other.
     */
    private volatile TypeAdapter<String> stringAdapter;
    private volatile TypeAdapter<Address> addressAdapter;
    private volatile TypeAdapter<Boolean> booleanAdapter;
    private volatile TypeAdapter<Double> doubleAdapter;
    private volatile TypeAdapter<Integer> intAdapter;
    private volatile TypeAdapter<Long> longAdapter;
    private volatile TypeAdapter<Images> imagesAdapter;

    /**
     * Only stores the Gson and fetches no adapter here, so the String, Address and Images adapters
     * are requested only when a value first needs them.
     */
    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void write(JsonWriter jsonWriter, OrderTrackerData.Restaurant object) throws IOException {
      // A null Restaurant becomes a bare JSON null rather than an object with null fields.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      // Keys are emitted in this order: timezone, name, shortName, address, delco, isOpen,
      // isOpenNow, latitude, longitude, priority, canDoDelivery, foodPrepMinutes, joinedSkip,
      // images, gstHst, alcoholLicense.
      jsonWriter.beginObject();
      jsonWriter.name("timezone");
      // A null reference property is written as an explicit JSON null under its key. If the
      // JsonWriter is set not to serialize nulls, it drops the pending name together with the
      // null, so the key is left out instead.
      if (object.timezone() == null) {
        jsonWriter.nullValue();
      } else {
        // Reading the volatile field once into a local keeps the null check and the write call on
        // the same adapter reference, even if another thread stores one in between.
        TypeAdapter<String> tmpStringAdapter = this.stringAdapter;
        if (tmpStringAdapter == null) {
          this.stringAdapter = tmpStringAdapter = gson.getAdapter(String.class);
        }
        tmpStringAdapter.write(jsonWriter, object.timezone());
      }
      jsonWriter.name("name");
      if (object.name() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> tmpStringAdapter = this.stringAdapter;
        if (tmpStringAdapter == null) {
          this.stringAdapter = tmpStringAdapter = gson.getAdapter(String.class);
        }
        tmpStringAdapter.write(jsonWriter, object.name());
      }
      jsonWriter.name("shortName");
      if (object.shortName() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> tmpStringAdapter = this.stringAdapter;
        if (tmpStringAdapter == null) {
          this.stringAdapter = tmpStringAdapter = gson.getAdapter(String.class);
        }
        tmpStringAdapter.write(jsonWriter, object.shortName());
      }
      jsonWriter.name("address");
      if (object.address() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<Address> tmpAddressAdapter = this.addressAdapter;
        if (tmpAddressAdapter == null) {
          this.addressAdapter = tmpAddressAdapter = gson.getAdapter(Address.class);
        }
        tmpAddressAdapter.write(jsonWriter, object.address());
      }
      jsonWriter.name("delco");
      // From here to joinedSkip, the properties the constructor takes as primitives are written
      // without a null check. Each value is boxed and passed to the Boolean, Double, Integer or
      // Long delegate.
      TypeAdapter<Boolean> tmpBooleanAdapter = this.booleanAdapter;
      if (tmpBooleanAdapter == null) {
        this.booleanAdapter = tmpBooleanAdapter = gson.getAdapter(Boolean.class);
      }
      tmpBooleanAdapter.write(jsonWriter, object.delco());
      jsonWriter.name("isOpen");
      // All five boolean keys share the one booleanAdapter cache, so once delco has filled it,
      // this check and the later ones find it already set.
      TypeAdapter<Boolean> tmpBooleanAdapter0 = this.booleanAdapter;
      if (tmpBooleanAdapter0 == null) {
        this.booleanAdapter = tmpBooleanAdapter0 = gson.getAdapter(Boolean.class);
      }
      tmpBooleanAdapter0.write(jsonWriter, object.isOpen());
      jsonWriter.name("isOpenNow");
      TypeAdapter<Boolean> tmpBooleanAdapter1 = this.booleanAdapter;
      if (tmpBooleanAdapter1 == null) {
        this.booleanAdapter = tmpBooleanAdapter1 = gson.getAdapter(Boolean.class);
      }
      tmpBooleanAdapter1.write(jsonWriter, object.isOpenNow());
      // latitude and longitude share the same cached Double delegate, and the JSON number format
      // is whatever that delegate writes.
      jsonWriter.name("latitude");
      TypeAdapter<Double> tmpDoubleAdapter = this.doubleAdapter;
      if (tmpDoubleAdapter == null) {
        this.doubleAdapter = tmpDoubleAdapter = gson.getAdapter(Double.class);
      }
      tmpDoubleAdapter.write(jsonWriter, object.latitude());
      jsonWriter.name("longitude");
      TypeAdapter<Double> tmpDoubleAdapter0 = this.doubleAdapter;
      if (tmpDoubleAdapter0 == null) {
        this.doubleAdapter = tmpDoubleAdapter0 = gson.getAdapter(Double.class);
      }
      tmpDoubleAdapter0.write(jsonWriter, object.longitude());
      jsonWriter.name("priority");
      TypeAdapter<Boolean> tmpBooleanAdapter2 = this.booleanAdapter;
      if (tmpBooleanAdapter2 == null) {
        this.booleanAdapter = tmpBooleanAdapter2 = gson.getAdapter(Boolean.class);
      }
      tmpBooleanAdapter2.write(jsonWriter, object.priority());
      jsonWriter.name("canDoDelivery");
      TypeAdapter<Boolean> tmpBooleanAdapter3 = this.booleanAdapter;
      if (tmpBooleanAdapter3 == null) {
        this.booleanAdapter = tmpBooleanAdapter3 = gson.getAdapter(Boolean.class);
      }
      tmpBooleanAdapter3.write(jsonWriter, object.canDoDelivery());
      jsonWriter.name("foodPrepMinutes");
      TypeAdapter<Integer> tmpIntAdapter = this.intAdapter;
      if (tmpIntAdapter == null) {
        this.intAdapter = tmpIntAdapter = gson.getAdapter(Integer.class);
      }
      tmpIntAdapter.write(jsonWriter, object.foodPrepMinutes());
      jsonWriter.name("joinedSkip");
      TypeAdapter<Long> tmpLongAdapter = this.longAdapter;
      if (tmpLongAdapter == null) {
        this.longAdapter = tmpLongAdapter = gson.getAdapter(Long.class);
      }
      tmpLongAdapter.write(jsonWriter, object.joinedSkip());
      // images returns to a null check because it is a nested object reference, written by the
      // Images adapter from gson.
      jsonWriter.name("images");
      if (object.images() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<Images> tmpImagesAdapter = this.imagesAdapter;
        if (tmpImagesAdapter == null) {
          this.imagesAdapter = tmpImagesAdapter = gson.getAdapter(Images.class);
        }
        tmpImagesAdapter.write(jsonWriter, object.images());
      }
      jsonWriter.name("gstHst");
      if (object.gstHst() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> tmpStringAdapter0 = this.stringAdapter;
        if (tmpStringAdapter0 == null) {
          this.stringAdapter = tmpStringAdapter0 = gson.getAdapter(String.class);
        }
        tmpStringAdapter0.write(jsonWriter, object.gstHst());
      }
      jsonWriter.name("alcoholLicense");
      if (object.alcoholLicense() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> tmpStringAdapter1 = this.stringAdapter;
        if (tmpStringAdapter1 == null) {
          this.stringAdapter = tmpStringAdapter1 = gson.getAdapter(String.class);
        }
        tmpStringAdapter1.write(jsonWriter, object.alcoholLicense());
      }
      // Closing the object terminates the JSON value; without it the writer would be left inside
      // an unfinished object.
      jsonWriter.endObject();
    }

    @Override
    @SuppressWarnings("unchecked")
    public OrderTrackerData.Restaurant read(JsonReader jsonReader) throws IOException {
      // A JSON null in place of the whole object yields a null Restaurant, and nextNull consumes
      // that token so the reader is positioned after it.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      // beginObject throws if the next token is anything other than an object start, such as an
      // array or a string.
      jsonReader.beginObject();
      // The builder collects properties as they arrive, which lets keys appear in any order.
      // Missing keys leave the builder untouched, and build decides what that means.
      OrderTrackerData.Restaurant.Builder builder = OrderTrackerData.Restaurant.builder();
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A key whose value is null is consumed and ignored, so {"gstHst":null} calls no setter
        // and reads the same as an object without that key.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        // Each recognised key calls its builder setter once per occurrence. If a key repeats, for
        // example "name":"A" and then "name":"B", the setter is called again with "B".
        switch (_name) {
          case "timezone": {
            TypeAdapter<String> tmpStringAdapter = this.stringAdapter;
            if (tmpStringAdapter == null) {
              this.stringAdapter = tmpStringAdapter = gson.getAdapter(String.class);
            }
            builder.timezone(tmpStringAdapter.read(jsonReader));
            break;
          }
          case "name": {
            TypeAdapter<String> tmpStringAdapter0 = this.stringAdapter;
            if (tmpStringAdapter0 == null) {
              this.stringAdapter = tmpStringAdapter0 = gson.getAdapter(String.class);
            }
            builder.name(tmpStringAdapter0.read(jsonReader));
            break;
          }
          case "shortName": {
            TypeAdapter<String> tmpStringAdapter1 = this.stringAdapter;
            if (tmpStringAdapter1 == null) {
              this.stringAdapter = tmpStringAdapter1 = gson.getAdapter(String.class);
            }
            builder.shortName(tmpStringAdapter1.read(jsonReader));
            break;
          }
          case "address": {
            TypeAdapter<Address> tmpAddressAdapter = this.addressAdapter;
            if (tmpAddressAdapter == null) {
              this.addressAdapter = tmpAddressAdapter = gson.getAdapter(Address.class);
            }
            builder.address(tmpAddressAdapter.read(jsonReader));
            break;
          }
          case "delco": {
            TypeAdapter<Boolean> tmpBooleanAdapter = this.booleanAdapter;
            if (tmpBooleanAdapter == null) {
              this.booleanAdapter = tmpBooleanAdapter = gson.getAdapter(Boolean.class);
            }
            // Null tokens were already skipped above, so the delegate always meets an actual value
            // here before it goes to the delco setter.
            builder.delco(tmpBooleanAdapter.read(jsonReader));
            break;
          }
          case "isOpen": {
            TypeAdapter<Boolean> tmpBooleanAdapter0 = this.booleanAdapter;
            if (tmpBooleanAdapter0 == null) {
              this.booleanAdapter = tmpBooleanAdapter0 = gson.getAdapter(Boolean.class);
            }
            builder.isOpen(tmpBooleanAdapter0.read(jsonReader));
            break;
          }
          case "isOpenNow": {
            TypeAdapter<Boolean> tmpBooleanAdapter1 = this.booleanAdapter;
            if (tmpBooleanAdapter1 == null) {
              this.booleanAdapter = tmpBooleanAdapter1 = gson.getAdapter(Boolean.class);
            }
            builder.isOpenNow(tmpBooleanAdapter1.read(jsonReader));
            break;
          }
          case "latitude": {
            TypeAdapter<Double> tmpDoubleAdapter = this.doubleAdapter;
            if (tmpDoubleAdapter == null) {
              this.doubleAdapter = tmpDoubleAdapter = gson.getAdapter(Double.class);
            }
            builder.latitude(tmpDoubleAdapter.read(jsonReader));
            break;
          }
          case "longitude": {
            TypeAdapter<Double> tmpDoubleAdapter0 = this.doubleAdapter;
            if (tmpDoubleAdapter0 == null) {
              this.doubleAdapter = tmpDoubleAdapter0 = gson.getAdapter(Double.class);
            }
            builder.longitude(tmpDoubleAdapter0.read(jsonReader));
            break;
          }
          case "priority": {
            TypeAdapter<Boolean> tmpBooleanAdapter2 = this.booleanAdapter;
            if (tmpBooleanAdapter2 == null) {
              this.booleanAdapter = tmpBooleanAdapter2 = gson.getAdapter(Boolean.class);
            }
            builder.priority(tmpBooleanAdapter2.read(jsonReader));
            break;
          }
          case "canDoDelivery": {
            TypeAdapter<Boolean> tmpBooleanAdapter3 = this.booleanAdapter;
            if (tmpBooleanAdapter3 == null) {
              this.booleanAdapter = tmpBooleanAdapter3 = gson.getAdapter(Boolean.class);
            }
            builder.canDoDelivery(tmpBooleanAdapter3.read(jsonReader));
            break;
          }
          case "foodPrepMinutes": {
            TypeAdapter<Integer> tmpIntAdapter = this.intAdapter;
            if (tmpIntAdapter == null) {
              this.intAdapter = tmpIntAdapter = gson.getAdapter(Integer.class);
            }
            // foodPrepMinutes is read through the Integer delegate, so a value it cannot read as
            // an int fails there with an exception instead of reaching the builder.
            builder.foodPrepMinutes(tmpIntAdapter.read(jsonReader));
            break;
          }
          case "joinedSkip": {
            TypeAdapter<Long> tmpLongAdapter = this.longAdapter;
            if (tmpLongAdapter == null) {
              this.longAdapter = tmpLongAdapter = gson.getAdapter(Long.class);
            }
            // joinedSkip is the only property read through the Long delegate.
            builder.joinedSkip(tmpLongAdapter.read(jsonReader));
            break;
          }
          case "images": {
            TypeAdapter<Images> tmpImagesAdapter = this.imagesAdapter;
            if (tmpImagesAdapter == null) {
              this.imagesAdapter = tmpImagesAdapter = gson.getAdapter(Images.class);
            }
            builder.images(tmpImagesAdapter.read(jsonReader));
            break;
          }
          case "gstHst": {
            TypeAdapter<String> tmpStringAdapter2 = this.stringAdapter;
            if (tmpStringAdapter2 == null) {
              this.stringAdapter = tmpStringAdapter2 = gson.getAdapter(String.class);
            }
            builder.gstHst(tmpStringAdapter2.read(jsonReader));
            break;
          }
          case "alcoholLicense": {
            TypeAdapter<String> tmpStringAdapter3 = this.stringAdapter;
            if (tmpStringAdapter3 == null) {
              this.stringAdapter = tmpStringAdapter3 = gson.getAdapter(String.class);
            }
            builder.alcoholLicense(tmpStringAdapter3.read(jsonReader));
            break;
          }
          // The whole value of an unrecognised key is skipped, nested content included, so
          // {"extra":[1,{"a":2}]} leaves the reader at the next key. This is the last case, so the
          // missing break changes nothing.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      // endObject consumes the closing brace, so an enclosing reader can carry on, for example
      // with the next element of an array of restaurants.
      jsonReader.endObject();
      // Any check of the collected properties happens in build, so a failure there surfaces from
      // read.
      return builder.build();
    }

    /**
     * Fixed label naming the handled type, shown whenever the adapter is printed or logged.
     */
    @Override
    public String toString() {
      return "TypeAdapter(OrderTrackerData.Restaurant)";
    }
  }
}

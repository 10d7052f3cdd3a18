/*
 * Holds an immutable list of address strings with value equality, a builder that sets it, and a
 * Gson adapter that writes and reads it as {"addresses": [...]}. The builder and the adapter both
 * end by constructing AutoValue_AddressSuggestion. Equality accepts any AddressSuggestion and
 * reads the other side through its accessor.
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
import java.util.List;

/**
 * The value half of AddressSuggestion that AutoValue makes (AutoValue_AddressSuggestion adds the rest): the properties, equals/hashCode/toString over them, and the builder.
 */
abstract class $AutoValue_AddressSuggestion extends AddressSuggestion {

  private final List<String> addresses;

  /**
   * Keeps the list reference it receives. A null list is accepted, and equals, hashCode and
   * toString all handle it.
   */
  $AutoValue_AddressSuggestion(List<String> addresses) {
    this.addresses = addresses;
  }

  @Override
  public List<String> addresses() {
    return addresses;
  }

  @Override
  public String toString() {
    return "AddressSuggestion{"
        + "addresses=" + addresses
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof AddressSuggestion) {
      AddressSuggestion that = (AddressSuggestion) o;
      // Two null lists are equal. Otherwise List.equals compares the elements in order.
      return (this.addresses == null ? that.addresses() == null : this.addresses.equals(that.addresses()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // XORs the list hash into 1000003. An empty list hashes to 1 under the List contract, so h
    // becomes 1000003 ^ 1 = 1000002, and a null list leaves h at 1000003.
    int h = 1000003;
    h ^= (addresses == null) ? 0 : addresses.hashCode();
    return h;
  }

  static final class Builder extends AddressSuggestion.Builder {
    private List<String> addresses;

    Builder() {
    }

    @Override
    public AddressSuggestion.Builder addresses(List<String> addresses) {
      this.addresses = addresses;
      return this;
    }

    @Override
    public AddressSuggestion build() {
      String missing = "";
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_AddressSuggestion(
          this.addresses);
    }
  }

  public static final class GsonTypeAdapter extends TypeAdapter<AddressSuggestion> {
    /**
     * The field is volatile and is read once into a local in addressesAdapter. Two threads may
     * both fetch the adapter from Gson on first use, but each sees a complete reference, and later
     * calls skip the lookup.
     */
    private volatile TypeAdapter<List<String>> addressesAdapter;
    private final Gson gson;

    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    private TypeAdapter<List<String>> addressesAdapter() {
      TypeAdapter<List<String>> adapter = this.addressesAdapter;
      if (adapter == null) {
        // The anonymous TypeToken subclass keeps the List<String> type argument, so Gson returns
        // an adapter for a list of strings rather than a raw list.
        this.addressesAdapter = adapter = gson.getAdapter(new TypeToken<List<String>>() {});
      }
      return adapter;
    }

    @Override
    public void write(JsonWriter jsonWriter, AddressSuggestion object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("addresses");
      // A null list is written as an explicit JSON null; the key is not omitted.
      if (object.addresses() == null) {
        jsonWriter.nullValue();
      } else {
        addressesAdapter().write(jsonWriter, object.addresses());
      }
      jsonWriter.endObject();
    }

    @Override
    public AddressSuggestion read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      List<String> addresses = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A JSON null for any key is consumed and leaves the property null. Unknown keys fall to
        // the default branch and are skipped, so extra fields in the response do not break
        // parsing.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "addresses": {
            addresses = addressesAdapter().read(jsonReader);
            break;
          }
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_AddressSuggestion(addresses);
    }
  }
}

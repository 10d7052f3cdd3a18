/*
 * Reads and writes the AddressesJson wrapper for Moshi and handles only the addresses key.
 * fromJson walks the object's names, hands the list to a String-list adapter and skips any other
 * key. toJson writes that single key back.
 */
package ca.lorsazo.customer.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class AddressEntryJsonAdapter_AddressesJsonJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AddressEntryJsonAdapter.AddressesJson>() {
  private val options: JsonReader.Options = JsonReader.Options.of("addresses")

  private val listOfStringAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "addresses")

  override fun fromJson(reader: JsonReader): AddressEntryJsonAdapter.AddressesJson {
    // Stays null until the key is read, so a missing key fails only after endObject. If the key
    // appears twice, the last value wins.
    var addresses: List<String>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns 0 for addresses and -1 for any other name, which is skipped along with
      // its value.
      when (reader.selectName(options)) {
        // An explicit JSON null for the list is rejected here instead of being stored.
        0 -> addresses = listOfStringAdapter.fromJson(reader) ?: throw
            JsonDataException("Non-null value 'addresses' was null at ${reader.path}")
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return AddressEntryJsonAdapter.AddressesJson(
        addresses = addresses ?: throw JsonDataException("Required property 'addresses' missing at ${reader.path}")
        )
  }

  override fun toJson(writer: JsonWriter, value: AddressEntryJsonAdapter.AddressesJson?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("addresses")
    listOfStringAdapter.toJson(writer, value.addresses)
    writer.endObject()
  }

  override fun toString(): String = buildString(55) {
      append("GeneratedJsonAdapter(").append("AddressEntryJsonAdapter.AddressesJson").append(')') }
}

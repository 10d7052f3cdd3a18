/*
 * Converts AddressJson values to and from JSON objects through Moshi. The constructor gets three
 * delegate adapters from the Moshi instance, and both directions reuse them. fromJson reads keys
 * in any order, matches each key by index against the options list, and checks required fields
 * only after the whole object is read. The fields id, address1, city, province and postalCode must
 * be present and non-null, while address, latitude, longitude and specialInstructions may be
 * missing or null. toJson writes all nine keys in a fixed order and rejects a null value.
 */
package ca.lorsazo.customer.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AddressJsonAdapter_AddressJsonJsonAdapter(moshi: Moshi) : JsonAdapter<AddressJsonAdapter.AddressJson>() {
  /**
   * selectName returns a key's position in this list, so the order must match the when branches 0
   * to 8 in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "address", "address1", "city",
      "province", "postalCode", "latitude", "longitude", "specialInstructions")

  /**
   * One adapter serves all five required string fields, and it returns null for a JSON null.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "address")

  /**
   * javaObjectType requests the boxed Double so that a null latitude or longitude can be
   * represented.
   */
  private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
      emptySet(), "latitude")

  override fun fromJson(reader: JsonReader): AddressJsonAdapter.AddressJson {
    reader.beginObject()
    // Each local starts as null, so after the loop a key that never appeared can be told apart
    // from one that was read.
    var id: String? = null
    var address: String? = null
    var address1: String? = null
    var city: String? = null
    var province: String? = null
    var postalCode: String? = null
    var latitude: Double? = null
    var longitude: Double? = null
    var specialInstructions: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for a required field fails here at once, and the error reports the
        // path of that value.
        0 -> id = stringAdapter.fromJson(reader)
            ?: throw JsonDataException("Non-null value 'id' was null at ${reader.path}")
        // A null or missing address stays null and gives no error.
        1 -> address = nullableStringAdapter.fromJson(reader)
        2 -> address1 = stringAdapter.fromJson(reader)
            ?: throw JsonDataException("Non-null value 'address1' was null at ${reader.path}")
        3 -> city = stringAdapter.fromJson(reader)
            ?: throw JsonDataException("Non-null value 'city' was null at ${reader.path}")
        4 -> province = stringAdapter.fromJson(reader)
            ?: throw JsonDataException("Non-null value 'province' was null at ${reader.path}")
        5 -> postalCode = stringAdapter.fromJson(reader)
            ?: throw JsonDataException("Non-null value 'postalCode' was null at ${reader.path}")
        // Latitude and longitude end up null whether the key is missing or holds JSON null.
        6 -> latitude = nullableDoubleAdapter.fromJson(reader)
        7 -> longitude = nullableDoubleAdapter.fromJson(reader)
        8 -> specialInstructions = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A required key that never appeared is caught here, and the first one in argument order is
    // reported, so an object holding only id and city fails on address1.
    return AddressJsonAdapter.AddressJson(
        id = id ?: throw JsonDataException("Required property 'id' missing at ${reader.path}"),
        address = address,
        address1 = address1
            ?: throw JsonDataException("Required property 'address1' missing at ${reader.path}"),
        city = city ?: throw JsonDataException("Required property 'city' missing at ${reader.path}"),
        province = province
            ?: throw JsonDataException("Required property 'province' missing at ${reader.path}"),
        postalCode = postalCode
            ?: throw JsonDataException("Required property 'postalCode' missing at ${reader.path}"),
        latitude = latitude,
        longitude = longitude,
        specialInstructions = specialInstructions
    )
  }

  override fun toJson(writer: JsonWriter, value: AddressJsonAdapter.AddressJson?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Keys are written in this fixed order no matter what order they were read in.
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("address")
    nullableStringAdapter.toJson(writer, value.address)
    writer.name("address1")
    stringAdapter.toJson(writer, value.address1)
    writer.name("city")
    stringAdapter.toJson(writer, value.city)
    writer.name("province")
    stringAdapter.toJson(writer, value.province)
    writer.name("postalCode")
    stringAdapter.toJson(writer, value.postalCode)
    writer.name("latitude")
    nullableDoubleAdapter.toJson(writer, value.latitude)
    writer.name("longitude")
    nullableDoubleAdapter.toJson(writer, value.longitude)
    writer.name("specialInstructions")
    nullableStringAdapter.toJson(writer, value.specialInstructions)
    writer.endObject()
  }

  override fun toString(): String {
    return "GeneratedJsonAdapter(AddressJsonAdapter.AddressJson)"
  }
}

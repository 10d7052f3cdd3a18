/*
 * Converts VoteRequest to and from a JSON object with Moshi. The constructor asks the given Moshi
 * instance for one child adapter per value type and keeps it for every call. fromJson matches each
 * key against a fixed name list and gathers the values into nullable locals. It builds the object
 * only after the whole JSON object has been read. toJson writes the five fields back in a fixed
 * order.
 */
package ca.lorsazo.customer.features.home.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class VoteRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<VoteRequest>() {
  /**
   * selectName returns a key's index in this list, so the cases 0 to 4 in fromJson follow this
   * order, and -1 stands for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("address", "postalCode",
      "latitude", "longitude", "timestamp")

  /**
   * One String adapter serves both address and postalCode.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "address")

  private val nullableDoubleAdapter: JsonAdapter<Double?> =
      moshi.adapter(Double::class.javaObjectType, emptySet(), "latitude")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "timestamp")

  /**
   * 33 is the exact length of the result: 21 characters for the prefix, 11 for VoteRequest and 1
   * for the closing parenthesis.
   */
  public override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("VoteRequest").append(')') }

  public override fun fromJson(reader: JsonReader): VoteRequest {
    // The locals start as null so that a key missing from the JSON can be detected after the loop;
    // a repeated key simply overwrites the earlier value.
    var address: String? = null
    var postalCode: String? = null
    var latitude: Double? = null
    var longitude: Double? = null
    var timestamp: Long? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for address, postalCode or timestamp fails at once, whereas
        // latitude and longitude accept null.
        0 -> address = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("address",
            "address", reader)
        1 -> postalCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("postalCode",
            "postalCode", reader)
        2 -> latitude = nullableDoubleAdapter.fromJson(reader)
        3 -> longitude = nullableDoubleAdapter.fromJson(reader)
        4 -> timestamp = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("timestamp",
            "timestamp", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Required fields never seen in the loop fail here; for example
    // {"address":"A","postalCode":"P","timestamp":5} yields null coordinates, but dropping
    // timestamp from it throws.
    return VoteRequest(
        address = address ?: throw Util.missingProperty("address", "address", reader),
        postalCode = postalCode ?: throw Util.missingProperty("postalCode", "postalCode", reader),
        latitude = latitude,
        longitude = longitude,
        timestamp = timestamp ?: throw Util.missingProperty("timestamp", "timestamp", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: VoteRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every call writes the names of all five fields in the same order, and the coordinates go
    // through the nullable adapter even when they are null.
    writer.beginObject()
    writer.name("address")
    stringAdapter.toJson(writer, value_.address)
    writer.name("postalCode")
    stringAdapter.toJson(writer, value_.postalCode)
    writer.name("latitude")
    nullableDoubleAdapter.toJson(writer, value_.latitude)
    writer.name("longitude")
    nullableDoubleAdapter.toJson(writer, value_.longitude)
    writer.name("timestamp")
    longAdapter.toJson(writer, value_.timestamp)
    writer.endObject()
  }
}

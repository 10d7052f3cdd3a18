/*
 * Converts a ValidateCartJson to and from a JSON object with the keys latitude, longitude,
 * orderType and requestedTime. Reading makes one pass over the object's keys, matches each key by
 * index against the options table, and collects the values in nullable locals; it builds the
 * object at the end. Reading fails if orderType or requestedTime is absent or null. Writing emits
 * all four keys in a fixed order. Conversion of each field's value is handed to adapters fetched
 * from Moshi once, at construction.
 */
package ca.lorsazo.customer.cart.concrete.data.jsonadapter

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class ValidateCartJsonAdapter_ValidateCartJsonJsonAdapter(moshi: Moshi) :
    JsonAdapter<ValidateCartJsonAdapter.ValidateCartJson>() {
  /**
   * selectName returns a key's index in this list, so the when branches in fromJson rely on this
   * order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("latitude", "longitude", "orderType", "requestedTime")

  /**
   * The boxed Double type lets a JSON null come back as Kotlin null, and both coordinates share
   * this adapter.
   */
  private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
      emptySet(), "latitude")

  /**
   * The Kotlin property type maps to the JSON key "orderType", not "type".
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "type")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
      "requestedTime")

  /**
   * A capacity of 62 fits the result exactly: 21 plus 40 plus 1 characters.
   */
  override fun toString(): String = buildString(62) {
      append("GeneratedJsonAdapter(")
      append("ValidateCartJsonAdapter.ValidateCartJson")
      append(')')
    }

  override fun fromJson(reader: JsonReader): ValidateCartJsonAdapter.ValidateCartJson {
    // The locals start as null so that a key missing from the input can still be detected after
    // the loop.
    var latitude: Double? = null
    var longitude: Double? = null
    var type: String? = null
    var requestedTime: Long? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> latitude = nullableDoubleAdapter.fromJson(reader)
        1 -> longitude = nullableDoubleAdapter.fromJson(reader)
        // An explicit "orderType": null fails here, while an absent key fails only when the object
        // is built.
        2 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "orderType", reader)
        3 -> requestedTime = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("requestedTime", "requestedTime", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the name and the value drops an unknown key together with its whole value,
          // nested objects included.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If a key appears twice, the later value wins, because each branch simply overwrites its
    // local.
    return ValidateCartJsonAdapter.ValidateCartJson(
        latitude = latitude,
        longitude = longitude,
        type = type ?: throw Util.missingProperty("type", "orderType", reader),
        requestedTime = requestedTime ?: throw Util.missingProperty("requestedTime", "requestedTime", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ValidateCartJsonAdapter.ValidateCartJson?) {
    // The check comes before beginObject, so a null value writes nothing at all.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("latitude")
    nullableDoubleAdapter.toJson(writer, value_.latitude)
    writer.name("longitude")
    nullableDoubleAdapter.toJson(writer, value_.longitude)
    writer.name("orderType")
    stringAdapter.toJson(writer, value_.type)
    writer.name("requestedTime")
    longAdapter.toJson(writer, value_.requestedTime)
    writer.endObject()
  }
}

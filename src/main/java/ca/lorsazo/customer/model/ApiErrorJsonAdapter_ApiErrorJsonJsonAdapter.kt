/*
 * Reads and writes ApiErrorJson as a JSON object whose keys error and type must both be non-null
 * strings. fromJson accepts the keys in any order and skips unknown keys. It checks for missing
 * keys only after the object is closed. toJson writes error and then type, and it throws on a null
 * value.
 */
package ca.lorsazo.customer.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ApiErrorJsonAdapter_ApiErrorJsonJsonAdapter(moshi: Moshi) :
    JsonAdapter<ApiErrorJsonAdapter.ApiErrorJson>() {
  /**
   * Position 0 maps to error and position 1 maps to type in the when branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("error", "type")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "error")

  override fun fromJson(reader: JsonReader): ApiErrorJsonAdapter.ApiErrorJson {
    reader.beginObject()
    var error: String? = null
    var type: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for either key fails right away, before the missing-key checks after the
        // loop.
        0 -> error = stringAdapter.fromJson(reader)
            ?: throw JsonDataException("Non-null value 'error' was null at ${reader.path}")
        1 -> type = stringAdapter.fromJson(reader)
            ?: throw JsonDataException("Non-null value 'type' was null at ${reader.path}")
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing key fails here, so {"error":"x"} is rejected with type reported as missing.
    return ApiErrorJsonAdapter.ApiErrorJson(
        error = error ?: throw JsonDataException("Required property 'error' missing at ${reader.path}"),
        type = type ?: throw JsonDataException("Required property 'type' missing at ${reader.path}")
    )
  }

  override fun toJson(writer: JsonWriter, value: ApiErrorJsonAdapter.ApiErrorJson?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("error")
    stringAdapter.toJson(writer, value.error)
    writer.name("type")
    stringAdapter.toJson(writer, value.type)
    writer.endObject()
  }

  override fun toString(): String {
    return "GeneratedJsonAdapter(ApiErrorJsonAdapter.ApiErrorJson)"
  }
}

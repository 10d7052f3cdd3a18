/*
 * Serializes Recaptcha as an object with response and type, sharing one String adapter for both
 * fields. fromJson needs both keys with non-null values and skips any others. toJson rejects a
 * null Recaptcha and writes response first, then type.
 */
package ca.lorsazo.customer.features.authentication.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RecaptchaJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Recaptcha>() {
  /**
   * Index 0 is response and index 1 is type, matching the when branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("response", "type")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "response")

  override fun toString(): String = buildString(31) { append("GeneratedJsonAdapter(Recaptcha)") }

  override fun fromJson(reader: JsonReader): Recaptcha {
    var response: String? = null
    var type: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> response = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("response", "response", reader)
        1 -> type = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("type", "type", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The type key must be present in the JSON, because the one-argument constructor's default is
    // not used when reading. So {"response":"abc"} fails as missing type.
    return Recaptcha(
        response = response ?: throw Util.missingProperty("response", "response", reader),
        type = type ?: throw Util.missingProperty("type", "type", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: Recaptcha?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("response")
    stringAdapter.toJson(writer, value_.response)
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.endObject()
  }
}

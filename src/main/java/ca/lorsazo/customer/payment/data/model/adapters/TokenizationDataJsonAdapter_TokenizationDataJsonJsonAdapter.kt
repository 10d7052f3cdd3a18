/*
 * Converts TokenizationDataJson to and from a two-key JSON object whose type and token are both
 * required strings, read and written through one shared String adapter. fromJson skips unknown
 * keys, keeps the last value of a repeated key and builds the result only after the object closes.
 * toJson always writes type, then token.
 */
package ca.lorsazo.customer.payment.data.model.adapters

import ca.lorsazo.customer.payment.data.model.adapters.TokenizationDataJsonAdapter.TokenizationDataJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TokenizationDataJsonAdapter_TokenizationDataJsonJsonAdapter(moshi: Moshi) : JsonAdapter<TokenizationDataJson>() {
  private val options: JsonReader.Options = JsonReader.Options.of("type", "token")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "type")

  /**
   * 70 is the exact final length: 21 for the prefix, 48 for the type name and 1 for the closing
   * parenthesis.
   */
  override fun toString(): String = buildString(70) {
      append("GeneratedJsonAdapter(").append("TokenizationDataJsonAdapter.TokenizationDataJson")
      append(')') }

  override fun fromJson(reader: JsonReader): TokenizationDataJson {
    var type: String? = null
    var token: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Returns 0 for type, 1 for token and -1 for any other name.
      when (reader.selectName(options)) {
        0 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
            reader)
        1 -> token = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("token", "token",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return TokenizationDataJson(
        type = type ?: throw Util.missingProperty("type", "type", reader),
        token = token ?: throw Util.missingProperty("token", "token", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: TokenizationDataJson?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    stringAdapter.toJson(writer, value.type)
    writer.name("token")
    stringAdapter.toJson(writer, value.token)
    writer.endObject()
  }
}

/*
 * Reads and writes an object with two required string keys, error and message. Both keys go
 * through one shared String adapter, even though its lookup is labeled with error. Keys may arrive
 * in any order and unknown keys are skipped, but a null or absent value for either key throws.
 */
package ca.lorsazo.customer.features.rewardsnew.data.response.model.messages

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class MessagesTileActionErrorResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MessagesTileActionErrorResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("error", "message")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "error")

  /**
   * 53 = 21 prefix characters + 31 for the type name + 1 parenthesis.
   */
  override fun toString(): String = buildString(53) {
      append("GeneratedJsonAdapter(").append("MessagesTileActionErrorResponse").append(')') }

  override fun fromJson(reader: JsonReader): MessagesTileActionErrorResponse {
    var error: String? = null
    var message: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> error = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("error", "error",
            reader)
        1 -> message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message",
            "message", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // error is checked before message, so when both are missing the exception names error.
    return MessagesTileActionErrorResponse(
        error = error ?: throw Util.missingProperty("error", "error", reader),
        message = message ?: throw Util.missingProperty("message", "message", reader),
    )
  }

  /**
   * Writes error and then message in that fixed order, whatever order the keys were read in.
   */
  override fun toJson(writer: JsonWriter, value: MessagesTileActionErrorResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("error")
    stringAdapter.toJson(writer, value.error)
    writer.name("message")
    stringAdapter.toJson(writer, value.message)
    writer.endObject()
  }
}

/*
 * Reads and writes an object whose only known key is status, a required non-null string. fromJson
 * ignores any other key and throws if status is null or missing, and toJson always writes exactly
 * that one key.
 */
package ca.lorsazo.customer.features.rewardsnew.data.response.model.messages

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class ActionOnMessagesJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ActionOnMessages>() {
  private val options: JsonReader.Options = JsonReader.Options.of("status")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "status")

  /**
   * 38 = 21 prefix characters + 16 for the type name + 1 parenthesis.
   */
  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("ActionOnMessages").append(')') }

  override fun fromJson(reader: JsonReader): ActionOnMessages {
    var status: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> status = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status",
            "status", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue drops the whole value, including any nested object or array, so the loop
          // resumes at the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ActionOnMessages(
        status = status ?: throw Util.missingProperty("status", "status", reader),
    )
  }

  /**
   * Writing a null value is refused here, and callers that need null output wrap this adapter with
   * nullSafe.
   */
  override fun toJson(writer: JsonWriter, value: ActionOnMessages?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("status")
    stringAdapter.toJson(writer, value.status)
    writer.endObject()
  }
}

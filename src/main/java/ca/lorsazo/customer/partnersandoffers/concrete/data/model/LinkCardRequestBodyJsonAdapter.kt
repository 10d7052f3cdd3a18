/*
 * Converts LinkCardRequestBody to and from JSON with Moshi. Reading matches "bin" and
 * "maskedCardNumber" by index, skips other keys, and builds the object only after the closing
 * brace. bin is required and non-null, while maskedCardNumber may be null or absent. Writing emits
 * both keys in a fixed order.
 */
package ca.lorsazo.customer.partnersandoffers.concrete.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LinkCardRequestBodyJsonAdapter(
  moshi: Moshi
) : JsonAdapter<LinkCardRequestBody>() {
  /**
   * Index order matters: 0 is bin and 1 is maskedCardNumber, matching the branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("bin", "maskedCardNumber")

  /**
   * Both adapters come from String::class.java; only the declared type distinguishes the non-null
   * bin from the nullable number.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "bin")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "maskedCardNumber")

  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("LinkCardRequestBody").append(')') }

  override fun fromJson(reader: JsonReader): LinkCardRequestBody {
    reader.beginObject()
    var bin: String? = null
    var maskedCardNumber: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for bin throws, rather than waiting for the missing-property
        // check.
        0 -> bin = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bin", "bin",
            reader)
        // Null is accepted here; if the key is absent, the local also stays null.
        1 -> maskedCardNumber = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return LinkCardRequestBody(
        bin = bin ?: throw Util.missingProperty("bin", "bin", reader),
        maskedCardNumber = maskedCardNumber
    )
  }

  override fun toJson(writer: JsonWriter, value_: LinkCardRequestBody?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("bin")
    stringAdapter.toJson(writer, value_.bin)
    // The key is written even when the value is null; the writer's serializeNulls setting decides
    // whether it appears in the output.
    writer.name("maskedCardNumber")
    nullableStringAdapter.toJson(writer, value_.maskedCardNumber)
    writer.endObject()
  }
}

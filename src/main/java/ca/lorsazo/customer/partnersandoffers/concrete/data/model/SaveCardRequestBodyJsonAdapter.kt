/*
 * Converts SaveCardRequestBody to and from a JSON object with Moshi, reading and writing all three
 * fields through one shared nullable String adapter. fromJson maps each name to its index in
 * options, so the order of names in options must match the numbered when branches.
 */
package ca.lorsazo.customer.partnersandoffers.concrete.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SaveCardRequestBodyJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SaveCardRequestBody>() {
  private val options: JsonReader.Options = JsonReader.Options.of("token", "maskedCardNumber",
      "tokenizerReferenceId")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "token")

  public override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("SaveCardRequestBody").append(')') }

  public override fun fromJson(reader: JsonReader): SaveCardRequestBody {
    var token: String? = null
    var maskedCardNumber: String? = null
    var tokenizerReferenceId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName gives 0, 1 or 2 for a listed name and -1 for any other, so
      // {"token":"a","extra":5} yields token "a" and skips extra. A missing field stays null, and
      // a repeated one keeps its last value.
      when (reader.selectName(options)) {
        0 -> token = nullableStringAdapter.fromJson(reader)
        1 -> maskedCardNumber = nullableStringAdapter.fromJson(reader)
        2 -> tokenizerReferenceId = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return SaveCardRequestBody(
        token = token,
        maskedCardNumber = maskedCardNumber,
        tokenizerReferenceId = tokenizerReferenceId
    )
  }

  /**
   * A null field goes through the writer's nullValue, which Moshi drops together with its name
   * unless serializeNulls is on.
   */
  public override fun toJson(writer: JsonWriter, value_: SaveCardRequestBody?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("token")
    nullableStringAdapter.toJson(writer, value_.token)
    writer.name("maskedCardNumber")
    nullableStringAdapter.toJson(writer, value_.maskedCardNumber)
    writer.name("tokenizerReferenceId")
    nullableStringAdapter.toJson(writer, value_.tokenizerReferenceId)
    writer.endObject()
  }
}

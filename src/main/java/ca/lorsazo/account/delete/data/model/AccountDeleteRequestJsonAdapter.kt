/*
 * Converts AccountDeleteRequest to and from a JSON object that has one "reasons" string array, and
 * hands the list itself to a Moshi list-of-strings adapter. Reading walks the object's keys, keeps
 * the matching one and skips the rest, then builds the request. Writing always emits the single
 * field.
 */
package ca.lorsazo.account.delete.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class AccountDeleteRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<AccountDeleteRequest>() {
  /**
   * Key lookup table: selectName returns 0 for "reasons" and -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("reasons")

  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "reasons")

  public override fun fromJson(reader: JsonReader): AccountDeleteRequest {
    var reasons: List<String>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for reasons is rejected at once instead of being stored.
        0 -> reasons = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("reasons",
            "reasons", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If the key never appeared, reasons is still null and missingProperty is thrown. If the key
    // repeats, the last value wins.
    return AccountDeleteRequest(
        reasons = reasons ?: throw Util.missingProperty("reasons", "reasons", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: AccountDeleteRequest?) {
    // Null input is refused here, so callers that need null output must use the nullSafe()
    // wrapper.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("reasons")
    listOfStringAdapter.toJson(writer, value_.reasons)
    writer.endObject()
  }

  public override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("AccountDeleteRequest").append(')') }
}

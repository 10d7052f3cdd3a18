/*
 * Reads and writes AvailablePartnerListResponse as a stream. id is required and non-null, while
 * linkedAccountDisplayName may be null or absent. Both value adapters are fetched once from Moshi
 * when this adapter is built.
 */
package ca.lorsazo.customer.partnersandoffers.concrete.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AvailablePartnerListResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AvailablePartnerListResponse>() {
  /**
   * selectName returns 0 for id and 1 for linkedAccountDisplayName, following this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "linkedAccountDisplayName")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "linkedAccountDisplayName")

  override fun toString(): String = "GeneratedJsonAdapter(AvailablePartnerListResponse)"

  override fun fromJson(reader: JsonReader): AvailablePartnerListResponse {
    var id: String? = null
    var linkedAccountDisplayName: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null id throws at once. A missing id throws only after the object has ended.
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> linkedAccountDisplayName = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown fields are skipped along with their values, so extra fields from the server do
          // not fail the read.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing linkedAccountDisplayName stays null, the same as an explicit null.
    return AvailablePartnerListResponse(
        id ?: throw Util.missingProperty("id", "id", reader),
        linkedAccountDisplayName
    )
  }

  override fun toJson(writer: JsonWriter, value_: AvailablePartnerListResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("linkedAccountDisplayName")
    nullableStringAdapter.toJson(writer, value_.linkedAccountDisplayName)
    writer.endObject()
  }
}

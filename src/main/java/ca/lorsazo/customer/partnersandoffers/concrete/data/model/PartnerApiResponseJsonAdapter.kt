/*
 * Converts PartnerApiResponse to and from JSON with Moshi, linking the JSON key
 * "availablePartners" to the partnerslist property. fromJson passes that key's value to a list
 * adapter created once from the Moshi instance and skips unknown keys. It throws if the list is
 * null or never appears. toJson writes the object back under the same key.
 */
package ca.lorsazo.customer.partnersandoffers.concrete.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class PartnerApiResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PartnerApiResponse>() {
  /**
   * Only one name is known, so selectName yields 0 for "availablePartners" and -1 for everything
   * else.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("availablePartners")

  private val listOfAvailablePartnerListResponseAdapter:
      JsonAdapter<List<AvailablePartnerListResponse>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      AvailablePartnerListResponse::class.java), emptySet(), "partnerslist")

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("PartnerApiResponse").append(')') }

  override fun fromJson(reader: JsonReader): PartnerApiResponse {
    reader.beginObject()
    var partnerslist: List<AvailablePartnerListResponse>? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null throws immediately; if the key repeats, the later list overwrites the
        // earlier one.
        0 -> partnerslist =
            listOfAvailablePartnerListResponseAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("partnerslist", "availablePartners", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PartnerApiResponse(
        partnerslist ?: throw Util.missingProperty("partnerslist", "availablePartners", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: PartnerApiResponse?) {
    // Passing null throws; nullable use needs nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("availablePartners")
    listOfAvailablePartnerListResponseAdapter.toJson(writer, value_.partnerslist)
    writer.endObject()
  }
}

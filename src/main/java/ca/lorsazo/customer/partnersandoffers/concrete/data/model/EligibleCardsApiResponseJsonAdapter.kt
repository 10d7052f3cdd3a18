/*
 * Converts EligibleCardsApiResponse to and from JSON with Moshi, mapping the JSON key
 * "eligibleCreditCards" to the eligiblecardsList property. Reading walks the object, hands the
 * matching value to a list adapter that is built once from the Moshi instance, and skips every
 * other key. It fails if the list is absent or null. Writing emits the same single key.
 */
package ca.lorsazo.customer.partnersandoffers.concrete.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class EligibleCardsApiResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<EligibleCardsApiResponse>() {
  /**
   * selectName returns 0 for "eligibleCreditCards" and -1 for any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("eligibleCreditCards")

  private val listOfEligibleCardListResponseAdapter:
      JsonAdapter<List<EligibleCardListResponse>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      EligibleCardListResponse::class.java), emptySet(), "eligiblecardsList")

  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("EligibleCardsApiResponse").append(')') }

  override fun fromJson(reader: JsonReader): EligibleCardsApiResponse {
    reader.beginObject()
    var eligiblecardsList: List<EligibleCardListResponse>? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for this key throws at once, because the property cannot hold null; if the
        // key repeats, the last value wins.
        0 -> eligiblecardsList =
            listOfEligibleCardListResponseAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("eligiblecardsList", "eligibleCreditCards", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Reaching the end without the key leaves the local null, so missingProperty is thrown.
    return EligibleCardsApiResponse(
        eligiblecardsList ?: throw Util.missingProperty("eligiblecardsList", "eligibleCreditCards",
        reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: EligibleCardsApiResponse?) {
    // Null input is rejected; callers that need null wrap this adapter with nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("eligibleCreditCards")
    listOfEligibleCardListResponseAdapter.toJson(writer, value_.eligiblecardsList)
    writer.endObject()
  }
}

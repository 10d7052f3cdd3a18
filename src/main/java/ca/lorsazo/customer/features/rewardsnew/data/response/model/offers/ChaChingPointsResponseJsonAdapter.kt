/*
 * Turns ChaChingPointsResponse into a JSON object with "type" and "content" and back again. The
 * supplied Moshi provides the offer-type and content adapters once, when this adapter is built,
 * and each field's value passes through them. Parsing ignores unrecognised keys and does not
 * depend on key order. Parsing fails with an exception if either field is null or absent.
 */
package ca.lorsazo.customer.features.rewardsnew.data.response.model.offers

import ca.lorsazo.customer.rewards.model.offers.ChaChingPoints
import ca.lorsazo.customer.rewards.model.offers.RewardsOfferType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ChaChingPointsResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ChaChingPointsResponse>() {
  /**
   * Positions in this list are the selectName results: 0 means "type", 1 means "content", and -1
   * means no match.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type", "content")

  private val rewardsOfferTypeAdapter: JsonAdapter<RewardsOfferType> =
      moshi.adapter(RewardsOfferType::class.java, emptySet(), "type")

  private val chaChingPointsAdapter: JsonAdapter<ChaChingPoints> =
      moshi.adapter(ChaChingPoints::class.java, emptySet(), "content")

  public override fun toJson(writer: JsonWriter, value: ChaChingPointsResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Output always has exactly two keys, "type" before "content", regardless of the input key
    // order.
    writer.beginObject()
    writer.name("type")
    rewardsOfferTypeAdapter.toJson(writer, value.type)
    writer.name("content")
    chaChingPointsAdapter.toJson(writer, value.content)
    writer.endObject()
  }

  /**
   * 44 matches the label: a 21-character prefix, 22 characters of "ChaChingPointsResponse" and one
   * closing parenthesis.
   */
  public override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("ChaChingPointsResponse").append(')')
  }

  public override fun fromJson(reader: JsonReader): ChaChingPointsResponse {
    var type: RewardsOfferType? = null
    var content: ChaChingPoints? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A null under a known key throws right away; a duplicate key replaces the value read
        // earlier.
        0 -> type = rewardsOfferTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type",
            "type", reader)
        1 -> content = chaChingPointsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("content",
            "content", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // Absent keys are detected only once the object is closed; for {"content": ...} alone the
    // error names "type".
    reader.endObject()
    return ChaChingPointsResponse(
        type = type ?: throw Util.missingProperty("type", "type", reader),
        content = content ?: throw Util.missingProperty("content", "content", reader)
    )
  }
}

/*
 * Converts ChallengePointsResponse to and from a two-key JSON object with Moshi. The "type" value
 * goes through a RewardsOfferType adapter and "content" through a ChallengePoints adapter, both
 * fetched once from Moshi at construction. Reading accepts keys in any order, skips unknown ones,
 * and fails if either is null or absent.
 */
package ca.lorsazo.customer.features.rewardsnew.data.response.model.offers

import ca.lorsazo.customer.rewards.model.offers.ChallengePoints
import ca.lorsazo.customer.rewards.model.offers.RewardsOfferType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class ChallengePointsResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ChallengePointsResponse>() {
  /**
   * Indices 0 and 1 match the branches in fromJson, so reordering these names changes which field
   * a key fills.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type", "content")

  private val rewardsOfferTypeAdapter: JsonAdapter<RewardsOfferType> =
      moshi.adapter(RewardsOfferType::class.java, emptySet(), "type")

  private val challengePointsAdapter: JsonAdapter<ChallengePoints> =
      moshi.adapter(ChallengePoints::class.java, emptySet(), "content")

  public override fun toJson(writer: JsonWriter, value_: ChallengePointsResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    rewardsOfferTypeAdapter.toJson(writer, value_.type)
    writer.name("content")
    challengePointsAdapter.toJson(writer, value_.content)
    writer.endObject()
  }

  public override fun fromJson(reader: JsonReader): ChallengePointsResponse {
    var type_: RewardsOfferType? = null
    var content: ChallengePoints? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null throws at once; a repeated key simply overwrites the earlier value.
        0 -> type_ = rewardsOfferTypeAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("type", "type", reader)
        1 -> content = challengePointsAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("content", "content", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing keys are only detected after endObject, once the whole object is consumed.
    return ChallengePointsResponse(
        type = type_ ?: throw Util.missingProperty("type", "type", reader),
        content = content ?: throw Util.missingProperty("content", "content", reader),
    )
  }

  /**
   * 45 is the exact length of "GeneratedJsonAdapter(ChallengePointsResponse)": 21 + 23 + 1.
   */
  public override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("ChallengePointsResponse").append(')') }
}

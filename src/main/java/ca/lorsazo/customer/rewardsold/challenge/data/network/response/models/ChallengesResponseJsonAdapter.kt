/*
 * Reads and writes ChallengesResponse with Moshi, handing the list itself to a
 * List<RewardsChallenge> adapter built once from the given Moshi instance. fromJson walks the
 * object's keys, matches each against options by index, skips unknown keys, and builds the
 * response only after the object closes. toJson writes the single key back.
 */
package ca.lorsazo.customer.rewardsold.challenge.data.network.response.models

import ca.lorsazo.customer.rewardsold.challenge.model.RewardsChallenge
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class ChallengesResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ChallengesResponse>() {
  private val options: Options = Options.of("challenges")

  private val listOfRewardsChallengeAdapter: JsonAdapter<List<RewardsChallenge>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      RewardsChallenge::class.java), emptySet(), "challenges")

  public override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("ChallengesResponse").append(')') }

  public override fun fromJson(reader: JsonReader): ChallengesResponse {
      var challenges: List<RewardsChallenge>? = null
      reader.beginObject()
      while (reader.hasNext()) {
        // selectName returns 0 for "challenges" and -1 for any other key; if the key repeats, the
        // last value wins.
        when (reader.selectName(options)) {
          0 -> {
              challenges = listOfRewardsChallengeAdapter.fromJson(reader) ?: throw
                  Util.unexpectedNull("challenges", "challenges", reader)
          }
          -1 -> {
            // Unknown name, skip it.
            reader.skipName()
            reader.skipValue()
          }
        }
      }
      reader.endObject()
      // A missing key throws missingProperty, while an explicit null was already rejected by
      // unexpectedNull above. So {} fails, but {"challenges":[]} gives an empty list.
      return ChallengesResponse(
          challenges = challenges ?: throw Util.missingProperty("challenges", "challenges", reader)
      )
  }

  public override fun toJson(writer: JsonWriter, value_: ChallengesResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("challenges")
    listOfRewardsChallengeAdapter.toJson(writer, value_.challenges)
    writer.endObject()
  }
}

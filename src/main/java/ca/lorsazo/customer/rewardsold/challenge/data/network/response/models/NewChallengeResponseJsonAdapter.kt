/*
 * Reads and writes NewChallengeResponse with Moshi, mapping the JSON keys availableChallengesCount
 * and challenge onto the renamed properties. featuredChallenge has a default value, so fromJson
 * records in a bit mask whether the challenge key appeared. If it did, the primary constructor is
 * called directly. If not, Kotlin's synthetic default-arguments constructor is found by
 * reflection, cached in constructorRef, and called with the mask so the default applies.
 */
package ca.lorsazo.customer.rewardsold.challenge.data.network.response.models

import ca.lorsazo.customer.rewardsold.challenge.model.RewardsChallenge
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class NewChallengeResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<NewChallengeResponse>() {
  private val options: Options = Options.of("availableChallengesCount", "challenge")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "unreadChallengesCount")

  private val nullableRewardsChallengeAdapter: JsonAdapter<RewardsChallenge?> =
      moshi.adapter(RewardsChallenge::class.java, emptySet(), "featuredChallenge")

  public override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("NewChallengeResponse").append(')') }

  @Volatile
  private var constructorRef: Constructor<NewChallengeResponse>? = null

  public override fun fromJson(reader: JsonReader): NewChallengeResponse {
      var unreadChallengesCount: Int? = null
      var featuredChallenge: RewardsChallenge? = null
      // Starts with all bits set. Bit 1 (value 2) stands for featuredChallenge, and a set bit
      // tells the default constructor to use that parameter's default.
      var mask0 = -1
      reader.beginObject()
      while (reader.hasNext()) {
        when (reader.selectName(options)) {
          0 -> {
              unreadChallengesCount = intAdapter.fromJson(reader) ?: throw
                  Util.unexpectedNull("unreadChallengesCount", "availableChallengesCount",
                  reader)
          }
          1 -> {
            featuredChallenge = nullableRewardsChallengeAdapter.fromJson(reader)
            // Clearing bit 1 marks featuredChallenge as supplied even when the JSON value is null,
            // turning -1 into 0xfffffffd.
            mask0 = mask0 and 0xfffffffd.toInt()
          }
          -1 -> {
            // Unknown name, skip it.
            reader.skipName()
            reader.skipValue()
          }
        }
      }
      reader.endObject()
      // Example: {"availableChallengesCount":3,"challenge":null} clears bit 1 and takes this
      // direct path. {"availableChallengesCount":3} leaves the mask at -1 and falls through to the
      // reflective constructor.
      if (mask0 == 0xfffffffd.toInt()) {
        return NewChallengeResponse(
            unreadChallengesCount = unreadChallengesCount ?: throw
                Util.missingProperty("unreadChallengesCount", "availableChallengesCount", reader),
            featuredChallenge = featuredChallenge
        )
      }
      val localConstructor: Constructor<NewChallengeResponse>? = this.constructorRef ?:
          NewChallengeResponse::class.java.getDeclaredConstructor(Int::class.java,
              RewardsChallenge::class.java, Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      // The trailing null fills the DefaultConstructorMarker slot, and a missing count still
      // throws before the call.
      val result = localConstructor!!.newInstance(
          unreadChallengesCount ?: throw Util.missingProperty("unreadChallengesCount",
              "availableChallengesCount", reader),
          featuredChallenge,
          mask0,
          null
      )
      return result
  }

  public override fun toJson(writer: JsonWriter, value_: NewChallengeResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("availableChallengesCount")
    intAdapter.toJson(writer, value_.unreadChallengesCount)
    writer.name("challenge")
    nullableRewardsChallengeAdapter.toJson(writer, value_.featuredChallenge)
    writer.endObject()
  }
}

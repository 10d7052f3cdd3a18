/*
 * Reads and writes RewardsConfigJson as a JSON object with two required fields, tiers and
 * redemptionOptions, handing each list to a Moshi list adapter fetched once at construction.
 * Reading matches field names against a prebuilt options table and skips any other field. A null
 * value fails as soon as it is read, and a missing field fails after the object ends. Writing
 * requires a non-null value and emits both fields in a fixed order.
 */
package ca.lorsazo.customer.rewardsold.rewards.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class RewardsConfigJsonJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RewardsConfigJson>() {
  /**
   * The indexes 0 and 1 here are the branch numbers in fromJson, so the order of these names must
   * stay in step with them.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("tiers", "redemptionOptions")

  private val listOfRewardsTierInfoJsonAdapter: JsonAdapter<List<RewardsTierInfoJson>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, RewardsTierInfoJson::class.java),
      emptySet(), "tiers")

  private val listOfRedemptionOptionJsonAdapter:
      JsonAdapter<List<RedemptionOptionJson>> = moshi.adapter(Types.newParameterizedType(List::class.java,
      RedemptionOptionJson::class.java), emptySet(), "redemptionOptions")

  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("RewardsConfigJson").append(')') }

  override fun fromJson(reader: JsonReader): RewardsConfigJson {
    var tiers: List<RewardsTierInfoJson>? = null
    var redemptionOptions: List<RedemptionOptionJson>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName gives -1 for any name not in options, which goes to the skip branch.
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null fails here with an unexpected-null error rather than being left
          // for the missing-field check.
          tiers = listOfRewardsTierInfoJsonAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("tiers", "tiers", reader)
        }
        1 -> {
          redemptionOptions = listOfRedemptionOptionJsonAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("redemptionOptions", "redemptionOptions", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A field never seen is still null and fails as a missing property; a field seen twice keeps
    // its last value.
    return RewardsConfigJson(
        tiers = tiers ?: throw Util.missingProperty("tiers", "tiers", reader),
        redemptionOptions = redemptionOptions ?: throw Util.missingProperty("redemptionOptions",
            "redemptionOptions", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: RewardsConfigJson?) {
    // Null is rejected outright; a caller that must write null needs to wrap this adapter with
    // nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("tiers")
    listOfRewardsTierInfoJsonAdapter.toJson(writer, value_.tiers)
    writer.name("redemptionOptions")
    listOfRedemptionOptionJsonAdapter.toJson(writer, value_.redemptionOptions)
    writer.endObject()
  }
}

/*
 * Reads and writes RewardsHistoryEntryJson with Moshi's streaming reader and writer, handing each
 * field to a per-type adapter obtained once from the Moshi instance at construction. fromJson
 * collects the five fields into local nullable variables while walking the object, then builds the
 * data class and fails if a required field never appeared. toJson writes all five names in a fixed
 * order, including description and tier when they are null.
 */
package ca.lorsazo.customer.rewardsold.rewards.model

import ca.lorsazo.customer.shim.profile.PointsDelta
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class RewardsHistoryEntryAdapter_RewardsHistoryEntryJsonJsonAdapter(moshi: Moshi) :
    JsonAdapter<RewardsHistoryEntryAdapter.RewardsHistoryEntryJson>() {
  /**
   * The order of these names fixes the indexes matched in fromJson, from 0 for changeTime to 4 for
   * tier, so reordering them breaks that mapping.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("changeTime", "changeType",
      "description", "pointsDelta", "tier")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "changeTime")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "changeType")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "description")

  private val pointsDeltaAdapter: JsonAdapter<PointsDelta> = moshi.adapter(PointsDelta::class.java,
      emptySet(), "pointsDelta")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "tier")

  override fun toString(): String = buildString(72) {
      append("GeneratedJsonAdapter(").append("RewardsHistoryEntryAdapter.RewardsHistoryEntryJson").append(')')
  }

  override fun fromJson(reader: JsonReader): RewardsHistoryEntryAdapter.RewardsHistoryEntryJson {
    var changeTime: Long? = null
    var changeType: String? = null
    var description: String? = null
    var pointsDelta: PointsDelta? = null
    var tier: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null in a required field fails here, so "changeTime": null throws unexpectedNull
        // instead of leaving the local variable unset.
        0 -> changeTime = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("changeTime",
            "changeTime", reader)
        1 -> changeType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("changeType",
            "changeType", reader)
        // An explicit null leaves the same result as a missing key, because the local variable
        // already starts as null.
        2 -> description = nullableStringAdapter.fromJson(reader)
        3 -> pointsDelta = pointsDeltaAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pointsDelta",
            "pointsDelta", reader)
        4 -> tier = nullableIntAdapter.fromJson(reader)
        -1 -> {
          // Unknown keys are skipped together with their values, so extra fields in the payload do
          // not stop parsing.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A required local that is still null here means its key never appeared, so missingProperty is
    // thrown; if a key is repeated, the last value read wins.
    return RewardsHistoryEntryAdapter.RewardsHistoryEntryJson(
        changeTime = changeTime ?: throw Util.missingProperty("changeTime", "changeTime", reader),
        changeType = changeType ?: throw Util.missingProperty("changeType", "changeType", reader),
        description = description,
        pointsDelta = pointsDelta ?: throw Util.missingProperty("pointsDelta", "pointsDelta",
            reader),
        tier = tier
        )
  }

  override fun toJson(writer: JsonWriter,
      value_: RewardsHistoryEntryAdapter.RewardsHistoryEntryJson?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("changeTime")
    longAdapter.toJson(writer, value_.changeTime)
    writer.name("changeType")
    stringAdapter.toJson(writer, value_.changeType)
    writer.name("description")
    nullableStringAdapter.toJson(writer, value_.description)
    writer.name("pointsDelta")
    pointsDeltaAdapter.toJson(writer, value_.pointsDelta)
    writer.name("tier")
    nullableIntAdapter.toJson(writer, value_.tier)
    writer.endObject()
  }
}

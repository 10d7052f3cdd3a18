/*
 * Reads and writes RewardsHistoryEntryJson as a JSON object with five keys, passing each field to
 * an adapter from the Moshi instance. The nested pointsDelta goes through whatever adapter Moshi
 * holds for PointsDelta. Every field except tier is required and non-null; tier may be null or
 * absent, and unknown keys are skipped. Its output is the raw form that
 * RewardsHistoryEntryAdapter.fromJson then turns into a RewardsHistoryEntry.
 */
package ca.lorsazo.customer.features.rewardsnew.data.response.model.history

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("DEPRECATION", "CAST_NEVER_SUCCEEDS")
class RewardsHistoryEntryAdapter_RewardsHistoryEntryJsonJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<RewardsHistoryEntryAdapter.RewardsHistoryEntryJson>() {
  override fun toString(): String = buildString(72) {
      append("GeneratedJsonAdapter(").append("RewardsHistoryEntryAdapter.RewardsHistoryEntryJson").
          append(')')
  }

  /**
   * Each name's position is its selectName index, from changeTime at 0 through tier at 4.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("changeTime", "changeType",
      "description", "pointsDelta", "tier")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
      "changeTime")

  /**
   * This one string adapter serves both changeType and description.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "changeType")

  private val pointsDeltaAdapter: JsonAdapter<PointsDelta> = moshi.adapter(PointsDelta::class.java,
      emptySet(), "pointsDelta")

  /**
   * javaObjectType gives the boxed Integer, which lets this adapter return null for tier.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "tier")

  override fun fromJson(reader: JsonReader): RewardsHistoryEntryAdapter.RewardsHistoryEntryJson {
    var changeTime: Long? = null
    var changeType: String? = null
    var description: String? = null
    var pointsDelta: PointsDelta? = null
    var tier: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> changeTime = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("changeTime",
            "changeTime", reader)
        // changeType stays a raw string here; this adapter does no enum check.
        1 -> changeType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("changeType",
            "changeType", reader)
        2 -> description = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("description",
            "description", reader)
        3 -> pointsDelta = pointsDeltaAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pointsDelta",
            "pointsDelta", reader)
        // Null is allowed here, so "tier": null and a missing tier both end up as null.
        4 -> tier = nullableIntAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A required field missing from the object throws missingProperty, for example an entry
    // without pointsDelta.
    return RewardsHistoryEntryAdapter.RewardsHistoryEntryJson(
        changeTime = changeTime ?: throw Util.missingProperty("changeTime", "changeTime", reader),
        changeType = changeType ?: throw Util.missingProperty("changeType", "changeType", reader),
        description = description ?: throw Util.missingProperty("description", "description", reader),
        pointsDelta = pointsDelta ?: throw Util.missingProperty("pointsDelta", "pointsDelta",
            reader),
        tier = tier
    )
  }

  override fun toJson(writer: JsonWriter, value: RewardsHistoryEntryAdapter.RewardsHistoryEntryJson?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("changeTime")
    longAdapter.toJson(writer, value.changeTime)
    writer.name("changeType")
    stringAdapter.toJson(writer, value.changeType)
    writer.name("description")
    stringAdapter.toJson(writer, value.description)
    writer.name("pointsDelta")
    pointsDeltaAdapter.toJson(writer, value.pointsDelta)
    writer.name("tier")
    // The tier name is written even when the value is null, and the nullable adapter handles the
    // value.
    nullableIntAdapter.toJson(writer, value.tier)
    writer.endObject()
  }
}

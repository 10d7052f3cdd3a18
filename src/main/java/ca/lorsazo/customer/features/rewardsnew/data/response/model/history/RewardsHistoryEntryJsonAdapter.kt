/*
 * Converts one rewards history record between a JSON object and a RewardsHistoryEntry. The
 * constructor looks up one Moshi adapter per value type, and fromJson and toJson then reuse those
 * adapters for every entry. Reading stores each known key in a local variable and skips any other
 * key. The entry is built only after the closing brace, so keys may come in any order. changeTime,
 * changeType, description and pointsDelta are required and non-null, while tier is optional.
 */
package ca.lorsazo.customer.features.rewardsnew.data.response.model.history

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class RewardsHistoryEntryJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RewardsHistoryEntry>() {
  /**
   * Key order here fixes the index that selectName returns: 0 is changeTime through 4 is tier,
   * matching the branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("changeTime", "changeType",
      "description", "pointsDelta", "tier")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
      "changeTime")

  private val changeTypeAdapter: JsonAdapter<ChangeType> =
      moshi.adapter(ChangeType::class.java, emptySet(), "changeType")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "description")

  private val pointsDeltaAdapter: JsonAdapter<PointsDelta> =
      moshi.adapter(PointsDelta::class.java, emptySet(), "pointsDelta")

  /**
   * The boxed Int type lets a JSON null tier read back as null instead of failing, and an absent
   * tier simply leaves the local variable null.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "tier")

  /**
   * Capacity 41 is the exact length of the result: 21 characters of prefix, 19 of the type name
   * and 1 closing parenthesis.
   */
  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("RewardsHistoryEntry").append(')') }

  override fun fromJson(reader: JsonReader): RewardsHistoryEntry {
    var changeTime: Long? = null
    var changeType: ChangeType? = null
    var description: String? = null
    var pointsDelta: PointsDelta? = null
    var tier: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A repeated key overwrites the earlier value, so the last one wins. An explicit null for
        // a required key throws at once, naming that key.
        0 -> changeTime = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("changeTime",
            "changeTime", reader)
        1 -> changeType = changeTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("changeType",
            "changeType", reader)
        2 -> description = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("description",
            "description", reader)
        3 -> pointsDelta = pointsDeltaAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pointsDelta",
            "pointsDelta", reader)
        4 -> tier = nullableIntAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Required keys that never appeared are reported here, after the whole object has been
    // consumed. For example, an object holding only tier fails on changeTime, the first argument
    // checked.
    return RewardsHistoryEntry(
        changeTime = changeTime ?: throw Util.missingProperty("changeTime", "changeTime", reader),
        changeType = changeType ?: throw Util.missingProperty("changeType", "changeType", reader),
        description = description ?: throw Util.missingProperty("description", "description",
            reader),
        pointsDelta = pointsDelta ?: throw Util.missingProperty("pointsDelta", "pointsDelta",
            reader),
        tier = tier,
    )
  }

  override fun toJson(writer: JsonWriter, value: RewardsHistoryEntry?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("changeTime")
    longAdapter.toJson(writer, value.changeTime)
    writer.name("changeType")
    changeTypeAdapter.toJson(writer, value.changeType)
    writer.name("description")
    stringAdapter.toJson(writer, value.description)
    writer.name("pointsDelta")
    pointsDeltaAdapter.toJson(writer, value.pointsDelta)
    writer.name("tier")
    nullableIntAdapter.toJson(writer, value.tier)
    writer.endObject()
  }
}

/*
 * Reads and writes RewardsTierJson as a JSON object with six fields. Reading loops over the keys
 * in whatever order they come, keeps each known value in a nullable local, skips unknown keys, and
 * builds the object after the closing brace. Five fields are required and non-null, while
 * unlockedOn may be absent or null. Writing always emits all six names in a fixed order.
 */
package ca.lorsazo.customer.rewardsold.rewards.model

import ca.lorsazo.customer.rewardsold.rewards.model.RewardsTierJsonAdapter.RewardsTierJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RewardsTierJsonAdapter_RewardsTierJsonJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<RewardsTierJson>() {
  /**
   * selectName returns the index in this list, which the when branches 0 to 5 rely on, so entries
   * and branches must change together.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("name",
      "earningRate", "ordinal", "status", "minimumOrders", "unlockedOn")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "name")

  private val doubleAdapter: JsonAdapter<Double> =
      moshi.adapter(Double::class.java, emptySet(), "earningRate")

  /**
   * Shared by ordinal and minimumOrders.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "ordinal")

  private val rewardsTierStatusAdapter: JsonAdapter<RewardsTierStatus> =
      moshi.adapter(RewardsTierStatus::class.java, emptySet(), "status")

  /**
   * Boxed Long type, matching the nullable Long? field.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> =
      moshi.adapter(Long::class.javaObjectType, emptySet(), "unlockedOn")

  override fun fromJson(reader: JsonReader): RewardsTierJson {
    var name: String? = null
    var earningRate: Double? = null
    var ordinal: Int? = null
    var status: RewardsTierStatus? = null
    var minimumOrders: Int? = null
    // Left null when the key is missing, so absence and an explicit null both give a null
    // unlockedOn.
    var unlockedOn: Long? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        1 -> earningRate = doubleAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("earningRate", "earningRate", reader)
        2 -> ordinal = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ordinal", "ordinal",
            reader)
        3 -> status = rewardsTierStatusAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("status", "status", reader)
        4 -> minimumOrders = intAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("minimumOrders", "minimumOrders", reader)
        // No null check here, unlike the required fields, so a JSON null is stored as is.
        5 -> unlockedOn = nullableLongAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A required field still null at this point was never present, and it throws a
    // missing-property error naming that field.
    return RewardsTierJson(
        name = name ?: throw Util.missingProperty("name", "name", reader),
        earningRate = earningRate ?: throw Util.missingProperty("earningRate", "earningRate", reader),
        ordinal = ordinal ?: throw Util.missingProperty("ordinal", "ordinal", reader),
        status = status ?: throw Util.missingProperty("status", "status", reader),
        minimumOrders = minimumOrders ?: throw Util.missingProperty("minimumOrders",
            "minimumOrders", reader),
        unlockedOn = unlockedOn
    )
  }

  override fun toJson(writer: JsonWriter, value_: RewardsTierJson?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("earningRate")
    doubleAdapter.toJson(writer, value_.earningRate)
    writer.name("ordinal")
    intAdapter.toJson(writer, value_.ordinal)
    writer.name("status")
    rewardsTierStatusAdapter.toJson(writer, value_.status)
    writer.name("minimumOrders")
    intAdapter.toJson(writer, value_.minimumOrders)
    // Passed through even when null, so a null unlockedOn reaches the writer as a null value.
    writer.name("unlockedOn")
    nullableLongAdapter.toJson(writer, value_.unlockedOn)
    writer.endObject()
  }

  /**
   * The capacity 60 equals the length of the built text.
   */
  override fun toString(): String = buildString(60) {
      append("GeneratedJsonAdapter(").append("RewardsTierJsonAdapter.RewardsTierJson").append(')') }
}

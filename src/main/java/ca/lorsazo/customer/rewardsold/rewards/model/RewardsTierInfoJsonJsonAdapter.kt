/*
 * Reads and writes RewardsTierInfoJson as a flat JSON object with four fields. Reading walks the
 * keys in any order, keeps each known value in a nullable local, skips unknown keys, then builds
 * the object and fails if a field is absent. Writing emits the four fields in a fixed order
 * through the same delegate adapters.
 */
package ca.lorsazo.customer.rewardsold.rewards.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RewardsTierInfoJsonJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<RewardsTierInfoJson>() {
  /**
   * Position in this list is the number selectName returns, so the when branches 0 to 3 must keep
   * this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("name", "ordinal",
      "earningRate", "minimumOrders")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "name")

  /**
   * Also serves minimumOrders, since both fields are Int.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "ordinal")

  private val doubleAdapter: JsonAdapter<Double> =
      moshi.adapter(Double::class.java, emptySet(), "earningRate")

  override fun fromJson(reader: JsonReader): RewardsTierInfoJson {
    var name: String? = null
    var ordinal: Int? = null
    var earningRate: Double? = null
    var minimumOrders: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null throws here, apart from a missing key, which throws only after the
        // loop; a repeated key keeps its last value.
        0 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        1 -> ordinal = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ordinal", "ordinal",
            reader)
        2 -> earningRate = doubleAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("earningRate", "earningRate", reader)
        3 -> minimumOrders = intAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("minimumOrders", "minimumOrders", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the value too leaves the reader at the next key for hasNext and selectName.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return RewardsTierInfoJson(
        name = name ?: throw Util.missingProperty("name", "name", reader),
        ordinal = ordinal ?: throw Util.missingProperty("ordinal", "ordinal", reader),
        earningRate = earningRate ?: throw Util.missingProperty("earningRate", "earningRate", reader),
        minimumOrders = minimumOrders ?: throw Util.missingProperty("minimumOrders",
            "minimumOrders", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: RewardsTierInfoJson?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("ordinal")
    intAdapter.toJson(writer, value_.ordinal)
    writer.name("earningRate")
    doubleAdapter.toJson(writer, value_.earningRate)
    writer.name("minimumOrders")
    intAdapter.toJson(writer, value_.minimumOrders)
    writer.endObject()
  }

  /**
   * The capacity 41 equals the length of the built text, so the builder never has to grow.
   */
  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("RewardsTierInfoJson").append(')') }
}

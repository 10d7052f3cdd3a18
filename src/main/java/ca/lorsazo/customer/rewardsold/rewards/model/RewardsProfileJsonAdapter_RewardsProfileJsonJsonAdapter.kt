/*
 * Reads and writes a rewards profile JSON object with the keys tiers, points and orders as
 * RewardsProfileJson using Moshi. The init block resolves one delegate adapter per field before
 * any call is made. fromJson maps each key to a branch by its position in options, and toJson
 * writes the three keys in a fixed order, handing each value to its delegate.
 */
package ca.lorsazo.customer.rewardsold.rewards.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class RewardsProfileJsonAdapter_RewardsProfileJsonJsonAdapter(moshi: Moshi) :
  JsonAdapter<RewardsProfileJsonAdapter.RewardsProfileJson>() {
  private val options: JsonReader.Options

  private val listOfRewardsTierAdapter: JsonAdapter<Any?>

  private val rewardsPointsAdapter: JsonAdapter<Any?>

  private val rewardsOrdersAdapter: JsonAdapter<Any?>

  init {
    val types = emptySet<Annotation>()
    // Positions here are the selectName results that the when in fromJson expects: tiers is 0,
    // points is 1 and orders is 2.
    options = JsonReader.Options.of("tiers", "points", "orders")
    // The parameterized List<RewardsTier> type lets Moshi build a list adapter for the tiers
    // array.
    val type1 = Types.newParameterizedType(List::class.java, RewardsTier::class.java)
    listOfRewardsTierAdapter = moshi.adapter(type1, types, "tiers")
    rewardsPointsAdapter = moshi.adapter(RewardsPoints::class.java, types, "points")
    rewardsOrdersAdapter = moshi.adapter(RewardsOrders::class.java, types, "orders")
  }

  override fun toString(): String =
    "GeneratedJsonAdapter(RewardsProfileJsonAdapter.RewardsProfileJson)"

  override fun fromJson(reader: JsonReader): RewardsProfileJsonAdapter.RewardsProfileJson {
    var tiers: List<RewardsTier>? = null
    var points: RewardsPoints? = null
    var orders: RewardsOrders? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Unknown keys give -1 and are skipped along with their values, and a repeated key
      // overwrites the earlier value.
      when (reader.selectName(options)) {
        // An explicit null for any of the three fields throws at once instead of leaving the field
        // unset.
        0 ->
          tiers =
            listOfRewardsTierAdapter.fromJson(reader) as List<RewardsTier>?
              ?: throw Util.unexpectedNull("tiers", "tiers", reader)
        1 ->
          points =
            rewardsPointsAdapter.fromJson(reader) as RewardsPoints?
              ?: throw Util.unexpectedNull("points", "points", reader)
        2 ->
          orders =
            rewardsOrdersAdapter.fromJson(reader) as RewardsOrders?
              ?: throw Util.unexpectedNull("orders", "orders", reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Every field must have appeared in the object, or a missing key throws; for an empty object,
    // tiers is the one reported.
    return RewardsProfileJsonAdapter.RewardsProfileJson(
      tiers = tiers ?: throw Util.missingProperty("tiers", "tiers", reader),
      points = points ?: throw Util.missingProperty("points", "points", reader),
      orders = orders ?: throw Util.missingProperty("orders", "orders", reader),
    )
  }

  override fun toJson(writer: JsonWriter, value: RewardsProfileJsonAdapter.RewardsProfileJson?) {
    // Null input is rejected here, so nullable output needs the nullSafe wrapper.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("tiers")
    listOfRewardsTierAdapter.toJson(writer, value.tiers)
    writer.name("points")
    rewardsPointsAdapter.toJson(writer, value.points)
    writer.name("orders")
    rewardsOrdersAdapter.toJson(writer, value.orders)
    writer.endObject()
  }
}

/*
 * Converts between JSON objects and RfoOffersJson, reading fields in any order through a name
 * table and writing them back in a fixed order. fromJson collects each known field into a local
 * and skips unknown names. Only after the object closes does it check that offerId and
 * restaurantId were seen. toJson writes all nine names, including those whose value is null. The
 * typed sub-adapters are obtained from the Moshi instance once, at construction, and are reused
 * for every call.
 */
package ca.lorsazo.customer.features.restaurantoffers.model

import ca.lorsazo.customer.features.restaurantoffers.model.RfoOffersJsonAdapter.RfoOffersJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RfoOffersJsonAdapter_RfoOffersJsonJsonAdapter(moshi: Moshi) :
    JsonAdapter<RfoOffersJson>() {
  /**
   * The index of each name here is the case number selectName returns in fromJson, so this order
   * must stay in step with the when branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("offerId", "restaurantId",
      "offerType", "orderMinimum", "menuItemId", "menuItemName", "minimumSubtotal", "points",
      "bannerText")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "offerId")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "offerType")

  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "orderMinimum")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "points")

  override fun toString(): String = buildString(56) {
      append("GeneratedJsonAdapter(").append("RfoOffersJsonAdapter.RfoOffersJson").append(')') }

  override fun fromJson(reader: JsonReader): RfoOffersJson {
    var offerId: String? = null
    var restaurantId: String? = null
    var offerType: String? = null
    var orderMinimum: Long? = null
    var menuItemId: String? = null
    var menuItemName: String? = null
    var minimumSubtotal: Long? = null
    var points: Int? = null
    var bannerText: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A present but null offerId or restaurantId fails here with unexpectedNull, while an
        // absent one fails later with missingProperty.
        0 -> offerId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("offerId",
            "offerId", reader)
        1 -> restaurantId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "restaurantId", "restaurantId", reader)
        2 -> offerType = nullableStringAdapter.fromJson(reader)
        3 -> orderMinimum = nullableLongAdapter.fromJson(reader)
        4 -> menuItemId = nullableStringAdapter.fromJson(reader)
        5 -> menuItemName = nullableStringAdapter.fromJson(reader)
        6 -> minimumSubtotal = nullableLongAdapter.fromJson(reader)
        7 -> points = nullableIntAdapter.fromJson(reader)
        8 -> bannerText = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes the unmatched field's value so that the loop resumes at the next
          // name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Duplicate keys keep the last value read. For example, {"offerId":"a","restaurantId":"b"}
    // yields an object with every other field null.
    return RfoOffersJson(offerId = offerId ?: throw Util.missingProperty("offerId", "offerId",
        reader), restaurantId = restaurantId ?: throw Util.missingProperty("restaurantId",
        "restaurantId", reader), offerType = offerType, orderMinimum = orderMinimum, menuItemId =
        menuItemId, menuItemName = menuItemName, minimumSubtotal = minimumSubtotal, points = points,
        bannerText = bannerText)
  }

  override fun toJson(writer: JsonWriter, value_: RfoOffersJson?) {
    // A null value is rejected here rather than written as JSON null. As the message says, writing
    // null needs the adapter wrapped by nullSafe.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("offerId")
    stringAdapter.toJson(writer, value_.offerId)
    writer.name("restaurantId")
    stringAdapter.toJson(writer, value_.restaurantId)
    writer.name("offerType")
    // Nullable fields go through nullable adapters, so whether a null field appears in the output
    // depends on the writer's serializeNulls setting.
    nullableStringAdapter.toJson(writer, value_.offerType)
    writer.name("orderMinimum")
    nullableLongAdapter.toJson(writer, value_.orderMinimum)
    writer.name("menuItemId")
    nullableStringAdapter.toJson(writer, value_.menuItemId)
    writer.name("menuItemName")
    nullableStringAdapter.toJson(writer, value_.menuItemName)
    writer.name("minimumSubtotal")
    nullableLongAdapter.toJson(writer, value_.minimumSubtotal)
    writer.name("points")
    nullableIntAdapter.toJson(writer, value_.points)
    writer.name("bannerText")
    nullableStringAdapter.toJson(writer, value_.bannerText)
    writer.endObject()
  }
}

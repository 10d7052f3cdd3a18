/*
 * Reads and writes OfferJson as a JSON object through Moshi's streaming reader and writer. Each
 * field is handed to a per-type adapter that is fetched once from the Moshi instance at
 * construction. Reading accepts keys in any order by matching them against a prebuilt name table.
 * A repeated key overwrites the earlier value, and unknown keys are skipped. name and origin must
 * be present and non-null, while the other five fields may be absent or null.
 */
package ca.lorsazo.customer.features.restaurantoffers.model

import ca.lorsazo.customer.features.restaurantoffers.model.OfferJsonAdapter.OfferJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class OfferJsonAdapter_OfferJsonJsonAdapter(moshi: Moshi) : JsonAdapter<OfferJson>() {
  /**
   * The order of these strings fixes the indices that selectName returns in fromJson, so
   * reordering them means renumbering the when branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "offerId", "name",
          "discountAmount", "origin", "offerType", "points")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
          emptySet(), "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
          "name")

  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
          emptySet(), "discountAmount")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
          emptySet(), "points")

  @Suppress("NullableProblems")
  public override fun toJson(writer: JsonWriter, value_: OfferJson?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableStringAdapter.toJson(writer, value_.id)
    writer.name("offerId")
    nullableStringAdapter.toJson(writer, value_.offerId)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("discountAmount")
    nullableLongAdapter.toJson(writer, value_.discountAmount)
    writer.name("origin")
    stringAdapter.toJson(writer, value_.origin)
    writer.name("offerType")
    nullableStringAdapter.toJson(writer, value_.offerType)
    writer.name("points")
    nullableIntAdapter.toJson(writer, value_.points)
    writer.endObject()
  }

  public override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("OfferJsonAdapter.OfferJson").append(')') }

  public override fun fromJson(reader: JsonReader): OfferJson {
    reader.beginObject()
    var id: String? = null
    var offerId: String? = null
    var name: String? = null
    var discountAmount: Long? = null
    var origin: String? = null
    var offerType: String? = null
    var points: Int? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> id = nullableStringAdapter.fromJson(reader)
        1 -> offerId = nullableStringAdapter.fromJson(reader)
        2 -> {
          // An explicit JSON null for name fails at once, whereas the nullable fields simply store
          // null.
          name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
              reader)
        }
        3 -> discountAmount = nullableLongAdapter.fromJson(reader)
        4 -> {
          origin = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("origin",
              "origin", reader)
        }
        5 -> offerType = nullableStringAdapter.fromJson(reader)
        6 -> points = nullableIntAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    return OfferJson(
        id = id,
        offerId = offerId,
        name = name ?: throw Util.missingProperty("name", "name", reader),
        discountAmount = discountAmount,
        origin = origin ?: throw Util.missingProperty("origin", "origin", reader),
        offerType = offerType,
        points = points
    )
  }
}

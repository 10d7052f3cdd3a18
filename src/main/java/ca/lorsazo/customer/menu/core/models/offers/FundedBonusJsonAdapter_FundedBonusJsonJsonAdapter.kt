/*
 * Reads and writes a FundedBonusJson as a JSON object with the keys id, minimumSubtotal and
 * points. fromJson reads the keys in any order into nullable locals and then requires all three.
 * toJson writes the three keys in a fixed order. The String and Long adapters are fetched from the
 * Moshi instance once, at construction, and reused on every call. The Long adapter serves both
 * numeric fields.
 */
package ca.lorsazo.customer.menu.core.models.offers

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class FundedBonusJsonAdapter_FundedBonusJsonJsonAdapter(moshi: Moshi) :
    JsonAdapter<FundedBonusJsonAdapter.FundedBonusJson>() {
  /**
   * selectName returns 0, 1 or 2 by a key's position in this list, so the when branches in
   * fromJson depend on this order.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("id", "minimumSubtotal", "points")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
      emptySet(), "minimumSubtotal")

  override fun toString(): String = buildString(60) {
      append("GeneratedJsonAdapter(").append("FundedBonusJsonAdapter.FundedBonusJson").append(')')
      }

  override fun fromJson(reader: JsonReader): FundedBonusJsonAdapter.FundedBonusJson {
    var id: String? = null
    var minimumSubtotal: Long? = null
    var points: Long? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for any key throws at once rather than leaving the local null. If
        // a key repeats, the later value overwrites the earlier one.
        0 -> id = stringAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> minimumSubtotal = longAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("minimumSubtotal", "minimumSubtotal", reader)
        2 -> points = longAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("points", "points", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key absent from the object leaves its local null, so construction fails with a
    // missing-property error; for example {"id":"a","points":5} fails on minimumSubtotal.
    return FundedBonusJsonAdapter.FundedBonusJson(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        minimumSubtotal = minimumSubtotal ?: throw Util.missingProperty("minimumSubtotal",
            "minimumSubtotal", reader),
        points = points ?: throw Util.missingProperty("points", "points", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: FundedBonusJsonAdapter.FundedBonusJson?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("minimumSubtotal")
    longAdapter.toJson(writer, value_.minimumSubtotal)
    writer.name("points")
    longAdapter.toJson(writer, value_.points)
    writer.endObject()
  }
}

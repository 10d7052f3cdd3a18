/*
 * Reads and writes OffersJson as a JSON object holding three arrays under freeItems, bonuses and
 * flatDiscountOffers. Each list adapter is built once from the Moshi instance for a parameterized
 * List type. Element parsing is therefore handed to whatever adapter that instance provides for
 * FreeItem, FundedBonus or FlatDiscount. fromJson accepts the keys in any order and skips unknown
 * ones, while toJson always writes the three keys in declared order.
 */
package ca.lorsazo.customer.menu.core.models.offers

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class OffersJsonAdapter_OffersJsonJsonAdapter(moshi: Moshi) :
    JsonAdapter<OffersJsonAdapter.OffersJson>() {
  /**
   * selectName returns 0, 1 or 2 by position in this list, or -1 for a name not listed, and the
   * when in fromJson relies on that order.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("freeItems", "bonuses", "flatDiscountOffers")

  private val listOfFreeItemAdapter: JsonAdapter<List<FreeItem>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, FreeItem::class.java), emptySet(),
      "freeItems")

  private val listOfFundedBonusAdapter: JsonAdapter<List<FundedBonus>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, FundedBonus::class.java), emptySet(),
      "bonuses")

  private val listOfFlatDiscountAdapter: JsonAdapter<List<FlatDiscount>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, FlatDiscount::class.java), emptySet(),
      "flatDiscountOffers")

  override fun toString(): String = buildString(50) {
      append("GeneratedJsonAdapter(").append("OffersJsonAdapter.OffersJson").append(')')
      }

  override fun fromJson(reader: JsonReader): OffersJsonAdapter.OffersJson {
    var freeItems: List<FreeItem>? = null
    var bonuses: List<FundedBonus>? = null
    var flatDiscountOffers: List<FlatDiscount>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null array throws immediately, while an empty array [] is accepted and
        // yields an empty list. A repeated key replaces the earlier list.
        0 -> freeItems = listOfFreeItemAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("freeItems", "freeItems", reader)
        1 -> bonuses = listOfFundedBonusAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("bonuses", "bonuses", reader)
        2 -> flatDiscountOffers = listOfFlatDiscountAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("flatDiscountOffers", "flatDiscountOffers", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes the whole unknown value, including nested objects or arrays, so the
          // loop resumes at the next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Every list is required, so {"freeItems":[],"bonuses":[]} fails here with a missing-property
    // error for flatDiscountOffers.
    return OffersJsonAdapter.OffersJson(
        freeItems = freeItems ?: throw Util.missingProperty("freeItems", "freeItems", reader),
        bonuses = bonuses ?: throw Util.missingProperty("bonuses", "bonuses", reader),
        flatDiscountOffers = flatDiscountOffers ?: throw Util.missingProperty("flatDiscountOffers",
            "flatDiscountOffers", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: OffersJsonAdapter.OffersJson?) {
    // Null is rejected instead of written as JSON null; the nullSafe() wrapper is what allows null
    // output.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("freeItems")
    listOfFreeItemAdapter.toJson(writer, value_.freeItems)
    writer.name("bonuses")
    listOfFundedBonusAdapter.toJson(writer, value_.bonuses)
    writer.name("flatDiscountOffers")
    listOfFlatDiscountAdapter.toJson(writer, value_.flatDiscountOffers)
    writer.endObject()
  }
}

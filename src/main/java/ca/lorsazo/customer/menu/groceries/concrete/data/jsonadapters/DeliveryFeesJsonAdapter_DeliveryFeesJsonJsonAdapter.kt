/*
 * Reads and writes a DeliveryFeesJson as a JSON object with the keys "base" and "upgrade", passing
 * each value through one nullable Fee adapter taken from Moshi. fromJson walks the object's names
 * in any order and keeps the last value seen for each key. It builds the holder with null for any
 * key that is absent. toJson writes both names every time, base first.
 */
package ca.lorsazo.customer.menu.groceries.concrete.data.jsonadapters

import ca.lorsazo.customer.menu.groceries.api.domain.model.menuinformationheader.Fee
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class DeliveryFeesJsonAdapter_DeliveryFeesJsonJsonAdapter(
  moshi: Moshi
) : JsonAdapter<DeliveryFeesJsonAdapter.DeliveryFeesJson>() {
  /**
   * The positions here are what selectName returns: 0 for "base" and 1 for "upgrade", matching the
   * branches of the when in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("base", "upgrade")

  private val nullableFeeAdapter: JsonAdapter<Fee?> = moshi.adapter(Fee::class.java, emptySet(),
      "baseDeliveryFee")

  public override fun toString(): String = "GeneratedJsonAdapter(" +
      "DeliveryFeesJsonAdapter.DeliveryFeesJson" + ")"

  public override fun fromJson(reader: JsonReader): DeliveryFeesJsonAdapter.DeliveryFeesJson {
    var baseDeliveryFee: Fee? = null
    var upgradedDeliveryFee: Fee? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // If a key appears twice, the later value overwrites the earlier one; for example, two
        // "base" entries leave only the second fee.
        0 -> baseDeliveryFee = nullableFeeAdapter.fromJson(reader)
        1 -> upgradedDeliveryFee = nullableFeeAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return DeliveryFeesJsonAdapter.DeliveryFeesJson(
        baseDeliveryFee = baseDeliveryFee,
        upgradedDeliveryFee = upgradedDeliveryFee
    )
  }

  public override fun toJson(writer: JsonWriter,
      value_: DeliveryFeesJsonAdapter.DeliveryFeesJson?) {
    if (value_ == null) {
      // The check comes before beginObject, so a null input throws without writing a partial
      // object.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("base")
    nullableFeeAdapter.toJson(writer, value_.baseDeliveryFee)
    writer.name("upgrade")
    nullableFeeAdapter.toJson(writer, value_.upgradedDeliveryFee)
    writer.endObject()
  }
}

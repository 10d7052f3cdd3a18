/*
 * Converts a JSON object holding one "savings" field to and from PriceDetailsJson. The field's map
 * of string keys to SavingJson values goes to a map adapter that is taken from the Moshi instance
 * at construction. Reading and writing are independent: fromJson consumes one object, and toJson
 * emits one.
 */
package ca.lorsazo.customer.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class OrderDetailedJsonAdapter_PriceDetailsJsonJsonAdapter(moshi: Moshi) : JsonAdapter<OrderDetailedJsonAdapter.PriceDetailsJson>() {
  private val options: JsonReader.Options = JsonReader.Options.of("savings")

  /**
   * Built once per adapter from the parameterized Map<String, SavingJson> type, so each map value
   * is parsed by the adapter Moshi supplies for SavingJson.
   */
  private val nullableMapOfStringSavingJsonAdapter: JsonAdapter<Map<String, OrderDetailedJsonAdapter.SavingJson>?> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
      OrderDetailedJsonAdapter.SavingJson::class.java), emptySet(), "savings")

  override fun fromJson(reader: JsonReader): OrderDetailedJsonAdapter.PriceDetailsJson {
    // Stays null when the key is absent, so {} yields PriceDetailsJson(savings = null); a repeated
    // key keeps the last value read.
    var savings: Map<String, OrderDetailedJsonAdapter.SavingJson>? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> savings = nullableMapOfStringSavingJsonAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return OrderDetailedJsonAdapter.PriceDetailsJson(
        savings = savings
    )
  }

  override fun toJson(writer: JsonWriter, value: OrderDetailedJsonAdapter.PriceDetailsJson?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("savings")
    nullableMapOfStringSavingJsonAdapter.toJson(writer, value.savings)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(OrderDetailedJsonAdapter.PriceDetailsJson)"
}

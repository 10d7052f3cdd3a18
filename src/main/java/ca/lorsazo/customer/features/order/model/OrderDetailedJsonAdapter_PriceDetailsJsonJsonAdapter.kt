/*
 * Reads and writes PriceDetailsJson, whose only property is an optional map of savings keyed by
 * string. The map's values are decoded by the adapter Moshi supplies for SavingJson, so per-saving
 * rules such as a required amount are enforced there.
 */
package ca.lorsazo.customer.features.order.model

import ca.lorsazo.customer.features.order.model.OrderDetailedJsonAdapter.PriceDetailsJson
import ca.lorsazo.customer.features.order.model.OrderDetailedJsonAdapter.SavingJson

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

public class OrderDetailedJsonAdapter_PriceDetailsJsonJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PriceDetailsJson>() {
  private val options: JsonReader.Options = JsonReader.Options.of("savings")

  private val nullableMapOfStringSavingJsonAdapter: JsonAdapter<Map<String, SavingJson>?> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
      SavingJson::class.java), emptySet(), "savings")

  /**
   * Never throws a missing-property error. An absent or null savings leaves the field null, and
   * every other name is skipped.
   */
  public override fun fromJson(reader: JsonReader): PriceDetailsJson {
    reader.beginObject()
    var savings: Map<String, SavingJson>? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A repeated savings name replaces the whole map rather than merging entries.
        0 -> savings = nullableMapOfStringSavingJsonAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PriceDetailsJson(
        savings = savings,
    )
  }

  public override fun toJson(writer: JsonWriter, value_: PriceDetailsJson?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("savings")
    // A null map is passed to the delegate as is; a non-null one is written as an object of key to
    // saving.
    nullableMapOfStringSavingJsonAdapter.toJson(writer, value_.savings)
    writer.endObject()
  }

  /**
   * 63 is the label's exact length: 21 prefix characters, 41 for the type name and 1 for the
   * parenthesis.
   */
  public override fun toString(): String = buildString(63) {
      append("GeneratedJsonAdapter(").append("OrderDetailedJsonAdapter.PriceDetailsJson").append(')')
    }
}

/*
 * Reads and writes SavingJson, a pair of an optional type string and a required integer amount.
 * Both directions use the two delegate adapters built in the constructor. Names are matched by
 * index through the options table, where type is 0 and amount is 1.
 */
package ca.lorsazo.customer.features.order.model

import ca.lorsazo.customer.features.order.model.OrderDetailedJsonAdapter.SavingJson

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class OrderDetailedJsonAdapter_SavingJsonJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SavingJson>() {
  private val options: JsonReader.Options = JsonReader.Options.of("type", "amount")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "type")

  /**
   * amount must be an exact int: 250 reads fine, while 2.5 or a number past the Int range fails in
   * the reader.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "amount")

  public override fun fromJson(reader: JsonReader): SavingJson {
    reader.beginObject()
    var type: String? = null
    var amount: Int? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // type stays null when absent or given as JSON null.
        0 -> type = nullableStringAdapter.fromJson(reader)
        1 -> amount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amount", "amount",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unmatched names and their values, however nested, are discarded.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An object such as {"type":"x"} gets through the loop but throws here, because amount was
    // never seen.
    return SavingJson(
        type = type,
        amount = amount ?: throw Util.missingProperty("amount", "amount", reader),
    )
  }

  public override fun toJson(writer: JsonWriter, value_: SavingJson?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    nullableStringAdapter.toJson(writer, value_.type)
    writer.name("amount")
    // amount is always written as a number, since it cannot be null in a SavingJson.
    intAdapter.toJson(writer, value_.amount)
    writer.endObject()
  }

  /**
   * 57 is the label's exact length: 21 prefix characters, 35 for the type name and 1 for the
   * parenthesis.
   */
  public override fun toString(): String = buildString(57) {
      append("GeneratedJsonAdapter(").append("OrderDetailedJsonAdapter.SavingJson").append(')')
    }
}

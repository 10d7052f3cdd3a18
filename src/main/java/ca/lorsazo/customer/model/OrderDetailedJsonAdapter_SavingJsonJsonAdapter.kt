/*
 * Converts a JSON object with an optional "type" string and a required integer "amount" to and
 * from SavingJson. fromJson collects fields into nullable locals while walking the object, then
 * checks after endObject that amount was seen. toJson writes both names in a fixed order.
 */
package ca.lorsazo.customer.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class OrderDetailedJsonAdapter_SavingJsonJsonAdapter(moshi: Moshi) : JsonAdapter<OrderDetailedJsonAdapter.SavingJson>() {
  /**
   * selectName returns a field's index in this list, so the 0 and 1 branches below must stay in
   * step with this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type", "amount")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "type")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "amount")

  override fun fromJson(reader: JsonReader): OrderDetailedJsonAdapter.SavingJson {
    var type: String? = null
    var amount: Int? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> type = nullableStringAdapter.fromJson(reader)
        1 -> amount = intAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'amount' was null at ${reader.path}")
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing amount is only detected here, after the whole object is read: {"type":"x"} fails,
    // while {"amount":5} gives type = null and amount = 5.
    return OrderDetailedJsonAdapter.SavingJson(
        type = type,
        amount = amount ?: throw JsonDataException("Required property 'amount' missing at ${reader.path}")
    )
  }

  override fun toJson(writer: JsonWriter, value: OrderDetailedJsonAdapter.SavingJson?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    nullableStringAdapter.toJson(writer, value.type)
    writer.name("amount")
    intAdapter.toJson(writer, value.amount)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(OrderDetailedJsonAdapter.SavingJson)"
}

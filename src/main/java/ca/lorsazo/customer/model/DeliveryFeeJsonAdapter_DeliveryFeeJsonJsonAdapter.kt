/*
 * Reads and writes DeliveryFeeJson as a JSON object with two required numeric keys, each decoded
 * and encoded through one shared Long adapter. fromJson gathers values by key into nullable locals
 * and skips unknown keys. It builds the object only after the closing brace is consumed, and fails
 * if either key was absent or held null. toJson always writes both keys, minimum first, and throws
 * for a null value.
 */
package ca.lorsazo.customer.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

// Code written by Moshi's code generator.
internal class DeliveryFeeJsonAdapter_DeliveryFeeJsonJsonAdapter(
  moshi: Moshi
) : JsonAdapter<DeliveryFeeJsonAdapter.DeliveryFeeJson>() {
  /**
   * Index order here sets the branch numbers in fromJson: 0 is orderMinimumCents and 1 is
   * feeCents.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("orderMinimumCents", "feeCents")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "orderMinimumCents")

  override fun toString(): String = "GeneratedJsonAdapter(DeliveryFeeJsonAdapter.DeliveryFeeJson)"

  override fun fromJson(reader: JsonReader): DeliveryFeeJsonAdapter.DeliveryFeeJson {
    var orderMinimumCents: Long? = null
    var feeCents: Long? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A repeated key overwrites the earlier value, while an explicit JSON null throws instead
        // of leaving the local unset.
        0 -> orderMinimumCents = longAdapter.fromJson(reader) ?:
            throw JsonDataException("Non-null value 'orderMinimumCents' was null at ${reader.path}")
        1 -> feeCents = longAdapter.fromJson(reader) ?:
            throw JsonDataException("Non-null value 'feeCents' was null at ${reader.path}")
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return DeliveryFeeJsonAdapter.DeliveryFeeJson(
        orderMinimumCents = orderMinimumCents ?:
            throw JsonDataException("Required property 'orderMinimumCents' missing at ${reader.path}"),
        feeCents = feeCents ?:
            throw JsonDataException("Required property 'feeCents' missing at ${reader.path}")
    )
  }

  override fun toJson(writer: JsonWriter, value: DeliveryFeeJsonAdapter.DeliveryFeeJson?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("orderMinimumCents")
    longAdapter.toJson(writer, value.orderMinimumCents)
    writer.name("feeCents")
    longAdapter.toJson(writer, value.feeCents)
    writer.endObject()
  }
}

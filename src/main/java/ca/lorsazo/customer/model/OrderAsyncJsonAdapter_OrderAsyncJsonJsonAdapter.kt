/*
 * Reads and writes OrderAsyncJson as a JSON object. type, status and orderId must be present and
 * non-null, while isVBV and form may be null or absent. fromJson scans the keys into nullable
 * locals, hands the nested form object to a D3SecureResponseJson adapter from the same Moshi
 * instance, skips unknown keys, and checks the required fields at the end. toJson writes the five
 * keys in a fixed order.
 */
package ca.lorsazo.customer.model

import ca.lorsazo.customer.model.OrderAsyncJsonAdapter.D3SecureResponseJson
import ca.lorsazo.customer.model.OrderAsyncJsonAdapter.OrderAsyncJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class OrderAsyncJsonAdapter_OrderAsyncJsonJsonAdapter(
  moshi: Moshi
) : JsonAdapter<OrderAsyncJson>() {
  /**
   * selectName returns these positions: 0 type, 1 status, 2 orderId, 3 isVBV, 4 form. The when
   * branches below depend on this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type", "status", "orderId",
      "isVBV", "form")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "type")

  /**
   * The boxed Boolean type lets the adapter carry null, which a primitive boolean could not.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isVBV")

  private val nullableD3SecureResponseJsonAdapter: JsonAdapter<D3SecureResponseJson?> =
      moshi.adapter(D3SecureResponseJson::class.java, emptySet(), "form")

  override fun toString(): String = "GeneratedJsonAdapter(OrderAsyncJsonAdapter.OrderAsyncJson)"

  override fun fromJson(reader: JsonReader): OrderAsyncJson {
    var type: String? = null
    var status: String? = null
    var orderId: String? = null
    var isVBV: Boolean? = null
    var form: D3SecureResponseJson? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> type = stringAdapter.fromJson(reader) ?: throw JsonDataException(
            "Non-null value 'type' was null at " + reader.path)
        1 -> status = stringAdapter.fromJson(reader) ?: throw JsonDataException(
            "Non-null value 'status' was null at " + reader.path)
        2 -> orderId = stringAdapter.fromJson(reader) ?: throw JsonDataException(
            "Non-null value 'orderId' was null at " + reader.path)
        // Unlike the string fields, isVBV and form accept explicit null, so a null value and an
        // absent key both leave the local null.
        3 -> isVBV = nullableBooleanAdapter.fromJson(reader)
        4 -> form = nullableD3SecureResponseJsonAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // An unknown key is skipped together with its value, however deeply nested that value
          // is.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Only the three string fields are checked here; isVBV and form pass through as they are,
    // possibly null.
    var result = OrderAsyncJson(
        type = type ?: throw JsonDataException("Required property 'type' missing at " + reader.path),
        status = status ?: throw JsonDataException(
            "Required property 'status' missing at " + reader.path),
        orderId = orderId ?: throw JsonDataException(
            "Required property 'orderId' missing at " + reader.path),
        isVBV = isVBV,
        form = form
    )
    return result
  }

  override fun toJson(writer: JsonWriter, value: OrderAsyncJson?) {
    // A null top-level value throws; callers must use nullSafe() to allow it.
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    stringAdapter.toJson(writer, value.type)
    writer.name("status")
    stringAdapter.toJson(writer, value.status)
    writer.name("orderId")
    stringAdapter.toJson(writer, value.orderId)
    // isVBV and form are written through their nullable adapters, so a null value goes to the
    // writer as a JSON null for this key.
    writer.name("isVBV")
    nullableBooleanAdapter.toJson(writer, value.isVBV)
    writer.name("form")
    nullableD3SecureResponseJsonAdapter.toJson(writer, value.form)
    writer.endObject()
  }
}

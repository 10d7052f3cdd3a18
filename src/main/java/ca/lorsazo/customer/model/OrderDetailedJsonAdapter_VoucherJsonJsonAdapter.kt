/*
 * Converts a voucher JSON object to and from VoucherJson. code, isValid and savings are required
 * and non-null, while failedRestrictionType and remainingAmountRequired may be absent or null.
 * fromJson fills one nullable local per field and rejects an explicit null for a required field as
 * soon as it is read. A missing required field is only rejected after the object ends, and keys
 * not in the option list are skipped.
 */
package ca.lorsazo.customer.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class OrderDetailedJsonAdapter_VoucherJsonJsonAdapter(moshi: Moshi) : JsonAdapter<OrderDetailedJsonAdapter.VoucherJson>() {
  /**
   * The indexes 0 to 4 returned by selectName follow this order, not the order of the locals in
   * fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("code", "isValid", "savings",
      "failedRestrictionType", "remainingAmountRequired")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "code")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "isValid")

  /**
   * A primitive long is used for the required savings field; the nullable field below uses the
   * boxed type so that a JSON null can be read as null.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "savings")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "failedRestrictionType")

  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(),
      "remainingAmountRequired")

  override fun fromJson(reader: JsonReader): OrderDetailedJsonAdapter.VoucherJson {
    var isValid: Boolean? = null
    var savings: Long? = null
    var code: String? = null
    var failedRestrictionType: String? = null
    var remainingAmountRequired: Long? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // Repeated keys overwrite earlier values, so the last occurrence wins.
      when (reader.selectName(options)) {
        0 -> code = stringAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'code' was null at ${reader.path}")
        1 -> isValid = booleanAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'isValid' was null at ${reader.path}")
        2 -> savings = longAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'savings' was null at ${reader.path}")
        3 -> failedRestrictionType = nullableStringAdapter.fromJson(reader)
        4 -> remainingAmountRequired = nullableLongAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"code":"A","isValid":false,"savings":0} builds VoucherJson("A", false, 0,
    // null, null); dropping "savings" instead throws JsonDataException naming the path.
    return OrderDetailedJsonAdapter.VoucherJson(
        code = code ?: throw JsonDataException("Required property 'code' missing at ${reader.path}"),
        isValid = isValid ?: throw JsonDataException("Required property 'isValid' missing at ${reader.path}"),
        savings = savings ?: throw JsonDataException("Required property 'savings' missing at ${reader.path}"),
        failedRestrictionType = failedRestrictionType,
        remainingAmountRequired = remainingAmountRequired
    )
  }

  override fun toJson(writer: JsonWriter, value: OrderDetailedJsonAdapter.VoucherJson?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("code")
    stringAdapter.toJson(writer, value.code)
    writer.name("isValid")
    booleanAdapter.toJson(writer, value.isValid)
    writer.name("savings")
    longAdapter.toJson(writer, value.savings)
    writer.name("failedRestrictionType")
    nullableStringAdapter.toJson(writer, value.failedRestrictionType)
    writer.name("remainingAmountRequired")
    nullableLongAdapter.toJson(writer, value.remainingAmountRequired)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(OrderDetailedJsonAdapter.VoucherJson)"
}

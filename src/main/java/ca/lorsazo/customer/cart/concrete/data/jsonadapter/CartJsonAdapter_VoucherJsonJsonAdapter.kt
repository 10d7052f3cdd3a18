/*
 * Converts between a JSON voucher object and VoucherJson. code, isValid and savings are required:
 * an explicit null fails as soon as it is read, and a key that never appears fails when the object
 * is built. failedRestrictionType and remainingAmountRequired are optional and stay null when
 * absent or null. Names outside the five in options are skipped, and toJson writes all five back
 * under the same names.
 */
package ca.lorsazo.customer.cart.concrete.data.jsonadapter

import ca.lorsazo.customer.cart.concrete.data.jsonadapter.CartJsonAdapter.VoucherJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CartJsonAdapter_VoucherJsonJsonAdapter(
  moshi: Moshi
) : JsonAdapter<VoucherJson>() {
  /**
   * Each name's position in this list is the index selectName returns. For example,
   * "failedRestrictionType" is 3 and "remainingAmountRequired" is 4, and the when branches in
   * fromJson depend on this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("code", "isValid", "savings",
      "failedRestrictionType", "remainingAmountRequired")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "code")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "isValid")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
      "savings")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "failedRestrictionType")

  /**
   * Uses the boxed Long so the optional remainingAmountRequired can hold null, unlike longAdapter,
   * which serves the required savings.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "remainingAmountRequired")

  override fun toString(): String = buildString(49) {
    append("GeneratedJsonAdapter(CartJsonAdapter.VoucherJson)")
  }

  override fun fromJson(reader: JsonReader): VoucherJson {
    var code: String? = null
    var isValid: Boolean? = null
    var savings: Long? = null
    var failedRestrictionType: String? = null
    var remainingAmountRequired: Long? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> code = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("code", "code", reader)
        1 -> isValid = booleanAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("isValid", "isValid", reader)
        2 -> savings = longAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("savings", "savings", reader)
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
    // The checks run in the order code, isValid, savings, so a voucher missing both code and
    // savings reports code.
    return VoucherJson(
        code = code ?: throw Util.missingProperty("code", "code", reader),
        isValid = isValid ?: throw Util.missingProperty("isValid", "isValid", reader),
        savings = savings ?: throw Util.missingProperty("savings", "savings", reader),
        failedRestrictionType = failedRestrictionType,
        remainingAmountRequired = remainingAmountRequired
    )
  }

  /**
   * A null voucher throws here; callers writing nullable values need the nullSafe() wrapper.
   */
  override fun toJson(writer: JsonWriter, value_: VoucherJson?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("code")
    stringAdapter.toJson(writer, value_.code)
    writer.name("isValid")
    booleanAdapter.toJson(writer, value_.isValid)
    writer.name("savings")
    longAdapter.toJson(writer, value_.savings)
    writer.name("failedRestrictionType")
    nullableStringAdapter.toJson(writer, value_.failedRestrictionType)
    writer.name("remainingAmountRequired")
    nullableLongAdapter.toJson(writer, value_.remainingAmountRequired)
    writer.endObject()
  }
}

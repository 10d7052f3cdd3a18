/*
 * Converts CartJsonAdapter.VoucherJson to and from a JSON object with Moshi. Reading matches each
 * key against a fixed name table and fills local variables through per-type adapters. Once the
 * object closes, it builds the voucher. Writing emits all five fields in a fixed order.
 */
package ca.lorsazo.customer.features.cart.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class CartJsonAdapter_VoucherJsonJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CartJsonAdapter.VoucherJson>() {
  /**
   * The position of each name is the index selectName returns, so this order must match the when
   * branches in fromJson; for example, "savings" is 2.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("code", "isValid", "savings",
      "failedRestrictionType", "remainingAmountRequired")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "code")

  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "isValid")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "savings")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "failedRestrictionType")

  private val nullableLongAdapter: JsonAdapter<Long?> =
      moshi.adapter(Long::class.javaObjectType, emptySet(), "remainingAmountRequired")

  public override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("CartJsonAdapter.VoucherJson").append(')') }

  public override fun fromJson(reader: JsonReader): CartJsonAdapter.VoucherJson {
    // A null local means the key has not been seen yet. A repeated key overwrites the earlier
    // value, so the last one wins.
    var code: String? = null
    var isValid: Boolean? = null
    var savings: Long? = null
    var failedRestrictionType: String? = null
    var remainingAmountRequired: Long? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for a required key fails here. A key that is absent fails later
        // with missingProperty.
        0 -> code = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("code", "code", reader)
        1 -> isValid = booleanAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("isValid", "isValid", reader)
        2 -> savings = longAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("savings", "savings", reader)
        // This field and the next accept JSON null and stay null when absent.
        3 -> failedRestrictionType = nullableStringAdapter.fromJson(reader)
        4 -> remainingAmountRequired = nullableLongAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the value as well leaves the reader at the next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Required fields are checked only after the whole object has been consumed.
    return CartJsonAdapter.VoucherJson(
        code = code ?: throw Util.missingProperty("code", "code", reader),
        isValid = isValid ?: throw Util.missingProperty("isValid", "isValid", reader),
        savings = savings ?: throw Util.missingProperty("savings", "savings", reader),
        failedRestrictionType = failedRestrictionType,
        remainingAmountRequired = remainingAmountRequired
    )
  }

  public override fun toJson(writer: JsonWriter, value_: CartJsonAdapter.VoucherJson?) {
    // Null is rejected here rather than written.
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
    // The names of the nullable fields are always emitted, whatever the field values are.
    writer.name("failedRestrictionType")
    nullableStringAdapter.toJson(writer, value_.failedRestrictionType)
    writer.name("remainingAmountRequired")
    nullableLongAdapter.toJson(writer, value_.remainingAmountRequired)
    writer.endObject()
  }
}

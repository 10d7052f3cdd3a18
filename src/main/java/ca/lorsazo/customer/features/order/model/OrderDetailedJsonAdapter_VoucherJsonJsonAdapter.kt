/*
 * Converts OrderDetailedJsonAdapter.VoucherJson to and from a JSON object by streaming through
 * Moshi's JsonReader and JsonWriter. The per-type adapters are looked up once from the Moshi
 * instance at construction and reused on every call. fromJson matches each key to an index, stores
 * values in nullable locals and builds the object only after the closing brace, so code, isValid
 * and savings must all be present. toJson writes all five keys in a fixed order.
 */
package ca.lorsazo.customer.features.order.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class OrderDetailedJsonAdapter_VoucherJsonJsonAdapter(
  moshi: Moshi
) : JsonAdapter<OrderDetailedJsonAdapter.VoucherJson>() {
  /**
   * selectName returns a key's position in this list, so the order here must match the numbered
   * branches in fromJson; any key not in the list gives -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("code", "isValid", "savings",
      "failedRestrictionType", "remainingAmountRequired")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "code")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "isValid")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "savings")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "failedRestrictionType")

  /**
   * javaObjectType gives a boxed Long adapter that can produce null, unlike the primitive adapter
   * used for savings.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "remainingAmountRequired")

  public override fun toString(): String
      = "GeneratedJsonAdapter(${"OrderDetailedJsonAdapter.VoucherJson"})"

  public override fun fromJson(reader: JsonReader): OrderDetailedJsonAdapter.VoucherJson {
    // A null local means the key has not been seen yet; if a key repeats, the last value wins.
    var code: String? = null
    var isValid: Boolean? = null
    var savings: Long? = null
    var failedRestrictionType: String? = null
    var remainingAmountRequired: Long? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for a required field fails at once, while an absent key is only
        // caught after the loop.
        0 -> code = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("code", "code", reader)
        1 -> isValid = booleanAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("isValid", "isValid", reader)
        2 -> savings = longAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("savings", "savings", reader)
        // Optional fields end up null whether the key is absent or holds JSON null.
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
    // Required fields are checked here, after endObject; for example {"code":"A","isValid":true}
    // fails with a missing-property error for savings.
    return OrderDetailedJsonAdapter.VoucherJson(
        code = code ?: throw Util.missingProperty("code", "code", reader),
        isValid = isValid ?: throw Util.missingProperty("isValid", "isValid", reader),
        savings = savings ?: throw Util.missingProperty("savings", "savings", reader),
        failedRestrictionType = failedRestrictionType,
        remainingAmountRequired = remainingAmountRequired
        )
  }

  public override fun toJson(writer: JsonWriter, value_: OrderDetailedJsonAdapter.VoucherJson?) {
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
    // The name is always written, but for a null value whether the key appears in the output
    // depends on the writer's serializeNulls setting.
    writer.name("failedRestrictionType")
    nullableStringAdapter.toJson(writer, value_.failedRestrictionType)
    writer.name("remainingAmountRequired")
    nullableLongAdapter.toJson(writer, value_.remainingAmountRequired)
    writer.endObject()
  }
}

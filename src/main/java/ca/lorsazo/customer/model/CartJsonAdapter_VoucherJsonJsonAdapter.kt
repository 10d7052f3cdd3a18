/*
 * Reads and writes a CartJsonAdapter.VoucherJson as a JSON object with five named fields, using
 * Moshi delegate adapters that are built once in the constructor. fromJson matches each key by its
 * index in a fixed option table and holds each value in a local variable. It skips keys it does
 * not know, and only after the object closes does it build the VoucherJson, throwing
 * JsonDataException if code, isValid or savings is absent or null. toJson always writes all five
 * names in the same fixed order, including the two optional ones.
 */
package ca.lorsazo.customer.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CartJsonAdapter_VoucherJsonJsonAdapter(moshi: Moshi) :
    JsonAdapter<CartJsonAdapter.VoucherJson>() {
    /**
     * The position of each name here is the index that selectName returns in fromJson, so
     * reordering these names also means renumbering the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("code", "isValid", "savings",
        "failedRestrictionType", "remainingAmountRequired")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "code")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
        emptySet(), "isValid")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
        emptySet(), "savings")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "failedRestrictionType")

    /**
     * Uses the boxed Long type, unlike longAdapter, so that a JSON null for
     * remainingAmountRequired can come back as null.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "remainingAmountRequired")

    /**
     * Each local starts as null, so a null after the loop means the key never appeared; if a key
     * appears twice, its last value wins.
     */
    override fun fromJson(reader: JsonReader): CartJsonAdapter.VoucherJson {
        var code: String? = null
        var isValid: Boolean? = null
        var savings: Long? = null
        var failedRestrictionType: String? = null
        var remainingAmountRequired: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A key that is present with a null value fails here, with the current path,
                // before the check for missing keys can run.
                0 -> code = stringAdapter.fromJson(reader) ?: throw JsonDataException(
                        "Non-null value 'code' was null at ${reader.path}")
                1 -> isValid = booleanAdapter.fromJson(reader) ?: throw JsonDataException(
                        "Non-null value 'isValid' was null at ${reader.path}")
                2 -> savings = longAdapter.fromJson(reader) ?: throw JsonDataException(
                        "Non-null value 'savings' was null at ${reader.path}")
                // For these two optional fields, a JSON null and a missing key both leave the
                // value null, so callers cannot tell the two apart.
                3 -> failedRestrictionType = nullableStringAdapter.fromJson(reader)
                4 -> remainingAmountRequired = nullableLongAdapter.fromJson(reader)
                -1 -> {
                    // selectName returns -1 for any name not in options; both the name and its
                    // value are skipped, so extra fields in the payload do not stop parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing required keys are detected only here, after the whole object has been read; for
        // example, {"code":"A","isValid":true} gets through the loop and then fails on savings.
        return CartJsonAdapter.VoucherJson(
                code = code ?: throw JsonDataException(
                        "Required property 'code' missing at ${reader.path}"),
                isValid = isValid ?: throw JsonDataException(
                        "Required property 'isValid' missing at ${reader.path}"),
                savings = savings ?: throw JsonDataException(
                        "Required property 'savings' missing at ${reader.path}"),
                failedRestrictionType = failedRestrictionType,
                remainingAmountRequired = remainingAmountRequired
        )
    }

    override fun toJson(writer: JsonWriter, value: CartJsonAdapter.VoucherJson?) {
        // A null VoucherJson is rejected rather than written as JSON null; the message points
        // callers to nullSafe() for nullable output.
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
        // The name is written even when the value is null; whether the null pair is emitted or
        // dropped depends on the writer's serializeNulls setting.
        writer.name("failedRestrictionType")
        nullableStringAdapter.toJson(writer, value.failedRestrictionType)
        writer.name("remainingAmountRequired")
        nullableLongAdapter.toJson(writer, value.remainingAmountRequired)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(CartJsonAdapter.VoucherJson)"
}

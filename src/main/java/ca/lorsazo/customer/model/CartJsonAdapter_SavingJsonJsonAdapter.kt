/*
 * Converts one savings object, with an optional string type and a required integer amount, to and
 * from CartJsonAdapter.SavingJson through Moshi. fromJson fills two local slots and validates them
 * after the object ends, and toJson writes both keys back.
 */
package ca.lorsazo.customer.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class CartJsonAdapter_SavingJsonJsonAdapter(moshi: Moshi) :
    JsonAdapter<CartJsonAdapter.SavingJson>() {
    /**
     * Index 0 is "type" and index 1 is "amount", matching the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "amount")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "type")

    /**
     * Reads through Moshi's int handling, so a JSON number that is fractional or outside Int range
     * fails instead of being truncated.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
            emptySet(), "amount")

    /**
     * type may be absent or an explicit null and still yields null. amount must be present and
     * non-null: {"type":"promo"} throws "Required property 'amount' missing", while
     * {"amount":null} throws at the key itself.
     */
    override fun fromJson(reader: JsonReader): CartJsonAdapter.SavingJson {
        var type: String? = null
        var amount: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> type = nullableStringAdapter.fromJson(reader)
                1 -> amount = intAdapter.fromJson(reader) ?: throw
                        JsonDataException("Non-null value 'amount' was null at ${reader.path}")
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Unknown keys are dropped, name first and then value, so extra keys do not
                    // cause a failure.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return CartJsonAdapter.SavingJson(
            type = type,
            amount = amount ?: throw JsonDataException("Required property 'amount' missing at ${reader.path}")
        )
    }

    /**
     * A null SavingJson throws rather than writing a JSON null, the same as in the cart adapter.
     */
    override fun toJson(writer: JsonWriter, value: CartJsonAdapter.SavingJson?) {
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

    override fun toString(): String = buildString(45) {
            append("GeneratedJsonAdapter(").append("CartJsonAdapter.SavingJson").append(')') }
}

/*
 * Reads and writes CreditCardJson values with Moshi by walking the JSON tokens directly. fromJson
 * stores each known field in a nullable local and skips unknown names. It then builds the object,
 * throwing if a required field is missing or null. toJson writes all eight fields in a fixed
 * order. The delegate adapters come from the Moshi instance passed to the constructor, and the
 * indexes of `options` must line up with the when branches in fromJson.
 */
package ca.lorsazo.customer.features.payment.model

import ca.lorsazo.customer.features.payment.model.CreditCardJsonAdapter.CreditCardJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CreditCardJsonAdapter_CreditCardJsonJsonAdapter(moshi: Moshi) :
    JsonAdapter<CreditCardJson>() {

    /**
     * The position of each name is the index selectName returns: 0 is cardId through 7 is bin.
     * Reordering this list means renumbering the when branches to match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "cardId", "token", "cardType", "currency", "maskedNumber", "validated", "createdTime",
        "bin"
    )

    /**
     * One adapter serves all five required string fields. The name argument only goes along with
     * the lookup.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "cardId")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
        emptySet(), "validated")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
        emptySet(), "createdTime")

    /**
     * This asks Moshi for the same String type as stringAdapter. bin is optional only because
     * fromJson keeps a null result here instead of throwing.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "bin")


    override fun toString(): String {
        // The capacity just presizes the builder. The result is
        // "GeneratedJsonAdapter(CreditCardJsonAdapter.CreditCardJson)".
        return buildString(58) {
            append("GeneratedJsonAdapter(")
            append("CreditCardJsonAdapter.CreditCardJson")
            append(')')
        }
    }

    /**
     * Field order in the input does not matter, and a repeated key keeps its last value. For
     * example, an object with all required keys plus "extra":1 and no "bin" yields a
     * CreditCardJson with bin null.
     */
    override fun fromJson(reader: JsonReader): CreditCardJson {
        // Null here means the key has not been seen yet. The required-field checks happen only
        // when the object is built.
        var cardId:String? = null
        var token:String? = null
        var cardType:String? = null
        var currency:String? = null
        var maskedNumber:String? = null
        var validated:Boolean? = null
        var createdTime:Long? = null
        var bin:String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null on a required key fails right away with unexpectedNull. This is a
                // different error from the missing-key one raised after the loop.
                0 -> cardId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "cardId",
                    "cardId",
                    reader
                )
                1 -> token = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "token",
                    "token",
                    reader
                )
                2 -> cardType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "cardType",
                    "cardType",
                    reader
                )
                3 -> currency = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "currency",
                    "currency",
                    reader
                )
                4 -> maskedNumber = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "maskedNumber",
                    "maskedNumber",
                    reader
                )
                5 -> validated = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "validated",
                    "validated",
                    reader
                )
                6 -> createdTime = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "createdTime",
                    "createdTime",
                    reader
                )
                // bin stays null both when the key is absent and when its value is JSON null.
                7 -> bin = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Both the name and its value must be consumed, or the reader would not be
                    // positioned at the next name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // The object is fully consumed before any missing-property check. A missing required key
        // is therefore reported only after the whole object has been read.
        reader.endObject()
        return CreditCardJson(
            cardId = cardId ?: throw Util.missingProperty("cardId", "cardId", reader),
            token = token ?: throw Util.missingProperty("token", "token", reader),
            cardType = cardType ?: throw Util.missingProperty("cardType", "cardType", reader),
            currency = currency ?: throw Util.missingProperty("currency", "currency", reader),
            maskedNumber = maskedNumber ?: throw Util.missingProperty("maskedNumber",
                "maskedNumber", reader),
            validated = validated ?: throw Util.missingProperty("validated", "validated", reader),
            createdTime = createdTime ?: throw Util.missingProperty("createdTime", "createdTime", reader),
            bin = bin,
        )
    }

    /**
     * Each field is written with the same adapter that reads it. Whether a null bin appears in the
     * output depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: CreditCardJson?) {
        // A null top-level value is refused outright. Writing null requires wrapping this adapter
        // with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("cardId")
        stringAdapter.toJson(writer, value_.cardId)
        writer.name("token")
        stringAdapter.toJson(writer, value_.token)
        writer.name("cardType")
        stringAdapter.toJson(writer, value_.cardType)
        writer.name("currency")
        stringAdapter.toJson(writer, value_.currency)
        writer.name("maskedNumber")
        stringAdapter.toJson(writer, value_.maskedNumber)
        writer.name("validated")
        booleanAdapter.toJson(writer, value_.validated)
        writer.name("createdTime")
        longAdapter.toJson(writer, value_.createdTime)
        writer.name("bin")
        nullableStringAdapter.toJson(writer, value_.bin)
        writer.endObject()
    }
}

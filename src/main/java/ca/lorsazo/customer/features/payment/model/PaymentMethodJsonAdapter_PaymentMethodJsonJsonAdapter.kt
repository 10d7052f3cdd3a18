/*
 * Streams the four-field JSON object for PaymentMethodJsonAdapter.PaymentMethodJson, the
 * intermediate type that PaymentMethodJsonAdapter maps to and from PaymentMethodData. fromJson
 * matches each name against options by index and stores its value in a nullable local. It builds
 * the object only after endObject, so keys may come in any order and unknown keys are skipped.
 * type and description share one String adapter, while info and tokenizationData use whatever
 * adapters the Moshi instance returns for CardInfo and TokenizationData. toJson writes the four
 * names in a fixed order.
 */
package ca.lorsazo.customer.features.payment.model

import ca.lorsazo.customer.payment.api.model.CardInfo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException

class PaymentMethodJsonAdapter_PaymentMethodJsonJsonAdapter(moshi: Moshi) : JsonAdapter<PaymentMethodJsonAdapter.PaymentMethodJson>() {
    /**
     * A name's position here is the index that the when branches in fromJson match, for example
     * "info" is 2, so changing this order requires renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "description", "info", "tokenizationData")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "type")

    private val cardInfoAdapter: JsonAdapter<CardInfo> = moshi.adapter(CardInfo::class.java, emptySet(), "info")

    private val tokenizationDataAdapter: JsonAdapter<TokenizationData> = moshi.adapter(TokenizationData::class.java, emptySet(), "tokenizationData")

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): PaymentMethodJsonAdapter.PaymentMethodJson {
        var type: String? = null
        var description: String? = null
        var info: CardInfo? = null
        var tokenizationData: TokenizationData? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // -1 means the name is not in options; skipName and skipValue consume both the name
            // and its whole value, nested or not.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null throws here straight away, whereas a key that never
                    // appears is only reported by missingProperty after the loop.
                    type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)

                }
                1 -> {
                    description = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("description", "description", reader)

                }
                2 -> {
                    info = cardInfoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("info", "info", reader)

                }
                3 -> {
                    tokenizationData = tokenizationDataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tokenizationData", "tokenizationData", reader)

                }
            }
        }
        reader.endObject()
        // If a key repeats, its last value wins. Each field still null here throws, checked in
        // order, so with both type and info absent the error names type.
        return PaymentMethodJsonAdapter.PaymentMethodJson(
            type = type ?: throw Util.missingProperty("type", "type", reader),
            description = description ?: throw Util.missingProperty("description", "description", reader),
            info = info ?: throw Util.missingProperty("info", "info", reader),
            tokenizationData = tokenizationData ?: throw Util.missingProperty("tokenizationData", "tokenizationData", reader)
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: PaymentMethodJsonAdapter.PaymentMethodJson?) {
        // Callers that need null output must wrap this adapter with nullSafe(), which handles null
        // before this method is reached.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("description")
        stringAdapter.toJson(writer, value_.description)
        writer.name("info")
        cardInfoAdapter.toJson(writer, value_.info)
        writer.name("tokenizationData")
        tokenizationDataAdapter.toJson(writer, value_.tokenizationData)
        writer.endObject()
    }

    override fun toString(): String = buildString(64) {
        append("GeneratedJsonAdapter(").append("PaymentMethodJsonAdapter.PaymentMethodJson").append(')')
    }
}

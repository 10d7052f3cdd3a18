/*
 * Converts UpdateCartPaymentInfo to and from a JSON object, using one delegate adapter per field,
 * each taken from the Moshi instance at construction. Reading matches each name against a fixed
 * option list and fills local nullable variables, so keys missing from the input stay null.
 * Writing emits all three keys in a fixed order, passing null field values to the delegates.
 */
package ca.lorsazo.customer.model.parameters

import ca.lorsazo.customer.model.PaymentType

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class UpdateCartPaymentInfoJsonAdapter(moshi: Moshi) : JsonAdapter<UpdateCartPaymentInfo>() {
    /**
     * The order here sets the indices that selectName returns: 0 is paymentType, 1 is cardNetwork
     * and 2 is walletType.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("paymentType", "cardNetwork",
            "walletType")

    private val nullablePaymentTypeAdapter: JsonAdapter<PaymentType?> =
            moshi.adapter(PaymentType::class.java, emptySet(), "paymentType")

    private val nullableCardNetworkAdapter: JsonAdapter<CardNetwork?> =
            moshi.adapter(CardNetwork::class.java, emptySet(), "cardNetwork")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "walletType")


    override fun fromJson(reader: JsonReader): UpdateCartPaymentInfo {
        // Start at null so that an absent key gives a null field; if a key repeats, the later
        // value overwrites the earlier one.
        var paymentType: PaymentType? = null
        var cardNetwork: CardNetwork? = null
        var walletType: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // For a name outside the options, selectName returns -1, and both the name and its
            // value must be consumed for the loop to move on. For example,
            // {"walletType":"x","extra":1} yields walletType "x" and skips extra.
            when (reader.selectName(this.options)) {
                0 -> paymentType = this.nullablePaymentTypeAdapter.fromJson(reader)
                1 -> cardNetwork = this.nullableCardNetworkAdapter.fromJson(reader)
                2 -> walletType = this.nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it and its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return UpdateCartPaymentInfo(
                paymentType = paymentType,
                cardNetwork = cardNetwork,
                walletType = walletType
        )
    }

    override fun toJson(writer: JsonWriter, value: UpdateCartPaymentInfo?) {
        // A null object is rejected here, so callers that need to write null must wrap this
        // adapter with nullSafe.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("paymentType")
        this.nullablePaymentTypeAdapter.toJson(writer, value.paymentType)

        writer.name("cardNetwork")
        this.nullableCardNetworkAdapter.toJson(writer, value.cardNetwork)

        writer.name("walletType")
        this.nullableStringAdapter.toJson(writer, value.walletType)

        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(UpdateCartPaymentInfo)"
    }
}

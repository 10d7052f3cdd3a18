/*
 * Converts between JSON objects and UpdateCartPaymentInfo with Moshi. Every property is nullable,
 * so an explicit null is never an error. creditCardBin has a default value, so fromJson records in
 * a bit mask whether it was seen. When it was absent, the object is built through the defaults
 * constructor, which is looked up by reflection once and then cached in constructorRef.
 */
package ca.lorsazo.customer.features.payment.model

import ca.lorsazo.customer.payment.api.model.CardNetwork

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class UpdateCartPaymentInfoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<UpdateCartPaymentInfo>() {

    /**
     * Indices 0 to 3 returned by selectName correspond to the branches in fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("paymentType", "cardNetwork", "walletType", "creditCardBin")

    private val nullablePaymentTypeAdapter: JsonAdapter<PaymentType?> =
        moshi.adapter(PaymentType::class.java, emptySet(), "paymentType")

    private val nullableCardNetworkAdapter: JsonAdapter<CardNetwork?> =
        moshi.adapter(CardNetwork::class.java, emptySet(), "cardNetwork")

    /**
     * Shared by walletType and creditCardBin.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "walletType")

    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(UpdateCartPaymentInfo)")
    }

    override fun fromJson(reader: JsonReader): UpdateCartPaymentInfo {
        // All bits start set. A set bit tells the defaults constructor to use that parameter's
        // default; bit 3, value 8, belongs to creditCardBin.
        var mask0 = -1
        var paymentType: PaymentType? = null
        var cardNetwork: CardNetwork? = null
        var walletType: String? = null
        var creditCardBin: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    paymentType = nullablePaymentTypeAdapter.fromJson(reader)
                }
                1 -> {
                    cardNetwork = nullableCardNetworkAdapter.fromJson(reader)
                }
                2 -> {
                    walletType = nullableStringAdapter.fromJson(reader)
                }
                3 -> {
                    creditCardBin = nullableStringAdapter.fromJson(reader)
                    // Clearing bit 3 turns -1 into -9. This happens even when the JSON value is
                    // null, so an explicit null is kept as given rather than defaulted.
                    mask0 = mask0 and (8.inv())
                }
            }
        }
        reader.endObject()

        // -9 means creditCardBin was present, so the plain constructor is enough. For example,
        // {"paymentType":"CASH"} leaves the mask at -1 and takes the other path.
        return if (mask0 == -9) {
            UpdateCartPaymentInfo(
                paymentType,
                cardNetwork,
                walletType,
                creditCardBin,
            )
        } else {
            // Some defaulted properties were absent: use the synthetic defaults constructor.
            val localConstructor: Constructor<UpdateCartPaymentInfo> =
                this.constructorRef ?: UpdateCartPaymentInfo::class.java.getDeclaredConstructor(
                    PaymentType::class.java,
                    CardNetwork::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { this.constructorRef = it }
            // The trailing mask and null marker tell the defaults constructor which parameters to
            // replace with their defaults.
            localConstructor.newInstance(
                paymentType,
                cardNetwork,
                walletType,
                creditCardBin,
                mask0,
                null,
            )
        }
    }

    /**
     * Volatile makes the cached constructor visible across threads; two threads racing can at most
     * look it up twice.
     */
    @Volatile
    private var constructorRef: Constructor<UpdateCartPaymentInfo>? = null

    /**
     * Writes all four names in a fixed order, passing null values to the nullable adapters.
     */
    override fun toJson(writer: JsonWriter, value: UpdateCartPaymentInfo?) {
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }

        writer.beginObject()
        writer.name("paymentType")
        nullablePaymentTypeAdapter.toJson(writer, value.paymentType)

        writer.name("cardNetwork")
        nullableCardNetworkAdapter.toJson(writer, value.cardNetwork)

        writer.name("walletType")
        nullableStringAdapter.toJson(writer, value.walletType)

        writer.name("creditCardBin")
        nullableStringAdapter.toJson(writer, value.creditCardBin)
        writer.endObject()
    }
}

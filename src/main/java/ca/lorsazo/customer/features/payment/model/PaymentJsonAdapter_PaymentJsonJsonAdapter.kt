/*
 * Converts between JSON objects and PaymentJsonAdapter.PaymentJson values with Moshi. The
 * constructor fetches the delegate adapters once. fromJson matches each name against a fixed
 * option table, hands the value to the matching delegate, and throws at once on an explicit null
 * for every field except paidByAndroidPay. After the object closes, any required field never seen
 * raises a missing-property error. toJson writes all seven names in one fixed order.
 */
package ca.lorsazo.customer.features.payment.model

import ca.lorsazo.customer.payment.api.model.TransactionInformation

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class PaymentJsonAdapter_PaymentJsonJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PaymentJsonAdapter.PaymentJson>() {

    /**
     * The position of each name here is the index selectName returns, so it must line up with the
     * branches 0 to 6 in fromJson; reordering only one side would put values into the wrong
     * fields.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "id",
            "paymentStatus",
            "processedTime",
            "transactionInformation",
            "paymentType",
            "amount",
            "paidByAndroidPay",
        )

    /**
     * Shared by id, paymentStatus and paymentType, since all three are non-null strings.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "id")

    /**
     * Requested as the primitive long type and shared by processedTime and amount.
     */
    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(), "processedTime")

    private val listOfTransactionInformationAdapter: JsonAdapter<List<TransactionInformation>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                TransactionInformation::class.java,
            ),
            emptySet(), "transactionInformation",
        )

    /**
     * Uses the boxed Boolean type so that a JSON null can be read into, and written from,
     * paidByAndroidPay.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "paidByAndroidPay")

    override fun toString(): String = buildString(52) {
        append("GeneratedJsonAdapter(PaymentJsonAdapter.PaymentJson)")
    }

    /**
     * Each local starts as null, meaning "not seen yet". If a key appears more than once, the
     * later value overwrites the earlier one.
     */
    override fun fromJson(reader: JsonReader): PaymentJsonAdapter.PaymentJson {
        var id: String? = null
        var paymentStatus: String? = null
        var processedTime: Long? = null
        var transactionInformation: List<TransactionInformation>? = null
        var paymentType: String? = null
        var amount: Long? = null
        var paidByAndroidPay: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for a name that is not listed.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the value as well as the name keeps the reader positioned at the
                    // next key.
                    reader.skipValue()
                }
                // An explicit {"id": null} fails here with unexpectedNull, rather than later with
                // missingProperty.
                0 -> {
                    id = stringAdapter.fromJson(reader)
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                }
                1 -> {
                    paymentStatus = stringAdapter.fromJson(reader)
                    if (paymentStatus == null) {
                        throw Util.unexpectedNull("paymentStatus", "paymentStatus", reader)
                    }
                }
                2 -> {
                    processedTime = longAdapter.fromJson(reader)
                    if (processedTime == null) {
                        throw Util.unexpectedNull(
                            "processedTime",
                            "processedTime",
                            reader,
                        )
                    }
                }
                3 -> {
                    // The list adapter reads the whole JSON array, delegating each element to the
                    // TransactionInformation adapter.
                    transactionInformation = listOfTransactionInformationAdapter.fromJson(reader)
                    if (transactionInformation == null) {
                        throw Util.unexpectedNull(
                            "transactionInformation", "transactionInformation", reader,
                        )
                    }
                }
                4 -> {
                    paymentType = stringAdapter.fromJson(reader)
                    if (paymentType == null) {
                        throw Util.unexpectedNull("paymentType", "paymentType", reader)
                    }
                }
                5 -> {
                    amount = longAdapter.fromJson(reader)
                    if (amount == null) {
                        throw Util.unexpectedNull("amount", "amount", reader)
                    }
                }
                6 -> {
                    // Nullable property: a null value is accepted.
                    paidByAndroidPay = nullableBooleanAdapter.fromJson(reader)
                }
            }
        }
        // Closing the object first means every key, including unknown ones after the last known
        // key, has been consumed before the required fields are checked.
        reader.endObject()
        // A field that never appeared is still null at this point. For example, an object with no
        // "amount" key throws missingProperty("amount"). paidByAndroidPay is passed through as-is
        // and may be null.
        var result = PaymentJsonAdapter.PaymentJson(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            paymentStatus = paymentStatus ?: throw Util.missingProperty(
                "paymentStatus",
                "paymentStatus",
                reader,
            ),

            processedTime = processedTime ?: throw Util.missingProperty(
                "processedTime",
                "processedTime",
                reader,
            ),
            transactionInformation = transactionInformation ?: throw Util.missingProperty(
                "transactionInformation",
                "transactionInformation",
                reader,
            ),
            paymentType = paymentType ?: throw Util.missingProperty(
                "paymentType",
                "paymentType",
                reader,
            ),
            amount = amount ?: throw Util.missingProperty("amount", "amount", reader),
            paidByAndroidPay = paidByAndroidPay,
        )
        return result
    }

    /**
     * Rejects a null value, so callers that need to write null must wrap this adapter with
     * nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: PaymentJsonAdapter.PaymentJson?) {
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("paymentStatus")
        stringAdapter.toJson(writer, value.paymentStatus)
        writer.name("processedTime")
        longAdapter.toJson(writer, value.processedTime)
        writer.name("transactionInformation")
        listOfTransactionInformationAdapter.toJson(writer, value.transactionInformation)
        writer.name("paymentType")
        stringAdapter.toJson(writer, value.paymentType)
        writer.name("amount")
        longAdapter.toJson(writer, value.amount)
        writer.name("paidByAndroidPay")
        // A null paidByAndroidPay is handed to the nullable adapter like any other value.
        nullableBooleanAdapter.toJson(writer, value.paidByAndroidPay)
        writer.endObject()
    }
}

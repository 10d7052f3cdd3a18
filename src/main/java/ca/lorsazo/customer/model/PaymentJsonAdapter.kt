/*
 * Moshi adapter that turns the wire-level PaymentJson into a Payment model. Status and type
 * strings go through safeCheck, so unrecognized values become UNKNOWN, and a null paidByAndroidPay
 * becomes false.
 */
package ca.lorsazo.customer.model

import arrow.core.getOrElse
import arrow.core.toOption
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonClass

object PaymentJsonAdapter {
    @FromJson fun fromJson(json: PaymentJson) = with(json) {
        Payment(
            id = id,
            paymentStatus = PaymentStatus.safeCheck(paymentStatus),
            processedTime = processedTime,
            transactionInformation = transactionInformation,
            paymentType = PaymentType.safeCheck(paymentType),
            amount = amount,
            paidByAndroidPay = paidByAndroidPay.toOption().getOrElse { false }
        )
    }

    /**
     * Wire shape read by the generated adapter; every field except paidByAndroidPay must be
     * present and non-null.
     */
    @JsonClass(generateAdapter = true) data class PaymentJson (
        val id: String,
        val paymentStatus: String,
        val processedTime: Long,
        val transactionInformation: List<TransactionInformation>,
        val paymentType: String,
        val amount: Long,
        val paidByAndroidPay: Boolean?
    )
}

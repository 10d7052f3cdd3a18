/*
 * Maps the API response Payment to the model Payment, matching enums by constant name and
 * converting each transaction entry.
 */
@file:JvmName("PaymentKt")

package ca.lorsazo.customer.model

fun com.lorretor.lorsazo_android.api.response.Payment.toKt(): Payment {
    return with(this) {
        Payment(
            id = id,
            paymentStatus = PaymentStatus.valueOf(paymentStatus.name),
            processedTime = processedTime,
            transactionInformation = transactionInformation.map { it.toKt() },
            paymentType = PaymentType.valueOf(paymentType.name),
            amount = amount,
            paidByAndroidPay = paidByAndroidPay ?: false
        )
    }
}

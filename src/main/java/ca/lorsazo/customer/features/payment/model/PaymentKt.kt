/*
 * Maps the API's Payment response into the app's Payment model, converting each transaction
 * information entry with its own toKt.
 */
@file:JvmName("PaymentKt")

package ca.lorsazo.customer.features.payment.model

import ca.lorsazo.customer.payment.api.model.toKt
import com.lorretor.lorsazo_android.api.response.Payment as ApiPayment

/**
 * A null paidByAndroidPay becomes false.
 */
fun ApiPayment.toKt(): Payment {
    return Payment(
        id = id,
        paymentStatus = paymentStatus,
        processedTime = processedTime,
        transactionInformation = transactionInformation.map { it.toKt() },
        paymentType = paymentType,
        amount = amount,
        paidByAndroidPay = paidByAndroidPay ?: false
    )
}

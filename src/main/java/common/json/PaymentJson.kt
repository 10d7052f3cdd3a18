/*
 * Serializable wire form of a payment that keeps status and type as plain strings. toModel turns
 * it back into a Payment by parsing those strings and converting each transaction record.
 */
package common.json

import common.model.Payment
import common.model.PaymentStatus
import common.model.PaymentType
import common.model.TransactionInformation
import kotlinx.serialization.Serializable

@Serializable
data class PaymentJson(
    val id: String,
    val paymentStatus: String,
    val paymentType: String,
    val amount: Int,
    val processedTime: Long,
    val transactionInformation: List<TransactionInformationJson>,
    val payeeId: String? = null,
    val paidByApplePay: Boolean? = null,
    val paidByAndroidPay: Boolean? = null
) {
    /**
     * Arguments are passed by position, so their order must follow the Payment constructor. Payee
     * and wallet flags stay null when absent.
     */
    fun toModel(): Payment {
        return Payment(
            id,
            PaymentStatus.from(paymentStatus),
            PaymentType.from(paymentType),
            amount,
            processedTime,
            transactionInformation.map { it.toModel() },
            payeeId,
            paidByApplePay,
            paidByAndroidPay
        )
    }
}

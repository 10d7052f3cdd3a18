/*
 * Immutable record of one payment, with data-class equality and copy; payee and wallet flags may
 * be null.
 */
package common.model

data class Payment(
    val id: String,
    val status: PaymentStatus,
    val type: PaymentType,
    val amount: Int,
    val processedTime: Long,
    val transactionInformation: List<TransactionInformation>,
    val payeeId: String?,
    val paidByApplePay: Boolean?,
    val paidByAndroidPay: Boolean?,
)

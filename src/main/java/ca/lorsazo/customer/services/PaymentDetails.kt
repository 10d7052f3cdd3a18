/*
 * Holds the amounts behind an order's payment summary as Long values: taxes keyed by name,
 * vouchers and offers as name and amount pairs, plus the order type and skip-credit balances.
 */
package ca.lorsazo.customer.services

import ca.lorsazo.customer.model.OrderType

data class PaymentDetails(
    val tip: Long,
    val subtotal: Long,
    val orderType: OrderType,
    val taxes: Map<String, Long>,
    val deliveryFee: Long,
    val originalDeliveryFee: Long,
    val totalDiscount: Long,
    val voucherSavings: Long,
    val referralSavings: Long,
    val vouchersAndOffers: List<Pair<String, Long>>,
    val skipCredits: Long,
    val skipCreditsInUse: Long,
    val skipCreditsAfterThisOrder: Long,
    val paidInFullWithSkipCredits: Boolean,
    val total: Long,
    val totalToPay: Long,
    val totalValueWithoutDiscount: Long
)

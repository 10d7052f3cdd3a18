package ca.lorsazo.customer.features.checkout.model

import ca.lorsazo.customer.cart.api.domain.model.TaxesAndFeesDetails
import ca.lorsazo.customer.shim.order.OrderType

/**
 * Data class equality and copy() cover only the constructor properties, so a copy() starts with
 * restaurantId null and it must be assigned again. vouchersAndOffers pairs a display name with its
 * discount in cents.
 */
data class PaymentDetails(
    val tipAmount: Long,
    val subtotal: Long,
    val orderType: OrderType,
    val taxes: Map<String, Long>,
    val taxesAndFeesDetails: TaxesAndFeesDetails,
    val deliveryFee: Long,
    val originalDeliveryFee: Long,
    val isDeliveryPassApplied: Boolean,
    val totalDiscount: Long,
    val voucherSavings: Long,
    val referralSavings: Long,
    val vouchersAndOffers: List<Pair<String, Long>>,
    val skipPayAllowance: Long,
    val isSkipPaySelectedAsPaymentType: Boolean,
    val isOrderBeingPayedFullyWithSkippay: Boolean,
    val remainingSkipPayAllowanceAfterOrder: Long,
    val skipPayDeductible: Long,
    val skipCreditsBalance: Long,
    val amountOfSkipCreditsInUse: Long,
    val remainingSkipCreditsBalanceAfterOrder: Long,
    val isOrderBeingPaidFullyWithSkipCredits: Boolean,
    val skipRewards: Long,
    val total: Long,
    val totalToPay: Long,
    val totalValueWithoutDiscount: Long,
    val totalToPayWithoutRewards: Long,
) {
    // Assigned after construction; not part of equals, hashCode or toString
    var restaurantId: String? = null
}

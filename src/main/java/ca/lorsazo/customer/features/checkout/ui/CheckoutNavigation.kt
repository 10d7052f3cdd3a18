/*
 * Lists the outcomes checkout can navigate to: the order tracker with the order and payment
 * details, a pending phone verification carrying a cart country and a message, or the Back and
 * None singletons.
 */
package ca.lorsazo.customer.features.checkout.ui

import ca.lorsazo.customer.features.order.model.OrderDetailed
import ca.lorsazo.customer.features.payment.model.PaymentType

sealed class CheckoutNavigation {
    data class OrderTrackerV2(
        val order: OrderDetailed,
        val isVbv: Boolean,
        val paymentType: PaymentType?,
        val isFreeItemApplied: Boolean
    ) : CheckoutNavigation()

    data class PhoneVerificationPending(
        val cartCountry: String,
        val message: String
    ) : CheckoutNavigation()

    object Back : CheckoutNavigation()

    object None : CheckoutNavigation()
}

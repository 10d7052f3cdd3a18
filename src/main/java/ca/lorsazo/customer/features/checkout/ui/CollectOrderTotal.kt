/*
 * Keeps orderSubTotal updated from the payment details total in cents, passing each value through
 * the view model.
 */
package ca.lorsazo.customer.features.checkout.ui

import ca.lorsazo.customer.features.checkout.ui.payment.CheckoutPaymentDetailsFragment

import kotlinx.coroutines.flow.collectLatest

internal suspend fun CheckoutFragment.collectPaymentDetails(
    paymentDetailFragment: CheckoutPaymentDetailsFragment
) {
    // A newer total cancels an unfinished fetch, so orderSubTotal reflects the latest value.
    paymentDetailFragment.vm.totalCents.collectLatest { total: Long ->
        orderSubTotal = vm.fetchOrderTotal(total)
    }
}

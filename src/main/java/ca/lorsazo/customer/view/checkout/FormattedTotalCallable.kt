/*
 * Produces the order's total after credits, in cents, as a dollar string for Google Pay, using the
 * view model's formatter.
 */
package ca.lorsazo.customer.view.checkout

import ca.lorsazo.customer.model.OrderDetailed

import java.util.concurrent.Callable

class FormattedTotalCallable constructor(
        private val mapper: GooglePaySubscriptionMapper,
        private val order: OrderDetailed
) : Callable<String> {
    override fun call(): String {
        val centsTotal = order.centsTotalAfterCredits
        return mapper.viewModel.formatter.formatCentsToDollarsGooglePay(centsTotal)
    }
}

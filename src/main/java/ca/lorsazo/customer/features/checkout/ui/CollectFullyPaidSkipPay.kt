/*
 * Saves the cost code again whenever the payment footer's fully-paid skip-pay flag changes,
 * reading the current details from the skip-pay widget each time.
 */
package ca.lorsazo.customer.features.checkout.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

import ca.lorsazo.customer.features.checkout.ui.payment.CheckoutPaymentFooterFragment

import kotlinx.coroutines.flow.collectLatest

internal suspend fun CheckoutFragment.payButtonClickRequested(paymentFooterFragment: CheckoutPaymentFooterFragment) {
    // Suspends until the view lifecycle is destroyed, cancelling collection on stop and restarting
    // it on the next start.
    viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        // collectLatest cancels an unfinished store when a newer flag value arrives.
        paymentFooterFragment.vm.isFullyPaidSkipPay.collectLatest { isFullyPaid ->
            vm.storeCostCode(
                skipPayToggle = skipPayToggle,
                value = binding.checkoutFragmentSkippayWidget.fetchCostCodeDetails(),
                paymentType = isFullyPaid
            )
        }
    }
}

/*
 * Loads the savings pass. If one exists, it fetches eligible cards and checks the pass status
 * again on every fully-paid-skip-credits change; otherwise it hides the free delivery fragment.
 */
package ca.lorsazo.customer.features.checkout.ui

import ca.lorsazo.customer.features.checkout.data.freedeliverypass.model.CheckoutPassData
import ca.lorsazo.customer.features.checkout.ui.payment.CheckoutDeliveryPassFragment
import ca.lorsazo.customer.features.checkout.ui.payment.CheckoutPaymentFooterViewModel

import kotlinx.coroutines.flow.collectLatest

internal suspend fun CheckoutFragment.collectSavingsPassDetails(
    paymentViewModel: CheckoutPaymentFooterViewModel,
    freeDeliveryFragment: CheckoutDeliveryPassFragment
) {
    // A null result means there is no pass, which leads to the hide branch.
    val passDetails: CheckoutPassData? = vm.fetchSavingsPassDetails()
    if (passDetails != null) {
        // Runs once before collection starts, not on each flag change.
        vm.fetchEligibleCardsList()
        // Each emission builds a new collector with the same pass data, and collectLatest cancels
        // any run still in progress.
        paymentViewModel.isFullyPaidSkipCredits.collectLatest { isFullyPaid ->
            SavingsPassStatusCollector(passDetails, freeDeliveryFragment, paymentViewModel)(isFullyPaid)
        }
    } else {
        hideFreeDeliveryFragment(freeDeliveryFragment)
    }
}

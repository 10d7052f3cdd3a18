/*
 * Pushes a savings-pass banner state into the delivery-pass fragment. It sets switchButtonVisible
 * on the shared response object before each update.
 */
package ca.lorsazo.customer.features.checkout.ui

import ca.lorsazo.customer.features.checkout.data.freedeliverypass.model.CheckoutPassData
import ca.lorsazo.customer.features.checkout.ui.payment.CheckoutDeliveryPassFragment
import ca.lorsazo.customer.features.checkout.ui.payment.CheckoutPaymentFooterViewModel
import kotlinx.coroutines.flow.collectLatest

internal class SavingsPassStatusCollector(
    private val response: CheckoutPassData,
    private val freeDeliveryFragment: CheckoutDeliveryPassFragment,
    private val paymentViewModel: CheckoutPaymentFooterViewModel,
) {
    suspend operator fun invoke(isLoading: Boolean) {
        // When true, the switch button is forced visible with a single update. When false,
        // visibility follows the footer view model's flow, and the call stays suspended,
        // re-rendering on every emitted value.
        if (isLoading) {
            response.switchButtonVisible = true
            freeDeliveryFragment.updateBannerData(response)
        } else {
            paymentViewModel.switchPaymentButtonVisibility.collectLatest { isVisible ->
                response.switchButtonVisible = isVisible
                freeDeliveryFragment.updateBannerData(response)
            }
        }
    }
}

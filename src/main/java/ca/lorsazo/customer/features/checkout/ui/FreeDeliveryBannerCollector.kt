/*
 * Decides whether the free-delivery pass banner, a child fragment of the checkout screen, is
 * shown, and keeps it updated. It hides the banner when partner offers are off or the account
 * check is false. Otherwise it follows the footer's skip-pay flow while the calling coroutine
 * runs.
 */
package ca.lorsazo.customer.features.checkout.ui

import ca.lorsazo.customer.features.checkout.ui.payment.CheckoutDeliveryPassFragment
import ca.lorsazo.customer.features.checkout.ui.payment.CheckoutPaymentFooterFragment
import com.lorretor.lorsazo_android.R
import kotlinx.coroutines.flow.collectLatest

internal class FreeDeliveryBannerCollector(
    private val checkoutFragment: CheckoutFragment,
    private val paymentFooterFragment: CheckoutPaymentFooterFragment
) {
    suspend operator fun invoke() {
        // The cast throws if passBannerFragment holds no CheckoutDeliveryPassFragment. The
        // listener is set before any hide.
        val freeDeliveryFragment = checkoutFragment.childFragmentManager.findFragmentById(
            R.id.passBannerFragment,
        ) as CheckoutDeliveryPassFragment
        freeDeliveryFragment.setSwitchPaymentClickListener(checkoutFragment)
        if (!checkoutFragment.vm.partnerOffersIsVisible()) {
            checkoutFragment.hideFreeDeliveryFragment(freeDeliveryFragment)
            return
        }
        val data = checkoutFragment.vm.observeAccountStatus(
            checkoutFragment.hasDeliveryPass,
            checkoutFragment.orderSubTotal,
            checkoutFragment.orderMinimumCents
        )
        if (data) {
            // collectLatest suspends here until cancelled, restarting the block on each new value.
            paymentFooterFragment.vm.isFullyPaidSkipPay.collectLatest { isLoading ->
                if (checkoutFragment.skipPayToggle && isLoading) {
                    checkoutFragment.hideFreeDeliveryFragment(freeDeliveryFragment)
                } else {
                    checkoutFragment.childFragmentManager.beginTransaction().show(freeDeliveryFragment).commit()
                    checkoutFragment.fetchSavingsPassDetails(freeDeliveryFragment, paymentFooterFragment.vm)
                }
            }
        } else {
            checkoutFragment.hideFreeDeliveryFragment(freeDeliveryFragment)
        }
    }
}

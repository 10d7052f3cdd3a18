/*
 * Implements the authentication bridge by forwarding each request to clear skip-pay state to the
 * checkout payment manager's clearSkipPayPaymentState.
 */
package ca.lorsazo.customer.features.checkout.bridge

import ca.lorsazo.customer.features.checkout.data.CheckoutPaymentManager

class AuthenticationPaymentManagerBridge(
    private val checkoutPaymentManager: CheckoutPaymentManager
) : IAuthenticationPaymentManagerBridge {

    override fun clearSkipPayState() {
        checkoutPaymentManager.clearSkipPayPaymentState()
    }
}

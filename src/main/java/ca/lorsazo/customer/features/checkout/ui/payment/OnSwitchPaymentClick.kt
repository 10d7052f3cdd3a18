package ca.lorsazo.customer.features.checkout.ui.payment

/**
 * Handles payment methods switching.
 */
interface OnSwitchPaymentClick {

    /**
     * Indicates that response for switching payment methods should be triggered.
     */
    fun onSwitchPaymentClick()
}

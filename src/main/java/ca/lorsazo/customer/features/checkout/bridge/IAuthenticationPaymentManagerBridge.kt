/*
 * Declares the single operation this bridge exposes: clearing the skip-pay state.
 */
package ca.lorsazo.customer.features.checkout.bridge

interface IAuthenticationPaymentManagerBridge {
    fun clearSkipPayState()
}

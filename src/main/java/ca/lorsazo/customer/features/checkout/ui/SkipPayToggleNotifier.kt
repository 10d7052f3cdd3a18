/*
 * Callback that takes the new enabled value of the SkipPay toggle.
 */
package ca.lorsazo.customer.features.checkout.ui

interface SkipPayToggleNotifier {
    fun onSkipPayToggleChange(enabled: Boolean)
}

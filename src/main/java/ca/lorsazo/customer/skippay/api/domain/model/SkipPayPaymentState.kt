/*
 * Says whether SkipPay applies to a payment; the factory returns Applicable with the allowance
 * when enabled, else NotApplicable, which drops the allowance.
 */
package ca.lorsazo.customer.skippay.api.domain.model

sealed class SkipPayPaymentState {
    companion object {
        fun createSkipPayPaymentState(isEnabled: Boolean, allowance: Long): SkipPayPaymentState =
            if (isEnabled) Applicable(allowance) else NotApplicable
    }

    data class Applicable(val allowance: Long) : SkipPayPaymentState()
    object NotApplicable : SkipPayPaymentState()
}

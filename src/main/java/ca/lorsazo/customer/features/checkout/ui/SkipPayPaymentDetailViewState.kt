/*
 * Either not applicable, or applied and carrying the SkipPay deductible as a String.
 */
package ca.lorsazo.customer.features.checkout.ui

sealed class SkipPayPaymentDetailViewState {
    object SkipPayPaymentDetailNotApplicable : SkipPayPaymentDetailViewState()

    data class SkipPayPaymentDetailApplied(val skipPayDeductible: String) :
        SkipPayPaymentDetailViewState()
}

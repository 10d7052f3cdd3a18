/*
 * Predicate over a payment modal type that returns true for every value.
 */
package ca.lorsazo.customer.features.checkout.ui.payment

internal object AlwaysTruePaymentModal : (PaymentModalType) -> Boolean {

    override fun invoke(modalType: PaymentModalType): Boolean = true
}

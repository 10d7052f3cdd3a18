/*
 * True only for the CASH payment modal type.
 */
package ca.lorsazo.customer.features.checkout.ui.payment

internal object IsCashModal : (PaymentModalType) -> Boolean {
    override fun invoke(it: PaymentModalType) = it == PaymentModalType.CASH
}

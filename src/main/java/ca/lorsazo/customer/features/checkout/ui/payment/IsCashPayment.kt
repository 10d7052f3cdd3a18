/*
 * Predicate that is true only when the modal type is CASH.
 */
package ca.lorsazo.customer.features.checkout.ui.payment

internal object IsCashPayment : (PaymentModalType) -> Boolean {

    override fun invoke(modalType: PaymentModalType): Boolean = modalType == PaymentModalType.CASH
}

/*
 * True only for the CREDIT_CARD modal type paired with a false flag, and any other modal type or a
 * true flag gives false.
 */
package ca.lorsazo.customer.features.checkout.ui.payment

internal object CreditCardUnchecked : (Pair<PaymentModalType, Boolean>) -> Boolean {

    override fun invoke(pair: Pair<PaymentModalType, Boolean>): Boolean {
        val (modalType, flag) = pair
        return modalType == PaymentModalType.CREDIT_CARD && !flag
    }
}

/*
 * Mirrors the flagged credit card test: true only for a CREDIT_CARD modal type paired with a false
 * flag.
 */
package ca.lorsazo.customer.features.checkout.ui.payment

import arrow.core.Tuple2

internal object IsCreditCardUnflagged : (Tuple2<PaymentModalType, Boolean>) -> Boolean {
    override operator fun invoke(tuple: Tuple2<PaymentModalType, Boolean>): Boolean {
        val (modalType, flag) = tuple
        return modalType == PaymentModalType.CREDIT_CARD && !flag
    }
}

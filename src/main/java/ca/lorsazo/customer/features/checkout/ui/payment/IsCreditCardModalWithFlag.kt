/*
 * True only when the modal type is CREDIT_CARD and the flag paired with it is true.
 */
package ca.lorsazo.customer.features.checkout.ui.payment

import arrow.core.Tuple2

internal object IsCreditCardModalWithFlag : (Tuple2<PaymentModalType, Boolean>) -> Boolean {
    override operator fun invoke(tuple: Tuple2<PaymentModalType, Boolean>) =
            tuple.a == PaymentModalType.CREDIT_CARD && tuple.b
}

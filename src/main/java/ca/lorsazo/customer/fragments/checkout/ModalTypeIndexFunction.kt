/*
 * Maps a payment modal type to an integer index.
 */
package ca.lorsazo.customer.fragments.checkout

import io.reactivex.functions.Function

object ModalTypeIndexFunction : Function<ca.lorsazo.customer.view.checkout.PaymentModalType, Int> {
    /**
     * CREDIT_CARD gives 0, and every other modal type falls to 1.
     */
    override fun apply(it: ca.lorsazo.customer.view.checkout.PaymentModalType): Int =
            if (it == ca.lorsazo.customer.view.checkout.PaymentModalType.CREDIT_CARD) 0 else 1
}

/*
 * Packs a payment type and three Ints into one Tuple4 in parameter order, so ViewStateHeightRatio
 * can destructure them.
 */
package ca.lorsazo.customer.view.checkout

import arrow.core.Tuple4

import io.reactivex.functions.Function4

class ViewStateCombiner : Function4<PaymentModalType, Int, Int, Int, Tuple4<PaymentModalType, Int, Int, Int>> {
    override fun apply(
        paymentType: PaymentModalType,
        byItself: Int,
        addHeight: Int,
        selectedFormHeight: Int
    ): Tuple4<PaymentModalType, Int, Int, Int> {
        return Tuple4(paymentType, byItself, addHeight, selectedFormHeight)
    }
}

/*
 * Converts a step value into a whole-number percentage of a maximum, choosing the step by payment
 * type.
 */
package ca.lorsazo.customer.features.checkout.ui.payment

import arrow.core.Tuple4

internal object ProgressPercentMapper : (Tuple4<PaymentModalType, Int, Int, Int>) -> Int {
    override fun invoke(
            tuple4: Tuple4<PaymentModalType, Int, Int, Int>
    ): Int {
        val (payment, max, creditCardTitleId, cashTitleId) = tuple4
        val multiplicand = if (payment == PaymentModalType.CREDIT_CARD) {
            creditCardTitleId
        } else cashTitleId
        // Integer division truncates: credit card 2 of max 3 gives 200/3 = 66; a max of zero
        // throws ArithmeticException.
        return multiplicand * 100 / max
    }
}

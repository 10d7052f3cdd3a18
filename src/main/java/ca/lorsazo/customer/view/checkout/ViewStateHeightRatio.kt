/*
 * Turns a payment type and heights into the modal height as a whole percentage of the screen
 * height.
 */
package ca.lorsazo.customer.view.checkout

import arrow.core.Tuple4

import io.reactivex.functions.Function

internal object ViewStateHeightRatio : Function<Tuple4<PaymentModalType, Int, Int, Int>, Int> {
    override fun apply(t: Tuple4<PaymentModalType, Int, Int, Int>): Int {
        val (paymentModalType, screenHeight, addFormHeight, cashWarningHeight) = t
        val paymentModalHeight = if (paymentModalType == PaymentModalType.CREDIT_CARD) {
            addFormHeight
        } else {
            cashWarningHeight
        }
        // Integer division truncates, and screenHeight must not be zero. Example: CREDIT_CARD,
        // screen 1920, add form 500 gives 50000 / 1920 = 26.
        return (paymentModalHeight * 100) / screenHeight
    }
}

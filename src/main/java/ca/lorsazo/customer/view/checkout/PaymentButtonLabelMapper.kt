/*
 * Picks the payment button's label string resource from the payment type and whether a credit card
 * is being added.
 */
package ca.lorsazo.customer.view.checkout

import com.lorretor.lorsazo_android.R

import io.reactivex.functions.Function

import kotlin.Pair

internal object PaymentButtonLabelMapper : Function<Pair<PaymentModalType, Boolean>, Int> {
    override fun apply(it: Pair<PaymentModalType, Boolean>): Int {
        val (paymentType, isCreditCardAdding) = it
        // Both parts must hold: (CREDIT_CARD, true) gives the save-and-select label, while (CASH,
        // true) and (CREDIT_CARD, false) give the plain select label.
        return if (
            paymentType != PaymentModalType.CASH &&
            isCreditCardAdding
        ) {
            R.string.vcpf_save_and_select_payment
        } else {
            R.string.vcpf_select_payment
        }
    }
}

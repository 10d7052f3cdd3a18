/*
 * Picks the payment button's string resource from the payment type and the add-card flag.
 */
package ca.lorsazo.customer.features.checkout.ui.payment

import com.lorretor.lorsazo_android.R

internal object PaymentButtonLabel : (Pair<PaymentModalType, Boolean>) -> Int {
    override fun invoke(
            pair: Pair<PaymentModalType, Boolean>
    ): Int {
        val payment = pair.first
        val addCard = pair.second
        val cashSelected = payment == PaymentModalType.CASH

        // Cash is checked first, so cash gets the select-payment label even when addCard is true.
        return when {
            cashSelected -> R.string.vcpf_select_payment
            addCard -> R.string.fya_add_card
            else -> R.string.vcpf_select_payment
        }
    }
}

/*
 * Shows the message layout only in the MESSAGE card state and marks it gone in every other state,
 * the opposite of the form root's visibility.
 */
package ca.lorsazo.customer.fragments.checkout

import android.widget.LinearLayout
import ca.lorsazo.customer.core_android.extensions.setGone
import ca.lorsazo.customer.view.checkout.PaymentCreditCardState
import io.reactivex.functions.Consumer

class CreditCardMessageVisibilityConsumer(
    private val layout: LinearLayout
) : Consumer<PaymentCreditCardState> {

    override fun accept(state: PaymentCreditCardState) {
        layout.setGone(state != PaymentCreditCardState.MESSAGE)
    }
}

/*
 * Rebuilds the saved card list from each emitted list of card rows, with one fragment-built view
 * per card in list order.
 */
package ca.lorsazo.customer.fragments.checkout

import android.widget.LinearLayout
import ca.lorsazo.customer.view.checkout.PaymentCreditCardRow
import io.reactivex.functions.Consumer

class CreditCardRowsConsumer(
    private val view: LinearLayout,
    private val fragment: CheckoutPaymentFragment.CreditPageFragment
) : Consumer<List<PaymentCreditCardRow>> {

    override fun accept(cards: List<PaymentCreditCardRow>) {
        // Clearing first removes rows left from an earlier emission; an empty list leaves the
        // layout empty.
        view.removeAllViews()

        for (card in cards) {
            view.addView(
                fragment.createCreditCardRowView(
                    view,
                    card
                )
            )
        }
    }
}

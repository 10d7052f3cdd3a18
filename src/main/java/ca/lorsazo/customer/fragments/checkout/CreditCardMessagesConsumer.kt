/*
 * Replaces the credit page's message views with one view per emitted message, each built by the
 * fragment.
 */
package ca.lorsazo.customer.fragments.checkout

import android.widget.LinearLayout
import ca.lorsazo.customer.view.checkout.PaymentModalMessage
import io.reactivex.functions.Consumer

class CreditCardMessagesConsumer(
    private val view: LinearLayout,
    private val fragment: CheckoutPaymentFragment.CreditPageFragment
) : Consumer<List<PaymentModalMessage>> {

    override fun accept(messages: List<PaymentModalMessage>) {
        // Clearing first means each emission replaces the old views rather than appending; an
        // empty list leaves none.
        view.removeAllViews()

        for (message in messages) {
            // The container is passed to the builder as the parent, and the returned views are
            // added in list order.
            view.addView(
                fragment.createCreditCardMessageView(
                    view,
                    message
                )
            )
        }
    }
}

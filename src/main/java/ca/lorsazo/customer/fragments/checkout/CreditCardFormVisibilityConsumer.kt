/*
 * Sets the visibility of the credit card form root and its add and cancel controls for each
 * emitted card state.
 */
package ca.lorsazo.customer.fragments.checkout

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import ca.lorsazo.customer.core_android.extensions.setGone
import ca.lorsazo.customer.view.checkout.PaymentCreditCardState
import com.lorretor.lorsazo_android.R
import io.reactivex.functions.Consumer

class CreditCardFormVisibilityConsumer(
    private val rootView: View
) : Consumer<PaymentCreditCardState> {

    override fun accept(state: PaymentCreditCardState) {

        // The whole form is marked gone in MESSAGE state and shown in any other state.
        rootView.setGone(state == PaymentCreditCardState.MESSAGE)

        // In ADD_NEW the add icon is gone and the cancel text shows; in any other state it is the
        // reverse. For example, SELECT shows the add icon and hides cancel.
        rootView.findViewById<ImageView>(R.id.addForm)!!.setGone(state == PaymentCreditCardState.ADD_NEW)

        rootView.findViewById<TextView>(R.id.cancelForm)!!.setGone(state != PaymentCreditCardState.ADD_NEW)
    }
}

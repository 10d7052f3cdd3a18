/*
 * Drives the add-card form's scroll view from the credit card state.
 */
package ca.lorsazo.customer.fragments.checkout

import ca.lorsazo.customer.core_android.extensions.setGone
import com.lorretor.lorsazo_android.databinding.ViewFormAddCreditCardBinding
import io.reactivex.functions.Consumer

class CreditPageScrollConsumer(private val view: ViewFormAddCreditCardBinding) : Consumer<ca.lorsazo.customer.view.checkout.PaymentCreditCardState> {
    override fun accept(it: ca.lorsazo.customer.view.checkout.PaymentCreditCardState) {
        // setGone receives false only for ADD_NEW and true for every other state, so only ADD_NEW
        // leaves the scroll view shown.
        view.scrollView.setGone(it != ca.lorsazo.customer.view.checkout.PaymentCreditCardState.ADD_NEW)
    }
}

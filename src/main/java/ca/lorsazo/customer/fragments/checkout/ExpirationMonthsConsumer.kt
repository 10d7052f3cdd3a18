/*
 * Fills the expiration month dropdown with each emitted list of labels, using the credit card
 * dropdown item layout.
 */
package ca.lorsazo.customer.fragments.checkout

import android.widget.ArrayAdapter
import com.lorretor.lorsazo_android.R
import com.lorretor.lorsazo_android.databinding.ViewFormAddCreditCardBinding
import io.reactivex.functions.Consumer

class ExpirationMonthsConsumer(
    private val view: ViewFormAddCreditCardBinding,
    private val fragment: CheckoutPaymentFragment.CreditPageFragment
) : Consumer<List<String>> {

    override fun accept(list: List<String>) {

        // Each emission builds a new adapter that replaces the previous choices. The fragment must
        // be attached, because its context is force-unwrapped.
        view.expirationMonth.setAdapter(
            ArrayAdapter(
                fragment.context!!,
                R.layout.view_credit_card_dropdown_item,
                list
            )
        )
    }
}

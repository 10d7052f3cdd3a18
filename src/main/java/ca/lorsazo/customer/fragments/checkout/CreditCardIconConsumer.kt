/*
 * Sets the card number field's icon from each emitted drawable resource id, resolving it against
 * the credit page fragment's context.
 */
package ca.lorsazo.customer.fragments.checkout

import androidx.core.content.ContextCompat
import com.lorretor.lorsazo_android.databinding.ViewFormAddCreditCardBinding
import io.reactivex.functions.Consumer

class CreditCardIconConsumer(
    private val view: ViewFormAddCreditCardBinding,
    private val fragment: CheckoutPaymentFragment.CreditPageFragment
) : Consumer<Int> {

    override fun accept(icon: Int) {

        // The fragment must still be attached when an id arrives, because its context is
        // force-unwrapped.
        view.cardNumberIcon.setImageDrawable(
            ContextCompat.getDrawable(
                fragment.context!!,
                icon
            )
        )
    }
}

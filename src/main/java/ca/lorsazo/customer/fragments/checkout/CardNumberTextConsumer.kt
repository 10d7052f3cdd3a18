/*
 * Writes each received string into the card number field of the add-card form.
 */
package ca.lorsazo.customer.fragments.checkout

import ca.lorsazo.customer.extras.databinding.TextViewBindingAdapterImpl
import com.lorretor.lorsazo_android.databinding.ViewFormAddCreditCardBinding
import io.reactivex.functions.Consumer

class CardNumberTextConsumer(private val view: ViewFormAddCreditCardBinding) : Consumer<String> {
    override fun accept(it: String) {
        // Delegates to setTextPreservingCursor rather than assigning the field's text directly.
        TextViewBindingAdapterImpl.setTextPreservingCursor(view.cardNumberEditText, it)
    }
}

/*
 * On each emission, whatever the Boolean value, it updates the checkout view model's dialog state.
 * Then, after 300 ms, it focuses the card number field and requests the keyboard.
 */
package ca.lorsazo.customer.fragments.checkout

import com.lorretor.lorsazo_android.databinding.ViewFormAddCreditCardBinding
import io.reactivex.functions.Consumer

class CreditCardNumberFocusConsumer(
    private val binding: ViewFormAddCreditCardBinding,
    private val fragment: CheckoutPaymentFragment.CreditPageFragment
) : Consumer<Boolean> {

    override fun accept(x: Boolean) {
        fragment.checkoutVM.updateDialogState.accept(3)
        // Posted through the field, so the focus and keyboard request run on the UI thread 300 ms
        // after the state update above.
        binding.cardNumberEditText.postDelayed({
            binding.cardNumberEditText.requestFocus()
            fragment.checkoutVM.showKeyboard.accept(Unit)
        }, 300L)
    }
}

/*
 * Shows one card row's selection flag in its radio button and in whether its CVV input is visible.
 */
package ca.lorsazo.customer.fragments.checkout

import ca.lorsazo.customer.core_android.extensions.setGone
import ca.lorsazo.customer.view.checkout.PaymentCreditCardRow
import com.lorretor.lorsazo_android.databinding.ViewPaymentCardRowBinding
import io.reactivex.functions.Consumer

class CreditCardSelectionConsumer(
    private val binding: ViewPaymentCardRowBinding,
    fragment: CheckoutPaymentFragment.CreditPageFragment,
    private val creditCard: PaymentCreditCardRow
) : Consumer<Boolean> {

    override fun accept(isSelected: Boolean) {
        binding.radioSelected.isChecked = isSelected
        // The CVV input shows only when the row is selected and the card has a CVV value defined.
        // For example, a selected card without a CVV keeps it gone.
        binding.cvvComponent.root.setGone(!isSelected || !creditCard.cvvNumber.isDefined())
    }
}

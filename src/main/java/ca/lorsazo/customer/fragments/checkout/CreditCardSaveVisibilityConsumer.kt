/*
 * Shows the save card option only when the emitted flag says the card is not primary; a primary
 * card hides it.
 */
package ca.lorsazo.customer.fragments.checkout

import com.lorretor.lorsazo_android.databinding.ViewFormAddCreditCardBinding
import io.reactivex.functions.Consumer

class CreditCardSaveVisibilityConsumer(
    private val binding: ViewFormAddCreditCardBinding
) : Consumer<Boolean> {

    override fun accept(isPrimaryCard: Boolean) {
        binding.setSaveCardVisibility(!isPrimaryCard)
    }

}

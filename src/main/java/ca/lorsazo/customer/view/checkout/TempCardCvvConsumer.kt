/*
 * Receives a CVV result and stores it on the view model for a temporary card, keyed by
 * tempCard.id.
 */
package ca.lorsazo.customer.view.checkout

import arrow.core.Either
import arrow.core.Option
import arrow.core.identity
import io.reactivex.functions.Consumer

class TempCardCvvConsumer(
        private val tempCard: CreditCardTemp,
        private val viewModel: CheckoutPaymentViewModelImpl,
        option: Option<*>
    ) : Consumer<Either<String, String>> {
    /**
     * A Left value stores an empty string and a Right value stores its text, so Right("456")
     * stores "456".
     */
    override fun accept(either: Either<String, String>) {
        viewModel.updateCvvNumberForCreditCard(
                tempCard.id,
                either.fold(
                    ifLeft = { "" },
                    ifRight = ::identity
                )
            )
    }
}

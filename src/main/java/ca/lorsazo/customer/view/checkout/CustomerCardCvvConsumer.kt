/*
 * Receives a validated or rejected CVV entry and stores it on the view model for one saved
 * customer card.
 */
package ca.lorsazo.customer.view.checkout

import arrow.core.Either
import arrow.core.Option
import arrow.core.identity
import ca.lorsazo.customer.model.CreditCard
import io.reactivex.functions.Consumer

class CustomerCardCvvConsumer(
        private val customerCard: CreditCard,
        private val viewModel: CheckoutPaymentViewModelImpl,
        option: Option<*>
    ) : Consumer<Either<String, String>> {
    /**
     * A Left value stores an empty string and a Right value stores its text unchanged, so
     * Right("123") stores "123"; the card is keyed by customerCard.id.
     */
    override fun accept(either: Either<String, String>) {
        viewModel.updateCvvNumberForCreditCard(
                customerCard.id,
                either.fold(
                    ifLeft = { "" },
                    ifRight = ::identity
                )
            )
    }
}

/*
 * Predicate over a card held either as a CreditCard on the Left or as a CreditCardTemp on the
 * Right. It is true when the id of whichever side is present equals the id given at construction.
 */
package ca.lorsazo.customer.features.checkout.ui.payment

import arrow.core.Either

import ca.lorsazo.customer.features.checkout.model.CreditCardTemp
import ca.lorsazo.customer.payment.api.model.CreditCard

internal class CardMatchesSelectedId(private val selectedId: String) :
        (Either<CreditCard, CreditCardTemp>) -> Boolean {

    /**
     * The when covers both Either branches with no else, so each card kind compares its own id
     * field.
     */
    override operator fun invoke(card: Either<CreditCard, CreditCardTemp>) =
            when (card) {
                is Either.Right -> card.b.id == selectedId
                is Either.Left -> card.a.id == selectedId
            }

}

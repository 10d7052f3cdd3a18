/*
 * Pairs a card with the cvvNumber of the first row in a list whose referenceId matches that card's
 * id. The id is read from whichever side of the Either holds the card.
 */
package ca.lorsazo.customer.features.checkout.ui.payment

import arrow.core.Either
import arrow.core.Option
import arrow.core.Some
import arrow.core.toOption

import ca.lorsazo.customer.features.checkout.model.CreditCardTemp
import ca.lorsazo.customer.payment.api.model.CreditCard

import arrow.syntax.collections.firstOption

internal object CvvLookup : (Pair<Either<CreditCard, CreditCardTemp>, List<PaymentCreditCardRow>>) ->
        Pair<Either<CreditCard, CreditCardTemp>, Option<Any?>> {

    override operator fun invoke(pair: Pair<Either<CreditCard, CreditCardTemp>, List<PaymentCreditCardRow>>):
            Pair<Either<CreditCard, CreditCardTemp>, Option<Any?>> {
        val (eitherCard, cards) = pair

        fun eitherCardId() = when (eitherCard) {
            is Either.Right -> eitherCard.b.id
            is Either.Left -> eitherCard.a.id
        }

        // toOption turns a null id into None. A None from either step passes through both lets
        // unchanged, so the second element is None when the id is null or no row matches.
        val cvv = eitherCardId().toOption().let {
            when (it) {
                is Some -> cards.firstOption(CardIdMatcher(it.t))
                else -> it
            }
        }.let {
            when (it) {
                is Some -> (it.t as PaymentCreditCardRow).cvvNumber
                else -> it
            }
        }

        // The input card is returned unchanged next to the lookup result, so later steps still see
        // which card was looked up.
        return Pair(eitherCard, cvv)
    }
}

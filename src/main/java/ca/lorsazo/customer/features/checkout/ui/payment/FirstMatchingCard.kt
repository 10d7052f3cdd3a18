/*
 * Takes a selected id and a list of cards and returns the first card whose id matches, wrapped in
 * an Option. It returns None when the list is empty or nothing matches.
 */
package ca.lorsazo.customer.features.checkout.ui.payment

import arrow.core.Either
import arrow.core.Option
import arrow.core.Tuple2

import ca.lorsazo.customer.features.checkout.model.CreditCardTemp
import ca.lorsazo.customer.payment.api.model.CreditCard

import arrow.syntax.collections.firstOption

internal object FirstMatchingCard : (Tuple2<String, List<Either<CreditCard, CreditCardTemp>>>) ->
        Option<Either<CreditCard, CreditCardTemp>> {

    override operator fun invoke(tuple: Tuple2<String, List<Either<CreditCard, CreditCardTemp>>>):
            Option<Either<CreditCard, CreditCardTemp>> {
        val (id, cards) = tuple
        // When several cards share the id, the earliest one in the list wins.
        return cards.firstOption(CardMatchesSelectedId(id))
    }
}

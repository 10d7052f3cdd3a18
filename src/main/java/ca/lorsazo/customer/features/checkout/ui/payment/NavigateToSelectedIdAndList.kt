/*
 * RxJava BiFunction that joins a selected id and a card list into a Tuple2. This is the input
 * shape FirstMatchingCard destructures to find the selected card.
 */
package ca.lorsazo.customer.features.checkout.ui.payment

import arrow.core.Either
import arrow.core.Tuple2

import ca.lorsazo.customer.features.checkout.model.CreditCardTemp
import ca.lorsazo.customer.payment.api.model.CreditCard

import io.reactivex.functions.BiFunction

class NavigateToSelectedIdAndList : BiFunction<String, List<Either<CreditCard, CreditCardTemp>>,
        Tuple2<String, List<Either<CreditCard, CreditCardTemp>>>> {
    override fun apply(p1: String, p2: List<Either<CreditCard, CreditCardTemp>>) = Tuple2(p1, p2)
}

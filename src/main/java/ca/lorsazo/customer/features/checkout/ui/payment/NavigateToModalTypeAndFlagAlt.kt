/*
 * Builds the same modal type and flag Tuple2 as NavigateToModalTypeAndFlag. Here the first
 * argument is a selected id with a card list, and its value is discarded.
 */
package ca.lorsazo.customer.features.checkout.ui.payment

import arrow.core.Either
import arrow.core.Tuple2

import ca.lorsazo.customer.features.checkout.model.CreditCardTemp
import ca.lorsazo.customer.payment.api.model.CreditCard

import io.reactivex.functions.Function3

class NavigateToModalTypeAndFlagAlt :
        Function3<Pair<String, List<Either<CreditCard, CreditCardTemp>>>, PaymentModalType, Boolean, Tuple2<PaymentModalType, Boolean>> {
    override fun apply(p1: Pair<String, List<Either<CreditCard, CreditCardTemp>>>, p2: PaymentModalType,
                       p3: Boolean) =
            Tuple2(p2, p3)
}

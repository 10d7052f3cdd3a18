/*
 * Works like NavigateToOptionOfLatest, but passes through an optional card that may be either a
 * saved CreditCard or a CreditCardTemp. The modal type and flag tuple is ignored.
 */
package ca.lorsazo.customer.features.checkout.ui.payment

import arrow.core.Either
import arrow.core.Option
import arrow.core.Tuple2

import ca.lorsazo.customer.features.checkout.model.CreditCardTemp
import ca.lorsazo.customer.payment.api.model.CreditCard

import io.reactivex.functions.BiFunction

class NavigateToOptionOfLatestAlt : BiFunction<Tuple2<PaymentModalType, Boolean>,
        Option<Either<CreditCard, CreditCardTemp>>, Option<Either<CreditCard, CreditCardTemp>>> {
    override fun apply(p1: Tuple2<PaymentModalType, Boolean>,
                       p2: Option<Either<CreditCard, CreditCardTemp>>): Option<Either<CreditCard, CreditCardTemp>> =
            p2
}

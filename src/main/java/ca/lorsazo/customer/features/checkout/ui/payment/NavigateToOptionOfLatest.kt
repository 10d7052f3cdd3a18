/*
 * RxJava BiFunction that returns the optional temporary card as given and ignores the modal type
 * and flag tuple.
 */
package ca.lorsazo.customer.features.checkout.ui.payment

import arrow.core.Option
import arrow.core.Tuple2

import ca.lorsazo.customer.features.checkout.model.CreditCardTemp

import io.reactivex.functions.BiFunction

class NavigateToOptionOfLatest : BiFunction<Tuple2<PaymentModalType, Boolean>, Option<CreditCardTemp>,
        Option<CreditCardTemp>> {

    override fun apply(p1: Tuple2<PaymentModalType, Boolean>, p2: Option<CreditCardTemp>) =
            p2

}

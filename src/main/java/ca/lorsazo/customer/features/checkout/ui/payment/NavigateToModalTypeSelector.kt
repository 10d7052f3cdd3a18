/*
 * RxJava BiFunction that returns the modal type unchanged and ignores the navigation and temporary
 * card pair.
 */
package ca.lorsazo.customer.features.checkout.ui.payment

import arrow.core.Option

import ca.lorsazo.customer.features.checkout.model.CreditCardTemp

import io.reactivex.functions.BiFunction

class NavigateToModalTypeSelector : BiFunction<Pair<CheckoutPaymentNavigation,
        Option<CreditCardTemp>>, PaymentModalType, PaymentModalType> {
    override fun apply(p1: Pair<CheckoutPaymentNavigation, Option<CreditCardTemp>>, p2: PaymentModalType) =
            p2
}

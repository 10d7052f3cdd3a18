/*
 * RxJava Function3 combiner that packs the modal type and the Boolean flag into a Tuple2. The
 * navigation and temporary card pair in the first argument is ignored, so only its emission
 * matters to the combined stream.
 */
package ca.lorsazo.customer.features.checkout.ui.payment

import arrow.core.Option
import arrow.core.Tuple2

import ca.lorsazo.customer.features.checkout.model.CreditCardTemp

import io.reactivex.functions.Function3

class NavigateToModalTypeAndFlag : Function3<Pair<CheckoutPaymentNavigation, Option<CreditCardTemp>>,
        PaymentModalType, Boolean, Tuple2<PaymentModalType, Boolean>> {
    override fun apply(p1: Pair<CheckoutPaymentNavigation, Option<CreditCardTemp>>, p2: PaymentModalType,
                       p3: Boolean) =
            Tuple2(p2, p3)
}

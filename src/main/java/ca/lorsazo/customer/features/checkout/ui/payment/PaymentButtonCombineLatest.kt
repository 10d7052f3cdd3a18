/*
 * Lets an RxJava six-source combine pack its latest values into an Arrow Tuple6 of payment type,
 * four flags and an Option, returned as the caller's result type R.
 */
package ca.lorsazo.customer.features.checkout.ui.payment

import arrow.core.Option
import arrow.core.Tuple6
import io.reactivex.functions.Function6

class PaymentButtonCombineLatest<T1 : Any, T2 : Any, T3 : Any, T4 : Any, T5 : Any, T6 : Any, R : Any> : Function6<T1, T2, T3, T4, T5, T6, R> {

    @Suppress("UNCHECKED_CAST")
    override fun apply(
            t1: T1,
            t2: T2,
            t3: T3,
            t4: T4,
            t5: T5,
            t6: T6
    ): R = Tuple6<PaymentModalType, Boolean, Boolean, Boolean, Boolean, Option<*>>(
            a = t1 as PaymentModalType,
            b = t2 as Boolean,
            c = t3 as Boolean,
            d = t4 as Boolean,
            e = t5 as Boolean,
            f = t6 as Option<*>
    ) as R
}

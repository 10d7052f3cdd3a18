/*
 * Packs four combined stream values into the Tuple4 of payment type and three ints that
 * ProgressPercentMapper reads.
 */
package ca.lorsazo.customer.features.checkout.ui.payment

import arrow.core.Tuple4
import io.reactivex.functions.Function4

/**
 * Casts throw ClassCastException if any source emits the wrong type.
 */
class ViewStateCombiner<T1 : Any, T2 : Any, T3 : Any, T4 : Any, R : Any> : Function4<T1, T2, T3, T4, R> {
    @Suppress("UNCHECKED_CAST")
    override fun apply(
            t1: T1,
            t2: T2,
            t3: T3,
            t4: T4
    ): R = Tuple4<PaymentModalType, Int, Int, Int>(
            a = t1 as PaymentModalType,
            b = t2 as Int,
            c = t3 as Int,
            d = t4 as Int
    ) as R
}

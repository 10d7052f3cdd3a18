/*
 * Packs six Boolean flags into a Tuple6 in argument order, so the first flag lands in position a
 * and the sixth in position f, which lets six streams be combined into one value.
 */
package ca.lorsazo.customer.features.checkout.ui

import arrow.core.Tuple6
import io.reactivex.functions.Function6

class LoadingPaymentSubscriptionsCombiner<T1, T2, T3, T4, T5, T6, R> :
    Function6<Boolean, Boolean, Boolean, Boolean, Boolean, Boolean, Tuple6<Boolean, Boolean, Boolean, Boolean, Boolean, Boolean>> {

    override fun apply(
        bool: Boolean,
        bool2: Boolean,
        bool3: Boolean,
        bool4: Boolean,
        bool5: Boolean,
        bool6: Boolean
    ): Tuple6<Boolean, Boolean, Boolean, Boolean, Boolean, Boolean> {
        return Tuple6(bool, bool2, bool3, bool4, bool5, bool6)
    }
}

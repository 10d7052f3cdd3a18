/*
 * Packs five loading flags into one Tuple5 so that AnyLoadingPredicate can test them together.
 */
package ca.lorsazo.customer.view.checkout

import arrow.core.Tuple5

import io.reactivex.functions.Function5

class LoadingTupleCombiner : Function5<Boolean,
        Boolean,
        Boolean,
        Boolean,
        Boolean,
        Tuple5<Boolean, Boolean, Boolean, Boolean, Boolean>> {
    override fun apply(a: Boolean,
                       b: Boolean,
                       c: Boolean,
                       d: Boolean,
                       e: Boolean
    ): Tuple5<Boolean, Boolean, Boolean, Boolean, Boolean> {
        // Argument order is kept, so a becomes the first element and e the fifth.
        return Tuple5(a, b, c, d, e)
    }
}

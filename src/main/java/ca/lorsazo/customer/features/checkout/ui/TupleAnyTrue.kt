/*
 * Returns true when at least one of a Tuple6's six flags is true by listing the flags and checking
 * whether true is among them, so an all-false tuple yields false.
 */
package ca.lorsazo.customer.features.checkout.ui

import arrow.core.Tuple6
import ca.lorsazo.customer.reactive.toList
import kotlin.jvm.internal.Lambda

internal class TupleAnyTrue :
    Lambda<Boolean>(1), Function1<Tuple6<Boolean, Boolean, Boolean, Boolean, Boolean, Boolean>, Boolean> {

    override fun invoke(tuple: Tuple6<Boolean, Boolean, Boolean, Boolean, Boolean, Boolean>): Boolean {
        return tuple.toList().contains(true)
    }

    companion object {
        @JvmField
        val INSTANCE = TupleAnyTrue()
    }
}

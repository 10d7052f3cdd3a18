/*
 * Yields true only when the first flag is false and the second is true.
 */
package ca.lorsazo.customer.view

import io.reactivex.functions.Function

import kotlin.Pair

object NotFailedAndValid : Function<Pair<Boolean, Boolean>, Boolean> {
    override fun apply(it: Pair<Boolean, Boolean>): Boolean = !it.first && it.second
}

/*
 * Turns a pair of flags into a two-element list, keeping the first flag before the second.
 */
package ca.lorsazo.customer.view

import io.reactivex.functions.Function

import kotlin.Pair

object PairToList : Function<Pair<Boolean, Boolean>, List<Boolean>> {
    override fun apply(it: Pair<Boolean, Boolean>): List<Boolean>
        = it.toList()
}

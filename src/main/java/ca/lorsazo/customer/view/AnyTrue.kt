/*
 * Reduces a list of flags to true if any is true; an empty list gives false.
 */
package ca.lorsazo.customer.view

import io.reactivex.functions.Function

object AnyTrue : Function<List<Boolean>, Boolean> {
    override fun apply(it: List<Boolean>): Boolean = it.contains(true)
}

/*
 * Maps any Unit emission to false, whatever the input.
 */
package ca.lorsazo.customer.view

import io.reactivex.functions.Function

object AlwaysFalseMapper : Function<Unit, Boolean> {
    override fun apply(it: Unit): Boolean = false
}

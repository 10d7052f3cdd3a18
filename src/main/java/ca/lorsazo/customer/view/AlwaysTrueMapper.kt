/*
 * Maps any Unit emission to true, whatever the input.
 */
package ca.lorsazo.customer.view

import io.reactivex.functions.Function

object AlwaysTrueMapper : Function<Unit, Boolean> {
    override fun apply(it: Unit): Boolean = true
}

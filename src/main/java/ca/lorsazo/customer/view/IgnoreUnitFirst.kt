/*
 * Maps Unit to Unit; the body does no work.
 */
package ca.lorsazo.customer.view

import io.reactivex.functions.Function

object IgnoreUnitFirst : Function<Unit, Unit> {

    override fun apply(it: Unit) {
    }
}

/*
 * Maps any Unit input to the single YourAccountNavigation.Start value, ignoring the input.
 */
package ca.lorsazo.customer.view

import io.reactivex.functions.Function
import kotlin.Unit

internal object StartMapper : Function<Unit, YourAccountNavigation.Start> {
    override fun apply(value: Unit) = YourAccountNavigation.Start
}

/*
 * Maps any Unit input to the single YourAccountNavigation.Back value, ignoring the input.
 */
package ca.lorsazo.customer.view

import io.reactivex.functions.Function
import kotlin.Unit

internal object BackMapper : Function<Unit, YourAccountNavigation.Back> {
    override fun apply(value: Unit) = YourAccountNavigation.Back
}

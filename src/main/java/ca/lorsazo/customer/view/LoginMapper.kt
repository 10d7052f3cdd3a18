/*
 * Maps any Unit input to the single YourAccountNavigation.Login value, ignoring the input.
 */
package ca.lorsazo.customer.view

import io.reactivex.functions.Function
import kotlin.Unit

internal object LoginMapper : Function<Unit, YourAccountNavigation.Login> {
    override fun apply(value: Unit) = YourAccountNavigation.Login
}

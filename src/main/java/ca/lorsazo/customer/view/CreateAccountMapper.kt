/*
 * Maps any Unit input to the fixed YourAccountNavigation.CreateAccount value, ignoring the input
 * itself.
 */
package ca.lorsazo.customer.view

import io.reactivex.functions.Function
import kotlin.Unit

internal object CreateAccountMapper : Function<Unit, YourAccountNavigation.CreateAccount> {
    override fun apply(value: Unit) = YourAccountNavigation.CreateAccount
}

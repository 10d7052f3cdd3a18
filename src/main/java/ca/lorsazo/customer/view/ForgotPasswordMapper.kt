/*
 * Maps a Unit-and-Customer pair to ForgotPassword navigation; neither the Unit nor the Customer
 * changes the result.
 */
package ca.lorsazo.customer.view

import ca.lorsazo.customer.model.Customer
import io.reactivex.functions.Function
import kotlin.Pair
import kotlin.Unit

internal object ForgotPasswordMapper : Function<Pair<Unit, Customer>, YourAccountNavigation.ForgotPassword> {
    override fun apply(value: Pair<Unit, Customer>) = YourAccountNavigation.ForgotPassword
}

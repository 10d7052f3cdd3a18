/*
 * Maps a Unit-and-Customer pair to ChangePassword navigation; neither the Unit nor the Customer
 * changes the result.
 */
package ca.lorsazo.customer.view

import ca.lorsazo.customer.model.Customer
import io.reactivex.functions.Function
import kotlin.Pair
import kotlin.Unit

internal object ChangePasswordMapper : Function<Pair<Unit, Customer>, YourAccountNavigation.ChangePassword> {
    override fun apply(value: Pair<Unit, Customer>) = YourAccountNavigation.ChangePassword
}

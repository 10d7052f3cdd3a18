/*
 * Maps any Unit input to the fixed YourAccountNavigation.InviteFriends value, ignoring the input
 * itself.
 */
package ca.lorsazo.customer.view

import io.reactivex.functions.Function
import kotlin.Unit

internal object InviteFriendsMapper : Function<Unit, YourAccountNavigation.InviteFriends> {
    override fun apply(value: Unit) = YourAccountNavigation.InviteFriends
}

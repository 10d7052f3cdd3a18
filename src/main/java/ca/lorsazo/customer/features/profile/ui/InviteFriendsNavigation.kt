/*
 * Maps any Unit event to the InviteFriends navigation value; the input is never read.
 */
package ca.lorsazo.customer.features.profile.ui

import kotlin.Unit

internal object InviteFriendsNavigation : (Unit) -> ProfileNavigation.InviteFriends {
    override fun invoke(unit: Unit): ProfileNavigation.InviteFriends {
        return ProfileNavigation.InviteFriends
    }
}

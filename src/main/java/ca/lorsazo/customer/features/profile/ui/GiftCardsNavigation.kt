/*
 * Maps any Unit event to the GiftCards navigation value, ignoring the input.
 */
package ca.lorsazo.customer.features.profile.ui

import kotlin.Unit

internal object GiftCardsNavigation : (Unit) -> ProfileNavigation.GiftCards {
    override fun invoke(unit: Unit): ProfileNavigation.GiftCards {
        return ProfileNavigation.GiftCards
    }
}

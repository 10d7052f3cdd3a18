/*
 * Maps any Unit event to the ThemeSelection navigation value; the input is unused.
 */
package ca.lorsazo.customer.features.profile.ui

import kotlin.Unit

internal object ThemeSelectionNavigation : (Unit) -> ProfileNavigation.ThemeSelection {
    override fun invoke(unit: Unit): ProfileNavigation.ThemeSelection {
        return ProfileNavigation.ThemeSelection
    }
}

/*
 * Navigates with a direction, turning ActionReturn into an up navigation; any Throwable thrown
 * while navigating is logged and swallowed.
 */
package ca.lorsazo.customer.navigation

import androidx.navigation.NavController
import androidx.navigation.NavDirections
import ca.lorsazo.customer.logging.logs.Timber

fun NavController.navigateTo(directions: NavDirections) {
    try {
        when (directions) {
            is ActionReturn -> navigateUp()
            else -> navigate(directions)
        }
    } catch (error: Throwable) {
        Timber.e(error)
    }
}

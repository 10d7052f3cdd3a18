/*
 * Picks the destination for a deep-link view action, either Restaurants or Start, from the address
 * flag, the action's accountRequired and whether a customer exists.
 */
package ca.lorsazo.customer.features.splash.ui

import ca.lorsazo.customer.features.authentication.model.StartupInfo
import ca.lorsazo.customer.services.deeplink.DelayedAction

internal class ViewActionNavigation(
    private val hasAddress: Boolean,
    private val viewAction: DelayedAction.DeepLinkAction.View,
    private val info: StartupInfo
) : (Unit) -> SplashNavigation {

    /**
     * For example, with an address, accountRequired true and an empty customer the result is
     * Start, while accountRequired false gives Restaurants whatever the customer is.
     */
    override fun invoke(it: Unit): SplashNavigation {
        // Restaurants needs an address, and a customer when the action requires an account
        return if (hasAddress && (!hasAddress || !viewAction.accountRequired || !info.customer.isEmpty())) {
            SplashNavigation.Restaurants
        } else {
            SplashNavigation.Start
        }
    }
}

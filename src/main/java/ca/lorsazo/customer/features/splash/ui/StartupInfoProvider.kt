/*
 * Ignores the triple of Unit task results and returns the StartupInfo captured at construction, so
 * finishing the three tasks yields that info.
 */
package ca.lorsazo.customer.features.splash.ui

import ca.lorsazo.customer.features.authentication.model.StartupInfo

internal class StartupInfoProvider(private val info: StartupInfo) : (Triple<Unit, Unit, Unit>) -> StartupInfo {

    override fun invoke(it: Triple<Unit, Unit, Unit>): StartupInfo {
        return info
    }
}

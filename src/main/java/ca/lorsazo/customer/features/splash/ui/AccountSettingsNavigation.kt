/*
 * Maps a Unit signal to the Start splash destination, ignoring its input.
 */
package ca.lorsazo.customer.features.splash.ui

internal object AccountSettingsNavigation : (Unit) -> SplashNavigation {

    override fun invoke(it: Unit): SplashNavigation {
        return SplashNavigation.Start
    }
}

/*
 * Picks the splash destination from whether an address is known: Restaurants if it is, otherwise
 * Start.
 */
package ca.lorsazo.customer.features.splash.ui

internal class RestaurantsNavigation(private val hasAddress: Boolean) : (Unit) -> SplashNavigation {

    override fun invoke(it: Unit): SplashNavigation {
        return if (hasAddress) SplashNavigation.Restaurants else SplashNavigation.Start
    }
}

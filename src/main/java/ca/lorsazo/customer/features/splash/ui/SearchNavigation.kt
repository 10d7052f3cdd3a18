/*
 * Yields the Start splash destination for every Unit it is given.
 */
package ca.lorsazo.customer.features.splash.ui

internal object SearchNavigation : (Unit) -> SplashNavigation {

    override fun invoke(it: Unit): SplashNavigation {
        return SplashNavigation.Start
    }
}

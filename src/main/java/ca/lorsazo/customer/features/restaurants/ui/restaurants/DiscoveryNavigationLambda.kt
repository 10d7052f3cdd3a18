/*
 * Builds a stream that turns each discovery carousel navigation event from the fragment's view
 * model into NavDirections by passing it through DiscoveryNavigationDirections.
 */
package ca.lorsazo.customer.features.restaurants.ui.restaurants

import androidx.navigation.NavDirections
import ca.lorsazo.customer.features.discovery.ui.carousel.DiscoveryCarouselNavigation
import io.reactivex.Observable
import kotlin.jvm.internal.Lambda

/**
 * Maps the discovery carousel navigation events to navigation directions.
 */
internal class DiscoveryNavigationLambda(
    private val restaurantsFragment: RestaurantsFragment
) : Lambda<Observable<NavDirections>>(0), () -> Observable<NavDirections> {

    /**
     * The view model is read when this runs, not when the object is made, so invoke must wait
     * until discoveryCarouselVM can be read.
     */
    override fun invoke(): Observable<NavDirections> {
        val navigateTo: Observable<DiscoveryCarouselNavigation> =
            restaurantsFragment.discoveryCarouselVM.navigateTo
        val discoveryNavigationMapper = DiscoveryNavigationDirections
        // Events are mapped one by one in order; nothing is filtered, so each carousel event
        // yields exactly one direction.
        return navigateTo.map { discoveryNavigationMapper(it) }
    }
}

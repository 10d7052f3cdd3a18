/*
 * Builds a stream that maps each marketing tile navigation event from marketingVM into
 * NavDirections, using a mapper bound to the same fragment.
 */
package ca.lorsazo.customer.features.restaurants.ui.restaurants

import androidx.navigation.NavDirections
import ca.lorsazo.customer.features.restaurants.ui.tiles.MarketingTilesNavigation
import io.reactivex.Observable
import kotlin.jvm.internal.Lambda

/**
 * Maps the marketing tiles navigation events to navigation directions.
 */
internal class MarketingTilesNavigationLambda(
    private val restaurantsFragment: RestaurantsFragment
) : Lambda<Observable<NavDirections>>(0), () -> Observable<NavDirections> {

    override fun invoke(): Observable<NavDirections> {
        val navigateTo: Observable<MarketingTilesNavigation> = restaurantsFragment.marketingVM.navigateTo
        // A new mapper is built on each invoke; it holds the fragment so that it can check sign-in
        // state and queue deep links while events are being mapped.
        val marketingTilesNavigationMapper = MarketingTilesNavigationMapper(restaurantsFragment)
        return navigateTo.map { marketingTilesNavigationMapper(it) }
    }
}

/*
 * Builds a stream that turns each header navigation event, read from the fragment's
 * headerFragment, into NavDirections through HeaderNavigationMapper.
 */
package ca.lorsazo.customer.features.restaurants.ui.restaurants

import androidx.navigation.NavDirections
import ca.lorsazo.customer.features.home.ui.header.HeaderNavigation
import io.reactivex.Observable
import kotlin.jvm.internal.Lambda

/**
 * Maps the header navigation events to navigation directions.
 */
internal class HeaderNavigationLambda(
    private val restaurantsFragment: RestaurantsFragment
) : Lambda<Observable<NavDirections>>(0), () -> Observable<NavDirections> {

    override fun invoke(): Observable<NavDirections> {
        // headerFragment is read once, when invoke runs, so the stream stays tied to that header
        // instance even if the fragment later holds another.
        val navigateTo: Observable<HeaderNavigation> = restaurantsFragment.headerFragment.navigateTo
        val headerNavigationMapper = HeaderNavigationMapper
        return navigateTo.map { headerNavigationMapper(it) }
    }
}

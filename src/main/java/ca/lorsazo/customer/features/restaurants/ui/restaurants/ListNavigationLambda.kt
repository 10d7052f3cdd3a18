/*
 * Builds a stream that maps each navigation event from the fragment's list view model into
 * NavDirections through ListNavigationMapper.
 */
package ca.lorsazo.customer.features.restaurants.ui.restaurants

import androidx.navigation.NavDirections
import io.reactivex.Observable
import kotlin.jvm.internal.Lambda

/**
 * Maps the restaurant list navigation events to navigation directions.
 */
internal class ListNavigationLambda(
    private val restaurantsFragment: RestaurantsFragment
) : Lambda<Observable<NavDirections>>(0), () -> Observable<NavDirections> {

    /**
     * vm is read when invoke runs, so the returned stream follows the view model that exists at
     * that moment.
     */
    override fun invoke(): Observable<NavDirections> {
        val navigateTo: Observable<RestaurantsNavigation> = restaurantsFragment.vm.navigateTo
        val listNavigationMapper = ListNavigationMapper
        return navigateTo.map { listNavigationMapper(it) }
    }
}

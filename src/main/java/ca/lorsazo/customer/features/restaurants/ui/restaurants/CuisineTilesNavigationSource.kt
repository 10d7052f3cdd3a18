/*
 * Turns the fragment's cuisine navigation events into a stream of NavDirections.
 */
package ca.lorsazo.customer.features.restaurants.ui.restaurants

import androidx.navigation.NavDirections
import io.reactivex.Observable

internal class CuisineTilesNavigationSource(
        private val fragment: RestaurantsFragment
) : () -> Observable<NavDirections> {
    override fun invoke(): Observable<NavDirections> {
        // cuisinesVM is read on each invoke call, not at construction.
        return fragment.cuisinesVM.navigateTo
                .map(CuisineTilesNavigationDirections)
    }
}

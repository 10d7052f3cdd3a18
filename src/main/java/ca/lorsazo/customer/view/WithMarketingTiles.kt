/*
 * Pairs a restaurant list with the next marketing tiles list.
 */
package ca.lorsazo.customer.view

import arrow.core.Tuple2
import arrow.core.toT

import io.reactivex.Observable
import io.reactivex.functions.Function

internal class WithMarketingTiles(
    private val marketingTilesObs: Observable<List<MarketingTilesViewItem>>
) : Function<List<RestaurantsListItem>, Observable<Tuple2<List<RestaurantsListItem>, List<MarketingTilesViewItem>>>> {
    override fun apply(restaurantViews: List<RestaurantsListItem>) =
        marketingTilesObs.map { restaurantViews toT it }.take(1)
}

/*
 * Contract for the cuisine tiles screen: it streams the tile list, accepts tile and view-all
 * clicks through Consumers, and emits where to navigate next.
 */
package ca.lorsazo.customer.features.cuisine.ui.tiles

import ca.lorsazo.customer.base.viewmodel.AnalyticsViewModel
import ca.lorsazo.customer.features.cuisine.ui.CuisineViewPagerItem

import io.reactivex.Observable
import io.reactivex.functions.Consumer

abstract class CuisineTilesViewModel : AnalyticsViewModel() {
    abstract val items: Observable<List<CuisineViewPagerItem>>
    abstract val cuisineClicked: Consumer<CuisineViewPagerItem>
    abstract val viewAllClicked: Consumer<Unit>
    abstract val navigateTo: Observable<CuisineTilesNavigation>
}

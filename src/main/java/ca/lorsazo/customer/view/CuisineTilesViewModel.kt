/*
 * Cuisine tiles screen contract: items and navigation come out as streams, while tile and view-all
 * clicks go in as consumers.
 */
package ca.lorsazo.customer.view

import io.reactivex.Observable
import io.reactivex.functions.Consumer

abstract class CuisineTilesViewModel : AnalyticsViewModel() {
  abstract val items: Observable<List<CuisineViewPagerItem>>

  abstract val cuisineClicked: Consumer<CuisineViewPagerItem>
  abstract val navigateTo: Observable<CuisineTilesNavigation>
  abstract val viewAllClicked: Consumer<Unit>
}

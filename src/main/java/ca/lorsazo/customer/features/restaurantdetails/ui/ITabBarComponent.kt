/*
 * Declares a tab bar that takes restaurant menu data and group header scroll updates as Consumers.
 * It reports tab selections and the tab layout's scroll state as Observables.
 */
package ca.lorsazo.customer.features.restaurantdetails.ui

import ca.lorsazo.customer.view.restaurantdetails.TabStubs
import ca.lorsazo.customer.components.views.CustomTabLayout
import io.reactivex.Observable
import ca.lorsazo.customer.features.restaurants.model.RestaurantWithMenu
import io.reactivex.functions.Consumer

interface ITabBarComponent {
  val tabSelected: Observable<TabStubs>
  val restaurantsUpdated: Consumer<RestaurantWithMenu>
  val tabScrollState: Observable<CustomTabLayout.ScrollState>
  val scrollUpdated: Consumer<RestaurantDetailRow.GroupHeaderRow>
}

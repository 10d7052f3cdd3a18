/*
 * Describes a search bar as Rx inputs and outputs: callers push back and search clicks, restaurant
 * menus and the group header scrolled to into the Consumer properties, and read query text, tab
 * scroll state, selected tab and view mode from the Observables.
 */
package ca.lorsazo.customer.fragments.restaurantdetails

import ca.lorsazo.customer.features.restaurants.model.RestaurantWithMenu
import ca.lorsazo.customer.components.views.CustomTabLayout
import ca.lorsazo.customer.features.restaurantdetails.ui.RestaurantDetailRow
import ca.lorsazo.customer.view.restaurantdetails.TabStubs
import ca.lorsazo.customer.features.restaurantdetails.ui.SearchBarViewModes

import io.reactivex.Observable
import io.reactivex.functions.Consumer

interface SearchBarComponent {
    val backButtonClicked: Consumer<Unit>
    val restaurantsUpdated: Consumer<RestaurantWithMenu>
    val scrollUpdated: Consumer<RestaurantDetailRow.GroupHeaderRow>
    val searchButtonClicked: Consumer<Unit>
    val searchQuery: Observable<String>
    val tabScrollState: Observable<CustomTabLayout.ScrollState>
    val tabSelected: Observable<TabStubs>
    val viewMode: Observable<SearchBarViewModes>
}

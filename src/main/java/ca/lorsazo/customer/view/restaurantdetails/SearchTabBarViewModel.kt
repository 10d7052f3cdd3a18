/*
 * Declares the contract for the search and tab bar view model. Consumers take in UI events and
 * restaurant data, and Observables publish the state the view renders, such as tabs, visibility,
 * query and view mode. This abstract class holds no logic, so subclasses must supply the wiring
 * between them.
 */
package ca.lorsazo.customer.view.restaurantdetails

import ca.lorsazo.customer.model.Menu
import ca.lorsazo.customer.model.RestaurantWithMenu
import ca.lorsazo.customer.view.AnalyticsViewModel

import io.reactivex.Observable
import io.reactivex.functions.Consumer

abstract class SearchTabBarViewModel : AnalyticsViewModel() {

    // Input
    abstract val cancelButtonClicked: Consumer<Unit>
    abstract val restaurantsUpdated: Consumer<RestaurantWithMenu>
    /**
     * Receives the group header row the menu list has scrolled to.
     */
    abstract val scrollUpdated: Consumer<RestaurantDetailRow.GroupHeaderRow>
    abstract val searchQueryChanged: Consumer<String>
    abstract val showMenuButtonClicked: Consumer<Unit>
    abstract val tabClicked: Consumer<Int>
    abstract val updateMode: Consumer<ViewMode>

    // Output
    abstract val editTextFocused: Observable<Boolean>
    abstract val searchBarVisibility: Observable<Boolean>
    abstract val searchQuery: Observable<String>
    abstract val showMenuCategories: Observable<Menu>
    abstract val selectedTabUpdated: Observable<Int>
    abstract val tabBarOptions: Observable<List<TabStubs>>
    abstract val tabBarVisibility: Observable<Boolean>
    abstract val tabSelected: Observable<TabStubs>
    abstract val viewMode: Observable<ViewMode>

}

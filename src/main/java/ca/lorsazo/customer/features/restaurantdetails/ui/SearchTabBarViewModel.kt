/*
 * Abstract contract for a tab bar view model with search, built on AnalyticsViewModel. Inputs are
 * Consumers, while menus, tab options and tab selections come out as Observables.
 */
package ca.lorsazo.customer.features.restaurantdetails.ui

import ca.lorsazo.customer.view.restaurantdetails.TabStubs
import ca.lorsazo.customer.base.viewmodel.AnalyticsViewModel
import ca.lorsazo.customer.features.restaurantdetails.model.Menu
import io.reactivex.Observable
import io.reactivex.functions.Consumer

abstract class SearchTabBarViewModel : AnalyticsViewModel() {
    /**
     * With a star-projected Consumer, callers cannot call accept with any value until they cast it
     * to a concrete type.
     */
    abstract val scrollUpdated: Consumer<*>
    abstract val restaurantsUpdated: Consumer<*>
    abstract val showMenuCategories: Observable<Menu>
    abstract val updateMenuCategories: Observable<Menu>
    abstract val showMenuButtonClicked: Consumer<*>
    abstract val tabClicked: Consumer<*>
    abstract val tabBarOptions: Observable<List<TabStubs>>
    abstract val tabSelected: Observable<TabStubs>
    abstract val selectedTabUpdated: Observable<Int>
}

/*
 * Declares the reactive contract between the restaurant list sheet and its host, with inputs as
 * Consumers and outputs as Observables. The fragment and row holder directly use restaurants,
 * dismissDialog and restaurantClicked.
 */
package ca.lorsazo.customer.features.pickup.ui

import ca.lorsazo.customer.base.viewmodel.DisposableViewModel
import ca.lorsazo.customer.features.restaurants.data.RestaurantViewItem
import ca.lorsazo.customer.shim.restaurant.RestaurantSummary
import io.reactivex.Observable
import io.reactivex.functions.Consumer

abstract class RestaurantListDialogViewModel : DisposableViewModel() {
    abstract val title: Observable<String>
    abstract val restaurants: Observable<List<RestaurantViewItem>>
    abstract val restaurantsAvailable: Consumer<List<RestaurantSummary>>
    abstract val restaurantSelected: Observable<RestaurantSummary>
    abstract val restaurantClicked: Consumer<RestaurantViewItem>
    /**
     * The fragment dismisses the sheet on every emission.
     */
    abstract val dismissDialog: Observable<Unit>
    abstract val closeButtonClicked: Consumer<Unit>
}

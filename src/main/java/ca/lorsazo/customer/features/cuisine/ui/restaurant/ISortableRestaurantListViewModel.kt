/*
 * Declares the contract between the sortable restaurant list screen and its view model: consumers
 * take UI events in, and observables push state and navigation out. The base constructor fixes the
 * analytics screen to the cuisine screen. Implementations supply every stream; only emptyState is
 * held here, as LiveData.
 */
package ca.lorsazo.customer.features.cuisine.ui.restaurant

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.MutableLiveData
import arrow.core.Tuple2
import ca.lorsazo.customer.analytics.events.Screen
import ca.lorsazo.customer.base.viewmodel.ScreenViewModel
import ca.lorsazo.customer.features.cuisine.model.RestaurantsPayload
import ca.lorsazo.customer.shim.restaurant.RestaurantSummary
import com.jakewharton.rxrelay2.Relay
import io.reactivex.Observable
import io.reactivex.functions.Consumer

abstract class ISortableRestaurantListViewModel:ScreenViewModel(Screen.CUISINE) {
    //  region Inputs
    abstract val filterButtonClicked: Consumer<Unit>
    /**
     * This is a relay rather than a plain consumer, so row view holders can push a restaurant with
     * its bound adapter position while implementations also subscribe to it.
     */
    abstract val restaurantClicked: Relay<Pair<RestaurantSummary, Int>>
    abstract val goBackToRestaurantsClicked: Consumer<Unit>
    abstract val backPressed: Consumer<Unit>
    abstract val refreshRestaurantClicked: Consumer<Unit>
    abstract val scrollChanged: Consumer<Int>
    /**
     * Receives lifecycle events of the hosting fragment.
     */
    abstract val fragmentLifeCycleState: Consumer<Lifecycle.Event>
    abstract val screenViewed: Consumer<Unit>
    abstract val displayedStubs: Consumer<List<RestaurantSummary>>
    abstract val cartButtonVisibility: Consumer<Boolean>

    // endregion

    // region Outputs & Bindings
    abstract val loadingVisibility: Observable<Boolean>
    abstract val errorVisibility: Observable<Boolean>
    /**
     * Unlike the other outputs, this is LiveData held by the base class. It may be null.
     */
    val emptyState = MutableLiveData<SortableRestaurantListState?>()
    abstract val emptyStateText: Observable<String>
    abstract val scrollWithOffset: Observable<Tuple2<Int, Int>>
    abstract val restaurants: Observable<RestaurantsPayload>
    abstract val marginItemDecoration: Observable<Boolean>
    abstract fun trackVoteForMtAreaButtonClick(screenName: String)
    abstract fun trackEmptyStateViewed(screenName: String)
    abstract val filterButtonPadding: Observable<Int>
    abstract val navigateTo: Observable<SortableRestaurantListNavigation>
    // endregion
}

/*
 * Contract between the discovery carousel screen and its logic, reported under the discovery
 * carousel screen for analytics. Observables are outputs the view subscribes to for list data,
 * visibility flags, padding, scrolling and navigation. Consumers are inputs the view pushes its
 * events into: clicks, lifecycle events, scroll changes, back presses and the stubs it shows.
 */
package ca.lorsazo.customer.features.discovery.ui.restaurant

import androidx.lifecycle.Lifecycle
import arrow.core.Tuple2
import ca.lorsazo.customer.analytics.events.Screen
import ca.lorsazo.customer.base.viewmodel.ScreenViewModel
import ca.lorsazo.customer.features.cuisine.model.RestaurantsPayload
import ca.lorsazo.customer.features.restaurants.model.Carousel
import ca.lorsazo.customer.shim.restaurant.RestaurantSummary
import com.jakewharton.rxrelay2.Relay
import io.reactivex.Observable
import io.reactivex.functions.Consumer

abstract class AllDiscoveryRestaurantsViewModel : ScreenViewModel(Screen.DISCOVERY_CAROUSEL) {

    abstract val restaurants: Observable<RestaurantsPayload>
    abstract val navigateTo: Observable<AllDiscoveryRestaurantsNavigation>
    abstract val loadingVisibility: Observable<Boolean>
    abstract val errorVisibility: Observable<Boolean>
    abstract val filterButtonPadding: Observable<Int>
    abstract val marginItemDecoration: Observable<Boolean>
    abstract val emptyStateVisibility: Observable<Boolean>
    abstract val emptyStateText: Observable<String>
    abstract val scrollWithOffset: Observable<Tuple2<Int, Int>>
    abstract val carouselState: Consumer<Carousel>

    abstract val cartButtonVisibility: Consumer<Boolean>

    abstract val refreshRestaurantClicked: Consumer<Unit>
    abstract val goBackToRestaurantsClicked: Consumer<Unit>
    abstract val fragmentLifeCycleState: Consumer<Lifecycle.Event>

    abstract val backPressed: Consumer<Unit>
    abstract val filterButtonClicked: Consumer<Unit>
    abstract val scrollChanged: Consumer<Int>
    abstract val displayedStubs: Consumer<List<String>>
    /**
     * Kept as a Relay, which is both a Consumer and an Observable, so row holders can push clicks
     * into it and an implementation can observe them; each click carries the restaurant and its
     * adapter position.
     */
    abstract val restaurantClicked: Relay<Pair<RestaurantSummary, Int>>
    abstract val screenViewed: Consumer<Unit>
}

/*
 * Declares the cuisine screen's view model contract, tied to Screen.CUISINE through
 * ScreenViewModel. Consumers take events from the view, and Observables carry the state the view
 * renders. Navigation leaves only through navigateTo as CuisineViewNavigation values.
 */
package ca.lorsazo.customer.view

import androidx.lifecycle.Lifecycle

import arrow.core.Tuple2

import ca.lorsazo.customer.model.RestaurantSummary
import ca.lorsazo.customer.services.analytics.Screen

import com.jakewharton.rxrelay2.Relay

import io.reactivex.Observable
import io.reactivex.functions.Consumer

abstract class CuisineViewModel : ScreenViewModel(Screen.CUISINE) {

    abstract val fragmentLifeCycleState: Consumer<Lifecycle.Event>

    abstract val screenViewed: Consumer<Unit>

    abstract val goBackToRestaurantsClicked: Consumer<Unit>

    abstract val restaurants: Observable<RestaurantsPayload>

    abstract val cartButtonVisibility: Consumer<Boolean>

    abstract val displayedStubs: Consumer<List<RestaurantSummary>>

    /**
     * As a Relay, it can both be fed and be observed, unlike the Consumer-only inputs.
     */
    abstract val restaurantClicked: Relay<Pair<RestaurantSummary, Int>>

    abstract val backPressed: Consumer<Unit>

    abstract val loadingVisibility: Observable<Boolean>

    abstract val errorVisibility: Observable<Boolean>

    abstract val emptyStateText: Observable<String>

    abstract val emptyStateVisibility: Observable<Boolean>

    abstract val refreshRestaurantClicked: Consumer<Unit>

    abstract val scrollChanged: Consumer<Int>

    abstract val scrollWithOffset: Observable<Tuple2<Int, Int>>

    abstract val marginItemDecoration: Observable<Boolean>

    abstract val navigateTo: Observable<CuisineViewNavigation>

    abstract val filterButtonClicked: Consumer<Unit>

    abstract val filterButtonPadding: Observable<Int>
}

/*
 * Turns each browse click into a RestaurantList navigation event. Clicks pushed into browseClicked
 * enter browseClickedRelay, are mapped in init, and are re-emitted on navigateToRelay. Subscribers
 * to navigateTo receive those events on the injected scheduler.
 */
package ca.lorsazo.customer.features.favourites.ui

import ca.lorsazo.customer.features.restaurants.data.RestaurantSortingService
import ca.lorsazo.customer.features.restaurants.data.RestaurantTileFormatter
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.plusAssign
import kotlin.Unit

class ViewAllFavouritesViewModelImpl(
    val sortingService: RestaurantSortingService,
    val restaurantTileFormatter: RestaurantTileFormatter,
    val scheduler: Scheduler,
) : ViewAllFavouritesViewModel() {

    private val browseClickedRelay = PublishRelay.create<Unit>()
    private val navigateToRelay = PublishRelay.create<ViewAllFavouritesNavigation>()

    init {
        // The subscription is added to the inherited disposables. PublishRelay keeps no last
        // value, so an event emitted before anyone subscribes to navigateTo is not replayed to
        // later subscribers.
        disposables += browseClickedRelay
                .map { ViewAllFavouritesNavigation.RestaurantList }
                .subscribe(navigateToRelay)
    }

    override val browseClicked: Consumer<Unit> = browseClickedRelay

    override val navigateTo: Observable<ViewAllFavouritesNavigation> = navigateToRelay.observeOn(scheduler)
}

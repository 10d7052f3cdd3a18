/*
 * Supplies the tiles and navigation events for a screen that lists every cuisine. Cuisines from
 * restaurantService.allCuisines are pushed into a replaying relay, and viewAllCuisineTiles filters
 * them to displayable ones, maps them to tile stubs and delivers them on the injected scheduler.
 * Clicks fed into cuisineClicked become SearchCuisine navigation events on navigateTo, and each
 * clicked title is also captured as an analytics event. The navigation and tile subscriptions are
 * added to disposables.
 */
package ca.lorsazo.customer.features.cuisine.ui.viewall

import arrow.core.left
import arrow.core.right
import arrow.core.toOption

import ca.lorsazo.customer.analytics.events.GoogleTagManager
import ca.lorsazo.customer.features.cuisine.model.Cuisine
import ca.lorsazo.customer.features.cuisine.ui.restaurant.SortableRestaurantListParams
import ca.lorsazo.customer.features.restaurants.data.RestaurantService
import ca.lorsazo.customer.features.restaurants.model.RestaurantSearch

import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import com.lorretor.lorsazo_android.R

import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.plusAssign

class ViewAllCuisinesViewModelImpl(
    restaurantService: RestaurantService,
    val scheduler: Scheduler,
) : ViewAllCuisinesViewModel() {

    /**
     * A BehaviorRelay replays the latest list, so a view that subscribes after the service has
     * emitted still receives tiles.
     */
    private val cuisineTilesRelay: BehaviorRelay<List<Cuisine>> = BehaviorRelay.create()

    private val cuisineClickedRelay = PublishRelay.create<Cuisine>()
    /**
     * PublishRelay does not replay, so a navigation event emitted while nothing observes
     * navigateTo is lost.
     */
    private val navigateToRelay = PublishRelay.create<ViewAllCuisinesNavigation>()

    override val cuisineClicked: Consumer<Cuisine> = cuisineClickedRelay
    /**
     * The filter and mapping run again for each subscriber on every list emission, and only
     * delivery downstream is moved to the scheduler.
     */
    override val viewAllCuisineTiles: Observable<List<ViewAllCuisineTileViewStub>> =
        cuisineTilesRelay
            .map { cuisines -> makeDisplayable(cuisines.filter { it.isDisplayable() }) }
            .observeOn(scheduler)
    override val navigateTo: Observable<ViewAllCuisinesNavigation> = navigateToRelay.observeOn(scheduler)

    init {
        viewCreatedRelay.trigger(GoogleTagManager.View.CuisinePage)

        // region Navigation
        disposables += cuisineClickedRelay
            .map {
                // Each clicked cuisine is wrapped as a restaurant search so the next screen can
                // list restaurants for it.
                ViewAllCuisinesNavigation.SearchCuisine(
                    SortableRestaurantListParams(
                        RestaurantSearch(it)
                    )
                )
            }.subscribe(navigateToRelay)
        // endregion

        // tiles
        disposables += restaurantService.allCuisines
            .subscribe(cuisineTilesRelay)

        // Every click emits its title to capture as a tile-clicked analytics event.
        cuisineClickedRelay
            .map { it.title }
            .let { it.capture { title -> GoogleTagManager.Capture.ViewAllCuisinesTileClicked(title!!) } }
    }

    /**
     * The tile's image is an Either: Left holds a drawable resource id and Right holds the
     * background URL string, so the view must handle both.
     */
    internal fun makeDisplayable(cuisines: List<Cuisine>): List<ViewAllCuisineTileViewStub> =
        cuisines.map { cuisine ->
            ViewAllCuisineTileViewStub(
                cuisine.title,
                // Falls back to the pattern drawable when the cuisine has no background image
                cuisine.backgroundUrl.toOption()
                    .fold(
                        { R.drawable.skip_pattern.left() },
                        { it.right() },
                    ),
                cuisine,
            )
        }
}

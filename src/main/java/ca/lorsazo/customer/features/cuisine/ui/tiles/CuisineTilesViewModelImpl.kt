/*
 * Builds the cuisine tiles from restaurant data and turns tile and view-all clicks into navigation
 * events. Once a Success restaurant state arrives, the filtered cuisines are mapped to tiles and
 * pushed into the items relay. The view pushes clicks into the two click consumers, which are
 * mapped to navigation values and sent through one shared navigation relay. Both outputs are
 * delivered on the injected scheduler.
 */
package ca.lorsazo.customer.features.cuisine.ui.tiles

import ca.lorsazo.customer.analytics.events.GoogleTagManager
import ca.lorsazo.customer.core_android.utils.Resources
import ca.lorsazo.customer.features.cuisine.ui.CuisineViewPagerItem
import ca.lorsazo.customer.features.cuisine.ui.restaurant.SortableRestaurantListParams
import ca.lorsazo.customer.features.restaurants.data.RestaurantService
import ca.lorsazo.customer.features.restaurants.data.RestaurantSummariesState
import ca.lorsazo.customer.features.restaurants.model.RestaurantSearch
import ca.lorsazo.customer.features.restaurants.model.RestaurantSearchQuery
import ca.lorsazo.customer.features.restaurants.model.RestaurantSearchType

import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import com.lorretor.lorsazo_android.R

import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.plusAssign

class CuisineTilesViewModelImpl(
    val resources: Resources,
    val restaurantService: RestaurantService,
    val scheduler: Scheduler
) : CuisineTilesViewModel() {

    /**
     * Starts as an empty list, so a subscriber sees an empty tile list before loading finishes and
     * later gets the latest list replayed.
     */
    private val itemsRelay: BehaviorRelay<List<CuisineViewPagerItem>> = BehaviorRelay.createDefault(emptyList())
    /**
     * Publish relays replay nothing, so a click or navigation emitted while nobody subscribes is
     * lost.
     */
    private val cuisineClickedRelay: PublishRelay<CuisineViewPagerItem> = PublishRelay.create()
    private val viewAllClickedRelay: PublishRelay<Unit> = PublishRelay.create()
    private val navigateToRelay: PublishRelay<CuisineTilesNavigation> = PublishRelay.create()

    /**
     * observeOn only moves delivery to the scheduler; the upstream work runs wherever the service
     * emits.
     */
    override val items: Observable<List<CuisineViewPagerItem>> = itemsRelay.observeOn(scheduler)
    /**
     * The relays themselves are exposed as Consumers, so the view can push clicks in without
     * gaining access to the navigation output.
     */
    override val cuisineClicked: Consumer<CuisineViewPagerItem> = cuisineClickedRelay
    override val viewAllClicked: Consumer<Unit> = viewAllClickedRelay
    override val navigateTo: Observable<CuisineTilesNavigation> = navigateToRelay.observeOn(scheduler)

    /**
     * Each subscription is added to disposables so it can be disposed with the view model.
     */
    init {
        // Build tiles from the filtered cuisines once restaurants have loaded
        disposables += restaurantService.restaurantsState
            .filter { it is RestaurantSummariesState.Success }
            .switchMap {
                // switchMap drops the previous cuisine stream on every new Success, and
                // non-success states are filtered out, so the tiles keep their last list.
                restaurantService.filteredCuisines
            }
            .map { cuisines ->
                cuisines.map { cuisine ->
                    CuisineViewPagerItem(cuisine.title, cuisine.backgroundUrl ?: resources.getResourceUrl(R.drawable.skip_pattern), cuisine)
                }
            }
            .subscribe(itemsRelay)

        // Listener for clicking on certain cuisine
        disposables += cuisineClickedRelay
            .doOnNext {
                // Tracking runs before the map, once for each clicked tile, using the tile name.
                trackEvent(GoogleTagManager.Capture.RestaurantCuisineTileClicked(it.name))
            }
            .map { cuisine ->
                CuisineTilesNavigation.RestaurantList(
                    SortableRestaurantListParams(
                        RestaurantSearch(RestaurantSearchQuery(cuisine.reference.title), RestaurantSearchType.CUISINE)
                    )
                )
            }
            .subscribe(navigateToRelay)

        // Listener for view all action
        disposables += viewAllClickedRelay.map { CuisineTilesNavigation.ViewAll }.subscribe(navigateToRelay)
        // View-all clicks do not call trackEvent in their pipeline; this engagement event is
        // passed to trigger on the same relay instead.
        viewAllClickedRelay.trigger(GoogleTagManager.Engagement.RestaurantViewAllCuisinesClicked)
    }
}

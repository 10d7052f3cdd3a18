/*
 * Builds the list of cuisine tiles and turns tile and "view all" clicks into navigation events.
 * Once the restaurant state reports success, the filtered cuisines are mapped to pager items and
 * pushed into a relay that replays the latest list. Clicks arrive through publish relays and are
 * merged into one navigation relay. Both outputs are observed on the injected scheduler, and every
 * subscription is added to disposables.
 */
package ca.lorsazo.customer.view

import arrow.core.getOrElse

import ca.lorsazo.customer.model.RestaurantSearch
import ca.lorsazo.customer.model.RestaurantSearchType
import ca.lorsazo.customer.services.Resources
import ca.lorsazo.customer.services.RestaurantService
import ca.lorsazo.customer.services.RestaurantSummariesState
import ca.lorsazo.customer.services.analytics.GoogleTagManager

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
     * Starts with an empty list so a new subscriber gets a value at once, before any cuisines
     * load.
     */
    private val itemsRelay = BehaviorRelay.createDefault<List<CuisineViewPagerItem>>(emptyList())
    private val cuisineClickedRelay = PublishRelay.create<CuisineViewPagerItem>()
    private val viewAllClickedRelay = PublishRelay.create<Unit>()
    private val navigateToRelay = PublishRelay.create<CuisineTilesNavigation>()

    override val items: Observable<List<CuisineViewPagerItem>> = itemsRelay.observeOn(scheduler)

    override val cuisineClicked: Consumer<CuisineViewPagerItem> = cuisineClickedRelay

    override val viewAllClicked: Consumer<Unit> = viewAllClickedRelay

    override val navigateTo: Observable<CuisineTilesNavigation> = navigateToRelay.observeOn(scheduler)

    init {
        // Non-success states are filtered out, so items keep the last list while loading or on
        // error. switchMap drops the previous cuisine stream each time a new Success arrives.
        disposables += restaurantService
            .getRestaurantsState()
            .filter { it is RestaurantSummariesState.Success }
            .switchMap { restaurantService.getFilteredCuisines() }
            .map { cuisines ->
                cuisines
                    .map { cuisine ->
                        CuisineViewPagerItem(
                            cuisine.title,
                            // Default pattern when the cuisine has no background image
                            cuisine.backgroundUrl.getOrElse {
                                resources.getResourceUrl(R.drawable.skip_pattern)
                            },
                            cuisine
                        )
                    }
            }
            .subscribe(itemsRelay)

        // The analytics event is sent before mapping, so it fires once per click even if no one
        // observes navigateTo.
        disposables += cuisineClickedRelay
            .doOnNext { trackEvent(GoogleTagManager.Capture.RestaurantCuisineTileClicked(it.name)) }
            .map {
                // The search uses the Cuisine's title from reference, not the tile's display name.
                CuisineTilesNavigation.RestaurantList(
                    CuisineParams(RestaurantSearch(it.reference.title, RestaurantSearchType.CUISINE))
                )
            }.subscribe(navigateToRelay)

        disposables += viewAllClickedRelay
            .map { CuisineTilesNavigation.ViewAll }
            .subscribe(navigateToRelay)

        trigger(viewAllClickedRelay, GoogleTagManager.Engagement.RestaurantViewAllCuisinesClicked)
    }
}

/*
 * Builds cuisine tiles from the cuisines loaded by the restaurant service, and turns cuisine
 * clicks into search navigation. Both outputs are delivered on the injected scheduler. Clicks go
 * into one publish relay that feeds both navigation and analytics. The fetched list is held in a
 * behavior relay.
 */
package ca.lorsazo.customer.view

import ca.lorsazo.customer.model.Cuisine
import ca.lorsazo.customer.model.RestaurantSearch
import ca.lorsazo.customer.services.RestaurantService
import ca.lorsazo.customer.services.analytics.GoogleTagManager
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import com.lorretor.lorsazo_android.R
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.plusAssign

class ViewAllCuisinesViewModelImpl(
    restaurantService: RestaurantService,
    val scheduler: Scheduler
) : ViewAllCuisinesViewModel() {

    /**
     * Because this is a behavior relay, each new subscriber to viewAllCuisineTiles gets the most
     * recent list straight away.
     */
    private val cuisineTilesRelay = BehaviorRelay.create<List<Cuisine>>()

    private val cuisineClickedRelay = PublishRelay.create<Cuisine>()
    private val navigateToRelay = PublishRelay.create<ViewAllCuisinesNavigation>()

    init {

        // Links the CuisinePage tag-manager view to viewCreatedRelay from the base class.
        trigger(
            viewCreatedRelay,
            GoogleTagManager.View.CuisinePage
        )

        // Each click becomes a SearchCuisine navigation that carries a RestaurantSearch for that
        // cuisine.
        disposables += cuisineClickedRelay
            .map { cuisine -> ViewAllCuisinesNavigation.SearchCuisine(CuisineParams(RestaurantSearch(cuisine))) }
            .subscribe(navigateToRelay)

        disposables += restaurantService.getAllCuisines()
            .subscribe(cuisineTilesRelay)

        // The title of each clicked cuisine is also sent to the tag manager as a tile-click
        // capture.
        cuisineClickedRelay
            .map { it.title }
            .capture { GoogleTagManager.Capture.ViewAllCuisinesTileClicked(it) }

    }

    override val cuisineClicked: Consumer<Cuisine> = cuisineClickedRelay

    /**
     * Cuisines that fail isDisplayable are removed before the tiles are built. The chain is not
     * shared, so each subscriber runs the mapping separately.
     */
    override val viewAllCuisineTiles: Observable<List<ViewAllCuisineTileViewStub>> = cuisineTilesRelay
        .map { cuisines ->
            makeDisplayable(cuisines.filter(Cuisine::isDisplayable))
        }
        .observeOn(scheduler)

    override val navigateTo: Observable<ViewAllCuisinesNavigation> = navigateToRelay
        .observeOn(scheduler)

    internal fun makeDisplayable(cuisines: List<Cuisine>): List<ViewAllCuisineTileViewStub> = cuisines.map {
        ViewAllCuisineTileViewStub(
            name = it.title,
            background = it.backgroundUrl.toEither { R.drawable.skip_pattern },
            reference = it
        )
    }
}

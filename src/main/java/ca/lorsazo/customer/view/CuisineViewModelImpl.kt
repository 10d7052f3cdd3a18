/*
 * Drives a restaurant list screen for one cuisine search in reactive style. UI events come in
 * through relays exposed as Consumers, and derived screen state goes out as Observables delivered
 * on the given scheduler. The main pipeline combines the restaurant load state with the current
 * sort option, toggles the loading and error flags, and turns the filtered, sorted restaurants
 * into list items, with an optional sponsored top placement and a header for closed restaurants.
 * Other pipelines map clicks, back presses and filter taps to navigation events and send analytics
 * payloads. All subscriptions are added to the inherited disposables.
 */
package ca.lorsazo.customer.view

import androidx.lifecycle.Lifecycle
import arrow.core.None
import arrow.core.Some
import arrow.core.Tuple2
import arrow.core.getOrElse
import arrow.core.some
import arrow.core.toOption
import arrow.core.toT
import arrow.syntax.collections.firstOption
import ca.lorsazo.customer.extras.extensions.exhaustive
import ca.lorsazo.customer.extras.extensions.flatten
import ca.lorsazo.customer.fragments.RestaurantsListItem
import ca.lorsazo.customer.model.RestaurantSearchType
import ca.lorsazo.customer.model.RestaurantSummary
import ca.lorsazo.customer.services.OrderManager
import ca.lorsazo.customer.services.Resources
import ca.lorsazo.customer.services.RestaurantService
import ca.lorsazo.customer.services.RestaurantSortingService
import ca.lorsazo.customer.services.RestaurantSummariesState
import ca.lorsazo.customer.services.RestaurantTileFormatter
import ca.lorsazo.customer.services.RestaurantViewItem
import ca.lorsazo.customer.services.SortOption
import ca.lorsazo.customer.services.analytics.GoogleTagManager
import ca.lorsazo.customer.services.analytics.payloads.RestaurantClick
import ca.lorsazo.customer.services.analytics.payloads.ViewSearch
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import com.jakewharton.rxrelay2.Relay
import com.lorretor.lorsazo_android.R
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.withLatestFrom

class CuisineViewModelImpl(
    private val scheduler: Scheduler,
    private val resources: Resources,
    private val sortingService: RestaurantSortingService,
    private val restaurantService: RestaurantService,
    private val orderManager: OrderManager,
    private val titleFormatter: RestaurantTileFormatter,
    private val params: CuisineParams
) : CuisineViewModel() {

    /**
     * Carries the clicked restaurant together with its list position, which is used only for the
     * click analytics payload.
     */
    private val restaurantClickedRelay = PublishRelay.create<Pair<RestaurantSummary, Int>>()
    private val refreshSwipedRelay = PublishRelay.create<Unit>()
    private val goBackToRestaurantsClickedRelay = PublishRelay.create<Unit>()
    private val backPressedRelay = PublishRelay.create<Unit>()
    private val screenViewedRelay = PublishRelay.create<Unit>()
    private val scrollChangedRelay = PublishRelay.create<Int>()
    private val cartButtonVisibilityRelay = BehaviorRelay.create<Boolean>()
    private val fragmentLifeCycleStateRelay = PublishRelay.create<Lifecycle.Event>()
    private val displayedStubsRelay = PublishRelay.create<List<RestaurantSummary>>()
    /**
     * A BehaviorRelay, so a view that subscribes late or again still receives the latest list
     * right away.
     */
    private val restaurantsRelay = BehaviorRelay.create<RestaurantsPayload>()
    private val scrollWithOffsetRelay = BehaviorRelay.create<Tuple2<Int, Int>>()
    private val filterButtonClickedRelay = PublishRelay.create<Unit>()
    private val filterButtonPaddingRelay = BehaviorRelay.create<Int>()
    private val errorVisibilityRelay = BehaviorRelay.createDefault<Boolean>(false)
    /**
     * Starts as true so the spinner shows before the first restaurant state arrives.
     */
    private val loadingVisibilityRelay = BehaviorRelay.createDefault<Boolean>(true)
    private val emptyStateVisibilityRelay = BehaviorRelay.createDefault<Boolean>(false)
    private val marginItemDecorationRelay = BehaviorRelay.create<Boolean>()
    private val navigateToRelay = PublishRelay.create<CuisineViewNavigation>()
    /**
     * Chooses both the item type built in getRestaurantType and the margin decoration flag sent at
     * setup.
     */
    private val isSerpImages = params.heroTiles

    /**
     * This block must stay below the relay declarations, because Kotlin runs initializers in
     * textual order and the setup methods use those relays.
     */
    init {
        setUpRestaurantsListBehaviour()
        setUpNavigationBehaviour()
        setUpFilterButton()
        setUpAnalytics()
    }

    /**
     * Builds the open items, then the header and closed items. For example, 3 open and 2 closed
     * restaurants give [open, open, open, ClosedHeader, closed, closed] with closedStubsIndex 3.
     * An empty input gives an empty list and -1.
     */
    private fun createRestaurantPayload(
        restaurantList: List<RestaurantSummary>,
        isSortActive: Boolean
    ): RestaurantsPayload {
        val stubItemList = mutableListOf<RestaurantsListItem>()
        val topPlacements = restaurantService.getTopPlacements()
        val cuisineSearch = params.cuisineSearch.toOption()
        // A top placement is only promoted when no sort is active and it fits the cuisine search
        val sponsoredRestaurant =
            topPlacements.firstOption { topPlacement ->
                val match = if (isSortActive) false else {
                    // When there is no cuisine search, both checks default to true, so the first
                    // top placement qualifies.
                    val searchMatch =
                            cuisineSearch.map { it.doesRestaurantMatch(topPlacement) }.getOrElse { true }
                    val cuisineMatch =
                            cuisineSearch.map { it.type == RestaurantSearchType.CUISINE }.getOrElse { true }

                    searchMatch && cuisineMatch
                }
                match
            }

        // The chosen sponsored placement, or None, goes to the formatter, which splits the
        // restaurants into open and closed view items.
        val (openStubs, closedStubs) = titleFormatter.createStubs(
            restaurantList,
            sponsoredRestaurant,
            isSerpImages
        )
        stubItemList += openStubs.map(::getRestaurantType)

        // Index of the closed-restaurants header, or -1 when there are no closed restaurants
        val closedStubsIndex = if (closedStubs.isNotEmpty()) {
            stubItemList += RestaurantsListItem.ClosedHeaderItem
            val closedHeaderIndex = stubItemList.size - 1
            stubItemList += closedStubs.map(::getRestaurantType)

            closedHeaderIndex
        } else {
            -1
        }

        return RestaurantsPayload(stubItemList, closedStubsIndex)
    }

    private fun getRestaurantType(restaurantViewItem: RestaurantViewItem): RestaurantsListItem {
        // Picks a constructor reference once so that every item in the list uses the same layout
        // type.
        val restaurantViewFactory =
            if (isSerpImages) RestaurantsListItem::RestaurantRealImageHeroItem
            else RestaurantsListItem::RestaurantItem

        return restaurantViewFactory(restaurantViewItem)
    }

    /**
     * Every ON_RESUME asks the service to refresh if needed; all other lifecycle events are
     * ignored.
     */
    private fun setUpRestaurantAutoReload() {
        disposables += fragmentLifeCycleStateRelay
            .filter { it == Lifecycle.Event.ON_RESUME }
            .subscribe { restaurantService.refreshRestaurantsIfNeeded() }
    }

    private fun setUpRestaurantsListBehaviour() {
        marginItemDecorationRelay.accept(isSerpImages)
        // combineLatest emits only after both sources have emitted, then again on every change to
        // either. Each emission first switches loading on.
        disposables +=
            Observables.combineLatest(
                restaurantService.getRestaurantsState(),
                sortingService.getSortOption()
            )
                .doOnNext { loadingVisibilityRelay.accept(true) }
                .map { statesAndOption ->
                    val (state, sortingOption) = statesAndOption
                    // Each branch sets the visibility flags as a side effect and returns an Option
                    // of the list to display.
                    val cachedRestaurants = when(state) {
                        // A network error shows the error view and clears the list by passing an
                        // empty list.
                        RestaurantSummariesState.Error.Network -> {
                            loadingVisibilityRelay.accept(false)
                            errorVisibilityRelay.accept(true)


                            listOf<RestaurantSummary>().some()
                        }
                        // An uncovered address hides the error view but still yields an empty
                        // list, so only the empty state shows.
                        RestaurantSummariesState.Error.AddressNotCovered -> {
                            loadingVisibilityRelay.accept(false)
                            errorVisibilityRelay.accept(false)


                            listOf<RestaurantSummary>().some()
                        }
                        // Loading yields None, so no payload is built and the spinner stays on.
                        RestaurantSummariesState.Loading -> None
                        is RestaurantSummariesState.Success -> {
                            loadingVisibilityRelay.accept(false)
                            errorVisibilityRelay.accept(false)


                            // The service applies the cuisine search and the sort option to the
                            // loaded restaurants.
                            restaurantService.getCachedOperation(
                                state.value.restaurants,
                                params.cuisineSearch.toOption(),
                                sortingOption
                            ).some()
                        }
                    }.exhaustive
                    // A sort counts as active for any option other than the two defaults. For
                    // example, DEFAULT_PICKUP gives false, so a sponsored placement may still be
                    // chosen.
                    cachedRestaurants.map { it to(sortingOption != SortOption.DEFAULT_DELIVERY &&
                            sortingOption != SortOption.DEFAULT_PICKUP)}
                }
                .flatten()
                .map { (list, bool) -> createRestaurantPayload(list, bool) }
                .observeOn(scheduler)
                .subscribe(restaurantsRelay)

        // The empty state follows every payload, so it also shows for both error states, since
        // they produce empty lists.
        disposables += restaurantsRelay
            .map { it.restaurants.isEmpty() }
            .subscribe(emptyStateVisibilityRelay)

        // The click is tracked first, then the restaurant is stored in the order manager, and only
        // then is the navigation event emitted, so the details screen can read the selection.
        disposables += restaurantClickedRelay
            .doOnNext { (restaurant, position) ->
                trackPayload(
                    RestaurantClick(
                        restaurant,
                        position
                    )
                )
            }
            .map { (restaurant) -> restaurant }
            .doOnNext(orderManager::setSelectedRestaurant)
            .map(CuisineViewNavigation::RestaurantDetails)
            .subscribe(navigateToRelay)

        // Loading is shown at once on a swipe; the new state then arrives through the main
        // pipeline.
        disposables += refreshSwipedRelay
            .doOnNext { loadingVisibilityRelay.accept(true) }
            .subscribe { restaurantService.refreshRestaurants() }

        // Every scroll position is paired with an offset of 0.
        disposables += scrollChangedRelay
            .map { it toT 0 }
            .subscribe(scrollWithOffsetRelay)

        setUpRestaurantAutoReload()
    }

    private fun setUpNavigationBehaviour() {
        disposables +=
            goBackToRestaurantsClickedRelay
                .map { CuisineViewNavigation.RestaurantList }
                .subscribe(navigateToRelay)

        // withLatestFrom drops back presses until the filtered cuisines source has emitted once.
        // With no filtered cuisines, a back press goes to the restaurant list; otherwise it is a
        // plain back navigation.
        disposables += backPressedRelay
            .withLatestFrom(restaurantService.getFilteredCuisines())
            .map { (_, cuisines) ->
                if (cuisines.isEmpty()) CuisineViewNavigation.RestaurantList
                else CuisineViewNavigation.Back
            }
            .subscribe(navigateToRelay)
    }

    private fun setUpFilterButton() {
        // The filter button padding equals the cart button height while the cart is visible, and 0
        // otherwise, so the two buttons do not overlap.
        disposables +=
            cartButtonVisibilityRelay
                .map { cartVisibility ->
                    if (cartVisibility) resources.getDimensionPixelSize(R.dimen.cart_button_height)
                    else 0
                }
                .subscribe(filterButtonPaddingRelay)

        disposables +=
            filterButtonClickedRelay
                .map { CuisineViewNavigation.FilterDialog }
                .subscribe(navigateToRelay)
    }

    private fun setUpAnalytics() {
        // Each screenViewed event is handed to capture with a view event built from the search
        // text.
        screenViewedRelay capture { GoogleTagManager.View.CuisineResto(params.cuisineSearch.search) }

        // Displayed stubs are dropped until both the sort option and the address sources have
        // emitted once.
        disposables +=
            displayedStubsRelay
                .withLatestFrom(
                    sortingService.getSortOption(),
                    orderManager.getCurrentAddressBridge(),
                    { stubs, sort, address ->
                        val searchTerm = params.cuisineSearch.toOption()
                        // The literal "None" stands in for the postal code when no address is set.
                        val postalCode =
                            when (address) {
                                is None -> "None"
                                is Some -> address.t.postalCode
                            }
                        // toList copies the stubs, so the payload keeps the list as it was when it
                        // was shown.
                        ViewSearch(stubs.toList(), sort, searchTerm, postalCode)
                    }
                )
                .subscribe { payload -> trackPayload(payload) }
    }

    override val restaurantClicked: Relay<Pair<RestaurantSummary, Int>> = restaurantClickedRelay
    override val refreshRestaurantClicked: Consumer<Unit> = refreshSwipedRelay
    override val goBackToRestaurantsClicked: Consumer<Unit> = goBackToRestaurantsClickedRelay
    override val backPressed: Consumer<Unit> = backPressedRelay
    override val screenViewed: Consumer<Unit> = screenViewedRelay
    override val scrollChanged: Consumer<Int> = scrollChangedRelay
    override val filterButtonClicked: Consumer<Unit> = filterButtonClickedRelay
    override val cartButtonVisibility: Consumer<Boolean> = cartButtonVisibilityRelay
    override val fragmentLifeCycleState: Consumer<Lifecycle.Event> = fragmentLifeCycleStateRelay
    override val displayedStubs: Consumer<List<RestaurantSummary>> = displayedStubsRelay
    /**
     * Not re-observed here, because the main pipeline already delivers to this relay on the
     * scheduler.
     */
    override val restaurants: Observable<RestaurantsPayload> = restaurantsRelay
    override val scrollWithOffset: Observable<Tuple2<Int, Int>> =
        scrollWithOffsetRelay.observeOn(scheduler)
    /**
     * Formatted once at construction by putting the search text into the resource string, then
     * emitted as a single value.
     */
    override val emptyStateText: Observable<String> = run {
        val emptyStateText = resources.getString(R.string.fc_empty_state)
        val emptyState = emptyStateText.format(params.cuisineSearch.search)
        Observable.just(emptyState).observeOn(scheduler)
    }
    override val emptyStateVisibility: Observable<Boolean> =
        emptyStateVisibilityRelay.observeOn(scheduler)
    override val loadingVisibility: Observable<Boolean> = loadingVisibilityRelay.observeOn(scheduler)
    override val errorVisibility: Observable<Boolean> = errorVisibilityRelay.observeOn(scheduler)
    override val filterButtonPadding: Observable<Int> = filterButtonPaddingRelay.observeOn(scheduler)
    override val marginItemDecoration: Observable<Boolean> = marginItemDecorationRelay.observeOn(scheduler)
    /**
     * Navigation comes from clicks, back presses and filter taps, and is merged into one stream
     * delivered on the scheduler.
     */
    override val navigateTo: Observable<CuisineViewNavigation> =
        navigateToRelay.observeOn(scheduler)
}

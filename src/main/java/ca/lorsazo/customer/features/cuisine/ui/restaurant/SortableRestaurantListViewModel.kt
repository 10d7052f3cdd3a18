/*
 * Builds the restaurant list for one search by combining the restaurant service's state with the
 * cuisine sort option, keeping restaurants that match the query, and splitting them into an open
 * section, an optional closed header and a closed section. UI inputs arrive through Consumer-typed
 * relays and drive navigation, analytics, refreshes and scroll targets, while outputs leave as
 * relay-backed Observables. The init block assigns the derived fields and then wires each
 * pipeline, with every subscription added to disposables. The sponsored top-placement choice is
 * kept in two mutable fields between payload rebuilds, so each rebuild with default sort can
 * rotate to a different sponsored restaurant.
 */
package ca.lorsazo.customer.features.cuisine.ui.restaurant

import androidx.lifecycle.Lifecycle
import arrow.core.None
import arrow.core.Some
import arrow.core.Tuple2
import arrow.core.toOption
import ca.lorsazo.customer.analytics.SkipAnalytics
import ca.lorsazo.customer.analytics.events.GoogleTagManager
import ca.lorsazo.customer.analytics.identification.ComponentName
import ca.lorsazo.customer.core_android.utils.Resources
import ca.lorsazo.customer.favourites.api.IFavouriteUtils
import ca.lorsazo.customer.features.cuisine.model.RestaurantsPayload
import ca.lorsazo.customer.features.order.data.OrderManager
import ca.lorsazo.customer.features.restaurants.data.RestaurantService
import ca.lorsazo.customer.features.restaurants.data.RestaurantSortingService
import ca.lorsazo.customer.features.restaurants.data.RestaurantSummariesState
import ca.lorsazo.customer.features.restaurants.data.RestaurantTileFormatter
import ca.lorsazo.customer.features.restaurants.data.RestaurantViewItem
import ca.lorsazo.customer.features.restaurants.data.SortOption
import ca.lorsazo.customer.features.restaurants.data.network.repositories.ICategoriesRepository
import ca.lorsazo.customer.features.restaurants.model.RestaurantSearch
import ca.lorsazo.customer.features.restaurants.model.RestaurantSearchType
import ca.lorsazo.customer.features.restaurants.model.doesRestaurantMatch
import ca.lorsazo.customer.features.restaurants.ui.restaurants.SortDialogFrom
import ca.lorsazo.customer.core_android.extensions.exhaustive
import ca.lorsazo.customer.reactive.flatten
import ca.lorsazo.customer.services.analytics.payloads.RestaurantClick
import ca.lorsazo.customer.services.analytics.payloads.ViewSearch
import ca.lorsazo.customer.services.analytics.payloads.getWorstDeliveryFee
import ca.lorsazo.customer.services.analytics.snowplow.centsToDollarValue
import ca.lorsazo.customer.services.analytics.snowplow.events.partnerselect.PartnerSelectEvent
import ca.lorsazo.customer.services.analytics.snowplow.getPartnerStatus
import ca.lorsazo.customer.shim.restaurant.Restaurant
import ca.lorsazo.customer.shim.restaurant.RestaurantSummary
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import com.jakewharton.rxrelay2.Relay
import com.privomex.analytics.model.cust.discovery.ContextDiscoveryComponentV1_0_0
import com.privomex.analytics.model.cust.discovery.ContextFinderV1_0_0
import com.lorretor.lorsazo_android.R
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.withLatestFrom

class SortableRestaurantListViewModel(
    private val scheduler: Scheduler,
    private val resources: Resources,
    private val sortingService: RestaurantSortingService,
    private val restaurantService: RestaurantService,
    private val orderManager: OrderManager,
    private val titleFormatter: RestaurantTileFormatter,
    private val favouriteUtils: IFavouriteUtils,
    private val categoriesRepository: ICategoriesRepository,
    private val skipAnalytics: SkipAnalytics,
    private val params: SortableRestaurantListParams
) : ISortableRestaurantListViewModel() {
    /**
     * Copied from params.heroTiles in init; it picks hero-image or plain list items and is pushed
     * to marginItemDecorationRelay, so it must be assigned before setUpRestaurantsListBehaviour
     * runs.
     */
    private val isSerpImages: Boolean

    /**
     * Each click carries the summary and its list position; two subscriptions consume it, one
     * sending a Snowplow partner-select event and one tracking RestaurantClick before navigating
     * to RestaurantDetails.
     */
    private val restaurantClickedRelay = PublishRelay.create<Pair<RestaurantSummary, Int>>()
    /**
     * A pull-to-refresh turns the loading indicator on and calls refreshRestaurants; the list
     * pipeline turns it off again once a non-Loading state arrives.
     */
    private val refreshSwipedRelay = PublishRelay.create<Unit>()
    private val goBackToRestaurantsClickedRelay = PublishRelay.create<Unit>()
    private val backPressedRelay = PublishRelay.create<Unit>()
    private val screenViewedRelay = PublishRelay.create<Unit>()
    /**
     * Each scroll position is re-emitted on scrollWithOffset as (position, 0), and the behaviour
     * relay replays the last pair to new observers.
     */
    private val scrollChangedRelay = PublishRelay.create<Int>()
    /**
     * Behaviour relay whose latest value decides the filter button's bottom padding.
     */
    private val cartButtonVisibilityRelay = BehaviorRelay.create<Boolean>()
    private val fragmentLifeCycleStateRelay = PublishRelay.create<Lifecycle.Event>()
    private val displayedStubsRelay = PublishRelay.create<List<RestaurantSummary>>()
    private val restaurantsRelay = BehaviorRelay.create<RestaurantsPayload>()
    private val scrollWithOffsetRelay = BehaviorRelay.create<Tuple2<Int, Int>>()
    private val filterButtonClickedRelay = PublishRelay.create<Unit>()
    private val filterButtonPaddingRelay = BehaviorRelay.create<Int>()
    /**
     * Starts false so no error shows before the first restaurants state arrives.
     */
    private val errorVisibilityRelay = BehaviorRelay.createDefault(false)
    /**
     * Starts true so the loading indicator shows until the first non-Loading state is handled.
     */
    private val loadingVisibilityRelay = BehaviorRelay.createDefault(true)
    private val marginItemDecorationRelay = BehaviorRelay.create<Boolean>()
    private val navigateToRelay = PublishRelay.create<SortableRestaurantListNavigation>()

    /**
     * Id of the top placement shown in the last payload; the next pick with default sort skips it.
     */
    private var sponsoredItemId: String? = null
    /**
     * Returned on every rebuild; it keeps its previous value when no new candidate exists and is
     * cleared only when the sort is not default.
     */
    private var sponsoredPartner: Restaurant? = null

    override val backPressed: Consumer<Unit> = backPressedRelay

    override val cartButtonVisibility: Consumer<Boolean> = cartButtonVisibilityRelay

    override val displayedStubs: Consumer<List<RestaurantSummary>> = displayedStubsRelay

    /**
     * Assigned once in init as a single-item stream of the empty-state string formatted with the
     * search string.
     */
    override val emptyStateText: Observable<String>

    /**
     * Outputs observe on the injected scheduler, so view subscribers receive values on that
     * scheduler.
     */
    override val errorVisibility: Observable<Boolean> =
        errorVisibilityRelay.observeOn(scheduler)

    override val filterButtonClicked: Consumer<Unit> = filterButtonClickedRelay

    override val filterButtonPadding: Observable<Int> =
        filterButtonPaddingRelay.observeOn(scheduler)

    override val fragmentLifeCycleState: Consumer<Lifecycle.Event> = fragmentLifeCycleStateRelay

    override val goBackToRestaurantsClicked: Consumer<Unit> = goBackToRestaurantsClickedRelay

    override val loadingVisibility: Observable<Boolean> = loadingVisibilityRelay
        .observeOn(scheduler)

    override val marginItemDecoration: Observable<Boolean> = marginItemDecorationRelay
        .observeOn(scheduler)

    override val navigateTo: Observable<SortableRestaurantListNavigation> = navigateToRelay
        .observeOn(scheduler)

    override val refreshRestaurantClicked: Consumer<Unit> = refreshSwipedRelay

    override val restaurantClicked: Relay<Pair<RestaurantSummary, Int>> = restaurantClickedRelay

    /**
     * Not wrapped in observeOn here because the pipeline feeding it already switches to the
     * scheduler before accepting.
     */
    override val restaurants: Observable<RestaurantsPayload> = restaurantsRelay

    override val screenViewed: Consumer<Unit> = screenViewedRelay

    override val scrollChanged: Consumer<Int> = scrollChangedRelay

    override val scrollWithOffset: Observable<Tuple2<Int, Int>> = scrollWithOffsetRelay
        .observeOn(scheduler)

    init {
        emptyStateText = resources.getString(R.string.fc_empty_state)
            .format(params.restaurantSearch.query.searchStr)
            .let { Observable.just(it) }
            .observeOn(scheduler)
        // Must come before the setUp calls below, which read isSerpImages when they start.
        isSerpImages = params.heroTiles

        setCuisineSortOption()
        setUpRestaurantsListBehaviour()
        setUpNavigationBehaviour()
        setUpFilterButton()
        setUpAnalytics()
    }

    override fun trackVoteForMtAreaButtonClick(screenName: String) {
        analytics.trackEvent(GoogleTagManager.Engagement.CategoriesVoteForMyAreaButtonClick(screenName))
    }

    override fun trackEmptyStateViewed(screenName: String) {
        analytics.trackEvent(GoogleTagManager.View.CategoryEmptyState(screenName))
    }

    /**
     * For a CATEGORY search the incoming list is ignored and the carousel restaurants for the
     * category id are used instead; without a category id the list stays empty and the empty state
     * is posted. createStubs returns the open and closed view items as a pair. Example: 3 open and
     * 2 closed give [open, open, open, header, closed, closed] with closedHeaderIndex 3; with no
     * closed items no header is added and the index is -1.
     */
    private fun createRestaurantPayload(
        restaurantList: List<RestaurantSummary>, isSortDefault: Boolean
    ): RestaurantsPayload {
        val restaurants = mutableListOf<RestaurantSummary>()
        if (params.restaurantSearch.type == RestaurantSearchType.CATEGORY) {
            params.restaurantSearch.query.categoryId?.let {
                restaurants.addAll(categoriesRepository.getRestaurantsFromCarouselWithId(it))
            }
        } else {
            restaurants.addAll(restaurantList)
        }
        val restaurantItems = mutableListOf<RestaurantsListItem>()
        val sponsored = getTopPlacementRestaurant(
            restaurantService.getTopPlacements(), isSortDefault, params.restaurantSearch
        )
        val stubs = titleFormatter.createStubs(
            restaurants, sponsored, favouriteUtils.shouldShowFavourites(), isSerpImages, true
        )
        val open = stubs.first
        val closed = stubs.second

        restaurantItems.addAll(open.map { getRestaurantType(it) })

        val closedHeaderIndex = if (closed.isNotEmpty()) {
            restaurantItems.add(RestaurantsListItem.ClosedHeaderItem)
            val index = restaurantItems.lastIndex
            restaurantItems.addAll(closed.map { getRestaurantType(it) })
            index
        } else {
            -1
        }
        // Runs after both sections are added, so the empty state is posted only when there are no
        // open or closed items.
        setEmptyState(restaurantItems)

        return RestaurantsPayload(restaurantItems, closedHeaderIndex)
    }

    /**
     * Wraps a view item as a hero-image item when isSerpImages is set, or as a plain item
     * otherwise.
     */
    private fun getRestaurantType(
        it: RestaurantViewItem
    ): RestaurantsListItem {
        return if (isSerpImages) {
            RestaurantsListItem.RestaurantRealImageHeroItem(it)
        } else {
            RestaurantsListItem.RestaurantItem(it)
        }
    }

    /**
     * With default sort, a random top placement matching the search is chosen, excluding the one
     * already shown, and analytics are sent for it. Example: if A and B match and A was shown
     * last, B is picked. If only A matches and A was shown last, the filter leaves nothing, so A
     * is returned again from sponsoredPartner and no impression is re-sent.
     */
    private fun getTopPlacementRestaurant(
        topPlacements: List<Restaurant>, isSortDefault: Boolean, search: RestaurantSearch
    ): Restaurant? {
        // If sort by isn't default, we don't want to display top placement item
        if (isSortDefault) {
            val sponsored = topPlacements
                .filter { search.doesRestaurantMatch(it) }
                .filter { it.id != sponsoredItemId }
                .randomOrNull()

            sponsored?.let {
                sponsoredItemId = it.id
                sponsoredPartner = it

                sendTopPlacementAnalytics(it)
            }
        } else {
            sponsoredItemId = null
            sponsoredPartner = null
        }
        return sponsoredPartner
    }

    /**
     * Sends the GTM top-placement view, then the impression with the promotion id as an Option
     * plus a flag for whether it is present.
     */
    private fun sendTopPlacementAnalytics(sponsored: Restaurant) {
        trackEvent(GoogleTagManager.View.TopPlacement)
        skipAnalytics.trackTopPlacementImpression(
            sponsored.id, sponsored.promotionId.toOption(), sponsored.promotionId != null
        )
    }

    /**
     * Each distinct sort option is forwarded as the cuisine sort option. Any of the three default
     * sorts becomes PRIMARY_CUISINE for this search string, and every other option passes through
     * unchanged.
     */
    private fun setCuisineSortOption() {
        disposables += sortingService.sortOption
            .distinctUntilChanged()
            .subscribe { sort ->
                if (sort == SortOption.DEFAULT_PICKUP || sort == SortOption.DEFAULT_DELIVERY || sort == SortOption.DEFAULT_DELIVERY_V2) {
                    sortingService.setCuisineSortOption(SortOption.PRIMARY_CUISINE(params.restaurantSearch.query.searchStr))
                } else {
                    sortingService.setCuisineSortOption(sort)
                }
            }
    }

    /**
     * Each search type listed posts EMPTY; any other type posts nothing. The call does nothing
     * when the list has items.
     */
    private fun setEmptyState(restaurantList: List<RestaurantsListItem>) {
        if (restaurantList.isEmpty()) {
            when (params.restaurantSearch.type) {
                RestaurantSearchType.NAME -> {
                    emptyState.postValue(SortableRestaurantListState.EMPTY)
                }
                RestaurantSearchType.CUISINE -> {
                    emptyState.postValue(SortableRestaurantListState.EMPTY)
                }
                RestaurantSearchType.CATEGORY -> {
                    emptyState.postValue(SortableRestaurantListState.EMPTY)
                }
                RestaurantSearchType.ALL -> {
                    emptyState.postValue(SortableRestaurantListState.EMPTY)
                }
                else -> {
                }
            }
        }
    }

    private fun setUpAnalytics() {

        // Each screen view is handed to capture with a CuisineResto view built from the search
        // string.
        screenViewedRelay.capture {
            GoogleTagManager.View.CuisineResto(
                params.restaurantSearch.query.searchStr
            )
        }

        // Displayed stubs are tracked only after both the sort option and the current address have
        // emitted, because withLatestFrom drops stubs that arrive earlier. This uses the general
        // sort option, not the cuisine one, and sends the postal code or the literal "None" when
        // no address is set.
        disposables += displayedStubsRelay
            .withLatestFrom(
                sortingService.sortOption, orderManager.currentAddressBridge
            ) { stubs, sort, address ->
                ViewSearch(
                    stubs.toList(),
                    sort,
                    params.restaurantSearch.toOption(),
                    when (address) {
                        is Some -> address.t.postalCode
                        else -> "None"
                    }
                )
            }
            .subscribe {
                trackPayload(it)
            }

        // Money fields are mapped from cents to dollar values before sending, and the click's list
        // position goes along with the partner id.
        disposables += restaurantClickedRelay
            .subscribe {
                val (restaurant, position) = it

                analytics.trackSnowplowEvent(
                    PartnerSelectEvent(
                        restaurant.id,
                        ComponentName.SORTABLE_LIST,
                        ContextDiscoveryComponentV1_0_0.Type.LIST,
                        ContextFinderV1_0_0.Name.CUISINE,
                        orderManager.selectedOrderType,
                        restaurant.orderMinimum
                            .map { it.minSpend }
                            .centsToDollarValue(),
                        restaurant.bestDeliveryFee
                            .map { it.fee }
                            .centsToDollarValue(),
                        restaurant.getWorstDeliveryFee()
                            .map { it.fee }
                            .centsToDollarValue(),
                        restaurant.getPartnerStatus(),
                        position = position,
                        verticalComponentName = ComponentName.SORTABLE_LIST.analyticsName
                    )
                )
            }
    }

    /**
     * While the cart button is visible the filter button is padded by the cart button height in
     * pixels, and by 0 otherwise. Filter clicks open the sort dialog marked as coming from the
     * cuisine screen.
     */
    private fun setUpFilterButton() {
        disposables += cartButtonVisibilityRelay
            .map {
                if (it) {
                    resources.getDimensionPixelSize(R.dimen.cart_button_height)
                } else {
                    0
                }
            }
            .subscribe(filterButtonPaddingRelay)

        disposables += filterButtonClickedRelay
            .map {
                SortableRestaurantListNavigation.FilterDialog(SortDialogFrom.CUISINE)
            }
            .subscribe(navigateToRelay)
    }

    /**
     * "Go back" always leads to the restaurant list. A back press uses the latest filtered
     * cuisines: an empty list leads to the restaurant list and any other list to Back. Back
     * presses before filteredCuisines first emits are dropped.
     */
    private fun setUpNavigationBehaviour() {
        disposables += goBackToRestaurantsClickedRelay
            .map { SortableRestaurantListNavigation.RestaurantList }
            .subscribe(navigateToRelay)

        disposables += backPressedRelay
            .withLatestFrom(restaurantService.filteredCuisines) { _, cuisines -> cuisines }
            .map {
                if (it.isEmpty()) SortableRestaurantListNavigation.RestaurantList
                else SortableRestaurantListNavigation.Back
            }
            .subscribe(navigateToRelay)
    }

    /**
     * Only ON_RESUME events ask the service to refresh restaurants if needed; other lifecycle
     * events are ignored.
     */
    private fun setUpRestaurantAutoReload() {
        disposables += fragmentLifeCycleStateRelay
            .filter { it == Lifecycle.Event.ON_RESUME }
            .subscribe { restaurantService.refreshRestaurantsIfNeeded() }
    }

    /**
     * combineLatest rebuilds whenever either the restaurants state or the cuisine sort changes,
     * and the loading indicator is turned on first for each rebuild. Each state becomes an Option
     * of a list, flatten unwraps it, and the matching restaurants with the sort flag are turned
     * into a payload published on restaurantsRelay.
     */
    private fun setUpRestaurantsListBehaviour() {
        marginItemDecorationRelay.accept(isSerpImages)

        // Map our restaurants state and sorting to our section items
        disposables += Observables
            .combineLatest(restaurantService.restaurantsState, sortingService.cuisineSortOption)
            .doOnNext { loadingVisibilityRelay.accept(true) }
            .map { (restaurantsState, sort) ->
                when (restaurantsState) {
                    // A network error hides loading and shows the error view, then yields an empty
                    // list, so the payload is empty and the empty state is posted.
                    RestaurantSummariesState.Error.Network -> {
                        loadingVisibilityRelay.accept(false)
                        errorVisibilityRelay.accept(true)
                        Some(emptyList<RestaurantSummary>())
                    }
                    // An uncovered address also yields an empty list but keeps the error view
                    // hidden, leaving the empty state as the visible outcome.
                    RestaurantSummariesState.Error.AddressNotCovered -> {
                        loadingVisibilityRelay.accept(false)
                        errorVisibilityRelay.accept(false)
                        Some(emptyList<RestaurantSummary>())
                    }
                    // Loading yields None, so no payload is built and the loading indicator stays
                    // on.
                    RestaurantSummariesState.Loading -> None
                    is RestaurantSummariesState.Success -> {
                        // Success hides both indicators and gets the service's cached result for
                        // these restaurants, this search and this sort.
                        loadingVisibilityRelay.accept(false)
                        errorVisibilityRelay.accept(false)
                        Some(
                            restaurantService.getCachedOperation(
                                restaurantsState.value.restaurants, params.restaurantSearch.toOption(), sort
                            )
                        )
                    }
                }.exhaustive.map { restaurantList ->
                    val isSortDefault = sort.isDefault() || sort == SortOption.PRIMARY_CUISINE(params.restaurantSearch.query.searchStr)
                    val searchedRestaurants = mutableListOf<RestaurantSummary>()
                    // A restaurant is kept if its primary or secondary cuisine exactly equals the
                    // search string, or if the search's own match accepts it, so a cuisine match
                    // works even when doesRestaurantMatch rejects the restaurant.
                    restaurantList.forEach { restaurant ->
                        if ((restaurant.primaryCuisine != null && restaurant.primaryCuisine == params.restaurantSearch.query.searchStr) ||
                            (restaurant.secondaryCuisine != null && restaurant.secondaryCuisine == params.restaurantSearch.query.searchStr) ||
                            params.restaurantSearch.doesRestaurantMatch(restaurant)
                        ) {
                            searchedRestaurants.add(restaurant)
                        }
                    }
                    // The sort counts as default when it is a default sort or the PRIMARY_CUISINE
                    // value that setCuisineSortOption substitutes for defaults. This keeps the
                    // sponsored pick active after that substitution, while any other sort clears
                    // it in getTopPlacementRestaurant.
                    Pair(
                        searchedRestaurants,
                        isSortDefault
                    )
                }
            }
            .flatten()
            .map { (restaurants, isSortDefault) ->
                // Turn our search results and sort into a payload for our UI
                createRestaurantPayload(restaurants, isSortDefault)
            }
            .observeOn(scheduler)
            .subscribe(restaurantsRelay)

        // Map our clicked relay to our navigateTo relay
        disposables += restaurantClickedRelay
            .doOnNext { trackPayload(RestaurantClick(it.first, it.second)) }
            .map { it.first }
            .map { SortableRestaurantListNavigation.RestaurantDetails(it) }
            .subscribe(navigateToRelay)

        // Map our pull to refresh to refresh our restaurants
        disposables += refreshSwipedRelay
            .doOnNext { loadingVisibilityRelay.accept(true) }
            .subscribe { restaurantService.refreshRestaurants() }

        // Map our scroll changed relay to scroll with offset relay
        disposables += scrollChangedRelay
            .map { Tuple2(it, 0) }
            .subscribe(scrollWithOffsetRelay)

        // Setup auto refresh for our restaurants
        setUpRestaurantAutoReload()
    }
}

/*
 * Drives the restaurant list screen as a reactive view model. View events arrive through relays
 * exposed as Consumers, and the init block wires them together with the order manager, the
 * restaurant service and the sorting service into derived streams whose results are pushed into
 * relays exposed as main-scheduler Observables. Restaurant summaries flow from the service state
 * through debouncing, sorting, a split into open and closed groups, formatting and sponsored
 * selection, and are then merged with marketing, cuisine, category and carousel sections. Layout
 * values come from status bar and root heights plus the order mode. The list reaches the view only
 * after both a splash fade-out and an adapter-reset finish have been signalled, and scroll offsets
 * are ignored while a reset is in progress.
 */
package ca.lorsazo.customer.features.restaurants.ui.restaurants

import androidx.lifecycle.Lifecycle
import arrow.core.None
import arrow.core.Tuple2
import arrow.core.Tuple3
import arrow.core.Tuple4
import arrow.core.Tuple6
import ca.lorsazo.customer.features.restaurants.ui.TupleToEmptyViews
import ca.lorsazo.customer.analytics.SkipAnalytics
import ca.lorsazo.customer.analytics.events.GoogleTagManager
import ca.lorsazo.customer.analytics.identification.ComponentName
import ca.lorsazo.customer.core_android.scroll.ScrollState
import ca.lorsazo.customer.core_android.utils.Resources
import ca.lorsazo.customer.favourites.api.IFavouriteUtils
import ca.lorsazo.customer.features.order.data.OrderManager
import ca.lorsazo.customer.features.order.model.CartState
import ca.lorsazo.customer.features.restaurants.data.RestaurantService
import ca.lorsazo.customer.features.restaurants.data.RestaurantSortingService
import ca.lorsazo.customer.features.restaurants.data.RestaurantSummariesState
import ca.lorsazo.customer.features.restaurants.data.RestaurantTileFormatter
import ca.lorsazo.customer.features.restaurants.data.RestaurantViewItemCommon
import ca.lorsazo.customer.features.restaurants.data.SortOption
import ca.lorsazo.customer.features.restaurants.performance.IRestaurantPerformanceTracerDelegate
import ca.lorsazo.customer.locale.SupportedLocale
import ca.lorsazo.customer.reactive.autoReplay
import ca.lorsazo.customer.reactive.filterNot
import ca.lorsazo.customer.reactive.forceAsyncBoundary
import ca.lorsazo.customer.reactive.partition
import ca.lorsazo.customer.remote.config.RemoteConfigService
import ca.lorsazo.customer.features.challenges.data.AndroidRewardsChallengesService
import ca.lorsazo.customer.rewardsold.rewards.data.RewardsService
import ca.lorsazo.customer.services.analytics.payloads.getWorstDeliveryFee
import ca.lorsazo.customer.services.analytics.snowplow.centsToDollarValue
import ca.lorsazo.customer.services.analytics.snowplow.events.partnerselect.PartnerSelectEvent
import ca.lorsazo.customer.services.analytics.snowplow.getPartnerStatus
import ca.lorsazo.customer.services.deeplink.DelayedAction
import ca.lorsazo.customer.services.deeplink.QueuedActions
import ca.lorsazo.customer.shim.order.OrderType
import ca.lorsazo.customer.uikit.R
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import com.privomex.analytics.model.cust.discovery.ContextDiscoveryComponentV1_0_0
import com.privomex.analytics.model.cust.discovery.ContextFinderV1_0_0
import com.lorretor.lorsazo_android.R as AppR
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.withLatestFrom
import io.reactivex.rxkotlin.zipWith
import java.util.concurrent.TimeUnit
import io.reactivex.functions.Consumer
import ca.lorsazo.customer.features.discovery.ui.carousel.DiscoveryCarouselListItem
import ca.lorsazo.customer.features.favourites.utils.isFavouriteCarouselTitle
import ca.lorsazo.customer.features.restaurants.model.Carousel
import androidx.annotation.VisibleForTesting
import arrow.core.Option
import arrow.core.Some
import arrow.core.toOption
import ca.lorsazo.customer.features.cuisine.ui.CuisineViewPagerItem
import ca.lorsazo.customer.features.restaurants.data.RestaurantViewItem
import ca.lorsazo.customer.features.restaurants.data.RestaurantViewItemV2
import ca.lorsazo.customer.features.restaurants.ui.categories.CategoriesViewItem
import ca.lorsazo.customer.features.restaurants.ui.tiles.MarketingTilesViewItem
import ca.lorsazo.customer.services.analytics.payloads.RestaurantClick
import ca.lorsazo.customer.services.analytics.payloads.ViewSearch
import ca.lorsazo.customer.shim.restaurant.RestaurantSummary
import ca.lorsazo.customer.shim.restaurant.RestaurantType
import ca.lorsazo.customer.features.search.model.TopPlacement
import ca.lorsazo.customer.reactive.orFalse
import io.reactivex.functions.Function3
import arrow.syntax.collections.firstOption

/**
 * Nearly all behaviour is set up in init, and the order of declarations there matters:
 * restaurantViewsObservable is lateinit and must be assigned before listItemsObservable combines
 * it, and the relays used by the helper setup methods must already exist when those methods run.
 */
class RestaurantsViewModelImpl(
    val resources: Resources,
    private val restaurantService: RestaurantService,
    private val restaurantFormatter: RestaurantTileFormatter,
    val orderManager: OrderManager,
    val sortingService: RestaurantSortingService,
    private val skipAnalytics: SkipAnalytics,
    private val remoteConfigService: RemoteConfigService,
    val queuedActions: QueuedActions,
    private val rewardsService: RewardsService,
    private val challengesService: AndroidRewardsChallengesService,
    private val favouriteUtils: IFavouriteUtils,
    private val mainScheduler: Scheduler,
    private val computationScheduler: Scheduler,
    private val locale: SupportedLocale,
    val performanceTracer: IRestaurantPerformanceTracerDelegate,
) : RestaurantsViewModel() {
    // INPUT RELAYS
    private val statusBarHeightChangedRelay: PublishRelay<Int> = PublishRelay.create()
    /**
     * Zero or negative heights are filtered out downstream, so the view may report a height before
     * layout without harm.
     */
    private val rootHeightChangedRelay: PublishRelay<Int> = PublishRelay.create()
    private val closeButtonClickedRelay: PublishRelay<Unit> = PublishRelay.create()
    /**
     * Each click carries the tapped item and its list index; the index is only used by the click
     * analytics payload.
     */
    private val restaurantButtonClickedRelay: PublishRelay<Pair<RestaurantViewItemCommon, Int>> = PublishRelay.create()
    private val emptyViewClickedRelay: PublishRelay<Unit> = PublishRelay.create()
    private val scrollChangedRelay: PublishRelay<Int> = PublishRelay.create()
    /**
     * The three section relays below are BehaviorRelays, so a later subscriber in init still gets
     * the last list the view sent.
     */
    private val categoriesListChangedRelay: BehaviorRelay<List<CategoriesViewItem>> = BehaviorRelay.create()
    private val cuisineListChangedRelay: BehaviorRelay<List<CuisineViewPagerItem>> = BehaviorRelay.create()
    private val marketingTilesChangedRelay: BehaviorRelay<List<MarketingTilesViewItem>> = BehaviorRelay.create()
    private val filterButtonClickedRelay: PublishRelay<Unit> = PublishRelay.create()
    /**
     * Recomputed from vote-for-my-area, navigation and recycler visibility; it starts false so the
     * button stays hidden until all three allow it.
     */
    private val filterButtonVisibleRelay: BehaviorRelay<Boolean> = BehaviorRelay.createDefault(false)
    /**
     * Ends the reloading window opened by each resetAdapter emission, and also acts as one of the
     * two gates that release list items to the view.
     */
    private val finishedAdapterResetRelay: PublishRelay<Unit> = PublishRelay.create()
    /**
     * A pull both triggers a service refresh and, when paired with a loading state, drives the
     * pull loading indicator and hides the recycler.
     */
    private val pullWasRefreshedRelay: PublishRelay<Unit> = PublishRelay.create()
    private val forcedRefreshRelay: PublishRelay<Unit> = PublishRelay.create()
    private val retryButtonClickedRelay: PublishRelay<Unit> = PublishRelay.create()
    private val clearSortClickedRelay: PublishRelay<Unit> = PublishRelay.create()
    private val sortByDeliveryFeeRelay: PublishRelay<Unit> = PublishRelay.create()
    /**
     * The second gate for list items; list items are not pushed until this and
     * finishedAdapterReset have each emitted once.
     */
    private val splashFadeOutStartedRelay: PublishRelay<Unit> = PublishRelay.create()
    /**
     * Fed by the challenge banner subscription, which emits only when the service flag and the
     * empty-list state are both true for two seconds.
     */
    private val showChallengeBannerRelay: BehaviorRelay<Boolean> = BehaviorRelay.createDefault(false)

    // VIEW OUTPUTS
    private val listItemsRelay = BehaviorRelay.create<List<RestaurantsListItem>>()
    /**
     * Stays 0 until both status bar height and a positive root height have arrived.
     */
    private val mapHeightRelay = BehaviorRelay.createDefault(0)
    private val mapVisibilityRelay = BehaviorRelay.createDefault(false)
    /**
     * Exposed unchanged as mapPadding; four zeros are the default value.
     */
    private val mapPaddingRelay = BehaviorRelay.createDefault(Tuple4(0, 0, 0, 0))
    /**
     * Receives half the negated scroll offset while in PICKUP mode, so the map moves at half the
     * list's speed.
     */
    private val mapTranslationYRelay = BehaviorRelay.createDefault(0f)
    /**
     * Starts true so the bottom navigation shows before any scroll offset is reported.
     */
    private val navigationViewVisibilityRelay = BehaviorRelay.createDefault(true)
    private val closeButtonMarginTopRelay = BehaviorRelay.createDefault(0)
    private val closeButtonVisibilityRelay = BehaviorRelay.createDefault(false)
    private val scrollWithOffsetRelay = BehaviorRelay.create<Tuple2<Int, Int>>()
    private val scrollStateRelay = BehaviorRelay.create<ScrollState>()
    private val pushHeaderOffsetRelay = BehaviorRelay.create<Int>()
    /**
     * Starts as an empty list because the sorting and carousel pipelines read it with
     * withLatestFrom, which drops emissions until the relay has a value; the default lets those
     * pipelines run before favourites are known.
     */
    override val favouritesIdList: BehaviorRelay<List<String>> = BehaviorRelay.createDefault(emptyList())
    private val cartButtonVisibilityRelay = BehaviorRelay.create<Boolean>()
    private val bottomPaddingRelay = BehaviorRelay.create<Int>()
    /**
     * Starts false and turns true when a successful restaurant state arrives; empty, error,
     * address-change loading and pickup or pull loading set it back to false.
     */
    private val recyclerViewVisibilityRelay = BehaviorRelay.createDefault(false)
    private val currentModeRelay = BehaviorRelay.create<OrderType>()
    private val voteForMyAreaVisibilityRelay = BehaviorRelay.createDefault(false)
    private val contentMarginTopRelay = BehaviorRelay.createDefault(0)
    private val loadingVisibilityRelay = BehaviorRelay.createDefault(false)
    private val errorVisibilityRelay = BehaviorRelay.createDefault(false)
    /**
     * Starts true; becomes false when the vote-for-my-area view shows or, on the pickup map, when
     * the header is expanded or being dragged.
     */
    private val loadingEnabledRelay = BehaviorRelay.createDefault(true)
    /**
     * Holds the latest fragment lifecycle event; resume and pause filters on it drive auto reload,
     * deep links and forced adapter resets.
     */
    private val fragmentLifeCycleStateRelay = BehaviorRelay.create<Lifecycle.Event>()
    private val skeletonVisibilityRelay = BehaviorRelay.createDefault(false)
    /**
     * Starts true so the challenge banner is hidden until the hide combination says otherwise.
     */
    private val challengeBannerHiddenRelay = BehaviorRelay.createDefault(true)

    // CONTROLLER OUTPUTS
    private val resetAdapterRelay = PublishRelay.create<Tuple2<List<RestaurantsListItem>, Int>>()
    private val navigateToRelay = PublishRelay.create<RestaurantsNavigation>()
    private val expandViewRelay = PublishRelay.create<Unit>()
    /**
     * Carries the peek height that the view should collapse to.
     */
    private val collapseViewRelay = PublishRelay.create<Int>()
    private val scrollToTopRelay = PublishRelay.create<Int>()
    private val scrollToPositionWithOffsetRelay = PublishRelay.create<Tuple2<Int, Int>>()
    /**
     * Pushed only by onBackPressed and merged with close button clicks to emit a collapse.
     */
    private val openHeaderRelay = PublishRelay.create<Unit>()

    /**
     * True after each reset request and false after each reset finish; isNotReloading reads it to
     * drop scroll offsets in between.
     */
    private val isReloadingObs: Observable<Boolean>

    /**
     * Id of the last chosen sponsored restaurant. selectSponsoredItem rotates it and
     * createCarouselViews removes that restaurant from regular carousels.
     */
    private var sponsoredItemIndex: String = ""
    /**
     * Mirrors sponsoredItemIndex as a stream, so the carousel views are rebuilt each time a new
     * sponsored item is chosen.
     */
    private val sponsoredItemIndexRelay: BehaviorRelay<String> = BehaviorRelay.createDefault("")
    /**
     * These three flags are read once when the view model is built; later changes in remote config
     * or favourites settings do not affect this instance.
     */
    private val isFaveEnabled = favouriteUtils.shouldShowFavourites()
    private val isDiscoveryCarouselEnabled = remoteConfigService.isDiscoveryCarouselEnabled()
    private val isRestaurantSummaryV2Enabled = remoteConfigService.isRestaurantSummaryV2Enabled()

    /**
     * Assigned in init from the deferred open and closed restaurant lists, before
     * listItemsObservable combines it.
     */
    private lateinit var restaurantViewsObservable: Observable<List<RestaurantsListItem>>

    /**
     * Each output below is assigned at the end of init from its relay with
     * observeOn(mainScheduler), so view subscribers receive values on the main scheduler.
     */
    override val currentMode: Observable<OrderType>
    override val listItems: Observable<List<RestaurantsListItem>>
    override val closeButtonMarginTop: Observable<Int>
    override val closeButtonVisibility: Observable<Boolean>
    override val mapHeight: Observable<Int>
    override val mapVisibility: Observable<Boolean>
    override val mapPadding: Observable<Tuple4<Int, Int, Int, Int>>
    override val mapTranslationY: Observable<Float>
    override val navigationViewVisibility: Observable<Boolean>
    override val scrollWithOffset: Observable<Tuple2<Int, Int>>
    override val filterButtonVisible: Observable<Boolean>
    override val bottomPadding: Observable<Int>
    override val scrollState: Observable<ScrollState>
    override val recyclerViewVisibility: Observable<Boolean>
    override val voteForMyAreaVisibility: Observable<Boolean>
    override val contentMarginTop: Observable<Int>
    override val loadingVisibility: Observable<Boolean>
    override val loadingEnabled: Observable<Boolean>
    override val errorVisibility: Observable<Boolean>

    override val pushHeaderOffset: Observable<Int>
    override val skeletonVisibility: Observable<Boolean>
    override val tempHideChallengeBanner: Observable<Boolean>

    /**
     * Each input below is the relay itself, so accept pushes values synchronously on the caller's
     * thread until a downstream observeOn or debounce moves the work.
     */
    override val fragmentLifeCycleState: Consumer<Lifecycle.Event>
    override val statusBarHeightChanged: Consumer<Int>
    override val rootHeightChanged: Consumer<Int>
    override val closeButtonClicked: Consumer<Unit>
    override val restaurantButtonClicked: Consumer<Pair<RestaurantViewItemCommon, Int>>
    override val emptyViewClicked: Consumer<Unit>
    override val scrollChanged: Consumer<Int>
    override val categoriesListChanged: Consumer<List<CategoriesViewItem>>
    override val cuisineListChanged: Consumer<List<CuisineViewPagerItem>>
    override val marketingTilesChanged: Consumer<List<MarketingTilesViewItem>>
    override val filterButtonClicked: Consumer<Unit>
    override val cartButtonVisibility: Consumer<Boolean>
    override val finishedAdapterReset: Consumer<Unit>
    override val pullWasRefreshed: Consumer<Unit>
    override val forcedRefresh: Consumer<Unit>
    override val retryButtonClicked: Consumer<Unit>
    override val clearSortClicked: Consumer<Unit>
    override val sortByDeliveryFee: Consumer<Unit>
    override val splashFadeOutStarted: Consumer<Unit>

    override val expandView: Observable<Unit>
    override val collapseView: Observable<Int>
    /**
     * Emits Unit for each scroll-to-top request; the position value from the relay is dropped by
     * the map.
     */
    override val scrollToPosition: Observable<Unit>
    override val scrollToPositionWithOffset: Observable<Unit>
    override val navigateTo: Observable<RestaurantsNavigation>
    override val resetAdapter: Observable<Tuple2<List<RestaurantsListItem>, Int>>
    override val showChallengeBanner: Observable<Boolean>

    init {
        // The adapter is reloading between a reset request and the end of that reset
        val resetAdapterMapped = resetAdapterRelay.map { true }
        // A reset finishing maps to false, closing the reloading window.
        val finishedMapped = finishedAdapterResetRelay.map { false }
        isReloadingObs = Observable.merge(resetAdapterMapped, finishedMapped).autoReplay()
        // External Observables

        // Sponsored item shown on top of the list, updated on every sort
        var sponsoredItemTop: List<RestaurantsListItem> = emptyList()
        // distinctUntilChanged keeps repeated identical order types or addresses from rebuilding
        // the mode and adapter streams.
        val currentModeObs = orderManager.orderType.distinctUntilChanged().autoReplay()
        val addressObs = orderManager.address.distinctUntilChanged().autoReplay()
        val statusBarHeightObs = statusBarHeightChangedRelay.distinctUntilChanged().autoReplay()
        // Heights of 0 reported before layout are dropped, so no negative peek height is computed
        // from an unmeasured root.
        val rootHeightObs = rootHeightChangedRelay.filter { it > 0 }.distinctUntilChanged().autoReplay()

        // Map Heights
        val mapTopHeightObs = statusBarHeightObs
            .map { statusBarHeight ->
                val pickupMapCollapsed = resources.getDimensionPixelSize(AppR.dimen.pickup_map_collapsed)
                // Header heights include the status bar height, so the header stays below the
                // status bar on devices with different insets.
                val pickupListCollapsed = resources.getDimensionPixelSize(AppR.dimen.pickup_list_collapsed)
                val pickupHeaderExpanded = statusBarHeight + resources.getDimensionPixelSize(AppR.dimen.pickup_header_expanded)
                val pickupHeaderCollapsed = statusBarHeight + resources.getDimensionPixelSize(AppR.dimen.pickup_header_collapsed)
                // Integer division; for example a 1080 px wide screen gives 540.
                val halfScreenWidth = resources.screenWidth / 2

                // The half screen width is stored in the mTiles field of Heights, which the push
                // header offset stream later emits on the pickup map.
                Heights(
                    pickupMapCollapsed,
                    pickupListCollapsed,
                    pickupHeaderExpanded,
                    pickupHeaderCollapsed,
                    halfScreenWidth,
                )
            }
            .autoReplay()

        // Recomputes whenever the status bar height, the root height or the order mode changes; it
        // emits nothing until all three have a value.
        val mapHeightObs = Observables.combineLatest(
            mapTopHeightObs,
            rootHeightObs,
            currentModeObs
        ) { heights, rootHeight, currentMode ->
            val (collapsedMapHeight, collapsedListHeight, expandedHeaderHeight, collapsedHeaderHeight, halfScreenWidth) = heights
            // The peek height is only computed on the pickup map; for example root 2000, collapsed
            // list 300, expanded header 224 (24 status bar plus 200) and collapsed map 400 give
            // 2000 - 300 - 224 - 400 = 1076. Any other mode gives 0.
            val calculatedPeekHeight = if (isPickupMap(currentMode)) {
                rootHeight - collapsedListHeight - expandedHeaderHeight - collapsedMapHeight
            } else {
                0
            }
            // Fields in order: peek height, expanded minus collapsed header height, collapsed
            // header height, half screen width minus collapsed header height, collapsed header
            // height again, and root height minus collapsed header height. The first field doubles
            // as the maximum scroll offset and the collapse target.
            Tuple6(
                calculatedPeekHeight,
                expandedHeaderHeight - collapsedHeaderHeight,
                collapsedHeaderHeight,
                halfScreenWidth - collapsedHeaderHeight,
                collapsedHeaderHeight,
                rootHeight - collapsedHeaderHeight
            )
        }.autoReplay()

        // Each height tuple is rebuilt field by field and turned into the list's spacer views.
        val emptyViewsObservable = mapHeightObs.map { (first, second, third, fourth, fifth, sixth) ->
            TupleToEmptyViews(Tuple6(first, second, third, fourth, fifth, sixth))
        }.autoReplay()

        // Scroll offsets are ignored while the adapter is reloading
        val filteredScrollChanged = scrollChangedRelay.compose<Int> { isNotReloading(it) }
        // Pairs each offset with the current peek height as the maximum offset; offsets arriving
        // before the first map height are dropped.
        val scrollObservable = filteredScrollChanged
            .withLatestFrom(mapHeightObs) { scrollChanged, mapHeights ->
                Tuple2(scrollChanged, mapHeights.a)
            }
            .autoReplay()
        // Starts COLLAPSED and only emits when the state actually changes.
        val headerState: Observable<ScrollState> = scrollObservable
            .map { (scrollOffset, maxOffset) ->
                when {
                    // With a maximum of 1076: offset 0 gives COLLAPSED, 1076 or more gives
                    // EXPANDED, and 500 gives DRAGGING. When the maximum is 0 (not the pickup
                    // map), 0 still gives COLLAPSED because this branch is checked first, and any
                    // positive offset gives EXPANDED.
                    scrollOffset <= 0 -> ScrollState.COLLAPSED
                    scrollOffset >= maxOffset -> ScrollState.EXPANDED
                    else -> ScrollState.DRAGGING
                }
            }
            .startWith(ScrollState.COLLAPSED)
            .distinctUntilChanged()
            .autoReplay()

        // Only the last state within each 128 ms quiet window passes, so a quick Loading then
        // Success sequence may reach subscribers as Success alone.
        val restaurantState = restaurantService.restaurantsState.debounce(128, TimeUnit.MILLISECONDS).autoReplay()

        // switchMap to an empty stream for Loading and Error keeps the last successful list in
        // place instead of clearing it.
        val restaurantsObservable = restaurantState
            .switchMap { restaurantsState ->
                if (restaurantsState is RestaurantSummariesState.Success) {
                    // The hazard message is carried along with the full summary so that it can be
                    // split off into its own stream.
                    Observable.just(Tuple2(restaurantsState.value, restaurantsState.value.hazardMessage))
                } else {
                    Observable.empty()
                }
            }
            .distinctUntilChanged().autoReplay()

        // Only carousels holding at least one open restaurant are shown
        val discoveryCarouselsObservable = restaurantState
            .map { restaurantsState ->
                if (restaurantsState is RestaurantSummariesState.Success) {
                    // Carousels with no open restaurant are dropped; an empty carousel is dropped
                    // too, since any on an empty list is false.
                    restaurantsState.value.carousels.filter { it.hasOpenRestaurant() }
                } else {
                    // Non-success states still emit an empty list here, unlike
                    // restaurantsObservable, so carousels clear while loading or on error when the
                    // feature is enabled.
                    emptyList()
                }
            }.filter { isDiscoveryCarouselEnabled }

        // Loading indicator
        val restosLoadingState = restaurantState
            .map { it is RestaurantSummariesState.Loading }

        // UI Loaded
        val restosLoadedState = restaurantState
            .filter { it is RestaurantSummariesState.Success }

        // Loading indicator
        val cartLoadingState = orderManager.cartState.map { it is CartState.Loading }
        // Error State
        val errorState = restaurantState
            .map { state -> state is RestaurantSummariesState.Error }
        // Empty State
        val emptyState = restaurantState
            .map { it is RestaurantSummariesState.Success && it.value.restaurants.isEmpty() }
        // Hazard message
        val hazardMessageState = restaurantsObservable
            .map { it.b }
            .autoReplay()

        // Open restaurants first, closed restaurants second
        val deferredRestaurantSummaryObservable =
            PublishRelay.create<Tuple2<Collection<RestaurantsListItem>, Collection<RestaurantsListItem>>>()

        // Recomputes on each new summary or sort option. The debounce timer runs on mainScheduler,
        // so the subscriber body (sorting, formatting and sponsored selection) runs there after
        // 128 ms without a new value. Favourites are sampled, not combined, so a change in
        // favourites alone does not rebuild the list.
        disposables += Observables
            .combineLatest(restaurantsObservable, sortingService.sortOption)
            .observeOn(computationScheduler)
            .filter { true }
            .debounce(128, TimeUnit.MILLISECONDS, mainScheduler)
            .withLatestFrom(favouritesIdList)
            .subscribe { (filterSortData, favouritesIdList) ->

                val (restaurantSummaries, sortOption) = filterSortData
                // Filtering and sorting are delegated to the sorting service; None is passed as
                // the second argument.
                val sorted = sortingService.filterAndSort(restaurantSummaries.a.restaurants, None, sortOption)

                // Open and closed restaurants are formatted separately so that open ones can be
                // published before the closed ones are formatted.
                val open = arrayListOf<RestaurantSummary>()
                val closed = arrayListOf<RestaurantSummary>()

                // Keeps the sorted order inside each group, for example sorted [A open, B closed,
                // C open] gives open [A, C] and closed [B].
                sorted.forEach {
                    if (it.isOpen) {
                        open.add(it)
                    } else {
                        closed.add(it)
                    }
                }

                // Returns maps keyed by restaurant id; mutableMapOf keeps insertion order, so the
                // sort order survives. If an id appears twice, the later item replaces the value
                // but keeps the first position.
                val (restaurants, sponsoredRestaurants) = formatRestaurants(
                    open,
                    sortOption,
                    restaurantSummaries.a.topPlacement,
                    favouritesIdList
                )

                // Removes the chosen sponsored restaurant from the regular list, so it is not
                // shown twice.
                val (placementList, sponsoredRestaurant) = selectSponsoredItem(sponsoredRestaurants, restaurants)
                // Written from this subscriber and read in the list-items switchMap, where it is
                // put in front of the list in every mode except the pickup map.
                sponsoredItemTop = listOfNotNull(sponsoredRestaurant)
                // Impression analytics fire on every recomputation, including sort changes and
                // refreshes.
                trackTopPlacement(sponsoredRestaurant, sortOption)

                // First emission: open restaurants only, with an empty closed part, so the open
                // list can render early.
                deferredRestaurantSummaryObservable.accept(Tuple2(placementList, emptyList()))

                // Closed restaurants get no top placements, so none of them can become sponsored;
                // only the main map is used.
                val closedRestaurantItems =
                    formatRestaurants(closed, sortOption, emptyList(), favouritesIdList).a

                // Second emission replaces the first with open and closed restaurants together.
                deferredRestaurantSummaryObservable.accept(Tuple2(placementList, closedRestaurantItems.values))

                // Performance tracers are stopped only after both emissions have been pushed.
                performanceTracer.stopAllPerformanceTracers()
            }

        // Emissions are dropped until a sort option and an order mode exist; the sampled values
        // are then ignored and the open items are put before the closed ones.
        restaurantViewsObservable = deferredRestaurantSummaryObservable
            .withLatestFrom(
                sortingService.sortOption,
                currentModeObs
            ) { deferredRestaurantSummary, sortOption, currentMode ->
                Triple(deferredRestaurantSummary, sortOption, currentMode)
            }
            .observeOn(computationScheduler)
            .map { (deferredRestaurantSummary, _, _) ->
                deferredRestaurantSummary.a.toList() + deferredRestaurantSummary.b
            }
            .autoReplay()

        // Wraps the category list in one tile row, or nothing when it is empty; startWith lets the
        // combined list emit before the view sends categories.
        val carouselsObservable = categoriesListChangedRelay
            .map<List<RestaurantsListItem>> { if (it.isEmpty()) emptyList() else listOf(RestaurantsListItem.CategoriesTilesView(it, R.attr.background_default)) }
            .startWith(emptyList<RestaurantsListItem>())
            .autoReplay()

        // Same single-row wrapping as categories, for cuisines.
        val cuisinesObservable = cuisineListChangedRelay
            .map<List<RestaurantsListItem>> { if (it.isEmpty()) emptyList() else listOf(RestaurantsListItem.CuisineTilesView(it, R.attr.background_default)) }
            .startWith(emptyList<RestaurantsListItem>())
            .autoReplay()

        // Discovery carousels are only shown with the default sort
        val carouselViewsObservable = Observables.combineLatest(
            discoveryCarouselsObservable,
            sortingService.sortOption,
            sponsoredItemIndexRelay
        )
            .withLatestFrom(favouritesIdList)
            .map { (carouselData, favouritesState) ->
                val (carousels, sortOption, _) = carouselData
                // Only the default sort shows carousels; any other sort option replaces them with
                // an empty list.
                if (sortOption.isDefault()) {
                    // The sponsored index from the combination is not read here; its emission only
                    // forces this rebuild, and createCarouselViews reads the field directly.
                    createCarouselViews(carousels, isFaveEnabled, favouritesState)
                } else {
                    emptyList()
                }
            }
            .startWith(emptyList<RestaurantsListItem.DiscoveryCarouselView>())
            .autoReplay()

        // Same single-row wrapping for marketing tiles; startWith avoids blocking the combined
        // list.
        val marketingTilesObservable = marketingTilesChangedRelay
            .map<List<RestaurantsListItem>> { if (it.isEmpty()) emptyList() else listOf(RestaurantsListItem.MarketingTilesView(it)) }
            .startWith(emptyList<RestaurantsListItem>())
            .autoReplay()

        // Combines all list sections into one list
        val listItemsObservable = Observables
            .combineLatest(
                restaurantViewsObservable,
                marketingTilesObservable,
                cuisinesObservable,
                carouselsObservable,
                carouselViewsObservable
            ) { restaurantViewItems, marketingTiles, cuisineList, carouselList, carouselViews ->
                marketingTiles + cuisineList + carouselList + carouselViews + restaurantViewItems
            }
            .debounce(128, TimeUnit.MILLISECONDS, mainScheduler)
            .withLatestFrom(
                emptyViewsObservable,
                hazardMessageState
            )
            .map { (items, emptyViews, _) ->
                listOf<RestaurantsListItem>(emptyViews.a) + items
            }
            .autoReplay()

        // The order type and address pair is the state compared across pause and resume to decide
        // whether the adapter must be reset.
        val adapterRecreateObservable = Observables.combineLatest(currentModeObs, addressObs)
            .map { (orderType, address) ->
                Pair(orderType, address)
            }
            .autoReplay()

        // Resume events drive the forced-reset comparison below.
        val lifecycleResumed = fragmentLifeCycleStateRelay
            .filter {
                it == Lifecycle.Event.ON_RESUME
            }

        val lifecyclePaused = fragmentLifeCycleStateRelay
            .filter {
                it == Lifecycle.Event.ON_PAUSE
            }

        // Takes a snapshot of order type and address at each pause. A resume compares the current
        // pair with this snapshot and emits true only if either changed. The first resume has no
        // snapshot yet, so withLatestFrom drops it.
        val reloadParametersOnPause = lifecyclePaused
            .withLatestFrom(adapterRecreateObservable) { _, latest ->
                latest
            }

        // A reload is forced when order type or address changed while paused
        val resetAdapterFromPickupToggleObservable = lifecycleResumed
            .withLatestFrom(adapterRecreateObservable, reloadParametersOnPause) { _, current, paused ->
                current to paused
            }
            .map { (current, paused) ->
                current != paused
            }

        // Discovery carousel analytics
        disposables += discoveryCarouselsObservable
            .filterNot { it.isEmpty() }
            .map { carouselList ->
                carouselList.map { carousel ->
                    trackEvent(GoogleTagManager.View.DiscoveryCarousel(carousel.name))
                }
            }
            .subscribe()

        // Scroll State Tracking
        disposables += headerState
            .subscribe(scrollStateRelay)

        // Loading enabled
        disposables += Observables
            .combineLatest(
                // Current App OrderType
                currentModeObs,
                // Context Screen Header Scroll State
                headerState,
                // Map Vote Button State
                voteForMyAreaVisibilityRelay
            ) { orderTypeData, scrollStateData, voteForAreaData ->
                Tuple3(orderTypeData, scrollStateData, voteForAreaData)
            }
            .map { (orderTypeData, scrollStateData, voteForAreaData) ->
                !voteForAreaData && (!isPickupMap(orderTypeData) ||
                    scrollStateData != ScrollState.EXPANDED && scrollStateData != ScrollState.DRAGGING)
            }
            .distinctUntilChanged()
            .subscribe(loadingEnabledRelay)

        // Map Visibility
        disposables += Observables.combineLatest(
            // Current App OrderType
            currentModeObs,
            // Empty State Result
            emptyState,
            // Error State Result
            errorState
        ) { orderTypeData, emptyStateData, errorStateData ->
            Tuple3(orderTypeData, emptyStateData, errorStateData)
        }
            .map { (orderTypeData, emptyStateData, errorStateData) ->
                isPickupMap(orderTypeData) && !emptyStateData && !errorStateData
            }
            .distinctUntilChanged()
            .subscribe(mapVisibilityRelay)

        // Close Button Visibility
        disposables += currentModeObs
            .map { orderType -> isPickupMap(orderType) }
            .subscribe(closeButtonVisibilityRelay)

        // Close Button Margin Top
        disposables += statusBarHeightObs
            .map { statusBarHeight -> resources.dipToPx(8) + statusBarHeight }
            .subscribe(closeButtonMarginTopRelay)

        // Current OrderType Surface
        disposables += currentModeObs
            .map { orderType -> if (isPickupMap(orderType)) OrderType.PICKUP else OrderType.DELIVERY }
            .subscribe(currentModeRelay)

        // Map Header Height Animation Value
        disposables += Observables
            .combineLatest(
                statusBarHeightObs,
                rootHeightObs
            ) { statusBarHeight, rootHeight ->
                val listHeight = resources.getDimensionPixelSize(AppR.dimen.pickup_list_collapsed) + rootHeight
                // Example: collapsed list 300 and root 2000 give 2300.
                val headerAndListHeight = resources.getDimensionPixelSize(AppR.dimen.pickup_header_expanded) + listHeight
                // Example continued: expanded header 200 and status bar 24 give 24 + 200 + 2300 =
                // 2524.
                statusBarHeight + headerAndListHeight
            }
            .subscribe(mapHeightRelay)

        // Bottom Nav Visibility
        disposables += Observable.merge(
            scrollObservable
                .filter { (scrollOffset, _) -> scrollOffset <= resources.dipToPx(56) }
                .map { true },
            scrollObservable
                .filter { (scrollOffset, maxOffset) -> scrollOffset >= maxOffset - resources.dipToPx(56) }
                .map { false }
        )
            .withLatestFrom(currentModeObs)
            .map { (isNearTop, orderType) ->
                if (isPickupMap(orderType)) {
                    // Offsets within 56 dp of the top emit true and offsets within 56 dp of the
                    // maximum emit false; offsets in between emit nothing, so the last value
                    // stays. With a maximum of 1076 and 56 dp as 168 px, 100 shows the navigation,
                    // 950 hides it and 500 keeps the previous state.
                    isNearTop
                } else {
                    // Outside the pickup map the bottom navigation always stays visible.
                    true
                }
            }
            .distinctUntilChanged()
            .subscribe(navigationViewVisibilityRelay)

        // Reset the adapter with the empty views and the mode handler
        disposables += Observables.combineLatest(
            // AppModeData
            currentModeObs
                .forceAsyncBoundary(mainScheduler),
            // Reset Adapter
            resetAdapterFromPickupToggleObservable
                .filter { shouldForceReload -> shouldForceReload }
                .startWith(true)
                .forceAsyncBoundary(mainScheduler),
            // Address
            addressObs,
            // ViewTop
            emptyViewsObservable
        ) { appModeData, shouldForceReload, address, emptyViews ->
            Tuple4(appModeData, shouldForceReload, address, emptyViews)
        }
            .map { (appModeData, _, _, emptyViews) ->
                val items = listOf(
                    emptyViews.a,
                    emptyViews.b,
                    emptyViews.c,
                    emptyViews.d,
                    emptyViews.e,
                    handlerForMode(appModeData, R.attr.container_default),
                    emptyViews.f
                )
                // The list is the five top spacer views, the mode handler and the last spacer,
                // paired with the first spacer's height. It is emitted on the first combination
                // (startWith(true)), on a forced reset after resume, and on any change of mode,
                // address or heights; each emission opens the reloading window.
                Tuple2(items, emptyViews.a.height)
            }
            .subscribe(resetAdapterRelay)

        // Adapter List Items. Subscribed at once: the relays keep no value for a later subscriber, so a splash
        // fade-out that came first would be lost and the list would stay empty.
        disposables += Observables.combineLatest(
            splashFadeOutStartedRelay,
            finishedAdapterResetRelay
        )
            .withLatestFrom(currentModeObs) { _, currentMode -> currentMode }
            .switchMap { currentMode ->
                listItemsObservable.map { items ->
                    if (isPickupMap(currentMode)) items else sponsoredItemTop + items
                }
            }
            .subscribe(listItemsRelay)

        // Open/Collapse Controller Header
        disposables += emptyViewClickedRelay
            .filter { true }
            .map { Unit }
            .subscribe(expandViewRelay)

        // The close button and a back press both collapse the header to the current peek height;
        // nothing is emitted before the first map height arrives.
        disposables += Observable
            .merge(
                openHeaderRelay,
                closeButtonClickedRelay
            )
            .withLatestFrom(mapHeightObs) { _, mapHeights ->
                mapHeights.a
            }
            .subscribe(collapseViewRelay)

        // Scroll With Offset
        disposables += scrollObservable
            .subscribe(scrollWithOffsetRelay)

        // Map Translation Y
        disposables += scrollObservable
            .withLatestFrom(currentModeObs) { scrollWithOffset, currentMode -> scrollWithOffset to currentMode }
            .filter { (_, currentMode) -> currentMode == OrderType.PICKUP }
            .map { (scrollWithOffset, _) ->
                -scrollWithOffset.a.toFloat() / 2
            }
            .distinctUntilChanged()
            .subscribe(mapTranslationYRelay)

        // throttleFirst lets the first tap through and drops taps for the next 300 ms; taps at 0,
        // 100 and 350 ms give two emissions, at 0 and 350. The analytics below run only for taps
        // that pass.
        val restaurantButtonClickedObservable = restaurantButtonClickedRelay
            .map { it.first }
            .throttleFirst(300, TimeUnit.MILLISECONDS, mainScheduler)
            .map { stub ->
                trackEvent(
                    if (stub.isSponsoredBadgeVisible) {
                        // A tap on a sponsored item is tracked as a top placement click instead of
                        // a plain restaurant click.
                        GoogleTagManager.Engagement.RestaurantTopPlacementClicked(false)
                    } else {
                        GoogleTagManager.Engagement.RestaurantClicked
                    }
                )
                // The new-restaurant event is tracked in addition to the click event, not instead
                // of it.
                if (stub.newBadgeIsVisible) {
                    trackEvent(GoogleTagManager.Engagement.NewRestaurantClicked)
                }
                // The Snowplow payload is built from the restaurant summary; minimum spend and the
                // best and worst delivery fees are optional cent amounts converted to dollars.
                val restaurant = stub.reference
                val componentName = ComponentName.MAIN_LIST
                analytics.trackSnowplowEvent(
                    PartnerSelectEvent(
                        restaurant.id,
                        componentName,
                        ContextDiscoveryComponentV1_0_0.Type.LIST,
                        ContextFinderV1_0_0.Name.DELIVERY_TYPE,
                        orderManager.selectedOrderType,
                        restaurant.orderMinimum.map { it.minSpend }.centsToDollarValue(),
                        restaurant.bestDeliveryFee.map { it.fee }.centsToDollarValue(),
                        restaurant.getWorstDeliveryFee().map { it.fee }.centsToDollarValue(),
                        restaurant.getPartnerStatus(),
                        null,
                        null,
                        stub.isSponsoredBadgeVisible,
                        componentName.analyticsName
                    )
                )
                // The restaurant summary is what navigation receives.
                stub.reference
            }
            .autoReplay()

        // Navigate to the selected restaurant
        disposables += restaurantButtonClickedObservable
            .map { RestaurantsNavigation.RestaurantDetails(it) }
            .subscribe(navigateToRelay)

        // Filter Button Visibility
        disposables += Observables.combineLatest(
            voteForMyAreaVisibilityRelay,
            navigationViewVisibilityRelay,
            recyclerViewVisibilityRelay
        )
            .map { (voteForMyAreaState, navigationViewVisible, recyclerViewVisible) ->
                !voteForMyAreaState && navigationViewVisible && recyclerViewVisible
            }
            .subscribe(filterButtonVisibleRelay)

        // Filter Button Clicked
        disposables += filterButtonClickedRelay
            .map { RestaurantsNavigation.FilterDialog }
            .subscribe(navigateToRelay)

        // Sort by delivery fee
        disposables += sortByDeliveryFeeRelay
            .map {
                // map is used only for its side effect of setting the sort; the subscription has
                // no consumer.
                sortingService.setSortOption(SortOption.MARKETING_FREE_DELIVERY)
            }
            .subscribe()

        // Handle deep links
        disposables += fragmentLifeCycleStateRelay
            .filter { it == Lifecycle.Event.ON_RESUME }
            .withLatestFrom(
                queuedActions.pendingDeepLinkActions,
                currentModeObs
            )
            .subscribe { (_, pendingAction, currentMode) ->
                pendingAction
                    .filter { it == DelayedAction.DeepLinkAction.FreeDeliveryAction }
                    .fold({ }, {
                        // The free delivery deep link applies its sort only in DELIVERY mode, but
                        // the queued action is cleared in any mode. Any other pending action fails
                        // the filter and stays queued.
                        if (currentMode == OrderType.DELIVERY) {
                            sortingService.setSortOption(SortOption.MARKETING_FREE_DELIVERY)
                        }
                        queuedActions.clearDeepLinkActions()
                    })
            }

        // Clear sort button clicked
        disposables += clearSortClickedRelay
            .map { sortingService.clearSortOption() }
            .subscribe()

        // distinctUntilChanged keeps a repeated identical sort from scrolling the list again.
        val sortingListObservable = sortingService.sortOption.distinctUntilChanged()
        // Scrolling when sort happens
        val (sortToDefault, sortToRefLocation) =
            sortingListObservable.partition { it.isDefault() }

        // Each sort change in this partition becomes a scroll-to-top request at position 0.
        disposables += sortToRefLocation
            .map { 0 }
            .subscribe(scrollToTopRelay)

        // Each sort change in this partition becomes a scroll to position 0 with offset 0.
        disposables += sortToDefault
            .map { Tuple2(0, 0) }
            .subscribe(scrollToPositionWithOffsetRelay)

        // Bottom padding
        disposables += Observables.combineLatest(
            cartButtonVisibilityRelay,
            navigationViewVisibilityRelay
        ) { cartButtonVisibility, navigationViewVisibility ->
            when {
                // With a cart button height of 56 px, a visible cart button plus visible
                // navigation gives 112 px of bottom padding; any other combination gives 56 px.
                cartButtonVisibility && navigationViewVisibility -> 2 * resources.getDimensionPixelSize(
                    AppR.dimen.cart_button_height
                )
                else -> resources.getDimensionPixelSize(AppR.dimen.cart_button_height)
            }
        }.subscribe(bottomPaddingRelay)

        // The vote-for-my-area view shows exactly when a successful state has no restaurants.
        disposables += emptyState.subscribe(voteForMyAreaVisibilityRelay)

        // The error view follows the error state; any other state hides it.
        disposables += errorState.subscribe(errorVisibilityRelay)

        // zipWith pairs the n-th pull with the n-th loading true in order, so a pull emits only
        // once a matching loading state has arrived.
        val onLoadingOnPull = pullWasRefreshedRelay.zipWith(restosLoadingState.filter { it })
        // Same pairing for each switch to the pickup map, so a pickup-map load also hides the
        // recycler.
        val onLoadingOnPickup = currentModeObs
            .filter { isPickupMap(it) }
            .zipWith(restosLoadingState.filter { it })
        // Each address change paired with a loading state hides the recycler, so an outdated list
        // is not shown for the new address.
        val onLoadingOnAddressChanged = addressObs.zipWith(restosLoadingState.filter { it })
        // Emits only true values from the empty or the error state.
        val onEmptyOrError = Observable.merge(
            emptyState.filter { it },
            errorState.filter { it }
        )
        // Turns the pull spinner on for a matched pull and off whenever loading ends.
        val isLoadingOnPull = Observable.merge(
            restosLoadingState.filter { !it }.map { false },
            onLoadingOnPull.map { true }
        )
        // Shows loading whenever the service is loading while on the pickup map.
        val isLoadingOnPickup = Observables
            .combineLatest(restosLoadingState, currentModeObs)
            .map { (isLoading, currentMode) -> isLoading && isPickupMap(currentMode) }
        // Both matched cases map to false, hiding the recycler until the next success.
        val onPickupOrPull = Observable.merge(onLoadingOnPickup, onLoadingOnPull).map { false }

        // Loading visibility
        disposables += Observable
            .merge(
                isLoadingOnPickup,
                isLoadingOnPull,
                cartLoadingState
            ).subscribe(loadingVisibilityRelay)

        // Recycler visibility
        disposables += Observable
            .merge(
                onEmptyOrError.map { false },
                onLoadingOnAddressChanged.map { false },
                restosLoadedState.map { true },
                onPickupOrPull
            )
            .subscribe(recyclerViewVisibilityRelay)

        // Skeleton Visibility
        disposables += Observables.combineLatest(
            restosLoadingState,
            recyclerViewVisibilityRelay,
            mapVisibilityRelay
        )
            .map { (isLoading, recyclerViewVisible, mapVisible) ->
                isLoading && !recyclerViewVisible && !mapVisible
            }
            .subscribe(skeletonVisibilityRelay)

        // Refresh Restaurants
        disposables += pullWasRefreshedRelay
            .mergeWith(retryButtonClickedRelay)
            .subscribe {
                // Pull and retry both reload with the current search parameters.
                restaurantService.refreshRestaurants()
            }

        // Refreshes with the current parameters, the same as pull and retry, but without taking
        // part in the loading pairing above.
        disposables += forcedRefreshRelay.subscribe {
            // This is the only action for a forced refresh; loading visibility still follows the
            // service state through restosLoadingState.
            restaurantService.refreshRestaurants()
        }

        // Content Margin Top
        disposables += mapTopHeightObs
            .map { (_, _, _, collapsedHeaderHeight, _) -> collapsedHeaderHeight }
            .subscribe(contentMarginTopRelay)

        // Push header offset
        disposables += Observables.combineLatest(
            mapTopHeightObs,
            currentModeObs,
        )
            .map { (heights, appModeData) ->
                if (isPickupMap(appModeData)) heights.mTiles else 0
            }
            .subscribe(pushHeaderOffsetRelay)

        // Each ON_RESUME asks the service to refresh if needed.
        setUpRestaurantAutoReload()
        // Click analytics are not throttled, unlike the navigation stream, so every tap is
        // recorded with its index.
        setUpAnalytics()
        // Keeps the restaurant views stream connected
        disposables += restaurantViewsObservable
            .filter { it.isNotEmpty() }
            .distinctUntilChanged()
            .subscribe { }

        // Expand and collapse relays stand in for the map state, and skeleton and cart visibility
        // hide the banner while either is shown.
        setupChallengeBannerSubscriptions(
            challengesService.showChallengeBanner(),
            emptyState,
            expandViewRelay,
            collapseViewRelay,
            skeletonVisibilityRelay,
            cartButtonVisibilityRelay,
        )
        // Outputs
        // Current Mode
        currentMode = currentModeRelay
            // Output Scheduler
            .observeOn(mainScheduler)
        // List Items
        listItems = listItemsRelay
            // Output Scheduler
            .observeOn(mainScheduler)
        // Each of these outputs passes the relay's values through observeOn(mainScheduler)
        // unchanged.
        closeButtonMarginTop = closeButtonMarginTopRelay
            // Output Scheduler
            .observeOn(mainScheduler)
        closeButtonVisibility = closeButtonVisibilityRelay
            // Output Scheduler
            .observeOn(mainScheduler)
        mapHeight = mapHeightRelay
            // Output Scheduler
            .observeOn(mainScheduler)
        mapVisibility = mapVisibilityRelay
            // Output Scheduler
            .observeOn(mainScheduler)
        mapPadding = mapPaddingRelay
            // Output Scheduler
            .observeOn(mainScheduler)
        mapTranslationY = mapTranslationYRelay
            // Output Scheduler
            .observeOn(mainScheduler)
        navigationViewVisibility = navigationViewVisibilityRelay
            // Output Scheduler
            .observeOn(mainScheduler)
        // Scroll state
        scrollWithOffset = scrollWithOffsetRelay
            // Output Scheduler
            .observeOn(mainScheduler)
        filterButtonVisible = filterButtonVisibleRelay
            // Output Scheduler
            .observeOn(mainScheduler)
        bottomPadding = bottomPaddingRelay
            // Output Scheduler
            .observeOn(mainScheduler)
        scrollState = scrollStateRelay
            // Output Scheduler
            .observeOn(mainScheduler)
        recyclerViewVisibility = recyclerViewVisibilityRelay
            // Output Scheduler
            .observeOn(mainScheduler)
        voteForMyAreaVisibility = voteForMyAreaVisibilityRelay
            // Output Scheduler
            .observeOn(mainScheduler)
        contentMarginTop = contentMarginTopRelay
            // Output Scheduler
            .observeOn(mainScheduler)
        loadingVisibility = loadingVisibilityRelay
            // Output Scheduler
            .observeOn(mainScheduler)
        loadingEnabled = loadingEnabledRelay
            // Output Scheduler
            .observeOn(mainScheduler)
        // errorVisibility
        errorVisibility = errorVisibilityRelay
            // Output Scheduler
            .observeOn(mainScheduler)
        // pushHeaderOffset
        pushHeaderOffset = pushHeaderOffsetRelay
            // Output Scheduler
            .observeOn(mainScheduler)
        skeletonVisibility = skeletonVisibilityRelay
            // Output Scheduler
            .observeOn(mainScheduler)
        tempHideChallengeBanner = challengeBannerHiddenRelay
            // Output Scheduler
            .observeOn(mainScheduler)
        // Inputs are the raw relays, so a view can push into them from any thread.
        fragmentLifeCycleState = fragmentLifeCycleStateRelay
        statusBarHeightChanged = statusBarHeightChangedRelay
        rootHeightChanged = rootHeightChangedRelay
        closeButtonClicked = closeButtonClickedRelay
        restaurantButtonClicked = restaurantButtonClickedRelay
        emptyViewClicked = emptyViewClickedRelay
        scrollChanged = scrollChangedRelay
        categoriesListChanged = categoriesListChangedRelay
        cuisineListChanged = cuisineListChangedRelay
        marketingTilesChanged = marketingTilesChangedRelay
        filterButtonClicked = filterButtonClickedRelay
        cartButtonVisibility = cartButtonVisibilityRelay
        finishedAdapterReset = finishedAdapterResetRelay
        pullWasRefreshed = pullWasRefreshedRelay
        forcedRefresh = forcedRefreshRelay
        retryButtonClicked = retryButtonClickedRelay
        clearSortClicked = clearSortClickedRelay
        sortByDeliveryFee = sortByDeliveryFeeRelay
        splashFadeOutStarted = splashFadeOutStartedRelay
        // Controller outputs are moved to the main scheduler just like the view outputs.
        expandView = expandViewRelay
            // Output Scheduler
            .observeOn(mainScheduler)
        collapseView = collapseViewRelay
            // Output Scheduler
            .observeOn(mainScheduler)
        // Emits Unit for each scroll request; the value carried by the relay is dropped.
        scrollToPosition = scrollToTopRelay.map { Unit }
            // Output Scheduler
            .observeOn(mainScheduler)
        scrollToPositionWithOffset = scrollToPositionWithOffsetRelay.map { Unit }
            // Output Scheduler
            .observeOn(mainScheduler)
        // Navigation merges restaurant details from throttled taps and the filter dialog from
        // filter button clicks.
        navigateTo = navigateToRelay
            // Output Scheduler
            .observeOn(mainScheduler)
        // Each emission opens the reloading window through isReloadingObs until
        // finishedAdapterReset is accepted.
        resetAdapter = resetAdapterRelay
            // Output Scheduler
            .observeOn(mainScheduler)
        // Emits true only when the challenge flag and the empty-list state have both held for two
        // seconds.
        showChallengeBanner = showChallengeBannerRelay
            // Output Scheduler
            .observeOn(mainScheduler)
    }


    companion object {
        const val sortedListInitialAmount = 50

        const val closeButtonExtraMargin = 8

        const val scrollOffsetDiff = 56

        const val refreshMinTimeMillis = 128L

        const val challengeBannerDebounceSeconds = 2L

        /**
         * Maps each view item to its list row type; the when has no else branch, so these two
         * subtypes cover every RestaurantViewItemCommon.
         */
        val restaurantView: (RestaurantViewItemCommon) -> RestaurantsListItem =
            { item ->
                when (item) {
                    is RestaurantViewItem -> RestaurantsListItem.RestaurantView(item)
                    is RestaurantViewItemV2 -> RestaurantsListItem.RestaurantSummaryViewV2(item)
                }
            }
    }

    /**
     * Filled positionally from the map height computation; mTiles receives half the screen width.
     */
    data class Heights(
        val mapCollapsed: Int,
        val listCollapsed: Int,
        val headerExpanded: Int,
        val headerCollapsed: Int,
        val mTiles: Int
    )

    /**
     * The favourites carousel is dropped while favourites are disabled. Every other carousel is
     * filtered and sorted with DEFAULT_DELIVERY, formatted with its favourite state, and capped at
     * 9 restaurant views; the sponsored restaurant is removed first so it does not appear twice.
     */
    private fun createCarouselViews(
        carousels: List<Carousel>,
        isFavEnabled: Boolean,
        favourites: List<String>
    ): List<RestaurantsListItem.DiscoveryCarouselView> {
        // The favourites carousel is hidden while favourites are disabled
        return carousels
            .filterNot { isFavouriteCarouselTitle(it.name, locale) && !isFavEnabled }
            .map { carousel ->
                val restaurants = carousel.restaurants.toMutableList()
                // The favourites carousel keeps the sponsored restaurant, so a favourite stays in
                // that carousel even if it is sponsored.
                if (!isFavouriteCarouselTitle(carousel.name, locale)) {
                    // The sponsored restaurant is not repeated in regular carousels
                    val sponsored = carousel.restaurants.firstOrNull { sponsoredItemIndex == it.id }
                    // Only the first restaurant whose id matches is removed from the copy; the
                    // carousel's own list is left unchanged.
                    if (sponsored != null) {
                        restaurants.remove(sponsored)
                    }
                }
                val name = carousel.name
                val subtitle = carousel.subtitle
                // DEFAULT_DELIVERY is used for carousels whatever sort option the list has.
                val views = sortingService.filterAndSort(restaurants, None, SortOption.DEFAULT_DELIVERY)
                    .map { summary ->
                        DiscoveryCarouselListItem.RestaurantView(
                            restaurantFormatter.formatForUI(
                                summary,
                                isFavourite = favourites.contains(summary.id),
                                favouriteVisibility = isFavEnabled
                            ),
                            carousel.name
                        )
                    }
                    .take(9)
                // The carousel's own name and subtitle are used for the header; the trailing flag
                // is always true here.
                RestaurantsListItem.DiscoveryCarouselView(name, subtitle, views, true)
            }
    }

    /**
     * Builds a full list from fixed sections: three top spacers, then mode-dependent header parts,
     * the optional handler, categories, cuisines, sponsored spacer and view, carousels and the
     * restaurants. With no restaurants, only the three spacers and the map empty view are
     * returned.
     */
    @VisibleForTesting
    internal fun getViewItem(
        orderType: OrderType,
        restaurantViews: List<RestaurantsListItem>,
        emptyViews: Tuple6<
                RestaurantsListItem.EmptyView,
                RestaurantsListItem.EmptyView,
                RestaurantsListItem.EmptyView,
                RestaurantsListItem.EmptyView,
                RestaurantsListItem.EmptyView,
                RestaurantsListItem.EmptyView
                >,
        hazardMessage: Option<String>,
        marketingTiles: List<MarketingTilesViewItem>,
        cuisineViews: List<CuisineViewPagerItem>,
        categoriesViews: List<CategoriesViewItem>,
        sponsoredView: List<RestaurantsListItem>,
        carousels: List<RestaurantsListItem.DiscoveryCarouselView>,
    ): List<RestaurantsListItem> {
        // Destructured by position, so the order of the six spacer views in the tuple must match
        // these names.
        val (
            offsetTop,
            offsetBetween,
            recyclerViewHolderTop,
            recyclerViewHolderBottom,
            mapHandler,
            mapEmpty
        ) = emptyViews

        // Every row built here uses the default background attribute.
        val topOffsetColor = R.attr.background_default

        // These three spacers head both the empty and the non-empty list.
        val list = listOf(
            offsetTop,
            offsetBetween,
            recyclerViewHolderTop,
        )

        // Marketing tiles are wrapped in one row only when there is at least one tile.
        val marketingTiles =
            if (marketingTiles.isEmpty()) emptyList() else listOf(
                RestaurantsListItem.MarketingTilesView(marketingTiles)
            )

        // The mode handler is added when cuisines exist or on the pickup map; with no cuisines
        // outside the pickup map it is left out.
        val top =
            if (cuisineViews.isEmpty() &&
                !isPickupMap(orderType)
            ) emptyList() else listOf(
                handlerForMode(
                    orderType,
                    topOffsetColor
                )
            )

        // Categories are wrapped in one row only when there is at least one category.
        val categories =
            if (categoriesViews.isEmpty()) emptyList() else listOf(
                RestaurantsListItem.CategoriesTilesView(
                    categoriesViews,
                    topOffsetColor
                )
            )

        // Cuisines are wrapped in one row only when there is at least one cuisine.
        val cuisine =
            if (cuisineViews.isEmpty()) emptyList() else listOf(
                RestaurantsListItem.CuisineTilesView(
                    cuisineViews,
                    topOffsetColor
                )
            )

        // A spacer with the horizontal activity margin as its height is added only when there is a
        // sponsored view to separate.
        val sponsored =
            if (sponsoredView.isEmpty())
                // No sponsored view means no spacer.
                emptyList()
            else listOf(
                RestaurantsListItem.EmptyView(
                    RestaurantsListItem.EmptyViewType.OFFSET,
                    resources.getDimensionPixelSize(R.dimen.activity_horizontal_margin),
                    R.attr.background_default
                )
            )

        // Outside the pickup map, the hazard message (if any) comes first and marketing tiles
        // follow; on the pickup map the bottom holder and the map handler take their place.
        val listWithMarketingTiles =
            if (!isPickupMap(orderType)) {
                // Some message becomes Some view, and None stays None.
                val hazard = if (hazardMessage is Some) {
                    Some(RestaurantsListItem.HazardMessageView(hazardMessage.t))
                } else {
                    None
                }
                // The optional view becomes a list of zero or one rows.
                val b = if (hazard is Some) {
                    listOf(hazard.t)
                } else emptyList()
                // Example: a hazard message and two tiles give [hazard row, marketing row].
                b + marketingTiles
            } else {
                // On the pickup map no hazard or marketing rows are shown here.
                listOf(recyclerViewHolderBottom, mapHandler)
            }

        // With no restaurant rows, every other section is dropped: [offset top, offset between,
        // holder top, map empty].
        return if (restaurantViews.isEmpty()) {
            // The map empty spacer is used only in this branch.
            list + mapEmpty
        } else {
            val topHandler = top
            // Sections are joined in a fixed order, so rows keep their relative places whatever
            // data arrives.
            list + listWithMarketingTiles +
                    topHandler +
                    categories +
                    cuisine +
                    sponsored +
                    sponsoredView +
                    carousels +
                    restaurantViews
        }
    }

    /**
     * The pickup map gets a drag handler row; any other mode gets a CONTENT spacer of height 0
     * with the given color.
     */
    private fun handlerForMode(orderType: OrderType, offsetColor: Int): RestaurantsListItem {
        return if (isPickupMap(orderType)) RestaurantsListItem.HandlerView
        else RestaurantsListItem.EmptyView(RestaurantsListItem.EmptyViewType.CONTENT, 0, offsetColor)
    }

    /**
     * Returns true for an OFFSET spacer with height 0 in PICKUP, or with a height above 0 in
     * DELIVERY. For example, OFFSET with 0 in PICKUP gives true, OFFSET with 24 in PICKUP gives
     * false, and any CONTENT spacer gives false.
     */
    internal fun isOffsetHeightIncorrect(
        emptyViewType: RestaurantsListItem.EmptyViewType,
        emptyViewHeight: Int,
        orderType: OrderType,
    ): Boolean =
        (emptyViewType == RestaurantsListItem.EmptyViewType.OFFSET &&
                emptyViewHeight == 0 && orderType == OrderType.PICKUP)
                || (emptyViewType == RestaurantsListItem.EmptyViewType.OFFSET &&
                emptyViewHeight > 0 && orderType == OrderType.DELIVERY)

    /**
     * Finishes formatting an item off the main thread and delivers it on the main scheduler;
     * fromCallable runs the formatter once for each subscription.
     */
    override fun finishFormattingItem(item: RestaurantViewItemV2): Observable<RestaurantViewItemV2> {
        return Observable.fromCallable {
            restaurantFormatter.finishFormatting(item)
        }.subscribeOn(computationScheduler)
            .observeOn(mainScheduler)
    }

    /**
     * True when at least one restaurant in the carousel is open; an empty carousel gives false.
     */
    private fun Carousel.hasOpenRestaurant(): Boolean {
        return restaurants.any { it.isOpen }
    }

    /**
     * Drops values while reloading, and also before isReloadingObs has emitted, because
     * withLatestFrom has nothing to pair with yet.
     */
    internal fun <T : Any> isNotReloading(source: Observable<T>): Observable<T> =
        source.withLatestFrom(isReloadingObs)
            .flatMap { (value, isReloading) ->
                if (isReloading) Observable.empty()
                else Observable.just(value)
            }

    /**
     * Reads the remote flag on each call, so the result can change between calls without the order
     * type changing.
     */
    internal fun isPickupMap(orderType: OrderType) = orderType == OrderType.PICKUP && remoteConfigService.isPickupMapEnabled()

    /**
     * Puts the formatted, non-sponsored restaurant under its id unless its type is one of the five
     * listed; a listed type is left out of this map, though formatRestaurants can still add it to
     * the sponsored map.
     */
    private fun removeExcludedRestaurantTypes(mainItems: MutableMap<String, RestaurantsListItem>, resto: RestaurantSummary, favourites: List<String>) {
        // Rebuilds the list of types for each restaurant checked.
        if (resto.restaurantType !in listOf(
                RestaurantType.PET_STORE,
                RestaurantType.FLOWERS,
                RestaurantType.CANNABIS,
                RestaurantType.RETAIL,
                RestaurantType.PHARMACY
            )) {
            // A repeated id replaces the earlier value at the earlier position.
            mainItems[resto.id] =
                resto.format(isSponsored = false, favourites = favourites)
        }
    }

    /**
     * Formats a summary for the list with either the V2 or the older formatter, chosen once at
     * construction. V2 takes the sponsored flag directly; the older path shows the sponsored badge
     * by copying the formatted item.
     */
    fun RestaurantSummary.format(
        isSponsored: Boolean,
        favourites: List<String>,
    ): RestaurantsListItem {
        // Favourite state is a contains check on the id list, so an empty list marks nothing as
        // favourite.
        return if (isRestaurantSummaryV2Enabled) {
            val restaurantViewItem = restaurantFormatter.formatForUIv2(
                restaurant = this,
                isSponsored = isSponsored,
                isFavourite = favourites.contains(id),
                favouriteVisibility = isFaveEnabled
            )
            // Wrapped into the list row type matching the formatted item.
            restaurantView(restaurantViewItem)
        } else {
            (restaurantFormatter.formatForUI(
                this,
                isSerpImages = true,
                isFavourite = favourites.contains(id),
                favouriteVisibility = isFaveEnabled,
            ).run {
                // Only sponsored items get the badge set; other items keep whatever badge state
                // the formatter produced.
                if (isSponsored) this.copy(
                    isSponsoredBadgeVisible = true
                )
                else this
            })
                .let { restaurantView(it) }
        }
    }

    /**
     * Sends the top placement view event and an impression with the restaurant id, the optional
     * promotion id, and whether a promotion id is present.
     */
    private fun sendTopPlacementAnalytics(sponsoredItem: RestaurantsListItem) {
        // Local helper shared by the three row types that carry a restaurant summary.
        fun sendTopPlacementForRestaurantInfo(restaurantInfo: RestaurantSummary) {
            trackEvent(GoogleTagManager.View.TopPlacement)
            // The third argument is true exactly when the promotion id is not null.
            skipAnalytics.trackTopPlacementImpression(
                restaurantInfo.id,
                restaurantInfo.promotionId.toOption(),
                restaurantInfo.promotionId != null
            )
        }

        // Only hero, V2 and classic restaurant rows are reported; any other row type sends
        // nothing.
        when (sponsoredItem) {
            is RestaurantsListItem.RestaurantHeroView -> sendTopPlacementForRestaurantInfo(sponsoredItem.viewItem.reference)

            is RestaurantsListItem.RestaurantSummaryViewV2 -> sendTopPlacementForRestaurantInfo(sponsoredItem.viewItem.reference)

            is RestaurantsListItem.RestaurantView -> sendTopPlacementForRestaurantInfo(sponsoredItem.viewItem.reference)

            else -> {
            }
        }
    }

    /**
     * Impressions are tracked only for the two default sorts: a missing sponsored item records a
     * no-top-placement impression, and a present one records a placement impression.
     */
    private fun trackTopPlacement(sponsoredItem: RestaurantsListItem?, sortOption: SortOption) {
        // Any other sort sends no placement analytics at all.
        if (sortOption == SortOption.DEFAULT_PICKUP || sortOption == SortOption.DEFAULT_DELIVERY) {
            // null becomes None, selecting the no-impression branch.
            val sponsoredItemOption = sponsoredItem.toOption()
            when (sponsoredItemOption) {
                is None -> skipAnalytics.trackNoTopPlacementImpression()
                is Some -> sendTopPlacementAnalytics(sponsoredItemOption.t)
            }
        }
    }

    /**
     * Adds two analytics subscriptions to disposables: one per restaurant tap and one per list
     * emission.
     */
    private fun setUpAnalytics() {
        disposables += restaurantButtonClickedRelay
            .subscribe {
                // The index is the position the view reported for the tapped row.
                val (viewItem, newIndex) = it
                // Sent for every tap, including those dropped by the 300 ms throttle on the
                // navigation stream.
                trackPayload(RestaurantClick(viewItem.reference, newIndex))
            }

        // For each list pushed to the view, sends a search view payload with references from hero
        // rows followed by classic restaurant rows, the sampled sort option and the postal code.
        // Lists arriving before a sort option and an address exist are dropped.
        disposables += listItemsRelay.withLatestFrom(sortingService.sortOption, orderManager.address)
            .observeOn(computationScheduler)
            .subscribe { (restaurants, sortOption, address) ->
                trackPayload(
                    ViewSearch(
                        restaurants.filterIsInstance<RestaurantsListItem.RestaurantHeroView>().map { restaurantView -> restaurantView.viewItem.reference }
                                + restaurants.filterIsInstance<RestaurantsListItem.RestaurantView>().map { restaurantView -> restaurantView.viewItem.reference },
                        sortOption,
                        search = None,
                        postalCode = address.postalCode
                    )
                )
            }
    }

    /**
     * Each ON_RESUME asks the service to refresh if needed; the service decides whether a request
     * is made.
     */
    private fun setUpRestaurantAutoReload() {
        disposables += fragmentLifeCycleStateRelay.filter { it == Lifecycle.Event.ON_RESUME }
            .subscribe { restaurantService.refreshRestaurantsIfNeeded() }
    }

    /**
     * True when any row is a hero view; an empty list gives false.
     */
    internal val isSponsoredCarouselAvailable: (List<RestaurantsListItem>) -> Boolean = { viewItems ->
        viewItems.any { it is RestaurantsListItem.RestaurantHeroView }
    }

    /**
     * Builds the main map and the sponsored map in one pass. With placements [A, B], a default
     * sort and restaurants [A, C, B], both A and B are formatted as sponsored with their promotion
     * ids, and A, C and B also appear in the main map unless their type is excluded. With any
     * other sort, the sponsored map stays empty.
     */
    fun formatRestaurants(
        restaurants: List<RestaurantSummary>,
        sortOption:SortOption,
        topPlacements:List<TopPlacement>,
        favourites: List<String>
    ): Tuple2<Map<String, RestaurantsListItem>, Map<String, RestaurantsListItem>> {
        val sponsoredRestaurants = mutableMapOf<String, RestaurantsListItem>()
        val activeRestaurants = mutableMapOf<String, RestaurantsListItem>()
        // Order of the input list becomes insertion order in both maps.
        for (restaurant in restaurants) {
            // Sponsored placements only apply to the default sort orders
            val isDefaultSort = sortOption == SortOption.DEFAULT_DELIVERY ||
                sortOption == SortOption.DEFAULT_PICKUP
            // Placement lookup stops once the sponsored map holds as many entries as there are
            // placements.
            if (topPlacements.isNotEmpty() && isDefaultSort &&
                sponsoredRestaurants.count() < topPlacements.count()) {
                // Takes the first placement with a matching restaurant id; restaurants without one
                // are not sponsored.
                val maybePlacement = topPlacements.firstOption { placement: TopPlacement ->
                    placement.restaurantId == restaurant.id
                }
                if (maybePlacement is Some) {
                    // The sponsored copy carries the placement's promotion id, which the
                    // impression analytics later read.
                    sponsoredRestaurants[restaurant.id] =
                        restaurant.copy(
                            promotionId = maybePlacement.t.promotionId
                        ).format(
                            isSponsored = true,
                            favourites = favourites
                        )
                }
            }
            // Every restaurant, sponsored or not, is also offered to the main map.
            removeExcludedRestaurantTypes(activeRestaurants, restaurant, favourites)
        }
        // The main map comes first in the tuple and the sponsored map second.
        return Tuple2(activeRestaurants, sponsoredRestaurants)
    }

    /**
     * Consumed only on the pickup map when the last scroll offset is 0: it requests a collapse to
     * the peek height and returns true. With no offset received yet, or in any other mode, it
     * returns false so that back is handled elsewhere.
     */
    override fun onBackPressed(): Boolean {
        return if (isPickupMap(orderManager.selectedOrderType)) {
            // The relay value is null until the first scroll offset arrives, which becomes None
            // and then false.
            val shouldCollapseHeader = scrollWithOffsetRelay.value.toOption()
                .map { (position) -> position == 0 }
                .orFalse()
            if (shouldCollapseHeader) {
                // Merged with close button clicks, so it collapses the view through the same path.
                openHeaderRelay.accept(Unit)
                true
            }
            else
                false
        }
        else
            false
    }

    /**
     * Rotates the sponsored restaurant between updates. Keys {A, B} with previous A pick B. Keys
     * {A} with previous A leave nothing to choose, so A stays. Empty keys leave the old id, which
     * then finds no item, giving None and the full list. Keys {C} with previous A pick C.
     */
    fun selectSponsoredItem(
        sponsored: Map<String, RestaurantsListItem>,
        restaurants: Map<String, RestaurantsListItem>
    ): Pair<Collection<RestaurantsListItem>, RestaurantsListItem?> {
        // The current id is excluded so that a different sponsored restaurant is picked when
        // another one exists.
        val keysforRandomSelection = sponsored.keys.filter { it != sponsoredItemIndex }
        // randomOrNull gives null for an empty list, and then the previous id is kept.
        keysforRandomSelection.randomOrNull()?.also { sponsoredItemIndex = it }
        // Emitted on every call, even when the id did not change, so the carousels are rebuilt
        // each time.
        sponsoredItemIndexRelay.accept(sponsoredItemIndex)
        // Null when the kept id is not among this update's sponsored keys.
        val selectedItem = sponsored[sponsoredItemIndex]
        if (selectedItem == null)
        {
            // Clears the service's current top placement, and the full main list is returned
            // without a sponsored item.
            restaurantService.setCurrentTopPlacement(None)
            return restaurants.values to null
        }
        // The service is told which restaurant is on top.
        restaurantService.setCurrentTopPlacement(sponsoredItemIndex.toOption())
        val activeItemsMutable = restaurants.toMutableMap()
        // Removing an id missing from the main map, such as an excluded restaurant type, changes
        // nothing.
        activeItemsMutable.remove(sponsoredItemIndex)
        return activeItemsMutable.values to selectedItem
    }

    /**
     * Puts a title before open restaurants and a closed-section title before closed ones, each
     * only when its part is not empty. Example: two active and zero inactive give [top title, a1,
     * a2].
     */
    fun getSectionedRestaurantList(
        input: Tuple4<Collection<RestaurantsListItem>, Collection<RestaurantsListItem>, OrderType, SortOption>
    ): List<RestaurantsListItem> {
        // Destructured by position from the four-part tuple.
        val (active, inactive, orderType, sortOption) = input
        // Only the free-delivery marketing sort changes the top title and shows the clear-sort
        // control.
        val isSortedByDeliveryFee = sortOption == SortOption.MARKETING_FREE_DELIVERY

        // The title is built even when it will be filtered out below.
        val topSectionTitleItem = listOf(
            RestaurantsListItem.SectionTitleView(
                title = resources.getString(
                    if (isSortedByDeliveryFee)
                        com.lorretor.lorsazo_android.R.string.sort_by_delivery_fee
                    else com.lorretor.lorsazo_android.R.string.title_nearby_places
                ),
                backgroundColor = R.attr.background_default,
                textColor = R.attr.content_default,
                showDivider = false,
                showClearSort = isSortedByDeliveryFee
            )
        )

        // The closed section title has a divider and subdued text.
        val bottomSectionTitleItem = listOf(
            RestaurantsListItem.SectionTitleView(
                title = when (orderType) {
                    // DELIVERY gets the closed-for-delivery text; any other order type gets the
                    // closed-for-pickup text.
                    OrderType.DELIVERY -> resources.getString(
                        com.lorretor.lorsazo_android.R.string.dc_closed_for_delivery
                    )
                    else -> resources.getString(
                        com.lorretor.lorsazo_android.R.string.dc_closed_for_pickup
                    )
                },
                backgroundColor = R.attr.background_default,
                textColor = R.attr.content_subdued,
                showDivider = true
            )
        )

        // filter on a one-item list keeps or drops the title depending on whether its section is
        // empty.
        return topSectionTitleItem.filter { active.isNotEmpty() } +
            active + bottomSectionTitleItem.filter { inactive.isNotEmpty() } +
            inactive
    }

    /**
     * Sets up two subscriptions: one showing the banner when the challenge flag and the empty-list
     * flag are both true for 2 seconds, and one hiding it while the map is collapsed to top
     * position 0, the skeleton is visible or the cart is visible.
     */
    fun setupChallengeBannerSubscriptions(
        challengeBannerObs: Observable<Boolean>,
        listEmptyObs: Observable<Boolean>,
        mapExpandedObs: Observable<Unit>,
        mapCollapsedObs: Observable<Int>,
        skeletonVisibilityObs: Observable<Boolean>,
        cartVisibilityObs: Observable<Boolean>
    ) {
        // Boolean::and combines the latest values; a debounce of 2 seconds keeps short flips from
        // showing or hiding the banner.
        disposables += Observable.combineLatest(
            challengeBannerObs,
            listEmptyObs,
            Boolean::and
        )
        .debounce(2, TimeUnit.SECONDS, mainScheduler)
        .subscribe(showChallengeBannerRelay)

        // Starting values are map false, skeleton true and cart true, so the banner stays hidden
        // until the skeleton and cart both report false; an expand sets the map part to false, and
        // a collapse sets it to true only for top position 0.
        disposables += Observable
            .combineLatest(
                Observable
                    .merge(
                        mapExpandedObs
                            .map { false },
                        mapCollapsedObs
                            .map { topPosition ->
                                topPosition == 0
                            }
                    )
                    .startWith(false)
                    .distinctUntilChanged(),
                skeletonVisibilityObs.startWith(true).distinctUntilChanged(),
                cartVisibilityObs.startWith(true).distinctUntilChanged(),
                Function3<Boolean, Boolean, Boolean, Boolean> { mapState, skeletonVisible, cartVisible ->
                    mapState || skeletonVisible || cartVisible
                }
            )
            .debounce(128, TimeUnit.MILLISECONDS, mainScheduler)
            .subscribe(challengeBannerHiddenRelay)
    }
}

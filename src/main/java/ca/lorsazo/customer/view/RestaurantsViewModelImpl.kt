/*
 * Drives the restaurant list screen as a reactive view model. The view pushes raw events into
 * relays exposed as Consumers: lifecycle changes, measured heights, scroll offsets, clicks, and
 * cuisine and marketing tile lists. The init block joins those events with the order type,
 * address, cart, sort option and restaurant-state streams from the services, and publishes the
 * results into output relays exposed as Observables on mainScheduler. The list is rebuilt in two
 * steps: resetAdapter first emits a skeleton of spacer views, and only after the view answers with
 * finishedAdapterReset does listItems emit the full list built by getViewItem. Scroll offsets that
 * arrive during a reset are dropped. Map mode means a PICKUP order type with the pickup map
 * enabled in remote config, and it shapes heights, visibility, padding and back handling.
 */
package ca.lorsazo.customer.view

import androidx.lifecycle.Lifecycle
import arrow.core.None
import arrow.core.Option
import arrow.core.Tuple2
import arrow.core.Tuple4
import arrow.core.Tuple5
import arrow.core.Tuple6
import arrow.core.toOption
import arrow.syntax.collections.firstOption
import ca.lorsazo.customer.extras.extensions.autoReplay
import ca.lorsazo.customer.extras.extensions.flatten
import ca.lorsazo.customer.extras.extensions.forceAsyncBoundary
import ca.lorsazo.customer.extras.extensions.orFalse
import ca.lorsazo.customer.extras.extensions.orTrue
import ca.lorsazo.customer.extras.extensions.partition
import ca.lorsazo.customer.extras.extensions.withLatestFrom
import ca.lorsazo.customer.model.OrderType
import ca.lorsazo.customer.services.OrderManager
import ca.lorsazo.customer.services.QueuedActions
import ca.lorsazo.customer.services.RemoteConfigService
import ca.lorsazo.customer.services.Resources
import ca.lorsazo.customer.services.RestaurantService
import ca.lorsazo.customer.services.RestaurantSortingService
import ca.lorsazo.customer.services.RestaurantSummariesState
import ca.lorsazo.customer.services.RestaurantTileFormatter
import ca.lorsazo.customer.services.RestaurantViewItem
import ca.lorsazo.customer.services.SortOption
import ca.lorsazo.customer.services.analytics.GoogleTagManager
import ca.lorsazo.customer.services.analytics.SkipAnalytics
import ca.lorsazo.customer.services.analytics.payloads.RestaurantClick
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import com.lorretor.lorsazo_android.R
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.withLatestFrom
import java.util.concurrent.TimeUnit

/**
 * Every subscription made in init and in the setUp methods is added to the inherited disposables.
 * The Consumer properties are the relays themselves, so a value the view pushes runs through the
 * chains synchronously on the caller's thread.
 */
class RestaurantsViewModelImpl constructor(
    val resources: Resources,
    val restaurantService: RestaurantService,
    val restaurantFormatter: RestaurantTileFormatter,
    val orderManager: OrderManager,
    val sortingService: RestaurantSortingService,
    val skipAnalytics: SkipAnalytics,
    val remoteConfigService: RemoteConfigService,
    val mainScheduler: Scheduler,
    val ioScheduler: Scheduler,
    val queuedActions: QueuedActions
) : RestaurantsViewModel() {
    /**
     * Most inputs are PublishRelays, which hold no value, so anything pushed before a chain
     * subscribes is lost.
     */
    private val statusBarHeightChangedRelay = PublishRelay.create<Int>()
    private val rootHeightChangedRelay = PublishRelay.create<Int>()
    private val closeButtonClickedRelay = PublishRelay.create<Unit>()
    private val restaurantButtonClickedRelay =
        PublishRelay.create<Pair<RestaurantViewItem, Int>>()
    private val emptyViewClickedRelay = PublishRelay.create<RestaurantsListItem.EmptyView>()
    private val scrollChangedRelay = PublishRelay.create<Int>()
    /**
     * These are BehaviorRelays, so the latest cuisine and marketing tile lists are replayed to
     * each new subscriber. viewItemsObs depends on this because it subscribes to marketingTiles
     * again for every restaurant list.
     */
    private val cuisineListChangedRelay = BehaviorRelay.create<List<CuisineViewPagerItem>>()
    private val marketingTilesChangedRelay = BehaviorRelay.create<List<MarketingTilesViewItem>>()
    private val filterButtonClickedRelay = PublishRelay.create<Unit>()
    private val filterButtonVisibleRelay = BehaviorRelay.create<Boolean>()
    private val finishedAdapterResetRelay = PublishRelay.create<Unit>()
    private val grubhubShouldBeVisibleRelay = PublishRelay.create<Boolean>()
    private val pullWasRefreshedRelay = PublishRelay.create<Unit>()
    private val retryButtonClickedRelay = PublishRelay.create<Unit>()
    private val clearSortClickedRelay = PublishRelay.create<Unit>()
    private val sortByDeliveryFeeRelay = PublishRelay.create<Unit>()
    private val listItemsRelay =
        BehaviorRelay.create<List<RestaurantsListItem>>()
    /**
     * Output relays with defaults give the view a value as soon as it subscribes, before any input
     * has been measured or loaded.
     */
    private val mapHeightRelay = BehaviorRelay.createDefault(0)
    private val mapVisibilityRelay = BehaviorRelay.createDefault(false)
    private val mapPaddingRelay = BehaviorRelay.createDefault<Tuple4<Int, Int, Int, Int>>(
        Tuple4(
            0,
            0,
            0,
            0
        )
    )
    private val mapTranslationYRelay = BehaviorRelay.createDefault(0F)
    private val navigationViewVisibilityRelay = BehaviorRelay.createDefault(true)
    private val closeButtonMarginTopRelay = BehaviorRelay.createDefault(0)
    private val closeButtonVisibilityRelay = BehaviorRelay.createDefault(false)
    /**
     * Holds the latest (offset, range) pair. onBackPressed reads it synchronously, and it has no
     * value until the first accepted scroll event.
     */
    private val scrollWithOffsetRelay = BehaviorRelay.create<Tuple2<Int, Int>>()
    private val scrollStateRelay = BehaviorRelay.create<ScrollState>()
    private val pushHeaderOffsetRelay = BehaviorRelay.create<Int>()
    private val cartButtonVisibilityRelay = BehaviorRelay.create<Boolean>()
    private val bottomPaddingRelay = BehaviorRelay.create<Int>()
    private val recyclerViewVisibilityRelay = BehaviorRelay.createDefault(true)
    private val currentModeRelay = BehaviorRelay.create<OrderType>()
    private val grubhubVisibilityRelay = BehaviorRelay.createDefault(false)
    private val voteForMyAreaVisibilityRelay = BehaviorRelay.createDefault(false)
    private val contentMarginTopRelay = BehaviorRelay.createDefault(0)
    private val loadingVisibilityRelay = BehaviorRelay.createDefault(false)
    private val errorVisibilityRelay = BehaviorRelay.createDefault(false)
    private val loadingEnabledRelay = BehaviorRelay.createDefault(true)
    /**
     * Lifecycle events drive the forced list reset, the reload on resume and the deep-link replay.
     */
    private val fragmentLifeCycleStateRelay = BehaviorRelay.create<Lifecycle.Event>()
    /**
     * Each emission carries the skeleton list and the OBSCURED spacer height, and it also switches
     * isReloadingObs to true until finishedAdapterReset fires.
     */
    private val resetAdapterRelay =
        PublishRelay.create<Tuple2<List<RestaurantsListItem>, Int>>()
    private val navigateToRelay = PublishRelay.create<RestaurantsPickupNavigation>()
    private val expandViewRelay = PublishRelay.create<Unit>()
    private val collapseViewRelay = PublishRelay.create<Int>()
    private val scrollToTopRelay = PublishRelay.create<Unit>()
    /**
     * Fires when the sort option becomes MARKETING_FREE_DELIVERY. scrollToTopRelay is the
     * counterpart for the other sort options.
     */
    private val scrollToPositionWithOffsetRelay = PublishRelay.create<Unit>()
    /**
     * Fed only by onBackPressed, and merged with close clicks into collapseView.
     */
    private val openHeaderRelay = PublishRelay.create<Unit>()

    // True while the adapter is being reset, false once the reset has finished
    private val isReloadingObs: Observable<Boolean> = Observable.merge(
        resetAdapterRelay.map { true },
        finishedAdapterResetRelay.map { false }
    ).autoReplay()

    init {
        // distinctUntilChanged keeps a repeated order type or address from triggering another
        // reset, map recalculation or reload comparison downstream.
        val orderTypeObs = orderManager.getOrderType().distinctUntilChanged().autoReplay()
        val addressObs = orderManager.getAddress().distinctUntilChanged().autoReplay()
        val statusBarHeightObs = statusBarHeightChangedRelay.distinctUntilChanged().autoReplay()
        // Zero or negative heights are ignored, so every height derived from rootHeight comes from
        // a measured layout.
        val rootHeightObs = rootHeightChangedRelay
            .filter { it > 0 }
            .distinctUntilChanged()
            .autoReplay()

        // Rebuilt on each new status bar height. Both header heights include the status bar: with
        // a header_expanded dimen of 250 px and a 50 px status bar, headerExpanded is 300. mTiles
        // is half the screen width, so 540 on a 1080 px screen.
        val dimensionsObs = statusBarHeightObs.map { statusBarHeight ->
            Heights(
                mapCollapsed = resources.getDimensionPixelSize(R.dimen.pickup_map_collapsed),
                listCollapsed = resources.getDimensionPixelSize(R.dimen.pickup_list_collapsed),
                headerExpanded = resources.getDimensionPixelSize(R.dimen.pickup_header_expanded) + statusBarHeight,
                headerCollapsed = resources.getDimensionPixelSize(R.dimen.pickup_header_collapsed) + statusBarHeight,
                mTiles = resources.screenWidth / 2
            )
        }.autoReplay()

        // Sizes the six spacer views from the heights, the root height and the order type. Example
        // in map mode: rootHeight 2000, listCollapsed 200, headerExpanded 300, mapCollapsed 400,
        // headerCollapsed 100 and mTiles 540 give (1100, 200, 100, 440, 100, 1900).
        val emptyViewsHeightObs = Observables
            .combineLatest(dimensionsObs, rootHeightObs, orderTypeObs) { heights, rootHeight, orderType ->
                val (mapCollapsed, listCollapsed, headerExpanded, headerCollapsed, mTiles) = heights
                // Only the first value depends on map mode, and it is 0 outside it. That value is
                // also the scroll range used by scrollWithOffsetObs and the collapse target, so
                // outside map mode the range is 0.
                Tuple6(
                    if (isPickupMap(orderType)) rootHeight - listCollapsed - headerExpanded - mapCollapsed else 0,
                    headerExpanded - headerCollapsed,
                    headerCollapsed,
                    mTiles - headerCollapsed,
                    headerCollapsed,
                    rootHeight - headerCollapsed
                )
            }
            .autoReplay()

        // Wraps each height in an EmptyView with a fixed type and colour. Later code destructures
        // this tuple under other names: OBSCURED is loadingTopView, TOP is waveTopView, BOTTOM is
        // waveTopStatusBarView, CONTENT is topView, BOTTOM_OBSCURED is bottomView and
        // BOTTOM_CONTENT is bottomStatusBarView.
        val emptyViewsObs = emptyViewsHeightObs
            .map { (obscured, top, bottom, content, bottomObscured, bottomContent) ->
                Tuple6(
                    RestaurantsListItem.EmptyView(
                        RestaurantsListItem.EmptyViewType.OBSCURED,
                        obscured,
                        R.color.primaryWhite
                    ),
                    RestaurantsListItem.EmptyView(
                        RestaurantsListItem.EmptyViewType.TOP,
                        top,
                        R.color.primaryBlack
                    ),
                    RestaurantsListItem.EmptyView(
                        RestaurantsListItem.EmptyViewType.BOTTOM,
                        bottom,
                        R.color.primaryBlack
                    ),
                    RestaurantsListItem.EmptyView(
                        RestaurantsListItem.EmptyViewType.CONTENT,
                        content,
                        R.color.primaryWhite
                    ),
                    RestaurantsListItem.EmptyView(
                        RestaurantsListItem.EmptyViewType.BOTTOM_OBSCURED,
                        bottomObscured,
                        R.color.primaryWhite
                    ),
                    RestaurantsListItem.EmptyView(
                        RestaurantsListItem.EmptyViewType.BOTTOM_CONTENT,
                        bottomContent,
                        R.color.primaryWhite
                    )
                )
            }
            .autoReplay()

        // Pairs each offset accepted outside a reset with the current OBSCURED height as the
        // scroll range. Because of withLatestFrom, offsets are dropped until the heights have
        // emitted.
        val scrollWithOffsetObs = scrollChangedRelay
            .compose<Int> { isNotReloading(it) }
            .withLatestFrom(emptyViewsHeightObs) { offset, heights -> Tuple2(offset, heights.a) }
            .autoReplay()

        // Maps an offset to a state. With a range of 1100, offset 0 gives EXPANDED, 1100 or more
        // gives COLLAPSED and 500 gives DRAGGING. When the range is 0, offset 0 still gives
        // EXPANDED, because the first branch wins.
        val scrollStateObs = scrollWithOffsetObs
            .map { (offset, range) ->
                when {
                    offset <= 0 -> ScrollState.EXPANDED
                    offset >= range -> ScrollState.COLLAPSED
                    else -> ScrollState.DRAGGING
                }
            }
            .startWith(ScrollState.COLLAPSED)
            .distinctUntilChanged()
            .autoReplay()

        // Bursts of state changes within 128 ms collapse into the last one. This debounce runs on
        // RxJava's default computation scheduler, because no scheduler is passed.
        val restaurantsStateObs = restaurantService.getRestaurantsState()
            .debounce(refreshMinTimeMillis, TimeUnit.MILLISECONDS)
            .autoReplay()

        // Only Loaded states pass. Other states switch to an empty stream, so the last Loaded
        // summary stays the latest value that combining operators see.
        val summaryObs = restaurantsStateObs
            .switchMap { state ->
                if (state is RestaurantSummariesState.Loaded) Observable.just(state) else Observable.empty()
            }
            .map { it.value }
            .autoReplay()

        // The three flags are `is` checks on the same debounced state, so each new state updates
        // all of them at once.
        val isRestosLoadingObs = restaurantsStateObs.map { it is RestaurantSummariesState.Loading }
        // The cart loading flag is merged into loadingVisibility further down.
        val isCartLoadingObs = orderManager.getCartState().map { it.isLoading }
        val isErrorObs = restaurantsStateObs.map { it is RestaurantSummariesState.Error }
        val isEmptyRestaurantsObs = restaurantsStateObs.map { it is RestaurantSummariesState.Empty }

        // When this Option has a value, getViewItem adds a HazardMessageView, but only outside map
        // mode.
        val hazardMessageObs = summaryObs.map { it.hazardMessage }.autoReplay()

        // Recomputes the open and closed sections whenever a new Loaded summary or sort option
        // arrives, subscribing upstream on ioScheduler.
        val openAndClosed = Observables
            .combineLatest(summaryObs, sortingService.getSortOption())
            .subscribeOn(ioScheduler)
            .map { (summaries, sortOption) ->
                val restaurants = sortingService.filterAndSort(summaries.restaurants, None, sortOption)
                // Maps restaurant id to promotion id. Kotlin's associate keeps the last promotion
                // when the same restaurant id appears twice.
                val topRestaurantId = summaries.topPlacement.associate { it.restaurantId to it.promotionId }
                // Picks the first restaurant in sorted order that appears in topPlacement, keeps
                // it only if it isDiscountSponsored for the current sort, and tags it with its
                // promotion id. Example: sorted [A, B, C] with B and C in topPlacement selects B.
                val sponsoredOpt = restaurants
                    .firstOption { topRestaurantId.containsKey(it.id) }
                    .filter { it.isDiscountSponsored(sortOption) }
                    .map { it.copy(promotionId = topRestaurantId[it.id].toOption()) }
                // Builds a list of zero or one sponsored item, formatted with the sponsored badge
                // switched on.
                val sponsored = sponsoredOpt
                    .toList()
                    .map { restaurantFormatter.formatForUI(it, true) }
                    .map { it.copy(isSponsoredBadgeVisible = true) }
                val (opened, closed) = restaurants.partition { it.isOpen }
                // The open section starts with the sponsored item, followed by the open
                // restaurants minus the one whose id matches it, so that item is not shown twice
                // in the open section.
                Tuple2(
                    sponsored + opened
                        .filter { restaurant -> sponsoredOpt.map { restaurant.id != it.id }.orTrue() }
                        .map { restaurantFormatter.formatForUI(it, true) },
                    closed.map { restaurantFormatter.formatForUI(it, true) }
                )
            }
            .autoReplay()

        // Turns the two sections into list items whose titles depend on the order type and the
        // sort option.
        val restaurantViewsObs = Observables
            .combineLatest(
                openAndClosed,
                orderTypeObs,
                sortingService.getSortOption()
            ) { (opened, closed), orderType, sortOption -> Tuple4(opened, closed, orderType, sortOption) }
            .map { (opened, closed, orderType, sortOption) ->
                val isTileSort = sortOption == SortOption.MARKETING_FREE_DELIVERY
                // Under MARKETING_FREE_DELIVERY the open section's title changes to the
                // delivery-fee text, and the last argument marks the title with isTileSort.
                val openedTitle = RestaurantsListItem.SectionTitleView(
                    resources.getString(
                        if (isTileSort) R.string.sort_by_delivery_fee else R.string.title_nearby_restaurants
                    ), R.color.greyBackgroundLight, R.color.primaryBlack, false, isTileSort
                )
                // The closed section's title names the current mode: delivery, or pickup for any
                // other order type.
                val closedTitle = RestaurantsListItem.SectionTitleView(
                    resources.getString(
                        if (orderType == OrderType.DELIVERY)
                            R.string.dc_closed_for_delivery
                        else
                            R.string.dc_closed_for_pickup
                    ), R.color.greyBackgroundLight, R.color.greyText, true
                )
                val restaurantView = RestaurantsListItem::RestaurantHeroView
                // A section title is added only when its section has items. Example: 3 open and 0
                // closed restaurants give [openedTitle, hero, hero, hero].
                listOf<RestaurantsListItem>(openedTitle).filter { opened.isNotEmpty() }
                    .plus(opened.map(restaurantView))
                    .plus(listOf(closedTitle).filter { closed.isNotEmpty() })
                    .plus(closed.map(restaurantView))
            }
            .autoReplay()

        // Starting with an empty list lets the withLatestFrom in viewItemsObs emit even if the
        // view never sends cuisines.
        val cuisineList = cuisineListChangedRelay
            .startWith(emptyList<CuisineViewPagerItem>())
            .autoReplay()

        // If no tile list arrives within 5 seconds of subscribing, or between emissions, this
        // switches to a single empty list. A list already held by the BehaviorRelay is delivered
        // at once.
        val marketingTiles = marketingTilesChangedRelay
            .timeout(
                marketingTilesTimeoutSec, TimeUnit.SECONDS, mainScheduler,
                Observable.just(emptyList<MarketingTilesViewItem>())
            )

        // Debounces the restaurant lists on mainScheduler, then waits for exactly one tile list
        // per restaurant list. switchMap drops a pending wait when a newer restaurant list
        // arrives. withLatestFrom emits only after the empty views, the hazard message and the
        // cuisines have each emitted.
        val viewItemsObs = restaurantViewsObs
            .debounce(refreshMinTimeMillis, TimeUnit.MILLISECONDS, mainScheduler)
            .switchMap { restaurants ->
                marketingTiles.map { tiles -> Tuple2(restaurants, tiles) }.take(1)
            }
            .withLatestFrom(emptyViewsObs, hazardMessageObs, cuisineList)
            .map { (restaurantsAndTiles, emptyViews, hazardMessage, cuisines) ->
                Tuple5(restaurantsAndTiles.a, restaurantsAndTiles.b, emptyViews, hazardMessage, cuisines)
            }
            .autoReplay()

        val grubhubShouldBeVisibleObs = grubhubShouldBeVisibleRelay.autoReplay()

        // The (orderType, address) pair is compared across stop and start to decide whether to
        // force a reload.
        val reloadParameters = Observables
            .combineLatest(orderTypeObs, addressObs)
            .map { Tuple2(it.first, it.second) }
            .autoReplay()

        val startEvents = fragmentLifeCycleStateRelay.filter { it == Lifecycle.Event.ON_START }
        // Captures the parameters at each ON_STOP. The following start then emits true only if the
        // order type or address differs from that snapshot, and nothing is emitted for a start
        // that has no earlier stop.
        val stopParameters = fragmentLifeCycleStateRelay.filter { it == Lifecycle.Event.ON_STOP }
            .withLatestFrom(reloadParameters) { _, parameters -> parameters }
        // Reload when order type or address changed while the fragment was stopped
        val shouldForceReload = startEvents
            .withLatestFrom(reloadParameters, stopParameters) { _, current, previous -> current to previous }
            .map { (current, previous) -> current != previous }

        // Republished so the view can observe the same scroll state that the loading rule below
        // uses.
        disposables += scrollStateObs.subscribe(scrollStateRelay)

        // Pull-to-refresh is enabled only when neither the grubhub view nor vote-for-my-area is
        // shown, and either map mode is off or the list is COLLAPSED. Example: map mode while
        // EXPANDED gives false.
        disposables += Observables
            .combineLatest(
                orderTypeObs,
                scrollStateObs,
                grubhubShouldBeVisibleObs,
                voteForMyAreaVisibilityRelay
            ) { orderType, scrollState, grubhubVisible, voteForMyAreaVisible ->
                Tuple4(orderType, scrollState, grubhubVisible, voteForMyAreaVisible)
            }
            .map { (orderType, scrollState, grubhubVisible, voteForMyAreaVisible) ->
                !grubhubVisible && !voteForMyAreaVisible &&
                        (!isPickupMap(orderType) ||
                                scrollState != ScrollState.EXPANDED && scrollState != ScrollState.DRAGGING)
            }
            .distinctUntilChanged()
            .subscribe(loadingEnabledRelay)

        // The map shows only in map mode, and only when the other panels are hidden and the
        // restaurants loaded without being empty or failing.
        disposables += Observables
            .combineLatest(
                orderTypeObs,
                grubhubShouldBeVisibleObs,
                isEmptyRestaurantsObs,
                isErrorObs
            ) { type, grubhubVisible, restaurantsEmpty, isError ->
                Tuple4(type, grubhubVisible, restaurantsEmpty, isError)
            }
            .map { (type, grubhubVisible, restaurantsEmpty, isError) ->
                isPickupMap(type) && !grubhubVisible && !restaurantsEmpty && !isError
            }
            .distinctUntilChanged()
            .subscribe(mapVisibilityRelay)

        // The close button is shown only in map mode.
        disposables += orderTypeObs.map(::isPickupMap)
            .subscribe(closeButtonVisibilityRelay)

        // The top margin is the status bar height plus 8 dp converted to pixels.
        disposables += statusBarHeightObs.map { it + resources.dipToPx(closeButtonExtraMargin) }
            .subscribe(closeButtonMarginTopRelay)

        // A PICKUP order reports PICKUP only in map mode. Without the map it is reported as
        // DELIVERY.
        disposables += orderTypeObs.map { if (isPickupMap(it)) OrderType.PICKUP else OrderType.DELIVERY }
            .subscribe(currentModeRelay)

        // The map height is rootHeight + listCollapsed + headerExpanded + statusBar. Example: 2000
        // + 200 + 250 + 50 = 2500.
        disposables += Observables.combineLatest(
            statusBarHeightObs,
            rootHeightObs
        ) { statusBarHeight, rootHeight ->
            rootHeight + resources.getDimensionPixelSize(R.dimen.pickup_list_collapsed) +
                    resources.getDimensionPixelSize(R.dimen.pickup_header_expanded) +
                    statusBarHeight
        }.subscribe(mapHeightRelay)

        // Hides the navigation near the top of the scroll and shows it near the bottom, with a 56
        // dp margin. With a range of 1100 and a 147 px margin, offset 100 hides it, offset 1000
        // shows it, and offset 500 emits nothing, so the previous value stays. Outside map mode
        // the result is true.
        disposables += Observable.merge(
            scrollWithOffsetObs
                .filter { (offset, _) -> offset <= resources.dipToPx(scrollOffsetDiff) }
                .map { false },
            scrollWithOffsetObs
                .filter { (offset, range) -> offset >= range - resources.dipToPx(scrollOffsetDiff) }
                .map { true }
        )
            .withLatestFrom(orderTypeObs)
            .map { (visibility, orderType) ->
                !isPickupMap(orderType) || visibility
            }
            .distinctUntilChanged()
            .subscribe(navigationViewVisibilityRelay)

        // Emits a new skeleton whenever the order type, address or spacer heights change, or when
        // a restart forces a reload. startWith(true) lets the first combination fire before any
        // restart.
        disposables += Observables.combineLatest(
            orderTypeObs.forceAsyncBoundary(mainScheduler),
            shouldForceReload.filter { it }.startWith(true).forceAsyncBoundary(mainScheduler),
            addressObs,
            emptyViewsObs
        ) { type, reload, address, emptyViews -> Tuple4(type, reload, address, emptyViews) }
            .map { (type, _, _, emptyViews) ->
                val (loadingTopView, waveTopView, waveTopStatusBarView, topView, bottomView, bottomStatusBarView) = emptyViews
                Tuple2(
                    listOf(
                        loadingTopView,
                        waveTopView,
                        waveTopStatusBarView,
                        topView,
                        bottomView,
                        handlerForMode(type, R.color.primaryWhite),
                        bottomStatusBarView
                    ),
                    loadingTopView.height
                )
            }
            .subscribe(resetAdapterRelay)

        // Runs after the view reports that the reset has finished, taking the order type current
        // at that moment. Each later finish replaces the previous viewItemsObs subscription, so
        // listItems stays silent until the first finish.
        disposables += finishedAdapterResetRelay
            .subscribeOn(ioScheduler)
            .withLatestFrom(orderTypeObs) { _, orderType -> orderType }
            .switchMap { orderType ->
                viewItemsObs.map { (restaurantViews, tiles, emptyViews, hazardMessage, cuisines) ->
                    getViewItem(orderType, restaurantViews, emptyViews, hazardMessage, tiles, cuisines)
                }
            }
            .subscribe(listItemsRelay)

        // Only CONTENT spacers expand the view. Outside map mode the handler is itself a CONTENT
        // EmptyView, so tapping it expands the view as well.
        disposables += emptyViewClickedRelay
            .filter { it.type == RestaurantsListItem.EmptyViewType.CONTENT }
            .map { Unit }
            .subscribe(expandViewRelay)

        // A back-press that opens the header and a close click both collapse the view to the
        // current OBSCURED height.
        disposables += Observable.merge(openHeaderRelay, closeButtonClickedRelay)
            .withLatestFrom(emptyViewsHeightObs) { _, heights -> heights.a }
            .subscribe(collapseViewRelay)

        disposables += scrollWithOffsetObs.subscribe(scrollWithOffsetRelay)

        // The translation uses OrderType.PICKUP alone, without checking remote config, and is half
        // the offset negated. Offset 300 gives -150f.
        disposables += scrollWithOffsetObs
            .withLatestFrom(orderTypeObs) { scroll, orderType -> scroll to orderType }
            .filter { (_, orderType) -> orderType == OrderType.PICKUP }
            .map { (scroll, _) -> -scroll.a / 2f }
            .distinctUntilChanged()
            .subscribe(mapTranslationYRelay)

        // throttleFirst passes the first click and drops further clicks within 300 ms. The
        // analytics calls run inside this map, so a throttled click is not tracked here.
        val selectedRestaurant = restaurantButtonClickedRelay
            .map { it.first }
            .throttleFirst(300, TimeUnit.MILLISECONDS, mainScheduler)
            .map {
                trackEvent(
                    if (it.isSponsoredBadgeVisible) GoogleTagManager.Engagement.RestaurantTopPlacementClicked(false)
                    else GoogleTagManager.Engagement.RestaurantClicked
                )
                if (it.newBadgeVisibility) trackEvent(GoogleTagManager.Engagement.NewRestaurantClicked)
                it.reference
            }
            .autoReplay()

        // A selected restaurant both navigates and updates the order manager's selection.
        disposables += selectedRestaurant.map(RestaurantsPickupNavigation::Restaurant)
            .subscribe(navigateToRelay)
        disposables += selectedRestaurant.subscribe { orderManager.setSelectedRestaurant(it) }

        // The filter button follows the navigation visibility, but only while the grubhub view and
        // vote-for-my-area are both hidden.
        disposables += Observables
            .combineLatest(grubhubVisibilityRelay, voteForMyAreaVisibilityRelay, navigationViewVisibilityRelay)
            .map { (grubhubVisible, voteForMyAreaVisible, navigationVisible) ->
                !grubhubVisible && !voteForMyAreaVisible && navigationVisible
            }
            .subscribe(filterButtonVisibleRelay)

        disposables += filterButtonClickedRelay.map { RestaurantsPickupNavigation.Filter }
            .subscribe(navigateToRelay)

        // map is used only for its side effect. The subscribe is what makes setSortOption run on
        // each click.
        disposables += sortByDeliveryFeeRelay
            .map { sortingService.setSortOption(SortOption.MARKETING_FREE_DELIVERY) }
            .subscribe()

        // On each resume, every pending deep-link action is sent as a navigation together with the
        // current order type. Because of withLatestFrom, nothing is sent until the pending actions
        // and the order type have both emitted.
        disposables += fragmentLifeCycleStateRelay
            .filter { it == Lifecycle.Event.ON_RESUME }
            .withLatestFrom(queuedActions.pendingDeepLinkActions, orderTypeObs)
            .subscribe { (_, pendingActions, orderType) ->
                pendingActions.forEach { action ->
                    navigateToRelay.accept(RestaurantsPickupNavigation.DeepLink(action, orderType))
                }
            }

        disposables += clearSortClickedRelay
            .map { sortingService.clearSortOption() }
            .subscribe()

        // Splits the distinct sort option stream on MARKETING_FREE_DELIVERY. The tile sort scrolls
        // to a position with an offset, and every other option scrolls to the top.
        val (tileSort, regularSort) = sortingService
            .getSortOption()
            .distinctUntilChanged()
            .partition { it == SortOption.MARKETING_FREE_DELIVERY }

        disposables += regularSort
            .map { Unit }
            .subscribe(scrollToTopRelay)

        disposables += tileSort
            .map { Unit }
            .subscribe(scrollToPositionWithOffsetRelay)

        // Bottom padding is twice the cart button height only when both the navigation and the
        // cart button are visible, and one height otherwise. With a 56 px button that gives 112 or
        // 56.
        disposables += Observables
            .combineLatest(cartButtonVisibilityRelay, navigationViewVisibilityRelay) { cartVisibility, bottomNavVisibility ->
                if (bottomNavVisibility) if (cartVisibility) resources.getDimensionPixelSize(R.dimen.cart_button_height)
                    .times(2)
                else resources.getDimensionPixelSize(R.dimen.cart_button_height)
                else resources.getDimensionPixelSize(R.dimen.cart_button_height)
            }
            .subscribe(bottomPaddingRelay)

        disposables += grubhubShouldBeVisibleObs.subscribe(grubhubVisibilityRelay)
        disposables += isEmptyRestaurantsObs.subscribe(voteForMyAreaVisibilityRelay)
        disposables += isErrorObs.subscribe(errorVisibilityRelay)

        // The loading indicator shows while either the restaurants or the cart are loading.
        disposables += Observables.combineLatest(isRestosLoadingObs, isCartLoadingObs)
            .map { (restosLoading, cartLoading) -> restosLoading || cartLoading }
            .subscribe(loadingVisibilityRelay)

        // The list is visible exactly when neither the grubhub view, the empty-area view nor the
        // error view should show.
        disposables += Observables.combineLatest(grubhubShouldBeVisibleObs, isEmptyRestaurantsObs, isErrorObs)
            .map { (grubhubVisible, restaurantsEmpty, isError) -> !grubhubVisible && !restaurantsEmpty && !isError }
            .subscribe(recyclerViewVisibilityRelay)

        // Pull-to-refresh and retry both force a refresh, unlike the conditional refresh that runs
        // on resume.
        disposables += pullWasRefreshedRelay.mergeWith(retryButtonClickedRelay)
            .subscribe { restaurantService.refreshRestaurants() }

        // The content top margin is the expanded header height, status bar included.
        disposables += dimensionsObs.map { it.headerExpanded }.subscribe(contentMarginTopRelay)

        // Outside map mode the header offset is 0.
        disposables += Observables.combineLatest(dimensionsObs, orderTypeObs)
            .map { (heights, orderType) -> if (isPickupMap(orderType)) heights.mTiles else 0 }
            .subscribe(pushHeaderOffsetRelay)

        // Reports an impression for the first item of the open section, which is the sponsored one
        // when a sponsor was selected.
        disposables += openAndClosed.map { (opened, _) -> opened.firstOption() }.flatten()
            .subscribe {
                skipAnalytics.trackTopPlacementImpression(it.reference.id, it.reference.promotionId)
            }

        setUpRestaurantAutoReload()
        setUpAnalytics()
    }

    /**
     * Every output is delivered on mainScheduler, whichever thread its chain ran on.
     */
    override val currentMode: Observable<OrderType> = currentModeRelay.observeOn(mainScheduler)
    override val listItems: Observable<List<RestaurantsListItem>> = listItemsRelay.observeOn(mainScheduler)
    override val closeButtonMarginTop: Observable<Int> = closeButtonMarginTopRelay.observeOn(mainScheduler)
    override val closeButtonVisibility: Observable<Boolean> = closeButtonVisibilityRelay.observeOn(mainScheduler)
    override val mapHeight: Observable<Int> = mapHeightRelay.observeOn(mainScheduler)
    override val mapVisibility: Observable<Boolean> = mapVisibilityRelay.observeOn(mainScheduler)
    override val mapPadding: Observable<Tuple4<Int, Int, Int, Int>> = mapPaddingRelay.observeOn(mainScheduler)
    override val mapTranslationY: Observable<Float> = mapTranslationYRelay.observeOn(mainScheduler)
    override val navigationViewVisibility: Observable<Boolean> =
        navigationViewVisibilityRelay.observeOn(mainScheduler)
    override val scrollWithOffset: Observable<Tuple2<Int, Int>> = scrollWithOffsetRelay.observeOn(mainScheduler)
    override val filterButtonVisible: Observable<Boolean> = filterButtonVisibleRelay.observeOn(mainScheduler)
    override val bottomPadding: Observable<Int> = bottomPaddingRelay.observeOn(mainScheduler)
    override val scrollState: Observable<ScrollState> = scrollStateRelay.observeOn(mainScheduler)
    override val recyclerViewVisibility: Observable<Boolean> = recyclerViewVisibilityRelay.observeOn(mainScheduler)
    override val grubhubVisibility: Observable<Boolean> = grubhubVisibilityRelay.observeOn(mainScheduler)
    override val voteForMyAreaVisibility: Observable<Boolean> =
        voteForMyAreaVisibilityRelay.observeOn(mainScheduler)
    override val contentMarginTop: Observable<Int> = contentMarginTopRelay.observeOn(mainScheduler)
    override val loadingVisibility: Observable<Boolean> = loadingVisibilityRelay.observeOn(mainScheduler)
    override val loadingEnabled: Observable<Boolean> = loadingEnabledRelay.observeOn(mainScheduler)
    override val errorVisibility: Observable<Boolean> = errorVisibilityRelay.observeOn(mainScheduler)
    override val pushHeaderOffset: Observable<Int> = pushHeaderOffsetRelay.observeOn(mainScheduler)
    /**
     * Inputs are the relays themselves, with no scheduling applied.
     */
    override val fragmentLifeCycleState: Consumer<Lifecycle.Event> = fragmentLifeCycleStateRelay
    override val statusBarHeightChanged: Consumer<Int> = statusBarHeightChangedRelay
    override val rootHeightChanged: Consumer<Int> = rootHeightChangedRelay
    override val closeButtonClicked: Consumer<Unit> = closeButtonClickedRelay
    override val restaurantButtonClicked: Consumer<Pair<RestaurantViewItem, Int>> = restaurantButtonClickedRelay
    override val emptyViewClicked: Consumer<RestaurantsListItem.EmptyView> = emptyViewClickedRelay
    override val scrollChanged: Consumer<Int> = scrollChangedRelay
    override val cuisineListChanged: Consumer<List<CuisineViewPagerItem>> = cuisineListChangedRelay
    override val marketingTilesChanged: Consumer<List<MarketingTilesViewItem>> = marketingTilesChangedRelay
    override val filterButtonClicked: Consumer<Unit> = filterButtonClickedRelay
    override val cartButtonVisibility: Consumer<Boolean> = cartButtonVisibilityRelay
    override val finishedAdapterReset: Consumer<Unit> = finishedAdapterResetRelay
    override val grubhubShouldBeVisible: Consumer<Boolean> = grubhubShouldBeVisibleRelay
    override val pullWasRefreshed: Consumer<Unit> = pullWasRefreshedRelay
    override val retryButtonClicked: Consumer<Unit> = retryButtonClickedRelay
    override val clearSortClicked: Consumer<Unit> = clearSortClickedRelay
    override val sortByDeliveryFee: Consumer<Unit> = sortByDeliveryFeeRelay
    override val expandView: Observable<Unit> = expandViewRelay.observeOn(mainScheduler)
    override val collapseView: Observable<Int> = collapseViewRelay.observeOn(mainScheduler)
    override val scrollToPosition: Observable<Unit> = scrollToTopRelay.observeOn(mainScheduler)
    override val scrollToPositionWithOffset: Observable<Unit> =
        scrollToPositionWithOffsetRelay.observeOn(mainScheduler)
    override val navigateTo: Observable<RestaurantsPickupNavigation> = navigateToRelay.observeOn(mainScheduler)
    override val resetAdapter: Observable<Tuple2<List<RestaurantsListItem>, Int>> =
        resetAdapterRelay.observeOn(mainScheduler)

    companion object {
        // Measured in dp and converted with dipToPx.
        const val closeButtonExtraMargin = 8
        const val marketingTilesTimeoutSec = 5L
        // Also used as the debounce window for the built list in viewItemsObs.
        const val refreshMinTimeMillis = 128L
        // The margin in dp at each end of the scroll range that decides navigation visibility.
        const val scrollOffsetDiff = 56
    }

    /**
     * emptyViewsHeightObs destructures these fields by position, so their order matters.
     */
    data class Heights(
        val mapCollapsed: Int,
        val listCollapsed: Int,
        val headerExpanded: Int,
        val headerCollapsed: Int,
        val mTiles: Int
    )

    /**
     * Reads remote config on every call, so a config change takes effect only when some stream
     * next evaluates this.
     */
    private fun isPickupMap(orderType: OrderType) =
        orderType == OrderType.PICKUP && remoteConfigService.isPickupMapEnabled()

    /**
     * Each resume asks the service to refresh only if it needs to. Pull-to-refresh and retry force
     * a refresh instead.
     */
    private fun setUpRestaurantAutoReload() {
        disposables += fragmentLifeCycleStateRelay
            .filter { it == Lifecycle.Event.ON_RESUME }
            .subscribe { restaurantService.refreshRestaurantsIfNeeded() }
    }

    /**
     * Every raw click is tracked with its list position, before the 300 ms throttle applied to
     * navigation.
     */
    private fun setUpAnalytics() {
        disposables += restaurantButtonClickedRelay
            .subscribe { (restaurant, position) -> trackPayload(RestaurantClick(restaurant.reference, position)) }

        // Each list emission that contains at least one restaurant hero records an impression
        // together with the latest sort option and address.
        disposables += listItemsRelay
            .withLatestFrom(sortingService.getSortOption(), orderManager.getAddress())
            .subscribe { (items, sortOption, address) ->
                val restaurants = items.filterIsInstance<RestaurantsListItem.RestaurantHeroView>()
                if (restaurants.isNotEmpty()) {
                    track(GoogleTagManager.Impressions.RestaurantsImpression(restaurants, sortOption, address))
                }
            }
    }

    /**
     * Only in map mode, and only when the last scroll offset is 0, does back open the header
     * (which emits collapseView) and report the press as handled. Otherwise this returns false.
     */
    override fun onBackPressed(): Boolean =
        if (isPickupMap(orderManager.selectedOrderType)) {
            scrollWithOffsetRelay.value.toOption().map {
                it.a == 0
            }.orFalse().apply {
                if (this) openHeaderRelay.accept(Unit)
            }
        } else false

    // Drops events while the adapter is being reset
    internal fun <T> isNotReloading(source: Observable<T>): Observable<T> =
        source
            .withLatestFrom(isReloadingObs)
            .flatMap { (value, isReloading) ->
                if (isReloading) Observable.empty<T>() else Observable.just(value)
            }

    /**
     * Map mode uses a HandlerView. Otherwise the handler is a CONTENT spacer of the handler height
     * in the given colour.
     */
    private fun handlerForMode(orderType: OrderType, color: Int): RestaurantsListItem =
        if (isPickupMap(orderType)) RestaurantsListItem.HandlerView
        else RestaurantsListItem.EmptyView(
            RestaurantsListItem.EmptyViewType.CONTENT,
            resources.getDimensionPixelSize(R.dimen.pickup_handler_height),
            color
        )

    /**
     * Assembles the final list. The three top spacers come first. With no restaurants they are
     * followed only by the BOTTOM_CONTENT spacer. Otherwise the headers, the handler, the cuisine
     * tiles and the restaurant items follow.
     */
    internal fun getViewItem(
        orderType: OrderType,
        restaurantViews: List<RestaurantsListItem>,
        emptyViews: Tuple6<RestaurantsListItem.EmptyView, RestaurantsListItem.EmptyView, RestaurantsListItem.EmptyView, RestaurantsListItem.EmptyView, RestaurantsListItem.EmptyView, RestaurantsListItem.EmptyView>,
        hazardMessage: Option<String>,
        marketingTiles: List<MarketingTilesViewItem>,
        cuisineViews: List<CuisineViewPagerItem>
    ): List<RestaurantsListItem> {
        val (loadingTopView, waveTopView, waveTopStatusBarView, topView, bottomView, bottomStatusBarView) = emptyViews
        val topViews: List<RestaurantsListItem> = listOf(loadingTopView, waveTopView, waveTopStatusBarView)
        val marketingViews: List<RestaurantsListItem> =
            if (marketingTiles.isEmpty()) emptyList()
            else listOf(RestaurantsListItem.MarketingTilesView(marketingTiles))
        // The handler appears in map mode or when cuisines exist. Outside map mode with no
        // cuisines there is none.
        val handlerViews: List<RestaurantsListItem> =
            if (cuisineViews.isEmpty() && !isPickupMap(orderType)) emptyList()
            else listOf(handlerForMode(orderType, R.color.greyBackgroundLight))
        val cuisineTilesViews: List<RestaurantsListItem> =
            if (cuisineViews.isEmpty()) emptyList()
            else listOf(RestaurantsListItem.CuisineTilesView(cuisineViews, R.color.greyBackgroundLight))
        // Outside map mode the headers are an optional hazard message followed by the marketing
        // tiles. In map mode they are the CONTENT and BOTTOM_OBSCURED spacers, and hazard and
        // tiles are left out.
        val headerViews: List<RestaurantsListItem> =
            if (!isPickupMap(orderType)) {
                hazardMessage.map { RestaurantsListItem.HazardMessageView(it) }.toList() + marketingViews
            } else {
                listOf(topView, bottomView)
            }
        // Example outside map mode, with a hazard message, no tiles, no cuisines and 4 restaurant
        // items: 3 spacers + hazard + 4 = 8 items.
        return if (restaurantViews.isEmpty()) topViews + bottomStatusBarView
        else topViews + headerViews + handlerViews + cuisineTilesViews + restaurantViews
    }
}

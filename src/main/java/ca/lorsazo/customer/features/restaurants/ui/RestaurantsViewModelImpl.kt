/*
 * Turns restaurant data, order settings and view events into the state of a restaurant list screen
 * that can switch to a pickup map, using RxJava streams wired once in init. The view pushes events
 * into relays exposed as Consumers. Init combines them with order type, address, restaurant
 * summaries and sort option, and writes the results into BehaviorRelays whose outputs are observed
 * on mainScheduler. Summaries are sorted, split into open and closed, and formatted into list
 * items keyed by restaurant id; one top placement is picked at random to sit above the list, and
 * EmptyView spacers sized from screen dimensions frame the rows. Lifecycle events drive reloads:
 * CREATED asks the service to refresh if needed and snapshots order type and address, and RESUMED
 * resets the adapter when either has changed since.
 */
package ca.lorsazo.customer.features.restaurants.ui

import ca.lorsazo.customer.features.restaurants.ui.tiles.MarketingTilesViewItem
import ca.lorsazo.customer.features.restaurants.ui.restaurants.RestaurantsListItem
import ca.lorsazo.customer.features.restaurants.ui.restaurants.RestaurantsViewModel
import arrow.core.None
import arrow.core.Option
import arrow.core.Some
import arrow.core.Tuple2
import arrow.core.Tuple3
import arrow.core.Tuple4
import arrow.core.Tuple6
import ca.lorsazo.customer.analytics.SkipAnalytics
import ca.lorsazo.customer.analytics.events.GoogleTagManager
import ca.lorsazo.customer.extras.utilities.Resources
import ca.lorsazo.customer.favourites.api.IFavouriteUtils
import ca.lorsazo.customer.features.challenges.data.AndroidRewardsChallengesService
import ca.lorsazo.customer.features.order.data.OrderManager
import ca.lorsazo.customer.features.order.model.CartState
import ca.lorsazo.customer.features.restaurants.data.RestaurantService
import ca.lorsazo.customer.features.restaurants.data.RestaurantSortingService
import ca.lorsazo.customer.features.restaurants.data.RestaurantSummariesState
import ca.lorsazo.customer.features.restaurants.data.RestaurantTileFormatter
import ca.lorsazo.customer.features.restaurants.data.RestaurantViewItemCommon
import ca.lorsazo.customer.features.restaurants.data.SortOption
import ca.lorsazo.customer.features.restaurants.model.RestaurantSummaries
import ca.lorsazo.customer.features.rewards.data.RewardsService
import ca.lorsazo.customer.features.search.model.TopPlacement
import ca.lorsazo.customer.locale.SupportedLocale
import ca.lorsazo.customer.reactive.autoReplay
import ca.lorsazo.customer.reactive.filterNot
import ca.lorsazo.customer.reactive.forceAsyncBoundary
import ca.lorsazo.customer.reactive.partition
import ca.lorsazo.customer.remote.config.RemoteConfigService
import ca.lorsazo.customer.services.deeplink.DelayedAction
import ca.lorsazo.customer.services.deeplink.QueuedActions
import ca.lorsazo.customer.shim.order.OrderType
import ca.lorsazo.customer.uikit.R
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import com.lorretor.lorsazo_android.R as AppR
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function3
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.withLatestFrom
import io.reactivex.rxkotlin.zipWith
import java.util.concurrent.TimeUnit
import ca.lorsazo.customer.shim.restaurant.RestaurantSummary
import io.reactivex.functions.Consumer
import arrow.core.Tuple7
import ca.lorsazo.customer.features.restaurants.data.RestaurantViewItemV2
import io.reactivex.ObservableSource
import ca.lorsazo.customer.features.cuisine.ui.CuisineViewPagerItem
import ca.lorsazo.customer.features.discovery.ui.carousel.DiscoveryCarouselListItem
import ca.lorsazo.customer.features.favourites.utils.isFavouriteCarouselTitle
import ca.lorsazo.customer.features.restaurants.model.Carousel
import ca.lorsazo.customer.features.restaurants.ui.categories.CategoriesViewItem
import androidx.lifecycle.Lifecycle
import arrow.core.toOption
import ca.lorsazo.customer.services.analytics.payloads.RestaurantClick
import ca.lorsazo.customer.services.analytics.payloads.ViewSearch
import ca.lorsazo.customer.shim.restaurant.RestaurantType
import arrow.core.firstOrNone
import io.reactivex.rxkotlin.plusAssign
import ca.lorsazo.customer.reactive.orFalse

/**
 * Dependencies are passed in. mainScheduler times the debounces and delivers every exposed output,
 * while computationScheduler hosts list building. Flags from favouriteUtils and
 * remoteConfigService are read once by the property initializers below, except the pickup map
 * flag, which isPickupMap reads on every call.
 */
class RestaurantsViewModelImpl(
   val resources: Resources,
   val restaurantService: RestaurantService,
   private val restaurantFormatter: RestaurantTileFormatter,
   private val orderManager: OrderManager,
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
) : RestaurantsViewModel() {

   /*
   Rx Subjects
   */

   private val statusBarHeightChangedRelay: PublishRelay<Int> = PublishRelay.create()
   /**
    * Root view height from the view. Init drops values of zero or less and repeats, because every
    * offset subtracts from this height.
    */
   private val rootHeightChangedRelay: PublishRelay<Int> = PublishRelay.create()
   /**
    * Each click is merged with openHeaderRelay and becomes a collapseView emission carrying the
    * top offset.
    */
   private val closeButtonClickedRelay: PublishRelay<Unit> = PublishRelay.create()
   /**
    * Items pushed here are cast to RestaurantViewItemCommon for navigation and destructured into
    * reference and position for analytics. Navigation keeps only the first click in any 300 ms
    * window.
    */
   private val restaurantButtonClickedRelay: PublishRelay<RestaurantsListItem> =
      PublishRelay.create()
   /**
    * Only clicks on a spacer taller than zero reach expandView, so zero-height spacers, such as
    * the top one outside pickup map mode, do nothing.
    */
   private val emptyViewClickedRelay: PublishRelay<RestaurantsListItem.EmptyView> = PublishRelay.create()
   /**
    * Raw list scroll offsets. Init ignores them while the adapter is reloading and pairs the rest
    * with the top offset.
    */
   private val scrollChangedRelay: PublishRelay<Int> = PublishRelay.create()
   /**
    * The BehaviorRelay keeps the latest list. Init starts it with an empty list, so the combined
    * list can emit before the view supplies any categories.
    */
   private val categoriesListChangedRelay: BehaviorRelay<List<RestaurantsListItem>> =
      BehaviorRelay.create()
   /**
    * Same pattern as categories: it starts empty in init, so the combined list never waits on it.
    */
   private val cuisineListChangedRelay: BehaviorRelay<List<RestaurantsListItem>> = BehaviorRelay.create()
   /**
    * Marketing tiles come first in the combined list, ahead of categories, cuisines, carousels and
    * restaurants.
    */
   private val marketingTilesChangedRelay: BehaviorRelay<List<RestaurantsListItem>> = BehaviorRelay.create()
   /**
    * Each click sends the Filters command to navigateTo.
    */
   private val filterButtonClickedRelay: PublishRelay<Unit> = PublishRelay.create()
   /**
    * Written only by the combination of no-results, navigation visibility and list visibility. It
    * stays false until all three have values.
    */
   private val filterButtonVisibleRelay: BehaviorRelay<Boolean> = BehaviorRelay.createDefault(false)
   /**
    * Each value ends the reload window opened by resetAdapterRelay. Together with the splash
    * signal, it also restarts the list publishing pipeline.
    */
   private val finishedAdapterResetRelay: PublishRelay<Unit> = PublishRelay.create()
   /**
    * A pull calls refreshRestaurants. When it is paired with a loading state, it also shows the
    * loading bar and hides the list.
    */
   private val pullWasRefreshedRelay: PublishRelay<Unit> = PublishRelay.create()
   /**
    * Refreshes restaurants without touching the loading bar or list visibility.
    */
   private val forcedRefreshRelay: PublishRelay<Unit> = PublishRelay.create()
   /**
    * Refreshes like a pull, but is never paired with loading states, so the pull path of the
    * loading bar is not switched on.
    */
   private val retryButtonClickedRelay: PublishRelay<Unit> = PublishRelay.create()
   private val clearSortClickedRelay: PublishRelay<Unit> = PublishRelay.create()
   /**
    * Each value sets the MARKETING_FREE_DELIVERY sort.
    */
   private val sortByDeliveryFeeRelay: PublishRelay<Unit> = PublishRelay.create()
   /**
    * Must have fired at least once before any list items are published.
    */
   private val splashFadeOutStartedRelay: PublishRelay<Unit> = PublishRelay.create()
   /**
    * Starts false. It is later set from the challenge service and the empty-list state after a
    * 2-second debounce.
    */
   private val showChallengeBannerRelay: BehaviorRelay<Boolean> = BehaviorRelay.createDefault(false)

   /*
   Action Subjects
   */

   private val listItemsRelay: BehaviorRelay<List<RestaurantsListItem>> = BehaviorRelay.create()
   /**
    * Sum of status bar height, expanded header, collapsed list and root height. It stays 0 until
    * both heights arrive.
    */
   private val mapHeightRelay: BehaviorRelay<Int> = BehaviorRelay.createDefault(0)
   private val mapVisibilityRelay: BehaviorRelay<Boolean> = BehaviorRelay.createDefault(false)
   private val mapPaddingRelay: BehaviorRelay<Tuple4<Int, Int, Int, Int>> = BehaviorRelay.createDefault(Tuple4(0, 0, 0, 0))
   /**
    * Holds the negated scroll offset in PICKUP order type, so the map moves up as the list
    * scrolls.
    */
   private val mapTranslationYRelay: BehaviorRelay<Float> = BehaviorRelay.createDefault(0f)
   /**
    * Starts visible. Only pickup map mode can hide it, near the top of the list.
    */
   private val navigationViewVisibilityRelay: BehaviorRelay<Boolean> = BehaviorRelay.createDefault(true)
   private val closeButtonMarginTopRelay: BehaviorRelay<Int> = BehaviorRelay.createDefault(0)
   private val closeButtonVisibilityRelay: BehaviorRelay<Boolean> = BehaviorRelay.createDefault(false)
   /**
    * Has no default. onBackPressed treats a missing value as not being at the top.
    */
   private val scrollWithOffsetRelay: BehaviorRelay<Tuple2<Int, Int>> = BehaviorRelay.create()
   /**
    * Init starts the state at COLLAPSED before any scroll.
    */
   private val scrollStateRelay: BehaviorRelay<ScrollState> = BehaviorRelay.create()
   private val pushHeaderOffsetRelay: BehaviorRelay<Int> = BehaviorRelay.create()
   private val favouritesIdList: BehaviorRelay<List<String>> = BehaviorRelay.createDefault(emptyList())
   /**
    * Has no default, so bottom padding is not computed until the view reports cart visibility.
    */
   private val cartButtonVisibilityRelay: BehaviorRelay<Boolean> = BehaviorRelay.create()
   private val bottomPaddingRelay: BehaviorRelay<Int> = BehaviorRelay.create()
   /**
    * Starts hidden. Only a Success state shows the list.
    */
   private val recyclerViewVisibilityRelay: BehaviorRelay<Boolean> = BehaviorRelay.createDefault(false)
   /**
    * PICKUP only while pickup map mode is active; otherwise DELIVERY.
    */
   private val currentModeRelay: BehaviorRelay<OrderType> = BehaviorRelay.create()
   /**
    * True when a successful load returns no restaurants. It disables pull-to-refresh, hides the
    * filter button and hides the challenge banner.
    */
   private val voteForMyAreaVisibilityRelay: BehaviorRelay<Boolean> = BehaviorRelay.createDefault(false)
   private val contentMarginTopRelay: BehaviorRelay<Int> = BehaviorRelay.createDefault(0)
   private val loadingVisibilityRelay: BehaviorRelay<Boolean> = BehaviorRelay.createDefault(false)
   private val errorVisibilityRelay: BehaviorRelay<Boolean> = BehaviorRelay.createDefault(false)
   /**
    * Starts true. The first combined value replaces it once order type is known.
    */
   private val loadingEnabledRelay: BehaviorRelay<Boolean> = BehaviorRelay.createDefault(true)
   /**
    * Has no default. As a BehaviorRelay, it replays the latest lifecycle state to subscribers
    * added later, which setUpRestaurantAutoReload relies on.
    */
   private val fragmentLifeCycleStateRelay: BehaviorRelay<FragmentLifecycleState> = BehaviorRelay.create()
   /**
    * True only while restaurants load and neither the list nor the map is visible.
    */
   private val skeletonVisibilityRelay: BehaviorRelay<Boolean> = BehaviorRelay.createDefault(false)
   /**
    * Starts true, so the banner stays hidden until the first debounced combination arrives.
    */
   private val challengeBannerHiddenRelay: BehaviorRelay<Boolean> = BehaviorRelay.createDefault(true)
   /**
    * Carries the seed rows and the top spacer height. Each emission also marks the adapter as
    * reloading until finishedAdapterReset arrives.
    */
   private val resetAdapterRelay: PublishRelay<Tuple2<List<RestaurantsListItem>, Int>> = PublishRelay.create()
   private val navigateToRelay: PublishRelay<RestaurantsCommands> = PublishRelay.create()
   private val expandViewRelay: PublishRelay<Unit> = PublishRelay.create()
   /**
    * Carries the top offset, which is 0 outside pickup map mode.
    */
   private val collapseViewRelay: PublishRelay<Int> = PublishRelay.create()
   /**
    * Together with scrollToPositionWithOffsetRelay, emits 0 on each change of sort option; which
    * of the two fires depends on isDefault.
    */
   private val scrollToTopRelay: PublishRelay<Int> = PublishRelay.create()
   private val scrollToPositionWithOffsetRelay: PublishRelay<Int> = PublishRelay.create()
   /**
    * Fired by onBackPressed when the list is at the top. It shares the collapse path with the
    * close button.
    */
   private val openHeaderRelay = PublishRelay.create<Unit>()

   /**
    * True from each adapter reset until the view reports finishedAdapterReset. isNotReloading
    * reads it to drop scroll events in between.
    */
   private val isReloadingObs: Observable<Boolean> =
      Observable.merge(
         resetAdapterRelay.map { true },
         finishedAdapterResetRelay.map { false },
      ).autoReplay()

   /**
    * Key of the last top placement chosen by selectSponsoredItem. createCarouselViews leaves that
    * restaurant out of non-favourite carousels, and the next pick avoids it when another candidate
    * exists.
    */
   private var sponsoredItemIndex: String = ""
   /**
    * Each pick is pushed here, so the carousel stream rebuilds with the new exclusion.
    */
   private val sponsoredItemIndexRelay: BehaviorRelay<String> = BehaviorRelay.createDefault("")

   /**
    * Each relay below is observed on mainScheduler, so subscribers receive values on that
    * scheduler.
    */
   private val currentMode: Observable<OrderType> = currentModeRelay.observeOn(mainScheduler)
   private val listItems: Observable<List<RestaurantsListItem>> = listItemsRelay.observeOn(mainScheduler)
   private val closeButtonMarginTop: Observable<Int> = closeButtonMarginTopRelay.observeOn(mainScheduler)
   private val closeButtonVisibility: Observable<Boolean> =
      closeButtonVisibilityRelay.observeOn(mainScheduler)
   private val mapHeight: Observable<Int> = mapHeightRelay.observeOn(mainScheduler)
   private val mapVisibility: Observable<Boolean> = mapVisibilityRelay.observeOn(mainScheduler)
   private val mapPadding: Observable<Tuple4<Int, Int, Int, Int>> = mapPaddingRelay.observeOn(mainScheduler)
   private val mapTranslationY: Observable<Float> = mapTranslationYRelay.observeOn(mainScheduler)
   private val navigationViewVisibility: Observable<Boolean> = navigationViewVisibilityRelay.observeOn(mainScheduler)
   private val scrollWithOffset: Observable<Tuple2<Int, Int>> = scrollWithOffsetRelay.observeOn(mainScheduler)
   private val filterButtonVisible: Observable<Boolean> = filterButtonVisibleRelay.observeOn(mainScheduler)
   private val bottomPadding: Observable<Int> = bottomPaddingRelay.observeOn(mainScheduler)
   private val scrollState: Observable<ScrollState> = scrollStateRelay.observeOn(mainScheduler)
   private val recyclerViewVisibility: Observable<Boolean> =
      recyclerViewVisibilityRelay.observeOn(mainScheduler)
   private val voteForMyAreaVisibility: Observable<Boolean> =
      voteForMyAreaVisibilityRelay.observeOn(mainScheduler)
   private val contentMarginTop: Observable<Int> =
      contentMarginTopRelay.observeOn(mainScheduler)
   private val loadingVisibility: Observable<Boolean> =
      loadingVisibilityRelay.observeOn(mainScheduler)
   private val loadingEnabled: Observable<Boolean> =
      loadingEnabledRelay.observeOn(mainScheduler)
   private val errorVisibility: Observable<Boolean> =
      errorVisibilityRelay.observeOn(mainScheduler)
   private val pushHeaderOffset: Observable<Int> = pushHeaderOffsetRelay.observeOn(mainScheduler)

   /**
    * Read once at construction, so a later change of these settings does not affect this instance.
    */
   private val isFaveEnabled = favouriteUtils.shouldShowFavourites()
   private val isDiscoveryCarouselEnabled: Boolean = remoteConfigService.isDiscoveryCarouselEnabled()
   private val isRestaurantSummaryV2Enabled: Boolean = remoteConfigService.isRestaurantSummaryV2Enabled()

   /**
    * Assigned in init: open restaurant rows followed by closed ones, flattened into one list.
    */
   private var restaurantViewsObservable: Observable<List<RestaurantsListItem>>

    override val skeletonVisibility: Observable<Boolean>
    override val tempHideChallengeBanner: Observable<Boolean>

    /**
     * The inputs and outputs below are assigned at the end of init, after every pipeline is
     * subscribed. The Consumers are the relays themselves, so a value pushed by the view runs the
     * pipelines on the caller's thread up to the first scheduler boundary.
     */
    override val fragmentLifeCycleState: Consumer<Lifecycle.Event>
    override val statusBarHeightChanged: Consumer<Int>
    override val rootHeightChanged: Consumer<Int>
    override val restaurantButtonClicked: Consumer<Unit>
    override val emptyViewClicked: Consumer<Unit>
    override val scrollChanged: Consumer<Int>
    override val cuisineListChanged: Consumer<Boolean>
    override val marketingTilesChanged: Consumer<Boolean>
    override val filterButtonClicked: Consumer<Unit>
    override val finishedAdapterReset: Consumer<Unit>
    override val pullWasRefreshed: Consumer<Unit>
    override val forcedRefresh: Consumer<Unit>
    override val retryButtonClicked: Consumer<Unit>
    override val sortByDeliveryFee: Consumer<Boolean>
    override val splashFadeOutStarted: Consumer<Unit>

    /**
     * Outputs are relays observed on mainScheduler. Command streams such as navigateTo come from
     * PublishRelays, so an emission made while nothing is subscribed is lost.
     */
    override val expandView: Observable<Unit>
    override val scrollToPosition: Observable<Unit>
    override val scrollToPositionWithOffset: Observable<Unit>
    override val navigateTo: Observable<RestaurantsNavigation>
    override val resetAdapter: Observable<Tuple2<List<RestaurantsListItem>, Boolean>>
    override val showChallengeBanner: Observable<Boolean>

   /**
    * Wires every pipeline. Later steps use values defined earlier, and many steps use
    * combineLatest or withLatestFrom, which emit nothing until each source they name has produced
    * a value.
    */
   init {
      // Holds zero or one top placement row. The restaurant subscriber below writes it, and it is
      // read each time list items are published, so that row lands above all spacers.
      var sponsoredItemTop: List<RestaurantsListItem> = emptyList()
      // Repeated order types and addresses are dropped, so unchanged settings do not rebuild
      // offsets or reset the adapter.
      val orderType = orderManager.getOrderType().distinctUntilChanged().autoReplay()
      val address = orderManager.getAddress().distinctUntilChanged().autoReplay()
      val statusBarHeightObs = statusBarHeightChangedRelay.distinctUntilChanged().autoReplay()
      // Zero or negative heights are dropped, since every offset subtracts from the root height.
      val rootHeightObs =
         rootHeightChangedRelay
            .filter { height -> height > 0 }
            .distinctUntilChanged()
            .autoReplay()

      // Recomputed for each status bar height. For example, with a 24 px status bar, a 120 px
      // expanded header, a 56 px collapsed header and a 1080 px wide screen, headerExpanded is
      // 144, headerCollapsed is 80 and mTiles is 540.
      val dimensionsObs: Observable<Heights> =
         statusBarHeightObs
            .map { statusBarHeight ->
               Heights(
                  resources.getDimensionPixelSize(AppR.dimen.pickup_map_collapsed),
                  resources.getDimensionPixelSize(AppR.dimen.pickup_list_collapsed),
                  statusBarHeight + resources.getDimensionPixelSize(AppR.dimen.pickup_header_expanded),
                  statusBarHeight + resources.getDimensionPixelSize(AppR.dimen.pickup_header_collapsed),
                  resources.getScreenWidth() / 2,
               )
            }
            .autoReplay()

      // Six spacer heights, recomputed whenever dimensions, root height or order type change.
      // Continuing the example with root height 2000, collapsed list 300 and collapsed map 400:
      // top is 2000 - 300 - 144 - 400 = 1156 in pickup map mode and 0 otherwise; header is 64,
      // tiles 80, button 540 - 80 = 460, filter 80 and bottom 1920.
      val offsetsObs: Observable<Tuple6<Int, Int, Int, Int, Int, Int>> =
         Observable.combineLatest(
            dimensionsObs,
            rootHeightObs,
            orderType,
            Function3<Heights, Int, OrderType, Tuple6<Int, Int, Int, Int, Int, Int>> { heights, rootHeight, type ->
               val (mapCollapsed, listCollapsed, headerExpanded, headerCollapsed, halfScreenWidth) = heights
               // The first slot also serves as the maximum scroll offset in scrollWithOffsetObs
               // and as the value sent on collapse.
               Tuple6(
                  if (isPickupMap(type)) rootHeight - listCollapsed - headerExpanded - mapCollapsed else 0,
                  headerExpanded - headerCollapsed,
                  headerCollapsed,
                  halfScreenWidth - headerCollapsed,
                  headerCollapsed,
                  rootHeight - headerCollapsed,
               )
            },
         ).autoReplay()

      // Wraps each offset in a spacer of that height. These spacers frame the list in viewItemsObs
      // and seed each adapter reset.
      val emptyViews =
         offsetsObs
            .map { (top, header, tiles, button, filter, bottom) ->
               Tuple6(
                  RestaurantsListItem.EmptyView(top),
                  RestaurantsListItem.EmptyView(header),
                  RestaurantsListItem.EmptyView(tiles),
                  RestaurantsListItem.EmptyView(button),
                  RestaurantsListItem.EmptyView(filter),
                  RestaurantsListItem.EmptyView(bottom),
               )
            }
            .autoReplay()

      // (offset, maximum offset) of the restaurant list, ignored while the adapter is reloading
      val scrollWithOffsetObs: Observable<Tuple2<Int, Int>> =
         scrollChangedRelay
            .compose<Int> { isNotReloading(it) }
            .withLatestFrom(offsetsObs) { offset, offsets -> Tuple2(offset, offsets.a) }
            .autoReplay()

      // Compares the offset with its maximum. Outside pickup map mode the maximum is 0, so offset
      // 0 is COLLAPSED and any positive offset is EXPANDED. With a maximum of 1156, offset 500 is
      // DRAGGING.
      val scrollStateObs: Observable<ScrollState> =
         scrollWithOffsetObs
            .map { (offset, maxOffset) ->
               when {
                  // Checked first, so offset 0 with a maximum of 0 counts as COLLAPSED rather than
                  // EXPANDED.
                  offset <= 0 -> ScrollState.COLLAPSED
                  offset >= maxOffset -> ScrollState.EXPANDED
                  else -> ScrollState.DRAGGING
               }
            }
            .startWith(ScrollState.COLLAPSED)
            .distinctUntilChanged()
            .autoReplay()

      // Keeps only the last state of a burst arriving within 128 ms, so a quick Loading followed
      // by Success shows just Success.
      val restaurantsObs: Observable<RestaurantSummariesState> =
         restaurantService.getRestaurantsState()
            .debounce(128, TimeUnit.MILLISECONDS)
            .autoReplay()

      // Only Success states pass, paired with their top placements. An emission equal to the
      // previous one is dropped.
      val summaryObs =
         restaurantsObs
            .switchMap { state ->
               if (state is RestaurantSummariesState.Success) {
                  Observable.just(Tuple2(state.value, state.value.topPlacement))
               } else {
                  Observable.empty<Tuple2<RestaurantSummaries, List<TopPlacement>>>()
               }
            }
            .distinctUntilChanged()
            .autoReplay()

      // Non-Success states map to an empty list, and carousels without an open restaurant are
      // removed. When the discovery carousel flag is off, nothing passes and the carousel stream
      // stays at its starting empty list.
      val carouselListObs =
         restaurantsObs
            .map {
               if (it is RestaurantSummariesState.Success) {
                  it.value.carousels.filter { carousel ->
                     hasOpenRestaurant(carousel)
                  }
               } else {
                  emptyList()
               }
            }
            .filter { isDiscoveryCarouselEnabled }

      val isRestosLoadingObs: Observable<Boolean> =
         restaurantsObs.map { it is RestaurantSummariesState.Loading }

      val isRestosLoadedObs: Observable<RestaurantSummariesState> =
         restaurantsObs.filter { it is RestaurantSummariesState.Success }

      val isCartLoadingObs: Observable<Boolean> =
         orderManager.getCartState().map { it is CartState.Loading }

      val isErrorObs: Observable<Boolean> = restaurantsObs.map { it is RestaurantSummariesState.Error }

      // True only for a Success with no restaurants; Loading and Error give false.
      val isEmptyRestaurantsObs: Observable<Boolean> =
         restaurantsObs.map { it is RestaurantSummariesState.Success && it.value.restaurants.isEmpty() }

      // None when the summary has no message details or no hazard message.
      val hazardMessageObs =
         summaryObs.map { (summaries, _) -> Option.fromNullable(summaries.messageDetails?.hazardMessage) }
            .autoReplay()

      // Receives each restaurant pass twice: first the open rows with an empty closed part, then
      // both parts. This lets open rows show before closed ones are formatted.
      val rotationRestaurantsList =
         PublishRelay.create<Tuple2<Collection<RestaurantsListItem>, Collection<RestaurantsListItem>>>()

      // Rebuilds rows when summaries or the sort option change. Summaries with no restaurants are
      // skipped, so the previously published rows stay. The debounce emits on mainScheduler, so
      // the block runs there, and withLatestFrom holds it back until the favourites list has a
      // value.
      disposables += Observables.combineLatest(summaryObs, sortingService.getSortOption())
         .observeOn(computationScheduler)
         .filter { (summary, _) -> summary.a.restaurants.isNotEmpty() }
         .debounce(128, TimeUnit.MILLISECONDS, mainScheduler)
         .withLatestFrom(getFavouritesIdList())
         .subscribe { (summaryAndSort, favourites) ->
            val (summary, sortOption) = summaryAndSort
            // No filter is passed here; only the sort option orders the rows.
            val sortedRestaurants =
               sortingService.filterAndSort(summary.a.restaurants, None, sortOption)
            // Keeps the sorted order inside each part.
            val (openRestaurants, closedRestaurants) = sortedRestaurants.partition { it.isOpen }
            // Returns the main rows and the top placement candidates, both keyed by restaurant id
            // in insertion order.
            val (openRestaurantsList, sponsoredCandidates) =
               formatRestaurants(openRestaurants, sortOption, summary.a.topPlacement, favourites)
            // Picks one candidate, removes it from the open rows and reports it to the restaurant
            // service.
            val (openList, sponsoredItem) = selectSponsoredItem(sponsoredCandidates, openRestaurantsList)
            sponsoredItemTop = listOfNotNull(sponsoredItem)
            // Impressions are tracked only under a default sort.
            trackTopPlacement(sponsoredItem, sortOption)
            rotationRestaurantsList.accept(Tuple2(openList, emptyList()))

            // No top placements are passed for closed restaurants, so none of them can become a
            // candidate.
            val closedRestaurantsFormatted =
               formatRestaurants(closedRestaurants, sortOption, emptyList(), favourites).a
            rotationRestaurantsList.accept(Tuple2(openList, closedRestaurantsFormatted.values))
         }

      // Waits until the sort option and order type have values, then flattens open rows followed
      // by closed ones. The maps keep insertion order, so the sorted order survives the
      // flattening.
      restaurantViewsObservable =
         rotationRestaurantsList
            .withLatestFrom(sortingService.getSortOption(), orderType) { restaurants, sortOption, type ->
               Triple(restaurants, sortOption, type)
            }
            .observeOn(computationScheduler)
            .map { (restaurants, _, _) -> (restaurants.a + restaurants.b).toList() }
            .autoReplay()

      // Category, cuisine and marketing lists start empty, so the combination below is not held
      // back by them.
      val categoriesObs = categoriesListChangedRelay.startWith(emptyList<RestaurantsListItem>()).autoReplay()

      val cuisinesObs = cuisineListChangedRelay.startWith(emptyList<RestaurantsListItem>()).autoReplay()

      // Rebuilt whenever carousels, the sort option or the chosen top placement change. The
      // relay's value itself is ignored; createCarouselViews reads sponsoredItemIndex instead.
      val discoveryCarouselsObs: Observable<List<RestaurantsListItem.DiscoveryCarouselView>> =
         Observables.combineLatest(carouselListObs, sortingService.getSortOption(), sponsoredItemIndexRelay)
            .withLatestFrom(getFavouritesIdList())
            .map { (carouselsAndSort, favourites) ->
               val (carousels, sortOption, _) = carouselsAndSort
               // Carousels show only under a default sort; any other sort clears them.
               if (sortOption.isDefault) {
                  createCarouselViews(carousels, isFaveEnabled, favourites)
               } else {
                  emptyList()
               }
            }
            .startWith(emptyList<RestaurantsListItem.DiscoveryCarouselView>())
            .autoReplay()

      val marketingAdsObs =
         marketingTilesChangedRelay.startWith(emptyList<RestaurantsListItem>()).autoReplay()

      // Order is marketing, categories, cuisines, carousels, then restaurants. After a 128 ms
      // debounce, the first five spacers go before the items and the sixth after. Example: [M, R1,
      // R2] becomes [top, header, tiles, button, filter, M, R1, R2, bottom]. Nothing is emitted
      // until the spacers and the hazard message have values, which means not before the first
      // Success.
      val viewItemsObs: Observable<List<RestaurantsListItem>> = Observables
         .combineLatest(
            restaurantViewsObservable,
            marketingAdsObs,
            cuisinesObs,
            categoriesObs,
            discoveryCarouselsObs,
         ) { restaurantViewItemsList, marketingItemsListItems, cuisineItems, categoryItems, carouselItems ->
            marketingItemsListItems + categoryItems + cuisineItems + carouselItems + restaurantViewItemsList
         }
         .debounce(128, TimeUnit.MILLISECONDS, mainScheduler)
         .withLatestFrom(emptyViews, hazardMessageObs)
         .map { (items, emptyViewItems, _) ->
            listOf<RestaurantsListItem>(
               emptyViewItems.a,
               emptyViewItems.b,
               emptyViewItems.c,
               emptyViewItems.d,
               emptyViewItems.e,
            ) + items + emptyViewItems.f
         }
         .autoReplay()

      // Order type and address as they currently stand.
      val reloadParameters =
         Observables.combineLatest(orderType, address)
            .map { (type, currentAddress) -> Tuple2(type, currentAddress) }
            .autoReplay()

      val reloadTrigger = fragmentLifeCycleStateRelay
         .filter { it == FragmentLifecycleState.RESUMED }
      // Snapshot of order type and address at each CREATED event.
      val lastReloadParameters = fragmentLifeCycleStateRelay
         .filter { it == FragmentLifecycleState.CREATED }
         .withLatestFrom(reloadParameters) { _, parameters -> parameters }
      // True on RESUMED when the order type or address differs from the CREATED snapshot. A
      // RESUMED that arrives before any snapshot emits nothing.
      val shouldForceReloadObs =
         reloadTrigger
            .withLatestFrom(reloadParameters, lastReloadParameters) { _, parameters, lastParameters ->
               parameters to lastParameters
            }
            .map { (parameters, lastParameters) ->
               parameters != lastParameters
            }

      // Sends one view event per carousel each time a non-empty carousel list arrives.
      disposables += carouselListObs
         .filterNot { it.isEmpty() }
         .map { carouselList ->
            carouselList.map { carousel ->
               trackEvent(GoogleTagManager.View.DiscoveryCarousel(carousel.name))
            }
         }
         .subscribe()

      disposables += scrollStateObs.subscribe(scrollStateRelay)

      // Pull-to-refresh is enabled only when there are results, and in pickup map mode only while
      // the list is collapsed. Example: pickup map with state DRAGGING gives false; delivery with
      // results gives true whatever the scroll state.
      disposables += Observables
         .combineLatest(orderType, scrollStateObs, voteForMyAreaVisibilityRelay) { type, state, noResults ->
            Tuple3(type, state, noResults)
         }
         .map { (type, state, noResults) ->
            !noResults && (!isPickupMap(type) || (state != ScrollState.EXPANDED && state != ScrollState.DRAGGING))
         }
         .distinctUntilChanged()
         .subscribe(loadingEnabledRelay)

      // The map shows only in pickup map mode with a non-empty, error-free result.
      disposables += Observables
         .combineLatest(orderType, isEmptyRestaurantsObs, isErrorObs) { type, isEmpty, isError ->
            Tuple3(type, isEmpty, isError)
         }
         .map { (type, isEmpty, isError) ->
            isPickupMap(type) && !isEmpty && !isError
         }
         .distinctUntilChanged()
         .subscribe(mapVisibilityRelay)

      // Close button only visible when we are displaying pickup mode
      disposables += orderType.map { isPickupMap(it) }
         .subscribe(closeButtonVisibilityRelay)

      // Places the close button 8 dp below the status bar.
      disposables += statusBarHeightObs.map { height -> resources.dipToPx(8) + height }
         .subscribe(closeButtonMarginTopRelay)

      // A PICKUP order type with the map flag off is reported as DELIVERY.
      disposables += orderType.map { currentOrderType -> if (isPickupMap(currentOrderType)) OrderType.PICKUP else OrderType.DELIVERY }
         .subscribe(currentModeRelay)

      // Example: status bar 24, expanded header 120, collapsed list 300 and root 2000 give 24 +
      // 120 + 300 + 2000 = 2444.
      disposables += Observable.combineLatest(
         statusBarHeightObs,
         rootHeightObs,
         BiFunction<Int, Int, Int> { statusHeight, rootHeight ->
            val listHeight = resources.getDimensionPixelSize(AppR.dimen.pickup_list_collapsed) + rootHeight
            val headerHeight = resources.getDimensionPixelSize(AppR.dimen.pickup_header_expanded) + listHeight
            statusHeight + headerHeight
         },
      ).subscribe(mapHeightRelay)

      // An offset within 56 dp of the top hides the navigation view, and one within 56 dp of the
      // maximum shows it; offsets in between change nothing. Outside pickup map mode it is always
      // shown. Example with 56 dp = 147 px and a maximum of 1156: offset 100 gives false, 1050
      // gives true, and 600 keeps the last value.
      disposables += Observable.merge(
         scrollWithOffsetObs
            .filter { (offset, _) -> offset <= resources.dipToPx(56) }
            .map { false },
         scrollWithOffsetObs
            .filter { (offset, maxOffset) -> offset >= maxOffset - resources.dipToPx(56) }
            .map { true },
      )
         .withLatestFrom(orderType)
         .map { (isVisible, currentOrderType) ->
            if (isPickupMap(currentOrderType)) isVisible else true
         }
         .distinctUntilChanged()
         .subscribe(navigationViewVisibilityRelay)

      // reset the list items when the view is ready to render new items
      disposables += Observables.combineLatest(
         orderType.forceAsyncBoundary(mainScheduler),
         shouldForceReloadObs
            .filter { it }
            .startWith(true)
            .forceAsyncBoundary(mainScheduler),
         address,
         emptyViews,
      ) { type, shouldReload, currentAddress, emptyViewItems ->
         Tuple4(type, shouldReload, currentAddress, emptyViewItems)
      }
         .map { (type, _, _, emptyViewItems) ->
            val (top, header, tiles, button, filter, bottom) = emptyViewItems
            // The seed list holds the spacers, with a handler or content view before the bottom
            // one. It is emitted once at start, then on each change of order type, address or
            // spacer sizes, and on a RESUMED with changed parameters, since false values are
            // filtered out.
            val items = listOf<RestaurantsListItem>(
               top,
               header,
               tiles,
               button,
               filter,
               handlerForMode(type, R.attr.container_default),
               bottom,
            )
            // The top spacer height travels with the seed rows.
            Tuple2(items, top.height)
         }
         .subscribe(resetAdapterRelay)

      // each time the view is ready to render, the cached result is applied
      disposables += Observables.combineLatest(
         splashFadeOutStartedRelay,
         finishedAdapterResetRelay,
      )
         .subscribeOn(computationScheduler)
         .withLatestFrom(orderType) { _, currentOrderType -> currentOrderType }
         .switchMap {
            // Publishing waits until the splash signal, an adapter reset and an order type have
            // all arrived, and each later reset restarts this inner subscription. sponsoredItemTop
            // is read per emission, so the newest top placement leads the rows.
            viewItemsObs.map { items -> sponsoredItemTop + items }
         }
         .subscribe(listItemsRelay)

      // Zero-height spacers are ignored.
      disposables += emptyViewClickedRelay
         .filter { it.height > 0 }
         .map { Unit }
         .subscribe(expandViewRelay)

      // Both the close button and a back press collapse to the top offset.
      disposables += Observable.merge(openHeaderRelay, closeButtonClickedRelay)
         .withLatestFrom(offsetsObs) { _, offsets ->
            offsets.a
         }
         .subscribe(collapseViewRelay)

      disposables += scrollWithOffsetObs.subscribe(scrollWithOffsetRelay)

      // Checks the raw PICKUP order type, not the map flag. Example: offset 300 gives -300f.
      disposables += scrollWithOffsetObs
         .withLatestFrom(orderType) { scroll, currentOrderType -> Pair(scroll, currentOrderType) }
         .filter { (_, currentOrderType) -> currentOrderType == OrderType.PICKUP }
         .map { (scroll, _) -> -scroll.a.toFloat() }
         .distinctUntilChanged()
         .subscribe(mapTranslationYRelay)

      // on user click of restaurant list item
      val selectedRestaurant = restaurantButtonClickedRelay
         .map { it as RestaurantViewItemCommon }
         .throttleFirst(300, TimeUnit.MILLISECONDS, mainScheduler)
         .map { stub ->
            trackEvent(
               if (stub.isSponsoredBadgeVisible) {
                  // A sponsored badge sends the top placement click event instead of the plain
                  // click. A new badge adds its own event on top of either one.
                  GoogleTagManager.Engagement.RestaurantTopPlacementClicked(false)
               } else {
                  GoogleTagManager.Engagement.RestaurantClicked
               },
            )
            if (stub.newBadgeIsVisible) {
               trackEvent(GoogleTagManager.Engagement.NewRestaurantClicked)
            }
            // Emits the restaurant summary the tile was built from.
            stub.reference
         }
         .autoReplay()

      disposables += selectedRestaurant
         .map { restaurant -> RestaurantsCommands.RestaurantSelected(restaurant) }
         .subscribe(navigateToRelay)

      // The filter button needs results, a visible navigation view and a visible list.
      disposables += Observables
         .combineLatest(voteForMyAreaVisibilityRelay, navigationViewVisibilityRelay, recyclerViewVisibilityRelay)
         .map { (noResults, isNavigationVisible, isListVisible) ->
            !noResults && isNavigationVisible && isListVisible
         }
         .subscribe(filterButtonVisibleRelay)

      // on user click of filter
      disposables += filterButtonClickedRelay
         .map { RestaurantsCommands.Filters }
         .subscribe(navigateToRelay)

      // Pressing here and a pending free delivery deep link both set the same sort.
      disposables += sortByDeliveryFeeRelay
         .map {
            sortingService.setSortOption(SortOption.MARKETING_FREE_DELIVERY)
         }
         .subscribe()

      // When a free delivery deep link is pending, sort the restaurant list
      disposables += fragmentLifeCycleStateRelay
         .filter { state -> state == FragmentLifecycleState.RESUMED || state == FragmentLifecycleState.CREATED }
         .withLatestFrom(
            queuedActions.getPendingDeepLinkActions(),
            orderType,
         )
         .subscribe { (_, deepLinkActions, currentOrderType) ->
            val freeDeliveryAction =
               deepLinkActions.filter { it == DelayedAction.DeepLinkAction.FreeDeliveryAction }
            // Keeps only a pending free delivery action. The sort is applied only in DELIVERY, but
            // the queued deep link actions are cleared either way, so in pickup the action is
            // dropped. Runs on CREATED and RESUMED once pending actions have a value.
            when (freeDeliveryAction) {
               is None -> Unit
               is Some -> {
                  if (currentOrderType == OrderType.DELIVERY) {
                     sortingService.setSortOption(SortOption.MARKETING_FREE_DELIVERY)
                  }
                  queuedActions.clearDeepLinkActions()
               }
            }
         }

      // On clear sort clicked by User
      disposables += clearSortClickedRelay.map {
         // The reset is left to the sorting service; the new option flows back through
         // getSortOption.
         sortingService.clearSortOption()
      }.subscribe()

      // Each change of sort option falls on one side according to isDefault, and each side scrolls
      // the list back to position 0 through its own command.
      val (distReset, filterReset) =
         sortingService.getSortOption()
            .distinctUntilChanged()
            .partition { it.isDefault }

      disposables += filterReset
         .map { 0 }
         .subscribe(scrollToTopRelay)

      disposables += distReset
         .map { 0 }
         .subscribe(scrollToPositionWithOffsetRelay)

      // Example with a 56 px cart button: a visible navigation view and a visible cart give 112;
      // every other case gives 56. Waits until both visibilities are known.
      disposables += Observable.combineLatest(
         cartButtonVisibilityRelay,
         navigationViewVisibilityRelay,
         BiFunction<Boolean, Boolean, Int> { isCartVisible, isNavigationVisible ->
            if (isNavigationVisible) {
               if (isCartVisible)
                  resources.getDimensionPixelSize(AppR.dimen.cart_button_height) * 2
               else
                  resources.getDimensionPixelSize(AppR.dimen.cart_button_height)
            } else {
               resources.getDimensionPixelSize(AppR.dimen.cart_button_height)
            }
         },
      ).subscribe(bottomPaddingRelay)

      // display vote for my area call to action
      disposables += isEmptyRestaurantsObs.subscribe(voteForMyAreaVisibilityRelay)

      // display error view when error state is true
      disposables += isErrorObs.subscribe(errorVisibilityRelay)

      /*
       Loading Bar Visibility
       */
      val onLoadingOnPullObs =
         pullWasRefreshedRelay.zipWith(isRestosLoadingObs.filter { it })

      // zip pairs by count, not by time: the nth pickup order type is matched with the nth
      // loading=true state, so an unmatched value waits for a later partner.
      val onLoadingOnPickup =
         orderType.filter { isPickupMap(it) }.zipWith(isRestosLoadingObs.filter { it })

      // Same pairing for address changes; these pairs are used only to hide the list.
      val onLoadingOnAddressChangedObs =
         address.zipWith(isRestosLoadingObs.filter { it })

      // Empty or failed results hide the list.
      val onEmptyOrErrorObs =
         Observable.merge(
            isEmptyRestaurantsObs.filter { it },
            isErrorObs.filter { it },
         )

      // True when a pull pairs with a loading state; false whenever a non-loading state arrives.
      val isLoadingOnPull =
         Observable.merge(
            isRestosLoadingObs
               .filter { !it }
               .map { false },
            onLoadingOnPullObs
               .map { true },
         )

      // Loading in pickup map mode shows the bar whether or not there was a pull.
      val isLoadingOnPickup =
         Observables.combineLatest(isRestosLoadingObs, orderType)
            .map { (isRestosLoading, currentOrderType) ->
               isRestosLoading && isPickupMap(currentOrderType)
            }

      // Pickup or pull loading also hides the list.
      val onPickupOrPull =
         Observable.merge(onLoadingOnPickup, onLoadingOnPullObs)
            .map { false }

      // In the merge, the last value from any source wins, so cart loading ending can hide the bar
      // while restaurants are still loading.
      disposables += Observable.merge(
         isLoadingOnPickup,
         isLoadingOnPull,
         isCartLoadingObs,
      ).subscribe(loadingVisibilityRelay)

      // Only a Success state shows the list. Empty, error, address-change loading and pickup or
      // pull loading hide it.
      disposables += Observable.merge(
         onEmptyOrErrorObs.map { false },
         onLoadingOnAddressChangedObs.map { false },
         isRestosLoadedObs.map { true },
         onPickupOrPull,
      ).subscribe(recyclerViewVisibilityRelay)

      // The skeleton shows while restaurants load and neither the list nor the map is visible.
      disposables += Observables
         .combineLatest(
            isRestosLoadingObs,
            recyclerViewVisibilityRelay,
            mapVisibilityRelay,
         )
         .map { (isRestosLoading, isListVisible, isMapVisible) ->
            isRestosLoading && !isListVisible && !isMapVisible
         }
         .subscribe(skeletonVisibilityRelay)

      // MARK: - Pull To Refresh
      disposables += pullWasRefreshedRelay
         .mergeWith(retryButtonClickedRelay)
         .subscribe {
            // Refreshes unconditionally, unlike the lifecycle path.
            restaurantService.refreshRestaurants()
         }

      disposables += forcedRefreshRelay
         .subscribe {
            restaurantService.refreshRestaurants()
         }

      // Content starts under the collapsed header, status bar included.
      disposables += dimensionsObs
         .map { (_, _, _, headerCollapsed, _) ->
            headerCollapsed
         }
         .subscribe(contentMarginTopRelay)

      // The header push offset is half the screen width in pickup map mode and 0 otherwise.
      disposables += Observables.combineLatest(dimensionsObs, orderType)
         .map { (heights, currentOrderType) -> if (isPickupMap(currentOrderType)) heights.mTiles else 0 }
         .subscribe(pushHeaderOffsetRelay)

      // Called once the relays and restaurantViewsObservable exist. setUpAnalytics subscribes to
      // listItemsRelay and restaurantButtonClickedRelay.
      setUpRestaurantAutoReload()
      setUpAnalytics()
      disposables += restaurantViewsObservable
         .filter { it.isNotEmpty() }
         .distinctUntilChanged()
         .subscribe { }

      // The relays are passed in, so the banner follows map expansion, skeleton visibility and
      // cart visibility.
      setupChallengeBannerSubscriptions(
         challengesService.showChallengeBanner(),
         isEmptyRestaurantsObs,
         expandViewRelay,
         collapseViewRelay,
         skeletonVisibilityRelay,
         cartButtonVisibilityRelay,
      )

      // Exposed members are assigned last, after every subscription above is in place.
      skeletonVisibility = skeletonVisibilityRelay.observeOn(mainScheduler)
      tempHideChallengeBanner = challengeBannerHiddenRelay.observeOn(mainScheduler)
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
      expandView = expandViewRelay.observeOn(mainScheduler)
      collapseView = collapseViewRelay.observeOn(mainScheduler)
      scrollToPosition = scrollToTopRelay.observeOn(mainScheduler)
      scrollToPositionWithOffset = scrollToPositionWithOffsetRelay.observeOn(mainScheduler)
      navigateTo = navigateToRelay.observeOn(mainScheduler)
      resetAdapter = resetAdapterRelay.observeOn(mainScheduler)
      showChallengeBanner = showChallengeBannerRelay.observeOn(mainScheduler)
   }

  companion object {
    const val challengeBannerDebounceSeconds: Long = 2L
    const val closeButtonExtraMargin: Int = 8
    const val refreshMinTimeMillis: Long = 128L
    const val scrollOffsetDiff: Int = 56
    const val sortedListInitialAmount: Int = 50

    // Maps a restaurant summary to its common tile view item.
    val restaurantView: (RestaurantSummary) -> RestaurantViewItemCommon = ::RestaurantViewItemCommon
        // Static adapters that apply a Kotlin function to a value for the Rx operators of this view model.
        @JvmStatic
        fun wrapInitLambda53(value: Any?, function: Function1<Any?, Any?>): Boolean = initLambda53(function, value)

        /**
         * Calls the function with the value and casts the result; a null or non-Boolean result
         * throws.
         */
        @JvmStatic
        private fun initLambda53(function: Function1<Any?, Any?>, value: Any?): Boolean = function.invoke(value) as Boolean

        /**
         * Public wrappers take the value first and the function second, then call the private
         * helper with the arguments reversed.
         */
        @JvmStatic
        fun wrapInitLambda22(value: Any?, function: Function1<Any?, Any?>): List<RestaurantViewItemV2>? = initLambda22(function, value)

        /**
         * The cast checks only that the result is a List. Element types are not checked here, so a
         * wrong element type surfaces later, when an element is read.
         */
        @JvmStatic
        private fun initLambda22(function: Function1<Any?, Any?>, value: Any?): List<RestaurantViewItemV2>? = function.invoke(value) as List<RestaurantViewItemV2>?

        @JvmStatic
        fun wrapInitLambda86(value: Any?, function: Function1<Any?, Any?>): Boolean = initLambda86(function, value)

        @JvmStatic
        fun wrapInitLambda39(value: Any?, function: Function1<Any?, Any?>): Boolean = initLambda39(function, value)

        @JvmStatic
        private fun initLambda39(function: Function1<Any?, Any?>, value: Any?): Boolean = function.invoke(value) as Boolean

        @JvmStatic
        fun wrapInitLambda37(value: Any?, function: Function1<Any?, Any?>): OrderType? = initLambda37(function, value)

        /**
         * A nullable cast like this one lets a null result through; a result of another type still
         * throws.
         */
        @JvmStatic
        private fun initLambda37(function: Function1<Any?, Any?>, value: Any?): OrderType? = function.invoke(value) as OrderType?

        @JvmStatic
        fun wrapIsNotReloadingLambda114(value: Any?, function: Function1<Any?, Any?>): ObservableSource<*>? = isNotReloadingLambda114(function, value)

        @JvmStatic
        fun wrapSetUpAnalyticsLambda111(value: Any?, function: Function1<Any?, Any?>) =
            setUpAnalyticsLambda111(function, value)

        @JvmStatic
        fun wrapInitLambda84(value: Any?, function: Function1<Any?, Any?>): Int? = initLambda84(function, value)

        @JvmStatic
        fun wrapSetupChallengeBannerSubscriptionsLambda106(value: Any?, function: Function1<Any?, Any?>): Boolean? =
            setupChallengeBannerSubscriptionsLambda106(function, value)

        @JvmStatic
        fun wrapInitLambda87(value: Any?, function: Function1<Any?, Any?>) =
            initLambda87(function, value)

        @JvmStatic
        fun wrapInitLambda75(value: Any?, function: Function1<Any?, Any?>): Boolean? = initLambda75(function, value)

        @JvmStatic
        fun wrapInitLambda8(value: Any?, function: Function1<Any?, Any?>): ScrollState? = initLambda8(function, value)

        @JvmStatic
        fun wrapInitLambda14(value: Any?, function: Function1<Any?, Any?>): Boolean? = initLambda14(function, value)

        @JvmStatic
        private fun initLambda14(function: Function1<Any?, Any?>, value: Any?): Boolean? = function.invoke(value) as Boolean?

        @JvmStatic
        fun wrapInitLambda48(value: Any?, function: Function1<Any?, Any?>): ObservableSource<*>? = initLambda48(function, value)

        @JvmStatic
        private fun initLambda48(function: Function1<Any?, Any?>, value: Any?): ObservableSource<*>? = function.invoke(value) as ObservableSource<*>?

        @JvmStatic
        fun wrapInitLambda36(value: Any?, function: Function1<Any?, Any?>): Int? = initLambda36(function, value)

        @JvmStatic
        private fun initLambda36(function: Function1<Any?, Any?>, value: Any?): Int? = function.invoke(value) as Int?

        @JvmStatic
        fun wrapInitLambda3(value: Any?, function: Function1<Any?, Any?>): Heights? = initLambda3(function, value)

        @JvmStatic
        private fun initLambda3(function: Function1<Any?, Any?>, value: Any?): Heights? = function.invoke(value) as Heights?

        @JvmStatic
        fun wrapInitLambda62(value: Any?, function: Function1<Any?, Any?>) =
            initLambda62(function, value)

        /**
         * Two-argument form: the function receives both values.
         */
        @JvmStatic
        fun wrapSetupChallengeBannerSubscriptionsLambda105(
            function: Function2<Any?, Any?, Any?>,
            first: Any?,
            second: Any?,
        ): Boolean? = setupChallengeBannerSubscriptionsLambda105(function, first, second)

        /**
         * Takes the view model and an item rather than a value and a function.
         */
        @JvmStatic
        fun wrapFinishFormattingItemLambda98(
            viewModel: RestaurantsViewModelImpl,
            item: RestaurantViewItemV2,
        ): RestaurantViewItemV2? = finishFormattingItemLambda98(viewModel, item)

        @JvmStatic
        fun wrapInitLambda69(value: Any?, function: Function1<Any?, Any?>): Boolean = initLambda69(function, value)

        @JvmStatic
        fun wrapInitLambda67(value: Any?, function: Function1<Any?, Any?>): Boolean = initLambda67(function, value)

        @JvmStatic
        fun wrapInitLambda78(value: Any?, function: Function1<Any?, Any?>): Boolean? = initLambda78(function, value)

        @JvmStatic
        fun wrapIsReloadingObsLambda0(value: Any?, function: Function1<Any?, Any?>): Boolean? = isReloadingObsLambda0(function, value)

        /**
         * Here the function comes first and receives an Observable.
         */
        @JvmStatic
        fun wrapInitLambda6(function: Function1<Any?, Any?>, observable: Observable<*>): ObservableSource<*>? = initLambda6(function, observable)

        @JvmStatic
        private fun initLambda6(function: Function1<Any?, Any?>, observable: Observable<*>): ObservableSource<*>? = function.invoke(observable) as ObservableSource<*>?

        @JvmStatic
        fun wrapInitLambda5(value: Any?, function: Function1<Any?, Any?>): Tuple6<*, *, *, *, *, *>? = initLambda5(function, value)

        @JvmStatic
        private fun initLambda5(function: Function1<Any?, Any?>, value: Any?): Tuple6<*, *, *, *, *, *>? = function.invoke(value) as Tuple6<*, *, *, *, *, *>?

        @JvmStatic
        fun wrapInitLambda59(value: Any?, function: Function1<Any?, Any?>): RestaurantsNavigation.FilterDialog? = initLambda59(function, value)

        @JvmStatic
        private fun initLambda59(function: Function1<Any?, Any?>, value: Any?): RestaurantsNavigation.FilterDialog? = function.invoke(value) as RestaurantsNavigation.FilterDialog?

        @JvmStatic
        fun wrapIsReloadingObsLambda1(value: Any?, function: Function1<Any?, Any?>): Boolean? = isReloadingObsLambda1(function, value)

        @JvmStatic
        fun wrapInitLambda40(value: Any?, function: Function1<Any?, Any?>): Boolean? = initLambda40(function, value)

        @JvmStatic
        private fun initLambda40(function: Function1<Any?, Any?>, value: Any?): Boolean? = function.invoke(value) as Boolean?

        @JvmStatic
        fun wrapInitLambda12(value: Any?, function: Function1<Any?, Any?>): Boolean? = initLambda12(function, value)

        @JvmStatic
        private fun initLambda12(function: Function1<Any?, Any?>, value: Any?): Boolean? = function.invoke(value) as Boolean?

        @JvmStatic
        fun wrapInitLambda60(value: Any?, function: Function1<Any?, Any?>): Unit =
            initLambda60(function, value)

        /**
         * Unit is a single object, so the cast passes only when the function returns it.
         */
        @JvmStatic
        private fun initLambda60(function: Function1<Any?, Any?>, value: Any?): Unit = function.invoke(value) as Unit

        @JvmStatic
        private fun initLambda2(function: Function1<Any?, Any?>, value: Any?): Boolean = function.invoke(value) as Boolean

        @JvmStatic
        private fun initLambda10(function: Function1<Any?, Any?>, value: Any?): List<*>? = function.invoke(value) as List<*>?

        @JvmStatic
        private fun initLambda11(function: Function1<Any?, Any?>, value: Any?): Boolean = function.invoke(value) as Boolean

        @JvmStatic
        private fun initLambda13(function: Function1<Any?, Any?>, value: Any?): Boolean = function.invoke(value) as Boolean

        @JvmStatic
        private fun initLambda15(function: Function1<Any?, Any?>, value: Any?): Boolean? = function.invoke(value) as Boolean?

        @JvmStatic
        private fun initLambda16(function: Function1<Any?, Any?>, value: Any?): Boolean? = function.invoke(value) as Boolean?

        @JvmStatic
        private fun initLambda17(function: Function1<Any?, Any?>, value: Any?): Option<*>? = function.invoke(value) as Option<*>?

        @JvmStatic
        private fun initLambda18(function: Function1<Any?, Any?>, value: Any?): Boolean = function.invoke(value) as Boolean

        /**
         * The function's result is discarded.
         */
        @JvmStatic
        private fun initLambda19(function: Function1<Any?, Any?>, value: Any?) {
            function.invoke(value)
        }

        @JvmStatic
        private fun initLambda21(function: Function1<Any?, Any?>, value: Any?): List<String>? = function.invoke(value) as List<String>?

        @JvmStatic
        private fun initLambda23(function: Function1<Any?, Any?>, value: Any?): Tuple7<*, *, *, *, *, *, *>? = function.invoke(value) as Tuple7<*, *, *, *, *, *, *>?

        @JvmStatic
        private fun initLambda24(function: Function1<Any?, Any?>, value: Any?): Tuple2<*, *>? = function.invoke(value) as Tuple2<*, *>?

        @JvmStatic
        private fun initLambda25(function: Function1<Any?, Any?>, value: Any?): Boolean = function.invoke(value) as Boolean

        @JvmStatic
        private fun initLambda26(function: Function1<Any?, Any?>, value: Any?): Boolean = function.invoke(value) as Boolean

        @JvmStatic
        private fun initLambda29(function: Function1<Any?, Any?>, value: Any?): Boolean? = function.invoke(value) as Boolean?

        @JvmStatic
        private fun initLambda30(function: Function1<Any?, Any?>, value: Any?): List<Any?>? = function.invoke(value) as List<Any?>?

        @JvmStatic
        private fun initLambda32(function: Function1<Any?, Any?>, value: Any?): Boolean? = function.invoke(value) as Boolean?

        @JvmStatic
        private fun initLambda34(function: Function1<Any?, Any?>, value: Any?): Boolean? = function.invoke(value) as Boolean?

        @JvmStatic
        private fun initLambda35(function: Function1<Any?, Any?>, value: Any?): Boolean? = function.invoke(value) as Boolean?

        @JvmStatic
        private fun initLambda41(function: Function1<Any?, Any?>, value: Any?): Boolean = function.invoke(value) as Boolean

        @JvmStatic
        private fun initLambda42(function: Function1<Any?, Any?>, value: Any?): Boolean? = function.invoke(value) as Boolean?

        @JvmStatic
        private fun initLambda43(function: Function1<Any?, Any?>, value: Any?): Boolean? = function.invoke(value) as Boolean?

        @JvmStatic
        private fun initLambda44(function: Function1<Any?, Any?>, value: Any?): Boolean = function.invoke(value) as Boolean

        /**
         * The cast does not check the Tuple2 type arguments.
         */
        @JvmStatic
        private fun initLambda46(function: Function1<Any?, Any?>, value: Any?): Tuple2<String?, String?>? = function.invoke(value) as Tuple2<String?, String?>?

        @JvmStatic
        private fun initLambda49(function: Function1<Any?, Any?>, value: Any?): Boolean = function.invoke(value) as Boolean

        @JvmStatic
        private fun initLambda50(function: Function1<Any?, Any?>, value: Any?): Unit = function.invoke(value) as Unit

        @JvmStatic
        private fun initLambda54(function: Function1<Any?, Any?>, value: Any?): Float? = function.invoke(value) as Float?

        @JvmStatic
        private fun initLambda55(function: Function1<Any?, Any?>, value: Any?): RestaurantViewItemCommon? = function.invoke(value) as RestaurantViewItemCommon?

        @JvmStatic
        private fun initLambda56(function: Function1<Any?, Any?>, value: Any?): RestaurantSummary? = function.invoke(value) as RestaurantSummary?

        @JvmStatic
        private fun initLambda57(function: Function1<Any?, Any?>, value: Any?): RestaurantsNavigation.RestaurantDetails? = function.invoke(value) as RestaurantsNavigation.RestaurantDetails?

        @JvmStatic
        private fun initLambda58(function: Function1<Any?, Any?>, value: Any?): Boolean? = function.invoke(value) as Boolean?
  }


    /**
     * Fields are read by position in destructuring declarations in init, so reordering them
     * changes the offset math without any compile error. mTiles holds half the screen width.
     */
    data class Heights(
        val mapCollapsed: Int,
        val listCollapsed: Int,
        val headerExpanded: Int,
        val headerCollapsed: Int,
        val mTiles: Int
    )

    /**
     * Builds carousel rows. The favourites carousel is dropped when favourites are disabled. In
     * every other carousel, the current top placement is removed. Restaurants are sorted with
     * DEFAULT_DELIVERY whatever the order type, formatted, and cut to the first nine. The carousel
     * name serves as the row id.
     */
    private fun createCarouselViews(
        carousels: List<Carousel>,
        isFavEnabled: Boolean,
        favourites: List<String>,
    ): List<RestaurantsListItem.DiscoveryCarouselView> {
        return carousels.filterNot {
            // The title match depends on locale, so the favourites carousel is recognised by its
            // localised name.
            it.name.isFavouriteCarouselTitle(locale) && !isFavEnabled
        }.map { carousel ->

            val restaurants: MutableList<RestaurantSummary> = carousel.restaurants.toMutableList()

            // The sponsored restaurant is left out of every carousel except the favourites one
            if (!carousel.name.isFavouriteCarouselTitle(locale)) {
                // find and remove act on the first match only, so a repeated id would leave later
                // copies in place.
                val sponsoredItemID: RestaurantSummary? =
                    carousel.restaurants.find { sponsoredItemIndex == it.id }
                sponsoredItemID?.let {
                    restaurants.remove(it)
                }
            }

            val id: String = carousel.name
            val subtitle = carousel.subtitle
            val value: List<RestaurantSummary> =
                sortingService.filterAndSort(restaurants, None, SortOption.DEFAULT_DELIVERY)
            // Every restaurant is formatted before take(9) shortens the list.
            val restaurantViewItems = value.map { item ->
                val formatted = restaurantFormatter.formatForUI(
                    summary = item,
                    isFavourite = favourites.contains(item.id),
                    isFavouriteShown = isFavEnabled
                )

                DiscoveryCarouselListItem.RestaurantView(
                    item = formatted,
                    carouselName = carousel.name
                )

            }.take(9)

            RestaurantsListItem.DiscoveryCarouselView(
                id = id,
                subtitle = subtitle,
                items = restaurantViewItems,
                isDiscoveryV2 = true
            )
        }
    }

    /**
     * Returns a lambda, so finishFormatting runs only when the lambda is invoked, and again on
     * each invocation.
     */
    private fun finishFormattingItem(item: RestaurantViewItemV2): () -> RestaurantViewItemV2 {
        val fn = {
            restaurantFormatter.finishFormatting(item)
        }

        return fn
    }

    // Items are listed from the restaurant tiles first down to the header empty views last
    @Suppress("NAME_SHADOWING")
    internal fun getViewItem(
        orderType: OrderType,
        restaurantViews: List<RestaurantsListItem>,
        emptyViews: Tuple6<RestaurantsListItem.EmptyView, RestaurantsListItem.EmptyView, RestaurantsListItem.EmptyView, RestaurantsListItem.EmptyView, RestaurantsListItem.EmptyView, RestaurantsListItem.EmptyView>,
        hazardMessage: Option<String>,
        marketingTiles: List<MarketingTilesViewItem>,
        cuisineViews: List<CuisineViewPagerItem>,
        categoriesViews: List<CategoriesViewItem>,
        sponsoredView: List<RestaurantsListItem>,
        carousels: List<RestaurantsListItem.DiscoveryCarouselView>,
    ): List<RestaurantsListItem> {
        // Slots are taken by position: the first three go after the restaurant rows, the fourth
        // and fifth become pickup map headers, and the sixth is the only addition when there are
        // no restaurants.
        val (topEmpty, bottomEmpty, headerEmptyView, contentEmptyView, emptyRestaurants, offsetSpacingEmpty) = emptyViews
        val container_default = R.attr.container_default

        // This local shadows the parameter, hence the suppression above.
        val emptyViews = listOf(topEmpty, bottomEmpty, headerEmptyView)

        val marketingTilesViews: List<RestaurantsListItem> = if (marketingTiles.isEmpty()) {
            emptyList()
        } else {
            listOf(RestaurantsListItem.MarketingTilesView(marketingTiles))
        }

        // Example: delivery without cuisines gives nothing; pickup map without cuisines gives a
        // HandlerView; any mode with cuisines gives that mode's handler or content view.
        val cuisineViewItemList = if (cuisineViews.isEmpty()) {
            if (isPickupMap(orderType)) {
                listOf(handlerForMode(orderType, container_default))
            } else emptyList()
        } else
            listOf(handlerForMode(orderType, container_default))

        val categoriesViewItem: List<RestaurantsListItem> = if (categoriesViews.isEmpty()) {
            emptyList()
        } else {
            listOf(
                RestaurantsListItem.CategoriesTilesView(
                    views = categoriesViews,
                    backgroundColor = container_default
                )
            )
        }

        val cuisineViewItem: List<RestaurantsListItem> = if (cuisineViews.isEmpty()) {
            emptyList()
        } else {
            listOf(
                RestaurantsListItem.CuisineTilesView(
                    views = cuisineViews,
                    backgroundColor = container_default
                )
            )
        }

        // A spacer of margin height follows the top placement, and only when there is one.
        val offsetViews: List<RestaurantsListItem> = if (sponsoredView.isEmpty()) {
            emptyList()
        } else {
            listOf(
                RestaurantsListItem.EmptyView(
                    emptyViewType = RestaurantsListItem.EmptyViewType.OFFSET,
                    height = resources.getDimensionPixelSize(com.lorretor.lorsazo_android.R.dimen.activity_horizontal_margin),
                    backgroundColor = container_default
                )
            )
        }

        // Outside pickup map mode, the header area holds marketing tiles and any hazard message.
        // In map mode it holds two spacers instead, and marketing tiles are not shown.
        val headerViews: List<RestaurantsListItem> = if (!isPickupMap(orderType)) {
            val hazardMessageView = hazardMessage.map { RestaurantsListItem.HazardMessageView(message = it) }
            val options: List<RestaurantsListItem> = when (hazardMessageView) {
                is None -> emptyList()
                is Some -> listOf(hazardMessageView.t)
            }
            marketingTilesViews + options
        } else {
            listOf(contentEmptyView, emptyRestaurants)
        }

        // With no restaurant rows, only spacers remain. Otherwise the order runs from restaurant
        // rows to spacers. Example: [R1] gives [R1, carousels, top placement, offset, cuisines,
        // categories, handler, headers, three spacers].
        return if (restaurantViews.isEmpty()) {
            emptyViews + offsetSpacingEmpty
        } else {
            restaurantViews + carousels + sponsoredView + offsetViews + cuisineViewItem +
                categoriesViewItem + cuisineViewItemList + headerViews + emptyViews
        }
    }

    /**
     * Returns a HandlerView in pickup map mode. Otherwise returns a CONTENT spacer of
     * pickup_handler_height painted with the given background.
     */
    private fun handlerForMode(
        orderType: OrderType,
        backgroundColor: Int,
    ): RestaurantsListItem {
        var emptyView: RestaurantsListItem? = null
        when {
            isPickupMap(orderType) -> {
                emptyView = RestaurantsListItem.HandlerView
            }

            else -> {
                emptyView = RestaurantsListItem.EmptyView(
                    emptyViewType = RestaurantsListItem.EmptyViewType.CONTENT,
                    height = resources.getDimensionPixelSize(com.lorretor.lorsazo_android.R.dimen.pickup_handler_height),
                    backgroundColor = backgroundColor,
                )
            }
        }

        return emptyView
    }

    /**
     * An empty carousel gives false, so the carousel stream drops it.
     */
    private fun hasOpenRestaurant(carousel: Carousel): Boolean {
        return carousel.restaurants.any { it.isOpen }
    }

    // Passes an emission on only while no reload is running
    internal fun <T : Any> isNotReloading(source: Observable<T>): Observable<T> {
        // withLatestFrom drops source values until isReloadingObs has emitted once, so scroll
        // events before the first adapter reset are lost. After that, values pass only while
        // reloading is false.
        return source.withLatestFrom(isReloadingObs).flatMap {
            val (value, isReloadingValue) = it
            if (isReloadingValue) {
                Observable.empty()
            } else {
                Observable.just(value)
            }
        }
    }

    /**
     * Flags an OFFSET spacer that has zero height in PICKUP or positive height in DELIVERY; other
     * spacer types give false. Example: OFFSET, 0, PICKUP is true; OFFSET, 0, DELIVERY is false.
     */
    internal fun isOffsetHeightIncorrect(
        emptyViewType: RestaurantsListItem.EmptyViewType,
        emptyViewHeight: Int,
        orderType: OrderType,
    ): Boolean {
        val isPickupOffsetViewHeightIncorrect =
            (emptyViewType == RestaurantsListItem.EmptyViewType.OFFSET && emptyViewHeight == 0 && orderType == OrderType.PICKUP)
        val isDeliveryOffsetViewIncorrect =
            (emptyViewType == RestaurantsListItem.EmptyViewType.OFFSET && emptyViewHeight > 0 && orderType == OrderType.DELIVERY)
        return isPickupOffsetViewHeightIncorrect || isDeliveryOffsetViewIncorrect
    }

    /**
     * Reads the remote flag on every call, so each pipeline calling it sees a change at its next
     * emission.
     */
    internal fun isPickupMap(orderType: OrderType): Boolean {
        return orderType == OrderType.PICKUP && remoteConfigService.isPickupMapEnabled()
    }

    /**
     * Stores the formatted row under the restaurant id unless the type is one of the five listed,
     * and a repeated id overwrites the earlier row. Excluded types stay out of the main rows but
     * can still be top placement candidates.
     */
    private fun removeExcludedRestaurantTypes(
        mainItems: MutableMap<String, RestaurantsListItem>,
        resto: RestaurantSummary,
        favourites: List<String>,
    ) {
        val isExcludedRestaurantType = when (resto.restaurantType) {
            RestaurantType.PET_STORE -> true
            RestaurantType.FLOWERS -> true
            RestaurantType.CANNABIS -> true
            RestaurantType.RETAIL -> true
            RestaurantType.PHARMACY -> true
            else -> false
        }

        if (!isExcludedRestaurantType) {
            mainItems[resto.id] = resto.format(isSponsored = false, favourites = favourites)
        }
    }

    /**
     * Only hero, V2 summary and plain restaurant rows are reported; any other row type sends
     * nothing.
     */
    private fun sendTopPlacementAnalytics(sponsoredItem: RestaurantsListItem) {
        fun analyticsActions(resto: RestaurantSummary) {
            trackEvent(GoogleTagManager.View.TopPlacement)
            // A null promotionId becomes None.
            skipAnalytics.trackTopPlacementImpression(
                resto.id,
                resto.promotionId.toOption())
        }
        if (sponsoredItem is RestaurantsListItem.RestaurantHeroView) {
            analyticsActions(sponsoredItem.viewItem.reference)
        } else if (sponsoredItem is RestaurantsListItem.RestaurantSummaryViewV2) {
            analyticsActions(sponsoredItem.viewItem.reference)
        } else if (sponsoredItem is RestaurantsListItem.RestaurantView) {
            analyticsActions(sponsoredItem.viewItem.reference)
        }
    }


    /**
     * The V2 flag chooses the formatter. The other path always shows the delivery fee and marks
     * sponsored rows through a copy. Both results pass through restaurantView.
     */
    fun RestaurantSummary.format(
        isSponsored: Boolean,
        favourites: List<String>,
    ): RestaurantsListItem = restaurantView(
        if (isRestaurantSummaryV2Enabled) {
            restaurantFormatter.formatForUIv2(
                summary = this,
                isSponsored = isSponsored,
                isFavourite = favourites.contains(id),
                isFaveEnabled = isFaveEnabled
            )
        } else {
            restaurantFormatter.formatForUI(
                summary = this,
                showDeliveryFee = true,
                isFavourite = favourites.contains(id),
                isFaveEnabled = isFaveEnabled,
            ).let { if (isSponsored) it.copy(isSponsored = true) else it }
        }
    )

    /**
     * Under DEFAULT_PICKUP or DEFAULT_DELIVERY, no pick logs a no-impression event, and a pick
     * sends its impression. Other sorts log nothing.
     */
    private fun trackTopPlacement(sponsoredItem: RestaurantsListItem?, sortOption: SortOption) {
        when (sortOption) {
            SortOption.DEFAULT_PICKUP,
            SortOption.DEFAULT_DELIVERY,
            -> {
                sponsoredItem.toOption().fold(
                    ifEmpty = skipAnalytics::trackNoTopPlacementImpression,
                    ifSome = ::sendTopPlacementAnalytics
                )
            }
            else -> Unit
        }
    }

    /**
     * A summary becomes a candidate only under a default sort, and only while there are fewer
     * candidates than top placements. Every summary also goes to the main rows, so a candidate
     * sits in both maps until selectSponsoredItem removes the chosen one. Example: placements for
     * B and C, with restaurants A, B and C, give candidates {B, C} and main rows {A, B, C}.
     */
    fun formatRestaurants(
        restaurants: List<RestaurantSummary>,
        sortOption: SortOption,
        topPlacements: List<TopPlacement>,
        favourites: List<String>,
    ): Tuple2<MutableMap<String, RestaurantsListItem>, MutableMap<String, RestaurantsListItem>> {
        val mainRestaurants = mutableMapOf<String, RestaurantsListItem>()
        val sponsoredRestaurants = mutableMapOf<String, RestaurantsListItem>()
        restaurants.forEach { summary ->
            val trackSponsored = if (
                sortOption == SortOption.DEFAULT_DELIVERY ||
                sortOption == SortOption.DEFAULT_PICKUP
            ) { true } else { false }
            if (
                topPlacements.isNotEmpty() && trackSponsored &&
                sponsoredRestaurants.size < topPlacements.size
            ) {
                sponsoredRestaurants.apply {
                    // The first placement naming this restaurant supplies the promotionId for the
                    // copy.
                    topPlacements.firstOrNone { topPlacement -> topPlacement.restaurantId == summary.id }.fold(
                        ifEmpty = { },
                        ifSome = { topPlacement ->
                            put(
                                summary.id,
                                summary.copy(promotionId = topPlacement.promotionId)
                                    .format(true, favourites)
                            )
                        }
                    )
                }
            }
            removeExcludedRestaurantTypes(mainRestaurants, summary, favourites)
        }
        return Tuple2(mainRestaurants, sponsoredRestaurants)
    }

    /**
     * Each click sends the restaurant and its position. Each published list sends a search view
     * listing plain restaurant rows first and hero rows after. The list event waits until the sort
     * option and address have values.
     */
    private fun setUpAnalytics() {
        disposables += restaurantButtonClickedRelay
            .subscribe { (restaurant, position) ->
                trackPayload(
                    RestaurantClick(
                        restaurant = restaurant.reference,
                        position = position
                    )
                )
            }
        // Runs on computationScheduler, off the thread that published the rows.
        disposables += listItemsRelay
            .withLatestFrom(
                sortingService.getSortOption(),
                orderManager.address,
            ) { items, sort, address -> Triple(items, sort, address) }
            .observeOn(computationScheduler)
            .subscribe { (items, sort, address) ->

                val heros = items.filterIsInstance<RestaurantsListItem.RestaurantHeroView>()
                    .map { it.viewItem.reference }
                val restaurants = items.filterIsInstance<RestaurantsListItem.RestaurantView>()
                    .map { it.viewItem.reference }
                trackPayload(
                    ViewSearch(
                        resultsList = restaurants + heros,
                        sortingOption = sort,
                        filterList = None,
                        postalCode = address.postalCode,
                    )
                )
            }
    }

    private fun setUpRestaurantAutoReload() {
        // The BehaviorRelay replays its latest state to this subscriber. A CREATED pushed
        // before setup still triggers one refresh.
        disposables += fragmentLifeCycleStateRelay
            .filter(FragmentLifecycleState.CREATED::equals)
            .subscribe {
                // The service decides whether a refresh happens, unlike on the pull and forced
                // paths.
                restaurantService.refreshRestaurantsIfNeeded()
            }
    }


/**
 * Returns true when the back press is handled. In pickup map mode with the list at offset 0, it
 * reopens the header and returns true. At offset 200, or before any scroll value arrives, it
 * returns false. It checks the selected order type directly rather than through the stream.
 */
override fun onBackPressed(): Boolean {
    val mapMode = isPickupMap(orderManager.getSelectedOrderType())
    return if (mapMode) {
        // Only reopen the header when the list is scrolled back to the top
        val headerOffset = scrollWithOffsetRelay.value.toOption().map { it.a == 0 }.orFalse()
        if (headerOffset) openHeaderRelay.accept(Unit)
        headerOffset
    } else {
        false
    }
}

    /**
     * Adds a title only above a non-empty section. Example: two open rows and no closed rows give
     * [open title, R1, R2]; an empty input gives an empty list.
     */
    fun getSectionedRestaurantList(input: Tuple4<Collection<RestaurantsListItem>, Collection<RestaurantsListItem>, OrderType, SortOption>): List<RestaurantsListItem> = input.let { (openRestaurants, closeRestaurants, selectedOrderType, selectedSort) ->
        val sortedByDeliveryFee = selectedSort == SortOption.MARKETING_FREE_DELIVERY
        // The free delivery sort swaps the open section title and sets the title's last flag.
        val sectionTitle = if (sortedByDeliveryFee) AppR.string.sort_by_delivery_fee else AppR.string.title_nearby_places
        val openTitleView = RestaurantsListItem.SectionTitleView(resources.getString(sectionTitle), R.attr.container_default, R.attr.content_default, false, sortedByDeliveryFee)

        // Any order type other than DELIVERY gets the pickup closed title.
        val closedTitle = if (selectedOrderType == OrderType.DELIVERY) AppR.string.dc_closed_for_delivery else AppR.string.dc_closed_for_pickup
        val closedTitleView = RestaurantsListItem.SectionTitleView(resources.getString(closedTitle), R.attr.container_default, R.attr.content_subdued, true)

        val openListItems = (if (openRestaurants.isEmpty()) listOf<RestaurantsListItem>() else listOf(openTitleView)).plus(openRestaurants)
        val closedListItems = (if (closeRestaurants.isEmpty()) listOf<RestaurantsListItem>() else listOf(closedTitleView)).plus(closeRestaurants)

        openListItems + closedListItems
    }

    /**
     * Picks at random among candidates other than the last pick; a single candidate equal to the
     * last pick is kept. Example: keys {A, B} after A give B, and {A} after A gives A. With no
     * candidates the old key stays but matches nothing, so no top placement is set.
     */
    fun selectSponsoredItem(sponsored: Map<String, RestaurantsListItem>, restaurants: Map<String, RestaurantsListItem>): Pair<Collection<RestaurantsListItem>, RestaurantsListItem?> {
        // Randomly select one of the top placements that ISN'T the previously selected top placement item
        sponsoredItemIndex = sponsored
                .keys
                .filter { it != sponsoredItemIndex }
                .randomOrNull()
                ?: sponsoredItemIndex
        // Pushed on every call, even when the key is unchanged.
        sponsoredItemIndexRelay.accept(sponsoredItemIndex)
        return sponsored[sponsoredItemIndex].let { topPlacement ->
            if (topPlacement == null) {
                restaurantService.setCurrentTopPlacement(None)
                Pair(restaurants.values, null)
            } else {
                restaurantService.setCurrentTopPlacement(sponsoredItemIndex.toOption())
                // Copied, so the caller's map keeps the chosen row.
                val restaurantsWithoutTopPlacement = restaurants.toMutableMap()
                restaurantsWithoutTopPlacement.remove(sponsoredItemIndex)
                Pair(restaurantsWithoutTopPlacement.values, topPlacement)
            }
        }
    }

    fun setupChallengeBannerSubscriptions(
            challengeBannerObs: Observable<Boolean>,
            listEmptyObs: Observable<Boolean>,
            mapExpandedObs: Observable<Unit>,
            mapCollapsedObs: Observable<Int>,
            skeletonVisibilityObs: Observable<Boolean>,
            cartVisibilityObs: Observable<Boolean>
    ) {
        // The banner shows when the service asks for it and the list is not empty. Only a value
        // that stays unchanged for 2 seconds is published.
        disposables += Observable.combineLatest(challengeBannerObs, listEmptyObs,
                BiFunction<Boolean, Boolean, Boolean> { challengeBanner, listEmpty -> challengeBanner && !listEmpty })
                .debounce(2, TimeUnit.SECONDS, mainScheduler)
                .subscribe(showChallengeBannerRelay)

       // The banner is hidden while the map is expanded, the skeleton shows or the cart is hidden.
       // The skeleton stream starts true, so the banner starts hidden, and only values stable for
       // 128 ms are published.
       disposables += Observable.combineLatest(
               Observable.merge(
                       mapExpandedObs.map { true },
                       mapCollapsedObs.map { false }
               )
               .startWith(false)
               .distinctUntilChanged(),
               skeletonVisibilityObs
                       .startWith(true)
                       .distinctUntilChanged(),
               cartVisibilityObs
                       .startWith(true)
                       .distinctUntilChanged(),
               Function3<Boolean, Boolean, Boolean, Boolean> { mapExpanded, skeletonVisible, cartVisible ->
                   mapExpanded || skeletonVisible || !cartVisible
               })
        .debounce(128, TimeUnit.MILLISECONDS, mainScheduler)
        .subscribe(challengeBannerHiddenRelay)

    }
}

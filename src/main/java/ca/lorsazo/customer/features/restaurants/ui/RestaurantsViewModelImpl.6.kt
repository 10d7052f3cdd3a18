package ca.lorsazo.customer.features.restaurants.ui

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
   private val rootHeightChangedRelay: PublishRelay<Int> = PublishRelay.create()
   private val closeButtonClickedRelay: PublishRelay<Unit> = PublishRelay.create()
   private val restaurantButtonClickedRelay: PublishRelay<RestaurantsListItem> =
      PublishRelay.create()
   private val emptyViewClickedRelay: PublishRelay<RestaurantsListItem.EmptyView> = PublishRelay.create()
   private val scrollChangedRelay: PublishRelay<Int> = PublishRelay.create()
   private val categoriesListChangedRelay: BehaviorRelay<List<RestaurantsListItem>> =
      BehaviorRelay.create()
   private val cuisineListChangedRelay: BehaviorRelay<List<RestaurantsListItem>> = BehaviorRelay.create()
   private val marketingTilesChangedRelay: BehaviorRelay<List<RestaurantsListItem>> = BehaviorRelay.create()
   private val filterButtonClickedRelay: PublishRelay<Unit> = PublishRelay.create()
   private val filterButtonVisibleRelay: BehaviorRelay<Boolean> = BehaviorRelay.createDefault(false)
   private val finishedAdapterResetRelay: PublishRelay<Unit> = PublishRelay.create()
   private val pullWasRefreshedRelay: PublishRelay<Unit> = PublishRelay.create()
   private val forcedRefreshRelay: PublishRelay<Unit> = PublishRelay.create()
   private val retryButtonClickedRelay: PublishRelay<Unit> = PublishRelay.create()
   private val clearSortClickedRelay: PublishRelay<Unit> = PublishRelay.create()
   private val sortByDeliveryFeeRelay: PublishRelay<Unit> = PublishRelay.create()
   private val splashFadeOutStartedRelay: PublishRelay<Unit> = PublishRelay.create()
   private val showChallengeBannerRelay: BehaviorRelay<Boolean> = BehaviorRelay.createDefault(false)

   /*
   Action Subjects
   */

   private val listItemsRelay: BehaviorRelay<List<RestaurantsListItem>> = BehaviorRelay.create()
   private val mapHeightRelay: BehaviorRelay<Int> = BehaviorRelay.createDefault(0)
   private val mapVisibilityRelay: BehaviorRelay<Boolean> = BehaviorRelay.createDefault(false)
   private val mapPaddingRelay: BehaviorRelay<Tuple4<Int, Int, Int, Int>> = BehaviorRelay.createDefault(Tuple4(0, 0, 0, 0))
   private val mapTranslationYRelay: BehaviorRelay<Float> = BehaviorRelay.createDefault(0f)
   private val navigationViewVisibilityRelay: BehaviorRelay<Boolean> = BehaviorRelay.createDefault(true)
   private val closeButtonMarginTopRelay: BehaviorRelay<Int> = BehaviorRelay.createDefault(0)
   private val closeButtonVisibilityRelay: BehaviorRelay<Boolean> = BehaviorRelay.createDefault(false)
   private val scrollWithOffsetRelay: BehaviorRelay<Tuple2<Int, Int>> = BehaviorRelay.create()
   private val scrollStateRelay: BehaviorRelay<ScrollState> = BehaviorRelay.create()
   private val pushHeaderOffsetRelay: BehaviorRelay<Int> = BehaviorRelay.create()
   private val favouritesIdList: BehaviorRelay<List<String>> = BehaviorRelay.createDefault(emptyList())
   private val cartButtonVisibilityRelay: BehaviorRelay<Boolean> = BehaviorRelay.create()
   private val bottomPaddingRelay: BehaviorRelay<Int> = BehaviorRelay.create()
   private val recyclerViewVisibilityRelay: BehaviorRelay<Boolean> = BehaviorRelay.createDefault(false)
   private val currentModeRelay: BehaviorRelay<OrderType> = BehaviorRelay.create()
   private val voteForMyAreaVisibilityRelay: BehaviorRelay<Boolean> = BehaviorRelay.createDefault(false)
   private val contentMarginTopRelay: BehaviorRelay<Int> = BehaviorRelay.createDefault(0)
   private val loadingVisibilityRelay: BehaviorRelay<Boolean> = BehaviorRelay.createDefault(false)
   private val errorVisibilityRelay: BehaviorRelay<Boolean> = BehaviorRelay.createDefault(false)
   private val loadingEnabledRelay: BehaviorRelay<Boolean> = BehaviorRelay.createDefault(true)
   private val fragmentLifeCycleStateRelay: BehaviorRelay<FragmentLifecycleState> = BehaviorRelay.create()
   private val skeletonVisibilityRelay: BehaviorRelay<Boolean> = BehaviorRelay.createDefault(false)
   private val challengeBannerHiddenRelay: BehaviorRelay<Boolean> = BehaviorRelay.createDefault(true)
   private val resetAdapterRelay: PublishRelay<Tuple2<List<RestaurantsListItem>, Int>> = PublishRelay.create()
   private val navigateToRelay: PublishRelay<RestaurantsCommands> = PublishRelay.create()
   private val expandViewRelay: PublishRelay<Unit> = PublishRelay.create()
   private val collapseViewRelay: PublishRelay<Int> = PublishRelay.create()
   private val scrollToTopRelay: PublishRelay<Int> = PublishRelay.create()
   private val scrollToPositionWithOffsetRelay: PublishRelay<Int> = PublishRelay.create()
   private val openHeaderRelay = PublishRelay.create<Unit>()

   /**
    * True from a reset request until the view reports the reset finished. Scroll events in that
    * window are dropped.
    */
   private val isReloadingObs: Observable<Boolean> =
      Observable.merge(
         resetAdapterRelay.map { true },
         finishedAdapterResetRelay.map { false },
      ).autoReplay()

   private var sponsoredItemIndex: String = ""
   private val sponsoredItemIndexRelay: BehaviorRelay<String> = BehaviorRelay.createDefault("")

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

   private val isFaveEnabled = favouriteUtils.shouldShowFavourites()
   private val isDiscoveryCarouselEnabled: Boolean = remoteConfigService.isDiscoveryCarouselEnabled()
   private val isRestaurantSummaryV2Enabled: Boolean = remoteConfigService.isRestaurantSummaryV2Enabled()

   private var restaurantViewsObservable: Observable<List<RestaurantsListItem>>

   init {
      var sponsoredItemTop: List<RestaurantsListItem> = emptyList()
      // distinctUntilChanged stops a repeated order type or address from re-running resets and
      // reloads.
      val orderType = orderManager.getOrderType().distinctUntilChanged().autoReplay()
      val address = orderManager.getAddress().distinctUntilChanged().autoReplay()
      val statusBarHeightObs = statusBarHeightChangedRelay.distinctUntilChanged().autoReplay()
      // Heights of 0 or less are dropped so offsets are never computed before layout.
      val rootHeightObs =
         rootHeightChangedRelay
            .filter { height -> height > 0 }
            .distinctUntilChanged()
            .autoReplay()

      // Both header heights include the status bar height; the last field is half the screen
      // width.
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

      val offsetsObs: Observable<Tuple6<Int, Int, Int, Int, Int, Int>> =
         Observable.combineLatest(
            dimensionsObs,
            rootHeightObs,
            orderType,
            Function3<Heights, Int, OrderType, Tuple6<Int, Int, Int, Int, Int, Int>> { heights, rootHeight, type ->
               val (mapCollapsed, listCollapsed, headerExpanded, headerCollapsed, halfScreenWidth) = heights
               // Order is (top spacer, header collapse distance, tiles, button, filter, bottom).
               // For example, rootHeight 2000, listCollapsed 300, headerExpanded 250 and
               // mapCollapsed 400 give a top spacer of 1050 in pickup map mode; in any other mode
               // it is 0.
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

      val scrollStateObs: Observable<ScrollState> =
         scrollWithOffsetObs
            .map { (offset, maxOffset) ->
               when {
                  // The max offset is the top spacer height. When it is 0, as outside pickup map
                  // mode, any positive offset counts as EXPANDED.
                  offset <= 0 -> ScrollState.COLLAPSED
                  offset >= maxOffset -> ScrollState.EXPANDED
                  else -> ScrollState.DRAGGING
               }
            }
            .startWith(ScrollState.COLLAPSED)
            .distinctUntilChanged()
            .autoReplay()

      // The 128ms debounce collapses bursts of state changes into one, so intermediate states are
      // never rendered.
      val restaurantsObs: Observable<RestaurantSummariesState> =
         restaurantService.getRestaurantsState()
            .debounce(128, TimeUnit.MILLISECONDS)
            .autoReplay()

      // Only Success states pass. distinctUntilChanged skips re-sorting when the same summaries
      // arrive again.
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

      // The flag is fixed at construction. When it is false nothing is emitted, and the carousel
      // section stays at its empty start value.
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

      val isEmptyRestaurantsObs: Observable<Boolean> =
         restaurantsObs.map { it is RestaurantSummariesState.Success && it.value.restaurants.isEmpty() }

      val hazardMessageObs =
         summaryObs.map { (summaries, _) -> Option.fromNullable(summaries.messageDetails?.hazardMessage) }
            .autoReplay()

      val rotationRestaurantsList =
         PublishRelay.create<Tuple2<Collection<RestaurantsListItem>, Collection<RestaurantsListItem>>>()

      // Empty restaurant lists never reach sorting; the vote-for-my-area view covers that case
      // instead. Results are debounced 128ms on the main scheduler before formatting.
      disposables += Observables.combineLatest(summaryObs, sortingService.getSortOption())
         .observeOn(computationScheduler)
         .filter { (summary, _) -> summary.a.restaurants.isNotEmpty() }
         .debounce(128, TimeUnit.MILLISECONDS, mainScheduler)
         .withLatestFrom(getFavouritesIdList())
         .subscribe { (summaryAndSort, favourites) ->
            val (summary, sortOption) = summaryAndSort
            // Open restaurants are sent first with an empty closed part, so they render before the
            // closed ones are formatted. The second emission then carries the full list.
            val sortedRestaurants =
               sortingService.filterAndSort(summary.a.restaurants, None, sortOption)
            val (openRestaurants, closedRestaurants) = sortedRestaurants.partition { it.isOpen }
            val (openRestaurantsList, sponsoredCandidates) =
               formatRestaurants(openRestaurants, sortOption, summary.a.topPlacement, favourites)
            val (openList, sponsoredItem) = selectSponsoredItem(sponsoredCandidates, openRestaurantsList)
            // Captured var, read at emission time when the list items are built below. The
            // sponsored item is therefore prepended above everything, spacers included, and comes
            // from the latest sort.
            sponsoredItemTop = listOfNotNull(sponsoredItem)
            trackTopPlacement(sponsoredItem, sortOption)
            rotationRestaurantsList.accept(Tuple2(openList, emptyList()))

            val closedRestaurantsFormatted =
               formatRestaurants(closedRestaurants, sortOption, emptyList(), favourites).a
            rotationRestaurantsList.accept(Tuple2(openList, closedRestaurantsFormatted.values))
         }

      // Only the restaurants are used. Because of withLatestFrom, nothing passes until a sort
      // option and an order type have been emitted.
      restaurantViewsObservable =
         rotationRestaurantsList
            .withLatestFrom(sortingService.getSortOption(), orderType) { restaurants, sortOption, type ->
               Triple(restaurants, sortOption, type)
            }
            .observeOn(computationScheduler)
            .map { (restaurants, _, _) -> (restaurants.a + restaurants.b).toList() }
            .autoReplay()

      // Each section starts empty so the combineLatest below can emit without waiting for every
      // source.
      val categoriesObs = categoriesListChangedRelay.startWith(emptyList<RestaurantsListItem>()).autoReplay()

      val cuisinesObs = cuisineListChangedRelay.startWith(emptyList<RestaurantsListItem>()).autoReplay()

      val discoveryCarouselsObs: Observable<List<RestaurantsListItem.DiscoveryCarouselView>> =
         Observables.combineLatest(carouselListObs, sortingService.getSortOption(), sponsoredItemIndexRelay)
            .withLatestFrom(getFavouritesIdList())
            .map { (carouselsAndSort, favourites) ->
               val (carousels, sortOption, _) = carouselsAndSort
               // Carousels are shown only with the default sort; any other sort removes them.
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

      // Section order in the list: marketing, categories, cuisines, carousels, restaurants.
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

      val reloadParameters =
         Observables.combineLatest(orderType, address)
            .map { (type, currentAddress) -> Tuple2(type, currentAddress) }
            .autoReplay()

      // Reload is evaluated on RESUMED against the order type and address recorded at CREATED. If
      // CREATED was never seen, withLatestFrom emits nothing and no forced reload happens.
      val reloadTrigger = fragmentLifeCycleStateRelay
         .filter { it == FragmentLifecycleState.RESUMED }
      val lastReloadParameters = fragmentLifeCycleStateRelay
         .filter { it == FragmentLifecycleState.CREATED }
         .withLatestFrom(reloadParameters) { _, parameters -> parameters }
      // True when the order type or the address changed between CREATED and RESUMED.
      val shouldForceReloadObs =
         reloadTrigger
            .withLatestFrom(reloadParameters, lastReloadParameters) { _, parameters, lastParameters ->
               parameters to lastParameters
            }
            .map { (parameters, lastParameters) ->
               parameters != lastParameters
            }

      // One carousel view event is tracked for each open carousel every time the carousel list is
      // non-empty.
      disposables += carouselListObs
         .filterNot { it.isEmpty() }
         .map { carouselList ->
            carouselList.map { carousel ->
               trackEvent(GoogleTagManager.View.DiscoveryCarousel(carousel.name))
            }
         }
         .subscribe()

      disposables += scrollStateObs.subscribe(scrollStateRelay)

      // Loading is disabled when there are no results, or in pickup map mode while the list is
      // expanded or dragging.
      disposables += Observables
         .combineLatest(orderType, scrollStateObs, voteForMyAreaVisibilityRelay) { type, state, noResults ->
            Tuple3(type, state, noResults)
         }
         .map { (type, state, noResults) ->
            !noResults && (!isPickupMap(type) || (state != ScrollState.EXPANDED && state != ScrollState.DRAGGING))
         }
         .distinctUntilChanged()
         .subscribe(loadingEnabledRelay)

      // The map shows in pickup map mode unless the result is empty or an error; loading counts as
      // visible.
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

      // The close button sits 8dp below the status bar.
      disposables += statusBarHeightObs.map { height -> resources.dipToPx(8) + height }
         .subscribe(closeButtonMarginTopRelay)

      // Any pickup map order type is reported as PICKUP and everything else as DELIVERY.
      disposables += orderType.map { currentOrderType -> if (isPickupMap(currentOrderType)) OrderType.PICKUP else OrderType.DELIVERY }
         .subscribe(currentModeRelay)

      // Map height is the status bar plus expanded header plus collapsed list plus root height.
      disposables += Observable.combineLatest(
         statusBarHeightObs,
         rootHeightObs,
         BiFunction<Int, Int, Int> { statusHeight, rootHeight ->
            val listHeight = resources.getDimensionPixelSize(AppR.dimen.pickup_list_collapsed) + rootHeight
            val headerHeight = resources.getDimensionPixelSize(AppR.dimen.pickup_header_expanded) + listHeight
            statusHeight + headerHeight
         },
      ).subscribe(mapHeightRelay)

      // Nav is hidden within 56dp of the top and shown within 56dp of the max offset. Between
      // those bands the last value holds, and outside pickup map mode it is always shown.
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
            // The reset list holds only the spacers plus a mode handler item where the content
            // goes. The real items arrive once the view reports the reset finished.
            val items = listOf<RestaurantsListItem>(
               top,
               header,
               tiles,
               button,
               filter,
               handlerForMode(type, R.attr.container_default),
               bottom,
            )
            // The top spacer height is passed with the items; it is 0 outside pickup map mode.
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
            // The sponsored item list is read from the captured var on every emission, so it
            // follows the most recent sort pass.
            viewItemsObs.map { items -> sponsoredItemTop + items }
         }
         .subscribe(listItemsRelay)

      // Zero-height spacers are ignored, such as the top spacer outside pickup map mode.
      disposables += emptyViewClickedRelay
         .filter { it.height > 0 }
         .map { Unit }
         .subscribe(expandViewRelay)

      // Header open and close both collapse to the top spacer height.
      disposables += Observable.merge(openHeaderRelay, closeButtonClickedRelay)
         .withLatestFrom(offsetsObs) { _, offsets ->
            offsets.a
         }
         .subscribe(collapseViewRelay)

      disposables += scrollWithOffsetObs.subscribe(scrollWithOffsetRelay)

      // The map moves opposite to the list, so offset 120 gives -120f. This only applies when the
      // order type equals PICKUP.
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
                  // Clicks on sponsored tiles are tracked separately from plain restaurant clicks.
                  GoogleTagManager.Engagement.RestaurantTopPlacementClicked(false)
               } else {
                  GoogleTagManager.Engagement.RestaurantClicked
               },
            )
            // A new-restaurant click is tracked in addition to the click event above.
            if (stub.newBadgeIsVisible) {
               trackEvent(GoogleTagManager.Engagement.NewRestaurantClicked)
            }
            stub.reference
         }
         .autoReplay()

      disposables += selectedRestaurant
         .map { restaurant -> RestaurantsCommands.RestaurantSelected(restaurant) }
         .subscribe(navigateToRelay)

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
         sortingService.clearSortOption()
      }.subscribe()

      // A default sort scrolls to position 0 with offset; any other sort scrolls to the top.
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

      // With nav and cart both visible, the padding is twice the cart button height; otherwise it
      // is one height.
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

      val onLoadingOnPickup =
         orderType.filter { isPickupMap(it) }.zipWith(isRestosLoadingObs.filter { it })

      val onLoadingOnAddressChangedObs =
         address.zipWith(isRestosLoadingObs.filter { it })

      val onEmptyOrErrorObs =
         Observable.merge(
            isEmptyRestaurantsObs.filter { it },
            isErrorObs.filter { it },
         )

      // The pull loading bar stays on until loading turns false.
      val isLoadingOnPull =
         Observable.merge(
            isRestosLoadingObs
               .filter { !it }
               .map { false },
            onLoadingOnPullObs
               .map { true },
         )

      val isLoadingOnPickup =
         Observables.combineLatest(isRestosLoadingObs, orderType)
            .map { (isRestosLoading, currentOrderType) ->
               isRestosLoading && isPickupMap(currentOrderType)
            }

      // Pickup or pull loading hides the list while it runs.
      val onPickupOrPull =
         Observable.merge(onLoadingOnPickup, onLoadingOnPullObs)
            .map { false }

      disposables += Observable.merge(
         isLoadingOnPickup,
         isLoadingOnPull,
         isCartLoadingObs,
      ).subscribe(loadingVisibilityRelay)

      // The list shows once a Success arrives. It hides on empty, error, address-triggered
      // loading, or pickup or pull loading.
      disposables += Observable.merge(
         onEmptyOrErrorObs.map { false },
         onLoadingOnAddressChangedObs.map { false },
         isRestosLoadedObs.map { true },
         onPickupOrPull,
      ).subscribe(recyclerViewVisibilityRelay)

      // The skeleton shows only while loading with neither list nor map visible.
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
            restaurantService.refreshRestaurants()
         }

      disposables += forcedRefreshRelay
         .subscribe {
            restaurantService.refreshRestaurants()
         }

      // Content starts below the collapsed header, which includes the status bar.
      disposables += dimensionsObs
         .map { (_, _, _, headerCollapsed, _) ->
            headerCollapsed
         }
         .subscribe(contentMarginTopRelay)

      // The push header offset is the tiles spacer height in pickup map mode and 0 otherwise.
      disposables += Observables.combineLatest(dimensionsObs, orderType)
         .map { (heights, currentOrderType) -> if (isPickupMap(currentOrderType)) heights.mTiles else 0 }
         .subscribe(pushHeaderOffsetRelay)

      setUpRestaurantAutoReload()
      setUpAnalytics()
      // Keeps one subscriber on the restaurant views for the lifetime of the disposables.
      disposables += restaurantViewsObservable
         .filter { it.isNotEmpty() }
         .distinctUntilChanged()
         .subscribe { }

      setupChallengeBannerSubscriptions(
         challengesService.showChallengeBanner(),
         isEmptyRestaurantsObs,
         expandViewRelay,
         collapseViewRelay,
         skeletonVisibilityRelay,
         cartButtonVisibilityRelay,
      )

      // Outputs are observed on the main scheduler. Inputs are exposed as the relays themselves so
      // the view pushes events directly.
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
}

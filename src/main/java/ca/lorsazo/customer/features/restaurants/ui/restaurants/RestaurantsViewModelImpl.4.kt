package ca.lorsazo.customer.features.restaurants.ui.restaurants

import arrow.core.None
import arrow.core.Some
import arrow.core.Tuple2
import arrow.core.Tuple4
import arrow.core.toOption
import ca.lorsazo.customer.analytics.SkipAnalytics
import ca.lorsazo.customer.core_android.scroll.ScrollState
import ca.lorsazo.customer.core_android.utils.Resources
import ca.lorsazo.customer.favourites.api.IFavouriteUtils
import ca.lorsazo.customer.features.order.data.OrderManager
import ca.lorsazo.customer.features.restaurants.data.RestaurantService
import ca.lorsazo.customer.features.restaurants.data.RestaurantSortingService
import ca.lorsazo.customer.features.restaurants.data.RestaurantTileFormatter
import ca.lorsazo.customer.features.restaurants.data.SortOption
import ca.lorsazo.customer.features.restaurants.performance.IRestaurantPerformanceTracerDelegate
import ca.lorsazo.customer.features.search.model.TopPlacement
import ca.lorsazo.customer.locale.SupportedLocale
import ca.lorsazo.customer.reactive.orFalse
import ca.lorsazo.customer.remote.config.RemoteConfigService
import ca.lorsazo.customer.rewardsold.challenge.data.AndroidRewardsChallengesService
import ca.lorsazo.customer.rewardsold.rewards.data.RewardsService
import ca.lorsazo.customer.services.deeplink.QueuedActions
import ca.lorsazo.customer.shim.order.OrderType
import ca.lorsazo.customer.shim.restaurant.RestaurantSummary
import ca.lorsazo.customer.uikit.R
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function3
import io.reactivex.rxkotlin.plusAssign
import rx.functions.Actions
import java.util.concurrent.TimeUnit

class RestaurantsViewModelImpl(
    val resources: Resources,
    val restaurantService: RestaurantService,
    val restaurantFormatter: RestaurantTileFormatter,
    val orderManager: OrderManager,
    val sortingService: RestaurantSortingService,
    val skipAnalytics: SkipAnalytics,
    val remoteConfigService: RemoteConfigService,
    val queuedActions: QueuedActions,
    val rewardsService: RewardsService,
    val challengesService: AndroidRewardsChallengesService,
    val favouriteUtils: IFavouriteUtils,
    val mainScheduler: Scheduler,
    val computationScheduler: Scheduler,
    val locale: SupportedLocale,
    val performanceTracer: IRestaurantPerformanceTracerDelegate
) : RestaurantsViewModel() {

    private val showChallengeBannerRelay = BehaviorRelay.create<Boolean>()
    /**
     * Starts at position 0, so before any scroll event a back press on the pickup map opens the
     * header.
     */
    private val scrollWithOffsetRelay = BehaviorRelay.createDefault(Tuple2(0, 0))
    override val favouritesIdList = BehaviorRelay.createDefault<List<String>>(emptyList())
    private val challengeBannerHiddenRelay = BehaviorRelay.create<Boolean>()
    private val openHeaderRelay = PublishRelay.create<Unit>()
    var sponsoredItemIndex: String = ""
    val sponsoredItemIndexRelay = BehaviorRelay.createDefault(sponsoredItemIndex)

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
    override val fragmentLifeCycleState: Consumer<Boolean>
    override val statusBarHeightChanged: Consumer<Int>
    override val rootHeightChanged: Consumer<Int>
    override val closeButtonClicked: Consumer<Unit>
    override val restaurantButtonClicked: Consumer<Unit>
    override val emptyViewClicked: Consumer<Unit>
    override val scrollChanged: Consumer<Tuple2<Int, Int>>
    override val categoriesListChanged: Consumer<Boolean>
    override val cuisineListChanged: Consumer<Boolean>
    override val marketingTilesChanged: Consumer<Boolean>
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
    override val scrollToPosition: Observable<Unit>
    override val scrollToPositionWithOffset: Observable<Unit>
    override val navigateTo: Observable<RestaurantsNavigation>
    override val resetAdapter: Observable<Tuple2<List<RestaurantsListItem>, List<RestaurantsListItem>>>
    override val showChallengeBanner: Observable<Boolean>

    fun formatRestaurants(
        restaurants: List<RestaurantSummary>,
        sortOption:SortOption,
        topPlacements:List<TopPlacement>,
        favourites: List<String>
    ): Tuple2<Map<String, RestaurantsListItem>, Map<String, RestaurantsListItem>> {
        val sponsoredRestaurants = mutableMapOf<String, RestaurantsListItem>()
        val activeRestaurants = mutableMapOf<String, RestaurantsListItem>()
        for (restaurant in restaurants) {
            // Sponsored placements only apply to the default sort orders
            val isDefaultSort = sortOption == SortOption.DEFAULT_DELIVERY ||
                sortOption == SortOption.DEFAULT_PICKUP
            // Sponsored items are capped at the number of placements, so extra matches are
            // skipped.
            if (topPlacements.isNotEmpty() && isDefaultSort &&
                sponsoredRestaurants.count() < topPlacements.count()) {
                val maybePlacement = Actions.firstOption(topPlacements) { placement: TopPlacement ->
                    placement.restaurantId == restaurant.id
                }
                if (maybePlacement is Some) {
                    // Keyed by restaurant id, so a repeated id overwrites the earlier entry.
                    sponsoredRestaurants[restaurant.id] =
                        restaurant.copy(
                            promotionId = maybePlacement.t.promotionId
                        ).format(
                            isSponsored = true,
                            favourites = favourites
                        )
                }
            }
            // Runs for every restaurant, sponsored or not; selectSponsoredItem later removes the
            // selected one from this map.
            removeExcludedRestaurantTypes(activeRestaurants, restaurant, favourites)
        }
        // Order is (active, sponsored), the reverse of selectSponsoredItem's parameters.
        return Tuple2(activeRestaurants, sponsoredRestaurants)
    }

    override fun onBackPressed(): Boolean {
        // Back is consumed only on the pickup map while the list is at position 0; the header is
        // opened instead of leaving the screen.
        return if (isPickupMap(orderManager.selectedOrderType)) {
            // A missing relay value becomes None and counts as not at the top.
            val shouldCollapseHeader = scrollWithOffsetRelay.value.toOption()
                .map { (position) -> position == 0 }
                .orFalse()
            if (shouldCollapseHeader) {
                openHeaderRelay.accept(Unit)
                true
            }
            else
                false
        }
        else
            false
    }

    fun selectSponsoredItem(
        sponsored: Map<String, RestaurantsListItem>,
        restaurants: Map<String, RestaurantsListItem>
    ): Pair<Collection<RestaurantsListItem>, RestaurantsListItem?> {
        // Excluding the current key rotates the sponsored tile on each call: with keys {a, b} and
        // a shown last, b is picked. With only {a} the list is empty, so a is kept and shown again
        // if still present.
        val keysforRandomSelection = sponsored.keys.filter { it != sponsoredItemIndex }
        keysforRandomSelection.randomOrNull()?.also { sponsoredItemIndex = it }
        // Emits on every call, even when the index did not change.
        sponsoredItemIndexRelay.accept(sponsoredItemIndex)
        val selectedItem = sponsored[sponsoredItemIndex]
        // Happens when there are no sponsored items, or the kept index is no longer among them;
        // the top placement is then cleared and every restaurant stays in the list.
        if (selectedItem == null)
        {
            restaurantService.setCurrentTopPlacement(None)
            return restaurants.values to null
        }
        restaurantService.setCurrentTopPlacement(sponsoredItemIndex.toOption())
        // The chosen item is removed from the regular list so it is not shown twice.
        val activeItemsMutable = restaurants.toMutableMap()
        activeItemsMutable.remove(sponsoredItemIndex)
        return activeItemsMutable.values to selectedItem
    }

    fun getSectionedRestaurantList(
        input: Tuple4<Collection<RestaurantsListItem>, Collection<RestaurantsListItem>, OrderType, SortOption>
    ): List<RestaurantsListItem> {
        val (active, inactive, orderType, sortOption) = input
        val isSortedByDeliveryFee = sortOption == SortOption.MARKETING_FREE_DELIVERY

        val topSectionTitleItem = listOf(
            RestaurantsListItem.SectionTitleView(
                title = resources.getString(
                    if (isSortedByDeliveryFee)
                        com.lorretor.lorsazo_android.R.string.sort_by_delivery_fee
                    else com.lorretor.lorsazo_android.R.string.title_nearby_places
                ),
                background = R.attr.background_default,
                textColor = R.attr.content_default,
                isSectionHeader = false,
                showTopDivider = isSortedByDeliveryFee
            )
        )

        val bottomSectionTitleItem = listOf(
            RestaurantsListItem.SectionTitleView(
                title = when (orderType) {
                    // Every order type other than DELIVERY gets the pickup title.
                    OrderType.DELIVERY -> resources.getString(
                        com.lorretor.lorsazo_android.R.string.dc_closed_for_delivery
                    )
                    else -> resources.getString(
                        com.lorretor.lorsazo_android.R.string.dc_closed_for_pickup
                    )
                },
                background = R.attr.background_default,
                textColor = R.attr.content_subdued,
                isSectionHeader = true
            )
        )

        // Each section title is added only when its section has items, so an empty section shows
        // no header.
        return topSectionTitleItem.filter { active.isNotEmpty() } +
            active + bottomSectionTitleItem.filter { inactive.isNotEmpty() } +
            inactive
    }

    fun setupChallengeBannerSubscriptions(
        challengeBannerObs: Observable<Boolean>,
        listEmptyObs: Observable<Boolean>,
        mapExpandedObs: Observable<Unit>,
        mapCollapsedObs: Observable<Int>,
        skeletonVisibilityObs: Observable<Boolean>,
        cartVisibilityObs: Observable<Boolean>
    ) {
        // The banner is shown only while both inputs are true, and only after they have been
        // stable for 2 seconds; any change restarts the wait.
        disposables += Observable.combineLatest(
            challengeBannerObs,
            listEmptyObs,
            Boolean::and
        )
        .debounce(2, TimeUnit.SECONDS, mainScheduler)
        .subscribe(showChallengeBannerRelay)

        // The banner is hidden when the map is collapsed at position 0, the skeleton is visible,
        // or the cart is visible. Expanding the map always counts as not hiding.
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
            .throttleFirst(128, TimeUnit.MILLISECONDS, mainScheduler)
            .subscribe(challengeBannerHiddenRelay)
    }
}

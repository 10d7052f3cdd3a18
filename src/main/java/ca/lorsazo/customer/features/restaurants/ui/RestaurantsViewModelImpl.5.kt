package ca.lorsazo.customer.features.restaurants.ui

import androidx.lifecycle.Lifecycle
import arrow.core.None
import arrow.core.Tuple2
import arrow.core.Tuple4
import arrow.core.toOption
import ca.lorsazo.customer.analytics.SkipAnalytics
import ca.lorsazo.customer.extras.utilities.Resources
import ca.lorsazo.customer.favourites.api.IFavouriteUtils
import ca.lorsazo.customer.features.order.data.OrderManager
import ca.lorsazo.customer.features.restaurants.data.RestaurantService
import ca.lorsazo.customer.features.restaurants.data.RestaurantSortingService
import ca.lorsazo.customer.features.restaurants.data.RestaurantTileFormatter
import ca.lorsazo.customer.features.restaurants.data.SortOption
import ca.lorsazo.customer.features.rewards.data.RewardsService
import ca.lorsazo.customer.locale.SupportedLocale
import ca.lorsazo.customer.reactive.orFalse
import ca.lorsazo.customer.remote.config.RemoteConfigService
import ca.lorsazo.customer.services.deeplink.QueuedActions
import ca.lorsazo.customer.shim.order.OrderType
import ca.lorsazo.customer.uikit.R
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function3
import java.util.concurrent.TimeUnit
import kttp.plusAssign
import com.lorretor.lorsazo_android.R as AppR

class RestaurantsViewModelImpl(val resources: Resources,
                               val restaurantService: RestaurantService,
                               val restaurantFormatter: RestaurantTileFormatter,
                               val orderManager: OrderManager,
                               val sortingService: RestaurantSortingService,
                               val skipAnalytics: SkipAnalytics,
                               val remoteConfigService: RemoteConfigService,
                               val queuedActions: QueuedActions,
                               val rewardsService: RewardsService,
                               val favouriteUtils: IFavouriteUtils,
                               val mainScheduler: Scheduler,
                               val locale: SupportedLocale) : RestaurantsViewModel() {

    /**
     * A BehaviorRelay keeps the last scroll value so onBackPressed can read it synchronously.
     * Before the first value it is null, which reads as false.
     */
    private val scrollWithOffsetRelay = BehaviorRelay.create<Tuple2<Int, Int>>()
    private val openHeaderRelay = PublishRelay.create<Unit>()

    override val favouritesIdList: BehaviorRelay<List<String>>

    override val currentMode: Observable<OrderType>
    override val listItems: Observable<List<RestaurantsListItem>>
    override val mapHeight: Observable<Int>
    override val mapVisibility: Observable<Boolean>
    override val mapPadding: Observable<Tuple4<Int, Int, Int, Int>>
    override val mapTranslationY: Observable<Float>
    override val navigationViewVisibility: Observable<Boolean>
    override val scrollWithOffset: Observable<Tuple2<Int, Int>>
    override val filterButtonVisible: Observable<Boolean>
    override val scrollState: Observable<ScrollState>
    override val recyclerViewVisibility: Observable<Boolean>
    override val voteForMyAreaVisibility: Observable<Boolean>
    override val loadingVisibility: Observable<Boolean>
    override val loadingEnabled: Observable<Boolean>
    override val errorVisibility: Observable<Boolean>
    override val pushHeaderOffset: Observable<Int>
    override val skeletonVisibility: Observable<Boolean>
    override val tempHideChallengeBanner: Observable<Boolean>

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

    override val expandView: Observable<Unit>
    override val scrollToPosition: Observable<Unit>
    override val scrollToPositionWithOffset: Observable<Unit>
    override val navigateTo: Observable<RestaurantsNavigation>
    override val resetAdapter: Observable<Tuple2<List<RestaurantsListItem>, Boolean>>
    override val showChallengeBanner: Observable<Boolean>

override fun onBackPressed(): Boolean {
    // The back press is consumed only in pickup map mode and only when the header is reopened. In
    // every other case the caller handles it.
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
     * Open restaurants come before closed ones, and an empty group gets no title. For example, 2
     * open and 0 closed gives [open title, o1, o2].
     */
    fun getSectionedRestaurantList(input: Tuple4<Collection<RestaurantsListItem>, Collection<RestaurantsListItem>, OrderType, SortOption>): List<RestaurantsListItem> = input.let { (openRestaurants, closeRestaurants, selectedOrderType, selectedSort) ->
        val sortedByDeliveryFee = selectedSort == SortOption.MARKETING_FREE_DELIVERY
        val sectionTitle = if (sortedByDeliveryFee) AppR.string.sort_by_delivery_fee else AppR.string.title_nearby_places
        // The final flag is true only for the delivery-fee sort, matching the title chosen above.
        val openTitleView = RestaurantsListItem.SectionTitleView(resources.getString(sectionTitle), R.attr.container_default, R.attr.content_default, false, sortedByDeliveryFee)

        val closedTitle = if (selectedOrderType == OrderType.DELIVERY) AppR.string.dc_closed_for_delivery else AppR.string.dc_closed_for_pickup
        val closedTitleView = RestaurantsListItem.SectionTitleView(resources.getString(closedTitle), R.attr.container_default, R.attr.content_subdued, true)

        val openListItems = (if (openRestaurants.isEmpty()) listOf<RestaurantsListItem>() else listOf(openTitleView)).plus(openRestaurants)
        val closedListItems = (if (closeRestaurants.isEmpty()) listOf<RestaurantsListItem>() else listOf(closedTitleView)).plus(closeRestaurants)

        openListItems + closedListItems
    }

    var sponsoredItemIndex: String
    /**
     * Picks a random key other than the previous one, so a repeat refresh rotates the top
     * placement. With one key equal to the previous one, or an empty map, the filter leaves
     * nothing and the previous index is kept.
     */
    fun selectSponsoredItem(sponsored: Map<String, RestaurantsListItem>, restaurants: Map<String, RestaurantsListItem>): Pair<Collection<RestaurantsListItem>, RestaurantsListItem?> {
        // Randomly select one of the top placements that ISN'T the previously selected top placement item
        sponsoredItemIndex = sponsored
                .keys
                .filter { it != sponsoredItemIndex }
                .randomOrNull()
                ?: sponsoredItemIndex
        // Publishes on every call, even when the index did not change.
        sponsoredItemIndexRelay.accept(sponsoredItemIndex)
        return sponsored[sponsoredItemIndex].let { topPlacement ->
            if (topPlacement == null) {
                // An index with no match in the sponsored map clears the stored placement and
                // returns every restaurant unchanged.
                restaurantService.setCurrentTopPlacement(None)
                Pair(restaurants.values, null)
            } else {
                restaurantService.setCurrentTopPlacement(sponsoredItemIndex.toOption())
                // Works on a copy so the caller's map is untouched, and drops the chosen placement
                // so it is not listed twice.
                val restaurantsWithoutTopPlacement = restaurants.toMutableMap()
                restaurantsWithoutTopPlacement.remove(sponsoredItemIndex)
                Pair(restaurantsWithoutTopPlacement.values, topPlacement)
            }
        }
    }

    val sponsoredItemIndexRelay = BehaviorRelay.create<String>()

    fun setupChallengeBannerSubscriptions(
            challengeBannerObs: Observable<Boolean>,
            listEmptyObs: Observable<Boolean>,
            mapExpandedObs: Observable<Unit>,
            mapCollapsedObs: Observable<Int>,
            skeletonVisibilityObs: Observable<Boolean>,
            cartVisibilityObs: Observable<Boolean>
    ) {
        // Emits only after both inputs have been stable for 2 seconds, so brief flips while the
        // list reloads never show the banner.
        disposables += Observable.combineLatest(challengeBannerObs, listEmptyObs,
                BiFunction<Boolean, Boolean, Boolean> { challengeBanner, listEmpty -> challengeBanner && !listEmpty })
                .debounce(2, TimeUnit.SECONDS, mainScheduler)
                .subscribe(showChallengeBannerRelay)

       // The banner is hidden while the map is expanded, the skeleton is showing or the cart is
       // hidden. The start values (collapsed, skeleton shown, cart shown) make the first result
       // true, so it stays hidden until loading ends.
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
        .throttleFirst(128, TimeUnit.MILLISECONDS, mainScheduler)
        .subscribe(challengeBannerHiddenRelay)

    }

private val showChallengeBannerRelay = BehaviorRelay.create<Boolean>()

/**
 * Starts as false so the banner is not hidden before the combined stream first emits.
 */
private val challengeBannerHiddenRelay = BehaviorRelay.createDefault(false)
}

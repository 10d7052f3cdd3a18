package ca.lorsazo.customer.features.restaurants.ui

import androidx.lifecycle.Lifecycle
import arrow.core.None
import arrow.core.Tuple2
import arrow.core.toOption
import ca.lorsazo.customer.analytics.SkipAnalytics
import ca.lorsazo.customer.analytics.events.GoogleTagManager
import ca.lorsazo.customer.features.challenges.data.AndroidRewardsChallengesService
import ca.lorsazo.customer.features.order.data.OrderManager
import ca.lorsazo.customer.features.restaurants.data.RestaurantSortingService
import ca.lorsazo.customer.features.restaurants.data.RestaurantTileFormatter
import ca.lorsazo.customer.features.restaurants.data.RestaurantViewItemCommon
import ca.lorsazo.customer.features.restaurants.data.RestaurantViewItemV2
import ca.lorsazo.customer.features.restaurants.data.SortOption
import ca.lorsazo.customer.features.search.model.TopPlacement
import ca.lorsazo.customer.services.analytics.payloads.RestaurantClick
import ca.lorsazo.customer.services.analytics.payloads.ViewSearch
import ca.lorsazo.customer.shim.restaurant.RestaurantSummary
import ca.lorsazo.customer.shim.restaurant.RestaurantType
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import io.reactivex.Scheduler
import kttp.firstOption
import kttp.plusAssign

class RestaurantsViewModelImpl(
    private val restaurantService: RestaurantService,
    orderService: OrderService,
    addressService: AddressService,
    favoriteService: FavoriteService,
    shimConfiguration: ShimConfiguration,
    private val restaurantFormatter: RestaurantTileFormatter,
    private val orderManager: OrderManager,
    private val sortingService: RestaurantSortingService,
    currentLocationService: CurrentLocationService,
    private val skipAnalytics: SkipAnalytics,
    private val challengesService: AndroidRewardsChallengesService,
    private val mainScheduler: Scheduler,
    private val computationScheduler: Scheduler,
) : RestaurantsViewModel() {

    // Emits the clicked restaurant item together with its position in the list
    private val restaurantButtonClickedRelay: PublishRelay<Pair<RestaurantViewItemCommon, Int>> =
        PublishRelay.create()

    /**
     * Holds the latest list, so a new subscriber receives it immediately.
     */
    private val listItemsRelay: BehaviorRelay<List<RestaurantsListItem>> =
        BehaviorRelay.create()

    private val fragmentLifeCycleStateRelay: BehaviorRelay<Lifecycle.Event> = BehaviorRelay.create()

    private val isFaveEnabled = favoriteService.isEnabled

    /**
     * Read once at construction, so a later configuration change does not switch formatters for
     * this instance.
     */
    private val isRestaurantSummaryV2Enabled = shimConfiguration.isActive(
        StorefrontConfig.restaurantListsV2Feature(shimConfiguration))

    /**
     * Only adds non-excluded types to mainItems and never removes an existing entry. An excluded
     * type leaves the map untouched.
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

    private fun sendTopPlacementAnalytics(sponsoredItem: RestaurantsListItem) {
        fun analyticsActions(resto: RestaurantSummary) {
            trackEvent(GoogleTagManager.View.TopPlacement)
            skipAnalytics.trackTopPlacementImpression(
                resto.id,
                resto.promotionId.toOption())
        }
        // Any other list item subtype sends no top placement analytics.
        if (sponsoredItem is RestaurantsListItem.RestaurantHeroView) {
            analyticsActions(sponsoredItem.viewItem.reference)
        } else if (sponsoredItem is RestaurantsListItem.RestaurantSummaryViewV2) {
            analyticsActions(sponsoredItem.viewItem.reference)
        } else if (sponsoredItem is RestaurantsListItem.RestaurantView) {
            analyticsActions(sponsoredItem.viewItem.reference)
        }
    }

    /**
     * Formatting runs on the computation scheduler, and the result is delivered on the main
     * scheduler.
     */
    override fun finishFormattingItem(item: RestaurantViewItemV2): Observable<RestaurantViewItemV2> =
        Observable.fromCallable { restaurantFormatter.finishFormatting(item) }
            .subscribeOn(computationScheduler)
            .observeOn(mainScheduler)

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
            // The v1 formatter takes no sponsored flag, so it is set afterwards by copy. The v2
            // formatter receives it directly.
            restaurantFormatter.formatForUI(
                summary = this,
                showDeliveryFee = true,
                isFavourite = favourites.contains(id),
                isFaveEnabled = isFaveEnabled,
            ).let { if (isSponsored) it.copy(isSponsored = true) else it }
        }
    )

    /**
     * Top placement impressions are tracked only under the default pickup or delivery sort. Every
     * other sort option tracks nothing.
     */
    private fun trackTopPlacement(sponsoredItem: RestaurantsListItem, sortOption: SortOption) {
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
     * Returns the main map first and the sponsored map second, both keyed by restaurant id.
     * mutableMapOf keeps insertion order, so each map follows the order of restaurants. A repeated
     * id overwrites the earlier entry in place.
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
            // Sponsored entries are collected only for the default sort options. Once the map
            // holds as many entries as there are top placements, later matches are skipped. For
            // example, with 2 placements, a third matching restaurant is ignored.
            if (
                topPlacements.isNotEmpty() && trackSponsored &&
                sponsoredRestaurants.size < topPlacements.size
            ) {
                sponsoredRestaurants.apply {
                    // The sponsored copy carries the placement's promotionId, which
                    // sendTopPlacementAnalytics later reports. A summary with no matching
                    // placement adds nothing here.
                    topPlacements.firstOption { topPlacement -> topPlacement.restaurantId == summary.id }.fold(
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
            // Runs for every summary, so a sponsored restaurant also appears in the main map
            // unless its type is excluded. The sponsored map applies no type exclusion.
            removeExcludedRestaurantTypes(mainRestaurants, summary, favourites)
        }
        return Tuple2(mainRestaurants, sponsoredRestaurants)
    }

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
        // withLatestFrom drops any list emitted before both the sort option and the address have
        // emitted at least once. The payload lists plain restaurant views before hero views.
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
        // The BehaviorRelay replays its latest event to this subscriber. An ON_CREATE pushed
        // before setup still triggers one refresh.
        disposables += fragmentLifeCycleStateRelay
            .filter(Lifecycle.Event.ON_CREATE::equals)
            .subscribe {
                restaurantService.refreshRestaurantsIfNeeded()
            }
    }

    override fun getBottomPadding() = bottomPadding

    override fun getCartButtonVisibility() = cartButtonVisibility

    override fun getCategoriesListChanged() = categoriesListChanged

    fun getChallengesService(): AndroidRewardsChallengesService {
        return challengesService
    }

    override fun getClearSortClicked() = clearSortClicked

    override fun getCloseButtonClicked() = closeButtonClicked

    override fun getCloseButtonMarginTop() = closeButtonMarginTop

    override fun getCloseButtonVisibility() = closeButtonVisibility

    override fun getCollapseView() = collapseView

    fun getComputationScheduler() = computationScheduler

    override fun getContentMarginTop() = contentMarginTop
}

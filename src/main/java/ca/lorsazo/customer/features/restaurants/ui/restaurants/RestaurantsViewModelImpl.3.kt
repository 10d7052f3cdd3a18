package ca.lorsazo.customer.features.restaurants.ui.restaurants

import androidx.annotation.VisibleForTesting
import androidx.lifecycle.Lifecycle

import arrow.core.None
import arrow.core.Option
import arrow.core.Some
import arrow.core.Tuple6
import arrow.core.toOption

import ca.lorsazo.customer.analytics.SkipAnalytics
import ca.lorsazo.customer.analytics.events.GoogleTagManager
import ca.lorsazo.customer.core_android.utils.Resources
import ca.lorsazo.customer.features.cuisine.ui.CuisineViewPagerItem
import ca.lorsazo.customer.features.order.data.OrderManager
import ca.lorsazo.customer.features.restaurants.data.RestaurantSortingService
import ca.lorsazo.customer.features.restaurants.data.RestaurantTileFormatter
import ca.lorsazo.customer.features.restaurants.data.RestaurantViewItem
import ca.lorsazo.customer.features.restaurants.data.RestaurantViewItemCommon
import ca.lorsazo.customer.features.restaurants.data.RestaurantViewItemV2
import ca.lorsazo.customer.features.restaurants.data.SortOption
import ca.lorsazo.customer.features.restaurants.model.Carousel
import ca.lorsazo.customer.features.restaurants.ui.categories.CategoriesViewItem
import ca.lorsazo.customer.features.restaurants.ui.tiles.MarketingTilesViewItem
import ca.lorsazo.customer.remote.config.RemoteConfigService
import ca.lorsazo.customer.services.analytics.payloads.RestaurantClick
import ca.lorsazo.customer.services.analytics.payloads.ViewSearch
import ca.lorsazo.customer.shim.order.OrderType
import ca.lorsazo.customer.shim.restaurant.RestaurantSummary
import ca.lorsazo.customer.shim.restaurant.RestaurantType
import ca.lorsazo.customer.uikit.R

import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay

import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.withLatestFrom

class RestaurantsViewModelImpl(
    private val resources: Resources,
    private val restaurantFormatter: RestaurantTileFormatter,
    private val orderManager: OrderManager,
    private val sortingService: RestaurantSortingService,
    val skipAnalytics: SkipAnalytics,
    private val remoteConfigService: RemoteConfigService,
    private val mainScheduler: Scheduler,
    private val computationScheduler: Scheduler,
    private val restaurantButtonClickedRelay: PublishRelay<Pair<RestaurantViewItemCommon, Int>>,
    private val listItemsRelay: BehaviorRelay<List<RestaurantsListItem>>,
    private val fragmentLifeCycleStateRelay: BehaviorRelay<Lifecycle.Event>,
    private val isReloadingObs: Observable<Boolean>,
    private val isFaveEnabled: Boolean,
    private val isRestaurantSummaryV2Enabled: Boolean,
) : RestaurantsViewModel(
    mainScheduler = mainScheduler,
) {

    /**
     * Any item that is not V2 must be a RestaurantViewItem; another type fails the cast.
     */
    companion object {
        // Wraps a formatted view item in the list item that matches its type.
        private val restaurantView: (RestaurantViewItemCommon) -> RestaurantsListItem = { viewItem ->
            when (viewItem) {
                is RestaurantViewItemV2 -> RestaurantsListItem.RestaurantSummaryViewV2(viewItem)
                else -> RestaurantsListItem.RestaurantView(viewItem as RestaurantViewItem)
            }
        }
    }

    /**
     * Builds the list top to bottom: the three leading spacers, then hazard and marketing tiles
     * (or the bottom holder and map handler in pickup map mode), top handler, categories, cuisine,
     * a sponsored spacer, sponsored items, carousels and finally the restaurants. With no
     * restaurants, only the three spacers and mapEmpty are returned and every other section is
     * dropped.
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
        // Destructuring is positional, so the Tuple6 must be built in exactly this order.
        val (
            offsetTop,
            offsetBetween,
            recyclerViewHolderTop,
            recyclerViewHolderBottom,
            mapHandler,
            mapEmpty
        ) = emptyViews

        // Shared by the top handler, categories and cuisine rows so they match the default
        // background.
        val topOffsetColor = R.attr.background_default

        val list = listOf(
            offsetTop,
            offsetBetween,
            recyclerViewHolderTop,
        )

        val marketingTiles =
            if (marketingTiles.isEmpty()) emptyList() else listOf(
                RestaurantsListItem.MarketingTilesView(marketingTiles)
            )

        // The top handler appears when there are cuisines or in pickup map mode; outside pickup
        // map it is a zero-height CONTENT spacer.
        val top =
            if (cuisineViews.isEmpty() &&
                !isPickupMap(orderType)
            ) emptyList() else listOf(
                handlerForMode(
                    orderType,
                    topOffsetColor
                )
            )

        val categories =
            if (categoriesViews.isEmpty()) emptyList() else listOf(
                RestaurantsListItem.CategoriesTilesView(
                    categoriesViews,
                    topOffsetColor
                )
            )

        val cuisine =
            if (cuisineViews.isEmpty()) emptyList() else listOf(
                RestaurantsListItem.CuisineTilesView(
                    cuisineViews,
                    topOffsetColor
                )
            )

        // One spacer, activity_horizontal_margin tall, separates the sponsored items, and only
        // when there are any.
        val sponsored =
            if (sponsoredView.isEmpty())
                emptyList()
            else listOf(
                RestaurantsListItem.EmptyView(
                    RestaurantsListItem.EmptyViewType.OFFSET,
                    resources.getDimensionPixelSize(R.dimen.activity_horizontal_margin),
                    R.attr.background_default
                )
            )

        // In pickup map mode the hazard message and marketing tiles are never shown.
        val listWithMarketingTiles =
            if (!isPickupMap(orderType)) {
                val hazard = if (hazardMessage is Some) {
                    Some(RestaurantsListItem.HazardMessageView(hazardMessage.t))
                } else {
                    None
                }
                val b = if (hazard is Some) {
                    listOf(hazard.t)
                } else emptyList()
                b + marketingTiles
            } else {
                listOf(recyclerViewHolderBottom, mapHandler)
            }

        return if (restaurantViews.isEmpty()) {
            list + mapEmpty
        } else {
            val topHandler = top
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

    private fun handlerForMode(orderType: OrderType, offsetColor: Int): RestaurantsListItem {
        return if (isPickupMap(orderType)) RestaurantsListItem.HandlerView
        else RestaurantsListItem.EmptyView(RestaurantsListItem.EmptyViewType.CONTENT, 0, offsetColor)
    }

    /**
     * An OFFSET spacer should have height in pickup and none in delivery; any other view type or
     * order type is never reported as incorrect.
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
     * Formatting runs on the computation scheduler and the result is delivered on the main
     * scheduler.
     */
    override fun finishFormattingItem(item: RestaurantViewItemV2): Observable<RestaurantViewItemV2> {
        return Observable.fromCallable {
            restaurantFormatter.finishFormatting(item)
        }.subscribeOn(computationScheduler)
            .observeOn(mainScheduler)
    }

    /**
     * An empty restaurant list gives false.
     */
    private fun Carousel.hasOpenRestaurant(): Boolean {
        return restaurants.any { it.isOpen }
    }

    /**
     * Each value passes only if the latest reload flag is false; values that arrive while
     * reloading, or before isReloadingObs has emitted at all, are dropped rather than delayed.
     */
    internal fun <T : Any> isNotReloading(source: Observable<T>): Observable<T> =
        source.withLatestFrom(isReloadingObs)
            .flatMap { (value, isReloading) ->
                if (isReloading) Observable.never()
                else Observable.just(value)
            }

    /**
     * Pickup map mode needs both a pickup order and the remote config flag.
     */
    internal fun isPickupMap(orderType: OrderType) = orderType == OrderType.PICKUP && remoteConfigService.isPickupMapEnabled()

    /**
     * Only restaurants whose type is outside the listed set are written. Entries are keyed by id,
     * so a later restaurant with the same id replaces the earlier one.
     */
    private fun removeExcludedRestaurantTypes(mainItems: MutableMap<String, RestaurantsListItem>, resto: RestaurantSummary, favourites: List<String>) {
        if (resto.restaurantType !in listOf(
                RestaurantType.PET_STORE,
                RestaurantType.FLOWERS,
                RestaurantType.CANNABIS,
                RestaurantType.RETAIL,
                RestaurantType.PHARMACY
            )) {
            mainItems[resto.id] =
                resto.format(isSponsored = false, favourites = favourites)
        }
    }

    /**
     * The V2 formatter receives the sponsored flag directly; the older formatter does not, so its
     * result is copied with isSponsored set afterwards.
     */
    fun RestaurantSummary.format(
        isSponsored: Boolean,
        favourites: List<String>,
    ): RestaurantsListItem {
        return if (isRestaurantSummaryV2Enabled) {
            val restaurantViewItem = restaurantFormatter.formatForUIv2(
                it = this,
                isSponsored = isSponsored,
                isFavorite = favourites.contains(id),
                isFaveEnabled = isFaveEnabled
            )
            restaurantView(restaurantViewItem)
        } else {
            (restaurantFormatter.formatForUI(
                this,
                isStateSelected = true,
                isFavorite = favourites.contains(id),
                isFaveEnabled = isFaveEnabled,
            ).run {
                if (isSponsored) this.copy(
                    isSponsored = true
                )
                else this
            })
                .let { restaurantView(it) }
        }
    }

    /**
     * Only hero, V2 and classic restaurant views report an impression; other item types send
     * nothing.
     */
    private fun sendTopPlacementAnalytics(sponsoredItem: RestaurantsListItem) {
        fun sendTopPlacementForRestaurantInfo(restaurantInfo: RestaurantSummary) {
            trackEvent(GoogleTagManager.View.TopPlacement)
            // A null promotionId yields None and a false promotion flag.
            skipAnalytics.trackTopPlacementImpression(
                restaurantInfo.id,
                restaurantInfo.promotionId.toOption(),
                restaurantInfo.promotionId != null
            )
        }

        when (sponsoredItem) {
            is RestaurantsListItem.RestaurantHeroView -> sendTopPlacementForRestaurantInfo(sponsoredItem.viewItem.reference)

            is RestaurantsListItem.RestaurantSummaryViewV2 -> sendTopPlacementForRestaurantInfo(sponsoredItem.viewItem.reference)

            is RestaurantsListItem.RestaurantView -> sendTopPlacementForRestaurantInfo(sponsoredItem.viewItem.reference)

            else -> {
            }
        }
    }

    /**
     * Top placement is tracked only for the two default sort options; a null sponsored item
     * records a no-top-placement impression.
     */
    private fun trackTopPlacement(sponsoredItem: RestaurantsListItem?, sortOption: SortOption) {
        if (sortOption == SortOption.DEFAULT_PICKUP || sortOption == SortOption.DEFAULT_DELIVERY) {
            val sponsoredItemOption = sponsoredItem.toOption()
            when (sponsoredItemOption) {
                is None -> skipAnalytics.trackNoTopPlacementImpression()
                is Some -> sendTopPlacementAnalytics(sponsoredItemOption.t)
            }
        }
    }

    private fun setUpAnalytics() {
        disposables += restaurantButtonClickedRelay
            .subscribe {
                val (viewItem, newIndex) = it
                trackPayload(RestaurantClick(viewItem.reference, newIndex))
            }

        // Emits only once both sortOption and address have emitted; each list update then reports
        // hero references first, then RestaurantView references.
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

    private fun setUpRestaurantAutoReload() {
        // Every ON_RESUME asks for a refresh; whether one happens is left to
        // refreshRestaurantsIfNeeded.
        disposables += fragmentLifeCycleStateRelay.filter { it == Lifecycle.Event.ON_RESUME }
            .subscribe { restaurantService.refreshRestaurantsIfNeeded() }
    }

    /**
     * True as soon as one hero view is present, whatever its position.
     */
    internal val isSponsoredCarouselAvailable: (List<RestaurantsListItem>) -> Boolean = { viewItems ->
        viewItems.any { it is RestaurantsListItem.RestaurantHeroView }
    }
}

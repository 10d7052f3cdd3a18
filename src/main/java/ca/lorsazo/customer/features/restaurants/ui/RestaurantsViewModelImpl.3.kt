package ca.lorsazo.customer.features.restaurants.ui

import arrow.core.None
import arrow.core.Option
import arrow.core.Some
import arrow.core.Tuple6
import ca.lorsazo.customer.extras.utilities.Resources
import ca.lorsazo.customer.features.cuisine.ui.CuisineViewPagerItem
import ca.lorsazo.customer.features.discovery.ui.carousel.DiscoveryCarouselListItem
import ca.lorsazo.customer.features.favourites.utils.isFavouriteCarouselTitle
import ca.lorsazo.customer.features.restaurants.data.RestaurantSortingService
import ca.lorsazo.customer.features.restaurants.data.RestaurantTileFormatter
import ca.lorsazo.customer.features.restaurants.data.RestaurantViewItemV2
import ca.lorsazo.customer.features.restaurants.data.SortOption
import ca.lorsazo.customer.features.restaurants.model.Carousel
import ca.lorsazo.customer.features.restaurants.ui.categories.CategoriesViewItem
import ca.lorsazo.customer.locale.SupportedLocale
import ca.lorsazo.customer.remote.config.RemoteConfigService
import ca.lorsazo.customer.shim.order.OrderType
import ca.lorsazo.customer.shim.restaurant.RestaurantSummary
import ca.lorsazo.customer.uikit.R
import io.reactivex.Observable
import io.reactivex.rxkotlin.withLatestFrom

class RestaurantsViewModelImpl(
    private val resources: Resources,
    private val restaurantFormatter: RestaurantTileFormatter,
    private val sortingService: RestaurantSortingService,
    private val remoteConfigService: RemoteConfigService,
    private val locale: SupportedLocale,
) : RestaurantsViewModel() {
    private val isReloadingObs: Observable<Boolean>
    private var sponsoredItemIndex: String? = null

    private fun createCarouselViews(
        carousels: List<Carousel>,
        isFavEnabled: Boolean,
        favourites: List<String>,
    ): List<RestaurantsListItem.DiscoveryCarouselView> {
        // The favourites carousel is dropped entirely when favourites are disabled; other
        // carousels are always kept.
        return carousels.filterNot {
            it.name.isFavouriteCarouselTitle(locale) && !isFavEnabled
        }.map { carousel ->

            val restaurants: MutableList<RestaurantSummary> = carousel.restaurants.toMutableList()

            // The sponsored restaurant is left out of every carousel except the favourites one
            if (!carousel.name.isFavouriteCarouselTitle(locale)) {
                // While sponsoredItemIndex is null, no restaurant with a non-null id matches, so
                // nothing is removed.
                val sponsoredItemID: RestaurantSummary? =
                    carousel.restaurants.find { sponsoredItemIndex == it.id }
                sponsoredItemID?.let {
                    // Removes only the first matching summary from the copy; carousel.restaurants
                    // is left untouched.
                    restaurants.remove(it)
                }
            }

            val id: String = carousel.name
            val subtitle = carousel.subtitle
            val value: List<RestaurantSummary> =
                sortingService.filterAndSort(restaurants, None, SortOption.DEFAULT_DELIVERY)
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
     * Formatting is deferred until the returned function is called, and it reruns on every call.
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
        // Positions in the tuple decide each view's role, so the caller's order must match this
        // destructuring.
        val (topEmpty, bottomEmpty, headerEmptyView, contentEmptyView, emptyRestaurants, offsetSpacingEmpty) = emptyViews
        val container_default = R.attr.container_default

        // Shadows the tuple parameter; only these three form the trailing empty views.
        val emptyViews = listOf(topEmpty, bottomEmpty, headerEmptyView)

        val marketingTilesViews: List<RestaurantsListItem> = if (marketingTiles.isEmpty()) {
            emptyList()
        } else {
            listOf(RestaurantsListItem.MarketingTilesView(marketingTiles))
        }

        // When cuisine views exist, this handler item is always added alongside the cuisine tiles;
        // with none, it is added only for the pickup map.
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

        // The offset spacer is added only when a sponsored view is present.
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

        // The pickup map replaces marketing tiles and the hazard message with the two content
        // empty views.
        val headerViews: List<RestaurantsListItem> = if (!isPickupMap(orderType)) {
            val hazardMessageView = hazardMessage.map { RestaurantsListItem.HazardMessageView(message = it) }
            val options: List<RestaurantsListItem> = when (hazardMessageView) {
                is None -> emptyList()
                is Some -> listOf(hazardMessageView.t)
            }
            // Marketing tiles come before the hazard message.
            marketingTilesViews + options
        } else {
            listOf(contentEmptyView, emptyRestaurants)
        }

        // With no restaurant tiles, carousels, sponsored, cuisine, categories and header items are
        // all dropped; only the three empty views and the offset spacer are returned.
        return if (restaurantViews.isEmpty()) {
            emptyViews + offsetSpacingEmpty
        } else {
            restaurantViews + carousels + sponsoredView + offsetViews + cuisineViewItem +
                categoriesViewItem + cuisineViewItemList + headerViews + emptyViews
        }
    }

    /**
     * Pickup map gets the handler view; any other case gets a content spacer of the pickup handler
     * height.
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

    private fun hasOpenRestaurant(carousel: Carousel): Boolean {
        return carousel.restaurants.any { it.isOpen }
    }

    // Passes an emission on only while no reload is running
    internal fun <T : Any> isNotReloading(source: Observable<T>): Observable<T> {
        // withLatestFrom drops every source emission that arrives before isReloadingObs has
        // emitted once, so nothing passes until a reload state is known.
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
     * Only OFFSET views count: a zero height is wrong for pickup, a positive height is wrong for
     * delivery, and every other combination is fine.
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

    internal fun isPickupMap(orderType: OrderType): Boolean {
        // Both pickup order type and the remote flag are required.
        return orderType == OrderType.PICKUP && remoteConfigService.isPickupMapEnabled()
    }
}

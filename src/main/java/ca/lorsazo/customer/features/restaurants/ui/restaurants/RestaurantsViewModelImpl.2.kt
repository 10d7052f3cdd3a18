package ca.lorsazo.customer.features.restaurants.ui.restaurants

import arrow.core.None
import ca.lorsazo.customer.analytics.SkipAnalytics
import ca.lorsazo.customer.core_android.utils.Resources
import ca.lorsazo.customer.favourites.api.IFavouriteUtils
import ca.lorsazo.customer.features.discovery.ui.carousel.DiscoveryCarouselListItem
import ca.lorsazo.customer.features.favourites.utils.isFavouriteCarouselTitle
import ca.lorsazo.customer.features.order.data.OrderManager
import ca.lorsazo.customer.features.restaurants.data.RestaurantService
import ca.lorsazo.customer.features.restaurants.data.RestaurantSortingService
import ca.lorsazo.customer.features.restaurants.data.RestaurantTileFormatter
import ca.lorsazo.customer.features.restaurants.data.SortOption
import ca.lorsazo.customer.features.restaurants.model.Carousel
import ca.lorsazo.customer.features.restaurants.performance.IRestaurantPerformanceTracerDelegate
import ca.lorsazo.customer.locale.SupportedLocale
import ca.lorsazo.customer.remote.config.RemoteConfigService
import ca.lorsazo.customer.rewardsold.challenge.data.AndroidRewardsChallengesService
import ca.lorsazo.customer.rewardsold.rewards.data.RewardsService
import ca.lorsazo.customer.services.deeplink.QueuedActions
import io.reactivex.Scheduler

class RestaurantsViewModelImpl(
    resources: Resources,
    restaurantService: RestaurantService,
    private val restaurantFormatter: RestaurantTileFormatter,
    orderManager: OrderManager,
    private val sortingService: RestaurantSortingService,
    analytics: SkipAnalytics,
    remoteConfigService: RemoteConfigService,
    queuedActions: QueuedActions,
    rewardsService: RewardsService,
    challengesService: AndroidRewardsChallengesService,
    favouriteUtils: IFavouriteUtils,
    workScheduler: Scheduler,
    uiScheduler: Scheduler,
    private val locale: SupportedLocale = SupportedLocale.getDefault(),
    performanceTracerDelegate: IRestaurantPerformanceTracerDelegate
) : RestaurantsViewModel() {
    /**
     * Holds the id of the sponsored restaurant, which is matched against restaurant ids when
     * building regular carousels.
     */
    private var sponsoredItemIndex: String? = null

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
                // The favourites carousel keeps the sponsored restaurant; only other carousels
                // drop it.
                if (!isFavouriteCarouselTitle(carousel.name, locale)) {
                    // The sponsored restaurant is not repeated in regular carousels
                    val sponsored = carousel.restaurants.firstOrNull { sponsoredItemIndex == it.id }
                    // Only the first restaurant with the sponsored id is removed, and only from
                    // the mutable copy, so carousel.restaurants is left unchanged.
                    if (sponsored != null) {
                        restaurants.remove(sponsored)
                    }
                }
                val name = carousel.name
                val subtitle = carousel.subtitle
                // Sorting by DEFAULT_DELIVERY comes before take(9), so each carousel shows the top
                // nine after sorting rather than the first nine received. For example, twelve
                // restaurants are sorted and then cut to nine. Each view is flagged as a favourite
                // only when its id is in favourites.
                val views = sortingService.filterAndSort(restaurants, None, SortOption.DEFAULT_DELIVERY)
                    .map { summary ->
                        DiscoveryCarouselListItem.RestaurantView(
                            restaurantFormatter.formatForUI(
                                summary,
                                isFavourite = favourites.contains(summary.id),
                                isFavouritesEnabled = isFavEnabled
                            ),
                            carousel.name
                        )
                    }
                    .take(9)
                RestaurantsListItem.DiscoveryCarouselView(name, subtitle, views, true)
            }
    }

    companion object
}

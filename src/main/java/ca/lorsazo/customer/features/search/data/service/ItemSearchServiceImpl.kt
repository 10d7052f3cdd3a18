/*
 * Runs an item search by reading the stored restaurant parameters and building request parameters
 * from location, request time, query and order type. It sends these through the gateway and maps
 * the response into a SearchResult. If the parameters are missing, the result is Empty and no
 * gateway call is made. A successful response with no restaurants is also Empty. Otherwise the top
 * placement is the first open restaurant that appears among the response's top placements.
 */
package ca.lorsazo.customer.features.search.data.service

import arrow.core.Either
import arrow.core.None
import arrow.core.Option
import arrow.core.toOption
import ca.lorsazo.customer.features.restaurants.data.RestaurantService
import ca.lorsazo.customer.features.search.model.ItemSearchParams
import ca.lorsazo.customer.features.search.model.ItemSearchRestaurant
import ca.lorsazo.customer.features.search.model.ItemSearchResult
import ca.lorsazo.customer.features.search.model.TopPlacement
import ca.lorsazo.customer.network.model.NetworkError
import ca.lorsazo.customer.services.network.GatewayCustomer
import ca.lorsazo.customer.shim.order.OrderType
import io.reactivex.Single
import types.toNonEmptyList
import types.NonEmptyList

@Suppress("UNCHECKED_CAST")
class ItemSearchServiceImpl(
    private val gatewayCustomer: GatewayCustomer,
    private val restaurantService: RestaurantService
) : ItemSearchService{

    override fun search(query: String): Single<ItemSearchService.SearchResult> {
        // orNull turns the Option into a nullable value, so absent parameters return early.
        // fromCallable produces Empty only when the Single is subscribed to.
        val params = restaurantService.getRestaurantParameters().orNull()
            ?: return Single.fromCallable<ItemSearchService.SearchResult> { ItemSearchService.SearchResult.Empty }

        return gatewayCustomer
            .searchItem(
                ItemSearchParams(
                    params.location.latitude,
                    params.location.longitude,
                    params.requestTime,
                    query,
                    OrderType.safeLookup(params.orderType)
                )
            )
            .map(::mapResponseToSearchItemResult)
    }

    /**
     * A Left response becomes Error. A Right response is checked for restaurants before it becomes
     * Success.
     */
    internal fun mapResponseToSearchItemResult(response: Either<NetworkError, ItemSearchResult>) =
        response.fold(
            { ItemSearchService.SearchResult.Error(it) },
            { result ->
                val restaurants = result.restaurants.toNonEmptyList() ?: return@fold ItemSearchService.SearchResult.Empty

                // A missing topPlacements list, or no matching open restaurant, leaves the top
                // placement as None.
                val topPlacement: Option<ItemSearchRestaurant> = result.topPlacements.orNull()
                    ?.let { placements -> findTopPlacement(restaurants, placements) }
                    ?: None

                ItemSearchService.SearchResult.Success(
                    restaurants,
                    topPlacement
                )
            }
        )

    // First open restaurant that has a top placement, tagged with that placement's promotion id
    private fun findTopPlacement(restaurants: NonEmptyList<ItemSearchRestaurant>, topPlacements: List<TopPlacement>): Option<ItemSearchRestaurant> {
        // associate keeps the last entry for a repeated restaurant id. For example, placements
        // (r1, p1) and (r1, p2) map r1 to p2.
        val topPlacementsPromotions = topPlacements.associate { it.restaurantId to it.promotionId }
        return restaurants
            .firstOrNull { it.restaurant.isOpen && it.restaurant.id in topPlacementsPromotions }
            .let { it.toOption().map {
                // The copy is a new value, so the matching restaurant inside the restaurants list
                // keeps its old promotionId.
                it.copy(
                    restaurant = it.restaurant.copy(
                        promotionId = topPlacementsPromotions[it.restaurant.id]
                    )
                )
            } }
    }
}

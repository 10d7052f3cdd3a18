/*
 * Turns a text query into a SearchResult: search reads the stored restaurant parameters, builds
 * ItemSearchParams, calls the gateway and maps the reply through mapResponseToSearchItemResult.
 * The mapping gives Empty for no restaurants, Error for a network failure, and otherwise Success
 * with the restaurants plus an optional highlighted restaurant from findTopPlacement.
 */
package ca.lorsazo.customer.features.search.data

import androidx.annotation.VisibleForTesting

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

import types.NonEmptyList
import types.toNonEmptyList

class ItemSearchServiceImpl(private val gatewayCustomer: GatewayCustomer,
                            private val restaurantService: RestaurantService) : ItemSearchService {

    // Picks the first open restaurant that has a top placement and tags it with the placement's promotion id.
    private fun findTopPlacement(restaurants: NonEmptyList<ItemSearchRestaurant>, topPlacements: List<TopPlacement>): Option<ItemSearchRestaurant> {
        // If two placements share a restaurantId, associateBy keeps the later promotionId.
        val topPlacements = topPlacements.associateBy({ it.restaurantId }, {it.promotionId})
        // The restaurants' order decides the winner, so placement order does not matter here;
        // closed restaurants are skipped even when placed.
        val topPlacementRestaurant = restaurants.find {  it.restaurant.isOpen && topPlacements.containsKey(it.restaurant.id) }
        // The lookup cannot miss, because find only matched ids that are keys of the map.
        return topPlacementRestaurant.toOption().map { it.copy(restaurant = it.restaurant.copy(promotionId = topPlacements[it.restaurant.id])) }
    }

    @Suppress("UNCHECKED_CAST")
    @VisibleForTesting
    fun mapResponseToSearchItemResult(response: Either<NetworkError, ItemSearchResult>): SearchResult {
        return when (response) {
            is Either.Right -> {
                // A null from toNonEmptyList stands for an empty restaurant list, which becomes
                // Empty rather than a Success with no rows.
                val restaurants = response.b.restaurants.toNonEmptyList()
                return if (restaurants == null) {
                    SearchResult.Empty
                } else {
                    // topPlacements is an Option, so an absent list and a list with no open placed
                    // restaurant both end as None.
                    response.b.topPlacements.fold(
                            ifEmpty = { SearchResult.Success(restaurants, None) },
                            ifSome = { orderedBannerOffers ->
                                SearchResult.Success(restaurants, findTopPlacement(restaurants, orderedBannerOffers))
                            }
                    )
                }
            }
            is Either.Left -> {
                SearchResult.Error(response.a)
            }
        }
    }

    override fun search(query: String): Single<SearchResult> {
        // With no stored restaurant parameters, the gateway is never called and the stream emits
        // Empty.
        val restaurantParameters = restaurantService.getRestaurantParameters().orNull() ?: return Single.fromCallable { SearchResult.Empty }
        val params =
                ItemSearchParams(
                        restaurantParameters.location.latitude,
                        restaurantParameters.location.longitude,
                        restaurantParameters.requestTime,
                        query,
                        orderType = OrderType.safeLookup(restaurantParameters.orderType)
                )
        // A failed request arrives as Either.Left and becomes SearchResult.Error instead of an
        // error signal on the Single.
        return gatewayCustomer.searchItem(params).map { mapResponseToSearchItemResult(it) }
    }
}

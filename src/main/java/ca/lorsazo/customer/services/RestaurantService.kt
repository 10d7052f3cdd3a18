/*
 * Declares the restaurant data contract used by the customer app. It exposes restaurant summaries,
 * their state and cuisines as Rx streams. It also declares refresh commands, lookups by id and
 * bridging calls between the app's restaurant models and those of the lorsazo_android package.
 */
package ca.lorsazo.customer.services

import arrow.core.Either
import arrow.core.Option

import ca.lorsazo.customer.features.order.model.ASAP
import ca.lorsazo.customer.model.Cuisine
import ca.lorsazo.customer.model.OrderType
import ca.lorsazo.customer.model.RequestTime
import ca.lorsazo.customer.model.Restaurant
import ca.lorsazo.customer.model.RestaurantSearch
import ca.lorsazo.customer.model.RestaurantSummary
import ca.lorsazo.customer.model.`in`.RestaurantSummaries

import com.lorretor.lorsazo_android.api.parameters.RestaurantSearchParameters

import io.reactivex.Observable
import io.reactivex.Single

interface RestaurantService {
    fun getRestaurantsState(): Observable<RestaurantSummariesState>

    fun getRestaurants(): Observable<List<RestaurantSummary>>
    /**
     * Declared as a var, so callers read and replace this optional string directly rather than
     * through a stream.
     */
    var hazardMessageBridge: Option<String>

    fun getAllCuisines(): Observable<List<Cuisine>>
    fun getAllCuisinesOrNone(): Observable<Option<List<Cuisine>>>
    fun getFilteredCuisines(): Observable<List<Cuisine>>
    fun getCurrentCuisines(): Option<List<Cuisine>>

    fun refreshRestaurants()
    fun refreshRestaurantsIfNeeded()
    fun getRestaurantFromInternalCache(id: String): Single<Option<RestaurantSummary>>
    /**
     * Unlike the cache lookup above, this lookup also depends on order type and on either ASAP or
     * a requested time; both report absence as an Option inside the Single.
     */
    fun getRestaurant(
        id: String,
        orderType: OrderType,
        requestTime: Either<ASAP, RequestTime>
    ): Single<Option<RestaurantSummary>>

    fun fetchRestaurantBridge(searchParameters: RestaurantSearchParameters): Observable<RestaurantSummaries>
    /**
     * The response type here is the lorsazo_android RestaurantSummaries, a different type from the
     * customer-model RestaurantSummaries that fetchRestaurantBridge emits.
     */
    fun setRestaurantsBridge(
        response: com.lorretor.lorsazo_android.model.RestaurantSummaries,
        parameters: RestaurantSearchParameters
    )

    fun getTopPlacements(): List<Restaurant>
    /**
     * Takes the same filter and sort arguments as RestaurantSortingService.filterAndSort, narrowed
     * to RestaurantSummary.
     */
    fun getCachedOperation(
        restaurants: List<RestaurantSummary>,
        filter: Option<RestaurantSearch>,
        sortOption: SortOption
    ): List<RestaurantSummary>
}

package ca.lorsazo.customer.features.restaurants.data

import arrow.core.Either
import arrow.core.Option

import ca.lorsazo.customer.features.cuisine.model.Cuisine
import ca.lorsazo.customer.features.order.model.ASAP
import ca.lorsazo.customer.features.order.model.RequestedTime
import ca.lorsazo.customer.features.restaurantoffers.model.RfoOffers
import ca.lorsazo.customer.features.restaurants.model.RestaurantSearch
import ca.lorsazo.customer.features.restaurants.model.RestaurantWithMenu
import ca.lorsazo.customer.network.model.NetworkError
import ca.lorsazo.customer.shim.order.OrderType
import ca.lorsazo.customer.shim.restaurant.Restaurant
import ca.lorsazo.customer.shim.restaurant.RestaurantSummary

import io.reactivex.Observable
import io.reactivex.Single

/**
 * Contract for loading, caching, sorting and filtering restaurants and cuisines. Most results are
 * exposed as Rx streams that callers observe.
 */
interface RestaurantService {
    /**
     * Observes the restaurant summaries state.
     */
    val restaurantsState: Observable<RestaurantSummariesState>

    /**
     * Each outcome is wrapped in an Either, so both branches arrive as emitted items.
     */
    fun fetchRestaurant(restaurantId: String): Observable<Either<NetworkError, RestaurantWithMenu>>

    /**
     * Emits once. A missing restaurant is carried as an Option, not a null.
     */
    fun getRestaurant(id: String, orderType: OrderType, requestTime: Either<ASAP, RequestedTime>): Single<Option<Restaurant>>

    fun getRestaurantFromInternalCache(id: String): Single<Option<Restaurant>>

    /**
     * Observes the restaurant summaries.
     */
    fun getRestaurants(): Observable<List<RestaurantSummary>>

    /**
     * Returns nothing, so any reloaded data has to be read through the other members, such as
     * restaurantsState.
     */
    fun refreshRestaurants()

    fun refreshRestaurantsIfNeeded()

    fun getRestaurantParameters(): Option<RestaurantsSearchParameters>

    /**
     * @param cuisines All of the cuisines.
     * @param restaurants All of the restaurants.
     */
    fun sortCuisinesByOccurrenceAndPinnedPositions(cuisines: List<Cuisine>, restaurants: List<RestaurantSummary>): List<Cuisine>

    fun getRestaurantOffers(restaurantId: String): List<RfoOffers>

    /**
     * Performs local sorting & filtering on a list of restaurant summaries.
     */
    fun getCachedOperation(restaurants: List<RestaurantSummary>, filter: Option<RestaurantSearch>, sortOption: SortOption): List<RestaurantSummary>

    /**
     * Loaded cuisines after filtering.
     */
    val filteredCuisines: Observable<List<Cuisine>>

    /**
     * All loaded cuisines.
     */
    val allCuisines: Observable<List<Cuisine>>

    /**
     * All loaded cuisines, or none if cuisines are not available.
     */
    val allCuisinesOrNone: Observable<Option<List<Cuisine>>>


    /**
     * Currently selected top placement.
     */
    val currentTopPlacement: Observable<Option<String>>


    /**
     * Currently selected cuisines.
     */
    fun getCurrentCuisines(): Option<List<Cuisine>>

    /**
     * Sets the currently selected top placement.
     */
    fun setCurrentTopPlacement(id: Option<String>)


    fun getTopPlacements(): List<Restaurant>

    /**
     * Pairs with getHazardMessageBridge. The value is held as an Option, so absence can be passed
     * in.
     */
    var hazardMessageBridge: Option<String>



}

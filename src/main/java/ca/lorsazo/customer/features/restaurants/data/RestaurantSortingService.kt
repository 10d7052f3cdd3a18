/*
 * Declares the contract for picking, publishing and applying a restaurant sort option. Choices are
 * exposed as RxJava Observables, the setters push a new choice, and the two list methods reorder a
 * given list by the SortOption passed in.
 */
package ca.lorsazo.customer.features.restaurants.data

import ca.lorsazo.customer.features.restaurants.model.RestaurantSearch

import arrow.core.Option
import ca.lorsazo.customer.features.search.model.ItemSearchRestaurant
import ca.lorsazo.customer.shim.restaurant.Restaurant
import io.reactivex.Observable

interface RestaurantSortingService {

    val sortOptions: Observable<List<SortOption>>

    val sortOption: Observable<SortOption>

    val cuisineSortOption: Observable<SortOption>

    fun setSortOption(sortOption: SortOption)

    fun setCuisineSortOption(sortOption: SortOption)

    fun getStringResource(sortOption: SortOption): Int

    fun clearSortOption()

    fun trackFilterClick(option: SortOption)

    fun sortItemSearchRestaurant(
        restaurants: List<ItemSearchRestaurant>,
        sortOption: SortOption
    ): List<ItemSearchRestaurant>

    /**
     * Generic over T so the caller gets back its own Restaurant subtype; the filter is an arrow
     * Option, so None means no search filter.
     */
    fun <T : Restaurant> filterAndSort(
        restaurants: List<T>,
        filter: Option<RestaurantSearch>,
        sortOption: SortOption
    ): List<T>
}

/*
 * Declares the sorting contract: streams of offered and selected sort options, setters, analytics
 * tracking, label lookup, and a filter-then-sort operation over restaurants.
 */
package ca.lorsazo.customer.services

import arrow.core.Option

import ca.lorsazo.customer.model.Restaurant
import ca.lorsazo.customer.model.RestaurantSearch

import io.reactivex.Observable

interface RestaurantSortingService {
    fun getSortOptions(): Observable<List<SortOption>>
    fun getSortOption(): Observable<SortOption>

    /**
     * Generic over T, so callers get back the same Restaurant subtype they passed in.
     */
    fun <T : Restaurant> filterAndSort(
        restaurants: List<T>,
        filter: Option<RestaurantSearch>,
        sortOption: SortOption
    ): List<T>

    fun setSortOption(sortOption: SortOption)
    fun trackFilterClick(option: SortOption)
    fun getStringResource(sortOption: SortOption): Int
    fun clearSortOption()
}

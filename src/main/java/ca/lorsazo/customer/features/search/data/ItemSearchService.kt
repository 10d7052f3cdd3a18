/*
 * Defines the asynchronous item search contract: one query yields a single result that is empty, a
 * non-empty restaurant list with an optional top placement, or a network error.
 */
package ca.lorsazo.customer.features.search.data

import arrow.core.Option
import ca.lorsazo.customer.features.search.model.ItemSearchRestaurant
import ca.lorsazo.customer.network.model.NetworkError
import io.reactivex.Single
import types.NonEmptyList

interface ItemSearchService {

    /**
     * Success takes a NonEmptyList, so it can never hold zero restaurants.
     */
    sealed class SearchResult {
        object Empty : SearchResult()
        data class Success(
            val restaurants: NonEmptyList<ItemSearchRestaurant>,
            val topPlacement: Option<TopPlacement>
        ) : SearchResult()

        data class Error(val networkError: NetworkError) : SearchResult()
    }

    fun search(query: String): Single<SearchResult>
}

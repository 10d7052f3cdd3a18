/*
 * Defines the contract for searching menu items by query text. The search returns one of three
 * results: restaurants with an optional top placement, a network error, or empty.
 */
package ca.lorsazo.customer.features.search.data.service

import arrow.core.Option
import ca.lorsazo.customer.features.search.model.ItemSearchRestaurant
import ca.lorsazo.customer.network.model.NetworkError
import io.reactivex.Single
import types.NonEmptyList

interface ItemSearchService {
    sealed class SearchResult {
        /**
         * The NonEmptyList type ensures Success holds at least one restaurant, so a search with no
         * restaurants must be reported as Empty.
         */
        data class Success(
            val restaurants: NonEmptyList<ItemSearchRestaurant>,
            val topPlacement: Option<ItemSearchRestaurant>
        ) : SearchResult()

        data class Error(val networkError: NetworkError) : SearchResult()
        object Empty : SearchResult()
    }

    fun search(query: String): Single<SearchResult>
}

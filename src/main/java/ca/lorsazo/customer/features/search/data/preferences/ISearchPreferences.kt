/*
 * Declares reactive reads, clears and saves of the saved recent search terms.
 */
package ca.lorsazo.customer.features.search.data.preferences

import io.reactivex.Single

interface ISearchPreferences {
    fun getRecentSearchTerms(): Single<List<String>>
    fun clearRecentSearchTerms(): Single<Unit>
    fun saveRecentSearchTerms(terms: List<String>): Single<List<String>>
}

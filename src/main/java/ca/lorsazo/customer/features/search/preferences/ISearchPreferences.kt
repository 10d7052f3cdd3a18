/*
 * Contract for reading, saving and clearing the list of recent search terms, each returned as an
 * RxJava Single.
 */
package ca.lorsazo.customer.features.search.preferences

import io.reactivex.Single

internal interface ISearchPreferences {
    fun getRecentSearchTerms(): Single<List<String>>
    fun saveRecentSearchTerms(terms: List<String>): Single<List<String>>
    fun clearRecentSearchTerms() : Single<Unit>

}

/*
 * Keeps recent search terms under one SharedPreferences string-set key. Each operation is a lazy
 * Single that runs its work on the injected scheduler only once subscribed.
 */
package ca.lorsazo.customer.features.search.data.preferences

import android.content.SharedPreferences
import io.reactivex.Scheduler
import io.reactivex.Single

const val SHARED_PREFERENCES_KEY_SAVED_RECENT_SEARCH_TERMS = "savedRecentSearches"

class SearchPreferences(private val sharedPreferences: SharedPreferences,
                        private val scheduler: Scheduler): ISearchPreferences {

    override fun getRecentSearchTerms(): Single<List<String>> =
        Single.fromCallable {
            // Terms are stored as a set, so the list has no duplicates and follows the set's
            // iteration order; read failures yield an empty list.
            sharedPreferences.getStringSet(SHARED_PREFERENCES_KEY_SAVED_RECENT_SEARCH_TERMS, emptySet())?.toList()
                ?: emptyList()
        }.onErrorReturn { emptyList() }
            .subscribeOn(scheduler)

    override fun clearRecentSearchTerms(): Single<Unit> =
        Single.fromCallable {
            sharedPreferences.edit()
                .remove(SHARED_PREFERENCES_KEY_SAVED_RECENT_SEARCH_TERMS)
                .apply()

        }.onErrorReturn { }
            .subscribeOn(scheduler)

    /**
     * apply() writes in the background, so this succeeds before disk is updated; it emits the
     * given list unchanged, duplicates included, and swallows errors.
     */
    override fun saveRecentSearchTerms(terms: List<String>): Single<List<String>> =
        Single.fromCallable {
            sharedPreferences.edit()
                .putStringSet(SHARED_PREFERENCES_KEY_SAVED_RECENT_SEARCH_TERMS, terms.toSet())
                .apply()
        }.onErrorReturn { }
            .map{ terms }
            .subscribeOn(scheduler)
}

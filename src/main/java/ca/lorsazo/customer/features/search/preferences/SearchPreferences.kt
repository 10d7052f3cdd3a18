/*
 * Keeps recent search terms as one string set in SharedPreferences. Every operation runs in a
 * deferred Single subscribed on the injected scheduler, so nothing touches storage until
 * subscription. Errors are swallowed: reads fall back to an empty list and writes still emit
 * normally.
 */
package ca.lorsazo.customer.features.search.preferences

import android.content.SharedPreferences
import io.reactivex.Scheduler
import io.reactivex.Single

const val SHARED_PREFERENCES_KEY_SAVED_RECENT_SEARCH_TERMS = "savedRecentSearches"

internal class SearchPreferences(
    private val sharedPreferences: SharedPreferences,
    private val scheduler: Scheduler
) : ISearchPreferences {
    /**
     * Terms are stored as a set, so duplicates are dropped and order is not kept: saving [b, a, b]
     * reads back as a and b in no set order.
     */
    override fun getRecentSearchTerms(): Single<List<String>> = Single.fromCallable {
        sharedPreferences.getStringSet(
            SHARED_PREFERENCES_KEY_SAVED_RECENT_SEARCH_TERMS,
            emptySet()
        )?.toList() ?: emptyList()
    }
        .onErrorReturn { emptyList() }
        .subscribeOn(scheduler)

    /**
     * Emits the caller's list unchanged, not the stored set, and does so even when the write
     * throws. apply() finishes the disk write in the background, so emission does not mean the
     * terms are persisted.
     */
    override fun saveRecentSearchTerms(terms: List<String>): Single<List<String>> =
        Single.fromCallable {
            sharedPreferences.edit()
                .putStringSet(SHARED_PREFERENCES_KEY_SAVED_RECENT_SEARCH_TERMS, terms.toSet())
                .apply()
            Unit
        }
            .onErrorReturn { Unit }
            .map { terms }
            .subscribeOn(scheduler)

    /**
     * Removing the key makes the next read return the empty default.
     */
    override fun clearRecentSearchTerms(): Single<Unit> = Single.fromCallable {
        sharedPreferences.edit()
            .remove(SHARED_PREFERENCES_KEY_SAVED_RECENT_SEARCH_TERMS)
            .apply()
        Unit
    }
        .onErrorReturn { Unit }
        .subscribeOn(scheduler)
}

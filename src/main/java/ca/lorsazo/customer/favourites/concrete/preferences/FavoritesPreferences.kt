/*
 * Keeps the ids of users who have been onboarded to favourites in SharedPreferences, as one string
 * set under a single key; adding reads, extends and rewrites that set.
 */
package ca.lorsazo.customer.favourites.concrete.preferences

import android.content.SharedPreferences
import ca.lorsazo.customer.favourites.api.preferences.IFavoritesPreferences

const val SHARED_PREFERENCES_KEY_FAVOURITES_ONBOARDED_USERS = "favouritesOnboardedUsers"
internal class FavoritesPreferences(private val sharedPreferences: SharedPreferences) : IFavoritesPreferences {

    override fun addToFavouritesOnboardedUsers(userId: String) {
        // The stored set is copied into a new list, not changed in place; with nothing stored yet,
        // the empty default makes the first add write a one-element set.
        val mutableSet = sharedPreferences.getStringSet(SHARED_PREFERENCES_KEY_FAVOURITES_ONBOARDED_USERS, emptySet())
            ?.toMutableList() ?: mutableListOf()
        mutableSet.add(userId)
        // Turning the list back into a set drops a repeated id, so adding the same user twice
        // keeps one entry.
        sharedPreferences.edit().putStringSet(SHARED_PREFERENCES_KEY_FAVOURITES_ONBOARDED_USERS, mutableSet.toSet()).apply()
    }

    override fun getFavouritesOnboardedUsers(): List<String> {
        return sharedPreferences.getStringSet(SHARED_PREFERENCES_KEY_FAVOURITES_ONBOARDED_USERS, setOf())?.toList() ?: emptyList()
    }
}

/*
 * Records in SharedPreferences the set of user ids onboarded to favourites, under a single
 * string-set key.
 */
package ca.lorsazo.customer.features.favourites.preferences

import android.content.SharedPreferences

class FavoritesPreferences(private val sharedPreferences: SharedPreferences) : IFavoritesPreferences {

    override fun addToFavouritesOnboardedUsers(userId: String) {
        // Copies into a mutable list because the set returned by getStringSet must not be modified
        // in place; adding an id already stored is harmless since toSet drops the duplicate.
        val favouriteArray = sharedPreferences.getStringSet(
            SHARED_PREFERENCES_KEY_FAVOURITES_ONBOARDED_USERS,
            emptySet()
        )?.toMutableList() ?: mutableListOf()
        favouriteArray.add(userId)
        sharedPreferences.edit()
            .putStringSet(SHARED_PREFERENCES_KEY_FAVOURITES_ONBOARDED_USERS, favouriteArray.toSet())
            .apply()
    }

    override fun getFavouritesOnboardedUsers(): List<String> =
        sharedPreferences.getStringSet(SHARED_PREFERENCES_KEY_FAVOURITES_ONBOARDED_USERS, emptySet())?.toList()
        ?: emptyList()

}

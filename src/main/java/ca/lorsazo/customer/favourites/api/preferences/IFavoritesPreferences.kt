/*
 * Declares storage for the ids of users who have completed favourites onboarding.
 */
package ca.lorsazo.customer.favourites.api.preferences

interface IFavoritesPreferences {
    fun getFavouritesOnboardedUsers(): List<String>
    fun addToFavouritesOnboardedUsers(userId: String)
}

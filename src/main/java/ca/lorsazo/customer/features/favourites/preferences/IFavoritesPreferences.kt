/*
 * Contract for recording and listing user ids onboarded to favourites.
 */
package ca.lorsazo.customer.features.favourites.preferences

interface IFavoritesPreferences {
    fun addToFavouritesOnboardedUsers(userId: String)
    fun getFavouritesOnboardedUsers(): List<String>
}

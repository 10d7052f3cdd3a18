/*
 * Key under which FavoritesPreferences stores the onboarded user ids.
 */
@file:JvmName("FavoritesPreferencesKt")

package ca.lorsazo.customer.features.favourites.preferences

const val SHARED_PREFERENCES_KEY_FAVOURITES_ONBOARDED_USERS = "favouritesOnboardedUsers"

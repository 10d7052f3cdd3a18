/*
 * Answers the favourites check from a stored user id and a remote config flag.
 */
package ca.lorsazo.customer.features.favourites.utils

import ca.lorsazo.customer.preferences.Preferences
import ca.lorsazo.customer.services.remoteconfig.RemoteConfigService

class IFavouriteUtilsImpl(
    private val preferences: Preferences,
    private val remoteConfigService: RemoteConfigService
) : IFavouriteUtils {

    override fun shouldShowFavourites(): Boolean {
        // The remote flag is read only once a user id is defined.
        return preferences.unsafeGetUserId().isDefined() && remoteConfigService.isFavouriteRestaurantEnabled()
    }
}

/*
 * Decides whether favourites are shown, using the stored user id and a remote config flag.
 */
package ca.lorsazo.customer.favourites.concrete

import ca.lorsazo.customer.favourites.api.IFavouriteUtils
import ca.lorsazo.customer.preferences.Preferences
import ca.lorsazo.customer.remote.config.RemoteConfigService

class IFavouriteUtilsImpl(
    private val preferences: Preferences,
    private val remoteConfigService: RemoteConfigService
) : IFavouriteUtils {
    override fun shouldShowFavourites(): Boolean {
        // If no user id is defined, && short-circuits, so remote config is never queried.
        return preferences.unsafeGetUserId().isDefined() && remoteConfigService.isFavouriteRestaurantEnabled()
    }
}

/*
 * Applies a loaded restaurant's favourite state to the button and fragment, then starts syncing it
 * with the remote.
 */
package ca.lorsazo.customer.features.restaurantdetails.ui

import ca.lorsazo.customer.features.favourites.utils.getFavouriteIconRes
import ca.lorsazo.customer.features.restaurants.model.RestaurantWithMenu

import com.google.android.material.button.MaterialButton

internal class SetupFavouritesMenuHandler(
    private val button: MaterialButton,
    private val fragment: RestaurantDetailsFragment
) : (RestaurantWithMenu) -> Unit {

    override fun invoke(restaurantWithMenu: RestaurantWithMenu) {
        val isFavourite = restaurantWithMenu.isFavourite

        // A null flag shows the icon for false yet is stored on the restaurant as null.
        button.setIconResource((isFavourite ?: false).getFavouriteIconRes())

        fragment.restaurant.favourite = isFavourite

        // The flow stored here is the one FavouritesCollectAction collects.
        fragment.isFavouriteFlow = fragment.favouritesViewModel.syncFavouriteWithRemote(fragment.restaurant)
    }
}

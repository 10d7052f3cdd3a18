/*
 * Keeps the favourite button icon and the fragment's restaurant favourite flag in step with the
 * fragment's favourite flow.
 */
package ca.lorsazo.customer.features.restaurantdetails.ui

import ca.lorsazo.customer.features.favourites.utils.getFavouriteIconRes

import com.google.android.material.button.MaterialButton

import kotlinx.coroutines.CoroutineScope

internal class FavouritesCollectAction(
    private val fragment: RestaurantDetailsFragment,
    private val button: MaterialButton
) {

    suspend operator fun invoke(scope: CoroutineScope) {

        // If the flow is still null nothing is collected and the call returns at once.
        fragment.isFavouriteFlow?.collect { isFavorite ->

            button.setIconResource(isFavorite.getFavouriteIconRes())

            fragment.restaurant.favourite = isFavorite
        }
    }
}

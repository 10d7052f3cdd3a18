/*
 * A single yes-or-no check deciding whether favourites should be shown.
 */
package ca.lorsazo.customer.features.favourites.utils

interface IFavouriteUtils {
    fun shouldShowFavourites(): Boolean
}

/*
 * Declares the single yes/no check that decides whether favourites features should be shown.
 */
package ca.lorsazo.customer.favourites.api

interface IFavouriteUtils {
    fun shouldShowFavourites(): Boolean
}

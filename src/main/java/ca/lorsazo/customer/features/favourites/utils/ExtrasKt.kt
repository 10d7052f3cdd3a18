/*
 * Maps a favourite flag to the filled or empty favourite icon drawable.
 */
package ca.lorsazo.customer.features.favourites.utils

import ca.lorsazo.customer.uikit.R

fun getFavouriteIconRes(isFavourite: Boolean): Int {
    return if (isFavourite) R.drawable.ic_favourite_on else R.drawable.ic_favourite_off
}

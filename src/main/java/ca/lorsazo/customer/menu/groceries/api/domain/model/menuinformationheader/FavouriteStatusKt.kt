/*
 * Converts between a nullable Boolean and FavouriteStatus in both directions; the two functions
 * are exact inverses.
 */
@file:JvmName("FavouriteStatusKt")

package ca.lorsazo.customer.menu.groceries.api.domain.model.menuinformationheader

/**
 * Example: null gives UNKNOWN, and UNKNOWN converts back to null, so a missing value survives a
 * round trip.
 */
fun parseBooleanToFavouriteStatus(favourited: Boolean?) =
    when (favourited) {
        true -> FavouriteStatus.FAVOURITED
        false -> FavouriteStatus.UNFAVOURITED
        null -> FavouriteStatus.UNKNOWN
    }

fun parseFavouriteStatusToBoolean(favouriteStatus: FavouriteStatus) =
    when (favouriteStatus) {
        FavouriteStatus.UNKNOWN -> null
        FavouriteStatus.FAVOURITED -> true
        FavouriteStatus.UNFAVOURITED -> false
    }

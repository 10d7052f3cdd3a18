package ca.lorsazo.customer.features.restaurantoffers.model

import android.os.Parcelable
import ca.lorsazo.customer.shim.restaurant.Offers
import kotlinx.parcelize.Parcelize

/**
 * Parcelable wrapper around a list of restaurant offers.
 */
@Parcelize
data class AvailableOffers(
    val offers: List<Offers>
) : Parcelable

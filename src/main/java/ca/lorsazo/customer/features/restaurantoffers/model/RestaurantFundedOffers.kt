package ca.lorsazo.customer.features.restaurantoffers.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * [fundedBonusOffers] || rfb
 */

@Parcelize
data class RestaurantFundedOffers(
    val fundedBonusOffers: List<RfoOffers> = listOf(),
    val flatDiscountOffers: List<RfoOffers> = listOf(),
    val freeItems: List<RfoOffers> = listOf(),
) : Parcelable

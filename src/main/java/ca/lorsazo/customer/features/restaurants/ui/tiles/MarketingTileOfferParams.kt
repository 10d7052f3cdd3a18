/*
 * Parcelable navigation arguments that carry the offer id and the URL of its header image.
 */
package ca.lorsazo.customer.features.restaurants.ui.tiles

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class MarketingTileOfferParams(
    val offerId: String,
    val imageUrl: String
) : Parcelable

package com.lorretor.lorsazo_android.model

import android.os.Parcelable

import arrow.core.toOption

import ca.lorsazo.customer.features.restaurantoffers.model.OfferType
import ca.lorsazo.customer.features.restaurantoffers.model.OffersOrigin

import kotlinx.parcelize.Parcelize

/**
 * Offer details relative to a promotion.
 *
 * @property id Unique offer id.
 * @property name Name of offer
 * @property discountAmount Amount saved from this offer.
 * @property origin Where this offer originated from.
 * @property offerType What type of offer this is.
 * @property points Points attached to this offer, if any.
 */
@Parcelize
data class Offers(
    val id: String,
    val name: String,
    val discountAmount: Long,
    val origin: OffersOrigin?,
    val offerType: OfferType?,
    val points: Int?
) : Parcelable {

    /**
     * Maps to the feature-level model. A null origin becomes OffersOrigin.UNKNOWN, while a null
     * offerType or points passes through unchanged.
     */
    fun toKt(): ca.lorsazo.customer.features.restaurantoffers.model.Offers {
        return ca.lorsazo.customer.features.restaurantoffers.model.Offers(
            id,
            name,
            discountAmount,
            origin.toOption().fold({ OffersOrigin.UNKNOWN }, { it }),
            offerType,
            points
        )
    }
}

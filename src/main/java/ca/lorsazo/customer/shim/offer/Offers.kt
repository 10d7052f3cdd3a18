/*
 * Parcelable offer record that can travel between Android components, and toKt converts it into
 * the restaurant package's Offers type by copying each field across.
 */
package ca.lorsazo.customer.shim.offer

import android.os.Parcelable

import ca.lorsazo.customer.shim.restaurant.OfferType
import ca.lorsazo.customer.shim.restaurant.OffersOrigin
import ca.lorsazo.customer.shim.restaurant.Offers as RestaurantOffers
import kotlinx.parcelize.Parcelize

@Parcelize
data class Offers(
    val id: String,
    val name: String,
    val discountAmount: Long,
    val origin: OffersOrigin?,
    val offerType: OfferType?,
    val points: Int?,
) : Parcelable {
    fun toKt(): RestaurantOffers {
        return RestaurantOffers(
            id = this.id,
            name = this.name,
            discountAmount = this.discountAmount,
            origin = this.origin ?: OffersOrigin.UNKNOWN,
            offerType = this.offerType,
            points = this.points,
        )
    }
}

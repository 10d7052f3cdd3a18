/*
 * Holds one offer as a Parcelable value whose Parcel code kotlinx.parcelize generates, and
 * converts it to the Java Offers model.
 */
package ca.lorsazo.customer.features.restaurantoffers.model

import android.os.Parcelable
import com.lorretor.lorsazo_android.model.Offers as SkipJavaOffers
import kotlinx.parcelize.Parcelize

@Parcelize
data class Offers(
    val id: String,
    val name: String,
    val discountAmount: Long,
    val origin: OffersOrigin,
    val offerType: OfferType?,
    val points: Int?
) : Parcelable {

    fun toJava(): SkipJavaOffers {
        // Arguments are passed by position, so their order must match the Java model's constructor
        // parameters.
        return SkipJavaOffers(
            id,
            name,
            discountAmount,
            origin,
            offerType,
            points,
        )
    }
}

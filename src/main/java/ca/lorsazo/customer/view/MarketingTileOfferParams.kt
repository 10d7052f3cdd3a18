/*
 * Carries the offer id and image URL to the marketing tile offer screen as a Parcelable.
 */
package ca.lorsazo.customer.view

import android.os.Parcel
import android.os.Parcelable

import ca.lorsazo.customer.extras.extensions.KParcelable
import ca.lorsazo.customer.extras.extensions.readNonNullString

import kotlin.jvm.JvmField

data class MarketingTileOfferParams(
    val offerId: String,
    val imageUrl: String
) : KParcelable {
    /**
     * Reads fields in the same order that writeToParcel writes them; swapping either side mixes up
     * offerId and imageUrl.
     */
    constructor(parcel: Parcel) : this(
        parcel.readNonNullString(),
        parcel.readNonNullString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(offerId)
        parcel.writeString(imageUrl)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which Android's Parcelable lookup requires.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<MarketingTileOfferParams> = object : Parcelable.Creator<MarketingTileOfferParams> {
            override fun createFromParcel(source: Parcel): MarketingTileOfferParams = MarketingTileOfferParams(source)

            override fun newArray(size: Int): Array<MarketingTileOfferParams?> = arrayOfNulls(size)
        }
    }
}

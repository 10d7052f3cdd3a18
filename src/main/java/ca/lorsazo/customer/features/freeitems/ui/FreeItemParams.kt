/*
 * Carries the ids and settings for a free-item offer through an Android Parcel and copies them, in
 * declaration order, into a FreeItemModalParams. writeToParcel and CREATOR.createFromParcel must
 * handle the fields in the same order and with the same types, because the parcel stores only raw
 * values in sequence.
 */
package ca.lorsazo.customer.features.freeitems.ui

import android.os.Parcel
import android.os.Parcelable

import ca.lorsazo.customer.menu.core.models.offers.FreeItemModalParams

data class FreeItemParams(
    val itemId: String,
    val restaurantId: String,
    val orderTotalRequired: Long,
    val offerId: String,
    val cartId: String,
    val showSpecialInstructions: Boolean,
) : Parcelable {

    fun toFreeItemModalParams() =
        FreeItemModalParams(
            itemId,
            restaurantId,
            orderTotalRequired,
            offerId,
            cartId,
            showSpecialInstructions,
        )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(itemId)
        parcel.writeString(restaurantId)
        parcel.writeLong(orderTotalRequired)
        parcel.writeString(offerId)
        parcel.writeString(cartId)
        // Parcel has no boolean writer here, so the flag is stored as 1 or 0, and createFromParcel
        // reads any nonzero int as true.
        parcel.writeInt(if (showSpecialInstructions) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<FreeItemParams> {
        override fun createFromParcel(parcel: Parcel) = FreeItemParams(
            itemId = parcel.readString()!!,
            restaurantId = parcel.readString()!!,
            orderTotalRequired = parcel.readLong(),
            offerId = parcel.readString()!!,
            cartId = parcel.readString()!!,
            showSpecialInstructions = parcel.readInt() != 0
        )

        override fun newArray(size: Int) = arrayOfNulls<FreeItemParams>(size)
    }
}

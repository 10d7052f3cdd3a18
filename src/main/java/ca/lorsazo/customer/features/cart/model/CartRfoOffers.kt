/*
 * Holds one offer attached to a cart and lets Android pass it between components inside a Parcel.
 * writeToParcel writes the nine fields in declaration order, and Creator.createFromParcel reads
 * them back in that same order, so the two must always be changed together.
 */
package ca.lorsazo.customer.features.cart.model

import android.os.Parcel
import android.os.Parcelable

data class CartRfoOffers(
    val offerId: String,
    val menuItemId: String,
    val specialInstructions: String?,
    val isRejected: Boolean,
    val isApplied: Boolean,
    val orderMinimum: Long,
    val menuItemName: String,
    val appliedToLineItemId: String,
    val remainderToQualify: Long
) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * This write order is the format that createFromParcel reads; adding or moving a write without
     * matching the read shifts every later field.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(offerId)
        writeString(menuItemId)
        writeString(specialInstructions)
        // Booleans are stored as an int, 1 for true and 0 for false; the reader treats any nonzero
        // value as true.
        writeInt(if (isRejected) 1 else 0)
        writeInt(if (isApplied) 1 else 0)
        writeLong(orderMinimum)
        writeString(menuItemName)
        writeString(appliedToLineItemId)
        writeLong(remainderToQualify)
    }

    class Creator : Parcelable.Creator<CartRfoOffers> {

        /**
         * The !! on offerId, menuItemId, menuItemName and appliedToLineItemId throws
         * NullPointerException if the parcel holds null there; only specialInstructions may come
         * back null.
         */
        override fun createFromParcel(parcel: Parcel): CartRfoOffers =
            CartRfoOffers(
                offerId = parcel.readString()!!,
                menuItemId = parcel.readString()!!,
                specialInstructions = parcel.readString(),
                isRejected = parcel.readInt() != 0,
                isApplied = parcel.readInt() != 0,
                orderMinimum = parcel.readLong(),
                menuItemName = parcel.readString()!!,
                appliedToLineItemId = parcel.readString()!!,
                remainderToQualify = parcel.readLong(),
            )

        override fun newArray(size: Int): Array<CartRfoOffers?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CartRfoOffers> = Creator()
    }
}

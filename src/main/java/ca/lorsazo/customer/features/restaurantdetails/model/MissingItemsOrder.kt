/*
 * Parcelable summary of an order (ids, flags, total in cents, optional completion time);
 * writeToParcel and createFromParcel must handle fields in the same order and encoding.
 */
package ca.lorsazo.customer.features.restaurantdetails.model

import android.os.Parcel
import android.os.Parcelable

data class MissingItemsOrder(
    val orderId: String,
    val restaurantName: String,
    val orderNumber: Int,
    val isAlcoholDelivery: Boolean,
    val hasOrderIssue: Boolean,
    val hasAdjustment: Boolean,
    val centsTotal: Long,
    val completionTime: Long?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(orderId)
        parcel.writeString(restaurantName)
        parcel.writeInt(orderNumber)
        // Booleans go as ints 1 or 0, and reading treats any non-zero value as true.
        parcel.writeInt(if (isAlcoholDelivery) 1 else 0)
        parcel.writeInt(if (hasOrderIssue) 1 else 0)
        parcel.writeInt(if (hasAdjustment) 1 else 0)
        parcel.writeLong(centsTotal)
        // Nullable completionTime is a presence flag followed by the value: null writes just 0,
        // and 1700 writes 1 then 1700.
        completionTime?.let {
            parcel.writeInt(1)
            parcel.writeLong(it)
        } ?: run {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MissingItemsOrder> {
        override fun createFromParcel(parcel: Parcel): MissingItemsOrder {
            // Arguments are positional and follow the write order; the final flag decides whether
            // a long is read, which keeps later reads aligned.
            return MissingItemsOrder(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readLong(),
                if (parcel.readInt() == 0) null else parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<MissingItemsOrder?> {
            return arrayOfNulls(size)
        }
    }

}

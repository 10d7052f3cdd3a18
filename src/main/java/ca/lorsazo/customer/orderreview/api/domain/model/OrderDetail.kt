/*
 * Holds an order's id, accepted time, number and pickup flag, and flattens them to a Parcel. The
 * write order in writeToParcel and the read order in CREATOR must stay the same.
 */
package ca.lorsazo.customer.orderreview.api.domain.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class OrderDetail(
        val orderId: String,
        val acceptedTime: Long,
        val number: Int,
        val isOrderPickup: Boolean
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(orderId)
        parcel.writeLong(acceptedTime)
        parcel.writeInt(number)
        // The flag is stored as an Int, 1 for true and 0 for false; the reader treats any nonzero
        // value as true.
        parcel.writeInt(if (isOrderPickup) 1 else 0)

    }

    override fun describeContents(): Int = 0

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<OrderDetail> = object : Parcelable.Creator<OrderDetail> {
            // Fields are read in the order they were written; changing one side alone misreads
            // every later field.
            override fun createFromParcel(parcel: Parcel) = OrderDetail(
                    orderId = parcel.readString()!!,
                    acceptedTime = parcel.readLong(),
                    number = parcel.readInt(),
                    isOrderPickup = parcel.readInt() != 0)

            override fun newArray(size: Int) = arrayOfNulls<OrderDetail>(size)
        }
    }
}

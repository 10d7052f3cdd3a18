/*
 * Carries an order number, a delivery image URL and a delivered date as a Parcelable.
 * writeToParcel writes the three fields in a fixed order, and CREATOR reads them back in that same
 * order.
 */
package ca.lorsazo.customer.orderreview.api.data.model.deliveryimage

import android.os.Parcel
import android.os.Parcelable

import java.util.Date

data class OrderDeliveredImageArgs(
        val orderNumber: String,
        val deliveryImageUrl: String,
        val oderDeliveredDate: Date) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(orderNumber)
        parcel.writeString(deliveryImageUrl)
        // The Date is written as a Serializable, so reading it back needs the cast to Date.
        parcel.writeSerializable(oderDeliveredDate)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OrderDeliveredImageArgs> = object : Parcelable.Creator<OrderDeliveredImageArgs> {
            override fun createFromParcel(parcel: Parcel) = OrderDeliveredImageArgs(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readSerializable() as Date)

            override fun newArray(size: Int) = arrayOfNulls<OrderDeliveredImageArgs>(size)
        }
    }

}

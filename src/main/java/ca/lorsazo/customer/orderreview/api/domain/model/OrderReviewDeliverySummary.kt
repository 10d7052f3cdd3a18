/*
 * Parcels a delivery id and an order id as two strings, written and read in the same order.
 */
package ca.lorsazo.customer.orderreview.api.domain.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class OrderReviewDeliverySummary(
    val deliveryId: String,
    val orderId: String,
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OrderReviewDeliverySummary> = Creator()
    }

    class Creator : Parcelable.Creator<OrderReviewDeliverySummary> {
        override fun createFromParcel(source: Parcel): OrderReviewDeliverySummary = OrderReviewDeliverySummary(
            deliveryId = source.readString()!!,
            orderId = source.readString()!!,
        )

        override fun newArray(size: Int): Array<OrderReviewDeliverySummary?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(deliveryId)
        dest.writeString(orderId)
    }
}

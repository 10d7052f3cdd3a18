/*
 * Wraps a courier's name as a Parcelable. It writes and reads the single string so the object can
 * be put into a Parcel.
 */
package ca.lorsazo.customer.orderreview.api.domain.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class OrderReviewCourier(
           val name: String
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OrderReviewCourier> = object : Parcelable.Creator<OrderReviewCourier> {
            // The !! throws if the name comes back null from the Parcel.
            override fun createFromParcel(parcel: Parcel) = OrderReviewCourier(parcel.readString()!!)

            override fun newArray(size: Int) = arrayOfNulls<OrderReviewCourier>(size)
        }
    }
}

/*
 * Carries one payment status and parcels it as the enum constant's name, restoring it with
 * valueOf. Moshi builds its JSON adapter from the JsonClass annotation.
 */
package ca.lorsazo.customer.features.order.model

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.JsonClass

import common.model.PaymentStatus

@JsonClass(generateAdapter = true)
data class OrderStatusAsync(
    val status: PaymentStatus,
) : Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(status.name)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<OrderStatusAsync> {
        override fun createFromParcel(parcel: Parcel): OrderStatusAsync {
            // Throws if the parcel holds a null string (!!) or a name that matches no
            // PaymentStatus constant.
            return OrderStatusAsync(
                status = PaymentStatus.valueOf(parcel.readString()!!)
            )
        }

        override fun newArray(size: Int): Array<OrderStatusAsync?> {
            return arrayOfNulls(size)
        }
    }
}

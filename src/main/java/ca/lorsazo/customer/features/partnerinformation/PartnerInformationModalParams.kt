/*
 * Carries a partner id, coordinates, an order type and an optional requested time as a Parcelable,
 * so they can be passed between Android components. writeToParcel and createFromParcel must use
 * the same field order: id, latitude, longitude, order type name, then a presence flag, with the
 * time written only when the flag is 1.
 */
package ca.lorsazo.customer.features.partnerinformation

import android.os.Parcel
import android.os.Parcelable

import ca.lorsazo.customer.shim.order.OrderType

data class PartnerInformationModalParams(
    val partnerId: String,
    val latitude: Double,
    val longitude: Double,
    val orderType: OrderType,
    val requestedTime: Long?,
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<PartnerInformationModalParams> {
        /**
         * OrderType.valueOf throws if the stored name does not match any current enum constant.
         */
        override fun createFromParcel(parcel: Parcel): PartnerInformationModalParams {
            return PartnerInformationModalParams(
                parcel.readString()!!,
                parcel.readDouble(),
                parcel.readDouble(),
                OrderType.valueOf(parcel.readString()!!),
                // A leading 0 marks a missing requested time
                if (parcel.readInt() == 0) null else parcel.readLong(),
            )
        }

        override fun newArray(size: Int): Array<PartnerInformationModalParams?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(partnerId)
        parcel.writeDouble(latitude)
        parcel.writeDouble(longitude)
        parcel.writeString(orderType.name)
        // Copying the property into a local lets the compiler smart-cast it to Long for writeLong.
        val requestedTime = this.requestedTime
        if (requestedTime == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(requestedTime)
        }
    }
}

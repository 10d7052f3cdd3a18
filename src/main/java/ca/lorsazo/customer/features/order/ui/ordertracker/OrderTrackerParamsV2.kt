/*
 * Holds the parameters that open the order tracker and converts them to and from a Parcel. A
 * Parcel is read back in sequence with no field names, so writeToParcel and
 * Creator.createFromParcel must handle the fields in the same order.
 */
package ca.lorsazo.customer.features.order.ui.ordertracker

import android.os.Parcel
import android.os.Parcelable

import ca.lorsazo.customer.features.address.model.Coordinates
import ca.lorsazo.customer.features.order.model.OrderType

data class OrderTrackerParamsV2(
    val orderNumber: Int,
    val orderType: OrderType,
    val customerCoordinates: Coordinates,
    val restaurantCoordinates: Coordinates? = null,
    val fromSplash: Boolean = false,
    val replayJson: String? = null,
    val replaySpeed: Int? = null,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(orderNumber)
        // The enum is stored by its name, and valueOf in createFromParcel throws if that name is
        // not an OrderType constant.
        parcel.writeString(orderType.name)
        customerCoordinates.writeToParcel(parcel, flags)
        // Nullable values are preceded by a 0/1 presence flag
        restaurantCoordinates?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
        parcel.writeInt(if (fromSplash) 1 else 0)
        // Parcel.writeString takes null directly, so replayJson needs no presence flag, unlike
        // replaySpeed.
        parcel.writeString(replayJson)
        replaySpeed?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<OrderTrackerParamsV2> {
        override fun createFromParcel(parcel: Parcel): OrderTrackerParamsV2 {
            // The arguments read values in write order. A flag of 0 yields null; otherwise the
            // next value is read, so the ints 1 then 5 give replaySpeed 5.
            return OrderTrackerParamsV2(
                parcel.readInt(),
                OrderType.valueOf(parcel.readString()!!),
                Coordinates.CREATOR.createFromParcel(parcel),
                parcel.readInt().takeIf { it != 0 }?.let { Coordinates.CREATOR.createFromParcel(parcel) },
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() }
            )
        }

        override fun newArray(size: Int): Array<OrderTrackerParamsV2?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OrderTrackerParamsV2> = Creator()
    }
}

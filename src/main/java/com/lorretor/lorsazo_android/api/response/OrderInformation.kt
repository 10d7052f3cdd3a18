/*
 * Holds a street address with its latitude and longitude and flattens them into a Parcel as one
 * string followed by two floats, which the Creator reads back in that same order. The class is
 * open, and DetailedOrderInformation writes these three values first in its own layout.
 */
package com.lorretor.lorsazo_android.api.response

import android.os.Parcel
import android.os.Parcelable

open class OrderInformation(open var streetAddress1: String,
                            open var latitude: Float,
                            open var longitude: Float) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OrderInformation> = Creator()
    }

    class Creator : Parcelable.Creator<OrderInformation> {
        override fun createFromParcel(parcel: Parcel): OrderInformation =
            OrderInformation(parcel.readString()!!, parcel.readFloat(), parcel.readFloat())

        override fun newArray(size: Int): Array<OrderInformation?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(streetAddress1)
        out.writeFloat(latitude)
        out.writeFloat(longitude)
    }
}

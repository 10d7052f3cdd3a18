/*
 * Holds a latitude/longitude pair that can pass through a Parcel; the secondary constructor and
 * CREATOR rebuild it from the two doubles that writeToParcel writes.
 */
package ca.lorsazo.customer.shim

import android.os.Parcel
import android.os.Parcelable

data class Coordinates(
    val latitude: Double,
    val longitude: Double
) : Parcelable {

    /**
     * Reads must match the write order, latitude then longitude, or the two values swap.
     */
    constructor(parcel: Parcel) : this(parcel.readDouble(), parcel.readDouble())

    override fun writeToParcel(
        parcel: Parcel,
        flags: Int
    ) {
        parcel.writeDouble(latitude)
        parcel.writeDouble(longitude)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<Coordinates> {
        override fun createFromParcel(parcel: Parcel) = Coordinates(parcel)

        override fun newArray(size: Int): Array<Coordinates?> = arrayOfNulls(size)
    }
}

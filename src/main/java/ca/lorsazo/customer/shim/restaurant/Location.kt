/*
 * Carries a latitude and longitude pair that can be written to a parcel or converted to the
 * Location type nested in JRestaurantSummary.
 */
package ca.lorsazo.customer.shim.restaurant

import android.os.Parcel
import android.os.Parcelable

data class Location(val latitude: Double, val longitude: Double) : Parcelable {

    fun toJava(): JRestaurantSummary.Location {
        return JRestaurantSummary.Location(latitude, longitude)
    }

    /**
     * Latitude is read first and longitude second, mirroring writeToParcel; swapping either side
     * would silently exchange the coordinates.
     */
    constructor(parcel: Parcel) : this(
        parcel.readDouble(),
        parcel.readDouble()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(latitude)
        parcel.writeDouble(longitude)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Location> {
        override fun createFromParcel(parcel: Parcel): Location {
            return Location(parcel)
        }

        override fun newArray(size: Int): Array<Location?> {
            return arrayOfNulls(size)
        }
    }
}

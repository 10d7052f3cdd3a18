/*
 * Holds a latitude and longitude pair. It travels through an Android Parcel as two doubles and
 * converts to RestaurantSummary.Location for code that expects that type. CREATOR rebuilds
 * instances with the Parcel constructor, which must read in the order writeToParcel writes.
 */
package ca.lorsazo.customer.model

import android.os.Parcel
import android.os.Parcelable
import ca.lorsazo.customer.extras.extensions.KParcelable
import com.lorretor.lorsazo_android.model.RestaurantSummary

/** A convenience class representing an actual geo-location. */
data class Location(val latitude: Double, val longitude: Double) : KParcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Location> = object : Parcelable.Creator<Location> {
            override fun createFromParcel(source: Parcel): Location = Location(source)

            override fun newArray(size: Int): Array<Location?> = arrayOfNulls(size)
        }
    }

    /**
     * Reads latitude first and longitude second, matching writeToParcel; swapping either side
     * alone would exchange the coordinates.
     */
    constructor(parcel: Parcel) : this(parcel.readDouble(), parcel.readDouble())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(latitude)
        parcel.writeDouble(longitude)
    }

    fun toJava(): RestaurantSummary.Location {
        return RestaurantSummary.Location(latitude, longitude)
    }
}

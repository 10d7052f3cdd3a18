/*
 * Stores a latitude/longitude pair that parcels as two doubles, latitude first, and converts to
 * the RestaurantSummary.Location model via toJava.
 */
package ca.lorsazo.customer.features.address.model

import android.os.Parcel
import android.os.Parcelable
import ca.lorsazo.customer.core_android.extensions.KParcelable
import com.lorretor.lorsazo_android.model.RestaurantSummary

data class Location(
    val latitude: Double,
    val longitude: Double
) : KParcelable {
    /**
     * Must read in the same order writeToParcel writes: latitude, then longitude.
     */
    constructor(parcel: Parcel) : this(
        parcel.readDouble(),
        parcel.readDouble()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeDouble(latitude)
        writeDouble(longitude)
    }

    /**
     * Copies both fields into a new RestaurantSummary.Location in constructor order.
     */
    fun toJava(): RestaurantSummary.Location =
        RestaurantSummary.Location(latitude, longitude)

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Location> {
            override fun createFromParcel(source: Parcel) = Location(source)

            override fun newArray(size: Int): Array<Location?> = arrayOfNulls(size)
        }
    }
}

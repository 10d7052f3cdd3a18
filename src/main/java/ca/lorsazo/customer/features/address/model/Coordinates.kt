/*
 * Holds a latitude/longitude pair as a Parcelable: writeToParcel writes both doubles, the Parcel
 * constructor reads them back in the same order, and CREATOR exposes that constructor to Android's
 * parceling.
 */
package ca.lorsazo.customer.features.address.model

import android.os.Parcel
import android.os.Parcelable
import ca.lorsazo.customer.core_android.extensions.KParcelable

data class Coordinates(
    val latitude: Double,
    val longitude: Double
) : KParcelable {

    /**
     * Read order must match writeToParcel: latitude first, then longitude.
     */
    constructor(parcel: Parcel) : this(
        parcel.readDouble(),
        parcel.readDouble()
    )

    override fun writeToParcel(
        parcel: Parcel,
        flags: Int
    ): Unit = parcel.run {
        writeDouble(latitude)
        writeDouble(longitude)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Coordinates> =
            object : Parcelable.Creator<Coordinates> {
                override fun createFromParcel(source: Parcel): Coordinates =
                    Coordinates(source)

                override fun newArray(size: Int): Array<Coordinates?> =
                    arrayOfNulls(size)
            }
    }
}

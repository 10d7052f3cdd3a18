/*
 * Holds three integer map settings and makes them Parcelable. writeToParcel writes the three ints
 * in declaration order. The Parcel constructor, reached through CREATOR, reads them back in that
 * same order, so the two must change together.
 */
package ca.lorsazo.customer.model

import android.os.Parcel
import android.os.Parcelable

import ca.lorsazo.customer.extras.extensions.KParcelable

data class MapSettings(val locationServerSendsSeconds: Int,
                       val maximumSpeedBeforeTeleport: Int,
                       val noRequestsGate: Int) : KParcelable {
    /**
     * Ints in a Parcel carry no names, so this read order must match writeToParcel exactly.
     */
    constructor(parcel: Parcel) : this(parcel.readInt(), parcel.readInt(),
            parcel.readInt()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeInt(locationServerSendsSeconds)
            writeInt(maximumSpeedBeforeTeleport)
            writeInt(noRequestsGate)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MapSettings> = object : Parcelable.Creator<MapSettings> {
            override fun createFromParcel(parcel: Parcel): MapSettings {
                return MapSettings(parcel)
            }

            override fun newArray(size: Int): Array<MapSettings?> {
                return arrayOfNulls(size)
            }
        }
    }
}

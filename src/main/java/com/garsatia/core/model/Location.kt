/*
 * Holds a device location fix as nine nullable strings, so it can be serialized with
 * kotlinx.serialization and passed between Android components as a Parcelable. The secondary
 * constructor turns a platform location into text. writeToParcel writes the fields in declaration
 * order, and the nested Creator reads them back in that same order.
 */
package com.garsatia.core.model

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class Location(
    val accuracy: String?,
    val altitude: String?,
    val bearing: String?,
    val elapsedRealtimeNanos: String?,
    val latitude: String?,
    val longitude: String?,
    @SerialName("provider")
    val provider: String?,
    val speed: String?,
    val time: String?
) : Parcelable {

    /**
     * Each value goes through toString on a nullable receiver, so a null location puts the text
     * "null" in every field rather than leaving the properties null; a fix with latitude 51.5
     * stores "51.5".
     */
    @SuppressLint("NewApi")
    constructor(location: android.location.Location?) : this(
        location?.accuracy.toString(),
        location?.altitude.toString(),
        location?.bearing.toString(),
        location?.elapsedRealtimeNanos.toString(),
        location?.latitude.toString(),
        location?.longitude.toString(),
        location?.provider.toString(),
        location?.speed.toString(),
        location?.time.toString()
    )

    /**
     * Parcel values are read back by position, so this order must match the reads in
     * createFromParcel or values shift into the wrong fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(accuracy)
        parcel.writeString(altitude)
        parcel.writeString(bearing)
        parcel.writeString(elapsedRealtimeNanos)
        parcel.writeString(latitude)
        parcel.writeString(longitude)
        parcel.writeString(provider)
        parcel.writeString(speed)
        parcel.writeString(time)
    }

    /**
     * Zero means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<Location> {
        override fun createFromParcel(parcel: Parcel): Location {
            return Location(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Location?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where the Android framework looks
         * for a Parcelable's creator.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<Location> = Creator()
    }
}

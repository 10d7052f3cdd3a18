/*
 * Holds a tracked event's metadata: tracking source, device id, an optional session id and page
 * title, and the client-side event time in milliseconds. It serializes by field name and is
 * Parcelable, where order matters: writeToParcel and Creator must handle the fields in the same
 * sequence.
 */
package com.garsatia.core.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A class for event's metadata which includes device and session info on the tracked event
 */

@Serializable
@Keep
data class EventMeta(
    @SerialName("trackingSource") val trackingSource: String,
    @SerialName("garsatiaDeviceId") val garsatiaDeviceId: String,
    @SerialName("garsatiaSessionId") val garsatiaSessionId: String?,
    @SerialName("pageTitle") val pageTitle: String?,
    @SerialName("clientEventTimeMilliseconds") val clientEventTimeMilliseconds: Long
) : Parcelable {

    /**
     * Fields go in constructor order and are read back by position, so any reordering here must be
     * repeated in createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(trackingSource)
        parcel.writeString(garsatiaDeviceId)
        parcel.writeString(garsatiaSessionId)
        parcel.writeString(pageTitle)
        parcel.writeLong(clientEventTimeMilliseconds)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EventMeta> = Creator()
    }

    class Creator : Parcelable.Creator<EventMeta> {
        override fun createFromParcel(parcel: Parcel): EventMeta {
            // Only the first two reads use !!, matching the two non-null strings written first;
            // the nullable session id and page title can come back null.
            return EventMeta(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<EventMeta?> {
            return arrayOfNulls(size)
        }
    }
}

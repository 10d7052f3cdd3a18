/*
 * Carries an optional integer offset and an optional zone name as a JSON-serializable Parcelable.
 * A null offset is written as a single 0 flag with no value, so the parcel holds one or two ints
 * before the string.
 */
package com.garsatia.core.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class TimezoneInfo(
    @SerialName("timeOffset")
    val timeOffset: Int?,
    @SerialName("timeZone")
    val timeZone: String?,
) : Parcelable {
    /**
     * Reads the presence flag first. A 0 gives null without reading an offset, and any other flag
     * reads the next int, so a flag of 1 followed by 120 gives an offset of 120.
     */
    private constructor(parcel: Parcel) : this(
        timeOffset = if (parcel.readInt() == 0) null else parcel.readInt(),
        timeZone = parcel.readString(),
    )

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        // A leading 0/1 flag marks whether the offset is present
        if (timeOffset == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(timeOffset)
        }
        writeString(timeZone)
    }

    companion object {

        @JvmField val CREATOR: Parcelable.Creator<TimezoneInfo> = object : Parcelable.Creator<TimezoneInfo> {
            override fun createFromParcel(parcel: Parcel) = TimezoneInfo(parcel)
            override fun newArray(size: Int): Array<TimezoneInfo?> = arrayOfNulls(size)
        }
    }
}

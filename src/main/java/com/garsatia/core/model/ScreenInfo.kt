/*
 * Holds three integer screen values, serializable to JSON through kotlinx.serialization under
 * fixed field names and passable between Android components as a Parcelable. The private parcel
 * constructor and writeToParcel are a matched pair that must keep the same field order.
 */
package com.garsatia.core.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class ScreenInfo(
    @SerialName("screenDpi")
    val screenDpi: Int,
    @SerialName("screenHeight")
    val screenHeight: Int,
    @SerialName("screenWidth")
    val screenWidth: Int,
) : Parcelable {
    private constructor(parcel: Parcel) : this(
        screenDpi = parcel.readInt(),
        screenHeight = parcel.readInt(),
        screenWidth = parcel.readInt(),
    )

    override fun describeContents() = 0

    /**
     * Writes dpi, height, width in that order. Because all three are plain Ints, changing the
     * order here without changing the constructor would swap values silently instead of failing.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeInt(screenDpi)
        writeInt(screenHeight)
        writeInt(screenWidth)
    }

    companion object {

        @JvmField val CREATOR: Parcelable.Creator<ScreenInfo> = object : Parcelable.Creator<ScreenInfo> {
            override fun createFromParcel(parcel: Parcel) = ScreenInfo(parcel)
            override fun newArray(size: Int): Array<ScreenInfo?> = arrayOfNulls(size)
        }
    }
}

/*
 * Holds three sizes of image URL, any of which may be null, and makes them Parcelable so they can
 * travel in a Bundle.
 */
package ca.lorsazo.customer.concrete.menuItem.domain.model.itemSummary

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class Image(
    val large: String?,
    val medium: String?,
    val small: String?
) : Parcelable {
    /**
     * Fields must be read in the same order writeToParcel writes them (large, medium, small), or
     * the values land in the wrong fields.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(large)
        parcel.writeString(medium)
        parcel.writeString(small)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android uses this CREATOR to rebuild Image instances and arrays from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<Image> {
        override fun createFromParcel(parcel: Parcel): Image {
            return Image(parcel)
        }

        override fun newArray(size: Int): Array<Image?> {
            return arrayOfNulls(size)
        }
    }
}

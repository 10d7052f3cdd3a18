/*
 * Holds one points entry made of an ordinal, a delta and a description, and copies it to and from
 * a Parcel in that field order.
 */
package ca.lorsazo.customer.orderreview.api.domain.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class PointsEarned(
    val ordinal: Int,
    val delta: Int,
    val description: String,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(ordinal)
        dest.writeInt(delta)
        dest.writeString(description)
    }

    class Creator : Parcelable.Creator<PointsEarned> {
        /**
         * Reads the two ints and then the string, mirroring writeToParcel. A null description
         * makes the !! throw a NullPointerException.
         */
        override fun createFromParcel(parcel: Parcel) = PointsEarned(
            ordinal = parcel.readInt(),
            delta = parcel.readInt(),
            description = parcel.readString()!!,
        )

        override fun newArray(size: Int): Array<PointsEarned?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PointsEarned> = Creator()
    }
}

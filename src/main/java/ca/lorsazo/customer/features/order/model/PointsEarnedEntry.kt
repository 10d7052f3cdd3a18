/*
 * Carries one points-earned line, with its ordinal, delta and description, across Android Parcels
 * by writing and reading the three fields in the same fixed order.
 */
package ca.lorsazo.customer.features.order.model

import android.os.Parcel
import android.os.Parcelable

data class PointsEarnedEntry(
    val ordinal: Int,
    val delta: Int,
    val description: String,
) : Parcelable {

    /**
     * The write order must match createFromParcel's read order exactly, since a Parcel stores
     * values without names.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeInt(ordinal)
            writeInt(delta)
            writeString(description)
        }
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PointsEarnedEntry> = Creator()
    }

    class Creator : Parcelable.Creator<PointsEarnedEntry> {
        override fun createFromParcel(parcel: Parcel): PointsEarnedEntry {
            // readString()!! throws if a null string is read back for description.
            return PointsEarnedEntry(
                ordinal = parcel.readInt(),
                delta = parcel.readInt(),
                description = parcel.readString()!!,
            )
        }

        override fun newArray(size: Int): Array<PointsEarnedEntry?> {
            return arrayOfNulls(size)
        }
    }
}

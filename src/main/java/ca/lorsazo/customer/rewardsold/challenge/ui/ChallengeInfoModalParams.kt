/*
 * Carries the values for a challenge info modal through Android Parcelable serialization written
 * by hand. writeToParcel writes the fields in declaration order, and CREATOR reads them back in
 * exactly that order, so the two must change together.
 */
package ca.lorsazo.customer.rewardsold.challenge.ui

import android.os.Parcel
import android.os.Parcelable

data class ChallengeInfoModalParams(
    val pointsEarning: Int,
    val challengeIconUrl: String?,
    val shortDescription: String,
    val completedOrders: Int,
    val pendingOrders: Int,
    val totalOrders: Int,
    val termsAndConditions: String,
    val timeStatus: String
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ChallengeInfoModalParams> =
            object : Parcelable.Creator<ChallengeInfoModalParams> {
                // The three !! reads mirror non-null properties; only challengeIconUrl may come
                // back as null.
                override fun createFromParcel(parcel: Parcel): ChallengeInfoModalParams =
                    ChallengeInfoModalParams(
                        parcel.readInt(),
                        parcel.readString(),
                        parcel.readString()!!,
                        parcel.readInt(),
                        parcel.readInt(),
                        parcel.readInt(),
                        parcel.readString()!!,
                        parcel.readString()!!
                    )

                override fun newArray(size: Int): Array<ChallengeInfoModalParams?> =
                    arrayOfNulls(size)
            }
    }

    /**
     * No file descriptors are written, so no special content flags are reported.
     */
    override fun describeContents(): Int = 0

    /**
     * This order is the parcel format: values carry no field names, so reordering a write silently
     * shifts values into the wrong properties on read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(pointsEarning)
        parcel.writeString(challengeIconUrl)
        parcel.writeString(shortDescription)
        parcel.writeInt(completedOrders)
        parcel.writeInt(pendingOrders)
        parcel.writeInt(totalOrders)
        parcel.writeString(termsAndConditions)
        parcel.writeString(timeStatus)
    }
}

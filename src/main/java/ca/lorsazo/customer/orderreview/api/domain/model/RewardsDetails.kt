/*
 * Holds the redeemed points, the total earned and a list of PointsEarned entries. It parcels them
 * as two ints, then the list size, then each entry written by PointsEarned itself.
 */
package ca.lorsazo.customer.orderreview.api.domain.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class RewardsDetails(
    val pointsRedeemed: Int,
    val pointsEarnedTotal: Int,
    val pointsEarned: List<PointsEarned>,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(pointsRedeemed)
        dest.writeInt(pointsEarnedTotal)
        dest.writeInt(pointsEarned.size)
        // Entries have no separators between them, so reading depends on the size and on
        // PointsEarned reading back exactly what it wrote. For example, two entries give size 2
        // followed by two ordinal, delta and description groups.
        pointsEarned.forEach { it.writeToParcel(dest, flags) }
    }

    class Creator : Parcelable.Creator<RewardsDetails> {
        override fun createFromParcel(parcel: Parcel): RewardsDetails {
            val redeemed = parcel.readInt()
            val total = parcel.readInt()
            val size = parcel.readInt()
            val pointsList = mutableListOf<PointsEarned>()
            // A size of zero or less skips the loop and gives an empty list.
            for (i in 0 until size) {
                pointsList += PointsEarned.CREATOR.createFromParcel(parcel)
            }
            return RewardsDetails(redeemed, total, pointsList)
        }

        override fun newArray(size: Int): Array<RewardsDetails?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RewardsDetails> = Creator()
    }
}

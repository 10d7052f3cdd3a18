/*
 * Holds an order's redeemed points, total earned points and the earned-point entries, and flattens
 * them into an Android Parcel and back. writeToParcel and CREATOR.createFromParcel must keep the
 * same field order: two ints, the entry count, then each entry written by PointsEarnedEntry
 * itself.
 */
package ca.lorsazo.customer.features.order.model

import android.os.Parcel
import android.os.Parcelable

data class OrderRewardsDetails(
    val pointsRedeemed: Int,
    val pointsEarnedTotal: Int,
    val pointsEarned: List<PointsEarnedEntry>,
) : Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(pointsRedeemed)
        out.writeInt(pointsEarnedTotal)
        // List size followed by each entry, without per-item null markers
        out.writeInt(pointsEarned.size)
        for (entry in pointsEarned) {
            entry.writeToParcel(out, flags)
        }
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<OrderRewardsDetails> {
        override fun createFromParcel(parcel: Parcel): OrderRewardsDetails {
            val pointsRedeemed = parcel.readInt()
            val pointsEarnedTotal = parcel.readInt()
            val size = parcel.readInt()
            val pointsEarned = ArrayList<PointsEarnedEntry>(size)
            var index = 0
            // Reads exactly as many entries as the count written earlier, and a negative count
            // makes the ArrayList constructor throw before the loop runs.
            while (index != size) {
                pointsEarned.add(PointsEarnedEntry.CREATOR.createFromParcel(parcel))
                index++
            }
            return OrderRewardsDetails(
                pointsRedeemed = pointsRedeemed,
                pointsEarnedTotal = pointsEarnedTotal,
                pointsEarned = pointsEarned
            )
        }

        override fun newArray(size: Int): Array<OrderRewardsDetails?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Carries the data a tier level-up screen needs and writes it to a Parcel and back by hand.
 * writeToParcel and createFromParcel must handle the same five fields in the same order, or values
 * land in the wrong fields.
 */
package ca.lorsazo.customer.features.rewards.ui.levelup

import android.os.Parcel
import android.os.Parcelable
import ca.lorsazo.customer.rewardsold.rewards.model.RewardsLevelUpAcceptableTier

data class RewardsLevelUpData(
    val notificationId: String,
    val newTier: RewardsLevelUpAcceptableTier,
    val earningRate: Double,
    val pointsPerDollar: Int,
    val minimumOrders: Int
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = with (parcel) {
        writeString(notificationId)
        // Sent as the enum name; valueOf on read throws if no constant matches it.
        writeString(newTier.name)
        writeDouble(earningRate)
        writeInt(pointsPerDollar)
        writeInt(minimumOrders)
    }

    class Creator : Parcelable.Creator<RewardsLevelUpData> {

        override fun createFromParcel(parcel: Parcel) = with (parcel) {
           RewardsLevelUpData(
                notificationId = readString()!!,
                newTier = RewardsLevelUpAcceptableTier.valueOf(readString()!!),
                earningRate = readDouble(),
                pointsPerDollar = readInt(),
                minimumOrders = readInt()
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<RewardsLevelUpData?>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RewardsLevelUpData> = Creator()
    }
}

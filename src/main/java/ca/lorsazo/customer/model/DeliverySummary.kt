/*
 * Holds a delivery's two ids, an optional assigned courier and optional milestone timestamps, and
 * moves them through an Android Parcel. writeToParcel writes every field in declaration order. The
 * Parcel constructor, reached through CREATOR, reads them back in that same order, so the two must
 * be changed together.
 */
package ca.lorsazo.customer.model

import android.os.Parcel
import android.os.Parcelable
import arrow.core.Option
import ca.lorsazo.customer.extras.extensions.KParcelable
import ca.lorsazo.customer.extras.extensions.readNonNullString
import ca.lorsazo.customer.extras.extensions.readOption
import ca.lorsazo.customer.extras.extensions.writeOption

data class DeliverySummary(
    val deliveryId: String,
    val orderId: String,
    val collectAssignedTime: Option<Long>,
    val assignedCourier: Option<AssignedCourier>,
    val collectEstimatedTime: Option<Long>,
    val deliverEstimatedTime: Option<Long>,
    val courierConfirmedTime: Option<Long>,
    val collectInTransitTime: Option<Long>,
    val collectArrivedTime: Option<Long>,
    val collectCompletedTime: Option<Long>
) : KParcelable {

    /**
     * Argument order must match the write order exactly, because a Parcel has no field names and
     * any mismatch shifts every later read.
     */
    constructor(parcel: Parcel) : this(
        parcel.readNonNullString(),
        parcel.readNonNullString(),
        parcel.readOption { parcel.readLong() },
        parcel.readOption { AssignedCourier.CREATOR.createFromParcel(parcel) },
        parcel.readOption { parcel.readLong() },
        parcel.readOption { parcel.readLong() },
        parcel.readOption { parcel.readLong() },
        parcel.readOption { parcel.readLong() },
        parcel.readOption { parcel.readLong() },
        parcel.readOption { parcel.readLong() }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(deliveryId)
        parcel.writeString(orderId)
        // Each optional field passes through writeOption with a lambda that writes only the inner
        // value, and the constructor's readOption takes the matching reading lambda.
        parcel.writeOption(collectAssignedTime) { writeLong(it) }
        // The courier is written inline with the same flags, so the constructor rebuilds it by
        // calling AssignedCourier.CREATOR directly on this parcel.
        parcel.writeOption(assignedCourier) { it.writeToParcel(parcel, flags) }
        parcel.writeOption(collectEstimatedTime) { writeLong(it) }
        parcel.writeOption(deliverEstimatedTime) { writeLong(it) }
        parcel.writeOption(courierConfirmedTime) { writeLong(it) }
        parcel.writeOption(collectInTransitTime) { writeLong(it) }
        parcel.writeOption(collectArrivedTime) { writeLong(it) }
        parcel.writeOption(collectCompletedTime) { writeLong(it) }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DeliverySummary> = object : Parcelable.Creator<DeliverySummary> {
            override fun createFromParcel(source: Parcel): DeliverySummary = DeliverySummary(source)
            override fun newArray(size: Int): Array<DeliverySummary?> = arrayOfNulls(size)
        }
    }
}

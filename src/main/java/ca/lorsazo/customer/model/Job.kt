/*
 * Lets a courier job be passed in a Parcel. writeToParcel writes six fields in a fixed order, and
 * the Parcel constructor, which CREATOR calls, reads them back in that same order. The address is
 * delegated to Location's own parcel read and write.
 */
package ca.lorsazo.customer.model

import android.os.Parcel
import android.os.Parcelable
import ca.lorsazo.customer.extras.extensions.KParcelable
import ca.lorsazo.customer.extras.extensions.readBooleanCompat
import ca.lorsazo.customer.extras.extensions.writeBooleanCompat
import ca.lorsazo.customer.extras.extensions.writeEnum

/** One pickup or drop-off in a courier's job list. */
data class Job(
    val orderNumber: Int,
    val jobType: JobType,
    val status: Status,
    val updatedTime: Long,
    val address: Location,
    val isWaiting: Boolean
) : KParcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Job> = object : Parcelable.Creator<Job> {
            // Every unparcel goes through the secondary constructor, so a new field must be
            // written and read at the same position in both methods.
            override fun createFromParcel(source: Parcel): Job = Job(source)

            override fun newArray(size: Int): Array<Job?> = arrayOfNulls(size)
        }
    }

    // Read order mirrors writeToParcel; enums go by ordinal.
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        JobType.values()[parcel.readInt()],
        Status.values()[parcel.readInt()],
        parcel.readLong(),
        Location(parcel),
        parcel.readBooleanCompat()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(orderNumber)
        parcel.writeEnum(jobType)
        parcel.writeEnum(status)
        parcel.writeLong(updatedTime)
        // The address is written inline with the same flags, not as a nested parcelable, which is
        // why the constructor reads it with Location(parcel) at this position.
        address.writeToParcel(parcel, flags)
        parcel.writeBooleanCompat(isWaiting)
    }
}

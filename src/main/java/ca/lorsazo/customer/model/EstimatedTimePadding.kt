/*
 * Holds a start and end integer pair that Android can parcel. writeToParcel writes start then end.
 * The Parcel constructor, reached through CREATOR, reads them back in that same order.
 */
package ca.lorsazo.customer.model

import android.os.Parcel
import android.os.Parcelable

import ca.lorsazo.customer.extras.extensions.KParcelable

data class EstimatedTimePadding(val start: Int, val end: Int): KParcelable {
    /**
     * Reads must follow the write order in writeToParcel; otherwise start and end would swap.
     */
    constructor(parcel: Parcel) : this(parcel.readInt(), parcel.readInt())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(start)
        parcel.writeInt(end)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EstimatedTimePadding> =
            object : Parcelable.Creator<EstimatedTimePadding> {
                override fun createFromParcel(parcel: Parcel): EstimatedTimePadding {
                    return EstimatedTimePadding(parcel)
                }

                override fun newArray(size: Int): Array<EstimatedTimePadding?> {
                    return arrayOfNulls(size)
                }
            }
    }
}

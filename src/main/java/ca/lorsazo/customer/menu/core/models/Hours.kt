/*
 * Carries an openTime and closeTime pair of Longs across an Android Parcel, with writeToParcel and
 * the CREATOR reading and writing them in the same order.
 */
package ca.lorsazo.customer.menu.core.models

import android.os.Parcel
import android.os.Parcelable

data class Hours(
    val openTime: Long,
    val closeTime: Long,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(openTime)
        out.writeLong(closeTime)
    }

    class Creator : Parcelable.Creator<Hours> {
        override fun createFromParcel(parcel: Parcel): Hours {
            // Arguments are evaluated left to right, so the first read fills openTime, which
            // matches the order of the writes.
            return Hours(parcel.readLong(), parcel.readLong())
        }

        override fun newArray(size: Int): Array<Hours?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Hours> = Creator()
    }
}

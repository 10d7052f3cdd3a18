/*
 * A Parcelable value holding a minimum spend, a fee and an optional pass string, each written as
 * its own parcel field.
 */
package ca.lorsazo.customer.shim.restaurant

import android.os.Parcel
import android.os.Parcelable

data class DeliveryFee(
    val minSpend: Long,
    val fee: Long,
    val pass: String? = null
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(minSpend)
        out.writeLong(fee)
        out.writeString(pass)
    }

    class Creator : Parcelable.Creator<DeliveryFee> {

        /**
         * Reads in the same order that writeToParcel writes: minSpend, then fee, then pass. If
         * either side were reordered, the two Long values would be swapped without any error.
         */
        override fun createFromParcel(parcel: Parcel): DeliveryFee {
            return DeliveryFee(
                minSpend = parcel.readLong(),
                fee = parcel.readLong(),
                pass = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<DeliveryFee?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR = Creator()
    }
}

/*
 * Pairs a minimum spend with a fee and makes the pair Parcelable through CREATOR.
 */
package ca.lorsazo.customer.model

import android.os.Parcel
import android.os.Parcelable

import ca.lorsazo.customer.extras.extensions.KParcelable

data class DeliveryFee(val minSpend: Long, val fee: Long) : KParcelable {

    /**
     * Reads minSpend and then fee, matching writeToParcel; both are longs, so swapping the order
     * in either place would exchange the two values without any error.
     */
    constructor(parcel: Parcel): this(
        parcel.readLong(),
        parcel.readLong()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(minSpend)
        parcel.writeLong(fee)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<DeliveryFee> {
            override fun createFromParcel(source: Parcel): DeliveryFee {
                return DeliveryFee(source)
            }

            override fun newArray(size: Int): Array<DeliveryFee?> {
                return arrayOfNulls(size)
            }
        }
    }
}

package ca.lorsazo.customer.features.checkout.model

import android.os.Parcel
import android.os.Parcelable
import ca.lorsazo.customer.core_android.extensions.KParcelable

/**
 * Could actually be an ordered list of something like this:
 *  MinSpend $40 - Fee $1
 *  MinSpend $60 - Fee $2
 *  Used like this:

 *  val available = check mins from first to last
 *  val cheapestDeliveryFee = available.last().fee
 */
data class DeliveryFee (val minSpend: Long, val fee: Long)  : KParcelable {

    /**
     * Reads in the same order writeToParcel writes. Reordering either side swaps minSpend and fee.
     */
    constructor(parcel: Parcel) : this(parcel.readLong(), parcel.readLong())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(minSpend)
        parcel.writeLong(fee)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<DeliveryFee> {
            override fun createFromParcel(source: Parcel): DeliveryFee = DeliveryFee(source)

            override fun newArray(size: Int): Array<DeliveryFee?> = arrayOfNulls(size)
        }
    }
}

/*
 * Holds three flags for which payment methods are accepted and carries them through an Android
 * Parcel, storing each flag as an int: 1 for true, 0 for false.
 */
package ca.lorsazo.customer.payment.api.model

import android.os.Parcel
import android.os.Parcelable

data class AcceptedPaymentTypes(
    val cash: Boolean,
    val creditCard: Boolean,
    val androidPay: Boolean
) : Parcelable {
    /**
     * Reads in the same order writeToParcel writes (cash, creditCard, androidPay); reordering
     * either side silently swaps values.
     */
    constructor(parcel: Parcel) : this(
        cash = parcel.readInt() != 0,
        creditCard = parcel.readInt() != 0,
        androidPay = parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (cash) 1 else 0)
        parcel.writeInt(if (creditCard) 1 else 0)
        parcel.writeInt(if (androidPay) 1 else 0)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<AcceptedPaymentTypes> {
        override fun createFromParcel(parcel: Parcel) =
            AcceptedPaymentTypes(parcel)

        override fun newArray(size: Int) = arrayOfNulls<AcceptedPaymentTypes>(size)
    }
}

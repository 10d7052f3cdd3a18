/*
 * Holds which payment methods are accepted as three flags and makes them Parcelable. Each flag is
 * written as an int and read back in the same order.
 */
package ca.lorsazo.customer.features.payment.model

import android.os.Parcel
import android.os.Parcelable

data class AcceptedPaymentTypes (
        val cash: Boolean,
        val creditCard: Boolean,
        val androidPay: Boolean
) : Parcelable {

    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<AcceptedPaymentTypes> {
            // Reads the ints in the order writeToParcel wrote them, and any nonzero value becomes
            // true. Changing the order on only one side would swap flags.
            override fun createFromParcel(parcel: Parcel): AcceptedPaymentTypes = AcceptedPaymentTypes(
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0
            )
            override fun newArray(size: Int): Array<AcceptedPaymentTypes?> = arrayOfNulls(size)
        }
    }


    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(if (cash) 1 else 0)
        out.writeInt(if (creditCard) 1 else 0)
        out.writeInt(if (androidPay) 1 else 0)
    }
}

/*
 * Billing address that Android can pass in a Parcel, where the address is optional and the postal
 * code is required.
 */
package ca.lorsazo.customer.features.checkout.model

import android.os.Parcel
import android.os.Parcelable

public data class BillingAddress(
    public val address: String? = null,
    public val postalCode: String
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Write order, address then postal code, must match the read order in createFromParcel.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(this.address)
        out.writeString(this.postalCode)
    }

    public class Creator : Parcelable.Creator<BillingAddress> {
        /**
         * readString()!! throws if the parcel holds a null postal code.
         */
        override fun createFromParcel(parcel: Parcel): BillingAddress {
            return BillingAddress(
                parcel.readString(), parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<BillingAddress?> {
            return arrayOfNulls(size)
        }
    }

    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<BillingAddress> = Creator()
    }
}

/*
 * Holds a billing address and postal code as an immutable value that can travel through an Android
 * Parcel and be converted to the profile feature's UserProfile.BillingAddress. The parcel
 * constructor rebuilds an instance from a parcel, and CREATOR is the static factory the platform
 * calls to do so.
 */
package ca.lorsazo.customer.model

import android.os.Parcel
import android.os.Parcelable

import ca.lorsazo.customer.extras.extensions.KParcelable
import ca.lorsazo.customer.extras.extensions.readNonNullString

data class BillingAddress(
    val address: String,
    val postalCode: String
) : KParcelable {

    constructor(parcel: Parcel) : this(
        parcel.readNonNullString(),
        parcel.readNonNullString()
    )

    /**
     * Writes address and then postalCode. The parcel constructor reads them back by position in
     * this same order, so reordering either side would swap the two values.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(address)
        parcel.writeString(postalCode)
    }

    fun toJava(): ca.lorsazo.customer.features.profile.model.UserProfile.BillingAddress {
        return ca.lorsazo.customer.features.profile.model.UserProfile.BillingAddress(address, postalCode)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<BillingAddress> {
            override fun createFromParcel(parcel: Parcel): BillingAddress {
                return BillingAddress(parcel)
            }

            override fun newArray(size: Int): Array<BillingAddress?> {
                return arrayOfNulls(size)
            }
        }
    }

}

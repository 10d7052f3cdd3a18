/*
 * Parcelable arguments for the saved-addresses screen: the customer id, the addresses, and whether
 * deleting is allowed, which is true unless a caller says otherwise.
 */
package ca.lorsazo.customer.view

import android.os.Parcel
import android.os.Parcelable

import ca.lorsazo.customer.extras.extensions.KParcelable
import ca.lorsazo.customer.extras.extensions.readBooleanCompat
import ca.lorsazo.customer.extras.extensions.readListOf
import ca.lorsazo.customer.extras.extensions.readNonNullString
import ca.lorsazo.customer.extras.extensions.writeBooleanCompat
import ca.lorsazo.customer.model.Address

data class SavedAddressesParams(
    val customerId: String,
    val addresses: List<Address>,
    val enableAddressDelete: Boolean = true
) : KParcelable {
    /**
     * Reads must follow the order writeToParcel uses: string, typed list of Address, then boolean.
     * Reordering either side shifts every later value and corrupts the object.
     */
    constructor(parcel: Parcel) : this(
        parcel.readNonNullString(),
        parcel.readListOf(Address.CREATOR),
        parcel.readBooleanCompat()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(customerId)
            // Written as a typed list, which is why the constructor reads it back with
            // Address.CREATOR.
            writeTypedList(addresses)
            writeBooleanCompat(enableAddressDelete)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a plain static field, which Android's Parcelable loading
         * looks for by that name.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<SavedAddressesParams> = object : Parcelable.Creator<SavedAddressesParams> {
            override fun createFromParcel(source: Parcel) = SavedAddressesParams(source)

            override fun newArray(size: Int) = arrayOfNulls<SavedAddressesParams>(size)
        }
    }
}

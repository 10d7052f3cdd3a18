package ca.lorsazo.customer.model

import android.os.Parcel
import android.os.Parcelable

import ca.lorsazo.customer.extras.extensions.KParcelable
import ca.lorsazo.customer.extras.extensions.readBooleanCompat
import ca.lorsazo.customer.extras.extensions.writeBooleanCompat

/**
 * CustomerFlags class is just that a set of flags that represent a customer's status.
 */
data class CustomerFlags(

            //if true, the customer has completed an order which included alcoholic beverage items; otherwise if the customer has not (yet) completed such an order
    val hasCompletedOrderWithAlcohol: Boolean

): KParcelable {

    /**
     * Reads the one boolean that writeToParcel writes. Any new flag must be read and written in
     * the same order in both places.
     */
    constructor(parcel: Parcel) : this(parcel.readBooleanCompat())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeBooleanCompat(hasCompletedOrderWithAlcohol)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CustomerFlags> = object : Parcelable.Creator<CustomerFlags> {
            // Android uses this to rebuild a CustomerFlags from a Parcel.
            override fun createFromParcel(source: Parcel): CustomerFlags = CustomerFlags(source)

            override fun newArray(size: Int): Array<CustomerFlags?> = arrayOfNulls(size)
        }
    }
}

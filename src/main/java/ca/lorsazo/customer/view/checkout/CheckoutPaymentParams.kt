/*
 * Bundles the payment options handed to checkout payment into a Parcelable, written and read one
 * field at a time in a single fixed order.
 */
package ca.lorsazo.customer.view.checkout

import android.os.Parcel
import android.os.Parcelable

import ca.lorsazo.customer.extras.extensions.KParcelable
import ca.lorsazo.customer.extras.extensions.readBooleanCompat
import ca.lorsazo.customer.extras.extensions.writeBooleanCompat
import ca.lorsazo.customer.model.AcceptedPaymentTypes

import kotlin.jvm.JvmField

data class CheckoutPaymentParams(
    val hasGooglePay: Boolean,
    val cashLimitCents: Int,
    val acceptedPaymentTypes: AcceptedPaymentTypes,
    val savedCreditCardOutage: Boolean,
) : KParcelable {

    /**
     * Reads the fields in the same order that writeToParcel writes them. The nested
     * AcceptedPaymentTypes is read inline through its own CREATOR, so changing the order on either
     * side misreads every field after it.
     */
    constructor(parcel: Parcel) : this(
        parcel.readBooleanCompat(),
        parcel.readInt(),
        AcceptedPaymentTypes.CREATOR.createFromParcel(parcel),
        parcel.readBooleanCompat()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeBooleanCompat(hasGooglePay)
        parcel.writeInt(cashLimitCents)
        acceptedPaymentTypes.writeToParcel(parcel, flags)
        parcel.writeBooleanCompat(savedCreditCardOutage)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CheckoutPaymentParams> = object : Parcelable.Creator<CheckoutPaymentParams> {
            override fun createFromParcel(source: Parcel): CheckoutPaymentParams = CheckoutPaymentParams(source)

            override fun newArray(size: Int): Array<CheckoutPaymentParams?> = arrayOfNulls(size)
        }
    }
}

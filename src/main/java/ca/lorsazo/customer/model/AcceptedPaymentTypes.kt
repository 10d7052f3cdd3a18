/*
 * Holds which of three payment methods are accepted and carries them across Android Parcels,
 * always writing and reading the three flags in one fixed order.
 */
package ca.lorsazo.customer.model

import android.os.Parcel
import android.os.Parcelable

import ca.lorsazo.customer.extras.extensions.KParcelable
import ca.lorsazo.customer.extras.extensions.readBooleanCompat
import ca.lorsazo.customer.extras.extensions.writeBooleanCompat

import kotlin.jvm.JvmField

data class AcceptedPaymentTypes(val cash: Boolean, val creditCard: Boolean, val androidPay: Boolean) : KParcelable {

    /**
     * Reads cash, creditCard, androidPay in the same order writeToParcel writes them; changing
     * only one of the two orders would swap values.
     */
    constructor(parcel: Parcel) : this(
        parcel.readBooleanCompat(),
        parcel.readBooleanCompat(),
        parcel.readBooleanCompat())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeBooleanCompat(cash)
        parcel.writeBooleanCompat(creditCard)
        parcel.writeBooleanCompat(androidPay)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which Android looks up by name to rebuild
         * parcelled instances.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<AcceptedPaymentTypes> = object : Parcelable.Creator<AcceptedPaymentTypes> {
            override fun createFromParcel(source: Parcel): AcceptedPaymentTypes = AcceptedPaymentTypes(source)

            override fun newArray(size: Int): Array<AcceptedPaymentTypes?> = arrayOfNulls(size)
        }
    }
}

/*
 * Carries the checkout payment options as a Parcelable: Google Pay availability, a cash limit in
 * cents, accepted payment types, a saved-card outage flag and an optional list of eligible cards.
 * The Parcel constructor reads fields in exactly the order writeToParcel writes them, so the two
 * must change together.
 */
package ca.lorsazo.customer.features.checkout.ui.payment

import android.os.Parcel
import android.os.Parcelable

import ca.lorsazo.customer.partnersandoffers.concrete.data.model.EligibleCard
import ca.lorsazo.customer.payment.api.model.AcceptedPaymentTypes

data class CheckoutPaymentParams(
        val hasGooglePay: Boolean,
        val cashLimitCents: Int,
        val acceptedPaymentTypes: AcceptedPaymentTypes,
        val savedCreditCardOutage: Boolean,
        val list: List<EligibleCard>? = null) : Parcelable {

    /**
     * Booleans travel as ints, with any nonzero value read as true.
     */
    constructor(source: Parcel) : this(source.readInt() != 0,
            source.readInt(),
        source.readParcelable<AcceptedPaymentTypes>(CheckoutPaymentParams::class.java.classLoader)!!,
            source.readInt() != 0,
                source.run {
                    // A flag of 0 restores a null list; otherwise a count follows and then that
                    // many cards. For example, flag 1 and count 2 are followed by two cards, while
                    // an empty list comes back empty, not null.
                    when (readInt()) {
                        0 -> null
                        else -> readInt().let { count ->
                            ArrayList<EligibleCard>(count).apply { for (i in 0 until count) add(source.readParcelable(CheckoutPaymentParams::class.java.classLoader)!!) }
                        }
                    }
                })

    /**
     * Android finds this Creator through the CREATOR name when it rebuilds the object from a
     * Parcel.
     */
    companion object CREATOR : Parcelable.Creator<CheckoutPaymentParams> {
        override fun createFromParcel(source: Parcel): CheckoutPaymentParams = CheckoutPaymentParams(source)
        override fun newArray(size: Int): Array<CheckoutPaymentParams?> = arrayOfNulls(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt((if (hasGooglePay) 1 else 0))
        dest.writeInt(cashLimitCents)
        dest.writeParcelable(acceptedPaymentTypes, flags)
        dest.writeInt((if (savedCreditCardOutage) 1 else 0))
        // Writes a presence flag before the count so that a null list and an empty list stay
        // distinct.
        when(list) {
            null -> dest.writeInt(0)
            else -> {
                dest.writeInt(1)
                dest.writeInt(list.size)
                list.forEach {
                    dest.writeParcelable(it, flags)
                }
            }
        }
    }
}

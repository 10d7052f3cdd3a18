/*
 * Carries the checkout inputs (Google Pay availability, the preparation and an optional payment
 * gateway) and moves them through an Android Parcel. writeToParcel writes the boolean, then the
 * preparation, then the gateway option. The Parcel constructor reads them back in that same order,
 * and CREATOR rebuilds instances through that constructor.
 */
package ca.lorsazo.customer.view.checkout

import android.os.Parcel
import android.os.Parcelable

import arrow.core.Option

import ca.lorsazo.customer.extras.extensions.KParcelable
import ca.lorsazo.customer.extras.extensions.readBooleanCompat
import ca.lorsazo.customer.extras.extensions.readOption
import ca.lorsazo.customer.extras.extensions.writeBooleanCompat
import ca.lorsazo.customer.extras.extensions.writeOption
import ca.lorsazo.customer.model.CheckoutPreparation
import ca.lorsazo.customer.model.TokenizedPaymentGateway

data class CheckoutParams(
    val hasGooglePay: Boolean,
    val preparation: CheckoutPreparation,
    val gateway: Option<TokenizedPaymentGateway>
) : KParcelable {

    /**
     * The read order must match writeToParcel exactly; reordering either side shifts every later
     * field. An absent gateway is read back through readOption.
     */
    constructor(source: Parcel) : this(
        source.readBooleanCompat(),
        CheckoutPreparation.CREATOR.createFromParcel(source),
        source.readOption { TokenizedPaymentGateway.CREATOR.createFromParcel(source) }
    )

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeBooleanCompat(hasGooglePay)
        preparation.writeToParcel(this, flags)
        // The preparation is written through its own writeToParcel, so its CREATOR must read the
        // same bytes back.
        writeOption(gateway) { it.writeToParcel(this@with, flags) }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CheckoutParams> {
            override fun createFromParcel(source: Parcel): CheckoutParams =
                CheckoutParams(source)

            override fun newArray(size: Int): Array<CheckoutParams?> =
                arrayOfNulls(size)
        }
    }
}

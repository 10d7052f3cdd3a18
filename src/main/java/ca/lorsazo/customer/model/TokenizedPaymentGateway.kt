/*
 * Describes a tokenized payment provider with the methods it requests and accepts, as an Android
 * Parcelable. writeToParcel writes the provider and then both method lists, and the parcel
 * constructor, reached through CREATOR, reads them back in the same order as indexes into
 * values().
 */
package ca.lorsazo.customer.model

import android.os.Parcel
import android.os.Parcelable
import ca.lorsazo.customer.extras.extensions.KParcelable
import ca.lorsazo.customer.extras.extensions.writeEnum
import kotlin.jvm.JvmField

data class TokenizedPaymentGateway(
        val provider: TokenizedProvider,
        val requestMethods: List<TokenizedPaymentMethod>,
        val acceptedMethods: List<TokenizedPaymentMethod>) : KParcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeEnum(provider)
        // The writer and the reader share the enum's declaration order, so [VISA, AMEX] is written
        // as [0, 2]. An ordinal outside values() throws when it is read.
        parcel.writeIntArray(requestMethods.map { it.ordinal }.toIntArray())
        parcel.writeIntArray(acceptedMethods.map { it.ordinal }.toIntArray())
    }

    // Enums are parcelled as their ordinals.
    constructor(parcel: Parcel) : this(
            TokenizedProvider.values()[parcel.readInt()],
            requestMethods = parcel.createIntArray()!!.map { TokenizedPaymentMethod.values()[it] },
            acceptedMethods = parcel.createIntArray()!!.map { TokenizedPaymentMethod.values()[it] })

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TokenizedPaymentGateway> = object : Parcelable.Creator<TokenizedPaymentGateway> {
            override fun createFromParcel(source: Parcel): TokenizedPaymentGateway = TokenizedPaymentGateway(source)
            override fun newArray(size: Int): Array<TokenizedPaymentGateway?> = arrayOfNulls(size)
        }
    }
}

/*
 * Carries a tokenized payment provider with the card methods it requests and accepts, as a
 * Parcelable. writeToParcel flattens the enums to their names, and CREATOR rebuilds them in the
 * same order, so both sides must change together.
 */
package ca.lorsazo.customer.payment.api.model

import android.os.Parcel
import android.os.Parcelable

data class TokenizedPaymentGateway(
    val provider: TokenizedProvider,
    val requestMethods: List<TokenizedPaymentMethod>,
    val acceptedMethods: List<TokenizedPaymentMethod>
) : Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            writeString(provider.name)
            // Each list is written as its size followed by the method names
            writeInt(requestMethods.size)
            requestMethods.forEach { writeString(it.name) }
            writeInt(acceptedMethods.size)
            acceptedMethods.forEach { writeString(it.name) }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<TokenizedPaymentGateway> {
            // Reads the fields in the order writeToParcel wrote them. An unknown or null name
            // makes valueOf or !! throw rather than skip the entry.
            override fun createFromParcel(parcel: Parcel): TokenizedPaymentGateway {
                return with(parcel) {
                    val provider = TokenizedProvider.valueOf(readString()!!)
                    // The range is built once, so readInt runs a single time and the loop then
                    // reads that many names; for example 2, "VISA", "AMEX" gives [VISA, AMEX].
                    val requestPayments = ArrayList<TokenizedPaymentMethod>().apply {
                        (0 until readInt()).forEach {
                            add(TokenizedPaymentMethod.valueOf(readString()!!))
                        }
                    }
                    val acceptedPayments = ArrayList<TokenizedPaymentMethod>().apply {
                        (0 until readInt()).forEach {
                            add(TokenizedPaymentMethod.valueOf(readString()!!))
                        }
                    }
                    TokenizedPaymentGateway(provider, requestPayments, acceptedPayments)
                }
            }

            override fun newArray(size: Int): Array<TokenizedPaymentGateway?> {
                return arrayOfNulls(size)
            }
        }
    }
}

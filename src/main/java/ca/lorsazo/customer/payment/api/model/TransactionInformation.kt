/*
 * Holds the result details of one payment transaction and moves them across a Parcel or into the
 * legacy Java model. writeToParcel writes eight strings, with the type written by name, and
 * CREATOR reads them back in the same order, so the two must stay aligned.
 */
package ca.lorsazo.customer.payment.api.model

import android.os.Parcel
import android.os.Parcelable

data class TransactionInformation(
    val transactionType: TransactionType,
    val referenceNumber: String,
    val authCode: String,
    val responseCode: String,
    val isoCode: String,
    val message: String,
    val issuerName: String?,
    val issuerConfirmation: String?
): Parcelable {

    /**
     * Builds the legacy class by position, so its constructor order must match this one.
     */
    fun toJava() = ca.lorsazo.customer.payment.api.model.legacy.TransactionInformation(
        transactionType,
        referenceNumber,
        authCode,
        responseCode,
        isoCode,
        message,
        issuerName,
        issuerConfirmation
    )

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(transactionType.name)
        out.writeString(referenceNumber)
        out.writeString(authCode)
        out.writeString(responseCode)
        out.writeString(isoCode)
        out.writeString(message)
        // The issuer fields may be null; writeString accepts null and readString gives it back.
        out.writeString(issuerName)
        out.writeString(issuerConfirmation)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<TransactionInformation> {
            override fun createFromParcel(parcel: Parcel): TransactionInformation {
                // The first six reads use !!, so a null there, or an unknown type name, throws.
                return TransactionInformation(
                    TransactionType.valueOf(parcel.readString()!!),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<TransactionInformation?> {
                return arrayOfNulls(size)
            }
        }
    }
}

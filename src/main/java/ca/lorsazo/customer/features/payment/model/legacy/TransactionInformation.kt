/*
 * Carries a payment transaction's outcome across Android component boundaries by writing its eight
 * fields to a Parcel and rebuilding them through CREATOR. A Parcel stores no field names, so
 * writeToParcel and createFromParcel must keep the same field order.
 */
package ca.lorsazo.customer.features.payment.model.legacy

import android.os.Parcel
import android.os.Parcelable
import ca.lorsazo.customer.features.payment.model.TransactionType

class TransactionInformation(
    val transactionType: TransactionType,
    val referenceNumber: String,
    val authCode: String,
    val responseCode: String,
    val isoCode: String,
    val message: String,
    val issuerName: String?,
    val issuerConfirmation: String?,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(
        dest: Parcel,
        flags: Int,
    ) {
        // The enum is stored by constant name, so valueOf throws IllegalArgumentException when
        // reading a name the reader's TransactionType lacks.
        dest.writeString(transactionType.name)
        dest.writeString(referenceNumber)
        dest.writeString(authCode)
        dest.writeString(responseCode)
        dest.writeString(isoCode)
        dest.writeString(message)
        // writeString accepts null, which is why only these last two fields are read back without
        // the non-null assertion.
        dest.writeString(issuerName)
        dest.writeString(issuerConfirmation)
    }

    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<TransactionInformation> =
            object : Parcelable.Creator<TransactionInformation> {
                override fun createFromParcel(source: Parcel): TransactionInformation {
                    // A null read for any of the first six values throws here.
                    return TransactionInformation(
                        TransactionType.valueOf(source.readString()!!),
                        source.readString()!!,
                        source.readString()!!,
                        source.readString()!!,
                        source.readString()!!,
                        source.readString()!!,
                        source.readString(),
                        source.readString(),
                    )
                }

                override fun newArray(size: Int): Array<TransactionInformation?> {
                    return arrayOfNulls(size)
                }
            }
    }
}

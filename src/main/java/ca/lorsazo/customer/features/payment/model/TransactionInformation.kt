/*
 * Holds the outcome fields of one payment transaction as a Parcelable value and converts it into
 * the legacy TransactionInformation type, which takes the same eight values.
 */
package ca.lorsazo.customer.features.payment.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize writes and restores all eight constructor properties, so a property added to the
 * constructor is carried through a Parcel as well.
 */
@Parcelize
data class TransactionInformation(
    val transactionType: TransactionType,
    val referenceNumber: String,
    val authCode: String,
    val responseCode: String,
    val isoCode: String,
    val message: String,
    val issuerName: String?,
    val issuerConfirmation: String?,
) : Parcelable {

    /**
     * Arguments are passed by position, so their order must match the legacy constructor; most are
     * Strings, so swapping two would still compile.
     */
    fun toJava(): ca.lorsazo.customer.features.payment.model.legacy.TransactionInformation {
        return ca.lorsazo.customer.features.payment.model.legacy.TransactionInformation(
            transactionType,
            referenceNumber,
            authCode,
            responseCode,
            isoCode,
            message,
            issuerName,
            issuerConfirmation,
        )
    }
}

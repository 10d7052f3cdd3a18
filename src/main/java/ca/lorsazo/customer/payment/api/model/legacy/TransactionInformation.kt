/*
 * Carries the result fields of a payment transaction between Android components by writing them
 * into a Parcel and rebuilding them from one. writeToParcel and CREATOR.createFromParcel must
 * handle the same eight strings in the same order, and the enum is carried as its constant name.
 */
package ca.lorsazo.customer.payment.api.model.legacy

import android.os.Parcel
import android.os.Parcelable

import ca.lorsazo.customer.payment.api.model.TransactionType

class TransactionInformation(
  val transactionType: TransactionType,
  val referenceNumber: String,
  val authCode: String,
  val responseCode: String,
  val isoCode: String,
  val message: String,
  val issuerName: String?,
  val issuerConfirmation: String?
) : Parcelable {

  override fun describeContents(): Int = 0

  override fun writeToParcel(dest: Parcel, flags: Int) {
    // The enum is written by name, and reading it back uses valueOf, which throws for a name that
    // TransactionType no longer declares.
    dest.writeString(transactionType.name)
    dest.writeString(referenceNumber)
    dest.writeString(authCode)
    dest.writeString(responseCode)
    dest.writeString(isoCode)
    dest.writeString(message)
    dest.writeString(issuerName)
    dest.writeString(issuerConfirmation)
  }

  companion object CREATOR : Parcelable.Creator<TransactionInformation> {

    override fun createFromParcel(parcel: Parcel): TransactionInformation {
      // Fields are read in the exact order they were written. The !! on the six required strings
      // throws if a null was read, while the two issuer fields may come back null.
      return TransactionInformation(
        transactionType = TransactionType.valueOf(parcel.readString()!!),
        referenceNumber = parcel.readString()!!,
        authCode = parcel.readString()!!,
        responseCode = parcel.readString()!!,
        isoCode = parcel.readString()!!,
        message = parcel.readString()!!,
        issuerName = parcel.readString(),
        issuerConfirmation = parcel.readString()
      )
    }

    override fun newArray(size: Int): Array<TransactionInformation?> = arrayOfNulls(size)
  }
}

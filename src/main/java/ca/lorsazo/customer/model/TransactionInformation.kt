/*
 * Holds the outcome of one payment transaction and carries it across Android Parcels and into the
 * Java payment model. writeToParcel and the Parcel constructor must handle the same fields in the
 * same order. toJava maps the enum by name and turns the two optional fields into nulls.
 */
package ca.lorsazo.customer.model

import android.os.Parcel
import android.os.Parcelable

import arrow.core.Option

import ca.lorsazo.customer.extras.extensions.KParcelable
import ca.lorsazo.customer.extras.extensions.readNonNullString
import ca.lorsazo.customer.extras.extensions.readOption
import ca.lorsazo.customer.extras.extensions.writeEnum
import ca.lorsazo.customer.extras.extensions.writeOption

import ca.lorsazo.customer.payment.api.model.legacy.TransactionInformation as JavaTransactionInformation

data class TransactionInformation(
  val transactionType: TransactionType,
  val referenceNumber: String,
  val authCode: String,
  val responseCode: String,
  val isoCode: String,
  val message: String,
  val issuerName: Option<String>,
  val issuerConfirmation: Option<String>
) : KParcelable {
  /**
   * Reads fields in exactly the order writeToParcel writes them. The first int is used as an index
   * into TransactionType.values(), so an out-of-range value throws ArrayIndexOutOfBoundsException.
   */
  constructor(parcel: Parcel) : this(
    TransactionType.values()[parcel.readInt()],
    parcel.readNonNullString(),
    parcel.readNonNullString(),
    parcel.readNonNullString(),
    parcel.readNonNullString(),
    parcel.readNonNullString(),
    parcel.readOption { parcel.readNonNullString() },
    parcel.readOption { parcel.readNonNullString() }
  )

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeEnum(transactionType)
    parcel.writeString(referenceNumber)
    parcel.writeString(authCode)
    parcel.writeString(responseCode)
    parcel.writeString(isoCode)
    parcel.writeString(message)
    // The optional fields come last, and readOption reads them back in these same positions.
    parcel.writeOption(issuerName) { writeString(it) }
    parcel.writeOption(issuerConfirmation) { writeString(it) }
  }

  /**
   * valueOf throws IllegalArgumentException if the Java TransactionType has no constant with the
   * same name. None becomes null, and Some(x) becomes x.
   */
  fun toJava(): JavaTransactionInformation {
    return JavaTransactionInformation(
      ca.lorsazo.customer.payment.api.model.TransactionType.valueOf(transactionType.name),
      referenceNumber,
      authCode,
      responseCode,
      isoCode,
      message,
      issuerName.orNull(),
      issuerConfirmation.orNull()
    )
  }

  companion object {
    @JvmField
    val CREATOR = object : Parcelable.Creator<TransactionInformation> {
      override fun createFromParcel(source: Parcel): TransactionInformation = TransactionInformation(source)
      override fun newArray(size: Int): Array<TransactionInformation?> = arrayOfNulls(size)
    }
  }
}

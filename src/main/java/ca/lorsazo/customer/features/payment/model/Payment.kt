/*
 * Holds a payment record that can travel through an Android Parcel. writeToParcel and
 * CREATOR.createFromParcel must handle the same fields in the same order with the same encoding:
 * enums as their names, the transaction list as a count followed by each element, and the boolean
 * as an int of 1 or 0.
 */
package ca.lorsazo.customer.features.payment.model

import android.os.Parcel
import android.os.Parcelable

import ca.lorsazo.customer.payment.api.model.PaymentStatus
import ca.lorsazo.customer.payment.api.model.TransactionInformation
import ca.lorsazo.customer.payment.api.model.TransactionType

data class Payment(
  val id: String,
  val paymentStatus: PaymentStatus,
  val processedTime: Long,
  val transactionInformation: List<TransactionInformation>,
  val paymentType: PaymentType,
  val amount: Long,
  val paidByAndroidPay: Boolean
) : Parcelable {
  fun getCompletedTransactionInformation(): TransactionInformation? {
    // Returns the first entry whose type is COMPLETION, and null when there is none, which
    // includes an empty list.
    return transactionInformation.firstOrNull { it.transactionType == TransactionType.COMPLETION }
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(id)
    // The status is stored by name, so renaming an enum constant makes valueOf throw
    // IllegalArgumentException when an older parcel is read.
    parcel.writeString(paymentStatus.name)
    parcel.writeLong(processedTime)
    // The count goes first so that createFromParcel knows how many elements to read back, for
    // example 0 for an empty list.
    parcel.writeInt(transactionInformation.size)
    transactionInformation.forEach { parcel.writeParcelable(it, flags) }
    parcel.writeString(paymentType.name)
    parcel.writeLong(amount)
    parcel.writeInt(if (paidByAndroidPay) 1 else 0)
  }

  override fun describeContents(): Int = 0

  companion object CREATOR : Parcelable.Creator<Payment> {
    override fun createFromParcel(parcel: Parcel): Payment {
      return Payment(
        parcel.readString()!!,
        PaymentStatus.valueOf(parcel.readString()!!),
        parcel.readLong(),
        mutableListOf<TransactionInformation>().apply {
          repeat(parcel.readInt()) {
            // Payment's class loader is used to resolve TransactionInformation, and a null element
            // read back throws through the !! operator.
            add(parcel.readParcelable<TransactionInformation>(Payment::class.java.classLoader)!!)
          }
        },
        PaymentType.valueOf(parcel.readString()!!),
        parcel.readLong(),
        parcel.readInt() != 0
      )
    }

    override fun newArray(size: Int): Array<Payment?> {
      return arrayOfNulls(size)
    }
  }
}

/*
 * Holds the summary of one order and lets Android pass it between components as a Parcel.
 * writeToParcel writes the eight fields in declaration order. The Parcel constructor, reached
 * through CREATOR, reads them back in that same order, so adding or moving a field means changing
 * both together.
 */
package ca.lorsazo.customer.model

import android.os.Parcel
import android.os.Parcelable
import arrow.core.Option
import ca.lorsazo.customer.extras.extensions.KParcelable
import ca.lorsazo.customer.extras.extensions.readBooleanCompat
import ca.lorsazo.customer.extras.extensions.readNonNullString
import ca.lorsazo.customer.extras.extensions.readOption
import ca.lorsazo.customer.extras.extensions.writeBooleanCompat
import ca.lorsazo.customer.extras.extensions.writeOption

data class MissingItemsOrder(
  val orderId: String,
  val restaurantName: String,
  val orderNumber: Int,
  val isAlcoholDelivery: Boolean,
  val hasOrderIssue: Boolean,
  val hasAdjustment: Boolean,
  val centsTotal: Long,
  val completionTime: Option<Long>
) : KParcelable {

  // Fields are read in the same order writeToParcel writes them
  constructor(parcel: Parcel) : this(
    parcel.readNonNullString(),
    parcel.readNonNullString(),
    parcel.readInt(),
    parcel.readBooleanCompat(),
    parcel.readBooleanCompat(),
    parcel.readBooleanCompat(),
    parcel.readLong(),
    parcel.readOption { readLong() }
  )

  /**
   * The lambda given to writeOption writes only the Long inside completionTime, and it pairs with
   * the readOption call in the constructor.
   */
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(orderId)
    parcel.writeString(restaurantName)
    parcel.writeInt(orderNumber)
    parcel.writeBooleanCompat(isAlcoholDelivery)
    parcel.writeBooleanCompat(hasOrderIssue)
    parcel.writeBooleanCompat(hasAdjustment)
    parcel.writeLong(centsTotal)
    parcel.writeOption(completionTime) { writeLong(it) }
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<MissingItemsOrder> = object : Parcelable.Creator<MissingItemsOrder> {
      override fun createFromParcel(source: Parcel): MissingItemsOrder = MissingItemsOrder(source)

      // Returns an array of nulls for the framework to fill.
      override fun newArray(size: Int): Array<MissingItemsOrder?> = arrayOfNulls(size)
    }
  }
}

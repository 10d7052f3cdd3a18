/*
 * Holds an order's restaurant details and lets them pass between Android components as a
 * Parcelable. Writing and reading the parcel must use the same field order, and equality looks
 * only at id, name and time zone.
 */
package ca.lorsazo.customer.features.order.model

import android.os.Parcel
import android.os.Parcelable
import java.time.ZoneId

class OrderRestaurant(
  val id: String,
  val name: String,
  val timeZone: ZoneId,
  val country: String,
  val currency: String
) : Parcelable {
  /**
   * A blank value, such as "" or "  ", falls back to CAN or CAD; any other value is returned
   * unchanged.
   */
  fun getNormalizedCountry() = country.ifBlank { "CAN" }
  fun getNormalizedCurrency() = currency.ifBlank { "CAD" }

  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (javaClass != other?.javaClass) {
      return false
    }
    other as OrderRestaurant

    if (id != other.id) {
      return false
    }
    if (name != other.name) {
      return false
    }
    if (timeZone != other.timeZone) {
      return false
    }
    return true
  }

  /**
   * Every instance returns the class hash, which stays consistent with equals ignoring country and
   * currency.
   */
  override fun hashCode(): Int = javaClass.hashCode()
  override fun describeContents(): Int = 0
  /**
   * The field order must match createFromParcel exactly: id, name, zone, country, currency.
   */
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(id)
    parcel.writeString(name)
    parcel.writeSerializable(timeZone)
    parcel.writeString(country)
    parcel.writeString(currency)
  }

  class Creator : Parcelable.Creator<OrderRestaurant> {
    override fun createFromParcel(parcel: Parcel): OrderRestaurant {
      return OrderRestaurant(
        id = parcel.readString()!!,
        name = parcel.readString()!!,
        timeZone = parcel.readSerializable() as ZoneId,
        country = parcel.readString()!!,
        currency = parcel.readString()!!
      )
    }

    override fun newArray(size: Int): Array<OrderRestaurant?> = arrayOfNulls(size)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<OrderRestaurant> = Creator()
  }
}

/*
 * Holds a street address with its coordinates, an optional warning and an optional edit radius,
 * and carries it across Android parcels. The Parcel constructor reads fields in the same order
 * writeToParcel writes them, and CREATOR sends unmarshalling to that constructor.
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

data class Geocode (
  val number: String,
  val street: String,
  val city: String,
  val province: String,
  val postalCode: String,
  val country: String,
  val latitude: Double,
  val longitude: Double,
  val warning: Option<GeocodeWarning>,
  val editRadius: Option<String>
) : KParcelable {
  /**
   * Reads must match writeToParcel's order exactly; the warning is rebuilt by indexing
   * GeocodeWarning.values() with the int read, so that int must be a valid index.
   */
  constructor(src: Parcel) : this (
    number = src.readNonNullString(),
    street = src.readNonNullString(),
    city = src.readNonNullString(),
    province = src.readNonNullString(),
    postalCode = src.readNonNullString(),
    country = src.readNonNullString(),
    latitude = src.readDouble(),
    longitude = src.readDouble(),
    warning = src.readOption { GeocodeWarning.values()[readInt()] },
    editRadius  = src.readOption { readNonNullString() }
  )

  /**
   * For number "12" and street "Main St" this yields "12 Main St".
   */
  fun getShortAddress(): String = String.format("%s %s", number, street)

  /**
   * Any change to field order here must be mirrored in the Parcel constructor.
   */
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.run {
      writeString(number)
      writeString(street)
      writeString(city)
      writeString(province)
      writeString(postalCode)
      writeString(country)
      writeDouble(latitude)
      writeDouble(longitude)
      writeOption(warning) { writeEnum(it) }
      writeOption(editRadius) { writeString(it) }
    }
  }


  companion object {
    @JvmField
    val CREATOR = object : Parcelable.Creator<Geocode> {
      override fun createFromParcel(source: Parcel): Geocode = Geocode(source)
      override fun newArray(size: Int): Array<Geocode?> = arrayOfNulls(size)
    }
  }
}

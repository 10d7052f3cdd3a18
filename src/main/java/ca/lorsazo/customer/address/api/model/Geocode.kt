/*
 * Carries a resolved address, its coordinates, an optional warning and an optional edit radius
 * between Android components as a Parcelable. writeToParcel and CREATOR.createFromParcel must
 * handle the fields in the same order.
 */
package ca.lorsazo.customer.address.api.model

import android.os.Parcel
import android.os.Parcelable

data class Geocode(
  val streetNumber: String,
  val street: String,
  val city: String,
  val province: String,
  val postalCode: String,
  val country: String,
  val latitude: Double,
  val longitude: Double,
  val warning: GeocodeWarning?,
  val editRadius: String?
) : Parcelable {

  /**
   * Joins street number and street with one space, e.g. "12" and "Main St" give "12 Main St".
   */
  val shortAddress: String
    get() = String.format("%s %s", streetNumber, street)

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<Geocode> = object : Parcelable.Creator<Geocode> {
      // Reads the fields in the exact order writeToParcel writes them; each required string is
      // asserted with !!, so a null there throws.
      override fun createFromParcel(parcel: Parcel) = Geocode(
        streetNumber = parcel.readString()!!,
        street = parcel.readString()!!,
        city = parcel.readString()!!,
        province = parcel.readString()!!,
        postalCode = parcel.readString()!!,
        country = parcel.readString()!!,
        latitude = parcel.readDouble(),
        longitude = parcel.readDouble(),
        warning = if (parcel.readInt() == 0) {
          null
        } else {
          GeocodeWarning.valueOf(parcel.readString()!!)
        },
        editRadius = parcel.readString()
      )

      override fun newArray(size: Int) = arrayOfNulls<Geocode>(size)
    }
  }

  override fun describeContents(): Int = 0

  override fun writeToParcel(dest: Parcel, flags: Int) {
    with(dest) {
      writeString(streetNumber)
      writeString(street)
      writeString(city)
      writeString(province)
      writeString(postalCode)
      writeString(country)
      writeDouble(latitude)
      writeDouble(longitude)
      // Presence flag: 0 means no warning, while 1 means the enum name follows, which valueOf
      // turns back into the constant.
      if (warning == null) {
        writeInt(0)
      } else {
        writeInt(1)
        writeString(warning.name)
      }
      writeString(editRadius)
    }
  }
}

/*
 * Holds a latitude and longitude pair that can be passed through an Android Parcel.
 */
package ca.lorsazo.customer.model

import android.os.Parcel
import android.os.Parcelable

import ca.lorsazo.customer.extras.extensions.KParcelable

import kotlin.jvm.JvmField

data class Coordinates(
  val latitude: Double,
  val longitude: Double
) : KParcelable {
  companion object {
    @JvmField
    val CREATOR = object : Parcelable.Creator<Coordinates> {
      override fun createFromParcel(source: Parcel) = Coordinates(source)
      override fun newArray(size: Int) = arrayOfNulls<Coordinates>(size)
    }
  }

  /**
   * Arguments are evaluated left to right, so the first double read becomes latitude, which
   * matches the write order; reordering either side swaps the values silently.
   */
  constructor(parcel: Parcel) : this(parcel.readDouble(), parcel.readDouble())

  override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
    writeDouble(latitude)
    writeDouble(longitude)
    Unit
  }
}

/*
 * Parcelable holder for a restaurant search plus a hero tiles flag, which defaults to true. The
 * parcel constructor and writeToParcel must use the same field order, with the search first and
 * then the boolean, or reading back will misalign.
 */
package ca.lorsazo.customer.view

import android.os.Parcel
import android.os.Parcelable

import ca.lorsazo.customer.extras.extensions.KParcelable
import ca.lorsazo.customer.extras.extensions.readBooleanCompat
import ca.lorsazo.customer.extras.extensions.writeBooleanCompat
import ca.lorsazo.customer.model.RestaurantSearch

data class CuisineParams(
    val cuisineSearch: RestaurantSearch,
    val heroTiles: Boolean = true
) : KParcelable {

  constructor(parcel: Parcel) : this(
      RestaurantSearch.CREATOR.createFromParcel(parcel),
      parcel.readBooleanCompat()
  )

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    cuisineSearch.writeToParcel(parcel, flags)
    parcel.writeBooleanCompat(heroTiles)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<CuisineParams> = object : Parcelable.Creator<CuisineParams> {
      override fun createFromParcel(source: Parcel): CuisineParams = CuisineParams(source)

      override fun newArray(size: Int): Array<CuisineParams?> = arrayOfNulls(size)
    }
  }
}

/*
 * Holds one custom tax entry (name, price category, rate) and copies it to and from an Android
 * Parcel by hand. writeToParcel and CREATOR must use the same field order: name, then the
 * category's enum name as a string, then the rate.
 */
package ca.lorsazo.customer.features.restaurants.model

import android.os.Parcel
import android.os.Parcelable

data class RestaurantCustomTax(
  val name: String,
  val priceCategory: RestaurantCustomTaxType,
  val taxRate: Double
) : Parcelable {
  override fun describeContents() = 0

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(name)
    parcel.writeString(priceCategory.name)
    parcel.writeDouble(taxRate)
  }

  companion object {
    @JvmField
    val CREATOR = object : Parcelable.Creator<RestaurantCustomTax> {
      override fun createFromParcel(parcel: Parcel) =
        RestaurantCustomTax(
          name = parcel.readString()!!,
          priceCategory = RestaurantCustomTaxType.valueOf(parcel.readString()!!),
          taxRate = parcel.readDouble(),
        )

      override fun newArray(size: Int) = arrayOfNulls<RestaurantCustomTax>(size)
    }
  }
}

/*
 * Makes an offer record passable through an Android Parcel: writeToParcel flattens the fields in a
 * fixed order, and the companion CREATOR reads them back in that same order. Each nullable number
 * or enum is preceded by an int flag, 0 for null and 1 for present, while nullable strings are
 * written directly.
 */
package ca.lorsazo.customer.features.restaurantoffers.model

import android.os.Parcel
import android.os.Parcelable

data class RfoOffers(
  val offerId: String,
  val restaurantId: String,
  val offerType: RfoOfferType?,
  val orderMinimum: Long?,
  val menuItemId: String?,
  val menuItemName: String?,
  val minimumSubtotal: Long?,
  val points: Int?,
  val bannerText: String?,
) : Parcelable {

  companion object {
    @JvmField val CREATOR: Parcelable.Creator<RfoOffers> = object : Parcelable.Creator<RfoOffers> {
  override fun createFromParcel(parcel: Parcel): RfoOffers {
    // Reads must follow writeToParcel's order exactly, since reordering either side shifts every
    // later field. offerId and restaurantId are asserted non-null here.
    return RfoOffers(
        offerId = parcel.readString()!!,
        restaurantId = parcel.readString()!!,
        offerType = if (parcel.readInt() == 0) null else RfoOfferType.valueOf(parcel.readString()!!),
        orderMinimum = if (parcel.readInt() == 0) null else parcel.readLong(),
        menuItemId = parcel.readString(),
        menuItemName = parcel.readString(),
        minimumSubtotal = if (parcel.readInt() == 0) null else parcel.readLong(),
        points = if (parcel.readInt() == 0) null else parcel.readInt(),
        bannerText = parcel.readString(),
    )
  }

  override fun newArray(size: Int): Array<RfoOffers?> = arrayOfNulls(size)
}
  }

  override fun describeContents(): Int = 0

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(offerId)
    parcel.writeString(restaurantId)
    if (offerType == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      // The enum is stored by name and restored with valueOf, so a name the reading side's
      // RfoOfferType lacks makes valueOf throw.
      parcel.writeString(offerType.name)
    }
    if (orderMinimum == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      parcel.writeLong(orderMinimum)
    }
    parcel.writeString(menuItemId)
    parcel.writeString(menuItemName)
    if (minimumSubtotal == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      parcel.writeLong(minimumSubtotal)
    }
    if (points == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      parcel.writeInt(points)
    }
    parcel.writeString(bannerText)
  }
}

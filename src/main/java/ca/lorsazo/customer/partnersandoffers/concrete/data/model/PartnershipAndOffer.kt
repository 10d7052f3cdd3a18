/*
 * Holds one partner entry (id, an Int logo, title, description, detail URL) plus a mutable display
 * name and linked flag, and flattens it into an Android Parcel. createFromParcel rebuilds it by
 * reading the values in the same order they were written.
 */
package ca.lorsazo.customer.partnersandoffers.concrete.data.model

import android.os.Parcel
import android.os.Parcelable

data class PartnershipAndOffer(
  val partnerId: String,
  val partnerLogo: Int,
  val partnerTitle: String,
  val partnerDescription: String,
  var linkedAccountDisplayName: String?,
  val partnerDetailUrl: String,
  var alreadyLinked: Boolean
) : Parcelable {
  override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
    writeString(partnerId)
    writeInt(partnerLogo)
    writeString(partnerTitle)
    writeString(partnerDescription)
    writeString(linkedAccountDisplayName)
    writeString(partnerDetailUrl)
    // The Boolean is stored as 1 or 0 and read back as true for any nonzero value.
    writeInt(if (alreadyLinked) 1 else 0)
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object CREATOR : Parcelable.Creator<PartnershipAndOffer> {
    /**
     * Each read follows the write order. The four required strings use !!, so a null in the parcel
     * throws, while linkedAccountDisplayName may come back null.
     */
    override fun createFromParcel(parcel: Parcel) = PartnershipAndOffer(parcel.run {
      readString()!!
    }, parcel.run {
      readInt()
    }, parcel.run {
      readString()!!
    }, parcel.run {
      readString()!!
    }, parcel.run {
      readString()
    }, parcel.run {
      readString()!!
    }, parcel.run {
      readInt() != 0
    })

    override fun newArray(size: Int) = arrayOfNulls<PartnershipAndOffer>(size)
  }
}

/*
 * Request body with a card's bin and an optional masked number, serialised by Moshi under the same
 * JSON names and passable through an Android Parcel.
 */
package ca.lorsazo.customer.partnersandoffers.concrete.data.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LinkCardRequestBody(
  @Json(name = "bin")
  val bin: String,

  @Json(name = "maskedCardNumber")
  val maskedCardNumber: String?
) : Parcelable {
  /**
   * Fields are written in constructor order; createFromParcel must read them in that same order.
   */
  override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
    writeString(bin)
    writeString(maskedCardNumber)
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object CREATOR : Parcelable.Creator<LinkCardRequestBody> {
    override fun createFromParcel(parcel: Parcel) = LinkCardRequestBody(parcel.run {
      // bin is non-null, so a null in the parcel throws here.
      readString()!!
    }, parcel.run {
      readString()
    })

    override fun newArray(size: Int) = arrayOfNulls<LinkCardRequestBody>(size)
  }
}

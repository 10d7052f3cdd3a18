/*
 * Holds five optional text fields describing the device's mobile network, serialized by kotlinx
 * under matching key names and passed between Android components as a Parcelable. The parcel
 * writer and reader below depend on one shared field order.
 */
package com.garsatia.core.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class NetworkInfo(
    @SerialName("networkCountry")
    val networkCountry: String?,
    @SerialName("networkType")
    val networkType: String?,
    @SerialName("networkOperatorId")
    val networkOperatorId: String?,
    @SerialName("networkOperatorName")
    val networkOperatorName: String?,
    @SerialName("phoneType")
    val phoneType: String?
) : Parcelable {
  /**
   * Writes the fields in constructor order; createFromParcel reads them back by position, so both
   * lists must change together.
   */
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(networkCountry)
    parcel.writeString(networkType)
    parcel.writeString(networkOperatorId)
    parcel.writeString(networkOperatorName)
    parcel.writeString(phoneType)
  }

  /**
   * Zero means the contents hold no file descriptors.
   */
  override fun describeContents() =
      0

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<NetworkInfo> =
      object : Parcelable.Creator<NetworkInfo> {
        // Reads the strings in the order they were written, and null fields come back as null.
        override fun createFromParcel(parcel: Parcel): NetworkInfo {
          return NetworkInfo(parcel.readString(), parcel.readString(), parcel.readString(),
              parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<NetworkInfo?> {
          return arrayOfNulls(size)
        }
      }
  }
}

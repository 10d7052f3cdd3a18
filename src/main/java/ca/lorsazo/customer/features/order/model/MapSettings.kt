/*
 * Carries three integer map settings. Moshi can read them from JSON because of the JsonClass
 * annotation, and Android can pass them in a Parcel. writeToParcel and createFromParcel must keep
 * the same field order.
 */
package ca.lorsazo.customer.features.order.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MapSettings(
  val locationServerSendsSeconds: Int,
  val maximumSpeedBeforeTeleport: Int,
  val noRequestsGate: Int,
) : Parcelable {

  override fun describeContents() = 0

  override fun writeToParcel(dest: Parcel, flags: Int) {
    // The three ints carry no tags. If two writes were swapped, the values would come back swapped
    // on read without any error.
    dest.writeInt(locationServerSendsSeconds)
    dest.writeInt(maximumSpeedBeforeTeleport)
    dest.writeInt(noRequestsGate)
  }

  companion object CREATOR : Parcelable.Creator<MapSettings> {
    override fun createFromParcel(parcel: Parcel): MapSettings =
      MapSettings(
        locationServerSendsSeconds = parcel.readInt(),
        maximumSpeedBeforeTeleport = parcel.readInt(),
        noRequestsGate = parcel.readInt()
      )

    override fun newArray(size: Int): Array<MapSettings?> {
      return arrayOfNulls(size)
    }
  }
}

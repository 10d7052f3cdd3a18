/*
 * Identifies a courier by id and name, and lets the value be written to and rebuilt from an
 * Android Parcel.
 */
package ca.lorsazo.customer.model

import android.os.Parcel
import android.os.Parcelable
import ca.lorsazo.customer.extras.extensions.KParcelable
import ca.lorsazo.customer.extras.extensions.readNonNullString
import kotlin.jvm.JvmField

data class AssignedCourier(
    val courierId: String,
    val name: String
) : KParcelable {

  /**
   * Reads the fields in the same order writeToParcel writes them, and changing the order on one
   * side would swap id and name.
   */
  constructor(parcel: Parcel) : this(parcel.readNonNullString(), parcel.readNonNullString())

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(courierId)
    parcel.writeString(name)
  }

  companion object {
    /**
     * JvmField exposes CREATOR as a static field, which is where Android looks for a Parcelable's
     * creator.
     */
    @JvmField
    val CREATOR: Parcelable.Creator<AssignedCourier> = object : Parcelable.Creator<AssignedCourier> {
      override fun createFromParcel(source: Parcel): AssignedCourier = AssignedCourier(source)

      override fun newArray(size: Int): Array<AssignedCourier?> = arrayOfNulls(size)
    }
  }
}

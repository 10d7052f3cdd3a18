/*
 * Holds one named tax or fee amount, read from JSON by Moshi and passed as a Parcelable; the
 * Parcel constructor must read the fields in exactly the order writeToParcel writes them.
 */
package ca.lorsazo.customer.cart.api.domain.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TaxesAndFees(
  val name: String = "",
  val description: String? = null,
  val appliedValue: Long = -1L,
  val regularValue: Long? = null,
): Parcelable {

  /**
   * A null name in the parcel becomes an empty string, and regularValue goes through readValue so
   * that a written null stays null.
   */
  constructor(parcel: Parcel) : this(
    parcel.readString() ?: "",
    parcel.readString(),
    parcel.readLong(),
    parcel.readValue(Long::class.java.classLoader) as? Long
  )

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(name)
    parcel.writeString(description)
    parcel.writeLong(appliedValue)
    parcel.writeValue(regularValue)
  }

  override fun describeContents(): Int = 0

  companion object CREATOR : Parcelable.Creator<TaxesAndFees> {
    override fun createFromParcel(parcel: Parcel): TaxesAndFees {
      return TaxesAndFees(parcel)
    }

    override fun newArray(size: Int): Array<TaxesAndFees?> {
      return arrayOfNulls(size)
    }
  }
}

/*
 * Groups a titled total with its TaxesAndFees entries, read from JSON by Moshi and parcelled field
 * by field in the same order by writeToParcel and the Parcel constructor.
 */
package ca.lorsazo.customer.cart.api.domain.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TaxesAndFeesDetails(
  val title: String = "",
  val taxAndFeeTotal: Long = -1L,
  val taxesAndFees: List<TaxesAndFees> = emptyList()
) : Parcelable {

  /**
   * Each list entry is rebuilt through the TaxesAndFees CREATOR, and a null list read from the
   * parcel becomes an empty list.
   */
  constructor(parcel: Parcel) : this(
    parcel.readString() ?: "",
    parcel.readLong(),
    parcel.createTypedArrayList(TaxesAndFees) ?: emptyList()
  )

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(title)
    parcel.writeLong(taxAndFeeTotal)
    parcel.writeTypedList(taxesAndFees)
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object CREATOR : Parcelable.Creator<TaxesAndFeesDetails> {
    override fun createFromParcel(parcel: Parcel): TaxesAndFeesDetails {
      return TaxesAndFeesDetails(parcel)
    }

    override fun newArray(size: Int): Array<TaxesAndFeesDetails?> {
      return arrayOfNulls(size)
    }
  }

}

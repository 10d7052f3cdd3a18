/*
 * Holds savings offers with their total value and applied-offer count. Moshi reads and writes it
 * as JSON through its generated adapter. It also travels between Android components as a
 * Parcelable, whose hand-written writer and Creator must stay in step.
 */
package ca.lorsazo.customer.cart.api.domain.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.parcelableCreator

@JsonClass(generateAdapter = true)
data class HighlightSavingsDetails(
    @Json(name = "highlightSavings") val highlightSavings: List<SavingsOffer> = emptyList(),
    @Json(name = "totalSavingsValue") val totalSavingsValue: Long = 0L,
    @Json(name = "offersApplied") val offersApplied: Int = 0,
) : Parcelable {
    /**
     * Field order here is the parcel format. Creator reads the size, the offers, the long and then
     * the int in exactly this sequence, so any reordering must change both sides.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // List size first, then each offer
        parcel.writeInt(highlightSavings.size)
        highlightSavings.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeLong(this.totalSavingsValue)
        parcel.writeInt(this.offersApplied)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<HighlightSavingsDetails> {
        override fun createFromParcel(parcel: Parcel): HighlightSavingsDetails {
            // A size of zero gives an empty list. Each offer reads its own data before the two
            // totals are read.
            val size = parcel.readInt()
            val highlightSavings = ArrayList<SavingsOffer>(size).apply {
                repeat(size) {
                    add(parcelableCreator<SavingsOffer>().createFromParcel(parcel))
                }
            }
            return HighlightSavingsDetails(
                highlightSavings,
                parcel.readLong(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<HighlightSavingsDetails?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HighlightSavingsDetails> = Creator()
    }
}

/*
 * Holds savings keyed by a string and carries them across Android Parcels. writeToParcel writes
 * the entry count and then key/value pairs in map iteration order. Creator reads the same count
 * and pairs back, in the same order.
 */
package ca.lorsazo.customer.features.payment.model

import android.os.Parcel
import android.os.Parcelable

import java.util.LinkedHashMap

class PriceDetails(val savings: Map<String, Saving>) : Parcelable {

    class Creator : Parcelable.Creator<PriceDetails> {
        override fun createFromParcel(source: Parcel): PriceDetails {
            val size: Int = source.readInt()
            // A LinkedHashMap keeps the parcel's entry order. The types are nullable because
            // readString and readParcelable may return null.
            val savings = LinkedHashMap<String?, Saving?>(size)
            repeat(size) {
                val key: String? = source.readString()
                // The class loader passed here lets the Saving written by writeParcelable be
                // rebuilt.
                val value: Saving? = source.readParcelable(PriceDetails::class.java.classLoader)
                savings[key] = value
            }
            // Entries are kept exactly as read from the parcel.
            @Suppress("UNCHECKED_CAST")
            return PriceDetails(savings as Map<String, Saving>)
        }

        override fun newArray(size: Int): Array<PriceDetails?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PriceDetails> = Creator()
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(savings.size)
        savings.forEach { entry ->
            dest.writeString(entry.key)
            // Each value is written right after its key; the Creator reads them back as one string
            // followed by one parcelable per entry.
            dest.writeParcelable(entry.value, flags)
        }
    }
}

/*
 * Holds a missing-items order preview's currency, optional total and subtotal, line items and
 * taxes, and flattens it to and from an Android Parcel. A Parcel has no field names, so
 * writeToParcel and the Parcel constructor must handle fields in the same order. CREATOR is what
 * Android uses to rebuild the object.
 */
package ca.lorsazo.customer.model.`in`

import android.os.Parcel
import android.os.Parcelable

import arrow.core.Option

import ca.lorsazo.customer.extras.extensions.KParcelable
import ca.lorsazo.customer.extras.extensions.readListOf
import ca.lorsazo.customer.extras.extensions.readNonNullString
import ca.lorsazo.customer.extras.extensions.readOption
import ca.lorsazo.customer.extras.extensions.writeOption

data class MissingItemsOrderPreview(
    val currency: String,
    val total: Option<Int>,
    val subtotal: Option<Int>,
    val lineItems: List<MissingItemsOrderPreviewLineItem>,
    val taxes: List<MissingItemsOrderPreviewTaxItem>,
) : KParcelable {
    /**
     * Reads fields in exactly the order writeToParcel writes them. Each Option<Int> uses a
     * matching readOption/writeOption pair.
     */
    constructor(parcel: Parcel) : this(
        parcel.readNonNullString(),
        parcel.readOption { readInt() },
        parcel.readOption { readInt() },
        parcel.readListOf(MissingItemsOrderPreviewLineItem.CREATOR),
        parcel.readListOf(MissingItemsOrderPreviewTaxItem.CREATOR),
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
        writeString(currency)
        writeOption(total) { writeInt(it) }
        writeOption(subtotal) { writeInt(it) }
        // The lists are read back with each item type's CREATOR, so both item types must be
        // Parcelable.
        writeTypedList(lineItems)
        writeTypedList(taxes)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MissingItemsOrderPreview> =
            object : Parcelable.Creator<MissingItemsOrderPreview> {
                override fun createFromParcel(source: Parcel): MissingItemsOrderPreview =
                    MissingItemsOrderPreview(source)

                // Android calls newArray to allocate an array of empty slots for a batch.
                override fun newArray(size: Int): Array<MissingItemsOrderPreview?> = arrayOfNulls(size)
            }
    }
}

/*
 * Holds one line item of a missing-items order preview and lets it cross an Android Parcel.
 * Optional values are kept as Arrow Option. writeToParcel and the Parcel constructor must handle
 * the fields in the same order: id, total, quantity, type, optionGroup, optionItem. CREATOR is the
 * entry point Android uses to rebuild items, including arrays of them.
 */
package ca.lorsazo.customer.model.`in`

import android.os.Parcel
import android.os.Parcelable
import arrow.core.Option
import ca.lorsazo.customer.extras.extensions.KParcelable
import ca.lorsazo.customer.extras.extensions.readNonNullString
import ca.lorsazo.customer.extras.extensions.readOption
import ca.lorsazo.customer.extras.extensions.writeEnum
import ca.lorsazo.customer.extras.extensions.writeOption
import ca.lorsazo.customer.model.out.LineItemType

/**
 * Parcelable line item of a missing items order preview.
 */
data class MissingItemsOrderPreviewLineItem(val id: String,
                                            val total: Option<Int>,
                                            val quantity: Int,
                                            val type: LineItemType,
                                            val optionGroup: Option<String>,
                                            val optionItem: Option<String>) : KParcelable {

    /**
     * Each read here must mirror the matching write in writeToParcel. One field out of order
     * shifts every read that follows it.
     */
    constructor(parcel: Parcel) : this(
            parcel.readNonNullString(),
            parcel.readOption {
                // Inside readOption the receiver is the parcel, so readInt reads the wrapped
                // total.
                readInt()
            },
            parcel.readInt(),
            LineItemType.values()[parcel.readInt()],
            parcel.readOption {
                readNonNullString()
            },
            parcel.readOption {
                readNonNullString()
            })

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeOption(total) {
            writeInt(it)
        }
        parcel.writeInt(quantity)
        // The constructor reads type back as an int index into LineItemType.values(). The order of
        // the enum constants must therefore match between the app that writes the parcel and the
        // app that reads it.
        parcel.writeEnum(type)
        parcel.writeOption(optionGroup) {
            writeString(it)
        }
        parcel.writeOption(optionItem) {
            writeString(it)
        }
    }

    companion object {

        @JvmField
        @Suppress("unused")
        val CREATOR = object : Parcelable.Creator<MissingItemsOrderPreviewLineItem> {
            override fun createFromParcel(source: Parcel): MissingItemsOrderPreviewLineItem = MissingItemsOrderPreviewLineItem(source)
            // Android fills the array after it is created, so each slot starts as null.
            override fun newArray(size: Int): Array<MissingItemsOrderPreviewLineItem?> = arrayOfNulls(size)
        }
    }

}

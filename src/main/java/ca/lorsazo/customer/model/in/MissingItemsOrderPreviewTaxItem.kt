/*
 * Holds one tax line of a missing-items order preview, a Tax kind with an optional integer amount,
 * and moves it through Android Parcels. writeToParcel writes the enum and then the Option, the
 * secondary constructor reads them back in that same order, and CREATOR hands every parcel read to
 * that constructor.
 */
package ca.lorsazo.customer.model.`in`

import android.os.Parcel
import android.os.Parcelable

import arrow.core.Option

import ca.lorsazo.customer.extras.extensions.KParcelable
import ca.lorsazo.customer.extras.extensions.readOption
import ca.lorsazo.customer.extras.extensions.writeEnum
import ca.lorsazo.customer.extras.extensions.writeOption
import ca.lorsazo.customer.features.order.model.Tax

data class MissingItemsOrderPreviewTaxItem(val type: Tax, val value: Option<Int>) :
    KParcelable {

    /**
     * Reads the enum back as an int index into Tax.values(), so the Tax constant order must match
     * between writing and reading.
     */
    constructor(parcel: Parcel) : this(
        Tax.values()[parcel.readInt()],
        parcel.readOption { readInt() }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeEnum(type)
        parcel.writeOption(value) { writeInt(it) }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<MissingItemsOrderPreviewTaxItem> =
            object : Parcelable.Creator<MissingItemsOrderPreviewTaxItem> {
                override fun createFromParcel(source: Parcel): MissingItemsOrderPreviewTaxItem =
                    MissingItemsOrderPreviewTaxItem(source)

                override fun newArray(size: Int): Array<MissingItemsOrderPreviewTaxItem?> =
                    arrayOfNulls(size)
            }

    }
}

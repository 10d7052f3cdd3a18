/*
 * Describes one chosen option of an order item, linked to that item by parentItemId, and makes it
 * Parcelable. It is written and read as part of its parent item's parcel, and the constructor and
 * writeToParcel must keep the same field order.
 */
package ca.lorsazo.customer.model

import android.os.Parcel
import android.os.Parcelable

import arrow.core.Option

import ca.lorsazo.customer.extras.extensions.KParcelable
import ca.lorsazo.customer.extras.extensions.readNonNullString
import ca.lorsazo.customer.extras.extensions.readOption
import ca.lorsazo.customer.extras.extensions.writeOption

data class MissingItemsOrderItemOption(
    val parentItemId: String,
    val group: String,
    val name: String,
    val quantity: Int,
    val notes: Option<String>,
    val optionId: Option<String> = Option.empty()
) : KParcelable {

    /**
     * Reads in the same sequence writeToParcel writes; notes comes before optionId, and swapping
     * them would silently exchange their values.
     */
    constructor(parcel: Parcel) : this(
        parentItemId = parcel.readNonNullString(),
        group = parcel.readNonNullString(),
        name = parcel.readNonNullString(),
        quantity = parcel.readInt(),
        notes = parcel.readOption { readNonNullString() },
        optionId = parcel.readOption { readNonNullString() }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(parentItemId)
        parcel.writeString(group)
        parcel.writeString(name)
        parcel.writeInt(quantity)
        parcel.writeOption(notes) { writeString(it) }
        parcel.writeOption(optionId) { writeString(it) }
    }

    /**
     * Zero declares that the parcel holds no file descriptors.
     */
    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MissingItemsOrderItemOption> = object : Parcelable.Creator<MissingItemsOrderItemOption> {
            override fun createFromParcel(source: Parcel): MissingItemsOrderItemOption = MissingItemsOrderItemOption(source)
            override fun newArray(size: Int): Array<MissingItemsOrderItemOption?> = arrayOfNulls(size)
        }
    }
}

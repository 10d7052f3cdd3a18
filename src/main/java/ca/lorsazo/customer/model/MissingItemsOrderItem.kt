/*
 * Holds one order line (id, quantity, name, optional instructions and notes, its options and a
 * request id) and makes it Parcelable. The secondary constructor and writeToParcel form a matched
 * pair: one writes the fields in sequence, and the other reads them back through CREATOR.
 */
package ca.lorsazo.customer.model

import android.os.Parcel
import android.os.Parcelable

import arrow.core.Option

import ca.lorsazo.customer.extras.extensions.KParcelable
import ca.lorsazo.customer.extras.extensions.readListOf
import ca.lorsazo.customer.extras.extensions.readNonNullString
import ca.lorsazo.customer.extras.extensions.readOption
import ca.lorsazo.customer.extras.extensions.writeOption

data class MissingItemsOrderItem(
    val id: String,
    val quantity: Int,
    val name: String,
    val instructions: Option<String>,
    val options: List<MissingItemsOrderItemOption>,
    val notes: Option<String>,
    val requestId: String
) : KParcelable {

    /**
     * Reads the fields in exactly the order writeToParcel writes them. A field added or reordered
     * on only one side shifts every later value into the wrong property.
     */
    constructor(parcel: Parcel) : this(
        id = parcel.readNonNullString(),
        quantity = parcel.readInt(),
        name = parcel.readNonNullString(),
        instructions = parcel.readOption { readNonNullString() },
        options = parcel.readListOf(MissingItemsOrderItemOption.CREATOR),
        notes = parcel.readOption { readNonNullString() },
        requestId = parcel.readNonNullString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeInt(quantity)
        parcel.writeString(name)
        parcel.writeOption(instructions) { writeString(it) }
        // Each option is written by its own writeToParcel and read back with
        // MissingItemsOrderItemOption.CREATOR, so a change to that class's layout changes this one
        // too.
        parcel.writeTypedList(options)
        parcel.writeOption(notes) { writeString(it) }
        parcel.writeString(requestId)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MissingItemsOrderItem> = object : Parcelable.Creator<MissingItemsOrderItem> {
            override fun createFromParcel(source: Parcel): MissingItemsOrderItem = MissingItemsOrderItem(source)
            override fun newArray(size: Int): Array<MissingItemsOrderItem?> = arrayOfNulls(size)
        }
    }
}

/*
 * Carries one option of an order item and lets it cross Android process or component boundaries as
 * a Parcel. writeToParcel writes the six fields in a fixed order. Creator reads them back in that
 * same order, and the platform finds Creator through CREATOR.
 */
package ca.lorsazo.customer.features.restaurantdetails.model

import android.os.Parcel
import android.os.Parcelable

data class MissingItemsOrderItemOption(
    val parentItemId: String,
    val group: String,
    val name: String,
    val quantity: Int,
    val notes: String?,
    val optionId: String? = null
) : Parcelable {

    /**
     * The order of writes must match the order of reads in createFromParcel, because swapping two
     * strings would silently swap their values.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(parentItemId)
            writeString(group)
            writeString(name)
            writeInt(quantity)
            writeString(notes)
            writeString(optionId)
        }
    }

    override fun describeContents() = 0

    class Creator : Parcelable.Creator<MissingItemsOrderItemOption> {
        override fun createFromParcel(parcel: Parcel): MissingItemsOrderItemOption {
            // The first three reads are non-null asserted, so a parcel with null in those slots
            // throws instead of building an object.
            return MissingItemsOrderItemOption(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<MissingItemsOrderItemOption?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MissingItemsOrderItemOption> = Creator()
    }
}

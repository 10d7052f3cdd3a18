/*
 * Carries one missing-items preview line across Android parcels. writeToParcel and
 * Creator.createFromParcel must handle the fields in the same order, because a parcel holds no
 * names. The enum type travels as its name and is restored with valueOf.
 */
package ca.lorsazo.customer.features.restaurantdetails.model

import android.os.Parcel
import android.os.Parcelable

import ca.lorsazo.customer.features.other.model.LineItemType

data class MissingItemsOrderPreviewLineItem(
    val id: String,
    val total: Int?,
    val quantity: Int,
    val type: LineItemType,
    val optionGroup: String?,
    val optionItem: String?
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        // A 0/1 flag precedes the optional total
        if (total == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(total)
        }
        parcel.writeInt(quantity)
        // valueOf in the Creator throws if this name no longer matches a LineItemType constant.
        parcel.writeString(type.name)
        parcel.writeString(optionGroup)
        parcel.writeString(optionItem)
    }

    class Creator : Parcelable.Creator<MissingItemsOrderPreviewLineItem> {

        /**
         * Reads the fields in exact write order; the total expression always consumes the flag
         * int, and reads a second int only when the flag is nonzero. For example, a null total
         * takes up one int, [0], while a total of 5 takes up two, [1, 5].
         */
        override fun createFromParcel(parcel: Parcel): MissingItemsOrderPreviewLineItem =
            MissingItemsOrderPreviewLineItem(
                id = parcel.readString()!!,
                total = if (parcel.readInt() == 0) null else parcel.readInt(),
                quantity = parcel.readInt(),
                type = LineItemType.valueOf(parcel.readString()!!),
                optionGroup = parcel.readString(),
                optionItem = parcel.readString()
            )

        override fun newArray(size: Int): Array<MissingItemsOrderPreviewLineItem?> =
            arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MissingItemsOrderPreviewLineItem> = Creator()
    }
}

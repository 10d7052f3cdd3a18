/*
 * Describes one purchased line item and makes it Parcelable: nullable identifiers and text,
 * integer amount and quantity fields, and an optional list of ItemOption values. writeToParcel and
 * the Creator share one field order, which ends with the option list encoded as a presence flag, a
 * count and each option as a nested Parcelable. equals is written out by hand and compares all ten
 * properties.
 */
package com.lorretor.lorsazo_android.api.response

import android.os.Parcel
import android.os.Parcelable
import ca.lorsazo.customer.shim.restaurant.ItemOption

data class PurchaseItem(
    val id: String?,
    val name: String?,
    val subtotal: Int,
    val totalDiscounts: Long,
    val total: Long,
    val priceEach: Long,
    val menuItemId: String?,
    val quantity: Long,
    val specialInstructions: String?,
    val options: List<ItemOption>?
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PurchaseItem> = Creator()
    }

    class Creator : Parcelable.Creator<PurchaseItem> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): PurchaseItem =
            PurchaseItem(
                parcel.readString(), parcel.readString(), parcel.readInt(),
                parcel.readLong(), parcel.readLong(), parcel.readLong(),
                parcel.readString(), parcel.readLong(), parcel.readString(),
                if (parcel.readInt() == 0) { null } else {
                    // This branch runs only when the flag is nonzero, and the size tells how many
                    // options to read, so an empty list round-trips as flag 1 then size 0 rather
                    // than as null.
                    val size = parcel.readInt()
                    val result = ArrayList<ItemOption?>(size)
                    repeat(size) {
                        // Uses this class's class loader to resolve the ItemOption type written by
                        // writeParcelable.
                        result.add(parcel.readParcelable(PurchaseItem::class.java.classLoader))
                    }
                    result as List<ItemOption>
                }
            )

        override fun newArray(size: Int): Array<PurchaseItem?> = arrayOfNulls(size)

    }

    /**
     * Because equals is declared explicitly, the data class still generates hashCode from the same
     * ten properties, so items that are equal here also hash alike.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as PurchaseItem

        if (subtotal != other.subtotal) return false
        if (totalDiscounts != other.totalDiscounts) return false
        if (total != other.total) return false
        if (priceEach != other.priceEach) return false
        if (quantity != other.quantity) return false
        if (id != other.id) return false
        if (name != other.name) return false
        if (menuItemId != other.menuItemId) return false
        if (specialInstructions != other.specialInstructions) return false
        if (options != other.options) return false

        return true
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(name)
        out.writeInt(subtotal)
        out.writeLong(totalDiscounts)
        out.writeLong(total)
        out.writeLong(priceEach)
        out.writeString(menuItemId)
        out.writeLong(quantity)
        out.writeString(specialInstructions)
        // The local copy lets the null check smart-cast the list for the size and forEach calls.
        val options = options
        if (options == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(options.size)
            options.forEach { option -> out.writeParcelable(option, flags) }
        }
    }
}

/*
 * Holds one customization of an order item as a per-unit price, a group name, an item name and a
 * quantity. It can be flattened into an Android Parcel and rebuilt from one through CREATOR, or
 * converted to OrderItem.ItemOption. The Parcel constructor and writeToParcel must keep the same
 * field order.
 */
package ca.lorsazo.customer.model

import android.os.Parcel
import android.os.Parcelable
import ca.lorsazo.customer.extras.extensions.KParcelable
import ca.lorsazo.customer.extras.extensions.readNonNullString
import com.lorretor.lorsazo_android.model.OrderItem

/** Describes a customization selected for an [OrderItem]. */
data class ItemOption(var priceEach: Int, var optionGroup: String, var optionItem: String, var quantity: Int) : KParcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ItemOption> = object : Parcelable.Creator<ItemOption> {
            override fun createFromParcel(source: Parcel): ItemOption = ItemOption(source)

            override fun newArray(size: Int): Array<ItemOption?> = arrayOfNulls(size)
        }
    }

    /**
     * Reads int, string, string, int, which is the order writeToParcel writes; reordering one side
     * alone would shift every later field.
     */
    constructor(parcel: Parcel) : this(parcel.readInt(), parcel.readNonNullString(), parcel.readNonNullString(), parcel.readInt())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(priceEach)
        parcel.writeString(optionGroup)
        parcel.writeString(optionItem)
        parcel.writeInt(quantity)
    }

    fun toJava(): OrderItem.ItemOption {
        // The target constructor takes group, item, quantity and then price, unlike this class's
        // price-first order.
        return OrderItem.ItemOption(optionGroup, optionItem, quantity, priceEach)
    }
}

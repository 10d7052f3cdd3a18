/*
 * Holds one line of an order and passes it between Android components as a Parcelable. An item can
 * be built from a CartItem, from a Parcel, or directly. Each path runs the init block, so an empty
 * id always ends up as the menu item id. writeToParcel and createFromParcel must write and read
 * the fields in the same order, including the flag and count that come before the options.
 */
package ca.lorsazo.customer.features.order.model

import android.os.Parcel
import android.os.Parcelable
import ca.lorsazo.customer.cart.api.domain.model.CartItem
import ca.lorsazo.customer.kotlin.enumValueOfWithDefault
import ca.lorsazo.customer.shim.restaurant.ItemOption
import common.model.PriceCategory

data class OrderItem(
    val menuItemId: String,
    var id: String,
    val name: String,
    val quantity: Int,
    val subtotal: Long,
    val totalDiscounts: Long,
    val options: List<ItemOption>?,
    val specialInstructions: String?,
    val priceEach: Long,
    var total: Long,
    val priceCategory: PriceCategory = PriceCategory.UNKNOWN,
) : Parcelable {

    init {
        // Fall back to the menu item id when no id is given
        id = id.ifEmpty { menuItemId }
    }

    /**
     * Maps a cart item. A null id becomes an empty string, so init then replaces it with
     * menuItemId, and null instructions become an empty string. The category name is handed to
     * enumValueOfWithDefault with UNKNOWN as the default.
     */
    constructor(item: CartItem) : this(
        menuItemId = item.menuItemId,
        id = item.id ?: "",
        name = item.name,
        quantity = item.quantity,
        subtotal = item.subtotal,
        totalDiscounts = item.totalDiscounts,
        options = item.options,
        specialInstructions = item.specialInstructions ?: "",
        priceEach = item.priceEach,
        total = item.total,
        priceCategory = enumValueOfWithDefault(PriceCategory::class.java, item.priceCategory.name, PriceCategory.UNKNOWN)
    )

    /**
     * Null options print as nothing. Each option's own text follows a newline and tab, joined with
     * no separator.
     */
    override fun toString(): String =
        "\n" +
            "menuItemId: $menuItemId, quantity: $quantity, instructions: $specialInstructions\n\t" +
            (options ?: mutableListOf()).joinToString(separator = "") { it.toString() }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(menuItemId)
        out.writeString(this.id)
        out.writeString(name)
        out.writeInt(quantity)
        out.writeLong(subtotal)
        out.writeLong(totalDiscounts)
        // An int flag of 0 for null or 1 for present comes before the count, so the reader can
        // tell a null list from an empty one. For example, two options write 1, 2, then both
        // parcelables.
        if (options == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(options.size)
            options.forEach { itemOption ->
                out.writeParcelable(itemOption, flags)
            }
        }
        out.writeString(specialInstructions)
        out.writeLong(priceEach)
        out.writeLong(total)
        // The category is stored by enum name and read back with valueOf, so the writer and reader
        // need the same constant names.
        out.writeString(priceCategory.name)
    }

    companion object CREATOR : Parcelable.Creator<OrderItem> {
        override fun createFromParcel(parcel: Parcel): OrderItem {
            val menuItemId = parcel.readString()!!
            val id = parcel.readString()!!
            val name = parcel.readString()!!
            val quantity = parcel.readInt()
            val subtotal = parcel.readLong()
            val totalDiscounts = parcel.readLong()
            // The count is read once, when the range is built, and then exactly that many options
            // are read in order.
            val options = if (parcel.readInt() == 0) null else ArrayList<ItemOption>().apply {
                (0 until parcel.readInt()).forEach { _ ->
                    add(parcel.readParcelable<ItemOption>(OrderItem::class.java.classLoader)!!)
                }
            }
            val specialInstructions = parcel.readString()
            val priceEach = parcel.readLong()
            val total = parcel.readLong()
            val priceCategory = PriceCategory.valueOf(parcel.readString()!!)
            return OrderItem(
                menuItemId = menuItemId,
                id = id,
                name = name,
                quantity = quantity,
                subtotal = subtotal,
                totalDiscounts = totalDiscounts,
                options = options,
                specialInstructions = specialInstructions,
                priceEach = priceEach,
                total = total,
                priceCategory = priceCategory,
            )
        }

        override fun newArray(size: Int): Array<OrderItem?> = arrayOfNulls(size)
    }
}

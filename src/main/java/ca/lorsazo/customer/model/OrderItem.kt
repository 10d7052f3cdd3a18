/*
 * Holds one ordered menu item with its quantities, money amounts, options and instructions, and
 * carries it through Android Parcels or converts it to the Java order model. The parcel
 * constructor and writeToParcel are a matched pair: fields are read back in the exact order and
 * types they were written, and CREATOR hands the parcel constructor to the framework.
 */
package ca.lorsazo.customer.model

import android.os.Parcel
import android.os.Parcelable

import ca.lorsazo.customer.extras.extensions.KParcelable
import ca.lorsazo.customer.extras.extensions.readListOf
import ca.lorsazo.customer.extras.extensions.readNonNullString

import com.annimon.stream.Collectors
import com.annimon.stream.Stream

data class OrderItem(
        var menuItemId: String,
        var id: String,
        var name: String,
        var quantity: Int,
        var subtotal: Int,
        var totalDiscounts: Int,
        var options: List<ItemOption>,
        var specialInstructions: String,
        var priceEach: Int,
        var total: Int): KParcelable {

    /**
     * Read order must match writeToParcel exactly; swapping two reads would shift every later
     * field into the wrong property.
     */
    constructor(parcel: Parcel) : this(
        parcel.readNonNullString(),
        parcel.readNonNullString(),
        parcel.readNonNullString(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readListOf(ItemOption.CREATOR),
        parcel.readNonNullString(),
        parcel.readInt(),
        parcel.readInt()
    )

    /**
     * Options are written as a typed list so that readListOf with ItemOption.CREATOR can rebuild
     * them on the reading side.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        parcel.writeString(menuItemId)
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeInt(quantity)
        parcel.writeInt(subtotal)
        parcel.writeInt(totalDiscounts)
        parcel.writeTypedList(options)
        parcel.writeString(specialInstructions)
        parcel.writeInt(priceEach)
        parcel.writeInt(total)
    }


    /**
     * The summary line ends in a newline and tab, so the first option gets the same indent as the
     * rest; two options give "\n...\n\tA\n\tB", and an empty list leaves a trailing "\n\t".
     */
    override fun toString(): String {
        return "\n" +
                "menuItemId: $menuItemId, quantity: $quantity, instructions: $specialInstructions\n\t" +
                Stream.of(options).map { it.toString() }.collect(Collectors.joining("\n\t"))
    }

    /**
     * Int money values widen to Long without loss, each option converts itself, and the price
     * category is always UNKNOWN because this model carries none.
     */
    fun toJava(): com.lorretor.lorsazo_android.model.OrderItem {
        return com.lorretor.lorsazo_android.model.OrderItem(menuItemId,
                id,
                name,
                quantity,
                subtotal.toLong(),
                totalDiscounts.toLong(),
                options.map { it.toJava() },
                specialInstructions,
                priceEach.toLong(),
                total.toLong(),
                common.model.PriceCategory.UNKNOWN)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<OrderItem> {

            override fun createFromParcel(parcel: Parcel) = OrderItem(parcel)
            override fun newArray(size: Int) = arrayOfNulls<OrderItem>(size)

        }
    }

}

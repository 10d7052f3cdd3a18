/*
 * Holds one purchased line item so it can be passed between Android components through a Parcel
 * and turned into the API response type. The secondary constructor reads the fields in the same
 * order that writeToParcel writes them, and CREATOR wraps that constructor. Optional text fields
 * stay as Option values and become nullable only in toJava.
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

data class PurchaseItem(
    val id: Option<String>,
    val name: Option<String>,
    val subtotal: Int,
    val totalDiscounts: Long,
    val total: Long,
    val priceEach: Long,
    val menuItemId: Option<String>,
    val quantity: Long,
    val specialInstructions: Option<String>,
    val options: List<ItemOption>
) : KParcelable {

    companion object {
        /**
         * JvmField makes CREATOR a static field, which the Android framework looks up by name when
         * rebuilding a parcel.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<PurchaseItem> = object : Parcelable.Creator<PurchaseItem> {
            override fun createFromParcel(source: Parcel): PurchaseItem = PurchaseItem(source)

            override fun newArray(size: Int): Array<PurchaseItem?> = arrayOfNulls(size)
        }
    }

    /**
     * Each read must match writeToParcel in order and type. Subtotal is an Int and the other
     * amounts are Long, so reordering or changing a type shifts every later read.
     */
    constructor(parcel: Parcel): this(
        parcel.readOption { parcel.readNonNullString() },
        parcel.readOption { parcel.readNonNullString() },
        parcel.readInt(),
        parcel.readLong(),
        parcel.readLong(),
        parcel.readLong(),
        parcel.readOption { parcel.readNonNullString() },
        parcel.readLong(),
        parcel.readOption { parcel.readNonNullString() },
        parcel.readListOf(ItemOption.CREATOR)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeOption(id) { writeString(it) }
        parcel.writeOption(name) { writeString(it) }
        parcel.writeInt(subtotal)
        parcel.writeLong(totalDiscounts)
        parcel.writeLong(total)
        parcel.writeLong(priceEach)
        parcel.writeOption(menuItemId) { writeString(it) }
        parcel.writeLong(quantity)
        parcel.writeOption(specialInstructions) { writeString(it) }
        // The constructor reads this list back with readListOf and ItemOption.CREATOR.
        parcel.writeTypedList(options)
    }

    /**
     * Empty Options become null, and each option is copied into the shim ItemOption by its four
     * fields.
     */
    fun toJava() =
        com.lorretor.lorsazo_android.api.response.PurchaseItem(
            id.orNull(),
            name.orNull(),
            subtotal,
            totalDiscounts,
            total,
            priceEach,
            menuItemId.orNull(),
            quantity,
            specialInstructions.orNull(),
            options.map { ca.lorsazo.customer.shim.restaurant.ItemOption(it.priceEach, it.optionGroup, it.optionItem, it.quantity) }
        )

}

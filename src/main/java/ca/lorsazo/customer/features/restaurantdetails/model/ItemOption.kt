/*
 * Holds an option's price each, group, item and quantity as mutable properties. Moshi can convert
 * it through its generated adapter, and Android can pass it through a Parcel by way of the nested
 * Creator. It can also be built directly from a cart option.
 */
package ca.lorsazo.customer.features.restaurantdetails.model

import android.os.Parcel
import android.os.Parcelable
import ca.lorsazo.customer.cart.api.domain.model.CartItemOption
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ItemOption(
    var priceEach: Int,
    var optionGroup: String,
    var optionItem: String,
    var quantity: Int
) : Parcelable {
    /**
     * Copies a cart option field by field, converting priceEach with toInt().
     */
    constructor(option: CartItemOption) : this(
        priceEach = option.priceEach.toInt(),
        optionGroup = option.optionGroup,
        optionItem = option.optionItem,
        quantity = option.quantity
    )

    override fun toString(): String {
        return "ItemOption(priceEach=$priceEach, optionGroup=$optionGroup, optionItem=$optionItem, quantity=$quantity)"
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The Creator reads the fields in this exact order, so any change here must be mirrored there.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeInt(priceEach)
            writeString(optionGroup)
            writeString(optionItem)
            writeInt(quantity)
        }
    }

    class Creator : Parcelable.Creator<ItemOption> {
        override fun createFromParcel(parcel: Parcel): ItemOption {
            return ItemOption(
                priceEach = parcel.readInt(),
                optionGroup = parcel.readString()!!,
                optionItem = parcel.readString()!!,
                quantity = parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<ItemOption?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ItemOption> = Creator()
    }
}

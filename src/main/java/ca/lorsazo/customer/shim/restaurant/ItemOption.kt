/*
 * Holds one chosen item option (unit price, group, option name and quantity) and moves it through
 * Android parcels and, via the Moshi adapter its annotation requests, through JSON.
 */
package ca.lorsazo.customer.shim.restaurant

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(
    generateAdapter = true,
)
data class ItemOption(
    var priceEach: Int,
    var optionGroup: String,
    var optionItem: String,
    var quantity: Int
) : Parcelable {
    /**
     * Reads the fields in the exact order writeToParcel writes them; a null string in the parcel
     * fails here with a NullPointerException.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(priceEach)
        parcel.writeString(optionGroup)
        parcel.writeString(optionItem)
        parcel.writeInt(quantity)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ItemOption> {
        override fun createFromParcel(parcel: Parcel): ItemOption {
            return ItemOption(parcel)
        }

        override fun newArray(size: Int): Array<ItemOption?> {
            return arrayOfNulls(size)
        }
    }


}

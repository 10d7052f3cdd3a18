/*
 * Carries one tax line, an enum type with an optional amount, across Android parcels. The write
 * and read sides must keep the same field order.
 */
package ca.lorsazo.customer.features.restaurantdetails.model

import android.os.Parcel
import android.os.Parcelable

import ca.lorsazo.customer.features.order.model.Tax

data class MissingItemsOrderPreviewTaxItem(
    val type: Tax,
    val value: Int?
): Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type.name)

        // A 0/1 flag precedes the optional value
        if (value == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(value)
        }
    }

    class Creator : Parcelable.Creator<MissingItemsOrderPreviewTaxItem> {

        /**
         * The type name is read first, then the flag; a value int follows only when the flag is
         * nonzero. A name that matches no Tax constant makes valueOf throw.
         */
        override fun createFromParcel(parcel: Parcel): MissingItemsOrderPreviewTaxItem =
            MissingItemsOrderPreviewTaxItem(
                type = Tax.valueOf(parcel.readString()!!),
                value = if (parcel.readInt() == 0) null else parcel.readInt()
            )

        override fun newArray(size: Int): Array<MissingItemsOrderPreviewTaxItem?> = arrayOfNulls(size)
    }

    companion object {
        /**
         * CREATOR must be a static field for Android to find it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<MissingItemsOrderPreviewTaxItem> = Creator()
    }
}

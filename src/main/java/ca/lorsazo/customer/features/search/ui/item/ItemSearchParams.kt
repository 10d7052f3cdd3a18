/*
 * Carries the search query through a Parcel, written by hand. writeToParcel writes only the query
 * string, and Creator reads it back in the same order. CREATOR is a JvmField, so the Android
 * framework finds it as a static field.
 */
package ca.lorsazo.customer.features.search.ui.item

import android.os.Parcel
import android.os.Parcelable

data class ItemSearchParams(val query: String) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(query)
    }

    class Creator : Parcelable.Creator<ItemSearchParams> {
        /**
         * readString may return null, and the !! then throws.
         */
        override fun createFromParcel(parcel: Parcel) = ItemSearchParams(
                parcel.readString()!!
        )

        override fun newArray(size: Int) = arrayOfNulls<ItemSearchParams>(size)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<ItemSearchParams> = Creator()
    }
}

/*
 * Carries a search term and a search type between Android components as a Parcelable. It writes
 * the term and then the type's enum name, and reads them back in that same order.
 */
package ca.lorsazo.customer.features.search.model

import android.os.Parcel
import android.os.Parcelable

data class SearchParameters(
    val term: String?,
    val type: SearchType = SearchType.BASIC,
): Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(term)
        parcel.writeString(type.name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SearchParameters> = object : Parcelable.Creator<SearchParameters> {
            override fun createFromParcel(parcel: Parcel): SearchParameters =
                SearchParameters(
                    term = parcel.readString(),
                    type = SearchType.valueOf(parcel.readString()!!)
                )

            override fun newArray(size: Int): Array<SearchParameters?> = arrayOfNulls(size)
        }
    }
}

/*
 * Holds a start and end Int pair that Moshi can parse through its generated adapter and Android
 * can pass through a Parcel.
 */
package ca.lorsazo.customer.features.order.model

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EstimatedTimePadding(
    val start: Int,
    val end: Int
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(start)
        writeInt(end)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EstimatedTimePadding> = object : Parcelable.Creator<EstimatedTimePadding> {
            // Reads start and then end, the same order writeToParcel writes them; if either side's
            // order changes, the two values are silently swapped.
            override fun createFromParcel(source: Parcel): EstimatedTimePadding =
                EstimatedTimePadding(source.readInt(), source.readInt())
            override fun newArray(size: Int): Array<EstimatedTimePadding?> = arrayOfNulls(size)
        }
    }
}

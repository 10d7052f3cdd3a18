/*
 * Holds a tax type label with its total and makes it an Android Parcelable. writeToParcel writes
 * the string and then the long, and the parcel constructor, reached through CREATOR, reads them
 * back in that same order.
 */
package ca.lorsazo.customer.model

import android.os.Parcel
import android.os.Parcelable
import ca.lorsazo.customer.extras.extensions.KParcelable
import ca.lorsazo.customer.extras.extensions.readNonNullString
import kotlin.jvm.JvmField

data class Taxes(val type: String, val total: Long) : KParcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        parcel.writeLong(total)
    }

    /**
     * Reads must follow writeToParcel's order; the type is read with readNonNullString to fill the
     * non-null property.
     */
    constructor(parcel: Parcel) : this(parcel.readNonNullString(), parcel.readLong())

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Taxes> = object : Parcelable.Creator<Taxes> {

            override fun createFromParcel(source: Parcel): Taxes {
                return Taxes(source)
            }

            override fun newArray(size: Int): Array<Taxes?> {
                return arrayOfNulls(size)
            }
        }
    }
}

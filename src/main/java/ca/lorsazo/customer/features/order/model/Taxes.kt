/*
 * Carries a tax type and its total and makes them Parcelable by hand: writeToParcel writes type
 * then total, and the nested Creator reads them back in that same order.
 */
package ca.lorsazo.customer.features.order.model

import android.os.Parcel
import android.os.Parcelable

data class Taxes(
    val type: String,
    val total: Long
) : Parcelable {
    override fun toString(): String {
        return "Taxes(type=$type, total=$total)"
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(type)
            writeLong(total)
        }
    }

    class Creator : Parcelable.Creator<Taxes> {
        override fun createFromParcel(parcel: Parcel): Taxes {
            return Taxes(
                type = parcel.readString()!!,
                total = parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<Taxes?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where the Android Parcelable
         * mechanism looks for it when it rebuilds a Taxes.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<Taxes> = Creator()
    }
}

/*
 * Carries two flags and a first and last name as a Parcelable: writeToParcel packs the fields and
 * CREATOR rebuilds them in the same order.
 */
package ca.lorsazo.customer.features.checkout.ui

import android.os.Parcel
import android.os.Parcelable

data class AlcoholInstructionsParams(
    val isFullNameRequired: Boolean,
    val isFromCheckout: Boolean,
    val firstName: String,
    val lastName: String
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            // Booleans are stored as ints, 1 for true and 0 for false; createFromParcel treats any
            // nonzero value as true.
            writeInt(if (this@AlcoholInstructionsParams.isFullNameRequired) 1 else 0)
            writeInt(if (this@AlcoholInstructionsParams.isFromCheckout) 1 else 0)
            writeString(firstName)
            writeString(lastName)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AlcoholInstructionsParams> {
            // Reads must match the write order exactly. The !! holds because both names are
            // non-null Strings when written.
            override fun createFromParcel(p: Parcel) = p.run {
                AlcoholInstructionsParams(
                    readInt() != 0,
                    readInt() != 0,
                    readString()!!,
                    readString()!!
                )
            }

            override fun newArray(size: Int) = arrayOfNulls<AlcoholInstructionsParams>(size)
        }
    }
}

/*
 * Carries the name, phone and email of an account being edited as a Parcelable, so it can travel
 * in a Bundle or Intent. The secondary constructor, reached through CREATOR, rebuilds it from a
 * Parcel.
 */
package ca.lorsazo.customer.view

import android.os.Parcel
import android.os.Parcelable

import ca.lorsazo.customer.extras.extensions.KParcelable
import ca.lorsazo.customer.extras.extensions.readNonNullString

import kotlin.jvm.JvmField

data class EditAccountParams(
    val name: String,
    val phone: String,
    val email: String
) : KParcelable {

    /**
     * Reads must follow the order that writeToParcel writes (name, phone, then email), because a
     * Parcel is read in sequence and any mismatch swaps the fields.
     */
    constructor(parcel: Parcel) : this(
        name = parcel.readNonNullString(),
        phone = parcel.readNonNullString(),
        email = parcel.readNonNullString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(name)
        writeString(phone)
        writeString(email)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<EditAccountParams> = object : Parcelable.Creator<EditAccountParams> {
            override fun createFromParcel(source: Parcel): EditAccountParams = EditAccountParams(source)

            override fun newArray(size: Int): Array<EditAccountParams?> = arrayOfNulls(size)
        }
    }
}

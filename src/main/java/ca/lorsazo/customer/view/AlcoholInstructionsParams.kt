/*
 * Carries the alcohol-instructions flags and names across Android parcels. writeToParcel stores
 * two booleans and then two strings, and the Parcel constructor, reached through CREATOR, reads
 * them back in that same order.
 */
package ca.lorsazo.customer.view

import android.os.Parcel
import android.os.Parcelable
import ca.lorsazo.customer.extras.extensions.KParcelable
import ca.lorsazo.customer.extras.extensions.readBooleanCompat
import ca.lorsazo.customer.extras.extensions.readNonNullString
import ca.lorsazo.customer.extras.extensions.writeBooleanCompat
import kotlin.jvm.JvmField

data class AlcoholInstructionsParams(
    val isFullNameRequired: Boolean,
    val isFromCheckout: Boolean,
    val firstName: String,
    val lastName: String
) : KParcelable {

    /**
     * Reads the fields in the exact order writeToParcel wrote them. Reordering either side would
     * swap the two booleans or the two names.
     */
    constructor(parcel: Parcel) : this(
        parcel.readBooleanCompat(),
        parcel.readBooleanCompat(),
        parcel.readNonNullString(),
        parcel.readNonNullString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeBooleanCompat(isFullNameRequired)
        parcel.writeBooleanCompat(isFromCheckout)
        parcel.writeString(firstName)
        parcel.writeString(lastName)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AlcoholInstructionsParams> =
            object : Parcelable.Creator<AlcoholInstructionsParams> {
                override fun createFromParcel(source: Parcel): AlcoholInstructionsParams =
                    AlcoholInstructionsParams(source)

                override fun newArray(size: Int): Array<AlcoholInstructionsParams?> = arrayOfNulls(size)
            }
    }
}

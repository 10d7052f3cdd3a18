/*
 * Carries the chosen destination through the navigation arguments as a Parcelable.
 */
package ca.lorsazo.customer.features.other.ui.webcontent

import android.os.Parcel
import android.os.Parcelable

import ca.lorsazo.customer.core_android.extensions.KParcelable
import ca.lorsazo.customer.core_android.extensions.writeEnum

data class WebContentParams(
    val destination: WebContentFragment.Destination,
) : KParcelable {
    /**
     * Reading expects an int index into Destination.values(), so 2 restores FAQS; writeEnum must
     * write the matching index.
     */
    constructor(parcel: Parcel) : this(
        WebContentFragment.Destination.values()[parcel.readInt()],
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeEnum(destination)
    }


    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<WebContentParams> {
            override fun createFromParcel(parcel: Parcel) = WebContentParams(parcel)

            override fun newArray(size: Int): Array<WebContentParams?> = arrayOfNulls(size)
        }
    }
}

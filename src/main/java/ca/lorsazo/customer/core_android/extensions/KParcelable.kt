package ca.lorsazo.customer.core_android.extensions

import android.os.Parcel
import android.os.Parcelable

/**
 * A shortcut to implement basic Parcelable boilerplate.
 */
interface KParcelable : Parcelable {
    /**
     * Returns 0, so no special contents such as file descriptors are flagged.
     */
    override fun describeContents(): Int = 0
    override fun writeToParcel(parcel: Parcel, flags: Int)
}

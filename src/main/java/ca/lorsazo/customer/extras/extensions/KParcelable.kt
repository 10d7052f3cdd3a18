/*
 * Parcelable base whose describeContents is fixed at 0, so implementers supply only writeToParcel.
 */
package ca.lorsazo.customer.extras.extensions

import android.os.Parcel
import android.os.Parcelable

interface KParcelable: Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int)
}

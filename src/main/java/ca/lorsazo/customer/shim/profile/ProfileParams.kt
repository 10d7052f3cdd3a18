/*
 * A Parcelable holder for an optional ProfileFragmentDestination, written as a presence flag
 * followed by the constant's name.
 */
package ca.lorsazo.customer.shim.profile

import android.os.Parcel
import android.os.Parcelable

data class ProfileParams(
        val destination: ProfileFragmentDestination? = null,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Writes 1 and then the name when a destination is set, or only 0 when it is null, so the
        // reader can tell null apart from a value.
        destination?.let {
            out.writeInt(1)
            out.writeString(destination.name)
        } ?: run { out.writeInt(0) }
    }

    class Creator : Parcelable.Creator<ProfileParams> {

        override fun createFromParcel(parcel: Parcel): ProfileParams {
            val destination: ProfileFragmentDestination? = if (parcel.readInt() == 0) {
                null
            } else {
                // valueOf throws on a name that is not a constant, but a name written by
                // writeToParcel is a constant of the same enum.
                ProfileFragmentDestination.valueOf(parcel.readString()!!)
            }

            return ProfileParams(
                destination = destination
            )
        }

        override fun newArray(size: Int): Array<ProfileParams?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR = Creator()
    }
}

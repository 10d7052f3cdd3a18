/*
 * Carries the destination and an optional cookie into the screen, and is written to and read from
 * a Parcel by hand. createFromParcel must read in the order writeToParcel writes: the destination
 * name, then an int flag. A flag of 0 means no cookie. A flag of 1 means the cookie's own parcel
 * data follows.
 */
package ca.lorsazo.customer.features.other.ui.webcontent.ui

import kotlinx.parcelize.parcelableCreator

import android.os.Parcel
import android.os.Parcelable

data class WebContentParams(
    val destination: WebContentFragment.Destination,
    val cookieInfo: CookieInfo? = null,
) : Parcelable {
    override fun writeToParcel(
        parcel: Parcel,
        flags: Int,
    ) {
        // The enum is stored by name and read back with valueOf, so renaming a constant changes
        // the stored value.
        parcel.writeString(destination.name)
        if (cookieInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            cookieInfo.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<WebContentParams> {
        /**
         * valueOf throws if the name matches no constant, and only a nonzero flag makes the
         * CookieInfo creator read on.
         */
        override fun createFromParcel(parcel: Parcel): WebContentParams =
            WebContentParams(
                destination = WebContentFragment.Destination.valueOf(parcel.readString()!!),
                cookieInfo = if (parcel.readInt() == 0) null else parcelableCreator<CookieInfo>().createFromParcel(parcel),
            )

        override fun newArray(size: Int): Array<WebContentParams?> = arrayOfNulls(size)
    }
}

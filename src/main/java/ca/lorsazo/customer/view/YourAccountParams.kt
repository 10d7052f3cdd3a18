/*
 * Carries the account screen's arguments through a Parcel: whether it was opened from a deep link,
 * and an optional profile destination that defaults to None.
 */
package ca.lorsazo.customer.view

import android.os.Parcel
import android.os.Parcelable
import arrow.core.None
import arrow.core.Option
import ca.lorsazo.customer.extras.extensions.KParcelable
import ca.lorsazo.customer.extras.extensions.readBooleanCompat
import ca.lorsazo.customer.extras.extensions.readOption
import ca.lorsazo.customer.extras.extensions.writeBooleanCompat
import ca.lorsazo.customer.extras.extensions.writeEnum
import ca.lorsazo.customer.extras.extensions.writeOption
import ca.lorsazo.customer.shim.profile.ProfileFragmentDestination

data class YourAccountParams(
    val fromDeepLink: Boolean,
    val destination: Option<ProfileFragmentDestination> = None
) : KParcelable {

    /**
     * Reads in the same order writeToParcel writes, the boolean first and then the option;
     * swapping either side would make every later field misread.
     */
    constructor(parcel: Parcel) : this(
        parcel.readBooleanCompat(),
        // Destination is stored by its ordinal
        parcel.readOption { ProfileFragmentDestination.values()[readInt()] }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeBooleanCompat(fromDeepLink)
        parcel.writeOption(destination) { writeEnum(it) }
    }

    /**
     * A companion named CREATOR is exposed as a static field of the outer class, which is where
     * Parcelable looks for its creator; createFromParcel just delegates to the Parcel constructor.
     */
    companion object CREATOR : Parcelable.Creator<YourAccountParams> {
        override fun createFromParcel(parcel: Parcel): YourAccountParams = YourAccountParams(
            parcel
        )

        override fun newArray(size: Int): Array<YourAccountParams?> {
            return arrayOfNulls(size)
        }
    }
}

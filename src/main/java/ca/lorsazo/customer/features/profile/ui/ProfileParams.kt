/*
 * Carries an optional profile destination as a Parcelable, with absent as the default; the
 * constructor and CREATOR rebuild it from exactly what writeToParcel wrote.
 */
package ca.lorsazo.customer.features.profile.ui

import android.os.Parcel
import android.os.Parcelable
import arrow.core.None
import arrow.core.Option
import ca.lorsazo.customer.core_android.extensions.KParcelable
import ca.lorsazo.customer.core_android.extensions.writeEnum
import ca.lorsazo.customer.core_rx.readOption
import ca.lorsazo.customer.core_rx.writeOption
import ca.lorsazo.customer.shim.profile.ProfileFragmentDestination

data class ProfileParams(val destination: Option<ProfileFragmentDestination> = None) :
    KParcelable {

    /**
     * Reads the value back as an int index into ProfileFragmentDestination.values(), so it depends
     * on writeEnum storing that same index and on the enum order staying fixed.
     */
    constructor(parcel: Parcel) : this(
        parcel.readOption { ProfileFragmentDestination.values()[readInt()] }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeOption(destination) { writeEnum(it) }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<ProfileParams> = object : Parcelable.Creator<ProfileParams> {
            override fun createFromParcel(source: Parcel): ProfileParams = ProfileParams(source)

            override fun newArray(size: Int): Array<ProfileParams?> = arrayOfNulls(size)
        }
    }
}

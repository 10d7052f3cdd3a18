/*
 * Carries the Apple authorization URI, redirect URI and state string between Android components as
 * a Parcelable. writeToParcel writes the three strings in a fixed order, and Creator reads them
 * back in that same order, so the two must change together.
 */
package ca.lorsazo.customer.features.authentication.data

import android.os.Parcel
import android.os.Parcelable

data class AppleParams(val authenticationUri: String, val redirectUri: String, val state: String) :
    Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(authenticationUri)
        parcel.writeString(redirectUri)
        parcel.writeString(state)
    }

    class Creator : Parcelable.Creator<AppleParams> {
        override fun createFromParcel(parcel: Parcel): AppleParams {
            // Each read is asserted non-null, so a parcel with a missing string throws here.
            return AppleParams(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<AppleParams?> {
            return arrayOfNulls<AppleParams>(size)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<AppleParams> = Creator()
    }

}

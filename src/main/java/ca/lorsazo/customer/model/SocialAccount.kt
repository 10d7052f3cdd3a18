/*
 * Carries a social sign-in's provider, token, identity, and optional referral code and device id,
 * and makes it parcelable for Android. writeToParcel and the Parcel constructor must handle the
 * fields in the same order, or every later read is shifted. CREATOR rebuilds instances through
 * that constructor.
 */
package ca.lorsazo.customer.model

import android.os.Parcel
import android.os.Parcelable

import arrow.core.None
import arrow.core.Option

import ca.lorsazo.customer.extras.extensions.KParcelable
import ca.lorsazo.customer.extras.extensions.readNonNullString
import ca.lorsazo.customer.extras.extensions.readOption
import ca.lorsazo.customer.extras.extensions.writeEnum
import ca.lorsazo.customer.extras.extensions.writeOption

data class SocialAccount(
    val provider: SocialProvider,
    val accessToken: String,
    val socialId: String,
    val name: String,
    val email: String,
    val referralCode: Option<String> = None,
    val deviceId: Option<String> = None
) : KParcelable {

    // Reads fields in the same order writeToParcel writes them
    constructor(parcel: Parcel) : this(
        SocialProvider.values()[parcel.readInt()],
        parcel.readNonNullString(),
        parcel.readNonNullString(),
        parcel.readNonNullString(),
        parcel.readNonNullString(),
        parcel.readOption { readNonNullString() },
        parcel.readOption { readNonNullString() }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The constructor reads this back as an index into SocialProvider.values(), so reordering
        // that enum's constants changes which provider an existing parcel decodes to.
        parcel.writeEnum(provider)
        parcel.writeString(accessToken)
        parcel.writeString(socialId)
        parcel.writeString(name)
        parcel.writeString(email)
        parcel.writeOption(referralCode) { writeString(it) }
        parcel.writeOption(deviceId) { writeString(it) }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SocialAccount> = object : Parcelable.Creator<SocialAccount> {
            override fun createFromParcel(source: Parcel): SocialAccount = SocialAccount(source)

            // Returns an array of nulls for the platform to fill.
            override fun newArray(size: Int): Array<SocialAccount?> = arrayOfNulls(size)
        }
    }
}

/*
 * Holds a customer's referral offer values and makes them Parcelable by hand; writeToParcel and
 * createFromParcel must keep the same field order: customerId, minimumSubtotal, savings.
 */
package ca.lorsazo.customer.features.profile.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReferAFriend(
    var customerId: String?,
    var minimumSubtotal: Long,
    var savings: Long,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(customerId)
        writeLong(minimumSubtotal)
        writeLong(savings)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ReferAFriend> = object : Parcelable.Creator<ReferAFriend> {
            // readString may return null here, matching the nullable customerId written above.
            override fun createFromParcel(source: Parcel): ReferAFriend = ReferAFriend(
                source.readString(),
                source.readLong(),
                source.readLong(),
            )
            override fun newArray(size: Int): Array<ReferAFriend?> = arrayOfNulls(size)
        }
    }
}

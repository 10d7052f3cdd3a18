/*
 * Request body for creating a chat user, serialised to JSON through Moshi and passable between
 * Android components as a Parcelable that carries only userName. writeToParcel and
 * createFromParcel handle that one string in the same order; reading asserts it is non-null, so a
 * parcel holding a null string throws.
 */
package ca.lorsazo.customer.courier.chat.data.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class CourierChatCreateUserRequest(
    @Json(name = "userName") val userName: String = "",
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(
        parcel: Parcel,
        flags: Int,
    ) {
        parcel.writeString(userName)
    }

    companion object CREATOR : Parcelable.Creator<CourierChatCreateUserRequest> {
        override fun createFromParcel(parcel: Parcel): CourierChatCreateUserRequest =
            CourierChatCreateUserRequest(
                userName = parcel.readString()!!,
            )

        override fun newArray(size: Int): Array<CourierChatCreateUserRequest?> = arrayOfNulls(size)
    }
}

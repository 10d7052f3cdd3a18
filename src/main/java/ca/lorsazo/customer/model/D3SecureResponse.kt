/*
 * Holds four strings for a response, lets Android pass them in a Parcel through CREATOR, and
 * copies them into the response class of the same name in the api package.
 */
package ca.lorsazo.customer.model

import android.os.Parcel
import android.os.Parcelable

import ca.lorsazo.customer.extras.extensions.KParcelable
import ca.lorsazo.customer.extras.extensions.readNonNullString

data class D3SecureResponse(
    val paReq: String,
    val md: String,
    val termUrl: String,
    val postUrl: String) : KParcelable {

    /**
     * Reads the strings in the order writeToParcel writes them; because all four are strings, any
     * mismatch in order would swap values silently.
     */
    constructor(parcel: Parcel): this(
        parcel.readNonNullString(),
        parcel.readNonNullString(),
        parcel.readNonNullString(),
        parcel.readNonNullString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(paReq)
        parcel.writeString(md)
        parcel.writeString(termUrl)
        parcel.writeString(postUrl)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<D3SecureResponse> {
            override fun createFromParcel(source: Parcel): D3SecureResponse {
                return D3SecureResponse(source)
            }

            override fun newArray(size: Int): Array<D3SecureResponse?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Passes the values by position, so the target constructor must take them in this same order.
     */
    fun toJava(): com.lorretor.lorsazo_android.api.response.D3SecureResponse {
        return com.lorretor.lorsazo_android.api.response.D3SecureResponse(paReq, md, termUrl, postUrl)
    }
}

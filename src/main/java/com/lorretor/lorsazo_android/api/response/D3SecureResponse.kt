/*
 * Holds four strings and makes them Parcelable so they can be passed between Android components;
 * writeToParcel and the Creator must handle the values in the same order.
 */
package com.lorretor.lorsazo_android.api.response

import android.os.Parcel
import android.os.Parcelable

class D3SecureResponse(var paReq: String, var md: String, var termUrl: String, var postUrl: String)
    : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<D3SecureResponse> = Creator()
    }

    class Creator : Parcelable.Creator<D3SecureResponse> {
        /**
         * Reads the values back in the order writeToParcel writes them (paReq, md, termUrl,
         * postUrl); a null string in the parcel makes the !! throw.
         */
        override fun createFromParcel(parcel: Parcel): D3SecureResponse =
            D3SecureResponse(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!)

        override fun newArray(size: Int): Array<D3SecureResponse?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(paReq)
        out.writeString(md)
        out.writeString(termUrl)
        out.writeString(postUrl)
    }
}

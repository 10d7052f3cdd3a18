/*
 * Carries a dialog's title, message, optional button text and colors, and a navigate-up flag
 * through a Parcel as Parcelable data. createFromParcel must read values in exactly the order
 * writeToParcel writes them, and each nullable color is preceded by a 0 or 1 presence marker.
 */
package com.lorretor.lorsazo_android.fragments

import android.os.Parcel
import android.os.Parcelable

data class CustomDialogParams (
        val title : String,
        val message : String,
        val buttonText : String? = null,
        val navigateUp : Boolean = true,
        val buttonBackgroundColor : Int? = null,
        val buttonTextColor : Int? = null
) : Parcelable {

    companion object CREATOR: Parcelable.Creator<CustomDialogParams> {

        override fun createFromParcel(parcel: Parcel): CustomDialogParams {
            // Reads follow the write order. The !! on title and message throws if either comes
            // back null, and each color readInt runs only when its marker is nonzero.
            return CustomDialogParams(parcel.readString()!!, parcel.readString()!!, parcel.readString(),
                    parcel.readInt() != 0, if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt())
        }

        override fun newArray(size: Int): Array<CustomDialogParams?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(message)
        parcel.writeString(buttonText)
        // Stored as 1 or 0 and read back as "not 0".
        parcel.writeInt(if(navigateUp) 1 else 0)

        // A null color takes one int in the parcel (marker 0); a set color takes two (marker 1,
        // then the value).
        if(buttonBackgroundColor == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(buttonBackgroundColor)
        }

        if(buttonTextColor == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(buttonTextColor)
        }
    }
}

/*
 * Extends the base location with contact, address and delivery details and makes the whole set
 * Parcelable. writeToParcel writes the three inherited fields first, then nine strings, then the
 * two booleans as ints. The Creator reads them back in exactly that sequence, so adding, removing
 * or reordering a field must change both places. describeContents comes from the base class.
 */
package com.lorretor.lorsazo_android.api.response

import android.os.Parcel
import android.os.Parcelable

class DetailedOrderInformation(
    override var streetAddress1: String,
    override var latitude: Float,
    override var longitude: Float,
    val name: String,
    val phoneNumber: String,
    val email: String,
    val city: String,
    val province: String,
    val postalCode: String,
    val customerId: String,
    val accuracy: String,
    val specialInstructions: String,
    val customerConfirmedOrderTracker: Boolean,
    val useLatLongAddress: Boolean?
) : OrderInformation(streetAddress1, latitude, longitude) {
    /**
     * Shadows the base CREATOR so that unparceling through this class yields a
     * DetailedOrderInformation rather than a plain OrderInformation.
     */
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DetailedOrderInformation> = Creator()
    }

    class Creator : Parcelable.Creator<DetailedOrderInformation> {
        override fun createFromParcel(parcel: Parcel): DetailedOrderInformation =
            DetailedOrderInformation(
              parcel.readString()!!,
              parcel.readFloat(),
              parcel.readFloat(),
              parcel.readString()!!,
              parcel.readString()!!,
              parcel.readString()!!,
              parcel.readString()!!,
              parcel.readString()!!,
              parcel.readString()!!,
              parcel.readString()!!,
              parcel.readString()!!,
              parcel.readString()!!,
              parcel.readInt() != 0,
              if (parcel.readInt() == 0) { null } else { parcel.readInt() != 0 }
            )

        override fun newArray(size: Int): Array<DetailedOrderInformation?> = arrayOfNulls(size)
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(streetAddress1)
        out.writeFloat(latitude)
        out.writeFloat(longitude)
        out.writeString(name)
        out.writeString(phoneNumber)
        out.writeString(email)
        out.writeString(city)
        out.writeString(province)
        out.writeString(postalCode)
        out.writeString(customerId)
        out.writeString(accuracy)
        out.writeString(specialInstructions)
        out.writeInt(if (customerConfirmedOrderTracker) { 1 } else { 0 })
        // A null value writes a single 0. Otherwise the inner call first writes a 1 marker and the
        // outer call then writes the value, so false becomes 1 then 0, which matches the Creator's
        // two reads.
        out.writeInt(if (useLatLongAddress == null) { 0 } else { out.writeInt(1); if (useLatLongAddress) { 1 } else { 0 } })
    }
}

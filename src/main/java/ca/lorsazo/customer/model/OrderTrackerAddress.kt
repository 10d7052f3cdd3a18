package ca.lorsazo.customer.model

import android.os.Parcel
import android.os.Parcelable
import ca.lorsazo.customer.extras.extensions.KParcelable
import ca.lorsazo.customer.extras.extensions.readNonNullString
import ca.lorsazo.customer.extras.extensions.writeEnum

data class OrderTrackerAddress(
    val address: String,
    val city: String,
    val province: String,
    val phone: String,
    val taxZoneId: String,
    val country: Country,
    val email: String
) : KParcelable {

    /**
     * This is the text before the city's last occurrence, without the two characters ahead of it.
     * For address "12 Main St, Winnipeg, MB" and city "Winnipeg", the city sits at index 12 and the
     * result is "12 Main St". If the city is empty, not found or starts before index 2, the full
     * address is returned.
     */
    val shortAddress: String
        get() {
            val cityIndex = if (city.isEmpty()) -1 else address.lastIndexOf(city)
            return if (cityIndex > 1)
                address.substring(0, cityIndex - 2)
            else
                address
        }

    /**
     * Fields must be read in writeToParcel's order. The country is an index into Country.values(),
     * so reordering the Country constants changes how existing parcels decode.
     */
    constructor(parcel: Parcel) : this(
        parcel.readNonNullString(),
        parcel.readNonNullString(),
        parcel.readNonNullString(),
        parcel.readNonNullString(),
        parcel.readNonNullString(),
        Country.values()[parcel.readInt()],
        parcel.readNonNullString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(address)
        parcel.writeString(city)
        parcel.writeString(province)
        parcel.writeString(phone)
        parcel.writeString(taxZoneId)
        parcel.writeEnum(country)
        parcel.writeString(email)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<OrderTrackerAddress> {
            override fun createFromParcel(parcel: Parcel) =
                OrderTrackerAddress(parcel)
            override fun newArray(size: Int) =
                arrayOfNulls<OrderTrackerAddress>(size)
        }
    }
}

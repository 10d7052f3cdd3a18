/*
 * Holds one customer address and moves it between three forms: a Geocode result, a UserAddress,
 * and an Android Parcel. The secondary constructor fills the address from a Geocode. toUserAddress
 * maps the fields across and derives a missing full or short address from the other. writeToParcel
 * and Creator.createFromParcel must handle the same fields in the same order, because a Parcel is
 * read back strictly in sequence.
 */
package ca.lorsazo.customer.address.api.model

import android.os.Parcel
import android.os.Parcelable

import arrow.core.toOption

import ca.lorsazo.customer.location.Accuracy
import ca.lorsazo.customer.location.Coordinates

import com.google.android.gms.maps.model.LatLng

/**
 * Silences the deprecation warning on the single-argument readParcelable call in Creator.
 */
@Suppress("DEPRECATION")
data class Address(
    val id: String,
    val shortAddress: String,
    val city: String,
    val province: String,
    val postalCode: String,
    val instructions: String?,
    val coordinates: Coordinates?,
    val address: String,
    val isTemporaryAddress: Boolean = false,
    val useLatLngAddress: Boolean = false,
    val accuracy: Accuracy = Accuracy.ACCURATE,
    val addressEditRadius: AddressEditRadius = AddressEditRadius.NONE,
    val addressWarning: AddressWarning = AddressWarning.NONE
) : Parcelable {

    /**
     * An empty address is rebuilt from its parts, and an empty shortAddress is cut from the full
     * address. For example, shortAddress "" with address "12 Main St, Town, ON" gives address1 "12
     * Main St". Null coordinates give a null latLng, and safe is always true.
     */
    fun toUserAddress() = UserAddress(
        id = id,
        latLng = coordinates?.let { LatLng(it.latitude, it.longitude) },
        accuracy = Accuracy.valueOf(accuracy.name),
        addressEditRadius = AddressEditRadius.valueOf(addressEditRadius.name),
        addressWarning = AddressWarning.valueOf(addressWarning.name),
        address = address.ifEmpty { getFullAddress(shortAddress, city, province) },
        safe = true,
        address1 = shortAddress.ifEmpty { getShortAddressFromFullAddress(address.toOption()) },
        city = city,
        province = province,
        postalCode = postalCode,
        specialInstructions = instructions,
        useLatLongAddress = useLatLngAddress,
        isTemporaryAddress = isTemporaryAddress
    )

    /**
     * The id is left empty and the coordinates are always set. For example, shortAddress "12 Main
     * St", city "Town" and province "ON" give the address "12 Main St, Town, ON". All other fields
     * keep their defaults.
     */
    constructor(
        geocode: Geocode,
        instructions: String
    ) : this(
        id = "",
        shortAddress = geocode.shortAddress,
        city = geocode.city,
        province = geocode.province,
        postalCode = geocode.postalCode,
        instructions = instructions,
        coordinates = Coordinates(latitude = geocode.latitude, longitude = geocode.longitude),
        address = getFullAddress(geocode.shortAddress, geocode.city, geocode.province)
    )
    /**
     * No file descriptors are written, so no content flags are reported.
     */
    override fun describeContents() = 0

    /**
     * Booleans are written as 1 or 0, and enums as their names. Any change here must be mirrored
     * in createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(shortAddress)
        parcel.writeString(city)
        parcel.writeString(province)
        parcel.writeString(postalCode)
        parcel.writeString(instructions)
        parcel.writeParcelable(coordinates, flags)
        parcel.writeString(address)
        parcel.writeInt(if (isTemporaryAddress) 1 else 0)
        parcel.writeInt(if (useLatLngAddress) 1 else 0)
        parcel.writeString(accuracy.name)
        parcel.writeString(addressEditRadius.name)
        parcel.writeString(addressWarning.name)
    }

    class Creator : Parcelable.Creator<Address> {
        /**
         * A null read into a non-null field throws through !!. An enum name that no longer exists
         * makes valueOf throw IllegalArgumentException.
         */
        override fun createFromParcel(parcel: Parcel): Address =
            Address(
                id = parcel.readString()!!,
                shortAddress = parcel.readString()!!,
                city = parcel.readString()!!,
                province = parcel.readString()!!,
                postalCode = parcel.readString()!!,
                instructions = parcel.readString(),
                coordinates = parcel.readParcelable(Address::class.java.classLoader),
                address = parcel.readString()!!,
                isTemporaryAddress = parcel.readInt() != 0,
                useLatLngAddress = parcel.readInt() != 0,
                accuracy = Accuracy.valueOf(parcel.readString()!!),
                addressEditRadius = AddressEditRadius.valueOf(parcel.readString()!!),
                addressWarning = AddressWarning.valueOf(parcel.readString()!!)
            )

        override fun newArray(size: Int): Array<Address?> = arrayOfNulls(size)
    }

    companion object {
        const val NO_RADIUS: Int = 0
        const val SHORT_RADIUS = 500
        const val LONG_RADIUS = 1500
        @JvmField
        val CREATOR: Parcelable.Creator<Address> = Creator()
    }
}

/*
 * Address holds an address with optional coordinates and enum-typed accuracy, edit radius and
 * warning, and can be passed between Android components as a Parcelable. It is built either
 * directly or from a Geocode plus instructions, which composes the full address from street, city
 * and province. toUserAddress maps it to a UserAddress, filling whichever of the short or full
 * address is blank from the other. writeToParcel writes fields in a fixed order that Creator reads
 * back in that same order. Top-level helpers build and split the comma-separated full address and
 * convert Coordinates to the common model.
 */
package ca.lorsazo.customer.features.address.model

import android.os.Parcel
import android.os.Parcelable
import arrow.core.toOption
import ca.lorsazo.customer.shim.Coordinates
import com.google.android.gms.maps.model.LatLng
import arrow.core.Option
import arrow.syntax.collections.firstOption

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
    val addressWarning: AddressWarning = AddressWarning.NONE,
) : Parcelable {
    /**
     * Builds from a geocode result with a blank id and every flag and enum at its default; the
     * full address comes out as, for example, "12 Main St, Toronto, ON".
     */
    constructor(geocode: Geocode, instructions: String) : this(
        "",
        geocode.shortAddress,
        geocode.city,
        geocode.province,
        geocode.postalCode,
        instructions,
        Coordinates(geocode.latitude, geocode.longitude),
        getFullAddress(geocode.shortAddress, geocode.city, geocode.province),
    )

    fun toUserAddress(): UserAddress {
        // A blank short address falls back to the text before the first comma of the full address,
        // so "12 Main St, Toronto, ON" gives "12 Main St".
        val shortAddressVal =
            if (shortAddress.isEmpty()) getShortAddressFromFullAddress(address.toOption()) else shortAddress
        // A blank full address is rebuilt from the short address, city and province.
        val fullAddressVal =
            if (address.isEmpty()) getFullAddress(shortAddress, city, province) else address

        val coordinates =
            this.coordinates?.let { LatLng(it.latitude, it.longitude) }

        return UserAddress(
            address = fullAddressVal,
            address1 = shortAddressVal,
            city = city,
            province = province,
            postalCode = postalCode,
            specialInstructions = instructions,
            latLng = coordinates,
            accuracy = Accuracy.valueOf(accuracy.name),
            useLatLongAddress = useLatLngAddress,
            addressWarning = AddressWarning.valueOf(addressWarning.name),
            addressEditRadius = AddressEditRadius.valueOf(addressEditRadius.name),
            isTemporaryAddress = isTemporaryAddress,
            id = id,
            safe = true
        )
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The field order here must match createFromParcel exactly; booleans are written as 1 or 0 and
     * enums as their names.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(shortAddress)
        out.writeString(city)
        out.writeString(province)
        out.writeString(postalCode)
        out.writeString(instructions)
        out.writeParcelable(coordinates, flags)
        out.writeString(address)
        out.writeInt(if (isTemporaryAddress) 1 else 0)
        out.writeInt(if (useLatLngAddress) 1 else 0)
        out.writeString(accuracy.name)
        out.writeString(addressEditRadius.name)
        out.writeString(addressWarning.name)
    }

    class Creator : Parcelable.Creator<Address> {
        /**
         * Required strings are asserted with !!, so a null throws, and valueOf throws on an
         * unknown enum name rather than falling back as Accuracy.safeLookup does.
         */
        override fun createFromParcel(parcel: Parcel): Address =
            Address(
                id = parcel.readString()!!,
                shortAddress = parcel.readString()!!,
                city = parcel.readString()!!,
                province = parcel.readString()!!,
                postalCode = parcel.readString()!!,
                instructions = parcel.readString(),
                coordinates = parcel.readParcelable<Coordinates>(Address::class.java.classLoader),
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
        /**
         * These equal the radius values of AddressEditRadius SHORT, LONG and NONE.
         */
        const val SHORT_RADIUS = 500
        const val LONG_RADIUS = 1500
        const val NO_RADIUS = 0

        @JvmField
        val CREATOR: Parcelable.Creator<Address> = Creator()
    }
}

fun getFullAddress(address: String, city: String, province: String) = "$address, $city, $province"

/**
 * Keeps the first comma-separated part, trimmed; None gives an empty string.
 */
fun getShortAddressFromFullAddress(fullAddress: Option<String>) = fullAddress
    .flatMap { it.split(",").firstOption() }
    .orNull().orEmpty().trim()

fun Coordinates.toCommon() = common.model.Coordinates(this.latitude, this.longitude)

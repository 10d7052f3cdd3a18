/*
 * Models a customer address and lets it pass between Android components as a Parcelable. An
 * Address comes either from the parcel constructor, which reads the fields back in the order
 * writeToParcel writes them, or from a Geocode plus delivery instructions. The Geocode path fills
 * the location fields and leaves the flags and enums at their defaults. The top-level helpers
 * build the comma-joined full address and take its first segment, so a short address without
 * commas comes back unchanged after both.
 */
package ca.lorsazo.customer.model

import android.os.Parcel
import android.os.Parcelable
import arrow.core.Option
import arrow.core.Some
import ca.lorsazo.customer.extras.extensions.KParcelable
import ca.lorsazo.customer.extras.extensions.readBooleanCompat
import ca.lorsazo.customer.extras.extensions.readNonNullString
import ca.lorsazo.customer.extras.extensions.readOption
import ca.lorsazo.customer.extras.extensions.writeBooleanCompat
import ca.lorsazo.customer.extras.extensions.writeEnum
import ca.lorsazo.customer.extras.extensions.writeOption
import arrow.core.getOrElse
import arrow.syntax.collections.firstOption

data class Address(
    val id: String,
    val shortAddress: String,
    val city: String,
    val province: String,
    val postalCode: String,
    val instructions: Option<String>,
    val coordinates: Option<Coordinates>,
    val address: String,
    val isTemporaryAddress: Boolean = false,
    val useLatLngAddress: Boolean = false,
    val accuracy: Accuracy = Accuracy.ACCURATE,
    val editRadius: EditRadius = EditRadius.NONE,
    val warning: Warning = Warning.NONE
) : KParcelable {

    // Reads the fields in the same order writeToParcel writes them; enums are stored by ordinal.
    constructor(parcel: Parcel) : this(
        parcel.readNonNullString(),
        parcel.readNonNullString(),
        parcel.readNonNullString(),
        parcel.readNonNullString(),
        parcel.readNonNullString(),
        parcel.readOption { readNonNullString() },
        parcel.readOption { Coordinates(readDouble(), readDouble()) },
        parcel.readNonNullString(),
        parcel.readBooleanCompat(),
        parcel.readBooleanCompat(),
        Accuracy.values()[parcel.readInt()],
        EditRadius.values()[parcel.readInt()],
        Warning.values()[parcel.readInt()]
    )

    /**
     * The id is set to an empty string, and both shortAddress and address come from
     * geocode.getShortAddress(), so address becomes, for example, "12 Main St, Toronto, ON".
     * Instructions are always wrapped in Some, even when the string is empty.
     */
    constructor(geocode: Geocode, instructions: String) : this(
        id = "",
        shortAddress = geocode.getShortAddress(),
        city = geocode.city,
        province = geocode.province,
        postalCode = geocode.postalCode,
        instructions = Some(instructions),
        coordinates = Some(Coordinates(geocode.latitude, geocode.longitude)),
        address = getFullAddress(geocode.getShortAddress(), geocode.city, geocode.province)
    )

    /**
     * The write order must match the Parcel constructor exactly: adding or moving a write without
     * the matching read shifts every later field.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(shortAddress)
        parcel.writeString(city)
        parcel.writeString(province)
        parcel.writeString(postalCode)
        parcel.writeOption(instructions) { writeString(it) }
        parcel.writeOption(coordinates) { (latitude, longitude) ->
            writeDouble(latitude)
            writeDouble(longitude)
        }
        parcel.writeString(address)
        parcel.writeBooleanCompat(isTemporaryAddress)
        parcel.writeBooleanCompat(useLatLngAddress)
        // Because reads index values() by ordinal, reordering the constants in these enums changes
        // what already-written parcels decode to.
        parcel.writeEnum(accuracy)
        parcel.writeEnum(editRadius)
        parcel.writeEnum(warning)
    }

    companion object {
        const val SHORT_RADIUS = 500
        const val LONG_RADIUS = 1500

        @JvmField
        val CREATOR: Parcelable.Creator<Address> = object : Parcelable.Creator<Address> {
            override fun createFromParcel(source: Parcel): Address = Address(source)

            override fun newArray(size: Int): Array<Address?> = arrayOfNulls(size)
        }
    }
}

// Part of the full address before the first comma, trimmed; empty when absent.
fun getShortAddressFromFullAddress(fullAddress: Option<String>): String {
  // For Some("12 Main St, Toronto, ON") this returns "12 Main St"; text with no comma is returned
  // whole after trimming.
  return fullAddress
      .flatMap { it.split(",").firstOption() }
      .map { it.trim() }
      .getOrElse { "" }
}

/**
 * Joins the parts with ", " without checking them, so empty parts leave gaps such as "12 Main St,
 * , ON".
 */
fun getFullAddress(address: String, city: String, province: String): String {
  return "$address, $city, $province"
}

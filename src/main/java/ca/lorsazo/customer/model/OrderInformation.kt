/*
 * Holds an order's customer, address and location details and lets Android pass them between
 * components as a Parcelable. The parcel constructor and writeToParcel mirror each other field by
 * field, and CREATOR rebuilds instances through that constructor. Equality compares every field
 * but treats coordinates at float precision.
 */
package ca.lorsazo.customer.model

import android.os.Parcel
import android.os.Parcelable

import ca.lorsazo.customer.extras.extensions.KParcelable
import ca.lorsazo.customer.extras.extensions.readNonNullString
import ca.lorsazo.customer.extras.extensions.writeEnum

class OrderInformation constructor(
    val customerId: String,
    val name: String,
    val phone: String,
    val email: String,
    val address: String,
    val city: String,
    val province: String,
    val instructions: String,
    val latitude: Double,
    val longitude: Double,
    val accuracy: Accuracy
) : KParcelable {

    /**
     * Reads must follow writeToParcel's order exactly: eight strings, two doubles, then an int,
     * since reordering either side shifts later values into wrong fields. The int indexes
     * Accuracy.values(), so it must be the written accuracy's position; an out-of-range int
     * throws.
     */
    constructor(parcel: Parcel) : this(
            parcel.readNonNullString(),
            parcel.readNonNullString(),
            parcel.readNonNullString(),
            parcel.readNonNullString(),
            parcel.readNonNullString(),
            parcel.readNonNullString(),
            parcel.readNonNullString(),
            parcel.readNonNullString(),
            parcel.readDouble(),
            parcel.readDouble(),
            Accuracy.values()[parcel.readInt()]
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(customerId)
        parcel.writeString(name)
        parcel.writeString(phone)
        parcel.writeString(email)
        parcel.writeString(address)
        parcel.writeString(city)
        parcel.writeString(province)
        parcel.writeString(instructions)
        parcel.writeDouble(latitude)
        parcel.writeDouble(longitude)
        parcel.writeEnum(accuracy)
    }

    /**
     * Coordinates are narrowed to Float before comparing, so latitudes 45.0 and 45.000000001 count
     * as equal.
     */
    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            other?.javaClass != OrderInformation::class.java -> false

            other is OrderInformation  ->
                customerId == other.customerId
                && name == other.name
                && phone == other.phone
                && email == other.email
                && address == other.address
                && city == other.city
                && province == other.province
                && instructions == other.instructions
                && latitude.toFloat() == other.latitude.toFloat()
                && longitude.toFloat() == other.longitude.toFloat()
                && accuracy == other.accuracy

            else -> false
        }
    }

    /**
     * Every instance hashes alike, so equal objects always share a hash code.
     */
    override fun hashCode(): Int {
        return javaClass.hashCode()
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OrderInformation> = object : Parcelable.Creator<OrderInformation> {
            override fun createFromParcel(parcel: Parcel): OrderInformation {
                return OrderInformation(parcel)
            }

            override fun newArray(size: Int): Array<OrderInformation?> {
                return arrayOfNulls(size)
            }
        }
    }

}

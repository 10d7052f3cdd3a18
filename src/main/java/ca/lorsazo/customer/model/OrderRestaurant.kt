/*
 * Holds a restaurant's id, name, time zone, country and currency, and lets Android carry it across
 * components as a Parcelable. The Parcel constructor reads values in exactly the order
 * writeToParcel writes them, and CREATOR is the entry point that calls that constructor. Country
 * and currency substitute defaults when the stored value is blank.
 */
package ca.lorsazo.customer.model

import android.os.Parcel
import android.os.Parcelable

import ca.lorsazo.customer.extras.extensions.KParcelable
import ca.lorsazo.customer.extras.extensions.readNonNullString

import org.threeten.bp.ZoneId

/**
 * The country and currency parameters are not properties themselves; they only seed the backing
 * fields behind the custom getters below.
 */
class OrderRestaurant(val id: String,
                      val name: String,
                      val timeZone: ZoneId,
                      country: String,
                      currency: String) : KParcelable {
    /**
     * The read order (id, name, timeZone, country, currency) must mirror writeToParcel, or values
     * land in the wrong fields when restored.
     */
    constructor(parcel: Parcel) : this(
            parcel.readNonNullString(),
            parcel.readNonNullString(),
            parcel.readSerializable() as ZoneId,
            parcel.readNonNullString(),
            parcel.readNonNullString())

    // Falls back to "CAN" when the stored country is blank
    val country: String = country
        get() {
            return if (field.isBlank()) {
                "CAN"
            } else {
                field
            }
        }

    // Falls back to "CAD" when the stored currency is blank
    val currency: String = currency
        get() {
            return if (field.isBlank()) {
                "CAD"
            } else {
                field
            }
        }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeSerializable(timeZone)
        // The getter value is written here, so a blank country is stored as "CAN" and the restored
        // object holds "CAN" itself; currency behaves the same way with "CAD".
        parcel.writeString(country)
        parcel.writeString(currency)
    }

    /**
     * Only id, name and time zone take part in equality, so two restaurants that differ only in
     * country or currency compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as OrderRestaurant

        if (id != other.id) return false
        if (name != other.name) return false
        if (timeZone != other.timeZone) return false

        return true
    }

    /**
     * Every instance hashes to the same value, which keeps hashCode consistent with equals
     * whichever fields equals compares.
     */
    override fun hashCode(): Int {
        return javaClass.hashCode()
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OrderRestaurant> = object : Parcelable.Creator<OrderRestaurant> {
            override fun createFromParcel(source: Parcel): OrderRestaurant {
                return OrderRestaurant(source)
            }

            override fun newArray(size: Int): Array<OrderRestaurant?> {
                return arrayOfNulls(size)
            }
        }
    }

}

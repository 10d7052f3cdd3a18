/*
 * Holds the contact, address and location details of an order and carries them between Android
 * components as a Parcelable. writeToParcel flattens the fields in a fixed order, and the Creator
 * published through CREATOR rebuilds an instance by reading them back in that same order.
 */
package ca.lorsazo.customer.features.order.model

import android.os.Parcel
import android.os.Parcelable
import ca.lorsazo.customer.location.Accuracy

class OrderInformation(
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
) : Parcelable {

    /**
     * Coordinates are narrowed to Float before comparing, so 43.00000001 and 43.00000002 both
     * become 43.0f and count as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false

        other as OrderInformation
        // Coordinates are compared at float precision
        return customerId == other.customerId &&
            name == other.name &&
            phone == other.phone &&
            email == other.email &&
            address == other.address &&
            city == other.city &&
            province == other.province &&
            instructions == other.instructions &&
            latitude.toFloat() == other.latitude.toFloat() &&
            longitude.toFloat() == other.longitude.toFloat() &&
            accuracy == other.accuracy
    }

    /**
     * One value for every instance keeps hashing consistent with equals, which can treat slightly
     * different Double coordinates as equal.
     */
    override fun hashCode(): Int {
        return OrderInformation::class.java.hashCode()
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Changing this field order requires the same change in createFromParcel, which reads
     * positionally.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(customerId)
        out.writeString(name)
        out.writeString(phone)
        out.writeString(email)
        out.writeString(address)
        out.writeString(city)
        out.writeString(province)
        out.writeString(instructions)
        out.writeDouble(latitude)
        out.writeDouble(longitude)
        out.writeString(accuracy.name)
    }

    class Creator : Parcelable.Creator<OrderInformation> {

        /**
         * A null string trips !! with NullPointerException, and an Accuracy name that valueOf does
         * not know throws IllegalArgumentException.
         */
        override fun createFromParcel(parcel: Parcel) = OrderInformation(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readDouble(),
            parcel.readDouble(),
            Accuracy.valueOf(parcel.readString()!!)
        )

        override fun newArray(size: Int): Array<OrderInformation?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OrderInformation> = Creator()
    }
}
